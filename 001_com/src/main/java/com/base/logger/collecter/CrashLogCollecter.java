/*
 * Installs one shared collector as the process-wide default uncaught exception handler and
 * remembers the handler it replaced. On a crash, the thread name and stack trace always go to the
 * Android log. While saving is enabled, which is the default, they also go to the log4j logger
 * named crash. Last, the exception is passed to the remembered handler if there was one.
 */
package com.base.logger.collecter;

import android.content.Context;
import android.util.Log;

import org.apache.logging.log4j.LogManager;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Catches uncaught exceptions: while saving is on, the stack trace goes to the "crash" log; the
 * handler that was installed before then runs as usual.
 */
public class CrashLogCollecter implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashLogCollecter";
    private static CrashLogCollecter instance;

    private Thread.UncaughtExceptionHandler defaultHandler;
    private boolean saveToFile = true;
    private boolean uploadToServer = false;

    public static synchronized CrashLogCollecter getInstance() {
        if (instance == null) {
            instance = new CrashLogCollecter();
        }
        return instance;
    }

    public void init(Context context) {
        // The collector skips this when it is already the default. Otherwise a repeated init would
        // save it as its own previous handler, and uncaughtException would call itself without
        // end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    public void enableSaveToFile(boolean enable) {
        saveToFile = enable;
    }

    public void enableUploadToServer(boolean enable) {
        uploadToServer = enable;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        Log.e(TAG, "crash in " + thread.getName() + "\n" + writer);
        if (saveToFile) {
            // A failure while logging is caught, so the previous handler below still gets the
            // exception.
            try {
                LogManager.getLogger("crash").error("crash in " + thread.getName() + "\n" + writer);
            } catch (Throwable t) {
                Log.e(TAG, "crash log not saved: " + t);
            }
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
