package com.rensanex.kc1957.utils.wifiscan.listener;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;

import java.util.List;

/**
 * Answers of WifiHelper: scan results, a scan that could not start, and the network that Wi-Fi is
 * on (encryptType as WifiUtil.getSecurity gives it).
 */
public interface ScanResultListener {
    void resultSuc(List<ScanResult> results, boolean updated);

    void filterFailure();

    void connectedWifiCallback(int encryptType, WifiInfo wifiInfo, boolean connected);
}
