package com.rensanex.kc1957.utils;

/**
 * Hands the path of the picture to show from the call log to the screen that shows it.
 */
public class BitmapUtil {

    private static volatile BitmapUtil instance;
    private String bitmapPath;

    public static BitmapUtil getInstance() {
        if (instance == null) {
            synchronized (BitmapUtil.class) {
                if (instance == null) {
                    instance = new BitmapUtil();
                }
            }
        }
        return instance;
    }

    public String getBitmapPath() {
        return bitmapPath;
    }

    public void setBitmapPath(String bitmapPath) {
        this.bitmapPath = bitmapPath;
    }
}
