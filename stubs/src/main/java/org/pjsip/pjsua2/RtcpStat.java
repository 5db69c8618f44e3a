// A plain stand-in for the native pjsua2 SIP stack's RtcpStat (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** RTCP statistics of both directions. */
public class RtcpStat {
    RtcpStreamStat rxStat;
    RtcpStreamStat txStat;

    RtcpStat(RtcpStreamStat rxStat, RtcpStreamStat txStat) {
        this.rxStat = rxStat;
        this.txStat = txStat;
    }

    public RtcpStreamStat getRxStat() {
        return rxStat;
    }

    public RtcpStreamStat getTxStat() {
        return txStat;
    }
}
