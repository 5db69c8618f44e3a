package com.rensanex.kc1957.utils;

/**
 * Tells a tap that may go ahead: true unless within half a second of the last allowed one.
 */
public class OutUtils {

    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    public static synchronized boolean isNotFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!fast) {
            lastClickTime = now;
        }
        return !fast;
    }
}
