/*
 * Entry point for the host. init stores the context in a static field and keeps the host's write
 * interface, then runs MCUDriver's init. readData forwards bytes received from the MCU to the
 * driver. The BaseLib descriptive methods return null, and enableModuleDebug does nothing.
 */
package com.rensanex.vdp.mcu;

import android.content.Context;

import com.rensanex.general.logutil.BaseLib;

public class MCULib extends BaseLib {

    public Context getmContext() {
        return mContext;
    }

    /**
     * Static so SharedPreferencesTool can reach it without an instance; it must be set by init
     * before any preference access.
     */
    public static Context mContext;
    private static MCULib instance;

    private IWriteMcuInterface mcuInterface;

    private MCULib() {
    }

    /**
     * 获取Lib实例
     * @return
     */
    public static MCULib getInstance() {
        if (instance == null) {
            instance = new MCULib();
        }
        return instance;
    }

    public int init(Context context,IWriteMcuInterface mcuInterface) {
        this.mcuInterface = mcuInterface;
        this.mContext = context;
        MCUDriver.getInstance().init();
        return 1;
    }

    public IWriteMcuInterface getWriteMcuInterface() {
        return this.mcuInterface;
    }

    public void readData(byte[] buffer) {
        MCUDriver.getInstance().read(buffer);
    }

    @Override
    public void enableModuleDebug(boolean debug) {

    }

    @Override
    public String getModuleName() {
        return null;
    }

    @Override
    public String getModuleVersion() {
        return null;
    }

    @Override
    public String getModuleReleaseLog() {
        return null;
    }

    @Override
    public String getModuleDescribe() {
        return null;
    }

    @Override
    public String getMoudleDependencies() {
        return null;
    }
}
