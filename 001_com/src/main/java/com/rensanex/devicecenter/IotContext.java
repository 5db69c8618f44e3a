/*
 * Mutable pair of platform session id and device id for one request. Both stay 0 until set, and
 * toString prints them for logging.
 */
package com.rensanex.devicecenter;

/**
 * 一次平台请求的上下文：回复时用它的会话ID
 */
public class IotContext {
    private long sessionId;
    private long deviceId;

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return "IotContext{sessionId=" + sessionId + ", deviceId=" + deviceId + '}';
    }
}
