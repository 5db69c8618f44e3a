/*
 * Keeps a SIP account logged in by re-adding it on a timer that runs on its own HandlerThread.
 * setLoginAccount stores the account and schedules the first attempt, and each attempt re-adds the
 * account through PjsipHelper and schedules the next. The gap is ten minutes after a code 200 or
 * 127 registration result and 30 seconds after any other. No attempt runs while a call is marked
 * active or after removeAccount, and the isWaiting flag keeps at most one attempt pending.
 */
package com.rensanex.pjsip;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.rensanex.general.toolutil.LogUtil;

import org.pjsip.pjsua2.OnRegStateParam;

public class PjsipLoginBusiness {

    private static volatile PjsipLoginBusiness business;

    private String TAG = getClass().getSimpleName();

    private final int SUCCESS_REG_TIMEOUT = 600000; //10M
    private int failRegTimeout = 3000*10;
    /**
     * volatile because callbackLoginState writes it without taking the lock.
     */
    private volatile int regExpirationTimeout=SUCCESS_REG_TIMEOUT;
    private boolean isEnableLogin=false;
    private boolean isDestroy=false;

    private final Handler mHandler;
    private String LOGIN_STATE_TIMER_TAG = "PJSIP_LOGIN_STATE";
    private final int RECONNECT_WHAT = 0x01;

    private SipAccountData loginAccount;   //登录的账户信息
    private boolean isWaiting=false;

    public static PjsipLoginBusiness getInstance() {
        if (business == null) {
            synchronized (PjsipLoginBusiness.class) {
                if (business == null) {
                    business = new PjsipLoginBusiness();
                }
            }
        }
        return business;
    }

    private PjsipLoginBusiness() {
        HandlerThread thread = new HandlerThread(TAG);
        thread.start();
        // Reads shared state under the lock but calls addAccount after leaving it, so the lock is
        // not held while the command is posted.
        mHandler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if(RECONNECT_WHAT==msg.what)
                {
                    SipAccountData account;
                    synchronized (PjsipLoginBusiness.this)
                    {
                        // Cleared first so that startRunning below can schedule the next attempt.
                        isWaiting=false;
                        if(isEnableLogin || isDestroy)
                        {
                            Log.d(TAG,"isEnableLogin:"+isEnableLogin+"===isDestroy:"+isDestroy);
                            return false;
                        }

                        if(loginAccount==null)
                        {
                            Log.d(TAG, "loginAccount is null");
                            return false;
                        }
                        account = loginAccount;
                    }

                    // Re-adding the same object reaches setLoginAccount with unchanged
                    // credentials, which returns early, so only startRunning schedules the next
                    // try.
                    PjsipHelper.getInstance().addAccount(account);
                    startRunning();
                    Log.d(TAG, "loginAccount login count again");
                }

                return false;
            }
        });
    }

    /**
     * An account whose username and password match the stored one is ignored, so repeated logins
     * do not restart the timer. Otherwise, for example, a time of 5000 makes the first attempt run
     * after 5 s.
     */
    public synchronized void setLoginAccount(final SipAccountData sipAccountData, int time) {
        if(sipAccountData==null)
        {
            return;
        }
        if(loginAccount!=null && loginAccount.getUsername().equals(sipAccountData.getUsername())
                && loginAccount.getPassword().equals(sipAccountData.getPassword()))
        {
            return;
        }
        loginAccount = sipAccountData;
        isDestroy = false;

        // This value is only ever set to the two positive constants, so a new account always
        // starts with the 30-second gap.
        if(regExpirationTimeout>0)
        {
            //有未成功重联的，使用失败重联时间
            regExpirationTimeout=failRegTimeout;
        }

        if(isWaiting)
        {
            return;
        }

        isWaiting=true;
        mHandler.sendEmptyMessageDelayed(RECONNECT_WHAT,time);

        Log.d(TAG,"add login account name:"+sipAccountData.getUsername()+"===regTime:"+sipAccountData.getRegExpirationTimeout());
    }

    /**
     * A message already queued still fires but exits on isDestroy.
     */
    public synchronized void removeAccount() {
        loginAccount = null;
        isDestroy = true;
        Log.d(TAG,"removeAccount destroy running");
    }

    private synchronized void startRunning() {
        if(isWaiting)
        {
            return;
        }

        isWaiting=true;
        mHandler.sendEmptyMessageDelayed(RECONNECT_WHAT,regExpirationTimeout);
    }

    /**
     * true marks a call in progress and pauses re-login; false resumes it when an account is
     * stored and not removed.
     */
    public synchronized void setCallState(boolean enableLogin)
    {
        isEnableLogin=enableLogin;
        Log.d(TAG,"setCallState enableLogin:"+enableLogin);
        if(!enableLogin && loginAccount!=null && !isDestroy)
        {
            startRunning();
        }
    }

    /**
     * Codes 200 and 127 select the ten-minute gap; any other, such as 408, selects 30 s. The value
     * only affects the next delay that startRunning schedules.
     */
    public void callbackLoginState(OnRegStateParam onRegStateParam)
    {
        LogUtil.d(TAG,"onRegState-->"+"Code:" + onRegStateParam.getCode() +
                " Reason:" + onRegStateParam.getReason() + " Expiration:" +
                onRegStateParam.getExpiration());

        switch (onRegStateParam.getCode())
        {
            case 200:
            case 127: //未注册就不做处理
                regExpirationTimeout=SUCCESS_REG_TIMEOUT;
                break;

            default:
                regExpirationTimeout=failRegTimeout;
                break;
        }
    }
}
