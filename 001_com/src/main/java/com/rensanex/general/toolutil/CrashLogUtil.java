package com.rensanex.general.toolutil;

import android.content.Context;

import com.base.logger.LoggerSdk;

/** Starts the logger SDK once, so that crashes are collected into its log files. */
public class CrashLogUtil {
    private static CrashLogUtil instance;

    private CrashLogUtil(Context context) {
        LoggerSdk.getInstance().init(context);
        LoggerSdk.getInstance().enableCrashLogCollecter(true);
    }

    public static synchronized CrashLogUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CrashLogUtil(context);
        }
        return instance;
    }
}
