// A plain stand-in for the native pjsua2 SIP stack's TsxStateEvent (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A transaction state change and the message that caused it. */
public class TsxStateEvent {
    TsxStateEventSrc src;

    TsxStateEvent(TsxStateEventSrc src) {
        this.src = src;
    }

    public TsxStateEventSrc getSrc() {
        return src;
    }
}
