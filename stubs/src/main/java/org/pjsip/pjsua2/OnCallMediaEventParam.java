// A plain stand-in for the native pjsua2 SIP stack's OnCallMediaEventParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A media event of a call. */
public class OnCallMediaEventParam {
    MediaEvent ev;

    OnCallMediaEventParam(MediaEvent ev) {
        this.ev = ev;
    }

    public MediaEvent getEv() {
        return ev;
    }
}
