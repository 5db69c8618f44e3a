/*
 * Converts the unlock attribute to and from JSON with Gson. The field names serve as keys, so
 * outdoor unit "101" with lock status 1 becomes {"outDoorNumber":"101","lockStatus":1}, and
 * serialToParameter reads that form back.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

import com.google.gson.Gson;

/**
 * Desc：开锁属性参数
 **/
public class UnlockAttrParam {
    /**
     * 门口机编号
     */
    private String outDoorNumber;
    /**
     * 开锁状态
     */
    private int lockStatus;

    public String getOutDoorNumber() {
        return outDoorNumber;
    }

    public void setOutDoorNumber(String outDoorNumber) {
        this.outDoorNumber = outDoorNumber;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    @Override
    public String toString() {
        return "UnlockAttrParam{" +
                "outDoorNumber='" + outDoorNumber + '\'' +
                ", lockStatus=" + lockStatus +
                '}';
    }

    public static final String serialFromParameter(UnlockAttrParam param){
        Gson gson=new Gson();
        return gson.toJson(param);
    }


    /**
     * A key missing from the JSON leaves outDoorNumber null or lockStatus 0. A null string returns
     * null, and malformed JSON throws JsonSyntaxException.
     */
    public static final UnlockAttrParam serialToParameter(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, UnlockAttrParam.class);
    }


}
