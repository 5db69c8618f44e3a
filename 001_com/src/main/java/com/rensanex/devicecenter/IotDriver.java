/*
 * Holds process-wide device settings: tenant and device identifiers, MAC address, and storage
 * paths for configuration, logs, CA files and OTA data. A single instance is created lazily by
 * getInstance. initConfig fills in the two identifiers, and the other values come through their
 * setters. The fields are plain, unsynchronized values that callers share through the singleton.
 */
package com.rensanex.devicecenter;

import android.os.Handler;
import android.os.Looper;

/**
 * 全局物联驱动,集中管理配置项
 */
public class IotDriver {
    /**
     * Stays 0 until initConfig or setTenantId runs.
     */
    private int tenantId;
    private long deviceId;
    private String mac;
    private String configSavePath;
    private String logSavePath;
    private String caPath;
    private String otaPath;

    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {};

    public int getTenantId() {
        return tenantId;
    }

    public void setTenantId(int tenantId) {
        this.tenantId = tenantId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getConfigSavePath() {
        return configSavePath;
    }

    public void setConfigSavePath(String configSavePath) {
        this.configSavePath = configSavePath;
    }

    public String getLogSavePath() {
        return logSavePath;
    }

    public void setLogSavePath(String logSavePath) {
        this.logSavePath = logSavePath;
    }

    public String getCaPath() {
        return caPath;
    }

    public void setCaPath(String caPath) {
        this.caPath = caPath;
    }

    public String getOtaPath() {
        return otaPath;
    }

    public void setOtaPath(String otaPath) {
        this.otaPath = otaPath;
    }

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    public static volatile IotDriver iotBusiness;

    public static IotDriver getInstance() {
        if (iotBusiness == null) {
            synchronized (IotDriver.class) {
                // The second check stops two threads that both passed the outer check from each
                // creating an instance.
                if (iotBusiness == null) {
                    iotBusiness = new IotDriver();
                }
            }
        }
        return iotBusiness;
    }

    public static void initConfig(int tenantId, long deviceId) {
        // Creates the instance on first use if needed, so initConfig can be the first call.
        getInstance().setTenantId(tenantId);
        getInstance().setDeviceId(deviceId);
    }

}
