/*
 * Shows a fixed row of numbers 1 to 20 as a single-choice picker. selectedIndex is 0-based and
 * marks the highlighted row, while a tap reports the 1-based number. A tap clears every text view
 * collected in tvList before highlighting the tapped one, so only one number stays selected.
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

import java.util.ArrayList;

public class RangeNumAdapter extends RecyclerView.Adapter<RangeNumAdapter.MyHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * 0-based index of the highlighted row. For example, 2 highlights the label "3".
     */
    private int selectedIndex;
    /**
     * Holds one text view per row so clearStatus can deselect rows without rebinding them.
     */
    private ArrayList<TextView> tvList;
    /**
     * Turned off once 20 views are held, matching the fixed row count.
     */
    private boolean isFirst = true;

    public RangeNumAdapter(Context context, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;
        tvList = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.range_num_item, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Collects each distinct text view once, so that clearStatus can deselect every
        // row. Collecting stops once 20 are held.
        if (isFirst && !tvList.contains(holder.tvRangeNum)) {
            tvList.add(holder.tvRangeNum);
        }
        if (tvList.size() == 20) {
            isFirst = false;
        }
        // Bind only ever sets the selected state to true. Because every position has its own view
        // type, a holder never carries another position's highlight.
        if (position == selectedIndex) {
            holder.tvRangeNum.setSelected(true);
        }
        // position + 1 is added before joining with "", so position 0 shows "1".
        holder.tvRangeNum.setText(position + 1 + "");
        holder.tvRangeNum.setOnClickListener(v -> {
            // The listener is called without a null check, so setOnItemClickListener must run
            // before any tap. It receives the 1-based number.
            listener.onItemClick(position + 1);
            // Clears the previous highlight first, then records and highlights the tapped row,
            // which leaves exactly one row selected.
            clearStatus();
            selectedIndex = position;
            holder.tvRangeNum.setSelected(true);
        });
    }

    private void clearStatus() {
        for (TextView textView : tvList) {
            textView.setSelected(false);
        }
    }

    public void setOnItemClickListener(RangeNumAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list always has 20 numbers.
        return 20;
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tvRangeNum;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvRangeNum = itemView.findViewById(R.id.tv_range_num);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A unique view type per position gives each of the 20 rows its own holder, which is how
        // tvList ends up with 20 distinct views.
        return position;
    }

    public interface OnItemClickListener {
        void onItemClick(int num);
    }
}
