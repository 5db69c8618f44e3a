/*
 * Static wrapper over android.util.Log that filters messages by a threshold and a global switch
 * before printing. Each level method compares its fixed rank (verbose 0 up to wtf 5) with the
 * threshold. It prints only when its rank is at least the threshold and debug mode is on. All
 * levels except wtf then go through dealLog, which splits long messages.
 */
package com.rensanex.devicecenter.util;

import android.util.Log;

public class LogUtil{

    /**
     * Lowest rank that is printed. Starting at -1 lets every rank through until setLogLevel is
     * called; for example, setLogLevel(3) leaves only w, e and wtf.
     */
    private static int TAG = -1;

    private static LogUtil logUtil;
    /**
     * Global switch checked by every level method; false silences them all, whatever the
     * threshold.
     */
    private static boolean debugMode = true;

    private static int verboseLevel = 0;
    private static int debugLevel = 1;
    private static int infoLevel = 2;
    private static int warnLevel = 3;
    private static int errorLevel = 4;
    private static int wtfLevel = 5;
    
    public static void enableModuleDebug(boolean switchStatus) {
        debugMode = switchStatus;
    }
    
    public static void v(String tag, String message) {
        if (verboseLevel >= TAG && debugMode) {
            dealLog(android.util.Log.VERBOSE, tag, message);
        }
    }
    
    public static void d(String tag, String message) { //debug
        if (debugLevel >= TAG && debugMode) {
            dealLog(android.util.Log.DEBUG, tag, message);
        }
    }
    
    public static void i(String tag, String message) { //info
        if (infoLevel >= TAG && debugMode) {
            dealLog(android.util.Log.INFO, tag, message);
        }
    }
    
    public static void w(String tag, String message) { //warn
        if (warnLevel >= TAG && debugMode) {
            dealLog(android.util.Log.WARN, tag, message);
        }
    }
    
    public static void e(String tag, String message) { //error
        if (errorLevel >= TAG && debugMode) {
            dealLog(android.util.Log.ERROR, tag, message);
        }
    }

    public static void wtf(String tag, String message) { //What a Terrible Failure
        if (wtfLevel >= TAG && debugMode) {
            // Goes straight to Log.wtf, so long messages are not split here.
            android.util.Log.wtf(tag, message);
        }
    }
    
    public static void setLogLevel(int level) {
        TAG = level;
    }

    /**
     * Prints the message in pieces of at most 3072 characters, all with the same priority and tag.
     * A 7000-character message becomes pieces of 3072, 3072 and 856. A null message throws
     * NullPointerException at the length check.
     */
    private static void dealLog(int priority, String tag, String message) {
        if (message.length() <= 3 * 1024) {
            android.util.Log.println(priority, tag, message);
        } else {
            while (message.length() > 3 * 1024) {
                String logChunk = message.substring(0, 3 * 1024);
                android.util.Log.println(priority, tag, logChunk);
                message = message.substring(logChunk.length());
            }
            android.util.Log.println(priority, tag, message);
        }
    }

    public String getModuleName() {
        return "LogUtil Module";
    }

    //版本信息
    public String getModuleVersion() {
        return "LogUtil Module_V1.01_20181114";
    }

    //依赖信息
    public String getMoudleDependencies() {
        return "无";
    }

    //模块描述
    public String getModuleDescribe() {
        return "This module is for log output!";
    }

    //模块更新日志
    public String getModuleReleaseLog() {
        return "V1.01: 初版，基于Log模块进行二次封装；";
    }
}
