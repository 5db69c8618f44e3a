// A plain stand-in for the native pjsua2 SIP stack's pj_log_decoration (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Flags of what a log line carries. */
public final class pj_log_decoration {
    public static final int PJ_LOG_HAS_TIME = 2;
    public static final int PJ_LOG_HAS_NEWLINE = 128;
    public static final int PJ_LOG_HAS_CR = 256;

    private pj_log_decoration() {
    }
}
