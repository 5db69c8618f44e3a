// A plain stand-in for the native pjsua2 SIP stack's RtcpStreamStat (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Packet counters of one direction. */
public class RtcpStreamStat {
    long pkt;
    long discard;
    long loss;
    long reorder;
    long dup;
    MathStat jitterUsec;

    RtcpStreamStat(long pkt, long discard, long loss, long reorder, long dup, MathStat jitterUsec) {
        this.pkt = pkt;
        this.discard = discard;
        this.loss = loss;
        this.reorder = reorder;
        this.dup = dup;
        this.jitterUsec = jitterUsec;
    }

    public long getPkt() {
        return pkt;
    }

    public long getDiscard() {
        return discard;
    }

    public long getLoss() {
        return loss;
    }

    public long getReorder() {
        return reorder;
    }

    public long getDup() {
        return dup;
    }

    public MathStat getJitterUsec() {
        return jitterUsec;
    }
}
