/*
 * Represents one pjsua2 SIP account built from a SipAccountData and tracks its live calls in a map
 * keyed by call ID. create or createGuest sets the account up with the normal or the guest
 * configuration from that data. Incoming calls are added in onIncomingCall, which reads two custom
 * values from the raw incoming message, answers 180 and reports ringing to PjsipHelper. Outgoing
 * calls are dialed by addOutgoingCall and stored only if dialing succeeds. Registration changes
 * are also forwarded to PjsipHelper.
 */
package com.rensanex.pjsip;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Set;

import org.pjsip.pjsua2.Account;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.OnIncomingCallParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.SipRxData;

public class SipAccount extends Account {
    private static final String TAG = SipAccount.class.getSimpleName();

    /**
     * Keyed by the call ID pjsua2 assigns; getCallIDs returns this map's live key set view, so
     * later adds and removals show through it.
     */
    private final HashMap<Integer, SipCall> activeCalls = new HashMap<>();
    private boolean isDND = false;
    private SipAccountData data;

    protected SipAccount(SipAccountData data) {
        super();

        this.data = data;
    }

    public SipAccountData getData() {
        return data;
    }

    public void create() throws Exception {
        create(data.getAccountConfig());
    }

    public void createGuest() throws Exception {
        create(data.getGuestAccountConfig());
    }

    /**
     * Remove call from the list
     */
    protected void removeCall(int callId) {
        // Unknown IDs are ignored and nothing is logged.
        if (activeCalls.get(callId) != null) {
            Log.d(TAG, "Removing call with ID: " + callId);
            activeCalls.remove(callId);
        }
    }

    // Get active call object
    public SipCall getCall(int call_id) {
        return activeCalls.get(call_id);
    }

    public Set<Integer> getCallIDs() {
        return activeCalls.keySet();
    }

    /**
     * Notification that there is an incoming call.
     */
    public SipCall addIncomingCall(int callid) {
        SipCall call = new SipCall(this, callid);
        activeCalls.put(callid, call);
        Log.d(TAG, "Added incoming call with ID " + callid + " to " + data.getIdUri());
        return call;
    }

    /**
     * New outgoing call
     */
    public SipCall
    addOutgoingCall(String dstUri, boolean canRxVideo, boolean canTxVideo, boolean canTxCamera) {
        SipCall call = new SipCall(this);
        call.setVideoParams(canRxVideo, canTxVideo);
        CallOpParam prm = new CallOpParam();
        try {
            // Targets without a sip: prefix are completed: with realm "*" only the prefix is
            // added, otherwise the realm is appended, so "1001" with realm r becomes "sip:1001@r".
            if (dstUri.startsWith("sip:")) {
                call.makeCall(dstUri, prm);
            } else {
                if ("*".equals(data.getRealm())) {
                    call.makeCall("sip:" + dstUri, prm);
                } else {
                    call.makeCall("sip:" + dstUri + "@" + data.getRealm(), prm);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while making outgoing call", e);
            // A failed dial returns null, and the call is never put into activeCalls.
            return null;
    }

        // The call is stored under the ID it reports after makeCall has run.
        activeCalls.put(call.getId(), call);
        Log.d(TAG, "New outgoing call with ID: " + call.getId());
        return call;
}

    public SipCall addOutgoingCall(String dstUri) {
        // Defaults to receiving video but not sending it.
        return addOutgoingCall(dstUri, true, false, false);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        SipAccount that = (SipAccount) o;
        // Equality rests only on the account data, which matches hashCode, so two accounts built
        // over equal data act as the same map key.
        return data.equals(that.data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }

    @Override
    public void onRegState(OnRegStateParam prm) {
        Log.d(TAG, "onRegState:" + prm.getCode() + "," + prm.getReason() + "," + prm.getExpiration());

        PjsipHelper.getInstance().notifyPjsipRegStateChange(prm);
    }

    // Returns the first token following the given header key in the raw SIP message, or "" if absent
    private String getCustomHeader(OnIncomingCallParam iprm, String headerStr) {
        SipRxData inp = iprm.getRdata();
        String msg = inp.getWholeMsg();
        Log.d(TAG, "onCallState: getWholeMsg " + inp.getWholeMsg());

        // headerStr is applied as a regex split. The first whitespace-separated token after it is
        // returned only when the split leaves exactly two parts, so "type: 3\r\n..." yields "3".
        // An absent key, a repeated key or a key with nothing after it yields "".
        String[] msgPart = msg.split(headerStr);
        if (msgPart.length == 2) {
            String[] msgPart1 = msgPart[1].trim().split("\\s+");
            if (msgPart1.length > 0) {
                Log.d(TAG, "onCallState: getCustomHeader key " + headerStr + " result " + msgPart1[0]);
                return msgPart1[0];
            }
        }
        return "";
    }

    /**
     * Notification that there is an incoming call.
     */
    @Override
    public void onIncomingCall(OnIncomingCallParam iprm) {
        // New incoming call
        Log.d(TAG, "onIncomingCall:" + iprm.getCallId());

        // The call is registered before the headers are read, so it stays tracked even if parsing
        // or answering fails.
        SipCall call = addIncomingCall(iprm.getCallId());

        String key = "targetDeviceNum:";
        String targetDevIdStr = getCustomHeader(iprm, key);
        if (!TextUtils.isEmpty(targetDevIdStr)) {
            try {
                // A non-numeric value is logged and setMonitorNum is skipped; the call still goes
                // on to ringing.
                call.setMonitorNum(Integer.parseInt(targetDevIdStr));
            } catch (NumberFormatException e) {
                Log.e(TAG, "Invalid value for " + key + " " + targetDevIdStr, e);
            }
        }

        key = "type:";
        String typeStr = getCustomHeader(iprm, key);
        if (!TextUtils.isEmpty(typeStr)) {
            try {
                call.setType(Integer.parseInt(typeStr));
            } catch (NumberFormatException e) {
                Log.e(TAG, "Invalid value for " + key + " " + typeStr, e);
            }
        }

        // ringing...
        try {
            // Send back a ringing response
            CallOpParam prm = new CallOpParam();
            // 180 is the SIP Ringing provisional response; listeners are told CALL_STA_RINGING
            // only if this answer does not throw.
            prm.setStatusCode(180);
            call.answer(prm);
            Log.d(TAG, "Sending 180 ringing");

            PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_RINGING, call);
        } catch (Exception e) {
            Log.e(TAG, "Error while getting caller info", e);
        }
    }

    @Override
    public void onInstantMessage(OnInstantMessageParam prm) {
        // Instant messages are only printed to standard output; nothing is stored or forwarded.
        System.out.println("======== onInstantMessage ======== ");
        System.out.println("From     : " + prm.getFromUri());
        System.out.println("To       : " + prm.getToUri());
        System.out.println("Contact  : " + prm.getContactUri());
        System.out.println("Mimetype : " + prm.getContentType());
        System.out.println("Body     : " + prm.getMsgBody());
    }
}
