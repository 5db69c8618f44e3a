/*
 * Parses a JSON array string into an UnbindResultParam with one int result code at
 * FunctionParameter order 0, then logs and returns it through serialToParameter.
 */
package com.rensanex.h.bc_iothub.service.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.h.lib_utils.super_server.FunctionMessageUtils;
import com.rensanex.h.lib_utils.super_server.FunctionParameter;

public class UnbindResultParam {

    private static final String TAG = "UnbindResultParam";
    @FunctionParameter(order = 0)
    private int resultCode;

    /**
     * Returns the same value as getResultCode but as a primitive, with no boxing.
     */
    public int resultCode() {
        return resultCode;
    }

    @Override
    public String toString() {
        return "UnbindResultParam{" +
                "resultCode=" + resultCode +
                '}';
    }

    /**
     * Boxes the int field, so the result is never null; 0 comes back when nothing was assigned.
     */
    public Integer getResultCode() {
        return resultCode;
    }

    /**
     * fastjson parses the text, FunctionMessageUtils.convert receives the array and this class,
     * and the result's toString goes to the log before return.
     */
    public static UnbindResultParam serialToParameter(String paramStr) {
        JSONArray resultArray = JSONArray.parseArray(paramStr);
        UnbindResultParam unbindResultParam = FunctionMessageUtils.convert(resultArray, UnbindResultParam.class);
        Log.i(TAG, "serialToParameter: " + unbindResultParam.toString());
        return unbindResultParam;
    }
}
