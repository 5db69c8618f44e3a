/*
 * Defines the exception for an illegal device command, built with CODE_CMD_ILLEGAL and a fixed
 * message.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：设备指令不合法.
 */
public class CmdIllegalException extends BaseException {

    public CmdIllegalException() {
        super(HttpStatusCode.CODE_CMD_ILLEGAL, "设备指令不合法");
    }
}
