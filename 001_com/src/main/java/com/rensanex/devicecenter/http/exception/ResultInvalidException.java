/*
 * Defines the exception for an invalid request result, passing CODE_RESULT_INVALID and a fixed
 * message to BaseException.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：无效请求(请求结果错误码不等于200).
 */
public class ResultInvalidException extends BaseException {

    public ResultInvalidException() {
        super(HttpStatusCode.CODE_RESULT_INVALID, "无效请求");
    }

}
