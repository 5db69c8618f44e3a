/*
 * Links the cloud's log service to the app's logging. report and uploadLogFile push a log line or
 * a log file up through IotLog. The cloud's callbacks switch real-time forwarding in LogUtil and
 * set the filter level in ReportLogUtil. One shared instance is kept.
 */
package com.rensanex.general.toolutil.log;

import com.rensanex.devicecenter.callback.OnUploadCallback;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.h.bc_iothub.service.interfaces.ILogService;
import com.rensanex.h.bc_iothub.system.IotLog;

/**
 * The log service of the cloud link: real-time log lines and log files go up through IotLog, and
 * the cloud's switches turn forwarding on and set its level.
 */
public class LogReportImpl implements ILogService {
    private static final String TAG = "LogReportImpl";
    private static LogReportImpl instance;

    public static synchronized LogReportImpl getInstance() {
        if (instance == null) {
            instance = new LogReportImpl();
        }
        return instance;
    }

    public void report(String content) {
        IotLog.getInstance().logReport(content);
    }

    public void uploadLogFile(String path) {
        // The upload outcome only goes to the local log; the caller of uploadLogFile gets no
        // result.
        IotLog.getInstance().logFileReport(path, new OnUploadCallback() {
            @Override
            public void onResponse(String result) {
                LogUtil.i(TAG, "log file uploaded: " + path + " " + result);
            }

            @Override
            public void onFail() {
                LogUtil.e(TAG, "log file upload failed: " + path);
            }
        });
    }

    @Override
    public void onRealTimeLog(Boolean isOpen) {
        // A null switch from the cloud counts as off.
        LogUtil.setReportLogEnable(isOpen != null && isOpen);
    }

    @Override
    public void onLogLevelChange(String level) {
        ReportLogUtil.getInstance().setCurrentFilterTag(level);
    }
}
