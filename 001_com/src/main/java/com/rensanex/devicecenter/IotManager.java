/*
 * Static entry point for a device's connection to a cloud IoT service. The init methods copy the
 * device settings into the shared ConfigCache fields and then hand off to
 * BucketLoginCheckBusiness. getDataCenter picks a data center and sets the bucket hosts. It then
 * calls login, which obtains a bucket token. getConnectBucket then derives the MQTT credentials,
 * bucketInit fills in the client id, topics and host, and MqttServer connects. Outgoing requests
 * are tagged with a snowflake id, under which any callback waits in SendCacheLoader, while replies
 * reuse the session id of the incoming request. Incoming traffic is handed to single listeners
 * stored in public static fields and to copy-on-write listener lists that the trigger methods
 * walk.
 */
package com.rensanex.devicecenter;

import android.text.TextUtils;
import android.util.Log;

import com.rensanex.devicecenter.bean.BucketBean;
import com.rensanex.devicecenter.bean.DatCenterBean;
import com.rensanex.devicecenter.bean.LoginBean;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.business.BucketLoginCheckBusiness;
import com.rensanex.devicecenter.business.CenterDataBusiness;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.callback.IApkInstall;
import com.rensanex.devicecenter.callback.InitDoneListener;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.devicecenter.callback.OnAllSyncSubsetListener;
import com.rensanex.devicecenter.callback.OnAttribListener;
import com.rensanex.devicecenter.callback.OnDeviceConfigListener;
import com.rensanex.devicecenter.callback.OnDistributeFilesListener;
import com.rensanex.devicecenter.callback.OnEventListener;
import com.rensanex.devicecenter.callback.OnGetProductModelListener;
import com.rensanex.devicecenter.callback.OnLogLevelListener;
import com.rensanex.devicecenter.callback.OnOtaListener;
import com.rensanex.devicecenter.callback.OnPassThoughListener;
import com.rensanex.devicecenter.callback.OnRealTimeLogListener;
import com.rensanex.devicecenter.callback.OnRestartListener;
import com.rensanex.devicecenter.callback.OnServiceListener;
import com.rensanex.devicecenter.callback.OnTenantIdChangeListener;
import com.rensanex.devicecenter.callback.OnUploadCallback;
import com.rensanex.devicecenter.callback.OnlineListener;
import com.rensanex.devicecenter.context.ApplicationProvider;
import com.rensanex.devicecenter.database.ICustomLogDatabase;
import com.rensanex.devicecenter.handler.MatchHandleService;
import com.rensanex.devicecenter.http.callback.RequestMultiplyCallback;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.http.datasource.BucketDataSource;
import com.rensanex.devicecenter.http.datasource.CenterDataSource;
import com.rensanex.devicecenter.http.datasource.LoginDataSource;
import com.rensanex.devicecenter.http.datasource.UploadLogDataSource;
import com.rensanex.devicecenter.http.exception.base.BaseException;
import com.rensanex.devicecenter.mqtt.BodyCmdType;
import com.rensanex.devicecenter.mqtt.MqttServer;
import com.rensanex.devicecenter.mqtt.cache.SendCache;
import com.rensanex.devicecenter.mqtt.cache.SendCacheLoader;
import com.rensanex.devicecenter.mqtt.config.MqttStatusCode;
import com.rensanex.devicecenter.util.ApkVerifyUtil;
import com.rensanex.devicecenter.util.EncryptUtil;
import com.rensanex.devicecenter.util.LogUtil;
import com.rensanex.devicecenter.util.ProtocolParseUtil;
import com.rensanex.devicecenter.util.SnowFlakeUtil;
import com.rensanex.devicecenter.util.StringUtil;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Every member is static, so all callers in the process share one configuration, one MQTT
 * connection and one set of listeners.
 */
public class IotManager {
    private static final String TAG = "IotManager";

    /**
     * Single-slot listeners: each setter replaces the previous value, and other classes can read
     * or overwrite these public fields directly. They are separate from the list-based listeners
     * below, so registering in one does not register in the other.
     */
    public static OnlineListener onlineListener;
    public static InitDoneListener mInitDoneListener;
    public static OnAttribListener mOnAttribListener;
    public static OnEventListener mOnEventListener;
    public static OnServiceListener mOnServiceListener;
    public static OnPassThoughListener mOnPassThroughListener;
    public static OnDistributeFilesListener mOnDistributeFilesListener;
    public static OnRealTimeLogListener mOnRealTimeLogListener;
    public static OnGetProductModelListener mOnGetProductModelListener;
    public static OnAllSyncSubsetListener mOnAllSyncSubsetListener;
    public static OnRestartListener mOnRestartListener;
    public static OnLogLevelListener mOnLogLevelListener;
    public static OnTenantIdChangeListener mOnTenantIdChangeListener;
    public static OnOtaListener mOnOtaListener;
    public static OnDeviceConfigListener onDeviceConfigListener;
    public static IApkInstall mApkInstallImpl;
    public static ICustomLogDatabase mCustomLogDatabase;

