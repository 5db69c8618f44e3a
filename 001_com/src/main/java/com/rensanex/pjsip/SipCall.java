/*
 * Wraps one pjsua2 call for an account. pjsua2 invokes the overridden callbacks, which turn call
 * and media state into notifications to the PjsipHelper singleton and connect active audio to the
 * endpoint's sound devices. The public methods answer, reject, hang up, transfer, hold and place
 * calls, each building a CallOpParam, with media options coming from PjsipHelper.initCallParam.
 * Hold and mute flags are kept in fields and compared before acting, so a request for the current
 * value does nothing. When the call reaches the disconnected state it is removed from its account
 * and its native object is released with delete().
 */
package com.rensanex.pjsip;

import android.util.Log;

import com.base.logger.LogUtil;

import org.pjsip.pjsua2.AudDevManager;
import org.pjsip.pjsua2.AudioMedia;
import org.pjsip.pjsua2.Call;
import org.pjsip.pjsua2.CallInfo;
import org.pjsip.pjsua2.CallMediaInfo;
import org.pjsip.pjsua2.CallOpParam;
import org.pjsip.pjsua2.Endpoint;
import org.pjsip.pjsua2.Media;
import org.pjsip.pjsua2.OnCallMediaEventParam;
import org.pjsip.pjsua2.OnCallMediaStateParam;
import org.pjsip.pjsua2.OnCallStateParam;
import org.pjsip.pjsua2.OnCallTsxStateParam;
import org.pjsip.pjsua2.OnDtmfDigitParam;
import org.pjsip.pjsua2.OnInstantMessageParam;
import org.pjsip.pjsua2.OnInstantMessageStatusParam;
import org.pjsip.pjsua2.OnStreamDestroyedParam;
import org.pjsip.pjsua2.RtcpStreamStat;
import org.pjsip.pjsua2.SipHeader;
import org.pjsip.pjsua2.SipHeaderVector;
import org.pjsip.pjsua2.SipTxOption;
import org.pjsip.pjsua2.StreamInfo;
import org.pjsip.pjsua2.StreamStat;
import org.pjsip.pjsua2.pjmedia_type;
import org.pjsip.pjsua2.pjsua_call_flag;
import org.pjsip.pjsua2.pjsua_call_media_status;

public class SipCall extends Call
{
    /**
     * Used to remove this call when it disconnects and to read the realm when building transfer
     * targets.
     */
    private SipAccount account;
    /**
     * Taken from PjsipHelper at construction; supplies the audio device manager used to connect
     * call audio.
     */
    private Endpoint endpoint;
    /**
     * Filled by onStreamDestroyed from stream index 0 and cleared again by sendCallStats.
     */
    private StreamInfo streamInfo = null;
    private StreamStat streamStat = null;
    /**
     * Last hold state that was applied without an exception; setHold compares against it before
     * doing anything.
     */
    private boolean localHold = false;
    private boolean localMute = false;
    private boolean localVideoMute = false;
    /**
     * Wall-clock milliseconds at which the call became confirmed; stays 0 for a call that never
     * connects.
     */
    private long connectTimestamp = 0;
    /**
     * Defaults to true, so makeCall leaves out the audio-only flag unless setVideoParams set this
     * to false first.
     */
    private boolean videoCall = true;
    private boolean videoConference = false;
    private static final String TAG = SipCall.class.getSimpleName();

    /**
     * Creates a call object that has no call id yet, as used before makeCall.
     */
    public SipCall(SipAccount account)
    {
        super(account);
        this.account = account;
        this.endpoint = PjsipHelper.getInstance().getEndpoint();
    }

    /**
     * Binds to an existing pjsua call id, such as one delivered with an incoming call.
     */
    public SipCall(SipAccount account, int call_id)
    {
        super(account, call_id);
        this.account = account;
        this.endpoint = PjsipHelper.getInstance().getEndpoint();
    }

    /**
     * Reads the state from a fresh CallInfo; if getInfo throws, it reports 6, the disconnected
     * value, so callers treat an unreadable call as ended.
     */
    public int getCurrentState()
    {
        try
        {
            CallInfo ci = getInfo();
            int state = ci.getState();
            return state;
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error while getting call Info", e);
            // 6: disconnected
            return 6;
        }
    }

