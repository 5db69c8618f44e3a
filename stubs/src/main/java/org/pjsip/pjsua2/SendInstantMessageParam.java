// A plain stand-in for the native pjsua2 SIP stack's SendInstantMessageParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A MESSAGE sent within a call. */
public class SendInstantMessageParam {
    String contentType = "text/plain";
    String content;
    SipTxOption txOption = new SipTxOption();

    public SendInstantMessageParam() {
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public SipTxOption getTxOption() {
        return txOption;
    }

    public void setTxOption(SipTxOption txOption) {
        this.txOption = txOption;
    }
}