    /**
     * Copy-on-write lists let the trigger methods iterate while other threads add or remove
     * listeners without a ConcurrentModificationException. Each iteration sees the snapshot taken
     * when the loop began.
     */
    private static List<InitDoneListener> mInitListeners = new CopyOnWriteArrayList<>();
    private static List<OnlineListener> mOnlineListeners = new CopyOnWriteArrayList<>();
    private static List<OnAttribListener> mOnAttribListeners = new CopyOnWriteArrayList<>();
    private static List<OnEventListener> mOnEventListeners = new CopyOnWriteArrayList<>();
    private static List<OnServiceListener> mOnServiceListeners = new CopyOnWriteArrayList<>();
    private static List<OnPassThoughListener> mOnPassThroughListeners = new CopyOnWriteArrayList<>();

    /**
     * Returns silently while a reconnect is flagged in ConfigCache. Otherwise the login task
     * starts only when configInit accepts the version settings. The given listener goes into
     * mInitDoneListener, not into mInitListeners.
     */
    public static void init(int applicationId, int areaId,
                            long deviceId, String mac, String secretKey, String profile, InitDoneListener initDoneListener) {
        if (ConfigCache.IS_RECONNECTING) {
            return;
        }
        if (configInit(applicationId, areaId, deviceId, mac, secretKey, profile, initDoneListener)) {
            loginTaskRun();
        }
    }

    /**
     * Same as the other init, but it passes a null listener, so any earlier mInitDoneListener is
     * cleared.
     */
    public static void init(int applicationId, int areaId,
                            long deviceId, String mac, String secretKey, String extProfile) {
        if (ConfigCache.IS_RECONNECTING) {
            return;
        }
        if (configInit(applicationId, areaId, deviceId, mac, secretKey, extProfile, null)) {
            loginTaskRun();
        }
    }

    /**
     * The isRunning check keeps repeated init or reInit calls from starting the business a second
     * time while it is still active.
     */
    private static void loginTaskRun() {
        if (!BucketLoginCheckBusiness.getInstance().isRunning()) {
            BucketLoginCheckBusiness.getInstance().init();
        }
    }

    public static void regDeviceLogin() {
    }

    /**
     * Ignored until INIT_FLAG is true, and configInit resets it to false, so a call made between
     * init and the point where the flag is set again does nothing.
     */
    public static void reConnect() {
        if (ConfigCache.INIT_FLAG)
        {
            MqttServer.getInstance().reConnectServer();
        }
    }

    public static void disConnect() {
        if (ConfigCache.INIT_FLAG)
        {
            MqttServer.getInstance().disConnectServer();
        }
    }

    /**
     * The path is stored as given, without validation, and is read later from ConfigCache.
     */
    public static void setOtaPath(String otaSavePath) {
        ConfigCache.OTA_SAVE_PATH = otaSavePath;
    }

    /**
     * app发送数据（属性、事件、服务，下同）
     */
    public static void sendAttributeRequest(int type, String value, IotRequestCallback callback) {
        // The attribute id travels as the functionId and callType is fixed at 0. The message is
        // addressed using the default device settings in ConfigCache.
        dataRequest(BodyCmdType.PROPERTY_COMM, type, 0, value, callback);
    }

    /**
     * Same as the overload above, but the request goes to the given deviceId instead of the
     * default device.
     */
    public static void sendAttributeRequest(long deviceId, int type, String value, IotRequestCallback callback) {
        dataRequest(deviceId, BodyCmdType.PROPERTY_COMM, type, 0, value, callback);
    }

    public static void sendAttributeRequest(List<ReqReportBean> reqReportBeanList, IotRequestCallback callback) {
        dataRequest(BodyCmdType.PROPERTY_COMM, reqReportBeanList, callback);
    }

    public static void sendAttributeRequest(long deviceId, List<ReqReportBean> reqReportBeanList, IotRequestCallback callback) {
        dataRequest(deviceId, BodyCmdType.PROPERTY_COMM, reqReportBeanList, callback);
    }

    /**
     * Passes message type 3 directly rather than a BodyCmdType constant. The sessionId taken from
     * iotContext ties this reply to the request that produced it.
     */
    public static void sendAttributeResponse(IotContext iotContext, int type, String value) {
        dataReport(3, type, 0, value, iotContext.getSessionId());
    }

    public static void sendEventRequest(int type, int callType, String value, IotRequestCallback callback) {
        dataRequest(BodyCmdType.EVENT_COMM, type, callType, value, callback);
    }

    public static void sendEventRequest(long deviceId, int type, int callType, String value, IotRequestCallback callback) {
        dataRequest(deviceId, BodyCmdType.EVENT_COMM, type, callType, value, callback);
    }

