/*
 * Binds SettingOptions beans to item_setting_options rows through BaseDBRVAdapter with the bean
 * data-binding variable, then adds the selected state and a skinned icon.
 */
package com.rensanex.kc1957.adapter;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.SettingOptions;
import com.rensanex.kc1957.databinding.ItemSettingOptionsBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class SettingOptionsAdapter extends BaseDBRVAdapter<SettingOptions, ItemSettingOptionsBinding> {
    public SettingOptionsAdapter(List<SettingOptions> items) {
        super(items, R.layout.item_setting_options, BR.bean);
    }

    @Override
    protected void onBindViewHolder(SettingOptions item, ItemSettingOptionsBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        // Both branches set the flag explicitly, so a reused row's selected state always follows
        // item.isSelect().
        if (item.isSelect()) {
            binding.llSettingOptions.setSelected(true);
        } else {
            binding.llSettingOptions.setSelected(false);
        }
        // The icon is fetched through SkinManager from the item's image id on every bind, not
        // bound in the layout.
        binding.ivSettingOptions.setImageDrawable(SkinManager.get().getDrawable(context, item.getImageId(), true));
    }
}
