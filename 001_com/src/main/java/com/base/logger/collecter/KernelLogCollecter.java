package com.base.logger.collecter;

/** Copies the kernel log (dmesg, following) to the "kernel" log. */
public class KernelLogCollecter extends ProcessLogCollecter {
    private static KernelLogCollecter instance;

    private KernelLogCollecter() {
        super("kernel", "dmesg -w");
    }

    public static synchronized KernelLogCollecter getInstance() {
        if (instance == null) {
            instance = new KernelLogCollecter();
        }
        return instance;
    }
}
