/*
 * Forwards two platform log callbacks, real-time log switching and log level changes, to the log
 * service registered in ServiceManage. It also wraps the IotManager calls for uploading a log file
 * and sending a log line. Both callbacks need that log service set beforehand, because the getter
 * returns whatever was stored, null included.
 */
package com.rensanex.h.bc_iothub.system;

import android.content.Context;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.callback.OnLogLevelListener;
import com.rensanex.devicecenter.callback.OnRealTimeLogListener;
import com.rensanex.devicecenter.callback.OnUploadCallback;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.service.ServiceManage;

public class IotLog implements OnRealTimeLogListener, OnLogLevelListener {
    private static final String TAG = "IotLog";
    private static IotLog mIotLog = null;
    private Context mContext;

    public static IotLog getInstance() {
        if (mIotLog == null) {
            synchronized (IotLog.class) {
                if (mIotLog == null) {
                    mIotLog = new IotLog();
                }
            }
        }

        return mIotLog;
    }

    public void logFileReport(String logPath, OnUploadCallback onUploadCallback) {
        // Passes a fixed 300000L as the first argument; the callback receives the upload outcome.
        IotManager.logFileReport(300000L, logPath, onUploadCallback);
    }

    public void logReport(String log) {
        // A line logged before IotHelper finishes initializing is dropped, not queued.
        if (IotHelper.getInstance().isInitDone()) {
            IotManager.logReport(log);
        }
    }


    @Override
    public void onRealTimeLog(Boolean isOpen) {
        ServiceManage.getInstance().getLogService().onRealTimeLog(isOpen);
    }

    /**
     * 日志打印等级变化，转交给日志服务
     *
     * @param level 日志等级
     */
    @Override
    public void onLogLevelChange(String level) {
        ServiceManage.getInstance().getLogService().onLogLevelChange(level);
    }
}
