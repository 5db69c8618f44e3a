/*
 * Handles the local side of alarm reporting. Each outgoing alarm gets a persisted sequence number
 * and is resent on ExTimerManage timers to the guard multicast group, the guard-unit multicast
 * group and the PC address. The resending stops when messageDeal sees a reply that carries the
 * same number. Delayed, follow and cross alarms are timer state machines keyed by ArmBean id, and
 * their names are kept in three lists so that cancel can destroy them together. The reply handler
 * rebuilds the same timer names that the send methods register, so the prefixes and number formats
 * in both places must stay in step.
 */
package com.rensanex.kc1957.business.alarm;

import android.os.Message;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.bean.DefenceArea;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AlarmBusiness extends GVSBaseBusiness {
    /**
     * Written only under the class lock in getInstance. It is volatile so that a thread which
     * reads it as non-null also sees the fully constructed object.
     */
    private static volatile AlarmBusiness alarmbusiness;

    private final String TAG = AlarmBusiness.class.getSimpleName();


    private List<String> preAlarmTimerName = new ArrayList<String>(); //预报警计时器名字集合
    private List<String> followAlarmTimerName = new ArrayList<String>();//跟随报警计时器名字集合
    /**
     * Names of cross-alarm windows still open, each TIMER_CROSS_ALARM plus a bean id. A crossAlarm
     * tick treats a missing name as a signal to do nothing.
     */
    private List<String> crossAlarmTimerName = new ArrayList<String>();




    /**
     * Only the most recent send call's listener is kept, and a 129 reply reports success to it
     * only when the reply's number matches that call's alarm number.
     */
    private OnSendAlarmReportListener mOnSendAlarmReportListener;
    /**
     * Number used by the latest sendSOSAlarmReport, sendIntimidationAlarmReport or unsuppressed
     * sendAlarm2Manager call. A send timing out clears the listener slot only when its own number
     * still equals this.
     */
    private int mSendAlarmNum;


    /**
     * Counter behind getAlarmNumber, restored from shared preferences so numbering continues after
     * a restart. With nothing stored it starts at 1, so the first counter value issued is 2.
     */
    private int alarmNumber = 0;

    private AlarmBusiness() {
        alarmNumber = SharedPreferencesTool.getInt(Constants.ALARM_SECURITY_ORDER, 1);
    }

    /**
     * Creates the single instance lazily with double-checked locking. The outer check skips the
     * lock once the instance exists, and the inner check stops two threads that both saw null from
     * building two instances.
     */
    public static AlarmBusiness getInstance() {
        if (alarmbusiness == null) {
            synchronized (AlarmBusiness.class) {
                if (alarmbusiness == null) {
                    alarmbusiness = new AlarmBusiness();
                }
            }
        }
        return alarmbusiness;
    }


    /**
     * Advances and persists the counter, then places byte 5 of the local address in the bits above
     * the low twelve. The counter wraps to 1 on reaching 0x0FFF or going negative, so it stays
     * within 1 to 0x0FFE. Example: counter 4094 becomes 4095 and wraps to 1. Counter 9 becomes 10,
     * and with localAddr[5] equal to 3 the result is 10 | 3 << 12 = 12298.
     */
    private int getAlarmNumber() {
        alarmNumber++;
        if (alarmNumber < 0) {
            alarmNumber = 1;
        }
        if (alarmNumber >= 0x0FFF) {
            alarmNumber = 1;
        }
        SharedPreferencesTool.putInt(Constants.ALARM_SECURITY_ORDER, alarmNumber);
        return (alarmNumber | (GVS_Protocol.localAddr[5] << 12));
    }

    @Override
    protected void messageDeal(Message msg) {
        // Only messages whose what is 0 are handled. Their obj must be a BaseCommonData, and the
        // operation code selects the reply type.
        if (0 == msg.what) {
            BaseCommonData data = (BaseCommonData) msg.obj;
            switch (data.getOperationCode()) {
                case 3:
                    // The event is posted only when the destination address matches the local
                    // address over the compared bytes. Its flag is true when data byte 2 is
                    // non-zero.
                    if (ChangNumUtils.bytesCompare(data.getDes_address(), 1, GVS_Protocol.localAddr, 1, 2)) {
                        EventBusBean eventBusBean = new EventBusBean("CUSTOM_DOOR_OPEN_TIMEOUT_EVENT");
                        eventBusBean.setArg3(data.getData()[2] != 0);
                        eventBusBean.setArg2(data.getDestIp());
                        EventBus.getDefault().post(eventBusBean);
                    }
                    break;

                case GVS_Protocol.COM_PRE_ALARM_REPLY:
                    // Rebuilds the alarm number little-endian from data bytes 0 and 1 and destroys
                    // that pre-alarm report timer, ending its resends. Masking both bytes with
                    // 0xFF stops a byte above 0x7F from going negative. Example: bytes 0x0A and
                    // 0x30 give 0x300A = 12298.
                    byte highByte = data.getData()[1];
                    LogUtil.d(TAG, "sendAlarmReport COM_PRE_ALARM_REPLY-->" + (int) highByte);
                    ExTimerManage.destoryExTimer("TIMER_PRE_ALARM_REPORT" + ((data.getData()[0] & 0xFF) | (highByte & 0xFF) << 8));
                    break;

                case GVS_Protocol.COM_ALARM_REPLAY:
                    byte[] monitorAddr = new byte[2];
                    monitorAddr[1] = data.getData()[1];
                    monitorAddr[0] = data.getData()[0];
                    // Uses the same little-endian decoding as the pre-alarm reply. The timer is
                    // destroyed whether or not the number matches mSendAlarmNum, so replies to
                    // alarm and to older send calls also stop their retries.
                    int alarmNO = ChangNumUtils.bytes2IntSmallEnd(monitorAddr, 0, 2);
                    LogUtil.d(TAG, "sendAlarmReport COM_ALARM_REPLAY-->" + alarmNO);
                    ExTimerManage.destoryExTimer("TIMER_ALARM_REPORT" + alarmNO);
                    if (mOnSendAlarmReportListener != null && alarmNO == mSendAlarmNum) {
                        mOnSendAlarmReportListener.onSendSuccess(alarmNO);
                        // Clearing the slot after success means a repeated reply with the same
                        // number cannot report success a second time.
                        mOnSendAlarmReportListener = null;
                    }
                    break;
                case GVS_Protocol.COM_DEFENCE_REPORT_REPLY:
                    // This timer name carries no alarm number, so any reply of this type stops
                    // that one timer.
                    ExTimerManage.destoryExTimer("TIMER_ARM_REPORT");
                    break;

            }
        }

    }


    /**********************************************************
     * 名    称 ：alarm                                          *
     * 功    能 ：广播报警                                      *
     * 输入参数 ：armBean、                                     *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void alarm(final ArmBean armBean) {
        // Registers a three-tick report timer named by a fresh alarm number, which a matching
        // reply can destroy early. Each tick re-reads the defence state, so a change between ticks
        // shows up in later sends. The bean is marked as alarmed at once, without waiting for any
        // reply.
        final int finalAlarm_num = getAlarmNumber();

        String timerName = "TIMER_ALARM_REPORT";
        LogUtil.d(TAG, timerName + "-->" + finalAlarm_num);
        ExTimerManage.registerExTimer(timerName + finalAlarm_num, 3, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int index) {
                GVS_Protocol.sendAlarmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), (byte) 0x01, new DefenceArea[]{new DefenceArea(armBean.getdArea(), armBean.getDetector(), armBean.getId())});
                GVS_Protocol.sendAlarmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), (byte) 0x01, new DefenceArea[]{new DefenceArea(armBean.getdArea(), armBean.getDetector(), armBean.getId())});
                GVS_Protocol.sendAlarmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), (byte) 0x01, new DefenceArea[]{new DefenceArea(armBean.getdArea(), armBean.getDetector(), armBean.getId())});
            }
        });
        armBean.setAlarm(true);
    }

    /**
     * Linear search by string equality; it gives the same result as
     * preAlarmTimerName.contains(timerName).
     */
    private boolean findPreAlarmTimer(String timerName) {
        for (String name : preAlarmTimerName) {
            if (name.equals(timerName)) {
                return true;
            }
        }
        return false;
    }


    /**********************************************************
     * 名    称 ：preAlarm                                       *
     * 功    能 ：预报警                                        *
     * 输入参数 ：armBean、onPreAlarmEndListener                *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void preAlarm(final ArmBean armBean, final OnPreAlarmEndListener onPreAlarmEndListener) {

        // The number is drawn before the duplicate check below, so even a call that returns early
        // advances the stored counter.
        final int finalAlarm_num = getAlarmNumber();
        String timerName = "TIMER_PRE_ALARM";
        timerName = timerName + armBean.getId();
        final String timer_name = timerName;
        //判断一遍预报警
        if (findPreAlarmTimer(timerName)) {
            LogUtil.w(TAG, armBean.getId() + " is delay alarming...");
            return;
        }
        // The name is listed before the timer starts so that cancel can find it. It is removed
        // again when the alarm stage is reached.
        preAlarmTimerName.add(timerName);

        // The delay is the tick index at which the alarm stage runs. A setting that parseInt
        // cannot read throws NumberFormatException here.
        int defence_trigger_delay = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("defense_trigger_delay"));
        final int defense_trigger_delay = defence_trigger_delay;
        // The timer gets delay + 1 ticks, and the end check fires at index max(delay, 1). Example:
        // delay 10 gives 11 ticks, with the report and onPreAlarmStart at index 1 and the alarm
        // stage at index 10, after which the timer is destroyed. With delay 0 or 1, both stages
        // run in the index 1 callback, start first.
        ExTimerManage.registerExTimer(timerName, defence_trigger_delay + 1, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int index) {
                if (index == 1) {
                    // The report runs on its own timer keyed by the alarm number, so destroying
                    // the delay timer or calling cancel does not touch it. A COM_PRE_ALARM_REPLY
                    // with this number stops it. The last value sent is the delay plus 5, cast to
                    // a byte.
                    ExTimerManage.registerExTimer("TIMER_PRE_ALARM_REPORT" + finalAlarm_num, 3, 0, 1000, new ExTimerManage.TimerRun() {
                        @Override
                        public void run(String timerName, int index) {
                            GVS_Protocol.sendPreAlarm(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), new DefenceArea(armBean.getdArea(), armBean.getDetector(), armBean.getId()), (byte) (defense_trigger_delay + 5));
                            GVS_Protocol.sendPreAlarm(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), new DefenceArea(armBean.getdArea(), armBean.getDetector(), armBean.getId()), (byte) (defense_trigger_delay + 5));
                            GVS_Protocol.sendPreAlarm(GVS_Protocol.getPCAddress(), Constants.PCIP, finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), new DefenceArea(armBean.getdArea(), armBean.getDetector(), armBean.getId()), (byte) (defense_trigger_delay + 5));
                        }
                    });
                    armBean.setPreAlarm(true);
                    if (onPreAlarmEndListener != null) {
                        onPreAlarmEndListener.onPreAlarmStart();
                    }
                }
                if (index == Math.max(defense_trigger_delay, 1)) {
                    armBean.setAlarm(true);
                    if (onPreAlarmEndListener != null) {
                        onPreAlarmEndListener.onPreAlarmEnd();
                    }
                    preAlarmTimerName.remove(timer_name);
                    // timerName here is the callback's parameter, which shadows the method's local
                    // variable of the same name.
                    ExTimerManage.destoryExTimer(timerName);
                }
            }
        });

    }

    /**********************************************************
     * 名    称 ：followAlarm                                          *
     * 功    能 ：跟随报警                                      *
     * 输入参数 ：bean、relateArmBean、onFollowAlarmListener                *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void followAlarm(final ArmBean bean, final ArmBean relateArmBean, final OnFollowAlarmListener onFollowAlarmListener) {
        // Waits up to the trigger delay for the related bean to become alarmed and calls
        // onFollowAlarm on the first tick where it is. There is no duplicate check, so calling
        // twice for one bean lists the name twice, and each List.remove drops only one copy.
        String timerName = "TIMER_FOLLOW_ALARM";
        timerName = timerName + bean.getId();
        final String timer_name = timerName;
        followAlarmTimerName.add(timerName);

        int defence_trigger_delay = Integer.parseInt(SettingBusiness.getInstance().readSettingItem("defense_trigger_delay"));
        final int defense_trigger_delay = defence_trigger_delay;
        // The count is the delay itself, not delay + 1 as in preAlarm. Each tick polls
        // relateArmBean.isAlarm().
        ExTimerManage.registerExTimer(timerName, defence_trigger_delay, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int index) {

                if (relateArmBean.isAlarm()) {
                    if (onFollowAlarmListener != null) {
                        onFollowAlarmListener.onFollowAlarm();
                    }
                    followAlarmTimerName.remove(timer_name);
                    ExTimerManage.destoryExTimer(timerName);
                } else {

                    // On the last tick, with the related bean still not alarmed, the name is
                    // unlisted and no callback runs, so the follow alarm lapses silently.
                    if (index == defense_trigger_delay) {
                        followAlarmTimerName.remove(timer_name);
                    }
                }
            }
        });
    }

    /**********************************************************
     * 名    称 ：findcrossAlarmTimer                                        *
     * 功    能 ：查找交叉报警计时器                                      *
     * 输入参数 ：timerName                *
     * 返 回 值 ：                                           *
     **********************************************************/
    private boolean findcrossAlarmTimer(String timerName) {
        for (String name : crossAlarmTimerName) {
            if (name.equals(timerName)) {
                return true;
            }
        }
        return false;
    }

    /**********************************************************
     * 名    称 ：crossAlarm                                        *
     * 功    能 ：交叉报警                                      *
     * 输入参数 ：armBean、relateArmBean、onCrossAlarmListener                *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void crossAlarm(final ArmBean armBean, final ArmBean relateArmBean, final OnCrossAlarmListener onCrossAlarmListener) {
        // Opens a six-tick window in which this bean counts as alarmed. onCrossAlarm fires on the
        // first tick where the related bean is also alarmed; otherwise the flag is cleared at tick
        // 6. Example: bean A calls at tick 0 and bean B three ticks later. B's call marks B as
        // alarmed, and A's next tick sees that, fires A's listener and tears down B's window too.
        String timerName = "TIMER_CROSS_ALARM";
        timerName = timerName + armBean.getId();
        final String timer_name = timerName;
        crossAlarmTimerName.add(timerName);
        // Setting the flag before the timer starts lets the partner bean's own crossAlarm timer
        // see it on its next tick.
        armBean.setAlarm(true);
        LogUtil.d(TAG,"CROSS_ALARM-->"+armBean.getId());
        ExTimerManage.registerExTimer(timer_name, 6, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int index) {
                // A name missing from the list means the window was ended elsewhere, by the
                // partner's trigger or by cancel, so any tick that still arrives does nothing.
                if (!findcrossAlarmTimer(timer_name)) {
                    return;
                }
                LogUtil.d(TAG,armBean.getId()+" CROSS_ALARM Countdown-->"+index);
                if (armBean.isAlarm()) {
                    if (relateArmBean.isAlarm()) {
                        LogUtil.d(TAG,"CROSS_ALARM triggle");
                        if (onCrossAlarmListener != null) {
                            onCrossAlarmListener.onCrossAlarm();
                        }
                        crossAlarmTimerName.remove(timer_name);
                        ExTimerManage.destoryExTimer(timerName);
                        // The partner's timer and name are removed as well, so the partner's own
                        // window does not report the same pair again.
                        String relatedTimerName="TIMER_CROSS_ALARM"+relateArmBean.getId();
                        ExTimerManage.destoryExTimer(relatedTimerName);
                        crossAlarmTimerName.remove(relatedTimerName);

                    } else {
                        // Timing out clears this bean's alarm flag, so a partner that checks later
                        // no longer sees it as alarmed.
                        if (index == 6) {
                            LogUtil.d(TAG,"CROSS_ALARM timeOut");
                            crossAlarmTimerName.remove(timer_name);
                            armBean.setAlarm(false);
                            ExTimerManage.destoryExTimer(timerName);
                        }

                    }
                } else {
                    // The bean's flag was cleared from outside during the window, so the timer
                    // stops without a callback.
                    LogUtil.d(TAG,"CROSS_ALARM exist");
                    crossAlarmTimerName.remove(timer_name);
                    ExTimerManage.destoryExTimer(timerName);
                }
            }
        });

    }


    /**********************************************************
     * 名    称 ：cancel                                          *
     * 功    能 ：报警撤销                                      *
     * 输入参数 ：                 *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void cancel() {
        // Destroys every listed pre-alarm, follow and cross timer and then empties the lists. No
        // listener is called, bean flags are left unchanged, and report timers keyed by alarm
        // number keep running.
        for (int i = 0; i < preAlarmTimerName.size(); i++) {
            ExTimerManage.destoryExTimer(preAlarmTimerName.get(i));
        }
        for (int i = 0; i < followAlarmTimerName.size(); i++) {
            ExTimerManage.destoryExTimer(followAlarmTimerName.get(i));
        }
        for (int i = 0; i < crossAlarmTimerName.size(); i++) {
            ExTimerManage.destoryExTimer(crossAlarmTimerName.get(i));
        }
        // Clearing the cross list also makes any cross-alarm tick that still arrives return at its
        // list check.
        preAlarmTimerName.clear();
        followAlarmTimerName.clear();
        crossAlarmTimerName.clear();
    }

    /**********************************************************
     * 名    称 ：sendSOSAlarmReport                                          *
     * 功    能 ：发送报警协议到所有设备，持续发送多次                                       *
     * 输入参数 ： OnSendAlarmReportListener                 *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void sendSOSAlarmReport(final OnSendAlarmReportListener onSendAlarmReportListener) {
        // The listener slot and number are overwritten first, so a newer send call takes over
        // success reporting from any send still in progress.
        mOnSendAlarmReportListener = onSendAlarmReportListener;
        final int finalAlarm_num = getAlarmNumber();
        mSendAlarmNum = finalAlarm_num;
        if (onSendAlarmReportListener != null) {
            onSendAlarmReportListener.onStartSend(finalAlarm_num);
        }

        String timerName = "TIMER_ALARM_REPORT";
        final String alarmTimerName = timerName + finalAlarm_num;
        // The defence state and the reported area are fixed once at call time, unlike in alarm,
        // which re-reads the state on every tick.
        final byte defence_state = Byte.valueOf(GVSDefence.getInstance().getDefence_state());
        final DefenceArea[] defenceAreas = new DefenceArea[]{new DefenceArea((byte) 0, (byte) 0x12, (byte) 0)};
        ExTimerManage.registerExTimer(alarmTimerName, 4, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int index) {
                // Ticks 1 to 3 send the report. Reaching tick 4 means no matching reply has
                // destroyed the timer, so failure is reported.
                if (index == 1 || index == 2 || index == 3) {
                    GVS_Protocol.sendAlarmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), finalAlarm_num, defence_state, (byte) 0x01, defenceAreas);
                    GVS_Protocol.sendAlarmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), finalAlarm_num, defence_state, (byte) 0x01, defenceAreas);
                    GVS_Protocol.sendAlarmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, finalAlarm_num, defence_state, (byte) 0x01, defenceAreas);
                } else if (index == 4) {
                    if (onSendAlarmReportListener != null) {
                        onSendAlarmReportListener.onSendFailed(finalAlarm_num);
                        // The failure goes to this call's own listener, but the shared slot is
                        // cleared only if no newer send has replaced it.
                        if (mSendAlarmNum == finalAlarm_num) {
                            mOnSendAlarmReportListener = null;
                        }
                    }
                }
            }
        });

    }

    /**********************************************************
     * 名    称 ：sendIntimidationAlarmReport                                          *
     * 功    能 ：发送胁迫报警协议到所有设备，持续发送多次                                       *
     * 输入参数 ： OnSendAlarmReportListener                 *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void sendIntimidationAlarmReport(final OnSendAlarmReportListener onSendAlarmReportListener) {
        // Follows the same flow as sendSOSAlarmReport and differs only in the detector value 0x0E
        // in the reported area.
        mOnSendAlarmReportListener = onSendAlarmReportListener;
        final int finalAlarm_num = getAlarmNumber();
        mSendAlarmNum = finalAlarm_num;
        if (onSendAlarmReportListener != null) {
            onSendAlarmReportListener.onStartSend(finalAlarm_num);
        }
        String timerName = "TIMER_ALARM_REPORT";
        final String alarmTimerName = timerName + finalAlarm_num;
        final byte defence_state = Byte.valueOf(GVSDefence.getInstance().getDefence_state());
        final DefenceArea[] defenceAreas = new DefenceArea[]{new DefenceArea((byte) 0, (byte) 0x0E, (byte) 0)};
        ExTimerManage.registerExTimer(alarmTimerName, 4, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String timerName, int index) {
                if (index == 1 || index == 2 || index == 3) {
                    GVS_Protocol.sendAlarmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), finalAlarm_num, defence_state, (byte) 0x01, defenceAreas);
                    GVS_Protocol.sendAlarmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), finalAlarm_num, defence_state, (byte) 0x01, defenceAreas);
                    GVS_Protocol.sendAlarmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, finalAlarm_num, defence_state, (byte) 0x01, defenceAreas);
                } else if (index == 4) {
                    if (onSendAlarmReportListener != null) {
                        onSendAlarmReportListener.onSendFailed(finalAlarm_num);
                        if (mSendAlarmNum == finalAlarm_num) {
                            mOnSendAlarmReportListener = null;
                        }
                    }
                }
            }
        });
    }

    /**********************************************************
     * 名    称 ：sendAlarm2Manager                                          *
     * 功    能 ：发送报警布防布管协议到所有设备，持续发送多次                                       *
     * 输入参数 ： OnSendAlarmReportListener                 *
     * 返 回 值 ：                                           *
     **********************************************************/
    public void sendAlarm2Manager(boolean isSuppressed, final OnSendAlarmReportListener onSendAlarmReportListener) {
        // A suppressed call returns before drawing a number. It sends nothing, calls no listener,
        // and leaves the counter and listener slot unchanged.
        if (!isSuppressed) {
            mOnSendAlarmReportListener = onSendAlarmReportListener;
            final int finalAlarm_num = getAlarmNumber();
            mSendAlarmNum = finalAlarm_num;
            if (onSendAlarmReportListener != null) {
                onSendAlarmReportListener.onStartSend(finalAlarm_num);
            }

            String timerName = "TIMER_ALARM_REPORT";
            final String alarmTimerName = timerName + finalAlarm_num;

            ExTimerManage.registerExTimer(alarmTimerName, 4, 0, 1000, new ExTimerManage.TimerRun() {
                @Override
                public void run(String timerName, int index) {
                    if (index == 1 || index == 2 || index == 3) {
                        // Unlike the other two send methods, this one reads the defence state
                        // again on each tick.
                        GVS_Protocol.sendAlarmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), (byte) 0x01, new DefenceArea[]{new DefenceArea((byte) 0, (byte) 0x10, (byte) 0)});
                        GVS_Protocol.sendAlarmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), (byte) 0x01, new DefenceArea[]{new DefenceArea((byte) 0, (byte) 0x10, (byte) 0)});
                        GVS_Protocol.sendAlarmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, finalAlarm_num, Byte.valueOf(GVSDefence.getInstance().getDefence_state()), (byte) 0x01, new DefenceArea[]{new DefenceArea((byte) 0, (byte) 0x10, (byte) 0)});
                    } else if (index == 4) {
                        if (onSendAlarmReportListener != null) {
                            onSendAlarmReportListener.onSendFailed(finalAlarm_num);
                            if (mSendAlarmNum == finalAlarm_num) {
                                mOnSendAlarmReportListener = null;
                            }
                        }

                    }
                }
            });
        }

    }


    /**
     * onStartSend is called synchronously with the new number before any report goes out. After
     * that, onSendSuccess follows a matching reply, and onSendFailed comes at tick 4 if the timer
     * is still alive.
     */
    public interface OnSendAlarmReportListener {
        void onStartSend(int alarmNum);

        void onSendFailed(int alarmNum);

        void onSendSuccess(int alarmNum);
    }

    /**
     * Called from the delay timer's ticks: start at index 1 and end at index max(delay, 1), both
     * in the same callback when the delay is 0 or 1.
     */
    public interface OnPreAlarmEndListener {
        void onPreAlarmStart();

        void onPreAlarmEnd();
    }

    /**
     * Called once, on the first tick where the related bean is alarmed.
     */
    public interface OnFollowAlarmListener {
        void onFollowAlarm();
    }

    /**
     * Called by whichever of the two paired windows first sees both beans alarmed.
     */
    public interface OnCrossAlarmListener {
        void onCrossAlarm();
    }
}
