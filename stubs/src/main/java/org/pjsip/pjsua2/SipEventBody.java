// A plain stand-in for the native pjsua2 SIP stack's SipEventBody (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The body of a SIP event. */
public class SipEventBody {
    TsxStateEvent tsxState;

    SipEventBody(TsxStateEvent tsxState) {
        this.tsxState = tsxState;
    }

    public TsxStateEvent getTsxState() {
        return tsxState;
    }
}
