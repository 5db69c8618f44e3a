/*
 * Lists TimerManageBean entries, each showing its name and an on/off switch. Three kinds of user
 * action go to one OnItemClickListener, each with the row position: switch clicks, row taps and
 * row long-presses. The listener is supplied after construction through setOnItemClickListener.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.TimerManageBean;

import java.util.List;

public class TimerManagerItemAdapter extends RecyclerView.Adapter<TimerManagerItemAdapter.MyViewHolder> {

    private Context context;
    private List<TimerManageBean> data;
    private OnItemClickListener listener;

    public TimerManagerItemAdapter(Context context, List<TimerManageBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_timer_manager, viewGroup, false);

        MyViewHolder myViewHolder = new MyViewHolder(inflate);

        return myViewHolder;
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_scene_diy_name.setText(data.get(position).getTimerManagerName());
        // The switch state is reloaded from the bean on each bind, so a toggle that is not written
        // back into the bean is lost when the row rebinds.
        holder.sw_dialog.setChecked(data.get(position).getIsOpen());
        holder.sw_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time; a Switch toggles before its click listener
                // runs, so isChecked() already gives the new state.
                if (listener != null) {
                    listener.onSwitchClick(holder.sw_dialog.isChecked(), position);
                }
            }
        });
        // Row tap and long-press handlers are attached only if a listener exists when the row
        // binds, so setOnItemClickListener must be called before binding for rows to get them.
        if (listener != null) {
            //设置条目的点击事件
            holder.ll_scene_diy_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                listener.onItemClick(view, position);
                }
            });
            //设置条目的长点击事件
            holder.ll_scene_diy_item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                listener.onLongClick(view, position);
                // Returning true consumes the long-press, so the ordinary tap handler does not
                // also fire.
                return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * 提供用户调用的方法
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 条目点击的接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongClick(View view, int position);

        void onSwitchClick(boolean isCheck, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_scene_diy_name;

        private LinearLayout ll_scene_diy_item;

        private Switch sw_dialog;

        public MyViewHolder(View itemView) {
            super(itemView);

            //条目里面的文本
            tv_scene_diy_name = itemView.findViewById(R.id.tv_scene_diy_name);
            ll_scene_diy_item = itemView.findViewById(R.id.ll_scene_diy_item);
            sw_dialog = itemView.findViewById(R.id.sw_dialog);

        }
    }
}
