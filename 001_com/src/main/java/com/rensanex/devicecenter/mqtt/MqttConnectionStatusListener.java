package com.rensanex.devicecenter.mqtt;

/**
 * 描述：主动获取连接状态接口.
 */
public interface MqttConnectionStatusListener {

    /**
     * 连接中回调.
     */
    void onConnecting();

    /**
     * 连接成功回调.
     */
    void onConnectSuccess(boolean isFirst);

    /**
     * 连接关闭回调.
     */
    void onConnectionLost(Throwable throwable);
}
