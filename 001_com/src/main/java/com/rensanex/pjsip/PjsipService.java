/*
 * Runs every SIP command on one dedicated HandlerThread, so PJSIP account and call operations
 * happen in the order they were posted. sendSipComm wraps a SipCommBean in a Message. The handler
 * registers its thread with PJSIP, then messageDeal dispatches on the command string to a handle
 * method. Accounts are held in mActiveSipAccounts keyed by id URI, which also decides which
 * account places an outgoing call, and call results go back through PjsipHelper's notify methods.
 */
package com.rensanex.pjsip;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.rensanex.general.toolutil.StringUtil;

import java.util.concurrent.ConcurrentHashMap;

import org.pjsip.pjsua2.CallSendDtmfParam;
import org.pjsip.pjsua2.CallSendRequestParam;
import org.pjsip.pjsua2.SendInstantMessageParam;

public class PjsipService {

    private String TAG = PjsipService.class.getSimpleName();

    private static volatile PjsipService pjsipService = null;

    private Handler mHandler;
    /**
     * The concurrent map lets the key set be walked while entries are removed.
     */
    private ConcurrentHashMap<String, SipAccount> mActiveSipAccounts = new ConcurrentHashMap<>();

    public static PjsipService getInstance(){
        if (pjsipService == null) {
            synchronized (PjsipService.class) {
                if (pjsipService == null) {
                    pjsipService = new PjsipService();
                }
            }
        }

        return pjsipService;
    }

    private PjsipService(){
        HandlerThread thread=new HandlerThread("PjsipService");
        thread.start();
        // Registration is attempted before every message, but libRegisterThread skips it once this
        // thread is known to PJSIP.
        mHandler=new Handler(thread.getLooper())
        {
            @Override
            public void handleMessage(Message msg) {
                PjsipHelper.getInstance().libRegisterThread("PjsipService");
                messageDeal(msg);
            }
        };
    }

    private Handler getHandler()
    {
        return mHandler;
    }

    /**
     * Can be called from any thread and returns at once; the command runs later on the worker.
     */
    public void sendSipComm(SipCommBean sipCommBean)
    {
        Message message=getHandler().obtainMessage();
        message.obj=sipCommBean;
        getHandler().sendMessage(message);
    }

