/*
 * Shows image file paths as thumbnails loaded by Glide and reports the path of a tapped thumbnail
 * through OnItemClick. The pictures list is read on every bind, count and tap, so its contents
 * decide what appears and what is reported.
 */
package com.rensanex.kc1957.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rensanex.kc1957.R;

import java.io.File;
import java.util.List;

public class PicturePickAdapter extends RecyclerView.Adapter<PicturePickAdapter.PictureViewHolder> {

    /**
     * Each entry is a file system path, and getItemCount reads this list's size directly.
     */
    private final List<String> pictures;
    private final Context context;
    private OnItemClick onItemClick;

    public PicturePickAdapter(List<String> pictures, Context context) {
        this.pictures = pictures;
        this.context = context;
    }

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureViewHolder(
                LayoutInflater.from(context).inflate(R.layout.item_picture_pick, parent, false)
        );
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Loads the picture from a File, showing screen_picture2 while loading and ave_background
        // if loading fails, for example when the file is missing.
        Glide.with(context)
                .load(new File(pictures.get(position)))
                .placeholder(R.drawable.screen_picture2)
                .error(R.drawable.ave_background)
                .into(holder.imageView);
        // The tap reads the path again at the position captured when the row was bound. The
        // SuppressLint annotation covers this use of that position.
        holder.imageView.setOnClickListener(v -> {
            // The listener is checked when the tap happens, so it can be set after rows are bound.
            // Taps are ignored while no listener is set.
            if (onItemClick != null)
                onItemClick.onItemClick(pictures.get(position));
        });
    }


    @Override
    public int getItemCount() {
        return pictures.size();
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(String path);
    }

    /**
     * An inner, non-static holder that caches the picture view.
     */
    class PictureViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public PictureViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.picture);
        }
    }


}
