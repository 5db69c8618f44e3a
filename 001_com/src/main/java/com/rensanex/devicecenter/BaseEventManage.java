/*
 * Wraps each device-center event in a JSON array and hands it to IotManager.sendEventRequest, with
 * a fixed numeric event code and 1 as the second argument. Every method first checks
 * IotManager.checkInitStatus. When that check fails, the methods that take a callback report
 * onFail(0) to it if it is non-null and send nothing, while the log upload stores its entries in
 * the offline log database instead. Beans are serialized by JsonUtil.toJson and added as JSON
 * strings, so the server receives nested JSON as escaped string elements rather than as objects.
 * The log upload chains itself: each success drains the offline log store and resends it.
 */
package com.rensanex.devicecenter;

import com.rensanex.devicecenter.bean.BatchSubsetBean;
import com.rensanex.devicecenter.bean.LogData;
import com.rensanex.devicecenter.bean.SendSubsetBean;
import com.rensanex.devicecenter.bean.SingleSubsetBean;
import com.rensanex.devicecenter.bean.SubsetConnectBean;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.devicecenter.database.ICustomLogDatabase;
import com.rensanex.devicecenter.util.JsonUtil;
import com.rensanex.devicecenter.util.LogUtil;

import java.util.List;

import org.json.JSONArray;

public class BaseEventManage {
    private static final String TAG = BaseEventManage.class.getSimpleName();

    /**
     * 单个子设备信息同步
     *
     * @param singleSubsetBean
     * @param callback
     */
    public static void syncSingleSubsetEvent(SingleSubsetBean singleSubsetBean, IotRequestCallback callback) {
        // Every method in this class opens with the same guard; a null callback is allowed and
        // just gets no failure notice.
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        String body = JsonUtil.toJson(singleSubsetBean);
        JSONArray jsonArray = new JSONArray();
        // The bean's JSON text is put in as a string, so a bean that serializes to {"a":1} is sent
        // as ["{\"a\":1}"].
        jsonArray.put(body);
        LogUtil.i(TAG, "syncSingleSubsetEvent: " + jsonArray);
        IotManager.sendEventRequest(8, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 批量子设备信息同步
     *
     * @param optType
     * @param batchSubsetBeans
     * @param callback
     */
    public static void syncBatchSubsetEvent(int optType, List<BatchSubsetBean> batchSubsetBeans, IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        // The whole list is serialized once into a single string, giving the payload [optType,
        // "<list json>"].
        String body = JsonUtil.toJson(batchSubsetBeans);
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(optType);
        jsonArray.put(body);
        LogUtil.i(TAG, "syncBatchSubsetEvent: " + jsonArray);
        IotManager.sendEventRequest(17, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 全量子设备信息同步
     *
     * @param optType
     * @param sendSubsetBeans
     * @param callback
     */
    public static void syncAllSubsetEvent(long optType, List<SendSubsetBean> sendSubsetBeans, IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        JSONArray mainJson = new JSONArray();
        // Unlike the batch event, each bean is serialized separately into a nested array, giving
        // [optType, ["<bean json>", ...]]. sendSubsetBeans must not be null because it is iterated
        // directly, while an empty list sends [optType, []].
        for (SendSubsetBean sendSubsetBean : sendSubsetBeans) {
            mainJson.put(JsonUtil.toJson(sendSubsetBean));
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(optType);
        jsonArray.put(mainJson);
        LogUtil.i(TAG, "syncAllSubsetEvent: " + jsonArray);
        IotManager.sendEventRequest(7, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 子设备上下线同步
     *
     * @param subsetConnectBeans
     * @param callback
     */
    public static void subsetOnlineEvent(List<SubsetConnectBean> subsetConnectBeans, IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        JSONArray mainJson = new JSONArray();
        // This uses the same per-bean layout as the full sync but without a leading type, so the
        // payload is [["<bean json>", ...]]; the list must not be null.
        for (SubsetConnectBean subsetConnectBean : subsetConnectBeans) {
            mainJson.put(JsonUtil.toJson(subsetConnectBean));
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(mainJson);
        LogUtil.i(TAG, "subsetOnlineEvent: " + jsonArray);
        IotManager.sendEventRequest(13, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 导入产品模型版本号同步
     */
    public static void syncProductModelReportEvent(long modelVersion, IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        JSONArray jsonArray = new JSONArray();
        // The payload is [productId, modelVersion], with the product id read from ConfigCache at
        // call time.
        jsonArray.put(ConfigCache.PRODUCT_ID);
        jsonArray.put(modelVersion);
        LogUtil.i(TAG, "syncProductModelReportEvent: " + jsonArray);
        IotManager.sendEventRequest(14, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 获取定位配置
     *
     * @param callback
     */
    public static void getLocationConfigEvent(IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        LogUtil.i(TAG, "getLocationConfigEvent");
        // This event takes no parameters, so an empty string is sent as the body rather than an
        // empty array.
        IotManager.sendEventRequest(18, 1, "", callback);
    }

    /**
     * 上报子设备定位
     *
     * @param body
     * @param callback
     */
    public static void sendDeviceLocationEvent(String body, IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        JSONArray jsonArray = new JSONArray();
        // The body is added as one string element, so any JSON it holds is escaped again and not
        // merged into the array.
        jsonArray.put(body);
        LogUtil.i(TAG, "sendDeviceLocationEvent: " + jsonArray);
        IotManager.sendEventRequest(20, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 修改子设备名称
     *
     * @param deviceName
     * @param callback
     */
    public static void setDeviceNameEvent(String deviceName, IotRequestCallback callback) {
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init...");
            if (callback != null) {
                callback.onFail(0);
            }
            return;
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(deviceName);
        LogUtil.i(TAG, "setDeviceNameEvent: " + jsonArray);
        IotManager.sendEventRequest(16, 1, String.valueOf(jsonArray), callback);
    }

    /**
     * 上报埋点日志：[clientId, "<日志列表json>"]。未连接或上报失败时存入离线日志库，上报成功后补传离线日志
     */
    public static void uploadRealTimeLogEvent(String clientId, List<LogData> logDataList) {
        // The database is read once into a final local so the asynchronous callback below uses the
        // same instance as this call. When it is null, logs that cannot be sent are dropped.
        final ICustomLogDatabase database = IotManager.mCustomLogDatabase;
        if (!IotManager.checkInitStatus()) {
            LogUtil.i(TAG, "iot server no init, save offline log...");
            if (database != null) {
                // Without init nothing is sent and there is no caller callback to notify, so the
                // batch goes straight to offline storage.
                database.insert(logDataList, null);
            }
            return;
        }
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(clientId);
        jsonArray.put(JsonUtil.toJson(logDataList));
        LogUtil.i(TAG, "uploadRealTimeLogEvent: " + jsonArray);
        IotManager.sendEventRequest(21, 1, String.valueOf(jsonArray), new IotRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // After a successful send, pending offline logs are loaded, cleared from the
                // database and sent through this same method. If that resend fails, its onFail
                // inserts them back; if it succeeds, the step repeats until the store is empty.
                if (database != null) {
                    List<LogData> offlineList = database.selectAll();
                    if (offlineList != null && !offlineList.isEmpty()) {
                        database.deleteAll(null);
                        uploadRealTimeLogEvent(clientId, offlineList);
                    }
                }
            }

            @Override
            public void onFail(int code) {
                // On failure only this call's batch is stored; offline entries already in the
                // database are left as they are.
                if (database != null) {
                    database.insert(logDataList, null);
                }
            }
        });
    }
}
