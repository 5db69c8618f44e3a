/*
 * Fills each alarm-record row with a number label, detector name, area name and time. The stored
 * type and area strings are parsed into codes, and the defence singleton looks up a display name
 * for each.
 */
package com.rensanex.kc1957.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AlarmRecordBean;
import com.rensanex.kc1957.business.defence.GVSDefence;

import java.util.List;

public class AlarmListAdapter extends BaseQuickAdapter<AlarmRecordBean, BaseViewHolder> {
    public AlarmListAdapter(List<AlarmRecordBean> models) {
        super(R.layout.item_alarm_list, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmRecordBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_alarm_type = helper.getView(R.id.tv_alarm_type);
        TextView tv_alarm_area = helper.getView(R.id.tv_alarm_area);
        TextView tv_time = helper.getView(R.id.tv_time);

        try {
            // The parsed ints are narrowed to byte, so values over 127 wrap, e.g. 200 becomes -56.
            int type = Integer.parseInt(item.getAlarm_type());
            String detectorName = GVSDefence.getInstance().getDetectorName((byte) type);
            int area = Integer.parseInt(item.getAlarm_area());
            String areaName = GVSDefence.getInstance().getDAreaName((byte) area);
            tv_num.setText(mContext.getResources().getString(R.string.Number) + item.getNumber());
            tv_alarm_type.setText(detectorName);
            tv_alarm_area.setText(areaName);
            tv_time.setText(item.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
