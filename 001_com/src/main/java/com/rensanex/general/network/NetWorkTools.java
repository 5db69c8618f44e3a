package com.rensanex.general.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.rensanex.kc1957.MyApp;

import java.util.regex.Pattern;

/** Network state and address helpers. */
public class NetWorkTools {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 2;
    public static final int NETWORK_ETHERNET = 8;

    private static final Pattern IP = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /** NETWORK_NONE, NETWORK_WIFI, NETWORK_MOBILE or NETWORK_ETHERNET for the active network. */
    public static int getCurrentNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_ETHERNET;
            default:
                return NETWORK_MOBILE;
        }
    }

    /** True while the active network is connected. */
    public static boolean isNetworkOnline() {
        Context context = MyApp.getAppContext();
        return context != null && getCurrentNetWorkType(context) != NETWORK_NONE;
    }

    /** The connected Wi-Fi's SSID without quotes, or "" when there is none. */
    public static String getWifiSSID(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null || info.getSSID() == null || info.getNetworkId() == -1) {
            return "";
        }
        return info.getSSID().replace("\"", "");
    }

    /** The Wi-Fi gateway as dotted text, or null when there is none. */
    public static String getWifiGateway(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getDhcpInfo() == null || wm.getDhcpInfo().gateway == 0) {
            return null;
        }
        int gw = wm.getDhcpInfo().gateway;
        return (gw & 0xFF) + "." + ((gw >> 8) & 0xFF) + "." + ((gw >> 16) & 0xFF) + "." + ((gw >> 24) & 0xFF);
    }

    public static boolean isIP(String text) {
        return text != null && IP.matcher(text.trim()).matches();
    }

    /** Adds "http://" to an address that names no scheme. */
    public static String urlAddHttp(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "http://" + url;
    }
}
