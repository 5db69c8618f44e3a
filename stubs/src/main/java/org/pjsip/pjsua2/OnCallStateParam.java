// A plain stand-in for the native pjsua2 SIP stack's OnCallStateParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A call's state changed; CallInfo has the new state. */
public class OnCallStateParam {

    public OnCallStateParam() {
    }
}
