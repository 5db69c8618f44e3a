/*
 * Receives monitoring requests with their IotContext, action code, device list id, user,
 * resolution level and a uuid.
 */
package com.rensanex.h.bc_iothub.service.interfaces;

import com.rensanex.devicecenter.IotContext;

public interface IMonitoringService {

    /**
     * 平台请求开始或停止监视设备列表中的一台设备
     */
    void onMonitoring(IotContext iotContext, int action, String listId, String userId, String resolutionLevel, long uuid);
}
