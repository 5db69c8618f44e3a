/*
 * Holds the four values of a SIP account issue message: user name, password, service URL and
 * device name, numbered FunctionParameter orders 0 to 3 in declaration order. serialToParameter
 * parses a JSON array string with fastjson, passes it with this class to
 * FunctionMessageUtils.convert and logs the result before returning it.
 */
package com.rensanex.h.bc_iothub.service.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.h.lib_utils.super_server.FunctionMessageUtils;
import com.rensanex.h.lib_utils.super_server.FunctionParameter;

public class SipAccountIssueParam {
    private static final String TAG = "SipAccountIssueParam";
    @FunctionParameter(order = 0)
    private String username;
    @FunctionParameter(order = 1)
    private String password;
    @FunctionParameter(order = 2)
    private String serviceUrl;
    @FunctionParameter(order = 3)
    private String deviceName;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Only the password is hidden; username, serviceUrl and deviceName appear in full. A null
     * password is printed as null rather than masked, giving password='null', while any non-null
     * one prints as six asterisks.
     */
    @Override
    public String toString() {
        // the password is masked because this text is written to the log
        return "SipAccountIssueParam{" +
                "username='" + username + '\'' +
                ", password='" + (password == null ? null : "******") + '\'' +
                ", serviceUrl='" + serviceUrl + '\'' +
                ", deviceName='" + deviceName + '\'' +
                '}';
    }

    /**
     * Parsing, conversion and logging happen in that order on every call, and the object returned
     * is the very one convert produced.
     */
    public static SipAccountIssueParam serialToParameter(String paramStr) {
        JSONArray resultArray = JSONArray.parseArray(paramStr);
        SipAccountIssueParam sipAccountIssueParam = FunctionMessageUtils.convert(resultArray, SipAccountIssueParam.class);
        Log.i(TAG, "serialToParameter: " + sipAccountIssueParam.toString());
        return sipAccountIssueParam;
    }


}
