// A plain stand-in for the native pjsua2 SIP stack's OnIncomingCallParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A new incoming call: its id and the INVITE that brought it. */
public class OnIncomingCallParam {
    int callId;
    SipRxData rdata;

    OnIncomingCallParam(int callId, SipRxData rdata) {
        this.callId = callId;
        this.rdata = rdata;
    }

    public int getCallId() {
        return callId;
    }

    public SipRxData getRdata() {
        return rdata;
    }
}
