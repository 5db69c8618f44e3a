/*
 * Shows skinned pictures from a fixed array of drawable ids, one cell per id in array order, and
 * reports each tap to the OnItemClick callback with that id and its position.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.wind.me.xskinloader.SkinManager;

public class GatePickAdapter extends RecyclerView.Adapter<GatePickAdapter.PictureViewHolder> {

    /**
     * The item count equals the array's length, and the array order is the display order.
     */
    private final int[] pictures;
    private final Context context;
    private OnItemClick onItemClick;

    public GatePickAdapter(int[] pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gate_icon, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder viewHolder, int i) {
        viewHolder.imageView.setImageDrawable(SkinManager.get().getDrawable(context, pictures[i], true));
        // The callback is checked at click time, so a callback set with setOnItemClick after the
        // cells are bound still receives taps.
        viewHolder.imageView.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.onItemClick(pictures[i], i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.length;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * pictureId is the array value, not an index; for example, with pictures {a, b}, a tap at
     * position 1 reports b and 1.
     */
    public interface OnItemClick {
        void onItemClick(int pictureId, int position);
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.picture);
        }
    }
}
