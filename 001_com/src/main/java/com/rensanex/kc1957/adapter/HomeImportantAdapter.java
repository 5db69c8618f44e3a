/*
 * Binds HomeItemBean rows into item_home_important_data. After the base adapter sets the bean
 * binding variable, the icon is replaced with the drawable for the item's image resource, fetched
 * through SkinManager.
 */
package com.rensanex.kc1957.adapter;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.HomeItemBean;
import com.rensanex.kc1957.databinding.ItemHomeImportantDataBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class HomeImportantAdapter extends BaseDBRVAdapter<HomeItemBean, ItemHomeImportantDataBinding>
{

    public HomeImportantAdapter(List<HomeItemBean> items)
    {
        super(items, R.layout.item_home_important_data,BR.bean);
    }

    @Override
    protected void onBindViewHolder(HomeItemBean item, ItemHomeImportantDataBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, item.getImageRs(),true));

    }

}
