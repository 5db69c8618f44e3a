/*
 * Turns DownloadManager completion broadcasts into OnDownloadResultCallback calls, judging success
 * by asking DownloadUtil for the download's status.
 */
package com.rensanex.devicecenter.http.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.rensanex.devicecenter.http.callback.OnDownloadResultCallback;

/**
 * 下载完成广播：把结果交给当前回调
 */
public class DownloadResultReceiver extends BroadcastReceiver {
    private OnDownloadResultCallback callback;

    public void setCallback(OnDownloadResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (callback == null || !DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            return;
        }
        // A broadcast without the id extra yields -1. Only STATUS_SUCCESSFUL counts as success, so
        // any other status reports false.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        callback.onResult(downloadId, DownloadUtil.getInstance().queryStatus(downloadId) == DownloadManager.STATUS_SUCCESSFUL);
    }
}
