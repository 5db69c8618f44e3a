/*
 * Serializes the device list for the device-list attribute: an empty list gives "[]" and a null
 * list gives the text "null".
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

import com.google.gson.Gson;

import java.util.List;

/**
 * Desc：设备列表属性，上报为设备数组的JSON
 **/
public class DeviceListAttrParam {

    public static final String serialFromParameter(List<DeviceAttrParam> deviceList) {
        return new Gson().toJson(deviceList);
    }
}
