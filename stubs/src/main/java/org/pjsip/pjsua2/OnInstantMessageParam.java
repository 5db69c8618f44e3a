// A plain stand-in for the native pjsua2 SIP stack's OnInstantMessageParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** A MESSAGE received. */
public class OnInstantMessageParam {
    String fromUri;
    String toUri;
    String contactUri;
    String contentType;
    String msgBody;

    OnInstantMessageParam(String fromUri, String toUri, String contactUri, String contentType, String msgBody) {
        this.fromUri = fromUri;
        this.toUri = toUri;
        this.contactUri = contactUri;
        this.contentType = contentType;
        this.msgBody = msgBody;
    }

    public String getFromUri() {
        return fromUri;
    }

    public String getToUri() {
        return toUri;
    }

    public String getContactUri() {
        return contactUri;
    }

    public String getContentType() {
        return contentType;
    }

    public String getMsgBody() {
        return msgBody;
    }
}
