package com.rensanex.h.bc_iothub.callback;

import com.rensanex.devicecenter.callback.IotRequestCallback;

/**
 * Desc：IOT平台接口回调
 **/
public interface RequestCallback extends IotRequestCallback {
}
