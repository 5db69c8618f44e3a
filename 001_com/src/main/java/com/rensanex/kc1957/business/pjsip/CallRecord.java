/*
 * Holds one call's record as plain mutable fields: the two addresses, room, call type, answered,
 * snapshot and unlock flags, picture name, call time and two durations. The getters and setters
 * only store and return values with no checks, so null strings and any int pass straight through.
 * The two list methods build new lists on each call instead of returning stored ones.
 */
package com.rensanex.kc1957.business.pjsip;

import java.util.ArrayList;
import java.util.List;

public class CallRecord {
    private String recordId;//记录ID
    private String sourceAddr;//呼入IP地址
    private String destAddr;//目的IP地址
    private String roomNumber;//房间号
    private int callType;//呼叫类型
    private boolean pickFlag;//是否接听
    private boolean snapFlag;//是否有图片(也有可能有视频)
    private String picName;//图片名
    private String callTime;//呼叫时间
    private int talkTimeLong;//通话时长
    private int callTimeLong;//持续时长
    private boolean unLocked;//远程开锁

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public boolean isPickFlag() {
        return pickFlag;
    }

    public void setPickFlag(boolean pickFlag) {
        this.pickFlag = pickFlag;
    }

    public boolean isSnapFlag() {
        return snapFlag;
    }

    public void setSnapFlag(boolean snapFlag) {
        this.snapFlag = snapFlag;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public String getCallTime() {
        return callTime;
    }

    public void setCallTime(String callTime) {
        this.callTime = callTime;
    }

    public int getTalkTimeLong() {
        return talkTimeLong;
    }

    public void setTalkTimeLong(int talkTimeLong) {
        this.talkTimeLong = talkTimeLong;
    }

    public int getCallTimeLong() {
        return callTimeLong;
    }

    public void setCallTimeLong(int callTimeLong) {
        this.callTimeLong = callTimeLong;
    }

    public boolean isUnLocked() {
        return unLocked;
    }

    public void setUnLocked(boolean unLocked) {
        this.unLocked = unLocked;
    }

    /**
     * Yields at most one entry, the picture name joined to a literal 0 by a comma, and only when
     * picName is neither null nor empty. For example, picName "a.jpg" gives ["a.jpg,0"], while
     * null or "" gives an empty list.
     */
    public List<String> getSnapPicList() {
        List<String> snapPicList = new ArrayList<>();
        if (picName != null && !picName.equals("")){
            snapPicList.add(picName + "," + 0);
        }
        return snapPicList;
    }

    /**
     * Returns a new empty list on every call. It reads neither snapFlag nor picName, so callers
     * can add to it without touching the record.
     */
    public List<String> getSnapVideoList() {
        List<String> snapVideoList = new ArrayList<>();
        return snapVideoList;
    }

}
