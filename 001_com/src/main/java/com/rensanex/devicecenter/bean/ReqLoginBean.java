/*
 * Immutable MQTT login request for product id, version and MAC, built through the nested Builder.
 * Nothing checks the values, so any field the builder never set stays null.
 */
package com.rensanex.devicecenter.bean;

/**
 * Mqtt登录请求
 */
public class ReqLoginBean {
    private final String productId;
    private final String version;
    private final String mac;

    private ReqLoginBean(Builder builder) {
        productId = builder.productId;
        version = builder.version;
        mac = builder.mac;
    }

    public String getProductId() {
        return productId;
    }

    public String getVersion() {
        return version;
    }

    public String getMac() {
        return mac;
    }

    public static class Builder {
        private String productId;
        private String version;
        private String mac;
        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setMac(String mac) {
            this.mac = mac;
            return this;
        }

        /**
         * Each call makes a new object from the builder's current values. Setter calls made after
         * that do not change requests already built.
         */
        public ReqLoginBean build() {
            return new ReqLoginBean(this);
        }
    }
}
