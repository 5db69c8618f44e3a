/*
 * Holds an unlock-record sync message made of a message id, a result code and a list of record
 * strings, tagged FunctionParameter orders 0, 1 and 2. serialToParameter parses a JSON array
 * string with fastjson, passes it with the class to FunctionMessageUtils.convert, then logs the
 * object and returns it.
 */
package com.rensanex.h.bc_iothub.service.bean;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.rensanex.h.lib_utils.super_server.FunctionMessageUtils;
import com.rensanex.h.lib_utils.super_server.FunctionParameter;

import java.util.List;

public class SyncUnlockRecordParam {

    private static final String TAG = "SyncUnlockRecordParam";
    @FunctionParameter(order = 0)
    private String messageId;
    /**
     * Being an int, resultCode defaults to 0 when nothing assigns it.
     */
    @FunctionParameter(order = 1)
    private int resultCode;
    @FunctionParameter(order = 2)
    private List<String> syncFinishRecords;

    /**
     * Nothing is masked here, so every field, including the whole list, lands in the log line
     * written by serialToParameter.
     */
    @Override
    public String toString() {
        return "SyncUnlockRecordParam{" +
                "messageId='" + messageId + '\'' +
                ", resultCode=" + resultCode +
                ", syncFinishRecords=" + syncFinishRecords +
                '}';
    }

    public String getMessageId() {
        return messageId;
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

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setSyncFinishRecords(List<String> syncFinishRecords) {
        this.syncFinishRecords = syncFinishRecords;
    }

    /**
     * Follows the same parse, convert and log sequence as the other beans here, differing only in
     * the target class passed to convert.
     */
    public static SyncUnlockRecordParam serialToParameter(String paramStr) {
        JSONArray resultArray = JSONArray.parseArray(paramStr);
        SyncUnlockRecordParam syncUnlockRecordParam = FunctionMessageUtils.convert(resultArray, SyncUnlockRecordParam.class);
        Log.i(TAG, "serialToParameter: " + syncUnlockRecordParam.toString());
        return syncUnlockRecordParam;
    }
}
