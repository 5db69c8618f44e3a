package com.rensanex.devicecenter.mqtt;

/**
 * MQTT消息接收器
 */
public interface MqttMessageRecvListener {

    /**
     * 接收到MQTT消息
     *
     * @param content 消息内容
     */
    void onMessageRecv(String content);

}
