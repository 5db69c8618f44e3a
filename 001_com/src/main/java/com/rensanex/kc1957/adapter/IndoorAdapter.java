/*
 * Binds each DeviceBean to the item_indoor layout through the data-binding variable BR.bean,
 * leaving all binding work to BaseDBRVAdapter.
 */
package com.rensanex.kc1957.adapter;

import com.rensanex.kc1957.BR;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.indoor.DeviceBean;
import com.rensanex.kc1957.databinding.ItemIndoorBinding;

import java.util.List;

public class IndoorAdapter extends BaseDBRVAdapter<DeviceBean, ItemIndoorBinding> {

    public IndoorAdapter(List<DeviceBean> data) {
        super(data, R.layout.item_indoor, BR.bean);
    }


    @Override
    protected void onBindViewHolder(DeviceBean item, ItemIndoorBinding binding, int position) {
        // Only the base binding runs here; no view is changed beyond it.
        super.onBindViewHolder(item, binding, position);
    }
}
