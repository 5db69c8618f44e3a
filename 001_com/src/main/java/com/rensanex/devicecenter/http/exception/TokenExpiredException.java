/*
 * Defines the exception for an expired or missing login token, passing CODE_TOKEN_EXPIRED and a
 * fixed message upward.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：token过期异常.
 */
public class TokenExpiredException extends BaseException {

    public TokenExpiredException() {
        super(HttpStatusCode.CODE_TOKEN_EXPIRED, "暂未登录或token已经过期");
    }

}
