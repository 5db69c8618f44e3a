/*
 * Defines the exception for a failed network request, passing CODE_CONNECTION_FAILED and a fixed
 * message to BaseException.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：网络请求失败.
 */
public class ConnectionException extends BaseException {

    public ConnectionException() {
        super(HttpStatusCode.CODE_CONNECTION_FAILED, "网络请求失败");
    }

}
