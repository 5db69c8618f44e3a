package com.rensanex.h.bc_iothub.service;

import com.rensanex.h.bc_iothub.service.interfaces.ILogService;
import com.rensanex.h.bc_iothub.service.interfaces.ISetBindInfoService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncOutDoorNameService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncTalkRecordPicService;
import com.rensanex.h.bc_iothub.service.interfaces.ISyncUnlockRecordService;

/**
 * Holds one implementation of each sync, bind and log service. Each field stays null until its
 * setter is called, and each getter returns whatever was last set.
 */
public class ServiceManage {
    private static final String TAG = "ServiceManage";
    private static ServiceManage serviceManage = null;
    private ISyncOutDoorNameService syncOutDoorNameService;
    private ISyncTalkRecordPicService syncTalkRecordService;
    private ISyncUnlockRecordService syncUnlockRecordService;
    private ISetBindInfoService setBindInfoService;
    private ILogService logService;

    /**
     * Creates the shared instance on first call and returns that same instance afterwards.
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

    /**
     * IotLog forwards its real-time log and log-level callbacks to this service, so it has to be
     * set before either callback arrives.
     */
    public void setLogService(ILogService logService) {
        this.logService = logService;
    }
}
