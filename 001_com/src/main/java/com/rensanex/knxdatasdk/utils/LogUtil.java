/*
 * Filters Android log output by one threshold: each level method prints only when its fixed rank,
 * from v at 0 to wtf at 5, is greater than the value set through setTAG. The threshold starts at
 * -1, so every level prints until it is raised. more() splits a long message into several info
 * entries and does not check the threshold.
 */
package com.rensanex.knxdatasdk.utils;

import android.util.Log;

public class LogUtil {

    /**
     * A level prints only when its rank is strictly greater than this value, so -1 lets all six
     * levels through and 5 blocks all of them.
     */
    private static int TAG = -1;

    private static int v = 0;
    private static int d = 1;
    private static int i = 2;
    private static int w = 3;
    private static int e = 4;
    private static int wtf = 5;
    /**
     * Log日志是否保存到文件中
     */
    private static boolean saveLogToFileEnable = false;

    /**
     * 初始化log日志的级别
     */
    public static void setTAG(int tag) {
        TAG = tag;
    }


    /**
     * 是否允许把log保存到文件
     */
    public static void setSaveLogToFileEnable(boolean saveLogToFileEnable) {
        LogUtil.saveLogToFileEnable = saveLogToFileEnable;
    }

    public static void v(String TAG, String msg) {
        // With the threshold at 1, v (0) and d (1) are dropped, while i (2) and every higher level
        // print.
        if (v > LogUtil.TAG) {
            Log.v(TAG, msg);
        }
    }

    public static void d(String TAG, String msg) {
        if (d > LogUtil.TAG) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String TAG, String msg) {
        if (i > LogUtil.TAG) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String TAG, String msg) {
        if (w > LogUtil.TAG) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String TAG, String msg) {
        if (e > LogUtil.TAG) {
            Log.e(TAG, msg);
        }
    }

    public static void wtf(String TAG, String msg) {
        if (wtf > LogUtil.TAG) {
            Log.wtf(TAG, msg);
        }
    }

    public static void more(String TAG, String msg) {
        // The chunk length shrinks as the tag grows, so a 10-character tag gives 1991-character
        // pieces.
        int maxLogSize = 2001 - TAG.length();
        // Each pass logs the head of the message and keeps the rest, and the remainder left after
        // the loop is logged last.
        for (; msg.length() > maxLogSize; msg = msg.substring(maxLogSize)) {
            Log.i(TAG, msg.substring(0, maxLogSize));
        }
        Log.i(TAG, msg);
    }

}
