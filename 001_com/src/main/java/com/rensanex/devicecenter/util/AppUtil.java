/*
 * Looks up the running app's display name by resolving its label resource through
 * ApplicationProvider.context; calls are synchronized on the class.
 */
package com.rensanex.devicecenter.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.rensanex.devicecenter.context.ApplicationProvider;

public class AppUtil {

    /**
     * 获取应用程序名称
     */
    synchronized public static String getAppName() {
        try {
            PackageManager packageManager = ApplicationProvider.context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(ApplicationProvider.context.getPackageName(), 0);
            // labelRes is 0 when the label is plain text rather than a resource, and getString
            // then throws, which is caught and turned into null.
            int labelRes = packageInfo.applicationInfo.labelRes;
            return ApplicationProvider.context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
