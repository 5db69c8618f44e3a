/*
 * Singleton that links the app's talkback events on EventBus with the SIP stack behind
 * PjsipHelper. JSON TalkBackEvent messages addressed to this module start outgoing calls, answer,
 * hang up, unlock and set the monitoring flag. PjsipHelper callbacks for registration, call state,
 * SIP transactions and instant messages drive a small state machine in currentState and post
 * TalkBackEvent reports back out. All of this shares currentState, currentCall and the ring, talk
 * and monitor counters under one lock. One named ExTimer ticks repeatedly, advances the counter of
 * the current phase, posts the remaining count and hangs up when the phase limit is reached. Both
 * event sources are registered in the constructor, so getInstance must run before any event or
 * callback reaches this class.
 */
package com.rensanex.kc1957.business.pjsip;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.network.NetworkManage;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.pjsip.IPjsipStateCallBack;
import com.rensanex.pjsip.InfoBean;
import com.rensanex.pjsip.PjsipHelper;
import com.rensanex.pjsip.SipCall;
import com.orhanobut.hawk.Hawk;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.CallSendRequestParam;
import org.pjsip.pjsua2.OnCallTsxStateParam;
import org.pjsip.pjsua2.OnDtmfDigitParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnInstantMessageStatusParam;
import org.pjsip.pjsua2.OnRegStateParam;
import org.pjsip.pjsua2.SendInstantMessageParam;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;
import org.pjsip.pjsua2.SipRxData;
import org.pjsip.pjsua2.SipTxOption;

/**
 * <p>Description：云对讲业务管理类</p>
 */
public class PjsipTalkBack implements IPjsipStateCallBack {
    private static final String TAG = PjsipTalkBack.class.getSimpleName();

    // 开锁时发送的DTMF码及即时消息内容
    public static final String UNLOCK_CODES = "50";
    public static  final char UNLOCK_CODE = '2';
    /**
     * Hawk key under which callInDeal stores a value for each incoming call.
     */
    public static final String SIP_CALL_ID = "SIP_CALL_ID";


    /**
     * Values held in currentState; the timer tick and the hang-up methods switch on them to pick a
     * counter, a limit and which timer to stop.
     */
    public static final int PJSIP_STA_NORMALSTANBY = 0;    //普通待机状态
    public static final int PJSIP_STA_MONITORING = 1;      //监视中
    public static final int PJSIP_STA_CALLOUT = 2;         //正在呼出
    public static final int PJSIP_STA_RINGING = 3;         //正在响铃
    public static final int PJSIP_STA_TALKING = 4;         //通话中
    public static final int PJSIP_STA_BACKRING = 5;        //回铃状态

    // 计时器名称
    private final String PJSIP_COUNTDOWN_TIMER_NAME = "Pjsip_TalkBack_CountDown";
    /**
     * Phase limits, counted in timer ticks; a tick hangs up once its phase counter reaches the
     * matching limit.
     */
    private final int RING_TIMEOUT_MAX = 60;
    private final int TALK_TIMEOUT_MAX = 120;
    private final int MONITOR_TIMEOUT_MAX = 60;
    /**
     * Last counter value computed by a tick. clearPjsipTalkBackInfo and startCountDown reset it,
     * and changeTimer may set it to the remaining count.
     */
    private int countDown = 0;
    /**
     * Limit of the phase counted by the most recent tick; set again on every tick.
     */
    private int countDownMax;
    /**
     * Read and written only through getCurrentState and setCurrentState, which both lock.
     */
    private int currentState = PJSIP_STA_NORMALSTANBY;
    /**
     * Destination from the last USER_CALL_OUT event, echoed in the RING_COUNT report that
     * callOutDeal posts.
     */
    private String destAddr = "";
    /**
     * Guards the state machine. Java monitors are reentrant, so methods that already hold it can
     * still call getCurrentState and setCurrentState.
     */
    private final Object lock = new Object();
    /**
     * Must be set before a SEND_TALKING_OUT_NO event arrives, because that branch reads a string
     * resource through it.
     */
    private Context context = null;
    /**
     * Call handed over by callInDeal or callOutDeal and cleared by every hang-up path; unlock,
     * pick and INFO sends act on it.
     */
    private SipCall currentCall;
    /**
     * Filled when onCreateCustomCallParam builds the call headers; sendReportCall prefers it over
     * outDoorNumber.
     */
    private String displayName;
    /**
     * Raw "label:value" text from SEND_TALKING_OUT_NO; also returned as the outdoor number in
     * queryDeviceInfo replies.
     */
    private String outDoorNumber;
    /**
     * Created lazily on a dedicated "reportCall" HandlerThread and then reused for every delayed
     * call report.
     */
    private Handler handler;
    /**
     * Id written into each INFO body. It is advanced only after sendRequest returns without
     * throwing.
     */
    private int mInfoMsgIdCount = 0;
    /**
     * Set from registration callbacks and read by isLogin without the lock.
     */
    private boolean isLogin = false;
    /**
     * Outdoor number sent in the outDoorNum header and used to look up the display name; "1" until
     * a message or an incoming call changes it.
     */
    private String outDoorNum = "1";
    /**
     * Sent as the "type" header. messageDeal sets it to 0 or 1, and callInDeal copies it from the
     * incoming call.
     */
    private int monitorNumType = 0;  //默认类型

