/*
 * Runs the intercom call state machine of one indoor unit. Protocol messages arrive through
 * messageDeal and user commands arrive as TalkBackEvent posts in onUserAction; both are routed by
 * talkbackState to handlers that send GVS_Protocol replies, start or stop ringing, audio, video
 * and heartbeat timers, and move to the next state. Named ExTimerManage timers resend each ask a
 * few times and then give up, while one shared per-tick countdown enforces the ring, talk, monitor
 * and radio limits. Every state change and every end-of-session summary is reported by posting a
 * TalkBackEvent whose JSON carries EVENT_MODULE_NAME and EVENT_TYPE. The session fields (peer
 * address and IP, call type, direction, counters, flags, remoteInfo and the single waiting-call
 * slot) are shared by all paths and are read and written under talkBackLock by the handlers and
 * most timer callbacks.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.bean.DeviceInfo;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.business.smart_video.ISmartVideoCallBack;
import com.rensanex.kc1957.business.smart_video.SmartVideoBusiness;
import com.rensanex.kc1957.business.smart_video.SmartVideoRequestBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance is used: getInstance hands out a lazily created object, and every
 * constructed instance registers itself on the default EventBus so that onUserAction receives
 * TalkBackEvent posts. Protocol traffic enters through the overridden messageDeal, with a Message
 * whose obj is cast to BaseCommonData.
 */
public class TalkBackBusiness extends GVSBaseBusiness {

    private final String TAG                    = "TalkBackBusiness";

    /**
     * Session states stored in talkbackState. messageDeal picks one handler per state; handUp,
     * handUpNotAsk and handUpAskDeal pick what to stop by it; the countdown timer picks which
     * counter to advance. STA_WAIT_REMOTE_TRANS_REPLY and STA_PASS_CALL have no time limit in the
     * countdown.
     */
    private final int STA_NORMALSTANDBY         = 0;
    private final int STA_WAIT_REMOTE_CALL_REPLY= 1;
    private final int STA_MONITORRING           = 2;
    private final int STA_WAIT_REMOTE_PICKASK   = 3;
    private final int STA_TALKING               = 4;
    private final int STA_WAIT_REMOTE_HANDUP_REPLY  = 5;
    private final int STA_WAIT_LOCAL_PICK       = 6;
    private final int STA_WAIT_REMOTE_PICKREPLY = 7;
    private final int STA_WAIT_REMOTE_MONITOR_REPLY = 8;
    private final int STA_INDOOR_RADIO          = 10;
    private final int STA_WAIT_REMODE_RADIO_REPLY = 11;
    private final int STA_WAIT_REMOTE_TRANS_REPLY  = 12;
    private final int STA_PASS_CALL  = 13;

    /**
     * Keys under which ExTimerManage holds each timer. Every retry timer is cancelled with
     * destoryExTimer under the same key. startHand and startCountDown look their key up first, so
     * a second start while the timer exists does nothing.
     */
    private final String TIMER_HANDASK          = "timer_hand_ask";
    private final String TIMER_COUNTDOWN        = "timer_talkback_countdown";
    private final String TIMER_CALLASK          = "timer_call_ask";
    private final String TIMER_HANDUPASK        = "timer_handup_ask";
    private final String TIMER_PICKASK          = "timer_pick_ask";
    private final String TIMER_MONITOR_ASK      = "timer_monitor_ask";
    private final String TIMER_TRANSFER_ASK     = "timer_transfer_ask";
    private final String TIMER_INDOORRADIO      = "timer_radio_ask";

    /**
     * Limits compared with the tick counters. The countdown timer checks the ring, talk, monitor
     * and radio values: with RING_TIMEOUT_MAX at 30, a ring ends with handUp(false,"HandUp
     * TimeOut") on the tick that raises mRingCountDown to 30. The hand timer checks
     * HAND_TIMEOUT_MAX and gives up on the sixth tick without hand traffic.
     */
    private final int HAND_TIMEOUT_MAX          = 5;
    private final int RING_TIMEOUT_MAX          = 30;
    private final int TALK_TIMEOUT_MAX          = 120;
    private final int MONITOR_TIMEOUT_MAX       = 30;
    private final int RADIO_TIMEOUT_MAX         = 30;

    /**
     * Formats the wall-clock start time kept in callHappenTime and newCallHappenTime; both strings
     * are reported in HAND_UP and NEW_CALL_HANDUP events.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    /**
     * Peer of the current session. currentTalkIP is where asks and hang-ups go, currentTalkAddr
     * holds the peer's six-byte address, and currentTalkType holds the call type. callAskDeal,
     * callOut, monitor, radioAskDeal and indoorRadio set them when a session opens. pickAskDeal
     * and the guard branch of the call-reply checks may overwrite currentTalkAddr with the device
     * that actually answered.
     */
    private String currentTalkIP;
    private byte[] currentTalkAddr;
    private int currentTalkType;
    /**
     * Current session state, one of the STA_ constants, starting at STA_NORMALSTANDBY (0).
     */
    private int talkbackState = 0;
    /**
     * Hand ticks counted since the last hand ask or hand reply from the peer. handAskDeal and
     * handReplyDeal reset it to 0, and the hand timer ends the session once it passes
     * HAND_TIMEOUT_MAX.
     */
    private int mHandTimeOutCount;
    /**
     * Counters that move one step per countdown tick toward their *_TIMEOUT_MAX limit. Unlike
     * ringTime and talkTime, setCountDownValue can move them. They therefore decide the timeout,
     * while ringTime, talkTime, monitorTime and radioTime record how long each phase really
     * lasted.
     */
    private int mRingCountDown;
    private int mTalkCountDown;
    private int mMonitorCountDown;
    private int mRadioCountDown;
    /**
     * GVS_Protocol.CALL_IN, CALL_OUT or CALL_MONITOR for the current session. monitorPoll and
     * monitorPollRefresh accept STA_TALKING only when it is CALL_MONITOR, and callTransferDeal
     * refuses CALL_OUT sessions.
     */
    private int callDirection;
    /**
     * Position in DevicePollList shared by monitorPoll, monitorPollRefresh, monitorLast and
     * monitorNext. USER_MONITOR_EVENT and USER_MONITOR_NO_CALL_EVENT reset it to 0.
     */
    private int monitorPollIndex;
    /**
     * Guards the session fields and talkbackState. messageDeal, every branch of onUserAction,
     * isMonitor and most timer callbacks take it before touching state, so a timer deadline cannot
     * interleave with an incoming message handler.
     */
    private Object talkBackLock  = new Object();
    public boolean isTalking;

    // new call
    private boolean newCallFlag;
    /**
     * Single slot for a second caller who arrives while a talk is running. callAskDeal fills it
     * and answers with reply flag 0; asks from further addresses get busy. changeToNewCallRing or
     * changeToNewCallTalk promote it to the current session, and handUpNewCall or
     * newCallHandUpAskDeal free it by clearing newCallFlag.
     */
    private byte[] newCallAddr;
    private String newCallIP;
    private int newCallType;
    /**
     * Ticks the waiting call has rung, advanced by the countdown timer during the talk. On
     * promotion it becomes ringTime, and in changeToNewCallRing also the starting mRingCountDown.
     * clearTalkBackInfo does not reset it.
     */
    private int newCallRingTime;

    /**
     * Set when a talk starts through pickAskDeal or pickReplyDeal. It goes into the HAND_UP
     * summary, and handUpAskDeal uses it to decide whether an unanswered ring counts as unread.
     */
    private boolean pickFlag;
    private String callHappenTime;
    private String newCallHappenTime;
    private boolean newCallTransfFlag;
    /**
     * Transfer marker of the waiting call, taken from byte 4 of its call-ask data. It is copied
     * into callTransFlag when the call is promoted.
     */
    private byte[] newCallTransfAddr;
    /**
     * callTransFlag marks the current session as already part of a transfer. For incoming calls it
     * comes from byte 4 of the call-ask data being 1; for outgoing calls it comes from callOut's
     * transferFlag, and it is sent in every call ask together with callTransAddr. callTransferDeal
     * will not forward a session that has it set.
     */
    private byte[] callTransAddr;
    private boolean callTransFlag;
    /**
     * Locally configured forwarding, set by USER_SET_LOACL_TRANSFER_EVENT through
     * setCallTransInfo. callTransAddrConfig is null whenever forwarding is off or the address
     * string is empty.
     */
    private boolean callTransFlagConfig;
    private byte[] callTransAddrConfig;
    /**
     * When false, every call ask and indoor radio ask received in standby is answered with busy.
     * It starts true and only USER_TALKBACK_ENABLE changes it.
     */
    private boolean talkbackEnableFlag;
    /**
     * Tick totals of the current session, reset by clearTalkBackInfo and reported in HAND_UP
     * events. ringTime also triggers the automatic still at 3 and the forwarding check at 5.
     */
    private int ringTime;
    private int talkTime;
    private int monitorTime;
    private int radioTime;
    /**
     * Set by unlock and nonCallUnlock. It blocks the guard-unit fallback in the countdown and
     * makes even a short unanswered ring count as unread in handUpAskDeal.
     */
    private boolean unLockFlag;

    // snap picture
    private boolean snapPictureFlag;
    /**
     * snapPictureFlag records that snapPicture ran in this session. snapVideoFlag is true from the
     * start of a snapVideo request until its callback runs, and a new request is skipped while it
     * is set.
     */
    private boolean snapVideoFlag;
    /**
     * Newest stills of the session, held to at most three entries by snapPicture.
     * clearTalkBackInfo puts in a new list for each session, and the list is attached to HAND_UP
     * events.
     */
    private List<SnapPictureBean>    snapPictureList;
    /**
     * Path of the latest recorded clip. Each successful snapVideo callback replaces it and deletes
     * the old file; it is reset to an empty string for every session.
     */
    private String snapVideo;
    private SimpleDateFormat        sdf;
    /**
     * Folder for stills under external storage. snapPicture creates it when it is missing and
     * names each file by System.currentTimeMillis().
     */
    private String                  snapPicPath;
    /**
     * Set when the user asks for a still; while it is true, the automatic stills at ringTime 3 and
     * talkTime 3 are skipped.
     */
    private boolean                 userSnapPicFlag;
    /**
     * Request time handed to SmartVideoRequestBean by snapVideo.
     */
    private long                    timeMap;

    /**
     * Callbacks for ring, talk, still and unlock side effects. Every use checks for null, so
     * without a controller the state machine still runs and those calls are simply skipped.
     */
    private ITalkBackControl iTalkBackControl;
    private OnSnapVideoListener snapVideoListener;
    /**
     * Remote devices taking part in the session, looked up by IP. A multicast call or radio
     * collects one entry per replying device, and every hang-up path clears it.
     */
    private RemoteInfo remoteInfo;

    /**
     * Lazily created shared instance. It is volatile so that the double-checked creation in
     * getInstance publishes a fully built object to other threads.
     */
    private static volatile TalkBackBusiness talkBackBusiness;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two concurrent first callers from both creating it.
     */
    public static TalkBackBusiness getInstance()
    {
        if(talkBackBusiness == null)
        {
            synchronized (TalkBackBusiness.class)
            {
                if(talkBackBusiness == null)
                {
                    talkBackBusiness    =   new TalkBackBusiness();
                }
            }

        }

        return talkBackBusiness;
    }

    /**
     * Allocates the six-byte address buffers so later System.arraycopy calls into them need no
     * null checks, and sets the default flags. It then registers on the default EventBus unless
     * already registered, which makes onUserAction live from construction on.
     */
    public TalkBackBusiness()
    {
        currentTalkAddr         =   new byte[6];
        newCallAddr             =   new byte[6];
        callTransAddr           =   new byte[6];
        newCallTransfAddr       =   new byte[6];

        newCallHappenTime       =   "";
        callHappenTime          =   "";

        talkbackEnableFlag      =   true;
        ringTime                =   0;
        monitorTime             =   0;
        radioTime               =   0;
        unLockFlag              =   false;

        newCallFlag             =   false;
        callTransFlagConfig     =   false;
        callTransAddrConfig     =   null;

        snapPictureFlag         =   false;
        snapVideoFlag           =   false;
        snapPictureList         =   new ArrayList<SnapPictureBean>();
        snapVideo               =   "";
        sdf                     =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        snapPicPath             =   Environment.getExternalStorageDirectory().getPath()+"/snap/pictures";
        userSnapPicFlag         =   false;
        isTalking               =   false;

        iTalkBackControl        =   null;
        remoteInfo              =   new RemoteInfo();

        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Entry point for incoming protocol messages. Under talkBackLock it dispatches on the current
     * state, so one operation code can mean different things: COM_CALL_ASK starts ringing in
     * standby but gets busy while a transfer is pending. A state without a handler falls to
     * default and the message is dropped.
     */
    @Override
    protected void messageDeal(Message message) {

        synchronized(talkBackLock)
        {

            BaseCommonData  bean    =   (BaseCommonData)message.obj;
            LogUtil.d(TAG,"messageDeal: "+ getTalkbackState());
            switch (getTalkbackState())
            {
                case STA_NORMALSTANDBY:
                    NormalStandByDeal(message);
                    break;

                case STA_WAIT_REMOTE_CALL_REPLY:

                    WaitRemoteCallReplyDeal(message);

                    break;

                case STA_WAIT_REMOTE_PICKASK:

                    WaitRemotePickAskDeal(message);

                    break;

                case STA_WAIT_LOCAL_PICK:

                    WaitUserPickDeal(message);

                    break;

                case STA_WAIT_REMOTE_HANDUP_REPLY:

                    WaitRemoteHandupReplyDeal(message);

                    break;

                case STA_WAIT_REMOTE_PICKREPLY:

                    WaitRemotePickReplayDeal(message);

                    break;

                case STA_TALKING:

                    TalkingDeal(message);

                    break;

                case STA_MONITORRING:
                    MonitoringDeal(message);
                    break;

                case STA_WAIT_REMOTE_MONITOR_REPLY:

                    WaitRemoteMonitorReplyDeal(message);

                    break;

                case STA_INDOOR_RADIO:
                    IndoorRadioDeal(message);
                    break;

                case STA_WAIT_REMODE_RADIO_REPLY:
                    WaitRemoteRadioReplayDeal(message);
                    break;

                case STA_WAIT_REMOTE_TRANS_REPLY:
                    WaitRemoteTransReplyDeal(message);
                    break;

                case STA_PASS_CALL:
                    PassCallDeal(message);
                    break;

                default:
                    break;
            }


        }
    }


    /**
     * Handles messages while idle. Only call asks, indoor radio asks, and stray hang-up asks or
     * call replies addressed to this unit are acted on; every other code is ignored.
     */
    private void NormalStandByDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;
        LogUtil.d(TAG,"NormalStandByDeal-->" + bean.getOperationCode());


        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_CALL_ASK: // call ask


                // With talkback disabled, the caller is told busy at once instead of ringing.
                if(talkbackEnableFlag == false)
                {
                    LogUtil.d(TAG,"talkbackEnableFlag-->" + talkbackEnableFlag);
                    GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                    return;
                }

                // When the DOOR_TO_DOOR_SW setting reads "0", asks are dropped silently, without a
                // busy, if the source's type byte is the character 'a' and its first five bytes
                // differ from localAddr. Sources sharing the local five-byte prefix still pass.
                if(SettingBusiness.getInstance().readSettingItem("DOOR_TO_DOOR_SW").equals("0"))
                {
                    byte[]  address =   bean.getSour_address();
                    if(address[0] == 'a' && !ChangNumUtils.bytesCompare(address,0,GVS_Protocol.localAddr,0,5))
                    {
                        LogUtil.d(TAG,"door to door function close...");
                        return;
                    }
                }

                // Only asks whose destination matches localAddr in the first five bytes open a
                // session; all others are ignored.
                if(ChangNumUtils.bytesCompare(bean.getDes_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }
                break;

            // A hang-up ask arriving in standby belongs to a session that has already ended here.
            // Replying lets the peer finish its hang-up retries.
            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask
                if(ChangNumUtils.bytesCompare(bean.getDes_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    GVS_Protocol.sendHandUpReply(bean.getSour_address(),bean.getDestIp(),GVS_Protocol.COMMON_PORT);
                }
                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK: // indoor radio ask

                // A radio ask whose reply IP equals this unit's configured "ip" setting only
                // produces a log line; it is still handled below.
                if(bean.getDestIp().equals(SettingBusiness.getInstance().readSettingItem("ip")))
                {
                    LogUtil.d(TAG,"udp is self --> dest ip:"+bean.getDestIp());
                }

                if(talkbackEnableFlag == false)
                {
                    LogUtil.d(TAG,"talkbackEnableFlag-->" + talkbackEnableFlag);
                    GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                    return;
                }

                // Radio is accepted only from sources that share localAddr's first five bytes.
                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    radioAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_CALL_REPLY: // call reply while idle: tell the remote to hang up

                if(ChangNumUtils.bytesCompare(bean.getDes_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    // Flag 1 is the no-reply form that handUp(true) also uses, because
                    // handUpAskDeal answers only when data[0] is 0. This hang-up is therefore
                    // fire-and-forget.
                    GVS_Protocol.sendHandUpAsk(bean.getSour_address(),bean.getDestIp(),GVS_Protocol.COMMON_PORT,1);
                }

                break;

            default:
                break;


        }
    }

    /**
     * Handles messages after callOut, before the pick. Each reply-type message must come from the
     * called device. For ordinary targets the first five bytes must match currentTalkAddr. For
     * guard targets (DEV_GUARD or DEV_GUARDUINT) only the type byte has to match, because the
     * answering guard can differ from the address that was called.
     */
    private void WaitRemoteCallReplyDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;
        LogUtil.d(TAG,"WaitCallReplyDeal:" + bean.getOperationCode());

        // for guard addresses (0x12 / 0x31) only the type byte has to match
        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_CALL_REPLY: // call reply

                // A call reply to a guard target is accepted from any sender. Unless the target is
                // exactly guardUnitAddr, currentTalkAddr is replaced by the replier's address, so
                // later checks and hang-ups go to the device that answered.
                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(!ChangNumUtils.bytesCompare(GVS_Protocol.guardUnitAddr,0,currentTalkAddr,0,6))
                {
                    System.arraycopy(bean.getSour_address(), 0, currentTalkAddr, 0, 6);
                }

                callReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            case GVS_Protocol.COM_PICK_ASK: // pick ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                pickAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            // A busy from the called device ends the attempt locally through handUpNotAsk; nothing
            // is sent back.
            case GVS_Protocol.COM_BUSY: // remote busy

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handUpNotAsk("HandUp Busy");

                break;

            // An incoming call during an outgoing call. Only an outgoing INDOORCALL can be
            // displaced, and only when callPriorityCompare returns -1. INDOORCALL has no case
            // there, so a caller of any other type wins (for example GATETOINDOOR), while another
            // INDOORCALL caller gets 0 and busy. handUp(true) returns to standby first, so
            // callAskDeal opens a fresh incoming session.
            case GVS_Protocol.COM_CALL_ASK: // call ask
                if(currentTalkType == GVS_Protocol.INDOORCALL)
                {
                    int type    =   getCallType(bean.getSour_address());
                    if(callPriorityCompare(currentTalkType,type) == -1)
                    {
                        LogUtil.d(TAG,"high priority call in-->" + currentTalkType + "," + type);

                        handUp(true,"HandUp Interrupt");

                        callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                    } else
                    {
                        LogUtil.d(TAG,"low priority call in-->" + currentTalkType + "," + type);
                        GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                    }
                } else
                {
                    LogUtil.d(TAG,"call out now, send busy-->" + currentTalkType);
                    GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                }

                break;


            // Monitor and radio requests are refused while a call is being set up.
            case GVS_Protocol.COM_MONITOR_ASK:
            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            // A call turn ask passes the same sender check and is then handled as a transfer
            // request by callTransferAskDeal.
            case GVS_Protocol.COM_CALL_TURN_ASK:

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                callTransferAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            default:
                break;


        }
    }

