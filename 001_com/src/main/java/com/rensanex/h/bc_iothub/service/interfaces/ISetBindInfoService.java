/*
 * Interface for binding requests: it takes the bind parameters with their IotContext, the device
 * account details, and the accept flags sent back for factory-reset and unbind requests.
 */
package com.rensanex.h.bc_iothub.service.interfaces;

import com.rensanex.devicecenter.IotContext;
import com.rensanex.h.bc_iothub.service.bean.SetBindInfoParam;

public interface ISetBindInfoService {

    // 请求设置绑定信息
    void setBindInfo(IotContext iotContext,SetBindInfoParam param);

    void setDeviceAccount(String username, String password,
                          String phoneApplication, String country);
    /**
     * 请求恢复出厂设置的结果
     * @param acceptResetting 是否执行恢复出厂设置
     */
    void restoreResult(int acceptResetting);
    /**
     * 请求解除设备和当前订阅的用户绑定关系的结果
     * @param acceptUnbinding 是否执行设备解绑
     */
    void unbindResult(int acceptUnbinding);

}
