/*
 * Static reachability checks. Most methods run the system ping command through Runtime.exec, block
 * until it exits, and count exit code 0 as reachable. hasNetWorkStatus asks ConnectivityManager
 * about the active network instead. isNetworkAvailable tries hosts in order and stops at the first
 * that answers.
 */
package com.rensanex.devicecenter.mqtt;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NetworkUtil {
    private static final String TAG = "NetworkUtil";

    private NetworkUtil() {
    }

    /**
     * Sends three echo requests to a fixed address with no deadline; an IOException or interrupt
     * yields false.
     */
    public static boolean isAvailable() {
        String address = "114.114.114.114";
        Runtime runtime = Runtime.getRuntime();

        boolean ping = false;
        try {
            ping = runtime.exec("ping -c 3 " + address).waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        return ping;
    }

    /**
     * The targets come from the property if it is set, otherwise from one of two fixed lists,
     * chosen by whether url contains "eu.". Each fixed list ends with url itself. Hosts are pinged
     * one after another, so an offline check runs all six with up to three seconds each, about
     * eighteen seconds.
     */
    public static boolean isNetworkAvailable(String url) {
        List<String> list = new ArrayList<>();
        // the setting "iot.ping.targets" (comma-separated) replaces the built-in targets
        String targets = System.getProperty("iot.ping.targets");
        if (targets != null) {
            // Entries are kept exactly as split, so spaces around commas stay part of the host
            // string.
            list.addAll(Arrays.asList(targets.split(",")));
        } else if (url.contains("eu.")){
            list.add("8.8.8.8");
            list.add("1.1.1.1");
            list.add("8.8.4.4");
            list.add("github.com");
            list.add("223.5.5.5");
            list.add(url);
        }else{
            list.add("223.5.5.5");
            list.add("180.76.76.76");
            list.add("119.29.29.29");
            list.add("www.baidu.com");
            list.add("8.8.8.8");
            list.add(url);
        }

        for (String str : list){
            Log.d(TAG, "isNetworkAvailable: ping start " + str);
            boolean ping = NetworkUtil.ping(str);
            Log.d(TAG, "isNetworkAvailable: ping end " + str + " " + ping);
            if (ping){
                return true;
            }
        }
        return false;
    }

    public static boolean ping(String address) {
        Runtime runtime = Runtime.getRuntime();

        boolean ping = false;
        try {
            // One request, with the whole run limited to three seconds; the address is appended to
            // the command unchanged.
            ping = runtime.exec("ping -c 1 -w 3 " + address).waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        return ping;
    }

    /**
     * Same command and result as isAvailable.
     */
    public static boolean ping() {
        String address = "114.114.114.114";
        Runtime runtime = Runtime.getRuntime();

        boolean ping = false;
        try {
            ping = runtime.exec("ping -c 3 " + address).waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        }

        return ping;
    }

    /**
     * With justForWiFi true, only an active network of type 1, ConnectivityManager.TYPE_WIFI,
     * counts; any other type returns false.
     */
    public static boolean hasNetWorkStatus(Context context, boolean justForWiFi) {
        NetworkInfo network = getActiveNetwork(context);

        if (network == null) {
            return false;
        } else if (!justForWiFi) {
            return network.isAvailable();
        } else if (network.getType() == 1) {
            return network.isAvailable();
        } else {
            return false;
        }
    }

    public static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active, which hasNetWorkStatus treats
        // as no network.
        return connectMgr == null ? null : connectMgr.getActiveNetworkInfo();
    }
}
