// A plain stand-in for the native pjsua2 SIP stack's Version (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The stack's version. */
public class Version {
    String full;

    Version(String full) {
        this.full = full;
    }

    public String getFull() {
        return full;
    }
}
