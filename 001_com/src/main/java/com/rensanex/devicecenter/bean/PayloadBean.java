/*
 * Four-value message holder pairing a type and payload text with a session id and device id. The
 * nested builder gathers the values, and build() writes them straight into the bean's private
 * fields, which a nested class is allowed to access.
 */
package com.rensanex.devicecenter.bean;

/**
 * Has no setters, so type, payload, sessionId and deviceId are fixed once build() returns. Unset values are
 * 0, null, 0 and 0.
 */
public class PayloadBean {
    private int    type;
    private String payload;
    private long   sessionId;
    private long   deviceId;

    public int getType() {
        return type;
    }

    public String getPayload() {
        return payload;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    /**
     * The private constructor forces callers through aPayloadBean(), and each setter returns this
     * for chaining.
     */
    public static final class PayloadBeanBuilder {
        private int    type;
        private String payload;
        private long   sessionId;
        private long   deviceId;

        private PayloadBeanBuilder() {
        }

        public static PayloadBeanBuilder aPayloadBean() {
            return new PayloadBeanBuilder();
        }

        public PayloadBeanBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public PayloadBeanBuilder setPayload(String payload) {
            this.payload = payload;
            return this;
        }

        public PayloadBeanBuilder setSessionId(long sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public PayloadBeanBuilder setDeviceId(long deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        /**
         * Creates a new bean on each call. Changing the builder afterwards leaves beans already
         * built untouched, since the values are copied at this point.
         */
        public PayloadBean build() {
            PayloadBean payloadBean = new PayloadBean();
            payloadBean.type = this.type;
            payloadBean.payload = this.payload;
            payloadBean.sessionId = this.sessionId;
            payloadBean.deviceId = this.deviceId;
            return payloadBean;
        }
    }
}
