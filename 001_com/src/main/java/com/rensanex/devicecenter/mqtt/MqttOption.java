/*
 * Immutable set of MQTT connection settings, built through the nested Builder. The builder
 * collects server URL, client id, credentials, retry interval, timeouts, keep-alive and topics,
 * and build copies them into a new MqttOption. toString leaves out the password and the retry
 * interval.
 */
package com.rensanex.devicecenter.mqtt;

import java.util.Arrays;

/**
 * Mqtt连接参数
 */
public class MqttOption {
    private final String serverUrl;
    private final String clientId;
    private final String username;
    private final String passWord;
    private final int retryIntervalTime;
    private final int connectionTimeout;
    private final int keepAliveInterval;
    private final String[] topics;

    private MqttOption(Builder builder) {
        serverUrl = builder.serverUrl;
        clientId = builder.clientId;
        username = builder.username;
        passWord = builder.passWord;
        retryIntervalTime = builder.retryIntervalTime;
        connectionTimeout = builder.connectionTimeout;
        keepAliveInterval = builder.keepAliveInterval;
        // The topics array is shared, not copied: the option, its builder and every caller of
        // getTopics hold the same array, so changing it after build changes the option as well.
        topics = builder.topics;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getClientId() {
        return clientId;
    }

    public String getUsername() {
        return username;
    }

    public String getPassWord() {
        return passWord;
    }

    public int getRetryIntervalTime() {
        return retryIntervalTime;
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getKeepAliveInterval() {
        return keepAliveInterval;
    }

    public String[] getTopics() {
        return topics;
    }

    @Override
    public String toString() {
        return "MqttOption{serverUrl=" + serverUrl + ", clientId=" + clientId + ", username=" + username
                + ", connectionTimeout=" + connectionTimeout + ", keepAliveInterval=" + keepAliveInterval
                + ", topics=" + Arrays.toString(topics) + '}';
    }

    /**
     * Unset numeric fields stay 0 and unset strings stay null; build checks nothing, so the
     * connecting code must cope with those defaults.
     */
    public static class Builder {
        private String serverUrl;
        private String clientId;
        private String username;
        private String passWord;
        private int retryIntervalTime;
        private int connectionTimeout;
        private int keepAliveInterval;
        /**
         * Defaults to an empty array, so getTopics is non-null unless setTopics is given null.
         */
        private String[] topics = new String[0];

        public Builder setServerUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setUsername(String username) {
            this.username = username;
            return this;
        }

        public Builder setPassWord(String passWord) {
            this.passWord = passWord;
            return this;
        }

        public Builder setRetryIntervalTime(int retryIntervalTime) {
            this.retryIntervalTime = retryIntervalTime;
            return this;
        }

        public Builder setConnectionTimeout(int connectionTimeout) {
            this.connectionTimeout = connectionTimeout;
            return this;
        }

        public Builder setKeepAliveInterval(int keepAliveInterval) {
            this.keepAliveInterval = keepAliveInterval;
            return this;
        }

        public Builder setTopics(String[] topics) {
            this.topics = topics;
            return this;
        }

        /**
         * Each call makes a new option from the builder's current values, so one builder can
         * produce several options.
         */
        public MqttOption build() {
            return new MqttOption(this);
        }
    }
}
