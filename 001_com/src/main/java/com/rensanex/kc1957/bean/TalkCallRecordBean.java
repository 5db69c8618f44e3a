/*
 * A record of one intercom call. It stores an id, a talk id, the duration and time, the source and
 * target type and address, and screenshot and video details. It also keeps report and read flags.
 * Screenshot and video presence are int flags (0 or 1), while report and read are booleans. Each
 * boolean has two accessor pairs, isX/setX and getIsX/setIsX, that read and write the same field.
 * The full constructor fills all sixteen fields in declaration order.
 */
package com.rensanex.kc1957.bean;

/**
 * 数据库通话记录实体类
 */
public class TalkCallRecordBean {
    /**
     * Boxed Long, so it stays null until assigned, e.g. after the no-arg constructor.
     */
    private Long id;     //自增Id
    private String talkId;  //对讲唯一标记
    /**
     * A primitive long, so it reads 0 when never set.
     */
    private long talkDuration; //对讲时长
    private String talkTime; //对讲时间
    private String sourceType;   //方向类型
    private String sourceAddr;   //来源地址
    private String destType;     //目标类型
    private String destAddr;     //目标地址
    private String screenshotName; //截图名称---路径和时长跟唯一ID有关
    /**
     * An int flag, not a boolean: 0 means no screenshot and 1 means captured. The initializer only
     * repeats Java's default of 0.
     */
    private int isCapture = 0;  //是否截图	int	0表未截图，1表为已截图
    private String captureUrl;   //截图存放Url
    /**
     * Same 0/1 convention as isCapture; nothing stops other values being stored.
     */
    private int isVideoRecord = 0; //是否录屏	int	0表未视频录制，1表录制视频
    private String videoRecordUrl; //录制视频录存放Url
    private String captureTime;    //截图时间
    /**
     * Both flags start false; the explicit initializers match the default.
     */
    private boolean isReport = false;
    private boolean isRead = false;



    /**
     * Leaves all strings and id null, the counters and int flags 0, and both booleans false.
     */
    public TalkCallRecordBean(){}

    /**
     * Parameters follow field declaration order. Callers must pass the int flags as 0/1 and the
     * two booleans last, report before read.
     */
    public TalkCallRecordBean(Long id, String talkId, long talkDuration, String talkTime, String sourceType, String sourceAddr, String destType, String destAddr, String screenshotName, int isCapture, String captureUrl, int isVideoRecord, String videoRecordUrl, String captureTime, boolean isReport,boolean isRead) {
        this.id = id;
        this.talkId = talkId;
        this.talkDuration = talkDuration;
        this.talkTime = talkTime;
        this.sourceType = sourceType;
        this.sourceAddr = sourceAddr;
        this.destType = destType;
        this.destAddr = destAddr;
        this.screenshotName = screenshotName;
        this.isCapture = isCapture;
        this.captureUrl = captureUrl;
        this.isVideoRecord = isVideoRecord;
        this.videoRecordUrl = videoRecordUrl;
        this.captureTime = captureTime;
        this.isReport = isReport;
        this.isRead = isRead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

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

    public int getIsCapture() {
        return isCapture;
    }

    public void setIsCapture(int isCapture) {
        this.isCapture = isCapture;
    }

    public String getCaptureUrl() {
        return captureUrl;
    }

    public void setCaptureUrl(String captureUrl) {
        this.captureUrl = captureUrl;
    }

    public int getIsVideoRecord() {
        return isVideoRecord;
    }

    public void setIsVideoRecord(int isVideoRecord) {
        this.isVideoRecord = isVideoRecord;
    }

    public String getVideoRecordUrl() {
        return videoRecordUrl;
    }

    public void setVideoRecordUrl(String videoRecordUrl) {
        this.videoRecordUrl = videoRecordUrl;
    }

    public String getCaptureTime() {
        return captureTime;
    }

    public void setCaptureTime(String captureTime) {
        this.captureTime = captureTime;
    }

    public boolean isReport() {
        return isReport;
    }

    public void setReport(boolean report) {
        isReport = report;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    /**
     * The label says CallRecordBean rather than the class name, so log lines show that text.
     */
    @Override
    public String toString() {
        return "CallRecordBean{" +
                "id=" + id +
                ", talkId='" + talkId + '\'' +
                ", talkDuration=" + talkDuration +
                ", talkTime='" + talkTime + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceAddr='" + sourceAddr + '\'' +
                ", destType='" + destType + '\'' +
                ", destAddr='" + destAddr + '\'' +
                ", screenshotName='" + screenshotName + '\'' +
                ", isCapture=" + isCapture +
                ", captureUrl='" + captureUrl + '\'' +
                ", isVideoRecord=" + isVideoRecord +
                ", videoRecordUrl='" + videoRecordUrl + '\'' +
                ", captureTime='" + captureTime + '\'' +
                ", isReport=" + isReport +
                ", isRead=" + isRead +
                '}';
    }

    /**
     * Reads the same field as isReport(), so values set through either setter show through both
     * getters.
     */
    public boolean getIsReport() {
        return this.isReport;
    }

    /**
     * Writes the same field as setReport.
     */
    public void setIsReport(boolean report) {
        isReport = report;
    }

    /**
     * Same field as isRead(); the getIsRead/setIsRead pair mirrors isRead/setRead.
     */
    public boolean getIsRead() {
        return this.isRead;
    }

    public void setIsRead(boolean read) {
        isRead = read;
    }
}
