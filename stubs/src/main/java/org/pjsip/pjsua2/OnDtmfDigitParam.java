// A plain stand-in for the native pjsua2 SIP stack's OnDtmfDigitParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** One DTMF digit received. */
public class OnDtmfDigitParam {
    String digit;

    OnDtmfDigitParam(String digit) {
        this.digit = digit;
    }

    public String getDigit() {
        return digit;
    }
}
