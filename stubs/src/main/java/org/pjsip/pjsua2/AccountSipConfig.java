// A plain stand-in for the native pjsua2 SIP stack's AccountSipConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** SIP settings of an account. */
public class AccountSipConfig {
    AuthCredInfoVector authCreds = new AuthCredInfoVector();
    String contactUriParams = "";

    public AccountSipConfig() {
    }

    public AuthCredInfoVector getAuthCreds() {
        return authCreds;
    }

    public String getContactUriParams() {
        return contactUriParams;
    }

    public void setContactUriParams(String contactUriParams) {
        this.contactUriParams = contactUriParams;
    }
}
