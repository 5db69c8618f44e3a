// A plain stand-in for the native pjsua2 SIP stack's pjmedia_type (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

public final class pjmedia_type {
    public static final int PJMEDIA_TYPE_AUDIO = 1;
    public static final int PJMEDIA_TYPE_VIDEO = 2;

    private pjmedia_type() {
    }
}
