/*
 * A selection screen that starts intercom monitoring. Tapping one of three entries either asks
 * TalkBackPresenter to monitor a target string or opens CameraActivity, and then the screen
 * closes. The static call helpers build their target without using any activity state, so they can
 * run without an instance.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.content.Intent;
import android.view.View;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.ActivityMonitorSelectBinding;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.GlobalWebUtils;

import java.util.Arrays;

public class MonitorSelectActivity extends BaseNoModelActivity<ActivityMonitorSelectBinding> {

    private static final String TAG = "MonitorSelectActivity";

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.cl);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_indoor:
                callDoorMachine();
                break;

            case R.id.ll_outdoor:
                callFenceMachine();
                break;

            case R.id.ll_ip:
                Intent intent = new Intent(this, CameraActivity.class);
                startActivity(intent);
                break;
        }

        // This runs for every click that reaches here, including ids not matched above, so the
        // screen closes after any tap.
        finish();
    }

    /**
     * The target keeps bytes 1 and 2 of the local address and fixes the rest. With localAddr {a,
     * b, c, d, e, f} the target becomes {0x32, b, c, 0, 1, 0xFF}, because byte 5 keeps its fill
     * value.
     */
    public static void callDoorMachine() {
        byte[] dstAddr = new byte[6];
        Arrays.fill(dstAddr, (byte) 0xFF);

        System.arraycopy(GVS_Protocol.localAddr, 1, dstAddr, 1, 2);
        dstAddr[0] = 0x32;
        dstAddr[3] = 0;
        dstAddr[4] = 1;
        TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(dstAddr));
    }

    public static void callFenceMachine() {
        TalkBackPresenter.getInstance().monitor("PERIMETERGATE:1");
    }

    /**
     * Unlike callDoorMachine, this copies all six local bytes and overrides only bytes 0 and 5,
     * giving {0x62, b, c, d, e, 1}.
     */
    public static void callTheSmallDoorPhone() {
        byte[] dstAddr1 = new byte[6];
        System.arraycopy(GVS_Protocol.localAddr, 0, dstAddr1, 0, 6);
        dstAddr1[0] = 0x62;
        dstAddr1[5] = 1;
        TalkBackPresenter.getInstance().monitor(GVS_Protocol.addrToStrWithType(dstAddr1));
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_monitor_select;
    }
}
