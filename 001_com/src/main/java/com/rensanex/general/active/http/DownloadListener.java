/*
 * Stages of one file download. HttpHelper reports progress as a whole percentage and may pass an
 * empty failure text.
 */
package com.rensanex.general.active.http;

public interface DownloadListener {
    //开始下载
    void onStartDownload();

    //下载进度
    void onProgress(int progress);

    //下载完成
    void onFinishDownload();

    //下载失败
    void onFail(String errorInfo);
}
