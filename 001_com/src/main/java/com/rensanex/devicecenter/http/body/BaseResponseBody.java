/*
 * Generic envelope for platform HTTP replies, holding a status code, message, timestamp and typed
 * data payload; isSuccess compares the status code with HttpStatusCode.CODE_SUCCESS.
 */
package com.rensanex.devicecenter.http.body;

import com.rensanex.devicecenter.http.config.HttpStatusCode;

/**
 * 平台HTTP接口的统一返回体
 */
public class BaseResponseBody<T> {
    private int statusCode;
    private String message;
    private long timestamp;
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == HttpStatusCode.CODE_SUCCESS;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        // The cast is unchecked because of erasure, so a wrong type shows up as ClassCastException
        // only where a caller reads data as T.
        this.data = (T) data;
    }

    @Override
    public String toString() {
        return "BaseResponseBody{statusCode=" + statusCode + ", message=" + message + ", timestamp=" + timestamp + ", data=" + data + '}';
    }
}
