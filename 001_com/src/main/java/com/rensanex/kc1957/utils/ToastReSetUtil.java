package com.rensanex.kc1957.utils;

import android.view.Gravity;

import com.hjq.toast.ToastUtils;

public class ToastReSetUtil {
    public static void show(int mipmapId) {
        // Gravity is set on every call because the two methods use different x offsets.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 50);
        ToastUtils.show(mipmapId);
    }

    public static void showRight(int mipmapId) {
        ToastUtils.setGravity(Gravity.BOTTOM, 180, 50);
        ToastUtils.show(mipmapId);
    }

    public static void showRight(String mipmapId) {
        ToastUtils.setGravity(Gravity.BOTTOM, 180, 50);
        ToastUtils.show(mipmapId);
    }
}