    /**
     * 设置当前状态信息
     */
    private void setCurrentState(int state) {
        synchronized (lock) {
            currentState = state;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 获取当前状态信息
     */
    public int getCurrentState() {
        synchronized (lock) {
            return currentState;
        }
    }

    /**
     * volatile makes a fully constructed instance visible to threads that read it outside the
     * synchronized block in getInstance.
     */
    private volatile static PjsipTalkBack instance;

    /**
     * Double-checked locking: the unsynchronized check keeps later calls lock-free, and the second
     * check stops two threads from both constructing.
     */
    public static PjsipTalkBack getInstance() {
        if (instance == null) {
            synchronized (PjsipTalkBack.class) {
                if (instance == null) {
                    instance = new PjsipTalkBack();
                }
            }
        }
        return instance;
    }

    /**
     * Creating the instance is what subscribes it to EventBus and makes it the single state
     * callback of PjsipHelper.
     */
    private PjsipTalkBack() {
        EventBus.getDefault().register(this);
        PjsipHelper.getInstance().setiPjsipStateCallBack(this);
    }

    /**
     * Zeroes every phase counter so a new call's ring, talk and monitor time starts from zero;
     * callOut and callInDeal call it before a call begins.
     */
    private void clearPjsipTalkBackInfo() {
        // 响铃计时
        mRingCountDown = 0;
        // 通话计时
        mTalkCountDown = 0;
        // 监视计时
        mMonitorCountDown = 0;
        // 当前计时
        countDown = 0;
    }

    /**
     * 停止响铃
     */
    private void stopRing() {

        // Ringing has no separate resource here, so stopping it only means destroying the shared
        // countdown timer.
        stopCountDown();
    }

    /**
     * 停止计时器
     */
    public void stopCountDown() {
        // After the timer is destroyed, the next startCountDown registers a fresh one, since
        // startCountDown returns early while a timer of this name exists.
        ExTimerManage.destoryExTimer(PJSIP_COUNTDOWN_TIMER_NAME);
    }

    /**
     * 停止通话
     */
    private void stopTalk() {

        // Same as stopRing: the talk phase also only holds the shared timer.
        stopCountDown();
    }

    /**
     * 通话中
     */
    private void talking() {
        //监视中不启动通话倒计时
        if (false == isMonitoring)
            startCountDown();
    }

    /**
     * Ticks elapsed in each phase. Only timer ticks increment them, clearPjsipTalkBackInfo zeroes
     * them, and changeTimer can jump them close to their limit.
     */
    private int mMonitorCountDown;
    private int mRingCountDown;
    private int mTalkCountDown;

    /**
     * In BACKGROUND mode EventBus delivers on a background thread when the event is posted from
     * the main thread, and otherwise on the posting thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMoonEvent(TalkBackEvent event) {
        messageDeal(event.getMessage());
    }

    /**
     * True while a cloud monitor session is active. It stops talking() from starting the countdown
     * and makes changeTimer act on the monitor counter.
     */
    private boolean isMonitoring = false;

    /**
     * A missing EVENT_TYPE, EVENT_MODULE_NAME or case-specific key throws JSONException, which is
     * caught and printed. Other exceptions are not caught here.
     */
    private void messageDeal(JSONObject msg) {
        try {
            String eventType = msg.get("EVENT_TYPE").toString();
            String eventModule = msg.get("EVENT_MODULE_NAME").toString();
            // Drops events meant for other modules. Events this class posts itself carry this
            // module name and come back here too, but types such as RING_COUNT or HAND_UP match no
            // case and are ignored.
            if (!PjsipTalkBack.class.getSimpleName().equals(eventModule)) {
                return;
            }
            switch (eventType) {
                case "USER_CALL_OUT":
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
                    // Kept in the field so callOutDeal can report it once the stack confirms the
                    // outgoing call.
                    destAddr = msg.getString("DEST");
                    LogUtil.d(TAG, "cloud call roomNumber:" + destAddr);
                    callOut(destAddr);
                    break;
                case "USER_HAND_UP":
                    hangUp("HandUp Normal");
                    break;
                case "USER_PICK_EVENT":
                    pick();
                    break;
                case "UNLOCK_NOTIFY":
                    // After the unlock signal, changeTimer brings the end of the current talk or
                    // monitor session forward.
                    unlock(msg.getBoolean("Result"));
                    changeTimer();
                    break;
                case "USER_HANG_UP_BY_BUSY":
                    hangUpByBusy("HandUp Normal");
                    break;
                case "CLOUD_MONITOR_STATE":
                    // Only the string "1" turns monitoring on; any other value turns it off.
                    isMonitoring = ("1".equals(msg.getString("state")) ? true : false);
                    break;
                case "SEND_MONITOR_TO_TALK":
                    // Tells the peer over SIP INFO on the current call to switch from monitoring
                    // to talking; type 1 marks it as a request.
                    InfoBean infoBean = new InfoBean();
                    infoBean.setCmd("switchToTalking");
                    infoBean.setType(1);
                    sendInfoMsg(currentCall, infoBean);//通知门口机切换为通话模式
                    break;
                case "USER_TALKBACK_ENABLE":
                    break;
                case "SEND_TALKING_OUT_NO":
                    // Example: "X:A-3", where X contains the OSStr resource text, gives outDoorNum
                    // "3" with type 0, and "Y:5" gives "5" with type 1. Input that does not split
                    // into exactly two parts, or whose OSStr value does not split into two parts
                    // on "-", keeps the previous values.
                    outDoorNumber = msg.getString("OUT_DOOR_NO");
                    String[] split = outDoorNumber.split(":");
                    if (split.length == 2) {
                        if (split[0].contains(context.getString(R.string.OSStr))) {
                            String[] split1 = split[1].split("-");
                            if (split1.length == 2) {
                                outDoorNum = split1[1].trim();
                                monitorNumType = 0;
                            }
                        } else {
                            outDoorNum = split[1].trim();
                            monitorNumType = 1;
                        }
                    }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example while talking: mTalkCountDown 30 becomes 115, and five more ticks bring it to 120,
     * which triggers the timeout hang-up. If the counter is already at or past 115, only countDown
     * is set to the remaining value (120 - 117 = 3), and the next tick overwrites it. Monitoring
     * works the same way with 55 and 60.
     */
    private void changeTimer() {
        if (isMonitoring) {
            if (mMonitorCountDown < 55) {
                mMonitorCountDown = 55;
            } else {
                countDown = 60 - mMonitorCountDown;
            }
            LogUtil.d(TAG, "messageDeal...mMonitorCountDown" + mMonitorCountDown + "===countDown:" + countDown);
        } else {
            if (mTalkCountDown < 115) {
                mTalkCountDown = 115;
            } else {
                countDown = 120 - mTalkCountDown;
            }
            LogUtil.d(TAG, "messageDeal...mTalkCountDown" + mTalkCountDown + "===countDown:" + countDown);
        }
    }

    /**
     * Accepted only in standby. The state does not change here; it becomes CALLOUT only when the
     * stack reports CALL_STA_CALLOUT and callOutDeal runs.
     */
    private void callOut(String roomNum) {
        synchronized (lock) {
            LogUtil.d(TAG, "callOut-->" + getCurrentState());
            if (PJSIP_STA_NORMALSTANBY != getCurrentState()) {
                LogUtil.d(TAG, "callOut fail->busy now, current state(" + getCurrentState() + ")");
                return;
            }

            clearPjsipTalkBackInfo();//清空通知数据
            // The custom headers are added through onCreateCustomCallParam, which PjsipHelper
            // calls back while it builds the call.
            PjsipHelper.getInstance().makeCall(roomNum);
            sendReportCall(roomNum);
        }
    }

    /**
     * displayName is read when the delayed task runs, not when it is scheduled, so a value set by
     * onCreateCustomCallParam during the 2000 ms delay is used. If it is still empty,
     * outDoorNumber is sent.
     */
    private void sendReportCall(String roomNum) {
        LogUtil.d(TAG, "sendReportCall-->destAddr:" + roomNum + " displayName " + displayName);
        if (handler == null) {
            HandlerThread ht = new HandlerThread("reportCall");
            ht.start();
            handler = new Handler(ht.getLooper());
        }
        handler.postDelayed(() -> {
            JSONObject report = new JSONObject();
            try {
                report.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                report.put("EVENT_TYPE", "REPORT_CLOUD_CALL_INFO");
                report.put("DEST", roomNum);
                if (TextUtils.isEmpty(displayName)) {
                    report.put("OUT_DOOR_NUMBER", outDoorNumber);
                } else {
                    report.put("OUT_DOOR_NUMBER", displayName);
                }
                TalkBackEvent talkBackEvent = new TalkBackEvent(report);
                EventBus.getDefault().post(talkBackEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, 2000);
    }

    /**
     * Acts only while talking. It sends three signals over the call: an INFO with the result as 1
     * or 0 (type 0), the DTMF digits of UNLOCK_CODES, and an instant message with the same text.
     * In other states nothing is sent, but messageDeal still calls changeTimer.
     */
    private void unlock(boolean result) {
        synchronized (lock) {
            LogUtil.d(TAG, "unlock-->" + getCurrentState());
            if (PJSIP_STA_TALKING == getCurrentState()) {
                InfoBean infoBean = new InfoBean();
                InfoBean.MsgBean msg = new InfoBean.MsgBean();

                msg.setResult(result ? 1 : 0);
                infoBean.setMsg(msg);
                infoBean.setCmd("returnUnlockResult");
                infoBean.setType(0);
                sendInfoMsg(currentCall, infoBean);

                PjsipHelper.getInstance().dialDtmf(currentCall, UNLOCK_CODES);
                SendInstantMessageParam msgParam = new SendInstantMessageParam();
                msgParam.setContent(UNLOCK_CODES);
                PjsipHelper.getInstance().sendInstantMessage(currentCall, msgParam);
            }
        }
    }

    /**
     * Answers only a ringing call that is still present. The move to TALKING happens later in
     * talkDeal, when the stack reports the call as connected.
     */
    private void pick() {
        synchronized (lock) {
            LogUtil.d(TAG, "pick-->" + getCurrentState());
            if (PJSIP_STA_RINGING != getCurrentState()) {
                LogUtil.d(TAG, "pick fail->current state(" + getCurrentState() + ")");
                return;
            }

            if (currentCall != null) {
                PjsipHelper.getInstance().acceptIncomingCall(currentCall);
            }
        }
    }

    /**
     * 挂断呼叫
     */
    private void hangUp(String type) {
        // Local hang-up: stops the timer for any active phase, ends the call in the stack, returns
        // to standby and posts HAND_UP with a call record. The timer tick also calls it, with
        // "HandUp TimeOut".
        synchronized (lock) {
            LogUtil.d(TAG, "hangUp-->" + getCurrentState());
            switch (getCurrentState()) {
                case PJSIP_STA_CALLOUT: // 正在呼出
                case PJSIP_STA_RINGING: // 正在响铃
                    stopRing();
                    break;
                case PJSIP_STA_TALKING: // 通话中
                    stopTalk();
                    break;
                case PJSIP_STA_BACKRING: // 回铃
                    stopRing();
                    break;
                default:
                    break;
            }

            // A null call is skipped, so hanging up while idle still resets the state and posts
            // HAND_UP.
            if (currentCall != null) {
                PjsipHelper.getInstance().hangUp(currentCall);
            }
            currentCall = null;
            setCurrentState(PJSIP_STA_NORMALSTANBY);

            JSONObject root_msg = new JSONObject();
            try {
                root_msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                root_msg.put("EVENT_TYPE", "HAND_UP");
                root_msg.put("DEST", "APP:");
                root_msg.put("ROOMNUMBER", "roomNumber");
                root_msg.put("TYPE", type);
                root_msg.put("CALL_TYPE", 0);
                root_msg.put("CALL_RECORD", makeCallRecord());
                TalkBackEvent msg = new TalkBackEvent(root_msg);
                EventBus.getDefault().post(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 忙线挂断
     */
    private void hangUpByBusy(String type) {
        // Same sequence as hangUp, except that the stack is asked to end the call through
        // hangUpByBuys.
        synchronized (lock) {
            LogUtil.d(TAG, "hangUpByBusy-->" + getCurrentState());
            switch (getCurrentState()) {
                case PJSIP_STA_CALLOUT: // 正在呼出
                case PJSIP_STA_RINGING: // 正在响铃
                    stopRing();
                    break;
                case PJSIP_STA_TALKING: // 通话中
                    stopTalk();
                    break;
                case PJSIP_STA_BACKRING: // 回铃
                    stopRing();
                    break;
                default:
                    break;
            }

            if (currentCall != null) {
                PjsipHelper.getInstance().hangUpByBuys(currentCall);
            }
            currentCall = null;
            setCurrentState(PJSIP_STA_NORMALSTANBY);

            JSONObject root_msg = new JSONObject();
            try {
                root_msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                root_msg.put("EVENT_TYPE", "HAND_UP");
                root_msg.put("DEST", "APP:");
                root_msg.put("ROOMNUMBER", "roomNumber");
                root_msg.put("TYPE", type);
                root_msg.put("CALL_TYPE", 0);
                root_msg.put("CALL_RECORD", makeCallRecord());
                TalkBackEvent msg = new TalkBackEvent(root_msg);
                EventBus.getDefault().post(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开始计时
     */
    private void startCountDown() {
        // countDown is reset even when a timer is already running; the early return keeps a single
        // timer under this name.
        countDown = 0;
        if (ExTimerManage.exTimers_find(PJSIP_COUNTDOWN_TIMER_NAME) != null) {
            return;
        }
        LogUtil.d(TAG, "pjsip startCountDown...");
        ExTimerManage.registerExTimer(PJSIP_COUNTDOWN_TIMER_NAME, 0, 1000, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int Ticks) {
                String eventType = null;
                // The state is read on every tick, so one timer serves every phase. In standby, or
                // in any state not listed, the tick returns without counting or posting.
                switch (getCurrentState()) {
                    case PJSIP_STA_MONITORING:
                        countDown = ++mMonitorCountDown;
                        countDownMax = MONITOR_TIMEOUT_MAX;
                        eventType = "MONITOR_COUNT";
                        break;
                    case PJSIP_STA_CALLOUT:     // 正在呼出
                    case PJSIP_STA_RINGING: // 正在响铃
                        // Calling out, ringing and back-ringing all advance the same ring counter
                        // against RING_TIMEOUT_MAX.
                        countDown = ++mRingCountDown;
                        countDownMax = RING_TIMEOUT_MAX;
                        eventType = "RING_COUNT";
                        break;
                    case PJSIP_STA_BACKRING: // 回铃
                        countDown = ++mRingCountDown;
                        countDownMax = RING_TIMEOUT_MAX;
                        eventType = "RING_COUNT";
                        break;
                    case PJSIP_STA_TALKING:
                        countDown = ++mTalkCountDown;
                        countDownMax = TALK_TIMEOUT_MAX;
                        eventType = "TALK_COUNT";
                        break;
                    default:
                        return;
                }
                // Example: while talking, the tick that brings mTalkCountDown to 120 calls hangUp,
                // and hangUp destroys this timer from inside its own callback.
                if (countDown >= countDownMax) {
                    LogUtil.d(TAG, PjsipTalkBack.class.getSimpleName() + "  count down timeout:" + countDown + "," + countDownMax);
                    // 计时超时挂断
                    hangUp("HandUp TimeOut");
                } else {
                    LogUtil.d(TAG, PjsipTalkBack.class.getSimpleName() + " cloud count down:" + (countDownMax - countDown));
                    if (null != eventType) {
                        JSONObject root_msg = new JSONObject();
                        try {
                            root_msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                            root_msg.put("EVENT_TYPE", eventType);
                            root_msg.put("DEST", "destAddr");

                            // COUNT is the number of ticks left, for example 60 - 12 = 48 during
                            // ringing.
                            root_msg.put("COUNT", countDownMax - countDown);
                            TalkBackEvent msg = new TalkBackEvent(root_msg);
                            EventBus.getDefault().post(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    /**
     * 生成通话记录。
     */
    private CallRecord makeCallRecord() {
        // Builds the record attached to every HAND_UP event. Apart from the addresses, every field
        // is a constant set in this method.
        CallRecord callRecord = new CallRecord();
        if (getCurrentState() == 6) {
            callRecord.setSourceAddr("destAddr");
            callRecord.setDestAddr(GVS_Protocol.addrToStrWithType(GVS_Protocol.localAddr));
        } else {
            // Outgoing direction: the local address from GVS_Protocol is the source.
            callRecord.setSourceAddr(GVS_Protocol.addrToStrWithType(GVS_Protocol.localAddr));
            callRecord.setDestAddr("destAddr");
        }
        // 设置房间号码
        callRecord.setRoomNumber("roomNumber");
        // 呼叫时长
        callRecord.setCallTimeLong(10);
        // 是否开锁
        callRecord.setUnLocked(false);
        // 通话时长
        callRecord.setTalkTimeLong(10);
        // 是否有抓拍
        callRecord.setSnapFlag(false);
        // 抓拍名称
        callRecord.setPicName("");
        // 是否接听
        callRecord.setPickFlag(false);
        // 呼叫时间
        String timeMapValue = "callTimeMap";
        callRecord.setCallTime(timeMapValue);
        // 呼叫类型
        callRecord.setCallType(0);
        return callRecord;
    }

    /**
     * Codes 127 and 200 mark the account as logged in and post network event 3; any other code
     * marks it logged out and posts 0.
     */
    @Override
    public void onRegState(OnRegStateParam regStateParam) {
        LogUtil.d(TAG, "onRegState-->Code:" + regStateParam.getCode()
                + " Reason:" + regStateParam.getReason() + " Expiration:" + regStateParam.getExpiration());
        switch (regStateParam.getCode()) {
            case 127:
            case 200:
                isLogin = true;
                NetworkManage.getInstance().postNetworkManageEvent(3);
                break;
            default:
                isLogin = false;
                NetworkManage.getInstance().postNetworkManageEvent(0);
                break;
        }
    }

    /**
     * This is where an outgoing call leaves standby. From here on, callOut rejects new calls until
     * a hang-up path restores standby.
     */
    private void callOutDeal(SipCall call) {
        synchronized (lock) {
            currentCall = call;
            setCurrentState(PJSIP_STA_CALLOUT);

            JSONObject root_msg = new JSONObject();
            try {
                root_msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                root_msg.put("DEST", destAddr);
                // callOut cleared countDown, so COUNT here equals the full ring timeout.
                root_msg.put("COUNT", RING_TIMEOUT_MAX - countDown);
                root_msg.put("EVENT_TYPE", "RING_COUNT");
                TalkBackEvent msg = new TalkBackEvent(root_msg);
                EventBus.getDefault().post(msg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 来电
     */
    private void callInDeal(SipCall call) {
        // Incoming call: resets the counters, enters RINGING and copies the caller's monitor
        // number and type into the fields later used for headers and replies. Any exception in the
        // try block is caught, so a failure there leaves the state RINGING without posting
        // CALL_IN.
        synchronized (lock) {
            currentCall = call;
            clearPjsipTalkBackInfo();//清空通知数据
            setCurrentState(PJSIP_STA_RINGING);
            ringing();
            try {
                // Appending "" turns the monitor number into a string.
                outDoorNum = currentCall.getMonitorNum() + "";
                monitorNumType = currentCall.getType();
                String id = call.getInfo().getCallIdString();
                LogUtil.d(TAG, "TalkBack callId:" + id + "onCallState: prm:" + "monitorNum :" + currentCall.getMonitorNum());
                Hawk.put(SIP_CALL_ID, String.valueOf((System.currentTimeMillis() * 1.5)));
                JSONObject msg = new JSONObject();
                msg.put("EVENT_MODULE_NAME", getClass().getSimpleName());
                msg.put("DEST", "APP");
                msg.put("CALLTYPE", 0);
                msg.put("CALLDIRECTION", 0);
                msg.put("CALL_ID", id);
                msg.put("monitorNum", currentCall.getMonitorNum());
                msg.put("monitorNumType", currentCall.getType());
                msg.put("EVENT_TYPE", "CALL_IN");
                TalkBackEvent event = new TalkBackEvent(msg);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 响铃
     */
    private void ringing() {
    }

    /***
     * 回铃
     */
    private void backRingDeal() {
        // ringing() has an empty body, so this only switches the state to BACKRING.
        synchronized (lock) {
            ringing();
            setCurrentState(PJSIP_STA_BACKRING);
        }
    }

    /***
     * 通话中
     */
    private void talkDeal() {
        // Talking is accepted only after RINGING or BACKRING. A CALL_STA_TALKING report in any
        // other state, including CALLOUT, is ignored.
        synchronized (lock) {
            LogUtil.d(TAG, "talk-->" + getCurrentState());
            switch (getCurrentState()) {
                case PJSIP_STA_RINGING: // 正在响铃
                case PJSIP_STA_BACKRING: // 回铃
                    break;
                default:
                    return;
            }
            // The timer is destroyed before talking() runs, so startCountDown does not find an old
            // timer and registers a fresh one for the talk phase, unless monitoring is on.
            stopRing();
            stopCountDown();
            setCurrentState(PJSIP_STA_TALKING);
            talking();
            try {
                // "0" is sent as SIP_ID when there is no current call.
                String sipId = currentCall == null ? "0" : currentCall.getInfo().getCallIdString();
                JSONObject msg = new JSONObject();
                msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                msg.put("EVENT_TYPE", "TALKING");
                msg.put("DEST", "APP:");
                msg.put("ROOMNUMBER", "");
                msg.put("SIP_ID", sipId);
                TalkBackEvent event = new TalkBackEvent(msg);
                EventBus.getDefault().post(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 挂断
     */

    private void hangUpDeal(String type) {
        // The stack reported the call as idle, so unlike hangUp it only stops the timer, clears
        // the call and state, and posts HAND_UP without asking the stack to hang up.
        synchronized (lock) {
            LogUtil.d(TAG, "hangUp-->" + getCurrentState());
            switch (getCurrentState()) {
                case PJSIP_STA_CALLOUT: // 正在呼出
                case PJSIP_STA_RINGING: // 正在响铃
                    stopRing();
                    break;
                case PJSIP_STA_TALKING: // 通话中
                    stopTalk();
                    break;
                case PJSIP_STA_BACKRING: // 回铃
                    stopRing();
                    break;
                default:
                    break;
            }

            currentCall = null;
            setCurrentState(PJSIP_STA_NORMALSTANBY);

            JSONObject root_msg = new JSONObject();
            try {

                root_msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                root_msg.put("EVENT_TYPE", "HAND_UP");
                root_msg.put("DEST", "APP:");
                root_msg.put("ROOMNUMBER", "roomNumber");
                root_msg.put("TYPE", type);
                root_msg.put("CALL_TYPE", 0);
                root_msg.put("CALL_RECORD", makeCallRecord());
                TalkBackEvent event = new TalkBackEvent(root_msg);
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDtmfDigit(SipCall call, OnDtmfDigitParam dtmfDigitParam) {

    }

    /**
     * Holds the lock for the whole dispatch, and the handlers re-enter it. Exceptions from any
     * handler are caught and printed, and call states not listed are ignored.
     */
    @Override
    public void onCallState(CallState state, SipCall call) {
        synchronized (lock) {

            LogUtil.d(TAG, "Pjsip lib onCallState-->" + state.name());
            try {
                switch (state) {
                    case CALL_STA_RINGING:
                        callInDeal(call);
                        break;
                    case CALL_STA_CALLOUT:
                        callOutDeal(call);
                        break;
                    case CALL_STA_BACKRINGING:
                        backRingDeal();
                        break;
                    case CALL_STA_IDEL:
                        hangUpDeal("HandUp Normal");
                        break;
                    case CALL_STA_TALKING:
                        talkDeal();
                        break;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For received INFO requests, the JSON is taken from the first "{" to the last "}" of the raw
     * message. Example: "INFO ... {\"cmd\":\"queryDeviceInfo\"}" yields {"cmd":"queryDeviceInfo"}.
     * With no braces, substring throws, and that exception, like every other one here, is silently
     * dropped.
     */
    @Override
    public void onCallTsxState(SipCall call, OnCallTsxStateParam prm) {
        try {
            SipRxData srcData = prm.getE().getBody().getTsxState().getSrc().getRdata();
            Log.d(TAG, "onCallTsxState: prm:" + srcData.getWholeMsg());
            String wholeMsg = srcData.getWholeMsg();
            if (wholeMsg.startsWith("INFO")) {
                int first = wholeMsg.indexOf("{");
                int last = wholeMsg.lastIndexOf("}");
                String substring = wholeMsg.substring(first, last + 1);
                Log.d(TAG, "onCallTsxState: ====rdata wholeMsg substring:" + substring);
                Gson gson = new Gson();
                InfoBean infoBean = gson.fromJson(substring, InfoBean.class);
                handlerMsg(infoBean);
            }
        } catch (Exception ignored) {
        }
    }


    /**
     * pjsua2 requires threads it did not create to register before calling into the library, and
     * callers here run on EventBus or SIP callback threads.
     */
    public void sendInfoMsg(SipCall call, InfoBean infoBean) {
        if (infoBean == null) return;
        PjsipHelper.getInstance().libRegisterThread("Android");
        try {
            CallSendRequestParam callSendRequestParam = new CallSendRequestParam();
            SipTxOption option = new SipTxOption();
            option.setContentType("application/json");
            infoBean.setId(mInfoMsgIdCount);
            Gson gson = new Gson();
            String jsonModel = gson.toJson(infoBean);
            option.setMsgBody(jsonModel);
            callSendRequestParam.setTxOption(option);
            callSendRequestParam.setMethod("INFO");
            PjsipHelper.getInstance().sendRequest(call, callSendRequestParam);
            LogUtil.d("PJSIP-TAG", "send sendRequest end:" + jsonModel);
            mInfoMsgIdCount++;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * queryDeviceInfo is answered by sending the same bean back with type 1 and the device id,
     * outdoor number and product id filled in. switchToTalking is passed on as a monitor_to_talk
     * event. Other commands are ignored, and a null cmd throws inside the switch, which
     * onCallTsxState catches.
     */
    private void handlerMsg(InfoBean json) {
        String cmd = json.getCmd();
        switch (cmd) {
            case "queryDeviceInfo":
                json.setType(1);
                InfoBean.MsgBean msg = new InfoBean.MsgBean();
                msg.setDeviceId(String.valueOf(IotHelper.getDeviceId()));
                msg.setOutdoorNumber(outDoorNumber);
                msg.setType(IotHelper.getInstance().getProductId());
                json.setMsg(msg);
                sendInfoMsg(currentCall, json);
                break;
            case "switchToTalking":
                LogUtil.d("PJSIP-TAG", "handlerMsg json:" + json);
                try {
                    JSONObject msg1 = new JSONObject();
                    msg1.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                    msg1.put("EVENT_TYPE", "monitor_to_talk");
                    TalkBackEvent event = new TalkBackEvent(msg1);
                    EventBus.getDefault().post(event);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * A message body of exactly "1" is reported as an UNLOCK event; any other status is only
     * logged.
     */
    @Override
    public void onInstantMessageStatus(SipCall call, OnInstantMessageStatusParam statusPrm) {
        LogUtil.d(TAG, "onInstantMessageStatus-->" + statusPrm.getMsgBody());
        if (statusPrm != null && statusPrm.getMsgBody() != null && !statusPrm.getMsgBody().isEmpty()
                && statusPrm.getMsgBody().equals("1")) {
            try {

                JSONObject root_msg = new JSONObject();
                root_msg.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
                root_msg.put("EVENT_TYPE", "UNLOCK");
                root_msg.put("DEST", "APP");
                root_msg.put("ROOMNUMBER", "000");
                TalkBackEvent event = new TalkBackEvent(root_msg);
                EventBus.getDefault().post(event);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onInstantMessage(SipCall call, OnInstantMessageParam prm) {

    }

    /**
     * Adds the deviceId, type and display headers to every call this stack creates, and adds
     * outDoorNum only when it is not empty. The display name looked up here is also kept in
     * displayName for the delayed call report.
     */
    @Override
    public void onCreateCustomCallParam(CallOpParam param) {
        SipTxOption txOption = param.getTxOption();
        SipHeaderVector headerVector = new SipHeaderVector();
        SipHeader deviceId = new SipHeader();
        deviceId.setHName("deviceId");
        deviceId.setHValue(String.valueOf(IotHelper.getDeviceId()));
        headerVector.add(deviceId);
        SipHeader type = new SipHeader();
        type.setHName("type");
        type.setHValue(monitorNumType + "");
        headerVector.add(type);
        SipHeader display = new SipHeader();
        display.setHName("display");
        displayName = IotBusiness.getInstance().getOutDoorName(outDoorNum, monitorNumType);
        display.setHValue(displayName);
        headerVector.add(display);
        if (!StringUtil.isEmpty(outDoorNum)) {
            SipHeader outDoorNumHeader = new SipHeader();
            outDoorNumHeader.setHName("outDoorNum");
            outDoorNumHeader.setHValue(outDoorNum);
            headerVector.add(outDoorNumHeader);
        }
        for (SipHeader header : headerVector) {
            Log.d(TAG, "addHeader: name " + header.getHName() + " value " + header.getHValue());
        }
        // Sets the headers built here on the call's transmit options.
        txOption.setHeaders(headerVector);
    }

    /**
     * The lock is already taken inside getCurrentState, and the outer synchronized only re-enters
     * it.
     */
    public boolean isTalking() {
        synchronized (lock) {
            return PJSIP_STA_TALKING == getCurrentState();
        }
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * Clears only the local flag; it makes no call to PjsipHelper.
     */
    public void removeAllAccountState() {
        //清除登陆Pjsip的状态
        isLogin = false;
    }

}
