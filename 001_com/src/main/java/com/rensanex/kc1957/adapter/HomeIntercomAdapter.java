/*
 * Binds HomeItemBean rows into the shared item_home_data layout like the command-scene list, but
 * without changing the background. After the base binding, the icon comes from SkinManager using
 * the item's image resource.
 */
package com.rensanex.kc1957.adapter;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.HomeItemBean;
import com.rensanex.kc1957.databinding.ItemHomeDataBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class HomeIntercomAdapter extends BaseDBRVAdapter<HomeItemBean, ItemHomeDataBinding>
{

    public HomeIntercomAdapter(List<HomeItemBean> items)
    {
        super(items, R.layout.item_home_data,BR.bean);
    }

    @Override
    protected void onBindViewHolder(HomeItemBean item, ItemHomeDataBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, item.getImageRs(),true));

    }

}
