/*
 * Static helpers over a private preferences file named config, opened lazily from MCULib's stored
 * context. Every put writes through commit, and every get returns the given default when the key
 * is absent.
 */
package com.rensanex.vdp.mcu;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesTool {
    public static SharedPreferences configsp;


    /**
     * The first call needs MCULib.mContext to be set by MCULib.init, or the dereference throws
     * NullPointerException. After that, the cached instance is reused.
     */
    private static SharedPreferences getConfigsp() {
        if (configsp == null) {
            configsp = MCULib.mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return configsp;
    }

    public static void putString(String key, String value) {
        // commit writes before returning and reports success as a boolean, which is dropped here.
        getConfigsp().edit().putString(key, value).commit();
    }

    public static String getString(String key, String defValue) {
        return getConfigsp().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getConfigsp().edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getConfigsp().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getConfigsp().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        getConfigsp().edit().putInt(key, value).commit();
    }

    public static void putFloat(String key, float value) {
        getConfigsp().edit().putFloat(key, value).commit();
    }

    public static float getFloat(String key, float defValue) {
        return getConfigsp().getFloat(key, defValue);
    }

    public static void removeString(String key) {
        getConfigsp().edit().remove(key).commit();
    }

}