    /**
     * Handles messages after at least one remote has answered, while this unit waits for someone
     * to pick up. It repeats the call-reply handling so further devices answering a multicast call
     * are added. It also takes time count syncs, pick asks, heartbeats, hang-ups and transfer asks
     * from the called device.
     */
    private void WaitRemotePickAskDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;
        LogUtil.d(TAG,"WaitRemotePickAskDeal:" + bean.getOperationCode());

        // for guard addresses (0x12 / 0x31) only the type byte has to match
        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_CALL_REPLY: // call reply

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(!ChangNumUtils.bytesCompare(GVS_Protocol.guardUnitAddr,0,currentTalkAddr,0,6))
                {
                    System.arraycopy(bean.getSour_address(), 0, currentTalkAddr, 0, 6);
                }

                callReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            // Sync replies are accepted from the current peer (all six bytes) or from any address
            // whose first five bytes equal localAddr. data[0] then resets the active countdown
            // through setCountDownValue.
            case GVS_Protocol.COM_TIMECOUNTSYNC_REPLY: // time count sync

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6)
                        || ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    timeCountSyncReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_PICK_ASK: // pick ask
                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                pickAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            // Same displacement rule as while waiting for the call reply: an outgoing INDOORCALL
            // yields to a caller of any other type, and every other case gets busy.
            case GVS_Protocol.COM_CALL_ASK: // call ask
                if(currentTalkType == GVS_Protocol.INDOORCALL)
                {
                    int type    =   getCallType(bean.getSour_address());
                    if(callPriorityCompare(currentTalkType,type) == -1)
                    {
                        LogUtil.d(TAG,"high priority call in-->" + currentTalkType + "," + type);

                        handUp(true,"HandUp Interrupt");

                        callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                    } else
                    {
                        LogUtil.d(TAG,"low priority call in-->" + currentTalkType + "," + type);
                        GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                    }
                } else
                {
                    LogUtil.d(TAG,"call out now, send busy-->" + currentTalkType);
                    GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                }

                break;


            case GVS_Protocol.COM_MONITOR_ASK:
            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            // A transfer ask from the called device ends this call and dials the address carried
            // in its data; see callTransferAskDeal.
            case GVS_Protocol.COM_CALLTRANSFER_ASK:

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                callTransferAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_CALL_TURN_ASK:

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                break;


            default:
                break;


        }
    }

    /**
     * Handles messages while an incoming call rings locally and waits for the user. Unlike the
     * outgoing states, sources here must match currentTalkAddr in all six bytes.
     */
    private void WaitUserPickDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;
        LogUtil.d(TAG,"WaitUserPickDeal bean-->" + bean.getOperationCode());
        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_CALL_ASK: // call ask

                // A repeated call ask from the ringing caller is answered again with flag 1, the
                // same reply callAskDeal sent when the ring began.
                if(ChangNumUtils.bytesCompare(currentTalkAddr,0,bean.getSour_address(),0,6))
                {
                    GVS_Protocol.sendCallReply(bean.getSour_address(),bean.getDestIp(),bean.getDestPort(),1);
                } else
                {
                    // A different caller may displace the ringing one when
                    // callPriorityCompare(current, new) is -1. Examples: a GATETOINDOOR caller
                    // while an INDOORCALL rings, or a MANAGETOINDOOR caller while a HOUSETOHOUSE
                    // call rings. Among gate, guard and mini callers the result is 0, so the
                    // newcomer gets busy.
                    int type    =   getCallType(bean.getSour_address());
                    if(callPriorityCompare(currentTalkType,type) == -1)
                    {
                        LogUtil.d(TAG,"high priority call in-->" + currentTalkType + "," + type);

                        handUp(true,"HandUp Interrupt");

                        callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                    } else
                    {
                        LogUtil.d(TAG,"low priority call in-->" + currentTalkType + "," + type);
                        GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                    }
                }

                break;

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                LogUtil.d(TAG,"COM_HANDUP_ASK bean-->" + bean);

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }


                break;

            case GVS_Protocol.COM_TIMECOUNTSYNC_REPLY: // time count sync

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6)
                        || ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    timeCountSyncReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            default:
                break;

        }
    }

    /**
     * Handles messages after the local pick was sent, while the remote's pick reply is awaited. A
     * matching COM_PICK_REPLY turns the session into a talk through pickReplyDeal.
     */
    private void WaitRemotePickReplayDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;


        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_PICK_REPLY: // pick reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    pickReplyDeal(bean.getSour_address(),bean.getDestIp());
                }

                break;

            // Monitor asks from other devices get busy; a monitor ask from the current peer is
            // ignored without any reply.
            case GVS_Protocol.COM_MONITOR_ASK:

                if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            default:
                break;

        }

    }

    /**
     * Handles messages during a talk. Besides the current peer it also serves the waiting caller
     * stored in newCallAddr: that caller's heartbeats are answered, its hang-up frees the slot,
     * and its pick reply is passed on to WaitRemotePickReplayDeal.
     */
    private void TalkingDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;


        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6)
                        || (newCallFlag && ChangNumUtils.bytesCompare(bean.getSour_address(),0,newCallAddr,0,6)))
                {
                    handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                // A hang-up from the current peer ends the talk, and handUpAskDeal may then
                // promote the waiting call. A hang-up from the waiting caller only frees the
                // waiting slot while the talk goes on.
                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                } else if(newCallFlag && ChangNumUtils.bytesCompare(bean.getSour_address(),0,newCallAddr,0,6))
                {
                    newCallHandUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_TIMECOUNTSYNC_REPLY: // time count sync

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6)
                        || ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5)) {
                    timeCountSyncReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_PICK_REPLY: // pick reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,newCallAddr,0,6))
                {
                    WaitRemotePickReplayDeal(message);
                }

                break;

            // A pick ask from the current peer during the talk is answered again with a pick
            // reply; the state does not change.
            case GVS_Protocol.COM_PICK_ASK: // pick ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    GVS_Protocol.sendPickReply(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            // Incoming calls during a talk. If the current call is an INDOORCALL and the newcomer
            // is any other type, the current call is hung up with flag 1, the state falls to
            // standby, and callAskDeal opens a new ringing session. Otherwise callAskDeal sees
            // STA_TALKING and either parks the caller as the waiting call or answers busy.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                if(ChangNumUtils.bytesCompare(bean.getDes_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    if(currentTalkType == GVS_Protocol.INDOORCALL && getCallType(bean.getSour_address()) != GVS_Protocol.INDOORCALL)
                    {
                        LogUtil.d(TAG,"high priority call in, interrupt indoorcall...");
                        handUp(true,"HandUp Interrupt");
                        callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                    } else
                    {
                        callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                    }
                }
                break;

            default:
                break;

        }

    }

    /**
     * Handles messages after handUp(false) has sent hang-up asks and is waiting for the replies.
     */
    private void WaitRemoteHandupReplyDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;


        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_HANDUP_REPLY: // hand up reply

                // Each hang-up reply removes that reply IP from remoteInfo. Standby is reached
                // when none remain, or when the hang-up timer's fourth step gives up.
                handUpReplyDeal(bean.getDestIp());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            // In this state handUp(true) only cancels the hang-up retries, clears the remotes and
            // sets standby, so callAskDeal then opens the new session as it would when idle.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                handUp(true,"HandUp Interrupt");

                callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            default:
                break;

        }
    }

    /**
     * Handles messages while a monitor stream runs. All peer checks here use the full six bytes of
     * currentTalkAddr.
     */
    private void MonitoringDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;


        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_TIMECOUNTSYNC_REPLY: // time count sync

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6)
                        || ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5)) {
                    timeCountSyncReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            // Any incoming call ends monitoring, with no priority or destination check:
            // handUp(true) returns to standby and callAskDeal starts ringing.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                handUp(true,"HandUp Interrupt");

                callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            default:
                break;

        }

    }

    /**
     * Handles messages after monitor sent its monitor asks. A matching monitor reply starts the
     * stream; a busy from the target ends the attempt without sending a hang-up.
     */
    private void WaitRemoteMonitorReplyDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;


        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_MONITOR_REPLY: // monitor reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    monitorReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_BUSY: // remote busy

                // The busy is matched on five bytes, while the other cases of this state match
                // six.
                if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                {
                    return;
                }

                handUpNotAsk("HandUp Busy");

                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_TIMECOUNTSYNC_REPLY: // time count sync

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6)
                        || ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5)) {
                    timeCountSyncReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            // An incoming call cancels the pending monitor through handUp(true); the call ask
            // itself gets no reply in this state.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                handUp(true, "HandUp Interrupt");

                break;

            default:
                break;

        }

    }

    /**
     * Handles messages after indoorRadio asked other units to join. Radio replies are accepted
     * from sources sharing localAddr's first five bytes, and calls take priority over the radio.
     */
    private void WaitRemoteRadioReplayDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;

        LogUtil.d(TAG,"WaitRemoteRadioReplayDeal:" + bean.getOperationCode());
        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_INDOOR_RADIO_REPLY: // indoor radio reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    radioReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            // A call during the radio setup wins: handUp(true) stops the radio-ask timer and radio
            // audio, and callAskDeal then rings in standby.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                handUp(true, "HandUp Interrupt");

                callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_MONITOR_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_BUSY: // remote busy

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handUpNotAsk("HandUp Busy");
                break;

            default:
                break;
        }
    }

    /**
     * Handles messages during an indoor radio session, whether this unit started it or joined one.
     * Heartbeats are matched on five bytes against currentTalkAddr and hang-ups on five bytes
     * against localAddr, so any peer sharing the prefix counts.
     */
    private void IndoorRadioDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;
        LogUtil.d(TAG,"IndoorRadioDeal:" + bean.getOperationCode());
        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                {
                    handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }
                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                {
                    handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }
                break;

            case GVS_Protocol.COM_INDOOR_RADIO_ASK: // indoor radio ask
                // A repeated radio ask is answered again only when its reply IP equals
                // currentTalkIP, the address of the session's originator.
                if(bean.getDestIp().equals(currentTalkIP))
                {
                    GVS_Protocol.sendIndoorRadioReplay(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());
                }


                break;

            // A call always wins over the radio: handUp(true) ends the radio, returning to
            // standby, and callAskDeal rings.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                handUp(true, "HandUp Interrupt");

                callAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }
                break;

            // Late radio replies still join: radioReplayDeal adds each new remote to remoteInfo.
            case GVS_Protocol.COM_INDOOR_RADIO_REPLY: // indoor radio reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,GVS_Protocol.localAddr,0,5))
                {
                    radioReplayDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_MONITOR_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;
            default:
                break;
        }
    }

    /**
     * Handles messages while callTransferDeal asks the caller to redirect. Other calls, monitors
     * and radios get busy. A matching transfer reply ends this session through
     * callTransferReplyDeal.
     */
    private void WaitRemoteTransReplyDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;

        LogUtil.d(TAG,"WaitRemoteTransReplyDeal:" + bean.getOperationCode());

        // for guard addresses (0x12 / 0x31) only the type byte has to match
        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_CALLTRANSFER_REPLY: // transfer reply

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                callTransferReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            // New calls get busy until the transfer resolves.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_MONITOR_ASK:
            case GVS_Protocol.COM_INDOOR_RADIO_ASK:

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(currentTalkAddr[0] != GVS_Protocol.DEV_GUARD && currentTalkAddr[0] != GVS_Protocol.DEV_GUARDUINT)
                {
                    if(!ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                    {
                        return;
                    }

                } else if(currentTalkAddr[0] != bean.getSour_address()[0])
                {
                    return;
                }

                handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());

                break;

            default:
                break;

        }

    }


    /**
     * Handles messages while a call is passed on through passCall. A pick reply only stops the
     * pick-ask retries; the state stays STA_PASS_CALL until a hang-up arrives from the peer or the
     * user.
     */
    private void PassCallDeal(Message message) {

        BaseCommonData  bean        =   (BaseCommonData)message.obj;

        LogUtil.d(TAG,"CallPassDeal:" + bean.getOperationCode());

        switch (bean.getOperationCode())
        {

            case GVS_Protocol.COM_HANDUP_ASK: // hand up ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    handUpAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            // New calls are refused while a call is passed on.
            case GVS_Protocol.COM_CALL_ASK: // call ask

                GVS_Protocol.sendBusy(bean.getSour_address(),bean.getDestIp(),bean.getDestPort());

                break;

            case GVS_Protocol.COM_PICK_REPLY: // pick reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,6))
                {
                    pickReplyDeal(bean.getSour_address(),bean.getDestIp());
                }

                break;

            case GVS_Protocol.COM_HAND_REPLY: // hand reply

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                {
                    handReplyDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            case GVS_Protocol.COM_HAND_ASK: // hand ask

                if(ChangNumUtils.bytesCompare(bean.getSour_address(),0,currentTalkAddr,0,5))
                {
                    handAskDeal(bean.getSour_address(),bean.getData(),bean.getDestIp(),bean.getDestPort());
                }

                break;

            default:
                break;
        }

    }

    /**
     * Opens or answers an incoming call, depending on the state when the ask arrives. In standby
     * it becomes the current session and rings. While talking it becomes the single waiting call.
     * In any other state only repeats from known callers get a call reply, and everyone else gets
     * busy. Callers that want to replace a session call handUp(true) first, so that this method
     * sees standby.
     */
    private void callAskDeal(byte[] addr, byte[] data, String currentTalkIP, int port) {

        switch (getTalkbackState())
        {
            case STA_NORMALSTANDBY:
                // Counters, flags and stills of any earlier session are reset before the new
                // caller is stored.
                clearTalkBackInfo();
                callHappenTime = df.format(new Date());
                System.arraycopy(addr,0,currentTalkAddr,0,6);
                this.currentTalkIP      =   currentTalkIP;
                this.callDirection      =   GVS_Protocol.CALL_IN;
                currentTalkType         =   getCallType(addr);
                // Byte 4 of the ask data flags a call that was already transferred; shorter or
                // missing data counts as not transferred. For example, data {0,0,0,0,1} sets
                // callTransFlag.
                if(data != null && data.length > 4 && data[4]      ==  1)
                {
                    callTransFlag       =   true;
                } else
                {
                    callTransFlag       =   false;
                }
                remoteInfo.addRemote(new RemoteInfo.Remote(addr,currentTalkIP,false,false));
                // Reply flag 1 is used for a call that rings now; flag 0 below is used for a call
                // parked as the waiting call.
                GVS_Protocol.sendCallReply(addr,currentTalkIP,port,1);
                // ringStart(true) starts the heartbeat, the shared countdown (limit
                // RING_TIMEOUT_MAX) and startRecvVideo before the state becomes
                // STA_WAIT_LOCAL_PICK.
                ringStart(true);
                setTalkbackState(STA_WAIT_LOCAL_PICK);
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
                    jsonObject.put("EVENT_TYPE","CALL_IN");
                    jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
                    jsonObject.put("CALLTYPE",currentTalkType);
                    jsonObject.put("CALLDIRECTION",callDirection);
                    TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
                    EventBus.getDefault().post(talkBackEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case STA_TALKING:

                // Only one waiting call is held. newCallRingTime starts at 0 and the countdown
                // timer advances it for as long as the current talk lasts.
                if(newCallFlag == false)
                {
                    newCallFlag         =   true;
                    newCallHappenTime   =   df.format(new Date());
                    newCallType         =   getCallType(addr);
                    newCallRingTime     =   0;
                    System.arraycopy(addr,0,newCallAddr,0,6);
                    this.newCallIP      =   currentTalkIP;
                    GVS_Protocol.sendCallReply(addr,currentTalkIP,port,0);
                    if(data != null && data.length > 4 && data[4]      ==  1)
                    {
                        newCallTransfFlag   =   true;
                    } else
                    {
                        newCallTransfFlag   =   false;
                    }

                    // new call in
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
                        jsonObject.put("EVENT_TYPE","NEW_CALL_IN");
                        jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(newCallAddr));
                        TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
                        EventBus.getDefault().post(talkBackEvent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else
                {
                    // A repeated ask from the parked caller is answered again with flag 0; a third
                    // caller gets busy.
                    if(ChangNumUtils.bytesCompare(addr,0,newCallAddr,0,6))
                    {
                        GVS_Protocol.sendCallReply(addr,currentTalkIP,port,0);
                    } else
                    {
                        GVS_Protocol.sendBusy(addr,currentTalkIP,port);
                    }

                }
                break;

            // States other than standby and talking, such as ringing or waiting for a pick reply,
            // never take a new call here.
            default:

                if(ChangNumUtils.bytesCompare(addr,0,currentTalkAddr,0,6))
                {
                    GVS_Protocol.sendCallReply(addr,currentTalkIP,port,1);
                } else
                {
                    if(newCallFlag && ChangNumUtils.bytesCompare(addr,0,newCallAddr,0,6))
                    {
                        GVS_Protocol.sendCallReply(addr,currentTalkIP,port,0);
                    } else
                    {
                        GVS_Protocol.sendBusy(addr,currentTalkIP,port);
                    }

                }

                break;
        }
        // isTalking is set and the polling module refreshed after every branch above, including
        // busy answers.
        isTalking = true;
        AvePollingBusiness.getInstance().refresh();
    }


    /**
     * Handles each device answering an outgoing call; several devices can answer a multicast call.
     * The first accepted answer moves the session to STA_WAIT_REMOTE_PICKASK and starts ringing;
     * later answers are only recorded.
     */
    private void callReplyDeal(byte[] addr, byte[] data,String currentTalkIP,int port){

        // The call-ask retries stop on the first reply, so that timer's deadline step does not run
        // after a device has answered.
        ExTimerManage.destoryExTimer(TIMER_CALLASK);

        // When addRemote returns false, nothing more is done with this reply.
        if(!remoteInfo.addRemote(new RemoteInfo.Remote(addr,currentTalkIP,false,true))){
            return;
        }

        // data[0] == 1 sets the video flag of this remote, stored per IP in remoteInfo.
        if(data != null && data.length > 0 && data[0] == 1)
        {
            remoteInfo.setRemoteVideoFlag(currentTalkIP,true);
        }

        // Only the first accepted remote starts ringing and posts RINGING; when two devices
        // answer, the second one is only added to remoteInfo.
        if(remoteInfo.getRemoteCount() == 1)
        {
            ringStart(true);
            setTalkbackState(STA_WAIT_REMOTE_PICKASK);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
                jsonObject.put("EVENT_TYPE","RINGING");
                jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
                jsonObject.put("CALL_DIRECTION",callDirection);
                TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
                EventBus.getDefault().post(talkBackEvent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Handles the called side picking up an outgoing call. While waiting for the reply or the
     * pick, it stops ringing but keeps video running. It then narrows remoteInfo to the picker,
     * takes the picker's address as currentTalkAddr, and starts talking.
     */
    private void pickAskDeal(byte[] addr, byte[] data,String currentTalkIP,int port){
        switch (getTalkbackState()) {
            // A repeated pick ask during the talk is answered again and changes nothing.
            case STA_TALKING:

                if(ChangNumUtils.bytesCompare(addr,0,currentTalkAddr,0,6))
                {
                    GVS_Protocol.sendPickReply(addr,currentTalkIP,port);
                }

                return;

            case STA_WAIT_REMOTE_PICKASK:

                ringStop(true);

                break;

            case STA_WAIT_REMOTE_CALL_REPLY:

                // A pick can arrive before any call reply. The call-ask retries are cancelled so
                // their deadline cannot end the call as unanswered.
                ExTimerManage.destoryExTimer(TIMER_CALLASK);
                ringStop(true);
                break;

            default:
                return;
        }

        // hang up every other remote that was ringing
        for(RemoteInfo.Remote remote : remoteInfo.getRemoteList()) {
            if(!remote.getIp().equals(currentTalkIP)) {
                GVS_Protocol.sendHandUpAsk(remote.getAddr(),remote.getIp(),GVS_Protocol.COMMON_PORT,1);
            }
        }
        // The other devices get hang-ups with flag 1, so no replies are awaited, and their entries
        // are dropped from remoteInfo by IP.
        remoteInfo.removeExcept(currentTalkIP);

			/*change the info of current remote*/
        remoteInfo.setRemoteAudioFlag(currentTalkIP,true);

        System.arraycopy(addr, 0, currentTalkAddr, 0,6);
        this.currentTalkIP = currentTalkIP;
        pickFlag = true;
        setTalkbackState(STA_TALKING);

        talkStart();

        // The pick reply is sent after talkStart. For MANAGETOINDOOR calls a video ask with flag 1
        // is sent as well.
        GVS_Protocol.sendPickReply(addr, currentTalkIP, port);
        if(currentTalkType == GVS_Protocol.MANAGETOINDOOR)
        {
            GVS_Protocol.sendVedioAsk(addr,currentTalkIP,port,1);
        }


        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","TALKING");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the remote confirming a local pick. Replies from IPs not in remoteInfo are ignored.
     * In STA_WAIT_REMOTE_PICKREPLY the pick-ask retries stop and the session becomes a talk; in
     * STA_PASS_CALL only the retries stop.
     */
    private void pickReplyDeal(byte[] addr,String currentTalkIP){
        if(remoteInfo.remoteFind(currentTalkIP) == null)
        {
            return;
        }
        switch (getTalkbackState())
        {
            case STA_WAIT_REMOTE_PICKREPLY:

                ExTimerManage.destoryExTimer(TIMER_PICKASK);

                talkStart();

                remoteInfo.remoteFind(currentTalkIP).setAudioFlag(true);

                System.arraycopy(addr, 0, currentTalkAddr, 0,6);
                this.currentTalkIP = currentTalkIP;
                pickFlag = true;
                setTalkbackState(STA_TALKING);

                talkStart();

                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
                    jsonObject.put("EVENT_TYPE","TALKING");
                    jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
                    TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
                    EventBus.getDefault().post(talkBackEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;

            case STA_PASS_CALL:

                ExTimerManage.destoryExTimer(TIMER_PICKASK);

                break;

            default:
                return;
        }

    }

    /**
     * Answers a heartbeat from the peer: the local hand timer is refreshed, the missed-tick
     * counter is cleared, and a hand reply goes to COMMON_PORT rather than the sender's port.
     */
    private void handAskDeal(byte[] addr, byte[] data,String currentTalkIP,int port)
    {
        ExTimerManage.refreshExTimer(TIMER_HANDASK);
        mHandTimeOutCount = 0;
        GVS_Protocol.sendHandReply(addr,currentTalkIP,GVS_Protocol.COMMON_PORT);
    }

    /**
     * A hand reply shows the peer is alive, so the missed-tick counter used by startHand's timer
     * restarts at 0.
     */
    private void handReplyDeal(byte[] addr, byte[] data,String currentTalkIP,int port)
    {
        mHandTimeOutCount = 0;

    }

    /**
     * Handles the peer hanging up. Media and timers are stopped according to the state, a reply is
     * sent when data[0] is 0, and other remotes of a multicast session are told to hang up. The
     * session then returns to standby with a HAND_UP summary of type "HandUp Normal", and finally
     * a waiting call, if there is one, is promoted to ringing.
     */
    private void handUpAskDeal(byte[] addr, byte[] data, String currentTalkIP,int port)
    {
        LogUtil.i(TAG,"handUpAskDeal: 处理挂机请求--ringTime--"+ringTime+"--getTalkbackState()--"+getTalkbackState());
        boolean isMonitor = false;

        switch (getTalkbackState())
        {
            case STA_WAIT_REMOTE_CALL_REPLY:

                ExTimerManage.destoryExTimer(TIMER_CALLASK);
                ringStop(false);

                break;

            case STA_MONITORRING:

                monitorStop();
                isMonitor = true;

                break;

            case STA_WAIT_REMOTE_PICKASK:

                ringStop(false);

                break;

            case STA_TALKING:

                talkStop();

                break;

            case STA_WAIT_REMOTE_HANDUP_REPLY:
            case STA_WAIT_LOCAL_PICK:
                LogUtil.d(TAG,"handUpAskDeal ringStop stopCountDown" );
                ringStop(false);
                // The unread-ring event is posted unless the ring was short and nothing happened.
                // For example, ringTime 2 with no pick, unlock or still stays silent, while
                // ringTime 3, or an unlock during a ring of one tick, is reported.
                if(!(ringTime < 3 && !pickFlag && !unLockFlag &&!snapPictureFlag))
                {
                    EventBusBean eventBusBean = new EventBusBean("event_ring_unread");
                    EventBus.getDefault().post(eventBusBean);
                }
                break;

            case STA_WAIT_REMOTE_PICKREPLY:

                ringStop(false);

                break;

            case STA_INDOOR_RADIO:

                radioStop();

                break;

            case STA_WAIT_REMODE_RADIO_REPLY:

                ExTimerManage.destoryExTimer(TIMER_INDOORRADIO);

                radioStop();

                break;

            case STA_WAIT_REMOTE_TRANS_REPLY:

                ExTimerManage.destoryExTimer(TIMER_TRANSFER_ASK);

                ringStop(false);

                break;

            case STA_PASS_CALL:
                passCallStop();
                break;

            default:
                break;
        }

        // A hang-up ask with data[0] 0, as sent by handUp(false), wants a reply. One with 1, as
        // sent by handUp(true), gets none, and so does one with missing data.
        if(data != null && data.length > 0 && data[0] == 0)
        {
            GVS_Protocol.sendHandUpReply(addr,currentTalkIP,port);
        }

        // With more than one remote, the others get fire-and-forget hang-ups so that the whole
        // multicast group stops.
        if(remoteInfo.getRemoteCount() > 1)
        {
            for(RemoteInfo.Remote remote : remoteInfo.getRemoteList()) {

                if(!remote.getIp().equals(currentTalkIP)) {
                    GVS_Protocol.sendHandUpAsk(remote.getAddr(),remote.getIp(),GVS_Protocol.COMMON_PORT,1);
                }

            }
        }

        remoteInfo.remoteClear();

        // Standby is set before changeToNewCallRing, so the unit stays idle when no call is
        // waiting; when a call is waiting, that method moves on to STA_WAIT_LOCAL_PICK.
        setTalkbackState(STA_NORMALSTANDBY);
        SmartVideoBusiness.getInstance().stop();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","HAND_UP");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("TYPE", "HandUp Normal");
            jsonObject.put("TALK_TYPE",isMonitor?"1":"0");
            jsonObject.put("CALL_TYPE",currentTalkType);
            jsonObject.put("CALL_DIRECTION",callDirection);
            jsonObject.put("CALLHAPPENTIME",callHappenTime);
            jsonObject.put("RINGTIME",ringTime);
            jsonObject.put("TALKTIME",talkTime);
            jsonObject.put("MONITORTIME",monitorTime);
            jsonObject.put("RADIORTIME",radioTime);
            jsonObject.put("UNLOCKFLAG",unLockFlag);
            jsonObject.put("PICKFLAG",pickFlag);
            jsonObject.put("SNAPPICFLAG",snapPictureFlag);
            jsonObject.put("SNAPPICLIST",snapPictureList);
            jsonObject.put("VIDEO",snapVideo);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        changeToNewCallRing();

    }

    /**
     * Handles the waiting caller giving up during a talk. The current talk continues. The slot is
     * freed, and a NEW_CALL_HANDUP event with zeroed talk statistics and direction 0 reports the
     * abandoned call.
     */
    private void newCallHandUpAskDeal(byte[] addr, byte[] data,String currentTalkIP,int port)
    {
        if(getTalkbackState() != STA_TALKING)
        {
            return;
        }

        if(data != null && data.length > 0 && data[0] == 0)
        {
            GVS_Protocol.sendHandUpReply(addr,currentTalkIP,port);
        }

        newCallFlag     =   false;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","NEW_CALL_HANDUP");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(newCallAddr));
            jsonObject.put("TYPE","HandUp Normal");
            jsonObject.put("CALL_TYPE",newCallType);
            jsonObject.put("CALL_DIRECTION",0);
            jsonObject.put("CALLHAPPENTIME",newCallHappenTime);
            jsonObject.put("RINGTIME",newCallRingTime);
            jsonObject.put("TALKTIME",0);
            jsonObject.put("MONITORTIME",0);
            jsonObject.put("RADIORTIME",0);
            jsonObject.put("UNLOCKFLAG",false);
            jsonObject.put("PICKFLAG",false);
            jsonObject.put("SNAPPICFLAG",false);
            jsonObject.put("SNAPPICLIST",new ArrayList<>());
            jsonObject.put("VIDEO",snapVideo);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles the monitored device accepting. The monitor-ask retries stop, and the replier's
     * address and IP become the session peer. monitorStart starts heartbeat, countdown and media,
     * and the state becomes STA_MONITORRING before CLOUD_MONITOR_PICK_EVENT is posted.
     */
    private void monitorReplayDeal(byte[] addr,byte[]data,String currentTalkIP,int port)
    {
        ExTimerManage.destoryExTimer(TIMER_MONITOR_ASK);


        System.arraycopy(addr, 0, currentTalkAddr, 0,6);
        this.currentTalkIP = currentTalkIP;

        monitorStart();
        remoteInfo.addRemote(new RemoteInfo.Remote(addr,currentTalkIP,false,false));

        setTalkbackState(STA_MONITORRING);
        LogUtil.d(TAG,"sendMonitorrequest success monitorReplayDeal==="+currentTalkAddr);
        sendPickCloud();

    }

    /**
     * Posts CLOUD_MONITOR_PICK_EVENT with no fields other than module name and type once a monitor
     * stream is up.
     */
    private  void sendPickCloud(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","CLOUD_MONITOR_PICK_EVENT");
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins an indoor radio started by another unit; it is only reached from standby. This unit
     * resets its session, records the asker as peer and only remote, replies, and starts audio
     * sending and the countdown under RADIO_TIMEOUT_MAX.
     */
    private void radioAskDeal(byte[] addr,byte[]data,String currentTalkIP,int port)
    {

        clearTalkBackInfo();


        remoteInfo.addRemote(new RemoteInfo.Remote(addr,currentTalkIP,false,false));//add a remote
            /*save the address of current remote*/

        System.arraycopy(addr, 0, currentTalkAddr, 0,6);
        this.currentTalkIP = currentTalkIP;

        currentTalkType     =   GVS_Protocol.INDOORRADIO;
        callDirection       =   GVS_Protocol.CALL_IN;
        GVS_Protocol.sendIndoorRadioReplay(addr,currentTalkIP,port);
        setTalkbackState(STA_INDOOR_RADIO);
        radioStart();
        // SELF_IP is "1" when the reply IP equals this unit's own configured "ip" setting.
        boolean isSelf =   currentTalkIP.equals(SettingBusiness.getInstance().readSettingItem("ip"));
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","INDOOR_RADIO_EVENT");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("SELF_IP",isSelf?"1":"0");
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Handles each unit replying to this unit's radio ask. The first accepted reply calls
     * radioStart; further replies only grow remoteInfo, which the fourth radio-ask step checks.
     */
    private void radioReplayDeal(byte[] addr,byte[]data,String currentTalkIP,int port)
    {

        if(!remoteInfo.addRemote(new RemoteInfo.Remote(addr,currentTalkIP,false,true)))
        {
            return;
        }

        if(remoteInfo.getRemoteCount() == 1)
        {
            radioStart();
        }

    }

    /**
     * Applies a countdown sync: data[0] is the number of ticks that should remain, and it is
     * passed to setCountDownValue. Empty or missing data is logged and ignored.
     */
    private void timeCountSyncReplayDeal(byte[] addr,byte[]data,String currentTalkIP,int port)
    {
        LogUtil.d(TAG,"timeCountSyncReplayDeal: ");
        if(data == null || data.length < 1)
        {
            LogUtil.w(TAG,"timeCountSyncReplayDeal: invalid data length");
            return;
        }
        setCountDownValue(data[0]);
    }

    /**
     * Handles the peer asking this unit to call another address. The first six data bytes are the
     * new target, and shorter data is refused. The ask is confirmed, CALL_TRANSFER is posted, the
     * current call ends with a fire-and-forget hang-up, and callOut dials the target with the
     * transfer flag and the old peer's address.
     */
    private void callTransferAskDeal(byte[] addr,byte[]data,String currentTalkIP,int port)
    {
        if(data == null || data.length < 6)
        {
            LogUtil.w(TAG,"callTransferAskDeal: invalid data length");
            return;
        }
        GVS_Protocol.sendTransferReply(addr,currentTalkIP,port);
        System.arraycopy(data,0,callTransAddr,0,6);
        LogUtil.d(TAG, String.format("callTransfer:addr %x,%x,%x,%x,%x,%x",
                callTransAddr[0], callTransAddr[1],callTransAddr[2],
                callTransAddr[3], callTransAddr[4],callTransAddr[5]));

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","CALL_TRANSFER");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(addr));
            jsonObject.put("CALL_DIRECTION",callDirection);
            jsonObject.put("TRANSFER",GVS_Protocol.addrToStrWithType(callTransAddr));
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        handUp(true,"HandUp Transfer");

        // callOut sees standby after handUp(true), so it does not hang up a second time.
        callOut(callTransAddr,true,addr);
    }

    /**
     * The caller accepted the forwarding, so this unit's part ends with a hang-up of type "HandUp
     * Normal".
     */
    private void callTransferReplyDeal(byte[] addr,byte[]data,String currentTalkIP,int port)
    {
        ExTimerManage.destoryExTimer(TIMER_TRANSFER_ASK);
        handUp(true,"HandUp Normal");
    }

    private int getTalkbackState() {
        return talkbackState;
    }

    private void setTalkbackState(int talkbackState) {
        this.talkbackState = talkbackState;
    }

    /**
     * Maps the type byte of an address to a call type. An indoor phone sharing localAddr's first
     * five bytes gives INDOORCALL; any other indoor phone gives HOUSETOHOUSE. An unknown type byte
     * gives -1, which callPriorityCompare treats like any other type without a case.
     */
    private int getCallType(byte[] addr)
    {
        int type =   -1;

        switch (addr[0])
        {
            case GVS_Protocol.DEV_GUARD:
            case GVS_Protocol.DEV_GUARDUINT:
                type    =   GVS_Protocol.MANAGETOINDOOR;
                break;

            case GVS_Protocol.DEV_PERIMETERGATE:
            case GVS_Protocol.DEV_DOORSTATION:
                type    =   GVS_Protocol.GATETOINDOOR;
                break;

            case GVS_Protocol.DEV_INDOORPHONE:

                if(ChangNumUtils.bytesCompare(addr,0,GVS_Protocol.localAddr,0,5))
                {
                    type    =   GVS_Protocol.INDOORCALL;
                } else
                {
                    type    =   GVS_Protocol.HOUSETOHOUSE;
                }

                break;

            case GVS_Protocol.DEV_MINIOS:
                type    =   GVS_Protocol.MINIOSCALL;
                break;

            default:
                break;
        }

        return type;
    }

    public void setiTalkBackControl(ITalkBackControl iTalkBackControl) {
        this.iTalkBackControl = iTalkBackControl;
    }

    /**
     * Stores the local forwarding setting. It returns true only when the flag is set and the
     * address string is non-empty; otherwise both config fields are cleared. The parsed address
     * can still be null, and callTransferDeal checks for that.
     */
    private boolean setCallTransInfo(boolean flag,String transAddr){
        callTransFlagConfig     =   flag;
        if(TextUtils.isEmpty(transAddr) || callTransFlagConfig    ==  false){
            callTransFlagConfig =   false;
            callTransAddrConfig =   null;
            return false;
        }

        // 有效的呼叫转移
        callTransAddrConfig =   GVS_Protocol.strToIdAddrWithType(transAddr);

        return true;
    }


    public void setTalkbackEnableFlag(boolean talkbackEnableFlag) {
        this.talkbackEnableFlag = talkbackEnableFlag;
    }

    /**
     * Resets everything that belongs to one session: pick, unlock and waiting-call flags, all
     * countdown and duration counters, and still state. Addresses, IPs, call type, direction and
     * newCallRingTime are left alone, which changeToNewCallRing relies on when it calls this
     * before copying the waiting call in.
     */
    private void clearTalkBackInfo(){
        //new session clear
        ExTimerManage.destoryExTimer(TIMER_HANDUPASK);

        pickFlag                            =   false;
        unLockFlag                          =   false;
        newCallFlag                         =   false;

        mRingCountDown                      =   0;
        mTalkCountDown                      =   0;
        mMonitorCountDown                   =   0;
        mRadioCountDown                     =   0;
        talkTime                            =   0;

        ringTime                            =   0;
        monitorTime                         =   0;
        radioTime                           =   0;

        userSnapPicFlag                     =   false;
        snapPictureFlag                     =   false;
        snapPictureList                     =   new ArrayList<SnapPictureBean>();
        snapVideo                           =   "";

    }

    /**
     * Starts an outgoing call to addr. Any active session is hung up first. The target's type byte
     * then selects the call type and IP, the address is stored, and the state becomes
     * STA_WAIT_REMOTE_CALL_REPLY while a timer sends three call asks and then decides. An unknown
     * type byte, or a null IP, returns with the unit left in standby.
     */
    private void callOut(final byte[] addr, boolean transferFlag, byte[] addrTrans)
    {
        //stop first
        if(getTalkbackState() != STA_NORMALSTANDBY)
        {
            LogUtil.w(TAG,"callOut first, interrupt current call!");
            handUp(true,"HandUp Interrupt");
        }

        // Guard targets equal to the configured guardAddr or guardUnitAddr use the stored guardIp
        // or guardUnitIp. Other guards, and indoor phones sharing the local prefix, use
        // ConvertIP.change_IDToIP. Indoor phones outside the prefix and mini devices are reached
        // through ConvertIP.getMulticastIP(3, addr), so several devices may reply.
        switch (addr[0])
        {
            case GVS_Protocol.DEV_GUARD:
                currentTalkType         =   GVS_Protocol.MANAGETOINDOOR;
                if(ChangNumUtils.bytesCompare(GVS_Protocol.guardAddr,0,addr,0,6))
                {
                    currentTalkIP       =   GVS_Protocol.guardIp;
                } else {
                    currentTalkIP       =   ConvertIP.change_IDToIP(addr);
                }
                break;

            case GVS_Protocol.DEV_GUARDUINT:
                currentTalkType         =   GVS_Protocol.MANAGETOINDOOR;
                if(ChangNumUtils.bytesCompare(GVS_Protocol.guardUnitAddr,0,addr,0,6))
                {
                    currentTalkIP       =   GVS_Protocol.guardUnitIp;
                } else {
                    currentTalkIP       =   ConvertIP.change_IDToIP(addr);
                }
                break;

            case GVS_Protocol.DEV_INDOORPHONE:

                if(!ChangNumUtils.bytesCompare(addr,0,GVS_Protocol.localAddr,0,5))
                {
                    currentTalkIP       =   ConvertIP.getMulticastIP(3,addr);
                    currentTalkType     =   GVS_Protocol.HOUSETOHOUSE;
                } else
                {
                    currentTalkIP       =   ConvertIP.change_IDToIP(addr);
                    currentTalkType     =   GVS_Protocol.INDOORCALL;
                }

                break;

            case GVS_Protocol.DEV_MINIOS:
                currentTalkType         =   GVS_Protocol.MINIOSCALL;
                currentTalkIP           =   ConvertIP.getMulticastIP(3,addr);
                break;

            default:
                return;
        }

        // With a null IP the call is logged and dropped: no CALL_OUT event is posted and no timer
        // starts.
        if(currentTalkIP == null)
        {
            LogUtil.i(TAG, String.format("Call Out:addr %x,%x,%x,%x,%x,%x erro",
                    addr[0], addr[1],addr[2],
                    addr[3], addr[4],addr[5]));
            return;
        }
        callHappenTime = df.format(new Date());
        callDirection           =   GVS_Protocol.CALL_OUT;
        LogUtil.d(TAG, String.format("Call Out: %x,%x,%x,%x,%x,%x, ip:%s",
                addr[0], addr[1],addr[2],
                addr[3], addr[4],addr[5],currentTalkIP));

            /*save the address of current caller*/
        System.arraycopy(addr, 0, currentTalkAddr, 0,6);

        // The transfer flag and the source address travel in every call ask; callTransAddr is only
        // overwritten when a source address is given.
        this.callTransFlag      =   transferFlag;

        if(callTransFlag && addrTrans != null)
        {
            System.arraycopy(addrTrans,0,callTransAddr,0,6);
        }

        //clear variable
        clearTalkBackInfo();

        setTalkbackState(STA_WAIT_REMOTE_CALL_REPLY);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","CALL_OUT");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Steps 1 to 3 send the call ask with retry index 0, 1 and 2, and step 4 decides the
        // outcome. callReplyDeal and pickAskDeal cancel this timer when the remote responds.
        ExTimerManage.registerExTimer(TIMER_CALLASK, 4, 0, 500,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String timerName, int initTime) {

                        synchronized (talkBackLock)
                        {
                            switch (initTime) {
                                case 1:
                                case 2:
                                case 3:
                                    GVS_Protocol.sendCallAsk( currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,
                                            currentTalkType,(initTime-1),callTransFlag,callTransAddr);
                                    break;

                                case 4:

                                    // At the deadline, any recorded remote moves the call on to
                                    // waiting for a pick. Otherwise a call to the exact
                                    // guardUnitAddr falls back to the guard, and anything else
                                    // ends with handUpNotAsk.
                                    if(remoteInfo.getRemoteCount() > 0)
                                    {
                                        setTalkbackState(STA_WAIT_REMOTE_PICKASK);
                                    } else if(currentTalkAddr[0] == GVS_Protocol.DEV_GUARDUINT && ChangNumUtils.bytesCompare(GVS_Protocol.guardUnitAddr,0,currentTalkAddr,0,6) )
                                    {
                                        // guard unit did not answer, fall back to the guard
                                        setTalkbackState(STA_NORMALSTANDBY);
                                        // The fallback call runs from a separate one-shot
                                        // java.util.Timer 100 ms later, under talkBackLock,
                                        // instead of inside this TIMER_CALLASK callback; the new
                                        // callOut registers a fresh TIMER_CALLASK. The state is
                                        // set to standby first, so callOut does not hang up again.
                                        final Timer timer =   new Timer();
                                        timer.schedule(new TimerTask() {
                                            @Override
                                            public void run() {
                                                timer.cancel();
                                                synchronized (talkBackLock)
                                                {
                                                    callOut(GVS_Protocol.guardAddr,false,null);
                                                }
                                            }
                                        },100);
                                    } else {
                                        handUpNotAsk("HandUp No Answer");
                                    }
                                    break;


                            }
                        }

                    }

                });
    }

    /**
     * Local pick: ask the remote to confirm the pick up
     */
    private void pick(){
        // Only a ringing incoming call or a running monitor can be picked, and picking does not
        // start the talk by itself. It switches to STA_WAIT_REMOTE_PICKREPLY and sends up to three
        // pick asks; the talk begins when pickReplyDeal sees the remote's reply. If step 4 is
        // reached without a reply, handUp(false) hangs up with retries.
        LogUtil.d(TAG,"pick..." );
        switch (getTalkbackState())
        {
            case STA_MONITORRING:
                break;

            case STA_WAIT_LOCAL_PICK:
                LogUtil.d(TAG,"pick ringStop stopCountDown" );
                // The ring stops with isKeepRecvVideo true, so the incoming video keeps running
                // into the talk.
                ringStop(true);
                break;

            default:
                return;
        }

        setTalkbackState(STA_WAIT_REMOTE_PICKREPLY);

        ExTimerManage.registerExTimer(TIMER_PICKASK, 4, 0, 1000,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String timerName, int initTime) {

                        synchronized (talkBackLock)
                        {
                            switch (initTime) {
                                case 1:
                                case 2:
                                case 3:

                                    GVS_Protocol.sendPickAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT);

                                    break;

                                case 4:
                                    LogUtil.e(TAG,"wait pick reply timeout!");
                                    handUp(false,"HandUp No Answer");
                                    break;


                            }

                        }

                    }

                });

    }

    /**
     * 按下挂机
     */
    private void handUp(boolean isSendAsk, final String type){

        // Ends the current session from this side. isSendAsk true sends one hang-up ask with flag
        // 1 and leaves the unit idle at once, which every interrupt path needs before it opens a
        // new session. isSendAsk false switches to STA_WAIT_REMOTE_HANDUP_REPLY and resends with
        // flag 0 until the replies arrive or the fourth step gives up. Apart from the two early
        // returns, a HAND_UP event with the session summary and the given type is posted.
        LogUtil.d(TAG,"handUp-->"+ type);
        boolean isMonitor = false;

        switch (getTalkbackState())
        {
            // Called in standby, it only stops the ring and posts MONITOR_NO_ANSWER with the type;
            // nothing is sent.
            case STA_NORMALSTANDBY:
                ringStop(false);
                sendHandUpNoAnswer(type);
                return;

            case STA_WAIT_REMOTE_CALL_REPLY:

                ExTimerManage.destoryExTimer(TIMER_CALLASK);
                ringStop(false);

                break;

            case STA_MONITORRING:

                monitorStop();
                isMonitor = true;

                break;

            case STA_WAIT_REMOTE_PICKASK:

                ringStop(false);

                break;

            case STA_TALKING:

                talkStop();
                break;

            // A second hang-up while the first one still waits for replies abandons the wait: the
            // retries stop, the remotes are cleared and the unit is idle, with no further event.
            case STA_WAIT_REMOTE_HANDUP_REPLY:
                ExTimerManage.destoryExTimer(TIMER_HANDUPASK);
                remoteInfo.remoteClear();
                setTalkbackState(STA_NORMALSTANDBY);
                return;

            case STA_WAIT_LOCAL_PICK:
                LogUtil.d(TAG,"handUp ringStop stopCountDown" );
                ringStop(false);
                break;

            case STA_WAIT_REMOTE_PICKREPLY:

                ExTimerManage.destoryExTimer(TIMER_PICKASK);
                ringStop(false);

                break;

            // A monitor still waiting for its reply stops the monitor-ask retries and calls
            // passCallStop, which stops the external streams that a cloud monitor starts through
            // passCallStart.
            case STA_WAIT_REMOTE_MONITOR_REPLY:

                ExTimerManage.destoryExTimer(TIMER_MONITOR_ASK);
                passCallStop();

                break;

            case STA_INDOOR_RADIO:

                radioStop();

                break;

            case STA_WAIT_REMODE_RADIO_REPLY:

                ExTimerManage.destoryExTimer(TIMER_INDOORRADIO);

                radioStop();

                break;

            case STA_WAIT_REMOTE_TRANS_REPLY:

                ExTimerManage.destoryExTimer(TIMER_TRANSFER_ASK);

                ringStop(false);

                break;

            case STA_PASS_CALL:
                passCallStop();
                break;

            default:
                return;

        }

        // Flag 1 asks for no reply, so remoteInfo can be cleared immediately.
        if(isSendAsk)
        {
            GVS_Protocol.sendHandUpAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,1);
            setTalkbackState(STA_NORMALSTANDBY);
            remoteInfo.remoteClear();
        } else {
            // Flag 0 asks the peer for a hang-up reply, and handUpReplyDeal removes each replier
            // and returns to standby when none remain. At step 4 the remaining remotes are
            // dropped, the unit goes idle, and RECOVERY_CALL is posted.
            setTalkbackState(STA_WAIT_REMOTE_HANDUP_REPLY);

            ExTimerManage.registerExTimer(TIMER_HANDUPASK, 4, 0, 500,
                    new ExTimerManage.TimerRun() {

                        @Override
                        public void run(String timerName, int initTime) {

                            switch (initTime) {
                                case 1:
                                case 2:
                                case 3:

                                    GVS_Protocol.sendHandUpAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,0);

                                    break;

                                case 4:

                                    synchronized (talkBackLock)
                                    {
                                        LogUtil.w(TAG,"wait handup reply timeout!");
                                        remoteInfo.remoteClear();
                                        setTalkbackState(STA_NORMALSTANDBY);
                                        sendRecoveryCall();
                                    }

                                    break;

                            }

                        }

                    });

        }

        // SmartVideoBusiness is stopped on every path that reaches this point, before the summary
        // is posted.
        SmartVideoBusiness.getInstance().stop();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","HAND_UP");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("TYPE",type);
            jsonObject.put("CALL_TYPE",currentTalkType);
            jsonObject.put("TALK_TYPE",isMonitor?"1":"0");
            jsonObject.put("CALL_DIRECTION",callDirection);
            jsonObject.put("CALLHAPPENTIME",callHappenTime);
            jsonObject.put("RINGTIME",ringTime);
            jsonObject.put("TALKTIME",talkTime);
            jsonObject.put("MONITORTIME",monitorTime);
            jsonObject.put("RADIORTIME",radioTime);
            jsonObject.put("UNLOCKFLAG",unLockFlag);
            jsonObject.put("PICKFLAG",pickFlag);
            jsonObject.put("SNAPPICFLAG",snapPictureFlag);
            jsonObject.put("SNAPPICLIST",snapPictureList);
            jsonObject.put("VIDEO",snapVideo);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts RECOVERY_CALL after the hang-up retries of handUp(false) have run out without every
     * reply arriving.
     */
    private void  sendRecoveryCall(){

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","RECOVERY_CALL");
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts MONITOR_NO_ANSWER carrying the hang-up type; handUp uses it when it is called in
     * standby.
     */
    private void  sendHandUpNoAnswer(String type){

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","MONITOR_NO_ANSWER");
            jsonObject.put("TYPE",type);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Ends the session because the remote refused or never answered, so nothing is sent to it.
     * Media and timers of the current state are stopped, the remotes are cleared, the unit goes
     * idle, and a HAND_UP event carries the reason type. Standby and STA_PASS_CALL fall to default
     * and are left untouched.
     */
    private void handUpNotAsk(final String type)
    {
        LogUtil.d(TAG,"handUpNotAsk...");
        boolean isMonitor = false;

        switch (getTalkbackState())
        {
            case STA_WAIT_REMOTE_CALL_REPLY:
                ringStop(false);

                break;

            case STA_MONITORRING:

                isMonitor = true;
                monitorStop();
                break;

            case STA_WAIT_REMOTE_PICKASK:

                ringStop(false);
                break;

            case STA_TALKING:

                talkStop();
                break;

            case STA_WAIT_LOCAL_PICK:

                ringStop(false);
                break;

            case STA_WAIT_REMOTE_PICKREPLY:

                ringStop(false);

                break;

            case STA_WAIT_REMOTE_MONITOR_REPLY:

                passCallStop();
                break;

            case STA_INDOOR_RADIO:

                radioStop();

                break;

            case STA_WAIT_REMODE_RADIO_REPLY:

                radioStop();

                break;

            // If the unit is already waiting for hang-up replies, the wait is simply dropped and
            // no event is posted.
            case STA_WAIT_REMOTE_HANDUP_REPLY:
                remoteInfo.remoteClear();
                setTalkbackState(STA_NORMALSTANDBY);
                return;

            case STA_WAIT_REMOTE_TRANS_REPLY:

                ringStop(false);

                break;

            default:
                return;

        }

        setTalkbackState(STA_NORMALSTANDBY);
        remoteInfo.remoteClear();
        SmartVideoBusiness.getInstance().stop();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","HAND_UP");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("TYPE",type);
            jsonObject.put("TALK_TYPE",isMonitor?"1":"0");
            jsonObject.put("CALL_TYPE",currentTalkType);
            jsonObject.put("CALL_DIRECTION",callDirection);
            jsonObject.put("CALLHAPPENTIME",callHappenTime);
            jsonObject.put("RINGTIME",ringTime);
            jsonObject.put("TALKTIME",talkTime);
            jsonObject.put("MONITORTIME",monitorTime);
            jsonObject.put("RADIORTIME",radioTime);
            jsonObject.put("UNLOCKFLAG",unLockFlag);
            jsonObject.put("PICKFLAG",pickFlag);
            jsonObject.put("SNAPPICFLAG",snapPictureFlag);
            jsonObject.put("SNAPPICLIST",snapPictureList);
            jsonObject.put("VIDEO",snapVideo);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes one still into snapPicPath. Example: with p1, p2 and p3 listed, a fourth shot removes
     * p1 from the list (deleting its file only when p1.isSaveFlag() is true) and leaves p2, p3,
     * p4. When picShot returns null nothing is stored, but the optional clip is still started.
     */
    private void snapPicture()
    {
        // The flag is set before the shot, so even a failed shot counts as a still for the HAND_UP
        // summary and the unread-ring check.
        snapPictureFlag     =   true;

        File file   =   new File(snapPicPath);
        if(!file.exists()) file.mkdirs();

        String filePath =   snapPicPath + "/" + System.currentTimeMillis() + ".jpg";
        LogUtil.d(TAG,"snapPicture--->" + filePath);

        SnapPictureBean    snap    =   VideoBusiness.getInstance().picShot(filePath,true);

        if(snap == null)
        {
            LogUtil.w(TAG,"no video!");
        } else {
            // keep at most 3 pictures, dropping the oldest
            if(snapPictureList.size() >= 3)
            {
                if(snapPictureList.get(0).isSaveFlag())
                {
                    File file2 =   new File(snapPictureList.get(0).filePath);
                    file2.delete();
                }
                snapPictureList.remove(0);
            }
            snapPictureList.add(snap);
            if(iTalkBackControl != null) iTalkBackControl.snapCallBack(snap);
        }

        // record the video
        if("1".equals(SettingBusiness.getInstance().readSettingItem("auto_snap_vedio_record")))
        {
            // An automatic clip is recorded only when the auto_snap_vedio_record setting reads
            // "1".
            snapVideo();
        }

    }

    /**
     * Records a clip through SmartVideoBusiness, one request at a time: snapVideoFlag is set after
     * starting and cleared in the callback. On success the previous clip file is deleted and
     * snapVideo points at the new path. On failure the Object is cast to int for the log, so it
     * has to be an Integer.
     */
    private void snapVideo()
    {
        if(snapVideoFlag)
        {
            return;
        } else
        {
            if(snapVideoListener != null) snapVideoListener.onSnapVideoResult(false);
        }

        timeMap =  System.currentTimeMillis();
        SmartVideoBusiness.getInstance().snapVideo(new SmartVideoRequestBean(timeMap, 1, new ISmartVideoCallBack() {
            @Override
            public void onSnapPicResult(boolean success, String s, Object o) {
                snapVideoFlag   =   false;
                if(success)
                {
                    // delete prev record
                    File file   =   new File(snapVideo);
                    if(file.isFile())
                    {
                        file.delete();
                    }
                    snapVideo   =   s;
                    LogUtil.e(TAG,"unlock record snap video success-->"+s);
                } else
                {
                    LogUtil.e(TAG,"unlock record snap video error-->"+(int)o);
                }

                if(snapVideoListener != null) snapVideoListener.onSnapVideoResult(true);
            }
        }));

        // The first start argument is false during a talk or a monitoring session and true
        // otherwise; 640, 480 and 8000 are passed as they are.
        if(talkbackState == STA_TALKING || currentTalkType == GVS_Protocol.MONITORING)
        {
            SmartVideoBusiness.getInstance().start(false,640,480,8000);
        } else
        {
            SmartVideoBusiness.getInstance().start(true,640,480,8000);
        }

        snapVideoFlag   =   true;

    }

    public void setOnSnapVideoListener(OnSnapVideoListener onSnapVideoListener)
    {
        snapVideoListener   =   onSnapVideoListener;
    }

    // switch the monitored device and notify the UI
    public void swtichMonitor(byte[] addr,boolean isCloud, DeviceSwitchMode mode){
        // Prepares a monitor session for the UI without contacting the device. After interrupting
        // any session it stores the new address and IP with direction CALL_MONITOR and type
        // MONITORING, stays in standby, and posts USER_MONITOR_SWITCH_EVENT; no monitor ask is
        // sent and no timer is started.
        if(getTalkbackState() != STA_NORMALSTANDBY) {
            LogUtil.w(TAG,"monitor first, interrupt current call!:"+getTalkbackState()+"=="+"isCloud："+isCloud);
            handUp(true,"HandUp Interrupt");
        }

        clearTalkBackInfo();
        callHappenTime = df.format(new Date());
        callDirection           =   GVS_Protocol.CALL_MONITOR;
        currentTalkType         =   GVS_Protocol.MONITORING;

            /*save the address of current caller*/
        System.arraycopy(addr, 0, currentTalkAddr, 0,6);
        currentTalkIP       =   ConvertIP.change_IDToIP(addr);

        if(currentTalkIP     ==  null)
        {
            LogUtil.i(TAG, String.format("Monitor Out_swtichMonitor:addr %x,%x,%x,%x,%x,%x erro",
                    addr[0], addr[1],addr[2],
                    addr[3], addr[4],addr[5]));
            return;
        }
        LogUtil.d(TAG, String.format("Monitor Out_swtichMonitor: %x,%x,%x,%x,%x,%x, ip:%s",
                addr[0], addr[1],addr[2],
                addr[3], addr[4],addr[5],currentTalkIP));
        LogUtil.w(TAG, "currentTalkAddr!:"+Arrays.toString(currentTalkAddr));
        setTalkbackState(STA_NORMALSTANDBY);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","USER_MONITOR_SWITCH_EVENT");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            LogUtil.d(TAG, String.format("Monitor Out_swtichMonitor_DEST: DEST="+GVS_Protocol.addrToStrWithType(currentTalkAddr)));
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Starts monitoring addr. Any session is interrupted and a new one is opened with direction
     * CALL_MONITOR and type MONITORING. The state becomes STA_WAIT_REMOTE_MONITOR_REPLY while a
     * timer sends three monitor asks, and without a reply the fourth step hangs up with retries.
     * When isCloud is true, the external audio and video sending of passCallStart begins before
     * any reply.
     */
    private void monitor(byte[] addr,boolean isCloud){


        if(getTalkbackState() != STA_NORMALSTANDBY)
        {
            LogUtil.w(TAG,"monitor first, interrupt current call!:"+getTalkbackState()+"=="+"isCloud："+isCloud);
            handUp(true,"HandUp Interrupt");
        }

        //clear current info
        clearTalkBackInfo();
        callHappenTime = df.format(new Date());
        callDirection           =   GVS_Protocol.CALL_MONITOR;
        currentTalkType         =   GVS_Protocol.MONITORING;

            /*save the address of current caller*/
        System.arraycopy(addr, 0, currentTalkAddr, 0,6);

        // Monitor targets are always addressed directly through change_IDToIP, never by multicast;
        // a null IP logs and returns with the unit in standby.
        currentTalkIP       =   ConvertIP.change_IDToIP(addr);

        if(currentTalkIP     ==  null)
        {
            LogUtil.i(TAG, String.format("Monitor Out:addr %x,%x,%x,%x,%x,%x erro",
                    addr[0], addr[1],addr[2],
                    addr[3], addr[4],addr[5]));
            return;
        }

        LogUtil.d(TAG, String.format("Monitor Out: %x,%x,%x,%x,%x,%x, ip:%s",
                addr[0], addr[1],addr[2],
                addr[3], addr[4],addr[5],currentTalkIP));

            /*save the address of current caller*/
        System.arraycopy(addr, 0, currentTalkAddr, 0,6);

        setTalkbackState(STA_WAIT_REMOTE_MONITOR_REPLY);

        if(isCloud)
        {
            passCallStart();
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","MONITOR");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ExTimerManage.registerExTimer(TIMER_MONITOR_ASK, 4, 0, 1000,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String timerName, int initTime) {

                        synchronized (talkBackLock)
                        {
                            switch (initTime) {
                                case 1:
                                case 2:
                                case 3:

                                    GVS_Protocol.sendMonitorAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT);

                                    break;

                                case 4:

                                    handUp(false,"HandUp No Answer");

                                    break;


                            }
                        }

                    }

                });
    }

    /**
     * Moves monitoring to the next device of the same kind as the current one, chosen by type byte
     * 19, 50 or 98. It runs while idle, monitoring, waiting for a monitor or hang-up reply, or
     * talking in a session with callDirection CALL_MONITOR.
     */
    private void monitorPoll(){
        // The STA_TALKING case has no break: when callDirection is CALL_MONITOR, it falls through
        // into the group that proceeds.
        Log.v(TAG,"getTalkbackState()"+getTalkbackState());
        Log.v(TAG,"currentTalkAddr[0]"+currentTalkAddr[0]);
        switch (getTalkbackState())
        {
            case STA_TALKING:
                if(callDirection != GVS_Protocol.CALL_MONITOR)
                {
                    LogUtil.e(TAG,"not monitor now,can't poll...");
                    return;
                }
            case STA_NORMALSTANDBY:

            case STA_WAIT_REMOTE_HANDUP_REPLY:
            case STA_MONITORRING:
            case STA_WAIT_REMOTE_MONITOR_REPLY:
                break;

            default:
                LogUtil.e(TAG,"not monitor now,can't poll...");
                return;
        }


        DeviceInfo deviceInfo;
        // The next device is taken from the DevicePollList group that matches the current type
        // byte, with monitorPollIndex moving forward and wrapping at the count. With more than one
        // device, the loop skips the device being watched. Example: door stations A, B, C while
        // watching B with index 1: reads B, index becomes 2, repeats, reads C, index wraps to 0.
        if(currentTalkAddr[0] == GVS_Protocol.DEV_PERIMETERGATE){

            if(DevicePollList.getInstance().getPerimetergateCount() == 0)
            {
                LogUtil.w(TAG,"monitor perimetergate no device!");
                return;

            }

            do
            {
                deviceInfo  =   DevicePollList.getInstance().getPerimetergate(monitorPollIndex);
                monitorPollIndex++;
                if(monitorPollIndex >= DevicePollList.getInstance().getPerimetergateCount()) monitorPollIndex = 0;
            }
            while (DevicePollList.getInstance().getPerimetergateCount() > 1
                    && ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6));


        } else if(currentTalkAddr[0] == GVS_Protocol.DEV_DOORSTATION){

            if(DevicePollList.getInstance().getDoorstationCount() == 0)
            {
                LogUtil.w(TAG,"monitor doorstation no device!");
                return;

            }

            do
            {
                deviceInfo  =   DevicePollList.getInstance().getDoorstation(monitorPollIndex);
                monitorPollIndex++;
                if(monitorPollIndex >= DevicePollList.getInstance().getDoorstationCount()) monitorPollIndex = 0;
            }
            while (DevicePollList.getInstance().getDoorstationCount() > 1
                    && ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6));

        } else if(currentTalkAddr[0] == GVS_Protocol.DEV_MINIOS){

            if(DevicePollList.getInstance().getMiniosCount() == 0)
            {
                LogUtil.w(TAG,"monitor minios no device!");
                return;

            }

            do
            {
                deviceInfo  =   DevicePollList.getInstance().getMinios(monitorPollIndex);
                monitorPollIndex++;
                if(monitorPollIndex >= DevicePollList.getInstance().getMiniosCount()) monitorPollIndex = 0;
            }
            while (DevicePollList.getInstance().getMiniosCount() > 1
                    && ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6));

        } else
        {
            LogUtil.v(TAG,"return");
            return;
        }
        // The switch hangs up with flag 1, so the unit is idle before monitor opens the next
        // session. With a single device that is the one already watched, nothing happens.
        if(!ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6))
        {
            LogUtil.v(TAG,"handUp");
            handUp(true,"HandUp Monitor Poll");
            monitor(deviceInfo.addr,false);
        } else
        {
            LogUtil.d(TAG,"monitor only one device...");
        }

    }

    /**
     * Ends a monitor poll by hanging up the current session without waiting for replies.
     */
    private void monitorPollStop(){
        handUp(true,"HandUp Monitor Poll");
    }

    /**
     * Chooses the next device the same way as monitorPoll, but always restarts the session. This
     * includes the case where the choice is the device already watched (one device in the group),
     * which reconnects it.
     */
    private void monitorPollRefresh(){
        Log.v(TAG,"getTalkbackState()"+getTalkbackState());
        Log.v(TAG,"currentTalkAddr[0]"+currentTalkAddr[0]);
        switch (getTalkbackState())
        {
            case STA_TALKING:
                if(callDirection != GVS_Protocol.CALL_MONITOR)
                {
                    LogUtil.e(TAG,"not monitor now,can't poll...");
                    return;
                }
            case STA_NORMALSTANDBY:

            case STA_WAIT_REMOTE_HANDUP_REPLY:
            case STA_MONITORRING:
            case STA_WAIT_REMOTE_MONITOR_REPLY:
                break;

            default:
                LogUtil.e(TAG,"not monitor now,can't poll...");
                return;
        }


        DeviceInfo deviceInfo;
        if(currentTalkAddr[0] == GVS_Protocol.DEV_PERIMETERGATE){

            if(DevicePollList.getInstance().getPerimetergateCount() == 0)
            {
                LogUtil.w(TAG,"monitor perimetergate no device!");
                return;

            }

            do
            {
                deviceInfo  =   DevicePollList.getInstance().getPerimetergate(monitorPollIndex);
                monitorPollIndex++;
                if(monitorPollIndex >= DevicePollList.getInstance().getPerimetergateCount()) monitorPollIndex = 0;
            }
            while (DevicePollList.getInstance().getPerimetergateCount() > 1
                    && ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6));


        } else if(currentTalkAddr[0] == GVS_Protocol.DEV_DOORSTATION){

            if(DevicePollList.getInstance().getDoorstationCount() == 0)
            {
                LogUtil.w(TAG,"monitor doorstation no device!");
                return;

            }

            do
            {
                deviceInfo  =   DevicePollList.getInstance().getDoorstation(monitorPollIndex);
                monitorPollIndex++;
                if(monitorPollIndex >= DevicePollList.getInstance().getDoorstationCount()) monitorPollIndex = 0;
            }
            while (DevicePollList.getInstance().getDoorstationCount() > 1
                    && ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6));

        } else if(currentTalkAddr[0] == GVS_Protocol.DEV_MINIOS){

            if(DevicePollList.getInstance().getMiniosCount() == 0)
            {
                LogUtil.w(TAG,"monitor minios no device!");
                return;

            }

            do
            {
                deviceInfo  =   DevicePollList.getInstance().getMinios(monitorPollIndex);
                monitorPollIndex++;
                if(monitorPollIndex >= DevicePollList.getInstance().getMiniosCount()) monitorPollIndex = 0;
            }
            while (DevicePollList.getInstance().getMiniosCount() > 1
                    && ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6));

        } else
        {
            LogUtil.v(TAG,"return");
            return;
        }

        handUp(true,"HandUp Monitor Poll");
        monitor(deviceInfo.addr,false);

    }

    /**
     * Steps back one place in the combined door-station and mini list without wrapping, so index 0
     * stays 0. The chosen device is shown through swtichMonitor, which only prepares the session
     * and notifies the UI; choosing the current device again is only logged.
     */
    private void monitorLast(){

        if(DevicePollList.getInstance().getDoorAndMiniosCount() == 0)
        {
            LogUtil.w(TAG,"monitor doorstation and minios no device!");
            return;

        }

        if(monitorPollIndex > 0)
        {
            monitorPollIndex--;
        }

        DeviceInfo deviceInfo  =   DevicePollList.getInstance().getDoorAndMinios(monitorPollIndex);
        if(!ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6))
        {
            LogUtil.v(TAG,"switch to last");
            swtichMonitor(deviceInfo.addr,false, DeviceSwitchMode.LAST);
        } else
        {
            LogUtil.d(TAG,"monitor only one device...");
        }

    }

    /**
     * Steps forward one place in the combined list and stops at the last entry, so with four
     * devices index 3 stays 3. The hand-off is the same as in monitorLast.
     */
    private void monitorNext(){

        if(DevicePollList.getInstance().getDoorAndMiniosCount() == 0)
        {
            LogUtil.w(TAG,"monitor doorstation and minios no device!");
            return;

        }

        if(monitorPollIndex < DevicePollList.getInstance().getDoorAndMiniosCount() - 1)
        {
            monitorPollIndex++;
        }

        DeviceInfo deviceInfo  =   DevicePollList.getInstance().getDoorAndMinios(monitorPollIndex);
        if(!ChangNumUtils.bytesCompare(deviceInfo.addr,0,currentTalkAddr,0,6))
        {
            Log.v(TAG,"switch to next");
            swtichMonitor(deviceInfo.addr,false, DeviceSwitchMode.NEXT);
        } else
        {
            LogUtil.d(TAG,"monitor only one device...");
        }

    }

    /**
     * Starts an indoor radio from this unit. The session peer is this unit's own address and the
     * multicast IP derived from it. The state is STA_WAIT_REMODE_RADIO_REPLY while a timer sends
     * three radio asks with index 0, 1 and 2. The replies collected by radioReplayDeal decide at
     * step 4 whether the radio goes on as STA_INDOOR_RADIO or ends as unanswered.
     */
    private void indoorRadio()
    {
        if(getTalkbackState() != STA_NORMALSTANDBY)
        {
            LogUtil.w(TAG,"indoorRadio first, interrupt current call!");
            handUp(true,"HandUp Interrupt");
        }
        LogUtil.d(TAG,"indoorRadio..." );
        clearTalkBackInfo();
        callHappenTime = df.format(new Date());

        System.arraycopy(GVS_Protocol.localAddr,0,currentTalkAddr,0,6);
        currentTalkIP           =   ConvertIP.getMulticastIP(3,GVS_Protocol.localAddr);

        callDirection           =   GVS_Protocol.CALL_OUT;
        currentTalkType         =   GVS_Protocol.INDOORRADIO;
        setTalkbackState(STA_WAIT_REMODE_RADIO_REPLY);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","INDOOR_RADIO_EVENT");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ExTimerManage.registerExTimer(TIMER_INDOORRADIO, 4, 0, 1000,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String timerName, int initTime) {

                        switch (initTime) {
                            case 1:
                            case 2:
                            case 3:

                                GVS_Protocol.sendIndoorRadioAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,initTime-1);

                                break;

                            // The radio stays open if at least one unit replied; with no replies,
                            // handUpNotAsk ends it without sending anything.
                            case 4:

                                synchronized (talkBackLock)
                                {
                                    if(remoteInfo.getRemoteCount() > 0)
                                    {
                                        setTalkbackState(STA_INDOOR_RADIO);
                                    } else
                                    {
                                        handUpNotAsk("HandUp No Answer");
                                    }

                                }

                                break;


                        }

                    }

                });

    }

    /**
     * Forwards an unanswered incoming call to the configured address; the countdown calls it when
     * ringTime reaches 5. Besides the checks below, it needs forwarding configured and a call that
     * is not already a transfer (callTransFlag), so a forwarded call is never forwarded again. The
     * caller-itself check compares only five bytes.
     */
    private void callTransferDeal()
    {
        // 无效的呼叫转移
        if(!callTransFlagConfig || callTransFlag || callTransAddrConfig == null)
        {
            return;
        }

        // no transfer for indoor calls or outgoing calls
        if(currentTalkType == GVS_Protocol.INDOORCALL || callDirection == GVS_Protocol.CALL_OUT)
        {
            return;
        }

        // no transfer to the caller itself
        if(ChangNumUtils.bytesCompare(currentTalkAddr,0,callTransAddrConfig,0,5))
        {
            return;
        }

        // calls from a guard are not transferred to a guard
        if(currentTalkType == GVS_Protocol.MANAGETOINDOOR && (callTransAddrConfig[0] == GVS_Protocol.DEV_GUARD || callTransAddrConfig[0] == GVS_Protocol.DEV_GUARDUINT))
        {
            return;
        }

        // In STA_WAIT_REMOTE_TRANS_REPLY the countdown timer still ticks but counts nothing, so
        // the ring limit no longer applies; the transfer reply or the transfer timer's step 4 ends
        // the session.
        setTalkbackState(STA_WAIT_REMOTE_TRANS_REPLY);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","CALL_TRANSFER");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("CALL_DIRECTION",callDirection);
            jsonObject.put("TRANSFER", GVS_Protocol.addrToStrWithType(callTransAddrConfig));
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The forwarded call is also reported as an unread ring.
        EventBusBean eventBusBean = new EventBusBean("event_ring_unread");
        EventBus.getDefault().post(eventBusBean);

        ExTimerManage.registerExTimer(TIMER_TRANSFER_ASK, 4, 0, 1000,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String name, int step) {

                        synchronized (talkBackLock)
                        {
                            switch (step) {
                                case 1:
                                case 2:
                                case 3:

                                    GVS_Protocol.sendTransferAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,callTransAddrConfig);

                                    break;

                                case 4:
                                    LogUtil.d(TAG,"wait tranfer reply timeout...");
                                    handUp(false,"HandUp No Answer");
                                    break;


                            }

                        }

                    }

                });

    }

    /**
     * Turns the waiting call into the ringing current session after the talk has ended. It copies
     * the waiting caller's address, IP, type and transfer marker and resumes the ring countdown
     * where the waiting time left off. It then asks gate, guard and mini callers for video, starts
     * ringing, and sends sync asks. Example: a caller that waited 12 ticks starts with
     * mRingCountDown 12, so the next RING_COUNT shows 17 ticks left.
     */
    private void changeToNewCallRing()
    {
        if(!newCallFlag)
        {
            return;
        }
        LogUtil.d(TAG,"changeToNewCallRing..." );

        clearTalkBackInfo();

        System.arraycopy(newCallAddr,0,currentTalkAddr,0,6);
        currentTalkIP           =   newCallIP;
        callDirection           =   GVS_Protocol.CALL_IN;
        currentTalkType         =   getCallType(currentTalkAddr);
        callTransFlag           =   newCallTransfFlag;
        callTransAddr           =   newCallTransfAddr;
        mRingCountDown          =   ringTime = newCallRingTime;

        newCallFlag             =   false;
        remoteInfo.addRemote(new RemoteInfo.Remote(currentTalkAddr,currentTalkIP,true,false));
        setTalkbackState(STA_WAIT_LOCAL_PICK);

        if(currentTalkType == GVS_Protocol.GATETOINDOOR || currentTalkType == GVS_Protocol.MANAGETOINDOOR || currentTalkType == GVS_Protocol.MINIOSCALL)
        {
            GVS_Protocol.sendVedioAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,1);
        }

        ringStart(true);

        // This callback sends a time count sync ask on every step without looking at the step
        // number; it is registered with a step count of 3.
        ExTimerManage.registerExTimer("TIMER_TIME_COUNT_SYNC", 3, 0, 500,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String name, int step) {

                        GVS_Protocol.sendTimeCountSyncAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT);

                    }

                });


        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","CALL_IN");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Picks up the waiting call straight away when the user chooses it. The waiting caller becomes
     * the current peer, and gate, guard and mini callers get video reception and a video ask. The
     * state becomes STA_WAIT_REMOTE_PICKREPLY with up to three pick asks: the caller's pick reply
     * makes it a talk through pickReplyDeal, and no reply hangs up at step 4.
     */
    private void changeToNewCallTalk()
    {
        if(!newCallFlag)
        {
            return;
        }
        LogUtil.d(TAG,"changeToNewCallTalk..." );

        clearTalkBackInfo();

        System.arraycopy(newCallAddr,0,currentTalkAddr,0,6);
        currentTalkIP           =   newCallIP;
        callDirection           =   GVS_Protocol.CALL_IN;
        currentTalkType         =   getCallType(currentTalkAddr);
        callTransFlag           =   newCallTransfFlag;
        callTransAddr           =   newCallTransfAddr;
        // Unlike changeToNewCallRing, mRingCountDown stays at the 0 set by clearTalkBackInfo; only
        // ringTime carries over the waiting time.
        ringTime                =   newCallRingTime;
        remoteInfo.addRemote(new RemoteInfo.Remote(currentTalkAddr,currentTalkIP,true,false));
        newCallFlag             =   false;

        if(currentTalkType == GVS_Protocol.GATETOINDOOR
                || currentTalkType == GVS_Protocol.MANAGETOINDOOR
                || currentTalkType == GVS_Protocol.MINIOSCALL)
        {
            VideoBusiness.getInstance().startRecvVideo();
            GVS_Protocol.sendVedioAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT,1);
        }

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","CALL_IN");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("CALLTYPE",currentTalkType);
            jsonObject.put("CALLDIRECTION",callDirection);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ask pick
        setTalkbackState(STA_WAIT_REMOTE_PICKREPLY);

        ExTimerManage.registerExTimer(TIMER_PICKASK, 4, 0, 1000,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String timerName, int initTime) {

                        synchronized (talkBackLock)
                        {
                            switch (initTime) {
                                case 1:
                                case 2:
                                case 3:

                                    GVS_Protocol.sendPickAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT);

                                    break;

                                case 4:
                                    LogUtil.e(TAG,"wait pick reply timeout!");
                                    handUp(false,"HandUp No Answer");
                                    break;


                            }

                        }

                    }

                });

    }

    /**
     * Rejects the waiting call. A hang-up ask with flag 1 goes to its address, and NEW_CALL_HANDUP
     * reports it with zeroed statistics; the current session is untouched.
     */
    private void handUpNewCall()
    {
        if(!newCallFlag)
        {
            return;
        }
        LogUtil.d(TAG,"handUpNewCall..." );

        GVS_Protocol.sendHandUpAsk(newCallAddr,newCallIP,GVS_Protocol.COMMON_PORT,1);
        newCallFlag             =   false;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","NEW_CALL_HANDUP");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(newCallAddr));
            jsonObject.put("TYPE","HandUp Normal");
            jsonObject.put("CALL_TYPE",newCallType);
            jsonObject.put("CALL_DIRECTION",0);
            jsonObject.put("CALLHAPPENTIME",newCallHappenTime);
            jsonObject.put("RINGTIME",newCallRingTime);
            jsonObject.put("TALKTIME",0);
            jsonObject.put("MONITORTIME",0);
            jsonObject.put("RADIORTIME",0);
            jsonObject.put("UNLOCKFLAG",false);
            jsonObject.put("PICKFLAG",false);
            jsonObject.put("SNAPPICFLAG",false);
            jsonObject.put("SNAPPICLIST",new ArrayList<SnapPictureBean>());
            jsonObject.put("VIDEO",snapVideo);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the controller to open lock num of the current peer and posts UNLOCK_RECORD with the
     * device type.
     */
    private void unlock(int num,String deviceType) {

        // unLockFlag is set even when no controller is attached; in that case nothing is sent and
        // no record is posted.
        unLockFlag      =   true;

        if(iTalkBackControl == null)
            return;
        iTalkBackControl.unlock(GVS_Protocol.addrToStrWithType(currentTalkAddr),currentTalkIP,num);
        LogUtil.w(TAG,"lockNum===="+num+"deviceType===="+deviceType);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","UNLOCK_RECORD");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
            jsonObject.put("DEVICE_TYPE", deviceType);
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlock outside a call. The target comes from the address string and its IP from
     * change_IDToIP rather than from the session peer, and the record always uses DEVICE_TYPE
     * "IS".
     */
    private void nonCallUnlock(int num,String addr){
        unLockFlag  = true;
        if(iTalkBackControl == null)
            return;
        byte[] bdestAddr = GVS_Protocol.strToIdAddrWithType(addr);
        String destIP = ConvertIP.change_IDToIP(bdestAddr);
        iTalkBackControl.unlock(GVS_Protocol.addrToStrWithType(bdestAddr),destIP,num);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
            jsonObject.put("EVENT_TYPE","UNLOCK_RECORD");
            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(bdestAddr));
            jsonObject.put("DEVICE_TYPE","IS");
            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
            EventBus.getDefault().post(talkBackEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * After a successful unlock, the remaining ring, talk or monitor time is cut to at most 5
     * ticks. Example: ringing with mRingCountDown 12 leaves 18 ticks, capped to 5, so the sync
     * carries 5 and mRingCountDown becomes 25; with 3 ticks left the value stays 3. Other states
     * and a failed unlock change nothing.
     */
    private void unlockResultDeal(boolean result) {
        if(result){
            int timeAdd = 0;
            switch (getTalkbackState())
            {
                case STA_WAIT_LOCAL_PICK:
                case STA_WAIT_REMOTE_CALL_REPLY:
                    timeAdd = RING_TIMEOUT_MAX - mRingCountDown;
                    break;
                case STA_MONITORRING:
                    timeAdd = MONITOR_TIMEOUT_MAX - mMonitorCountDown;
                    break;
                case STA_TALKING:
                    timeAdd = TALK_TIMEOUT_MAX - mTalkCountDown;
                    break;
                case STA_WAIT_REMOTE_PICKREPLY:
                    timeAdd = RING_TIMEOUT_MAX - mRingCountDown;
                    break;
                default:
                    return;
            }
            if(timeAdd > 5){
                timeAdd = 5;
            }
            // The sync is sent with localAddr's first five bytes and 0xff as the sixth byte, to
            // the multicast IP derived from localAddr.
            byte[] sbytes  =new byte[6];
            System.arraycopy(GVS_Protocol.localAddr, 0, sbytes, 0,5);
            sbytes[5] = (byte) 0xff;
            GVS_Protocol.sendTimeCountSyncReply(sbytes,ConvertIP.getMulticastIP(3,GVS_Protocol.localAddr),GVS_Protocol.COMMON_PORT,timeAdd);
            // The same value is then applied to this unit's own counter.
            setCountDownValue(timeAdd);
        }
    }

    /**
     * Moves a locally ringing call into STA_PASS_CALL and does nothing in any other state. It
     * marks audio on the caller's remote, stops the ring and video reception, and lets
     * passCallStart restart the heartbeat and countdown that ringStop has just stopped. It then
     * sends up to three pick asks. In this state the countdown only adds to talkTime, so no time
     * limit ends it.
     */
    private void passCall(){

        if(getTalkbackState() != STA_WAIT_LOCAL_PICK)
        {
            return;
        }

        remoteInfo.remoteFind(currentTalkIP).setAudioFlag(true);
        setTalkbackState(STA_PASS_CALL);
        ringStop(false);
        passCallStart();

        ExTimerManage.registerExTimer(TIMER_PICKASK, 4, 0, 1000,
                new ExTimerManage.TimerRun() {

                    @Override
                    public void run(String timerName, int initTime) {

                        synchronized (talkBackLock)
                        {
                            switch (initTime) {
                                case 1:
                                case 2:
                                case 3:

                                    GVS_Protocol.sendPickAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT);

                                    break;

                                case 4:
                                    LogUtil.e(TAG,"wait pick reply timeout!");
                                    handUp(false,"HandUp No Answer");
                                    break;


                            }

                        }

                    }

                });

    }

    /**
     * Starts what monitoring uses: heartbeat, countdown, video reception, and audio sending to the
     * remotes in remoteInfo.
     */
    private void monitorStart()
    {
        startHand();
        startCountDown();
        VideoBusiness.getInstance().startRecvVideo();
        AudioBusiness.getInstance().startAudioSend(remoteInfo);
    }


    /**
     * Undoes monitorStart, and also stops the external audio and video that a cloud monitor starts
     * through passCallStart.
     */
    private void monitorStop()
    {
        stopHand();
        stopCountDown();
        VideoBusiness.getInstance().stopRecvVideo();
        AudioBusiness.getInstance().stopAudioSend();
        AudioBusiness.getInstance().stopSendExternalAudio();
        VideoBusiness.getInstance().stopSendExternalVideo();
    }

    /**
     * Counts the remotes that still owe a hang-up reply. When the last one replies, the retry
     * timer stops and the unit goes idle. Example: with two remotes, the first reply leaves one
     * and the state stays STA_WAIT_REMOTE_HANDUP_REPLY.
     */
    private void handUpReplyDeal(String currentTalkIP)
    {
        remoteInfo.remove(currentTalkIP);
        LogUtil.d(TAG,"handup reply, remote count:"+remoteInfo.getRemoteCount());
        if(remoteInfo.getRemoteCount() == 0)
        {
            ExTimerManage.destoryExTimer(TIMER_HANDUPASK);
            setTalkbackState(STA_NORMALSTANDBY);
        }

    }

    /**
     * Runs the one countdown shared by all phases; if it already exists, nothing changes and
     * counting continues. On each tick, under talkBackLock, the state selects which counter and
     * limit apply. Reaching the limit hangs up with retries; otherwise a *_COUNT event reports the
     * ticks left. Example: a ring counter going from 9 to 10 posts RING_COUNT with COUNT 20.
     */
    private void startCountDown() {

        if(ExTimerManage.exTimers_find(TIMER_COUNTDOWN) != null)
        {
            return;
        }

        LogUtil.d(TAG,"startCountDown...");
        mHandTimeOutCount   =   0;
        ExTimerManage.registerExTimer(TIMER_COUNTDOWN, 0, 1000, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int initTime) {

                synchronized(talkBackLock)
                {

                    String jsonEvent    =   "";
                    int value           =   0;
                    int maxValue        =   0;
                    switch (getTalkbackState()){

                        case STA_WAIT_REMOTE_CALL_REPLY:
                        case STA_WAIT_REMOTE_PICKASK:

                            // Outgoing ringing. A call to the exact guardUnitAddr that reaches 25
                            // ticks without an unlock is hung up and redialled to the guard, and
                            // this tick ends there.
                            value   =   ++mRingCountDown;
                            ringTime ++;
                            // guard unit not picking up: transfer to the guard
                            if(currentTalkAddr[0] == GVS_Protocol.DEV_GUARDUINT
                                    && ChangNumUtils.bytesCompare(GVS_Protocol.guardUnitAddr,0,currentTalkAddr,0,6) && value >= 25
                                    && unLockFlag == false)
                            {
                                LogUtil.d(TAG,"no pick, change to guard...");
                                handUp(true,"HandUp Transfer");
                                callOut(GVS_Protocol.guardAddr,false,null);
                                return;
                            }

                            maxValue=   RING_TIMEOUT_MAX;
                            jsonEvent = "RING_COUNT";

                            break;

                        case STA_WAIT_LOCAL_PICK:
                        case STA_WAIT_REMOTE_PICKREPLY:

                            value   =   ++mRingCountDown;
                            maxValue=   RING_TIMEOUT_MAX;
                            jsonEvent = "RING_COUNT";
                            ringTime ++;

                            // Incoming ringing. At ringTime 3 an automatic still is taken if the
                            // auto_snap_vedio setting is "1" and no still exists yet; at ringTime
                            // 5, callTransferDeal may forward the call.
                            if(ringTime == 3)
                            {
                                if(("1").equals(SettingBusiness.getInstance().readSettingItem("auto_snap_vedio")))
                                {
                                    if(userSnapPicFlag == false && snapPictureList.size() == 0)
                                        snapPicture();
                                }
                            } else if(ringTime == 5)
                            {
                                callTransferDeal();
                            }

                            break;

                        case STA_TALKING:

                            value   =   ++mTalkCountDown;
                            talkTime ++;
                            maxValue=   TALK_TIMEOUT_MAX;
                            jsonEvent = "TALK_COUNT";

                            // During a talk, the still at talkTime 3 does not depend on the
                            // auto_snap_vedio setting, only on the user not having taken one and
                            // the list being empty. A waiting call's ring time also advances here.
                            if(talkTime == 3)
                            {
                                if(userSnapPicFlag == false && snapPictureList.size() == 0)
                                    snapPicture();
                            }

                            if(newCallFlag)
                            {
                                newCallRingTime ++;
                            }

                            break;

                        case STA_MONITORRING:
                            monitorTime ++;
                            value   =   ++mMonitorCountDown;
                            maxValue=   MONITOR_TIMEOUT_MAX;
                            jsonEvent = "MONITOR_COUNT";
                            break;

                        case STA_INDOOR_RADIO:
                        case STA_WAIT_REMODE_RADIO_REPLY:

                            radioTime ++;

                            value   =   ++mRadioCountDown;
                            maxValue=   RADIO_TIMEOUT_MAX;
                            jsonEvent = "RADIO_COUNT";
                            break;

                        // STA_PASS_CALL only accumulates talkTime and has no limit or event.
                        // States not listed, including standby and the transfer wait, do nothing
                        // on this tick.
                        case STA_PASS_CALL:
                            talkTime ++;
                            return;

                        default:
                            return;

                    }

                    // value was incremented before this check. A sync value of 1 sets the ring
                    // counter to 29, which therefore times out on the very next tick.
                    if(value >= maxValue)
                    {
                        handUp(false,"HandUp TimeOut");
                        LogUtil.d(TAG," count down timeout");
                    } else
                    {
                        int count = maxValue - value;
                        LogUtil.d(TAG," count down:"+count);

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("EVENT_MODULE_NAME",TalkBackBusiness.class.getSimpleName());
                            jsonObject.put("EVENT_TYPE",jsonEvent);
                            jsonObject.put("DEST", GVS_Protocol.addrToStrWithType(currentTalkAddr));
                            jsonObject.put("CALLTYPE",currentTalkType);
                            jsonObject.put("CALLDIRECTION",callDirection);
                            jsonObject.put("COUNT",count);
                            TalkBackEvent talkBackEvent =   new TalkBackEvent(jsonObject);
                            EventBus.getDefault().post(talkBackEvent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }

            }
        });
    }

    private void stopCountDown()
    {
        ExTimerManage.destoryExTimer(TIMER_COUNTDOWN);
    }

    /**
     * Sends a hand ask to the peer on each tick and ends the session with handUp(false,"HandUp
     * Disconnected") on the sixth tick without hand traffic. handAskDeal and handReplyDeal reset
     * the count, which keeps a live session open. A second call while the timer exists does
     * nothing.
     */
    private void startHand()
    {
        if(ExTimerManage.exTimers_find(TIMER_HANDASK) != null)
        {
            return;
        }

        LogUtil.d(TAG,"startHand...");
        mHandTimeOutCount   =   0;
        ExTimerManage.registerExTimer(TIMER_HANDASK, 0, 2000, 2000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int initTime) {

                mHandTimeOutCount++;
                LogUtil.e(TAG,"run mHandTimeOutCount:"+mHandTimeOutCount+"===HAND_TIMEOUT_MAX:"+HAND_TIMEOUT_MAX);

                if(mHandTimeOutCount > HAND_TIMEOUT_MAX){

                    synchronized(talkBackLock)
                    {
                        handUp(false,"HandUp Disconnected");
                        LogUtil.e(TAG,"hand timeout");
                    }
                }else
                {
                    GVS_Protocol.sendHandAsk(currentTalkAddr,currentTalkIP,GVS_Protocol.COMMON_PORT);
                }


            }
        });

        LogUtil.d(TAG,"startHand...");

    }

    private void stopHand()
    {
        ExTimerManage.destoryExTimer(TIMER_HANDASK);
    }

    /**
     * Starts the ring phase: heartbeat, countdown, the controller's ring for the current type and
     * direction, and startRecvVideo when asked. currentTalkType and callDirection must already be
     * set, because the controller receives them.
     */
    private void ringStart(boolean isStartRecvVideo)
    {
        startHand();
        startCountDown();
        if(iTalkBackControl != null) iTalkBackControl.startRing(currentTalkType,callDirection);
        if(isStartRecvVideo)
        {
            VideoBusiness.getInstance().startRecvVideo();
        }
    }

    /**
     * Stops the controller's ring and, unless video is to be kept for the talk, video reception.
     * It also stops heartbeat and countdown, so the phase that follows must start them again, as
     * talkStart and passCallStart do.
     */
    private void ringStop(boolean isKeepRecvVideo)
    {
        if(iTalkBackControl != null) iTalkBackControl.stopRing(currentTalkType,callDirection);
        if(!isKeepRecvVideo)
            VideoBusiness.getInstance().stopRecvVideo();

        stopHand();
        stopCountDown();
    }

    /**
     * Stops only the controller's ring; timers, video and state keep running.
     */
    public void OnlyStopRing(){
        if(iTalkBackControl != null) iTalkBackControl.stopRing(currentTalkType,callDirection);
    }

    /**
     * Starts the talk: heartbeat and countdown (no change if already running), audio sending to
     * remoteInfo, the controller's talk, and MediaBusiness.startCalling.
     */
    private void talkStart()
    {
        startHand();
        startCountDown();
        AudioBusiness.getInstance().startAudioSend(remoteInfo);
        if(iTalkBackControl != null) iTalkBackControl.startTalking();
        MediaBusiness.startCalling();
    }

    /**
     * Stops heartbeat, countdown, video reception and audio sending, and tells the controller the
     * talk has ended.
     */
    private void talkStop()
    {
        stopHand();
        stopCountDown();
        VideoBusiness.getInstance().stopRecvVideo();
        AudioBusiness.getInstance().stopAudioSend();
        if(iTalkBackControl != null) iTalkBackControl.stopTalking();
    }

    /**
     * Radio uses only heartbeat, countdown and audio sending; no video call is made.
     */
    private void radioStart()
    {
        startHand();
        startCountDown();
        AudioBusiness.getInstance().startAudioSend(remoteInfo);
    }

    private void radioStop()
    {
        stopHand();
        stopCountDown();
        AudioBusiness.getInstance().stopAudioSend();
    }

    /**
     * Starts heartbeat, countdown, and the external audio and video sending used by a passed call
     * or a cloud monitor.
     */
    private void passCallStart()
    {
        startHand();
        startCountDown();
        AudioBusiness.getInstance().startSendExternalAudio(remoteInfo);
        VideoBusiness.getInstance().startSendExternalVideo();
    }

    private void passCallStop()
    {
        stopHand();
        stopCountDown();
        AudioBusiness.getInstance().stopSendExternalAudio();
        VideoBusiness.getInstance().stopSendExternalVideo();
    }

    /**
     * Sets the active counter so that value ticks remain before the limit. Example in a talk:
     * value 20 sets mTalkCountDown to 100, and the next tick reports COUNT 19. Radio and the other
     * states ignore it.
     */
    private void setCountDownValue(int value)
    {
        switch (getTalkbackState())
        {
            case STA_WAIT_LOCAL_PICK:
            case STA_WAIT_REMOTE_CALL_REPLY:

                mRingCountDown = RING_TIMEOUT_MAX - value;

                break;

            case STA_WAIT_REMOTE_PICKREPLY:

                mRingCountDown = RING_TIMEOUT_MAX - value;

                break;

            case STA_TALKING:

                mTalkCountDown = TALK_TIMEOUT_MAX - value;

                break;

            case STA_MONITORRING:
                mMonitorCountDown = MONITOR_TIMEOUT_MAX - value;
                break;

            default:
                break;

        }
    }

    /**
     * Receives TalkBackEvent posts with ThreadMode.BACKGROUND, so never on the main thread, and
     * runs each user command under talkBackLock. Only events whose EVENT_MODULE_NAME is this
     * class's simple name pass. The events this class posts carry the same name and reach this
     * method too, where their types fall to default. A missing JSON key throws JSONException, and
     * the whole command is dropped after a stack trace.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onUserAction(final TalkBackEvent event) {

        JSONObject result = event.getMessage();
        try {

            String eventModule = result.get("EVENT_MODULE_NAME").toString();
            if(!eventModule.equals(TalkBackBusiness.class.getSimpleName()))
            {
                return;
            }

            switch (result.get("EVENT_TYPE").toString())
            {

                case "USER_CALL_OUT":

                    synchronized(talkBackLock)
                    {


                        String roomNumber = result.getString("DEST");

                        // DEST must split on ':' into exactly two parts, otherwise the command is
                        // logged and dropped. The prefixes GUARDUINT and GUARD dial fixed literal
                        // addresses whose last five bytes are 0xff; any other prefix has the whole
                        // string parsed by strToIdAddrWithType.
                        String[] strs = roomNumber.split(":");
                        if(strs.length != 2 )
                        {
                            LogUtil.e(TAG,"invalid roomNumber!-->"+roomNumber);
                            return;
                        }

                        if(strs[0].equals("GUARDUINT"))
                        {
                            callOut(new byte[]{0x31,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff},false,null);
                        }  else if(strs[0].equals("GUARD"))
                        {
                            callOut(new byte[]{18,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff,(byte)0xff},false,null);
                        } else
                        {
                            callOut(GVS_Protocol.strToIdAddrWithType(roomNumber),false,null);
                        }

                        break;
                    }

                case "USER_PICK_EVENT":

                    synchronized(talkBackLock)
                    {
                        pick();
                        break;
                    }

                case "USER_HAND_UP":

                    synchronized(talkBackLock)
                    {
                        boolean flag        =   result.getBoolean("FLAG");
                        String type         =   result.getString("TYPE");

                        // "HandUp All" also rejects the waiting call and then hangs up with the
                        // given FLAG. With any other type, while a call waits, the current call
                        // ends with flag 1 and the waiting call rings instead, and FLAG is
                        // ignored.
                        if(type.equals("HandUp All"))
                        {
                            if(newCallFlag)
                            {
                                handUpNewCall();
                            }

                            handUp(flag,type);

                        } else
                        {
                            if(newCallFlag)
                            {
                                handUp(true,"HandUp Change To New Call");
                                changeToNewCallRing();
                            } else
                            {
                                handUp(flag,type);
                            }
                        }

                        break;
                    }

                case "USER_MONITOR_EVENT":

                     synchronized(talkBackLock)
                     {
                         String addr    =   result.getString("DEST");
                         String isCloud =   result.getString("CLOUD_TYPE");

                         // A parsable address starts monitoring, with monitorPollIndex reset to 0,
                         // and then rescans the poll list for its type. An address that does not
                         // parse is ignored.
                         byte[] id  =   GVS_Protocol.strToIdAddrWithType(addr);
                         if(id != null)
                         {
                             monitorPollIndex    =   0;
                             monitor(id,"1".equals(isCloud));

                             if(id[0] == GVS_Protocol.DEV_DOORSTATION){
                                 DevicePollList.getInstance().scanfDoorstation();
                             } else if(id[0] == GVS_Protocol.DEV_PERIMETERGATE){
                                 DevicePollList.getInstance().scanfPerimetergate();
                             } else if(id[0] == GVS_Protocol.DEV_MINIOS) {
                                 DevicePollList.getInstance().scanfMinios();
                             }

                         }

                         break;
                     }

                // Like USER_MONITOR_EVENT, but it only resets the poll index and rescans;
                // CLOUD_TYPE is still required, since a missing key throws.
                case "USER_MONITOR_NO_CALL_EVENT":
                    synchronized(talkBackLock)
                    {
                        String addr    =   result.getString("DEST");
                        result.getString("CLOUD_TYPE");

                        byte[] id  =   GVS_Protocol.strToIdAddrWithType(addr);
                        if(id != null)
                        {
                            monitorPollIndex    =   0;

                            if(id[0] == GVS_Protocol.DEV_DOORSTATION){
                                DevicePollList.getInstance().scanfDoorstation();
                            } else if(id[0] == GVS_Protocol.DEV_PERIMETERGATE){
                                DevicePollList.getInstance().scanfPerimetergate();
                            } else if(id[0] == GVS_Protocol.DEV_MINIOS) {
                                DevicePollList.getInstance().scanfMinios();
                            }

                        }

                        break;
                    }

                case "USER_MONITOR_POLL_EVENT":

                    synchronized(talkBackLock)
                    {
                        monitorPoll();
                        break;
                    }

                case "USER_MONITOR_POLL_REFRESH_EVENT":
                    synchronized(talkBackLock)
                    {
                        monitorPollRefresh();
                        break;
                    }

                case "USER_MONITOR_POLL_STOP_EVENT":

                    synchronized(talkBackLock)
                    {
                        monitorPollStop();
                        break;
                    }

                case "USER_MONITOR_LAST_EVENT":
                    synchronized(talkBackLock)
                    {
                        monitorLast();
                        break;
                    }

                case "USER_MONITOR_NEXT_EVENT":
                    synchronized(talkBackLock)
                    {
                        monitorNext();
                        break;
                    }

                case "USER_UNLOCK":

                    synchronized(talkBackLock)
                    {
                        String deviceType = result.getString("UNLOCK_DEVICE_TYPE");
                        int num    =   result.getInt("LOCK_NUM");
                        unlock(num,deviceType);
                        break;
                    }

                case "USER_SNAPPICTURE_EVENT":

                    synchronized(talkBackLock)
                    {
                        // Stills are refused when idle. Otherwise userSnapPicFlag suppresses the
                        // automatic stills for the rest of the session.
                        if(getTalkbackState() == STA_NORMALSTANDBY)
                        {
                            return;
                        }

                        userSnapPicFlag     =   true;
                        snapPicture();
                        break;
                    }

                case "USER_NEWCALL_EVENT":

                    synchronized(talkBackLock)
                    {
                        // The current call ends with flag 1 before changeToNewCallTalk, which does
                        // nothing when no call is waiting.
                        handUp(true,"HandUp Change To New Call");
                        changeToNewCallTalk();
                        break;
                    }

                case "USER_INDOOR_RADIO_EVENT":

                    synchronized(talkBackLock)
                    {
                        indoorRadio();
                        break;
                    }

                case "USER_SET_LOACL_TRANSFER_EVENT":

                    synchronized(talkBackLock)
                    {
                        // FLAG false or an empty TRANSFER_ADDR switches local forwarding off.
                        boolean flag    =   result.getBoolean("FLAG");
                        String addr     =   result.getString("TRANSFER_ADDR");
                        setCallTransInfo(flag,addr);
                        break;
                    }

                case "USER_PASS_CALL_EVENT":

                    synchronized(talkBackLock)
                    {
                        passCall();
                        break;
                    }

                case "UNLOCK":

                    synchronized(talkBackLock)
                    {
                        // An unlock result posted on the bus; only true shortens the countdown.
                        boolean isUnlock = result.getBoolean("Result");
                        unlockResultDeal(isUnlock);
                        break;
                    }

                case "USER_TALKBACK_ENABLE":

                    synchronized(talkBackLock)
                    {
                        boolean isEnable = result.getBoolean("Enable");
                        setTalkbackEnableFlag(isEnable);
                        break;
                    }

                // Stops only the external audio sending; the state and the other streams are
                // unchanged.
                case "STOP_SEND_STREAM":

                    synchronized(talkBackLock)
                    {
                        AudioBusiness.getInstance().stopSendExternalAudio();
                        break;
                    }
                case "USER_NON_CALL_UNLOCK":
                    synchronized(talkBackLock)
                    {
                        String destAddr = result.getString("DEST_ADDR");
                        int num = result.getInt("LOCK_NUM");
                        nonCallUnlock(num,destAddr);
                        break;
                    }

                default:
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Called with false when snapVideo starts a clip, and with true when its callback finishes,
     * whether or not the clip succeeded.
     */
    public interface OnSnapVideoListener
    {
        public void onSnapVideoResult(boolean b);
    }

    /**
     * Overwrites the peer IP directly, without taking talkBackLock.
     */
    public  void  setcurrentTalkIP(String currentTalkIP ){
        this.currentTalkIP = currentTalkIP;
    }

    /**
     * Reads the state under talkBackLock. It is true only once the monitored device has replied,
     * not while the monitor ask is pending.
     */
    public boolean isMonitor() {
        synchronized(talkBackLock)
        {
            return getTalkbackState() == STA_MONITORRING;
        }
    }

    /**
     * Ranks a new caller against the current call type: 0 means equal rank, 1 means the current
     * call stays, and -1 means the newcomer may displace it. Gate, guard and mini calls rank alike
     * and beat house-to-house and indoor calls. A house-to-house call keeps its place only against
     * an indoor call.
     */
    private int callPriorityCompare(int current, int other)
    {
        // -1 is the result for every current type without a case, including INDOORCALL, so any
        // different caller type displaces those.
        int ret     =   -1;

        if(current == other)
        {
            return 0;
        }

        switch (current)
        {
            case GVS_Protocol.GATETOINDOOR:

                if(other == GVS_Protocol.MANAGETOINDOOR || other == GVS_Protocol.MINIOSCALL)
                {
                    ret     =   0;
                } else
                {
                    ret     =   1;
                }

                break;

            case GVS_Protocol.MANAGETOINDOOR:

                if(other == GVS_Protocol.GATETOINDOOR || other == GVS_Protocol.MINIOSCALL)
                {
                    ret     =   0;
                } else
                {
                    ret     =   1;
                }

                break;

            // HOUSETOHOUSE leaves ret at -1 for every type except INDOORCALL, so even an unknown
            // type (-1 from getCallType) may displace it.
            case GVS_Protocol.HOUSETOHOUSE:

                if(other == GVS_Protocol.INDOORCALL)
                {
                    ret     =   1;
                }

                break;

            case GVS_Protocol.MINIOSCALL:

                if(other == GVS_Protocol.MANAGETOINDOOR || other == GVS_Protocol.GATETOINDOOR)
                {
                    ret     =   0;
                } else
                {
                    ret     =   1;
                }

                break;

            default:
                break;

        }

        return ret;
    }

}
