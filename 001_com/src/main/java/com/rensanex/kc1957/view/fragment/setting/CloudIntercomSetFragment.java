/*
 * Shows the cloud intercom settings: the saved cloud address, an enable switch, and a row that
 * tests the cloud connection. The switch starts from the "clouds_ave_cloud_enable" setting.
 * Turning it on asks for confirmation in a dialog. Confirming stores "1" and initialises
 * IotBusiness, and cancelling flips the switch back off. Turning it off stores "0" and disconnects
 * MQTT. initData uses the switch reference taken from the binding in initView, so initView must
 * run first. onViewClicked opens the add or check sub-screens inside SettingActivity.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.Iot.AveDataBusiness;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.databinding.FragmentCloudIntercomSetBinding;
import com.rensanex.kc1957.dialog.CloudDialogFragment;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.lang.ref.WeakReference;

public class CloudIntercomSetFragment extends BaseNoModelFragment<FragmentCloudIntercomSetBinding> implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "CloudIntercomSetFragmen";
    private Switch aveSetSycn;
    private ConstraintLayout clRoot;
    private EditText etAddress;

    @Override
    protected void initView() {
        dataBinding.setLifecycleOwner(this);
        // Hands this fragment to the layout as its model, so layout expressions can call its
        // public methods such as onViewClicked.
        dataBinding.setModel(this);
        aveSetSycn = dataBinding.cloudIntercomSwitch;
        clRoot = dataBinding.clRoot;
        etAddress = dataBinding.etAddress;

        // The saved address is shown unchanged; nothing in this class writes it back.
        String str = SettingBusiness.getInstance().readSettingItem("clouds_ave_address");
        dataBinding.etAddress.setText(str);

        dataBinding.rlCloudConnectionCheck.setOnClickListener(view -> {
            // The callback order drives the dialogs: onStart shows a progress dialog with no
            // timeout, and onSuccess or onFail closes it before showing a result dialog that
            // closes itself. onEnd does nothing.
            AveDataBusiness.getInstance().uploadConfigToAve(new AveDataBusiness.uploadCallBack() {
                @Override
                public void onStart() {
                    showDialogNoTime(getString(R.string.checking_cloud_check),false);
                }

                @Override
                public void onSuccess(String msg) {
                    // The null check covers the case where the progress dialog was never created.
                    if (showDialogNoTimeFragment != null) {
                        showDialogNoTimeFragment.dismiss();
                    }
                    showDialogAutoDismiss(getString(R.string.cloud_connection_successful));
                }

                @Override
                public void onFail(String msg) {
                    if (showDialogNoTimeFragment != null) {
                        showDialogNoTimeFragment.dismiss();
                    }
                    showDialogAutoDismiss(getString(R.string.cloud_connection_fail));
                }

                @Override
                public void onEnd() {
                }
            });
        });
        //屏蔽输入框的文本选择菜单
        dataBinding.etAddress.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so long-pressing the address field
                // shows no cut, copy or paste menu.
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
        });
    }

    @Override
    protected void initData() {
        String enable = SettingBusiness.getInstance().readSettingItem("clouds_ave_cloud_enable");
        // Only the exact value "0" counts as disabled; any other value, including an empty or null
        // read, leaves the switch on.
        if ("0".equals(enable)) {
            aveSetSycn.setChecked(false);
        } else {
            aveSetSycn.setChecked(true);
        }
        // The listener is attached after the initial setChecked above, so restoring the saved
        // state neither opens the confirmation dialog nor rewrites the setting.
        aveSetSycn.setOnCheckedChangeListener(this);
    }

    public void onViewClicked(View view) {
        FragmentActivity activity = getActivity();
        switch (view.getId()) {
            case R.id.v_add_bg:
                // Outside SettingActivity these clicks do nothing.
                if (activity instanceof SettingActivity) {
                    SettingActivity settingActivity = (SettingActivity) activity;
                    settingActivity.changeFragment(new CloudAddFragment(), getString(R.string.setting_cloud_intercom));
                }
                break;
            case R.id.v_check_bg:
                if (activity instanceof SettingActivity) {
                    SettingActivity settingActivity = (SettingActivity) activity;
                    settingActivity.changeFragment(new CloudCheckFragment(), getString(R.string.setting_cloud_intercom));
                }
                break;
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        Log.d(TAG, "onCheckedChanged: ");
        // This branch reads the button's current state, which matches the listener argument b.
        if (compoundButton.isChecked()) {
            CloudDialogFragment cloudDialogFragment = new WeakReference<>(new CloudDialogFragment()).get();

            if (cloudDialogFragment != null) {
                cloudDialogFragment.setOnClickListener(new CloudDialogFragment.OnClickListener() {
                    @Override
                    public void onClick(boolean confirmed) {
                        // Only a confirmed dialog persists "1" and starts the IoT connection;
                        // until then the setting keeps its old value.
                        if (confirmed) {
                            SettingBusiness.getInstance().setSettingItem("clouds_ave_cloud_enable", "1");
                            IotBusiness.getInstance().init();
                        } else {
                            // Unchecking here re-enters onCheckedChanged through the listener and
                            // takes the else branch, so cancelling also writes "0" and calls
                            // disConnectMqtt.
                            aveSetSycn.setChecked(false);
                        }
                    }
                });
                cloudDialogFragment.showDialog(getChildFragmentManager());
            }

        } else {
            SettingBusiness.getInstance().setSettingItem("clouds_ave_cloud_enable", "0");
            IotBusiness.getInstance().disConnectMqtt();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AveDataBusiness.getInstance().uploadConfigToAve(null);
    }

    @Override
    protected int onCreate() {
        // Supplies the layout resource that the base class binds to dataBinding.
        return R.layout.fragment_cloud_intercom_set;
    }
}
