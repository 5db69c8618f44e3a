/*
 * Binds each AlarmBean to an item_test_alarm_list row, labelled "防区" with a number one higher than
 * the alarm type, and shows its state through the icon's selected flag.
 */
package com.rensanex.kc1957.test.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;

import java.util.List;

public class TestAlarmListAdapter extends BaseQuickAdapter<AlarmBean, BaseViewHolder> {

    public TestAlarmListAdapter(List<AlarmBean> data) {
        super(R.layout.item_test_alarm_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmBean deviceBean) {
        TextView tvDeviceNo = helper.getView(R.id.tv_device_no);
        ImageView ivAlarmState=helper.getView(R.id.iv_alarm_state);
        // Alarm type 0 is shown as 防区1, and type 3 as 防区4.
        tvDeviceNo.setText("防区"+(deviceBean.getAlarmType()+1));
        // Only state 1 selects the icon; every other value leaves it unselected.
        if (deviceBean.getState()==1){
            ivAlarmState.setSelected(true);
        }else {
            ivAlarmState.setSelected(false);
        }
    }
}
