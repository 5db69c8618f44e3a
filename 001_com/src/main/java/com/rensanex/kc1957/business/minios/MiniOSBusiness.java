/*
 * Drives the indoor unit's side of the GVS protocol for mini OS units. It covers broadcast
 * discovery, number assignment, a challenge-response step that grants configuration access,
 * getting and setting parameters, IC card management, taking secret keys synced from other
 * terminals, and disarm linkage. Each request method registers a named ExTimerManage timer that
 * resends the packet on its ticks. messageDeal handles the reply, destroys the timer with the same
 * name and notifies a listener or posts an EventBus event. The discovered-unit list, the two
 * sync-check flags and the two pending keys are shared between the sync callbacks, the reply
 * handler and the timer callbacks.
 */
package com.rensanex.kc1957.business.minios;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.MiniOsCardBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.indoor.ISyncInfoCallBack;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.indoor.SyncInfoBean;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.utils.ChangNumUtils;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class MiniOSBusiness extends GVSBaseBusiness {
    /**
     * The constant TAG.
     */
    static private final String TAG = "MiniOSBusiness";

    /**
     * The Indoor business.
     */
    private static volatile MiniOSBusiness indoorBusiness = null;
    /**
     * Units found by searchMiniOS, one entry per distinct 8-byte key. The list is static, so every
     * caller of getMiniBeanMap sees the same list, and searchMiniOS clears it before each new
     * search.
     */
    private static List<MiniOSBean> miniBeanMap = new ArrayList<>();

    /**
     * Set while a key arriving through indoor sync for unit 1 or unit 2 is being checked against
     * the real unit. While either flag is set, the config reply and verify reply handlers use the
     * pending key and store it on success instead of reporting permission to the listener.
     */
    private boolean isMini1SyncCheck = false;
    private boolean isMini2SyncCheck = false;

    /**
     * Pending keys received from sync, held as hex strings. They are written to the
     * "mini1_secretkey" or "mini2_secretkey" setting only after the unit accepts a challenge
     * answer built from them.
     */
    private String mini1KeyTemp;
    private String mini2KeyTemp;

    private JSONObject jsonObject;
    private EventBusBean eventBusBean;

    /**
     * Single listener slot per kind: each setter replaces the previous listener, and every
     * callback site checks for null first.
     */
    private OnAddMiniOSListener onAddMiniOSListener;
    private OnGetConfigPermissionListener onGetConfigPermissionListener;
    private OnGetConfigPropertyListener onGetConfigPropertyListener;
    private OnGetCardListener onGetCardListener;

    /**
     * The "removal success" dialog from the last disarming call, kept so that a new call can
     * dismiss it before showing another.
     */
    private ShowDialogFragment showDialogFragment;
    private NormalDialogFragment normalDialogFragment = null;


    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static MiniOSBusiness getInstance() {
        // Double-checked locking on the volatile field builds at most one instance. The private
        // constructor registers the two key-sync entries, so those are registered only once.
        if (indoorBusiness == null) {
            synchronized (MiniOSBusiness.class) {
                if (indoorBusiness == null) {
                    indoorBusiness = new MiniOSBusiness();
                }
            }
        }
        return indoorBusiness;
    }

    @Override
    protected void messageDeal(Message msg) {
        // The operation code selects the case, and most replies then destroy the resend timer
        // named by the request prefix plus the last byte of the sender's address. For example, a
        // parameter reply from a unit whose address ends in 2 stops "TIMER_MINI_GET_PARAM_ASK2".
        BaseCommonData baseCommonData = (BaseCommonData) msg.obj;
        switch (baseCommonData.getOperationCode()) {
            //厂家配置搜索
            case GVS_Protocol.COM_MINI_REQ_ENGINEER_REPLY:
                // A discovery reply carries the unit's 8-byte key at the start of its data. The
                // key is the identity used to deduplicate units that answer more than one of the
                // search broadcasts.
                byte[] miniKey = Arrays.copyOfRange(baseCommonData.getData(), 0, 8);
                PrintUtil.printBufferHex("minios key:", miniKey, miniKey.length);
                MiniOSBean bean = new MiniOSBean(baseCommonData.getSour_address(), baseCommonData.getDestIp(), miniKey);
                // Only a new key adds an entry. A repeat reply leaves the first bean, with its
                // address and IP, in place.
                MiniOSBean oldMinios = findMinios(miniKey);
                if (oldMinios == null) {
                    LogUtil.d(TAG, "add to minios list...");
                    miniBeanMap.add(bean);
                } else {
                    LogUtil.d(TAG, "minios is in the list...");
                }
                break;
            //密钥同步结果
            case GVS_Protocol.COM_MINI_SYNCKEY_ANSWER:
                // Key-sync result from another terminal. data[0] is 0 on success, and data[1] says
                // which unit, 1 or anything else meaning unit 2. arg2 becomes "1", "2", "-1" or
                // "-2" accordingly.
                ExTimerManage.destoryExTimer("Minios_Key_Sync");
                if (baseCommonData.getData()[0] == 0) {
                    if (baseCommonData.getData()[1] == 1) {
                        EventBusBean eventBusBean = new EventBusBean("event_mini_sync");
                        eventBusBean.setSource("MiniOSBusiness");
                        eventBusBean.setArg2("1");
                        EventBus.getDefault().post(eventBusBean);
                    } else {
                        EventBusBean eventBusBean = new EventBusBean("event_mini_sync");
                        eventBusBean.setSource("MiniOSBusiness");
                        eventBusBean.setArg2("2");
                        EventBus.getDefault().post(eventBusBean);
                    }
                } else {
                    if (baseCommonData.getData()[1] == 1) {
                        EventBusBean eventBusBean = new EventBusBean("event_mini_sync");
                        eventBusBean.setSource("MiniOSBusiness");
                        eventBusBean.setArg2("-1");
                        EventBus.getDefault().post(eventBusBean);
                    } else {
                        EventBusBean eventBusBean = new EventBusBean("event_mini_sync");
                        eventBusBean.setSource("MiniOSBusiness");
                        eventBusBean.setArg2("-2");
                        EventBus.getDefault().post(eventBusBean);
                    }
                }
                break;
            case GVS_Protocol.COM_MINI_NUM_CONFIG_REPLY:
                // Number assignment is only confirmed by stopping its resend timer; no listener is
                // told.
                ExTimerManage.destoryExTimer("TIMER_MINI_NUM_CONFIG_ASK");
                break;
            case GVS_Protocol.COM_MINI_FREE_ENGINEER_REPLY:
                ExTimerManage.destoryExTimer("TIMER_MINI_FREE_ENGINRRR_ASK");
                // The last byte of the sender's address is passed as the unit's device ID.
                if (onAddMiniOSListener != null) {
                    onAddMiniOSListener.onAddSuccess(baseCommonData.getSour_address()[5]);
                }
                break;
            case GVS_Protocol.COM_MINI_REQ_CONFIG_REPLY:
                // The unit sends an 8-byte challenge that must be answered with a cipher built
                // from its secret key.
                ExTimerManage.destoryExTimer("TIMER_MINI_REQ_CONFIG_ASK" + baseCommonData.getSour_address()[5]);
                byte[] clipherNum = new byte[8];
                byte[] challenge = Arrays.copyOfRange(baseCommonData.getData(), 0, 8);
                byte[] secretKey;
                // With no sync check running, the stored key for unit 1 or 2 is used, picked by
                // the sender's last address byte. During a sync check the pending key is tried
                // instead, and unit 1 takes precedence if both flags are set.
                if (!isMini1SyncCheck && !isMini2SyncCheck) {
                    if (baseCommonData.getSour_address()[5] == 1) {
                        secretKey = ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini1_secretkey"));
                    } else {
                        secretKey = ByteUtil.hexStrToByteArray(SettingBusiness.getInstance().readSettingItem("mini2_secretkey"));
                    }
                } else {
                    if (isMini1SyncCheck)
                        secretKey = ByteUtil.hexStrToByteArray(mini1KeyTemp);
                    else
                        secretKey = ByteUtil.hexStrToByteArray(mini2KeyTemp);

                }

                // An empty key cannot answer the challenge, so the sync check is abandoned and no
                // verify request is sent. The loop below reads secretKey[0..7], so a key must hold
                // at least 8 bytes.
                if (secretKey.length == 0) {
                    if (isMini1SyncCheck)
                        isMini1SyncCheck = false;
                    if (isMini2SyncCheck)
                        isMini2SyncCheck = false;
                    return;
                }
                // 用密钥对挑战数据加密
                for (int i = 0; i < 8; i++) {
                    // Each challenge byte is shifted left one bit and XORed with the key byte in
                    // reverse order. For example, challenge[0]=0x41 and secretKey[7]=0x0F give
                    // (0x82 ^ 0x0F) = 0x8D, kept to 8 bits by the byte cast.
                    clipherNum[i] = (byte) (challenge[i] << 1 ^ secretKey[7 - i]);
                }
                // Sends the verify request on ticks 3, 2 and 1. On tick 4 it clears any sync flag,
                // so a unit that never replies does not leave a sync check blocked. The
                // COM_MINI_VERIFY_CONFIG_REPLY case destroys this timer by the same name.
                ExTimerManage.registerExTimer("TIMER_MINI_VERIFY_ASK" + baseCommonData.getSour_address()[5], 4, 0, 1000, new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String timerName, int timeRemain) {
                        switch (timeRemain) {
                            case 3:
                            case 2:
                            case 1:
                                GVS_Protocol.miniVerityConfigAsk(baseCommonData.getSour_address(), baseCommonData.getDestIp(), clipherNum);
                                break;
                            case 4:
                                if (isMini1SyncCheck)
                                    isMini1SyncCheck = false;
                                if (isMini2SyncCheck)
                                    isMini2SyncCheck = false;
                                break;
                        }
                    }
                });

                break;
            case GVS_Protocol.COM_MINI_VERIFY_CONFIG_REPLY:
                // data[0] == 0 means the unit accepted the challenge answer.
                ExTimerManage.destoryExTimer("TIMER_MINI_VERIFY_ASK" + baseCommonData.getSour_address()[5]);
                // Without a sync check, this is a plain permission request from
                // getConfigPermission, and the result goes only to the permission listener.
                if (!isMini1SyncCheck && !isMini2SyncCheck) {
                    if (onGetConfigPermissionListener != null) {
                        onGetConfigPermissionListener.onGetConfigPermission(baseCommonData.getSour_address()[5], baseCommonData.getData()[0] == 0);
                    }
                    break;
                }
                // Sync check for unit 1. The pending key is saved only if the unit accepted it.
                // Either way, the outcome is sent to the peers so they see the result of the key
                // they synced.
                if (isMini1SyncCheck) {
                    if (baseCommonData.getData()[0] == 0) {
                        // Saving the key here makes later requests from the "mini1_secretkey" path
                        // use the checked key.
                        SettingBusiness.getInstance().setSettingItem("mini1_secretkey", mini1KeyTemp);
                        EventBusBean eventBusBean = new EventBusBean("event_mini_add");
                        eventBusBean.setSource("MiniOSBusiness");
                        eventBusBean.setArg2("1");
                        EventBus.getDefault().post(eventBusBean);
                        // Sends the result to the terminals whose address matches the local one
                        // except for a last byte of 1, 2 or 3, skipping this unit. The answer
                        // carries status 0 (accepted) and unit 1.
                        byte[] addr = new byte[6];
                        System.arraycopy(GVS_Protocol.localAddr, 0, addr, 0, 6);
                        for (int i = 1; i < 4; i++) {
                            if (GVS_Protocol.localAddr[5] != (byte) i) {
                                addr[5] = (byte) i;
                                GVS_Protocol.miniKeySyncAnwser(addr, ConvertIP.change_IDToIP(addr), (byte) 0, (byte) 1);
                            }
                        }
                    } else {
                        // Rejected key: the same three-address send, but with status 1 and unit 1,
                        // and no setting is written.
                        byte[] addr = new byte[6];
                        System.arraycopy(GVS_Protocol.localAddr, 0, addr, 0, 6);
                        for (int i = 1; i < 4; i++) {
                            if (GVS_Protocol.localAddr[5] != (byte) i) {
                                addr[5] = (byte) i;
                                GVS_Protocol.miniKeySyncAnwser(addr, ConvertIP.change_IDToIP(addr), (byte) 1, (byte) 1);
                            }
                        }
                    }
                    // Clearing the flag ends the check, so the next sync value for unit 1 can
                    // start a new one.
                    isMini1SyncCheck = false;
                } else {
                    // Sync check for unit 2, same as above but with the "mini2_secretkey" setting,
                    // event arg2 "2" and unit 2 in the answers.
                    if (baseCommonData.getData()[0] == 0) {
                        SettingBusiness.getInstance().setSettingItem("mini2_secretkey", mini2KeyTemp);
                        EventBusBean eventBusBean = new EventBusBean("event_mini_add");
                        eventBusBean.setSource("MiniOSBusiness");
                        eventBusBean.setArg2("2");
                        EventBus.getDefault().post(eventBusBean);
                        byte[] addr = new byte[6];
                        System.arraycopy(GVS_Protocol.localAddr, 0, addr, 0, 6);
                        for (int i = 1; i < 4; i++) {
                            if (GVS_Protocol.localAddr[5] != (byte) i) {
                                addr[5] = (byte) i;
                                GVS_Protocol.miniKeySyncAnwser(addr, ConvertIP.change_IDToIP(addr), (byte) 0, (byte) 2);
                            }
                        }
                    } else {
                        byte[] addr = new byte[6];
                        System.arraycopy(GVS_Protocol.localAddr, 0, addr, 0, 6);
                        for (int i = 1; i < 4; i++) {
                            if (GVS_Protocol.localAddr[5] != (byte) i) {
                                addr[5] = (byte) i;
                                GVS_Protocol.miniKeySyncAnwser(addr, ConvertIP.change_IDToIP(addr), (byte) 1, (byte) 2);
                            }
                        }
                    }
                    // Ends the unit 2 check so a later sync value is accepted again.
                    isMini2SyncCheck = false;

                }
                break;
            case GVS_Protocol.COM_MINI_SET_PARAM_REPLY:
                // The set request's only confirmation is the end of its resend loop.
                ExTimerManage.destoryExTimer("TIMER_SET_MINI_PARAM" + baseCommonData.getSour_address()[5]);
                break;
            case GVS_Protocol.COM_MINI_GET_PARAM_REPLY:
                ExTimerManage.destoryExTimer("TIMER_MINI_GET_PARAM_ASK" + baseCommonData.getSour_address()[5]);
                // Parameter reply layout: data[0] and data[1] are the two unlock times, and
                // data[2..4] are flags where only the value 1 means true. The results go into a
                // fresh bean that only the property listener receives; the discovered list is not
                // changed.
                MiniOSBean miniOSBean_1 = new MiniOSBean();
                miniOSBean_1.setUnLockTime1(baseCommonData.getData()[0]);
                miniOSBean_1.setUnLockTime2(baseCommonData.getData()[1]);
                miniOSBean_1.setArm(baseCommonData.getData()[2] == 1 ? true : false);
                miniOSBean_1.setDoorOpenAlarm(baseCommonData.getData()[3] == 1 ? true : false);
                miniOSBean_1.setDoorOpenAlarmSound(baseCommonData.getData()[4] == 1 ? true : false);
                if (onGetConfigPropertyListener != null) {
                    onGetConfigPropertyListener.onGetConfig(miniOSBean_1);
                }
                break;
            case GVS_Protocol.COM_MINI_ENGINEER_TIMEOUT_ASK:
                // The unit reports its own timeout, unasked, and it is passed to the add listener
                // with the sender's last address byte.
                if (onAddMiniOSListener != null) {
                    onAddMiniOSListener.onTimeout(baseCommonData.getSour_address()[5]);
                }
                break;
            case GVS_Protocol.COM_MINI_DISARM_ASK:
                byte[] srcMinios = new byte[4];
                // Bytes 1 to 4 of the sender's address and of the local address are compared. Byte
                // 0 (device type) and byte 5 (unit number) are left out, so any unit in the same
                // prefix matches.
                System.arraycopy(baseCommonData.getSour_address(), 1, srcMinios, 0, 4);
                byte[] destMinios = new byte[4];
                System.arraycopy(GVS_Protocol.localAddr, 1, destMinios, 0, 4);
                //地址前缀相同时才联动撤防
                if (ChangNumUtils.bytesCompare(srcMinios, 0, destMinios, 0, 4)) {
                    // The linkage reply is sent even when the system is not armed, so the unit
                    // gets an answer either way.
                    GVS_Protocol.miniDisarmLinkageReply(baseCommonData.getSour_address(), baseCommonData.getDestIp());
                    // Only defence state "2" leads to a disarm. Passing false means the disarm is
                    // also reported and synced to the other terminals.
                    if (GVSDefence.getInstance().getDefence_state().equals("2")){
                        disarming((AppCompatActivity) MyActivityManager.getCurrentActivity(),false);
                    }
                }
                break;
            case GVS_Protocol.COM_MINI_ADD_ICCARD_START_REPLY:
                ExTimerManage.destoryExTimer("TIMER_MINI_ADD_CARD_START_ASK" + baseCommonData.getSour_address()[5]);
                break;
            case GVS_Protocol.COM_MINI_ADD_ICCARD_STOP_REPLY:
                ExTimerManage.destoryExTimer("TIMER_MINI_ADD_CARD_STOP_ASK" + baseCommonData.getSour_address()[5]);
                break;
            case GVS_Protocol.COM_MINI_DEL_ICCARD_REPLY:
                ExTimerManage.destoryExTimer("TIMER_MINI_DEL_ICCARD_ASK" + baseCommonData.getSour_address()[5]);
                break;
            case GVS_Protocol.COM_MINI_CLEAR_ICCARD_REPLY:
                ExTimerManage.destoryExTimer("TIMER_MINI_CLEAR_ICCARD_ASK" + baseCommonData.getSour_address()[5]);
                break;
            case GVS_Protocol.COM_MINI_ICCARD_REPLY:
                // data[0] is the card count and is read as a signed byte. Each card is the 4
                // little-endian bytes starting at offset 1 + 4*i.
                ExTimerManage.destoryExTimer("TIMER_MINI_GET_ICCARD_ASK" + baseCommonData.getSour_address()[5]);
                byte number = baseCommonData.getData()[0];
                // A count of 0 or above 50 skips parsing, and the listener gets an empty list
                // instead of no callback.
                if (number != 0 && number <= 50) {
                    List<MiniOsCardBean> cardBeans = new ArrayList<>();
                    PrintUtil.printBufferHex("card:", baseCommonData.getData(), baseCommonData.getData().length);
                    for (int i = 0; i < number; i++) {
                        // For example, bytes 39 30 00 00 read little-endian give 12345.
                        String IDMsg = "" + ChangNumUtils.bytes2LongSmallEnd(Arrays.copyOfRange(baseCommonData.getData(), 1 + i * 4, 1 + i * 4 + 4), 0, 4);
                        // Pads to 10 digits with leading zeros, so 12345 becomes "0000012345".
                        // Longer numbers are left as they are.
                        for (int j = IDMsg.length(); j < 10; j++) {
                            IDMsg = "0" + IDMsg;
                        }
                        cardBeans.add(new MiniOsCardBean(IDMsg, false));
                    }
                    if (onGetCardListener != null) {
                        onGetCardListener.onGetCard(baseCommonData.getSour_address()[5], cardBeans);
                    }
                } else {
                    // An empty list tells the screen the unit has no cards to show.
                    if (onGetCardListener != null) {
                        ArrayList<MiniOsCardBean> cardBeans = new ArrayList<>();
                        onGetCardListener.onGetCard(baseCommonData.getSour_address()[5], cardBeans);
                    }
                }
                break;
        }
    }

    private MiniOSBusiness() {
        //注册同步消息
        SyncInfoBean syncInfo = new SyncInfoBean();
        // A value synced from another terminal under this key starts a check of the new unit 1 key
        // against the unit before it is stored.
        syncInfo.setKey("sync_mini1_secretkey");
        syncInfo.setValue("");
        syncInfo.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public boolean setValue(String key, String value) {
                // An empty value is refused and starts no check.
                if (TextUtils.isEmpty(value))
                    return false;
                // A second value during a running check is acknowledged but dropped, so the first
                // pending key is the one checked.
                if (isMini1SyncCheck) {
                    LogUtil.w(TAG, "mini1 sync checking now...");
                    return true;
                }
                isMini1SyncCheck = true;
                mini1KeyTemp = value;
                // The target address is the mini OS device type, local address bytes 1 to 4, and
                // unit number 1.
                byte[] destIP = new byte[6];
                destIP[0] = (byte) GVS_Protocol.DEV_MINIOS;
                System.arraycopy(GVS_Protocol.localAddr, 1, destIP, 1, 4);
                destIP[5] = 1;
                // Mode 2 marks the request as a sync check. Its reply is handled in
                // COM_MINI_REQ_CONFIG_REPLY, which destroys this timer because the sender's last
                // byte is 1. Ticks 3, 2 and 1 resend the request.
                ExTimerManage.registerExTimer("TIMER_MINI_REQ_CONFIG_ASK1", 4, 0, 1000, new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String timer, int timeRemain) {
                        switch (timeRemain) {
                            case 3:
                            case 2:
                            case 1:
                                GVS_Protocol.miniReqConfigAsk(destIP, ConvertIP.change_IDToIP(destIP), (byte) 2);//通知mini OS
                                break;
                            // Tick 4 clears the flag so a unit that never replies cannot block
                            // later syncs.
                            case 4:
                                if (isMini1SyncCheck)
                                    isMini1SyncCheck = false;
                                break;
                        }
                    }
                });

                // Returning true accepts the value even though the key is saved only after the
                // unit verifies it.
                return true;
            }

            @Override
            public String getValue(String key) {
                // This entry never supplies a key of its own to the sync exchange.
                return "";
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfo);

        // Same flow for unit 2, using its own flag, pending key, unit number 2 and timer name.
        SyncInfoBean syncInfo2 = new SyncInfoBean();
        syncInfo2.setKey("sync_mini2_secretkey");
        syncInfo2.setValue("");
        syncInfo2.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public boolean setValue(String key, String value) {
                if (TextUtils.isEmpty(value))
                    return false;
                if (isMini2SyncCheck) {
                    LogUtil.w(TAG, "mini2 sync checking now...");
                    return true;
                }
                isMini2SyncCheck = true;
                // The pending key is kept here until the verify reply decides whether to save it.
                mini2KeyTemp = value;
                byte[] destIP = new byte[6];
                destIP[0] = (byte) GVS_Protocol.DEV_MINIOS;
                System.arraycopy(GVS_Protocol.localAddr, 1, destIP, 1, 4);
                destIP[5] = 2;
                ExTimerManage.registerExTimer("TIMER_MINI_REQ_CONFIG_ASK2", 4, 0, 1000, new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String timer, int timeRemain) {
                        switch (timeRemain) {
                            case 3:
                            case 2:
                            case 1:
                                GVS_Protocol.miniReqConfigAsk(destIP, ConvertIP.change_IDToIP(destIP), (byte) 2);
                                break;
                            case 4:
                                if (isMini2SyncCheck)
                                    isMini2SyncCheck = false;
                                break;
                        }
                    }
                });
                return true;
            }

            @Override
            public String getValue(String key) {
                return "";
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(syncInfo2);
    }

    /**
     * Gets mini bean map.
     *
     * @return the mini bean map
     */
    public List<MiniOSBean> getMiniBeanMap() {
        return miniBeanMap;
    }

    /**
     * Returns the first bean whose key matches, or null. The compare runs over the stored key's
     * length, so secretKey must be at least that long.
     */
    public MiniOSBean findMinios(byte[] secretKey) {
        MiniOSBean finBean = null;
        for (MiniOSBean bean : miniBeanMap) {
            if (ChangNumUtils.bytesCompare(secretKey, 0, bean.getSecretKey(), 0, bean.getSecretKey().length)) {
                finBean = bean;
                break;
            }
        }
        return finBean;
    }

    public void searchMiniOS() {
        // Cancels any search still running before its list is cleared and rebuilt.
        ExTimerManage.destoryExTimer("MINI_REQ_ENGINRRR_CONFIG_ASK");
        final byte[] searchID = new byte[]{98, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff};
        // Units from the previous search are told, by their keys, to leave configuration and video
        // before they are forgotten.
        if (miniBeanMap != null && miniBeanMap.size() > 0) {
            for (int i = 0; i < miniBeanMap.size(); i++) {
                MiniOSBean bean = miniBeanMap.get(i);
                if (bean != null) {
                    MiniOSBusiness.getInstance().miniISExitConfigAsk(bean);
                    MiniOSBusiness.getInstance().miniVideoExitAsk(bean);
                }
            }
        }
        // The discovery replies that arrive during the timer below fill the list again.
        miniBeanMap.clear();

        // Ticks 1 and 2 broadcast the search. Tick 3 reports the result, so onSearch gets the
        // shared list itself, or onSearchFailed is called when no unit answered.
        ExTimerManage.registerExTimer("MINI_REQ_ENGINRRR_CONFIG_ASK", 3, 0, 500, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timer, int timeRemain) {
                //发现模式
                switch (timeRemain) {
                    case 1:
                    case 2:
                        GVS_Protocol.miniReqEngineerConfigAsk(searchID, "10.255.255.255");
                        break;
                    case 3:
                        if (miniBeanMap.size() > 0) {
                            if (onAddMiniOSListener!=null)
                              onAddMiniOSListener.onSearch(miniBeanMap);
                        } else {
                            if (onAddMiniOSListener!=null)
                               onAddMiniOSListener.onSearchFailed();
                        }
                        break;
                }
            }
        });

    }

    /**
     * This listener is shared by search, add, free and timeout callbacks.
     */
    public void setOnAddMiniOSListener(OnAddMiniOSListener onAddListener) {
        this.onAddMiniOSListener = onAddListener;
    }

    /**
     * Broadcasts with the bean's key so that only the unit holding that key acts on the request.
     */
    public void miniISExitConfigAsk(final MiniOSBean bean) {
        GVS_Protocol.miniISExitConifAsk(new byte[]{98, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff}, "10.255.255.255", bean.getSecretKey());
    }

    public void miniVideoExitAsk(final MiniOSBean bean) {
        GVS_Protocol.miniVideoExitAsk(new byte[]{98, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff}, "10.255.255.255", bean.getSecretKey());
    }


    /**
     * 指定mini主机号
     *
     * @param miniOSBean
     * @param deviceIDToSet
     */
    public void setMiniOSNum(MiniOSBean miniOSBean, byte[] deviceIDToSet) {
        // Destroying first restarts a running number assignment. The callback ignores timeRemain,
        // so the request goes out on every tick until the reply case stops it.
        ExTimerManage.destoryExTimer("TIMER_MINI_NUM_CONFIG_ASK");
        ExTimerManage.registerExTimer("TIMER_MINI_NUM_CONFIG_ASK", 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                // The unit is addressed by broadcast plus its key, because it does not yet have
                // the number being assigned.
                GVS_Protocol.miniNumConfigAsk(new byte[]{98, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff}, "10.255.255.255", deviceIDToSet, miniOSBean.getSecretKey());
            }
        });
    }

    /**
     * 分配mini
     *
     * @param miniOSBean
     */
    public void freeEngineerConfig(final MiniOSBean miniOSBean) {
        // Ticks 3, 2 and 1 send the request. Tick 4 reports onAddFailed with the bean's last
        // address byte. The COM_MINI_FREE_ENGINEER_REPLY case destroys the timer and reports
        // success instead.
        ExTimerManage.registerExTimer("TIMER_MINI_FREE_ENGINRRR_ASK", 4, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                switch (timeRemain) {
                    case 3:
                    case 2:
                    case 1:
                        GVS_Protocol.miniFreeEngineerConfigAsk(miniOSBean.getSecretKey());
                        break;
                    case 4:
                        if (onAddMiniOSListener != null) {
                            onAddMiniOSListener.onAddFailed(miniOSBean.getDeviceID()[5]);
                        }
                        break;
                }
            }
        });


    }

    public void getConfigPermission(byte[] deviceId, String deviceIP) {
        // Mode 1 asks for normal config access. The challenge reply is then answered with the
        // stored key, and the verify reply goes to onGetConfigPermission. The timer name ends in
        // the device number so that the reply from that unit stops it.
        ExTimerManage.registerExTimer("TIMER_MINI_REQ_CONFIG_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.miniReqConfigAsk(deviceId, deviceIP, (byte) 1);
            }
        });
    }

    public void setOnGetConfigPermissionListener(OnGetConfigPermissionListener onGetConfigPermissionListener) {
        this.onGetConfigPermissionListener = onGetConfigPermissionListener;
    }

    public void getConfigProperty(byte[] deviceId, String deviceIP) {
        // The reply handler stops this timer and passes the parsed values to the property
        // listener.
        ExTimerManage.registerExTimer("TIMER_MINI_GET_PARAM_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.miniGetConfigParamAsk(deviceId, deviceIP);
            }
        });
    }

    public void setOnGetConfigPropertyListener(OnGetConfigPropertyListener onGetConfigPropertyListener) {
        this.onGetConfigPropertyListener = onGetConfigPropertyListener;
    }

    public void setConfigProperty(byte[] deviceId, String deviceIP, String mini1_unlockTime, String mini2_unlockTime
            , boolean disarm, boolean doorOpenAlarm, boolean doorOpenAlarmSound) {
        // The unlock times are passed on as strings; GVS_Protocol encodes them. The resend runs
        // until COM_MINI_SET_PARAM_REPLY stops it.
        ExTimerManage.registerExTimer("TIMER_SET_MINI_PARAM" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.miniSetConfigParamAsk(deviceId, deviceIP, mini1_unlockTime, mini2_unlockTime, disarm, doorOpenAlarm, doorOpenAlarmSound);
            }
        });
    }

    /**
     * 获取mini的所有卡
     *
     * @param deviceId
     */
    public void getCards(byte[] deviceId, String deviceIP, byte[] secretKey) {
        // The card list arrives in COM_MINI_ICCARD_REPLY and goes to the card listener.
        ExTimerManage.registerExTimer("TIMER_MINI_GET_ICCARD_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.miniGetICCardAsk(deviceId, deviceIP, secretKey);
            }
        });
    }

    /**
     * Receives both parsed and empty card lists.
     */
    public void setOnGetCardListener(OnGetCardListener onGetCardListener) {
        this.onGetCardListener = onGetCardListener;
    }

    /**
     * 开始添加IC卡
     *
     * @param deviceId
     * @param deviceIP
     */
    public void startAddCard(byte[] deviceId, String deviceIP) {
        // Each card request below keeps its own timer name and device number, so start, stop,
        // delete and clear for one unit can run at the same time.
        ExTimerManage.registerExTimer("TIMER_MINI_ADD_CARD_START_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.startAddMiniICCard(deviceId, deviceIP);//通知mini OS
            }
        });
    }

    /**
     * 停止添加IC卡
     *
     * @param deviceId
     * @param deviceIP
     */
    public void stopAddCard(byte[] deviceId, String deviceIP) {
        // Stopped by COM_MINI_ADD_ICCARD_STOP_REPLY from the same unit number.
        ExTimerManage.registerExTimer("TIMER_MINI_ADD_CARD_STOP_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.stopAddMiniICCard(deviceId, deviceIP);//通知mini OS
            }
        });
    }

    /**
     * 删除IC卡
     *
     * @param deviceId
     * @param deviceIP
     * @param ICCardNO
     */
    public void deleteCard(byte[] deviceId, String deviceIP, byte[] ICCardNO) {
        // ICCardNO is passed to the protocol unchanged, so the caller supplies it already encoded.
        ExTimerManage.registerExTimer("TIMER_MINI_DEL_ICCARD_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.miniDelICCard(deviceId, deviceIP, ICCardNO);//通知mini OS
            }
        });
    }

    /**
     * 清空IC卡
     *
     * @param deviceId
     */
    public void deleteAllCard(byte[] deviceId, String deviceIP) {
        // Stopped by COM_MINI_CLEAR_ICCARD_REPLY.
        ExTimerManage.registerExTimer("TIMER_MINI_CLEAR_ICCARD_ASK" + deviceId[5], 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int timeRemain) {
                GVS_Protocol.clearMiniICCard(deviceId, deviceIP);//通知mini OS
            }
        });
    }

    /**
     * 撤防
     *
     * @param activity
     * @param isOnlyDefence
     */
    public void disarming(AppCompatActivity activity, final boolean isOnlyDefence) {
        // isOnlyDefence true means the disarm came from sync, so it is neither reported nor synced
        // back out. False, as in the disarm linkage path, does both.
        SharedPreferencesTool.putBoolean("UPDATE", false);

        // Pending defence and alarm work is cancelled before the state is set to "0", so that work
        // cannot act on the disarmed state.
        DefenceBusiness.getInstance().cancel();
        AlarmBusiness.getInstance().cancel();

        GVSDefence.getInstance().setDefence_state("0");
        GVSDefence.getInstance().setIsArmDelayed(false);
        //撤防报告
        if (!isOnlyDefence) {
            // The disarm report (value 0) goes to the PC, the guard and the guard unit on each
            // tick of the timer.
            ExTimerManage.registerExTimer("TIMER_ARM_REPORT", 3, 0, 1000, new ExTimerManage.TimerRun() {
                @Override
                public void run(String timer, int timeRemain) {
                    GVS_Protocol.sendArmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, (byte) 0);
                    GVS_Protocol.sendArmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), (byte) 0);
                    GVS_Protocol.sendArmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), (byte) 0);
                }
            });
        }
        // Clears pre-alarm and alarm on every zone in both arm lists, so the saved JSON below
        // holds no active alarms.
        for (int i = 0; i < GVSDefence.getInstance().getArmForLeavingBeans().size(); i++) {
            ArmBean armBean = GVSDefence.getInstance().getArmForLeavingBeans().get(i);
            armBean.setPreAlarm(false);
            armBean.setAlarm(false);
        }
        for (int i = 0; i < GVSDefence.getInstance().getArmForPresenceBeans().size(); i++) {
            ArmBean armBean = GVSDefence.getInstance().getArmForPresenceBeans().get(i);
            armBean.setPreAlarm(false);
            armBean.setAlarm(false);
        }
        // Saves both lists so the cleared flags survive a restart.
        Gson gson = new Gson();
        String armForLeaving = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
        SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", armForLeaving);
        String armForPresence = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
        SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", armForPresence);

        // Clears the synced alarm record locally. The SOS and detach states below are cleared in
        // memory and in settings, and sent to peers only when not isOnlyDefence.
        DefenceBusiness.getInstance().syncAlarmId = null;
        IndoorSyncBusiness.getInstance().findSyncInfo("sync_alarm").setValue("");//清除报警记录
        GVSDefence.getInstance().setIsSOSAlarm(false);
        SettingBusiness.getInstance().setSettingItem("alarm_sos_state", "0");
        if (!isOnlyDefence)
            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_sos", "0");
        GVSDefence.getInstance().setIsDetachAlarm(false);
        SettingBusiness.getInstance().setSettingItem("alarm_detach_state", "0");
        if (!isOnlyDefence)
            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_detach", "0");

        //除了同步模式的撤防，同步其他终端
        if (!isOnlyDefence)
            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_state", "0");

        // Turns the alarm output and alarm voice off after all states are cleared.
        GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 0);
        DefenceBusiness.getInstance().stopAlarmVoice();
        MyActivityManager.setScreenSaverFlag(true);//开始屏保
        // The tamper settings are reset only if a record value exists.
        if (!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("recordtamperswich"))) {
            SettingBusiness.getInstance().setSettingItem("tamperswich", "0");
            SettingBusiness.getInstance().setSettingItem("recordtamperswich", "0");
        }
        //撤离倒计时模式销毁任务
        ExTimerManage.destoryExTimer("timer_arm_countdown");
        // The countdown timer is destroyed just before this so that it cannot arm again after the
        // disarm.
        DefenceBusiness.getInstance().setIsAlarming(false);
        //发送事件
        EventBusBean eventBusBean = new EventBusBean("event_defence_state");
        eventBusBean.setSource("MiniOSBusiness");
        eventBusBean.setArg3(false);
        EventBus.getDefault().post(eventBusBean);

        // Dismissing the earlier dialog first stops repeated disarms from stacking dialogs.
        if (showDialogFragment != null) {
            showDialogFragment.dismissAllowingStateLoss();
            showDialogFragment = null;
        }
        // The dialog text comes from the current activity, but it is shown on the activity passed
        // in, which must not be null.
        showDialogFragment = ShowDialogFragment.newInstance(MyActivityManager.getCurrentActivity().getString(R.string.removal_success), 2)
                .setOnMyDismissListener(new ShowDialogFragment.OnMyDismissListener() {
            @Override
            public void onDismiss() {
                // After the dialog closes, the user is sent to MainActivity unless it is already
                // in front.
                if (!(MyActivityManager.getCurrentActivity() instanceof MainActivity)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                }
            }
        });
        showDialogFragment.showDialog(activity.getSupportFragmentManager());
    }

    /**
     * The interface On add listener.
     * <p>
     * 添加
     */
    public interface OnAddMiniOSListener {
        /**
         * On search.
         *
         * @param mBeanList the m bean list
         */
        void onSearch(List<MiniOSBean> mBeanList);

        /**
         * On search failed.
         */
        void onSearchFailed();

        /**
         * On add success.
         */
        void onAddSuccess(byte deviceID);

        /**
         * On add failed.
         */
        void onAddFailed(byte deviceID);

        /**
         * On timeout.
         *
         * @param deviceID
         */
        void onTimeout(byte deviceID);
    }

    /**
     * The interface On mini os online listener.
     */
    public interface OnMiniOSOnlineListener {
        /**
         * On online.
         *
         * @param deviceID the device id
         * @param online   the online
         */
        void onMiniOSOnline(int deviceID, boolean online);
    }

    /**
     * The interface On disarm linkage listener.
     */
    public interface OnDisarmLinkageListener {
        void onDisarmLinkage();
    }

    /**
     * 获取配置参数
     */
    public interface OnGetConfigPropertyListener {
        /**
         * Receives a new bean holding only the unlock times and the three flags from the unit's
         * reply.
         */
        void onGetConfig(MiniOSBean miniOSBean);
    }

    /**
     * 获取配置权限
     */
    public interface OnGetConfigPermissionListener {
        /**
         * isSuccess is true when the unit accepted the challenge answer made with the stored key.
         */
        void onGetConfigPermission(byte deviceId, boolean isSuccess);
    }

    public interface OnGetCardListener {
        /**
         * deviceId is the replying unit's last address byte. cards is empty when the unit reported
         * no cards or more than 50.
         */
        void onGetCard(byte deviceId, List<MiniOsCardBean> cards);
    }
}
