/*
 * Binds ambient-light scene rows through the data-binding base adapter. After the base bind, it
 * sets each row's divider, mode label and dot colour from the bean's switch, mode and colour
 * fields.
 */
package com.rensanex.kc1957.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AmbientSceneBean;
import com.rensanex.kc1957.databinding.ItemAmbientSceneBinding;

import java.util.List;

public class AmbientSceneAdapter extends BaseDBRVAdapter<AmbientSceneBean, ItemAmbientSceneBinding> {

    /**
     * Same list instance as the one given to the base class; it is read here by position to find
     * the last row and each row's state.
     */
    private List<AmbientSceneBean> data;
    private Context context;
    public AmbientSceneAdapter(Context context, List<AmbientSceneBean> data) {
        super(data, R.layout.item_ambient_scene, BR.bean);
        this.data = data;
        this.context  = context ;
    }

    @Override
    protected void onBindViewHolder(AmbientSceneBean item, ItemAmbientSceneBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        // Only the last row hides its divider, and the else branch restores it because views are
        // recycled.
        if (position == data.size()-1) {
            binding.view.setVisibility(View.GONE);
        }else{
            binding.view.setVisibility(View.VISIBLE);
        }

        // When switched off, the row shows the closed label in half-white. When on, mode 0 or 1
        // uses the bean's colour, and any other mode falls back to the closed look.
        if (!data.get(position).isAmbientSwitch()){
            binding.tvMode.setText(context.getString(R.string.ambient_close));
            binding.tvMode.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF_50));
            binding.dot.setDotColor(ContextCompat.getColor(context, R.color.color_FFFFFF_50));
        } else if (data.get(position).getMode() == 0) {
            binding.tvMode.setText(context.getString(R.string.ambient_mode_normally));
            // The colour string is parsed as a decimal ARGB int, e.g. "-65536" is 0xFFFF0000,
            // opaque red. Any other text throws NumberFormatException here.
            binding.tvMode.setTextColor(Integer.parseInt(item.getRgbColor()));
            binding.dot.setDotColor(Integer.parseInt(item.getRgbColor()));
        }else if (data.get(position).getMode() == 1) {
            binding.tvMode.setText(context.getString(R.string.ambient_mode_breathe));
            binding.tvMode.setTextColor(Integer.parseInt(item.getRgbColor()));
            binding.dot.setDotColor(Integer.parseInt(item.getRgbColor()));
        }else{
            binding.tvMode.setText(context.getString(R.string.ambient_close));
            binding.tvMode.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFF_50));
            binding.dot.setDotColor(ContextCompat.getColor(context, R.color.color_FFFFFF_50));
        }
    }
}
