/*
 * Holds one shared instance that stores six service interface implementations, each through a
 * plain setter and getter pair. Nothing is created here: every slot stays null until some caller
 * sets it, so any code that reads a slot depends on that registration having happened first. The
 * log callbacks in IotLog are one such reader. A static helper also packs and sends the reply to a
 * platform monitoring request.
 */
package com.rensanex.h.bc_iothub.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.h.bc_iothub.service.bean.MonitorResultBean;
import com.rensanex.h.bc_iothub.service.bean.SyncResultEnum;
import com.rensanex.h.bc_iothub.service.interfaces.ILogService;
import com.rensanex.h.bc_iothub.service.interfaces.IMonitoringService;
import com.rensanex.h.bc_iothub.service.interfaces.ISetBindInfoService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncOutDoorNameService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncTalkRecordPicService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncUnlockRecordService;

public class ServiceManage {
    private static final String TAG = "ServiceManage";
    /**
     * Created lazily by getInstance; all callers share this one instance and the services stored
     * in it.
     */
    private static ServiceManage serviceManage = null;
    private ISyncOutDoorNameService syncOutDoorNameService;
    private ISyncTalkRecordPicService syncTalkRecordService;
    private ISyncUnlockRecordService syncUnlockRecordService;
    private ISetBindInfoService setBindInfoService;
    private ILogService logService;
    private IMonitoringService monitoringService;
    // 监视服务的功能ID
    private static final int MONITORING_SERVICE = 27;

    /**
     * Double-checked creation: the unlocked null test skips the lock once the instance exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static ServiceManage getInstance() {
        if (serviceManage == null) {
            synchronized (ServiceManage.class) {
                if (serviceManage == null) {
                    serviceManage = new ServiceManage();
                }
            }
        }

        return serviceManage;
    }

    public ISyncOutDoorNameService getSyncOutDoorNameService() {
        return syncOutDoorNameService;
    }

    public void setSyncOutDoorNameService(ISyncOutDoorNameService syncOutDoorNameService) {
        this.syncOutDoorNameService = syncOutDoorNameService;
    }

    public ISetBindInfoService getSetBindInfoService() {
        return setBindInfoService;
    }

    public void setSetBindInfoService(ISetBindInfoService setBindInfoService) {
        this.setBindInfoService = setBindInfoService;
    }

    public ISyncTalkRecordPicService getSyncTalkRecordService() {
        return syncTalkRecordService;
    }

    public void setSyncTalkRecordService(ISyncTalkRecordPicService syncTalkRecordService) {
        this.syncTalkRecordService = syncTalkRecordService;
    }

    public ISyncUnlockRecordService getSyncUnlockRecordService() {
        return syncUnlockRecordService;
    }

    public void setSyncUnlockRecordService(ISyncUnlockRecordService syncUnlockRecordService) {
        this.syncUnlockRecordService = syncUnlockRecordService;
    }

    public ILogService getLogService() {
        return logService;
    }

    public void setLogService(ILogService logService) {
        this.logService = logService;
    }

    public IMonitoringService getMonitoringService() {
        return monitoringService;
    }

    public void setMonitoringService(IMonitoringService monitoringService) {
        this.monitoringService = monitoringService;
    }

    /**
     * 回复平台的监视请求：[结果码, 错误码, 结果, uuid]
     */
    public static void monitoringResponse(IotContext iotContext, SyncResultEnum result, String errorCode,
                                          MonitorResultBean monitorResultBean, long uuid) {
        // The array is positional, in the order given by the method comment. The bean is
        // serialized to a JSON string and nested as one element, so a bean {"a":1} with uuid 42
        // gives [code, errorCode, "{\"a\":1}", 42].
        JSONArray array = new JSONArray();
        array.add(result.getCode());
        array.add(errorCode);
        array.add(JSON.toJSONString(monitorResultBean));
        array.add(uuid);
        // Sent under function ID 27 with the fixed second argument 2, with the array passed as its
        // JSON text.
        IotManager.sendServiceResponse(iotContext, MONITORING_SERVICE, 2, array.toJSONString());
    }
}
