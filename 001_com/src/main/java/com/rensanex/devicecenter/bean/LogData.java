/*
 * Upload record for one device's tracked events: identity fields, version list and event list, all
 * set once by the constructor. The fields have getters but no setters. The nested VersionInfo and
 * Event have a constructor and toString only, with no getters, so their values are visible here
 * only through toString. Lists are kept as passed, without copying.
 */
package com.rensanex.devicecenter.bean;

import java.util.List;

/**
 * 一台设备的埋点日志：设备身份、版本信息和事件列表
 */
public class LogData {
    private String clientId;
    private String clientName;
    private String productId;
    private String deviceModel;
    private String mac;
    private List<VersionInfo> versionInfo;
    private List<Event> events;

    public LogData(String clientId, String clientName, String productId, String deviceModel, String mac,
                   List<VersionInfo> versionInfo, List<Event> events) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.productId = productId;
        this.deviceModel = deviceModel;
        this.mac = mac;
        this.versionInfo = versionInfo;
        this.events = events;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getMac() {
        return mac;
    }

    public List<VersionInfo> getVersionInfo() {
        return versionInfo;
    }

    public List<Event> getEvents() {
        return events;
    }

    /**
     * Nested lists print through each element's toString. For example, a list holding one
     * VersionInfo("1.0", 2) prints versionInfo=[VersionInfo{version=1.0, type=2}], and a null list
     * prints as versionInfo=null.
     */
    @Override
    public String toString() {
        return "LogData{clientId=" + clientId + ", clientName=" + clientName + ", productId=" + productId
                + ", deviceModel=" + deviceModel + ", mac=" + mac + ", versionInfo=" + versionInfo + ", events=" + events + '}';
    }

    /**
     * A version string paired with an int type code, both fixed by the constructor.
     */
    public static class VersionInfo {
        private String version;
        private int type;

        public VersionInfo(String version, int type) {
            this.version = version;
            this.type = type;
        }

        @Override
        public String toString() {
            return "VersionInfo{version=" + version + ", type=" + type + '}';
        }
    }

    /**
     * One event row: log id, create time, numeric event type, name, content and extra text, all
     * fixed by the constructor and shown only through toString.
     */
    public static class Event {
        private long logId;
        private long createTime;
        private int eventType;
        private String eventName;
        private String content;
        private String extra;

        public Event(long logId, long createTime, int eventType, String eventName, String content, String extra) {
            this.logId = logId;
            this.createTime = createTime;
            this.eventType = eventType;
            this.eventName = eventName;
            this.content = content;
            this.extra = extra;
        }

        @Override
        public String toString() {
            return "Event{logId=" + logId + ", createTime=" + createTime + ", eventType=" + eventType
                    + ", eventName=" + eventName + ", content=" + content + ", extra=" + extra + '}';
        }
    }
}
