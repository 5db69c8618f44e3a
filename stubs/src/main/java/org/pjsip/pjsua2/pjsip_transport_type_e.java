// A plain stand-in for the native pjsua2 SIP stack's pjsip_transport_type_e (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

public final class pjsip_transport_type_e {
    public static final int PJSIP_TRANSPORT_UDP = 1;
    public static final int PJSIP_TRANSPORT_TCP = 2;
    public static final int PJSIP_TRANSPORT_TLS = 3;

    private pjsip_transport_type_e() {
    }
}
