/*
 * Declares the descriptive getters and debug switch every concrete module must supply; FM1188
 * returns fixed strings.
 */
package com.rensanex.vdp.fm1188;

public abstract class FM1188ModuleBase {
    public abstract String getModuleName();
    public abstract String getModuleVersion();
    public abstract String getModuleDescribe();
    public abstract String getModuleReleaseLog();
    public abstract String getMoudleDependencies();
    public abstract void enableModuleDebug(boolean enable);

}
