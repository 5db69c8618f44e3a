/*
 * Static logging front end that sends each message to Android Log at one of six levels and, when
 * enabled, copies it to a file through SaveLogUtil. It also switches remote log streaming on or
 * off through ReportLogUtil, writes logcat system properties through SuperServer, and zips the log
 * folder for upload through LogReportImpl. The enable flags are static and shared by all callers,
 * so a change applies to the next log call from any thread.
 */
package com.rensanex.general.toolutil;

import android.os.Environment;
import android.util.Log;

import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolutil.log.LogReportImpl;
import com.rensanex.general.toolutil.log.ReportLogUtil;
import com.rensanex.kc1957.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LogUtil {

    /**
     * Levels rank from 0 (verbose) to 5 (wtf); each method logs only if its level is above
     * minLevel, so with minLevel at -1 every level passes, e.g. verbose 0 > -1.
     */
    private static int verboseLevel = 0;
    private static int debugLevel = 1;
    private static int infoLevel = 2;
    private static int warnLevel = 3;
    private static int errorLevel = 4;
    private static int wtfLevel = 5;
    // A level is logged only when it is above this threshold
    private static int minLevel = -1;

    /**
     * Starts false, so no file copy is written until setSaveLogToFileEnable(true) is called.
     */
    private static boolean saveLogToFileEnable;
    private static boolean reportLogEnable;
    /**
     * Folder that uploadLogFile zips; ZIP_PATH is the external storage path plus "/LOG.zip", and
     * each upload rewrites that same archive path.
     */
    private static final String PATH = "/mnt/sdcard/log";
    private static final String ZIP_PATH = Environment.getExternalStorageDirectory().getPath() + "/LOG.zip";


    public static void setSaveLogToFileEnable(boolean enable) {
        saveLogToFileEnable = enable;
    }

    /**
     * True starts ReportLogUtil's logcat reader, which streams this process's lines to the server;
     * false closes it.
     */
    public static void setReportLogEnable(boolean enable) {
        reportLogEnable = enable;
        if (enable) {
            ReportLogUtil.getInstance().startLogToServer();
        } else {
            ReportLogUtil.getInstance().close();
        }
    }


    /**
     * Verbose is the only level that writes the file copy before calling Log; the file copy gets
     * the level letter and message but not the tag.
     */
    public static void v(String tag, String msg) {
        if (verboseLevel > minLevel) {
            if (saveLogToFileEnable) {
                SaveLogUtil.getInstance().saveLogToFile("v", msg);
            }
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (debugLevel > minLevel) {
            Log.d(tag, msg);
            if (saveLogToFileEnable) {
                SaveLogUtil.getInstance().saveLogToFile("d", msg);
            }
        }
    }


    public static void i(String tag, String msg) {
        if (infoLevel > minLevel) {
            Log.i(tag, msg);
            if (saveLogToFileEnable) {
                SaveLogUtil.getInstance().saveLogToFile("i", msg);
            }
        }
    }

    public static void w(String tag, String msg) {
        if (warnLevel > minLevel) {
            Log.w(tag, msg);
            if (saveLogToFileEnable) {
                SaveLogUtil.getInstance().saveLogToFile("w", msg);
            }
        }

    }


    public static void e(String tag, String msg) {
        if (errorLevel > minLevel) {
            Log.e(tag, msg);
            if (saveLogToFileEnable) {
                SaveLogUtil.getInstance().saveLogToFile("e", msg);
            }
        }
    }

    public static void wtf(String tag, String msg) {
        if (wtfLevel > minLevel) {
            Log.wtf(tag, msg);
            if (saveLogToFileEnable) {
                SaveLogUtil.getInstance().saveLogToFile("wtf", msg);
            }
        }
    }


    /**
     * The int is written as its decimal text, e.g. 1 becomes "1"; setSystemLog writes the
     * system-log property the same way.
     */
    public static void setKernelLog(int enable) {
        SuperServer.getInstance().setSystemProperty("persist.logcat.kernel.enable", String.valueOf(enable));
    }

    public static void setSystemLog(int enable) {
        SuperServer.getInstance().setSystemProperty("persist.logcat.system.enable", String.valueOf(enable));
    }

    /**
     * If zipping throws, the exception is printed and ZIP_PATH is not uploaded.
     */
    public static void uploadLogFile() {
        try {
            // The whole PATH folder is packed into ZIP_PATH first, so the upload below always
            // sends a freshly built archive.
            FileUtils.ZipFolder(PATH, ZIP_PATH);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LogReportImpl.getInstance().uploadLogFile(ZIP_PATH);
    }


    private static List<String> getListFileName(String fileUrl) {
        List<String> listFile = new ArrayList<String>();
        File file = new File(fileUrl);
        File[] files = file.listFiles();

        for (int i = 0; i < files.length; i++) {
            if (!files[i].isDirectory()) {
                listFile.add(files[i].getName());
            }
        }
        return listFile;
    }


}
