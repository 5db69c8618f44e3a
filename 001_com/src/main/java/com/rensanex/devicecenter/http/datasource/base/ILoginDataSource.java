/*
 * Login contract taking tenant, device id and password; the LoginBean arrives through a
 * RequestCallback.
 */
package com.rensanex.devicecenter.http.datasource.base;

import com.rensanex.devicecenter.bean.LoginBean;
import com.rensanex.devicecenter.http.callback.RequestCallback;

/**
 * @des 登录
 */
public interface ILoginDataSource {

    void login(int tenantId, long deviceId, String password, RequestCallback<LoginBean> callback);
}
