/*
 * Drives a keypad screen that arms the alarm in at-home or leaving mode, or disarms it, once a
 * numeric password is entered. initData reads the stored "alarm_state" setting and the live alarm
 * flags in GVSDefence and DefenceBusiness, and from them fixes isDefenceState. That choice decides
 * whether OK calls disarm or one of the two arming methods. Key presses build the password in
 * userPswStr, which is copied into etUserPsw. Arming first runs checkAlarm, then waits three
 * seconds on a Timer thread. It then reads GVSDefence.defenceIds to either list stations that are
 * still disarmed or start the countdown dialog, send arm reports and post EventBus state events.
 */
package com.rensanex.kc1957.view.fragment.visualintercom;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.indoor.DeviceBean;
import com.rensanex.kc1957.business.indoor.IndoorDeviceBusiness;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.minios.MiniOSBusiness;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.databinding.FragmentDefenseBinding;
import com.rensanex.kc1957.dialog.ArmDelayDialogFragment;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.SplashActivity;
import com.rensanex.kc1957.view.activity.visualintercom.AlarmLogActivity;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.lang.reflect.Method;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout taps reach onViewClick, and the on-screen keypad reaches onClickNumber, onClickDel
 * and onClickOk. Shared alarm state lives in the GVSDefence, DefenceBusiness and SettingBusiness
 * singletons, not in this fragment.
 */
public class DefenseFragment extends BaseNoModelFragment<FragmentDefenseBinding> {
    private static final String TAG = "DefenseFragment";
    private LinearLayout llInHome;
    private LinearLayout llOutHome;
    private EditText etUserPsw;
    /**
     * Holds the digits typed so far. The text of etUserPsw is rebuilt from this buffer after every
     * key, so the buffer must be changed first. onClickNumber caps it at six characters, and
     * passwordError empties it.
     */
    private StringBuffer userPswStr = new StringBuffer();
    //判断是否为撤防状态
    private boolean isDefenceState;
    /**
     * When true, OK arms in at-home mode, otherwise in leaving mode. onViewClick sets it on every
     * tile tap, and arm-mode initData resets it to false so leaving is the default.
     */
    private boolean isAtHome;
    /**
     * ONE and TWO are the "alarm_state" values that onResume treats as armed, together with the
     * SOS, detach and alarming flags.
     */
    private static final String ONE = "1";
    private static final String TWO = "2";

    @Override
    protected int onCreate() {
        // The base fragment inflates this layout and binds it to dataBinding.
        return R.layout.fragment_defense;
    }

    @Override
    public void onResume() {
        // Runs on every return to the screen, not only the first time. When the system is armed or
        // any alarm flag is up, the screen-saver flag in MyActivityManager is cleared. Nothing
        // here sets the flag back to true.
        super.onResume();
        String defence_state = SettingBusiness.getInstance().readSettingItem("alarm_state");
        if (defence_state.equals(ONE) || defence_state.equals(TWO) || GVSDefence.getInstance().getIsSOSAlarm()
                || DefenceBusiness.getInstance().isAlarming() || GVSDefence.getInstance().getIsDetachAlarm()){
            MyActivityManager.setScreenSaverFlag(false);
        }
    }

