// A plain stand-in for the native pjsua2 SIP stack's SipTxOption (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** Extra headers and body for an outgoing request. */
public class SipTxOption {
    SipHeaderVector headers = new SipHeaderVector();
    String contentType;
    String msgBody;

    public SipTxOption() {
    }

    public SipHeaderVector getHeaders() {
        return headers;
    }

    public void setHeaders(SipHeaderVector headers) {
        this.headers = headers;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getMsgBody() {
        return msgBody;
    }

    public void setMsgBody(String msgBody) {
        this.msgBody = msgBody;
    }
}
