/*
 * Publishes device identity and network settings as persisted system properties through
 * SuperServer, broadcasts an update action so receivers can reread them, and sets which apps the
 * assistive touch helper shows or lets be uninstalled. The class is a lazily built singleton. init
 * must run before preConfigAppListInfo because that method reads the stored Context for the app's
 * own package name. updateDeviceInfo gathers values from settings, the protocol local address, the
 * app version and the MCU version on a background thread, writes them one by one, then sends a
 * single broadcast. Reads go straight to the system property and fall back to a caller default.
 */
package com.rensanex.kc1957.business.deviceinfo;

import android.content.Context;
import android.content.Intent;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolsutils.VersionUtils;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.ChangNumUtils;
import com.rensanex.vdp.mcu.mcu_version.MCUVersionControll;
import com.rensanex.www.systemservera.AssistiveTouchHelper;

public class DeviceInfoManage {
    private final String TAG = DeviceInfoManage.class.getSimpleName();

    private static DeviceInfoManage deviceInfoManage;

    /**
     * Property keys written and read through SuperServer; DEVICE_ID, OTA and PRODUCT_KEY are not
     * written by updateDeviceInfo and are left to callers of writeDeviceInfo.
     */
    public static final String DEV_INFO_ID = "persist.id";
    public static final String DEV_INFO_DEVICE_ID = "persist.device_id";
    public static final String DEV_INFO_MODEL = "persist.model";
    public static final String DEV_INFO_SECCODE = "persist.seccode";
    public static final String DEV_INFO_SOFTWARE_VERSION = "persist.software_version";
    public static final String DEV_INFO_HARDWARE_VERSION = "persist.hardware_version";
    public static final String DEV_INFO_MCU_VERSION = "persist.mcu_version";
    public static final String DEV_INFO_OTA = "persist.ota";
    public static final String DEV_INFO_PRODUCT_KEY = "persist.product_key";
    public static final String DEV_INFO_MAC = "persist.mac";
    public static final String DEV_INFO_IP = "persist.ip";
    public static final String DEV_INFO_MASK = "persist.mask";
    public static final String DEV_INFO_GATEWAY = "persist.gateway";
    public static final String DEV_INFO_DNS = "persist.dns";
    public static final String DEV_INFO_DNS2 = "persist.dns2";
    public static final String DEV_INFO_NETWORK_MODEL = "persist.network_model";

    /**
     * Set by init; preConfigAppListInfo calls getPackageName on it, so it must be set before that
     * method runs.
     */
    private Context mContext;

    /**
     * Creation happens under the class lock, so concurrent first calls still produce a single
     * instance; every later call also takes the lock before returning.
     */
    public static DeviceInfoManage getInstance() {
        synchronized (DeviceInfoManage.class) {
            if (deviceInfoManage == null) {
                deviceInfoManage = new DeviceInfoManage();
            }
        }
        return deviceInfoManage;
    }

    /**
     * Stores the context first because preConfigAppListInfo, run right after, needs it.
     */
    public void init(Context context) {
        mContext = context;
        preConfigAppListInfo();
    }

    public String readDeviceInfo(String key, String defValue) {
        String result = SuperServer.getInstance().getSystemProperty(key);
        if (!result.equals(""))
            return result;
        return defValue;
    }

    /**
     * Writes without broadcasting, so a batch writer can send one notification at the end, as
     * updateDeviceInfo does.
     */
    public void writeDeviceInfo(String key, String value) {
        SuperServer.getInstance().setSystemProperty(key, value);
    }

    /**
     * Single write followed by its own broadcast, for callers changing one value outside
     * updateDeviceInfo.
     */
    public void writeDeviceInfoAndNotify(String key, String value) {
        SuperServer.getInstance().setSystemProperty(key, value);
        notifyDeviceInfoChange();
    }

