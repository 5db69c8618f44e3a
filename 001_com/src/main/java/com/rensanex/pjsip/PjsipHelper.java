/*
 * Sets up the PJSIP endpoint in init and then links the rest of the app to the SIP worker thread.
 * Call and account commands are wrapped in SipCommBean objects and posted to PjsipService, which
 * runs them on its own thread, so each command method returns before PJSIP acts. Events from PJSIP
 * come back through the notify and on methods. These forward to an optional IPjsipStateCallBack
 * and pass call and registration state to PjsipLoginBusiness, which drives periodic re-login.
 */
package com.rensanex.pjsip;

import android.util.Log;

import com.rensanex.kc1957.business.pjsip.PjsipTalkBack;

import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSendRequestParam;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.EpConfig;
import org.pjsip.pjsua2.LogConfig;
import org.pjsip.pjsua2.OnCallTsxStateParam;
import org.pjsip.pjsua2.OnDtmfDigitParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnInstantMessageStatusParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.SendInstantMessageParam;
import org.pjsip.pjsua2.TlsConfig;
import org.pjsip.pjsua2.TransportConfig;
import org.pjsip.pjsua2.UaConfig;
import org.pjsip.pjsua2.pj_log_decoration;
import org.pjsip.pjsua2.pjsip_ssl_method;
import org.pjsip.pjsua2.pjsip_transport_type_e;
import org.pjsip.pjsua2.pjsua2;

public class PjsipHelper extends pjsua2 {
    private static final String TAG = PjsipHelper.class.getSimpleName();

    private Endpoint endpoint = new Endpoint();

    private LogcatLogWriter logcatLogWriter = new LogcatLogWriter();

    private EpConfig epConfig = new EpConfig();
    /**
     * One TransportConfig is reused for all three transports; the TLS settings are attached only
     * after the UDP and TCP transports exist, so of these three only the TLS transport gets them.
     */
    private TransportConfig transportConfig = new TransportConfig();
    /**
     * Each transport id stays 0 if its transportCreate threw.
     */
    private int transportUdpId;
    private int transportTcpId;
    private int transportTlsId;

    /**
     * Optional listener; every forwarding method checks it for null, so events are dropped while
     * none is set.
     */
    private IPjsipStateCallBack iPjsipStateCallBack=null;

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile PjsipHelper pjsipHelper = null;

    private PjsipHelper() { }

    /**
     * The second null check inside the lock stops two racing threads from each building a helper.
     */
    public static PjsipHelper getInstance() {
        if (pjsipHelper == null) {
            synchronized (PjsipHelper.class) {
                if (pjsipHelper == null) {
                    pjsipHelper = new PjsipHelper();
                }
            }
        }
        return pjsipHelper;
    }

    private EpConfig getEpconfig() {
        // Level 4 applies both to what PJSIP produces and to what reaches the console writer.
        epConfig.getLogConfig().setLevel(4);
        epConfig.getLogConfig().setConsoleLevel(4);
        LogConfig log_cfg = epConfig.getLogConfig();
        log_cfg.setWriter(logcatLogWriter);
        // Masks off the carriage-return and newline decoration bits so entries reach
        // LogcatLogWriter without a trailing line break; all other decoration flags keep their
        // current values.
        log_cfg.setDecor(
                log_cfg.getDecor() &
                        ~(pj_log_decoration.PJ_LOG_HAS_CR |
                                pj_log_decoration.PJ_LOG_HAS_NEWLINE)
        );
        UaConfig ua_cfg = epConfig.getUaConfig();
        // The agent string is "Pjsua2 Android " followed by the full version the library reports.
        ua_cfg.setUserAgent("Pjsua2 Android " + endpoint.libVersion().getFull());
        return epConfig;
    }