    @Override
    public void onCallState(OnCallStateParam prm)
    {
        try
        {
            LogUtil.v(TAG, "SipCall:onCallState()==");
            CallInfo ci = getInfo();
            int call_id = ci.getId();
            int state = ci.getState();
            try
            {
                // The result is discarded; this only checks whether the status code can be read,
                // and logs if it cannot.
                ci.getLastStatusCode();
            }
            catch (Exception e)
            {
                Log.e(TAG, "getting call status error");
            }
            Log.e(TAG, "getting call status=====" + state);
            // 6: disconnected
            if (state == 6)
            {
                // The call is removed from the account by its pjsua id before listeners are told
                // it is idle.
                account.removeCall(call_id);
                if (connectTimestamp > 0)
                {
                    StreamInfo callStreamInfo = streamInfo;
                }
                Log.d(TAG, "onCallState: 1111111111111111111 ");
                // Idle is reported with a null call because this object is deleted further down in
                // this handler.
                PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_IDEL, null);
            }
            // 5: confirmed
            else if (state == 5)
            {
                // Stamped only on entering confirmed, which is what getConnectTimestamp returns.
                connectTimestamp = System.currentTimeMillis();
                if (videoCall)
                {
                    setVideoMute(false);
                }
                Log.d(TAG, "onCallState: 2222222222222222 ");
                PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_TALKING, this);
            }
            // 3: early
            else if (state == 3)
            {
                Log.d(TAG, "onCallState: 333333333333333 ");
                // The last SIP response decides: 180 counts only when this side placed the call,
                // 183 is reported whatever the role, and any other early code sends no
                // notification.
                int iStatusCode = ci.getLastStatusCode();
                // 180 Ringing while this side is the caller (role 0 = UAC)
                if (iStatusCode == 180 && ci.getRole() == 0)
                {
                    PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_BACKRINGING, this);
                }
                // 183 Session Progress
                else if (iStatusCode == 183)
                {
                    PjsipHelper.getInstance().notifyPjsipCallStateChange(IPjsipStateCallBack.CallState.CALL_STA_CALLOUT, this);
                }
            }
            if (state == 6)
            {
                // Runs after the notifications, once nothing else in this handler needs the native
                // call object.
                delete();
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "onCallState: error while getting call info", e);
        }
    }

    @Override
    public void onCallMediaState(OnCallMediaStateParam prm)
    {
        CallInfo ci;
        try
        {
            ci = getInfo();
        }
        catch (Exception e)
        {
            Log.e(TAG, "onCallMediaState: error while getting call info", e);
            return;
        }
        for (int i = 0; i < ci.getMedia().size(); i++)
        {
            Media media = getMedia(i);
            CallMediaInfo mediaInfo = ci.getMedia().get(i);
            if (mediaInfo.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && media != null && mediaInfo.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE)
            {
                handleAudioMedia(media);
            }
            else if (mediaInfo.getType() == pjmedia_type.PJMEDIA_TYPE_VIDEO && mediaInfo.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE && mediaInfo.getVideoIncomingWindowId() != -1)
            {
                handleVideoMedia(mediaInfo);
            }
        }
    }

    @Override
    public void onCallTsxState(OnCallTsxStateParam prm)
    {
        Log.d(TAG, "onCallTsxState:" + prm.getE().getType());
        // Transaction events are only logged here and handed to PjsipHelper along with this call,
        // as are DTMF digits and instant messages below.
        PjsipHelper.getInstance().onCallTsxState(this, prm);
    }

    @Override
    public void onDtmfDigit(OnDtmfDigitParam prm)
    {
        Log.d(TAG, "onDtmfDigit:" + prm.getDigit());
        PjsipHelper.getInstance().onDtmfDigit(this, prm);
    }

    @Override
    public void onInstantMessage(OnInstantMessageParam prm)
    {
        Log.d(TAG, "onInstantMessage:" + prm.getFromUri() + "->" + prm.getMsgBody());
        PjsipHelper.getInstance().onInstantMessage(this, prm);
    }

    @Override
    public void onInstantMessageStatus(OnInstantMessageStatusParam prm)
    {
        Log.d(TAG, "onInstantMessageStatus:" + prm.toString());
        PjsipHelper.getInstance().onInstantMessageStatus(this, prm);
    }

    private void handleAudioMedia(Media media)
    {
        // Scales both directions by 1.5, then connects the call to the speaker and the microphone
        // to the call. A failure while adjusting levels is only logged and the connections are
        // still made; a failure while connecting aborts the rest.
        AudioMedia audioMedia = AudioMedia.typecastFromMedia(media);
        try
        {
            AudDevManager mgr = endpoint.audDevManager();
            if (audioMedia != null)
            {
                try
                {
                    audioMedia.adjustRxLevel(1.5f);
                    audioMedia.adjustTxLevel(1.5f);
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Error while adjusting levels", e);
                }
                // Two links are needed because each startTransmit is one-way: call audio to
                // playback, capture to call audio.
                audioMedia.startTransmit(mgr.getPlaybackDevMedia());
                mgr.getCaptureDevMedia().startTransmit(audioMedia);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error while connecting audio media to sound device", e);
        }
    }

    @Override
    public void onCallMediaEvent(OnCallMediaEventParam prm)
    {
        prm.getEv().getType();
        super.onCallMediaEvent(prm);
    }

    @Override
    public void onStreamDestroyed(OnStreamDestroyedParam prm)
    {
        try
        {
            // Snapshots stream 0's info and statistics before the event is passed on to the
            // superclass; only the first stream index is kept.
            streamInfo = getStreamInfo(0);
            streamStat = getStreamStat(0);
        }
        catch (Exception e)
        {
            Log.e(TAG, "onStreamDestroyed: error while getting call stats", e);
        }
        super.onStreamDestroyed(prm);
    }

    public long getConnectTimestamp()
    {
        return connectTimestamp;
    }

    public void acceptIncomingCall()
    {
        // Answers 200 OK with the media options from PjsipHelper, the same source used by makeCall
        // and un-hold.
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(200);
        setMediaParams(prm);
        try
        {
            answer(prm);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to accept incoming call", e);
        }
    }

    public void sendBusyHereToIncomingCall()
    {
        CallOpParam prm = new CallOpParam();
        // 486 is SIP's Busy Here; it is sent without media options because the call is refused.
        prm.setStatusCode(486);
        try
        {
            answer(prm);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to send busy here", e);
        }
    }

    public void declineIncomingCall()
    {
        CallOpParam prm = new CallOpParam();
        // Refuses with 486, the same code sendBusyHereToIncomingCall uses.
        prm.setStatusCode(486);
        try
        {
            answer(prm);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to decline incoming call", e);
        }
    }

    public void hangUp()
    {
        CallOpParam prm = new CallOpParam();
        // 603 is SIP's Decline code; any failure from hangup is only logged, not passed on.
        prm.setStatusCode(603);
        try
        {
            hangup(prm);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to hangUp call", e);
        }
    }

    public void hangUpByBusy()
    {
        CallOpParam prm = new CallOpParam();
        prm.setStatusCode(603);
        // Same 603 hang-up as hangUp, but adds a custom header hangUpType with value busyHere to
        // the outgoing request.
        SipTxOption option = new SipTxOption();
        SipHeaderVector headers = new SipHeaderVector();
        SipHeader header = new SipHeader();
        header.setHName("hangUpType");
        header.setHValue("busyHere");
        headers.add(header);
        option.setHeaders(headers);
        prm.setTxOption(option);
        try
        {
            hangup(prm);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Failed to handUp call", e);
        }
    }

    public void setMute(boolean mute)
    {
        // Returns early when the requested state already holds. Otherwise the new state is
        // recorded only if some audio slot is active and has a Media object, so with no active
        // audio localMute stays unchanged.
        if (this.localMute == mute)
        {
            return;
        }
        CallInfo ci = null;
        try
        {
            ci = getInfo();
        }
        catch (Exception e)
        {
            Log.e(TAG, "setMute: error while getting call info", e);
            return;
        }
        for (int i = 0; i < ci.getMedia().size(); i++)
        {
            Media media = getMedia(i);
            CallMediaInfo mediaInfo = ci.getMedia().get(i);
            if (mediaInfo.getType() == pjmedia_type.PJMEDIA_TYPE_AUDIO && media != null && mediaInfo.getStatus() == pjsua_call_media_status.PJSUA_CALL_MEDIA_ACTIVE)
            {
                try
                {
                    this.localMute = mute;
                }
                catch (Exception e2)
                {
                    Log.e(TAG, "setMute: error while connecting audio media to sound device", e2);
                }
            }
        }
    }

    public boolean isLocalMute()
    {
        return localMute;
    }

    public void toggleMute()
    {
        setMute(!localMute);
    }

    public void setVideoMute(boolean mute)
    {
    }

    public void transferTo(String callee) throws Exception
    {
        // Builds a bracketed SIP URI for the transfer: a callee that already starts with sip: is
        // only wrapped, a realm of * leaves the bare user, otherwise the account realm is
        // appended. With realm r, 1001 becomes <sip:1001@r>. A null callee throws, and exceptions
        // from xfer reach the caller.
        CallOpParam prm = new CallOpParam();
        if (callee.startsWith("sip:"))
        {
            callee = "<" + callee + ">";
        }
        else if ("*".equals(account.getData().getRealm()))
        {
            callee = "<sip:" + callee + ">";
        }
        else
        {
            callee = "<sip:" + callee + "@" + account.getData().getRealm() + ">";
        }
        xfer(callee, prm);
    }

    public void setHold(boolean hold)
    {
        // Hold uses pjsua's setHold; un-hold sends a re-INVITE with the helper's media options
        // plus the UNHOLD flag. localHold changes only after the request returns normally, so a
        // later call with the same value tries again after a failure.
        if (this.localHold == hold)
            return;
        CallOpParam prm = new CallOpParam();
        try
        {
            if (hold)
            {
                Log.d(TAG, "holding call with ID " + getId());
                setHold(prm);
            }
            else
            {
                Log.d(TAG, "un-holding call with ID " + getId());
                setMediaParams(prm);
                prm.getOpt().setFlag(pjsua_call_flag.PJSUA_CALL_UNHOLD);
                reinvite(prm);
            }
            this.localHold = hold;
        }
        catch (Exception e)
        {
            Log.e(TAG, "Error while trying to " + (hold ? "hold" : "unhold") + " call", e);
        }
    }

    public void toggleHold()
    {
        setHold(!localHold);
    }

    public boolean isLocalHold()
    {
        return localHold;
    }

    @Override
    public void makeCall(String uri, CallOpParam prm) throws Exception
    {
        // Media options are filled first; for a call that is not video, option flag 4 is then set
        // before dialing.
        setMediaParams(prm);
        if (!isVideoCall())
        {
            prm.getOpt().setFlag(4);
        }
        super.makeCall(uri, prm);
    }

    public boolean isVideoCall()
    {
        return this.videoCall;
    }

    public boolean isVideoConference()
    {
        return this.videoConference;
    }

    /**
     * Must be called before makeCall to affect the options it builds.
     */
    public void setVideoParams(boolean videoCall, boolean videoConference)
    {
        this.videoCall = videoCall;
        this.videoConference = videoConference;
    }

    private void setMediaParams(CallOpParam prm)
    {
        PjsipHelper.getInstance().initCallParam(prm);
    }

    private void handleVideoMedia(CallMediaInfo videoMedia)
    {
    }

    public boolean isLocalVideoMute()
    {
        return this.localVideoMute;
    }

    private void sendCallStats(int txPt, int rxPt, int duration)
    {
        // Turns the snapshot taken in onStreamDestroyed into receive and transmit summaries:
        // packet, discard, loss, reorder and duplicate counts, cast from long to int, and jitter
        // max, mean and min in microseconds. Both snapshot fields must be set, or this throws
        // NullPointerException; they are cleared at the end.
        String usedCodec = streamInfo.getCodecName().toLowerCase();
        int clockRate = streamInfo.getCodecClockRate();
        RtcpStreamStat rxStat = streamStat.getRtcp().getRxStat();
        RtcpStreamStat txStat = streamStat.getRtcp().getTxStat();
        Jitter jitterRx = new Jitter(rxStat.getJitterUsec().getMax(), rxStat.getJitterUsec().getMean(), rxStat.getJitterUsec().getMin());
        Jitter jitterTx = new Jitter(txStat.getJitterUsec().getMax(), txStat.getJitterUsec().getMean(), txStat.getJitterUsec().getMin());
        RtpStreamStats rxStats = new RtpStreamStats((int) rxStat.getPkt(), (int) rxStat.getDiscard(), (int) rxStat.getLoss(), (int) rxStat.getReorder(), (int) rxStat.getDup(), jitterRx);
        RtpStreamStats txStats = new RtpStreamStats((int) txStat.getPkt(), (int) txStat.getDiscard(), (int) txStat.getLoss(), (int) txStat.getReorder(), (int) txStat.getDup(), jitterTx);
        streamInfo = null;
        streamStat = null;
    }

    /**
     * type and monitorNum are plain values held for callers; this class never reads them itself.
     */
    private int type = 0;

    public int getMonitorNum()
    {
        return monitorNum;
    }

    public void setMonitorNum(int monitorNum)
    {
        this.monitorNum = monitorNum;
    }

    private int monitorNum;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }
}
