/*
 * Runs one shell command on a background thread and copies each output line, at info level, to the
 * log4j logger the subclass names. start() and stop() share the process and reader fields under
 * the object's lock, and reader marks the one thread currently allowed to run.
 */
package com.base.logger.collecter;

import android.content.Context;
import android.util.Log;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Runs a log command and copies each line it prints to a log4j logger until stopped. */
abstract class ProcessLogCollecter {
    private final String loggerName;
    private final String command;
    private Process process;
    private Thread reader;

    ProcessLogCollecter(String loggerName, String command) {
        this.loggerName = loggerName;
        this.command = command;
    }

    public synchronized void start(Context context) {
        // Only stop() clears reader. A repeated start therefore does nothing until stop() is
        // called, even after the command has exited.
        if (reader != null) {
            return;
        }
        reader = new Thread(new Runnable() {
            @Override
            public void run() {
                Logger logger = LogManager.getLogger(loggerName);
                try {
                    Process p = Runtime.getRuntime().exec(new String[]{"sh", "-c", command});
                    synchronized (ProcessLogCollecter.this) {
                        // If stop() ran while exec was starting the process, reader no longer
                        // names this thread. The new process is then killed instead of being left
                        // running with nothing reading it.
                        if (reader != Thread.currentThread()) {
                            p.destroy();
                            return;
                        }
                        process = p;
                    }
                    BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    String line;
                    while ((line = in.readLine()) != null) {
                        logger.info(line);
                    }
                } catch (Exception e) {
                    Log.e(loggerName, "log collecter stopped: " + e);
                }
            }
        }, loggerName + "-log");
        reader.start();
    }

    public synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
        }
        reader = null;
    }
}
