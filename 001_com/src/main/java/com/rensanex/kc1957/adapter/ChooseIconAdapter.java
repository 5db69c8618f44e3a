/*
 * Lays out icon choices in rows of up to four, each row built from one SceneIconListBean's icon
 * list, and reports the chosen SceneIconBean to a listener. Each drawable is loaded through the
 * skin manager, using the white-icon resource id that KnxUtils.getImgIdByOiconWhite returns for
 * the bean's icon field. Every position reports its own view type, so rows are not recycled across
 * positions.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.SceneIconBean;
import com.rensanex.kc1957.bean.SceneIconListBean;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

/**
 * 选择图标
 */
public class ChooseIconAdapter extends RecyclerView.Adapter<ChooseIconAdapter.MyViewHolder> {

    private List<SceneIconListBean> iconList;
    private Context context;
    /**
     * Set in the constructor and replaceable through the setter. Click handlers read this field at
     * tap time, so a later replacement also applies to rows already bound.
     */
    private OnItemClickListener listener;

    public ChooseIconAdapter(Context context, List<SceneIconListBean> iconList, OnItemClickListener listener) {
        this.context = context;
        this.iconList = iconList;
        this.listener = listener;
    }

    /**
     * 初始化ViewHolder，相当于ListView适配器中的geView方法
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_icon, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Slots 1 to 4 show icons 0 to 3, and a slot with no icon is hidden. For example, a list
        // of two shows slots 1 and 2 and hides 3 and 4. Icons past the fourth are not shown.
        List<SceneIconBean> iconBeanList = iconList.get(position).getBeanList();
        if (iconBeanList.size() > 0) {
            holder.rl1.setVisibility(View.VISIBLE);
            holder.iv1.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByOiconWhite(iconBeanList.get(0).getoIcon()), true));
            // Each handler captures iconBeanList from this bind, so a tap returns the icon that
            // was shown at that time.
            holder.rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(iconBeanList.get(0));
                }
            });
        } else {
            // The slot is hidden explicitly because a holder bound again after the data changes
            // may still show an earlier icon.
            holder.rl1.setVisibility(View.GONE);
        }
        if (iconBeanList.size() > 1) {
            holder.rl2.setVisibility(View.VISIBLE);
            holder.iv2.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByOiconWhite(iconBeanList.get(1).getoIcon()), true));
            holder.rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(iconBeanList.get(1));
                }
            });
        } else {
            holder.rl2.setVisibility(View.GONE);
        }
        if (iconBeanList.size() > 2) {
            holder.rl3.setVisibility(View.VISIBLE);
            holder.iv3.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByOiconWhite(iconBeanList.get(2).getoIcon()), true));
            holder.rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(iconBeanList.get(2));
                }
            });
        } else {
            holder.rl3.setVisibility(View.GONE);
        }
        if (iconBeanList.size() > 3) {
            holder.rl4.setVisibility(View.VISIBLE);
            holder.iv4.setImageDrawable(SkinManager.get().getDrawable(context, KnxUtils.getImgIdByOiconWhite(iconBeanList.get(3).getoIcon()), true));
            holder.rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(iconBeanList.get(3));
                }
            });
        } else {
            holder.rl4.setVisibility(View.GONE);
        }
    }

    /**
     * 返回item的条数
     */
    @Override
    public int getItemCount() {
        return iconList.size();
    }

    //设置回调接口
    public interface OnItemClickListener {
        void onItemClick(SceneIconBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Inner holder that caches the four slot containers and their images.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv1,iv2,iv3,iv4;
        RelativeLayout rl1,rl2,rl3,rl4;

        public MyViewHolder(View view) {
            super(view);
            rl1 = view.findViewById(R.id.rl1);
            rl2 = view.findViewById(R.id.rl2);
            rl3 = view.findViewById(R.id.rl3);
            rl4 = view.findViewById(R.id.rl4);
            iv1 = view.findViewById(R.id.iv1);
            iv2 = view.findViewById(R.id.iv2);
            iv3 = view.findViewById(R.id.iv3);
            iv4 = view.findViewById(R.id.iv4);
        }
    }

    /**
     * Giving each position its own type keeps a separate recycled pool for every row. Holders are
     * therefore never shared between positions, so each row ends up with its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



}
