/*
 * MQTT exception carrying a numeric code and a message, both passed to BaseMqttException.
 */
package com.rensanex.devicecenter.mqtt.exception;

import com.rensanex.devicecenter.mqtt.exception.base.BaseMqttException;

public class IotMqttException extends BaseMqttException{

    public IotMqttException(int code, String msg) {
        super(code, msg);
    }
}
