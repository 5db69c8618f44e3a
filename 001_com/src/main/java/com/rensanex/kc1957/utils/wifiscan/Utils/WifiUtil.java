/*
 * Static helpers over the system WifiManager, reached through the application context, plus two
 * stores: the Hawk list of kept passwords and the target name in shared preferences. Names are
 * compared after unquote, because Wi-Fi configurations and WifiInfo wrap them in double quotes
 * while scan results and the Hawk list do not. A connection is made with CreateWifiInfo and then
 * addNetWork, which first forgets any configuration with the same name. Scan lists are cut down to
 * one entry per name, strongest first.
 */
package com.rensanex.kc1957.utils.wifiscan.Utils;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.WifiSavedBean;
import com.rensanex.kc1957.constant.HawkConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wi-Fi over WifiManager. Networks that connected are kept with their password in Hawk under
 * WIFI_SAVED; the network to reconnect to ("target") is kept in the "config" preferences.
 * Security and encryption types: 0 open, 1 WEP, 2 WPA/WPA2/WPA3 personal, 3 enterprise.
 */
public class WifiUtil {

    /**
     * Key of the target name inside the "config" preferences file.
     */
    private static final String TARGET_SSID = "WIFI_TARGET_SSID";

    private static WifiManager getWifiManager() {
        return (WifiManager) MyApp.getAppContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Strips one pair of surrounding double quotes, so "\"Home\"" gives Home. Null, a lone quote
     * or an unquoted name come back unchanged.
     */
    private static String unquote(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static int getSecurity(String capabilities) {
        if (capabilities == null) {
            return 0;
        }
        // Order matters: WEP is checked first, then PSK or SAE, then EAP. So
        // "[WPA2-PSK-CCMP][ESS]" gives 2, "[WPA2-EAP-CCMP]" gives 3 and "[ESS]" alone gives 0.
        if (capabilities.contains("WEP")) {
            return 1;
        } else if (capabilities.contains("PSK") || capabilities.contains("SAE")) {
            return 2;
        } else if (capabilities.contains("EAP")) {
            return 3;
        }
        return 0;
    }

    public static int getSecurity(ScanResult result) {
        return getSecurity(result.capabilities);
    }

    /**
     * The type that CreateWifiInfo takes for this network.
     */
    public static int getEncrypt(ScanResult result) {
        return getSecurity(result);
    }

    /**
     * True while Wi-Fi is switched on, whether or not it is on a network yet.
     */
    public static boolean isWifiConnect() {
        return getWifiManager().isWifiEnabled();
    }

    public static boolean isCurrentConnect(String ssid) {
        WifiInfo info = getWifiManager().getConnectionInfo();
        // Network id -1 means Wi-Fi is on no configured network, and a null name never matches.
        // Both sides are unquoted, so Home matches a reported "\"Home\"".
        return info != null && info.getNetworkId() != -1 && unquote(ssid) != null
                && unquote(ssid).equals(unquote(info.getSSID()));
    }

    /**
     * 100 address, 101 mask, 102 gateway, 103 and 104 DNS, 105 MAC of the Wi-Fi link; null while
     * Wi-Fi has no address.
     */
    public static String getWifiAddressInfo(int type) {
        WifiManager wifiManager = getWifiManager();
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // Prefers WifiInfo's address and falls back to the DHCP one. If both are 0 there is no
        // address, so every type returns null, the MAC included.
        int ip = wifiInfo != null && wifiInfo.getIpAddress() != 0 ? wifiInfo.getIpAddress()
                : (dhcpInfo != null ? dhcpInfo.ipAddress : 0);
        if (ip == 0) {
            return null;
        }
        switch (type) {
            case 100:
                return intToIp(ip);
            case 101:
                return dhcpInfo == null ? null : intToIp(dhcpInfo.netmask);
            case 102:
                return dhcpInfo == null ? null : intToIp(dhcpInfo.gateway);
            case 103:
                return dhcpInfo == null ? null : intToIp(dhcpInfo.dns1);
            case 104:
                return dhcpInfo == null ? null : intToIp(dhcpInfo.dns2);
            case 105:
                return wifiInfo == null ? null : wifiInfo.getMacAddress();
            default:
                return null;
        }
    }

    /**
     * The values of DhcpInfo and WifiInfo hold the first octet in the lowest byte.
     */
    private static String intToIp(int ip) {
        // For example, 0x0101A8C0 gives 192.168.1.1. Masking each shifted byte keeps a negative
        // int right.
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
    }

    /**
     * Whether Wi-Fi itself holds a configuration for this network.
     */
    public static boolean checkSSidSaved(String ssid) {
        return getConfiguredNetwork(ssid) != null;
    }

    /**
     * Whether this network has connected before, so its password is kept.
     */
    public static boolean isExsits(String ssid) {
        return getExitsWifiConfig(ssid) != null;
    }

    private static List<WifiSavedBean> getSavedList() {
        List<WifiSavedBean> list = Hawk.get(HawkConst.WIFI_SAVED);
        // A missing entry becomes a new empty list, so callers can add to it and put it back.
        return list == null ? new ArrayList<>() : list;
    }

    public static WifiSavedBean getExitsWifiConfig(String ssid) {
        for (WifiSavedBean bean : getSavedList()) {
            // saveWifiPassword stores names unquoted, so only the argument is unquoted here; the
            // first match wins.
            if (bean.getSsid() != null && bean.getSsid().equals(unquote(ssid))) {
                return bean;
            }
        }
        return null;
    }

    public static void saveWifiPassword(String ssid, int encrypt, String pwd) {
        List<WifiSavedBean> list = getSavedList();
        // The loop runs backwards so a removal does not skip the next entry. Every entry with the
        // same name goes, so the list keeps at most one per name, with the newest at the end.
        for (int i = list.size() - 1; i >= 0; i--) {
            if (unquote(ssid).equals(list.get(i).getSsid())) {
                list.remove(i);
            }
        }
        list.add(new WifiSavedBean(unquote(ssid), encrypt, pwd));
        // The whole list is written back; Hawk does not change until this put.
        Hawk.put(HawkConst.WIFI_SAVED, list);
    }

    public static void delWifiSaved(String ssid) {
        List<WifiSavedBean> list = getSavedList();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (unquote(ssid).equals(list.get(i).getSsid())) {
                list.remove(i);
            }
        }
        // The list is written back even when nothing matched.
        Hawk.put(HawkConst.WIFI_SAVED, list);
    }

    /**
     * After a failed connect: the kept password and Wi-Fi's configuration of the network go.
     */
    public static void delConnectWifiPassword(String ssid) {
        delWifiSaved(ssid);
        forgetNetwork(ssid);
    }

    public static WifiConfiguration CreateWifiInfo(String ssid, String pwd, int encrypt) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration wants the name in double quotes. Unquoting first keeps an already
        // quoted name from getting two pairs.
        config.SSID = "\"" + unquote(ssid) + "\"";
        if (encrypt == 0) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else if (encrypt == 1) {
            // The quoted key is read as an ASCII WEP key and sits in slot 0, the slot used for
            // sending.
            config.wepKeys[0] = "\"" + pwd + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            // Every other value, 3 included, builds a WPA-PSK configuration with the quoted
            // password as its passphrase.
            config.preSharedKey = "\"" + pwd + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        }
        return config;
    }

