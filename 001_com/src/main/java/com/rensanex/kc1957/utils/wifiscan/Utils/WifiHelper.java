/*
 * Ties a screen to Wi-Fi broadcasts. The constructor registers one receiver for scan results and
 * network state, and startScan asks for a scan. Each handled broadcast ends in
 * connectedWifiCallback, which describes the current network; scan broadcasts first pass the raw
 * results to resultSuc. The receiver is registered on the given activity, so destroy belongs in
 * that activity's teardown.
 */
package com.rensanex.kc1957.utils.wifiscan.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AppCompatActivity;

import com.rensanex.kc1957.utils.wifiscan.listener.ScanResultListener;

import java.util.List;

/**
 * Scans for Wi-Fi networks for one screen and tells its listener about the results and the
 * network in use. It listens from construction until destroy.
 */
public class WifiHelper {

    private final AppCompatActivity activity;
    private final ScanResultListener listener;
    private final WifiManager wifiManager;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                List<ScanResult> results = wifiManager.getScanResults();
                // When the broadcast lacks EXTRA_RESULTS_UPDATED, the results are treated as
                // fresh. The connection counts as up while Wi-Fi holds an IP address.
                listener.resultSuc(results, intent.getBooleanExtra(WifiManager.EXTRA_RESULTS_UPDATED, true));
                reportConnection(results, WifiUtil.getWifiAddressInfo(100) != null);
            } else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // Here the connected flag comes from the broadcast's NetworkInfo, and is false
                // when none is attached.
                reportConnection(wifiManager.getScanResults(), networkInfo != null && networkInfo.isConnected());
            }
        }
    };

    public WifiHelper(AppCompatActivity activity, ScanResultListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        activity.registerReceiver(receiver, filter);
    }

    /**
     * Results come through resultSuc; a scan that Wi-Fi refuses (off or throttled) gives
     * filterFailure.
     */
    public void startScan() {
        // With Wi-Fi off, startScan is never called and the failure is reported at once.
        if (!wifiManager.isWifiEnabled() || !wifiManager.startScan()) {
            listener.filterFailure();
        }
    }

    public void destroy() {
        try {
            activity.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private void reportConnection(List<ScanResult> results, boolean connected) {
        WifiInfo info = wifiManager.getConnectionInfo();
        int encryptType = 0;
        if (results != null) {
            for (ScanResult result : results) {
                // The encryption type comes from the scan entry whose BSSID matches the current
                // one, ignoring case. With no match, or no current BSSID, it stays 0, the open
                // type.
                if (result.BSSID != null && result.BSSID.equalsIgnoreCase(info.getBSSID())) {
                    encryptType = WifiUtil.getSecurity(result);
                }
            }
        }
        listener.connectedWifiCallback(encryptType, info, connected);
    }
}
