// A plain stand-in for the native pjsua2 SIP stack's TsxStateEventSrc (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The source of a transaction state change. */
public class TsxStateEventSrc {
    SipRxData rdata;

    TsxStateEventSrc(SipRxData rdata) {
        this.rdata = rdata;
    }

    public SipRxData getRdata() {
        return rdata;
    }
}
