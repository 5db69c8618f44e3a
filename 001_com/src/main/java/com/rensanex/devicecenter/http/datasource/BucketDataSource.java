/*
 * Fetches the connect bucket for a protocol and network type from one of two remote services.
 * ConfigCache.MAIN_BUCKET_AVAILABLE picks the main or the secondary service, and the same request
 * and callback go to executeBucketService either way.
 */
package com.rensanex.devicecenter.http.datasource;

import com.rensanex.devicecenter.BaseRemoteDataSource;
import com.rensanex.devicecenter.bean.BucketBean;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.http.callback.RequestCallback;
import com.rensanex.devicecenter.http.datasource.base.IBucketDataSource;
import com.rensanex.devicecenter.http.service.ApiService;

public class BucketDataSource extends BaseRemoteDataSource implements IBucketDataSource {

    @Override
    public void getConnectBucket(int protocolType, int netType, RequestCallback<BucketBean> callback) {
        // The flag is read on every call, so changing it redirects later requests.
        if (ConfigCache.MAIN_BUCKET_AVAILABLE) {
            executeBucketService(getMainBucketService(ApiService.class).getConnectBucket(protocolType, netType), callback);
        } else {
            executeBucketService(getSecondaryBucketService(ApiService.class).getConnectBucket(protocolType, netType), callback);
        }
    }
}
