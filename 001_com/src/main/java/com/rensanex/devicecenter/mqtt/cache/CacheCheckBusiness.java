/*
 * Background thread that clears expired requests from the shared SendCacheLoader: while any
 * request is cached it keeps calling removeTimeoutRequest, and it sleeps for
 * ConfigCache.CACHE_INTERVAL only when the cache is empty. getInstance hands out one instance,
 * which must be started to run, and an interrupt during the sleep ends the loop.
 */
package com.rensanex.devicecenter.mqtt.cache;

import com.rensanex.devicecenter.cache.ConfigCache;

public class CacheCheckBusiness extends Thread {

    private static final String TAG = "CacheCheckBusiness";

    private static volatile CacheCheckBusiness cacheCheckBusiness = null;

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static CacheCheckBusiness getInstance() {
        if (cacheCheckBusiness == null) {
            synchronized (CacheCheckBusiness.class) {
                if (cacheCheckBusiness == null) {
                    cacheCheckBusiness = new CacheCheckBusiness();
                }
            }
        }
        return cacheCheckBusiness;
    }

    public CacheCheckBusiness() {
    }

    @Override
    public void run() {
        super.run();

        while (true) {
            int size = SendCacheLoader.getInstance().getSize();
            if (size > 0) {
                SendCacheLoader.getInstance().removeTimeoutRequest();
            } else {
                try {
                    sleep(ConfigCache.CACHE_INTERVAL);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
    }
}
