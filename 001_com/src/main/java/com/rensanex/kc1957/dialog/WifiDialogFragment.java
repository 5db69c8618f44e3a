/*
 * Shows the details of one Wi-Fi network passed in as strings and offers an action button for it.
 * newInstance stores the six values in the arguments, and onCreate reads them back. setDialog
 * turns them into display text. It then asks WifiUtil whether the network is the current
 * connection and whether it is saved, and shows the connection details and the action button to
 * match. The action button passes this fragment and the unquoted SSID to the OnTaskRun callback
 * before dismissing, while cancel just dismisses. Back presses do not close the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.SplashActivity;

public class WifiDialogFragment extends BaseDialogFragment {


    /**
     * ssid, bssid and strength must be non-null, because setDialog calls methods on them or
     * switches on them directly.
     */
    private String ssid;
    private String bssid;
    private String frequency;//频率
    private String linkSpeed;//速度
    private String encrypt;//安全
    private String strength;//信号
    private OnTaskRun onTaskRun;

    public static WifiDialogFragment newInstance(String ssid, String bssid, String frequency, String linkSpeed, String encrypt, String strength) {
        WifiDialogFragment dialog = new WifiDialogFragment();
        Bundle args = new Bundle();
        args.putString("ssid", ssid);
        args.putString("bssid", bssid);
        args.putString("frequency", frequency);
        args.putString("linkSpeed", linkSpeed);
        args.putString("encrypt", encrypt);
        args.putString("strength", strength);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_wifi;
        if (getArguments() != null) {
            ssid = getArguments().getString("ssid");
            bssid = getArguments().getString("bssid");
            frequency = getArguments().getString("frequency");
            linkSpeed = getArguments().getString("linkSpeed");
            encrypt = getArguments().getString("encrypt");
            strength = getArguments().getString("strength");

        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        Button btnOk = view.findViewById(R.id.btn_ok);
        Button btnCancel = view.findViewById(R.id.btn_cancel);
        TextView tvSSid = view.findViewById(R.id.tv_ssid);//wifi名称
        TextView tvConnectState = view.findViewById(R.id.tv_state);//wifi连接状态
        TextView tvStrength = view.findViewById(R.id.tv_strength);//wifi信号强度
        TextView tvSpeed = view.findViewById(R.id.tv_speed);//wifi连接速度
        TextView tvEncryption = view.findViewById(R.id.tv_encryption);//wifi加密类型
        TextView tvFrequency = view.findViewById(R.id.tv_frequency);//wifi频率
        TextView tvMac = view.findViewById(R.id.tv_mac);//wifi MAC
        TextView tvAddress = view.findViewById(R.id.tv_address);//wifi 地址
        TextView tvMask = view.findViewById(R.id.tv_mask);//wifi 子网掩码
        TextView tvGateway = view.findViewById(R.id.tv_gateway);//wifi 网关
        TextView tvDns1 = view.findViewById(R.id.tv_dns1);//wifi DNS1
        TextView tvDns2 = view.findViewById(R.id.tv_dns2);//wifi DNS2
        LinearLayout layouts = view.findViewById(R.id.ll_connect_info);//路由器连接信息
        View v1 = view.findViewById(R.id.view1);//分割线

        // Drops every double quote, so a quoted SSID such as "Home" displays as Home. The quoted
        // form is still what isCurrentConnect receives below.
        String realSSid = ssid.replace("\"", "");
        tvSSid.setText(realSSid);

        int level = 0;
        // Maps the strength text to a level; anything other than "0" to "4" becomes -1, which
        // later yields an empty label.
        switch (strength) {
            case "0":
                level = 0;

                break;
            case "1":
                level = 1;

                break;
            case "2":
                level = 2;

                break;
            case "3":
                level = 3;
                break;
            case "4":
                level = 4;

                break;

            default:
                level = -1;
                break;
        }
        //0:差 1:一般 2:良 3、4:优
        String wifiLevel;
        // For example, strength "3" gives level 3 and the excellent label, and so does "4"; level
        // -1 falls to the empty string.
        switch (level) {

            case 0:
                wifiLevel = getString(R.string.wifi_level_poor);
                break;
            case 1:
                wifiLevel = getString(R.string.wifi_level_general);
                break;
            case 2:
                wifiLevel = getString(R.string.wifi_level_good);
                break;
            case 3:
            case 4:
                wifiLevel = getString(R.string.wifi_level_excellent);
                break;
            default:
                wifiLevel = "";
        }

        tvStrength.setText(wifiLevel);

        // A link speed is read as the sign of a live connection. "72" shows 72Mbps and connected
        // and renames the action button; an empty or null speed shows disconnected with no speed.
        if (TextUtils.isEmpty(linkSpeed)) {

            tvSpeed.setText("");
            tvConnectState.setText(getString(R.string.wifi_disconnected));

        } else {

            tvSpeed.setText(linkSpeed + "Mbps");
            tvConnectState.setText(getString(R.string.wifi_connected));
            btnOk.setText(getString(R.string.wifi_not_save));
        }
        // The frequency is shown as given with MHz appended, and the BSSID below is shown
        // uppercased.
        tvFrequency.setText(frequency + "MHz");
        //WifiUtil.getSecurity(encrypt)为0时表示无加密
        if (WifiUtil.getSecurity(encrypt) == 0) {

            tvEncryption.setText(getString(R.string.wifi_none));
        } else {
            tvEncryption.setText(encrypt);
        }
        tvMac.setText(bssid.toUpperCase());

        // The address block is filled only for the network the device is currently connected to;
        // each value comes from WifiUtil by its code.
        if (WifiUtil.isCurrentConnect(ssid)) {
            //已经连接信息
            layouts.setVisibility(View.VISIBLE);
            tvAddress.setText(WifiUtil.getWifiAddressInfo(100));
            tvMask.setText(WifiUtil.getWifiAddressInfo(101));
            tvGateway.setText(WifiUtil.getWifiAddressInfo(102));
            tvDns1.setText(WifiUtil.getWifiAddressInfo(103));
            tvDns2.setText(WifiUtil.getWifiAddressInfo(104));

        } else {

            layouts.setVisibility(View.GONE);
        }
        // The action button and its divider appear only for networks that WifiUtil reports as
        // saved, checked by the unquoted SSID.
        if (WifiUtil.checkSSidSaved(realSSid)) {

            btnOk.setVisibility(View.VISIBLE);
            v1.setVisibility(View.VISIBLE);
        } else {

            btnOk.setVisibility(View.GONE);
            v1.setVisibility(View.GONE);
        }


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaBusiness.playTouchSound(); //播放按键音
                // The callback is optional. The dialog dismisses either way, allowing state loss
                // so that a click after the activity saved its state does not throw.
                if (onTaskRun != null) {

                    onTaskRun.onTask(WifiDialogFragment.this, realSSid);
                }
                dismissAllowingStateLoss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MediaBusiness.playTouchSound(); //播放按键音
                dismissAllowingStateLoss();
            }
        });
        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        // Back presses cannot close this dialog, so the two buttons are the way out.
        baseDialog.setCancelable(false);
        baseDialog.setContentView(view);

        if (!((MyActivityManager.getCurrentActivity() instanceof MainActivity) || (MyActivityManager.getCurrentActivity() instanceof SplashActivity))) {

            Window window = baseDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
        }

        return baseDialog;
    }


    /**
     * Receives the action-button click with the unquoted SSID; what that action does is up to the
     * caller.
     */
    public interface OnTaskRun {
        void onTask(WifiDialogFragment dialogFragment, String realSSid);
    }

    public WifiDialogFragment setOnTaskRun(OnTaskRun onTaskRun) {
        this.onTaskRun = onTaskRun;
        return this;

    }
}