    /**
     * Replaces Wi-Fi's configuration of the same network and connects to it.
     */
    public static boolean addNetWork(WifiConfiguration config) {
        WifiManager wifiManager = getWifiManager();
        // Removing older configurations with this name first keeps Wi-Fi from holding two entries
        // for it.
        forgetNetwork(config.SSID);
        int netId = wifiManager.addNetwork(config);
        // -1 means Wi-Fi refused the configuration, so nothing is enabled.
        if (netId == -1) {
            return false;
        }
        // Passing true disables the other configured networks, so Wi-Fi joins this one. The method
        // returns enableNetwork's result; reconnect's result is not checked.
        boolean result = wifiManager.enableNetwork(netId, true);
        wifiManager.reconnect();
        return result;
    }

    private static WifiConfiguration getConfiguredNetwork(String ssid) {
        List<WifiConfiguration> configs = getWifiManager().getConfiguredNetworks();
        if (configs != null && ssid != null) {
            for (WifiConfiguration config : configs) {
                // Matches on unquoted names and returns the first configuration found; a null name
                // or a null list gives null.
                if (unquote(ssid).equals(unquote(config.SSID))) {
                    return config;
                }
            }
        }
        return null;
    }

    public static void forgetNetwork(String ssid) {
        WifiManager wifiManager = getWifiManager();
        WifiConfiguration config;
        // The name is looked up again after each removal, so every configuration with it goes. A
        // refused removal ends the loop, which would otherwise find the same entry forever.
        while ((config = getConfiguredNetwork(ssid)) != null) {
            if (!wifiManager.removeNetwork(config.networkId)) {
                break;
            }
        }
        // Runs even when nothing was removed.
        wifiManager.saveConfiguration();
    }

