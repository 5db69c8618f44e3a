/*
 * Immutable holder: all six fields are final and set only by the constructor, with the jitter
 * figures kept as their own Jitter object.
 */
package com.rensanex.pjsip;

/** Packet counters and jitter of one RTP direction of a call. */
public class RtpStreamStats {
    private final int received;
    private final int discard;
    private final int loss;
    private final int reorder;
    private final int duplicate;
    private final Jitter jitter;

    public RtpStreamStats(int received, int discard, int loss, int reorder, int duplicate, Jitter jitter) {
        this.received = received;
        this.discard = discard;
        this.loss = loss;
        this.reorder = reorder;
        this.duplicate = duplicate;
        this.jitter = jitter;
    }
}
