// A plain stand-in for the native pjsua2 SIP stack's TlsConfig (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** TLS transport settings. */
public class TlsConfig {
    boolean verifyServer;
    int method;

    public TlsConfig() {
    }

    public boolean isVerifyServer() {
        return verifyServer;
    }

    public void setVerifyServer(boolean verifyServer) {
        this.verifyServer = verifyServer;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }
}
