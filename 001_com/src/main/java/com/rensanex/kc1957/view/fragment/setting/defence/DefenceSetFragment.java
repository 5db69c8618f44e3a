/*
 * Runs a settings screen for alarm defence: it shows three numeric values and four on/off
 * switches, and every change is saved through SettingBusiness and, for the synced items, also
 * pushed through IndoorSyncBusiness. onViewClick handles single actions by view id: it flips a
 * switch or steps a number by one, wrapping at the range ends. Holding one of the six plus or
 * minus buttons goes through onTouch instead. After 700 ms a worker thread sends the handler a
 * step message every 100 ms, and the result is stored once, when the finger lifts. Both paths
 * first call checkDefenceState, and the isLongClicking flag is shared between the touch listener,
 * the worker thread and the handler.
 */
package com.rensanex.kc1957.view.fragment.setting.defence;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.FragmentDefenceSetBinding;

/**
 * The fragment is its own touch listener for the six stepper buttons, so one onTouch method serves
 * every button and tells them apart by view id.
 */
public class DefenceSetFragment extends BaseNoModelFragment<FragmentDefenceSetBinding> implements View.OnTouchListener {

    /**
     * Set to true once a press has lasted 700 ms, and set back to false on release or cancel. The
     * worker loop and the handler both check it, so clearing it stops the repeat.
     */
    private boolean isLongClicking;
    /**
     * Holds the most recently started repeat thread. Its loop ends by itself once isLongClicking
     * turns false.
     */
    private Thread thread;

    @Override
    protected int onCreate() {
        // Names the layout that this fragment's data binding inflates.
        return R.layout.fragment_defence_set;
    }

    @Override
    protected void initView() {
        // The stored strings go into the text views unchanged. Every stepper later runs
        // Integer.parseInt on that text, so these settings must hold decimal integers.
        String defenseEffectDelayTime = SettingBusiness.getInstance().readSettingItem("defense_effect_delay");
        String alarmTriggerDelayTime = SettingBusiness.getInstance().readSettingItem("defense_trigger_delay");
        String alarmContinueTime = SettingBusiness.getInstance().readSettingItem("defense_continue_time");

        dataBinding.tvDefenseEffectDelay.setText(defenseEffectDelayTime);
        dataBinding.tvAlarmTriggerDalay.setText(alarmTriggerDelayTime);
        dataBinding.tvAlarmContinueTime.setText(alarmContinueTime);

        //初始化
        initToggleBtn("tamperswich",dataBinding.swTamperAlarm);
        initToggleBtn("alarm_output_switch",dataBinding.swWarningSignalOutput);
        initToggleBtn("more_zones_switch",dataBinding.swMoreZones);
        initToggleBtn("psw_error_error_lock_switch",dataBinding.swLockForWrongPassword);

        // Only the six stepper buttons get the touch listener; the switches are not given one
        // here.
        dataBinding.ivBtnDefenseEffectDelayMinus.setOnTouchListener(this);
        dataBinding.ivBtnDefenseEffectDelayPlus.setOnTouchListener(this);
        dataBinding.ivBtnAlarmTriggerDelayMinus.setOnTouchListener(this);
        dataBinding.ivBtnAlarmTriggerDelayPlus.setOnTouchListener(this);
        dataBinding.ivBtnAlarmContinueMinus.setOnTouchListener(this);
        dataBinding.ivBtnAlarmContinuePlus.setOnTouchListener(this);
    }

