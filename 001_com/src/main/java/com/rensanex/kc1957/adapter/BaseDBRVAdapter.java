package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts: each row's binding gets its item under
 * the given variable id, and taps and long presses are reported to the OnItemClickListener.
 */
public class BaseDBRVAdapter<Data, DB extends ViewDataBinding> extends RecyclerView.Adapter<BaseDBRVHolder> {

    protected List<Data> data;
    protected Context context;
    private final int layoutId;
    private final int variableId;
    private OnItemClickListener<Data> listener;

    public BaseDBRVAdapter(List<Data> data, int layoutId, int variableId) {
        this.data = data;
        this.layoutId = layoutId;
        this.variableId = variableId;
    }

    @NonNull
    @Override
    public BaseDBRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        DB binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
        return new BaseDBRVHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDBRVHolder holder, int position) {
        DB binding = DataBindingUtil.getBinding(holder.itemView);
        final Data item = data.get(position);
        onBindViewHolder(item, binding, position);
        binding.executePendingBindings();
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, item, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> listener != null && listener.onItemLongClick(v, item, holder.getAdapterPosition()));
    }

    /**
     * Sets the item on the row's binding; subclasses call this first and then bind the rest.
     */
    protected void onBindViewHolder(Data item, DB binding, int position) {
        binding.setVariable(variableId, item);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setOnItemListener(OnItemClickListener<Data> listener) {
        this.listener = listener;
    }
}
