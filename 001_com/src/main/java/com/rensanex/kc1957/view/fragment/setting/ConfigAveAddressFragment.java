/*
 * Edits the address stored under the fragment's key. For the "AVE_DOMINA_PRO" key it also handles
 * a custom version and follows its download through AveDataBusiness. initView reads the key and
 * wires the inputs and buttons, and initData fills the fields from SettingBusiness. Saving, from
 * the keyboard action, the save button or a confirmed reset, stores the address and clears the
 * GlobalWebUtils cache. For the AVE key it then either clears the custom version and restarts the
 * cycle, or asks for a password first. A download callback on the AveDataBusiness singleton
 * updates the tips and input state, and onDestroy removes it.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.Iot.AveDataBusiness;
import com.rensanex.kc1957.databinding.FragmentConfigAveAddressBinding;
import com.rensanex.kc1957.dialog.ResetDialogFragment;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;

import java.util.Objects;

/**
 * Settings screen for the address stored under the key given at construction (kept in the
 * arguments); only the key "AVE_DOMINA_PRO" also shows the custom version controls and tracks
 * downloads.
 */
public class ConfigAveAddressFragment extends BaseNoModelFragment<FragmentConfigAveAddressBinding> {
    private final static String TAG = "ConfigAveAddressFragmen";
    /**
     * Taken from the arguments in initView. Every later step branches on whether it equals
     * "AVE_DOMINA_PRO", so it must be set before initData runs.
     */
    private String key;

    /**
     * The Fragment framework re-creates fragments through this public no-argument constructor. The
     * key then comes back from the saved arguments.
     */
    public ConfigAveAddressFragment() {
        LogUtil.v("ConfigAveAddressFragment", "无参============");
    }

    public ConfigAveAddressFragment(String key) {
        LogUtil.v("ConfigAveAddressFragment", "有参============");
        // Kept in the arguments, so a fragment the system re-creates gets it back; initView reads it.
        Bundle arguments = new Bundle();
        arguments.putString("key", key);
        setArguments(arguments);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_config_ave_address;
    }

    @Override
    protected void initView() {
        // requireArguments throws IllegalStateException when no arguments were set, as with a
        // fragment built directly through the no-argument constructor.
        key = requireArguments().getString("key");
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 3);
        // Pressing the keyboard's done action saves the address like the save button does.
        // Returning false leaves the editor's own handling of the action in place.
        dataBinding.inputAddress.setOnEditorActionListener((v, actionId, event) -> {
            // 6 is the value of EditorInfo.IME_ACTION_DONE.
            if (actionId == 6) {
                saveAddress(false);
            }
            return false;
        });
        dataBinding.save.setOnClickListener(v -> saveAddress(false));
        dataBinding.reset.setOnClickListener(v -> resetAddress());

        // The custom version controls exist only for the AVE key. For any other key they are
        // removed from the layout with GONE.
        if (key.equals("AVE_DOMINA_PRO")) {
            dataBinding.curTips.setVisibility(View.VISIBLE);
            dataBinding.curCustomAddress.setVisibility(View.VISIBLE);
            dataBinding.curCustomAddressTips.setVisibility(View.VISIBLE);
            dataBinding.inputCustomAddress.setVisibility(View.VISIBLE);
        } else {
            dataBinding.curTips.setVisibility(View.GONE);
            dataBinding.curCustomAddress.setVisibility(View.GONE);
            dataBinding.curCustomAddressTips.setVisibility(View.GONE);
            dataBinding.inputCustomAddress.setVisibility(View.GONE);
        }

