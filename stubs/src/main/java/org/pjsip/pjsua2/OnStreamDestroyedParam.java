// A plain stand-in for the native pjsua2 SIP stack's OnStreamDestroyedParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A media stream of a call is about to go. */
public class OnStreamDestroyedParam {
    int streamIdx;

    OnStreamDestroyedParam(int streamIdx) {
        this.streamIdx = streamIdx;
    }

    public int getStreamIdx() {
        return streamIdx;
    }
}
