// A plain stand-in for the native pjsua2 SIP stack's pjsua_call_flag (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

public final class pjsua_call_flag {
    public static final int PJSUA_CALL_UNHOLD = 1;

    private pjsua_call_flag() {
    }
}
