/*
 * Holds one talk record, which EventManage.reportTalkRecord sends inside a list in the
 * SYNC_TALK_RECORD event. fastjson serializes it through the public getters, so each getter name
 * sets a JSON key (getTalkId gives talkId), and renaming a getter changes the payload. Apart from
 * talkDuration, which is a long, every field is a String kept exactly as passed; nothing is
 * checked or formatted here.
 */
package com.rensanex.h.bc_iothub.event.bean;

public class TalkRecordParam {
    /**
     * 通话流水ID
     */
    private String talkId;
    /**
     * 通话时长
     */
    private long talkDuration;
    /**
     * 通话时间
     */
    private String talkTime;
    /**
     * 通话来源类型
     */
    private String sourceType;
    /**
     * 通话来源地址
     */
    private String sourceAddr;
    /**
     * 通话目的类型
     */
    private String destType;
    /**
     * 通话目的地址
     */
    private String destAddr;
    /**
     * 通话截图文件
     */
    private String screenshotName;

    /**
     * Arguments go into the fields in the order given. Seven of the eight are Strings, so two
     * swapped arguments at a call site still compile.
     */
    public TalkRecordParam(String talkId, long talkDuration, String talkTime, String sourceType,
                           String sourceAddr, String destType, String destAddr,
                           String screenshotName) {
        this.talkId = talkId;
        this.talkDuration = talkDuration;
        this.talkTime = talkTime;
        this.sourceType = sourceType;
        this.sourceAddr = sourceAddr;
        this.destType = destType;
        this.destAddr = destAddr;
        this.screenshotName = screenshotName;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    /**
     * Callers decide the unit of talkDuration; it is serialized as a plain JSON number.
     */
    public long getTalkDuration() {
        return talkDuration;
    }

    public void setTalkDuration(long talkDuration) {
        this.talkDuration = talkDuration;
    }

    public String getTalkTime() {
        return talkTime;
    }

    public void setTalkTime(String talkTime) {
        this.talkTime = talkTime;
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

    public String getScreenshotName() {
        return screenshotName;
    }

    public void setScreenshotName(String screenshotName) {
        this.screenshotName = screenshotName;
    }

    @Override
    public String toString() {
        // This text is for logs only. String fields appear in single quotes and a null prints as
        // 'null', while the JSON payload is built from the getters and by fastjson's default
        // leaves null fields out.
        return "TalkRecordParam{" +
                "talkId='" + talkId + '\'' +
                ", talkDuration=" + talkDuration +
                ", talkTime='" + talkTime + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceAddr='" + sourceAddr + '\'' +
                ", destType='" + destType + '\'' +
                ", destAddr='" + destAddr + '\'' +
                ", screenshotName='" + screenshotName + '\'' +
                '}';
    }
}
