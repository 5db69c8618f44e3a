/*
 * Listener for pjsua2 SIP events on this side: instant messages and their delivery status,
 * registration state, call state reported through CallState, transaction state and DTMF digits.
 * onCreateCustomCallParam receives a CallOpParam before it is used.
 */
package com.rensanex.pjsip;

import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.OnCallTsxStateParam;
import org.pjsip.pjsua2.OnDtmfDigitParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnInstantMessageStatusParam;
import org.pjsip.pjsua2.OnRegStateParam;

public interface IPjsipStateCallBack {

    /**
     * Call phases passed to onCallState together with the SipCall concerned.
     */
    enum CallState {
        CALL_STA_IDEL,
        CALL_STA_CALLOUT,
        CALL_STA_RINGING,
        CALL_STA_BACKRINGING,
        CALL_STA_TALKING
    }

    void onInstantMessage(SipCall sipCall, OnInstantMessageParam prm);
    void onInstantMessageStatus(SipCall sipCall, OnInstantMessageStatusParam prm);
    void onRegState(OnRegStateParam prm);
    void onCallState(CallState callState, SipCall call);
    void onCallTsxState(SipCall sipCall, OnCallTsxStateParam prm);
    void onDtmfDigit(SipCall sipCall, OnDtmfDigitParam prm);
    void onCreateCustomCallParam(CallOpParam prm);
}