    /**
     * A command string with no matching case is dropped. Only setAccount catches exceptions here;
     * the other handlers catch their own or let them reach the handler thread.
     */
    protected void messageDeal(Message message)
    {
        SipCommBean sipCommBean = (SipCommBean) message.obj;
        switch (sipCommBean.getCmd())
        {
            case "setAccount":
                SipAccountData sipAccountData = (SipAccountData) sipCommBean.getParmObj();
                try {
                    handleAddAccount(sipAccountData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "removeAccount":
                String id = sipCommBean.getParm3();
                handleRemoveAccount(id);
                break;
            case "removeAllAccount":
                String isId = sipCommBean.getParm3();
                handleRemoveAllAccount(isId);
                break;
            case "makeCall":
                String number = sipCommBean.getParm3();
                handleMakeCall(number);
                break;
            case "acceptIncomingCall":
                SipCall sipCall = (SipCall)sipCommBean.getParmObj();
                handleAcceptIncomingCall(sipCall);
                break;
            case "hangUpCall":
                SipCall hnagUpCall = (SipCall)sipCommBean.getParmObj();
                handleHangUp(hnagUpCall);
                break;

            case "hangUpByBusy":
                SipCall hnagByBuysCall = (SipCall)sipCommBean.getParmObj();
                handleHangUpByBusy(hnagByBuysCall);
                break;

            case "sendRequest":
                SipCall sendRequestCall = (SipCall)sipCommBean.getParmObj();
                CallSendRequestParam callSendRequestParam = (CallSendRequestParam) sipCommBean.getParmObj2();
                handleSendRequest(sendRequestCall,callSendRequestParam);
                break;

            case "sendDtmf":
                SipCall sendDtmfCall = (SipCall)sipCommBean.getParmObj();
                String numberDtmf = sipCommBean.getParm3();
                handleDialDtmf(sendDtmfCall, numberDtmf);
                break;
            case "sendMessage":
                SipCall sendMessageCall = (SipCall)sipCommBean.getParmObj();
                SendInstantMessageParam sendInstantMessageParam = (SendInstantMessageParam) sipCommBean.getParmObj2();
                handleSendInstantMessage(sendMessageCall,sendInstantMessageParam);
                break;
        }
    }

    /**
     * Reuses a live account whose stored data equals the new data and just asks it to register
     * again. Otherwise any old account under the same id URI is deleted before a new one is
     * created and stored, so one id URI maps to at most one account. If create throws, nothing is
     * stored and messageDeal prints the error.
     */
    private void handleAddAccount(SipAccountData sipAccountData) throws Exception {
        if (sipAccountData == null) {
            return;
        }
        String accId = sipAccountData.getIdUri();
        SipAccount account = mActiveSipAccounts.get(accId);
        if (account != null && account.isValid() && sipAccountData.equals(account.getData())) {
            account.setRegistration(true); //retry
        } else {
            if (mActiveSipAccounts.containsKey(accId)) {
                mActiveSipAccounts.remove(accId);
                if (account != null) {
                    account.delete();
                }
            }
            SipAccount acc = new SipAccount(sipAccountData);
            acc.create();
            mActiveSipAccounts.put(accId, acc);
            Log.d(TAG, "SIP account " + sipAccountData.getIdUri() + " successfully " +
                    "added");
        }
    }

    /**
     * Picks the account whose host matches the callee's host, else the first account.
     */
    private SipAccount findFixAccount(String number)
    {
        if(number.indexOf("@")!=-1)
        {
            String[] numbersArr = number.split("@");
            number = numbersArr[1];
        }

        SipAccount fixAccount=null;
        for(String accId:mActiveSipAccounts.keySet())
        {
            String[] accIds = accId.split("@");
            if(accIds.length > 1 && accIds[1].equals(number))
            {
                fixAccount = mActiveSipAccounts.get(accId);
                break;
            }

            if(fixAccount==null)
            {
                fixAccount = mActiveSipAccounts.get(accId);
            }
        }

        return fixAccount;
    }

    /**
     * The id must equal the map key, the id URI; an unknown id is only logged.
     */
    private void handleRemoveAccount(String id) {
        SipAccount acc = mActiveSipAccounts.remove(id);
        if (acc == null) {
            Log.e(TAG, "No account for ID: " + id);
            return;
        }
        Log.d(TAG, "Removing SIP account " + id);
        acc.delete();
        Log.d(TAG, "SIP account " + id + " successfully removed");
    }

    /**
     * Removes every account except the one whose key equals id; removing inside the loop works
     * because the concurrent map's iterator tolerates changes. If a key has already vanished, the
     * method logs and stops without checking the rest.
     */
    private void handleRemoveAllAccount(String id) {
        for(String accId:mActiveSipAccounts.keySet())
        {
            if(id.equals(accId))
            {
                Log.d(TAG, accId + " SIP account exist");
                continue;
            }
            SipAccount acc = mActiveSipAccounts.remove(accId);
            if (acc == null) {
                Log.e(TAG, "No account for ID: " + accId);
                return;
            }
            Log.d(TAG, "Removing SIP account " + accId);
            acc.delete();
            Log.d(TAG, "SIP account " + accId + " successfully removed");
        }
    }

    /**
     * A null or empty number is reported as CALL_STA_IDEL at once. On success the new call is
     * reported as CALL_STA_CALLOUT; with no account or on an exception CALL_STA_IDEL is reported,
     * which clears the in-call flag that PjsipHelper.makeCall set.
     */
    private SipCall handleMakeCall(String number) {
        if(number==null || number.equals(""))
        {
            //通知挂断
            PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_IDEL,null);
            return null;
        }

        try {
            SipAccount acc = findFixAccount(number);
            if (acc != null) {
                boolean isAnonymous = false;
                // isAnonymous stays false for every call placed from here.
                SipCall tmp_call = acc.addOutgoingCall(number, true, isAnonymous, false);

                Log.d(TAG,"make call success->"+number);

                //通知拨号给予反馈
                PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_CALLOUT,tmp_call);

                return tmp_call;
            } else {
                Log.e(TAG,"makeCall error-->no active account");
            }
        } catch (Exception e) {
            Log.e(TAG, "Error while making outgoing call", e);
        }

        //通知挂断
        PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_IDEL,null);
        return null;
    }

    private void handleSendRequest(SipCall call, CallSendRequestParam prm)
    {
        if(call!=null)
        {
            try {
                call.sendRequest(prm);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void handleSendInstantMessage(SipCall call, SendInstantMessageParam prm)
    {
        if(call!=null)
        {
            try {
                call.sendInstantMessage(prm);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A null call or empty digit string does nothing; dialing errors are only printed.
     */
    private void handleDialDtmf(SipCall call, String dtmf) {
        try {
            if(call!=null && !StringUtil.isEmpty(dtmf))
            {
                call.dialDtmf(dtmf);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends DTMF with explicit parameters; a null call is skipped and any exception printed.
     */
    private void sendDtmf(SipCall call, CallSendDtmfParam prm)
    {
        try {
            if(call!=null)
            {
                call.sendDtmf(prm);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the hang-up handlers, this does not check isActive first.
     */
    private void handleAcceptIncomingCall(SipCall sipCall) {
        if (sipCall != null) {
            sipCall.acceptIncomingCall();
        }
    }

    /**
     * 挂断通话
     */
    private void handleHangUp(SipCall sipCall) {
        // Only a call that still reports active is hung up, so a call that has already ended is
        // left alone.
        if(sipCall!=null && sipCall.isActive())
        {
            sipCall.hangUp();
        }
    }

    private void handleHangUpByBusy(SipCall sipCall) {
        // Same guard as handleHangUp, but ends the call through hangUpByBusy.
        if(sipCall!=null && sipCall.isActive())
        {
            sipCall.hangUpByBusy();
        }
    }
}
