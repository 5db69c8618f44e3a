/*
 * Singleton in-memory store of pending requests keyed by a Long id and backed by an LruCache. A
 * request is added once per key and later looked up or removed by id. CacheCheckBusiness polls
 * getSize and removeTimeoutRequest, which fails and drops requests older than
 * ConfigCache.CACHE_INTERVAL. Entries pushed out by the LRU limit are failed through their
 * callback with code 1002.
 */
package com.rensanex.devicecenter.mqtt.cache;

import android.util.LruCache;

import com.rensanex.devicecenter.cache.ConfigCache;

import java.util.Map;

public class SendCacheLoader {

    private LruCache<Long, SendCache> mLruCache;

    private static volatile SendCacheLoader sendCacheLoaderBusiness = null;

    public static SendCacheLoader getInstance() {
        if (sendCacheLoaderBusiness == null) {
            synchronized (SendCacheLoader.class) {
                if (sendCacheLoaderBusiness == null) {
                    sendCacheLoaderBusiness = new SendCacheLoader();
                }
            }
        }
        return sendCacheLoaderBusiness;
    }

    public SendCacheLoader() {
        // 获取应用程序最大可用内存
        long maxMemory = Runtime.getRuntime().maxMemory();
        // sizeOf is not overridden, so LruCache counts entries: the limit is a number of requests
        // equal to a quarter of the max heap in bytes, clamped to int, e.g. a 256 MB heap gives
        // 67,108,864 entries.
        int cacheSize = (int) Math.min(maxMemory / 4, Integer.MAX_VALUE);
        mLruCache = new LruCache<Long, SendCache>(cacheSize) {

            @Override
            protected void entryRemoved(boolean evicted, Long key, SendCache oldValue, SendCache newValue) {

                // 被挤出缓存的请求按失败回调
                if (evicted) {
                    // Only evictions reach the callback; remove() and replacing a value pass
                    // evicted=false, so removal by id reports nothing here.
                    if (oldValue.getCallback() != null) {
                        oldValue.getCallback().onFail(1002);
                    }
                }
            }
        };
    }

    /**
     * 往内存中新增请求
     *
     * @param key
     */
    public void addRequest(Long key, SendCache sendCache) {
        // An existing entry is kept, so a second add for the same key leaves the first callback in
        // place.
        if (getRequest(key) == null) {
            mLruCache.put(key, sendCache);
        }
    }

    public SendCache getRequest(Long key) {
        return mLruCache.get(key);
    }

    public void removeRequestFromMemory(Long key) {
        mLruCache.remove(key);
    }

    public int getSize(){
        return mLruCache.size();
    }
    public void removeTimeoutRequest(){
        long timeStamp = System.currentTimeMillis();
        // Iterating a snapshot copy lets entries be removed from the live cache inside the loop.
        // Each expired entry is read again with get, so one already removed gives no callback,
        // then removed without the eviction callback. E.g. with an interval of 5000, an entry
        // stored at 1000 and checked at 7000 is 6000 old and fails with 1001.
        Map<Long, SendCache> map = mLruCache.snapshot();
        for (Map.Entry<Long, SendCache> longSendCacheEntry : map.entrySet()) {
            if (timeStamp - longSendCacheEntry.getValue().getTimestamp() > ConfigCache.CACHE_INTERVAL){
                SendCache sendCache = mLruCache.get(longSendCacheEntry.getKey());

                if (sendCache != null && sendCache.getCallback() != null) {
                    sendCache.getCallback().onFail(1001);
                }

                mLruCache.remove(longSendCacheEntry.getKey());
            }
        }
    }
}
