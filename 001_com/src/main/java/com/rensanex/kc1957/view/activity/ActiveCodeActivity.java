/*
 * Lets the user type an 8-character activation code, picks the production or test server from a
 * stored setting, and runs activation through ActiveBusiness. Callback results are posted to the
 * UI thread, where two flags, reset on each confirm, record the device-center registration and
 * cloud-talk results. Only once both are set does activeSuccess sync and schedule a reboot.
 * Registration and license data from the callbacks are written as persistent device properties.
 * The server rows store a new selection and force-stop this app's package, and touch dispatch
 * hides the keyboard when a tap lands outside the focused text field.
 */
package com.rensanex.kc1957.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rensanex.general.active.ActiveBusiness;
import com.rensanex.general.active.IActiveCallback;
import com.rensanex.general.active.http.ActivateResultBean;
import com.rensanex.general.active.http.DeviceConfigBean;
import com.rensanex.general.active.http.Response;
import com.rensanex.general.active.http.SignUpResultBean;
import com.rensanex.general.active.product.ProfileConstant;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityActivationCodeBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.vdp.mcu.reboot.RebootControl;
import com.orhanobut.hawk.Hawk;

import java.util.List;

public class ActiveCodeActivity extends BaseNoModelActivity<ActivityActivationCodeBinding> implements View.OnClickListener {

    private static final String TAG = "ActiveCodeActivity";

    private int downloadFinishCount = 0;
    /**
     * True while an activation request is in flight: set on confirm, cleared by onRequestFail or
     * activeSuccess, and checked by the back button.
     */
    private boolean activeFlag = false;

    private EditText tvActivationCode;
    private TextView tvActiveResult;

    /**
     * Set by separate callbacks that can arrive in either order; whichever callback sets the
     * second flag calls activeSuccess.
     */
    private boolean deviceCenterRegister = false;
    private boolean cloudTalkRegister = false;


