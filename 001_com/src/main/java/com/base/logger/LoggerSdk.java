/*
 * Facade that wires the logging pieces together: init stores the Context, loads the log4j2 raw
 * resource through AndroidLog4jHelper and sets up crash collection, and the enable methods switch
 * individual collectors on or off. The kernel and system collectors receive the stored Context, so
 * init should run before enabling them.
 */
package com.base.logger;

import android.content.Context;

import com.base.logger.collecter.CrashLogCollecter;
import com.base.logger.collecter.KernelLogCollecter;
import com.base.logger.collecter.SystemLogCollecter;

public class LoggerSdk {
    private static LoggerSdk loggerSdk;
    private Context mContext;

    /**
     * Lazily creates the single instance, checking again under the class lock so racing first
     * callers share one object.
     */
    public static LoggerSdk getInstance() {
        if (loggerSdk == null) {
            synchronized (LoggerSdk.class) {
                if (loggerSdk == null) {
                    loggerSdk = new LoggerSdk();
                }
            }
        }
        return loggerSdk;
    }

    public int init(Context context) {
        mContext = context;
        AndroidLog4jHelper.initialise(context, R.raw.log4j2);
        CrashLogCollecter.getInstance().init(mContext);
        // Reports 0 on every call; no failure code is produced here.
        return 0;
    }

    public int init(Context context, String appSecret, boolean debug) {
        mContext = context;
        AndroidLog4jHelper.initialise(context, R.raw.log4j2);
        CrashLogCollecter.getInstance().init(mContext);
        if (appSecret != null && !"".equals(appSecret)) {
        }
        return 0;
    }

    public void enableKernelLogCollecter(boolean enable) {
        if (enable) {
            KernelLogCollecter.getInstance().start(mContext);
        } else {
            KernelLogCollecter.getInstance().stop();
        }
    }

    public void enableSystemLogCollecter(boolean enable) {
        if (enable) {
            SystemLogCollecter.getInstance().start(mContext);
        } else {
            SystemLogCollecter.getInstance().stop();
        }
    }

    public void enableAppLogCollecter(boolean enable) {
        // Flips LogUtil's save flag; LogUtil's Android log output is not gated by it.
        LogUtil.enableSaveFile(enable);
    }

    public void enableCrashLogCollecter(boolean enable) {
        CrashLogCollecter.getInstance().enableSaveToFile(enable);
    }

    public void enableCrashLogUploadToServer(boolean enable) {
        CrashLogCollecter.getInstance().enableUploadToServer(enable);
    }

    public boolean cleanLogFiles(){
       return AndroidLog4jHelper.cleanLogFiles();
    }
}
