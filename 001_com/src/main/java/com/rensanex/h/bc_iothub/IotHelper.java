/*
 * Singleton that configures the device-center IotManager: setServer picks the server mode, init
 * registers every listener and the restart handler and then starts IotManager with values read
 * from device config, and the remaining methods pass events, status and connection data through to
 * IotManager or ConfigCache. Config values that are missing or not numbers become 0 through the
 * parse helpers.
 */
package com.rensanex.h.bc_iothub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.base.logger.LogUtil;
import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.business.CenterDataBusiness;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.context.ApplicationProvider;
import com.rensanex.general.active.product.ProfileConstant;
import com.rensanex.general.config.DeviceConfigHelper;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.h.bc_iothub.impl.IotAttribImpl;
import com.rensanex.h.bc_iothub.impl.IotEventImpl;
import com.rensanex.h.bc_iothub.impl.IotInitDone;
import com.rensanex.h.bc_iothub.impl.IotServiceImpl;
import com.rensanex.h.bc_iothub.system.IotLog;
import com.rensanex.h.bc_iothub.system.IotOta;
import com.rensanex.kc1957.MyApp;
import com.rensanex.vdp.mcu.reboot.RebootControl;

/**
 * 应用与设备中心之间的入口：用激活时写入的设备配置（租户ID、密钥、设备ID、区域）初始化 IotManager，并挂上属性、事件、服务、日志和OTA的监听
 */
public class IotHelper {
    private static final String TAG = "IotHelper";
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance.
     */
    private static volatile IotHelper iotHelper;
    private String server = "0";

    public static IotHelper getInstance() {
        if (iotHelper == null) {
            synchronized (IotHelper.class) {
                if (iotHelper == null) {
                    iotHelper = new IotHelper();
                }
            }
        }
        return iotHelper;
    }

    /**
     * 服务器选择（设置项 SERVER_SELECTION）："0" 正式服务器直接登录桶服务器，"1"/"2" 测试服务器先查询数据中心；地址取自 HttpConfig
     */
    public void setServer(String server) {
        this.server = server == null ? "0" : server;
        // Only "0" selects CUSTOM; any other string, "1" and "2" included, selects AUTO_TEST.
        IotManager.setServerMode("0".equals(this.server) ? CenterDataBusiness.ServerMode.CUSTOM
                : CenterDataBusiness.ServerMode.AUTO_TEST);
    }

    public void init(String mac, Context context, IotInitDone initDone) {
        // Keeps the application context, so a passed Activity is not held by the static field.
        ApplicationProvider.context = context.getApplicationContext();
        IotManager.setOnAttribListener(IotAttribImpl.getInstance());
        IotManager.setOnEventListener(IotEventImpl.getInstance(context));
        IotManager.setOnServiceListener(IotServiceImpl.getInstance(context));
        IotManager.setOnRealTimeLogListener(IotLog.getInstance());
        IotManager.setOnLogLevelListener(IotLog.getInstance());
        IotManager.setOnOtaListener(IotOta.getInstance());
        IotManager.setApkInstallImpl(IotOta.getInstance());
        // 平台重启服务：延时（秒）后复位，同 InitService
        IotManager.setOnRestartListener(delay -> new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (MyApp.getSize() == MyApp.SIZE_17) {
                SuperServer.getInstance().shell("reboot");
            } else {
                RebootControl.getInstance().reboot();
            }
        }, parseLong(delay) * 1000));

        // parseInt narrows the parsed long, so a value beyond the int range wraps, e.g.
        // "4294967297" becomes 1; a missing entry reads "0" and gives 0.
        int tenantId = parseInt(DeviceConfigHelper.readDeviceConfig(DeviceConfigHelper.SYSTEM_TENANT_ID, "0"));
        int areaId = parseInt(DeviceConfigHelper.readDeviceConfig(DeviceConfigHelper.SYSTEM_BUCKETHAZONEID, "0"));
        // An empty ID before activation parses to 0 rather than throwing.
        long deviceId = parseLong(readDeviceId());
        String secretKey = DeviceConfigHelper.readDeviceConfig(DeviceConfigHelper.SYSTEM_SECRET_KEY, "");
        LogUtil.i(TAG, "init: server " + server + " tenantId " + tenantId + " deviceId " + deviceId + " mac " + mac);
        // mac must be non-null; "aa:bb:cc:dd:ee:ff" is sent as "AABBCCDDEEFF". The listeners above
        // are set first so they are in place when init starts.
        IotManager.init(tenantId, areaId, deviceId, mac.replace(":", "").toUpperCase(), secretKey, getProductId(), initDone);
    }

    public void disConnectMqtt() {
        IotManager.disConnect();
    }

    public boolean isInitDone() {
        return IotManager.checkInitStatus();
    }

    public void postEvent(int functionId, String value) {
        postEvent(functionId, value, null);
    }

    public void postEvent(int functionId, String value, IotRequestCallback callback) {
        LogUtil.d(TAG, "postEvent: " + functionId + " " + value);
        IotManager.sendEventRequest(functionId, 2, value, callback);
    }

    public String getProductId() {
        return ProfileConstant.PRODUCT_ID;
    }

    /**
     * 激活时写入的设备ID（persist.deviceId），未激活为空
     */
    public String readDeviceId() {
        return DeviceConfigHelper.readDeviceConfig(DeviceConfigHelper.SYSTEM_DEVICEID, "");
    }

    public static long getDeviceId() {
        // Reads ConfigCache rather than the persisted config used by readDeviceId.
        return ConfigCache.DEVICE_ID;
    }

    public static String getMqttHost() {
        return IotManager.getMqttHost();
    }

    public static String getMainBucketUrl() {
        return IotManager.getMainBucketUrl();
    }

    private static int parseInt(String value) {
        return (int) parseLong(value);
    }

    private static long parseLong(String value) {
        try {
            // Null, empty and non-numeric text all give 0, and surrounding spaces are trimmed: "
            // 12 " gives 12, "12a" gives 0.
            return TextUtils.isEmpty(value) ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
