package com.base.logger.collecter;

/** Copies the system log (logcat) to the "system" log. */
public class SystemLogCollecter extends ProcessLogCollecter {
    private static SystemLogCollecter instance;

    private SystemLogCollecter() {
        super("system", "logcat -v time");
    }

    public static synchronized SystemLogCollecter getInstance() {
        if (instance == null) {
            instance = new SystemLogCollecter();
        }
        return instance;
    }
}
