/*
 * Shows one row per entry of refreshList, each with a 1-based sort number, a name and an image,
 * and reports taps on the change-image text to a listener with the row position. Names and images
 * come from dataBeanList beans matched to rows by their stored position rather than by list index.
 * Rows past the end of that list get a generated floor-style label. RecyclerView takes the row
 * count from refreshList, then calls onCreateViewHolder and onBindViewHolder for each row.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.HouseRangeBean;

import java.io.File;
import java.util.List;

public class RangeSetAdapter extends RecyclerView.Adapter<RangeSetAdapter.MyHolder> {
    private Context context;
    /**
     * Only its size is read, to set the row count.
     */
    private List<String> refreshList;
    /**
     * May be null; then onBindViewHolder sets no name or image, only the sort number.
     */
    private List<HouseRangeBean> dataBeanList;
    private OnItemClickListener listener;//定义一个监听器接口

    public RangeSetAdapter(Context context, List<String> refreshList, List<HouseRangeBean> dataBeanList, OnItemClickListener listener) {
        this.context = context;
        this.refreshList = refreshList;
        this.listener = listener;
        this.dataBeanList = dataBeanList;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建组件和组件部件，把每个组件部件赋值id后返回MyHolder同时将组件传入进行抽取
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_range_set, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        //绑定数据和组件部件
        holder.sortNum.setText(position + 1 + "");
        if (dataBeanList != null) {
            if (dataBeanList.size() > 0) {
                // Every bean is scanned for each row, and if several share a position the last one
                // in the list wins.
                for (HouseRangeBean houseRangeBean : dataBeanList) {
                    if (houseRangeBean.getPosition() == position) {
                        String path = houseRangeBean.getPath();
                        holder.rangeName.setText(StringUtil.handleText(houseRangeBean.getName(),12));
                        // An empty path, or the literal string "1", falls back to the bundled
                        // background drawable instead of loading a file.
                        if (!TextUtils.isEmpty(path) && !("1").equals(path)) {
                            Glide.with(context).load(new File(path)).into(holder.rangeImg);
                        }else{
                            Glide.with(context).load(R.drawable.knx_main_bg_ave).into(holder.rangeImg);
                        }
                    }
                }
            }
            // Rows at or beyond the bean count are labelled from the position, e.g. position 2
            // with two beans gives "3F"; this runs after the loop, so it replaces any matched
            // name.
            if (position >= dataBeanList.size()) {
                holder.rangeName.setText((position + 1) + "F");
            }
        }
        //将点击的监听设置到对应的button上
        holder.tvChangeImg.setOnClickListener(view -> listener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return refreshList.size();
    }

    /**
     * 提供用户的调用方法
     *
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    /**
     * 自定义类
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        TextView sortNum, rangeName;
        ImageView rangeImg;
        TextView tvChangeImg;

        public MyHolder(View itemView) {
            super(itemView);
            //在构造函数中将Item的文本View加载出来
            sortNum = itemView.findViewById(R.id.tv_sort_num);
            rangeName = itemView.findViewById(R.id.tv_range_name);
            rangeImg = itemView.findViewById(R.id.iv_range_img);
            tvChangeImg = itemView.findViewById(R.id.tv_change_img);
        }
    }
}
