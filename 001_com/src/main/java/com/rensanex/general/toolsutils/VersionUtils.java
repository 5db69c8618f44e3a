package com.rensanex.general.toolsutils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class VersionUtils {

    /** The versionName of this app, or "" when the package manager does not know it. */
    public static String getLocalVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The system's build number. */
    public static String getSystemVersion() {
        return Build.DISPLAY;
    }
}
