/*
 * Plain mutable holder for one call record: a call id, two cloud-call flags, an answer status, an
 * action type, and a type plus address for both the source and the destination device. The setters
 * assign without any validation, and toString renders every field for logging.
 */
package com.rensanex.kc1957.bean;

public class CallCheckSaveBean {
    /**
     * Like the other fields, this starts at its Java default: false for booleans, 0 for ints, null
     * for strings, until a setter runs.
     */
    private boolean isCloudCall;
    private boolean isCloudCallTalking;
    private String callId;
    /**
     * Written by setAnswerStatus, whose parameter is named callResult; both names refer to this
     * one field.
     */
    private int answerStatus;
    private int sourceDeviceType;
    private String sourceDeviceAddr;
    private int destDeviceType;
    private String destDeviceAddr;
    private int actionType;

    public boolean isCloudCallTalking() {
        return isCloudCallTalking;
    }

    public void setCloudCallTalking(boolean cloudCallTalking) {
        isCloudCallTalking = cloudCallTalking;
    }

    public int getAnswerStatus() {
        return answerStatus;
    }

    public void setAnswerStatus(int callResult) {
        this.answerStatus = callResult;
    }

    public int getSourceDeviceType() {
        return sourceDeviceType;
    }

    public void setSourceDeviceType(int sourceDeviceType) {
        this.sourceDeviceType = sourceDeviceType;
    }

    public String getSourceDeviceAddr() {
        return sourceDeviceAddr;
    }

    public void setSourceDeviceAddr(String sourceDeviceAddr) {
        this.sourceDeviceAddr = sourceDeviceAddr;
    }

    public int getDestDeviceType() {
        return destDeviceType;
    }

    public void setDestDeviceType(int destDeviceType) {
        this.destDeviceType = destDeviceType;
    }

    public String getDestDeviceAddr() {
        return destDeviceAddr;
    }

    public void setDestDeviceAddr(String destDeviceAddr) {
        this.destDeviceAddr = destDeviceAddr;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public boolean isCloudCall() {
        return isCloudCall;
    }

    public void setCloudCall(boolean cloudCall) {
        isCloudCall = cloudCall;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so an unset callId prints as callId='null'.
        return "CallCheckSaveBean{" +
                "isCloudCall=" + isCloudCall +
                ", isCloudCallTalking=" + isCloudCallTalking +
                ", callId='" + callId + '\'' +
                ", answerStatus=" + answerStatus +
                ", sourceDeviceType=" + sourceDeviceType +
                ", sourceDeviceAddr='" + sourceDeviceAddr + '\'' +
                ", destDeviceType=" + destDeviceType +
                ", destDeviceAddr='" + destDeviceAddr + '\'' +
                ", actionType=" + actionType +
                '}';
    }
}
