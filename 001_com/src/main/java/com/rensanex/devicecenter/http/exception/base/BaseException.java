/*
 * Runtime exception that carries an integer error code with its message; BaseSubscriber passes it
 * to failure callbacks.
 */
package com.rensanex.devicecenter.http.exception.base;

/**
 * 网络请求异常的基类：错误码与错误信息
 */
public class BaseException extends RuntimeException {
    private final int errorCode;

    public BaseException(int errorCode, String errorReason) {
        super(errorReason);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
