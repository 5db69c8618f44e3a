/*
 * Fluent builder for BaseMqReqBean. Chained setters collect thirteen request fields, and build()
 * makes a new BaseMqReqBean, copying each value through the bean's setters. Compared with
 * BaseMqRespBean it has no code or message field, and it keeps timestamp as a String. Any field
 * not set reaches the bean as 0 or null.
 */
package com.rensanex.devicecenter.bean.builder;

import com.rensanex.devicecenter.bean.BaseMqReqBean;

public final class BaseMqReqBeanBuilder {
    private int    tenantId;
    private int    dataFlow;
    private long   dataId;
    private long   deviceId;
    private int    length;
    private String payload;
    private long   sessionId;
    private String signMethod;
    private String signature;
    private String timestamp;
    private String token;
    private int    type;
    private String version;

    /**
     * Private, so instances come only from baseMqReqBeanBuild().
     */
    private BaseMqReqBeanBuilder() {
    }

    /**
     * Returns a new builder on each call, so separate callers never share field values.
     */
    public static BaseMqReqBeanBuilder baseMqReqBeanBuild() {
        return new BaseMqReqBeanBuilder();
    }

    public BaseMqReqBeanBuilder setTenantId(int tenantId) {
        this.tenantId = tenantId;
        return this;
    }

    public BaseMqReqBeanBuilder setDataFlow(int dataFlow) {
        this.dataFlow = dataFlow;
        return this;
    }

    public BaseMqReqBeanBuilder setDataId(long dataId) {
        this.dataId = dataId;
        return this;
    }

    public BaseMqReqBeanBuilder setDeviceId(long deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public BaseMqReqBeanBuilder setLength(int length) {
        this.length = length;
        return this;
    }

    public BaseMqReqBeanBuilder setPayload(String payload) {
        this.payload = payload;
        return this;
    }

    public BaseMqReqBeanBuilder setSessionId(long sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public BaseMqReqBeanBuilder setSignMethod(String signMethod) {
        this.signMethod = signMethod;
        return this;
    }

    public BaseMqReqBeanBuilder setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    /**
     * The string is stored and later handed to the bean unchanged; no parsing or formatting
     * happens here.
     */
    public BaseMqReqBeanBuilder setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public BaseMqReqBeanBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public BaseMqReqBeanBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public BaseMqReqBeanBuilder setVersion(String version) {
        this.version = version;
        return this;
    }

    /**
     * Builds a new bean on every call; the builder keeps its values, so a second build() gives
     * another bean with the same contents.
     */
    public BaseMqReqBean build() {
        BaseMqReqBean baseMqReqBean = new BaseMqReqBean();
        baseMqReqBean.setTenantId(tenantId);
        baseMqReqBean.setDataFlow(dataFlow);
        baseMqReqBean.setDataId(dataId);
        baseMqReqBean.setDeviceId(deviceId);
        baseMqReqBean.setLength(length);
        baseMqReqBean.setPayload(payload);
        baseMqReqBean.setSessionId(sessionId);
        baseMqReqBean.setSignMethod(signMethod);
        baseMqReqBean.setSignature(signature);
        baseMqReqBean.setTimestamp(timestamp);
        baseMqReqBean.setToken(token);
        baseMqReqBean.setType(type);
        baseMqReqBean.setVersion(version);
        return baseMqReqBean;
    }
}
