/*
 * Streams this process's logcat output to LogManager on a single background thread.
 * startLogToServer queues a ReportRunnable that clears the logcat buffer, runs logcat through a
 * shell filtered by currentFilterTag and this process's pid, and passes each non-empty line to
 * LogManager.log. close stops the loop by clearing mRunning, destroying the logcat process and
 * closing the reader, which ends a blocked readLine. Process, reader and flags are static and
 * shared between the calling thread and the reader thread.
 */
package com.rensanex.general.toolutil.log;

import android.util.Log;

import com.rensanex.h.bc_iothub.service.ServiceManage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportLogUtil {

    private static final String TAG = "ReportLogUtil";

    private StringBuilder sb = new StringBuilder("this is log");

    public static boolean mRunning = false;
    private static BufferedReader mReader = null;
    private static Process exec;
    private static ReportRunnable reportRunnable;
    private static ExecutorService executorService;
    private static volatile ReportLogUtil reportLogUtil;
    private static String logCmd;
    private static String currentFilterTag;
    public static String sPid;

    /**
     * On first creation this also registers LogReportImpl as the log service with ServiceManage
     * and records the pid used to filter logcat lines.
     */
    public static ReportLogUtil getInstance() {
        if (reportLogUtil == null) {
            synchronized (ReportLogUtil.class) {
                if (reportLogUtil == null) {
                    reportLogUtil = new ReportLogUtil();
                    ServiceManage.getInstance().setLogService(LogReportImpl.getInstance());
                    sPid = String.valueOf(android.os.Process.myPid());
                }
            }
        }
        return reportLogUtil;
    }

    /**
     * The executor has one thread, so a newly queued runnable starts only after the previous one
     * has left its read loop.
     */
    public void startLogToServer() {
        mRunning = true;
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        reportRunnable = new ReportRunnable();
        executorService.execute(reportRunnable);
    }

    /**
     * The filter is read only when a runnable builds its command, so a running reader is closed
     * and restarted to apply the new tag.
     */
    public void setCurrentFilterTag(String tag) {
        currentFilterTag = tag;
        if (mRunning) {
            close();
            startLogToServer();
        }
    }

    public void close() {
        mRunning = false;
        if (exec != null) {
            exec.destroy();
        }
        if (mReader != null) {
            try {
                mReader.close();
                mReader = null;
            } catch (IOException e) {
            }
        }
    }


    private class ReportRunnable implements Runnable {
        @Override
        public void run() {
            long start = System.currentTimeMillis();
            String line = "";
            // Example: with tag "E" and pid 1234 the command is logcat *:E | grep "(1234)",
            // keeping only lines that contain "(1234)".
            logCmd = "logcat *:" + currentFilterTag + " | grep \"(" + sPid + ")\"";
            try {
                // Clear the existing logcat buffer before reading
                Process clear = Runtime.getRuntime().exec("logcat -c");
                try {
                    // Waiting ensures the buffer is cleared before the reader starts, so older
                    // entries are not re-sent.
                    clear.waitFor();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } finally {
                    clear.destroy();
                }
                // Run through sh -c because the pipe into grep needs a shell to interpret it.
                exec = Runtime.getRuntime().exec(new String[]{"sh", "-c", logCmd});
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Makes sure LogManager's daemon is enabled and alive before lines start arriving.
            LogManager.getInstance().notifyConsumer();
            mReader = new BufferedReader(new InputStreamReader(exec
                    .getInputStream()), 1024);

            try {
                // mRunning is checked again after each read so a line read just after close is
                // dropped.
                while (mRunning && (line = mReader.readLine()) != null) {
                    sb.setLength(0);
                    sb.append(line);
                    if (!mRunning) {
                        break;
                    }
                    // Empty lines are skipped and never reach LogManager.
                    if (line.length() == 0) {
                        continue;
                    }
                    LogManager.getInstance().log(line);

                }
            } catch (Exception e) {
                Log.e("ReportLogUtil", e.toString());
            } finally {
                Log.e("ReportLogUtil", "finally");
                Log.e("ReportLogUtil", mRunning + "");
                if (line == null) {
                    Log.e("ReportLogUtil", "line is null");
                }
                // Cleanup runs however the loop ends, so the logcat process is destroyed and the
                // shared reader cleared even after an exception.
                if (exec != null) {
                    exec.destroy();
                }
                if (mReader != null) {
                    try {
                        mReader.close();
                        mReader = null;
                    } catch (IOException e) {
                    }
                }
            }


        }


    }
}
