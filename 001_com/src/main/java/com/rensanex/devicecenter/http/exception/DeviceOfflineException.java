/*
 * Defines the exception for an offline device, passing CODE_DEVICE_OFFLINE and a fixed message to
 * BaseException.
 */
package com.rensanex.devicecenter.http.exception;

import com.rensanex.devicecenter.http.config.HttpStatusCode;
import com.rensanex.devicecenter.http.exception.base.BaseException;

/**
 * 描述：设备离线.
 */
public class DeviceOfflineException extends BaseException {

    public DeviceOfflineException() {
        super(HttpStatusCode.CODE_DEVICE_OFFLINE,"参数校验失败");
    }
}