    @Override
    protected void initData() {
        // Gives the layout binding this fragment as its model object.
        dataBinding.setModel(this);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // If the defence state blocks editing, checkDefenceState has already shown a dialog, so
        // nothing is changed or saved.
        if(!checkDefenceState()) return;
        // Receives the "0" or "1" for the simple switch cases, so the same string goes to local
        // storage and, for more zones, to the sync call.
        String value = null;
        switch (v.getId()){
            case R.id.ll_removal_linkage:
                // 拟移
                boolean tamperSwitch1 = dataBinding.swTamperAlarm.isSelected();
                dataBinding.swTamperAlarm.setSelected(!tamperSwitch1);
                if(tamperSwitch1) { // 关闭拟移
                    // Turning the tamper switch off also silences any detach alarm that is already
                    // sounding.
                    MediaBusiness.stopDetachAlarm();
                }
                SettingBusiness.getInstance().setSettingItem("tamperswich",tamperSwitch1 ?"0":"1");
                //添加记录
                String ts1 = SettingBusiness.getInstance().readSettingItem("tamperswich");
                if("1".equals(ts1))
                    SettingBusiness.getInstance().setSettingItem("recordtamperswich","");
                else
                    SettingBusiness.getInstance().setSettingItem("recordtamperswich","0");
                break;

            case R.id.ll_alarm: // 报警输出
                boolean warningSignalOutputSwitch1 = dataBinding.swWarningSignalOutput.isSelected();
                dataBinding.swWarningSignalOutput.setSelected(!warningSignalOutputSwitch1);
                // Only when the output is being switched off does the code also send the alarm
                // output control call with two zero bytes.
                if(warningSignalOutputSwitch1)
                    GVSDefence.getInstance().alarmOutputControl((byte)0,(byte)0);
                value = warningSignalOutputSwitch1 ? "0" : "1";
                SettingBusiness.getInstance().setSettingItem("alarm_output_switch",value);
                break;

            case R.id.ll_alarm_more: // 多防区
                boolean moreZoneswitch1 = dataBinding.swMoreZones.isSelected();
                dataBinding.swMoreZones.setSelected(!moreZoneswitch1);
                value = moreZoneswitch1 ? "0" : "1";
                SettingBusiness.getInstance().setSettingItem("more_zones_switch",value);
                //同步到所有的室内机
                IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_more_zones",value);
                // 重新设置报警主机启动、撤防
                GVSDefence.getInstance().initArm(8);
                break;

            case R.id.ll_alarm_sound: //密码错误锁定
                //密码错误锁定  开关
                boolean lockForWrongPasswordSwitch1 = dataBinding.swLockForWrongPassword.isSelected();
                dataBinding.swLockForWrongPassword.setSelected(!lockForWrongPasswordSwitch1);
                value = lockForWrongPasswordSwitch1 ? "0" : "1";
                SettingBusiness.getInstance().setSettingItem("psw_error_error_lock_switch",value);
                break;

            case R.id.iv_btn_alarm_continue_minus:
                //报警持续时间  -
                String str = dataBinding.tvAlarmContinueTime.getText().toString();
                // The alarm duration stays in the range 5 to 30 and wraps around. Pressing minus
                // at 6 gives 5, and pressing minus at 5 jumps to 30.
                int i = Integer.parseInt(str);
                if(i>5){
                    String result = i-1 + "";
                    dataBinding.tvAlarmContinueTime.setText(result);
                    SettingBusiness.getInstance().setSettingItem("defense_continue_time",result);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_continue_time",result);
                }else{
                    // Wrap case: the new value is written in three places, the text view, local
                    // settings and indoor sync, in the same way as a normal step.
                    dataBinding.tvAlarmContinueTime.setText("30");
                    SettingBusiness.getInstance().setSettingItem("defense_continue_time","30");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_continue_time","30");
                }
                break;
            case R.id.iv_btn_alarm_continue_plus: //报警持续时间  +
                String str2 = dataBinding.tvAlarmContinueTime.getText().toString();
                int i2 = Integer.parseInt(str2);
                // Mirror of the minus case: 29 becomes 30, and pressing plus at 30 wraps down to
                // 5.
                if(i2<30){
                    String result = i2+1 + "";
                    dataBinding.tvAlarmContinueTime.setText(result);
                    SettingBusiness.getInstance().setSettingItem("defense_continue_time",result);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_continue_time",result);
                }else{
                    dataBinding.tvAlarmContinueTime.setText("5");
                    SettingBusiness.getInstance().setSettingItem("defense_continue_time","5");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_continue_time","5");
                }
                break;

            case R.id.iv_btn_alarm_trigger_delay_minus: //报警触发延时  -
                String str3 = dataBinding.tvAlarmTriggerDalay.getText().toString();
                int i3 = Integer.parseInt(str3);
                // The alarm trigger delay uses the range 1 to 250. Pressing minus at 1 wraps to
                // 250, and otherwise the value drops by one.
                if(i3>1){
                    String result = (i3-1) + "";
                    dataBinding.tvAlarmTriggerDalay.setText(result);
                    SettingBusiness.getInstance().setSettingItem("defense_trigger_delay",result);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_trigger_delay",result);
                }else{
                    dataBinding.tvAlarmTriggerDalay.setText("250");
                    SettingBusiness.getInstance().setSettingItem("defense_trigger_delay","250");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_trigger_delay","250");
                }
                break;
            case R.id.iv_btn_alarm_trigger_delay_plus: //报警触发延时 +
                String str4 = dataBinding.tvAlarmTriggerDalay.getText().toString();
                int i4 = Integer.parseInt(str4);
                // Pressing plus below 250 adds one, for example 249 becomes 250. Pressing plus at
                // 250 wraps to 1.
                if(i4<250){
                    String result = i4+1 + "";
                    dataBinding.tvAlarmTriggerDalay.setText(result);
                    SettingBusiness.getInstance().setSettingItem("defense_trigger_delay",result);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_trigger_delay",result);
                }else{
                    dataBinding.tvAlarmTriggerDalay.setText("1");
                    SettingBusiness.getInstance().setSettingItem("defense_trigger_delay","1");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_trigger_delay","1");
                }
                break;

            case R.id.iv_btn_defense_effect_delay_minus: //布防生效延时 -
                String str5 = dataBinding.tvDefenseEffectDelay.getText().toString();
                int i5 = Integer.parseInt(str5);
                // The defence effect delay follows the same 1 to 250 wrap rule as the trigger
                // delay, but it uses its own storage key and sync key.
                if(i5>1){
                    String result = (i5-1) + "";
                    dataBinding.tvDefenseEffectDelay.setText(result);
                    SettingBusiness.getInstance().setSettingItem("defense_effect_delay",result);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_effect_delay",result);
                }else{
                    dataBinding.tvDefenseEffectDelay.setText("250");
                    SettingBusiness.getInstance().setSettingItem("defense_effect_delay","250");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_effect_delay","250");
                }
                break;
            case R.id.iv_btn_defense_effect_delay_plus: //布防生效延时 +
                String str6 = dataBinding.tvDefenseEffectDelay.getText().toString();
                int i6 = Integer.parseInt(str6);
                // Plus for the effect delay: 100 becomes 101, and 250 wraps to 1.
                if(i6<250){
                    String result = i6 + 1 + "";
                    dataBinding.tvDefenseEffectDelay.setText(result);
                    SettingBusiness.getInstance().setSettingItem("defense_effect_delay",result);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_effect_delay",result);
                }else{
                    dataBinding.tvDefenseEffectDelay.setText("1");
                    SettingBusiness.getInstance().setSettingItem("defense_effect_delay","1");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_effect_delay","1");
                }
                break;
        }
    }

