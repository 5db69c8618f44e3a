/*
 * Shows an array of drawable resource ids as a pick list, one item_icon_pick view per id, with
 * each drawable fetched through SkinManager. Tapping an icon reports that resource id and its
 * position to the OnItemClick registered with setOnItemClick.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rensanex.kc1957.R;
import com.wind.me.xskinloader.SkinManager;

public class IconPickAdapter extends RecyclerView.Adapter<IconPickAdapter.PictureViewHolder> {
    private final int[] pictures;
    private final Context context;
    private OnItemClick onItemClick;

    public IconPickAdapter(int[] pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PictureViewHolder(LayoutInflater.from(context).inflate(R.layout.item_icon_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        holder.imageView.setImageDrawable(SkinManager.get().getDrawable(context, pictures[position], true));
        // The lambda captures the position at bind time. The callback is checked when tapped, so a
        // listener set after binding still receives taps, and with none set the tap is ignored.
        holder.imageView.setOnClickListener(v -> {
            if (onItemClick != null)
                onItemClick.onItemClick(pictures[position], position);
        });
    }

    @Override
    public int getItemCount() {
        // The item count follows the array length. The array is kept by reference from the
        // constructor.
        return pictures.length;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public PictureViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.picture);
        }
    }

    /**
     * Receives the tapped drawable resource id together with its index in the array.
     */
    public interface OnItemClick {
        void onItemClick(int picture,int position);
    }
}
