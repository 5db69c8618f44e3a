/*
 * Shows a fixed number of label rows in a RecyclerView, where the row count comes from parsing the
 * rangeNum string rather than from the bean list. Each row's text comes from the HouseRangeBean
 * whose getPosition() equals that row's index. A tap on the label reports the row index to the
 * current OnItemClickListener.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.HouseRangeBean;

import java.util.List;

public class IconSizeAdapter extends RecyclerView.Adapter<IconSizeAdapter.MyHolder> {

    private Context context;
    /**
     * Decimal count text, parsed again on every getItemCount call; text that is not an integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    private String rangeNum;
    private List<HouseRangeBean> houseRangeBeanList;
    private OnItemClickListener listener;

    public IconSizeAdapter(Context context,String rangeNum,List<HouseRangeBean> houseRangeBeanList,OnItemClickListener listener){
        this.context=context;
        this.rangeNum=rangeNum;
        this.houseRangeBeanList=houseRangeBeanList;
        this.listener=listener;

    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view=LayoutInflater.from(context).inflate(R.layout.item_range_num,parent,false);

        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {

        // Linear scan on every bind. If no bean matches, the label is left empty.
        holder.tvRangeName.setText("");
        for (HouseRangeBean houseRangeBean:houseRangeBeanList){
            if (houseRangeBean.getPosition()==position) {
                holder.tvRangeName.setText(houseRangeBean.getName());
                break;
            }
        }
        // The lambda reads the listener field when the click happens, so a listener set later
        // through setOnItemClickListener takes effect for rows already bound; the position is the
        // one captured at bind time.
        holder.tvRangeName.setOnClickListener(v -> listener.onItemClick(position));

    }

    @Override
    public int getItemCount() {
        // The count does not depend on the list: "6" gives rows 0 to 5 even if only two beans
        // exist, and beans whose position falls outside that range are never shown.
        return Integer.parseInt(rangeNum);
    }

    public void setOnItemClickListener(OnItemClickListener listener){

        this.listener=listener;

    }

    static class MyHolder extends RecyclerView.ViewHolder{

        TextView tvRangeName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            tvRangeName=itemView.findViewById(R.id.tv_range_name);

        }
    }

    public interface OnItemClickListener{

        void onItemClick(int position);

    }

}
