/*
 * Lists Wi-Fi scan results, each showing its SSID, an open or secured icon and a saved marker, and
 * registers two child views for BaseQuickAdapter's child-click callback.
 */
package com.rensanex.kc1957.adapter;

import android.net.wifi.ScanResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.wind.me.xskinloader.SkinManager;

import java.util.List;

public class WireNetworkAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {

    public WireNetworkAdapter(List<ScanResult> data) {
        super(R.layout.item_wirenetwork, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        // The saved marker shows when WifiUtil.isExsits returns true for this SSID.
        helper.setVisible(R.id.tv_save, WifiUtil.isExsits(item.SSID));
        // A security value of 0 selects the unlocked icon; any other value gets the default
        // network icon.
        if (WifiUtil.getSecurity(item) == 0) {
            helper.setImageDrawable(R.id.iv_wifi, SkinManager.get().getDrawable(mContext, R.drawable.wifi_unlock, true));
        } else {
            helper.setImageDrawable(R.id.iv_wifi, SkinManager.get().getDrawable(mContext, R.drawable.wirenetwork_wifi, true));
        }
        // Taps on ll_info and ll_item go to the adapter's child-click listener, not an item click
        // listener.
        helper.setText(R.id.tv_wifi, item.SSID)
                .addOnClickListener(R.id.ll_info)
                .addOnClickListener(R.id.ll_item);
    }
}
