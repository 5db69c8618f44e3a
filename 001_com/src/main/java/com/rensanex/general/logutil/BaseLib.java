package com.rensanex.general.logutil;

/**
 * Contract each library module implements: report its name, version, description, dependencies and
 * release log, and switch its debug output.
 */
public abstract class BaseLib {
    /**
     * @param enable-是否使能调试信息输出，默认为关闭；
     *               true：开启；false：关闭
     * @function 根据实际调试需求，使能调试信息输出；
     * 默认模块调试信息输出关闭！
     */
    public abstract void enableModuleDebug(boolean enable);

    /**
     * @return -模块名称；
     * @function -查询模块名称；
     */
    public abstract String getModuleName();

    /**
     * @return - 模块版本号；
     * @function -查询模块版本号；
     */
    public abstract String getModuleVersion();

    /**
     * @return -模块的功能简介；
     * @function -查询模块的功能描述；
     */
    public abstract String getModuleDescribe();

    /**
     * @return -模块所依赖的其他模块信息；
     * @function -查询模块所依赖的其他模块信息；
     */
    public abstract String getMoudleDependencies();

    /**
     * @return -模块的版本日志内容；
     * @function -查询模块的版本日志内容；
     */
    public abstract String getModuleReleaseLog();
}
