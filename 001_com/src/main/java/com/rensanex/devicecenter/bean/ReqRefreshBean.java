/*
 * Immutable MQTT token refresh request carrying product id, version, MAC and the refresh token,
 * built through the nested Builder. The setters can be called in any order and return the builder
 * for chaining. Any field that was never set stays null, because nothing checks it.
 */
package com.rensanex.devicecenter.bean;

/**
 * Mqtt刷新token请求
 */
public class ReqRefreshBean {
    private final String productId;
    private final String version;
    private final String mac;
    private final String refreshToken;

    private ReqRefreshBean(Builder builder) {
        productId = builder.productId;
        version = builder.version;
        mac = builder.mac;
        refreshToken = builder.refreshToken;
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

    public String getRefreshToken() {
        return refreshToken;
    }

    public static class Builder {
        private String productId;
        private String version;
        private String mac;
        private String refreshToken;

        public Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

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
         * Copies the builder's current four values into a new object on each call. One builder can
         * therefore produce several requests, and later setter calls do not affect earlier
         * results.
         */
        public ReqRefreshBean build() {
            return new ReqRefreshBean(this);
        }
    }
}
