/*
 * Bottom-docked keypad screen that either arms the system for leaving home or disarms it, chosen
 * by the alarm state read in initData. Keypad digits build a buffer of at most six characters that
 * is copied into the password field. OK routes to disarm or armForLeaving, which both ask
 * PwdBusiness about a lockout first and report wrong entries to it. Arming runs checkAlarm, sends
 * the multi-zone setting to the MCU, then waits three seconds on a Timer. If the GVSDefence check
 * flag is still set and no indoor station is listed in defenceIds, it commits the armed state,
 * broadcasts arm reports and starts the delay countdown dialog.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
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
import com.rensanex.kc1957.databinding.ActivityLeaveHomeBinding;
import com.rensanex.kc1957.dialog.ArmDelayDialogFragment;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.dialog.ShowDialogFragment;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.SplashActivity;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/*
* 离家布防界面
*/
public class LeaveHomeActivity extends  BaseNoModelActivity<ActivityLeaveHomeBinding> {

    private static final String TAG = "LeaveHomeActivity";
    private EditText etUserPsw;
    /**
     * Typed password held as the source for the field: every key handler and the clearing loops
     * rewrite the field from this buffer rather than reading the field back.
     */
    private StringBuffer userPswStr = new StringBuffer();
    /**
     * Values of the alarm_state setting that, with any SOS, zone or detach alarm, count as armed
     * or alarming in onResume and initData.
     */
    private static  final String ONE = "1";
    private static final String TWO = "2";
    public static final String ARM_PWD = "ARM_PWD";
    /**
     * Fixed once in initData: true sends OK to disarm, false sends it to armForLeaving.
     */
    private boolean isDefenceState;
    /**
     * Eye icon whose selected state decides whether the password shows as plain text.
     */
    private ImageView pwdState;

    @Override
    public void onResume() {
        super.onResume();
        // If alarm_state is "1" or "2", or any SOS, zone or detach alarm is active, the
        // screen-saver flag in MyActivityManager is cleared each time the screen resumes.
        String state = SettingBusiness.getInstance().readSettingItem("alarm_state");
        if (state.equals(ONE) || state.equals(TWO) || GVSDefence.getInstance().getIsSOSAlarm() ||
                DefenceBusiness.getInstance().isAlarming() || GVSDefence.getInstance().getIsDetachAlarm()) {
            MyActivityManager.setScreenSaverFlag(false);
        }
    }

    @Override
    protected void initView() {
        // Full width, content height and bottom gravity keep the keypad window along the bottom
        // edge of the screen.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // etUserPsw must be assigned here, before the reflection call and the eye listener below
        // use it.
        etUserPsw = getKeyBoardUser();
        initKeyBoard();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            // 通过反射禁止获取焦点时弹出系统软键盘
            Class<EditText> cls = EditText.class;
            // If setShowSoftInputOnFocus cannot be found or invoked, the exception is only printed
            // and the field keeps its default focus behaviour.
            Method method = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            method.setAccessible(true);
            method.invoke(etUserPsw, false);
        } catch (Exception e) {
           e.printStackTrace();
        }

        etUserPsw.setSelected(true);
        etUserPsw.requestFocus();
        EditTextLongPressUtil.setNoLongSelect(etUserPsw);
        pwdState = findViewById(R.id.iv_pwd_state);
        // Each tap flips the icon's selected state: selected shows the digits with
        // HideReturnsTransformationMethod, unselected masks them with
        // PasswordTransformationMethod.
        pwdState.setOnClickListener(v -> {
            pwdState.setSelected(!pwdState.isSelected());
            if (pwdState.isSelected()) {
                etUserPsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etUserPsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        });
    }

    @Override
    protected void initData() {
        // Exposes this activity to the layout's data binding.
        dataBinding.setModel(this);
        String state = SettingBusiness.getInstance().readSettingItem("alarm_state");
        // Same test as onResume, but with the constant first in each comparison so a null
        // alarm_state falls through to false instead of throwing.
        if (ONE.equals(state) || TWO.equals(state)
                || GVSDefence.getInstance().getIsSOSAlarm()
                || DefenceBusiness.getInstance().isAlarming()
                || GVSDefence.getInstance().getIsDetachAlarm()) {
            isDefenceState = true;
        } else {
            isDefenceState = false;
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_leave_home;
    }
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
    }

