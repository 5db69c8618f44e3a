package com.rensanex.knxdatasdk.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;

/**
 * The KNX data cache: received frames are appended to knx_data.txt under rootPath, so that they
 * can be replayed later.
 */
public class FileReadUtil {
    private static final String TAG = FileReadUtil.class.getSimpleName();
    public static String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/knx";

    /** The file to read, or null when it isn't there. */
    public static FileInputStream read(String path) {
        try {
            return new FileInputStream(path);
        } catch (FileNotFoundException e) {
            LogUtil.e(TAG, "read: no file " + path);
            return null;
        }
    }

    public static synchronized void writeLog(String frame) {
        File dir = new File(rootPath);
        if (!dir.exists() && !dir.mkdirs()) {
            LogUtil.e(TAG, "writeLog: can't make " + rootPath);
            return;
        }
        try (FileWriter writer = new FileWriter(new File(dir, "knx_data.txt"), true)) {
            writer.write(frame);
        } catch (IOException e) {
            LogUtil.e(TAG, "writeLog: " + e);
        }
    }
}
