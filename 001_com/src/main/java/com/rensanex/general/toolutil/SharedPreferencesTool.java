/*
 * Reads and writes string, boolean and int settings in the private preferences file named config.
 * The file is opened when the class loads if MyApp already has an application context. Otherwise
 * it is opened on first use through getConfigsp.
 */
package com.rensanex.general.toolutil;

import android.content.Context;
import android.content.SharedPreferences;

import com.rensanex.kc1957.MyApp;

/**
 * The app's settings in the private "config" preferences, the same file the MCU library keeps its
 * values in, opened with the application context.
 */
public class SharedPreferencesTool {
    /**
     * Public, and still null if no context existed when the class loaded. The methods below reach
     * it through getConfigsp instead.
     */
    public static SharedPreferences configsp = open();

    private static SharedPreferences open() {
        Context context = MyApp.getAppContext();
        return context == null ? null : context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Retries the open on each call while the preferences are null. Until MyApp has a context this
     * returns null, and the put or get call then throws a NullPointerException.
     */
    private static SharedPreferences getConfigsp() {
        if (configsp == null) {
            configsp = open();
        }
        return configsp;
    }

    public static void putString(String key, String value) {
        // commit writes synchronously, so the calling thread waits until the file is saved.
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

    public static void putInt(String key, int value) {
        getConfigsp().edit().putInt(key, value).commit();
    }

    public static int getInt(String key, int defValue) {
        return getConfigsp().getInt(key, defValue);
    }

    public static void removeString(String key) {
        getConfigsp().edit().remove(key).commit();
    }
}
