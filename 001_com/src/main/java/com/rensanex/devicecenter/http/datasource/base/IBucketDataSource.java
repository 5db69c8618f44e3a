/*
 * Contract for fetching a connect bucket, reporting the BucketBean through a RequestCallback.
 */
package com.rensanex.devicecenter.http.datasource.base;

import com.rensanex.devicecenter.bean.BucketBean;
import com.rensanex.devicecenter.http.callback.RequestCallback;

public interface IBucketDataSource {

    void getConnectBucket(int protocolType, int netType, RequestCallback<BucketBean> callback);
}
