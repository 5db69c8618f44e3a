/*
 * Contract for uploading a device's log file from a path, optionally with a timeout, reporting
 * results through a callback.
 */
package com.rensanex.devicecenter.http.datasource.base;

import com.rensanex.devicecenter.http.callback.RequestCallback;

public interface IUploadLogDataSource {

    void uploadLog(long deviceId, String filePath, RequestCallback<String> callBack);
    void uploadLogTimeOut(long deviceId, long timeOut, String filePath, RequestCallback<String> callBack);
}
