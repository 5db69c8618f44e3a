/*
 * Receives a finished download's id and whether DownloadManager reported it successful.
 */
package com.rensanex.devicecenter.http.callback;

public interface OnDownloadResultCallback {

    void onResult(long downloadId, boolean success);
}
