/*
 * Holds one pending request: the callback to notify and the time it was stored. SendCacheLoader
 * compares that time against ConfigCache.CACHE_INTERVAL to decide when the request has expired.
 * The nested builder collects both values and copies them into a new instance on build.
 */
package com.rensanex.devicecenter.mqtt.cache;

import com.rensanex.devicecenter.callback.IotRequestCallback;

public class SendCache {

    private IotRequestCallback callback;
    /**
     * Milliseconds, compared with System.currentTimeMillis() in removeTimeoutRequest, so a value
     * left at 0 makes the entry count as expired on the first check.
     */
    private long timestamp;

    public IotRequestCallback getCallback() {
        return callback;
    }

    public void setCallback(IotRequestCallback callback) {
        this.callback = callback;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public static final class SendCacheBuilder {
        private IotRequestCallback callback;
        private long timestamp;

        private SendCacheBuilder() {
        }

        public static SendCacheBuilder aSendCache() {
            return new SendCacheBuilder();
        }

        public SendCacheBuilder setCallback(IotRequestCallback callback) {
            this.callback = callback;
            return this;
        }

        public SendCacheBuilder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        /**
         * Each call makes a new SendCache, so one builder can produce several with the same
         * values.
         */
        public SendCache build() {
            SendCache sendCache = new SendCache();
            sendCache.setCallback(callback);
            sendCache.setTimestamp(timestamp);
            return sendCache;
        }
    }
}
