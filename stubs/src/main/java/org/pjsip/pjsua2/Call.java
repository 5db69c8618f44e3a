// A plain stand-in for the native pjsua2 SIP stack's Call (the stack can't be had), written from the app's calls.
package org.pjsip.pjsua2;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A call of an account. A call to another account of this endpoint rings there (onIncomingCall)
 * and the two calls then follow each other: answer, hang-up, requests, messages and DTMF reach
 * the other side. A call to anyone else reaches a far end that rings (180) until the call is
 * ended. State changes and callbacks happen on the stack's thread.
 */
public class Call {
    private static final int STATE_CALLING = 1;
    private static final int STATE_INCOMING = 2;
    private static final int STATE_EARLY = 3;
    private static final int STATE_CONFIRMED = 5;
    private static final int STATE_DISCONNECTED = 6;

    final Account account;
    private volatile int id = -1;
    private volatile int state;
    private volatile int lastStatusCode;
    private int role;
    private String callIdString = "";
    private String localUri = "";
    private String remoteUri = "";
    private volatile Call peer;
    private volatile AudioMedia audio;
    private volatile boolean deleted;

    public Call(Account account) {
        this.account = account;
    }

    /** Takes up the incoming call with this id. */
    public Call(Account account, int callId) {
        this.account = account;
        Call caller = Stack.PENDING.remove(callId);
        if (caller != null) {
            id = callId;
            state = STATE_INCOMING;
            role = 1;
            callIdString = caller.callIdString;
            localUri = caller.remoteUri;
            remoteUri = caller.localUri;
            peer = caller;
            caller.peer = this;
            Stack.CALLS.put(id, this);
        }
    }

    public int getId() {
        return id;
    }

    public boolean isActive() {
        return id >= 0 && !deleted && state != STATE_DISCONNECTED;
    }

    public CallInfo getInfo() throws Exception {
        if (id < 0 || deleted) {
            throw new Exception("getInfo: no such call");
        }
        List<CallMediaInfo> media = new ArrayList<>();
        if (audio != null) {
            media.add(new CallMediaInfo(pjmedia_type.PJMEDIA_TYPE_AUDIO, pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE, -1));
        }
        return new CallInfo(id, state, lastStatusCode, role, callIdString, localUri, remoteUri, media);
    }

    public Media getMedia(long index) {
        return index == 0 ? audio : null;
    }

    public void makeCall(String dstUri, CallOpParam prm) throws Exception {
        if (id >= 0) {
            throw new Exception("makeCall: call already made");
        }
        if (!account.isValid()) {
            throw new Exception("makeCall: account not valid");
        }
        id = Stack.newCallId();
        role = 0;
        state = STATE_CALLING;
        localUri = account.idUri();
        remoteUri = dstUri;
        callIdString = UUID.randomUUID().toString();
        Stack.CALLS.put(id, this);
        Stack.log(4, "call " + id + " to " + dstUri);
        final String invite = Stack.message("INVITE", dstUri, localUri, callIdString, prm.getTxOption());
        Stack.post(() -> change(STATE_CALLING, 0));
        Stack.later(() -> {
            if (!isActive()) {
                return;
            }
            Account callee = Stack.findAccount(dstUri, account);
            if (callee == null) {
                // Someone off this machine: the far end rings until the call is ended.
                change(STATE_EARLY, 180);
                return;
            }
            int calleeId = Stack.newCallId();
            Stack.PENDING.put(calleeId, this);
            callee.onIncomingCall(new OnIncomingCallParam(calleeId, new SipRxData(invite)));
            if (Stack.PENDING.remove(calleeId) != null) {
                change(STATE_DISCONNECTED, 486);
            }
        });
    }

    /** 1xx rings, 2xx answers, and a higher code declines the incoming call. */
    public void answer(CallOpParam prm) throws Exception {
        if (role != 1 || !isActive() || state == STATE_CONFIRMED) {
            throw new Exception("answer: not an incoming call that rings");
        }
        final int code = prm.getStatusCode();
        if (code >= 300) {
            disconnect(code, true);
            return;
        }
        final int newState = code >= 200 ? STATE_CONFIRMED : STATE_EARLY;
        Stack.post(() -> change(newState, code));
        final Call caller = peer;
        if (caller != null) {
            Stack.later(() -> caller.change(newState, code));
        }
    }

    public void hangup(CallOpParam prm) throws Exception {
        if (!isActive()) {
            throw new Exception("hangup: call not active");
        }
        disconnect(prm.getStatusCode() == 0 ? 603 : prm.getStatusCode(), true);
    }

    /** The far end is asked to call dest instead; this call then ends. */
    public void xfer(String dest, CallOpParam prm) throws Exception {
        if (!isActive() || state != STATE_CONFIRMED) {
            throw new Exception("xfer: call not confirmed");
        }
        // dest only reaches the log and the call ends at once with 200; the real library sends a
        // REFER to the far end and reports its progress through the transfer callbacks.
        Stack.log(4, "call " + id + " transferred to " + dest);
        disconnect(200, true);
    }

    /**
     * Unlike the real library, which re-INVITEs with the media put on hold, this only repeats
     * onCallMediaState, and getInfo still shows the media as active.
     */
    public void setHold(CallOpParam prm) throws Exception {
        reinvite(prm);
    }

