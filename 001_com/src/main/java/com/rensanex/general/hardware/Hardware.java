/*
 * Holds fixed metadata for the hardware module (name, version, description, release log and
 * dependency list) and fills the BaseModule contract with it. getInstance hands out one shared
 * object, the getters return the constant fields unchanged, and enableModuleDebug only logs the
 * flag.
 */
package com.rensanex.general.hardware;

import com.rensanex.general.logutil.LogUtil;

/**
 *  <p>硬件Module
 *      1.初始化日志TAG为类名；
 *      2.利用单例模式获取唯一实例；
 *      3.初始化模块的常量，并封装其接口；
 *  </p>
 */
public class Hardware extends BaseModule{
    private static Hardware instance;
    private final String moduleName = "Hardware Module";
    private final String moduleVersion = "Hardware Module_V1.01_20181114";
    private final String moduleDescribe = " ";
    private final String moduleReleaseLog = "V1.01: 初版；";
    private final String moduleDependencies = "1.LogUtil_V1.01_20181114.aar";
    private String logTag = Hardware.class.getSimpleName();
    /**
     * The constructor is public, so objects other than the one held in instance can still be
     * built; getInstance only returns the same object across its own calls.
     */
    public Hardware() {

    }

    /**
     * <p>功能描述：获取单例模式唯一实例；
     * </p>
     *
     * @return Hardware：单例对象
     */
    public static Hardware getInstance() {
        synchronized (Hardware.class) {
            if(instance == null) {
                instance = new Hardware();
            }
        }
        return instance;
    }

    @Override
    public void enableModuleDebug(boolean moduleDebugMode) {
        // Only the requested mode is logged; no debug state is stored or changed.
        LogUtil.d(logTag, "enableModuleDebug-->"+moduleDebugMode);
    }

    @Override
    public String getModuleDescribe() {
        return moduleDescribe;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getModuleReleaseLog() {
        return moduleReleaseLog;
    }

    @Override
    public String getModuleVersion() {
        return moduleVersion;
    }

    @Override
    public String getMoudleDependencies() {
        return moduleDependencies;
    }

}
