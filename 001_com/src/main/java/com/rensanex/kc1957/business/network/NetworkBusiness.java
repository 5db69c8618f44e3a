package com.rensanex.kc1957.business.network;

import android.content.Context;

import com.base.logger.LogUtil;

import java.io.IOException;

/**
 * Routes of the intercom network: the GVS multicast groups (238.0.0.x) go out on the wired
 * interface.
 */
public class NetworkBusiness {

    private static final String TAG = "NetworkBusiness";
    private static volatile NetworkBusiness instance;

    public static NetworkBusiness getInstance() {
        if (instance == null) {
            synchronized (NetworkBusiness.class) {
                if (instance == null) {
                    instance = new NetworkBusiness();
                }
            }
        }
        return instance;
    }

    public void initRouteTable(Context context) {
        try {
            // "replace" adds the route or overwrites an existing one, so calling this again does
            // not fail because the route already exists.
            Process process = Runtime.getRuntime().exec(new String[]{"ip", "route", "replace", "238.0.0.0/8", "dev", "eth0"});
            // waitFor blocks until the command ends and returns its exit status, which is only
            // logged; a non-zero status is not treated as an error.
            LogUtil.i(TAG, "initRouteTable: " + process.waitFor());
        } catch (IOException e) {
            LogUtil.e(TAG, "initRouteTable: " + e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up the thread still sees the
            // interruption.
            Thread.currentThread().interrupt();
        }
    }
}
