/*
 * Lets the user type a password for one Wi-Fi network passed in through the fragment arguments,
 * starts the connection and follows its progress through network-state events posted on EventBus.
 * initView reads the SSID and encryption type and wires the password field. The editor's done
 * action calls dealWithConnect, opens a progress dialog and starts a named connect-timeout timer.
 * onEvent then moves through the states carried in arg1, swapping dialogs, cancelling or starting
 * named timers and, on success, syncing the clock, storing the credentials and opening
 * MainActivity. The isConnectingWifi and wifiState fields are shared by both paths, and onDestroy
 * cancels the timers and unregisters from EventBus.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.WifiSavedBean;
import com.rensanex.kc1957.databinding.FragmentWifiPasswordBinding;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogNoTimeFragment;
import com.rensanex.kc1957.utils.time.ITimeSyncCallBack;
import com.rensanex.kc1957.utils.time.TimeSettingPresenter;
import com.rensanex.kc1957.utils.time.TimeSync;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//连接wifi页面
public class WifiPasswordFragment extends BaseNoModelFragment<FragmentWifiPasswordBinding> {
    private static final String TAG = "WifiPasswordFragment";
    /**
     * Encryption type from the "Encrypt" argument, 0 when absent; it is passed unchanged to
     * WifiUtil when the configuration is created and when the password is saved.
     */
    private int encrypt;
    private String ssid;
    /**
     * Last arg1 value handled by onEvent; while it is 2, later 2 and 4 events are ignored, so the
     * success path runs only once.
     */
    private int wifiState = 0;
    /**
     * True from a valid password submission until a success, failure or connect timeout; the
     * branches of onEvent check it so that state events arriving when no connection was started
     * here are dropped.
     */
    private boolean isConnectingWifi = false;
    /**
     * Password typed by the user, or replaced in dealWithConnect by the saved one; this is the
     * value stored on success.
     */
    private String pwd;
    /**
     * Tick count the timeout timers wait for before they report a timeout.
     */
    public static final int TIME_OUT = 30;
    /**
     * Progress dialog without a countdown, kept so that the IP-wait step can change its text
     * instead of opening a second dialog.
     */
    private ShowDialogNoTimeFragment dialogNoTime;

    @Override
    protected void initView() {
        // The isRegistered guard keeps a repeated initView from registering the same subscriber
        // twice, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.d(TAG, "enter wifi pwd page");
        // getArguments() must not be null here, so the fragment has to be created with a Bundle
        // holding SSID and Encrypt.
        encrypt = getArguments().getInt("Encrypt", 0);
        ssid = getArguments().getString("SSID", "");

        dataBinding.etPsw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    pwd = dataBinding.etPsw.getText().toString();
                    // Only the trimmed length is checked: "  abc  " is rejected because it trims
                    // to 3 characters, but for accepted input the untrimmed text is what gets sent
                    // to dealWithConnect.
                    if (pwd.trim().length() >= 8) {
                        isConnectingWifi = true;
                        dealWithConnect(ssid, pwd, encrypt);
                        //显示无倒计时的对话框
                        dialogNoTime = showDialogNoTime(R.string.connecting, false);
                        //开启连接超时定时器
                        ExTimerManage.registerExTimer("ConnectWifiTimeOut", TIME_OUT, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int times) {
                                // The callback runs on every tick, and only the call whose count
                                // reaches TIME_OUT clears the connecting flag and replaces the
                                // progress dialog with a timeout message.
                                if (times == TIME_OUT) {
                                    isConnectingWifi = false;
                                    showDialogNoTimeDismiss();
                                    showDialogAutoDismiss(R.string.connect_time_out);
                                }
                            }
                        });
                    } else {
                        // Input that is too short clears the field so the user starts over.
                        isConnectingWifi = false;
                        dataBinding.etPsw.setText("");
                        //需要提示用户输入正确的密码
                        showDialogAutoDismiss(R.string.wifi_password_tip);
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        dataBinding.ivPwdState.setOnClickListener(view -> {
            // The icon's selected state decides the display: when selected the password is shown
            // as plain text, and when unselected it is masked.
            dataBinding.ivPwdState.setSelected(!dataBinding.ivPwdState.isSelected());
            if (dataBinding.ivPwdState.isSelected()) {
                dataBinding.etPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                dataBinding.etPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    /**
     * Builds a WifiConfiguration and hands it to WifiUtil.addNetWork. If WifiUtil already has a
     * saved entry for the SSID, that entry's SSID, password and encryption are used instead of the
     * typed values. this.pwd is then overwritten, so the save on success records the saved
     * password rather than what was typed.
     */
    private void dealWithConnect(String ssid, String pwd, int encrypt) {
        WifiSavedBean existsWifiConfig = WifiUtil.getExitsWifiConfig(ssid);

        if (existsWifiConfig == null) {    // 不存在该wifi配置

            WifiConfiguration wifiInfo = WifiUtil.CreateWifiInfo(ssid, pwd, encrypt);
            WifiUtil.addNetWork(wifiInfo);
        } else {      // 存在该wifi配置，使用已保存的配置连接
            Log.d(TAG, "existsWifiConfig:" + existsWifiConfig.toString());
            this.pwd = existsWifiConfig.getPwd();
            WifiConfiguration wifiInfo = WifiUtil.CreateWifiInfo(existsWifiConfig.getSsid(), existsWifiConfig.getPwd(), existsWifiConfig.getEncrypt());
            WifiUtil.addNetWork(wifiInfo);
        }
    }

    /**
     * Runs on the main thread because it touches dialogs and starts activities. Only
     * "EVENT_NET_STATE" events are handled, with the state code in arg1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBusBean b) {
        switch (b.getEvent()) {
            case "EVENT_NET_STATE":
                switch (b.getArg1()) {
                    case 2:
                        // Code 2 leads to the success path; checking wifiState keeps a repeated 2
                        // from re-running the sync, the save and the navigation.
                        if (wifiState == 2) {
                            break;
                        }
                        if (!isConnectingWifi) {
                            break;
                        }
                        //同步系统时间
                        TimeSync.getInstance().sync(true, new ITimeSyncCallBack() {
                            @Override
                            public void onTimeSyncCallBack(boolean result, String timeStr) {
                                new TimeSettingPresenter().setSystemTime(timeStr);
                            }
                        });
                        //取消连接超时定时器
                        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                        //取消获取IP超时定时器
                        ExTimerManage.destoryExTimer("ConnectWifiGetIPTimeOut");
                        //dialog隐藏
                        showDialogNoTimeDismiss();
                        //提示连接成功
                        showDialogAutoDismiss(R.string.connect_success, new ShowDialogFragment.OnMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                // Once the success dialog closes, MainActivity is started and the
                                // hosting activity is finished.
                                startActivity(new Intent(getActivity(), MainActivity.class));
                                Objects.requireNonNull(getActivity()).finish();
                            }
                        });
                        // The SSID and the password used are saved only after a success; the failure
                        // cases below delete the stored password instead.
                        WifiUtil.saveTargetSSID(Objects.requireNonNull(getActivity()), ssid);
                        WifiUtil.saveWifiPassword(ssid, encrypt, pwd);
                        wifiState = b.getArg1();
                        break;
                    case 4:
                        // A code-4 event after success is ignored; otherwise the connect timer is
                        // replaced by a separate timer for getting an IP address.
                        if (wifiState == 2) {
                            return;
                        }
                        if (!isConnectingWifi) {
                            return;
                        }
                        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                        wifiState = b.getArg1();
                        // isAdded tells a dialog still attached apart from one already dismissed,
                        // so the text is either changed in place or a new dialog is shown.
                        if (dialogNoTime != null && dialogNoTime.isAdded()) {
                            dialogNoTime.setContent(getString(R.string.wifi_get_ip));
                        } else {
                            dialogNoTime = showDialogNoTime(R.string.wifi_get_ip, false);
                        }
                        ExTimerManage.registerExTimer("ConnectWifiGetIPTimeOut", TIME_OUT, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int times) {
                                // When the count reaches TIME_OUT, the IP-wait dialog is replaced
                                // by the timeout message.
                                if (times == TIME_OUT) {
                                    showDialogNoTimeDismiss();
                                    showDialogAutoDismiss(R.string.connect_time_out);
                                }
                            }
                        });
                        break;
                    case 3:
                        if (!isConnectingWifi) {
                            return;
                        }
                        // Code 3 ends the attempt: the stored password for the SSID is deleted,
                        // both timers are cancelled and a failure message replaces the progress
                        // dialog.
                        isConnectingWifi = false;
                        wifiState = b.getArg1();
                        WifiUtil.delConnectWifiPassword(ssid);
                        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                        ExTimerManage.destoryExTimer("ConnectWifiGetIPTimeOut");
                        showDialogNoTimeDismiss();
                        showDialogAutoDismiss(R.string.connect_fail);
                        break;

                    case 5:
                        if (!isConnectingWifi) {
                            return;
                        }
                        wifiState = b.getArg1();
                        // The connecting dialog is shown only when none is attached, so repeated
                        // code-5 events do not stack dialogs.
                        if (dialogNoTime == null || !dialogNoTime.isAdded()) {
                            dialogNoTime = showDialogNoTime(R.string.connecting, false);
                        }
                        break;
                    case 1://密码错误，连接不成功
                        if (!isConnectingWifi) {
                            return;
                        }
                        // Besides deleting the stored password, this case cancels the
                        // "autoConnectWifi" timer. On dismissal it casts the host to
                        // SettingActivity, so this page must be hosted by that activity, and asks
                        // it to switch to fragment 4.
                        isConnectingWifi = false;
                        wifiState = b.getArg1();
                        WifiUtil.delConnectWifiPassword(ssid);
                        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
                        ExTimerManage.destoryExTimer("autoConnectWifi");
                        showDialogNoTimeDismiss();
                        showDialogAutoDismiss(R.string.pw_error, new ShowDialogFragment.OnMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(4);
                            }
                        });
                        break;
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both named timers stops their callbacks from touching dialogs after the
        // fragment is destroyed; the subscriber is unregistered only if it is registered.
        ExTimerManage.destoryExTimer("ConnectWifiTimeOut");
        ExTimerManage.destoryExTimer("ConnectWifiGetIPTimeOut");
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.d(TAG, "exist wifi pwd page");
    }

    @Override
    protected int onCreate() {
        // Returns the layout id for this page.
        return R.layout.fragment_wifi_password;
    }
}