    /**
     * Each call starts a fresh thread and returns at once; overlapping calls run their writes
     * independently, and each thread broadcasts only after all thirteen of its writes.
     */
    public void updateDeviceInfo() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "updateDeviceInfo...");
                // The ID is built from the protocol's local address bytes through byte2HexStr with
                // an empty second argument.
                getInstance().writeDeviceInfo(DEV_INFO_ID, ChangNumUtils.byte2HexStr(GVS_Protocol.localAddr, ""));
                getInstance().writeDeviceInfo(DEV_INFO_MODEL, SettingBusiness.getInstance().readSettingItem("deviceModel"));
                getInstance().writeDeviceInfo(DEV_INFO_SECCODE, SettingBusiness.getInstance().readSettingItem("customerCode"));
                // The version name gets a fixed prefix, so a version name of 2.1 is stored as
                // TS-SMART__2.1.
                getInstance().writeDeviceInfo(DEV_INFO_SOFTWARE_VERSION, "TS-SMART__" + VersionUtils.getLocalVersionName(MyApp.getAppContext()));
                getInstance().writeDeviceInfo(DEV_INFO_HARDWARE_VERSION, SettingBusiness.getInstance().readSettingItem("hardwareversion"));
                getInstance().writeDeviceInfo(DEV_INFO_MCU_VERSION, MCUVersionControll.getInstance().readMcu());
                getInstance().writeDeviceInfo(DEV_INFO_MAC, SettingBusiness.getInstance().readSettingItem("mac"));
                getInstance().writeDeviceInfo(DEV_INFO_IP, SettingBusiness.getInstance().readSettingItem("ip"));
                // The mask value is read from the setting item named marks.
                getInstance().writeDeviceInfo(DEV_INFO_MASK, SettingBusiness.getInstance().readSettingItem("marks"));
                getInstance().writeDeviceInfo(DEV_INFO_GATEWAY, SettingBusiness.getInstance().readSettingItem("gateWay"));
                getInstance().writeDeviceInfo(DEV_INFO_DNS, SettingBusiness.getInstance().readSettingItem("dns1"));
                getInstance().writeDeviceInfo(DEV_INFO_DNS2, SettingBusiness.getInstance().readSettingItem("dns2"));
                // Network model is written as the fixed value 0 on every update, not read from
                // settings.
                getInstance().writeDeviceInfo(DEV_INFO_NETWORK_MODEL, "0");

                // Sent after all writes so receivers reading the properties see the complete set.
                notifyDeviceInfoChange();
            }
        }).start();
    }

    /**
     * Uses the application context, not mContext, so broadcasting does not depend on init having
     * run.
     */
    public void notifyDeviceInfoChange() {
        Intent intent = new Intent("com.rensanex.device.DEVICE_INFO_UPDATE_ACTION");
        MyApp.getAppContext().sendBroadcast(intent);
    }

    /**
     * Calls go to AssistiveTouchHelper package by package; every listed package gets an uninstall
     * flag of false, whatever its visibility.
     */
    public void preConfigAppListInfo() {
        LogUtil.d(TAG, "preConfigAppListInfo...");
        // These system and vendor packages are hidden from the app list.
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.soundrecorder", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.soundrecorder", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.providers.downloads.ui", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.providers.downloads.ui", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.camera2", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.camera2", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.softwinner.fireplayer", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.softwinner.fireplayer", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.email", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.email", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.development", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.development", false);

        // The system server helper package is hidden as well.
        AssistiveTouchHelper.getInstance().setAppShowState("com.rensanex.www.systemservera", false);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.rensanex.www.systemservera", false);

        // From here on packages are shown in the list.
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.browser", true);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.browser", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.settings", true);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.settings", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.estrongs.android.pop", true);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.estrongs.android.pop", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.android.calculator2", true);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.android.calculator2", false);
        AssistiveTouchHelper.getInstance().setAppShowState("com.rensanex.upgrade", true);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag("com.rensanex.upgrade", false);
        // The app's own package, taken from the context stored by init, is shown and kept from
        // uninstall.
        AssistiveTouchHelper.getInstance().setAppShowState(mContext.getPackageName(), true);
        AssistiveTouchHelper.getInstance().setAppUninstallFlag(mContext.getPackageName(), false);
    }
}
