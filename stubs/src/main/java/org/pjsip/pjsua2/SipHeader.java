// A plain stand-in for the native pjsua2 SIP stack's SipHeader (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** One SIP header line. */
public class SipHeader {
    String hName;
    String hValue;

    public SipHeader() {
    }

    public String getHName() {
        return hName;
    }

    public void setHName(String hName) {
        this.hName = hName;
    }

    public String getHValue() {
        return hValue;
    }

    public void setHValue(String hValue) {
        this.hValue = hValue;
    }
}
