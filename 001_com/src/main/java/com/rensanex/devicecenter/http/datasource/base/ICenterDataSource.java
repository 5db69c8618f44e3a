/*
 * Declares the data-center lookup: given an app id and secret, an implementation delivers
 * DatCenterBean items to the callback.
 */
package com.rensanex.devicecenter.http.datasource.base;

import com.rensanex.devicecenter.bean.DatCenterBean;
import com.rensanex.devicecenter.http.callback.RequestCallback;

import java.util.List;

/**
 * @des 数据中心
 */
public interface ICenterDataSource {

    void getCenterData(String appId, String appSecret, RequestCallback<List<DatCenterBean>> callback);
}
