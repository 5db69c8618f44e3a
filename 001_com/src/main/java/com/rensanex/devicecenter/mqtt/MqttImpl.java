/*
 * Wraps a Paho Android MQTT client behind MqttApi. connectServer builds connect options from an
 * MqttOption and starts an asynchronous connect. On success it subscribes the option's topics and
 * tells the connection listener; on failure it resets the state and asks MqttServer to reconnect.
 * The class is also the client's callback, so broker events reach the three listener fields set
 * through the subscribe methods. A state field and the lock object order calls: connectServer
 * refuses while connecting and waits out a disconnect, and publishing or subscribing needs
 * checkConnectOK to pass.
 */
package com.rensanex.devicecenter.mqtt;

import android.content.Context;
import android.util.Log;

import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.context.ApplicationProvider;
import com.rensanex.devicecenter.util.ConnectUtil;
import com.rensanex.devicecenter.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MqttImpl implements MqttApi, MqttCallbackExtended {

    private final static String TAG = "MqttImpl MqttApi ";
    /**
     * Values of connectStat. A connect moves UNCONNECT to CONNECTING, then to CONNECT_OK or, on
     * failure, back to UNCONNECT. A disconnect passes through DISCONNECTING back to UNCONNECT.
     */
    private final int STA_UNCONNECT = 0;
    private final int STA_CONNECTING = 1;
    private final int STA_DISCONNECTING = 2;
    private final int STA_CONNECT_OK = 3;

    /**
     * Created lazily by connectServerDeal from the option's URL and client id, and set back to
     * null by closeMqttClient. A connect after a disconnect builds a fresh client, while a connect
     * with a live client reuses it even if the URL changed.
     */
    private MqttAndroidClient mMqttClient = null;
    private Context mContext = null;
    /**
     * Replaced on every attempt and read again when topics are subscribed after a connect or in
     * connectComplete.
     */
    private MqttOption mCurrentApplyOption;                             // 当前使用的参数

    private MqttConnectionStatusListener mqttConnectionStatusListener = null;   //连接状态监听
    private MqttMessagePublishStatusListener mqttMessagePublishStatusListener = null;   //消息发布状态监听
    private MqttMessageRecvListener mqttMessageRecvListener = null;             //消息是否接收监听

    /**
     * Monitor shared by connectServer and publishMessage; connectServer waits on it during a
     * disconnect and disconnectDone notifies it.
     */
    private Object lock;

    private int connectStat = STA_UNCONNECT;
    /**
     * Keeps one success report per attempt. The connect onSuccess calls the listener and emits
     * only while this is false; it is cleared at each new attempt, on failure and when the client
     * closes.
     */
    private boolean isConnected = false;
    /**
     * Handles of one-shot Rx pipelines; each consumer disposes its own handle after its single
     * value.
     */
    private Disposable connectSubscribe;
    private Disposable connectLostSubscribe;

    MqttImpl(Context context) {
        // The client created later is tied to the application context, not to the caller's
        // lifetime.
        mContext = context.getApplicationContext();
        lock = new Object();
    }

    private int getConnectStat() {
        return connectStat;
    }

    private void setConnectStat(int connStat) {
        this.connectStat = connStat;
    }

    private boolean checkConnectOption(MqttOption option) {
        if(mCurrentApplyOption == null){
            return false;
        }
        if(!mCurrentApplyOption.getServerUrl().equals(option.getServerUrl())){
            return false;
        }
        if(!mCurrentApplyOption.getClientId().equals(option.getClientId())){
            return false;
        }
        if(!mCurrentApplyOption.getUsername().equals(option.getUsername())){
            return false;
        }

        if(!mCurrentApplyOption.getPassWord().equals(option.getPassWord())){
            return false;
        }

        String [] tc1 = mCurrentApplyOption.getTopics();
        String [] tc2 = option.getTopics();
        if(tc1.length != tc2.length){
            return false;
        }
        for (int i = 0; i < tc1.length; i++){
            if(!tc1[i].equals(tc2[i])){
                return false;
            }
        }
        return true;
    }

    /**
     * 连接mqtt服务端
     *
     */
    @Override
    public int connectServer(MqttOption option, final IMqttActionListener actionListener) {
        LogUtil.i(TAG, "connectServer->" + option.toString());
        // Check and start run under one monitor, so two callers cannot both pass the CONNECTING
        // check before the state changes.
        synchronized(lock) {
            int connStat = getConnectStat();

            if (STA_CONNECTING == connStat) {
                Log.w(TAG, "connecting now, please try later!");
                // The running attempt is left alone, and the caller has to retry.
                return -1;
            }
            else if (STA_DISCONNECTING == connStat) {
                Log.w(TAG, "waiting for disconnect to finish!");
                try {
                    // wait releases the monitor so disconnectDone can take it and notify; on
                    // interrupt it logs and still goes on to connect.
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Reached from UNCONNECT, from CONNECT_OK, or after the wait. The 0 means an attempt
            // was started, not that the client is connected.
            connectServerDeal(option, actionListener);
            return 0;
        }
    }


    private int connectServerDeal(MqttOption option, final IMqttActionListener actionListener){
        // Set before anything asynchronous, so a concurrent connectServer sees CONNECTING and
        // backs off.
        setConnectStat(STA_CONNECTING);
        isConnected = false;

        mCurrentApplyOption = option;
        LogUtil.i(TAG, "connect to mqtt server->" + option.toString());
        if(mMqttClient == null){
            mMqttClient = new MqttAndroidClient(mContext, option.getServerUrl()
                    , option.getClientId(), new MemoryPersistence());
        }

        final MqttConnectOptions options = new MqttConnectOptions();
        // Clean session with no automatic reconnect: subscriptions are redone after each connect,
        // and retries come from the failure branch through MqttServer.
        options.setCleanSession(true);
        options.setAutomaticReconnect(false);
        options.setUserName(option.getUsername());
        options.setPassword(option.getPassWord().toCharArray());
        options.setConnectionTimeout(option.getConnectionTimeout());
        options.setKeepAliveInterval(option.getKeepAliveInterval());

        // Last-will message the broker publishes on this fixed topic if the client drops without a
        // clean disconnect; it uses the ONLY_ONE QoS code and is not retained.
        options.setWill("android-mqtt-offline-topic", "android-mqtt-is_offline".getBytes(),
                MqttQos.ONLY_ONE.getCode(), false);
        if (option.getServerUrl().contains("ssl://")){
            options.setSocketFactory(ConnectUtil.getMqttsCerificate(ApplicationProvider.context));
        }
        if(mqttConnectionStatusListener != null){
            mqttConnectionStatusListener.onConnecting();
        }
        // Routes connectComplete, connectionLost, messageArrived and deliveryComplete to this
        // object until closeMqttClient clears it.
        mMqttClient.setCallback(this);

        // The connect runs on an io thread, and its outcome becomes a single true or false value
        // for the consumer below, whether the client answers or throws.
        connectSubscribe = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    LogUtil.i(TAG, "mMqttClient connect start");
                    mMqttClient.connect(options, null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            // A second onSuccess for the same attempt only sets the flag and logs,
                            // without reaching the listener or the consumer again.
                            if (!isConnected){
                                if (actionListener != null){
                                    actionListener.onSuccess(asyncActionToken);
                                }
                                emitter.onNext(true);
                            }
                            isConnected = true;
                            LogUtil.i(TAG, "connect onSuccess");
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable e) {
                            isConnected = false;
                            if (actionListener != null){
                                actionListener.onFailure(asyncActionToken, e);
                            }
                            emitter.onNext(false);
                            LogUtil.e(TAG, "connect onFailure");
                            if (e != null){
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (MqttException e) {
                    // Handled as a failed attempt: the consumer below resets the state and reconnects.
                    Log.e(TAG, "mqtt客户端连接服务端失败,失败原因: " + e.getMessage());
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // CONNECT_OK is set before subscribeTopic because subscribeTopic goes
                        // through checkConnectOK. The false argument marks this as a first
                        // connect, not a reconnect.
                        if (aBoolean){
                            setConnectStat(STA_CONNECT_OK);
                            subscribeTopic(mCurrentApplyOption.getTopics());
                            if (mqttConnectionStatusListener != null) {
                                mqttConnectionStatusListener.onConnectSuccess(false);
                            }
                        }else{
                            // Leaving CONNECTING is needed so that the connectServer call the
                            // reconnect leads to is not refused with -1.
                            setConnectStat(STA_UNCONNECT);
                            ConfigCache.IS_RECONNECTING = false;
                            MqttServer.getInstance().reConnectServer();
                        }

                        // Ends the pipeline once it has handled its one value.
                        if (connectSubscribe != null){
                            connectSubscribe.dispose();
                        }
                    }
                });
        return 0;
    }

    /**
     * mqtt断开服务器连接
     *
     */
    @Override
    public int disconnectServer() {
        // DISCONNECTING is set before the asynchronous disconnect so a concurrent connectServer
        // waits. Success, failure and a thrown MqttException all end in disconnectDone. Without a
        // client nothing happens and 0 is still returned.
        try {
            Log.w(TAG, "disconnectServer...");
            if(mMqttClient != null) {
                setConnectStat(STA_DISCONNECTING);
                mMqttClient.disconnect(null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtil.i(TAG, "disconnect server success!");
                        disconnectDone();
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        LogUtil.i(TAG, "disconnect server fail!");
                        disconnectDone();
                    }
                });
            }
        } catch (MqttException e) {
            Log.e(TAG, "Error while disconnecting from server: " + e.getMessage());
            disconnectDone();
        }
        return 0;
    }

    /**
     * Ends a disconnect, whether it succeeded, failed or threw: the state goes back to unconnected,
     * the client is closed, and a connectServer waiting out STA_DISCONNECTING is woken.
     */
    private void disconnectDone() {
        setConnectStat(STA_UNCONNECT);
        closeMqttClient();
        // notifyAll must be called while holding the monitor, hence the block.
        synchronized(lock) {
            lock.notifyAll();
        }
    }

    /**
     * Detaches the callback before closing so the closing client sends no more events here. Any
     * exception from close is only logged, and the reference is dropped so the next connect builds
     * a new client.
     */
    private void closeMqttClient(){
        if(mMqttClient != null){
            mMqttClient.setCallback(null);
            try {
                mMqttClient.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMqttClient = null;
        }
        isConnected = false;
    }

    @Override
    public int publishMessage(final String topic, final String message) {
        synchronized(lock) {
            if (checkConnectOK()) {
                try {
                    mMqttClient.publish(topic, message.getBytes(), MqttQos.MOST_ONCE.getCode(), false, null, new IMqttActionListener() {

                        /**
                         * 发布成功的回调
                         */
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                        }

                        /**
                         * 发布失败的回调
                         */
                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            Log.w(TAG, "publishMessage onFailure " + exception.getMessage()
                                    + " -message- " + message + " -topic- " + topic);
                        }
                    });
                    return 0;
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e(TAG, "publishMessage fail-> not connect!");
            }
        }
        return -1;
    }

    /**
     * 订阅接收的消息
     *
     */
    @Override
    public void subscribeMessage(MqttMessageRecvListener listener) {
        mqttMessageRecvListener = listener;
    }

    /**
     * 订阅连接的状态
     *
     */
    @Override
    public void subscribeConnectionStatus(MqttConnectionStatusListener listener) {
        mqttConnectionStatusListener = listener;
    }

    /**
     * 订阅消息发布的状态
     *
     */
    @Override
    public void subscribeMessagePublishStatus(MqttMessagePublishStatusListener listener) {
        mqttMessagePublishStatusListener = listener;
    }

    /**
     * 订阅主题
     *
     * @param subTopics
     */
    @Override
    public int subscribeTopic(String... subTopics) {
        // Returns -1 when not connected or when given no topics, and 0 once the request is handed
        // to the client; the subscribe itself completes asynchronously.
        int ret = -1;
        if (checkConnectOK()) {
            if(subTopics.length == 0){
                return ret;
            }

            try {
                int len = subTopics.length;
                int[] qosarr = new int[len];
                // QoS by position: index i gets QoS i while i is at most the ONLY_ONE code, and
                // every later topic gets the LEAST_ONE code.
                for (int i = 0; i < len; i++) {
                    if(i <= MqttQos.ONLY_ONE.getCode()){
                        qosarr[i] = i;
                    }else{
                        qosarr[i] = MqttQos.LEAST_ONE.getCode();
                    }
                }
                LogUtil.i(TAG, "mqtt subscribe topic now! size --> " + len + " qosArr " + Arrays.toString(qosarr));
                mMqttClient.subscribe(subTopics, qosarr);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    private boolean checkConnectOK(){
        boolean ret = false;
        try {
            // All three must hold: the state is CONNECT_OK, a client exists, and the client itself
            // reports connected. An exception from isConnected is logged and counts as not
            // connected.
            if(connectStat != STA_CONNECT_OK || mMqttClient == null || !mMqttClient.isConnected()){
                ret = false;
            }else{
                ret = true;
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int unsubscribeTopic(String... subTopics) {
        // Needs only a client object, not the connected state that subscribeTopic checks. Returns
        // 0 once the request is made, and -1 with no client or on an exception.
        if (mMqttClient != null) {
            try {
                mMqttClient.unsubscribe(subTopics);
                return 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    @Override
    public void connectComplete(final boolean reconnect, String s) {
        LogUtil.i(TAG, "connectComplete: " + reconnect);
        setConnectStat(STA_CONNECT_OK);
        if(mCurrentApplyOption != null){
            subscribeTopic(mCurrentApplyOption.getTopics());
        }
        // Moves the listener call off the client's callback thread onto an io thread.
        connectSubscribe = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (mqttConnectionStatusListener != null && reconnect) {
                            mqttConnectionStatusListener.onConnectSuccess(reconnect);
                        }
                        if (connectSubscribe != null){
                            connectSubscribe.dispose();
                        }

                    }
                });
    }

    @Override
    public void connectionLost(final Throwable cause) {
        LogUtil.w(TAG, "connectionLost->" + (cause==null?"null":cause.getMessage()));
        if (null != cause) {
            cause.printStackTrace();
        }
        connectLostSubscribe = Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (mqttConnectionStatusListener != null) {
                            mqttConnectionStatusListener.onConnectionLost(cause);
                        }

                        if (connectLostSubscribe != null){
                            connectLostSubscribe.dispose();
                        }
                    }
                });
    }

    @Override
    public void messageArrived(String topic, org.eclipse.paho.client.mqttv3.MqttMessage message) throws Exception {
        LogUtil.d(TAG, "messageArrived: " + message.toString());
        if (mqttMessageRecvListener == null) {
            LogUtil.w(TAG, "messageArrived: mqttMessageRecvListener is null");
        } else {
            mqttMessageRecvListener.onMessageRecv(message.toString());
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        if (mqttMessagePublishStatusListener == null) {
        } else {
            try {
                mqttMessagePublishStatusListener.onMessagePublishResult(iMqttDeliveryToken.getMessage().toString(), true);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }
}
