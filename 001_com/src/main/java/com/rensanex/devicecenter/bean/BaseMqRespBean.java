/*
 * Mutable holder for the fifteen fields of an MQ response message: tenant, code, data flow and id,
 * device, length, message, payload, session, signing method and signature, timestamp, type,
 * version and token. Each field has a plain getter and setter with no checks. The nested builder
 * keeps its own copy of every field, and build() copies them into a new bean through the public
 * setters. A bean therefore shares no state with its builder or with other beans built from it,
 * and any field never set stays 0 or null.
 */
package com.rensanex.devicecenter.bean;

public class BaseMqRespBean {
    private int    tenantId;
    private int    code;
    private int    dataFlow;
    private long   dataId;
    private long   deviceId;
    private int    length;
    private String message;
    private String payload;
    private long   sessionId;
    private String signMethod;
    private String signature;
    /**
     * Held as a long here, while BaseMqReqBeanBuilder keeps its timestamp as a String, so moving a
     * value between request and response needs an explicit conversion.
     */
    private long   timestamp;
    private int    type;
    private String version;
    /**
     * Unlike the other fields, token's setter comes before its getter below; the behaviour is the
     * same plain assignment.
     */
    private String token;

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getDataFlow() {
        return dataFlow;
    }

    public void setDataFlow(int dataFlow) {
        this.dataFlow = dataFlow;
    }

    public long getDataId() {
        return dataId;
    }

    public void setDataId(long dataId) {
        this.dataId = dataId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public String getSignMethod() {
        return signMethod;
    }

    public void setSignMethod(String signMethod) {
        this.signMethod = signMethod;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /**
     * Mirrors the bean field for field; a field added to the bean also needs a field here, a
     * setter and a copy line in build(), or built beans keep its default of 0 or null.
     */
    public static final class BaseMqRespBeanBuilder {
        private int    tenantId;
        private int    code;
        private int    dataFlow;
        private long   dataId;
        private long   deviceId;
        private int    length;
        private String message;
        private String payload;
        private long   sessionId;
        private String signMethod;
        private String signature;
        private long   timestamp;
        private int    type;
        private String version;
        private String token;

        /**
         * Private, so aBaseMqRespBean() is the only way to obtain a builder.
         */
        private BaseMqRespBeanBuilder() {
        }

        /**
         * Returns a fresh builder on each call, so values set by one caller never leak into
         * another caller's bean.
         */
        public static BaseMqRespBeanBuilder aBaseMqRespBean() {
            return new BaseMqRespBeanBuilder();
        }

        /**
         * Each setter returns this so calls chain, e.g.
         * aBaseMqRespBean().setCode(0).setPayload(p).build().
         */
        public BaseMqRespBeanBuilder setTenantId(int tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public BaseMqRespBeanBuilder setCode(int code) {
            this.code = code;
            return this;
        }

        public BaseMqRespBeanBuilder setDataFlow(int dataFlow) {
            this.dataFlow = dataFlow;
            return this;
        }

        public BaseMqRespBeanBuilder setDataId(long dataId) {
            this.dataId = dataId;
            return this;
        }

        public BaseMqRespBeanBuilder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public BaseMqRespBeanBuilder setLength(int length) {
            this.length = length;
            return this;
        }

        public BaseMqRespBeanBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public BaseMqRespBeanBuilder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public BaseMqRespBeanBuilder setSessionId(long sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public BaseMqRespBeanBuilder setSignMethod(String signMethod) {
            this.signMethod = signMethod;
            return this;
        }

        public BaseMqRespBeanBuilder setSignature(String signature) {
            this.signature = signature;
            return this;
        }

        public BaseMqRespBeanBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public BaseMqRespBeanBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public BaseMqRespBeanBuilder setVersion(String version) {
            this.version = version;
            return this;
        }

        public BaseMqRespBeanBuilder setToken(String token) {
            this.token = token;
            return this;
        }

        /**
         * Makes a new bean on every call, so calling build() twice gives two distinct beans with
         * equal values, and the builder stays usable afterwards.
         */
        public BaseMqRespBean build() {
            BaseMqRespBean baseMqRespBean = new BaseMqRespBean();
            baseMqRespBean.setTenantId(tenantId);
            baseMqRespBean.setCode(code);
            baseMqRespBean.setDataFlow(dataFlow);
            baseMqRespBean.setDataId(dataId);
            baseMqRespBean.setDeviceId(deviceId);
            baseMqRespBean.setLength(length);
            baseMqRespBean.setMessage(message);
            baseMqRespBean.setPayload(payload);
            baseMqRespBean.setSessionId(sessionId);
            baseMqRespBean.setSignMethod(signMethod);
            baseMqRespBean.setSignature(signature);
            baseMqRespBean.setTimestamp(timestamp);
            baseMqRespBean.setType(type);
            baseMqRespBean.setVersion(version);
            // The order of these copies does not matter, since each setter only assigns its own
            // field.
            baseMqRespBean.setToken(token);
            return baseMqRespBean;
        }
    }
}
