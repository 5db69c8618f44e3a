package com.rensanex.devicecenter.mqtt;

/**
 * MQTT消息发送结果处理器
 */
public interface MqttMessagePublishStatusListener {

    /**
     * 消息发送结果
     *
     * @param content   发送的消息内容
     * @param isSuccess true:成功, false:失败
     */
    void onMessagePublishResult(String content, boolean isSuccess);

}
