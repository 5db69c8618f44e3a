// A plain stand-in for the native pjsua2 SIP stack's StreamInfo (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The codec of a media stream. */
public class StreamInfo {
    String codecName;
    int codecClockRate;

    StreamInfo(String codecName, int codecClockRate) {
        this.codecName = codecName;
        this.codecClockRate = codecClockRate;
    }

    public String getCodecName() {
        return codecName;
    }

    public int getCodecClockRate() {
        return codecClockRate;
    }
}
