/*
 * Wraps android.util.Log with one shared threshold: each static method logs only when its level
 * number is at least logLevel, so raising the threshold silences the lower levels. It also returns
 * a fixed module name, version, description, release log and dependency text through the BaseLib
 * getters, on a lazily created shared instance.
 */
package com.rensanex.general.logutil;

import android.util.Log;

public class LogUtil extends BaseLib {
    /**
     * Starts at -1, below every level number, so all six methods log until setLogLevel is called.
     */
    private static int logLevel = -1;
    /**
     * LogUtil单例类
     */
    private static LogUtil logUtil = null;
    private final String moduleName;
    private final String moduleVersion;
    private final String moduleDescribe;
    private final String moduleReleaseLog;
    private final String moduleDependencies;

    protected LogUtil() {
        moduleName = "LogUtil Module";
        moduleVersion = "LogUtil Module_V1.01_20181114";
        moduleDescribe = "This module is for log output!";
        moduleReleaseLog = "V1.01: 初版，基于Log模块进行二次封装；";
        moduleDependencies = "无";
    }

    public static LogUtil getInstance() {
        synchronized (LogUtil.class) {
            if (logUtil == null)
                logUtil = new LogUtil();
        }

        return logUtil;
    }

    public static void v(String tag, String msg) {
        if (verboseLevel >= logLevel) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debugLevel >= logLevel) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (infoLevel >= logLevel) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (warnLevel >= logLevel) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (errorLevel >= logLevel) {
            Log.e(tag, msg);
        }
    }

    public static void wtf(String tag, String msg) {
        if (wtfLevel >= logLevel) {
            Log.wtf(tag, msg);
        }
    }

    /**
     * Example: setLogLevel(3) keeps w, e and wtf (3, 4 and 5 are at least 3) and drops v, d and i;
     * a value above 5 silences all of them.
     */
    public static void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public void enableModuleDebug(boolean enable) {

    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getModuleVersion() {
        return moduleVersion;
    }

    @Override
    public String getModuleDescribe() {
        return moduleDescribe;
    }

    @Override
    public String getMoudleDependencies() {
        return moduleDependencies;
    }

    @Override
    public String getModuleReleaseLog() {
        return moduleReleaseLog;
    }

    /**
     * Level numbers rise with severity from verbose 0 to wtf 5; the comparisons above depend on
     * this order.
     */
    private static int verboseLevel = 0;
    private static int debugLevel = 1;
    private static int infoLevel = 2;
    private static int warnLevel = 3;
    private static int errorLevel = 4;
    private static int wtfLevel = 5;
}
