/*
 * Keeps the zone configuration and alarm state for one device and turns zone trigger reports into
 * calls on a single OnAlarmListener. Two 24-entry zone tables are held, one for presence mode and
 * one for away mode. initArm fills them from saved JSON settings or from defaults, and the
 * configuration setters change both tables together. Trigger reports arrive two ways: Handler
 * messages that AlarmControl routes into messageDeal, and AlarmBean events that EventBus delivers
 * to onEvent. Both paths run nearly the same zone logic, which reads and writes the shared static
 * state: defence_state, alarmIds, the cross-zone pairing slots and the tamper and disconnect
 * flags. initArm must run before any zone lookup, because until then the tables are empty and the
 * cross-zone ids are unset.
 */
package com.rensanex.kc1957.business.defence;

import android.os.Message;
import android.text.TextUtils;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Singleton, created lazily by getInstance. Its Handler (from the base class) is handed to
 * AlarmControl in the constructor, so Handler messages end up in messageDeal.
 */
public class GVSDefence extends GVSBaseBusiness {

    /**
     * Declared volatile so the double-checked locking in getInstance never sees a partly built
     * instance.
     */
    private volatile static GVSDefence alarmbusiness;

    private static final String TAG = "GVSDefence";
    /**
     * Only the two accessors below read or write this flag.
     */
    private boolean checkAlarm = true;
    /**
     * Eight per-input status entries, indexed by alarm type 0 to 7. The constructor creates them
     * once, and onEvent overwrites their state as reports arrive.
     */
    public static List<AlarmBean> alarmBeans;
    /**
     * Away-mode zone table. After initArm it holds 24 entries, and index i carries zone id
     * i+1+(deviceNumer-1)*sizePerPage.
     */
    private static List<ArmBean> armForLeavingBeans = new ArrayList<>();
    /**
     * Presence-mode zone table. It has the same layout and ids as the away table, and the setters
     * keep the two aligned index for index.
     */
    private static List<ArmBean> armForPresenceBeans = new ArrayList<>();
    /**
     * Detector choices. Each list position equals the detector code, so code 5 is the doorbell
     * entry at index 5.
     */
    private static List<DetectorBean> detectorBeans = new ArrayList<>();
    /**
     * Area-type choices built by initDAreaBeans for the last zone id it was given. Callers share
     * this one list instance.
     */
    private static List<DetectorBean> dAreaBeans = new ArrayList<>();

    /**
     * Arming mode as a string: "0" disarmed, "1" presence, "2" away; the constructor reads it from
     * setting "alarm_state". The zone branches call equals on it, so it must be non-null before a
     * trigger arrives.
     */
    private static String defence_state;
    private static boolean isSOSAlarm;
    private static boolean isDetachAlarm;
    /**
     * Tamper latch. Once set, messageDeal ignores further tamper messages until
     * setIsDetachAlarm(false) clears it.
     */
    private static boolean lastDetachAlarmState;
    private static boolean isDisconnectAlarm;
    private OnAlarmListener onAlarmListener;
    /**
     * Zone ids currently triggered, kept as strings, so the TreeSet orders them as text: "10"
     * sorts before "9". getAlarmedDAreaIds re-sorts them as numbers.
     */
    private static Set<String> alarmIds = new TreeSet<>();//ids经过排序
    /**
     * When false, triggers on delay (1) and transfer (2) zones are ignored entirely.
     */
    private static boolean isArmDelayed = true;
    /**
     * Device position, taken from GVS_Protocol.localAddr[5] and raised to at least 1. Each
     * device's zone ids start at (deviceNumer-1)*sizePerPage+1.
     */
    public static byte deviceNumer = 1;
    /**
     * Ids of the first two zones in this device's block. For deviceNumer 2 and sizePerPage 8,
     * cross1=9 and cross2=10. Only these two zones and cross7/cross8 may become cross zones.
     */
    private static int cross1, cross2;
    /**
     * Ids of the seventh and eighth zones in the block. For deviceNumer 2 and sizePerPage 8 they
     * are 15 and 16.
     */
    private static int cross7, cross8;
    /**
     * Zones per device, set by initArm. It is 8 when reset through onEventSetRoomNum.
     */
    public static int sizePerPage;
    /**
     * First cross-zone pairing slot: the relate id of the first cross zone triggered in the
     * current 5-second window, or 0 when empty.
     */
    private byte relateId1 = 0;
    /**
     * Second pairing slot, filled by the next cross trigger while the first slot is occupied.
     */
    private byte relateId2 = 0;
    /**
     * Id of the single zone whose detector is 5 (doorbell), or 0 when there is none. setDetector
     * uses it to refuse a second doorbell.
     */
    private static byte doorBellID;

    public static List<Integer> defenceIds = new ArrayList<>();

    /**
     * Building the instance also wires it in: AlarmControl gets this instance's Handler and
     * EventBus gets this subscriber. Both hooks take effect on the first getInstance call.
     */
    private GVSDefence() {
        if (alarmBeans == null) {
            alarmBeans = new ArrayList<>();
            // One status entry per alarm type 0 to 7, each starting at state 1. onEvent later
            // copies incoming states into them by index.
            for (int i = 0; i < 8; i++) {
                AlarmBean alarmBean = new AlarmBean();
                alarmBean.setAlarmType((byte) i);
                alarmBean.setState((byte) 1);
                alarmBeans.add(alarmBean);
            }
        }
        //报警管理器设置报警类接受器
        AlarmControl.getInstance().setHandlerAlarm(getHandler());
        //读取布防状态(0:撤防；1：陪护；2：外出)
        defence_state = SettingBusiness.getInstance().readSettingItem("alarm_state");
        //初始化各种选项参数
        if (detectorBeans.size() != 12) {
            // The list is rebuilt only when it does not hold exactly twelve entries. The entries
            // go in code order 0 to 11, so list position and detector code match.
            detectorBeans.clear();
            detectorBeans.add(new DetectorBean((byte) 0, MyApp.getAppContext().getResources().getString(R.string.ir)));
            detectorBeans.add(new DetectorBean((byte) 1, MyApp.getAppContext().getResources().getString(R.string.door_contact)));
            detectorBeans.add(new DetectorBean((byte) 2, MyApp.getAppContext().getResources().getString(R.string.window_contact)));
            detectorBeans.add(new DetectorBean((byte) 3, MyApp.getAppContext().getResources().getString(R.string.gas)));
            detectorBeans.add(new DetectorBean((byte) 4, MyApp.getAppContext().getResources().getString(R.string.smoke)));
            detectorBeans.add(new DetectorBean((byte) 5, MyApp.getAppContext().getResources().getString(R.string.doorbell2)));
            detectorBeans.add(new DetectorBean((byte) 6, MyApp.getAppContext().getResources().getString(R.string.manual_alarm_button)));
            detectorBeans.add(new DetectorBean((byte) 7, MyApp.getAppContext().getResources().getString(R.string.ir_door_contact)));
            detectorBeans.add(new DetectorBean((byte) 8, MyApp.getAppContext().getResources().getString(R.string.manual_door_contact)));
            detectorBeans.add(new DetectorBean((byte) 9, MyApp.getAppContext().getResources().getString(R.string.vibration_detector)));
            detectorBeans.add(new DetectorBean((byte) 10, MyApp.getAppContext().getResources().getString(R.string.air_pressure_detector)));// 气压探测器
            detectorBeans.add(new DetectorBean((byte) 11, MyApp.getAppContext().getResources().getString(R.string.others2)));
        }
        // Registration comes last so that onEvent and onEventSetRoomNum never see uninitialized
        // fields. From here on, AlarmBean and EventBusBean posts reach this object.
        EventBus.getDefault().register(this);
    }

    public boolean isCheckAlarm() {
        return checkAlarm;
    }

    public void setCheckAlarm(boolean checkAlarm) {
        this.checkAlarm = checkAlarm;
    }


