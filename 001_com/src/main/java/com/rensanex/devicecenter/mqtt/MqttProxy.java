/*
 * Gives the whole process one entry point for MQTT, passing every MqttApi call unchanged to a
 * single MqttImpl built from the application context. The instance is created lazily through a
 * holder class: MqttImpl is built on the first getInstance call, and class initialization makes
 * that creation thread safe. Return codes and listener registrations come straight from MqttImpl.
 */
package com.rensanex.devicecenter.mqtt;

import com.rensanex.devicecenter.context.ApplicationProvider;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;

/**
 * Mqtt操作类，所有MQTT功能均在此类中进行
 */
public class MqttProxy implements MqttApi {

    private static final String TAG = "MqttProxy";

    /**
     * Built when the singleton is first created, so ApplicationProvider.context must already be
     * set before the first getInstance call.
     */
    private final MqttApi mImpl = new MqttImpl(ApplicationProvider.context);

    private MqttProxy() {
    }

    public static MqttProxy getInstance() {
        return SingleHolder.INSTANCE;
    }

    private static final class SingleHolder {
        private final static MqttProxy INSTANCE = new MqttProxy();

    }

    @Override
    public int connectServer(MqttOption mqttOption, IMqttActionListener actionListener) {
        return mImpl.connectServer(mqttOption, actionListener);
    }

    @Override
    public int disconnectServer() {
        return mImpl.disconnectServer();
    }

    @Override
    public int publishMessage(String topic, String message) {
        return mImpl.publishMessage(topic, message);
    }

    @Override
    public void subscribeMessage(MqttMessageRecvListener messageListener) {
        mImpl.subscribeMessage(messageListener);
    }

    @Override
    public void subscribeConnectionStatus(MqttConnectionStatusListener connectionStatusListener) {
        mImpl.subscribeConnectionStatus(connectionStatusListener);
    }

    @Override
    public void subscribeMessagePublishStatus(MqttMessagePublishStatusListener messagePublishStatusListener) {
        mImpl.subscribeMessagePublishStatus(messagePublishStatusListener);
    }

    @Override
    public int subscribeTopic(String... topic) {
        return mImpl.subscribeTopic(topic);
    }

    @Override
    public int unsubscribeTopic(String... topic) {
        return mImpl.unsubscribeTopic(topic);
    }
}
