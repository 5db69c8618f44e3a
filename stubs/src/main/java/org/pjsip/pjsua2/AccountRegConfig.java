// A plain stand-in for the native pjsua2 SIP stack's AccountRegConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Registration settings of an account. */
public class AccountRegConfig {
    String registrarUri;
    long timeoutSec = 300;

    public AccountRegConfig() {
    }

    public String getRegistrarUri() {
        return registrarUri;
    }

    public void setRegistrarUri(String registrarUri) {
        this.registrarUri = registrarUri;
    }

    public long getTimeoutSec() {
        return timeoutSec;
    }

    public void setTimeoutSec(long timeoutSec) {
        this.timeoutSec = timeoutSec;
    }
}