    /**
     * Lazy creation with double-checked locking on the class, the same lock initArm holds while
     * rebuilding the tables.
     */
    public static GVSDefence getInstance() {
        if (alarmbusiness == null) {
            synchronized (GVSDefence.class) {
                if (alarmbusiness == null) {
                    alarmbusiness = new GVSDefence();
                }
            }
        }
        return alarmbusiness;
    }

    /**
     * Handler path. msg.obj must be an AlarmBean, and msg.arg1 selects the kind: 2 zone trigger, 4
     * tamper, 5 zone-board disconnect. Any other value is ignored.
     */
    @Override
    protected void messageDeal(Message msg) {
        // 警报协议收取管理器设置报警,若发生报警，则会接收到该报警信号
        AlarmBean alarmBean = (AlarmBean) msg.obj;
        byte alarmType = alarmBean.getAlarmType();
        // realId is the 1-based zone number on this device, and zoneId offsets it into the device
        // block. Example: alarmType 2, deviceNumer 2, sizePerPage 8 gives realId 3 and zoneId
        // 3+8=11. The byte cast wraps ids above 127.
        byte realId = (byte) (alarmType + 1);//防区在本设备内的序号，从1开始
        //这里realId就代表了防区号
        byte zoneId = (byte) (realId + (deviceNumer - 1) * sizePerPage);//当前设备的起始位+realId
        switch (msg.arg1) {
            case 2:
                // Drops reports until initArm has filled both tables, and drops reports for zone
                // numbers past the table. With 24 entries, realId 25 is discarded.
                if (armForPresenceBeans.size() == 0 || armForLeavingBeans.size() == 0 || realId > armForLeavingBeans.size())
                    return;

                // State 0 means the input has restored. The zone leaves alarmIds, and a cross zone
                // in the current mode's table has its alarm flag cleared. Other zone types keep
                // their flags for the listener to reset.
                if (alarmBean.getState() == 0) {
                    alarmIds.remove("" + zoneId);
                    //报警解除时，清除跨防区的报警状态
                    if (defence_state.equals("1")) {
                        ArmBean armBean = getArmForPresenceBeanById(zoneId);//陪护
                        if (armBean != null && armBean.getdArea() == 4) {
                            armBean.setAlarm(false);
                        }
                    } else if (defence_state.equals("2")) {
                        ArmBean armBean = getArmForLeavingBeanById(zoneId);//外出
                        if (armBean != null && armBean.getdArea() == 4) {
                            armBean.setAlarm(false);
                        }
                    }
                    // Steps the cross pairing back by one: a filled second slot is emptied alone,
                    // otherwise the first slot is cleared too. The order matters because the
                    // second slot is only ever filled while the first one is set.
                    if (relateId2 != 0) {
                        relateId2 = 0;
                    } else {
                        relateId1 = 0;
                        relateId2 = 0;
                    }
                    return;
                }
                // The away table is consulted first in every mode, because it decides whether the
                // zone enters alarmIds. An id missing from it ends processing.
                ArmBean armBean = getArmForLeavingBeanById(zoneId);
                if (armBean == null)
                    return;
                // Doorbell zones (detector 5) never enter alarmIds, so they never show up in
                // getAlarmedDAreaIds or count as alarms there.
                if(armBean.getDetector()!=5)
                    alarmIds.add("" + zoneId);//门铃以外的id存入报警数组

                // Chooses the table by mode. Presence uses the presence entry and away uses the
                // away entry, and each needs its switch on. When disarmed, only 24-hour zones
                // (area 0 in the away table) go on; if the away switch is off, the presence entry
                // is used instead, provided its switch is on.
                if (defence_state.equals("1")) {
                    armBean = getArmForPresenceBeanById(zoneId);
                    if (armBean == null)
                        return;
                    if (!armBean.isFuncSwitch())
                        return;
                } else if (defence_state.equals("2")) {
                    armBean = getArmForLeavingBeanById(zoneId);
                    if (armBean == null)
                        return;
                    if (!armBean.isFuncSwitch())
                        return;
                } else {
                    armBean = getArmForLeavingBeanById(zoneId);
                    if (armBean == null)
                        return;
                    if (armBean.getdArea() != 0)
                        return;
                    if (!armBean.isFuncSwitch()) {
                        armBean = getArmForPresenceBeanById(zoneId);
                        if (armBean == null)
                            return;
                        if (!armBean.isFuncSwitch())
                            return;
                    }
                }

                ArmBean armBean1;

                // The zone's area type picks the rule. Each branch calls onAlarm(zone, type,
                // partner, flag), and the flag is true when the zone was already alarming or
                // pre-alarming.
                byte darea = armBean.getdArea();
                switch (darea) {
                    // 24-hour zone. The first trigger sets the alarm flag and reports with flag
                    // false; later triggers find the flag set and report true.
                    case 0://24小时
                        if (armBean.isAlarm()) {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, true);
                        } else {
                            armBean.setAlarm(true);
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, false);
                        }
                        break;
                    // Delay zone, skipped when isArmDelayed is false. No flag is set here: the
                    // first report (false) leaves the bean unchanged, so moving to pre-alarm or
                    // alarm depends on what the listener does.
                    case 1://延时
                        if (!isArmDelayed) {
                            break;
                        }
                        if (!armBean.isPreAlarm() && !armBean.isAlarm()) {//非预警，非报警，则预警
                            if (onAlarmListener != null) {
                                onAlarmListener.onAlarm(armBean, (byte) 1, null, false);
                            }
                        } else if (armBean.isPreAlarm() && !armBean.isAlarm()) {//预警，不是报警，则变为报警
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 1, null, true);
                        } else {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 1, null, true);
                        }

                        break;
                    // Transfer zone, skipped when isArmDelayed is false. The partner is looked up
                    // by relate id in the presence table in mode "1" and in the away table
                    // otherwise. A partner in pre-alarm but not alarm makes this zone report with
                    // it; without one, the zone acts as an instant zone.
                    case 2://传输
                        if (!isArmDelayed) {
                            break;
                        }
                        if (defence_state.equals("1")) {
                            armBean1 = getArmForPresenceBeanById(armBean.getRelateId());
                        } else {
                            armBean1 = getArmForLeavingBeanById(armBean.getRelateId());
                        }
                        // With the partner pre-alarming, a fresh trigger reports type 2 with the
                        // partner and sets no flag; a zone already alarming reports type 0 with
                        // flag true.
                        if (armBean1 != null && armBean1.isPreAlarm() && !armBean1.isAlarm()) {//联防区处于预警
                            if (armBean.isAlarm()) {
                                if (onAlarmListener != null)
                                    onAlarmListener.onAlarm(armBean, (byte) 0, armBean1, true);
                            } else {
                                if (onAlarmListener != null)
                                    onAlarmListener.onAlarm(armBean, (byte) 2, armBean1, false);
                            }
                        } else if (armBean.isAlarm()) {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, true);
                        } else {
                            armBean.setAlarm(true);
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, false);
                        }
                        break;
                    // Instant zone: same rule as the 24-hour case, but it is reached only when the
                    // mode and switch checks above passed.
                    case 3://即时
                        if (armBean.isAlarm()) {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, true);
                        } else {
                            armBean.setAlarm(true);
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, false);
                        }
                        break;
                    // Cross zone. It alarms only when two adjacent cross zones trigger within the
                    // window. Example: zones 1 and 2 point at each other; zone 1 fires, so
                    // relateId1=2; zone 2 fires within 5 s, so relateId2=1; |2-1|=1, and both
                    // zones are flagged and reported as type 4.
                    case 4://跨防
                        if (defence_state.equals("1")) {
                            armBean1 = getArmForPresenceBeanById(armBean.getRelateId());
                        } else {
                            armBean1 = getArmForLeavingBeanById(armBean.getRelateId());
                        }
                        // A cross zone whose relate id is not in the table stops here before
                        // touching the pairing slots.
                        if (armBean1 == null)
                            return;
                        // Only state 1 fills a slot. Each trigger stores its partner's id, first
                        // in the empty first slot and otherwise in the second, overwriting any
                        // earlier second value.
                        if (alarmBean.getState() == 1) {
                            if (relateId1 == 0) {
                                relateId1 = armBean.getRelateId();
                            } else {
                                relateId2 = armBean.getRelateId();
                            }
                        }
                        //5秒内未凑齐两个相邻防区则清空
                        ExTimerManage.registerExTimer("relateId", 5, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int count) {
                                if (count == 5) {
                                    relateId1 = 0;
                                    relateId2 = 0;
                                    ExTimerManage.destoryExTimer("relateId");
                                }
                            }
                        });

                        // Both slots must be filled before any decision. A single trigger only
                        // waits for its partner or for the timer to clear it.
                        if (relateId1 != 0 && relateId2 != 0) {
                            if (Math.abs(relateId1 - relateId2) == 1) {//相邻两个防区都触发才报警
                                if (armBean.isAlarm()) {
                                    if (onAlarmListener != null)
                                        onAlarmListener.onAlarm(armBean, (byte) 4, armBean1, true);
                                } else {
                                    armBean.setAlarm(true);
                                    armBean1.setAlarm(true);
                                    if (onAlarmListener != null)
                                        onAlarmListener.onAlarm(armBean, (byte) 4, armBean1, false);
                                }
                            } else {
                                // The two ids are not adjacent, so the later one becomes the new
                                // first slot and the timer is refreshed to give it a fresh window.
                                // Example: slots 2 and 8 become 8 and 0.
                                relateId1 = relateId2;
                                relateId2 = 0;
                                ExTimerManage.refreshExTimer("relateId");
                            }
                        }
                        break;
                    default:
                        break;
                }
                break;
            // 防拆报警
            case 4:
                // Tamper path. Only the first message after the latch is cleared is processed, and
                // the "tamperswich" check comes after the latch is set. So with the switch at "0",
                // later tamper messages stay ignored until setIsDetachAlarm(false), even if the
                // switch is turned on.
                LogUtil.d(TAG, "messageDeal: 防拆报警");
                // lastDetachAlarmState is set here and cleared when the tamper alarm is cleared, so
                // only the first tamper message after that gets past this point.
                if (lastDetachAlarmState)
                    return;
                lastDetachAlarmState = true;
                if (SettingBusiness.getInstance().readSettingItem("tamperswich").equals("0")) {
                    return;
                }
                if (isDetachAlarm)
                    return;

                // Reaching this point requires isDetachAlarm to be false, so the listener receives
                // false; the flag is then set for getIsDetachAlarm.
                if (onAlarmListener != null) {
                    if (isDetachAlarm) {
                        onAlarmListener.onDetachAlarm(true);
                    } else {
                        onAlarmListener.onDetachAlarm(false);
                    }
                }
                isDetachAlarm = true;
                break;
            case 5:
                // 断线报警
                LogUtil.d(TAG, "messageDeal: 防区板断线报警" + alarmBean.getState());
                // Disconnect path. State 0 means the zone board is back, so the flag is cleared
                // and the MCU is asked to resend alarm status. Any other state reports to the
                // listener: true if already disconnected, false on the first report.
                if (alarmBean.getState() == 0) {
                    isDisconnectAlarm = false;
                    MCU_Protocol.sendRequestAlarmInfo();//防区板恢复连接时重新请求报警状态
                } else {
                    if (onAlarmListener != null) {
                        if (isDisconnectAlarm) {
                            onAlarmListener.onDisconnectAlarm(true);
                        } else {
                            onAlarmListener.onDisconnectAlarm(false);
                        }
                    }
                    isDisconnectAlarm = true;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 查看当前有无预警或报警的防区
     *
     * @return 第一个预警或报警的防区id，没有则为0
     */
    public byte checkAlarmState() {
        // Scans the presence table before the away table and returns the id of the first zone in
        // pre-alarm or alarm, or 0 when none is. Zone ids start at 1, so 0 cannot be a real zone.
        ArmBean armBean;
        for (int i = 0; i < armForPresenceBeans.size(); i++) {
            armBean = armForPresenceBeans.get(i);
            if (armBean.isPreAlarm() || armBean.isAlarm()) {
                return armBean.getId();
            }
        }
        for (int i = 0; i < armForLeavingBeans.size(); i++) {
            armBean = armForLeavingBeans.get(i);
            if (armBean.isPreAlarm() || armBean.isAlarm()) {
                return armBean.getId();
            }
        }
        return 0;
    }

    /**
     * 查看当前开启关注的报警防区,如10,11,12,24
     */
    public String checkAllAlarmState() {
        // For each index up to 24, the away entry is tested first. The presence entry at the same
        // index is tested only when the away entry does not qualify, so each zone appears at most
        // once. The presence table must be at least as long as the count taken from the away
        // table.
        StringBuilder alarmString = new StringBuilder();
        ArmBean armBean;
        int size = armForLeavingBeans.size();
        if (armForLeavingBeans.size() >= 24)
            size = 24;
        for (int i = 0; i < size; i++) {
            armBean = armForLeavingBeans.get(i);
            if ((armBean.isAlarm() || armBean.isPreAlarm()) && armBean.isFuncSwitch()) {
                alarmString.append(armBean.getId() + ",");
            } else {
                armBean = armForPresenceBeans.get(i);
                if ((armBean.isAlarm() || armBean.isPreAlarm()) && armBean.isFuncSwitch()) {
                    alarmString.append(armBean.getId() + ",");
                }
            }
        }
        // Trims the trailing separator, so three zones give "10,11,12" and no zones give an empty
        // string.
        if (alarmString.toString().endsWith(",")) {
            alarmString.deleteCharAt(alarmString.length() - 1);
        }
        return alarmString.toString();
    }

    /**
     * 按已保存的防区配置查看开启关注的报警防区,如10,11,12,24
     */
    public String checkAllAlarmStateIsUpdata() {
        // Same selection as checkAllAlarmState, but run on the lists last saved under
        // "arm_for_leaving_list" and "arm_for_presence_list", not on the in-memory tables. Both
        // settings must parse to lists.
        Gson gson = new Gson();
        List<ArmBean> mArmForPresenceBeans = gson.fromJson(SettingBusiness.getInstance().readSettingItem("arm_for_presence_list"), new TypeToken<List<ArmBean>>() {
        }.getType());
        List<ArmBean> mArmForLeavingBeans = gson.fromJson(SettingBusiness.getInstance().readSettingItem("arm_for_leaving_list"), new TypeToken<List<ArmBean>>() {
        }.getType());
        StringBuilder alarmstring = new StringBuilder();
        ArmBean armBean;
        int size = mArmForLeavingBeans.size();
        if (mArmForLeavingBeans.size() >= 24)
            size = 24;
        for (int i = 0; i < size; i++) {
            armBean = mArmForLeavingBeans.get(i);
            if ((armBean.isAlarm() || armBean.isPreAlarm()) && armBean.isFuncSwitch()) {
                alarmstring.append(armBean.getId() + ",");
            } else {
                armBean = mArmForPresenceBeans.get(i);
                if ((armBean.isAlarm() || armBean.isPreAlarm()) && armBean.isFuncSwitch()) {
                    alarmstring.append(armBean.getId() + ",");
                }
            }
        }
        if (alarmstring.toString().endsWith(",")) {
            alarmstring.deleteCharAt(alarmstring.length() - 1);
        }
        return alarmstring.toString();
    }

    /**
     * 获得报警分区名
     */
    public String getDAreaName(byte darea) {
        // Maps area codes 0 to 4 (24-hour, delay, transfer, instant, cross) to display strings,
        // using the same codes as initDAreaBeans. Any other code yields null.
        String dareaName = null;
        switch (darea) {
            case 0:
                dareaName = MyApp.getAppContext().getResources().getString(R.string.instant_24h);
                break;
            case 1:
                dareaName = MyApp.getAppContext().getResources().getString(R.string.delay);
                break;
            case 2:
                dareaName = MyApp.getAppContext().getResources().getString(R.string.transfer);
                break;
            case 3:
                dareaName = MyApp.getAppContext().getResources().getString(R.string.instant);
                break;
            case 4:
                dareaName = MyApp.getAppContext().getResources().getString(R.string.cross);
                break;
        }

        return dareaName;
    }

    /**
     * 获得报警器件名
     */
    public String getDetectorName(byte detector) {
        // Covers detector codes 0 to 11, plus 16 (tamper) and 18 (sos), which are not offered in
        // getDetectorBeans. Other codes yield null.
        String detectorName = null;
        switch (detector) {
            case 0:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.ir);
                break;
            case 5:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.doorbell2);
                break;
            case 3:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.gas);
                break;
            case 4:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.smoke);
                break;
            case 18:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.sos);
                break;
            case 2:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.window_contact);
                break;
            case 11:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.others2);
                break;
            case 6:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.manual_alarm_button);
                break;
            case 7:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.ir_door_contact);
                break;
            case 8:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.manual_door_contact);
                break;
            case 9:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.vibration_detector);
                break;
            case 10:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.air_pressure_detector);
                break;
            case 16:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.tamper);
                break;
            case 1:
                detectorName = MyApp.getAppContext().getResources().getString(R.string.door_contact);
                break;
        }

        return detectorName;
    }

    /**
     * 设置布防模式
     */
    public void setDefence_state(String state) {
        // Changes the in-memory mode and saves it under "alarm_state" so the constructor restores
        // it. Zone logic treats "1" as presence, "2" as away and anything else as disarmed.
        defence_state = state;
        //把布防状态保存到设置中
        SettingBusiness.getInstance().setSettingItem("alarm_state", state);
    }

    public String getDefence_state() {
        return defence_state;
    }

    /**
     * 设置紧急状态
     */
    public void setIsSOSAlarm(boolean b) {
        // Setting true also calls AvePollingBusiness.refresh(); setting false only clears the
        // flag.
        isSOSAlarm = b;
        if (b) {
            AvePollingBusiness.getInstance().refresh();
        }
    }

    /**
     * 是不是正在紧急状态
     */
    public boolean getIsSOSAlarm() {
        return isSOSAlarm;
    }

    /**
     * 设置防拆状态
     */
    public void setIsDetachAlarm(boolean b) {
        // Clearing the flag also releases the tamper latch, so messageDeal handles the next tamper
        // message again.
        isDetachAlarm = b;
        if (!b) {
            lastDetachAlarmState = false;
        }
    }

    /**
     * 是不是正在防拆报警
     */
    public boolean getIsDetachAlarm() {
        return isDetachAlarm;
    }

    /**
     * 获得掉线报警
     */
    public boolean getIsDisconnectAlarm() {
        return isDisconnectAlarm;
    }

    /**
     * 设置掉线报警
     */
    public void setIsDisconnectAlarm(boolean isDisconnectAlarm) {
        this.isDisconnectAlarm = isDisconnectAlarm;
    }

    /**
     * 是否设置了防区延时
     */
    public boolean getIsArmDelayed() {
        // Read by the delay and transfer branches of both trigger paths.
        return isArmDelayed;
    }

    /**
     * 设置防区延时
     */
    public void setIsArmDelayed(boolean isArmDelayed) {
        // False makes delay and transfer zones ignore triggers in messageDeal and onEvent.
        this.isArmDelayed = isArmDelayed;
    }

    /**
     * 获取外出模式下的防区管理器
     */
    public List<ArmBean> getArmForLeavingBeans() {
        return armForLeavingBeans;
    }

    /**
     * 根据id获取外出模式防区信息
     */
    public ArmBean getArmForLeavingBeanById(byte id) {
        // Linear search by zone id, returning null when absent. Most configuration methods
        // dereference the result directly, so the id they pass must be in the table.
        for (int i = 0; i < armForLeavingBeans.size(); i++) {
            ArmBean armBean = armForLeavingBeans.get(i);
            if (armBean.getId() == id) {
                return armBean;
            }
        }
        return null;
    }

    /**
     * Returns the table position of the id. When the id is absent it returns 0, which cannot be
     * told apart from the first position, so relate indexes set through it fall back to the first
     * zone.
     */
    public int getArmForLeavingBeanByIdToIndex(byte id) {
        for (int i = 0; i < armForLeavingBeans.size(); i++) {
            ArmBean armBean = armForLeavingBeans.get(i);
            if (armBean.getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 根据id获取陪护模式防区信息
     */
    public ArmBean getArmForPresenceBeanById(byte id) {
        // Presence-table counterpart of getArmForLeavingBeanById: null when the id is absent.
        for (int i = 0; i < armForPresenceBeans.size(); i++) {
            ArmBean armBean = armForPresenceBeans.get(i);
            if (armBean.getId() == id) {
                return armBean;
            }
        }
        return null;
    }

    /**
     * Presence-table position lookup, with the same fallback to 0 for a missing id.
     */
    public int getArmForPresenceBeanByIdToIndex(byte id) {
        for (int i = 0; i < armForPresenceBeans.size(); i++) {
            ArmBean armBean = armForPresenceBeans.get(i);
            if (armBean.getId() == id) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 获取陪护模式下的防区管理器
     */
    public List<ArmBean> getArmForPresenceBeans() {
        return armForPresenceBeans;
    }

    /**
     * 初始化防区列表
     */
    public void initArm(int sizePerPage) {
        // Rebuilds both tables under the class lock. Order: device offset and cross ids, MCU
        // zone-count command, away table, presence table, then the doorbell id. The cross ids and
        // deviceNumer must be set before the tables because both use the offset.
        synchronized (GVSDefence.class) {
            this.sizePerPage = sizePerPage;
            // The device number comes from byte 5 of the local address. Zero or negative values
            // count as device 1, so ids start at 1.
            deviceNumer = GVS_Protocol.localAddr[5];
            if (deviceNumer < 1) {
                deviceNumer = 1;
            }
            // Example: deviceNumer 3 and sizePerPage 8 give cross1=17, cross2=18, cross7=23,
            // cross8=24.
            cross1 = (deviceNumer - 1) * sizePerPage + 1;
            cross2 = (deviceNumer - 1) * sizePerPage + 2;
            cross7 = (deviceNumer - 1) * sizePerPage + 7;
            cross8 = (deviceNumer - 1) * sizePerPage + 8;
            Gson gson = new Gson();
            // Sends the saved zone-count choice to the MCU: 1 when "more_zones_switch" is "1",
            // otherwise 0.
            if (SettingBusiness.getInstance().readSettingItem("more_zones_switch").equals("1")) {
                defenceMoreZonesSwitch((byte) 1);
            } else {
                defenceMoreZonesSwitch((byte) 0);
            }
            // 初始化外出防区
            armForLeavingBeans.clear();
            String data = SettingBusiness.getInstance().readSettingItem("arm_for_leaving_list");
            // With no saved list, 24 default zones are created. Index 7 and index 8 get their own
            // constructor arguments; every other index shares one default.
            if (TextUtils.isEmpty(data)) {
                for (int i = 0, length = 24; i < length; i++) {
                    if (i == 7) {
                        armForLeavingBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), true, (byte) 5, (byte) 0));
                    } else if (i == 8) {
                        armForLeavingBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), false, (byte) 3, (byte) 0));
                    } else {
                        armForLeavingBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), false, (byte) 0, (byte) 3));
                    }
                }
            } else {
                // A saved list keeps at most 24 entries, and each entry's id is rewritten from its
                // position. Saved settings therefore carry over when the device number changes,
                // because ids follow position, not the stored value.
                List<ArmBean> beanList = gson.fromJson(data, new TypeToken<List<ArmBean>>() {
                }.getType());
                for (int i = 0; i < beanList.size() && i < 24; i++) {
                    ArmBean bean = beanList.get(i);
                    bean.setId((byte) (i + 1 + (deviceNumer - 1) * sizePerPage));
                    armForLeavingBeans.add(bean);
                }
                // Relate ids are recomputed from each saved relateIdIndex using the new ids. Every
                // stored index must fall inside the rebuilt table.
                for (int i = 0; i < armForLeavingBeans.size(); i++) {
                    ArmBean armBean = armForLeavingBeans.get(i);
                    armBean.setRelateId(armForLeavingBeans.get(armBean.getRelateIdIndex()).getId());
                    armForLeavingBeans.set(i, armBean);
                }
                // Pads the table to 24 with default zones. A saved list of 24 or more adds
                // nothing.
                for (int i = beanList.size(), length = 24; i < length; i++) {
                    armForLeavingBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), false, (byte) 0, (byte) 3));
                }
            }
            // Writes the normalized table back, so renumbered ids and padding persist.
            data = gson.toJson(armForLeavingBeans);
            SettingBusiness.getInstance().setSettingItem("arm_for_leaving_list", data);
            //初始化陪护防区
            armForPresenceBeans.clear();
            // Presence table, built by the same three steps as the away table.
            data = SettingBusiness.getInstance().readSettingItem("arm_for_presence_list");
            if (TextUtils.isEmpty(data)) {
                for (int i = 0, length = 24; i < length; i++) {
                    if (i == 7) {
                        armForPresenceBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), true, (byte) 5, (byte) 0));
                    } else if (i == 8) {
                        armForPresenceBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), false, (byte) 3, (byte) 0));
                    } else {
                        armForPresenceBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), false, (byte) 0, (byte) 3));
                    }
                }
            } else {
                List<ArmBean> beanList = gson.fromJson(data, new TypeToken<List<ArmBean>>() {
                }.getType());
                for (int i = 0; i < beanList.size() && i < 24; i++) {
                    beanList.get(i).setId((byte) (i + 1 + (deviceNumer - 1) * sizePerPage));
                    armForPresenceBeans.add(beanList.get(i));
                }
                for (int i = 0; i < armForPresenceBeans.size(); i++) {
                    ArmBean armBean = armForPresenceBeans.get(i);
                    armBean.setRelateId(armForPresenceBeans.get(armBean.getRelateIdIndex()).getId());
                    armForPresenceBeans.set(i, armBean);
                }
                for (int i = beanList.size(), length = 24; i < length; i++) {
                    armForPresenceBeans.add(new ArmBean((byte) (i + 1 + (deviceNumer - 1) * sizePerPage), false, (byte) 0, (byte) 3));
                }
            }
            data = gson.toJson(armForPresenceBeans);
            SettingBusiness.getInstance().setSettingItem("arm_for_presence_list", data);
            //重置门铃id
            doorBellID = getDoorBellId(armForLeavingBeans);
            LogUtil.d(TAG, "doorbell id-->" + doorBellID);
            alarmIds.clear();
        }
    }

    /**
     * 查找探测器类型为门铃的防区id,没有则为0
     */
    private byte getDoorBellId(List<ArmBean> armBeans) {
        // Returns the id of the first zone with detector 5, or 0 when none has it.
        for (int i = 0; i < armBeans.size(); i++) {
            if (armBeans.get(i).getDetector() == 5) {
                return armBeans.get(i).getId();
            }
        }
        return 0;
    }

    /**
     * Rebuilds the twelve entries on every call, so names follow the current resources. The shared
     * list instance is returned.
     */
    public List<DetectorBean> getDetectorBeans() {
        detectorBeans.clear();
        detectorBeans.add(new DetectorBean((byte) 0, MyApp.getAppContext().getResources().getString(R.string.ir)));
        detectorBeans.add(new DetectorBean((byte) 1, MyApp.getAppContext().getResources().getString(R.string.door_contact)));
        detectorBeans.add(new DetectorBean((byte) 2, MyApp.getAppContext().getResources().getString(R.string.window_contact)));
        detectorBeans.add(new DetectorBean((byte) 3, MyApp.getAppContext().getResources().getString(R.string.gas)));
        detectorBeans.add(new DetectorBean((byte) 4, MyApp.getAppContext().getResources().getString(R.string.smoke)));
        detectorBeans.add(new DetectorBean((byte) 5, MyApp.getAppContext().getResources().getString(R.string.doorbell2)));
        detectorBeans.add(new DetectorBean((byte) 6, MyApp.getAppContext().getResources().getString(R.string.manual_alarm_button)));
        detectorBeans.add(new DetectorBean((byte) 7, MyApp.getAppContext().getResources().getString(R.string.ir_door_contact)));
        detectorBeans.add(new DetectorBean((byte) 8, MyApp.getAppContext().getResources().getString(R.string.manual_door_contact)));
        detectorBeans.add(new DetectorBean((byte) 9, MyApp.getAppContext().getResources().getString(R.string.vibration_detector)));
        detectorBeans.add(new DetectorBean((byte) 10, MyApp.getAppContext().getResources().getString(R.string.air_pressure_detector)));// 气压探测器
        detectorBeans.add(new DetectorBean((byte) 11, MyApp.getAppContext().getResources().getString(R.string.others2)));
        return detectorBeans;
    }

    /**
     * 初始化布防分区列表,只有第1、2、7、8防区可选跨防
     */
    public List<DetectorBean> initDAreaBeans(byte id) {
        // Only cross1, cross2, cross7 and cross8 get the fifth (cross) option. For device 1 with
        // eight zones per device, those are zones 1, 2, 7 and 8. Each call rewrites the shared
        // list.
        if (id == cross1 || id == cross2 || id == cross7 || id == cross8) {
            dAreaBeans.clear();
            dAreaBeans.add(new DetectorBean((byte) 0, MyApp.getAppContext().getResources().getString(R.string.instant_24h)));
            dAreaBeans.add(new DetectorBean((byte) 1, MyApp.getAppContext().getResources().getString(R.string.delay)));
            dAreaBeans.add(new DetectorBean((byte) 2, MyApp.getAppContext().getResources().getString(R.string.transfer)));
            dAreaBeans.add(new DetectorBean((byte) 3, MyApp.getAppContext().getResources().getString(R.string.instant)));
            dAreaBeans.add(new DetectorBean((byte) 4, MyApp.getAppContext().getResources().getString(R.string.cross)));
        } else {
            dAreaBeans.clear();
            dAreaBeans.add(new DetectorBean((byte) 0, MyApp.getAppContext().getResources().getString(R.string.instant_24h)));
            dAreaBeans.add(new DetectorBean((byte) 1, MyApp.getAppContext().getResources().getString(R.string.delay)));
            dAreaBeans.add(new DetectorBean((byte) 2, MyApp.getAppContext().getResources().getString(R.string.transfer)));
            dAreaBeans.add(new DetectorBean((byte) 3, MyApp.getAppContext().getResources().getString(R.string.instant)));
        }
        return dAreaBeans;
    }

    public List<DetectorBean> getdAreaBeans() {
        return dAreaBeans;
    }

    /**
     * 设置报警监听
     */
    public void setOnAlarmListener(OnAlarmListener onAlarmListener) {
        this.onAlarmListener = onAlarmListener;
    }

    /**
     * 把防区设为24小时防区,若原为跨防区,则把其联防区改为即时防区并重置探测器
     */
    public void checkIs24DArea(byte id) {
        // Turns zone id into a 24-hour zone in both tables. If it was a cross zone, its partner
        // becomes instant (3) with detector 0 in both tables. The id and any cross partner must
        // exist in both tables.
        ArmBean armBean = getArmForPresenceBeanById(id);
        if (armBean.getdArea() == 4) {
            byte relateId = armBean.getRelateId();
            getArmForPresenceBeanById(relateId).setdArea((byte) 3);
            getArmForPresenceBeanById(relateId).setDetector((byte) 0);
            getArmForLeavingBeanById(relateId).setdArea((byte) 3);
            getArmForLeavingBeanById(relateId).setDetector((byte) 0);
        }
        armBean.setdArea((byte) 0);
        getArmForLeavingBeanById(id).setdArea((byte) 0);
    }

    /**
     * 探测器为3、4、5、6类型的防区不允许修改防区类型
     */
    public boolean checkDAreaTypeAllow(byte id) {
        // Detectors 3, 4, 5 and 6 lock the zone's area type, because setDetector forces those
        // zones to 24-hour. Only the presence entry is checked; setDetector keeps both tables
        // equal.
        ArmBean armBean = getArmForPresenceBeanById(id);
        if (armBean.getDetector() == 3 || armBean.getDetector() == 4 ||
                armBean.getDetector() == 5 || armBean.getDetector() == 6) {
            return false;
        }
        return true;
    }

    /**
     * Runs before a zone's area type changes. If the zone was delay (1) or cross (4), every zone
     * in either table that points at it and has area 2, 3 or 4 becomes instant (3); zones of area
     * 0 or 1 keep their type.
     */
    private void checkIsDelayDArea(ArmBean armBeanOld) {
        //原防区为延时或跨防时,把关联到它的非24小时、非延时防区改为即时防区
        if (armBeanOld.getdArea() == 1 || armBeanOld.getdArea() == 4) {
            for (int i = 0; i < GVSDefence.getInstance().getArmForPresenceBeans().size(); i++) {
                ArmBean armBean1 = GVSDefence.getInstance().getArmForPresenceBeans().get(i);
                LogUtil.i(TAG, "checkIsDelayDArea: " + armBean1);
                if (armBean1.getRelateId() == armBeanOld.getId()) {
                    if (armBean1.getdArea() != 0 && armBean1.getdArea() != 1) {
                        armBean1.setdArea((byte) 3);
                    }

                }
            }
            for (int i = 0; i < GVSDefence.getInstance().getArmForLeavingBeans().size(); i++) {
                ArmBean armBean1 = GVSDefence.getInstance().getArmForLeavingBeans().get(i);
                if (armBean1.getRelateId() == armBeanOld.getId()) {
                    if (armBean1.getdArea() != 0 && armBean1.getdArea() != 1) {
                        armBean1.setdArea((byte) 3);
                    }
                }
            }
        }
    }

    /**
     * 同时修改外出和陪护模式下的防区类型
     */
    public boolean setDArea(byte id, byte darea) {
        // Sets a zone's area type in both tables and returns false only when a locked detector
        // blocks it. Leaving an old delay or cross setting first demotes zones that depend on it.
        switch (darea) {
            case 0:
                // Area 0 is allowed for every detector. If the presence entry is already 0,
                // nothing changes and the away entry is left alone.
                ArmBean armBean = getArmForPresenceBeanById(id);
                if (armBean.getdArea() == 0) {
                    return true;
                }
                checkIsDelayDArea(armBean);
                armBean.setdArea(darea);
                getArmForLeavingBeanById(id).setdArea(darea);
                // Zone cross1 or cross2 leaving its type breaks the pair: relate ids of both zones
                // are reset to 0 in both tables. Only cross1 and cross2 trigger this reset.
                if (id == cross1 || id == cross2) {
                    getArmForLeavingBeanById((byte) cross1).setRelateId((byte) 0);
                    getArmForLeavingBeanById((byte) cross2).setRelateId((byte) 0);
                    getArmForPresenceBeanById((byte) cross1).setRelateId((byte) 0);
                    getArmForPresenceBeanById((byte) cross2).setRelateId((byte) 0);
                }
                return true;
            case 1:
                // Delay is refused for locked detectors (3 to 6). Otherwise both tables change,
                // after dependents are demoted.
                if (checkDAreaTypeAllow(id)) {
                    checkIsDelayDArea(getArmForPresenceBeanById(id));
                    getArmForPresenceBeanById(id).setdArea(darea);
                    getArmForLeavingBeanById(id).setdArea(darea);
                    //跨防区改为其他类型时,清除其联防区id
                    if (id == cross1 || id == cross2) {
                        getArmForLeavingBeanById((byte) cross1).setRelateId((byte) 0);
                        getArmForLeavingBeanById((byte) cross2).setRelateId((byte) 0);
                        getArmForPresenceBeanById((byte) cross1).setRelateId((byte) 0);
                        getArmForPresenceBeanById((byte) cross2).setRelateId((byte) 0);
                    }
                    return true;
                }
                return false;
            // Transfer and instant share one path: the same detector check, the same demotion and
            // the same cross1/cross2 pair reset.
            case 2:
            case 3:
                if (checkDAreaTypeAllow(id)) {
                    checkIsDelayDArea(getArmForPresenceBeanById(id));
                    getArmForLeavingBeanById(id).setdArea(darea);
                    getArmForPresenceBeanById(id).setdArea(darea);
                    //跨防区改为其他类型时,清除其联防区id
                    if (id == cross1 || id == cross2) {
                        getArmForLeavingBeanById((byte) cross1).setRelateId((byte) 0);
                        getArmForLeavingBeanById((byte) cross2).setRelateId((byte) 0);
                        getArmForPresenceBeanById((byte) cross1).setRelateId((byte) 0);
                        getArmForPresenceBeanById((byte) cross2).setRelateId((byte) 0);
                    }
                    return true;
                }
                return false;
            // Cross zones always come in pairs. Any id other than cross1 or cross2 configures the
            // cross7/cross8 pair, even when id is neither of them. Example: device 1,
            // setDArea(7,4) makes zones 7 and 8 cross partners in both tables.
            case 4:
                if (!checkDAreaTypeAllow(id)) {
                    return false;
                }
                if (id != cross1 && id != cross2) {
                    checkIsDelayDArea(getArmForPresenceBeanById((byte) cross7));
                    checkIsDelayDArea(getArmForPresenceBeanById((byte) cross8));
                    //第7、8防区互为跨防区
                    ArmBean armBean17 = getArmForLeavingBeanById((byte) cross7);
                    ArmBean armBean18 = getArmForLeavingBeanById((byte) cross8);
                    // Both partners get area 4 and point at each other by id and by table
                    // position, so initArm can rebuild the link from the saved index.
                    armBean17.setdArea(darea);
                    armBean18.setdArea(darea);
                    armBean17.setRelateId(armBean18.getId());
                    armBean17.setRelateIdIndex(getArmForLeavingBeanByIdToIndex(armBean18.getId()));
                    armBean18.setRelateId(armBean17.getId());
                    armBean18.setRelateIdIndex(getArmForLeavingBeanByIdToIndex(armBean17.getId()));
                    // Detectors 3 to 6 are reset to 0 on each partner, because checkDAreaTypeAllow
                    // would otherwise lock the zone.
                    if (armBean17.getDetector() == 3 || armBean17.getDetector() == 4
                            || armBean17.getDetector() == 5 || armBean17.getDetector() == 6) {
                        armBean17.setDetector((byte) 0);
                    }
                    if (armBean18.getDetector() == 3 || armBean18.getDetector() == 4
                            || armBean18.getDetector() == 5 || armBean18.getDetector() == 6) {
                        armBean18.setDetector((byte) 0);
                    }
                    armBean17 = getArmForPresenceBeanById((byte) cross7);
                    armBean18 = getArmForPresenceBeanById((byte) cross8);
                    armBean17.setdArea(darea);
                    armBean18.setdArea(darea);
                    armBean17.setRelateId(armBean18.getId());
                    armBean17.setRelateIdIndex(getArmForPresenceBeanByIdToIndex(armBean18.getId()));
                    armBean18.setRelateId(armBean17.getId());
                    armBean18.setRelateIdIndex(getArmForPresenceBeanByIdToIndex(armBean17.getId()));
                    if (armBean17.getDetector() == 3 || armBean17.getDetector() == 4
                            || armBean17.getDetector() == 5 || armBean17.getDetector() == 6) {
                        armBean17.setDetector((byte) 0);
                    }
                    if (armBean18.getDetector() == 3 || armBean18.getDetector() == 4
                            || armBean18.getDetector() == 5 || armBean18.getDetector() == 6) {
                        armBean18.setDetector((byte) 0);
                    }
                } else {
                    // The cross1/cross2 pair is set up with the same steps: demote dependents,
                    // link both partners by id and index in both tables, and reset locked
                    // detectors.
                    checkIsDelayDArea(getArmForPresenceBeanById((byte) cross1));
                    checkIsDelayDArea(getArmForPresenceBeanById((byte) cross2));
                    ArmBean armBean01 = getArmForLeavingBeanById((byte) cross1);
                    ArmBean armBean02 = getArmForLeavingBeanById((byte) cross2);
                    armBean01.setdArea(darea);
                    armBean02.setdArea(darea);
                    armBean01.setRelateId(armBean02.getId());
                    armBean01.setRelateIdIndex(getArmForLeavingBeanByIdToIndex(armBean02.getId()));
                    armBean02.setRelateId(armBean01.getId());
                    armBean02.setRelateIdIndex(getArmForLeavingBeanByIdToIndex(armBean01.getId()));
                    if (armBean01.getDetector() == 3 || armBean01.getDetector() == 4
                            || armBean01.getDetector() == 5 || armBean01.getDetector() == 6) {
                        armBean01.setDetector((byte) 0);
                    }
                    if (armBean02.getDetector() == 3 || armBean02.getDetector() == 4
                            || armBean02.getDetector() == 5 || armBean02.getDetector() == 6) {
                        armBean02.setDetector((byte) 0);
                    }
                    armBean01 = getArmForPresenceBeanById((byte) cross1);
                    armBean02 = getArmForPresenceBeanById((byte) cross2);
                    armBean01.setdArea(darea);
                    armBean02.setdArea(darea);
                    armBean01.setRelateId(armBean02.getId());
                    armBean01.setRelateIdIndex(getArmForPresenceBeanByIdToIndex(armBean02.getId()));
                    armBean02.setRelateId(armBean01.getId());
                    armBean02.setRelateIdIndex(getArmForPresenceBeanByIdToIndex(armBean01.getId()));
                    if (armBean01.getDetector() == 3 || armBean01.getDetector() == 4
                            || armBean01.getDetector() == 5 || armBean01.getDetector() == 6) {
                        armBean01.setDetector((byte) 0);
                    }
                    if (armBean02.getDetector() == 3 || armBean02.getDetector() == 4
                            || armBean02.getDetector() == 5 || armBean02.getDetector() == 6) {
                        armBean02.setDetector((byte) 0);
                    }
                }
                return true;
        }
        // Area codes outside 0 to 4 change nothing and still report success.
        return true;
    }

    /**
     * Points a zone at relateId in both tables, storing the id and its position. An absent
     * relateId stores position 0.
     */
    public void setRelateDAreaId(byte id, byte relateId) {
        getArmForLeavingBeanById(id).setRelateId(relateId);
        getArmForLeavingBeanById(id).setRelateIdIndex(getArmForLeavingBeanByIdToIndex(relateId));
        getArmForPresenceBeanById(id).setRelateId(relateId);
        getArmForPresenceBeanById(id).setRelateIdIndex(getArmForPresenceBeanByIdToIndex(relateId));
    }

    /**
     * Switches only the away entry for the id. Unlike the area and detector setters, it does not
     * touch the presence table, and an absent id does nothing.
     */
    public void setArmForLeavingBeanSwitch(byte id, boolean isOpen) {
        for (int i = 0; i < armForLeavingBeans.size(); i++) {
            ArmBean armBean = armForLeavingBeans.get(i);
            if (armBean.getId() == id) {
                armForLeavingBeans.get(i).setFuncSwitch(isOpen);
                break;
            }
        }
    }

    /**
     * Presence-table counterpart, changing only the first entry whose id matches.
     */
    public void setArmForPresenceBeanSwitch(byte id, boolean isOpen) {
        for (int i = 0; i < armForPresenceBeans.size(); i++) {
            ArmBean armBean = armForPresenceBeans.get(i);
            if (armBean.getId() == id) {
                armForPresenceBeans.get(i).setFuncSwitch(isOpen);
                break;
            }
        }
    }

    /**
     * 设置防区的探测器类型,门铃只能设置在一个防区上
     *
     * @return 已有其他防区设为门铃时返回false
     */
    public boolean setDetector(byte id, byte detector) {
        // Only one zone may hold the doorbell detector. Example: with doorBellID 8,
        // setDetector(5,5) returns false; setDetector(8,1) clears doorBellID to 0 and goes on.
        if (detector == 5) {
            if (doorBellID == 0) {
                doorBellID = id;
            } else {
                //已有其他防区设为门铃
                if (id != doorBellID) {
                    return false;
                }
            }
        } else {
            if (id == doorBellID && detector != 5) {
                doorBellID = 0;
            }
        }
        //探测器为3、4、5、6时防区改为24小时防区
        if (detector == 3 || detector == 4
                || detector == 5 || detector == 6) {
            // Detectors 3 to 6 force the zone to 24-hour first, which also breaks any cross
            // pairing, before the detector is written to both tables.
            checkIs24DArea(id);
        }
        getArmForLeavingBeanById(id).setDetector(detector);
        getArmForPresenceBeanById(id).setDetector(detector);
        return true;
    }

    /**
     * 报警输出控制
     */
    public void alarmOutputControl(byte alarmType, byte state) {
        // Passes the output type and state straight to the MCU protocol.
        MCU_Protocol.sendAlarmOutputControl(alarmType, state);
    }

    /**
     * 设置布防防区数设置
     */
    public void defenceMoreZonesSwitch(byte moreZonesSwitch) {
        // Sends the zone-count mode to the MCU; initArm calls this with 1 or 0 from the
        // "more_zones_switch" setting.
        MCU_Protocol.sendDefenceMoreZones(moreZonesSwitch);
        LogUtil.d(TAG, "defenceMoreZonesSwitch: " + moreZonesSwitch);
    }

    /**
     * 根据布防模式返回已报警且开关打开的防区id,以逗号分隔
     *
     * @param defencestate 1为陪护,其他为外出
     */
    public String getAlarmedDAreaIds(int defencestate) {
        // Parses each string id in alarmIds into a byte and keeps those whose switch is on in the
        // chosen table: presence for 1, away otherwise. Every id must exist in that table. The
        // byte TreeSet restores numeric order, so {"10","9"} becomes "9,10"; none gives an empty
        // string.
        StringBuilder str = new StringBuilder();
        Iterator<Byte> it;
        Set<Byte> set = new TreeSet<>();
        byte id;
        for (Object obj : alarmIds) {
            id = Byte.decode(String.valueOf(obj));
            if (defencestate == 1) {
                if (getArmForPresenceBeanById(id).isFuncSwitch()) {
                    set.add(id);
                }
            } else {
                if (getArmForLeavingBeanById(id).isFuncSwitch()) {
                    set.add(id);
                }
            }
        }
        it = set.iterator();
        while (it.hasNext()) {
            str.append(it.next() + ",");
        }
        if (str.toString().endsWith(",")) {
            str.deleteCharAt(str.length() - 1);
        }
        return str.toString();
    }

    /**
     * 报警接口
     */
    public interface OnAlarmListener {
        public void onAlarm(ArmBean armBean, byte darea, ArmBean armBean1, boolean todo);

        /**
         * Called with false on the first processed tamper message.
         */
        public void onDetachAlarm(boolean alarm);

        /**
         * Called with true when a disconnect report arrives while already disconnected.
         */
        public void onDisconnectAlarm(boolean alarm);
    }

    /**
     * 防区板断线时,把第8个以后的外出防区都加入报警列表
     */
    public void disConnectAlarm() {
        // Starts at index 8, so in a full table zones nine to twenty-four of the block are marked
        // triggered. The first eight positions are left as they are.
        for (int i = 8; i < getInstance().getArmForLeavingBeans().size(); i++) {
            ArmBean armBean = getInstance().getArmForLeavingBeans().get(i);
            alarmIds.add("" + armBean.getId());
        }
    }

    /**
     * Runs on the posting thread. Only the "CUSTOM_DEVICE_ADDR_EVENT" event with arg3 true
     * rebuilds the tables, with eight zones per device, so ids follow the new localAddr device
     * number.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventSetRoomNum(EventBusBean event) {
        if(!event.event.equals("CUSTOM_DEVICE_ADDR_EVENT"))
            return;
        if(!event.arg3)
            return;

        LogUtil.d(TAG, "onEventSetRoomNum: ");
        GVSDefence.getInstance().getArmForLeavingBeans().clear();
        GVSDefence.getInstance().getArmForPresenceBeans().clear();
        GVSDefence.getInstance().initArm(8);
    }


    /**
     * 接收报警事件
     *
     * @param alarmBean 消息体类
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(AlarmBean alarmBean) {
        // EventBus path, run on a background thread. It handles only opCode 2 zone triggers;
        // tamper and disconnect are handled only in messageDeal. realId and zoneId are derived as
        // in messageDeal.
        byte alarmType = alarmBean.getAlarmType();
        byte realId = (byte) (alarmType + 1);
        //这里realId就代表了防区号
        byte zoneId = (byte) (realId + (deviceNumer - 1) * sizePerPage);

        // Every received event is first reposted as "TEST_DEFENCE" carrying the AlarmBean.
        // onEventSetRoomNum also receives it but returns because the name differs.
        EventBusBean bean = new EventBusBean("TEST_DEFENCE");
        bean.arg4 = alarmBean;

        EventBus.getDefault().post(bean);

        switch (alarmBean.getOpCode()) {
            case 2:
                // Only types 0 to 7 have an entry in alarmBeans, so higher types skip the status
                // copy but still go through the zone rules.
                if (alarmType < 8) {//alarmBeans只有8个
                    alarmBeans.get(alarmType).setState(alarmBean.getState());
                }

                // Same guards and restore handling as messageDeal. Tables must be filled and
                // realId within range, and state 0 removes the zone and steps back the cross
                // pairing.
                if (armForPresenceBeans.size() == 0 || armForLeavingBeans.size() == 0 || realId > armForLeavingBeans.size())
                    return;

                if (alarmBean.getState() == 0) {
                    alarmIds.remove("" + zoneId);
                    //报警解除时，清除跨防区的报警状态
                    if (defence_state.equals("1")) {
                        ArmBean armBean = getArmForPresenceBeanById(zoneId);//陪护
                        if (armBean != null && armBean.getdArea() == 4) {
                            armBean.setAlarm(false);
                        }
                    } else if (defence_state.equals("2")) {
                        ArmBean armBean = getArmForLeavingBeanById(zoneId);//外出
                        if (armBean != null && armBean.getdArea() == 4) {
                            armBean.setAlarm(false);
                        }
                    }
                    if (relateId2 != 0) {
                        relateId2 = 0;
                    } else {
                        relateId1 = 0;
                        relateId2 = 0;
                    }
                    return;
                }
                // From here the zone rules match messageDeal. A missing zone or switched-off entry
                // leaves the switch with break, which ends processing just as return does.
                ArmBean armBean = getArmForLeavingBeanById(zoneId);
                if (armBean == null) {
                    break;
                }
                if(armBean.getDetector()!=5)
                    alarmIds.add("" + zoneId);//门铃以外的id存入报警数组

                if (defence_state.equals("1")) {
                    armBean = getArmForPresenceBeanById(zoneId);
                    if (armBean == null)
                        return;
                    if (!armBean.isFuncSwitch())
                        break;
                } else if (defence_state.equals("2")) {
                    armBean = getArmForLeavingBeanById(zoneId);
                    if (armBean == null)
                        return;
                    if (!armBean.isFuncSwitch())
                        break;
                } else {
                    armBean = getArmForLeavingBeanById(zoneId);
                    if (armBean == null)
                        return;
                    if (armBean.getdArea() != 0)
                        break;
                    if (!armBean.isFuncSwitch()) {
                        armBean = getArmForPresenceBeanById(zoneId);
                        if (armBean == null)
                            return;
                        if (!armBean.isFuncSwitch())
                            break;
                    }
                }


                ArmBean armBean1;

                byte darea = armBean.getdArea();
                // Area-type rules identical to messageDeal: 24-hour and instant flag on first
                // trigger, delay reports without flags, transfer checks the partner's pre-alarm,
                // and cross waits for an adjacent pair.
                switch (darea) {
                    case 0://24小时
                        if (armBean.isAlarm()) {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, true);
                        } else {
                            armBean.setAlarm(true);
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, false);
                        }
                        break;
                    case 1://延时

                        if (!isArmDelayed) {

                            break;
                        }

                        if (!armBean.isPreAlarm() && !armBean.isAlarm()) {//非预警，非报警，则预警
                            if (onAlarmListener != null) {
                                onAlarmListener.onAlarm(armBean, (byte) 1, null, false);
                            }
                        } else if (armBean.isPreAlarm() && !armBean.isAlarm()) {//预警，不是报警，则变为报警
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 1, null, true);
                        } else {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 1, null, true);
                        }

                        break;
                    case 2://传输
                        if (!isArmDelayed) {
                            break;
                        }
                        if (defence_state.equals("1")) {
                            armBean1 = getArmForPresenceBeanById(armBean.getRelateId());
                        } else {
                            armBean1 = getArmForLeavingBeanById(armBean.getRelateId());
                        }
                        if (armBean1 != null && armBean1.isPreAlarm() && !armBean1.isAlarm()) {//联防区处于预警
                            if (armBean.isAlarm()) {
                                if (onAlarmListener != null)
                                    onAlarmListener.onAlarm(armBean, (byte) 0, armBean1, true);
                            } else {
                                if (onAlarmListener != null)
                                    onAlarmListener.onAlarm(armBean, (byte) 2, armBean1, false);
                            }
                        } else if (armBean.isAlarm()) {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, true);
                        } else {
                            armBean.setAlarm(true);
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, false);
                        }
                        break;
                    case 3://即时
                        if (armBean.isAlarm()) {
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, true);
                        } else {
                            armBean.setAlarm(true);
                            if (onAlarmListener != null)
                                onAlarmListener.onAlarm(armBean, (byte) 0, null, false);
                        }
                        break;
                    // Cross pairing shares relateId1, relateId2 and the "relateId" timer with
                    // messageDeal, so triggers from both paths fill the same two slots.
                    case 4://跨防
                        if (defence_state.equals("1")) {
                            armBean1 = getArmForPresenceBeanById(armBean.getRelateId());
                        } else {
                            armBean1 = getArmForLeavingBeanById(armBean.getRelateId());
                        }
                        if (armBean1 == null) {
                            return;
                        }
                        if (alarmBean.getState() == 1) {
                            if (relateId1 == 0) {
                                relateId1 = armBean.getRelateId();
                            } else {
                                relateId2 = armBean.getRelateId();
                            }
                        }

                        //5秒内未凑齐两个相邻防区则清空
                        ExTimerManage.registerExTimer("relateId", 5, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String timerName, int count) {
                                if (count == 5) {
                                    relateId1 = 0;
                                    relateId2 = 0;
                                    ExTimerManage.destoryExTimer("relateId");
                                }
                            }
                        });

                        if (relateId1 != 0 && relateId2 != 0) {
                            if (Math.abs(relateId1 - relateId2) == 1)//相邻两个防区都触发才报警
                            {
                                if (armBean.isAlarm()) {
                                    if (onAlarmListener != null)
                                        onAlarmListener.onAlarm(armBean, (byte) 4, armBean1, true);
                                } else {
                                    armBean.setAlarm(true);
                                    armBean1.setAlarm(true);
                                    if (onAlarmListener != null)
                                        onAlarmListener.onAlarm(armBean, (byte) 4, armBean1, false);
                                }
                            } else {
                                // Non-adjacent pair: the later id moves into the first slot, the
                                // second empties, and the timer restarts its window.
                                relateId1 = relateId2;
                                relateId2 = 0;
                                ExTimerManage.refreshExTimer("relateId");
                            }
                        }

                        break;
                    default:
                        break;
                }
                break;
        }

    }
}
