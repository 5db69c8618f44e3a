/*
 * Read-only view of an MQTT message from the platform: tenant, device, data and session ids, a
 * result code and message, the payload with its length, signing details, a string timestamp, a
 * type, a version and a token. With no constructor or setters, the fields can only be set through
 * reflection, and any field left unset keeps the Java default of 0 or null.
 */
package com.rensanex.devicecenter.mqtt.body;

/**
 * 平台下发的Mqtt消息
 */
public class BaseMqResponseBody {
    private int tenantId;
    private int code;
    private int dataFlow;
    private long dataId;
    private long deviceId;
    private int length;
    private String message;
    private String payload;
    private long sessionId;
    private String signMethod;
    private String signature;
    private String timestamp;
    private int type;
    private String version;
    private String token;

    public int getTenantId() {
        return tenantId;
    }

    public int getCode() {
        return code;
    }

    public int getDataFlow() {
        return dataFlow;
    }

    public long getDataId() {
        return dataId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getLength() {
        return length;
    }

    public String getMessage() {
        return message;
    }

    public String getPayload() {
        return payload;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public String getSignature() {
        return signature;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // Prints every field, signature and token included, so logging this object writes them out
        // in full.
        return "BaseMqResponseBody{" + "tenantId=" + tenantId + ", " + "code=" + code + ", " + "dataFlow=" + dataFlow + ", " + "dataId=" + dataId + ", " + "deviceId=" + deviceId + ", " + "length=" + length + ", " + "message=" + message + ", " + "payload=" + payload + ", " + "sessionId=" + sessionId + ", " + "signMethod=" + signMethod + ", " + "signature=" + signature + ", " + "timestamp=" + timestamp + ", " + "type=" + type + ", " + "version=" + version + ", " + "token=" + token + '}';
    }
}