    /**
     * 判断当前是否能设置布防配置，不能给以提示
     */
    private boolean checkDefenceState() {
        // Editing is refused when the defence state is "1" or "2", and any other value, null
        // included, allows it. The state is fetched twice, once for each comparison.
        if("1".equals(GVSDefence.getInstance().getDefence_state()) || "2".equals(GVSDefence.getInstance().getDefence_state())){
            // Shows the refusal message in a dialog that closes by itself, then returns false to
            // every caller.
            showDialogAutoDismiss(R.string.defence_fail);
            return false;
        }
        return true;
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. Its
     * messages change views, so that thread has to be the main thread. Message codes 1 to 6 are
     * the six stepper directions that the repeat threads send.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages still queued after release are ignored, because by then isLongClicking is
            // false. Without this check a few extra steps could land after the value has already
            // been saved.
            if(!isLongClicking) return;
            int i;
            String result;
            switch (msg.what) {
                // The handler steps only the displayed text and saves nothing itself, so the
                // release branch of onTouch must persist whatever value is showing. The wrap
                // ranges here match those in onViewClick.
                case 1: // 布防延时-
                    String s1 = dataBinding.tvDefenseEffectDelay.getText().toString();
                    i = Integer.parseInt(s1);
                    if(i>1){
                        result = (i-1) + "";
                        dataBinding.tvDefenseEffectDelay.setText(result);
                    }else{
                        dataBinding.tvDefenseEffectDelay.setText("250");
                    }
                    break;
                case 2: // 布防延时+
                    String s2 = dataBinding.tvDefenseEffectDelay.getText().toString();
                    i = Integer.parseInt(s2);
                    if(i<250){
                        result = (i+1) + "";
                        dataBinding.tvDefenseEffectDelay.setText(result);
                    }else{
                        dataBinding.tvDefenseEffectDelay.setText("1");
                    }
                    break;

                // The trigger delay uses the same 1 to 250 range and the same wrap points as the
                // tap handler.
                case 3: // 报警触发延时-
                    String s3 = dataBinding.tvAlarmTriggerDalay.getText().toString();
                    i = Integer.parseInt(s3);
                    if(i>1){
                        result = (i-1) + "";
                        dataBinding.tvAlarmTriggerDalay.setText(result);
                    }else{
                        dataBinding.tvAlarmTriggerDalay.setText("250");
                    }
                    break;
                case 4: // 报警触发延时+
                    String s4 = dataBinding.tvAlarmTriggerDalay.getText().toString();
                    i = Integer.parseInt(s4);
                    if(i<250){
                        result = (i+1) + "";
                        dataBinding.tvAlarmTriggerDalay.setText(result);
                    }else{
                        dataBinding.tvAlarmTriggerDalay.setText("1");
                    }
                    break;

                // Holding this button for about one second after the 700 ms wait sends roughly ten
                // steps, so 20 falls to about 10. Holding longer wraps from 5 to 30.
                case 5: // 报警持续时间-
                    String s5 = dataBinding.tvAlarmContinueTime.getText().toString();
                    i = Integer.parseInt(s5);
                    if(i>5){
                        result = (i-1) + "";
                        dataBinding.tvAlarmContinueTime.setText(result);
                    }else{
                        dataBinding.tvAlarmContinueTime.setText("30");
                    }
                    break;
                case 6: // 报警持续时间+
                    String s6 = dataBinding.tvAlarmContinueTime.getText().toString();
                    i = Integer.parseInt(s6);
                    if(i < 30) {
                        result = (i+1) + "";
                        dataBinding.tvAlarmContinueTime.setText(result);
                    }else{
                        dataBinding.tvAlarmContinueTime.setText("5");
                    }
                    break;
            }
        };
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Returning true when editing is blocked consumes the event, so the view gets no press and
        // no click from this touch.
        if(!checkDefenceState()) return true;
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press counts as a long press only if no release or cancel arrives within 700 ms.
            // An early release removes this pending runnable through removeCallbacksAndMessages.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The flag is set before the thread starts, so the loop condition is already
                    // true on its first check.
                    isLongClicking = true;
                    switch (v.getId()) {
                        case R.id.iv_btn_defense_effect_delay_minus: // 布防延时-

                            // The worker thread changes no views. It only sends message 1 every
                            // 100 ms, so every change to the text view happens on the handler's
                            // thread.
                            thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while(isLongClicking) {
                                        // Messages are sent without any limit. The handler applies
                                        // the range wrap, so a long hold keeps cycling through the
                                        // range.
                                        handler.sendEmptyMessage(1);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            // An interrupted sleep is only logged, and the loop
                                            // continues for as long as the flag stays set.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();
                            break;

                        case R.id.iv_btn_defense_effect_delay_plus: // 布防延时+
                            // Same repeat loop as the others, sending code 2, so the effect delay
                            // rises every 100 ms.
                            thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while(isLongClicking) {
                                        handler.sendEmptyMessage(2);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();
                            break;

                        case R.id.iv_btn_alarm_trigger_delay_minus: // 报警触发延时-
                            // Repeat loop for the trigger delay, sending code 3.
                            thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while(isLongClicking) {
                                        handler.sendEmptyMessage(3);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();
                            break;

                        case R.id.iv_btn_alarm_trigger_delay_plus: // 报警触发延时+
                            // Repeat loop for the trigger delay, sending code 4.
                            thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while(isLongClicking) {
                                        handler.sendEmptyMessage(4);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();
                            break;

                        case R.id.iv_btn_alarm_continue_minus: // 报警持续延时-
                            // Repeat loop for the alarm duration, sending code 5.
                            thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while(isLongClicking) {
                                        handler.sendEmptyMessage(5);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();
                            break;

                        case R.id.iv_btn_alarm_continue_plus: // 报警持续延时+
                            // Repeat loop for the alarm duration, sending code 6.
                            thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    while(isLongClicking) {
                                        handler.sendEmptyMessage(6);
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                            thread.start();
                            break;
                    }
                }
            }, 700);
        } else if(event.getAction() == MotionEvent.ACTION_UP||event.getAction() == MotionEvent.ACTION_CANCEL){
            // After a long press the release is rewritten as a cancel. Because this method returns
            // false, the view then handles a cancel instead of an up, so the hold does not also
            // end in a click.
            if(isLongClicking) event.setAction(MotionEvent.ACTION_CANCEL);
            // Passing null removes every pending callback and message: the 700 ms runnable if it
            // has not fired yet, and any queued step messages.
            handler.removeCallbacksAndMessages(null);
            isLongClicking = false;
            // This runs on every release, short taps included. On a short tap the value still
            // shown is written again, without any change.
            switch (v.getId()) {
                case R.id.iv_btn_defense_effect_delay_minus: // 布防生效延时-
                case R.id.iv_btn_defense_effect_delay_plus: // 布防生效延时+
                    // Whatever value the held steps left in the text view is stored once here and
                    // sent to indoor units with the matching sync key.
                    int a1 = Integer.parseInt(dataBinding.tvDefenseEffectDelay.getText().toString());
                    SettingBusiness.getInstance().setSettingItem("defense_effect_delay",a1+"");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_defence_effect_delay",a1+"");
                    break;
                case R.id.iv_btn_alarm_trigger_delay_minus: // 报警触发延时-
                case R.id.iv_btn_alarm_trigger_delay_plus: // 报警触发延时+
                    int a2 = Integer.parseInt(dataBinding.tvAlarmTriggerDalay.getText().toString());
                    SettingBusiness.getInstance().setSettingItem("defense_trigger_delay",a2+"");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_trigger_delay",a2+"");
                    break;
                case R.id.iv_btn_alarm_continue_minus: // 报警持续延时-
                case R.id.iv_btn_alarm_continue_plus: // 报警持续延时+
                    int a3 = Integer.parseInt(dataBinding.tvAlarmContinueTime.getText().toString());
                    SettingBusiness.getInstance().setSettingItem("defense_continue_time",a3+"");
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_continue_time",a3+"");
                    break;

            }
        }
        // Returning false lets the view go on with its own touch handling, such as pressed state
        // and click detection.
        return false;
    }

}
