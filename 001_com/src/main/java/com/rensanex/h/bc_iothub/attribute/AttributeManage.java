/*
 * Keeps one process-wide table from attribute to the control that reads it. notifyAttributeChange
 * looks the control up, reads its current string and sends it under the attribute's numeric id
 * through IotManager. A control must be registered before any change to its attribute is notified;
 * otherwise the change is only logged. The set-attribute service is stored here for other code to
 * fetch.
 */
package com.rensanex.h.bc_iothub.attribute;

import com.base.logger.LogUtil;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.h.bc_iothub.service.interfaces.ISetAttributeService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理已注册的属性：属性变化时读出当前值上报平台；平台下发的开锁属性交给 ISetAttributeService
 */
public class AttributeManage {
    private static final String TAG = "AttributeManage";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    private static volatile AttributeManage attributeManage;
    private final Map<AttributeFunction.Function, IAttributeControl> attributes = new ConcurrentHashMap<>();
    private ISetAttributeService service;

    public static AttributeManage getInstance() {
        if (attributeManage == null) {
            synchronized (AttributeManage.class) {
                if (attributeManage == null) {
                    attributeManage = new AttributeManage();
                }
            }
        }
        return attributeManage;
    }

    public void registerAttribute(AttributeFunction.Function function, IAttributeControl control) {
        // A second registration for the same function replaces the first. ConcurrentHashMap
        // rejects a null function or control with NullPointerException.
        attributes.put(function, control);
    }

    /**
     * 上报一个已注册属性的当前值；未注册时不上报
     */
    public void notifyAttributeChange(AttributeFunction.Function function, IotRequestCallback callback) {
        IAttributeControl control = attributes.get(function);
        if (control == null) {
            LogUtil.w(TAG, "notifyAttributeChange: not registered " + function);
            return;
        }
        String value = control.read();
        LogUtil.d(TAG, "notifyAttributeChange: " + function + " " + value);
        IotManager.sendAttributeRequest(function.getId(), value, callback);
    }

    public ISetAttributeService getService() {
        return service;
    }

    public void setAttributeService(ISetAttributeService service) {
        this.service = service;
    }
}
