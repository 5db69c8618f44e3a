/*
 * Appends timestamped log lines to one file per day under /mnt/sdcard/log. A single shared
 * instance serialises writers through its synchronized method.
 */
package com.rensanex.general.toolutil;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends log lines to one file a day in the folder that LogUtil.uploadLogFile zips. */
public class SaveLogUtil {
    private static final String PATH = "/mnt/sdcard/log";
    private static SaveLogUtil instance;

    public static synchronized SaveLogUtil getInstance() {
        if (instance == null) {
            instance = new SaveLogUtil();
        }
        return instance;
    }

    public synchronized void saveLogToFile(String level, String msg) {
        // One Date serves both the file name and the line time, so a line always lands in the file
        // of its own date, even around midnight.
        Date now = new Date();
        File dir = new File(PATH);
        // If the folder is missing and cannot be created, the line is dropped without any message.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(now) + ".log");
        // The file is opened in append mode and closed after each line. A line reads like
        // "09:05:03.120 E message".
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH).format(now) + " " + level + " " + msg + "\n");
        } catch (IOException e) {
            Log.e("SaveLogUtil", "log not saved: " + e);
        }
    }
}
