package com.rensanex.pjsip;

/** Jitter of one RTP direction, in microseconds. */
public class Jitter {
    private final int max;
    private final int mean;
    private final int min;

    public Jitter(int max, int mean, int min) {
        this.max = max;
        this.mean = mean;
        this.min = min;
    }
}
