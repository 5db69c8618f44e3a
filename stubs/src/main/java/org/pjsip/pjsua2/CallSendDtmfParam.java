// A plain stand-in for the native pjsua2 SIP stack's CallSendDtmfParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** DTMF digits sent within a call. */
public class CallSendDtmfParam {
    String digits;

    public CallSendDtmfParam() {
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }
}
