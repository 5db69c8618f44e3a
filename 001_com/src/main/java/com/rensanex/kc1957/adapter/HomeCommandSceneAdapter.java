/*
 * Binds home-screen HomeItemBean rows into item_home_data. The base adapter applies the data
 * binding first, and then the icon and row background are set from drawables fetched through
 * SkinManager. The background depends only on the item's own position value, not on the adapter
 * position.
 */
package com.rensanex.kc1957.adapter;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.HomeItemBean;
import com.rensanex.kc1957.databinding.ItemHomeDataBinding;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class HomeCommandSceneAdapter extends BaseDBRVAdapter<HomeItemBean, ItemHomeDataBinding>
{

    public HomeCommandSceneAdapter(List<HomeItemBean> items)
    {
        super(items, R.layout.item_home_data,BR.bean);
    }

    @Override
    protected void onBindViewHolder(HomeItemBean item, ItemHomeDataBinding binding, int position) {
        super.onBindViewHolder(item, binding, position);
        binding.ivIcon.setImageDrawable(SkinManager.get().getDrawable(context, item.getImageRs(),true));
        // Item positions 11 through 14 get the scenario background. Any other value, such as 10 or
        // 15, falls through to the monitor selector background.
        if(isScenario(item.getItemPosition())){
            binding.rlItem.setBackground(SkinManager.get().getDrawable(context, R.drawable.selector_scenario_bg,true));
        }
        else{
            binding.rlItem.setBackground(SkinManager.get().getDrawable(context, R.drawable.selector_monitor_select,true));
        }
    }

    private boolean isScenario(int itemPostion){
        if(itemPostion == 11 || itemPostion == 12 || itemPostion == 13 || itemPostion == 14){
            return true;
        }
        else {
            return false;
        }
    }
}
