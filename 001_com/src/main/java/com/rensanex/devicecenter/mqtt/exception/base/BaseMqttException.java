/*
 * Runtime exception that carries the platform's integer error code along with its error message.
 */
package com.rensanex.devicecenter.mqtt.exception.base;

/**
 * Mqtt消息异常的基类：平台返回的错误码与信息
 */
public class BaseMqttException extends RuntimeException {
    private final int errorCode;

    public BaseMqttException(int errorCode, String errorReason) {
        super(errorReason);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
