/*
 * Runs a full-width disarm keypad anchored to the bottom of the screen for a ringing alarm. Digits
 * and deletions arrive through the base class's onClickNumber and onClickDel hooks and are kept in
 * userPswStr, which is mirrored into a password field whose system keyboard is suppressed. On OK,
 * if AveRingBusiness reports ringing, disarm checks the lock state and compares the input with the
 * user and duress passwords read from SettingBusiness. It then either cancels the alarm and
 * closes, or records the error and clears the input. The screen saver flag is off while this
 * screen is in the foreground.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.ave.AveRingBusiness;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.databinding.ActivityAvePollingBinding;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.utils.GlobalWebUtils;

import java.lang.reflect.Method;

public class AvePollingActivity extends BaseNoModelActivity<ActivityAvePollingBinding> {

    private static final String TAG = "AvePollingActivity";

    private EditText etUserPsw;
    /**
     * Read from the AveAlarmType extra and false if absent; on success, true selects
     * setSystemAlarmCancel and false selects setAdditionalAlarmCancel.
     */
    private boolean AveAlarmType;
    /**
     * Holds the typed digits; the EditText only displays this buffer, so every edit must go
     * through it.
     */
    private StringBuffer userPswStr = new StringBuffer();
    private boolean isDefenceState;//当前是否正在报警响铃
    private ImageView pwdState;

    private static final String TWO = "2";
    private static final String ONE = "1";

    @Override
    public void onResume() {
        super.onResume();
        MyActivityManager.setScreenSaverFlag(false);
        GlobalWebUtils.getInstance().addWebView(dataBinding.llContent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyActivityManager.setScreenSaverFlag(true);
    }
    @Override
    protected void initView() {

        AveAlarmType = getIntent().getBooleanExtra("AveAlarmType",false);
        //窗口宽度铺满，贴底显示
      Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);

        etUserPsw = getKeyBoardUser();
        initKeyBoard();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        try {
            Class<EditText> cls = EditText.class;
            Method setShowInputMethod;
            // Calls EditText.setShowSoftInputOnFocus(false) by reflection so that focusing the
            // field does not open the system keyboard; any failure is printed and ignored, leaving
            // the soft-input-hidden mode set above as the only guard.
            setShowInputMethod = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowInputMethod.setAccessible(true);
            setShowInputMethod.invoke(etUserPsw, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        etUserPsw.setSelected(true);
        etUserPsw.requestFocus();
        EditTextLongPressUtil.setNoLongSelect(etUserPsw); // 禁止长按选择
        pwdState = findViewById(R.id.iv_pwd_state);
        // Toggles the eye icon: selected shows the digits as plain text, and unselected masks them
        // again.
        pwdState.setOnClickListener( v -> {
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
        dataBinding.setModel(this);
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_ave_polling;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
    }

    @Override
    protected void onClickNumber(String number) {
        super.onClickNumber(number);
        // Caps input at six digits: with "123456" already typed, further digits are dropped.
        if (userPswStr.length() >= 6) {
            return;//限定密码长度
        }
        userPswStr.append(number);
        etUserPsw.setText(userPswStr);
        if (userPswStr != null) {
            // Keeps the cursor after the last digit, since setText would otherwise place it at the
            // start.
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected void onClickDel() {
        // An empty buffer makes delete a no-op, avoiding deleteCharAt(-1).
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
    public void onStop() {
        super.onStop();
    }


    @Override
    protected void onClickOk() {
        super.onClickOk();

        // OK does nothing beyond the base class unless the AVE ring is currently active.
        isDefenceState = AveRingBusiness.getInstance().isRinging();
        if (isDefenceState) {
            disarm();
        }

    }


    /**
     * 撤防：用户密码或胁迫密码撤防都可以
     */
    private void disarm() {

        //判断密码是否被锁定
        if (PwdBusiness.getInstance().checkLocked(this)) {
            return;
        }
        //判断密码是否正确
        String inputPsw = etUserPsw.getText().toString().trim();
        // Accepts either the user password or the duress password; the duress password is only
        // tried when it is set to a non-empty value.
        if (inputPsw.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))
                || (!SettingBusiness.getInstance().readSettingItem("psw_intimidation").equals("")
                && inputPsw.equals(SettingBusiness.getInstance().readSettingItem("psw_intimidation")))) {//正常密码密码解除

            dataBinding.llContent.setVisibility(View.GONE);
            //如果使用的是胁迫密码，则发送胁迫报警报文
            if (inputPsw.equals(SettingBusiness.getInstance().readSettingItem("psw_intimidation"))) {

                AlarmBusiness.getInstance().sendIntimidationAlarmReport(new AlarmBusiness.OnSendAlarmReportListener() {
                    @Override
                    public void onStartSend(int id) {

                    }
                    @Override
                    public void onSendSuccess(int id) {

                    }
                    @Override
                    public void onSendFailed(int id) {

                    }
                });
            }

            // Both cancel calls pass 2; the branch only chooses which alarm source is cancelled.
            if (AveAlarmType){
                AveRingBusiness.getInstance().setSystemAlarmCancel(2);
            }else {
                AveRingBusiness.getInstance().setAdditionalAlarmCancel(2);
            }
                DefenceBusiness.getInstance().stopAlarmVoice();
            // On success, PwdBusiness's error count is reset before the screen closes.
            PwdBusiness.getInstance().resetErrorCount();
            finish();
        } else {//密码输入错误
            // Wrong input is reported to PwdBusiness, and then the buffer and field are emptied
            // one character at a time; the length check before the loop keeps an empty buffer from
            // reaching deleteCharAt.
            PwdBusiness.getInstance().checkPwdError(this);
            if (userPswStr.length() < 1) {
                return;
            }
            do {
                userPswStr.deleteCharAt(userPswStr.length() - 1);
                etUserPsw.setText(userPswStr);
            } while (userPswStr.length() > 0);
        }
    }

}
