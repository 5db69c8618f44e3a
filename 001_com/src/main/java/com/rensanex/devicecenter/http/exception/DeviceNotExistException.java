/*
 * Defines the exception for a device that does not exist, passing CODE_DEVICE_NOT_EXIST and a
 * fixed message upward.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：设备不存在.
 */
public class DeviceNotExistException extends BaseException {

    public DeviceNotExistException() {
        super(HttpStatusCode.CODE_DEVICE_NOT_EXIST, "设备不存在");
    }

}