    @Override
    protected int onCreate() {
        return R.layout.activity_activation_code;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        tvActivationCode = (EditText) findViewById(R.id.et_activation_code);
        tvActiveResult = (TextView) findViewById(R.id.tv_active_result);
        tvActiveResult.setText("");
        dataBinding.tvCenterServer.setText("Center Server：" + IotHelper.getMainBucketUrl());
        Drawable drawable = getResources().getDrawable(R.drawable.comfirm_v2);
        // Maps the stored SERVER_SELECTION digit to a row id: "0" gives 1, "1" gives 2, "2" gives
        // 3. Any other value keeps -1 and falls into default, so the production server row gets
        // the check mark. For example, "1" gives id 2, which marks the AVE test row.
        String select = SettingBusiness.getInstance().readSettingItem("SERVER_SELECTION");
        int id = -1;
        switch (select) {
            case "0":
                id = 1;
                break;
            case "1":
                id = 2;
                break;
            case "2":
                id = 3;
                break;
        }
        switch (id) {
            case 1:
            default:
                dataBinding.tvServer.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 2:
                dataBinding.tvAveTestServer.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            case 3:
                dataBinding.tvGvsTestServer.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
        }
        // A null transformation shows the code as plain text, replacing any masking set in the
        // layout.
        tvActivationCode.setTransformationMethod(null);
        MyActivityManager.setScreenSaverFlag(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llCode);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.back:
                // Back is ignored while a request is in flight, so the page stays open until a
                // callback clears activeFlag.
                if (!activeFlag) finish();
                break;
            case R.id.confirm:
                // Both flags are cleared so results left from an earlier attempt cannot combine
                // with this one to trigger activeSuccess.
                deviceCenterRegister = false;
                cloudTalkRegister = false;
                String code = tvActivationCode.getText().toString();
                tvActiveResult.setText("");
                // The check uses the trimmed length, while the text passed to active() is the
                // input as typed.
                if (code.trim().length() == 8) {
                    showDialogNoTime("Please wait...", false);
                    activeFlag = true;
                    // Stored SIP credentials are removed before the new activation starts.
                    Hawk.delete("SIP_USERNAME");
                    Hawk.delete("SIP_PASSWORD");
                    String select = SettingBusiness.getInstance().readSettingItem("SERVER_SELECTION");
                    int id = -1;
                    switch (select) {
                        case "0":
                            id = 1;
                            break;
                        case "1":
                            id = 2;
                            break;
                        case "2":
                            id = 3;
                            break;
                    }
                    // Selections "1" and "2" put ActiveBusiness on its test server. Selection "0",
                    // or any unmapped value through default, uses the non-test server.
                    switch (id) {
                        case 1:
                        default:
                            ActiveBusiness.getInstance().setTestServer(false);
                            break;
                        case 2:
                        case 3:
                            ActiveBusiness.getInstance().setTestServer(true);
                            break;
                    }
                    ActiveBusiness.getInstance().active("", code, "YOUR_DEVICE_TYPE_ID", new IActiveCallback() {
                        @Override
                        public void onRequestFail(Response response) {
                            // Each callback body runs on the UI thread, so the two registration
                            // flags and activeFlag are only read and written there.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // With a null response nothing is shown; activeFlag is still
                                    // cleared so back works again.
                                    if (response != null) {
                                        String msg = "请求失败 + (" + response.getStatusCode() + "：" + response.getResponseBody() + ")";
                                        Log.d(TAG, "onRequestFail: " + msg);
                                        showDialogNoTimeDismiss();
                                        showDialogAutoDismiss(response.getResponseBody());
                                        tvActiveResult.append("请求失败:" + response.getResponseBody());
                                    }
                                    activeFlag = false;
                                }
                            });
                        }

                        @Override
                        public void onIotRegisterResult(SignUpResultBean signUpResultBean) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Log.d(TAG, "onIotRegisterResult: " + signUpResultBean);
                                    tvActiveResult.append("\n设备中心注册：request is success");
                                    // Properties are written before the flag is set, so they are
                                    // stored before activeSuccess can start the reboot countdown.
                                    writeDeviceConfigToSystemProperty(signUpResultBean);
                                    deviceCenterRegister = true;
                                    if (cloudTalkRegister && deviceCenterRegister) {
                                        activeSuccess();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onIotActiveResult(ActivateResultBean activateResultBean) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Log.d(TAG, "onIotActiveResult: " + activateResultBean);
                                    tvActiveResult.append("\n设备授权：request is success");
                                    // The license is persisted here, but this result does not
                                    // count toward success; only the registration and cloud-talk
                                    // flags do.
                                    writeActiveCodeToSystemProperty(activateResultBean);
                                }
                            });
                        }

                        @Override
                        public void onDeviceConfigResult(List<DeviceConfigBean.ResultBean> list) {
                        }

                        @Override
                        public void onCloudTalkActiveResult(String s) {
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Log.d(TAG, "onCloudTalkActiveResult: " + s);
                                    tvActiveResult.append("\n云对讲开通：request is success");
                                    cloudTalkRegister = true;
                                    if (cloudTalkRegister && deviceCenterRegister) {
                                        activeSuccess();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFaceActiveResult(IActiveCallback.ACTIVE_RESULT active_result, String s) {
                        }
                    });
                } else {
                    showDialogAutoDismiss("Please enter an activation code of length 8");
                }
                break;
            case R.id.tv_server:
                // Each server row asks for confirmation, stores its selection digit ("0", "1" or
                // "2"), then force-stops this app's package through a shell command. initView
                // reads the digit back the next time this screen is created.
                NormalDialogFragment.newInstance(false, false, true,
                        "", "",
                        getString(R.string.confirm2),
                        "Are you sure to switch Server?").setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        SettingBusiness.getInstance().setSettingItem("SERVER_SELECTION", "0");
                        SuperServer.getInstance().shell("am force-stop " + getApplication().getPackageName());
                    }

                    @Override
                    public void clickCancel() {

                    }
                }).showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_ave_test_server:
                NormalDialogFragment.newInstance(false, false, true,
                        "", "",
                        getString(R.string.confirm2),
                        "Are you sure to switch AVE Test server?").setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        SettingBusiness.getInstance().setSettingItem("SERVER_SELECTION", "1");
                        SuperServer.getInstance().shell("am force-stop " + getApplication().getPackageName());
                    }

                    @Override
                    public void clickCancel() {

                    }
                }).showDialog(getSupportFragmentManager());
                break;
            case R.id.tv_gvs_test_server:
                NormalDialogFragment.newInstance(false, false, true,
                        "", "",
                        getString(R.string.confirm2),
                        "Are you sure to switch Test Server?").setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        SettingBusiness.getInstance().setSettingItem("SERVER_SELECTION", "2");
                        SuperServer.getInstance().shell("am force-stop " + getApplication().getPackageName());
                    }

                    @Override
                    public void clickCancel() {

                    }
                }).showDialog(getSupportFragmentManager());
                break;
        }
    }

    /**
     * Clears activeFlag and swaps the progress dialog for an auto-dismiss message. It then runs
     * sync so written data reaches storage and, 3000 ms later, reboots: through the shell when
     * MyApp.getSize() returns 2, otherwise through RebootControl.
     */
    private void activeSuccess() {
        activeFlag = false;
        showDialogNoTimeDismiss();
        tvActiveResult.append("\nActivated successfully");
        showDialogAutoDismiss("Activated successfully，reboot soon!");
        SuperServer.getInstance().shell("sync");
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (MyApp.getSize() == 2) {
                    SuperServer.getInstance().shell("reboot");
                } else {
                    RebootControl.getInstance().reboot();
                }
            }
        }, 3000);
    }

    /**
     * Copies five registration fields into persistent properties, turning numeric ones into text
     * with String.valueOf. A null bean writes nothing.
     */
    public void writeDeviceConfigToSystemProperty(SignUpResultBean signUpResultBean) {
        if (signUpResultBean != null) {
            SettingBusiness.getInstance().setDeviceConfig("persist.tenantId", String.valueOf(signUpResultBean.getTenantId()));
            SettingBusiness.getInstance().setDeviceConfig("persist.secretKey", signUpResultBean.getSecretKey());
            SettingBusiness.getInstance().setDeviceConfig("persist.serialNumber", signUpResultBean.getDeviceId());
            SettingBusiness.getInstance().setDeviceConfig("persist.deviceId", String.valueOf(signUpResultBean.getIotDeviceId()));
            SettingBusiness.getInstance().setDeviceConfig("persist.bucketHaZoneId", String.valueOf(signUpResultBean.getBucketHaZoneId()));
        }
    }

    public void writeActiveCodeToSystemProperty(ActivateResultBean activateResultBean) {
        if (activateResultBean != null && !TextUtils.isEmpty(activateResultBean.getLicense())) {
            // The license is split at length/2, so with an odd length the extra character goes to
            // the second half. For example, a length of 9 stores characters 0–3 in
            // persist.activeCode and characters 4–8 in persist.activeCode2.
            SettingBusiness.getInstance().setDeviceConfig("persist.activeCode", activateResultBean.getLicense().substring(0, activateResultBean.getLicense().length() / 2));
            SettingBusiness.getInstance().setDeviceConfig("persist.activeCode2", activateResultBean.getLicense().substring(activateResultBean.getLicense().length() / 2, activateResultBean.getLicense().length()));
        }
    }

    /**
     * Blanks the properties set by writeDeviceConfigToSystemProperty plus persist.activeCode, then
     * removes ProfileConstant.CONFIG_FILE_PATH recursively through the shell.
     */
    public void resetConfig() {
        SettingBusiness.getInstance().setDeviceConfig("persist.activeCode", "");
        SettingBusiness.getInstance().setDeviceConfig("persist.serialNumber", "");
        SettingBusiness.getInstance().setDeviceConfig("persist.tenantId", "");
        SettingBusiness.getInstance().setDeviceConfig("persist.secretKey", "");
        SettingBusiness.getInstance().setDeviceConfig("persist.deviceId", "");
        SettingBusiness.getInstance().setDeviceConfig("persist.bucketHaZoneId", "");
        SuperServer.getInstance().shell("rm -r " + ProfileConstant.CONFIG_FILE_PATH);
    }

    /**
     * On ACTION_DOWN the keyboard may be hidden before normal dispatch continues. Other actions go
     * straight to the window and, if it does not consume them, to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();  //获取当前获得焦点的View
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    //收键盘
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the tap's x/y fall outside its
     * window position. That means y at or above the top, y at or below top plus height, or x at or
     * left of the left edge; the right bound is left + 100000. For example, with top 200 and
     * height 80, y 300 gives true, while y 240 with x past left gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            return !(event.getX() > left) || !(event.getX() < left + 100000) || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }
}
