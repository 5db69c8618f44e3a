/*
 * Describes one device in the device-list attribute. DeviceListAttrParam turns a list of these
 * into JSON with Gson, so each field name becomes a JSON key, and renaming a field changes what
 * the platform receives. By default Gson leaves out fields that are null, so an unset deviceName
 * or lockList is simply absent from the report.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

import java.util.List;

/**
 * 设备列表属性中的一台设备
 */
public class DeviceAttrParam {
    private String deviceNumber;
    private String deviceName;
    private int deviceType;
    private String protocol;
    /**
     * online, supportTalk and supportVideoTalk are ints rather than booleans, so they are sent as
     * numbers, and an unset one is sent as 0.
     */
    private int online;
    private int supportTalk;
    private int supportVideoTalk;
    /**
     * Held as given, not copied, so later changes to the caller's list show up in the next report.
     */
    private List<String> lockList;
    private String resolutionLevelSetting;

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getSupportTalk() {
        return supportTalk;
    }

    public void setSupportTalk(int supportTalk) {
        this.supportTalk = supportTalk;
    }

    public int getSupportVideoTalk() {
        return supportVideoTalk;
    }

    public void setSupportVideoTalk(int supportVideoTalk) {
        this.supportVideoTalk = supportVideoTalk;
    }

    public List<String> getLockList() {
        return lockList;
    }

    public void setLockList(List<String> lockList) {
        this.lockList = lockList;
    }

    public String getResolutionLevelSetting() {
        return resolutionLevelSetting;
    }

    public void setResolutionLevelSetting(String resolutionLevelSetting) {
        this.resolutionLevelSetting = resolutionLevelSetting;
    }

    @Override
    public String toString() {
        // Used for logging; lockList is printed through the list's own toString.
        return "DeviceAttrParam{" + "deviceNumber=" + deviceNumber + ", " + "deviceName=" + deviceName + ", " + "deviceType=" + deviceType + ", " + "protocol=" + protocol + ", " + "online=" + online + ", " + "supportTalk=" + supportTalk + ", " + "supportVideoTalk=" + supportVideoTalk + ", " + "lockList=" + lockList + ", " + "resolutionLevelSetting=" + resolutionLevelSetting + '}';
    }
}
