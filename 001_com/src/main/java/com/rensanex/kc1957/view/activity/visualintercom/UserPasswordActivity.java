/*
 * Shows a full-width password screen anchored to the bottom of the display that takes digits only
 * from the app's own keypad callbacks, with the system keyboard kept away. Typed digits build up
 * in userPswStr, capped at six, and are copied into the password field after each key or delete.
 * On OK, the SOURCE extra chosen when the screen was opened decides which stored setting the entry
 * is checked against. The user password leads on to TransferActivity, and the engineering password
 * hands a result back to the caller. Both checks ask PwdBusiness about a lock first, reset its
 * error count on success and report each wrong entry to it.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.databinding.ActivityUserPasswordBinding;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.lang.reflect.Method;

/**
 * 输入用户密码
 */
public class UserPasswordActivity extends BaseNoModelActivity<ActivityUserPasswordBinding> {

    private static final String TAG = "LeaveHomeActivity";
    /**
     * Digits typed so far. onClickNumber and onClickDel both rewrite the field from this buffer,
     * so the field shows what the buffer holds.
     */
    private StringBuffer userPswStr = new StringBuffer();
    private EditText etUserPsw;
    private ImageView pwdState;

    public static final String SOURCE = "SOURCE"; //消息来源
    private static final String TRANSFER = "transfer"; //转移
    private static final String ConfigAveAddressFragment = "ConfigAveAddressFragment";
    /**
     * Read from the SOURCE extra in initView. It is null when the extra is absent, and then
     * onClickOk runs neither check.
     */
    private String source = "";

    @Override
    protected int onCreate() {
        return R.layout.activity_user_password;
    }

    @Override
    protected void initView() {

        source = getIntent().getStringExtra(SOURCE);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the window to the bottom at full width and content height, so the screen lays
        // out as a strip along the lower edge.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        /*初始化键盘*/
        etUserPsw = getKeyBoardUser();
        initKeyBoard();
        // Keeps the system keyboard hidden. Input comes from the keypad set up by initKeyBoard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //禁止获取焦点时弹出系统软键盘
        Class<EditText> cls = EditText.class;
        Method setShowSoftInputOnFocus;
        try {
            // setShowSoftInputOnFocus is looked up by reflection and switched off, so focusing the
            // field does not open the system keyboard. If the lookup or the call fails, the trace
            // is printed and setup carries on with only the hidden soft-input mode.
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etUserPsw, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        etUserPsw.setSelected(true);
        etUserPsw.requestFocus();
        //去除文本框长按弹窗
        EditTextLongPressUtil.setNoLongSelect(etUserPsw);

        pwdState = findViewById(R.id.iv_pwd_state);
        pwdState.setOnClickListener(view -> {
            // Flips the icon's selected state. Selected shows the password as plain text, and
            // unselected masks it again.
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
    protected void onResume() {
        super.onResume();
        GlobalWebUtils.getInstance().addWebView(dataBinding.llContent);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
    }

    @Override
    protected void onClickNumber(String number) {
        super.onClickNumber(number);

        // Caps the password at six characters. For example, after "123456" a press of 7 changes
        // nothing.
        if (userPswStr.length() >= 6) {
            return;
        }
        userPswStr.append(number);
        etUserPsw.setText(userPswStr);
        if (userPswStr != null) {
            // Moves the cursor to the end of the new text so it follows the last digit.
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected void onClickDel() {
        // Does nothing on an empty buffer, so deleteCharAt is never reached with index -1.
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
        // Only the source given when the screen opened picks a check. Any other value, null
        // included, runs no check and keeps the screen open.
        if (TRANSFER.equals(source)) {
            checkPswTransfer();
        }
        if (ConfigAveAddressFragment.equals(source)) {
            checkPswConfigAve();
        }
    }

    private void checkPswTransfer() {
        //是否已锁定
        if (PwdBusiness.getInstance().checkLocked(this)) {
            return;
        }
        // 校验用户密码
        if (etUserPsw.getText().toString().trim().equals(SettingBusiness.getInstance().
                readSettingItem("psw_user")))
        {
            // On a match the transfer screen opens, the error count is cleared and this screen
            // closes. A mismatch is counted by checkPwdError instead.
            Intent intent = new Intent(UserPasswordActivity.this, TransferActivity.class);
            startActivity(intent);
            //重置错误次数
            PwdBusiness.getInstance().resetErrorCount();
            finish();
        } else {
            //保存输入错误次数
            PwdBusiness.getInstance().checkPwdError(this);
        }
    }

    private void checkPswConfigAve() {
        //是否已锁定
        if (PwdBusiness.getInstance().checkLocked(this)) {
            return;
        }
        // 校验工程密码
        if (etUserPsw.getText().toString().trim().equals(SettingBusiness.getInstance().
                readSettingItem("psw_engineering"))) {
            Intent intent = new Intent();
            intent.setClass(this, SettingActivity.class);
            intent.putExtra("result", "1");
            // Hands the caller an intent carrying result="1" under result code 0 before finishing.
            this.setResult(0, intent);
            //重置错误次数
            PwdBusiness.getInstance().resetErrorCount();
            finish();
        } else {
            //保存输入错误次数
            PwdBusiness.getInstance().checkPwdError(this);
        }
    }
}
