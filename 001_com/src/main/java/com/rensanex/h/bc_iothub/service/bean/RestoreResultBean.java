/*
 * Turns a JSON array string into a RestoreResultBean holding one integer result code, then logs
 * and returns it. serialToParameter parses the text with fastjson and hands the array plus the
 * class to FunctionMessageUtils.convert. resultCode is the only field tagged with
 * FunctionParameter, at order 0.
 */
package com.rensanex.h.bc_iothub.service.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.h.lib_utils.super_server.FunctionMessageUtils;
import com.rensanex.h.lib_utils.super_server.FunctionParameter;

public class RestoreResultBean {

    private static final String TAG = "RestoreResultBean";
    @FunctionParameter(order = 0)
    private int resultCode;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public String toString() {
        return "SetBindInfoParam{" +
                "bindAccounts=" + resultCode +
                '}';
    }

    /**
     * Whatever convert returns is logged through toString before being returned, so each parse
     * leaves the result code in the log.
     */
    public static RestoreResultBean serialToParameter(String paramStr) {
        JSONArray resultArray = JSONArray.parseArray(paramStr);
        RestoreResultBean restoreResultBean = FunctionMessageUtils.convert(resultArray, RestoreResultBean.class);
        Log.i(TAG, "RestoreResultBean: " + restoreResultBean.toString());
        return restoreResultBean;
    }
}
