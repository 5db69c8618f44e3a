/*
 * Defines the exception for a failed operation, passing CODE_OPERATION_FAILED and a fixed message
 * to BaseException.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：操作失败异常.
 */
public class OperationFailedException extends BaseException {
    public OperationFailedException() {
        super(HttpStatusCode.CODE_OPERATION_FAILED, "操作失败");
    }

}
