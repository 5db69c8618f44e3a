/*
 * Shows a toast from a string resource or from text at the bottom with a y offset of 50, and
 * showRight also adds an x offset of 180. Each call resets the library's gravity first, so neither
 * variant keeps the other's offset.
 */
package com.rensanex.kc1957.utils;

import android.view.Gravity;

import com.hjq.toast.ToastUtils;

public class ToastReSetUtil {
    public static void show(int msgId) {
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 50);
        ToastUtils.show(msgId);
    }

    public static void showRight(int msgId) {
        ToastUtils.setGravity(Gravity.BOTTOM, 180, 50);
        ToastUtils.show(msgId);
    }

    public static void showRight(String msg) {
        ToastUtils.setGravity(Gravity.BOTTOM, 180, 50);
        ToastUtils.show(msg);
    }
}
