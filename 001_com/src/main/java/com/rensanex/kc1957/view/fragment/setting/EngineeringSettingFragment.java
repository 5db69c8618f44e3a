/*
 * Shows the engineering settings. Each tap is dispatched on the view id. Navigation rows push a
 * new fragment through SettingActivity.changeFragment with a title. The switch rows store the
 * switch's state, which the click has already changed. The network adb switch also reconfigures
 * the adb daemon through SuperServer shell commands. The switches take their starting state from
 * the stored settings when the view is built.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.Bundle;
import android.view.View;

import com.orhanobut.hawk.Hawk;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentEngineeringSettingBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.Objects;

/**
 * Engineering settings, reached after the engineering password: room number, main screen items,
 * small door stations and passwords open their own screens; lock screen, tamper alarm and network
 * adb are switches; recover runs the factory reset after a confirmation.
 */
public class EngineeringSettingFragment extends BaseNoModelFragment<FragmentEngineeringSettingBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_engineering_setting;
    }

    @Override
    protected void initView() {
        initToggleBtn("FUNCTION_LOCK_SCREEN_STATE", dataBinding.lockScreenSwitch);
        initToggleBtn("tamperswich", dataBinding.tamperSwitch);
        // The adb switch state is kept in Hawk rather than in SettingBusiness, and defaults to
        // off.
        dataBinding.swInternetAdb.setChecked(Hawk.get(Constants.ADBTEST, false));
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        SettingActivity settingActivity = (SettingActivity) Objects.requireNonNull(getActivity());
        switch (view.getId()) {
            case R.id.tv_set_room:
                settingActivity.changeFragment(new SetRoomFragment(), R.string.setting_room_number);
                break;
            case R.id.tv_main:
                settingActivity.changeFragment(new MainManageFragment(), R.string.setting_main_unit);
                break;
            case R.id.tv_mini_os:
                MiniOsFragment miniOsFragment = new MiniOsFragment();
                Bundle bundle = new Bundle();
                bundle.putString("miniNum", "1");
                miniOsFragment.setArguments(bundle);
                settingActivity.changeFragment(miniOsFragment, R.string.add_mini_os);
                break;
            case R.id.password_setting:
                settingActivity.changeFragment(new PasswordFragment(), R.string.password_setting);
                break;
            case R.id.lock_screen_switch:
                // By this point the click has already flipped the switch, so the new state is
                // stored as "1" or "0".
                SettingBusiness.getInstance().setSettingItem("FUNCTION_LOCK_SCREEN_STATE", dataBinding.lockScreenSwitch.isChecked() ? "1" : "0");
                break;
            case R.id.tamper_switch:
                SettingBusiness.getInstance().setSettingItem("tamperswich", dataBinding.tamperSwitch.isChecked() ? "1" : "0");
                break;
            case R.id.sw_internet_adb:
                boolean adb = dataBinding.swInternetAdb.isChecked();
                // The state is saved first, so the switch shows it again when the screen next
                // opens.
                Hawk.put(Constants.ADBTEST, adb);
                // adb over the network listens on 5555 while on; -1 returns it to USB only.
                SuperServer.getInstance().shell("setprop service.adb.tcp.port " + (adb ? "5555" : "-1"));
                // adbd is stopped and started again so that it reads the new port property.
                SuperServer.getInstance().shell("stop adbd");
                SuperServer.getInstance().shell("start adbd");
                break;
            case R.id.tv_recover:
                NormalDialogFragment.newInstance(getString(R.string.restore_factory_tips))
                        .setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                            @Override
                            public void clickCancel() {
                            }

                            @Override
                            public void clickOk() {
                                // This runs only after the user confirms; cancelling does nothing.
                                SettingBusiness.getInstance().restoreFactory();
                            }
                        }).showDialog(getChildFragmentManager());
                break;
            default:
                break;
        }
    }
}
