/*
 * Handles one switch that turns call transfer to the guard unit on or off. The switch's starting
 * state comes from the stored CALL_TRANSFER_ENABLE and CALL_TRANSFER_ADDR settings. Each toggle
 * rewrites both settings and tells TalkBackPresenter. It also posts an "event_authorization"
 * EventBusBean carrying the new state and sends "enable,address" to the indoor units through
 * IndoorSyncBusiness.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.widget.CompoundButton;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.databinding.FragmentTransferGuBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * 转呼 GUARDUINT:0
 */

public class TransferGuFragment extends BaseNoModelFragment<FragmentTransferGuBinding> {

    private static final String TAG = "TransferGuFragment";
    @Override
    protected void initView() {
        // Any enable value other than "0" counts as on, and the part of the address before the
        // first ':' names the transfer target.
        String enable = SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE");
        String value = SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR");
        // The switch is checked only when transfer is enabled and the target is not "IS"; a
        // transfer set to the centre machine shows as off here.
        if (!"0".equals(enable)) {
            String address = value.split(":")[0];
            if (address.equals("IS")) {//转呼中心机号码
                dataBinding.swTransfer.setChecked(false);
            } else {
                dataBinding.swTransfer.setChecked(true);
            }
        } else {
            dataBinding.swTransfer.setChecked(false);
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_transfer_gu;
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        dataBinding.swTransfer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // On stores "1" and "GUARDUINT:0", which replaces any centre-machine address. Off
                // stores "0" and an empty address. Either way the sync text built afterwards is
                // e.g. "1,GUARDUINT:0" or "0,".
                if (b) {
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE", "1");
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR", "GUARDUINT:0");
                    //通知后台转呼地址生效
                    TalkBackPresenter.getInstance().setTransferInfo(true,
                            "GUARDUINT:0");
                    // arg3 carries the new transfer state to EventBus subscribers, and the source
                    // is this class's TAG.
                    EventBusBean eventBusBean = new EventBusBean("event_authorization");
                    eventBusBean.setSource(TAG);
                    eventBusBean.setArg3(true);
                    EventBus.getDefault().post(eventBusBean);

                } else {
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ENABLE", "0");
                    SettingBusiness.getInstance().setSettingItem("CALL_TRANSFER_ADDR", "");
                    //通知后台停止转呼
                    TalkBackPresenter.getInstance().setTransferInfo(false, "");
                    EventBusBean eventBusBean = new EventBusBean("event_authorization");
                    eventBusBean.setSource(TAG);
                    eventBusBean.setArg3(false);
                    EventBus.getDefault().post(eventBusBean);
                }
                //同步转呼信息给所有室内机
                IndoorSyncBusiness.getInstance().updateSyncInfo(
                        "sync_auth",
                        SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE") + ","
                                + SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR"));

            }
        });
    }
}
