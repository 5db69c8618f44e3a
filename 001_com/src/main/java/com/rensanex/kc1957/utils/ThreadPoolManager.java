/*
 * Holds one lazily created, process-wide executor with a fixed number of threads that run queued
 * tasks; callers reach it through getInstance and hand it Runnables, and null ones are ignored.
 */
package com.rensanex.kc1957.utils;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * One shared thread pool for the app's background work.
 */
public class ThreadPoolManager {

    private static volatile ThreadPoolManager instance;

    private final ThreadPoolExecutor executor;

    private ThreadPoolManager() {
        // At least four threads, otherwise twice the processor count. Because core equals max and
        // the queue is unbounded, extra tasks wait in the queue instead of adding threads.
        int core = Math.max(4, Runtime.getRuntime().availableProcessors() * 2);
        executor = new ThreadPoolExecutor(core, core, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Idle core threads end after 60 seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true);
    }

    public static ThreadPoolManager getInstance() {
        // The volatile field and the second null check under the lock make concurrent first calls
        // build only one instance.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }

    public void executeRunable(Runnable runnable) {
        execute(runnable);
    }

    /**
     * Takes a task out of the queue if it has not started yet.
     */
    public void remove(Runnable runnable) {
        if (runnable != null) {
            executor.remove(runnable);
        }
    }
}
