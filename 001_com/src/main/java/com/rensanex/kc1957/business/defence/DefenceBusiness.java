/*
 * Turns alarm sources into alarm sound, dialogs, saved records and sync updates, acting as a
 * lazily created singleton. The constructor registers one SyncInfoBean per synced key with
 * IndoorSyncBusiness; each bean's getValue reports local state and its setValue applies an
 * incoming value to GVSDefence, SettingBusiness or the UI. The same constructor installs a
 * GVSDefence alarm listener whose zone, tamper and disconnect callbacks show dialogs, play sound,
 * store records and push the alarm id back out through updateSyncInfo. The static flags
 * isAlarming, callingLevel and isUpdating are shared by every callback, and aveAlarmState tracks
 * which alarm kinds the single shared sound timer is currently covering.
 */
package com.rensanex.kc1957.business.defence;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AlarmRecordBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.ave.AveRingBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.indoor.ISyncInfoCallBack;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.indoor.SyncInfoBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.minios.MiniOSBusiness;
import com.rensanex.kc1957.database.record.AlarmRecordManager;
import com.rensanex.kc1957.dialog.AlarmDialogFragment;
import com.rensanex.kc1957.dialog.DelayAlarmDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.view.activity.visualintercom.AlarmLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.LeaveHomeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class DefenceBusiness {

    private static final String TAG = "DefenceBusiness";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a half-built
     * instance to another thread.
     */
    private static volatile DefenceBusiness defenceBusiness;
    /**
     * One formatter serves both the timestamp shown in zone alarm dialogs and the time stored in
     * each alarm record, so both use the same text layout.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * At most one alarm dialog is kept; showDialog and the disarm dialogs dismiss the previous one
     * before creating a new one.
     */
    private AlarmDialogFragment alarmDialogFragment;
    /**
     * Countdown dialog shown while a pre-alarm runs; cancel() and a new pre-alarm both dismiss it.
     */
    private DelayAlarmDialogFragment delayAlarmDialogFragment;
    /**
     * Disarm-failure dialog from showDialogDisarm or showDialogSyncDisarm; cancel() dismisses it
     * together with the other two dialogs.
     */
    private ShowDialogFragment showDialog;
    /**
     * Written by the sync_alarm callback and read by checkAlarm, so a synced alarm can be shown
     * again later when no local alarm is active.
     */
    public String syncAlarmId;
    /**
     * True after the ringtone_alarm_sync key arrives as "0"; while true, the sync_alarm callback
     * shows its dialog but plays no alarm sound.
     */
    private boolean isHandClose = false;
    /**
     * Static, so the instance getter and setter below read and write one shared value; set by
     * every alarm path and cleared only when the defence state is synced to "0".
     */
    private static boolean isAlarming;
    //0x00-主机处于静音或闲置状态，0x01-主机向户户主机或管理中心打电话，0x02-主机与户户主机或管理中心通话
    private static int callingLevel;
    /**
     * While true, the sync callbacks and alarm listener skip sound and dialogs; where an alarm
     * branch still runs, the zone lists are saved as JSON instead of showing a dialog.
     */
    private static boolean isUpdating;

    //0x00, Stop
    //0x01, System alarm playing
    //0x02, Additional alarm playing
    //0x03, System alarm + Additional alarm playing
    private int aveAlarmState = 0;
    /**
     * Public switch checked first by every dialog method; while true, no alarm or disarm dialog is
     * created.
     */
    public boolean isShow = false;

    /**
     * Each block below builds a SyncInfoBean with a key, the current local value as its start
     * value, and a callback; the bean is then handed to IndoorSyncBusiness. The alarm listener set
     * at the end is the only entry point for locally detected alarms.
     */
    private DefenceBusiness() {
        // Defence state key: the start value and getValue both come from GVSDefence, so the
        // reported value always follows the live state.
        SyncInfoBean defenceStateBean = new SyncInfoBean();
        defenceStateBean.setKey("sync_defence_state");
        defenceStateBean.setValue(GVSDefence.getInstance().getDefence_state());
        defenceStateBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return GVSDefence.getInstance().getDefence_state();
            }

            // Stores the new state first, then treats "0" as disarm and any other value as armed;
            // both branches post event_defence_state with arg3 false or true so listening pages
            // can update.
            @Override
            public boolean setValue(String key, String value) {
                //设置布防状态
                GVSDefence.getInstance().setDefence_state(value);

                //取消弹框
                if (value.equals("0")) {
                    // Dialogs are dismissed before the disarm task runs, so no alarm, countdown or
                    // disarm dialog stays on screen after a remote disarm.
                    DefenceBusiness.this.cancel();

                    //执行设置撤防任务
                    MiniOSBusiness.getInstance().disarming(((AppCompatActivity) MyActivityManager.getCurrentActivity()), true);

                    //发送进入闲置页亦改变状态的事件
                    EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                    eventBusBean.setSource("DefenceBusiness");
                    eventBusBean.setArg3(false);
                    eventBusBean.arg2 = "";
                    EventBus.getDefault().post(eventBusBean);
                    // Only the "0" branch clears the shared alarm flag; an armed value leaves any
                    // running alarm state as it was.
                    isAlarming = false;
                } else {
                    //发送进入闲置页亦改变状态的事件
                    EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                    eventBusBean.setSource("DefenceBusiness");
                    eventBusBean.setArg3(true);
                    eventBusBean.arg2 = "";
                    EventBus.getDefault().post(eventBusBean);
                }
                return true;
            }
        });
        // Registration order matters only in that every key must be added before
        // IndoorSyncBusiness can use it; the constructor adds all of them before returning.
        IndoorSyncBusiness.getInstance().addSyncInfo(defenceStateBean);

        //同步报警
        SyncInfoBean alarmBean = new SyncInfoBean();
        // Carries the id of the zone in alarm; "0" comes from checkAlarmState when no zone alarm
        // is active.
        alarmBean.setKey("sync_alarm");
        alarmBean.setValue(GVSDefence.getInstance().checkAlarmState() + "");
        alarmBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return GVSDefence.getInstance().checkAlarmState() + "";
            }

            // Returns false to reject the value while updating, when it is empty, or when it is
            // "0"; an accepted id returns true after the alarm effects run.
            @Override
            public boolean setValue(String key, String value) {
                if (isUpdating)
                    return false;
                if (TextUtils.isEmpty(value))
                    return false;
                if (value.equals("0"))
                    return false;

                // Kept so checkAlarm can rebuild the same "No.<id> synced alarm" dialog later, for
                // example id "3" gives the No string, then 3, then the alarm_sync string.
                syncAlarmId = value;
                showDialog(MyActivityManager.getCurrentActivity().getResources().getString(R.string.No) + value + MyActivityManager.getCurrentActivity().getResources().getString(R.string.alarm_sync), ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                // The ringtone switch synced from the peer can silence this path only; the dialog
                // and the output below still happen.
                if (!isHandClose)
                    playAlarmVoice(false);

                // The external alarm output is driven only when the alarm_output_switch setting
                // reads "1"; the same check guards every alarm path in this class.
                if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                    GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                }
                // Marks the device as alarming so the dialog buttons and checkAlarm treat the
                // synced alarm like a local one.
                isAlarming = true;
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(alarmBean);

        //同步sos报警状态,才发事件提示弹框
        SyncInfoBean alarmSosBean = new SyncInfoBean();
        // SOS state is synced as "1" or "0" from the GVSDefence SOS flag.
        alarmSosBean.setKey("sync_alarm_sos");
        alarmSosBean.setValue((GVSDefence.getInstance().getIsSOSAlarm() ? "1" : "0"));
        alarmSosBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return GVSDefence.getInstance().getIsSOSAlarm() ? "1" : "0";
            }

            @Override
            public boolean setValue(String key, String value) {
                // Returns true while updating, so the value is accepted but neither the flag nor
                // the setting changes.
                if (isUpdating)
                    return true;
                // The flag is set before the branch so that getValue, which reads the same flag,
                // reports the new value at once.
                GVSDefence.getInstance().setIsSOSAlarm(value.equals("1"));//绑定状态同步

                if (value.equals("1")) {
                    // Id 200 selects the remote SOS message in showDialog, which then leaves the
                    // content line empty.
                    ArmBean armBean = new ArmBean();
                    armBean.setId((byte) 200);
                    showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                    //报警音
                    playAlarmVoice(false);
                    if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                        GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                    }
                    // A separate bean with detector 18 and area 0 is stored as the SOS history
                    // entry; its id is left at the ArmBean default.
                    ArmBean alarmBean = new ArmBean();
                    alarmBean.setDetector((byte) 18);
                    alarmBean.setdArea((byte) 0x00);
                    DefenceBusiness.getInstance().saveAlarmRecord(alarmBean);
                    isAlarming = true;
                    // EVENT_SOS_SYNC is posted only for the "1" case, after the record is stored.
                    EventBus.getDefault().post(new EventBusBean("EVENT_SOS_SYNC"));
                } else {
                    GVSDefence.getInstance().setIsSOSAlarm(false);
                }
                // The incoming value is persisted for both "1" and "0", so the stored SOS state
                // matches the last synced value.
                SettingBusiness.getInstance().setSettingItem("alarm_sos_state", value);
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(alarmSosBean);

        //同步布防及时间
        SyncInfoBean defenceEffectDelayBean = new SyncInfoBean();
        // Plain setting mirror: the effect delay is read from and written to the
        // defense_effect_delay setting with no other side effect.
        defenceEffectDelayBean.setKey("sync_defence_effect_delay");
        defenceEffectDelayBean.setValue(SettingBusiness.getInstance().readSettingItem("defense_effect_delay"));
        defenceEffectDelayBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("defense_effect_delay");
            }

            @Override
            public boolean setValue(String key, String value) {
                SettingBusiness.getInstance().setSettingItem("defense_effect_delay", value);//布防生效延时
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(defenceEffectDelayBean);

        //同步报警触发延
        SyncInfoBean defenceTriggerDelayBean = new SyncInfoBean();
        // Plain setting mirror for defense_trigger_delay; the pre-alarm countdown below reads this
        // value with Integer.parseInt.
        defenceTriggerDelayBean.setKey("sync_alarm_trigger_delay");
        defenceTriggerDelayBean.setValue(SettingBusiness.getInstance().readSettingItem("defense_trigger_delay"));
        defenceTriggerDelayBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("defense_trigger_delay");
            }

            @Override
            public boolean setValue(String key, String value) {
                SettingBusiness.getInstance().setSettingItem("defense_trigger_delay", value);//报警触发延时
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(defenceTriggerDelayBean);

        //同步持续时间
        SyncInfoBean defenceContinueTimeBean = new SyncInfoBean();
        // Plain setting mirror for defense_continue_time, with no side effect beyond the stored
        // setting.
        defenceContinueTimeBean.setKey("sync_alarm_continue_time");
        defenceContinueTimeBean.setValue(SettingBusiness.getInstance().readSettingItem("defense_continue_time"));
        defenceContinueTimeBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("defense_continue_time");
            }

            @Override
            public boolean setValue(String key, String value) {
                SettingBusiness.getInstance().setSettingItem("defense_continue_time", value);//报警持续时间
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(defenceContinueTimeBean);

        //同步防拆状态
        SyncInfoBean alarmDetachBean = new SyncInfoBean();
        // Tamper state is synced as "1" or "0" from the GVSDefence tamper flag.
        alarmDetachBean.setKey("sync_alarm_detach");
        alarmDetachBean.setValue((GVSDefence.getInstance().getIsDetachAlarm() ? "1" : "0"));
        alarmDetachBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return GVSDefence.getInstance().getIsDetachAlarm() ? "1" : "0";
            }

            @Override
            public boolean setValue(String key, String value) {
                // Like the SOS key, returns true while updating without changing anything.
                if (isUpdating)
                    return true;
                GVSDefence.getInstance().setIsDetachAlarm(value.equals("1"));//绑定状态同步

                if (value.equals("1")) {
                    ArmBean armBean = new ArmBean();
                    // Id 201 selects the tamper message in showDialog; unlike the SOS path, no
                    // alarm record is written here.
                    armBean.setId((byte) 201);
                    showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                    //报警音
                    playAlarmVoice(false);
                    if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                        GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                    }
                    isAlarming = true;
                }
                // The value is persisted for both "1" and "0" in alarm_detach_state.
                SettingBusiness.getInstance().setSettingItem("alarm_detach_state", value);
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(alarmDetachBean);

        //是否多防区开关
        SyncInfoBean moreZonesBean = new SyncInfoBean();
        // Multi-zone switch; a change discards both stored zone lists because the zone layout
        // changes with it.
        moreZonesBean.setKey("sync_defence_more_zones");
        moreZonesBean.setValue(SettingBusiness.getInstance().readSettingItem("more_zones_switch"));
        moreZonesBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("more_zones_switch");
            }

            @Override
            public boolean setValue(String key, String value) {
                // The switch is written first, then the leaving and presence lists are emptied in
                // settings and in memory before initArm(8) rebuilds them.
                SettingBusiness.getInstance().setSettingItem("more_zones_switch", value);//多防区开关
                SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", "");
                SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", "");
                GVSDefence.getInstance().getArmForLeavingBeans().clear();
                GVSDefence.getInstance().getArmForPresenceBeans().clear();
                GVSDefence.getInstance().initArm(8);
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(moreZonesBean);

        //同步无线断线状态
        SyncInfoBean alarmDisconnectBean = new SyncInfoBean();
        // Wireless-disconnect state is synced as "1" or "0" from the GVSDefence disconnect flag.
        alarmDisconnectBean.setKey("sync_alarm_disconnect");
        alarmDisconnectBean.setValue((GVSDefence.getInstance().getIsDisconnectAlarm() ? "1" : "0"));
        alarmDisconnectBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return GVSDefence.getInstance().getIsDisconnectAlarm() ? "1" : "0";
            }

            @Override
            public boolean setValue(String key, String value) {
                if (isUpdating)
                    return true;
                // The flag follows the incoming value even when the check below finds no enabled
                // zone.
                GVSDefence.getInstance().setIsDisconnectAlarm(value.equals("1"));//绑定状态同步

                if (value.equals("1")) {
                    // disConnectAlarm(false) only reports whether an enabled zone exists, without
                    // raising any zone alarm.
                    boolean bool = disConnectAlarm(false);
                    // GVSDefence.disConnectAlarm runs only when some enabled zone was found,
                    // unlike onDisconnectAlarm, which calls it unconditionally.
                    if (bool)
                        GVSDefence.getInstance().disConnectAlarm();
                }
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(alarmDisconnectBean);

        //报警同步铃声开关状态
        SyncInfoBean ringtoneAlarmBean = new SyncInfoBean();
        // The peer's ringtone switch is applied only to isHandClose and is not written to the
        // local ringtone_alarm setting.
        ringtoneAlarmBean.setKey("ringtone_alarm_sync");
        ringtoneAlarmBean.setValue((SettingBusiness.getInstance().readSettingItem("ringtone_alarm")));
        ringtoneAlarmBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("ringtone_alarm");
            }

            @Override
            public boolean setValue(String key, String value) {
                if (isUpdating)
                    return true;
                // Value "0" silences the synced-alarm path; any other value, including "1", turns
                // its sound back on.
                isHandClose = value.equals("0");//将开关状态的改变同步给报警类
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(ringtoneAlarmBean);

        //报警门铃同步开关，主要给方按功能使用
        SyncInfoBean doorAlarmBean = new SyncInfoBean();
        // Door-alarm key; receiving "1" only rings the doorbell locally and stores nothing.
        doorAlarmBean.setKey("ringtong_alarm_door_sync");
        doorAlarmBean.setValue((SettingBusiness.getInstance().readSettingItem("ringtong_alarm_door")));
        doorAlarmBean.setiSyncInfoCallBack(new ISyncInfoCallBack() {
            @Override
            public String getValue(String key) {
                return SettingBusiness.getInstance().readSettingItem("ringtong_alarm_door");
            }

            @Override
            public boolean setValue(String key, String value) {
                if (isUpdating)
                    return true;
                if (value.equals("1")) {
                    MediaBusiness.playDoorbell();
                }
                return true;
            }
        });
        IndoorSyncBusiness.getInstance().addSyncInfo(doorAlarmBean);

        //设置报警监听
        GVSDefence.getInstance().setOnAlarmListener(new GVSDefence.OnAlarmListener() {
            // Entry point for local detector alarms; alarmMode selects immediate alarm, pre-alarm,
            // linked alarm or cross alarm, and relateArmBean is used only by the linked and cross
            // modes.
            @Override
            public void onAlarm(final ArmBean armBean, byte alarmMode, final ArmBean relateArmBean, boolean aveAlarmByWiFi) {
                // Ignored entirely while updating, so no sound, dialog, record or sync happens for
                // alarms raised during an update.
                if (isUpdating)
                    return;

                // Detector type 5 is handled as a doorbell: the zone alarm flag is cleared and no
                // record, dialog or sync_alarm update is made.
                if (armBean.getDetector() == 5) {
                    if (isUpdating)
                        return;
                    armBean.setAlarm(false);
                    MediaBusiness.playDoorbell();
                    // The door key is pushed as "1" only when the local ringtong_alarm_door
                    // setting is not already "1".
                    if (!SettingBusiness.getInstance().readSettingItem("ringtong_alarm_door").equals("1"))
                        IndoorSyncBusiness.getInstance().updateSyncInfo("ringtong_alarm_door_sync", "1");
                } else {

                    Byte.valueOf(GVSDefence.getInstance().getDefence_state());
                    switch (alarmMode) {
                        // Immediate alarm: mark the zone, sound, show the dialog, store the
                        // record, sync the id and drive the output, in that order.
                        case 0:
                            AlarmBusiness.getInstance().alarm(armBean);
                            String ringtoneAlarm = SettingBusiness.getInstance().readSettingItem("ringtone_alarm");
                            // For detector 6, sound depends on the local ringtone_alarm setting
                            // and that setting is pushed to the peer through ringtone_alarm_sync;
                            // every other detector always sounds unless updating.
                            if (armBean.getDetector() == 6) {
                                if (ringtoneAlarm.equals("1")) {
                                    if (!isUpdating)
                                        playAlarmVoice(aveAlarmByWiFi);
                                    IndoorSyncBusiness.getInstance().updateSyncInfo("ringtone_alarm_sync", "1");
                                } else {
                                    IndoorSyncBusiness.getInstance().updateSyncInfo("ringtone_alarm_sync", "0");
                                }
                            } else if (!isUpdating) {
                                playAlarmVoice(aveAlarmByWiFi);
                            }
                            // While updating no dialog is shown, and since showDialog is what
                            // normally saves the zone lists, they are written to settings here
                            // instead.
                            if (isUpdating) {
                                Gson gson = new Gson();
                                String jsonBean = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
                                SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", jsonBean);
                                String jsonBean2 = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
                                SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", jsonBean2);
                            } else {
                                showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                            }
                            // The record is stored in both branches, so the history keeps the
                            // alarm even when no dialog could be shown.
                            saveAlarmRecord(armBean);
                            // The zone id is pushed as text, for example id 3 becomes "3", which
                            // the peer's sync_alarm callback turns into its own dialog.
                            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm", armBean.getId() + "");
                            if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                                GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                            }
                            // Every alarm mode sets the shared flag only after the record and sync
                            // steps have run.
                            isAlarming = true;
                            break;
                        // Mode 3 matches mode 0 except that the sound plays only when not
                        // updating, and there is no detector 6 ringtone check.
                        case 3:
                            AlarmBusiness.getInstance().alarm(armBean);
                            if (isUpdating) {
                                Gson gson = new Gson();
                                String jsonBean = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
                                SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", jsonBean);
                                String jsonBean2 = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
                                SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", jsonBean2);
                            } else {
                                playAlarmVoice(aveAlarmByWiFi);
                                showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                            }
                            saveAlarmRecord(armBean);
                            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm", armBean.getId() + "");
                            if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                                GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                            }
                            isAlarming = true;
                            break;
                        // Pre-alarm: AlarmBusiness runs the delay and calls back at its start and
                        // end; the full alarm happens only in onPreAlarmEnd.
                        case 1://预报警
                            AlarmBusiness.getInstance().preAlarm(armBean, new AlarmBusiness.OnPreAlarmEndListener() {
                                @Override
                                public void onPreAlarmStart() {
                                    if (isUpdating) {
                                        return;
                                    }
                                    // Passing false to setScreenSaverFlag keeps the countdown
                                    // dialog visible, as the alarm dialogs also do.
                                    MyActivityManager.setScreenSaverFlag(false);

                                    // A countdown from an earlier pre-alarm is dismissed so only
                                    // one countdown dialog exists at a time.
                                    if (delayAlarmDialogFragment != null) {
                                        delayAlarmDialogFragment.dismissAllowingStateLoss();
                                        delayAlarmDialogFragment = null;
                                    }
                                    // The countdown length is the defense_trigger_delay setting
                                    // parsed as an int, for example "30" gives a 30 countdown; the
                                    // title reads No.<id> plus the delaying text.
                                    delayAlarmDialogFragment = DelayAlarmDialogFragment.newInstance(MyActivityManager.getCurrentActivity().getResources().getString(R.string.No) + armBean.getId() + MyActivityManager.getCurrentActivity().getResources().getString(R.string.alarm_delaying), Integer.parseInt(SettingBusiness.getInstance().readSettingItem("defense_trigger_delay")), MyActivityManager.getCurrentActivity().getResources().getString(R.string.removal));
                                    // The dialog button opens the alarm log on position 0 with
                                    // isAlarm set.
                                    delayAlarmDialogFragment.setOnBtnClickListener(new DelayAlarmDialogFragment.OnBtnClickListener() {
                                        @Override
                                        public void onBtnClick() {
                                            Intent intent = new Intent(MyActivityManager.getCurrentActivity(), AlarmLogActivity.class);
                                            intent.putExtra("POSITION", 0);
                                            intent.putExtra("isAlarm", true);
                                            MyActivityManager.getCurrentActivity().startActivity(intent);
                                        }
                                    });
                                    delayAlarmDialogFragment.showDialog((( AppCompatActivity )MyActivityManager.getCurrentActivity()).getSupportFragmentManager());
                                }

                                @Override
                                public void onPreAlarmEnd() {
                                    // If the defence state is "0" when the delay ends, the
                                    // pre-alarm ends silently with no record or sync.
                                    if (GVSDefence.getInstance().getDefence_state().equals("0")) {//预报警结束时已撤防，则不再执行报警
                                        return;
                                    }
                                    // From here on the pre-alarm end repeats the immediate-alarm
                                    // steps for the same zone.
                                    AlarmBusiness.getInstance().alarm(armBean);
                                    if (isUpdating) {
                                        Gson gson = new Gson();
                                        String jsonBean = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
                                        SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", jsonBean);
                                        String jsonBean2 = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
                                        SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", jsonBean2);
                                    } else {
                                        showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                                        playAlarmVoice(aveAlarmByWiFi);
                                    }
                                    saveAlarmRecord(armBean);
                                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm", armBean.getId() + "");
                                    //外输出开关
                                    if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {
                                        GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                                    }
                                    isAlarming = true;
                                }
                            });
                            break;
                        // Linked alarm: AlarmBusiness decides when to call onFollowAlarm, using
                        // the triggering zone and its related zone.
                        case 2://联动报警
                            AlarmBusiness.getInstance().followAlarm(armBean, relateArmBean, new AlarmBusiness.OnFollowAlarmListener() {
                                @Override
                                public void onFollowAlarm() {
                                    if (isUpdating) {
                                        Gson gson = new Gson();
                                        String jsonBean = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
                                        SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", jsonBean);
                                        String jsonBean2 = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
                                        SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", jsonBean2);
                                    } else {
                                        playAlarmVoice(aveAlarmByWiFi);
                                        showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                                    }
                                    // Here the zone is marked after the dialog and sound rather
                                    // than before, unlike the other modes.
                                    AlarmBusiness.getInstance().alarm(armBean);
                                    saveAlarmRecord(armBean);
                                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm", armBean.getId() + "");
                                    //外输出开关
                                    if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {
                                        GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                                    }
                                    isAlarming = true;
                                }
                            });
                            break;
                        // Cross alarm: when AlarmBusiness fires onCrossAlarm, both zones are
                        // marked, recorded and synced, but the dialog shows only the first zone.
                        case 4:
                            AlarmBusiness.getInstance().crossAlarm(
                                    armBean,
                                    relateArmBean,
                                    new AlarmBusiness.OnCrossAlarmListener() {
                                        @Override
                                        public void onCrossAlarm() {
                                            AlarmBusiness.getInstance().alarm(armBean);
                                            // The related zone is marked right after the first so
                                            // both count as alarmed before any dialog or record
                                            // step.
                                            AlarmBusiness.getInstance().alarm(relateArmBean);
                                            if (isUpdating) {
                                                Gson gson = new Gson();
                                                String jsonBean = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
                                                SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", jsonBean);
                                                String jsonBean2 = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
                                                SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", jsonBean2);
                                            } else {
                                                playAlarmVoice(aveAlarmByWiFi);
                                                showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                                            }
                                            saveAlarmRecord(armBean);
                                            saveAlarmRecord(relateArmBean);
                                            // sync_alarm is updated twice in a row, so the related
                                            // zone's id is the value left after the second call.
                                            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm", armBean.getId() + "");
                                            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm", relateArmBean.getId() + "");
                                            //外输出开关
                                            if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                                                GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                                            }
                                            isAlarming = true;
                                        }
                                    });
                            break;
                    }
                }
            }

            // Tamper alarm from the device itself: it reports to the management side, shows the
            // tamper dialog, stores a record and syncs the tamper key.
            @Override
            public void onDetachAlarm(boolean aveAlarmByWiFi) {
                if (isUpdating)
                    return;
                //发送报警网络信息
                AlarmBusiness.getInstance().sendAlarm2Manager(aveAlarmByWiFi, new AlarmBusiness.OnSendAlarmReportListener() {
                    // All three report callbacks are empty, so the outcome of sending never
                    // changes what this method does next.
                    @Override
                    public void onStartSend(int alarmId) {
                    }

                    @Override
                    public void onSendSuccess(int alarmId) {
                    }

                    @Override
                    public void onSendFailed(int alarmId) {
                    }
                });

                // Id 201 makes showDialog use the tamper message with an empty content line.
                ArmBean armBean = new ArmBean();
                armBean.setId((byte) 201);

                Byte.valueOf(GVSDefence.getInstance().getDefence_state());
                if (!isUpdating) {
                    playAlarmVoice(aveAlarmByWiFi);
                    showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
                }

                // The history entry for a tamper alarm uses detector 16 with area 0, distinct from
                // the detector 18 used for synced SOS.
                ArmBean alarmBean = new ArmBean();
                alarmBean.setDetector((byte) 16);
                alarmBean.setdArea((byte) 0x00);
                saveAlarmRecord(alarmBean);
                // The local setting is written before the key is pushed, so getValue and the
                // stored state already agree when the peer is told.
                SettingBusiness.getInstance().setSettingItem("alarm_detach_state", "1");
                IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_detach", "1");

                if (SettingBusiness.getInstance().readSettingItem("alarm_output_switch").equals("1")) {//外输出开关
                    GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
                }
                isAlarming = true;

                // Sets the GVSDefence tamper flag, which checkAlarm and the dialog buttons test;
                // setIsAlarming sets the same static flag already set just above.
                GVSDefence.getInstance().setIsDetachAlarm(true);
                setIsAlarming(true);
            }

            // The incoming argument is replaced by disConnectAlarm(false), so the sync push
            // depends only on whether an enabled zone exists.
            @Override
            public void onDisconnectAlarm(boolean bool) {
                if (isUpdating)
                    return;
                bool = disConnectAlarm(false);

                // The disconnect key is pushed as "1" only when an enabled zone was found; nothing
                // is pushed otherwise.
                if (bool)
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_disconnect", "1");

                // Called whether or not an enabled zone was found.
                GVSDefence.getInstance().disConnectAlarm();
            }
        });

    }

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, so later
     * calls return the existing singleton without synchronizing.
     */
    public static DefenceBusiness getInstance() {
        if (defenceBusiness == null) {
            synchronized (DefenceBusiness.class) {
                if (defenceBusiness == null) {
                    defenceBusiness = new DefenceBusiness();
                }
            }
        }
        return defenceBusiness;
    }

    /**
     * Announces a normal alarm with EVENT_ALARM_START, then hands the AVE flag to play(), which
     * decides whether and how the shared timer runs.
     */
    public void playAlarmVoice(boolean isAveType) {
        EventBusBean eventBusBean = new EventBusBean("EVENT_ALARM_START");
        EventBus.getDefault().post(eventBusBean);

        play(isAveType);
    }

    /**
     * Same as playAlarmVoice except that it posts EVENT_AVE_ALARM_START, so listeners can tell the
     * two kinds of start apart.
     */
    public void playAlarmVoiceAve(boolean isAveType) {
        EventBusBean eventBusBean = new EventBusBean("EVENT_AVE_ALARM_START");
        EventBus.getDefault().post(eventBusBean);

        play(isAveType);
    }

    /**
     * Starts or extends the single alarm sound timer and updates aveAlarmState: a new timer sets 1
     * for AVE or 2 for non-AVE, and a running timer upgrades to 3 when the other kind arrives.
     * Example: playAlarmVoice(true) gives 1, then playAlarmVoiceAve(false) while it runs finds
     * state 1 with a non-AVE call, sets 3 and restarts the count.
     */
    private void play(boolean isAveType) {
        Log.d(TAG, "AVE ALARM  play: current aveAlarmState " + aveAlarmState);
        Log.d(TAG, "AVE ALARM  play: current aveAlarmType " + isAveType);

        // During an active call (level 2) no alarm sound starts and aveAlarmState is left
        // unchanged.
        if (callingLevel == 2) { //与报警管理中心通话,走AVE的分支，这里暂时过滤掉音视频的分支。
            return;
        } else if (callingLevel == 1) {  //向管理中心打电话
            // While dialing out (level 1) the call ring is stopped so it does not overlap the
            // alarm sound, then playback continues.
            TalkBackBusiness.getInstance().OnlyStopRing();
        }

        // The register call doubles as a running check: -1 means a timer with this name is already
        // counting, and any other value means a fresh one was started.
        int timerState = registerAveAlarmTimer();

        if (timerState == -1) { //当前正在播放计时器
            // State 1 with a non-AVE call, or state 2 with an AVE call, becomes 3; a repeat of the
            // same kind keeps its state.
            if (aveAlarmState == 1 && !isAveType) {
                aveAlarmState = 3;
            }
            if (aveAlarmState == 2 && isAveType) {
                aveAlarmState = 3;
            }

            // The running timer is destroyed and registered again so its count starts from the
            // beginning, giving the newest alarm a full play period.
            ExTimerManage.destoryExTimer("TIMER_PLAY_ALARM");
            registerAveAlarmTimer();
        } else {
            // Fresh timer: the state is set from the caller's kind, replacing whatever value it
            // held before.
            if (isAveType) {
                aveAlarmState = 1;
            } else {
                aveAlarmState = 2;
            }
        }
    }

    private int registerAveAlarmTimer() {
        // Counts from 0 to 180 with a 1000 step under the name TIMER_PLAY_ALARM; the callback
        // receives the current count as nSecond.
        return ExTimerManage.registerExTimer("TIMER_PLAY_ALARM", 180, 0, 1000,
                new ExTimerManage.TimerRun() {
                    @Override
                    public void run(String timerName, int nSecond) {
                        Log.d(TAG, "AVE ALARM  count " + nSecond);

                        // Count 1 starts the alarm sound; counts between 1 and 180 do nothing.
                        if (nSecond == 1) { //振铃一秒开始播放报警
                            //播放声音
                            MediaBusiness.playDetachAlarm();
                        } else if (nSecond == 30 * 6) { //播放结束，按当前状态取消AVE报警
                            // At count 180 the sound stops and the AVE side is told which alarms
                            // ended: state 1 cancels the system alarm, 2 the additional alarm, 3
                            // both, and 0 neither.
                            MediaBusiness.stopDetachAlarm();
                            switch (aveAlarmState) {
                                case 0://Stop
                                    break;
                                case 1://System alarm playing
                                    AveRingBusiness.getInstance().setSystemAlarmCancel(2);
                                    break;
                                case 2://Additional alarm playing
                                    AveRingBusiness.getInstance().setAdditionalAlarmCancel(2);
                                    break;
                                case 3://System alarm + Additional alarm playing
                                    AveRingBusiness.getInstance().setSystemAlarmCancel(2);
                                    AveRingBusiness.getInstance().setAdditionalAlarmCancel(2);
                                    break;
                            }
                            // Reset after the cancel calls so the next play() starts from a fresh
                            // state.
                            aveAlarmState = 0;
                        }
                    }
                });
    }

    /**
     * Reports the aveAlarmState code as last set by play(), the timer end, or a stop call.
     */
    public int getAveAlarmState() {
        return aveAlarmState;
    }

    /**
     * Stops the sound and timer at once and resets the state without calling the AveRingBusiness
     * cancel methods, which run only when the count reaches 180.
     */
    public void stopAlarmVoice() {
        MediaBusiness.stopDetachAlarm();
        ExTimerManage.destoryExTimer("TIMER_PLAY_ALARM");
        aveAlarmState = 0;
    }

    /**
     * Posts EVENT_AVE_ALARM_END before stopping, so listeners hear of the end even though the stop
     * itself is the same as stopAlarmVoice.
     */
    public void stopAlarmVoiceAve() {
        EventBusBean eventBusBean = new EventBusBean("EVENT_AVE_ALARM_END");
        EventBus.getDefault().post(eventBusBean);

        stopAlarmVoice();
    }

    /**
     * 执行断线报警方法
     *
     * @param isAlarmLog 是否触发报警
     * @return 是否有开启的防区
     */
    public boolean disConnectAlarm(boolean isAlarmLog) {
        // Zone lists are scanned from index 8 onward; the first 8 entries are never checked here.
        // Example: a presence list of size 10 checks only entries 8 and 9.
        boolean bool = false;
        // State "1" checks the presence list and state "2" the leaving list; an entry counts when
        // its function switch is on.
        if (GVSDefence.getInstance().getDefence_state().equals("1")) {
            for (int i = 8; i < GVSDefence.getInstance().getArmForPresenceBeans().size(); i++) {
                ArmBean armBean = GVSDefence.getInstance().getArmForPresenceBeans().get(i);
                if (armBean.isFuncSwitch()) {
                    if (isAlarmLog)
                        AlarmBusiness.getInstance().alarm(armBean);
                    bool = true;
                }
            }
        } else if (GVSDefence.getInstance().getDefence_state().equals("2")) {
            // Same rule as the "1" branch, applied to the leaving list.
            for (int i = 8; i < GVSDefence.getInstance().getArmForLeavingBeans().size(); i++) {
                ArmBean armBean = GVSDefence.getInstance().getArmForLeavingBeans().get(i);
                if (armBean.isFuncSwitch()) {
                    if (isAlarmLog)
                        AlarmBusiness.getInstance().alarm(armBean);
                    bool = true;
                }
            }
        } else {
            // Any other state, such as "0", checks leaving-list entries with area 0 only, counting
            // one when either it or the presence entry with the same id is switched on.
            for (int i = 8; i < GVSDefence.getInstance().getArmForLeavingBeans().size(); i++) {
                ArmBean armBean = GVSDefence.getInstance().getArmForLeavingBeans().get(i);
                if (armBean.getdArea() == 0x00) {
                    if (armBean.isFuncSwitch()) {
                        if (isAlarmLog)
                            AlarmBusiness.getInstance().alarm(armBean);
                        bool = true;
                    } else {
                        // The presence entry is looked up by id, so the two lists are matched by
                        // zone id rather than by position.
                        ArmBean armBeanTmp = GVSDefence.getInstance().getArmForPresenceBeanById(armBean.getId());
                        if (armBeanTmp.isFuncSwitch()) {
                            if (isAlarmLog)
                                AlarmBusiness.getInstance().alarm(armBean);
                            bool = true;
                        }
                    }
                }
            }
        }
        return bool;
    }

    /**
     * 显示报警弹框
     *
     * @param armBean  防区信息
     * @param activity 当前Activity
     */

    public void showDialog(final ArmBean armBean, final AppCompatActivity activity) {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // alarm paths that call this still go on to store the record and sync.
        try {
            // Returns early, without a dialog or the list save below, when dialogs are blocked,
            // there is no activity, or a call is active.
            if (isShow) {
                return;
            }

            if (activity == null) {
                return;
            }

            if (callingLevel != 0)
                return;

            String content = "";

            String dialog_message = "";

            // The byte id is masked to an unsigned value, so (byte) 200, which Java holds as -56,
            // becomes 200 and matches the SOS check below.
            int number = armBean.getId() & 0xff;

            // SOS (200) and tamper (201) use a fixed message and empty content; every other id
            // builds content from its number, detector name and area name.
            if (number == 200) {//远程sos
                dialog_message = MyActivityManager.getCurrentActivity().getResources().getString(R.string.sos_alarm);
            } else if (number == 201) {//防拆
                dialog_message = MyActivityManager.getCurrentActivity().getResources().getString(R.string.tamper_alarm2);
            } else {
                content = MyActivityManager.getCurrentActivity().getResources().getString(R.string.No) + number + " " + GVSDefence.getInstance().getDetectorName(armBean.getDetector()) + " " + GVSDefence.getInstance().getDAreaName(armBean.getdArea());
                // The message for an ordinary zone starts with the current time from sdf, then a
                // line break and the trigger text.
                dialog_message = sdf.format(Calendar.getInstance().getTime()) + "\n" + MyActivityManager.getCurrentActivity().getResources().getString(R.string.trigger_alarm);
            }

            // Any existing alarm dialog is dismissed first, so a newer alarm replaces the older
            // one on screen.
            if (alarmDialogFragment != null) {
                cancelDialog();
            }
            alarmDialogFragment = AlarmDialogFragment.newInstance(content, dialog_message, MyActivityManager.getCurrentActivity().getResources().getString(R.string.removal));
            // The dialog's task opens LeaveHomeActivity, but only while an SOS, a zone alarm or a
            // tamper alarm is still flagged.
            alarmDialogFragment.setOnTaskRun(new AlarmDialogFragment.OnTaskRun() {
                @Override
                public void onTask(AlarmDialogFragment alarmDialogFragment, TextView tvMessage) {
                    if (GVSDefence.getInstance().getIsSOSAlarm() || DefenceBusiness.getInstance().isAlarming() || GVSDefence.getInstance().getIsDetachAlarm()) {
                        Intent intent = new Intent(activity, LeaveHomeActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
            alarmDialogFragment.showDialog((activity).getSupportFragmentManager());
            // Passing false to setScreenSaverFlag keeps the alarm dialog in view; the
            // disarm-failure dialogs pass true instead.
            MyActivityManager.setScreenSaverFlag(false);
            EventBusBean eventBusBean = new EventBusBean("event_alarm");
            eventBusBean.setSource("DefenceBusiness");
            EventBus.getDefault().post(eventBusBean);

            // Ordinary zone alarms also save both zone lists as JSON to settings; SOS and tamper
            // dialogs skip this.
            if (number != 200 && number != 201) {
                //保存外出布防防区状态
                Gson gson = new Gson();
                String jsonBean = gson.toJson(GVSDefence.getInstance().getArmForLeavingBeans());
                SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", jsonBean);
                //保存在家布防防区状态
                String jsonBean2 = gson.toJson(GVSDefence.getInstance().getArmForPresenceBeans());
                SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", jsonBean2);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only the alarm dialog, allowing state loss so it works even after the activity
     * saved its state; cancel() also clears the other two dialogs.
     */
    private void cancelDialog() {
        if (alarmDialogFragment != null) {
            alarmDialogFragment.dismissAllowingStateLoss();
            alarmDialogFragment = null;
        }
    }

    /**
     * Text-only alarm dialog used for synced alarms, with the same guards as the zone version but
     * no exception handling and no zone-list save.
     */
    public void showDialog(String msg, final AppCompatActivity activity) {
        if (isShow)
            return;

        if (activity == null) {
            return;
        }

        if (callingLevel != 0)
            return;

        if (alarmDialogFragment != null) {
            cancelDialog();
        }
        alarmDialogFragment = AlarmDialogFragment.newInstance(msg, "", MyActivityManager.getCurrentActivity().getResources().getString(R.string.removal));
        alarmDialogFragment.setOnTaskRun(new AlarmDialogFragment.OnTaskRun() {
            @Override
            public void onTask(AlarmDialogFragment alarmDialogFragment, TextView tvMessage) {
                // The task reopens the alarm log on child fragment "1" with isAlarm, finishing any
                // open instance first so only one remains; it checks SOS and the zone alarm flag,
                // not tamper.
                if (GVSDefence.getInstance().getIsSOSAlarm() || DefenceBusiness.getInstance().isAlarming()) {
                    MyActivityManager.getInstance().finishActivity(AlarmLogActivity.class);
                    Intent intent = new Intent(activity, AlarmLogActivity.class);
                    intent.putExtra("whichChildFragment", "1");
                    intent.putExtra("isAlarm", true);
                    activity.startActivity(intent);
                }
            }
        });
        alarmDialogFragment.showDialog(activity.getSupportFragmentManager());
        MyActivityManager.setScreenSaverFlag(false);
        EventBusBean eventBusBean = new EventBusBean("event_alarm");
        eventBusBean.setSource("DefenceBusiness");
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * @return 返回当前弹框，用来判断当前对象对应的弹框是否存在，不存在时点击按钮仍会执行回调。
     */
    public ShowDialogFragment showDialogDisarm(String armBean, final AppCompatActivity activity) {
        // Returns null when no dialog is made; the returned dialog lets callers tell whether it
        // still exists, since its button callback runs even after it is gone.
        if (isShow)
            return null;

        if (activity == null) {
            return null;
        }

        // The zone text is placed between the No string and the defence_fail2 string, for example
        // "5" gives No plus 5 plus that text.
        String msg = MyActivityManager.getCurrentActivity().getResources().getString(R.string.No) + armBean + MyActivityManager.getCurrentActivity().getResources().getString(R.string.defence_fail2);

        if (alarmDialogFragment != null) {
            cancelDialog();
        }
        // An existing disarm dialog triggers cancel(), which also dismisses the countdown dialog;
        // unlike the alarm dialogs, this method does not check callingLevel.
        if (showDialog != null) {
            cancel();
        }
        // Type 2 is passed to ShowDialogFragment; when its countdown ends, the same alarm log jump
        // as the text alarm dialog runs if an alarm is still flagged.
        showDialog = ShowDialogFragment.newInstance(msg, 2);
        showDialog.setOnCountDownEndListener(new ShowDialogFragment.OnCountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                if (GVSDefence.getInstance().getIsSOSAlarm() || DefenceBusiness.getInstance().isAlarming()) {
                    MyActivityManager.getInstance().finishActivity(AlarmLogActivity.class);
                    Intent intent = new Intent(activity, AlarmLogActivity.class);
                    intent.putExtra("whichChildFragment", "1");
                    intent.putExtra("isAlarm", true);
                    activity.startActivity(intent);
                }
            }
        });
        showDialog.showDialog(activity.getSupportFragmentManager());
        // Passing true here, unlike the alarm dialogs, which pass false.
        MyActivityManager.setScreenSaverFlag(true);
        EventBusBean eventBusBean = new EventBusBean("event_alarm");
        eventBusBean.setSource("DefenceBusiness");
        EventBus.getDefault().post(eventBusBean);

        return showDialog;
    }

    /**
     * Variant of showDialogDisarm for synced failures: the text has no No prefix, type 3 is
     * passed, and nothing is returned.
     */
    public void showDialogSyncDisarm(String armBean, final AppCompatActivity activity) {
        if (isShow)
            return;

        if (activity == null) {
            return;
        }

        String msg = armBean + MyActivityManager.getCurrentActivity().getResources().getString(R.string.defence_fail2);

        if (alarmDialogFragment != null) {
            cancelDialog();
        }
        if (showDialog != null) {
            cancel();
        }
        showDialog = ShowDialogFragment.newInstance(msg, 3);
        showDialog.setOnCountDownEndListener(new ShowDialogFragment.OnCountDownEndListener() {
            @Override
            public void onCountDownEnd() {
                if (GVSDefence.getInstance().getIsSOSAlarm() || DefenceBusiness.getInstance().isAlarming()) {
                    MyActivityManager.getInstance().finishActivity(AlarmLogActivity.class);
                    Intent intent = new Intent(activity, AlarmLogActivity.class);
                    intent.putExtra("whichChildFragment", "1");
                    intent.putExtra("isAlarm", true);
                    activity.startActivity(intent);
                }
            }
        });
        showDialog.showDialog(activity.getSupportFragmentManager());
        MyActivityManager.setScreenSaverFlag(true);
        EventBusBean eventBusBean = new EventBusBean("event_alarm");
        eventBusBean.setSource("DefenceBusiness");
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * 保存报警记录信息
     */
    public void saveAlarmRecord(ArmBean armBean) {
        // Builds one history row: the zone id as number, detector and area as decimal strings, and
        // the current time from sdf.
        AlarmRecordBean record = new AlarmRecordBean();
        record.setNumber(armBean.getId());
        record.setAlarm_type(String.valueOf(armBean.getDetector()));
        record.setAlarm_area(String.valueOf(armBean.getdArea()));
        record.setTime(sdf.format(Calendar.getInstance().getTime()));
        AlarmRecordManager.getInstance().saveOne(record);

        // After the save, event_alarm_new is posted with arg3 true so listeners can refresh their
        // alarm lists.
        EventBusBean eventBusBean = new EventBusBean("event_alarm_new");
        eventBusBean.setSource("DefenceBusiness");
        eventBusBean.setArg3(true);
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * 检测防区报警状态信息
     */
    public void checkAlarm() {
        // Shows at most one dialog, checked in priority order: an active zone alarm looked up in
        // the leaving list by id, then SOS, then tamper, then the last synced alarm id.
        byte alarmId = GVSDefence.getInstance().checkAlarmState();
        if (alarmId != 0) {
            showDialog(GVSDefence.getInstance().getArmForLeavingBeanById(alarmId), ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
        } else if (GVSDefence.getInstance().getIsSOSAlarm()) {
            ArmBean armBean = new ArmBean();
            armBean.setId((byte) 200);
            showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
        } else if (GVSDefence.getInstance().getIsDetachAlarm()) {
            ArmBean armBean = new ArmBean();
            armBean.setId((byte) 201);
            showDialog(armBean, ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
        } else if (!TextUtils.isEmpty(syncAlarmId)) {
            showDialog(MyActivityManager.getCurrentActivity().getResources().getString(R.string.No) + syncAlarmId + MyActivityManager.getCurrentActivity().getResources().getString(R.string.alarm_sync), ((AppCompatActivity) MyActivityManager.getCurrentActivity()));
        }
    }

    /**
     * Reads the static flag, so every caller sees the same value whichever path set it.
     */
    public boolean isAlarming() {
        return isAlarming;
    }

    /**
     * Writes the static flag through an instance reference; the effect is the same as the direct
     * assignments elsewhere in this class.
     */
    public void setIsAlarming(boolean isAlarming) {
        this.isAlarming = isAlarming;
    }

    /**
     * Writes the static call level that play() and the alarm dialogs test; see the field note for
     * the meaning of 0, 1 and 2.
     */
    public void setCallingLevel(int callingLevel) {
        this.callingLevel = callingLevel;
    }

    public int getCallingLevel() {
        return callingLevel;
    }

    /**
     * Sets the static update flag that most sync callbacks and the alarm listener check before
     * doing anything.
     */
    public void setIsUpdating(boolean bool) {
        isUpdating = bool;
    }

    /**
     * 取消弹框
     */
    public void cancel() {
        // Dismisses the countdown, alarm and disarm dialogs in turn, each allowing state loss, and
        // clears each reference so the next show creates a new one.
        if (delayAlarmDialogFragment != null) {
            delayAlarmDialogFragment.dismissAllowingStateLoss();
            delayAlarmDialogFragment = null;
        }

        if (alarmDialogFragment != null) {
            alarmDialogFragment.dismissAllowingStateLoss();
            alarmDialogFragment = null;
        }

        if (showDialog != null) {
            showDialog.dismissAllowingStateLoss();
            showDialog = null;
        }
    }

}
