package com.rensanex.devicecenter.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

/**
 * 描述：设备接入接口，接入平台所有功能入口.
 */
public interface MqttApi {

    /**
     * 连接MQTT Server.
     *
     * @param connOpts connectionOptions.
     * @param callback connection action listener.
     * @return result code.
     */
    int connectServer(MqttOption connOpts, IMqttActionListener callback);

    /**
     * 订阅主题.
     *
     * @param topic topic to be subscribed.
     * @return result code.
     */
    int subscribeTopic(String... topic);

    /**
     * 取消订阅主题.
     *
     * @param topic topic to be unsubscribe.
     * @return result code.
     */
    int unsubscribeTopic(String... topic);

    /**
     * 发布消息.
     *
     * @param topic   topic to be published.
     * @param message message to be published.
     * @return result code.
     */
    int publishMessage(String topic, String message);

    /**
     * 获取接收到的消息.
     *
     * @param listener MqttMessageRecvListener.
     */
    void subscribeMessage(MqttMessageRecvListener listener);

    /**
     * 获取消息发布状态.
     *
     * @param listener MqttMessagePublishStatusListener.
     */
    void subscribeMessagePublishStatus(MqttMessagePublishStatusListener listener);

    /**
     * 获取连接状态.
     *
     * @param listener MqttConnectionStatusListener.
     */
    void subscribeConnectionStatus(MqttConnectionStatusListener listener);

    /**
     * 主动断开连接.
     *
     * @return result code.
     */
    int disconnectServer();

}
