// A plain stand-in for the native pjsua2 SIP stack's EpConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Endpoint settings. */
public class EpConfig {
    LogConfig logConfig = new LogConfig();
    UaConfig uaConfig = new UaConfig();

    public EpConfig() {
    }

    public LogConfig getLogConfig() {
        return logConfig;
    }

    public UaConfig getUaConfig() {
        return uaConfig;
    }
}
