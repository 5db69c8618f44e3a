/*
 * Immutable request-info record holding product id, version, MAC, zone id, log level and extras.
 * Values are collected in the mutable Builder and copied into final fields by the constructor, so
 * a built bean cannot change. An unset zoneId is 0 and any unset string is null.
 */
package com.rensanex.devicecenter.bean;

public class ReqInfoBean {
    private final String productId;
    private final String version;
    private final String mac;
    private final int    zoneId;
    private final String logLevel;
    private final String extras;

    /**
     * Public, so it can also be called directly with a Builder. It reads the builder's fields at
     * this moment, so later builder changes don't reach this bean; a null builder throws
     * NullPointerException.
     */
    public ReqInfoBean(Builder builder) {
        productId = builder.productId;
        version = builder.version;
        mac = builder.mac;
        zoneId = builder.zoneId;
        logLevel = builder.logLevel;
        extras = builder.extras;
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

    public int getZoneId() {
        return zoneId;
    }

    public String getLogLevel() {
        return logLevel;
    }

    public String getExtras() {
        return extras;
    }

    /**
     * Uses the implicit public constructor, and every setter returns this for chaining.
     */
    public static class Builder {
        private String productId;
        private String version;
        private String mac;
        private int    zoneId;
        private String logLevel;
        private String extras;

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

        public Builder setZoneId(int zoneId) {
            this.zoneId = zoneId;
            return this;
        }

        public Builder setLogLevel(String logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder setExtras(String extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Returns a new bean per call from the builder's current values.
         */
        public ReqInfoBean build() {
            return new ReqInfoBean(this);
        }
    }
}
