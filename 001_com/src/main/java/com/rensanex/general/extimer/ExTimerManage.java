package com.rensanex.general.extimer;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Named timers. A timer first fires after delay ms and then every period ms; each call passes
 * the tick number, counting from 1. A timer with a count above 0 removes itself after the tick
 * that equals count; a count of 0 fires until it is destroyed. There is one timer per name.
 */
public class ExTimerManage {
    private static final String TAG = "ExTimerManage";

    public interface TimerRun {
        void run(String timerName, int count);
    }

    public static class ExTimer {
        private final String name;
        private final int count;
        private final TimerRun timerRun;
        private volatile int ticks;
        private ScheduledFuture<?> future;

        ExTimer(String name, int count, TimerRun timerRun) {
            this.name = name;
            this.count = count;
            this.timerRun = timerRun;
        }

        public String getName() {
            return name;
        }

        private void tick() {
            int current;
            synchronized (this) {
                current = ++ticks;
            }
            try {
                timerRun.run(name, current);
            } catch (Throwable t) {
                Log.e(TAG, "timer " + name + " failed", t);
            }
            if (count > 0 && current >= count) {
                remove(this);
            }
        }
    }

    private static final Map<String, ExTimer> exTimers = new ConcurrentHashMap<>();
    private static final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(4, r -> {
        Thread thread = new Thread(r, "ExTimer");
        thread.setDaemon(true);
        return thread;
    });

    /** Returns 0, or -1 when a timer of that name is already registered (it is left as it is). */
    public static synchronized int registerExTimer(String name, int count, long delay, long period, TimerRun timerRun) {
        if (exTimers.containsKey(name)) {
            return -1;
        }
        final ExTimer timer = new ExTimer(name, count, timerRun);
        exTimers.put(name, timer);
        timer.future = executor.scheduleAtFixedRate(timer::tick, delay, Math.max(period, 1), TimeUnit.MILLISECONDS);
        return 0;
    }

    public static synchronized void destoryExTimer(String name) {
        ExTimer timer = exTimers.remove(name);
        if (timer != null && timer.future != null) {
            timer.future.cancel(false);
        }
    }

    /** Starts the named timer's ticks over from 1, so it runs its full count again. */
    public static void refreshExTimer(String name) {
        ExTimer timer = exTimers.get(name);
        if (timer != null) {
            synchronized (timer) {
                timer.ticks = 0;
            }
        }
    }

    public static ExTimer exTimers_find(String name) {
        return exTimers.get(name);
    }

    private static synchronized void remove(ExTimer timer) {
        if (exTimers.remove(timer.name, timer) && timer.future != null) {
            timer.future.cancel(false);
        }
    }
}
