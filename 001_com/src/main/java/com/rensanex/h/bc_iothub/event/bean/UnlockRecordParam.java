/*
 * Holds one unlock record, which EventManage.reportUnlockRecord sends inside a list in the
 * SYNC_UNLOCK_RECORD event. fastjson turns it into an object through its getters, so the getter
 * names set the JSON keys. unlockTypeId is the only numeric field; the others are Strings passed
 * through unchanged.
 */
package com.rensanex.h.bc_iothub.event.bean;

public class UnlockRecordParam {
    /**
     * 开锁记录来源类型
     */
    private String sourceType;
    /**
     * 开锁记录来源地址
     */
    private String sourceAddr;
    /**
     * 开锁记录目的类型
     */
    private String destType;
    /**
     * 开锁记录目的地址
     */
    private String destAddr;
    /**
     * 开锁记录类型ID
     */
    private int unlockTypeId;
    /**
     * 开锁记录时间
     */
    private String unlockTime;
    /**
     * 开锁记录ID
     */
    private String unlockRecordId;

    /**
     * The parameter order differs from TalkRecordParam: source and destination come first and the
     * record id comes last.
     */
    public UnlockRecordParam(String sourceType, String sourceAddr, String destType, String destAddr,
                             int unlockTypeId, String unlockTime, String unlockRecordId) {
        this.sourceType = sourceType;
        this.sourceAddr = sourceAddr;
        this.destType = destType;
        this.destAddr = destAddr;
        this.unlockTypeId = unlockTypeId;
        this.unlockTime = unlockTime;
        this.unlockRecordId = unlockRecordId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceAddr() {
        return sourceAddr;
    }

    public void setSourceAddr(String sourceAddr) {
        this.sourceAddr = sourceAddr;
    }

    public String getDestType() {
        return destType;
    }

    public void setDestType(String destType) {
        this.destType = destType;
    }

    public String getDestAddr() {
        return destAddr;
    }

    public void setDestAddr(String destAddr) {
        this.destAddr = destAddr;
    }

    /**
     * unlockTypeId is serialized as a JSON number, not a string.
     */
    public int getUnlockTypeId() {
        return unlockTypeId;
    }

    public void setUnlockTypeId(int unlockTypeId) {
        this.unlockTypeId = unlockTypeId;
    }

    public String getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(String unlockTime) {
        this.unlockTime = unlockTime;
    }

    public String getUnlockRecordId() {
        return unlockRecordId;
    }

    public void setUnlockRecordId(String unlockRecordId) {
        this.unlockRecordId = unlockRecordId;
    }

    @Override
    public String toString() {
        // This text is for logs only; the event payload is built from the getters, not from this
        // string.
        return "UnlockRecordParam{" +
                "sourceType='" + sourceType + '\'' +
                ", sourceAddr='" + sourceAddr + '\'' +
                ", destType='" + destType + '\'' +
                ", destAddr='" + destAddr + '\'' +
                ", unlockTypeId=" + unlockTypeId +
                ", unlockTime='" + unlockTime + '\'' +
                '}';
    }
}
