/*
 * Shows the most recent call record on the visual-intercom screen and lets the user call that
 * address back. initData clears the cached call-record entities and asks CallRecordManager for the
 * latest records. It then shows the first record, or an empty-state tip with the recall icon
 * hidden. The chosen record is kept in callRecordBean, and the recall click reads it later, so
 * recall only does something after initData has found a record. Recall starts monitoring for three
 * device names and places a plain outgoing call for any other address.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.view.View;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AlarmRecordBean;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.MessageRecordBean;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.DaoManager;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.databinding.FragmentNewwestMsgBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;

import java.util.List;

/**
 * 可视对讲的最新消息
 */
public class NewestMsgFragment extends BaseNoModelFragment<FragmentNewwestMsgBinding> {

    /**
     * Record on screen and target of the recall button; it stays null when the query returns no
     * records.
     */
    private CallRecordBean callRecordBean;

    @Override
    protected int onCreate() {
        return R.layout.fragment_newwest_msg;
    }

    @Override
    protected void initView() {
        // Gives this fragment to the layout's data binding as its model.
        dataBinding.setModel(this);
    }

    @Override
    protected void initData() {

        List<CallRecordBean> beans;
        // Detaching every cached CallRecordBean makes the next query build fresh entities from the
        // database rather than reuse ones cached earlier in the session.
        DaoManager.getInstance().getDaoSession().getCallRecordBeanDao().detachAll(); // 清除之前缓存的

        beans = CallRecordManager.getInstance().getLatestMsg();
        // Only the first element of the result is shown. An empty list goes to the else branch,
        // which blanks the time, shows the no-record tip and hides the recall icon.
        if (beans.size() > 0){
            callRecordBean = beans.get(0);
            showCallRecord(callRecordBean);
        }else {
            dataBinding.tvRecentCallTime.setText("");
            dataBinding.tvRecentCallContent.setText(R.string.no_call_record_tip);
            dataBinding.ivRecall.setVisibility(View.INVISIBLE);
        }
    }

    private void showCallRecord(CallRecordBean bean){
        dataBinding.ivRecall.setVisibility(View.VISIBLE);
        // The raw call address is turned into a display string. That string is passed again
        // through strToStrWithType with the activity and then joined to the direction label with
        // one space.
        String name = GVS_Protocol.addrToStrWithType(bean.getCall_addr()); //显示的名字
        // An unknown action code gives an empty label, so the content then ends with a trailing
        // space.
        String action_type = getCallDirectionStr(bean.getCall_action_type()); // in,out,monitor等
        dataBinding.tvRecentCallTime.setText(bean.getTime());
        dataBinding.tvRecentCallContent.setText(GVS_Protocol.strToStrWithType(getActivity(), name) + " " + action_type);
    }

    private void showAlarmRecord(AlarmRecordBean bean){
        dataBinding.ivRecall.setVisibility(View.INVISIBLE);
        String type = "";
        String area = "";
        try {
            int t = Integer.parseInt(bean.getAlarm_type());
            type = GVSDefence.getInstance().getDetectorName((byte) t);
            int a = Integer.parseInt(bean.getAlarm_area());
            area = GVSDefence.getInstance().getDAreaName((byte) a);
            dataBinding.tvRecentCallTime.setText(bean.getTime());
            dataBinding.tvRecentCallContent.setText(getString(R.string.Number) + bean.getNumber() + " " + type + " " + area );
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void showMessageRecord(MessageRecordBean bean){
        dataBinding.ivRecall.setVisibility(View.INVISIBLE);
        try {
            dataBinding.tvRecentCallTime.setText(bean.getSend_time());
            dataBinding.tvRecentCallContent.setText(bean.getTitle() + " \n " + bean.getContent());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored direction code to a localized label: 0 is incoming, 1 is outgoing and 2 is
     * monitor; any other value returns an empty string.
     */
    private String getCallDirectionStr(int type){
        String callDirectionStr = "";
        switch (type) {
            case 0:
                callDirectionStr = getString(R.string.call_action_type_in);
                break;
            case 1:
                callDirectionStr = getString(R.string.call_action_type_out);
                break;
            case 2:
                callDirectionStr = getString(R.string.call_action_type_monitor);
                break;
            default:
                break;
        }
        return callDirectionStr;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Only the recall icon is handled here; the base class sees every click first through the
        // super call.
        if (v.getId() == R.id.iv_recall){
            reCall(callRecordBean);
        }
    }

    private void reCall(CallRecordBean bean){
        // Covers the case where no record was loaded, since callRecordBean is only set when the
        // query found at least one row.
        if (bean == null){
            return;
        }

        // The device name for the address is compared with three resource strings (outdoor, wall,
        // mini). A match starts monitoring that address, and anything else places an outgoing
        // call. The name lookup runs again for each branch tested.
        if (getString(R.string.dev_outdoor).equals(GVS_Protocol.getDeviceName(context,bean.getCall_addr()))){
            TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(bean.getCall_addr()));
        } else if (getString(R.string.dev_wall).equals(GVS_Protocol.getDeviceName(context,bean.getCall_addr()))){
            TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(bean.getCall_addr()));
        } else if (getString(R.string.dev_mini).equals(GVS_Protocol.getDeviceName(context,bean.getCall_addr()))){
            TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(bean.getCall_addr()));
        } else {
            TalkBackPresenter.getInstance().callOut(GVS_Protocol.addrToStrWithType(bean.getCall_addr()));
        }
    }

}
