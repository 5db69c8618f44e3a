/*
 * Singleton that, from its first getInstance call, runs a background thread logging the current
 * Wi-Fi RSSI under tag "MyLog" every 5 seconds. init supplies the Context and fetches WifiManager;
 * until then the loop keeps running but logs nothing. The polling thread and callers share the
 * wifiManager field.
 */
package com.rensanex.general.toolutil;

import android.content.Context;
import android.net.TrafficStats;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Log;

public class WifiInfoPrintManager {
    private static final String TAG = "MyLog";
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile WifiInfoPrintManager manager;
    private Context context;
    private WifiManager wifiManager;
    private boolean printInfoFlag = true;
    private long previousRxBytes;
    private long previousTxBytes;
    private Thread printWifiInfoThread;


    private WifiInfoPrintManager() {
        if (printWifiInfoThread == null) {
            printWifiInfoThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Loops while printInfoFlag is true, taking one reading then sleeping 5000 ms;
                    // SystemClock.sleep does not end early on interrupt.
                    while (printInfoFlag) {
                        getWifiSignalStrength();
                        SystemClock.sleep(5000);
                    }
                }
            });
            printWifiInfoThread.start();
        }
    }

    public static WifiInfoPrintManager getInstance() {
        if (manager == null) {
            synchronized (WifiInfoPrintManager.class) {
                // Rechecked inside the lock so two racing callers build only one instance and
                // start only one polling thread.
                if (manager == null) {
                    manager = new WifiInfoPrintManager();
                }
            }
        }
        return manager;
    }


    public void init(Context context) {
        this.context = context;
        // Only the first WifiManager is kept, taken from the application context; later init calls
        // replace just the stored context.
        if (wifiManager == null) {
            wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
    }


    private void updateSpeed() {

        long currentRxBytes = TrafficStats.getTotalRxBytes();
        long currentTxBytes = TrafficStats.getTotalTxBytes();
        // 计算下载速度
        long rxBytes = currentRxBytes - previousRxBytes;
        long txBytes = currentTxBytes - previousTxBytes;
        // 更新流量数据
        previousRxBytes = currentRxBytes;
        previousTxBytes = currentTxBytes;

        // 显示流量信息
        if (rxBytes > 1024 * 1024) {
            Log.d(TAG, "Download Speed: " + (rxBytes / 1024) / 1024 + " MB/s");
        } else {
            Log.d(TAG, "Download Speed: " + rxBytes / 1024 + " KB/s");
        }
        // 显示流量信息
        if (txBytes > 1024 * 1024) {
            Log.d(TAG, "Upload Speed: " + (txBytes / 1024) / 1024 + " MB/s");
        } else {
            Log.d(TAG, "Upload Speed: " + txBytes / 1024 + " KB/s");
        }

    }


    private void getWifiSignalStrength() {
        if (wifiManager != null) {
            // RSSI is the signal strength in dBm of the current connection.
            int wifiStrength = wifiManager.getConnectionInfo().getRssi();
            Log.d(TAG, "wifi rssi:" + wifiStrength);
        }
    }

}
