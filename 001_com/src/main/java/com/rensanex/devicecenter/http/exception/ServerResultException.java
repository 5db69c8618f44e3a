/*
 * Defines an exception for an erroneous server result whose code and reason are supplied by the
 * caller, not fixed.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：服务器请求结果有误.
 */
public class ServerResultException extends BaseException {

    /**
     * @param errorCode   错误码
     * @param errorReason 错误信息
     */
    public ServerResultException(int errorCode, String errorReason) {
        super(errorCode, errorReason);
    }

}