    /**
     * Replies to a service call, reusing the caller's session id so the server can match the
     * response.
     */
    public static void sendServiceResponse(IotContext iotContext, int type, int callType, String value) {
        dataReport(BodyCmdType.SERVICE_COMM, type, callType, value, iotContext.getSessionId());
    }

    /**
     * Gets a snowflake id, then sends the payload with that id, then registers the callback under
     * the same id so a later reply can be routed to it. If nextId throws, the id stays 0 and is
     * still used both for the send and as the cache key. The cache entry stores the wall-clock
     * time of registration, which is separate from the id.
     */
    private static void dataRequest(int requestMessageType, int type, int callType, String value, IotRequestCallback callback) {
        long timeStamp = 0;
        try {
            timeStamp = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReqReportBean reqReportBean = new ReqReportBean.Builder()
                .setFunctionId(type)
                .setType(callType)
                .setValue(value)
                .build();
        MqttServer.getInstance().reqMsg(ProtocolParseUtil.parseToData(reqReportBean), requestMessageType, timeStamp);
        if (callback != null) {
            SendCacheLoader.getInstance().addRequest(timeStamp, SendCache.SendCacheBuilder.aSendCache()
                    .setCallback(callback)
                    .setTimestamp(System.currentTimeMillis()).build());
        }

    }

    /**
     * Identical to the overload above except that reqMsg also receives deviceId, so the message
     * targets that device rather than the default one.
     */
    private static void dataRequest(long deviceId, int requestMessageType, int type, int callType, String value, IotRequestCallback callback) {
        long timeStamp = 0;
        try {
            timeStamp = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ReqReportBean reqReportBean = new ReqReportBean.Builder()
                .setFunctionId(type)
                .setType(callType)
                .setValue(value)
                .build();

        MqttServer.getInstance().reqMsg(ProtocolParseUtil.parseToData(reqReportBean), requestMessageType, timeStamp, deviceId);
        if (callback != null) {
            SendCacheLoader.getInstance().addRequest(timeStamp, SendCache.SendCacheBuilder.aSendCache()
                    .setCallback(callback)
                    .setTimestamp(System.currentTimeMillis()).build());
        }

    }

    /**
     * Serializes the whole list into one payload, so several attributes travel under a single
     * message id and share one callback.
     */
    public static void dataRequest(int requestMessageType, List<ReqReportBean> reqReportBeanList, IotRequestCallback callback) {
        long timeStamp = 0;
        try {
            timeStamp = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MqttServer.getInstance().reqMsg(ProtocolParseUtil.parseToData(reqReportBeanList), requestMessageType, timeStamp);
        if (callback != null) {
            SendCacheLoader.getInstance().addRequest(timeStamp, SendCache.SendCacheBuilder.aSendCache()
                    .setCallback(callback)
                    .setTimestamp(System.currentTimeMillis()).build());
        }

    }

    /**
     * List variant that also targets the given deviceId, with the same id-then-callback order as
     * the other dataRequest overloads.
     */
    public static void dataRequest(long deviceId, int requestMessageType, List<ReqReportBean> reqReportBeanList, IotRequestCallback callback) {
        long timeStamp = 0;
        try {
            timeStamp = SnowFlakeUtil.getInstance().nextId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MqttServer.getInstance().reqMsg(ProtocolParseUtil.parseToData(reqReportBeanList), requestMessageType, timeStamp, deviceId);
        if (callback != null) {
            SendCacheLoader.getInstance().addRequest(timeStamp, SendCache.SendCacheBuilder.aSendCache()
                    .setCallback(callback)
                    .setTimestamp(System.currentTimeMillis()).build());
        }

    }

    /**
     * Always reports CODE_SUCCESS with a fixed message. No path here sends a failure status. No
     * callback is registered, because the sessionId comes from the original request.
     */
    public static void dataReport(int reportMessageType, int type, int callType, String value, long sessionId) {
        ReqReportBean reqReportBean = new ReqReportBean.Builder()
                .setFunctionId(type)
                .setType(callType)
                .setValue(value)
                .build();
        MqttServer.getInstance().respMsg(ProtocolParseUtil.parseToData(reqReportBean), reportMessageType,
                MqttStatusCode.CODE_SUCCESS, "request is success", sessionId);
    }

    /**
     * 发送实时日志接口
     */
    public static void logReport(String logData) {
        // Converts the log text with parseLogToData and sends it as LOG_REPORT with no message id
        // and no callback, so the caller gets no delivery result.
        String decodeData = ProtocolParseUtil.parseLogToData(logData);
        MqttServer.getInstance().reqMsg(decodeData, BodyCmdType.LOG_REPORT);
    }

    /**
     * 发送透传数据
     */
    public static void sendPassThroughData(String passThroughData) {
        // Converts the text with str2HexStr before sending it, so the data is sent hex-encoded. It
        // is sent as PASS_THROUGH with no id or callback.
        String decodePassData = StringUtil.str2HexStr(passThroughData);
        MqttServer.getInstance().reqMsg(decodePassData, BodyCmdType.PASS_THROUGH);
    }

    /**
     * Reads ConfigCache.DEVICE_ID at call time, so before init this is whatever value the cache
     * holds.
     */
    public static void logFileReport(String filePath, OnUploadCallback callback) {
        uploadLogFile(ConfigCache.DEVICE_ID, filePath, callback);
    }

    public static void logFileReport(long deviceId, String filePath, OnUploadCallback callback) {
        uploadLogFile(deviceId, filePath, callback);
    }

    public static void setExtrasProfile(int type, String profile) {
    }

    /**
     * 设置日志等级监听
     */
    public static void setOnLogLevelListener(OnLogLevelListener onLogLevelListener) {
        // Single-slot setter: a later call replaces the earlier listener, and passing null clears
        // it. The setters that follow behave the same way.
        mOnLogLevelListener = onLogLevelListener;
    }

    public static void setOnGetProductModelListener(OnGetProductModelListener onGetProductModelListener) {
        mOnGetProductModelListener = onGetProductModelListener;
    }

    public static void setOnRestartListener(OnRestartListener onRestartListener) {
        mOnRestartListener = onRestartListener;
    }

    public static void setOnAllSyncSubsetListener(OnAllSyncSubsetListener onAllSyncSubsetListener) {
        mOnAllSyncSubsetListener = onAllSyncSubsetListener;
    }

    public static void setOnlineListener(OnlineListener onlineListener) {
        IotManager.onlineListener = onlineListener;
    }

    public static void setOnDeviceConfigListener(OnDeviceConfigListener onDeviceConfigListener) {
        IotManager.onDeviceConfigListener = onDeviceConfigListener;
    }

    public static void setOnTenantIdChangeListener(OnTenantIdChangeListener onTenantIdChangeListener) {
        mOnTenantIdChangeListener = onTenantIdChangeListener;
    }

    public static void setOnAttribListener(OnAttribListener onAttribListener) {
        IotManager.mOnAttribListener = onAttribListener;
    }

    public static void setOnEventListener(OnEventListener onEventListener) {
        IotManager.mOnEventListener = onEventListener;
    }

    public static void setOnServiceListener(OnServiceListener onServiceListener) {
        IotManager.mOnServiceListener = onServiceListener;
    }

    public static void setOnPassThoughListener(OnPassThoughListener onPassThoughListener) {
        IotManager.mOnPassThroughListener = onPassThoughListener;
    }

    /**
     * Null listeners and listeners already present by equals are ignored, so registering the same
     * listener twice still calls it only once per trigger. The other add methods follow the same
     * rule.
     */
    public static void addInitListener(InitDoneListener initListener) {
        if (null != initListener && !mInitListeners.contains(initListener)) {
            mInitListeners.add(initListener);
        }
    }

    public static void addOnlineListener(OnlineListener listener) {
        if (null != listener && !mOnlineListeners.contains(listener)) {
            mOnlineListeners.add(listener);
        }
    }

    public static void addOnAttribListener(OnAttribListener listener) {
        if (null != listener && !mOnAttribListeners.contains(listener)) {
            mOnAttribListeners.add(listener);
        }
    }

    public static void addOnEventListener(OnEventListener listener) {
        if (null != listener && !mOnEventListeners.contains(listener)) {
            mOnEventListeners.add(listener);
        }
    }

    public static void addOnServiceListener(OnServiceListener listener) {
        if (null != listener && !mOnServiceListeners.contains(listener)) {
            mOnServiceListeners.add(listener);
        }
    }

    public static void addOnPassThoughListener(OnPassThoughListener listener) {
        if (null != listener && !mOnPassThroughListeners.contains(listener)) {
            mOnPassThroughListeners.add(listener);
        }
    }

    /**
     * Removing a listener that was never added leaves the list unchanged. The same holds for every
     * remove method below.
     */
    public static void removeInitListener(InitDoneListener initListener) {
        mInitListeners.remove(initListener);
    }

    public static void removeOnlineListener(OnlineListener listener) {
        mOnlineListeners.remove(listener);
    }

    public static void removeOnAttribListener(OnAttribListener listener) {
        mOnAttribListeners.remove(listener);
    }

    public static void removeOnEventListener(OnEventListener listener) {
        mOnEventListeners.remove(listener);
    }

    public static void removeOnServiceListener(OnServiceListener listener) {
        mOnServiceListeners.remove(listener);
    }

    public static void removeOnPassThoughListener(OnPassThoughListener listener) {
        mOnPassThroughListeners.remove(listener);
    }

    /**
     * Calls each registered listener synchronously on the caller's thread, in registration order.
     * If a listener throws, the listeners after it are not called for this event. The other
     * trigger methods behave the same way.
     */
    public static void triggerInitListeners(boolean multiple, boolean isFirst) {
        for (InitDoneListener initDoneListener : mInitListeners) {
            initDoneListener.onInitDone(multiple, isFirst);
        }
    }

    /**
     * The isOnLine flag and iotId are passed unchanged to each online listener.
     */
    public static void triggerOnlineListeners(boolean isOnLine, String iotId) {
        for (OnlineListener listener : mOnlineListeners) {
            listener.result(isOnLine, iotId);
        }
    }

    /**
     * Fan-out for incoming attribute messages. Only the list is walked here, so the single
     * mOnAttribListener field is not called by this method.
     */
    public static void triggerOnAttribListeners(IotContext iotContext, ReqReportBean reqReportBean) {
        for (OnAttribListener listener : mOnAttribListeners) {
            listener.onAttrib(iotContext, reqReportBean);
        }
    }

    public static void triggerOnEventListeners(IotContext iotContext, ReqReportBean reqReportBean) {
        for (OnEventListener listener : mOnEventListeners) {
            listener.onEvent(iotContext, reqReportBean);
        }
    }

    public static void triggerOnServiceListeners(IotContext iotContext, ReqReportBean reqReportBean) {
        for (OnServiceListener listener : mOnServiceListeners) {
            listener.onService(iotContext, reqReportBean);
        }
    }

    public static void triggerOnPassThoughListeners(IotContext iotContext, String receiveData) {
        for (OnPassThoughListener listener : mOnPassThroughListeners) {
            listener.receive(iotContext, receiveData);
        }
    }

    public static void setOnRealTimeLogListener(OnRealTimeLogListener onRealTimeLogListener) {
        mOnRealTimeLogListener = onRealTimeLogListener;
    }

    public static void setOnDistributeFilesListener(OnDistributeFilesListener onDistributeFilesListener) {
        mOnDistributeFilesListener = onDistributeFilesListener;
    }

    /**
     * Reports INIT_FLAG, which configInit sets to false, so this returns false from the start of
     * init until other code sets the flag.
     */
    public static boolean checkInitStatus() {
        return ConfigCache.INIT_FLAG;
    }

    public static String getMqttHost() {
        return ConfigCache.HOST;
    }

    public static String getMainBucketUrl() {
        return HttpConfig.getBaseMainUrlBucket();
    }

    public static void setOnOtaListener(OnOtaListener onOtaListener) {
        mOnOtaListener = onOtaListener;
    }

    public static void setApkInstallImpl(IApkInstall apkInstallImpl) {
        mApkInstallImpl = apkInstallImpl;
    }

    public static void setCustomOfflineLogDatabase(ICustomLogDatabase customLogDatabase) {
        mCustomLogDatabase = customLogDatabase;
    }

    /**
     * Stored as given, with no range check. The unit is set by the code that reads CACHE_INTERVAL.
     */
    public static void setCacheInterval(long cacheInterval) {
        ConfigCache.CACHE_INTERVAL = cacheInterval;
    }

    public static void setServerMode(CenterDataBusiness.ServerMode mode){
        CenterDataBusiness.getInstance().setServerMode(mode);
    }
    /**
     * Host setters write straight to HttpConfig. getDataCenter later overwrites both bucket hosts
     * with the data center's bucketAddress, so bucket hosts set here can be replaced.
     */
    public static void setMainDataCenterHost(String baseUrl) {
        HttpConfig.setBaseMainUrlDataCenter(baseUrl);
    }

    public static void setMainBucketHost(String baseUrl) {
        HttpConfig.setBaseMainUrlBucket(baseUrl);
    }

    public static void setSecondaryBucketHost(String baseUrl) {
        HttpConfig.setBaseSecondaryUrlBucket(baseUrl);
    }
    public static void setBaseLogUploadUrlHost(String baseUrl){
        HttpConfig.setBaseLogUploadUrl(baseUrl);
    }

    public static void setCacertPath(String caCertPath){
    }


    /**
     * Initializes Hawk storage with ApplicationProvider.context, so that context must already be
     * set. Both flags are reset before validation, so a rejected config still leaves INIT_FLAG and
     * IS_RECONNECTING false. Application id, area, mac and device id are stored even when the
     * version check fails.
     */
    private static boolean configInit(int applicationId, int areaId, long deviceId,
                                      String mac, String secretKey, String profile, InitDoneListener initDoneListener) {
        Hawk.init(ApplicationProvider.context).build();
        ConfigCache.INIT_FLAG = false;
        ConfigCache.IS_RECONNECTING = false;
        ConfigCache.APPLICATION_ID = applicationId;
        ConfigCache.AREA_ID = areaId;
        // Restores the last bucket token saved under "bucketToken". On a first run this can be
        // null until login supplies one.
        ConfigCache.BUCKET_TOKEN = Hawk.get("bucketToken");
        ConfigCache.MAC = mac;
        ConfigCache.DEVICE_ID = deviceId;

        // A version set earlier through setVersionName takes priority, and the APK's versionName
        // is the fallback. Example: a configured "1.0" fails the format check while the APK's
        // "2.3.1" passes, so VERSION becomes "2.3.1". Init is aborted only when both fail.
        boolean versionCfgIsCorrect = ApkVerifyUtil.checkVersionFormat(ConfigCache.VERSION);
        String apkVersion = ApkVerifyUtil.getVersionName();
        boolean versionApkIsCorrect = ApkVerifyUtil.checkVersionFormat(apkVersion);
        if (!versionCfgIsCorrect && !versionApkIsCorrect) {
            Log.w(TAG, "configInit: 外部设置的版本号和获取apk的默认版本号均不符合版本格式要求，不进行设备中心初始化，请检查版本格式！");
            return false;
        }
        if (!versionCfgIsCorrect) {
            ConfigCache.VERSION = apkVersion;
        }

        // Reached only after the version check passes. A rejected config therefore keeps the
        // previous secret key, product id and init listener.
        ConfigCache.SECRET_KEY = secretKey;
        // The profile argument is stored as PRODUCT_ID.
        ConfigCache.PRODUCT_ID = profile;
        IotManager.mInitDoneListener = initDoneListener;
        return true;
    }

    /**
     * First step of the HTTP chain: fetch the data center list, choose one, publish its hosts,
     * then call login. A failure at any step only logs and stops the chain without retrying.
     */
    public static void getDataCenter() {
        LogUtil.d(TAG, "getDataCenter start... ");
        String productId = "YOUR_PRODUCT_ID";
        String serialNumber = "YOUR_SERIAL_NUMBER";
        CenterDataSource source = new CenterDataSource();
        source.getCenterData(productId, serialNumber, new RequestMultiplyCallback<List<DatCenterBean>>() {
            @Override
            public void onSuccess(List<DatCenterBean> datCenterBeans) {
                if (datCenterBeans != null && datCenterBeans.size() > 0) {
                    // setDatCenterBeans may return an already chosen bean. When it returns null,
                    // the bean with the lowest order is picked. Example: orders [3, 1, 2] start
                    // from 3 and then switch to 1. Because the comparison is strict, the earliest
                    // bean wins a tie.
                    DatCenterBean datCenterBean = CenterDataBusiness.getInstance().setDatCenterBeans(datCenterBeans);
                    if (datCenterBean != null) {
                        LogUtil.i(TAG, "getDataCenter cache " + datCenterBean.toString());
                    } else {
                        //默认取第一个
                        datCenterBean = datCenterBeans.get(0);
                        //遍历列表，取出order值最小的
                        int hubOrder = datCenterBean.getOrder();
                        for (DatCenterBean bean : datCenterBeans) {
                            LogUtil.d(TAG, "getDataCenter onSuccess: datCenterBean " + bean.toString());
                            if (bean.getOrder() < hubOrder) {
                                hubOrder = bean.getOrder();
                                datCenterBean = bean;
                            }
                        }
                    }
                    // The listener is told about the chosen center, with false, before the cache
                    // fields below are updated.
                    if (onDeviceConfigListener != null) {
                        onDeviceConfigListener.receiveCenterDataConfig(datCenterBean, false);
                    }
                    CenterDataBusiness.getInstance().setDatCenterBean(datCenterBean);
                    ConfigCache.DATA_CENTER_NAME = datCenterBean.getName();
                    ConfigCache.COMMON_API_ADDRESS = datCenterBean.getCommonApiAddress();
                    String bucketAddress = datCenterBean.getBucketAddress();
                    LogUtil.i(TAG, "getDataCenter onSuccess: center code --> " + datCenterBean.getCode());
                    // Without a bucket address the chain ends here and login is never called.
                    if (!TextUtils.isEmpty(bucketAddress)) {
                        LogUtil.i(TAG, "getDataCenter onSuccess: bucketAddress --> " + bucketAddress);
                        // Main and secondary bucket hosts both receive the same address.
                        setMainBucketHost(bucketAddress);
                        setSecondaryBucketHost(bucketAddress);

                        login();
                    } else {
                        LogUtil.w(TAG, "getDataCenter onSuccess: bucketAddress is null ");
                    }
                } else {
                    // A null or empty list is only logged, and nothing else changes.
                    LogUtil.e(TAG, "getDataCenter onSuccess: 获取数据中心成功，但数据异常");
                }

            }

            @Override
            public void onFail(BaseException e) {
                LogUtil.w(TAG, "getDataCenter onFail: 获取数据中心失败");
            }
        });
    }


    /**
     * Builds the login token by appending the application id and device id as decimal text with no
     * separator, then applying getMD5Encrypt16. Example: application 12 and device 345 hash the
     * string "12345".
     */
    public static void login() {
        LogUtil.d(TAG, "login start... ");
        StringBuilder builder = new StringBuilder();
        builder.append(ConfigCache.APPLICATION_ID).append(ConfigCache.DEVICE_ID);
        String token = EncryptUtil.getMD5Encrypt16(builder.toString());

        LoginDataSource dataSource = new LoginDataSource();
        dataSource.login(ConfigCache.APPLICATION_ID, ConfigCache.DEVICE_ID, token, new RequestMultiplyCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                // On success the new token replaces BUCKET_TOKEN in memory, and the chain
                // continues to fetch the bucket connection details.
                ConfigCache.BUCKET_TOKEN = loginBean.getToken();
                IotManager.getConnectBucket();
            }

            @Override
            public void onFail(BaseException e) {
                // Each failure flips MAIN_BUCKET_AVAILABLE, so two failures in a row return it to
                // its starting value.
                ConfigCache.MAIN_BUCKET_AVAILABLE = !ConfigCache.MAIN_BUCKET_AVAILABLE;
            }
        });
    }


    /**
     * 检查OTA升级情况，上报结果
     */
    public static void checkUpdateStatus() {
        // Reads the pending update id from Hawk under "updatingId", and does nothing when the id
        // is absent or not positive.
        if (Hawk.get("updatingId") == null) {
            return;
        }
        int updatingId = Hawk.get("updatingId");
        LogUtil.i(TAG, "Ota checkUpdateStatus: taskId " + updatingId);
        if (updatingId <= 0) {
            return;
        }

        String updatingVersion = Hawk.get("updatingVersion");
        String version = ApkVerifyUtil.getVersionName();
        LogUtil.i(TAG, "Ota checkUpdateStatus: updatingVersion " + updatingVersion + " currentVersion " + version);
        // A report is sent only when the version recorded for the update equals the running APK's
        // versionName. On a mismatch "updatingId" is kept, so a later call checks again.
        if (!updatingVersion.equals(version)) {
            return;
        }
        ConfigCache.UPDATING_ID = updatingId;
        ConfigCache.UPDATE_SESSION_ID = Hawk.get("sessionId");

        // Arrays.toString renders the payload as a bracketed list. Example: task 7 on device 1001
        // gives [7, 1001, "1", "升级成功"], with the last two entries already wrapped in quotes.
        Object[] objectUp = new Object[4];
        objectUp[0] = updatingId;
        objectUp[1] = ConfigCache.DEVICE_ID;
        objectUp[2] = "\"" + 1 + "\"";
        objectUp[3] = "\"" + "升级成功" + "\"";
        LogUtil.i(TAG, "Ota dataReport " + Arrays.toString(objectUp));
        // Sent as a service reply with callType 1, using the session id that was stored alongside
        // the update.
        dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.OTA, 1, Arrays.toString(objectUp), ConfigCache.UPDATE_SESSION_ID);

        // Only "updatingId" is deleted, so the success report goes out once. "updatingVersion" and
        // "sessionId" remain in storage.
        Hawk.delete("updatingId");
    }

    /**
     * Uses BUCKET_TOKEN, which login has just set. A null or empty service list ends the flow
     * without connecting and without saving anything.
     */
    private static void getConnectBucket() {
        BucketDataSource dataSource = new BucketDataSource();
        dataSource.getConnectBucket(ConfigCache.APPLICATION_ID, ConfigCache.AREA_ID, new RequestMultiplyCallback<BucketBean>() {
            @Override
            public void onFail(BaseException e) {
                LogUtil.w(TAG, "getConnectBucket onFail: " + e.getMessage());
            }

            @Override
            public void onSuccess(BucketBean bucketBean) {
                List<BucketBean.ServiceMessagesBean> serviceMessages = bucketBean.getServiceMessages();
                if (serviceMessages != null && serviceMessages.size() > 0) {
                    LogUtil.i(TAG, "getConnectBucket onSuccess: hostName --> " + bucketBean.getServiceMessages().get(0).getHostName());
                } else if (serviceMessages == null) {
                    LogUtil.w(TAG, "getConnectBucket onSuccess: serviceMessages is null ");
                    return;
                } else {
                    LogUtil.w(TAG, "getConnectBucket onSuccess: serviceMessages size is 0 ");
                    return;
                }

                // Username and password are both derived from the token, the application id, the
                // device id and the bucket response. They must be computed before the connect
                // below, because they are stored in ConfigCache first.
                String bucketUserName = ProtocolParseUtil.getDecryptUserName(ConfigCache.BUCKET_TOKEN, ConfigCache.APPLICATION_ID, ConfigCache.DEVICE_ID, bucketBean);
                String bucketPassWord = ProtocolParseUtil.getDecryptPassword(ConfigCache.BUCKET_TOKEN, ConfigCache.APPLICATION_ID, ConfigCache.DEVICE_ID, bucketBean);

                ConfigCache.USERNAME = bucketUserName;
                ConfigCache.PASSWORD = bucketPassWord;

                // bucketInit runs first, so ConfigCache already holds the new host, client id and
                // topics when connectMqttService is called. The bucket and credentials are saved
                // to Hawk only after the connect has been started.
                IotManager.bucketInit(bucketBean);
                MqttServer.getInstance().connectMqttService();
                Hawk.put("bucketCache", bucketBean);

                Hawk.put("userName", bucketUserName);
                Hawk.put("password", bucketPassWord);
            }
        });
    }

    /**
     * Always stores the bean, but reads only the first service message, and fills in connection
     * fields only when its serviceForm is 1. For any other value the previous client id, topics
     * and host stay as they were.
     */
    private static void bucketInit(BucketBean bucketBean) {
        ConfigCache.bucketBean = bucketBean;
        if (bucketBean.getServiceMessages().get(0).getServiceForm() == 1) {
            StringBuilder stringBuilder = new StringBuilder();
            // Example with device id 1001: the client id is "iothub.device.1001", the publish
            // topic is "service/iothub/1/1001", and the receive topics are "device/iothub/0/1001"
            // and "device/iothub/1/1001".
            ConfigCache.CLIENT_ID = stringBuilder.append("iothub")
                    .append(".device").append(".").append(ConfigCache.DEVICE_ID).toString();

            stringBuilder = new StringBuilder();
            ConfigCache.PUBLISH_TOPIC = stringBuilder.append("service").append("/iothub").append("/").append(1)
                    .append("/").append(ConfigCache.DEVICE_ID).toString();

            stringBuilder = new StringBuilder();
            ConfigCache.RECEIVE_TOPIC_0 = stringBuilder.append("device").append("/iothub").append("/")
                    .append(0).append("/").append(ConfigCache.DEVICE_ID).toString();
            stringBuilder = new StringBuilder();
            ConfigCache.RECEIVE_TOPIC_1 = stringBuilder.append("device").append("/iothub").append("/")
                    .append(1).append("/").append(ConfigCache.DEVICE_ID).toString();

            if (bucketBean.getServiceMessages().get(0).isSsl()) {
                ConfigCache.HOST = "ssl://" + bucketBean.getServiceMessages().get(0).getHostName() + ":" + bucketBean.getServiceMessages().get(0).getPort();
            } else {
                ConfigCache.HOST = "tcp://" + bucketBean.getServiceMessages().get(0).getHostName() + ":" + bucketBean.getServiceMessages().get(0).getPort();
            }
        }
    }


    /**
     * Both branches call the callback without a null check, so callers must pass one. On failure
     * the exception is only printed, and onFail gets no details.
     */
    private static void uploadLogFile(long deviceId, String filePath, OnUploadCallback callback) {
        UploadLogDataSource source = new UploadLogDataSource();
        source.uploadLog(deviceId, filePath, new RequestMultiplyCallback<String>() {
            @Override
            public void onFail(BaseException e) {
                e.printStackTrace();
                callback.onFail();
            }

            @Override
            public void onSuccess(String s) {
                callback.onResponse(s);
            }

        });
    }

    /**
     * Same flow as uploadLogFile, except that the timeout is passed through to uploadLogTimeOut.
     */
    private static void uploadLogFileTimeOut(long timeout, long deviceId, String filePath, OnUploadCallback callback) {
        UploadLogDataSource source = new UploadLogDataSource();
        source.uploadLogTimeOut(deviceId, timeout, filePath, new RequestMultiplyCallback<String>() {
            @Override
            public void onFail(BaseException e) {
                e.printStackTrace();
                callback.onFail();
            }

            @Override
            public void onSuccess(String s) {
                callback.onResponse(s);
            }
        });
    }

    public static void setProductName(String productName) {
        ConfigCache.PRODUCT_NAME = productName;
    }

    /**
     * An invalid version is logged and ignored, and the earlier VERSION is kept. A valid one
     * overrides the APK version in configInit, so it has to be set before init to take effect
     * there.
     */
    public static void setVersionName(String versionName) {
        boolean correct = ApkVerifyUtil.checkVersionFormat(versionName);
        if (correct) {
            ConfigCache.VERSION = versionName;
        } else {
            LogUtil.w(TAG, "setVersionName: checkVersionFormat fail --> " + versionName + " 格式要求 1.三段式，例如1.0.0  2.每段的范围是0-999 ");
        }
    }

    public static void setEdgeDebug(boolean currEdgeDebug) {
        LogUtil.enableModuleDebug(currEdgeDebug);
    }

    public static void setLogLevel(int logLevel) {
        LogUtil.setLogLevel(logLevel);
    }

    /**
     * Restarts the login task with whatever is already in ConfigCache. Unlike init, it skips
     * configInit and does not check IS_RECONNECTING.
     */
    public static void reInit() {
        loginTaskRun();
    }

    public static void refreshToken(IotRequestCallback callback) {
        MqttServer.getInstance().refreshToken(callback);
    }

    /**
     * Filled in only when getDataCenter succeeds. Until then it holds the cache's default value.
     */
    public static String getDataCenterName() {
        return ConfigCache.DATA_CENTER_NAME;
    }

    public static String getCommonApiAddress() {
        return ConfigCache.COMMON_API_ADDRESS;
    }
}
