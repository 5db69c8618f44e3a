package com.base.logger;

import android.content.Context;
import android.os.Environment;

import com.base.logger.utils.FileUtil;

import java.io.InputStream;

/**
 * Points log4j at AndroidContextSelector, which reads its XML configuration from a raw resource.
 * The configuration finds the log folder in the system property log.dir.
 */
public class AndroidLog4jHelper {
    public static final String LOG_DIR_PROPERTY = "log.dir";

    private static Context mContext;
    private static int mConfigResId;

    public static void initialise(Context context, int configResId) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mConfigResId = configResId;
        System.setProperty(LOG_DIR_PROPERTY, getLogDir());
        System.setProperty("log4j2.disable.jmx", "true");
        System.setProperty("Log4jContextSelector", AndroidContextSelector.class.getName());
    }

    public static String getLogDir() {
        return Environment.getExternalStorageDirectory().getPath() + "/log";
    }

    /** The XML configuration, opened afresh on each call. */
    public static InputStream getConfig() {
        return mContext.getResources().openRawResource(mConfigResId);
    }

    public static boolean cleanLogFiles() {
        return FileUtil.delete(getLogDir());
    }
}
