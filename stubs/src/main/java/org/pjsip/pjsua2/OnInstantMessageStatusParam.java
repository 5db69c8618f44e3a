// A plain stand-in for the native pjsua2 SIP stack's OnInstantMessageStatusParam (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

/** The outcome of a MESSAGE sent: the status code and the body that was sent. */
public class OnInstantMessageStatusParam {
    int code;
    String reason;
    String toUri;
    String msgBody;

    OnInstantMessageStatusParam(int code, String reason, String toUri, String msgBody) {
        this.code = code;
        this.reason = reason;
        this.toUri = toUri;
        this.msgBody = msgBody;
    }

    public int getCode() {
        return code;
    }

    public String getReason() {
        return reason;
    }

    public String getToUri() {
        return toUri;
    }

    public String getMsgBody() {
        return msgBody;
    }
}
