/*
 * Lists house ranges by name as a single-choice list. defaultPosition holds the selected index,
 * and lastView holds the highlighted text view. A tap unhighlights lastView, highlights the tapped
 * row, updates both fields and reports that range's path, name and position to the listener.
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

public class RangePopAdapter extends RecyclerView.Adapter<RangePopAdapter.MyHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * The currently highlighted text view, kept so the next tap can unhighlight it without a
     * rebind.
     */
    private TextView lastView;
    private List<HouseRangeBean> list;
    /**
     * Index of the selected range. It is updated on tap, so rebinding keeps the highlight on the
     * right row.
     */
    private int defaultPosition;

    public RangePopAdapter(Context context, List<HouseRangeBean> list, OnItemClickListener listener, int defaultPosition) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.defaultPosition = defaultPosition;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_range_num, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // The selected state is set to true or false on every bind because holders are reused
        // across positions.
        holder.tvRangeName.setSelected(defaultPosition == position);
        if (defaultPosition == position) {
            // Remembers the view bound at the selected position so a later tap can clear it.
            lastView = holder.tvRangeName;
        }
        HouseRangeBean houseRangeBean = list.get(position);
        holder.tvRangeName.setText(houseRangeBean.getName());
        holder.tvRangeName.setOnClickListener(v -> {
            String path = houseRangeBean.getPath();
            String name = houseRangeBean.getName();
            // lastView is null when the selected row has not been bound, for example when
            // defaultPosition is outside the list.
            if (lastView != null) lastView.setSelected(false);
            holder.tvRangeName.setSelected(true);
            lastView = holder.tvRangeName;
            defaultPosition = position;
            // Called without a null check, so the listener given to the constructor or to
            // setOnItemClickListener must be non-null.
            listener.onItemClick(path, name, position);
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(String path, String deviceName, int position);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvRangeName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvRangeName = itemView.findViewById(R.id.tv_range_name);
        }
    }
}
