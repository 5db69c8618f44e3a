/*
 * Builds the settings "About" screen: system, software and MCU versions, wired and Wi-Fi network
 * details, cloud intercom and server status, and room information read from several setting
 * stores. It also wires hidden gestures. Rapid taps on the system label open the activation code
 * page. Five taps on the device ID within three seconds copy logs to the SD card. A long press on
 * the MCU title uploads logs, and the outcome comes back as a String event handled by
 * uploadChange. initView registers the fragment with EventBus and onDestroy unregisters it, so
 * upload results only reach a live fragment.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.lib_utils.super_server.WifiMacUtils;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.pjsip.PjsipTalkBack;
import com.rensanex.kc1957.databinding.FragmentAboutBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.utils.QueryImageUtil;
import com.rensanex.kc1957.utils.SDCardUtil;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.kc1957.view.activity.ActiveCodeActivity;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.vdp.mcu.mcu_version.MCUVersionControll;
import com.rensanex.vdp.mcu.reboot.RebootControl;
import com.rensanex.www.systemservera.SystemConfigHelper;
import com.hjq.toast.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AboutFragment extends BaseNoModelFragment<FragmentAboutBinding> {

    private static final String TAG = "AboutFragment";

    @Override
    protected int onCreate() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {
        MCUVersionControll.getInstance().requestReadMcuVersion();
        // The isRegistered guard matters because EventBus throws if the same subscriber registers
        // twice, for example when initView runs again.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

        PackageInfo packageInfo = null;
        try {
            // The package is looked up by its fixed name only to read versionName for the software
            // label below.
            packageInfo = getActivity().getPackageManager().getPackageInfo("com.rensanex.kc1957", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String ip = SystemConfigHelper.getInstance().readSettingItem("ip");
        String gateway = SystemConfigHelper.getInstance().readSettingItem("gateWay");
        String subnetMask = SystemConfigHelper.getInstance().readSettingItem("marks");
        String dns1 = SystemConfigHelper.getInstance().readSettingItem("dns1");
        String dns2 = SystemConfigHelper.getInstance().readSettingItem("dns2");

        // The same getSize() == SIZE_17 check picks the reboot path below.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            // SIZE_17 devices show the build display string, and all others show the platform
            // release number.
            dataBinding.tvSystem.setText("Android_" + Build.DISPLAY);
        } else {
            dataBinding.tvSystem.setText("Android_" + Build.VERSION.RELEASE);
        }

        dataBinding.tvSystem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //连续快速点击进入激活码页面
                if (clickCount == 3) {
                    Intent main = new Intent(getActivity(), ActiveCodeActivity.class);
                    startActivity(main);
                }
                long current = System.currentTimeMillis();
                if ((current - mPreClick) < 500) {
                    clickCount++;
                } else {
                    clickCount = 0;
                }
                mPreClick = current;
            }
        });

        dataBinding.tvSoftware.setText("TS-SMART_V" + packageInfo.versionName + "_20241230");
        // The KNX version is appended in parentheses only when it is neither null nor empty.
        if (KNXDataBusiness.version == null || KNXDataBusiness.version.equals("")) {
            dataBinding.tvMcu.setText("TS-SMART_MCU_" + SettingBusiness.getInstance().readSettingItem("mcuversion"));
        } else {
            dataBinding.tvMcu.setText("TS-SMART_MCU_" + SettingBusiness.getInstance().readSettingItem("mcuversion") + "(" + KNXDataBusiness.version + ")");
        }
        // The intercom flag counts as on only for the exact value "1". It controls both the room
        // info row and whether the cached custom gateway and DNS values may be shown.
        boolean intercomEnabled = (SettingBusiness.getInstance().readSettingItem("SETTING_INTERCOM_v2").equals("1")) ? true : false;
        if (intercomEnabled) {
            dataBinding.llRoomInfo.setVisibility(View.VISIBLE);
        } else {
            dataBinding.llRoomInfo.setVisibility(View.GONE);
        }
        // Room info is filled even when its row is hidden.
        initRoomInfo();
        dataBinding.tvIp.setText(ip);
        dataBinding.tvSubnetmask.setText(subnetMask);
        dataBinding.tvMac.setText(SettingBusiness.getInstance().readMac());
        String customIpSaveCache = Hawk.get("CUSTOM_IP_SAVE_CACHE");
        // Cached custom gateway and DNS values replace the system ones only when intercom is off
        // and the cache flag is "1". IP and subnet mask always come from the system config.
        if (!intercomEnabled && "1".equals(customIpSaveCache)) {
            String customIpGateWay = Hawk.get("CUSTOM_IP_GATEWAY_CACHE");
            String customDns1 = Hawk.get("CUSTOM_IP_DNS_1_CACHE");
            String customDns2 = Hawk.get("CUSTOM_IP_DNS_2_CACHE");
            dataBinding.tvGateway.setText(customIpGateWay);
            dataBinding.tvDns1.setText(customDns1);
            dataBinding.tvDns2.setText(customDns2);
        } else {
            dataBinding.tvGateway.setText(gateway);
            dataBinding.tvDns1.setText(dns1);
            dataBinding.tvDns2.setText(dns2);
        }

        dataBinding.tvWifiIp.setText(WifiUtil.getWifiAddressInfo(100));
        dataBinding.tvWifiGateway.setText(WifiUtil.getWifiAddressInfo(102));
        dataBinding.tvWifiSubnetmask.setText(WifiUtil.getWifiAddressInfo(101));
        dataBinding.tvWifiDns1.setText(WifiUtil.getWifiAddressInfo(103));
        dataBinding.tvWifiDns2.setText(WifiUtil.getWifiAddressInfo(104));
        String mac = WifiUtil.getWifiAddressInfo(105);

        // A non-empty MAC from WifiUtil is replaced by the upper-cased value from WifiMacUtils,
        // and an empty one is displayed unchanged.
        if (!StringUtil.isEmpty(mac)) {
            mac = WifiMacUtils.getMac(getActivity()).toUpperCase();
        }

        LogUtil.e(TAG, "wifi mac:" + "====wifiAddressInfo: " + mac);
        dataBinding.tvWifiMac.setText(mac);
        dataBinding.tvCloudIntercom.setText(getString(PjsipTalkBack.getInstance().isLogin() ? R.string.cloud_intercom_login : R.string.cloud_intercom_unlogin));//在线
        dataBinding.tvCenterServer.setText(IotHelper.getMainBucketUrl());
        dataBinding.tvSipServer.setText(Hawk.get("SIP_SERVER", ""));
        // A device ID of 0 is shown as an empty label.
        dataBinding.tvDeviceId.setText(IotHelper.getDeviceId() == 0 ? "" : (IotHelper.getDeviceId() + ""));
        dataBinding.tvDeviceId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After five taps within DURATION, logs are copied from /sdcard/log into an Applog
                // folder under the SD path. The copy runs on a worker thread so the UI stays
                // responsive, and that thread dismisses the progress dialog and toasts the result.
                // A missing card or any thrown exception shows the SD card state message instead.
                if (continuousClick()) {
                    try {
                        if (SDCardUtil.checkSdState(getContext())) {
                            final String path = QueryImageUtil.getSDPath(true);
                            final String tagetPath = path + File.separator + "Applog";
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean state = SuperServer.getInstance().copyFile("/sdcard/log", tagetPath);
                                    dismissDialog();
                                    if (state) {
                                        ToastUtils.show(getString(R.string.copy_log_success_tips));
                                    } else {
                                        ToastUtils.show(getString(R.string.sdcard_state));
                                    }
                                }
                            }).start();
                            showDialog(getString(R.string.copy_log_tips));
                        } else {
                            ToastUtils.show(getString(R.string.sdcard_state));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(getString(R.string.sdcard_state));
                    }
                }
            }
        });
        //重启设备
        dataBinding.tvReboot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance(getString(R.string.reboot_tips));
                normalDialogFragment.setOnBtnClickListener(new NormalDialogFragment.ClickListener() {
                    @Override
                    public void clickOk() {
                        // The web cache is cleared first. The reboot then runs 2000 ms later on a
                        // Timer thread, giving the clear time to happen before the device goes
                        // down.
                        GlobalWebUtils.getInstance().clearCache();
                        new Timer().schedule(new java.util.TimerTask() {
                            @Override
                            public void run() {
                                // The same size check used for the system label chooses between a
                                // shell reboot and RebootControl.
                                if (MyApp.getSize() == MyApp.SIZE_17) {
                                    SuperServer.getInstance().shell("reboot");
                                } else {
                                    RebootControl.getInstance().reboot();
                                }
                            }
                        }, 2000);
                    }

                    @Override
                    public void clickCancel() {
                    }
                }).showDialog(getChildFragmentManager());
            }
        });
        //清理WebVIew缓存（浏览器）
        dataBinding.tvClearCache.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalWebUtils.getInstance().clearCache();
                // Clearing is done synchronously, so the auto-dismissing dialog only appears once
                // the cache call has returned.
                showDialogAutoDismiss(getString(R.string.clear_webview_cache_finish));
            }
        });
        //上传日志
        dataBinding.tvMcuTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The screen saver is held off during the upload. uploadChange turns it back on
                // when either result message arrives.
                MyActivityManager.setScreenSaverFlag(false);
                showDialog(getString(R.string.log_uploading));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload runs off the main thread, and its result is reported
                        // asynchronously through the EventBus messages handled in uploadChange.
                        LogUtil.uploadLogFile();
                    }
                }).start();
                // Returning true consumes the long press, so no normal click fires after it.
                return true;
            }
        });
    }

    /**
     * 设备信息
     */
    private void initRoomInfo() {
        // The indoor number must have at least four dash-separated parts, and the third part must
        // be numeric. For example, "01-02-0305-1" shows building "01", unit "0102", number "305"
        // (parseInt drops the leading zero) and serial "1".
        String[] indoorNumber = SystemConfigHelper.getInstance().readSettingItem("indoorNumber").split("-");
        String doorType = SettingBusiness.getInstance().readSettingItem("doortype");
        // Villa doors have no building, so that row is hidden for them. The building text is still
        // set.
        if (doorType.equals("VILLA")) {
            dataBinding.rlBuild.setVisibility(View.GONE);
        } else {
            dataBinding.rlBuild.setVisibility(View.VISIBLE);
        }
        dataBinding.tvBuild.setText(indoorNumber[0]);
        dataBinding.tvUnit.setText(String.format("%s%s", indoorNumber[0], indoorNumber[1]));
        dataBinding.tvNum.setText(String.valueOf(Integer.parseInt(indoorNumber[2])));
        dataBinding.tvSerialNO.setText(indoorNumber[3]);
    }

    /**
     * clickCount and mPreClick keep the tap state for the system label gesture across clicks.
     */
    private int clickCount = 0;
    private long mPreClick;

    static final int COUNTS = 5;//点击次数
    static final long DURATION = 3 * 1000;//规定有效时间
    /**
     * mHits is a sliding window holding the uptime of the last COUNTS taps, oldest first.
     */
    long[] mHits = new long[COUNTS];

    /**
     * Each call shifts the window left and stores the current uptime at the end. It returns true
     * when the oldest of the five stored taps is within DURATION of now. For taps at 10000, 10400,
     * 11000, 11900 and 12500 ms, the check is 10000 >= 9500, which is true. The array is then
     * zeroed, so the next trigger needs five fresh taps. Zeroed slots only pass while uptime is
     * below 3000 ms.
     */
    protected boolean continuousClick() {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - DURATION)) {
            mHits = new long[COUNTS];
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here mirrors the guarded registration in initView. Without it, upload
        // result events could reach a destroyed fragment.
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadChange(String msg) {
        if ("UPLOAD_LOG_FAIL".equals(msg)) {
            dismissDialog();
            MyActivityManager.setScreenSaverFlag(true);
            Log.i(TAG,"uploadChange: 上传失败");
            Toast.makeText(MyApp.getAppContext(),getString(R.string.log_upload_fail), Toast.LENGTH_LONG).show();
        } else if ("UPLOAD_LOG_SUCCESS".equals(msg)) {
            dismissDialog();
            MyActivityManager.setScreenSaverFlag(true);
            Log.i(TAG,"uploadChange: 上传成功");
            Toast.makeText(MyApp.getAppContext(),getString(R.string.log_upload_success), Toast.LENGTH_LONG).show();
        }
    }
}
