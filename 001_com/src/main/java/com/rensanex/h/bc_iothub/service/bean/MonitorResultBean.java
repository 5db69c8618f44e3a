/*
 * Collects the outcome of one monitoring request through setters alone. With no getters, its
 * values are read through toString or by field-level serialization.
 */
package com.rensanex.h.bc_iothub.service.bean;

/**
 * 监视请求的处理结果，回复给平台
 */
public class MonitorResultBean {
    /**
     * action is a plain int; for comparison, MonitoringActionType supplies 1 for start and 0 for
     * stop.
     */
    private int action;
    private String userId;
    private String deviceNumber;
    private String serverUrl;

    public void setAction(int action) {
        this.action = action;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    @Override
    public String toString() {
        return "MonitorResultBean{" + "action=" + action + ", " + "userId=" + userId + ", " + "deviceNumber=" + deviceNumber + ", " + "serverUrl=" + serverUrl + '}';
    }
}
