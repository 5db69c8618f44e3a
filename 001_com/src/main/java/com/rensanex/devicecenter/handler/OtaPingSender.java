/*
 * Reports OTA download progress to the platform while a download runs. start records the download
 * id and path, replaces any earlier timer, and schedules a task that every 5 seconds reads
 * progress from DownloadUtil, tells the OTA listener and calls send. The task stops itself once
 * ConfigCache.OTA_STATUS is no longer 22. send formats the five ping fields with Arrays.toString
 * and reports them under the session id that the update handler stored.
 */
package com.rensanex.devicecenter.handler;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.http.download.DownloadUtil;
import com.rensanex.devicecenter.mqtt.BodyCmdType;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * description: OTA过程中向平台上报进度：[任务ID, 设备ID, 状态, 超时(秒), 进度]；下载中每5秒上报一次
 */
public class OtaPingSender {
    private static final int PING_INTERVAL = 5 * 1000;
    /**
     * Lazily created singleton: getInstance checks it before and after taking the class lock, so
     * only the first caller builds it.
     */
    private static volatile OtaPingSender instance;
    private long downloadId = -1;
    private String downloadPath;
    private Timer timer;

    public static OtaPingSender getInstance() {
        if (instance == null) {
            synchronized (OtaPingSender.class) {
                if (instance == null) {
                    instance = new OtaPingSender();
                }
            }
        }
        return instance;
    }

    public synchronized void start(long downloadId, String downloadPath) {
        this.downloadId = downloadId;
        this.downloadPath = downloadPath;
        // Cancels any previous timer before the new one is made, so a second start does not leave
        // two pingers running.
        stop();
        timer = new Timer("OtaPingSender");
        // The first tick comes one interval after scheduling, not at once, which is why the update
        // handler sends progress 0 itself right after start.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (ConfigCache.OTA_STATUS != 22) {
                    // TimerTask.cancel stops only this task; the Timer object stays referenced
                    // until stop is called.
                    cancel();
                    return;
                }
                int progress = DownloadUtil.getInstance().getDownloadProgress(OtaPingSender.this.downloadId);
                if (IotManager.mOnOtaListener != null) {
                    IotManager.mOnOtaListener.onDownload(progress, OtaPingSender.this.downloadPath);
                }
                send(22, getDownloadTimeOut(), String.valueOf(progress));
            }
        }, PING_INTERVAL, PING_INTERVAL);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void send(int status, int timeOut, String progress) {
        Object[] ping = new Object[5];
        ping[0] = ConfigCache.UPDATING_ID;
        ping[1] = ConfigCache.DEVICE_ID;
        // Status and progress are wrapped in quotes so they appear as strings: with id 7, device
        // 9, status 22, timeout 600 and progress 40 the report reads [7, 9, "22", 600, "40"].
        ping[2] = "\"" + status + "\"";
        ping[3] = timeOut;
        ping[4] = "\"" + progress + "\"";
        IotManager.dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.OTA, 1, Arrays.toString(ping), ConfigCache.UPDATE_SESSION_ID);
    }

    public long getDownloadId() {
        return downloadId;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public int getDownloadTimeOut() {
        return 600;
    }

    public int getInstallTimeOut() {
        return 300;
    }
}
