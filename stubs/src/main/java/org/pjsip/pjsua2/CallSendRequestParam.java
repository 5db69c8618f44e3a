// A plain stand-in for the native pjsua2 SIP stack's CallSendRequestParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A request sent within a call. */
public class CallSendRequestParam {
    String method;
    SipTxOption txOption = new SipTxOption();

    public CallSendRequestParam() {
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    public void setTxOption(SipTxOption txOption) {
        this.txOption = txOption;
    }
}
