/*
 * Holds a talk-record picture sync message: a message id, a URL, a token, a result code and a list
 * of record strings, tagged FunctionParameter orders 0 through 4 in declaration order.
 * serialToParameter parses a JSON array string with fastjson and hands it with the class to
 * FunctionMessageUtils.convert. It then writes the object's toString to the log and returns the
 * object.
 */
package com.rensanex.h.bc_iothub.service.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.h.lib_utils.super_server.FunctionMessageUtils;
import com.rensanex.h.lib_utils.super_server.FunctionParameter;

import java.util.List;

public class SyncTalkRecordPicParam {

    private static final String TAG = "SyncTalkRecordParam";

    @FunctionParameter(order = 0)
    private String messageId;
    @FunctionParameter(order = 1)
    private String url;
    @FunctionParameter(order = 2)
    private String token;
    /**
     * resultCode is a primitive int, so it reads 0 whenever neither convert nor a setter assigns
     * it, which cannot be told apart from a real 0.
     */
    @FunctionParameter(order = 3)
    private int resultCode;
    @FunctionParameter(order = 4)
    private List<String> syncFinishRecords;

    public String getMessageId() {
        return messageId;
    }

    public String getUrl() {
        return url;
    }

    public String getToken() {
        return token;
    }

    public int getResultCode() {
        return resultCode;
    }

    public List<String> getSyncFinishRecords() {
        return syncFinishRecords;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSyncFinishRecords(List<String> syncFinishRecords) {
        this.syncFinishRecords = syncFinishRecords;
    }

    /**
     * messageId, url and the record list are printed in full. A null token prints as 'null', and
     * any other token, even an empty one, prints as six asterisks.
     */
    @Override
    public String toString() {
        // the token is masked because this text is written to the log
        return "SyncTalkRecordPicParam{" +
                "messageId='" + messageId + '\'' +
                ", url='" + url + '\'' +
                ", token='" + (token == null ? null : "******") + '\'' +
                ", resultCode=" + resultCode +
                ", syncFinishRecords=" + syncFinishRecords +
                '}';
    }

    /**
     * TAG differs from the class name, so log lines from this method appear under
     * SyncTalkRecordParam.
     */
    public static SyncTalkRecordPicParam serialToParameter(String paramStr) {
        JSONArray resultArray = JSONArray.parseArray(paramStr);
        SyncTalkRecordPicParam syncTalkRecordParam = FunctionMessageUtils.convert(resultArray, SyncTalkRecordPicParam.class);
        Log.i(TAG, "serialToParameter: " + syncTalkRecordParam.toString());
        return syncTalkRecordParam;
    }
}
