/*
 * Serializable holder for one defence zone's configuration and live alarm status. It has no
 * behaviour beyond getters and setters, so any rules on the values belong to the code that fills
 * it.
 */
package com.rensanex.kc1957.business.defence;

import java.io.Serializable;

public class ArmBean implements Serializable {
    private byte id;                //探测器ID
    private boolean funcSwitch;     //防区功能开关
    private byte detector;          //探测器型号

    private byte dArea;             //防区类别Type
    private boolean isAlarm;        //是否正在报警
    private boolean isPreAlarm;     //是否正在预警
    private byte relateId;          //关联防区ID NO.
    private int relateIdIndex;      //关联防区ID索引
    /**
     * Leaves every field at its default of zero or false, for callers that fill the bean through
     * setters.
     */
    public ArmBean() {}

    /**
     * Sets only the configuration fields. The alarm and pre-alarm flags start false, and the
     * related id and index start at zero.
     */
    public ArmBean(byte id, boolean funcSwitch, byte detector, byte dArea) {
        this.id = id;
        this.funcSwitch = funcSwitch;
        this.detector = detector;
        this.dArea = dArea;
    }

    public byte getId() {
        return id;
    }

    public void setId(byte id) {
        this.id = id;
    }

    public boolean isFuncSwitch() {
        return funcSwitch;
    }

    public void setFuncSwitch(boolean funcSwitch) {
        this.funcSwitch = funcSwitch;
    }

    public byte getDetector() {
        return detector;
    }

    public void setDetector(byte detector) {
        this.detector = detector;
    }

    public byte getdArea() {
        return dArea;
    }

    public void setdArea(byte dArea) {
        this.dArea = dArea;
    }

    public boolean isAlarm() {
        return isAlarm;
    }

    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
    }

    public boolean isPreAlarm() {
        return isPreAlarm;
    }

    public void setPreAlarm(boolean preAlarm) {
        isPreAlarm = preAlarm;
    }

    public byte getRelateId() {
        return relateId;
    }

    public void setRelateId(byte relateId) {
        this.relateId = relateId;
    }

    public int getRelateIdIndex() {
        return relateIdIndex;
    }

    public void setRelateIdIndex(int relateIdIndex) {
        this.relateIdIndex = relateIdIndex;
    }

    @Override
    public String toString() {
        // relateIdIndex is left out of this string, so two beans that differ only there print the
        // same.
        return "ArmBean{" +
                "id=" + id +
                ", funcSwitch=" + funcSwitch +
                ", detector=" + detector +
                ", dArea=" + dArea +
                ", isAlarm=" + isAlarm +
                ", isPreAlarm=" + isPreAlarm +
                ", relateId=" + relateId +
                '}';
    }
}
