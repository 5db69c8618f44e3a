/*
 * Parses a JSON array string into a SetBindInfoParam whose single tagged field, at
 * FunctionParameter order 0, is a list of BindMessageBean entries. serialToParameter builds the
 * array with fastjson, passes it with the class to FunctionMessageUtils.convert, then logs and
 * returns the result.
 */
package com.rensanex.h.bc_iothub.service.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.h.lib_utils.super_server.FunctionMessageUtils;
import com.rensanex.h.lib_utils.super_server.FunctionParameter;

import java.util.List;

public class SetBindInfoParam {
    private static final String TAG = "SetBindInfoParam";

    @FunctionParameter(order = 0)
    private List<BindMessageBean> bindAccounts;

    /**
     * Returns the stored list reference itself, so a caller that changes it changes this object's
     * list.
     */
    public List<BindMessageBean> getBindAccounts() {
        return bindAccounts;
    }

    @Override
    public String toString() {
        return "SetBindInfoParam{" +
                "bindAccounts=" + bindAccounts +
                '}';
    }

    public void setBindAccounts(List<BindMessageBean> bindAccounts) {
        this.bindAccounts = bindAccounts;
    }

    public static SetBindInfoParam serialToParameter(String paramStr) {
        JSONArray resultArray = JSONArray.parseArray(paramStr);
        SetBindInfoParam setBindInfoParam = FunctionMessageUtils.convert(resultArray, SetBindInfoParam.class);
        Log.i(TAG, "serialToParameter: " + setBindInfoParam.toString());
        return setBindInfoParam;
    }
}
