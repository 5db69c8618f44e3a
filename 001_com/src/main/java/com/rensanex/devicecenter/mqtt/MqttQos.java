/*
 * Maps each MQTT QoS level to the integer 0, 1 or 2 returned by getCode.
 */
package com.rensanex.devicecenter.mqtt;

/**
 * MQTT消息QOS等级
 */
public enum MqttQos {

    MOST_ONCE(0),//最多发送一次

    LEAST_ONE(1),//最少发送一次

    ONLY_ONE(2);//精准一次

    private int mCode;

    MqttQos(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
