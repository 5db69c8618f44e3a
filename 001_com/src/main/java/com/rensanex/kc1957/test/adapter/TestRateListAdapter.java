/*
 * Binds TestRateBean entries to item_test_rate rows, showing "波特率" followed by the rate value and
 * marking the chosen rate through the icon's selected state.
 */
package com.rensanex.kc1957.test.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.test.bean.TestRateBean;

import java.util.List;

public class TestRateListAdapter extends BaseQuickAdapter<TestRateBean, BaseViewHolder> {

    public TestRateListAdapter(List<TestRateBean> data) {
        super(R.layout.item_test_rate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TestRateBean rateBean) {
        TextView tvDeviceNo = helper.getView(R.id.tv_device_no);
        ImageView ivAlarmState=helper.getView(R.id.iv_alarm_state);
        tvDeviceNo.setText("波特率"+(rateBean.getRate()));
        ivAlarmState.setSelected(rateBean.isSelect());
        // Registers ll_rate as a child click target, so taps on it reach the item-child click
        // callback that the adapter's owner sets.
        helper.addOnClickListener(R.id.ll_rate);
    }
}
