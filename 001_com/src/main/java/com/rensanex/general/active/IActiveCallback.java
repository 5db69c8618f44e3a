/*
 * Callbacks through which an activation reports its outcome: a failed request, the outbound-call
 * token, the face activation result with its error text, and the IoT activation, registration and
 * device configuration results.
 */
package com.rensanex.general.active;

import com.rensanex.general.active.http.ActivateResultBean;
import com.rensanex.general.active.http.DeviceConfigBean;
import com.rensanex.general.active.http.Response;
import com.rensanex.general.active.http.SignUpResultBean;

import java.util.List;

public interface IActiveCallback {
    //激活结果枚举
    enum ACTIVE_RESULT {
        REQUEST_FAILED_ERROR,   //请求服务器失败
        MAC_ERROR,      //MAC地址输入错误
        ACTIVE_TYPE_NOT_EQUAL_ERROR,  //激活类型不匹配
        ACTIVE_CODE_ERROR,      //激活码输入错误
        ACTIVE_SERVER_ERROR,   //服务器端错误
        ACTIVE_FILE_ERROR,   //存储激活文件错误
        ACTIVE_FILE_DOWNLOAD_FAILED,   //Profile下载失败
        ACTIVE_SUCCESS,     //激活成功
    }

    //请求服务器失败
    void onRequestFail(Response response);

    //外呼请求
    void onCloudTalkActiveResult(String requestToken);
    //激活人脸
    void onFaceActiveResult(ACTIVE_RESULT activeResult, String errorMessage);

    //激活IOT
    void onIotActiveResult(ActivateResultBean iot);


    /**
     * Receives the parsed IoT sign-up section.
     */
    void onIotRegisterResult(SignUpResultBean signUp);

    void onDeviceConfigResult(List<DeviceConfigBean.ResultBean> deviceConfigList);
}
