// A plain stand-in for the native pjsua2 SIP stack's SipRxData (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A received SIP message. */
public class SipRxData {
    String wholeMsg;

    SipRxData(String wholeMsg) {
        this.wholeMsg = wholeMsg;
    }

    public String getWholeMsg() {
        return wholeMsg;
    }
}
