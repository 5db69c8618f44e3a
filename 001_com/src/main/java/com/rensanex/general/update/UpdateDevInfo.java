/*
 * Mutable record of the identity fields the panel reports for updates; every field starts null and
 * is filled only through its setter. UpdateManage holds one instance and overwrites mac, ip and
 * addr as network and address events arrive, so a reader sees the values of the latest event
 * alongside whatever else was set directly.
 */
package com.rensanex.general.update;

/** What this panel reports of itself to the update tool: model, versions and network identity. */
public class UpdateDevInfo {
    private String devModel;
    private String hardwareVersion;
    private String softwareVersion;
    private String mcuVersion;
    private String secCode;
    private String mac;
    /**
     * Written by both events UpdateManage handles, so it holds the IP from whichever of them
     * arrived last.
     */
    private String ip;
    private String mask;
    private String gateWay;
    /**
     * Held by reference; UpdateManage sets it only when an address event carries a byte array
     * under DEV_ID, and otherwise leaves the earlier value.
     */
    private byte[] addr;

    public String getDevModel() {
        return devModel;
    }

    public void setDevModel(String devModel) {
        this.devModel = devModel;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getSoftwareVersion() {
        return softwareVersion;
    }

    public void setSoftwareVersion(String softwareVersion) {
        this.softwareVersion = softwareVersion;
    }

    public String getMcuVersion() {
        return mcuVersion;
    }

    public void setMcuVersion(String mcuVersion) {
        this.mcuVersion = mcuVersion;
    }

    public String getSecCode() {
        return secCode;
    }

    public void setSecCode(String secCode) {
        this.secCode = secCode;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateWay() {
        return gateWay;
    }

    public void setGateWay(String gateWay) {
        this.gateWay = gateWay;
    }

    public byte[] getAddr() {
        return addr;
    }

    public void setAddr(byte[] addr) {
        this.addr = addr;
    }
}
