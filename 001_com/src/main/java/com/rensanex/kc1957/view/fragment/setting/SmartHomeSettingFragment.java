/*
 * Smart-home settings page hosted in SettingActivity, which it reaches through a weak reference
 * set by setActivity or, when none was set, through getActivity. Its main-unit switch asks
 * AvePollingBusiness to claim the main-unit role and shows a waiting dialog. It stores
 * SETTING_MAIN_UNIT only when onCheckMainUnitCallback reports the result. Row clicks open the
 * matching address or KNX configuration fragment in the host. The KNX row is shown only while
 * SETTING_BUILDING is "1".
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.app.Activity;
import android.view.View;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.databinding.FragmentSmartHomeSettingBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.lang.ref.WeakReference;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *智能家居设置
 */
public class SmartHomeSettingFragment extends BaseNoModelFragment<FragmentSmartHomeSettingBinding> implements AvePollingBusiness.OnCheckMainUnit {

    /**
     * Weak so this fragment does not keep the activity alive; it stays null until setActivity is
     * called.
     */
    private WeakReference<Activity> activity = null;

    public void setActivity(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public Activity getMyActivity(){
        // Once setActivity was called, a cleared reference yields null rather than falling back to
        // getActivity.
        return activity != null ? activity.get() : getActivity();
    }

    /**
     * requireNonNull throws if no activity is reachable, and the cast requires the host to be a
     * SettingActivity.
     */
    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getMyActivity())).setPreviousStep(false, 3);
    }

    @Override
    protected void initData() {
        LogUtil.v("SmartHomeSetting","initData() ==============" + this);
        // Registered before the switch listener, so a result for a tap made on this page comes
        // back here.
        AvePollingBusiness.getInstance().setOnCheckMainUnit(this);
        initToggleBtn("SETTING_MAIN_UNIT", dataBinding.swMainUnit);
        dataBinding.setModel(this);
        dataBinding.swMainUnit.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed skips changes made in code, such as the reset in the callback, so only a
            // user tap acts.
            if (buttonView.isPressed()) {
                // Turning on stores nothing yet; the value is written when the callback arrives.
                // Turning off writes "0" at once.
                if (isChecked) {
                    showDialogNoTime(R.string.setting_main_unit, false);
                    AvePollingBusiness.getInstance().setMainUnit();
                } else {
                    SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT", "0");
                }
            }
        });
        if (SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING").equals("1")) {
            dataBinding.rlConfigKnxSetting.setVisibility(View.VISIBLE);
        } else {
            dataBinding.rlConfigKnxSetting.setVisibility(View.GONE);
        }
    }

    private void toConfigKnxSetting(String avePage, int title) {
        ((SettingActivity) Objects.requireNonNull(getMyActivity())).changeFragment(new ConfigKnxSettingFragment(), title);
    }

    /**
     * avePage selects the page the address fragment shows; for example, the security row passes
     * "AVE_SECURITY".
     */
    private void toConfigAveAddress(String avePage, int title) {
        ((SettingActivity) Objects.requireNonNull(getMyActivity())).changeFragment(new ConfigAveAddressFragment(avePage), title);
    }

    private void toConfigCustomAddress() {
        String wisIntercomV2 = SettingBusiness.getInstance().readSettingItem("SETTING_INTERCOM_v2");
        // When SETTING_AVE_APPS and SETTING_INTERCOM_v2 are both "1", a message is shown instead
        // of opening the custom address page.
        if (SettingBusiness.getInstance().readSettingItem("SETTING_AVE_APPS").equals("1") && wisIntercomV2.equals("1")) {
            showDialogAutoDismiss(R.string.cannot_custom_network);
        } else {
            ((SettingActivity) Objects.requireNonNull(getMyActivity())).changeFragment(new ConfigCustomAddressFragment(), R.string.custom_address);
        }
    }

    @Override
    public void onCheckMainUnitCallback(boolean isMainUnit) {
        Activity myActivity = getMyActivity();
        if (myActivity == null) {
            return;
        }
        // Dialogs and the switch are changed on the UI thread, since the result may come from
        // another thread.
        myActivity.runOnUiThread(() -> {
            // Closes the waiting dialog shown when the switch was turned on.
            showDialogNoTimeFragment.dismiss();
            if (isMainUnit) {
                SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT", "1");
                showDialogAutoDismiss(R.string.set_main_succeed);
            } else {
                SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT", "0");
                // A refused claim turns the switch back off; this is not a press, so the switch
                // listener ignores it.
                dataBinding.swMainUnit.setChecked(false);
                showDialogAutoDismiss(R.string.has_main_unit);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.rl_config_knx_setting:
                toConfigKnxSetting("AVE_KNX", R.string.ave_config_knx_setting);
                break;
            case R.id.rl_config_smart_home:
                toConfigAveAddress("AVE_SMART_HOME", R.string.ave_config_smart_home_address);
                break;
            case R.id.rl_config_domina_smart_home:
                toConfigAveAddress("AVE_DOMINA_PRO", R.string.ave_config_domina_smart_home_address);
                break;
            case R.id.rl_config_security_address:
                toConfigAveAddress("AVE_SECURITY", R.string.ave_config_security_address);
                break;
            case R.id.rl_config_knx_pro_address:
                toConfigAveAddress("AVE_KNX_PRO", R.string.config_knx_pro_address);
                break;
            case R.id.rl_config_custom_address:
                toConfigCustomAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_smart_home_setting;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean event) {
    }
}
