/*
 * When the MAC comes from the interface list, it is formatted as upper-case hex pairs joined by
 * colons. The WifiManager fallback is returned in whatever form that API gives.
 */
package com.rensanex.h.lib_utils.super_server;

import android.content.Context;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 读取Wi-Fi网卡的MAC地址
 */
public class WifiMacUtils {

    /**
     * 先读 wlan0 网卡，读不到时取 WifiManager 的地址；都没有时返回空串
     */
    public static String getMac(Context context) {
        try {
            // Any failure while listing interfaces, such as a SocketException, is printed, and the
            // WifiManager fallback is tried instead.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address != null && address.length > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (byte b : address) {
                        // %02X prints a negative byte as its unsigned value, so a byte of -1
                        // becomes FF, not a signed number.
                        builder.append(String.format("%02X:", b));
                    }
                    // Drops the trailing colon: six bytes give 18 characters, which are cut to 17.
                    return builder.substring(0, builder.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.getConnectionInfo() != null
                && wifiManager.getConnectionInfo().getMacAddress() != null) {
            return wifiManager.getConnectionInfo().getMacAddress();
        }
        return "";
    }
}
