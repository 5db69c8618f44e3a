package com.rensanex.general.hardware;

/**
 *  <p>模块基类
 *      1.强制重写子类的接口，让子类不能忘记添加这些接口；
 *      2.提供一个可公用的方法；
 *  </p>
 */
public abstract class BaseModule {
    /**
     * <p>功能描述：获取模块名称；
     *  注意：请定义模块名字来赋值返回；
     * </p>
     *
     * @return String：模块名称
     */
    public abstract String getModuleName();
    /**
     * <p>功能描述：获取模块版本；
     *  注意：请定义模块版本来赋值返回；
     * </p>
     *
     * @return String：模块的版本
     */
    public abstract  String getModuleVersion();
    /**
     * <p>功能描述：获取模块描述；
     *  注意：请定义模块名描述来赋值返回；
     * </p>
     *
     * @return String：模块描述
     */
    public abstract String getModuleDescribe();
    /**
     * <p>功能描述：获取模块的发行日志；
     *  注意：请定义模块发行日志来赋值返回；
     * </p>
     *
     * @return String：日志
     */
    public abstract String getModuleReleaseLog();
    /**
     * <p>功能描述：获取模块依赖；
     *  注意：请定义模块依赖来赋值返回；
     * </p>
     *
     * @return String：模块依赖
     */
    public abstract String getMoudleDependencies();
    /**
     * <p>功能描述：启用/禁用Debug模式；
     * </p>
     *
     * @param moduleDebugMode:true or false
     */
    public abstract void enableModuleDebug(boolean moduleDebugMode);
}
