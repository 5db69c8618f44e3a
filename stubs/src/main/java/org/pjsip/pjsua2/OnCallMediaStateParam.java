// A plain stand-in for the native pjsua2 SIP stack's OnCallMediaStateParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A call's media changed; CallInfo has the media. */
public class OnCallMediaStateParam {

    public OnCallMediaStateParam() {
    }
}
