// A plain stand-in for the native pjsua2 SIP stack's MathStat (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Minimum, mean and maximum of a measure. */
public class MathStat {
    int min;
    int mean;
    int max;

    MathStat(int min, int mean, int max) {
        this.min = min;
        this.mean = mean;
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public int getMean() {
        return mean;
    }

    public int getMax() {
        return max;
    }
}
