/*
 * Holds one tracker log as device identity fields plus the version and event lists of LogData. It
 * has an empty constructor for filling by setters and a full one that sets every field, including
 * id. The constructor and setters keep the lists by reference, so later changes to the caller's
 * list show through this object.
 */
package com.rensanex.kc1957.bean;

import com.rensanex.devicecenter.bean.LogData;

import java.util.List;

/**
 * One tracker log kept offline (table LOG_TRACKER_BEAN): the device identity and versions of a
 * LogData with its events. The two lists are stored as JSON text.
 */
public class LogTrackerBean {

    /**
     * Boxed so a log not yet given a row id can hold null.
     */
    private Long id;
    private String clientId;
    private String clientName;
    private String productId;
    private String deviceModel;
    private String mac;
    private List<LogData.VersionInfo> versionInfo;
    private List<LogData.Event> events;

    public LogTrackerBean() {
    }

    /**
     * Assigns each argument as given, so null lists stay null.
     */
    public LogTrackerBean(Long id, String clientId, String clientName, String productId, String deviceModel, String mac,
                          List<LogData.VersionInfo> versionInfo, List<LogData.Event> events) {
        this.id = id;
        this.clientId = clientId;
        this.clientName = clientName;
        this.productId = productId;
        this.deviceModel = deviceModel;
        this.mac = mac;
        this.versionInfo = versionInfo;
        this.events = events;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public List<LogData.VersionInfo> getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(List<LogData.VersionInfo> versionInfo) {
        this.versionInfo = versionInfo;
    }

    public List<LogData.Event> getEvents() {
        return events;
    }

    public void setEvents(List<LogData.Event> events) {
        this.events = events;
    }

    @Override
    public String toString() {
        // Prints only id, clientId and events, each event through its own toString; the other
        // identity fields and versionInfo are left out.
        return "LogTrackerBean{id=" + id + ", clientId=" + clientId + ", events=" + events + '}';
    }
}
