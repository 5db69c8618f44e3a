/*
 * Receives one activation reply from HttpHelper.active. onResponse comes first, with status 100 on
 * a network or parse failure. Only on status 200 does one call follow for each of the five
 * sections, with null where a section is missing.
 */
package com.rensanex.general.active.http;

import com.rensanex.general.active.ActiveBusiness;

import java.util.List;

public interface IActiveRequestCallBack {
    void onResponse(Response response) ;

    void onActiveResponse(Response activeResponse);

    void onCloudResponse(Response cloudResponse);

    void onIotResponse(Response iotResponse);

    void onDeviceConfigResponse(Response deviceConfigResponse,  List<DeviceConfigBean.ResultBean> result);

    void onProfileResponse(Response profileResponse, ActiveBusiness.FaceRecognitionType type);
}
