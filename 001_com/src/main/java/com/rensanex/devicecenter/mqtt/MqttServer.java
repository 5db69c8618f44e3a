/*
 * Runs the device side of an MQTT link to an IoT platform: it connects with settings from
 * ConfigCache, logs in for a token, signs and publishes outgoing requests and replies, and parses,
 * verifies and dispatches incoming messages. getInstance builds the one MqttServer, whose
 * constructor registers the receive, connection-status and publish-status listeners on MqttProxy.
 * Each successful connection calls regDeviceLoginToken, and the login reply in messageDeal stores
 * TOKEN and REFRESH_TOKEN and starts reporting and timers. Requests pass through the reqMsg
 * overloads, which hold them while TOKEN_EXPIRATION_FLAG is set; replies reach waiting
 * SendCacheLoader callbacks by session id.
 */
package com.rensanex.devicecenter.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.BaseMqRespBean;
import com.rensanex.devicecenter.bean.DecryptBean;
import com.rensanex.devicecenter.bean.PayloadBean;
import com.rensanex.devicecenter.bean.ReqInfoBean;
import com.rensanex.devicecenter.bean.ReqLoginBean;
import com.rensanex.devicecenter.bean.ReqRefreshBean;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.bean.SyncInfoBean;
import com.rensanex.devicecenter.bean.TokenExpirationBean;
import com.rensanex.devicecenter.bean.builder.BaseMqReqBeanBuilder;
import com.rensanex.devicecenter.business.BucketLoginCheckBusiness;
import com.rensanex.devicecenter.business.CenterDataBusiness;
import com.rensanex.devicecenter.business.TokenExpirationBusiness;
import com.rensanex.devicecenter.business.TokenUpdateBusiness;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.devicecenter.handler.BaseServiceHandler;
import com.rensanex.devicecenter.handler.MatchHandleService;
import com.rensanex.devicecenter.http.RetrofitManagement;
import com.rensanex.devicecenter.mqtt.body.BaseMqResponseBody;
import com.rensanex.devicecenter.mqtt.cache.CacheCheckBusiness;
import com.rensanex.devicecenter.mqtt.cache.SendCache;
import com.rensanex.devicecenter.mqtt.cache.SendCacheLoader;
import com.rensanex.devicecenter.mqtt.config.MqttStatusCode;
import com.rensanex.devicecenter.util.AESUtil;
import com.rensanex.devicecenter.util.EncryptUtil;
import com.rensanex.devicecenter.util.JsonUtil;
import com.rensanex.devicecenter.util.LogUtil;
import com.rensanex.devicecenter.util.ProtocolParseUtil;
import com.rensanex.devicecenter.util.RSALongUtil;
import com.rensanex.devicecenter.util.SnowFlakeUtil;
import com.rensanex.devicecenter.util.StringUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

/**
 * Description ：物联平台Mqtt通信业务处理
 */
public class MqttServer {

    private static final String TAG = "MqttServer";

    /**
     * ReqReportBean type codes that handleService routes: 1 goes to MatchHandleService with
     * mBaseServiceHandler, 2 goes to the custom service listeners, and any other value is ignored.
     */
    private static final int BASIC_SERVICES = 1;
    private static final int CUSTOM_SERVICES = 2;

    // 单例模式
    private static volatile MqttServer mqttBusiness;
    // 消息接收监听
    private static CompositeDisposable mDisposables;

    // 服务管理
    private BaseServiceHandler mBaseServiceHandler;

    // 是否为重连标记
    private boolean isReconnect = false;

    // 是否为设备端同步信息标记
    private boolean isEdgeSyncInfo = false;

    /**
     * 构造函数
     */
    public MqttServer() {
        // Registers the three MqttProxy listeners at construction; setMsgCallback clears
        // mDisposables first, so that static container must already exist when the constructor
        // runs.
        setCallBack();
    }

    /**
     * 双重校验锁保证单例唯一性
     *
     * @return
     */
    public static MqttServer getInstance() {
        // Double-checked locking on the volatile field: the outer check skips the lock once the
        // instance exists, and the inner check stops two threads that both saw null from building
        // two servers.
        if (mqttBusiness == null) {
            synchronized (MqttServer.class) {
                if (mqttBusiness == null) {
                    // Created before the constructor is called because the constructor reaches
                    // setMsgCallback, which calls clear and add on this container; swapping these
                    // two lines would throw a NullPointerException on first use.
                    mDisposables = new CompositeDisposable();
                    mqttBusiness = new MqttServer();
                }
            }
        }
        return mqttBusiness;
    }

    /***
     * 设置消息回调处理
     */
    public void setCallBack() {
        // 消息订阅
        setMsgCallback();
        // 连接状态订阅
        subscribeConnectionStatus();
        // 消息发送状态回调
        subscribeMsgPublishStatus();
    }

