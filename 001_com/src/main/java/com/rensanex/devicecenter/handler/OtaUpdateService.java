/*
 * Starts an OTA update from a platform command and later reports how it ended. handle parses task
 * id, version, URL and MD5, rejects the command when too few values arrive or a download is
 * already running, then records the task in ConfigCache and Hawk, starts the download and starts
 * the progress pinger. reportResult stops the pinger, clears the running state and sends the
 * outcome under the same task and session ids.
 */
package com.rensanex.devicecenter.handler;

import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.http.download.DownloadUtil;
import com.rensanex.devicecenter.mqtt.BodyCmdType;
import com.rensanex.devicecenter.util.LogUtil;
import com.rensanex.devicecenter.util.StringUtil;

import java.util.Arrays;

/**
 * description: OTA升级 handler，参数 [任务ID, 版本号, 下载地址, MD5]；下载完成后由 DownloadFinishReceiver 校验安装
 */
public class OtaUpdateService implements BaseServiceHandler {
    private static final String TAG = "OtaUpdateService";

    @Override
    public void handle(ReqReportBean rrb, long dataId) {
        if (TextUtils.isEmpty(rrb.getValue())) {
            return;
        }
        String[] args = StringUtil.fromString(rrb.getValue());
        // Status 22 marks a running download, so a second command during one is answered with
        // ["2"] under the incoming data id instead of replacing the running task.
        if (args.length < 4 || ConfigCache.OTA_STATUS == 22) {
            LogUtil.w(TAG, "handle: illegal args or downloading now " + Arrays.toString(args));
            IotManager.dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.OTA, 1, "[\"2\"]", dataId);
            return;
        }
        // A non-numeric task id throws NumberFormatException here, before any shared state is
        // changed.
        int taskId = Integer.parseInt(args[0]);
        String version = args[1];
        String url = args[2];
        ConfigCache.UPDATING_ID = taskId;
        ConfigCache.UPDATE_SESSION_ID = dataId;
        ConfigCache.OTA_MD5 = args[3];
        ConfigCache.OTA_STATUS = 22;
        Hawk.put("updatingId", taskId);
        Hawk.put("updatingVersion", version);
        Hawk.put("sessionId", dataId);
        if (IotManager.mOnOtaListener != null) {
            IotManager.mOnOtaListener.onReceive();
        }

        // Takes the text after the last '/'; with no '/' lastIndexOf gives -1, so the whole URL
        // becomes the file name.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        DownloadUtil.getInstance().checkRepeatFile(fileName);
        long downloadId = DownloadUtil.getInstance().download(url, Environment.DIRECTORY_DOWNLOADS, fileName);
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName;
        OtaPingSender.getInstance().start(downloadId, path);
        // The pinger's first tick is 5 seconds away, so progress 0 is reported at once.
        OtaPingSender.getInstance().send(22, OtaPingSender.getInstance().getDownloadTimeOut(), "0");
    }

    /**
     * 上报升级结果
     */
    public static void reportResult(boolean success) {
        OtaPingSender.getInstance().stop();
        // Moving the status away from 22 also makes a pending ping task cancel itself. UPDATING_ID
        // is left as it is, so the result below still names the task.
        ConfigCache.OTA_STATUS = 0;
        Hawk.delete("updatingId");
        Object[] result = new Object[4];
        result[0] = ConfigCache.UPDATING_ID;
        result[1] = ConfigCache.DEVICE_ID;
        result[2] = "\"" + (success ? 1 : 0) + "\"";
        result[3] = "\"" + (success ? "升级成功" : "升级失败") + "\"";
        LogUtil.i(TAG, "reportResult " + Arrays.toString(result));
        IotManager.dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.OTA, 1, Arrays.toString(result), ConfigCache.UPDATE_SESSION_ID);
    }
}
