// A plain stand-in for the native pjsua2 SIP stack's AccountConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Account settings. */
public class AccountConfig {
    String idUri;
    AccountRegConfig regConfig = new AccountRegConfig();
    AccountSipConfig sipConfig = new AccountSipConfig();

    public AccountConfig() {
    }

    public String getIdUri() {
        return idUri;
    }

    public void setIdUri(String idUri) {
        this.idUri = idUri;
    }

    public AccountRegConfig getRegConfig() {
        return regConfig;
    }

    public AccountSipConfig getSipConfig() {
        return sipConfig;
    }
}
