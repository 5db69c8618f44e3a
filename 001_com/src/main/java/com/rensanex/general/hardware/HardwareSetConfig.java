/*
 * Reads hardware settings from string-array resources and picks the array by Build.DEVICE. Each
 * array item is a "name,value" pair. getStringConfigByName returns the value of the first item
 * whose name matches, getIntConfigByName parses that value as an int, and getFm1188Config returns
 * a separate array resource.
 */
package com.rensanex.general.hardware;

import android.content.Context;
import android.os.Build;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;

public class HardwareSetConfig {
    private static HardwareSetConfig hardwareSetConfig;
    private final String TAG = HardwareSetConfig.class.getSimpleName();

    public static HardwareSetConfig getInstance() {
        if (hardwareSetConfig == null) {
            hardwareSetConfig = new HardwareSetConfig();
        }
        return hardwareSetConfig;
    }
    /**
     * @param name  配置文件中某项配置名
     * @return  配置名所对应值
     */
    public String getStringConfigByName(Context context, String name){
        LogUtil.d(TAG, "Build.HARDWARE:"+Build.DEVICE);
        String[] sets = null;
        // Devices "tulip-p1" and "tulip-p2" each get their own array; every other device falls
        // back to the rk3566_rgo array.
        if("tulip-p1".equals(Build.DEVICE)) {
            sets = context.getResources().getStringArray(R.array.A64_hareware);
        }else if ("tulip-p2".equals(Build.DEVICE)){
            sets = context.getResources().getStringArray(R.array.A64_hareware_lingdong);
        }else {
            sets = context.getResources().getStringArray(R.array.rk3566_rgo);
        }
        if(sets!=null){
            String config;
            String[] tmp;
            for(int i=0; i<sets.length; i++){
                // Items are split on commas, so a value cannot itself hold a comma; for the item
                // "volume,5" and name "volume", the method returns "5".
                tmp = sets[i].split(",");
                config = tmp[0];
                if(name.equals(config)){
                    config = tmp[1];
                    return config;
                }
            }
        }
        return "";
    }

    public int getIntConfigByName(Context context,String name){
        // A missing name gives "" here, and Integer.parseInt then throws NumberFormatException, as
        // it does for any value that is not a decimal integer.
        return Integer.parseInt(getStringConfigByName(context, name));
    }

    public String[] getFm1188Config(Context context) {
        LogUtil.d(TAG, "Build.DEVICE:"+Build.DEVICE);
        if(Build.DEVICE.equals("tulip-p1")) {
            return context.getResources().getStringArray(R.array.A64_fm1188_config);
        }else if(Build.DEVICE.equals("tulip-p2")) {
            return context.getResources().getStringArray(R.array.A64_fm1188_config);
        }else {
            return context.getResources().getStringArray(R.array.A64_fm1188_config);
        }
    }
}
