/*
 * Holds one call-log entry: the caller's raw address bytes, the direction and action type, the
 * time, incoming-only data (answered, ring seconds, door unlocked), outgoing talk seconds, links
 * to a snapshot and a video, and a read flag. The two-argument constructor sets only the address
 * and time and leaves the rest at defaults; the full constructor sets everything except isSelect.
 * Several booleans have both an "is" and a "get" accessor, and each pair returns the same field.
 */
package com.rensanex.kc1957.bean;

import java.util.Arrays;

public class CallRecordBean {
    private Long id;
    /**
     * The array is stored and returned as the same reference, so a caller that changes it changes
     * this record too.
     */
    private byte[] call_addr;   //呼叫地址
    private int call_action_type;
    /**
     * Nothing here enforces 0 or 1; setCall_type accepts any int.
     */
    private int call_type;       // 呼入呼出选择{ 0：呼出, 1：呼入}

    private String time;
    //呼入专用参数
    private boolean picked;       //是否已接听( 1：接，              0：未接)
    private int ring_time;        //振铃持续时间(单位:s)
    private boolean unlocked;     //是否开锁
    //呼出专用参数
    private int talk_time;        //通话持续时间(单位:s)

    /**
     * snapPictureFlag and snappicture_dirs are set independently; nothing ties the flag to whether
     * the path string is present.
     */
    private boolean snapPictureFlag;
    private String snappicture_dirs;
    private String snapVideo;
    private boolean readed;

    /**
     * Set by no constructor and left out of toString, so it holds only what setSelect puts there
     * and starts false.
     */
    private boolean isSelect;

    /**
     * Every other field keeps its default: id and strings null, ints 0, flags false.
     */
    public CallRecordBean(byte[] call_addr, String time) {
        this.call_addr = call_addr;
        this.time = time;
    }

    /**
     * Argument order differs from field order near the end: readed comes before snapVideo, so
     * callers must pass them in that order.
     */
    public CallRecordBean(Long id, byte[] call_addr, int call_action_type, int call_type, String time, boolean picked, int ring_time, boolean unlocked,
                          int talk_time, boolean snapPictureFlag, String snappicture_dirs, boolean readed, String snapVideo) {
        this.id = id;
        this.call_addr = call_addr;
        this.call_action_type = call_action_type;
        this.call_type = call_type;

        this.time = time;

        this.picked = picked;
        this.ring_time = ring_time;
        this.unlocked = unlocked;
        this.talk_time = talk_time;

        this.snapPictureFlag = snapPictureFlag;
        this.snappicture_dirs = snappicture_dirs;
        this.readed = readed;
        this.snapVideo = snapVideo;
    }

    public CallRecordBean() {
    }

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isReaded() {
        return readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public boolean isPicked() {
        return picked;
    }

    public void setPicked(boolean picked) {
        this.picked = picked;
    }

    public int getCall_action_type() {
        return call_action_type;
    }

    public void setCall_action_type(int call_action_type) {
        this.call_action_type = call_action_type;
    }

    public int getCall_type() {
        return call_type;
    }

    public void setCall_type(int call_type) {
        this.call_type = call_type;
    }

    public int getTalk_time() {
        return talk_time;
    }

    public void setTalk_time(int talk_time) {
        this.talk_time = talk_time;
    }

    public int getRing_time() {
        return ring_time;
    }

    public void setRing_time(int ring_time) {
        this.ring_time = ring_time;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public byte[] getCall_addr() {
        return call_addr;
    }

    public void setCall_addr(byte[] call_addr) {
        this.call_addr = call_addr;
    }

    public String getSnappicture_dirs() {
        return snappicture_dirs;
    }

    public void setSnappicture_dirs(String snappicture_dirs) {
        this.snappicture_dirs = snappicture_dirs;
    }

    public boolean isSnapPictureFlag() {
        return snapPictureFlag;
    }

    public void setSnapPictureFlag(boolean snapPictureFlag) {
        this.snapPictureFlag = snapPictureFlag;
    }

    /**
     * Returns the same field as isPicked; the other get* boolean accessors below likewise mirror
     * their is* twins.
     */
    public boolean getPicked() {
        return picked;
    }

    public boolean getUnlocked() {
        return unlocked;
    }

    public boolean getSnapPictureFlag() {
        return snapPictureFlag;
    }

    public boolean getReaded() {
        return readed;
    }

    public void setSnapVideo(String snapVideo) {
        this.snapVideo = snapVideo;
    }

    public String getSnapVideo() {
        return snapVideo;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the address bytes themselves; concatenating the array directly
        // would print only its type and identity hash.
        return "CallRecordBean{" +
                "id=" + id +
                ", call_addr=" + Arrays.toString(call_addr) +
                ", call_action_type=" + call_action_type +
                ", call_type=" + call_type +
                ", time='" + time + '\'' +
                ", picked=" + picked +
                ", ring_time=" + ring_time +
                ", unlocked=" + unlocked +
                ", talk_time=" + talk_time +
                ", snapPictureFlag=" + snapPictureFlag +
                ", snappicture_dirs='" + snappicture_dirs + '\'' +
                ", readed=" + readed +
                ", snapVideo=" + snapVideo +
                '}';
    }
}
