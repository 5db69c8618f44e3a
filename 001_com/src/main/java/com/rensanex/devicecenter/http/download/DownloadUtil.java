/*
 * Wraps the system DownloadManager in a lazily created singleton. It enqueues downloads into
 * public external directories and registers a completion receiver the first time each download
 * overload runs. It then reads progress or status back by download id. DownloadFinishReceiver,
 * registered by the plain overload, calls queryStatus on this same instance. checkRepeatFile
 * removes an existing file under the public Downloads folder before a new download.
 */
package com.rensanex.devicecenter.http.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.rensanex.devicecenter.context.ApplicationProvider;
import com.rensanex.devicecenter.http.callback.OnDownloadResultCallback;

import java.io.File;

/**
 * 下载工具
 */
public class DownloadUtil {
    /**
     * Double-checked locking: volatile publishes the instance, and the DownloadManager service is
     * looked up once, inside the lock, on first creation.
     */
    private volatile static DownloadUtil downloadBusiness;
    private static DownloadManager downManager;
    private static final String TAG = "DownloadUtil";

    private DownloadResultReceiver resultReceiver;
    private DownloadFinishReceiver finishReceiver;

    public static DownloadUtil getInstance() {
        if (downloadBusiness == null) {
            synchronized (DownloadUtil.class) {
                if (downloadBusiness == null) {
                    downloadBusiness = new DownloadUtil();
                    downManager = (DownloadManager) ApplicationProvider.context.getSystemService(Context.DOWNLOAD_SERVICE);
                }
            }
        }
        return downloadBusiness;
    }

    /**
     * The finish receiver is created and registered only on the first call and is not unregistered
     * here, so later downloads reuse it. The returned id is what the receiver compares against
     * completion broadcasts.
     */
    public long download(String url, String dirType, String subPath) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(dirType, subPath);//filename为文件名
        long id = downManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (finishReceiver == null) {
            finishReceiver = new DownloadFinishReceiver();
            ApplicationProvider.context.registerReceiver(finishReceiver, intentFilter);
        }
        return id;//当前下载ID
    }

    /**
     * Uses the same enqueue path with a separate DownloadResultReceiver. It is registered only
     * once, but the callback is handed to it on every call, including calls after the first.
     */
    public long download(String url, String dirType, String subPath, OnDownloadResultCallback callback) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(dirType, subPath);//filename为文件名
        long id = downManager.enqueue(request);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        if (resultReceiver == null) {
            resultReceiver = new DownloadResultReceiver();
            ApplicationProvider.context.registerReceiver(resultReceiver, intentFilter);
        }
        resultReceiver.setCallback(callback);
        return id;//当前下载ID
    }

    /**
     * 获取下载进度
     *
     * @param downloadId 获取Id
     * @return 下载进度
     */
    public int getDownloadProgress(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;
        float result = 0;
        try {
            c = downManager.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));

                // Progress is bytes so far divided by total size, scaled to a percentage and
                // truncated. For example, 512 of 2048 bytes gives 0.25, returned as 25. A failed
                // download sets -1, returned as -100. No matching row leaves 0.
                if (bytesAndStatus[2] != DownloadManager.STATUS_FAILED)
                    result = bytesAndStatus[0] / ((float) bytesAndStatus[1]);
                else {
                    result = -1;
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return (int) (result * 100);
    }

    /**
     * Returns a DownloadManager STATUS_* value, or -1 when the id has no row; try-with-resources
     * closes the cursor on both paths.
     */
    public int queryStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        try (Cursor c = downManager.query(query)) {
            if (c != null && c.moveToFirst()) {
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                return status;
            } else {
                return -1;
            }
        }
    }

    /**
     * Always resolves subPath against the public Downloads directory, whatever dirType a download
     * used, and deletes the file only if it exists.
     */
    public void checkRepeatFile(String subPath) {
        if (isFileExists(subPath)) {
            deleteFile(subPath);
        }
    }

    private boolean isFileExists(String subPath) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath);
        return file.exists();

    }

    private void deleteFile(String subPath) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), subPath);
        file.delete();
    }
}
