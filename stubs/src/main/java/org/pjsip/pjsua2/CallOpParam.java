// A plain stand-in for the native pjsua2 SIP stack's CallOpParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Parameters of a call operation: status code, settings and extra headers. */
public class CallOpParam {
    int statusCode;
    CallSetting opt = new CallSetting();
    SipTxOption txOption = new SipTxOption();

    public CallOpParam() {
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public CallSetting getOpt() {
        return opt;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    public void setTxOption(SipTxOption txOption) {
        this.txOption = txOption;
    }
}