    public void reinvite(CallOpParam prm) throws Exception {
        if (!isActive() || state != STATE_CONFIRMED) {
            throw new Exception("reinvite: call not confirmed");
        }
        // prm is ignored and nothing is sent; the real reinvite sends a new offer to the far end.
        Stack.post(() -> onCallMediaState(new OnCallMediaStateParam()));
    }

    public void sendRequest(final CallSendRequestParam prm) throws Exception {
        if (!isActive()) {
            throw new Exception("sendRequest: call not active");
        }
        final Call other = peer;
        // Only a peer call on this endpoint gets the request, and no response ever comes back to
        // the sender, unlike the real library, which sends it over the network.
        Stack.later(() -> {
            if (other != null && other.isActive()) {
                String msg = Stack.message(prm.getMethod(), other.localUri, localUri, callIdString, prm.getTxOption());
                other.onCallTsxState(new OnCallTsxStateParam(new SipEvent(Stack.EVENT_TSX_STATE,
                        new SipEventBody(new TsxStateEvent(new TsxStateEventSrc(new SipRxData(msg)))))));
            }
        });
    }

    public void sendInstantMessage(final SendInstantMessageParam prm) throws Exception {
        if (!isActive()) {
            throw new Exception("sendInstantMessage: call not active");
        }
        final Call other = peer;
        Stack.later(() -> {
            if (other != null && other.isActive()) {
                other.onInstantMessage(new OnInstantMessageParam(localUri, other.localUri, localUri,
                        prm.getContentType(), prm.getContent()));
            }
            // Reports 200 OK whether or not a peer got the message; the real library reports the
            // far end's actual response.
            onInstantMessageStatus(new OnInstantMessageStatusParam(200, "OK", remoteUri, prm.getContent()));
        });
    }

    public void dialDtmf(final String digits) throws Exception {
        if (!isActive()) {
            throw new Exception("dialDtmf: call not active");
        }
        final Call other = peer;
        Stack.later(() -> {
            if (other != null && other.isActive()) {
                for (char digit : digits.toCharArray()) {
                    other.onDtmfDigit(new OnDtmfDigitParam(String.valueOf(digit)));
                }
            }
        });
    }

    public void sendDtmf(CallSendDtmfParam prm) throws Exception {
        dialDtmf(prm.getDigits());
    }

    public StreamInfo getStreamInfo(long index) throws Exception {
        if (audio == null || index != 0) {
            throw new Exception("getStreamInfo: no stream " + index);
        }
        // A fixed codec and clock rate; the real library reports what the call negotiated.
        return new StreamInfo("PCMA", 8000);
    }

    /** No packets flow in this stand-in, so every counter is 0. */
    public StreamStat getStreamStat(long index) throws Exception {
        if (audio == null || index != 0) {
            throw new Exception("getStreamStat: no stream " + index);
        }
        return new StreamStat(new RtcpStat(
                new RtcpStreamStat(0, 0, 0, 0, 0, new MathStat(0, 0, 0)),
                new RtcpStreamStat(0, 0, 0, 0, 0, new MathStat(0, 0, 0))));
    }

    /** Frees the call; it must not be used afterwards. */
    public void delete() {
        if (deleted) {
            return;
        }
        if (isActive()) {
            disconnect(603, true);
        }
        deleted = true;
        Stack.CALLS.remove(id);
    }

    /** Ends this call, and the other side's too when both is true. */
    void disconnect(final int code, boolean both) {
        Stack.post(() -> change(STATE_DISCONNECTED, code));
        final Call other = peer;
        if (both && other != null) {
            Stack.later(() -> other.change(STATE_DISCONNECTED, code));
        }
    }

    /** On the stack's thread: moves to the new state and tells the app. */
    private void change(int newState, int code) {
        if (deleted || state == STATE_DISCONNECTED || (state == newState && newState != STATE_CALLING)) {
            return;
        }
        if (newState == STATE_DISCONNECTED && audio != null) {
            onStreamDestroyed(new OnStreamDestroyedParam(0));
            audio = null;
        }
        state = newState;
        lastStatusCode = code;
        Stack.log(4, "call " + id + " state " + newState + " (" + code + ")");
        if (newState == STATE_CONFIRMED) {
            audio = new AudioMedia();
        }
        onCallState(new OnCallStateParam());
        if (newState == STATE_CONFIRMED) {
            onCallMediaState(new OnCallMediaStateParam());
        }
        if (newState == STATE_DISCONNECTED) {
            Stack.CALLS.remove(id);
        }
    }

    public void onCallState(OnCallStateParam prm) {
    }

    public void onCallMediaState(OnCallMediaStateParam prm) {
    }

    public void onCallTsxState(OnCallTsxStateParam prm) {
    }

    public void onDtmfDigit(OnDtmfDigitParam prm) {
    }

    public void onInstantMessage(OnInstantMessageParam prm) {
    }

    public void onInstantMessageStatus(OnInstantMessageStatusParam prm) {
    }

    public void onCallMediaEvent(OnCallMediaEventParam prm) {
    }

    public void onStreamDestroyed(OnStreamDestroyedParam prm) {
    }
}
