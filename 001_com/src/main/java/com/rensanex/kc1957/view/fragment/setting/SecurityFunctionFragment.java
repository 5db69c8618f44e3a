/*
 * Backs a settings screen with two switches, one for log upload and one for a configuration
 * feature, each mirrored in stored settings as "1" or "0". initData reads those settings into the
 * switches while isInitializing is set, so the change listener ignores its own programmatic
 * updates. User toggles of the upload switch write the setting and call IotBusiness at once.
 * Turning the configuration switch off applies immediately, while turning it on is deferred to a
 * SecurityPermissionChecker callback. initData uses the switches assigned in initView, so it must
 * run after it.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.widget.CompoundButton;
import android.widget.Switch;

import com.rensanex.bs_log_tracker.Tracker;
import com.rensanex.bs_log_tracker.bean.TrackParams;
import com.rensanex.bs_log_tracker.model.TrackEventType;
import com.rensanex.general.product.ProductManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.databinding.FragmentSecurityFunctionBinding;
import com.rensanex.kc1957.security.SecurityPermissionChecker;
import com.rensanex.kc1957.view.activity.SettingActivity;

public class SecurityFunctionFragment extends BaseNoModelFragment<FragmentSecurityFunctionBinding>
        implements CompoundButton.OnCheckedChangeListener {
    private Switch upload;
    /**
     * Starts true so that any check-change event fired before initData finishes is ignored instead
     * of being written back to settings.
     */
    private boolean isInitializing = true;

    private Switch v44Config;

    @Override
    protected void initView() {
        ((SettingActivity) requireActivity()).setPreviousStep(true, 1);
        upload = dataBinding.switchUploadLog;
        v44Config = dataBinding.swConfig;

        // Both switches share this fragment as listener, and onCheckedChanged tells them apart by
        // view id.
        upload.setOnCheckedChangeListener(this);
        v44Config.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // Set again here because the setChecked calls below fire onCheckedChanged, which would
        // otherwise rewrite the same settings, call enableCloudGetLog or open the confirmation
        // flow.
        isInitializing = true;
        // Only the exact string "1" checks the switch; "0", null or any other stored value leaves
        // it unchecked, and "1".equals avoids a null dereference.
        upload.setChecked("1".equals(SettingBusiness.getInstance().readSettingItem("UPLOAD_LOG_ENABLED")));
        v44Config.setChecked("1".equals(SettingBusiness.getInstance().readSettingItem("CONFIG_ENABLED")));
        isInitializing = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isInitializing) return;

        if (buttonView.getId() == R.id.switch_upload_log) {
            // The setting is persisted first and the cloud log switch is then driven by the same
            // boolean.
            SettingBusiness.getInstance().setSettingItem("UPLOAD_LOG_ENABLED", isChecked ? "1" : "0");
            IotBusiness.getInstance().enableCloudGetLog(isChecked);
        } else if (buttonView.getId() == R.id.sw_config) {
            handleV44ConfigToggle(isChecked);
        }
    }

    /**
     * 处理V44配置功能的开关切换
     * @param isChecked 是否开启配置功能
     */
    private void handleV44ConfigToggle(boolean isChecked) {
        // When enabling, nothing is written here; the setting and ProductManage.enable() are
        // applied only inside onConfirm.
        if (isChecked) {
            // 开启配置功能
            SecurityPermissionChecker.isPermissionChecked(this, "KEY_HAS_CONFIRMED_V44_CONFIG", R.string.feature_alert_msg_config, new SecurityPermissionChecker.OnConfirmClickListener() {
                @Override
                public void onConfirm(boolean isPermission) {
                    // Both branches write "1" and enable the product; the only difference is the
                    // tracked event type, AUTHORIZATION when isPermission is false and SECURITY
                    // when it is true.
                    if (!isPermission) {
                        Tracker.getInstance().settingTrack(
                                new TrackParams(SecurityFunctionFragment.this.getClass(),
                                "V44_CONFIG_ENABLE", TrackEventType.AUTHORIZATION));
                    }
                    SettingBusiness.getInstance().setSettingItem("CONFIG_ENABLED", "1");
                    ProductManage.getInstance().enable();
                    if (isPermission) {
                        Tracker.getInstance().settingTrack(
                                new TrackParams(SecurityFunctionFragment.this.getClass(),
                                "V44_CONFIG_ENABLE", TrackEventType.SECURITY));
                    }
                }

                @Override
                public void onClick(boolean confirm) {
                    // The default implementation runs first; on a decline the switch is reset, and
                    // because isInitializing is false this setChecked(false) re-enters
                    // onCheckedChanged with false, so the else branch writes "0", calls disable()
                    // and tracks the disable event.
                    SecurityPermissionChecker.OnConfirmClickListener.super.onClick(confirm);
                    if (!confirm) {
                        v44Config.setChecked(false);
                    }
                }
            });
        } else {
            // 关闭配置功能
            SettingBusiness.getInstance().setSettingItem("CONFIG_ENABLED", "0");
            // Turning off needs no confirmation, so the setting, the product state and the
            // tracking event are all updated straight away.
            ProductManage.getInstance().disable();
            Tracker.getInstance().settingTrack(
                    new TrackParams(this.getClass(), "V44_CONFIG_ENABLE", TrackEventType
                    .SECURITY, false, "V44_CONFIG_ENABLE disable"));
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_security_function;
    }
}
