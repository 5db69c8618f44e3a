// A plain stand-in for the native pjsua2 SIP stack's StreamStat (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The statistics of a media stream. */
public class StreamStat {
    RtcpStat rtcp;

    StreamStat(RtcpStat rtcp) {
        this.rtcp = rtcp;
    }

    public RtcpStat getRtcp() {
        return rtcp;
    }
}
