// A plain stand-in for the native pjsua2 SIP stack's OnRegStateParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A registration result: SIP status code, reason and the granted expiry in seconds. */
public class OnRegStateParam {
    int code;
    String reason;
    long expiration;

    OnRegStateParam(int code, String reason, long expiration) {
        this.code = code;
        this.reason = reason;
        this.expiration = expiration;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public long getExpiration() {
        return expiration;
    }
}
