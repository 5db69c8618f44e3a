// A plain stand-in for the native pjsua2 SIP stack's SipEvent (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A SIP event: its type and body. */
public class SipEvent {
    int type;
    SipEventBody body;

    SipEvent(int type, SipEventBody body) {
        this.type = type;
        this.body = body;
    }

    public int getType() {
        return type;
    }

    public SipEventBody getBody() {
        return body;
    }
}
