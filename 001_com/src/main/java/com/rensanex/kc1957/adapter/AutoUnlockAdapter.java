/*
 * Shows timer entries as rows, each with a name, an on/off switch and a delete button. The delete
 * button's shape and the dividers depend on where the row sits in the list. Row taps, long
 * presses, deletes and switch toggles are forwarded with the bound position to one listener set
 * through setOnItemClickListener. Tap and long-press handlers are attached only if that listener
 * is already set when the row is bound.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.TimerManageBean;

import java.util.List;

public class AutoUnlockAdapter extends RecyclerView.Adapter<AutoUnlockAdapter.MyViewHolder> {

    /**
     * Held by reference, so changes to the caller's list show up after a notify call.
     */
    private List<TimerManageBean> data;
    private Context context;
    private OnItemClickListener listener;

    public AutoUnlockAdapter(Context context, List<TimerManageBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * 初始化ViewHolder，相当于ListView适配器中的geView方法
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_unlock, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The first row, the last row and middle rows each get a different red background. A
        // single-row list takes the first-row shape, since position 0 is checked first.
        if (position == 0) {
            holder.btn_del.setBackgroundResource(R.drawable.rectangle_red_14);
        } else if (position == data.size() - 1) {
            holder.btn_del.setBackgroundResource(R.drawable.rectangle_red_14_2);
        } else {
            holder.btn_del.setBackgroundResource(R.drawable.rectangle_red_14_1);
        }
        // Both dividers are hidden under the last row and restored on other rows, because recycled
        // holders keep their old visibility.
        if (position == data.size() - 1) {
            holder.view.setVisibility(View.GONE);
            holder.view2.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
            holder.view2.setVisibility(View.VISIBLE);
        }
        holder.tv_scene_diy_name.setText(data.get(position).getTimerManagerName());
        holder.sw_dialog.setChecked(data.get(position).getIsOpen());
        // By the time onClick runs, the Switch has already toggled, so isChecked reports the new
        // state.
        holder.sw_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSwitchClick(holder.sw_dialog.isChecked(), position);
            }
        });
        if (listener != null) {
            // Callbacks receive the position captured at bind time, and it stays the same until
            // the holder is bound again.
            holder.ll_scene_diy_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view, position);
                }
            });
            // Returning true consumes the long press, so no click follows it.
            holder.ll_scene_diy_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onLongClick(view, position);
                    return true;
                }
            });
        }
        holder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDelClick(view, position);
            }
        });
    }

    /**
     * 返回item的条数
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    //设置回调接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int position);

        void onDelClick(View view, int position);

        void onSwitchClick(boolean isOpen, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }



    /**
     * Looks up the row's child views once at creation, so binding does not search the view tree
     * again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_scene_diy_name;
        private LinearLayout ll_scene_diy_item;
        private Button btn_del;
        private View view;
        private View view2;
        private Switch sw_dialog;

        public MyViewHolder(View view) {
            super(view);
            tv_scene_diy_name = view.findViewById(R.id.tv_scene_diy_name);
            ll_scene_diy_item = view.findViewById(R.id.ll_scene_diy_item);
            sw_dialog = view.findViewById(R.id.sw_dialog);
            btn_del = view.findViewById(R.id.btn_del);
            // The this. prefix is needed because the constructor parameter named view hides the
            // field.
            this.view = view.findViewById(R.id.view);
            this.view2 = view.findViewById(R.id.view2);
        }
    }
}
