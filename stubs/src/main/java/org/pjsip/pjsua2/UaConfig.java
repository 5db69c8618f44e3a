// A plain stand-in for the native pjsua2 SIP stack's UaConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** User agent settings. */
public class UaConfig {
    String userAgent;

    public UaConfig() {
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