    @Override
    protected void onClickNumber(String num) {
        super.onClickNumber(num);
        // Caps entry at six digits. Example: with "123456" already typed, pressing 7 returns at
        // once and the buffer is unchanged.
        if(userPswStr.length() >= 6){
            return;
        }
        userPswStr.append(num);
        etUserPsw.setText(userPswStr);
        if(userPswStr != null ){
            // Moves the cursor to the end so the field shows the newest digit after setText resets
            // the selection.
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected  void onClickDel(){
        // On an empty buffer, delete does nothing, which keeps deleteCharAt from being called with
        // index -1.
        if(userPswStr.length() <1){
            return;
        }
        userPswStr.deleteCharAt(userPswStr.length() -1);
        etUserPsw.setText(userPswStr);
        if(userPswStr != null ){
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    /** 检测是否发出报警信息 */
    @Override
    public void onStop() {
        super.onStop();
        // DefenceBusiness.checkAlarm is skipped when the activity now in front is
        // AlarmLogActivity.
        if(!(MyActivityManager.getCurrentActivity() instanceof AlarmLogActivity)) {
            DefenceBusiness.getInstance().checkAlarm();
        }
    }

    @Override
    protected void onClickOk(){
        super.onClickOk();
        if (isDefenceState) {
            disarm();
        } else {
            armForLeaving();
        }
    }

    /** 撤防 */
    private void disarm() {
        //被锁定的话，不允许验证密码
        if (PwdBusiness.getInstance().checkLocked(LeaveHomeActivity.this)) {
            // A lockout returns before the field is read, so the typed digits stay on screen.
            return;
        }
        String pwd = etUserPsw.getText().toString().trim();
        // Accepts the user password, or the duress password when that setting is non-empty; the
        // non-empty test stops an empty entry from matching an unset duress password.
        if (pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))
                ||  (!SettingBusiness.getInstance().readSettingItem("psw_intimidation").equals("")
                &&pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_intimidation")))){
            //撤防成功，隐藏密码框
            dataBinding.llContent.setVisibility(View.INVISIBLE);
            // A duress match first sends the intimidation alarm report; its listener ignores every
            // callback, so the disarm below runs at once exactly as for the user password.
            if (pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_intimidation"))) {
                AlarmBusiness.getInstance().sendIntimidationAlarmReport(new AlarmBusiness.OnSendAlarmReportListener() {
                    @Override
                    public void onStartSend(int plus) {
                    }

                    @Override
                    public void onSendSuccess(int plus) {
                    }

                    @Override
                    public void onSendFailed(int plus) {
                    }
                });
            }
            //撤防
            MiniOSBusiness.getInstance().disarming(LeaveHomeActivity.this, false);
            // Clears the count of wrong entries only after a successful disarm.
            PwdBusiness.getInstance().resetErrorCount();
        } else {
            // Counts the wrong entry, then clears the buffer one character at a time; the length
            // check before the loop matters because the do-while deletes once before testing and
            // would throw on an empty buffer.
            PwdBusiness.getInstance().checkPwdError(LeaveHomeActivity.this);
            if(userPswStr.length() <1){
                return;
            }
            do {
                userPswStr.deleteCharAt(userPswStr.length() -1);
                etUserPsw.setText(userPswStr);
            } while (userPswStr.length() > 0);
        }
    }

    /** 离家布防 */
    private void armForLeaving() {
        //被锁定的话，不允许验证密码
        if (PwdBusiness.getInstance().checkLocked(LeaveHomeActivity.this)) {
            return;
        }
        String pwd = etUserPsw.getText().toString().trim();
        // Only the user password arms; the duress password is not accepted here.
        if (pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))) {
            //密码正确，隐藏密码框
            dataBinding.llContent.setVisibility(View.GONE);
            /** 离家布防 */
            if(checkAlarm(2)){
                // checkAlarm returned true, so no alarm blocked arming and sync requests went to
                // the indoor stations unless a disconnect alarm is set; the waiting dialog stays
                // up until the timer fires.
                showDialogNoTime(R.string.connecting, false);
                // The setting value "1" sends 1 to the MCU; any other value, including an unset
                // one, sends 0.
                if (SettingBusiness.getInstance().readSettingItem("more_zones_switch").equals("1")) {
                    MCU_Protocol.sendDefenceMoreZones((byte) 1);
                } else {
                    MCU_Protocol.sendDefenceMoreZones((byte) 0);
                }
                // One-shot Timer that gives the stations 3000 ms to answer; the task runs on the
                // Timer's own thread, which is why the sync-disarm dialog is posted with
                // runOnUiThread.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        showDialogNoTimeDismiss();
                        // If the check flag has been cleared by the time the task runs, nothing is
                        // armed and the flag is set back to true in the else branch.
                        if (GVSDefence.getInstance().isCheckAlarm()) {
                            //获取报警的分机
                            if (GVSDefence.defenceIds != null && GVSDefence.defenceIds.size() > 0) {
                                final StringBuilder distance = new StringBuilder();
                                // Station ids 1 to 4 map to the indoorstation1 to indoorstation4
                                // strings; other ids are skipped. Example: ids [2, 4] build
                                // "name2,name4," and the trailing comma is then removed.
                                for (int i = 0; i < GVSDefence.defenceIds.size(); i++) {
                                    if (GVSDefence.defenceIds.get(i) == 1) {
                                        distance.append(getString(R.string.indoorstation1)).append(",");
                                    }
                                    if (GVSDefence.defenceIds.get(i) == 2) {
                                        distance.append(getString(R.string.indoorstation2)).append(",");
                                    }
                                    if (GVSDefence.defenceIds.get(i) == 3) {
                                        distance.append(getString(R.string.indoorstation3)).append(",");
                                    }
                                    if (GVSDefence.defenceIds.get(i) == 4) {
                                        distance.append(getString(R.string.indoorstation4)).append(",");
                                    }
                                }
                                if (distance.toString().endsWith(",")) {
                                    distance.deleteCharAt(distance.length() - 1);
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        DefenceBusiness.getInstance().showDialogSyncDisarm(distance.toString(), LeaveHomeActivity.this);
                                    }
                                });
                                // Cleared after the dialog text has been copied into distance, so
                                // the next arming attempt starts with an empty list.
                                GVSDefence.defenceIds.clear();
                            } else {
                                /** 设置防区状态为“离家布防” */
                                GVSDefence.getInstance().setDefence_state("2");
                                /** 周期性发送布防报告，三次，每秒一次*/
                                ExTimerManage.registerExTimer("TIMER_ARM_REPORT", 3, 0,
                                        1000, new ExTimerManage.TimerRun() {

                                            // The count argument is not used; every tick sends the
                                            // same three arm reports with flag 1.
                                            @Override
                                            public void run(String name, int count) {
                                                //发送到PC地址
                                                GVS_Protocol.sendArmReport(GVS_Protocol.getPCAddress(), Constants.PCIP, (byte) 1);
                                                //发送到guard及guard_unit的组播地址
                                                GVS_Protocol.sendArmReport(GVS_Protocol.guard, ConvertIP.getMulticastIP(1, GVS_Protocol.guard), (byte) 1);
                                                GVS_Protocol.sendArmReport(GVS_Protocol.guard_unit, ConvertIP.getMulticastIP(1, GVS_Protocol.guard_unit), (byte) 1);
                                            }
                                        });
                                // The delay flag stays false until the countdown ends. The
                                // countdown length is the defense_effect_delay setting, which
                                // Integer.parseInt needs to hold an integer.
                                GVSDefence.getInstance().setIsArmDelayed(false);
                                SettingBusiness.getInstance().setSettingItem("tamperswich", "1");
                                // Pushes defence state "2" to the indoor sync data, matching the
                                // value just set on GVSDefence.
                                IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_state", "2");
                                // 进入离家布防的防区延时
                                ArmDelayDialogFragment.newInstance(getString(R.string.home_protection_delay),
                                        Integer.parseInt(SettingBusiness.getInstance().readSettingItem("defense_effect_delay")))
                                        .setOnCountDownEndListener(new ArmDelayDialogFragment.OnCountDownEndListener() {
                                            @Override
                                            public void onCountDown(String time) {
                                                // Each tick posts event_defence_state with arg3 true
                                                // and the remaining time in arg2, unless the defence
                                                // state has gone back to "0" meanwhile.
                                                if(!GVSDefence.getInstance().getDefence_state().equals("0")){
                                                    //更新状态栏倒计时
                                                    EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                                                    eventBusBean.setSource("LeaveHomeActivity");
                                                    eventBusBean.setArg3(true);
                                                    eventBusBean.arg2 = time;
                                                    EventBus.getDefault().post(eventBusBean);
                                                }
                                            }

                                            @Override
                                            public void onCountDownEnd() {
                                                // When the countdown ends, with the state still not
                                                // "0", the delay flag is set. MainActivity is
                                                // started unless MainActivity or SplashActivity is
                                                // already current or an alarm is active, and an
                                                // event with an empty arg2 clears the countdown.
                                                if(!GVSDefence.getInstance().getDefence_state().equals("0")){
                                                    // 防区延时结束
                                                    GVSDefence.getInstance().setIsArmDelayed(true);
                                                    if (!(MyActivityManager.getCurrentActivity() instanceof MainActivity)
                                                            && !(MyActivityManager.getCurrentActivity() instanceof SplashActivity) &&
                                                            !DefenceBusiness.getInstance().isAlarming()) {
                                                        // The intent uses the current activity as its
                                                        // context, but startActivity is called on this
                                                        // activity.
                                                        Intent intent = new Intent(MyActivityManager.getCurrentActivity(), MainActivity.class);
                                                        startActivity(intent);
                                                    }
                                                    //刷新撤防状态栏
                                                    EventBusBean eventBusBean = new EventBusBean("event_defence_state");
                                                    eventBusBean.setSource("LeaveHomeActivity");
                                                    eventBusBean.setArg3(true);
                                                    eventBusBean.arg2 = "";
                                                    EventBus.getDefault().post(eventBusBean);
                                                }
                                            }
                                        })
                                        .setOnCancelListener(new ArmDelayDialogFragment.OnCancelListener() {
                                            @Override
                                            public void onCancel() {
                                                // Cancelling the countdown clears the delay flag and
                                                // disarms through the same MiniOSBusiness call used
                                                // by disarm.
                                                GVSDefence.getInstance().setIsArmDelayed(false);
                                                MiniOSBusiness.getInstance().disarming(LeaveHomeActivity.this, false);
                                            }
                                        })
                                        .showDialog(getSupportFragmentManager());
                                // The error count is reset only on this path, once arming has been
                                // committed.
                                PwdBusiness.getInstance().resetErrorCount();
                            }
                        } else {
                            GVSDefence.getInstance().setCheckAlarm(true);
                        }
                        // Ends the Timer's thread after its single run.
                        timer.cancel();
                    }
                };
                timer.schedule(task, 3000);
            }
        } else {
            // Same wrong-password handling as disarm: count the error, then clear the buffer and
            // field.
            PwdBusiness.getInstance().checkPwdError(LeaveHomeActivity.this);
            if(userPswStr.length() < 1){
                return;
            }
            do {
                userPswStr.deleteCharAt(userPswStr.length() -1);
                etUserPsw.setText(userPswStr);
            } while (userPswStr.length() > 0);
        }
    }

    /**
     * 布防前检查，存在报警时弹出提示框并返回false
     *
     * @param alarmStatus 布防类型
     */
    private boolean checkAlarm(int alarmStatus) {
        //判断是否有防区报警
        String distance = GVSDefence.getInstance().checkAllAlarmState();
        String alarmStr = GVSDefence.getInstance().getAlarmedDAreaIds(alarmStatus);
        if (!TextUtils.isEmpty(distance)) {
            //先隐藏等待框
            showDialogNoTimeDismiss();
            //显示撤防框
            ShowDialogFragment layout = DefenceBusiness.getInstance().showDialogDisarm(distance, LeaveHomeActivity.this);
            // showDialogDisarm can return null; then no dismiss listener is set and the screen
            // stays open.
            if (layout != null) {
                layout.setOnMyDismissListener(new ShowDialogFragment.OnMyDismissListener() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
            }
            GVSDefence.getInstance().setCheckAlarm(false);
            return false;
        } else {
            if (GVSDefence.getInstance().getIsSOSAlarm()) {
                // SOS alarm: a confirm-only dialog with the defence_error_tip text is shown, and
                // dismissing it closes this screen.
                showDialogNoTimeDismiss();
                //sos提示框
                NormalDialogFragment.newInstance(false, false, true,
                        "", "", getString(R.string.confirm2), getString(R.string.defence_error_tip))
                        .setOnMyDismissListener(new NormalDialogFragment.OnMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }
                        })
                        .showDialog(getSupportFragmentManager());
                GVSDefence.getInstance().setCheckAlarm(false);
                return false;
            } else {
                if (!TextUtils.isEmpty(alarmStr)) {
                    showDialogNoTimeDismiss();
                    // Zones alarmed for the given arming type are listed the same way as the
                    // general alarm above.
                    ShowDialogFragment layout = DefenceBusiness.getInstance().showDialogDisarm(alarmStr, LeaveHomeActivity.this);
                    if (layout != null) {
                        layout.setOnMyDismissListener(new ShowDialogFragment.OnMyDismissListener() {
                            @Override
                            public void onDismiss() {
                                finish();
                            }
                        });
                    }
                    GVSDefence.getInstance().setCheckAlarm(false);
                    return false;
                } else {
                    // With a disconnect alarm only the waiting dialog is dismissed; no sync
                    // requests are sent, yet true is still returned and arming continues.
                    if (GVSDefence.getInstance().getIsDisconnectAlarm()) {
                        showDialogNoTimeDismiss();
                    } else {
                        //向分机发送同步加密请求
                        for (DeviceBean device : IndoorDeviceBusiness.getInstance().getDeviceList()) {
                            // Sync encrypt requests go only to devices whose first address byte
                            // equals 97, carrying the arming type unchanged.
                            if (device.getAddr()[0] == 97) {
                                GVS_Protocol.sendSyncEncryptAsk(device.getAddr(), device.getIp(), alarmStatus);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

}
