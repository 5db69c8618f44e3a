/*
 * Defines the exception for an illegal token, passing CODE_TOKEN_ILLEGAL and a fixed message to
 * BaseException.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：Token不合法.
 */
public class IllegalTokenException extends BaseException {
    public IllegalTokenException() {
        super(HttpStatusCode.CODE_TOKEN_ILLEGAL, "token错误");
    }
}
