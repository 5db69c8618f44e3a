/*
 * Plain record of one unlock event: a nullable id, source and destination type and address
 * strings, an int unlock type code, a time string, a report flag and a record id string. It only
 * holds values, with no checks and no parcel support. It does not override equals or hashCode, so
 * two records are equal only when they are the same object.
 */
package com.rensanex.kc1957.bean;

public class UnlockRecordBean {
    /**
     * Boxed so that null can stand for a record with no id yet; the no-arg constructor leaves it
     * null.
     */
    private Long id;
    private String sourceType;
    private String sourceAddr;
    private String destType;
    private String destAddr;
    /**
     * The int code has no mapping in this class, and the no-arg constructor leaves it 0.
     */
    private int unlockTypeId;
    private String unlockTime;
    /**
     * Starts false, and its accessors are getIsReport and setIsReport.
     */
    private boolean isReport;
    private String unlockRecordId;

    public UnlockRecordBean() {
    }

    /**
     * Takes the fields in declaration order and stores each one as given, with no checks or
     * copies; unlockRecordId comes last, after isReport.
     */
    public UnlockRecordBean(Long id, String sourceType, String sourceAddr, String destType, String destAddr, int unlockTypeId, String unlockTime, boolean isReport,String unlockRecordId) {
        this.id = id;
        this.sourceType = sourceType;
        this.sourceAddr = sourceAddr;
        this.destType = destType;
        this.destAddr = destAddr;
        this.unlockTypeId = unlockTypeId;
        this.unlockTime = unlockTime;
        this.isReport = isReport;
        this.unlockRecordId=unlockRecordId;
    }

    public String getUnlockRecordId() {
        return unlockRecordId;
    }

    public void setUnlockRecordId(String unlockRecordId) {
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

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean getIsReport() {
        return isReport;
    }

    public void setIsReport(boolean isReport) {
        this.isReport = isReport;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null' and looks the
     * same as the text null.
     */
    @Override
    public String toString() {
        return "UnlockRecordBean{" +
                "id=" + id +
                ", sourceType='" + sourceType + '\'' +
                ", sourceAddr='" + sourceAddr + '\'' +
                ", destType='" + destType + '\'' +
                ", destAddr='" + destAddr + '\'' +
                ", unlockTypeId=" + unlockTypeId +
                ", unlockTime='" + unlockTime + '\'' +
                ", isReport=" + isReport +
                ", unlockRecordId='" + unlockRecordId + '\'' +
                '}';
    }
}
