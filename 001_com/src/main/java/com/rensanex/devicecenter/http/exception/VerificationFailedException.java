/*
 * Defines the exception for failed parameter verification, passing CODE_VERIFICATION_FAILED and a
 * fixed message to BaseException here.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：参数校验失败错误.
 */
public class VerificationFailedException extends BaseException {

    public VerificationFailedException() {
        super(HttpStatusCode.CODE_VERIFICATION_FAILED, "参数校验失败");
    }

}
