// A plain stand-in for the native pjsua2 SIP stack's CallMediaInfo (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** One media line of a call. */
public class CallMediaInfo {
    int type;
    int status;
    int videoIncomingWindowId;

    CallMediaInfo(int type, int status, int videoIncomingWindowId) {
        this.type = type;
        this.status = status;
        this.videoIncomingWindowId = videoIncomingWindowId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getVideoIncomingWindowId() {
        return videoIncomingWindowId;
    }
}
