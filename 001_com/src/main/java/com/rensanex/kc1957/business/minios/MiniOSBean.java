/*
 * Plain data holder for a device's ID, IP address, secret key, two unlock times, and arm and
 * door-open alarm flags. It has only constructors, getters and setters, with no validation. The
 * byte arrays are stored and returned as the same references, so changes made by a caller are
 * visible through this object.
 */
package com.rensanex.kc1957.business.minios;

/**
 * MINI-OS
 */
public class MiniOSBean {
    private byte[] deviceID;
    private String deviceIP;
    private byte[] secretKey;
    private int unLockTime1;
    private int unLockTime2;
    private boolean isArm;
    private boolean isDoorOpenAlarm;
    private boolean isDoorOpenAlarmSound;

    /**
     * Leaves every field at its default: null references, zero times and false flags.
     */
    public MiniOSBean() {
        super();
    }

    /**
     * Sets only the ID, IP and key; the unlock times and flags stay at zero and false until their
     * setters are called.
     */
    public MiniOSBean(byte[] deviceID, String deviceIP, byte[] secretKey) {
        super();
        this.deviceID = deviceID;
        this.deviceIP = deviceIP;
        this.secretKey = secretKey;
    }

    public byte[] getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(byte[] deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public byte[] getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(byte[] secretKey) {
        this.secretKey = secretKey;
    }

    public int getUnLockTime1() {
        return unLockTime1;
    }

    public void setUnLockTime1(int unLockTime1) {
        this.unLockTime1 = unLockTime1;
    }

    public int getUnLockTime2() {
        return unLockTime2;
    }

    public void setUnLockTime2(int unLockTime2) {
        this.unLockTime2 = unLockTime2;
    }

    public boolean isArm() {
        return isArm;
    }

    public void setArm(boolean arm) {
        isArm = arm;
    }

    public boolean isDoorOpenAlarm() {
        return isDoorOpenAlarm;
    }

    public void setDoorOpenAlarm(boolean doorOpenAlarm) {
        isDoorOpenAlarm = doorOpenAlarm;
    }

    public boolean isDoorOpenAlarmSound() {
        return isDoorOpenAlarmSound;
    }

    public void setDoorOpenAlarmSound(boolean doorOpenAlarmSound) {
        isDoorOpenAlarmSound = doorOpenAlarmSound;
    }
}
