/*
 * Outgoing MQTT request envelope that can only be written. Its thirteen private fields are each
 * filled by a setter and have no getters, so in this class the values are visible only through
 * toString. Unset numbers stay 0 and unset strings stay null.
 */
package com.rensanex.devicecenter.bean;

/**
 * 设备端发往平台的Mqtt请求
 */
public class BaseMqReqBean {
    private int tenantId;
    private int dataFlow;
    private long dataId;
    private long deviceId;
    /**
     * Set on its own: nothing here ties it to the payload's actual length, so the caller has to
     * keep the two in step.
     */
    private int length;
    private String payload;
    private long sessionId;
    private String signMethod;
    private String signature;
    /**
     * Held as a string, not a number, so its format is whatever the caller passes in.
     */
    private String timestamp;
    private String token;
    private int type;
    private String version;

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public void setDataFlow(int dataFlow) {
        this.dataFlow = dataFlow;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints every field in declaration order without quotes, so an unset payload appears as
        // payload=null.
        return "BaseMqReqBean{" + "tenantId=" + tenantId + ", " + "dataFlow=" + dataFlow + ", " + "dataId=" + dataId + ", " + "deviceId=" + deviceId + ", " + "length=" + length + ", " + "payload=" + payload + ", " + "sessionId=" + sessionId + ", " + "signMethod=" + signMethod + ", " + "signature=" + signature + ", " + "timestamp=" + timestamp + ", " + "token=" + token + ", " + "type=" + type + ", " + "version=" + version + '}';
    }
}