    @Override
    protected void initView() {
        // Both mode tiles are kept in fields because onViewClick and initData toggle their
        // selected, enabled and visible states.
        llInHome = dataBinding.llInHome;
        llOutHome = dataBinding.llOutHome;
        // The password field comes from a helper in the base fragment. The same keyboard is then
        // set up and hidden until initData has chosen a mode.
        etUserPsw = getKeyBoardUser();
        initKeyBoard();
        dataBinding.keyboard.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // Binds this fragment as the layout model, so the layout can reach this fragment's
        // members.
        dataBinding.setModel(this);
        // Hides the system soft keyboard at window level, because digits come only from the keypad
        // in the layout.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 隐藏软盘
        //获取焦点时不弹出软键盘
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            // Calls setShowSoftInputOnFocus(false) through reflection, so focusing etUserPsw does
            // not raise the system keyboard. If the call throws, the trace is printed and the
            // field still works with focus.
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etUserPsw, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        etUserPsw.setSelected(true);
        etUserPsw.requestFocus();
        //禁止编辑框长按选择文本
        EditTextLongPressUtil.setNoLongSelect(etUserPsw);
        // The same test as in onResume decides the mode. Any armed state or active alarm puts the
        // screen into disarm mode.
        String defence_state = SettingBusiness.getInstance().readSettingItem("alarm_state");
        //判断现在是什么状态(布防/撤防/报警)
        if ("1".equals(defence_state) || "2".equals(defence_state) || GVSDefence.getInstance().getIsSOSAlarm()
                || DefenceBusiness.getInstance().isAlarming() || GVSDefence.getInstance().getIsDetachAlarm()){
            // In disarm mode only one tile stays visible, and it is disabled so onViewClick cannot
            // toggle it. Its label is changed to the removal text. Only alarm_state "1" shows the
            // at-home tile. Every other case, such as "2" or an SOS alarm while the state is
            // neither value, shows the leaving tile.
            isDefenceState = true;
            //报警或布防状态
            if ("1".equals(defence_state)) {//居家布防
                llOutHome.setVisibility(View.GONE);
                llInHome.setSelected(true);
                llInHome.setEnabled(false);
                dataBinding.tvAtHome.setText(getString(R.string.removal));
            } else {
                //离家布防
                llInHome.setVisibility(View.GONE);
                llOutHome.setSelected(true);
                llOutHome.setEnabled(false);
                dataBinding.tvLeaveHome.setText(getString(R.string.removal));
            }
            //显示键盘
            dataBinding.keyboard.setVisibility(View.VISIBLE);
            etUserPsw.setSelected(true);
            etUserPsw.requestFocus();
        } else {
            // Arm mode starts with the leaving tile selected and isAtHome false, so pressing OK at
            // once arms for leaving.
            isDefenceState = false;
            isAtHome = false;
            llOutHome.setSelected(true);
            llInHome.setSelected(false);
            //显示键盘
            dataBinding.keyboard.setVisibility(View.VISIBLE);
            etUserPsw.setSelected(true);
            etUserPsw.requestFocus();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // Tapping a tile that is already selected deselects it and hides the keypad. isAtHome is
        // still set by the tile that was tapped. For example, tapping the at-home tile twice
        // leaves no tile selected and the keypad hidden, but isAtHome stays true.
        switch (view.getId()) {
            case R.id.ll_in_home:
                if (llInHome.isSelected()) {
                    llInHome.setSelected(false);
                    dataBinding.keyboard.setVisibility(View.GONE);
                } else {
                    llInHome.setSelected(true);
                    llOutHome.setSelected(false);
                    //显示键盘
                    dataBinding.keyboard.setVisibility(View.VISIBLE);
                    etUserPsw.setSelected(true);
                    etUserPsw.requestFocus();
                }
                isAtHome = true;
                break;
            case R.id.ll_out_home:
                if (llOutHome.isSelected()) {
                    llOutHome.setSelected(false);
                    dataBinding.keyboard.setVisibility(View.GONE);
                } else {
                    llOutHome.setSelected(true);
                    llInHome.setSelected(false);
                    //显示键盘
                    dataBinding.keyboard.setVisibility(View.VISIBLE);
                    etUserPsw.setSelected(true);
                    etUserPsw.requestFocus();
                }
                isAtHome = false;
                break;
        }
    }

    @Override
    protected void onClickNumber(String number) {
        super.onClickNumber(number);
        LogUtil.i(TAG, "onClickNumber");

        // Extra digits are dropped silently. After "123456", pressing 7 changes nothing.
        if (userPswStr.length() >= 6) { // 限制最多可输入EditText框的字符是6个
            return;
        }
        // The buffer is appended first and then written into the field, with the cursor moved to
        // the end.
        userPswStr.append(number);
        etUserPsw.setText(userPswStr);
        if (userPswStr != null) {
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected void onClickDel() {
        // Delete on an empty buffer does nothing. Otherwise the last digit is removed and the
        // field is rewritten from the buffer.
        if (userPswStr.length() < 1) {
            return;
        }
        userPswStr.deleteCharAt(userPswStr.length() - 1);
        etUserPsw.setText(userPswStr);

        if (userPswStr != null) {
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected void onClickOk() {
        super.onClickOk();
        // isDefenceState is fixed in initData, so the choice between disarming and arming does not
        // change while the screen stays open.
        if (isDefenceState){
            disarm(); //撤防
        }else {
            if (isAtHome) {
                armForPresence(); //居家布防
            } else {
                armForLeaving(); //离家布防
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving for AlarmLogActivity skips DefenceBusiness.checkAlarm. Stopping for any other
        // reason runs it.
        if (MyActivityManager.getCurrentActivity() instanceof AlarmLogActivity) {

        } else {
            DefenceBusiness.getInstance().checkAlarm();
        }
    }

    /**
     * 撤防
     */
    private void disarm() {
        // When PwdBusiness.checkLocked returns true, no password is compared and nothing else
        // happens.
        if (PwdBusiness.getInstance().checkLocked(getActivity())) return;
        String user_psw = etUserPsw.getText().toString().trim();
        // Because && binds tighter than ||, the input is accepted if it equals psw_user, or if it
        // equals psw_intimidation while that setting is not empty. Example: with psw_user "1111"
        // and psw_intimidation "9999", the input "9999" passes through the second branch.
        if (user_psw.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))
                || user_psw.equals(SettingBusiness.getInstance().readSettingItem("psw_intimidation")) && !(SettingBusiness.getInstance().readSettingItem("psw_intimidation").equals(""))) {
            // A match with the intimidation password sends an intimidation alarm report and then
            // disarms the same way as the user password. The listener callbacks are empty, so the
            // disarm does not wait for the report to finish.
            if (user_psw.equals(SettingBusiness.getInstance().readSettingItem("psw_intimidation"))) {
                AlarmBusiness.getInstance().sendIntimidationAlarmReport(new AlarmBusiness.OnSendAlarmReportListener() {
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
            }
            // Disarming is passed to MiniOSBusiness with the host activity. The error count is
            // reset only after a password is accepted.
            MiniOSBusiness.getInstance().disarming((AppCompatActivity) getActivity(), false);
            PwdBusiness.getInstance().resetErrorCount();
        } else {
            // A wrong password reports the failure and clears what was typed.
            passwordError();
        }
    }

    /**
     * 密码错误
     */
    private void passwordError() {
        // The failure goes to PwdBusiness.checkPwdError before the buffer is cleared, even when
        // the buffer is already empty.
        PwdBusiness.getInstance().checkPwdError(getActivity());
        if (userPswStr.length() < 1) {
            return;
        }
        // Removes one digit at a time and rewrites the field after each removal. When the loop
        // ends, both userPswStr and etUserPsw are empty.
        do {
            userPswStr.deleteCharAt(userPswStr.length() - 1);
            etUserPsw.setText(userPswStr);
        } while (userPswStr.length()>0);
    }

    /**
     * 离家布防
     */
    private void armForLeaving() {
        // Only psw_user can arm. The intimidation password is not accepted here.
        if (PwdBusiness.getInstance().checkLocked(getActivity())) return;
        String user_psw = etUserPsw.getText().toString().trim();
        if (user_psw.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))) {
            // If checkAlarm finds an active alarm, an SOS alarm or an alarmed zone for leaving
            // mode (2), it shows the reason and arming stops here. If it passes, it has already
            // sent the sync-encrypt asks.
            if (!checkAlarm(2)) return;
            // A connecting dialog is shown while the timer waits. It is dismissed at the start of
            // the timer task, whatever path that task takes.
            showDialogNoTime(R.string.connecting, false);
            //发送 设置是否将未检测到门磁的防区联动 的指令，0x00关闭，0x01打开
            if (SettingBusiness.getInstance().readSettingItem("more_zones_switch").equals("1")) {
                MCU_Protocol.sendDefenceMoreZones((byte) 0x01);
            } else {
                MCU_Protocol.sendDefenceMoreZones((byte) 0x00);
            }
            // Runs once on a Timer thread 3000 ms later, after the sync asks sent by checkAlarm
            // have gone out. armTimer.cancel() ends the Timer so its thread does not linger.
            final Timer armTimer = new Timer();
            armTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    armTimer.cancel();
                    showDialogNoTimeDismiss();
                    // If isCheckAlarm is false at this point, this attempt does nothing except set
                    // the flag back to true, so the next attempt can go ahead.
                    if (GVSDefence.getInstance().isCheckAlarm()) {
                        // A non-empty defenceIds list means some stations are reported as not
                        // disarmed, and arming is refused. The list is filled outside this file.
                        if (GVSDefence.defenceIds != null && GVSDefence.defenceIds.size() > 0) {
                            // If the fragment is detached, the list is cleared and no dialog is
                            // shown.
                            if (getActivity() == null) {
                                GVSDefence.defenceIds.clear();
                                return;
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            // Ids 1 to 4 are turned into station names, and any other id is
                            // skipped. Example: [1, 3] becomes "name1,name3,", and the check below
                            // trims it to "name1,name3".
                            for (int i = 0; i < GVSDefence.defenceIds.size(); i++) {
                                if (GVSDefence.defenceIds.get(i) == 1) {
                                    stringBuilder.append(getString(R.string.indoorstation1));
                                    stringBuilder.append(",");
                                }
                                if (GVSDefence.defenceIds.get(i) == 2) {
                                    stringBuilder.append(getString(R.string.indoorstation2));
                                    stringBuilder.append(",");
                                }
                                if (GVSDefence.defenceIds.get(i) == 3) {
                                    stringBuilder.append(getString(R.string.indoorstation3));
                                    stringBuilder.append(",");
                                }
                                if (GVSDefence.defenceIds.get(i) == 4) {
                                    stringBuilder.append(getString(R.string.indoorstation4));
                                    stringBuilder.append(",");
                                }
                            }
                            if (stringBuilder.toString().endsWith(",")){
                                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                            }
                            //从机未撤防的处理
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DefenceBusiness.getInstance().showDialogSyncDisarm(stringBuilder.toString(), (AppCompatActivity) getActivity());
                                }
                            });
                            // The list is cleared so the next arming attempt starts from fresh
                            // replies.
                            GVSDefence.defenceIds.clear();
                        } else {
                            //真正进入倒数
                            GVSDefence.getInstance().setDefence_state("2");
                            //真正进入倒数时通知网关（需要延迟一段时间再次通知）
                            ExTimerManage.registerExTimer("TIMER_ARM_REPORT", 3, 0, 1000, new ExTimerManage.TimerRun() {
                                @Override
                                public void run(String timername, int counts) {
                                    GVS_Protocol.sendArmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, (byte) 1);

                                    //向所有的从机发送模式切换
                                    GVS_Protocol.sendArmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), (byte) 1);

                                    //向单元门口机发送模式切换
                                    GVS_Protocol.sendArmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), (byte) 1);

                                }
                            });
                            // isArmDelayed stays false during the countdown and becomes true only
                            // in onCountDownEnd. tamperswich and the shared sync state are updated
                            // at once.
                            GVSDefence.getInstance().setIsArmDelayed(false);
                            SettingBusiness.getInstance().setSettingItem("tamperswich", "1");
                            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_state", "2");
                            // If the fragment was detached during the wait, the state and the
                            // reports above still take effect, but no countdown dialog is shown.
                            if (getActivity() == null) {
                                return;
                            }
                            // defense_effect_delay is parsed with Integer.parseInt. A value that
                            // is not a number throws NumberFormatException on the timer thread,
                            // and then the error count is not reset.
                            ArmDelayDialogFragment.newInstance(getString(R.string.home_protection_delay), Integer.parseInt(SettingBusiness.getInstance().readSettingItem("defense_effect_delay"))).setOnCountDownEndListener(new ArmDelayDialogFragment.OnCountDownEndListener() {


                                @Override
                                public void onCountDown(String millisUntilFinished) {
                                    // Each tick posts an "event_defence_state" event with the
                                    // remaining time in arg2 and arg3 set to true. Ticks are
                                    // ignored once the state has returned to "0".
                                    if (!GVSDefence.getInstance().getDefence_state().equals("0")) {
                                        EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                                        eventBusBean.setSource("DefenseFragment");
                                        eventBusBean.setArg3(true);
                                        eventBusBean.arg2 = millisUntilFinished;
                                        EventBus.getDefault().post(eventBusBean);
                                    }
                                }

                                @Override
                                public void onCountDownEnd() {
                                    if (!GVSDefence.getInstance().getDefence_state().equals("0")) {
                                        GVSDefence.getInstance().setIsArmDelayed(true);
                                        if (MyActivityManager.getCurrentActivity() instanceof MainActivity || MyActivityManager.getCurrentActivity() instanceof SplashActivity) {

                                        } else if (isAdded() && !DefenceBusiness.getInstance().isAlarming()) {
                                            Intent intent = new Intent(MyActivityManager.getCurrentActivity(), MainActivity.class);
                                            startActivity(intent);
                                        }
                                        EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                                        eventBusBean.setSource("DefenseFragment");
                                        eventBusBean.setArg3(true);
                                        eventBusBean.arg2 = "";
                                        EventBus.getDefault().post(eventBusBean);
                                    }
                                }
                            }).setOnCancelListener(new ArmDelayDialogFragment.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    GVSDefence.getInstance().setIsArmDelayed(false);
                                    MiniOSBusiness.getInstance().disarming((AppCompatActivity) getActivity(), false);
                                }
                            }).showDialog(getChildFragmentManager());
                            // The error count is reset only on the path that starts the countdown.
                            PwdBusiness.getInstance().resetErrorCount();
                        }
                    } else {
                        GVSDefence.getInstance().setCheckAlarm(true);
                    }
                    cancel();
                }
            }, 3000);
        } else {
            // A wrong password reports the failure and clears what was typed.
            passwordError();
        }
    }

    /**
     * 在家布防
     */
    private void armForPresence() {
        // Follows the same steps as armForLeaving, with at-home values: mode 1 goes to checkAlarm,
        // state "1" and sync state "1" are stored, and the countdown uses the at-home label.
        if (PwdBusiness.getInstance().checkLocked(getActivity())) return;
        String user_psw = etUserPsw.getText().toString().trim();
        if (user_psw.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))) {
            // If checkAlarm finds an active alarm, an SOS alarm or an alarmed zone for at-home
            // mode (1), it shows the reason and arming stops here.
            if (!checkAlarm(1)) return;
            showDialogNoTime(R.string.connecting, false);
            //发送 设置是否将未检测到门磁的防区联动 的指令，0x00关闭，0x01打开
            if (SettingBusiness.getInstance().readSettingItem("more_zones_switch").equals("1")) {
                MCU_Protocol.sendDefenceMoreZones((byte) 0x01);
            } else {
                MCU_Protocol.sendDefenceMoreZones((byte) 0x00);
            }
            // The waiting Timer cancels itself on its first run, so it runs only once.
            final Timer armTimer = new Timer();
            armTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    armTimer.cancel();
                    showDialogNoTimeDismiss();
                    // If isCheckAlarm is false here, the flag is set back to true and nothing else
                    // happens.
                    if (GVSDefence.getInstance().isCheckAlarm()) {
                        if (GVSDefence.defenceIds != null && GVSDefence.defenceIds.size() > 0) {
                            if (getActivity() == null) {
                                GVSDefence.defenceIds.clear();
                                return;
                            }
                            StringBuilder stringBuilder = new StringBuilder();
                            // Ids 1 to 4 become station names separated by commas, the last comma
                            // is removed, and other ids are skipped.
                            for (int i = 0; i < GVSDefence.defenceIds.size(); i++) {
                                if (GVSDefence.defenceIds.get(i) == 1) {
                                    stringBuilder.append(getString(R.string.indoorstation1));
                                    stringBuilder.append(",");
                                }
                                if (GVSDefence.defenceIds.get(i) == 2) {
                                    stringBuilder.append(getString(R.string.indoorstation2));
                                    stringBuilder.append(",");
                                }
                                if (GVSDefence.defenceIds.get(i) == 3) {
                                    stringBuilder.append(getString(R.string.indoorstation3));
                                    stringBuilder.append(",");
                                }
                                if (GVSDefence.defenceIds.get(i) == 4) {
                                    stringBuilder.append(getString(R.string.indoorstation4));
                                    stringBuilder.append(",");
                                }
                            }
                            if (stringBuilder.toString().endsWith(",")){
                                stringBuilder.deleteCharAt(stringBuilder.length()-1);
                            }
                            //从机未撤防的处理
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DefenceBusiness.getInstance().showDialogSyncDisarm(stringBuilder.toString(), (AppCompatActivity) getActivity());
                                }
                            });
                            GVSDefence.defenceIds.clear();
                        } else {
                            //真正进入倒数
                            GVSDefence.getInstance().setDefence_state("1");
                            //真正进入倒数时通知网关（需要延迟一段时间再次通知）
                            ExTimerManage.registerExTimer("TIMER_ARM_REPORT", 3, 0, 1000, new ExTimerManage.TimerRun() {
                                @Override
                                public void run(String timername, int counts) {
                                    GVS_Protocol.sendArmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, (byte) 1);
                                    //向所有的从机发送模式切换
                                    GVS_Protocol.sendArmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), (byte) 1);

                                    //向单元门口机发送模式切换
                                    GVS_Protocol.sendArmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), (byte) 1);
                                }
                            });
                            // The arm delay is marked as pending, tamperswich is set to "1", and
                            // the shared sync state becomes "1".
                            GVSDefence.getInstance().setIsArmDelayed(false);
                            SettingBusiness.getInstance().setSettingItem("tamperswich", "1");
                            IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_state", "1");
                            if (getActivity() == null) {
                                return;
                            }
                            // The length of the countdown comes from defense_effect_delay, so a
                            // value that is not a number throws before the dialog appears.
                            ArmDelayDialogFragment.newInstance(getString(R.string.time_delay_at_home), Integer.parseInt(SettingBusiness.getInstance().readSettingItem("defense_effect_delay"))).setOnCountDownEndListener(new ArmDelayDialogFragment.OnCountDownEndListener() {
                                @Override
                                public void onCountDown(String millisUntilFinished) {
                                    if (!GVSDefence.getInstance().getDefence_state().equals("0")) {
                                        EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                                        eventBusBean.setSource("DefenseFragment");
                                        eventBusBean.setArg3(true);
                                        eventBusBean.arg2 = millisUntilFinished;
                                        EventBus.getDefault().post(eventBusBean);
                                    }
                                }

                                @Override
                                public void onCountDownEnd() {
                                    // At the end of the countdown isArmDelayed becomes true.
                                    // MainActivity is started only when the fragment is added, no
                                    // alarm is sounding and the current activity is not
                                    // MainActivity or SplashActivity.
                                    if (!GVSDefence.getInstance().getDefence_state().equals("0")) {
                                        GVSDefence.getInstance().setIsArmDelayed(true);
                                        if (MyActivityManager.getCurrentActivity() instanceof MainActivity || MyActivityManager.getCurrentActivity() instanceof SplashActivity) {
                                        } else if (isAdded() && !DefenceBusiness.getInstance().isAlarming()) {
                                            Intent intent = new Intent(MyActivityManager.getCurrentActivity(), MainActivity.class);
                                            startActivity(intent);
                                        }
                                        EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                                        eventBusBean.setSource("DefenseFragment");
                                        eventBusBean.setArg3(true);
                                        eventBusBean.arg2 = "";
                                        EventBus.getDefault().post(eventBusBean);
                                    }
                                }
                            }).setOnCancelListener(new ArmDelayDialogFragment.OnCancelListener() {
                                @Override
                                public void onCancel() {
                                    // This cancel handler only disarms and does not change
                                    // isArmDelayed.
                                    MiniOSBusiness.getInstance().disarming((AppCompatActivity) getActivity(), false);
                                }
                            }).showDialog(getChildFragmentManager());
                            PwdBusiness.getInstance().resetErrorCount();
                        }
                    } else {
                        GVSDefence.getInstance().setCheckAlarm(true);
                    }
                    cancel();
                }
            }, 3000);
        } else {
            // A wrong password reports the failure and clears what was typed.
            passwordError();
        }
    }

    /**
     * 监测到有异常情况时的处理(包括是否报警、是否有防区警、是否有SOS报警等情况的处理)
     * @param state 居家(1)或者离家(2)
     */
    private boolean checkAlarm(int state) {
        // Both reports are fetched before any test. The tests then run in a fixed order: device
        // alarm info first, then the SOS flag, then the alarmed zone ids for the given mode.
        String alarmDeviceInfo = GVSDefence.getInstance().checkAllAlarmState();
        String alarmedDAreaIds = GVSDefence.getInstance().getAlarmedDAreaIds(state);
        // Each blocking case dismisses the connecting dialog, shows its own dialog, clears
        // GVSDefence's check-alarm flag and returns false, so the caller never starts its timer.
        if (!TextUtils.isEmpty(alarmDeviceInfo)) {
            //如果设备有异常报警，则显示报警信息，并且不再倒计时
            showDialogNoTimeDismiss();
            DefenceBusiness.getInstance().showDialogDisarm(alarmDeviceInfo, (AppCompatActivity) getActivity());
            GVSDefence.getInstance().setCheckAlarm(false);
            return false;
        }else if (GVSDefence.getInstance().getIsSOSAlarm()) {
            //如果有SOS报警没有撤防，则不再倒计时
            showDialogNoTimeDismiss();
            NormalDialogFragment.newInstance(false,false,true,"","",getString(R.string.confirm2),getString(R.string.defence_error_tip))
                    .showDialog(getChildFragmentManager());
            GVSDefence.getInstance().setCheckAlarm(false);
            return false;
        } else if (!TextUtils.isEmpty(alarmedDAreaIds)) {
            //如果设备有防区联动，则显示防区信息，并且不再倒计时
            showDialogNoTimeDismiss();
            DefenceBusiness.getInstance().showDialogDisarm(alarmedDAreaIds, (AppCompatActivity) getActivity());
            GVSDefence.getInstance().setCheckAlarm(false);
            return false;
        } else {
            // With a disconnect alarm, the method dismisses the dialog and still returns true, so
            // arming goes on without sending any sync asks.
            if (GVSDefence.getInstance().getIsDisconnectAlarm()){
                showDialogNoTimeDismiss();
            }else {
                //如果设备没有防区联动，则开始倒计时
                //设备发现同步加密广播
                for (DeviceBean deviceBean:IndoorDeviceBusiness.getInstance().getDeviceList()){
                    if (deviceBean.getAddr()[0]== 0x61) {
                        GVS_Protocol.sendSyncEncryptAsk(deviceBean.getAddr(),deviceBean.getIp(),state);
                    }
                }
            }
            return true;
        }
    }

}