        //禁用粘贴复制功能
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        dataBinding.inputAddress.setCustomSelectionActionModeCallback(callback);
        dataBinding.inputCustomAddress.setCustomSelectionActionModeCallback(callback);
    }

    @Override
    protected void initData() {
        // The custom version is loaded even for other keys, where its input is hidden.
        dataBinding.inputAddress.setText(SettingBusiness.getInstance().readSettingItem(key));
        dataBinding.inputCustomAddress.setText(SettingBusiness.getInstance().readSettingItem("AVE_CUSTOM_VERSION"));
        String currentVersion = AveDataBusiness.getInstance().getCurrentInstallVersion();
        // The installed-version label changes only when a version is known. Otherwise it keeps its
        // layout text.
        if (!TextUtils.isEmpty(currentVersion))
            dataBinding.curCustomAddressTips.setText(getString(R.string.currently_installed_version) + currentVersion);
        if (key.equals("AVE_DOMINA_PRO")) {
            // The failure check runs after the running check, so it wins if both flags are set. It
            // overwrites the waiting text and re-enables the custom version input.
            if (AveDataBusiness.getInstance().isRunning()) {
                dataBinding.curTips.setText(R.string.updating_please_wait);
                dataBinding.curTips.setVisibility(View.VISIBLE);
                dataBinding.inputCustomAddress.setEnabled(false);
            } else {
                dataBinding.curTips.setVisibility(View.INVISIBLE);
                dataBinding.inputCustomAddress.setEnabled(true);
            }
            if (AveDataBusiness.getInstance().isFail()) {
                dataBinding.curTips.setVisibility(View.VISIBLE);
                dataBinding.curTips.setText(R.string.iot_download_fail);
                dataBinding.inputCustomAddress.setEnabled(true);
            }
            // The callback is stored on the singleton and may be called off the main thread. Each
            // handler posts to the UI thread and does nothing once the fragment has no activity.
            AveDataBusiness.getInstance().setDownloadVersionCallback(new AveDataBusiness.uploadCallBack() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(String path) {
                    // After a finished download, the handler refreshes the installed-version
                    // label, hides the waiting tip and re-enables the custom version input.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String curVersion = AveDataBusiness.getInstance().getCurrentInstallVersion();
                                if (!TextUtils.isEmpty(curVersion))
                                    dataBinding.curCustomAddressTips.setText(getString(R.string.currently_installed_version) + curVersion);
                                dataBinding.curTips.setVisibility(View.INVISIBLE);
                                dataBinding.inputCustomAddress.setEnabled(true);
                            }
                        });
                }

                @Override
                public void onFail(String errMsg) {
                    if (getActivity() != null)
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                String curVersion = AveDataBusiness.getInstance().getCurrentInstallVersion();
                                if (!TextUtils.isEmpty(curVersion)) {
                                    dataBinding.curTips.setText(R.string.iot_download_fail);
                                    dataBinding.curTips.setVisibility(View.VISIBLE);
                                    dataBinding.inputCustomAddress.setEnabled(true);
                                }
                            }
                        });
                }

                @Override
                public void onEnd() {
                }
            });
        }
    }

    private void resetAddress() {
        // The default comes from the setting item registered for the key, and the dialog displays
        // it.
        String defaultValue = SettingBusiness.getInstance().findSettingItem(key).getDefaultValue();
        ResetDialogFragment.newInstance(getString(R.string.reset_default_address), defaultValue)
                .setOnTaskRun((f, view) -> {
                    dataBinding.inputAddress.setText(defaultValue);
                    saveAddress(true);
                    if (f != null)
                        if (f.getDialog() != null && f.getDialog().isShowing())
                            f.dismissAllowingStateLoss();
                })
                .showDialog(getChildFragmentManager());
    }

    //保存AVE地址
    private void saveAddress(boolean isReset) {
        // The address is saved exactly as typed, with no validation, and saving also clears the
        // web cache.
        String address = dataBinding.inputAddress.getText().toString();
        SettingBusiness.getInstance().setSettingItem(key, address);
        GlobalWebUtils.getInstance().clearCache();
        if (!key.equals("AVE_DOMINA_PRO")) {
            showDialogAutoDismiss(R.string.setting_address);
            // The base class's dialog field may be null, so it is made non-cancelable only when
            // present.
            if (showDialogNoTimeFragment != null)
                showDialogNoTimeFragment.setCancelable(false);
            return;
        }
        // While a download is running, the address is still saved but no new download is started.
        if (AveDataBusiness.getInstance().isRunning()) {
            showDialogAutoDismiss(R.string.set_done);
            return;
        }
        String customVersion = dataBinding.inputCustomAddress.getText().toString();
        downloadVersion(customVersion, isReset);
    }

    private void downloadVersion(String customVersion, boolean isReset) {
        // A reset or an empty custom version clears the stored custom version and restarts the
        // fixed cycle straight away. Any other value goes through UserPasswordActivity with
        // request code 0, and the value is stored only in onActivityResult.
        if (isReset || TextUtils.isEmpty(customVersion)) {
            SettingBusiness.getInstance().setSettingItem("AVE_CUSTOM_VERSION", "");
            AveDataBusiness.getInstance().restartFixedCycleIotToAve();
            showDialogAutoDismiss(R.string.set_done);
            checkDownload();
        } else {
            Intent intent = new Intent(getActivity(), UserPasswordActivity.class);
            intent.putExtra("SOURCE", "ConfigAveAddressFragment");
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that carries no data, such as a back press that set none, changes nothing.
        if (data == null)
            return;
        if (requestCode == 0) {
            // The new custom version is applied only when request code 0 comes back with result
            // code 0 and the extra "result" equals "1". It is then stored, the cycle restarts and
            // the screen enters the waiting state.
            if (resultCode == 0) {
                String password = data.getStringExtra("result");
                if (password.equals("1")) {
                    String customVersion = dataBinding.inputCustomAddress.getText().toString();
                    SettingBusiness.getInstance().setSettingItem("AVE_CUSTOM_VERSION", customVersion);
                    AveDataBusiness.getInstance().restartFixedCycleIotToAve();
                    showDialogAutoDismiss(R.string.set_done);
                    checkDownload();
                }
            }
        }
    }

    /**
     * Puts the screen into the waiting state that the download callback's success or failure
     * handler later clears.
     */
    private void checkDownload() {
        dataBinding.curTips.setText(R.string.updating_please_wait);
        dataBinding.curTips.setVisibility(View.VISIBLE);
        dataBinding.inputCustomAddress.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the callback from the singleton so later download events no longer touch this
        // fragment's binding.
        AveDataBusiness.getInstance().setDownloadVersionCallback(null);
    }
}
