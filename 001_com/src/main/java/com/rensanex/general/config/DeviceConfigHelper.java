/*
 * Keeps one DeviceConfigBean in step between the file /data/device.xml and a set of "persist."
 * system properties reached through SuperServer. The lazily built singleton reads the file first.
 * If parsing succeeds, the file's values are pushed into the properties; otherwise the values are
 * read from the properties, saved to the file and used. After that, writeDeviceConfig updates the
 * bean and the matching property for a known key. The activation code is split into halves across
 * two properties and joined again when read.
 */
package com.rensanex.general.config;

import com.base.logger.LogUtil;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.StringUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class DeviceConfigHelper {
    private final String TAG = DeviceConfigHelper.class.getSimpleName();
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * object.
     */
    private static volatile DeviceConfigHelper deviceConfigHelper;
    private final String DEVICE_CONFIG_FILE = "/data/device.xml";
    /**
     * Never null once the constructor returns, because both branches below assign a bean.
     */
    public  DeviceConfigBean deviceConfigBean = null;

    public static final String SYSTEM_TENANT_ID = "persist.tenantId";
    public static final String SYSTEM_SECRET_KEY = "persist.secretKey";
    public static final String SYSTEM_MAC = "persist.mac";
    public static final String SYSTEM_ACTIVE_CODE = "persist.activeCode";
    public static final String SYSTEM_ACTIVE_CODE2 = "persist.activeCode2";
    public static final String SYSTEM_SERIAL_NUMBER = "persist.serialNumber";
    public static final String SYSTEM_DEVICEID = "persist.deviceId";
    public static final String SYSTEM_BUCKETHAZONEID = "persist.bucketHaZoneId";
    public static final String SYSTEM_HARDWARE_VERSION = "persist.hardwareVersion";

    /**
     * The file, when it parses, takes priority over the system properties.
     */
    private DeviceConfigHelper() {
        File file = new File(DEVICE_CONFIG_FILE);
        if (file.exists()) {
            LogUtil.d(TAG, "find device config");
            FileInputStream is = null;
            try {
                is = new FileInputStream(file);
                deviceConfigBean = DeviceConfigParser.parse(is);
                // The stream is closed here on success and in the catch on failure; a parse error
                // leaves the bean null, so the property path is used.
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } else {
            LogUtil.d(TAG, "can not find device config");
        }

        // Null when the file is missing or unreadable, or when parse returns null.
        if (deviceConfigBean == null) {
            DeviceConfigBean config =readDeviceConfigFromSystemProperty();
            DeviceConfigParser.save(config, DEVICE_CONFIG_FILE);
            deviceConfigBean = config;
        } else {
           // Properties that were changed without rewriting the file are reset to the file's
           // values at this point.
           writeDeviceConfigToSystemProperty(deviceConfigBean);
        }

        LogUtil.d(TAG, "device config loaded, deviceId='" + deviceConfigBean.getDeviceId() + "'");
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both passed the outer check from each building an instance.
     */
    public static DeviceConfigHelper getInstance() {
        if (deviceConfigHelper == null) {
            synchronized (DeviceConfigHelper.class) {
                if (deviceConfigHelper == null) {
                    deviceConfigHelper = new DeviceConfigHelper();
                }
            }
        }
        return deviceConfigHelper;
    }

    /**
     * An empty value or the literal text "null" falls back to the default. For example, an unset
     * key with default "0" gives "0".
     */
    public static String readDeviceConfig(String key, String defaultVale) {
        String value = SuperServer.getSystemProperty(key);
        if (value.equals("") || value.equals("null")) {
            value = defaultVale;
        }
        return value;
    }

    /**
     * Keys not listed are ignored. Only the activation-code case rewrites the file, so other
     * changes live in the bean and properties until the file is saved again.
     */
    public void writeDeviceConfig(String key, String value) {
        switch (key) {
            case SYSTEM_TENANT_ID:
                deviceConfigBean.setTenantId(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
            case SYSTEM_SECRET_KEY:
                deviceConfigBean.setSecretKey(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
            case SYSTEM_MAC:
                deviceConfigBean.setMac(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
            case SYSTEM_ACTIVE_CODE:
                deviceConfigBean.setActiveCode(value);//设置授权码需要分开存入系统属性
                // An empty or missing code clears both property halves.
                if (StringUtil.isEmpty(value)) {
                    SuperServer.getInstance().setSystemProperty(SYSTEM_ACTIVE_CODE, "");
                    SuperServer.getInstance().setSystemProperty(SYSTEM_ACTIVE_CODE2, "");
                    DeviceConfigParser.save(deviceConfigBean, DEVICE_CONFIG_FILE);
                } else {
                    // The first half takes length / 2 characters, so an odd length puts the extra
                    // character in the second half; "abcdefghi" gives "abcd" and "efghi".
                    SuperServer.getInstance().setSystemProperty(SYSTEM_ACTIVE_CODE, value.substring(0, value.length() / 2));
                    SuperServer.getInstance().setSystemProperty(SYSTEM_ACTIVE_CODE2, value.substring(value.length() / 2, value.length()));
                    DeviceConfigParser.save(deviceConfigBean, DEVICE_CONFIG_FILE);
                }
                break;
            case SYSTEM_SERIAL_NUMBER:
                deviceConfigBean.setSerialNumBer(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
            case SYSTEM_HARDWARE_VERSION:
                deviceConfigBean.setHardwardVersion(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
            case SYSTEM_DEVICEID:
                deviceConfigBean.setDeviceId(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
            case SYSTEM_BUCKETHAZONEID:
                deviceConfigBean.setBucketHaZoneId(value);
                SuperServer.getInstance().setSystemProperty(key, value);
                break;
        }
    }

    /**
     * Reads each property directly, not through readDeviceConfig, so empty or "null" values are
     * kept as they come back.
     */
    private DeviceConfigBean readDeviceConfigFromSystemProperty() {
        DeviceConfigBean config = new DeviceConfigBean();
        config.setTenantId(SuperServer.getSystemProperty(SYSTEM_TENANT_ID));
        config.setSecretKey(SuperServer.getSystemProperty(SYSTEM_SECRET_KEY));
        config.setMac(SuperServer.getSystemProperty(SYSTEM_MAC));
        config.setSerialNumBer(SuperServer.getSystemProperty(SYSTEM_SERIAL_NUMBER));
        config.setHardwardVersion(SuperServer.getSystemProperty(SYSTEM_HARDWARE_VERSION));
        config.setDeviceId(SuperServer.getSystemProperty(SYSTEM_DEVICEID));
        config.setBucketHaZoneId(SuperServer.getSystemProperty(SYSTEM_BUCKETHAZONEID));
        // Joining the two halves restores the code split by writeDeviceConfig or
        // writeDeviceConfigToSystemProperty.
        config.setActiveCode(SuperServer.getSystemProperty(SYSTEM_ACTIVE_CODE) + SuperServer.getSystemProperty(SYSTEM_ACTIVE_CODE2));
        return config;
    }

    /**
     * A null config writes nothing. An empty activation code leaves both existing halves
     * untouched.
     */
    public static void writeDeviceConfigToSystemProperty(DeviceConfigBean deviceConfig) {
        if (deviceConfig != null) {
            SuperServer.getInstance().setSystemProperty(SYSTEM_TENANT_ID, deviceConfig.getTenantId());
            SuperServer.getInstance().setSystemProperty(SYSTEM_SECRET_KEY, deviceConfig.getSecretKey());
            SuperServer.getInstance().setSystemProperty(SYSTEM_MAC, deviceConfig.getMac());
            SuperServer.getInstance().setSystemProperty(SYSTEM_SERIAL_NUMBER, deviceConfig.getSerialNumBer());
            SuperServer.getInstance().setSystemProperty(SYSTEM_HARDWARE_VERSION, deviceConfig.getHardwardVersion());
            SuperServer.getInstance().setSystemProperty(SYSTEM_DEVICEID, deviceConfig.getDeviceId());
            SuperServer.getInstance().setSystemProperty(SYSTEM_BUCKETHAZONEID, deviceConfig.getBucketHaZoneId());
            //设置授权码需要分开存入系统属性
            if (!StringUtil.isEmpty(deviceConfig.getActiveCode())) {
                SuperServer.getInstance().setSystemProperty(SYSTEM_ACTIVE_CODE, deviceConfig.getActiveCode().substring(0, deviceConfig.getActiveCode().length() / 2));
                SuperServer.getInstance().setSystemProperty(SYSTEM_ACTIVE_CODE2, deviceConfig.getActiveCode().substring(deviceConfig.getActiveCode().length() / 2, deviceConfig.getActiveCode().length()));
            }
        }
    }
}
