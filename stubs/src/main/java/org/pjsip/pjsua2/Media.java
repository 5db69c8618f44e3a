// A plain stand-in for the native pjsua2 SIP stack's Media (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A media port of a call or of the sound device. */
public class Media {
    final int type;

    Media(int type) {
        this.type = type;
    }
}
