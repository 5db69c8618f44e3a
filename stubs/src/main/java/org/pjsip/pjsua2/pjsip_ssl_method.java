// A plain stand-in for the native pjsua2 SIP stack's pjsip_ssl_method (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

public final class pjsip_ssl_method {
    public static final int PJSIP_TLSV1_1_METHOD = 32;

    private pjsip_ssl_method() {
    }
}
