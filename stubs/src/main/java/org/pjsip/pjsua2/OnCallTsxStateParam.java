// A plain stand-in for the native pjsua2 SIP stack's OnCallTsxStateParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A transaction event of a call. */
public class OnCallTsxStateParam {
    SipEvent e;

    OnCallTsxStateParam(SipEvent e) {
        this.e = e;
    }

    public SipEvent getE() {
        return e;
    }
}
