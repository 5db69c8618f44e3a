/*
 * Binds VisualIntercomBean rows to the item_select layout, then adjusts each row's divider,
 * selected state and themed icon.
 */
package com.rensanex.kc1957.adapter;

import android.view.View;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.VisualIntercomBean;
import com.rensanex.kc1957.databinding.ItemSelectBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class ItemAdapter extends BaseDBRVAdapter<VisualIntercomBean, ItemSelectBinding> {
    private static final String TAG = ItemAdapter.class.getSimpleName();
    /**
     * Holds the same list reference given to super, so the last-row check below measures the list
     * the base adapter binds from.
     */
    private List<VisualIntercomBean> data;
    public ItemAdapter(List<VisualIntercomBean> data) {
        super(data, R.layout.item_select, BR.bean);
        this.data = data;
    }


    @Override
    protected void onBindViewHolder(VisualIntercomBean item, ItemSelectBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);

        // Hides the divider only on the final row. With four items, position 3 gets GONE and
        // positions 0 to 2 get VISIBLE. Both branches set a value, so a recycled view never keeps
        // a stale state.
        if (position == data.size()-1){
            binding.view.setVisibility(View.GONE);
        }else {
            binding.view.setVisibility(View.VISIBLE);
        }

        if (item.isSelect()) {
            binding.ll.setSelected(true);
        } else {
            binding.ll.setSelected(false);
        }

        // The icon is fetched through SkinManager so that the active skin can supply the drawable
        // for the resource in getImageRs.
        binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, item.getImageRs(), true));


    }
}
