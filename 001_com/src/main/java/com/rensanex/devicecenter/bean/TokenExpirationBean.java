/*
 * Request kept for sending or resending. Payload and type are fixed, and the longer constructors
 * add a session id and token, then optionally a device id. isCallBack records which form was
 * built.
 */
package com.rensanex.devicecenter.bean;

/**
 * 已发送或待重发的Mqtt请求；带会话ID的请求重发时保留原会话ID，以便回调能找回
 */
public class TokenExpirationBean {
    private final String payload;
    private final int type;
    private long sessionId;
    private long deviceId;
    private String token;
    private boolean isCallBack;

    public TokenExpirationBean(String payload, int type) {
        this.payload = payload;
        this.type = type;
    }

    /**
     * Supplying a session id also sets isCallBack to true. The two-argument form leaves isCallBack
     * false, with sessionId 0 and token null.
     */
    public TokenExpirationBean(String payload, int type, long sessionId, String token) {
        this(payload, type);
        this.sessionId = sessionId;
        this.token = token;
        this.isCallBack = true;
    }

    /**
     * deviceId has no getter and is visible only through toString.
     */
    public TokenExpirationBean(String payload, int type, long sessionId, long deviceId, String token) {
        this(payload, type, sessionId, token);
        this.deviceId = deviceId;
    }

    public String getPayload() {
        return payload;
    }

    public int getType() {
        return type;
    }

    public long getSessionId() {
        return sessionId;
    }

    public String getToken() {
        return token;
    }

    public boolean isCallBack() {
        return isCallBack;
    }

    @Override
    public String toString() {
        return "TokenExpirationBean{type=" + type + ", sessionId=" + sessionId + ", deviceId=" + deviceId
                + ", token=" + token + ", isCallBack=" + isCallBack + ", payload=" + payload + '}';
    }
}
