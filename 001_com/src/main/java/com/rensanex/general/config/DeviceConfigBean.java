/*
 * Holds one device's identity and licensing values as strings: tenant, secret key, MAC, activation
 * code, serial number, device ID, LAN sync zone ID and hardware version. DeviceConfigHelper fills
 * it from a config file or from system properties and keeps each field in step with a matching
 * "persist." property. No field is checked or given a default, so any of them may be null.
 */
package com.rensanex.general.config;

public class DeviceConfigBean {
    private String tenantId;
    private String secretKey;
    private String mac;
    /**
     * Kept whole here, although DeviceConfigHelper stores it in system properties as two halves.
     */
    private String activeCode;          //授权码
    private String serialNumBer;        //设备序号
    private String deviceId;            //设备ID
    private String bucketHaZoneId;      //局域网同步序号
    /**
     * Mirrored to the system property persist.hardwareVersion.
     */
    private String hardwardVersion;     //硬件版本号

    public String getHardwardVersion() {
        return hardwardVersion;
    }

    public void setHardwardVersion(String hardwardVersion) {
        this.hardwardVersion = hardwardVersion;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public String getSerialNumBer() {
        return serialNumBer;
    }

    public void setSerialNumBer(String serialNumBer) {
        this.serialNumBer = serialNumBer;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getBucketHaZoneId() {
        return bucketHaZoneId;
    }

    public void setBucketHaZoneId(String bucketHaZoneId) {
        this.bucketHaZoneId = bucketHaZoneId;
    }

    @Override
    public String toString() {
        // Prints all eight fields, the secret key included, with null fields shown as the text
        // null.
        return "DeviceConfigBean{" +
                ", tenantId='" + tenantId + '\'' +
                ", secretKey='" + secretKey + '\'' +
                ", mac='" + mac + '\'' +
                ", activeCode='" + activeCode + '\'' +
                ", serialNumBer='" + serialNumBer + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", bucketHaZoneId='" + bucketHaZoneId + '\'' +
                ", hardwardVersion='" + hardwardVersion + '\'' +
                '}';
    }
}
