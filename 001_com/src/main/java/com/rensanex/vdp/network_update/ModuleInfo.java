package com.rensanex.vdp.network_update;

/**
 * 所有功能模块接口都需实现该类
 */

public abstract class ModuleInfo {

    /**
     * 开启模块 Debug
     */
    public abstract void enableModuleDebug(boolean isDebug);

    /**
     * 获取模块名
     */
    public abstract String getModuleName();

    /**
     * 模块版本
     */
    public abstract String getModuleVersion();

    /**
     * 模块作用描述
     */
    public abstract String getModuleDescribe();

    /**
     * 获取模块修改日志
     */
    public abstract String getModuleReleaseLog();

    /**
     * 获取模块依赖库 "库名称_V版本号_日期.aar"例如"NetworkUpdateModule_V1.00_20181217.aar"
     */
    public abstract String getMoudleDependencies();
}
