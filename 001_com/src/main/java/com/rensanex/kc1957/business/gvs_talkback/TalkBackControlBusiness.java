/*
 * Drives the side effects of a talkback call. It plays and stops ringtones chosen by the caller's
 * orgz code and call direction, and announces ring start and end on the default EventBus. It also
 * switches repeater relays from a stored relay list and sends door unlock requests with a key
 * picked by device type. The methods keep no fields of their own and work through MediaBusiness,
 * DefenceBusiness, Hawk storage, settings and GVS_Protocol.
 */
package com.rensanex.kc1957.business.gvs_talkback;

import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.RelayBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TalkBackControlBusiness implements ITalkBackControl {
    @Override
    public void startTalking() {
    }

    @Override
    public void stopTalking() {

    }

    @Override
    public void startRing(int orgz, int call_type) {
        // While an alarm is active the method returns before any ringtone plays and before
        // EVENT_RING_START is posted.
        if(DefenceBusiness.getInstance().isAlarming()){
            return;
        }
        // An orgz of 2, or any value not listed, plays no sound but still falls through to the
        // event post below.
        if(orgz == 0 || orgz == 7){
            MediaBusiness.playOSRingIn();
        }
        else if(orgz == 1 || orgz == 3 || orgz == 4){
            // call_type 0: incoming call
            if(call_type == 0){
                MediaBusiness.playOtherRingIn();
            }else {
                MediaBusiness.playRingOut();
            }
        }


        {
            EventBusBean eventBusBean = new EventBusBean("EVENT_RING_START");
            EventBus.getDefault().post(eventBusBean);
        }

    }

    /**
     * Unlike startRing there is no alarm check, so EVENT_RING_END is posted on every call, even
     * when no ring was started.
     */
    @Override
    public void stopRing(int orgz, int call_type) {
        //orgz:0 npad other device address
        //orgz:1 gate
        //orgz:2 yard
        //orgz:3 elevator
        //orgz:4 doorway
        //orgz:7 stairs
        if(orgz == 0 || orgz == 7){
            MediaBusiness.stopOSRingIn();
        }
        else if(orgz == 1 || orgz == 3 || orgz == 4){
            // A call_type of 0 stops the incoming tone and any other value stops the outgoing
            // tone, mirroring startRing.
            if(call_type == 0){
                MediaBusiness.stopOtherRingIn();
            }else {
                MediaBusiness.stopRingOut();
            }
        }

        {
            EventBusBean eventBusBean = new EventBusBean("EVENT_RING_END");
            EventBus.getDefault().post(eventBusBean);
        }

    }

    /**
     * The work runs on the shared thread pool, so the caller returns before any relay request is
     * sent.
     */
    public void callRepeater(boolean enable) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                List<RelayBean> relayList = Hawk.get("RELAY_LIST", null);
                // A missing or empty RELAY_LIST in Hawk leaves nothing to switch.
                if (relayList == null) {
                    return;
                }
                if(relayList.size()<=0)
                    return ;

                // Only relays flagged for call repeating are touched. Each one sends up to two
                // asks, one per enabled channel, both to its own RTSP URL, and enable chooses
                // between open and close.
                for (RelayBean relayBean : relayList) {
                    if (relayBean.isCallRepeater()) {
                        Log.d("NameListUtils", "callRepeater: " + relayBean.toString());
                        if (enable) {
                            if (relayBean.isCallRepeater1())
                                GVS_Protocol.sendRelayCallRepeaterAsk(GVS_Protocol.ControlType.RELAY_1_OPEN, relayBean.getRtspUrl());
                            if (relayBean.isCallRepeater2())
                                GVS_Protocol.sendRelayCallRepeaterAsk(GVS_Protocol.ControlType.RELAY_2_OPEN, relayBean.getRtspUrl());
                        } else {
                            if (relayBean.isCallRepeater1())
                                GVS_Protocol.sendRelayCallRepeaterAsk(GVS_Protocol.ControlType.RELAY_1_CLOSE, relayBean.getRtspUrl());
                            if (relayBean.isCallRepeater2())
                                GVS_Protocol.sendRelayCallRepeaterAsk(GVS_Protocol.ControlType.RELAY_2_CLOSE, relayBean.getRtspUrl());
                        }
                    }
                }
            }
        });
    }

    @Override
    public void unlock(String addr, String ip, int unlockNum) {
        // Byte 0 of the converted address is read as the device type. For the mini device, byte 5
        // selects which stored secret key is used.
        byte[] addrBytes = GVS_Protocol.strToIdAddrWithType(addr);

        byte[] password = new byte[0];
        if (addrBytes[0] == GVS_Protocol.DEV_DOORSTATION || addrBytes[0] == GVS_Protocol.DEV_PERIMETERGATE) {
            // placeholder key
            password = new byte[]{0, 0, 0, 0, 0, 0, 0, 0};
        } else if (addrBytes[0] == GVS_Protocol.DEV_MINIOS) {
            if (addrBytes[5] == 1) {
                String text= SettingBusiness.getInstance().readSettingItem("mini1_secretkey");
                password = ByteUtil.hexStrToByteArray(text);
            } else {
                String text=SettingBusiness.getInstance().readSettingItem("mini2_secretkey");
                 password = ByteUtil.hexStrToByteArray(text);
            }
        }
        // Any device type other than the three checked leaves the password empty, and a key
        // shorter than 8 bytes is also skipped, so in both cases no unlock ask is sent. The log
        // line below is written either way.
        if (password.length >= 8){
            GVS_Protocol.sendUnlockAsk(addrBytes, ip, password, unlockNum);
        }
        LogUtil.w("NameListUtils","addr===="+addr+ "ip=="+ip+"locknum====="+unlockNum);
    }

    @Override
    public String snapCallBack(SnapPictureBean bean) {
        return null;
    }
}
