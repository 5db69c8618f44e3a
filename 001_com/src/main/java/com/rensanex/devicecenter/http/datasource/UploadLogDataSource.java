/*
 * Uploads a log file as one multipart form part to the log-upload base URL through
 * ApiService.uploadImage, handing the call and the callback to the inherited execute. One variant
 * uses the default service; the other uses a service built with a caller-given timeout.
 */
package com.rensanex.devicecenter.http.datasource;

import com.rensanex.devicecenter.BaseRemoteDataSource;
import com.rensanex.devicecenter.http.callback.RequestCallback;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.http.datasource.base.IUploadLogDataSource;
import com.rensanex.devicecenter.http.service.ApiService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 日志文件上传服务
 */
public class UploadLogDataSource extends BaseRemoteDataSource implements IUploadLogDataSource {

    @Override
    public void uploadLog(long deviceId, String filePath, RequestCallback<String> callBack) {
        execute(getService(ApiService.class, HttpConfig.getBaseUrlLogUpload()).uploadImage(deviceId, filePart(filePath)), callBack);
    }

    @Override
    public void uploadLogTimeOut(long deviceId, long timeOut, String filePath, RequestCallback<String> callBack) {
        execute(getServiceTimeOut(ApiService.class, HttpConfig.getBaseUrlLogUpload(), timeOut)
                .uploadImage(deviceId, filePart(filePath)), callBack);
    }

    private static MultipartBody.Part filePart(String filePath) {
        File file = new File(filePath);
        // The part is named "file" and carries the file's own name; the path is not checked for
        // existence before the body is built.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), body);
    }
}
