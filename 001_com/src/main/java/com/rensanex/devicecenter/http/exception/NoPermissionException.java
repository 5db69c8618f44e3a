/*
 * Defines the exception for an operation without permission, passing CODE_NO_PERMISSION and a
 * fixed message to BaseException.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：操作无权限错误.
 */
public class NoPermissionException extends BaseException {

    public NoPermissionException() {
        super(HttpStatusCode.CODE_NO_PERMISSION, "无权限");
    }

}
