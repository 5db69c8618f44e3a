// A plain stand-in for the native pjsua2 SIP stack's CallInfo (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

import java.util.List;

/**
 * A call's state when it was asked for. State: 0 null, 1 calling, 2 incoming, 3 early, 4
 * connecting, 5 confirmed, 6 disconnected. Role: 0 caller, 1 callee.
 */
public class CallInfo {
    private final int id;
    private final int state;
    private final int lastStatusCode;
    private final int role;
    private final String callIdString;
    private final String localUri;
    private final String remoteUri;
    private final List<CallMediaInfo> media;

    CallInfo(int id, int state, int lastStatusCode, int role, String callIdString, String localUri,
             String remoteUri, List<CallMediaInfo> media) {
        this.id = id;
        this.state = state;
        this.lastStatusCode = lastStatusCode;
        this.role = role;
        this.callIdString = callIdString;
        this.localUri = localUri;
        this.remoteUri = remoteUri;
        this.media = media;
    }

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }

    public int getLastStatusCode() {
        return lastStatusCode;
    }

    public int getRole() {
        return role;
    }

    public String getCallIdString() {
        return callIdString;
    }

    public String getLocalUri() {
        return localUri;
    }

    public String getRemoteUri() {
        return remoteUri;
    }

    public List<CallMediaInfo> getMedia() {
        return media;
    }
}