    public static void disconnectWifi(String ssid) {
        WifiManager wifiManager = getWifiManager();
        if (isCurrentConnect(ssid)) {
            // Disabling the network before disconnecting keeps Wi-Fi from joining it again on its
            // own. Nothing happens unless this name is the network in use.
            wifiManager.disableNetwork(wifiManager.getConnectionInfo().getNetworkId());
            wifiManager.disconnect();
        }
    }

    /**
     * Removes every network that Wi-Fi holds; with clearSaved the kept passwords go too.
     */
    public static void delWifiAll(boolean clearSaved) {
        WifiManager wifiManager = getWifiManager();
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null) {
            for (WifiConfiguration config : configs) {
                // Each removal's result is ignored, so networks that Wi-Fi refuses to remove just
                // stay.
                wifiManager.removeNetwork(config.networkId);
            }
            wifiManager.saveConfiguration();
        }
        if (clearSaved) {
            // Deletes the whole Hawk entry; the target name in preferences is kept.
            Hawk.delete(HawkConst.WIFI_SAVED);
        }
    }

    /**
     * Connects to the target with its kept password. The "autoConnectWifi" timer stands for the
     * attempt for 30 s, or until the connection comes up (NetWorkStateReceiver ends it then).
     */
    public static void autoConnectWifi(String ssid) {
        final WifiSavedBean saved = getExitsWifiConfig(ssid);
        // With no kept password there is nothing to connect with, so no timer starts.
        if (saved == null) {
            return;
        }
        ExTimerManage.registerExTimer("autoConnectWifi", 30, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int count) {
                // Only the tick with count 1 connects, so one attempt is made; the other ticks
                // only keep the timer running.
                if (count == 1) {
                    addNetWork(CreateWifiInfo(saved.getSsid(), saved.getPwd(), saved.getEncrypt()));
                }
            }
        });
    }

    public static void saveTargetSSID(Context context, String ssid) {
        // commit writes at once. A null name is stored as an empty string, and any other name
        // unquoted.
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString(TARGET_SSID, ssid == null ? "" : unquote(ssid)).commit();
    }

    public static String getTargetSSID(Context context) {
        // An empty string means no target, whether none was ever saved or it was cleared.
        return context.getSharedPreferences("config", Context.MODE_PRIVATE).getString(TARGET_SSID, "");
    }

    public static String getTargetSSID() {
        return getTargetSSID(MyApp.getAppContext());
    }

    public static void clearTargetSSID() {
        saveTargetSSID(MyApp.getAppContext(), "");
    }

    /**
     * The list shown: named networks other than the one in use, one entry per name (the
     * strongest), strongest first.
     */
    public static List<ScanResult> getScanList(List<ScanResult> results) {
        List<ScanResult> list = getScanListWithConnect(results);
        for (int i = list.size() - 1; i >= 0; i--) {
            // The loop runs backwards so a removal does not skip the next entry.
            if (isCurrentConnect(list.get(i).SSID)) {
                list.remove(i);
            }
        }
        return list;
    }

    /**
     * Every named network, the one in use included, one entry per name, strongest first.
     */
    public static List<ScanResult> getScanListWithConnect(List<ScanResult> results) {
        List<ScanResult> list = new ArrayList<>();
        if (results == null) {
            return list;
        }
        for (ScanResult result : results) {
            // Networks that report an empty name are left out.
            if (TextUtils.isEmpty(result.SSID)) {
                continue;
            }
            int found = -1;
            // The name match is exact and case-sensitive. Since the list holds one entry per name,
            // at most one index matches.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).SSID.equals(result.SSID)) {
                    found = i;
                }
            }
            if (found == -1) {
                list.add(result);
            } else if (result.level > list.get(found).level) {
                list.set(found, result);
            }
        }
        // Sorts by descending level, so -45 comes before -70.
        Collections.sort(list, (a, b) -> b.level - a.level);
        return list;
    }
}