    /**
     * Brings the library up as create, init with config, three transports, codec priorities,
     * start. Only a failed libInit ends the sequence early; every other failure is printed and
     * skipped, so a missing transport or codec does not stop libStart.
     */
    public void init() {
        Log.d(TAG, "Pjsip version:" + endpoint.libVersion().getFull());
        try {
            // A libCreate failure is only printed, so libInit is still attempted afterwards.
            endpoint.libCreate();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialize endpoint
        try {
            endpoint.libInit(getEpconfig());
        } catch (Exception e) {
            Log.e(TAG, "Pjsip libInit failed", e);
            return;
        }

        // Each transport has its own try block so one that fails to be created does not skip the
        // others.
        try {
            transportUdpId = endpoint.transportCreate(
                    pjsip_transport_type_e.PJSIP_TRANSPORT_UDP, transportConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            transportTcpId = endpoint.transportCreate(
                    pjsip_transport_type_e.PJSIP_TRANSPORT_TCP, transportConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            TlsConfig tlsConfig = new TlsConfig();
            // Server certificate verification is on and the method is fixed to TLS 1.1 for this
            // transport.
            tlsConfig.setVerifyServer(true);
            tlsConfig.setMethod(pjsip_ssl_method.PJSIP_TLSV1_1_METHOD);
            transportConfig.setTlsConfig(tlsConfig);
            transportTlsId = endpoint.transportCreate(
                    pjsip_transport_type_e.PJSIP_TRANSPORT_TLS, transportConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // PCMA at 252 ranks just above PCMU at 251, so PCMA is preferred when both are
            // available; the rest get priority 0, which disables them.
            endpoint.codecSetPriority("PCMA/8000", (short) 252);
            endpoint.codecSetPriority("PCMU/8000", (short) 251);
            endpoint.codecSetPriority("speex/8000", (short) 0);
            endpoint.codecSetPriority("speex/16000", (short) 0);
            endpoint.codecSetPriority("speex/32000", (short) 0);
            endpoint.codecSetPriority("GSM/8000", (short) 0);
            endpoint.codecSetPriority("G722/16000", (short) 0);
            endpoint.codecSetPriority("ilbc/8000", (short) 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Runs even if a transport or codec step failed; its own failure is logged and init
            // returns normally.
            endpoint.libStart();
        } catch (Exception e) {
            Log.e(TAG, "Pjsip libStart failed", e);
        }
    }

    public Endpoint getEndpoint() {
        return endpoint;
    }


    public void setiPjsipStateCallBack(IPjsipStateCallBack iPjsipStateCallBack) {
        this.iPjsipStateCallBack = iPjsipStateCallBack;
    }

    /**
     * Forwards a registration result to the listener, then always to PjsipLoginBusiness, which
     * picks its next re-login delay from the status code.
     */
    public void notifyPjsipRegStateChange(OnRegStateParam onRegStateParam)
    {
        if(this.iPjsipStateCallBack!=null)
        {
            this.iPjsipStateCallBack.onRegState(onRegStateParam);
        }
        PjsipLoginBusiness.getInstance().callbackLoginState(onRegStateParam);
    }

    /**
     * Also keeps PjsipLoginBusiness in step: CALL_STA_IDEL clears its in-call flag, which may
     * schedule a re-login, and CALL_STA_TALKING sets it, pausing re-login; other states leave it
     * unchanged.
     */
    public void notifyPjsipCallStateChange(IPjsipStateCallBack.CallState status, SipCall call)
    {
        if(this.iPjsipStateCallBack!=null)
        {
            this.iPjsipStateCallBack.onCallState(status,call);
        }
        if(status==IPjsipStateCallBack.CallState.CALL_STA_IDEL)
        {
            PjsipLoginBusiness.getInstance().setCallState(false);
        }else if(status==IPjsipStateCallBack.CallState.CALL_STA_TALKING)
        {
            PjsipLoginBusiness.getInstance().setCallState(true);
        }
    }

    /**
     * This and the next three methods only relay the event to the listener when one is set.
     */
    public void onCallTsxState(SipCall call, OnCallTsxStateParam prm)
    {
        if(this.iPjsipStateCallBack!=null)
        {
            this.iPjsipStateCallBack.onCallTsxState(call,prm);
        }
    }

    public void onDtmfDigit(SipCall call, OnDtmfDigitParam prm)
    {
        if(this.iPjsipStateCallBack!=null)
        {
            this.iPjsipStateCallBack.onDtmfDigit(call,prm);
        }
    }

    public void onInstantMessage(SipCall call,OnInstantMessageParam onInstantMessageParam)
    {
        if(this.iPjsipStateCallBack!=null)
        {
            this.iPjsipStateCallBack.onInstantMessage(call,onInstantMessageParam);
        }
    }

    public void onInstantMessageStatus(SipCall call, OnInstantMessageStatusParam prm)
    {
        if(this.iPjsipStateCallBack!=null)
        {
            this.iPjsipStateCallBack.onInstantMessageStatus(call,prm);
        }
    }

    public boolean libIsThreadRegistered()
    {
        return endpoint.libIsThreadRegistered();
    }

    /**
     * The check first turns repeat calls from an already registered thread into no-ops; a failed
     * registration is only printed.
     */
    public void libRegisterThread(String thread_name)
    {
        if(!libIsThreadRegistered())
        {
            try{
                endpoint.libRegisterThread(thread_name);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Saves the caller's expiration timeout, then sets it to -1 on the same data object, which is
     * both queued for the worker and handed to PjsipLoginBusiness. The saved value becomes the
     * delay in ms before the first re-login attempt.
     */
    public void addAccount(SipAccountData sipAccountData) {
        int timeOut=sipAccountData.getRegExpirationTimeout();
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("setAccount");
        sipAccountData.setRegExpirationTimeout(-1);
        sipCommBean.setParmObj(sipAccountData);
        PjsipService.getInstance().sendSipComm(sipCommBean);

        PjsipLoginBusiness.getInstance().setLoginAccount(sipAccountData,timeOut);
    }

    public void removeAccount(String id){
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("removeAccount");
        sipCommBean.setParm3(id);
        PjsipService.getInstance().sendSipComm(sipCommBean);
    }

    /**
     * Stops re-login first, clears talk-back account state, then queues removal of the accounts
     * held by the worker thread.
     */
    public void removeAllAccount(){
        PjsipLoginBusiness.getInstance().removeAccount();

        PjsipTalkBack.getInstance().removeAllAccountState();

        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("removeAllAccount");
        sipCommBean.setParm3("");
        PjsipService.getInstance().sendSipComm(sipCommBean);
    }

    /**
     * Marks a call as active before the worker places it, pausing re-login; if placing fails the
     * worker reports CALL_STA_IDEL, which clears the flag again.
     */
    public void makeCall(String number) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("makeCall");
        sipCommBean.setParm3(number);
        PjsipService.getInstance().sendSipComm(sipCommBean);

        PjsipLoginBusiness.getInstance().setCallState(true);
    }

    /**
     * The worker ignores a null call and only prints errors from sending; the same holds for
     * sendInstantMessage.
     */
    public void sendRequest(SipCall call, CallSendRequestParam callSendRequestParam) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("sendRequest");
        sipCommBean.setParmObj(call);
        sipCommBean.setParmObj2(callSendRequestParam);
        PjsipService.getInstance().sendSipComm(sipCommBean);
    }

    public void sendInstantMessage(SipCall call, SendInstantMessageParam sendInstantMessageParam) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("sendMessage");
        sipCommBean.setParmObj(call);
        sipCommBean.setParmObj2(sendInstantMessageParam);
        PjsipService.getInstance().sendSipComm(sipCommBean);
    }

    /**
     * A null call or empty digit string is dropped by the worker.
     */
    public void dialDtmf(SipCall call, String str) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("sendDtmf");
        sipCommBean.setParmObj(call);
        sipCommBean.setParm3(str);
        PjsipService.getInstance().sendSipComm(sipCommBean);
    }

    public void acceptIncomingCall(SipCall call) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("acceptIncomingCall");
        sipCommBean.setParmObj(call);
        PjsipService.getInstance().sendSipComm(sipCommBean);

        PjsipLoginBusiness.getInstance().setCallState(true);
    }

    /**
     * Clears the in-call flag immediately, which restarts the re-login timer when an account is
     * stored and not removed; hangUpByBuys below does the same.
     */
    public void hangUp(SipCall call) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("hangUpCall");
        sipCommBean.setParmObj(call);
        PjsipService.getInstance().sendSipComm(sipCommBean);

        PjsipLoginBusiness.getInstance().setCallState(false);
    }

    public void hangUpByBuys(SipCall call) {
        SipCommBean sipCommBean = new SipCommBean();
        sipCommBean.setCmd("hangUpByBusy");
        sipCommBean.setParmObj(call);
        PjsipService.getInstance().sendSipComm(sipCommBean);

        PjsipLoginBusiness.getInstance().setCallState(false);
    }

    /**
     * Lets the listener fill in call options; with no listener the parameters stay untouched.
     */
    public void initCallParam(CallOpParam callOpParam)
    {
        if(iPjsipStateCallBack!=null)
        {
            iPjsipStateCallBack.onCreateCustomCallParam(callOpParam);
        }
    }

}
