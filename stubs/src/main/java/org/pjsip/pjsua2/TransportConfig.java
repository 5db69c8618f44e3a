// A plain stand-in for the native pjsua2 SIP stack's TransportConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Transport settings. */
public class TransportConfig {
    int port;
    TlsConfig tlsConfig = new TlsConfig();

    public TransportConfig() {
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public TlsConfig getTlsConfig() {
        return tlsConfig;
    }

    public void setTlsConfig(TlsConfig tlsConfig) {
        this.tlsConfig = tlsConfig;
    }
}