    /**
     * 连接Mqtt服务器
     */
    public void connectMqttService() {

        LogUtil.i(TAG, "ConnectMqttServer...");

        // Every option comes from ConfigCache, so HOST, CLIENT_ID, USERNAME, PASSWORD and both
        // receive topics must be filled in before connecting; the retry interval, connection
        // timeout and keep-alive values are passed to MqttOption as given.
        MqttOption mOption = new MqttOption.Builder()
                .setServerUrl(ConfigCache.HOST)
                .setClientId(ConfigCache.CLIENT_ID)
                .setUsername(ConfigCache.USERNAME)
                .setPassWord(ConfigCache.PASSWORD)
                .setRetryIntervalTime(25)
                .setConnectionTimeout(30)
                .setKeepAliveInterval(60)
                .setTopics(new String[]{ConfigCache.RECEIVE_TOPIC_0, ConfigCache.RECEIVE_TOPIC_1})
                .build();

        // 连接Mqtt服务器
        MqttProxy.getInstance().connectServer(mOption, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                LogUtil.i(TAG, "ConnectMqttServer onSuccess");
                // Set to 1 when the connection succeeds; the login reply in messageDeal moves it
                // to 2, and disConnectServer clears it.
                BucketLoginCheckBusiness.getInstance().setState(1);
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                LogUtil.i(TAG, "ConnectMqttServer onFailure");
            }
        });
    }

    /**
     * 断开连接Mqtt服务器
     */
    public void disConnectServer() {

        // Suspends the token update timer, disconnects, drops held messages and restores
        // ConfigCache defaults; resetting isReconnect makes the next onInitDone report a first
        // initialisation again.
        LogUtil.i(TAG, "disConnectServer: Mqtt连接主动断开...");

        // 关闭相关定时任务
        TokenUpdateBusiness.getInstance().suspend();
        // 断开连接
        MqttProxy.getInstance().disconnectServer();
        // 清空缓存
        TokenExpirationBusiness.getInstance().clearMsg();
        // 恢复默认配置
        ConfigCache.defaultSet();
        // 清空重连标记
        isReconnect = false;
        // 清空连接状态
        BucketLoginCheckBusiness.getInstance().clearState();
    }

    /**
     * 重连Mqtt服务器
     */
    public void reConnectServer() {

        LogUtil.i(TAG, "reConnectServer...");

        // Runs only while BucketLoginCheckBusiness reports not running, so repeated
        // connection-lost events during a re-init just log and return. The work runs on a new
        // thread: a full disconnect, which resets ConfigCache, and only then IotManager.reInit.
        if (!BucketLoginCheckBusiness.getInstance().isRunning()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    MqttServer.this.disConnectServer();
                    IotManager.reInit();
                }
            }).start();
        } else {
            LogUtil.i(TAG, "reConnectServer now, do not repeat...");
        }
    }

    /**
     * 获取连接状态
     */
    private void subscribeConnectionStatus() {
        MqttProxy.getInstance().subscribeConnectionStatus(new MqttConnectionStatusListener() {
            @Override
            public void onConnectionLost(Throwable cause) {

                // cause may be null, so the text "null" is passed as the reason to both the single
                // online listener and the chained listeners after the reconnect is started.
                final String reason = cause == null ? "null" : cause.getMessage();

                LogUtil.i(TAG, "subscribeConnectionStatus: Mqtt连接丢失，原因: " + reason);

                // 重连
                reConnectServer();
                // 连接丢失回调
                if (IotManager.onlineListener != null) {
                    IotManager.onlineListener.result(false, reason);
                }
                // 链式调用
                IotManager.triggerOnlineListeners(false, reason);
            }

            @Override
            public void onConnecting() {
                // IS_RECONNECTING stays true from this callback until onConnectSuccess resets it.
                LogUtil.i(TAG, "subscribeConnectionStatus: Mqtt连接中...");
                // 连接中
                ConfigCache.IS_RECONNECTING = true;
            }

            @Override
            public void onConnectSuccess(boolean reConnect) {

                // Every successful connect, first or automatic, logs in again for a fresh token;
                // the reConnect argument is only logged.
                LogUtil.i(TAG, "subscribeConnectionStatus: Mqtt连接成功..." + reConnect);

                // 连接成功
                ConfigCache.IS_RECONNECTING = false;

                // 登录
                regDeviceLoginToken();
            }
        });
    }

    /***
     * 发送消息回调
     */
    private void subscribeMsgPublishStatus() {
        // Publish results are received and ignored; request outcomes are taken only from server
        // replies handled in setMsgCallback.
        MqttProxy.getInstance().subscribeMessagePublishStatus(new MqttMessagePublishStatusListener() {
            @Override
            public void onMessagePublishResult(String key, boolean sendResult) {
                // 不做处理
            }
        });
    }

    /**
     * 发送消息
     *
     * @param message
     */
    private void publishMessage(String message) {
        // All outgoing traffic, requests and replies alike, goes to the single
        // ConfigCache.PUBLISH_TOPIC.
        MqttProxy.getInstance().publishMessage(ConfigCache.PUBLISH_TOPIC, message);
    }

    /**
     * mq登录获取token
     */
    public void regDeviceLoginToken() {
        // Builds the login request from MAC, version and product id; the reply comes back as type
        // DEVICE_LOGIN_TOKEN and is handled in messageDeal. DEVICE_LOGIN_TOKEN is one of the four
        // types reqMsg still sends while expiration mode is on, so login works while other traffic
        // is held.
        LogUtil.i(TAG, "regDeviceLoginToken...");
        ReqLoginBean reqLoginBean = new ReqLoginBean.Builder()
                .setMac(ConfigCache.MAC)
                .setVersion(ConfigCache.VERSION)
                .setProductId(ConfigCache.PRODUCT_ID)
                .build();
        reqMsg(ProtocolParseUtil.parseToData(reqLoginBean), BodyCmdType.DEVICE_LOGIN_TOKEN);
    }

    /**
     * mq登录获取token（重载）
     *
     * @param isExpired token是否过期
     */
    public void regDeviceLoginToken(boolean isExpired) {
        // With isExpired true, messages already held are discarded and expiration mode is turned
        // on, so requests made before the login reply are queued by reqMsg; messageDeal clears the
        // flag and calls checkTokenExpirationMsg. With false this behaves like the no-argument
        // overload.
        if (isExpired) {
            // 重置消息缓存
            TokenExpirationBusiness.getInstance().clearMsg();
            // 设置为消息缓存模式
            ConfigCache.TOKEN_EXPIRATION_FLAG = true;
        }
        ReqLoginBean reqLoginBean = new ReqLoginBean.Builder()
                .setMac(ConfigCache.MAC)
                .setVersion(ConfigCache.VERSION)
                .setProductId(ConfigCache.PRODUCT_ID)
                .build();
        reqMsg(ProtocolParseUtil.parseToData(reqLoginBean), BodyCmdType.DEVICE_LOGIN_TOKEN);
    }

    /**
     * 刷新Token
     *
     * @param callback
     */
    public void refreshToken(final IotRequestCallback callback) {
        // Sends REFRESH_TOKEN with the device identity and uses one snowflake id both as the
        // message's session id and as the SendCacheLoader key, so a reply carrying that session id
        // finds the callback.
        String payload = ProtocolParseUtil.parseToData(
                new ReqRefreshBean.Builder()
                        .setMac(ConfigCache.MAC)
                        .setVersion(ConfigCache.VERSION)
                        .setProductId(ConfigCache.PRODUCT_ID)
                        .setRefreshToken(ConfigCache.REFRESH_TOKEN).build());

        // Stays 0 if id generation throws; the request and any callback are then keyed by session
        // id 0.
        long snowId = 0;
        try {
            snowId = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        reqMsg(payload, BodyCmdType.TOKEN_REFRESH, snowId);

        if (callback != null) {
            // A callback is stored only when one is given, together with the time of the request.
            SendCacheLoader.getInstance().addRequest(snowId, SendCache.SendCacheBuilder.aSendCache()
                    .setCallback(callback)
                    .setTimestamp(System.currentTimeMillis())
                    .build());
        }
    }

    /**
     * 主动上报系统信息
     */
    private void reportDeviceInfo() {
        // 设备端主动上报系统信息
        String payload = ProtocolParseUtil.parseToData(
                new ReqInfoBean.Builder()
                        .setProductId(ConfigCache.PRODUCT_ID)
                        .setVersion(ConfigCache.VERSION)
                        .setMac(ConfigCache.MAC)
                        .setZoneId(ConfigCache.AREA_ID)
                        .setExtras("").build()
        );
        // Sent after each login reply with an empty extras field; IDENTITY_COMM is exempt from
        // expiration queueing, so it is published even while held messages wait.
        reqMsg(payload, BodyCmdType.IDENTITY_COMM);
    }

    /**
     * 设备端发送请求（通用）
     *
     * @param payload
     * @param type
     */
    public void reqMsg(String payload, int type) {

        // While TOKEN_EXPIRATION_FLAG is set, every type except DEVICE_LOGIN, IDENTITY_COMM,
        // DEVICE_LOGIN_TOKEN and TOKEN_REFRESH is queued with addMsg using only payload and type,
        // and nothing is published. This overload checks before building anything; the other two
        // build the signature text first.
        if (ConfigCache.TOKEN_EXPIRATION_FLAG) {
            if (((type != BodyCmdType.DEVICE_LOGIN && type != BodyCmdType.IDENTITY_COMM && type != BodyCmdType.DEVICE_LOGIN_TOKEN && type != BodyCmdType.TOKEN_REFRESH))) {
                // 过期消息缓存
                TokenExpirationBusiness.getInstance().addMsg(
                        new TokenExpirationBean(payload, type));
                return;
            }
        }

        // 请求数据
        String secret_key = "";
        String token = null;
        long sessionId = 0;
        long deviceId = 0;

        long timeStamp = System.currentTimeMillis();
        int tenantId = ConfigCache.APPLICATION_ID;
        try {
            // One snowflake id serves as both sessionId and dataId of the request; it stays 0 if
            // nextId throws.
            sessionId = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceId = ConfigCache.DEVICE_ID;
        // Half the payload's character count, e.g. a 12-character payload gives 6; the value goes
        // into both the signature text and the message.
        int length = payload.length() / 2;

        // The signature text is a plain concatenation of tenantId, the literal "1.0.1md5", the
        // token if any, timestamp, session id, device id, type, length, payload and secret key.
        // For tenant 3, no token, timestamp 1000, session 5, device 9, type 4, length 1, payload
        // "AB" and key "k" it is "31.0.1md510005941ABk".
        String signature = "";

        // Sync requests use the edge key and edge token; every other type uses SECRET_KEY and
        // includes TOKEN only when it is non-empty, so before login the signature leaves out the
        // token part and the message carries a null token.
        if (type == BodyCmdType.DEVICE_SYNC_INFO) {
            secret_key = ConfigCache.SECRET_KEY_EDGE;
            token = ConfigCache.TOKEN_EDGE;
            // 设备端主动请求边缘端同步信息
            signature = tenantId + "1.0.1md5"
                    + token
                    + timeStamp + sessionId + deviceId + type + length + payload + secret_key;

            LogUtil.v(TAG, "reqMsg: 设备端请求 同步信息 sessionId " + sessionId);
            LogUtil.v(TAG, "reqMsg: 设备端请求 同步信息 dataId " + sessionId);
        } else {
            secret_key = ConfigCache.SECRET_KEY;
            if (!TextUtils.isEmpty(ConfigCache.TOKEN)) {
                token = ConfigCache.TOKEN;
                signature = tenantId + "1.0.1md5"
                        + token
                        + timeStamp + sessionId + deviceId + type + length + payload + secret_key;
            } else {
                signature = tenantId + "1.0.1md5"
                        + timeStamp + sessionId + deviceId + type + length + payload + secret_key;
            }

            LogUtil.v(TAG, "reqMsg: 设备端请求 sessionId " + sessionId);
            LogUtil.v(TAG, "reqMsg: 设备端请求 dataId " + sessionId);
        }

        // 保存消息，等待回复
        TokenExpirationBusiness.getInstance().addNormalMsg(new TokenExpirationBean(payload, type, sessionId, token));

        // 签名设备时md5加密注意是大写
        signature = EncryptUtil.getMD5Encrypt32(signature.toUpperCase());

        // Requests carry dataFlow 0, replies from respMsg carry 1. The text is upper-cased before
        // the MD5 digest, so the case of token, key or payload does not change the signature. The
        // addNormalMsg record above keeps the token each request was sent with, which the
        // CODE_TOKEN_ILLEGAL branch looks up by session id.
        int dataFlow = 0;
        String signMethod = "md5";
        String version = "1.0.1";

        // 构建并发送消息
        publishMessage(JsonUtil.toJson(BaseMqReqBeanBuilder.baseMqReqBeanBuild()
                .setTenantId(tenantId)
                .setDataFlow(dataFlow)
                .setDataId(sessionId)
                .setDeviceId(deviceId)
                .setLength(length)
                .setSessionId(sessionId)
                .setSignMethod(signMethod)
                .setSignature(signature)
                .setTimestamp(String.valueOf(timeStamp))
                .setType(type)
                .setToken(token)
                .setPayload(payload)
                .setVersion(version)
                .build()));
    }

    /**
     * 设备端发送请求（重载 - 回调）
     *
     * @param payload
     * @param type
     * @param sessionId
     */
    public void reqMsg(String payload, int type, long sessionId) {
        // 请求数据
        String secretKey = "";
        // Used when the caller fixes the session id, as refreshToken does for callback matching:
        // sessionId is sent as given, while a fresh snowflake id becomes dataId and is the id used
        // in the signature.
        String token = null;
        long dataId = 0;
        long deviceId = 0;

        long timeStamp = System.currentTimeMillis();
        int tenantId = ConfigCache.APPLICATION_ID;
        try {
            // dataId stays 0 if nextId throws; the caller's sessionId is unaffected.
            dataId = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        deviceId = ConfigCache.DEVICE_ID;
        int length = payload.length() / 2;

        String signature = "";

        if (type == BodyCmdType.DEVICE_SYNC_INFO) {
            secretKey = ConfigCache.SECRET_KEY_EDGE;
            token = ConfigCache.TOKEN_EDGE;
            signature = tenantId + "1.0.1md5"
                    + token
                    + timeStamp + dataId + deviceId + type + length + payload + secretKey;

            LogUtil.d(TAG, "reqMsg: 设备端请求带回调 同步信息 sessionId " + sessionId + " dataId " + dataId);
        } else {
            secretKey = ConfigCache.SECRET_KEY;
            if (!TextUtils.isEmpty(ConfigCache.TOKEN)) {
                token = ConfigCache.TOKEN;
                signature = tenantId + "1.0.1md5"
                        + token
                        + timeStamp + dataId + deviceId + type + length + payload + secretKey;
            } else {
                signature = tenantId + "1.0.1md5"
                        + timeStamp + dataId + deviceId + type + length + payload + secretKey;
            }

            LogUtil.d(TAG, "reqMsg: 设备端请求带回调 sessionId " + sessionId + " dataId " + dataId);
        }

        // Unlike the base overload this check runs after the signature text is built; a held
        // message keeps the caller's sessionId and the token chosen above.
        if (ConfigCache.TOKEN_EXPIRATION_FLAG) {
            if ((type != BodyCmdType.DEVICE_LOGIN && type != BodyCmdType.IDENTITY_COMM && type != BodyCmdType.DEVICE_LOGIN_TOKEN && type != BodyCmdType.TOKEN_REFRESH)) {
                // 过期消息缓存
                TokenExpirationBusiness.getInstance().addMsg(
                        new TokenExpirationBean(payload, type, sessionId, token));
                return;
            }
        }

        // 保存消息，等待回复
        TokenExpirationBusiness.getInstance().addNormalMsg(new TokenExpirationBean(payload, type, sessionId, token));

        // 签名设备时md5加密要大写
        signature = EncryptUtil.getMD5Encrypt32(signature.toUpperCase());

        int dataFlow = 0;
        String signMethod = "md5";
        String version = "1.0.1";

        // 构建并发送消息
        publishMessage(JsonUtil.toJson(BaseMqReqBeanBuilder.baseMqReqBeanBuild()
                .setTenantId(tenantId)
                .setDataFlow(dataFlow)
                .setDataId(dataId)
                .setDeviceId(deviceId)
                .setLength(length)
                .setSessionId(sessionId)
                .setSignMethod(signMethod)
                .setSignature(signature)
                .setTimestamp(String.valueOf(timeStamp))
                .setType(type)
                .setToken(token)
                .setPayload(payload)
                .setVersion(version)
                .build()));

    }

    /**
     * 设备端发送请求（重载 - 指定设备ID）
     *
     * @param payload
     * @param type
     * @param sessionId
     * @param deviceId
     */
    public void reqMsg(String payload, int type, long sessionId, long deviceId) {
        // 请求数据
        String secretKey = "";
        // Same as the session-id overload but with a caller-supplied deviceId, which replaces
        // ConfigCache.DEVICE_ID in the signature text, the published message and the held or
        // recorded TokenExpirationBean.
        String token = null;

        long timeStamp = System.currentTimeMillis();
        long dataId = 0;
        int tenantId = ConfigCache.APPLICATION_ID;
        try {
            dataId = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int length = payload.length() / 2;

        String signature = "";

        if (type == BodyCmdType.DEVICE_SYNC_INFO) {
            secretKey = ConfigCache.SECRET_KEY_EDGE;
            token = ConfigCache.TOKEN_EDGE;
            signature = tenantId + "1.0.1md5"
                    + token
                    + timeStamp + dataId + deviceId + type + length + payload + secretKey;

            LogUtil.d(TAG, "reqMsg: 设备端请求带回调 同步信息 sessionId " + sessionId + " dataId " + dataId);
        } else {
            secretKey = ConfigCache.SECRET_KEY;
            if (!TextUtils.isEmpty(ConfigCache.TOKEN)) {
                token = ConfigCache.TOKEN;
                signature = tenantId + "1.0.1md5"
                        + token
                        + timeStamp + dataId + deviceId + type + length + payload + secretKey;
            } else {
                signature = tenantId + "1.0.1md5"
                        + timeStamp + dataId + deviceId + type + length + payload + secretKey;
            }

            LogUtil.v(TAG, "reqMsg: 设备端请求带回调 snowId " + dataId);
            LogUtil.d(TAG, "reqMsg: 设备端请求带回调 sessionId " + sessionId + " dataId " + dataId);
        }

        // The same four types pass through expiration mode here; any other type is held with its
        // deviceId and not published.
        if (ConfigCache.TOKEN_EXPIRATION_FLAG) {
            if ((type != BodyCmdType.DEVICE_LOGIN && type != BodyCmdType.IDENTITY_COMM && type != BodyCmdType.DEVICE_LOGIN_TOKEN && type != BodyCmdType.TOKEN_REFRESH)) {
                // 过期消息缓存
                TokenExpirationBusiness.getInstance().addMsg(
                        new TokenExpirationBean(payload, type, sessionId, deviceId, token));
                return;
            }
        }

        // 保存消息，等待回复
        TokenExpirationBusiness.getInstance().addNormalMsg(new TokenExpirationBean(payload, type, sessionId, deviceId, token));

        // 签名设备时md5加密要大写
        signature = EncryptUtil.getMD5Encrypt32(signature.toUpperCase());

        int dataFlow = 0;
        String signMethod = "md5";
        String version = "1.0.1";

        // 构建并发送消息
        publishMessage(JsonUtil.toJson(BaseMqReqBeanBuilder.baseMqReqBeanBuild()
                .setTenantId(tenantId)
                .setDataFlow(dataFlow)
                .setDataId(dataId)
                .setDeviceId(deviceId)
                .setLength(length)
                .setSessionId(sessionId)
                .setSignMethod(signMethod)
                .setSignature(signature)
                .setTimestamp(String.valueOf(timeStamp))
                .setType(type)
                .setToken(token)
                .setPayload(payload)
                .setVersion(version)
                .build()));

    }

    /**
     * 设备端响应服务器请求
     *
     * @param payload
     * @param type
     * @param code
     * @param message
     * @param sessionId
     */
    public void respMsg(String payload, int type, int code, String message, long sessionId) {
        // 请求数据
        String secretKey = "";
        // Builds a reply to a server request: code and message carry the result, and the caller's
        // sessionId links it to the request, while a fresh snowflake id is used as dataId and in
        // the signature. Replies are never held in expiration mode and are not recorded with
        // addNormalMsg.
        String token = null;

        long timeStamp = System.currentTimeMillis();
        int tenantId = ConfigCache.APPLICATION_ID;
        long snowId = 0;
        try {
            snowId = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long deviceId = ConfigCache.DEVICE_ID;
        int length = payload.length() / 2;

        String signature = "";

        // Only DEVICE_SYNC_INFO replies, the kind handleDeviceSyncInfo sends, are signed with the
        // edge key and edge token.
        if (type == BodyCmdType.DEVICE_SYNC_INFO) {
            secretKey = ConfigCache.SECRET_KEY_EDGE;
            token = ConfigCache.TOKEN_EDGE;
            signature = tenantId + "1.0.1md5"
                    + token
                    + timeStamp + snowId + deviceId + type + length + payload + secretKey;
        } else {
            secretKey = ConfigCache.SECRET_KEY;
            if (!TextUtils.isEmpty(ConfigCache.TOKEN)) {
                token = ConfigCache.TOKEN;
                signature = tenantId + "1.0.1md5"
                        + token
                        + timeStamp + snowId + deviceId + type + length + payload + secretKey;
            } else {
                signature = tenantId + "1.0.1md5"
                        + timeStamp + snowId + deviceId + type + length + payload + secretKey;
            }

            LogUtil.d(TAG, "reqMsg: 设备端响应 sessionId " + sessionId + " dataId " + snowId);
        }

        // 签名设备时md5加密要大写
        signature = EncryptUtil.getMD5Encrypt32(signature.toUpperCase());

        // dataFlow 1 marks a reply, against 0 in every reqMsg overload.
        int dataFlow = 1;
        String signMethod = "md5";
        String version = "1.0.1";

        // 构建消息
        BaseMqRespBean baseMqRespBean = BaseMqRespBean.BaseMqRespBeanBuilder.aBaseMqRespBean()
                .setTenantId(tenantId)
                .setDataFlow(dataFlow)
                .setDataId(snowId)
                .setDeviceId(deviceId)
                .setLength(length)
                .setSessionId(snowId)
                .setSignMethod(signMethod)
                .setSignature(signature)
                .setTimestamp(timeStamp)
                .setType(type)
                .setSessionId(sessionId)
                .setToken(token)
                .setPayload(payload)
                .setVersion(version)
                .setMessage(message)
                .setCode(code)
                .build();

        // 发送消息
        publishMessage(JsonUtil.toJson(baseMqRespBean));
    }

    /***
     * 设置回调
     */
    private void setMsgCallback() {

        // Disposes any earlier receive subscription before creating a new one. Observable.create
        // registers a message listener with MqttProxy; each raw JSON message is parsed into
        // BaseMqResponseBody and sorted by code, and only payloads that pass verifySignature are
        // emitted to messageDeal.
        mDisposables.clear();

        Disposable disposable = Observable.create(new ObservableOnSubscribe<PayloadBean>() {
            @Override
            public void subscribe(final ObservableEmitter<PayloadBean> emitter) throws Exception {

                MqttProxy.getInstance().subscribeMessage(new MqttMessageRecvListener() {
                    @Override
                    public void onMessageRecv(String message) {

                        // Exceptions from parsing or handling one message are caught and printed,
                        // so a malformed message does not stop the listener.
                        try {
                            BaseMqResponseBody baseMqResponseBody = JsonUtil.fromJson(message,
                                    new TypeToken<BaseMqResponseBody>() {
                                    }.getType());

                            // Code 0 and CODE_SUCCESS emit the payload only after verifySignature
                            // passes; forbidden and refresh-token errors start an expiration-mode
                            // login; CODE_TOKEN_ILLEGAL logs in again at most once per stale
                            // token; any other code is only logged.
                            switch (baseMqResponseBody.getCode()) {
                                // 成功
                                case 0:
                                    // 验证消息合法
                                    if (RetrofitManagement.getInstance().
                                            verifySignature(baseMqResponseBody)) {
                                        // 发送消息
                                        PayloadBean payloadBean = PayloadBean.PayloadBeanBuilder.aPayloadBean()
                                                .setDeviceId(baseMqResponseBody.getDeviceId())
                                                .setSessionId(baseMqResponseBody.getSessionId())
                                                .setType(baseMqResponseBody.getType())
                                                .setPayload(baseMqResponseBody.getPayload())
                                                .build();
                                        emitter.onNext(payloadBean);
                                    } else {
                                        // A code-0 message that fails verification is answered
                                        // with FORBIDDEN_ACCESS and an empty payload, reusing its
                                        // type and session id.
                                        LogUtil.e(TAG, "verifySignature error");
                                        // 消息不合法
                                        MqttServer.getInstance().respMsg("", baseMqResponseBody.getType(),
                                                MqttStatusCode.FORBIDDEN_ACCESS, "forbidden access",
                                                baseMqResponseBody.getSessionId());
                                    }
                                    break;
                                case MqttStatusCode.FORBIDDEN_ACCESS:
                                case MqttStatusCode.CODE_REFRESH_TOKEN_ILLEGAL:

                                    // 刷新Token过期，重新登录
                                    LogUtil.w(TAG, "CODE_TOKEN_ILLEGAL: 刷新token过期，重新进行设备登录······");
                                    // isExpired true resets the held-message queue and holds new
                                    // requests until the login reply arrives.
                                    regDeviceLoginToken(true);
                                    break;
                                case MqttStatusCode.CODE_SUCCESS:
                                    // MQ消息成功

                                    // 无payload时回调请求结果
                                    if (baseMqResponseBody.getPayload() == null) {
                                        // A success reply without payload only confirms a request:
                                        // a callback waiting under its session id gets an empty
                                        // string and is removed. Such replies are never emitted,
                                        // so messageDeal does not see them.
                                        if (SendCacheLoader.getInstance().getSize() > 0) {

                                            long sessionId = baseMqResponseBody.getSessionId();
                                            SendCache sendCache = SendCacheLoader.getInstance().getRequest(sessionId);
                                            if (sendCache != null) {
                                                sendCache.getCallback().onSuccess("");
                                                SendCacheLoader.getInstance().removeRequestFromMemory(sessionId);
                                            }
                                        }
                                    } else if (RetrofitManagement.getInstance().
                                            verifySignature(baseMqResponseBody)) {
                                        PayloadBean payloadBean = PayloadBean.PayloadBeanBuilder.aPayloadBean()
                                                .setDeviceId(baseMqResponseBody.getDeviceId())
                                                .setSessionId(baseMqResponseBody.getSessionId())
                                                .setType(baseMqResponseBody.getType())
                                                .setPayload(baseMqResponseBody.getPayload())
                                                .build();
                                        emitter.onNext(payloadBean);
                                    } else {
                                        LogUtil.e(TAG, "verifySignature error");
                                    }
                                    break;
                                case MqttStatusCode.CODE_TOKEN_ILLEGAL:
                                    // Token过期（401错误）
                                    TokenExpirationBean bean = TokenExpirationBusiness.getInstance().
                                            findNormalMsg(baseMqResponseBody.getSessionId());

                                    // The stored record holds the token the failed request was
                                    // signed with; when it is empty, as for requests sent while
                                    // TOKEN was empty, the reply is only logged.
                                    if (TextUtils.isEmpty(bean.getToken())) {
                                        LogUtil.w(TAG, "CODE_TOKEN_ILLEGAL: Token is empty");
                                    } else {
                                        boolean tokenExpirationChange = !bean.getToken().equals(ConfigCache.TOKEN_EXPIRED);

                                        LogUtil.i(TAG, "CODE_TOKEN_ILLEGAL: " + bean);
                                        LogUtil.i(TAG, "CODE_TOKEN_ILLEGAL: ConfigCache.TOKEN_EXPIRED " + ConfigCache.TOKEN_EXPIRED);
                                        LogUtil.i(TAG, "CODE_TOKEN_ILLEGAL: ConfigCache.INIT_FLAG " + ConfigCache.INIT_FLAG
                                                + " tokenExpirationChange " + tokenExpirationChange);

                                        // Re-login runs only once initialisation has finished and
                                        // the failed token differs from the one already recorded
                                        // as expired. Example: three requests signed with token A
                                        // are all rejected; the first clears INIT_FLAG, logs in
                                        // and records A, and the other two find INIT_FLAG false or
                                        // A equal to TOKEN_EXPIRED and do nothing.
                                        if (ConfigCache.INIT_FLAG && tokenExpirationChange) {
                                            // 401错误
                                            LogUtil.w(TAG, "CODE_TOKEN_ILLEGAL: Token过期，重新进行设备登录······");

                                            // Cleared before logging in so further rejected
                                            // requests skip this branch until the next login reply
                                            // sets INIT_FLAG true again.
                                            ConfigCache.INIT_FLAG = false;

                                            regDeviceLoginToken(true);

                                            ConfigCache.TOKEN_EXPIRED = bean.getToken();

                                            LogUtil.i(TAG, "CODE_TOKEN_ILLEGAL: 过期Token " + ConfigCache.TOKEN_EXPIRED);
                                        }
                                    }
                                    break;
                                default:
                                    LogUtil.i(TAG, "unknow mqtt message" + baseMqResponseBody.toString());
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<PayloadBean>() {
                    // Emitted payloads are handled on an io scheduler thread; exceptions from
                    // messageDeal are caught so the subscription is not ended with an error and
                    // keeps receiving.
                    @Override
                    public void accept(PayloadBean payloadBean) throws Exception {
                        // 处理所有接收到的服务调用消息
                        try {
                            messageDeal(payloadBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // Kept in the static container so a later setMsgCallback call can dispose this
        // subscription.
        mDisposables.add(disposable);
    }

    /***
     * 消息处理
     * @param payloadBean 消息
     */
    private void messageDeal(PayloadBean payloadBean) {

        // Callbacks are resolved before dispatch: a payload whose session id matches a waiting
        // SendCache entry is handed to that callback and the entry removed, whatever the type;
        // dispatch by type then still runs.
        if (SendCacheLoader.getInstance().getSize() > 0) {
            LogUtil.d(TAG, "messageDeal: SendCacheLoader size " + SendCacheLoader.getInstance().getSize());
            long sessionId = payloadBean.getSessionId();
            SendCache sendCache = SendCacheLoader.getInstance().getRequest(sessionId);
            if (sendCache != null) {
                sendCache.getCallback().onSuccess(payloadBean.getPayload());
                SendCacheLoader.getInstance().removeRequestFromMemory(sessionId);
            }
        }

        switch (payloadBean.getType()) {

            case BodyCmdType.PROPERTY_COMM:
                // 属性上报
                handleProperty(payloadBean);
                break;

            case BodyCmdType.EVENT_COMM:
                // 事件上报
                handleEvent(payloadBean);
                break;

            case BodyCmdType.SERVICE_COMM:
                // 服务上报
                handleService(payloadBean);
                break;

            // The payload is converted with hexStr2Str before delivery; when
            // mOnPassThroughListener is null nothing is delivered, not even to the chained
            // listeners.
            case BodyCmdType.PASS_THROUGH:
                // 透传上报
                if (IotManager.mOnPassThroughListener != null) {

                    IotContext iotContext = new IotContext();
                    iotContext.setDeviceId(payloadBean.getDeviceId());
                    iotContext.setSessionId(payloadBean.getSessionId());

                    IotManager.mOnPassThroughListener.receive(iotContext,
                            StringUtil.hexStr2Str(payloadBean.getPayload()));

                    // 链式调用
                    IotManager.triggerOnPassThoughListeners(iotContext,
                            StringUtil.hexStr2Str(payloadBean.getPayload()));
                }
                break;

            // Handles every login reply alike, first connect, reconnect, expiration-mode or
            // post-sync login; state 2 follows the 1 set on connection success.
            case BodyCmdType.DEVICE_LOGIN_TOKEN:
                // 登录回复
                BucketLoginCheckBusiness.getInstance().setState(2);

                String token = null;
                String refreshToken = null;
                // The payload holds token and refresh token back to back and is split at half its
                // length. For 64 characters, TOKEN is characters 0 to 31 and REFRESH_TOKEN 32 to
                // 63; for an odd length such as 65, the token gets 32 characters and the refresh
                // token 33.
                int payloadLength = payloadBean.getPayload().length();

                token = payloadBean.getPayload().substring(0, payloadLength / 2);
                refreshToken = payloadBean.getPayload().substring(payloadLength / 2, payloadLength);

                ConfigCache.TOKEN = token;
                ConfigCache.REFRESH_TOKEN = refreshToken;

                // 主动上报
                reportDeviceInfo();

                // Setting INIT_FLAG re-enables the re-login path of the CODE_TOKEN_ILLEGAL branch.
                ConfigCache.INIT_FLAG = true;

                // 判断服务器是否切换
                if (CenterDataBusiness.getInstance().isAppChangeServer()) {
                    CenterDataBusiness.getInstance().setAppChangeServer(false);
                }

                // 在线状态监听
                if (IotManager.onlineListener != null) {
                    IotManager.onlineListener.result(true, "");
                }

                // 链式调用
                IotManager.triggerOnlineListeners(true, "");

                // After an expiration-mode login the flag is cleared, held messages go to
                // checkTokenExpirationMsg and the method returns, so the cache thread, token
                // timer, update check and init listeners below run only for logins made outside
                // that mode.
                if (ConfigCache.TOKEN_EXPIRATION_FLAG) {
                    // Token更新成功后消息解析处理

                    LogUtil.i(TAG, "messageDeal: token update success");

                    ConfigCache.TOKEN_EXPIRATION_FLAG = false;

                    TokenExpirationBusiness.getInstance().checkTokenExpirationMsg();
                    return;
                }

                // 检查缓存发送队列，启动线程
                LogUtil.i(TAG, "messageDeal accept: 线程状态->" + CacheCheckBusiness.getInstance().getState());
                // A Java thread can be started only once, so start is called only while the
                // cache-check thread is still in state NEW; later logins leave it as it is.
                if (Thread.State.NEW.name().equals(CacheCheckBusiness.getInstance().getState().name())) {
                    CacheCheckBusiness.getInstance().start();
                }

                // 初始化Token定时更新任务
                TokenUpdateBusiness.getInstance().init();

                // 检查升级状态
                IotManager.checkUpdateStatus();

                // 链式调用
                if (!TextUtils.isEmpty(ConfigCache.TOKEN)) {
                    // Init listeners fire only with a non-empty TOKEN. isReconnect is false for
                    // the first onInitDone after construction or disConnectServer and true
                    // afterwards; isEdgeSyncInfo is true only for a login started by
                    // handleDeviceSyncInfo and is reset once reported. Both flags change only when
                    // mInitDoneListener is set.
                    IotManager.triggerInitListeners(isReconnect, isEdgeSyncInfo);
                }

                if (!TextUtils.isEmpty(ConfigCache.TOKEN)
                        && IotManager.mInitDoneListener != null) {
                    IotManager.mInitDoneListener.onInitDone(isReconnect, isEdgeSyncInfo);

                    isReconnect = true;
                    isEdgeSyncInfo = false;
                } else {
                    LogUtil.i(TAG, "onInitDone()");
                }

                break;

            // Uses the same half split as the login reply; only the two tokens are replaced, and
            // no listener, timer or state is touched.
            case BodyCmdType.TOKEN_REFRESH:
                // 刷新token回复：与登录回复相同，前一半为token，后一半为刷新token
                int refreshLength = payloadBean.getPayload().length();
                ConfigCache.TOKEN = payloadBean.getPayload().substring(0, refreshLength / 2);
                ConfigCache.REFRESH_TOKEN = payloadBean.getPayload().substring(refreshLength / 2);
                break;

            case BodyCmdType.DEVICE_SYNC_INFO:
                // 边缘端响应设备端同步信息
                handleDeviceSyncInfo(payloadBean);
                break;

            default:
                break;
        }
    }

    /**
     * 设备端同步信息处理
     *
     * @param payloadBean 消息
     */
    private void handleDeviceSyncInfo(PayloadBean payloadBean) {

        // The hex payload decodes to JSON whose secret, decrypted with RSALongUtil, is an AES key;
        // the device id, product name and id, version, tenant, SECRET_KEY, MAC and the received
        // token are AES-encrypted with it and returned as a DEVICE_SYNC_INFO reply under the
        // request's session id. An empty payload is only logged.
        if (!TextUtils.isEmpty(payloadBean.getPayload())) {

            String decryptJson = StringUtil.hexStr2Str(payloadBean.getPayload());
            LogUtil.w(TAG, "handleDeviceSyncInfo " + decryptJson);
            DecryptBean decrypt = JsonUtil.fromJson(decryptJson, DecryptBean.class);
            String aesKey = RSALongUtil.getDecryptResult(decrypt.getSecret());
            String token = decrypt.getToken();
            SyncInfoBean syncInfoBean = new SyncInfoBean();
            syncInfoBean.setToken(token);
            syncInfoBean.setId(ConfigCache.DEVICE_ID);
            syncInfoBean.setName(ConfigCache.PRODUCT_NAME);
            syncInfoBean.setPid(ConfigCache.PRODUCT_ID);
            syncInfoBean.setVersion(ConfigCache.VERSION);
            syncInfoBean.setTid(ConfigCache.APPLICATION_ID);
            syncInfoBean.setSecret(ConfigCache.SECRET_KEY);
            syncInfoBean.setMac(ConfigCache.MAC);
            String json = JsonUtil.toJson(syncInfoBean);
            try {
                String encryptStr = AESUtil.encrypt(json, aesKey);
                LogUtil.w(TAG, "handleDeviceSyncInfo hexStr ===> " + encryptStr);
                respMsg(encryptStr, payloadBean.getType(),
                        MqttStatusCode.CODE_SUCCESS, "request is success", payloadBean.getSessionId());
                // After one second on the main looper the flag is set and a new login starts; the
                // flag is set first so that the login reply handled in messageDeal passes it to
                // the init listeners.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 标记为设备端登录
                        isEdgeSyncInfo = true;
                        regDeviceLoginToken();
                        LogUtil.i(TAG, "handleDeviceSyncInfo regDevice success!");
                    }
                }, 1000);
            } catch (Exception e) {
                // Decryption, encryption or publish errors are printed, and no re-login is
                // scheduled.
                e.printStackTrace();
            }
        } else {
            LogUtil.w(TAG, "handleDeviceSyncInfo payload is empty!");
        }
    }

    /**
     * 处理服务
     *
     * @param payloadBean 消息
     */
    private void handleService(PayloadBean payloadBean) {
        // Each bean parsed from the payload is routed on its own, so one message may reach both
        // the custom listeners and the built-in matcher. Custom beans are delivered only when
        // mOnServiceListener is set; basic beans go to MatchHandleService with the message's
        // session id.
        for (ReqReportBean bean : ProtocolParseUtil.parseFromData(payloadBean.getPayload(), false)) {
            if (bean.getType() == CUSTOM_SERVICES) {
                // 自定义服务监听器
                if (IotManager.mOnServiceListener != null) {

                    IotContext iotContext = new IotContext();
                    iotContext.setDeviceId(payloadBean.getDeviceId());
                    iotContext.setSessionId(payloadBean.getSessionId());

                    IotManager.mOnServiceListener.onService(iotContext, bean);

                    // 链式调用
                    IotManager.triggerOnServiceListeners(iotContext, bean);
                }
            } else if (bean.getType() == BASIC_SERVICES) {
                // 基础服务匹配
                MatchHandleService.matchService(bean, mBaseServiceHandler, payloadBean.getSessionId());
            }
        }
    }

    /**
     * 处理事件
     *
     * @param payloadBean 消息
     */
    private void handleEvent(PayloadBean payloadBean) {
        // 事件处理
        if (IotManager.mOnEventListener != null) {
            // Nothing is parsed when no event listener is set, so chained listeners then receive
            // nothing either; otherwise each parsed bean gets a fresh IotContext with the
            // message's device and session ids.
            for (ReqReportBean bean : ProtocolParseUtil.parseFromData(payloadBean.getPayload(), false)) {

                IotContext iotContext = new IotContext();
                iotContext.setDeviceId(payloadBean.getDeviceId());
                iotContext.setSessionId(payloadBean.getSessionId());

                IotManager.mOnEventListener.onEvent(iotContext, bean);

                // 链式调用
                IotManager.triggerOnEventListeners(iotContext, bean);
            }
        }
    }

    /**
     * 处理属性
     *
     * @param payloadBean 消息
     */
    private void handleProperty(PayloadBean payloadBean) {
        // 属性处理
        if (IotManager.mOnAttribListener != null) {
            // Parsed with the flag true, where events and services pass false; like handleEvent it
            // delivers nothing, even to chained listeners, when mOnAttribListener is null.
            for (ReqReportBean bean : ProtocolParseUtil.parseFromData(payloadBean.getPayload(), true)) {

                IotContext iotContext = new IotContext();
                iotContext.setSessionId(payloadBean.getSessionId());
                iotContext.setDeviceId(payloadBean.getDeviceId());

                IotManager.mOnAttribListener.onAttrib(iotContext, bean);

                // 链式调用
                IotManager.triggerOnAttribListeners(iotContext, bean);
            }
        }
    }

    /**
     * 线程合并转换
     *
     * @return
     */
    private ObservableTransformer<BaseMqResponseBody, PayloadBean> applySchedulers() {
        return RetrofitManagement.getInstance().applyMqSchedulers();
    }

    /**
     * True from the delayed post-sync login until messageDeal reports it through onInitDone, and
     * false at all other times.
     */
    public boolean isEdgeSyncInfo() {
        return isEdgeSyncInfo;
    }
}
