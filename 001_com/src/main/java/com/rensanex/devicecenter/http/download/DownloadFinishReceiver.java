/*
 * Handles the system download-complete broadcast for the single download id tracked by
 * OtaPingSender, and moves the OTA flow on from there. It checks the DownloadManager status. A
 * non-APK file goes to the OTA listener. An APK's signature is verified before a background
 * install. Each stage writes ConfigCache.OTA_STATUS, notifies IotManager.mOnOtaListener when it is
 * set, and ends with OtaUpdateService.reportResult or a ping through OtaPingSender.
 */
package com.rensanex.devicecenter.http.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.context.ApplicationProvider;
import com.rensanex.devicecenter.handler.OtaPingSender;
import com.rensanex.devicecenter.handler.OtaUpdateService;
import com.rensanex.devicecenter.util.ApkVerifyUtil;
import com.rensanex.devicecenter.util.LogUtil;
import com.rensanex.general.super_server.ExeCommand;

import java.util.TimerTask;

public class DownloadFinishReceiver extends BroadcastReceiver {

    private static final String TAG = "DownloadFinishReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null) return;
        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // only handle completions while an OTA download is in progress
            if (ConfigCache.OTA_STATUS != 22)
                return;
            // A missing extra yields -1, so that broadcast and those for other downloads fail the
            // id check below and are dropped.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            if (downloadId != OtaPingSender.getInstance().getDownloadId()) {
                return;
            }
            // queryStatus returns -1 when no row matches. Only STATUS_FAILED takes the failure
            // branch, so any other value carries on as a finished download.
            int status = DownloadUtil.getInstance().queryStatus(downloadId);
            if (status == DownloadManager.STATUS_FAILED) {
                ConfigCache.OTA_STATUS = 43;
                if (IotManager.mOnOtaListener != null)
                    IotManager.mOnOtaListener.onDownloadFail();
                OtaUpdateService.reportResult(false);
                return;
            }
            LogUtil.i(TAG, "onReceive: 下载完成");

            String savePath = OtaPingSender.getInstance().getDownloadPath();
            // A path without ".apk" skips signature checks. The listener gets the path, the MD5 is
            // only logged, and success is reported.
            if (!savePath.contains(".apk")) {
                if (IotManager.mOnOtaListener != null) {
                    IotManager.mOnOtaListener.onDownloadFinish(savePath);
                    LogUtil.i(TAG, "onReceive: calculateMD5 " + ApkVerifyUtil.calculateMD5(savePath));
                    LogUtil.i(TAG, "onReceive: OTA_MD5 " + ConfigCache.OTA_MD5);
                }
                OtaUpdateService.reportResult(true);
                return;
            }

            ConfigCache.OTA_STATUS = 23;
            if (IotManager.mOnOtaListener != null)
                IotManager.mOnOtaListener.onVerify();
            OtaPingSender.getInstance().send(23, 3, "0");
            boolean isVerify = ApkVerifyUtil.veritySignature(
                    ApplicationProvider.context.getPackageName(), savePath);
            if (isVerify) { //验证通过
                ConfigCache.OTA_STATUS = 24;
                if (IotManager.mOnOtaListener != null)
                    IotManager.mOnOtaListener.onInstall();
                OtaPingSender.getInstance().send(24, OtaPingSender.getInstance().getInstallTimeOut(), "0");
                install(savePath);
            } else { //验证失败
                ConfigCache.OTA_STATUS = 44;
                if (IotManager.mOnOtaListener != null)
                    IotManager.mOnOtaListener.onVerifyFail();
                OtaUpdateService.reportResult(false);
            }
        }
    }

    /**
     * Runs on a new thread so onReceive returns at once; the TimerTask serves only as a Runnable.
     * Without a custom installer it runs pm install with -r (replace) and -d (allow downgrade) on
     * the quoted path.
     */
    private void install(final String filePath) {
        new Thread(new TimerTask() {
            @Override
            public void run() {
                if (IotManager.mApkInstallImpl == null) {
                    new ExeCommand().run("pm install -r -d " + shellQuote(filePath), -1).getResult().contains("Success");
                } else {
                    IotManager.mApkInstallImpl.install(filePath);
                }
            }
        }).start();
    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
     * quote, reopen). A path like a'b becomes 'a'\''b' and reaches the shell as one literal
     * argument.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
