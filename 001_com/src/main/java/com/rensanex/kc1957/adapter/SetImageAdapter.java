/*
 * Shows a list of image files from pathList, each with a thumbnail loaded by Glide and a name cut
 * from its file path, and marks the entry whose name equals selectedName. Tapping a thumbnail
 * sends that file's full path to the listener, which decides what the choice means.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.kc1957.R;

import java.io.File;
import java.util.List;

public class SetImageAdapter extends RecyclerView.Adapter<SetImageAdapter.MyHolder> {
    private Context context;
    private List<String> pathList;
    private OnItemClickListener listener;//定义一个监听器接口
    private String selectedName;//接收选中的名字

    public SetImageAdapter(Context context, List<String> pathList, String selectedName, OnItemClickListener listener) {
        this.context = context;
        this.pathList = pathList;
        this.listener = listener;
        // A null selection becomes an empty string, so the equals check in onBindViewHolder needs
        // no null test.
        if (selectedName == null) {
            this.selectedName = "";
        } else {
            this.selectedName = selectedName;
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //创建组件和组件部件，把每个组件部件赋值id后返回MyHolder同时将组件传入进行抽取
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_set_image, parent, false);
        MyHolder holder = new MyHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The check mark is hidden first on every bind and only made visible on a name match, so a
        // rebound holder does not keep an old mark.
        holder.selectedImg.setVisibility(View.GONE);
        //绑定数据和组件部件
        String path = pathList.get(position);
        // The name is the text between the last '/' and the last '.', e.g. "/sdcard/img/sofa.png"
        // gives "sofa"; each path must have a '.' after its last '/' or substring throws.
        String imgName = path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
        Glide.with(context).load(new File(path)).into(holder.img);
        holder.imgName.setText(StringUtil.handleText(imgName, 12));
        //将点击的监听设置到对应的button上
        holder.img.setOnClickListener(view -> listener.onItemClick(path));
        // Matching is on the bare name without folder or extension, so files with the same name in
        // different folders are all marked.
        if (selectedName.equals(imgName)){
            holder.selectedImg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return pathList.size();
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
        public void onItemClick(String path);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * 自定义类
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        ImageView img, selectedImg;
        TextView imgName;

        public MyHolder(View itemView) {
            super(itemView);
            //在构造函数中将Item的文本View加载出来
            img = itemView.findViewById(R.id.iv_tf_img);
            imgName = itemView.findViewById(R.id.tv_img_name);
            selectedImg = itemView.findViewById(R.id.iv_selected);
        }
    }
}
