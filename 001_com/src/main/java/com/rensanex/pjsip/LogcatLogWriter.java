/*
 * Sends every pjsua2 log entry to Android logcat at debug level, tagged "pjsip-" followed by the
 * emitting thread's name.
 */
package com.rensanex.pjsip;

import android.util.Log;

import org.pjsip.pjsua2.LogEntry;
import org.pjsip.pjsua2.LogWriter;

public class LogcatLogWriter extends LogWriter {
    @Override
    public void write(LogEntry entry) {
        String tag = "pjsip-" + entry.getThreadName();
        Log.d(tag, entry.getMsg());
    }
}
