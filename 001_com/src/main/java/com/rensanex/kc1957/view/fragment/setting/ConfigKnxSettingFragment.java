/*
 * Shows the KNX settings: a programming-mode switch, the device's physical address and three rows
 * that lead to other settings pages. The switch sends an "octrl" command through KNXProtocal, but
 * only on user touches. Its checked state mirrors KNXDataBusiness.knxState when the view is built
 * and on each EventBus event 6. The fragment registers with EventBus in initData and unregisters
 * in onDestroyView. Row clicks pass a position number to the CallBack set through getData.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.view.View;

import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentConfigKnxSettingBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KNXProtocal;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfigKnxSettingFragment extends BaseNoModelFragment<FragmentConfigKnxSettingBinding> {
    /**
     * Set through getData and used on every row click, so the host must set it before the rows can
     * be clicked.
     */
    private CallBack callBack;

    @Override
    protected int onCreate() {
        return R.layout.fragment_config_knx_setting;
    }

    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 3);
        // The range setting row is shown only on the SIZE_10 screen size.
        if (MyApp.getSize() == MyApp.SIZE_10)
            dataBinding.rlRangeSet.setVisibility(View.VISIBLE);
        else dataBinding.rlRangeSet.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        dataBinding.swProgramming.setOnCheckedChangeListener((compoundButton, b) -> {
                    // The isPressed check keeps programmatic setChecked calls, from initData and
                    // onEventResult, from sending the command again.
                    if (compoundButton.isPressed()) {
                        if (b) {
                            KNXProtocal.sendCmd("octrl", "uid=0.1,ofun=0,c07=1");
                        } else {
                            KNXProtocal.sendCmd("octrl", "uid=0.1,ofun=0,c07=0");
                        }
                    }
                }
        );
        // Any state other than "0" counts as programming mode on.
        if (KNXDataBusiness.knxState.equals("0"))
            dataBinding.swProgramming.setChecked(false);
        else
            dataBinding.swProgramming.setChecked(true);

        if (!TextUtils.isEmpty(KNXDataBusiness.physicalAddr))
            dataBinding.tvKnxAddress.setText(getPhysicalAddress(Integer.parseInt(KNXDataBusiness.physicalAddr)));

        dataBinding.rlRangeSet.setOnClickListener(this);
        dataBinding.rlSceneDiy.setOnClickListener(this);
        dataBinding.rlTimerManage.setOnClickListener(this);
    }

    /**
     * Splits the address into area, line and device parts. For example, 4611 (0x1203) gives 4611
     * >> 12 = 1, (4611 >> 8) & 0x0F = 2 and 4611 & 0xff = 3, so "1.2.3".
     */
    private String getPhysicalAddress(int address) {
        return (address >> 12) + "." + (address >> 8 & 0x0F) + "." + (address & 0xff);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean result) {
        // Only event 6 is handled, and it re-reads knxState instead of reading a value from the
        // event.
        if (result.getEvent() == 6) {
            dataBinding.swProgramming.setChecked(!KNXDataBusiness.knxState.equals("0"));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class's onClick runs first, and then the clicked row's position is forwarded to
        // the callback.
        switch (v.getId()) {
            case R.id.rl_range_set:
                callBack.getPosition(11);
                break;
            case R.id.rl_scene_diy:
                callBack.getPosition(28);
                break;
            case R.id.rl_timer_manage:
                callBack.getPosition(29);
                break;
        }
    }

    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the registration in initData, so events stop once the view
        // and its binding are gone.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public interface CallBack {
        void getPosition(int position);
    }
}
