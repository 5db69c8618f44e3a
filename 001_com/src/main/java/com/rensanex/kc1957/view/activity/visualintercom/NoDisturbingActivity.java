/*
 * A mute toggle screen. initView reads the stored MUTESWICH value into the switch and its label.
 * The listener registered in initData writes three outputs on each change: the MUTESWICH setting,
 * an event_mute bean posted on the default EventBus, and the sync_mute value sent to
 * IndoorSyncBusiness. All three always carry the same "1" or "0".
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.widget.CompoundButton;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.databinding.ActivityNoDisturbingBinding;
import com.rensanex.kc1957.utils.GlobalWebUtils;

import org.greenrobot.eventbus.EventBus;

public class NoDisturbingActivity extends BaseNoModelActivity<ActivityNoDisturbingBinding> {
    private static final String TAG = "NoDisturbingActivity";

    @Override
    protected int onCreate() {
        return R.layout.activity_no_disturbing;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.visual_no_disturbing));
        // Only the exact string "1" counts as muted; a missing value or any other stored value
        // shows ringtone mode.
        if ("1".equals(SettingBusiness.getInstance().readSettingItem("MUTESWICH"))) {
            dataBinding.tvState.setText(R.string.mute_state);
            dataBinding.ivSwitch.setChecked(true);
        } else {
            dataBinding.tvState.setText(getString(R.string.in_the_ringtone_mode));
            dataBinding.ivSwitch.setChecked(false);
        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        dataBinding.ivSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onViewClick();

                if (isChecked) {
                    // The switch already holds this value here, so setChecked does not fire this
                    // listener again.
                    dataBinding.ivSwitch.setChecked(true);
                    dataBinding.tvState.setText(R.string.mute_state);
                    SettingBusiness.getInstance().setSettingItem("MUTESWICH", "1");

                    // The new mute flag travels in arg3, and the source is set to this class's
                    // TAG.
                    EventBusBean eventBusBean = new EventBusBean("event_mute");
                    eventBusBean.setSource(TAG);
                    eventBusBean.setArg3(true);
                    EventBus.getDefault().post(eventBusBean);

                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mute", "1");
                } else {
                    // This branch mirrors the muted branch with false and "0". Change both
                    // branches together so the setting, the event and the sync value stay
                    // consistent.
                    dataBinding.ivSwitch.setChecked(false);
                    dataBinding.tvState.setText(getString(R.string.in_the_ringtone_mode));
                    SettingBusiness.getInstance().setSettingItem("MUTESWICH", "0");

                    EventBusBean eventBusBean = new EventBusBean("event_mute");
                    eventBusBean.setSource(TAG);
                    eventBusBean.setArg3(false);
                    EventBus.getDefault().post(eventBusBean);

                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mute", "0");
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llContent);
    }
}
