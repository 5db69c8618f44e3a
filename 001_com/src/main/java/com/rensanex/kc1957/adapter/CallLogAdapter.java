/*
 * Binds call records into rows showing a month-day time, device text taken from the call address,
 * and the call direction. Selected records are marked as selected, and the row and delete button
 * are registered as child clicks.
 */
package com.rensanex.kc1957.adapter;

import com.base.logger.LogUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CallLogAdapter extends BaseQuickAdapter<CallRecordBean, BaseViewHolder> {

    /**
     * Replaced on each bind: first with the parser for the stored time, then with the display
     * formatter from resources.
     */
    private SimpleDateFormat df;

    public CallLogAdapter(List<CallRecordBean> models) {
        super(R.layout.item_call_log, models);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallRecordBean item) {
        if (item.isSelect()) {
            helper.getView(R.id.ll).setSelected(true);
        } else {
            helper.getView(R.id.ll).setSelected(false);
        }
        try {
            // Parses "yyyy-MM-dd HH:mm:ss" and reformats with the resource pattern. Any parse or
            // pattern failure leaves the time blank rather than showing a stale value.
            df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            Date date = df.parse(item.getTime());
            df = new SimpleDateFormat(mContext.getString(R.string.month_day), Locale.ENGLISH);
            String format = df.format(date);
            helper.setText(R.id.tv_time, format);
        } catch (Exception e) {
            helper.setText(R.id.tv_time, "");
        }
        LogUtil.d("MAIN_TIME", "date:" + item.getTime());
        String addrStr = GVS_Protocol.addrToStrWithType(item.getCall_addr());
        // Only the text before the first colon is shown, and a null result throws
        // NullPointerException here.
        helper.setText(R.id.tv_device, Objects.requireNonNull(GVS_Protocol.strToStrWithType(mContext, addrStr)).split(":")[0]);
        helper.setText(R.id.tv_msg, getCallDirectionStr(item.getCall_action_type()))
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.btn_del);
    }

    /**
     * Maps 0, 1 and 2 to the incoming, outgoing and monitor labels; any other code shows an empty
     * string.
     */
    private String getCallDirectionStr(int type) {
        switch (type) {
            case 0:
                return mContext.getString(R.string.call_action_type_in);
            case 1:
                return mContext.getString(R.string.call_action_type_out);
            case 2:
                return mContext.getString(R.string.call_action_type_monitor);
            default:
                return "";
        }
    }
}
