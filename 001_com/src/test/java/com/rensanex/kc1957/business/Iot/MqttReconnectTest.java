package com.rensanex.kc1957.business.Iot;

import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.context.ApplicationProvider;
import com.rensanex.devicecenter.mqtt.MqttServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;

/**
 * The cloud link's reconnect: a disconnect that finds no MQTT client (none made yet, or the last
 * one already closed) lets the next connect go ahead. Its own class, so that the MQTT link's
 * state reaches no other test.
 */
@RunWith(RobolectricTestRunner.class)
public class MqttReconnectTest {

    @Test
    public void connectGoesAheadAfterADisconnectThatFoundNoClient() throws Exception {
        ApplicationProvider.context = RuntimeEnvironment.getApplication(); // as IotHelper.init sets it
        ConfigCache.HOST = "tcp://127.0.0.1:1";
        ConfigCache.CLIENT_ID = "panel";
        ConfigCache.USERNAME = "user";
        ConfigCache.PASSWORD = "secret";
        MqttServer.getInstance().disConnectServer();
        Thread connect = new Thread(MqttServer.getInstance()::connectMqttService);
        connect.start();
        connect.join(5000);
        assertFalse("the connect waits for a disconnect that never ends", connect.isAlive());
    }
}
