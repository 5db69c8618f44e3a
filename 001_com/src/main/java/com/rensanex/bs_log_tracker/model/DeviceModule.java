/*
 * Immutable device identity: client id and name, product id, model, MAC and version list. The
 * constructor sets each value once and getters read them back. These are the same identity fields
 * that LogData carries.
 */
package com.rensanex.bs_log_tracker.model;

import com.rensanex.devicecenter.bean.LogData;

import java.util.List;

/** The identity of this device that every uploaded log carries. */
public class DeviceModule {
    private final String clientId;
    private final String clientName;
    private final String productId;
    private final String deviceModel;
    private final String mac;
    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show through
     * getVersionInfo.
     */
    private final List<LogData.VersionInfo> versionInfo;

    public DeviceModule(String clientId, String clientName, String productId, String deviceModel,
                        String mac, List<LogData.VersionInfo> versionInfo) {
        this.clientId = clientId;
        this.clientName = clientName;
        this.productId = productId;
        this.deviceModel = deviceModel;
        this.mac = mac;
        this.versionInfo = versionInfo;
    }

    public String getClientId() {
        return clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public String getProductId() {
        return productId;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getMac() {
        return mac;
    }

    public List<LogData.VersionInfo> getVersionInfo() {
        return versionInfo;
    }
}
