// A plain stand-in for the native pjsua2 SIP stack's MediaEvent (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A media event. */
public class MediaEvent {
    int type;

    MediaEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
