/*
 * Keeps one shared Context in a public static field, which is null until assigned.
 */
package com.rensanex.devicecenter.context;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * 设备中心使用的应用上下文，由 IotHelper.init 设置
 */
public class ApplicationProvider {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
