/*
 * Lets the UI drive the intercom's call modules and keeps the UI in step with what those modules
 * report, with all traffic going through the default EventBus. Command methods build a JSONObject
 * holding EVENT_MODULE_NAME and EVENT_TYPE and post it as a TalkBackEvent to either the local or
 * the cloud module, whose names must be registered first. onTalkback receives the modules'
 * TalkBackEvents on the main thread and switches on EVENT_TYPE. It updates two state codes, one
 * for the local side and one for the cloud side, and often sends a follow-up command to the other
 * side. It also calls the registered views and saves call records, which are uploaded when a SIP
 * call id is known.
 */
package com.rensanex.kc1957.presenter;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolutil.StringUtil;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.h.bc_iothub.event.EventManage;
import com.rensanex.h.bc_iothub.service.bean.BindMessageBean;
import com.rensanex.h.bc_iothub.service.bean.SetBindInfoParam;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.UnlockRecordBean;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.business.Iot.UnlockBusiness;
import com.rensanex.kc1957.business.Iot.call.CallRecordBuilder;
import com.rensanex.kc1957.business.gvs_talkback.AudioBusiness;
import com.rensanex.kc1957.business.gvs_talkback.DevicePollList;
import com.rensanex.kc1957.business.gvs_talkback.DeviceSwitchMode;
import com.rensanex.kc1957.business.gvs_talkback.SnapPictureBean;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;
import com.rensanex.kc1957.business.gvs_talkback.VideoBusiness;
import com.rensanex.kc1957.business.pjsip.PjsipTalkBack;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.event.EventBean;
import com.rensanex.kc1957.view.MainActivity;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One process-wide instance, obtained through getInstance. Every state change goes through
 * setTalkBackModuleStat, called from onTalkback or from the delayed bind check, so the two state
 * codes follow the order in which events arrive on the main thread.
 */
public class TalkBackPresenter {

    /**
     * Filled lazily inside the class-level lock in getInstance, and never reset after that.
     */
    private static volatile TalkBackPresenter talkBackPresenter = null;
    /**
     * The view references are static and are replaced only by the setters, so the last view set
     * stays referenced until another one takes its place. The constructor also resets talkbackView
     * to null.
     */
    private static ITalkbackView talkbackView;
    private static ICallingView callingView;
    /**
     * Started once in the constructor and named after this class's simple name.
     */
    private HandlerThread reConnThread;
    private final String TAG = TalkBackPresenter.class.getSimpleName();
    /**
     * The state codes run from 0 to 5 and are shared by localTalkBackStat and cloudTalkBackStat.
     * getTalkBackModuleStat returns -1, outside this range, for a tag it does not know.
     */
    public static final int TALKBACK_STA_IDEL = 0;
    public static final int TALKBACK_STA_CALLOUT = 1;
    public static final int TALKBACK_STA_CALLIN = 2;
    public static final int TALKBACK_STA_MONITORING = 3;
    public static final int TALKBACK_STA_RINGING = 4;
    public static final int TALKBACK_STA_TALKING = 5;
    /**
     * These tags only choose which of the two state fields is read or written. They are not module
     * names; module names are the strings passed to the register methods.
     */
    public static final String LOCAL_TALKBACK_TAG = "Local_TalkBack";
    public static final String CLOUD_TALKBACK_TAG = "Cloud_TalkBack";
    /**
     * Becomes CALLIN, CALLOUT, RINGING or TALKING on local module events, and goes back to IDEL on
     * a local HAND_UP or RECOVERY_CALL.
     */
    private int localTalkBackStat = TALKBACK_STA_IDEL;
    private int cloudTalkBackStat = TALKBACK_STA_IDEL;

    /**
     * Null until registered. Each outgoing message takes its target from these fields, and
     * onTalkback compares each incoming EVENT_MODULE_NAME against them to tell local events from
     * cloud events.
     */
    private String localTalkBackModule = null;
    private String cloudTalkBackModule = null;
    /**
     * Holds the CALL_ID of the cloud call being handled. A cloud CALL_IN that carries the same id
     * is ignored. The field is cleared on a cloud HAND_UP or RECOVERY_CALL.
     */
    private String curCallId;
    /**
     * "-1" means that no SIP id is known. A cloud TALKING event stores SIP_ID here. After a record
     * is saved, a value other than "-1" also causes the record to be uploaded, and the field is
     * then set back to "-1".
     */
    private String mCallId = "-1";//呼叫记录使用callid

    /**
     * The only message code that mHandler handles. Its obj carries the DEST address of the
     * incoming call.
     */
    private final int CHECK_APP_BIND_WHAT = 1;
    private Handler mHandler;

