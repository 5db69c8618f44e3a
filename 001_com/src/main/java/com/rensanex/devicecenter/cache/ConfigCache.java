/*
 * Process-wide static store for device identity, server addresses, MQTT connection settings,
 * session tokens and OTA progress. Other classes read and write the public fields directly.
 * defaultSet is the only method: it returns the session flags and tokens to their start values and
 * leaves identity, bucket and connection fields as they are.
 */
package com.rensanex.devicecenter.cache;

import com.rensanex.devicecenter.bean.BucketBean;

/**
 * 设备中心运行时配置与连接状态
 */
public class ConfigCache {
    // 设备身份（IotManager.init 设置）
    public static int APPLICATION_ID;
    public static int AREA_ID;
    public static long DEVICE_ID;
    public static String MAC;
    public static String SECRET_KEY;
    public static String SECRET_KEY_EDGE;
    public static String PRODUCT_ID;
    public static String PRODUCT_NAME;
    public static String VERSION;

    // 桶服务器与数据中心
    public static String BUCKET_TOKEN;
    /**
     * Starts true, and defaultSet does not change it.
     */
    public static boolean MAIN_BUCKET_AVAILABLE = true;
    public static BucketBean bucketBean;
    public static String DATA_CENTER_NAME;
    public static String COMMON_API_ADDRESS;

    // Mqtt连接参数
    public static String HOST;
    public static String CLIENT_ID;
    public static String USERNAME;
    public static String PASSWORD;
    public static String PUBLISH_TOPIC;
    public static String RECEIVE_TOPIC_0;
    public static String RECEIVE_TOPIC_1;

    // Mqtt会话状态
    public static boolean INIT_FLAG = false;
    public static boolean IS_RECONNECTING = false;
    public static String TOKEN;
    public static String REFRESH_TOKEN;
    public static String TOKEN_EDGE;
    public static String TOKEN_EXPIRED;
    public static boolean TOKEN_EXPIRATION_FLAG = false;
    public static boolean IS_REAL_TIME_LOG = false;

    // 请求回调超时（毫秒）
    public static long CACHE_INTERVAL = 30 * 1000L;

    // OTA
    public static String OTA_SAVE_PATH;
    public static int OTA_STATUS;
    public static String OTA_MD5;
    public static int UPDATING_ID;
    public static long UPDATE_SESSION_ID;

    /**
     * 断开连接后恢复会话状态，设备身份与服务地址保留以便重新登录
     */
    public static void defaultSet() {
        // TOKEN_EDGE, BUCKET_TOKEN, the connection parameters and the OTA fields are left
        // untouched here. Only the seven session values below go back to their initial state.
        INIT_FLAG = false;
        IS_RECONNECTING = false;
        TOKEN = null;
        REFRESH_TOKEN = null;
        TOKEN_EXPIRED = null;
        TOKEN_EXPIRATION_FLAG = false;
        IS_REAL_TIME_LOG = false;
    }
}