    /**
     * The constructor runs once per process. It subscribes this object to the default EventBus and
     * starts the handler thread. The delayed bind check runs on the main looper.
     */
    private TalkBackPresenter() {
        // greenrobot EventBus throws if the same subscriber registers twice, so the check keeps
        // this step harmless if it runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(TalkBackPresenter.this);
        }
        // Starts with no talkback view until setTalkbackView is called.
        talkbackView = null;
        if (null == reConnThread) {
            reConnThread = new HandlerThread(this.getClass().getSimpleName());
            reConnThread.start();
            // The callback implements the retry that the local CALL_IN path schedules when no
            // bound SIP account was known at the time of the call.
            mHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    switch (msg.what) {
                        case CHECK_APP_BIND_WHAT:
                            // Read again here because syncAppBind, started 500 ms earlier, may
                            // have filled in the account since then.
                            String bindUserName = IotBusiness.getInstance().getLinPhoneBindUserName(); //呼叫云机，广播通知给云机
                            LogUtil.d(TAG, "check out talkback sip account-->" + bindUserName + "=====state:" + getTalkBackModuleStat(LOCAL_TALKBACK_TAG));
                            // Continues only when an account now exists and the local call is
                            // still in CALLIN. If the call was answered or ended during the delay,
                            // no cloud call is made.
                            if (!StringUtil.isEmpty(bindUserName) && getTalkBackModuleStat(LOCAL_TALKBACK_TAG) == TalkBackPresenter.TALKBACK_STA_CALLIN) {
                                // The DEST address of the original call, stored in msg.obj when
                                // the message was queued.
                                String outDoorAddr = (String) msg.obj;
                                String outDoorNum = GVS_Protocol.strToStrWithType(MyApp.getAppContext(), outDoorAddr);
                                TalkBackPresenter.getInstance().setOutDoorNumber(outDoorNum);
                                // The steps run in the same order as the immediate path in
                                // onTalkback: the out-door number is sent, the cloud state becomes
                                // CALLOUT, the RTSP stream is opened, and then the cloud call is
                                // placed.
                                setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TalkBackPresenter.TALKBACK_STA_CALLOUT);
                                VideoBusiness.getInstance().pushRtspStream(true, String.valueOf(IotHelper.getDeviceId()));//打开视频流传输
                                TalkBackPresenter.getInstance().callOutCloud(bindUserName);
                                LogUtil.d(TAG, "call talkback sip account-->" + bindUserName + "===outDoorNum:" + outDoorNum);
                            }
                            break;
                    }
                    // Returning false lets Handler.handleMessage run as well, after this callback.
                    return false;
                }
            });
        }
    }

    /**
     * 单例类
     */

    public static TalkBackPresenter getInstance() {

        // The check and the creation both sit inside the class lock, so several callers arriving
        // at the same time still create only one instance. The cost is a lock on every call.
        synchronized (TalkBackPresenter.class) {
            if (talkBackPresenter == null) {
                talkBackPresenter = new TalkBackPresenter();
            }
        }
        return talkBackPresenter;
    }

    /**
     * 注册本地呼叫模块
     */
    public void registerLocalTalkBackModule(String localTalkBackModule) {
        // Stores the name with no check. Commands posted before this call carry whatever value the
        // field held at that time.
        this.localTalkBackModule = localTalkBackModule;
    }

    /**
     * 注册云呼叫模块
     */
    public void registerCloudTalkBackModule(String cloudTalkBackModule) {
        this.cloudTalkBackModule = cloudTalkBackModule;
    }

    /**
     * Returns the stored code for a known tag. For example, LOCAL_TALKBACK_TAG returns
     * localTalkBackStat, and any other string returns -1.
     */
    public int getTalkBackModuleStat(String moduleTag) {
        if (moduleTag.equals(LOCAL_TALKBACK_TAG)) {
            return localTalkBackStat;
        } else if (moduleTag.equals(CLOUD_TALKBACK_TAG)) {
            return cloudTalkBackStat;
        }

        return -1;
    }


    /**
     * Every change of the two state codes goes through here and is logged. An unknown tag matches
     * no case and changes nothing.
     */
    private void setTalkBackModuleStat(String moduleTag, int state) {
        Log.d(TAG, "setTalkBackModuleStat: moduleTag " + moduleTag + " state --> " + state);
        switch (moduleTag) {
            case LOCAL_TALKBACK_TAG:
                localTalkBackStat = state;
                break;
            case CLOUD_TALKBACK_TAG:
                cloudTalkBackStat = state;
                break;
        }
    }

    /**
     * view.getClass() is called for the log line, so a null view fails before the field is
     * assigned. A non-null view is required.
     */
    public void setCallingView(ICallingView view) {
        LogUtil.d(TAG, "setCallingView: " + view.getClass().getName());
        callingView = view;
    }

    /**
     * Same rule as setCallingView: view must be non-null. This view receives most of the page
     * callbacks from onTalkback.
     */
    public void setTalkbackView(ITalkbackView view) {
        LogUtil.d(TAG, "setTalkbackView: " + view.getClass().getName());
        talkbackView = view;
    }


    /**
     * 呼叫云机
     *
     * @param callId 呼叫号码
     */
    public void callOutCloud(String callId) {
        // Sends the same USER_CALL_OUT command as callOut, but addressed to the cloud module.
        // Callers set the cloud state to CALLOUT before calling.
        callOutModule(callId, cloudTalkBackModule);
    }

    /**
     * 呼出
     *
     * @param destAddr 呼出地址
     */
    private void callOutModule(String destAddr, String moduleName) {
        // Builds a call-out command for whichever module name is passed in. A JSONException is
        // only printed, so no event is posted in that case.
        try {
            LogUtil.d(TAG, moduleName + " call Out:" + destAddr);
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", moduleName);
            message.put("EVENT_TYPE", "USER_CALL_OUT");
            message.put("DEST", destAddr);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * talkback 使能
     *
     * @param flag 使能标志
     */
    public void talkbackEnable(boolean flag) {
        // Sends USER_TALKBACK_ENABLE to the local module first and then to the cloud module, each
        // in a separate message.
        talkbackEnableModule(localTalkBackModule, flag);
        talkbackEnableModule(cloudTalkBackModule, flag);
    }

    /**
     * Sends the flag to one module. talkbackEnable uses it for both modules, and callers can use
     * it to target only one.
     */
    public void talkbackEnableModule(String moduleName, boolean flag) {
        try {
            LogUtil.d(TAG, moduleName + " talkbackEnable:" + flag);
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", moduleName);
            message.put("EVENT_TYPE", "USER_TALKBACK_ENABLE");
            message.put("Enable", flag);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 挂机
     *
     * @param flag 是否挂机标志
     * @param type 挂机表示
     */
    public void handUp(boolean flag, String type) {
        // Posts USER_HAND_UP to the local module and then to the cloud module with the same flag
        // and type, so the hang-up is sent to both sides.
        handUpModule(localTalkBackModule, flag, type);
        handUpModule(cloudTalkBackModule, flag, type);

    }

    /**
     * 监控呼叫
     *
     * @param destAddr 监控地址
     */
    public void monitor(String destAddr) {
        // Starts monitoring through the local module. CLOUD_TYPE "0" marks the request as local,
        // while cloudMonitor sends the same event type with "1".
        LogUtil.d(TAG, "monitor:" + destAddr);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_MONITOR_EVENT");
            message.put("DEST", destAddr);
            message.put("CLOUD_TYPE", "0");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);
            LogUtil.d(TAG, "monitor:POST!!");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换监控呼叫
     *
     * @param destAddr 监控地址
     */
    public void switchMonitor(String destAddr) {
        // Differs from monitor only in its event type, USER_MONITOR_NO_CALL_EVENT. The DEST and
        // CLOUD_TYPE values are the same.
        LogUtil.d(TAG, "monitor:" + destAddr);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_MONITOR_NO_CALL_EVENT");
            message.put("DEST", destAddr);
            message.put("CLOUD_TYPE", "0");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);
            LogUtil.d(TAG, "monitor:POST!!");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 云机监控呼叫
     *
     * @param destAddr 监控地址
     */
    public void cloudMonitor(String destAddr) {
        // Called from the cloud CALL_IN branch of onTalkback with an address built from
        // monitorNum. The request still goes to the local module, with CLOUD_TYPE "1".
        LogUtil.d(TAG, "monitor:" + destAddr);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_MONITOR_EVENT");
            message.put("DEST", destAddr);
            message.put("CLOUD_TYPE", "1");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 监控轮询
     *
     * @param type 轮询种类
     */
    public void monitorPoll(DeviceSwitchMode type) {
        // Each of the five DeviceSwitchMode cases maps to one USER_MONITOR_* event type for the
        // local module. The message is posted once the switch has finished.
        LogUtil.d(TAG, "monitor Poll...");
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);

            switch (type) {
                case POLL_STOP:
                    message.put("EVENT_TYPE", "USER_MONITOR_POLL_STOP_EVENT");
                    break;
                case POLL:
                    message.put("EVENT_TYPE", "USER_MONITOR_POLL_EVENT");
                    break;
                case POLL_REFRESH:
                    message.put("EVENT_TYPE", "USER_MONITOR_POLL_REFRESH_EVENT");
                    break;
                case NEXT:
                    message.put("EVENT_TYPE", "USER_MONITOR_NEXT_EVENT");
                    break;
                case LAST:
                    message.put("EVENT_TYPE", "USER_MONITOR_LAST_EVENT");
                    break;

            }

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接听
     */
    public void answer() {
        // Answers on both sides: a local pick first, then a cloud pick.
        pick();
        pickCloud();
    }

    /**
     * 本地pick
     */
    public void pick() {
        // Local pick. onTalkback also calls it when the local module reports monitor_to_talk.
        LogUtil.d(TAG, "pick...");
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_PICK_EVENT");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 云机pick
     */
    public void pickCloud() {
        // Cloud pick. onTalkback also calls it when a CLOUD_MONITOR_PICK_EVENT arrives.
        LogUtil.d(TAG, "pickCloud ...");
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", cloudTalkBackModule);
            message.put("EVENT_TYPE", "USER_PICK_EVENT");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 呼出
     *
     * @param destAddr 呼出地址
     */
    public void callOut(String destAddr) {
        // Calls out through the local module. CALL_OUT and RINGING events from that module then
        // move the local state to CALLOUT and then to RINGING.
        try {
            LogUtil.d(TAG, "Call Out:" + destAddr);
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_CALL_OUT");
            message.put("DEST", destAddr);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主机开锁
     *
     * @param deviceType 开锁表示
     */
    public void unlock(String deviceType) {
        // Shortcut that always uses lock number 0.
        unlock(0, deviceType);
    }

    /**
     * 开锁
     *
     * @param lockNum 锁号
     */
    public void unlock(int lockNum, String deviceType) {
        // Sends a USER_UNLOCK command to the local module. The CLOUD_UNLOCK path in onUnlockEvent
        // calls this with device type "3".
        LogUtil.d(TAG, "unlock..." + lockNum);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_UNLOCK");
            message.put("LOCK_NUM", lockNum);
            message.put("UNLOCK_DEVICE_TYPE", deviceType);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 未呼叫开锁
     */
    public void nonCallUnlock(int lockNum, byte[] selectAddrByte) {
        // Sends nothing when the door and other device list is empty, and nothing when the address
        // bytes convert to an empty string.
        if (DevicePollList.getInstance().getDoorAndMiniosList().size() > 0) {

            String destAddr = GVS_Protocol.addrToStrWithType(selectAddrByte);
            LogUtil.d(TAG, "unlock...currentTalkAddr=" + destAddr);
            if (TextUtils.isEmpty(destAddr)) {
                return;
            }
            try {
                JSONObject message = new JSONObject();
                message.put("EVENT_MODULE_NAME", localTalkBackModule);
                message.put("EVENT_TYPE", "USER_NON_CALL_UNLOCK");
                message.put("LOCK_NUM", lockNum);
                message.put("DEST_ADDR", destAddr);
                LogUtil.d(TAG, "nonCallUnlock_localAddr=" + message.toString());
                TalkBackEvent e = new TalkBackEvent(message);
                EventBus.getDefault().post(e);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "nonCallUnlock: door station not exist");
        }


    }

    /**
     * 本地抓拍
     */
    public void screenshot() {
        // Asks the local module for a snapshot. Snapshot file paths later come back in SNAPPICLIST
        // and are stored with the call record.
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_SNAPPICTURE_EVENT");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);
            LogUtil.d(TAG, "screenshot: ");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换新呼叫
     */
    public void changeToNewCall() {
        // Tells the local module to switch to the waiting call, after the view has been shown
        // NEW_CALL_IN.
        LogUtil.d(TAG, "changeToNewCall...");
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_NEWCALL_EVENT");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 室内分机群呼
     */
    public void indoorRadio() {
        // Starts an indoor group call. The module reports it back as INDOOR_RADIO_EVENT and
        // through the countdown events.
        LogUtil.d(TAG, "indoorRadio...");
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_INDOOR_RADIO_EVENT");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 呼叫转移
     *
     * @param flag        是否使能
     * @param transferAdr 分机号
     */
    public void setTransferInfo(boolean flag, String transferAdr) {
        // Sends the transfer flag and the extension address to the local module in a single
        // message.
        LogUtil.d(TAG, "setTransferInfo-->flag:" + flag + ", addr:" + transferAdr);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_SET_LOACL_TRANSFER_EVENT");
            message.put("FLAG", flag);
            message.put("TRANSFER_ADDR", transferAdr);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 麦克风开关
     */
    public void micMuteSwitch(boolean flag) {
        // Calls AudioBusiness directly rather than posting an event, so the change happens on the
        // caller's thread before this method returns.
        AudioBusiness.getInstance().setMicMute(flag);
    }

    /**
     * 扬声器声音开关
     */
    public void setSpeakSwitch(boolean flag) {
        // Also a direct AudioBusiness call, so no TalkBackEvent is posted.
        AudioBusiness.getInstance().setSpeakEnable(flag);
    }

    /**
     * 停止发送音频
     */
    public void stopSendAudio() {
        // Stops external audio directly. sendStopSendAudio, by contrast, posts STOP_SEND_STREAM to
        // TalkBackBusiness.
        AudioBusiness.getInstance().stopSendExternalAudio();
    }

    /**
     * Shared by handUp and by onTalkback, which uses it to end the other side's call when one side
     * hangs up, times out or is taken over.
     */
    private void handUpModule(String moduleName, boolean flag, String type) {
        LogUtil.d(TAG, moduleName + " handup..." + type);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", moduleName);
            message.put("EVENT_TYPE", "USER_HAND_UP");
            message.put("FLAG", flag);
            message.put("TYPE", type);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /*
     * 因为满占线被挂断
     */
    private void hangUpByBusyModule(String moduleName, boolean flag, String type) {
        // Used only when a cloud CALL_IN arrives while the local side is CALLIN or TALKING, so the
        // cloud call is rejected with a busy event instead of a normal hang-up.
        LogUtil.d(TAG, moduleName + " handup by busy..." + type);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", moduleName);
            message.put("EVENT_TYPE", "USER_HANG_UP_BY_BUSY");
            message.put("FLAG", flag);
            message.put("TYPE", type);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 切换新的PassByCC呼叫
     */
    private void changeToPassCall() {
        // Posted when the cloud module reports TALKING, so that the local module switches to the
        // call that was answered through the cloud.
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", localTalkBackModule);
            message.put("EVENT_TYPE", "USER_PASS_CALL_EVENT");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread. This method also receives the commands posted by this class,
     * because they are TalkBackEvents as well. Their USER_* types match no case, so they only
     * reach the log lines. Any missing key throws JSONException, which ends the rest of the case
     * with only a stack trace.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTalkback(TalkBackEvent event) {
        JSONObject message = event.getMessage();
        try {
            LogUtil.d(TAG, "talkback msg-->" + message.toString());
            String eventModuleName = message.get("EVENT_MODULE_NAME").toString();
            String eventType = message.get("EVENT_TYPE").toString();
            LogUtil.d(TAG, "talkback event-->" + eventType);
            // An unregistered module name is only logged and processing continues. The branches
            // that compare against both registered names then fall through to their else cases.
            if ((!eventModuleName.equals(localTalkBackModule)) && (!eventModuleName.equals(cloudTalkBackModule))) {
                LogUtil.d(TAG, "talkback event no along register module --> " + eventModuleName);
            }
            switch (eventType) {
                case "CALL_IN"://呼入
                    // Read before the branch on module name, so a CALL_IN without DEST stops here
                    // for both sides.
                    String dest_addr = message.getString("DEST");
                    if (eventModuleName.equals(localTalkBackModule)) {
                        // The local state becomes CALLIN before the cloud checks below run, and
                        // the delayed bind check later relies on this value.
                        setTalkBackModuleStat(LOCAL_TALKBACK_TAG, TALKBACK_STA_CALLIN);
                        if (PjsipTalkBack.getInstance().isLogin()) {
                            // A cloud call that is already ringing in is hung up, so that the
                            // local incoming call takes over.
                            if (getTalkBackModuleStat(CLOUD_TALKBACK_TAG) == TALKBACK_STA_CALLIN) {
                                handUpModule(cloudTalkBackModule, true, "HandUp Interrupt");//挂断云机呼叫广播
                            }

                            LogUtil.d(TAG, "talkback dest_addr-->" + dest_addr);
                            // Only door station or perimeter gate calls are forwarded to the bound
                            // app, and only when the clouds_ave_cloud_enable setting reads "1".
                            if ((dest_addr.contains("DOORSTATION") || dest_addr.contains("PERIMETERGATE")) && "1".equals(SettingBusiness.getInstance().readSettingItem("clouds_ave_cloud_enable"))) {//闸机或门口机呼叫需要呼叫云机
                                String bindUserName = IotBusiness.getInstance().getLinPhoneBindUserName(); //呼叫云机，广播通知给云机
                                LogUtil.d(TAG, "talkback sip account-->" + bindUserName);
                                // When a bound account is already known, the cloud call starts at
                                // once.
                                if (!StringUtil.isEmpty(bindUserName)) {
                                    String outDoorAddr = message.getString("DEST");
                                    String outDoorNum = GVS_Protocol.strToStrWithType(MyApp.getAppContext(), outDoorAddr);
                                    TalkBackPresenter.getInstance().setOutDoorNumber(outDoorNum);
                                    setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TalkBackPresenter.TALKBACK_STA_CALLOUT);
                                    VideoBusiness.getInstance().pushRtspStream(true, String.valueOf(IotHelper.getDeviceId()));//打开视频流传输
                                    TalkBackPresenter.getInstance().callOutCloud(bindUserName);
                                } else {
                                    // When no account is known, the stream is closed and a bind
                                    // sync is started. The same address is then retried after a
                                    // delay in mHandler.
                                    VideoBusiness.getInstance().pushRtspStream(false, null);//关闭视频流传输
                                    IotBusiness.getInstance().syncAppBind();
                                    //500毫秒后判断sip是否注册，之后处理
                                    String outDoorAddr = message.getString("DEST");
                                    Message msg = Message.obtain();
                                    msg.what = CHECK_APP_BIND_WHAT;
                                    msg.obj = outDoorAddr;
                                    // Runs 500 ms later on the main thread. It gives
                                    // syncAppBind time to fill in the bound SIP
                                    // account before the cloud call is tried again.
                                    mHandler.sendMessageDelayed(msg, 500);
                                }
                            }

                        }

                        // MainActivity does not receive showCallInPage. callingView, when set, is
                        // always notified.
                        if (talkbackView != null && !(talkbackView instanceof MainActivity)) {
                            talkbackView.showCallInPage(event);
                        }
                        if (callingView != null) {
                            callingView.showCallInView(event);
                        }
                    } else if (eventModuleName.equals(cloudTalkBackModule)) {

                        // All three keys are required, because getString and getInt throw when a
                        // key is absent.
                        String callid = message.getString("CALL_ID");
                        int monitorNum = message.getInt("monitorNum");
                        int monitorNumType = message.getInt("monitorNumType");
                        LogUtil.d(TAG, "talkback callId-->" + callid + "===curCallId:" + curCallId + "=====monitorNum:" + monitorNum + "==tobyte==" + (byte) monitorNum);
                        // Device number 0 is treated as 1. For example, monitorNum 0 gives
                        // "PERIMETERGATE:1" for a gate.
                        if (monitorNum == 0) {
                            monitorNum = 1;
                        }
                        // A repeated CALL_IN for the call being handled is dropped without
                        // touching the state or the views.
                        if (!StringUtil.isEmpty(curCallId) && curCallId.equals(callid)) {
                            LogUtil.d(TAG, "talkback same talk call in");
                            return;
                        }

                        // While the local side is busy, the cloud call is rejected. curCallId is
                        // not stored, so a repeat with the same id is checked again.
                        if (getTalkBackModuleStat(LOCAL_TALKBACK_TAG) == TalkBackPresenter.TALKBACK_STA_TALKING || getTalkBackModuleStat(LOCAL_TALKBACK_TAG) == TALKBACK_STA_CALLIN) {
                            hangUpByBusyModule(cloudTalkBackModule, true, "HandUp Interrupt");
                            return;
                        }

                        // Stored only after the busy check, so a rejected call does not block the
                        // next one.
                        curCallId = callid;
                        setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_CALLIN);
                        switch (monitorNumType) {
                            case 0://门口机
                                // Builds a six-byte address. All bytes start as 0xff, bytes 1 and
                                // 2 are copied from the local address, and bytes 0, 3 and 4 are
                                // set as the inline comments mark. Byte 5 stays 0xff.
                                byte[] myAddr = new byte[6];
                                Arrays.fill(myAddr, (byte) 0xff);
                                System.arraycopy(GVS_Protocol.localAddr, 1, myAddr, 1, 2);

                                myAddr[0] = 0x32;//门口机
                                myAddr[3] = 0x00;//组号
                                // Byte 4 takes the first byte returned for the decimal text of
                                // monitorNum.
                                myAddr[4] = ChangNumUtils.hexStr2Bytes(Integer.toString(monitorNum))[0];//设备号
                                TalkBackPresenter.getInstance().cloudMonitor(GVS_Protocol.addrToStrWithType(myAddr));
                                break;
                            case 1://闸机
                                // For a gate, the address text is built directly, so monitorNum 4
                                // gives "PERIMETERGATE:4". Any other monitorNumType leaves the
                                // state at CALLIN and sends no monitor request.
                                TalkBackPresenter.getInstance().cloudMonitor("PERIMETERGATE:" + monitorNum);
                                break;
                        }

                    } else {
                        // A CALL_IN from an unregistered module does nothing more.
                        return;
                    }
                    break;
                case "REPORT_CLOUD_CALL_INFO"://上报云呼叫通知
                    String reportDestAddr = message.getString("DEST");
                    String outDoorNumber = message.getString("OUT_DOOR_NUMBER");
                    try {
                        // The bound accounts come from Hawk under "SipList". Each element is cast
                        // to BindMessageBean to read its user id.
                        SetBindInfoParam bindInfo = (SetBindInfoParam) Hawk.get("SipList");
                        long[] userIds = null;
                        if (bindInfo != null) {
                            List bindAccounts = bindInfo.getBindAccounts();
                            if (bindAccounts != null && !bindAccounts.isEmpty()) {
                                userIds = new long[bindAccounts.size()];
                                for (int i = 0; i < bindAccounts.size(); i++) {
                                    userIds[i] = ((BindMessageBean) bindAccounts.get(i)).getUserId();
                                }
                            }
                            LogUtil.e(TAG, "accounts:" + bindAccounts);
                        }
                        LogUtil.e(TAG, "destAddr:" + reportDestAddr + "====");
                        // With no stored bind info or an empty list, the notice is still sent,
                        // carrying one user id of 0.
                        if (userIds == null) {
                            userIds = new long[1];
                        }
                        final long[] finalUserIds = userIds;
                        // finalUserIds exists so that the anonymous callback can capture the array
                        // for the retry.
                        EventManage.requestCallNoticeEvent(userIds, outDoorNumber, new IotRequestCallback() {
                            @Override
                            public void onSuccess(String result) {
                                LogUtil.e(TAG, "requestCallNoticeEvent:" + result + "onSuccess");
                            }

                            @Override
                            public void onFail(int code) {
                                // On failure, the notice is sent once more with a null callback,
                                // so a second failure leads to no further attempts.
                                Log.d(TAG, "requestCallNoticeEvent onFail: " + code);
                                //失败后重发一次
                                EventManage.requestCallNoticeEvent(finalUserIds, outDoorNumber, null);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "NEW_CALL_IN"://新呼叫
                    // Only the talkback view is told about a waiting call. callingView is not.
                    if (talkbackView != null) {
                        talkbackView.showNewCallPage(event);
                    }
                    break;
                case "NEW_CALL_HANDUP"://新呼叫挂断
                    // After the view callback, the waiting call is saved the same way as in
                    // saveCallRecord, except that the talk time always comes from TALKTIME.
                    if (talkbackView != null) {
                        talkbackView.showNewCallHandUpPage(event);
                    }
                    /*
                    通话记录保存
                     */
                    CallRecordBean callRecord = new CallRecordBean();
                    //主叫地址
                    callRecord.setCall_addr(GVS_Protocol.strToIdAddrWithType(message.getString("DEST")));
                    //呼叫方向，主叫/被叫
                    callRecord.setCall_action_type(message.getInt("CALL_DIRECTION"));
                    //呼叫类型
                    callRecord.setCall_type(message.getInt("CALL_TYPE"));
                    //通话接通
                    callRecord.setPicked(message.getBoolean("PICKFLAG"));
                    //响铃时间长度
                    callRecord.setRing_time(message.getInt("RINGTIME"));
                    //通话时间长度
                    callRecord.setTalk_time(message.getInt("TALKTIME"));
                    //通话是否开锁
                    callRecord.setUnlocked(message.getBoolean("UNLOCKFLAG"));
                    //通话时间
                    callRecord.setTime(message.getString("CALLHAPPENTIME"));
                    //通话期间是否有抓拍图片
                    callRecord.setSnapPictureFlag(message.getBoolean("SNAPPICFLAG"));
                    //未读
                    callRecord.setReaded(false);


                    //截屏照片存储
                    List snapPictureList_1 = (List) message.get("SNAPPICLIST");
                    // SNAPPICLIST has to be a List of SnapPictureBean. Their paths are written out
                    // as a JSON array, for example two paths give ["a","b"] and an empty list
                    // gives "[]".
                    String videoPath_1 = (String) message.get("VIDEO");
                    String[] snapPictureDirs = new String[snapPictureList_1.size()];
                    for (int i = 0; i < snapPictureList_1.size(); i++) {
                        snapPictureDirs[i] = ((SnapPictureBean) snapPictureList_1.get(i)).getFilePath();
                    }
                    String picturDirString = new Gson().toJson(snapPictureDirs);
                    callRecord.setSnappicture_dirs(picturDirString);
                    callRecord.setSnapVideo(videoPath_1);
                    // Upload happens only after the local save succeeds and a SIP id is known.
                    // mCallId is reset only after a successful save.
                    if (CallRecordManager.getInstance().saveOne(callRecord)) {
                        if (!mCallId.equals("-1")) {
                            String destAddr = message.getString("DEST");
                            if (!TextUtils.isEmpty(destAddr) && destAddr.contains(":")) {
                                // The substring starts after the colon, so
                                // "DOORSTATION:5" is uploaded as "5". An address without a colon
                                // is uploaded as it is.
                                destAddr = destAddr.substring(destAddr.indexOf(":") + 1);
                            }
                            // Source and destination both get the same trimmed address, and both
                            // types get the same call type.
                            new CallRecordBuilder()
                                    .setTalkDuration(callRecord.getTalk_time())
                                    .setTalkId(mCallId)
                                    .setSourceType(callRecord.getCall_type() + "")
                                    .setDestType(callRecord.getCall_type() + "")
                                    .setSourceAddr(destAddr)
                                    .setDestAddr(destAddr)
                                    .setCaptureUrl(callRecord.getSnappicture_dirs())
                                    .build();
                        }
                        mCallId = "-1";
                    }
                    break;
                case "CLOUD_MONITOR_PICK_EVENT":
                    // Answers the cloud side when the module reports that a cloud monitor was
                    // picked up.
                    pickCloud();
                    break;

                case "CALL_OUT"://呼出
                    // The state changes only for a registered module, but the views are notified
                    // for any module.
                    if (eventModuleName.equals(localTalkBackModule)) {
                        setTalkBackModuleStat(LOCAL_TALKBACK_TAG, TALKBACK_STA_CALLOUT);
                    } else if (eventModuleName.equals(cloudTalkBackModule)) {
                        setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_CALLOUT);
                    }

                    if (talkbackView != null && !(talkbackView instanceof MainActivity)) {
                        talkbackView.showCallOutPage(event);
                    }
                    if (callingView != null) {
                        callingView.showCallOutView(event);
                    }
                    break;
                case "RINGING"://响铃
                    // Any module other than the local one counts as the cloud side here, including
                    // unregistered names.
                    if (eventModuleName.equals(localTalkBackModule)) {
                        setTalkBackModuleStat(LOCAL_TALKBACK_TAG, TALKBACK_STA_RINGING);
                    } else {
                        setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_RINGING);
                    }

                    if (talkbackView != null) {
                        talkbackView.showRingPage(event);
                    }
                    break;

                case "MONITOR_NO_ANSWER"://监控呼叫，无接听
                    // A monitor that ends because polling moved on is dropped with no page update.
                    if (message.getString("TYPE").equals("HandUp Monitor Poll"))
                        return;

                    // Every other unanswered monitor is shown to the view as a "HandUp Busy"
                    // hang-up, by rewriting TYPE in the same event.
                    message.put("TYPE", "HandUp Busy");
                    event.setMessage(message);
                    if (talkbackView != null) {
                        talkbackView.showHandUpPage(event);
                    }
                    break;
                case "HAND_UP"://挂机
                    String type = message.getString("TYPE");
                    LogUtil.d(TAG, "type:" + type + "===moduleName:" + eventModuleName);

                    // The steps run in this order: hang up the cloud side with the same type, set
                    // the local state to idle, save the record while mCallId still holds the SIP
                    // id, update the view, and report the cloud monitor as off.
                    if (eventModuleName.equals(localTalkBackModule)) {
                        handUpModule(cloudTalkBackModule, true, type);
                        setTalkBackModuleStat(LOCAL_TALKBACK_TAG, TALKBACK_STA_IDEL);
                        saveCallRecord(message, type);
                        if (talkbackView != null) {
                            talkbackView.showHandUpPage(event);
                        }
                        sendMonitor2CloudEvent(false);

                    } else if (eventModuleName.equals(cloudTalkBackModule)) {
                        // Clears the call id so that a later cloud CALL_IN with the same id is
                        // accepted.
                        curCallId = null;
                        LogUtil.d(TAG, "cloud ::::" + eventModuleName + "===:" + getTalkBackModuleStat(CLOUD_TALKBACK_TAG));
                        // The local call is hung up only when the cloud side was talking or
                        // ringing in. The unconditional reset below also clears CALLOUT and
                        // RINGING.
                        if ((getTalkBackModuleStat(CLOUD_TALKBACK_TAG) == TALKBACK_STA_TALKING || getTalkBackModuleStat(CLOUD_TALKBACK_TAG) == TALKBACK_STA_CALLIN)) {
                            setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_IDEL);
                            handUpModule(localTalkBackModule, true, type);

                            if (talkbackView != null) {
                                talkbackView.showHandUpPage(event);
                            }
                        }
                        sendStopSendAudio();
                        setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_IDEL);
                    }
                    break;
                case "TALKING"://通话
                    if (eventModuleName.equals(localTalkBackModule)) {
                        Boolean isChanged = false;
                        // isChanged is true when the local side was idle while the cloud side was
                        // talking, which means the local module has taken over a call that was
                        // answered through the cloud.
                        if (getTalkBackModuleStat(LOCAL_TALKBACK_TAG) == TALKBACK_STA_IDEL && TALKBACK_STA_TALKING == getTalkBackModuleStat(CLOUD_TALKBACK_TAG)) {
                            isChanged = true;
                        }
                        setTalkBackModuleStat(LOCAL_TALKBACK_TAG, TALKBACK_STA_TALKING);

                        if (isChanged) {
                            sendChangedState();
                        }

                        // A cloud leg that is not talking is ended with flag false and "HandUp
                        // Normal" once the local side answers.
                        if (getTalkBackModuleStat(CLOUD_TALKBACK_TAG) != TALKBACK_STA_TALKING) {
                            handUpModule(cloudTalkBackModule, false, "HandUp Normal");

                        }
                        if (talkbackView != null) {
                            talkbackView.showTalkPage(event, isChanged);
                        }
                    } else if (eventModuleName.equals(cloudTalkBackModule)) {

                        // Keeps SIP_ID so that saveCallRecord can upload the record when the call
                        // ends.
                        setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_TALKING);
                        mCallId = message.getString("SIP_ID");
                        LogUtil.d(TAG, "CallRecord---->mCallId:" + mCallId);
                        TalkBackPresenter.getInstance().changeToPassCall();
                        if (talkbackView != null) {
                            talkbackView.showPassCallPage(event);
                        }

                    }
                    break;

                case "MONITOR"://监控引接
                    if (talkbackView != null && !(talkbackView instanceof MainActivity)) {
                        talkbackView.showMonitorPage(event);
                    }
                    if (callingView != null) {
                        callingView.showMonitorView(event);
                    }
                    // Reports the cloud monitor state as "1". HAND_UP and RECOVERY_CALL from the
                    // local module report "0".
                    sendMonitor2CloudEvent(true);
                    break;

                case "RING_COUNT"://响铃倒计时
                case "TALK_COUNT"://通话倒计时
                case "MONITOR_COUNT"://监控转换倒计时
                case "RADIO_COUNT"://分机群呼转换倒计时
                    // All four countdown types go to one view callback, which reads the event to
                    // tell them apart.
                    if (talkbackView != null) {
                        talkbackView.showCountDown(event);
                    }
                    break;

                case "UNLOCK"://开锁
                    if (talkbackView != null) {
                        talkbackView.showUnlockPage(event);
                    }
                    break;
                case "monitor_to_talk"://监控进入通话
                    // Turns a monitor session into a call by sending a local pick.
                    pick();
                    break;
                case "INDOOR_RADIO_EVENT"://室内分机群呼
                    if (talkbackView != null && !(talkbackView instanceof MainActivity)) {
                        talkbackView.showRadioPage(event);
                    }
                    if (callingView != null) {
                        callingView.showRadioView(event);
                    }
                    break;
                case "UNLOCK_RECORD"://需要上报的开锁记录
                    String address = message.getString("DEST");
                    String destType = message.getString("DEVICE_TYPE");
                    UnlockRecordBean unlockRecordBean = new UnlockRecordBean();
                    unlockRecordBean.setDestAddr(address);
                    unlockRecordBean.setDestType(destType);
                    unlockRecordBean.setIsReport(true);
                    // Device type "3", which is also the type used by the CLOUD_UNLOCK path,
                    // selects unlock type id 138. Every other type selects 132.
                    if ("3".equals(destType)) {
                        unlockRecordBean.setUnlockTypeId(138);
                    } else {
                        unlockRecordBean.setUnlockTypeId(132);
                    }
                    UnlockBusiness.getInstance().unlock(unlockRecordBean);
                    break;
                case "RECOVERY_CALL"://本地模块超时无动作，需要恢复
                    LogUtil.d(TAG, "RECOVERY_CALL_EVENT ===moduleName:" + eventModuleName);
                    // Same steps as HAND_UP, except that the type is always "HandUp TimeOut" and
                    // no call record is saved.
                    if (eventModuleName.equals(localTalkBackModule)) {
                        handUpModule(cloudTalkBackModule, true, "HandUp TimeOut");
                        setTalkBackModuleStat(LOCAL_TALKBACK_TAG, TALKBACK_STA_IDEL);
                        if (talkbackView != null) {
                            talkbackView.showHandUpPage(event);
                        }
                        sendMonitor2CloudEvent(false);

                    } else if (eventModuleName.equals(cloudTalkBackModule)) {
                        // As with a cloud HAND_UP, the call id is cleared and the local call is
                        // hung up only if the cloud side was talking or ringing in.
                        curCallId = null;
                        LogUtil.d(TAG, "RECOVERY_CALL_EVENT cloud ::::" + eventModuleName + "===:" + getTalkBackModuleStat(CLOUD_TALKBACK_TAG));
                        if ((getTalkBackModuleStat(CLOUD_TALKBACK_TAG) == TALKBACK_STA_TALKING || getTalkBackModuleStat(CLOUD_TALKBACK_TAG) == TALKBACK_STA_CALLIN)) {
                            setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_IDEL);
                            handUpModule(localTalkBackModule, true, "HandUp TimeOut");
                            if (talkbackView != null) {
                                talkbackView.showHandUpPage(event);
                            }
                        }
                        sendStopSendAudio();
                        setTalkBackModuleStat(CLOUD_TALKBACK_TAG, TALKBACK_STA_IDEL);
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent only from the local TALKING branch when isChanged is true, to tell PjsipTalkBack that
     * the cloud call has moved to talking locally.
     */
    private void sendChangedState() {
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
            message.put("EVENT_TYPE", "SEND_MONITOR_TO_TALK");
            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends "1" when monitoring starts and "0" when a local call ends or times out.
     */
    private void sendMonitor2CloudEvent(boolean state) {

        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
            message.put("EVENT_TYPE", "CLOUD_MONITOR_STATE");
            message.put("state", state ? "1" : "0");
            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /*保存呼叫记录*/
    private void saveCallRecord(JSONObject message, String type) {

        // Any exception, including a missing key or a list element that is not a SnapPictureBean,
        // is only logged. The caller's state changes have already happened by then.
        try {
            LogUtil.e("CallRecord", "saveCallRecord type:" + type + "----mCallId:" + mCallId);
            // When TALK_TYPE is "1", the record is treated as a monitor session and stores
            // MONITORTIME in place of TALKTIME.
            boolean isMonitor = "1".equals(message.getString("TALK_TYPE"));
            CallRecordBean callRecord = new CallRecordBean();
            //主叫地址
            callRecord.setCall_addr(GVS_Protocol.strToIdAddrWithType(message.getString("DEST")));
            //呼叫方向，主叫/被叫
            callRecord.setCall_action_type(message.getInt("CALL_DIRECTION"));
            //呼叫类型
            callRecord.setCall_type(message.getInt("CALL_TYPE"));
            //通话接通
            callRecord.setPicked(message.getBoolean("PICKFLAG"));
            //响铃时间长度
            callRecord.setRing_time(message.getInt("RINGTIME"));
            //通话时间长度，监控时取监控时间
            int talkTime = message.getInt(isMonitor ? "MONITORTIME" : "TALKTIME");
            LogUtil.e("CallRecord", "saveCallRecord setTalk_time:" + talkTime + "==isMonitor:" + isMonitor);
            callRecord.setTalk_time(talkTime);
            //通话是否开锁
            callRecord.setUnlocked(message.getBoolean("UNLOCKFLAG"));
            //通话时间
            callRecord.setTime(message.getString("CALLHAPPENTIME"));
            //通话期间是否有抓拍图片
            callRecord.setSnapPictureFlag(message.getBoolean("SNAPPICFLAG"));
            //未读
            callRecord.setReaded(false);

            //截屏照片存储
            List snapPictureList_1 = (List) message.get("SNAPPICLIST");
            String videoPath_1 = (String) message.get("VIDEO");
            String[] snapPictureDirs = new String[snapPictureList_1.size()];
            for (int i = 0; i < snapPictureList_1.size(); i++) {
                snapPictureDirs[i] = ((SnapPictureBean) snapPictureList_1.get(i)).getFilePath();
            }
            String picturDirString = new Gson().toJson(snapPictureDirs);
            callRecord.setSnappicture_dirs(picturDirString);
            callRecord.setSnapVideo(videoPath_1);
            // As in NEW_CALL_HANDUP, upload needs both a successful local save and a known SIP id,
            // and mCallId is reset only after a successful save.
            if (CallRecordManager.getInstance().saveOne(callRecord)) {
                LogUtil.e("CallRecord", "saveCallRecord local Record end");
                if (!mCallId.equals("-1")) {
                    String destAddr = message.getString("DEST");
                    if (!TextUtils.isEmpty(destAddr) && destAddr.contains(":")) {
                        // The kept part starts after the colon, so "PERIMETERGATE:3" becomes "3".
                        destAddr = destAddr.substring(destAddr.indexOf(":") + 1);
                    }
                    new CallRecordBuilder()
                            .setTalkDuration(callRecord.getTalk_time())
                            .setTalkId(mCallId)
                            .setSourceType(callRecord.getCall_type() + "")
                            .setDestType(callRecord.getCall_type() + "")
                            .setSourceAddr(destAddr)
                            .setDestAddr(destAddr)
                            .setCaptureUrl(callRecord.getSnappicture_dirs())
                            .build();
                    LogUtil.e("CallRecord", "saveCallRecord upload Record end");
                }
                mCallId = "-1";
            }
        } catch (Exception e) {
            LogUtil.e("CallRecord", "saveCallRecord upload Record Exception:" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlockEvent(EventBean eventBean) {
        String event = eventBean.event;
        // Only CLOUD_UNLOCK is handled. It unlocks lock arg1 with device type "3".
        switch (event) {
            case "CLOUD_UNLOCK":
                unlock(eventBean.arg1, "3");

                break;
        }
    }

    /**
     * 停止发送语音流
     */
    private void sendStopSendAudio() {
        // Stops the outgoing stream after a cloud call ends. The message is addressed to
        // TalkBackBusiness rather than to a registered module.
        LogUtil.d(TAG, "sendStopSendAudio");
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", TalkBackBusiness.class.getSimpleName());
            message.put("EVENT_TYPE", "STOP_SEND_STREAM");

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送门口机号
     */
    public void setOutDoorNumber(String outDoorNo) {
        // Sent to PjsipTalkBack before each cloud call-out, so the number reaches it before
        // USER_CALL_OUT is posted.
        LogUtil.d(TAG, "setOutDoorNumber" + outDoorNo);
        try {
            JSONObject message = new JSONObject();
            message.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
            message.put("EVENT_TYPE", "SEND_TALKING_OUT_NO");
            message.put("OUT_DOOR_NO", outDoorNo);

            TalkBackEvent e = new TalkBackEvent(message);
            EventBus.getDefault().post(e);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
