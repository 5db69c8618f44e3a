/*
 * Lock-screen password keypad docked at the bottom of the window. Keypad digits build a buffer of
 * at most six characters that is copied into the password field, and OK compares it with the
 * psw_user setting. A match closes every activity except MainActivity through MyActivityManager
 * and resets the wrong-entry count. A mismatch is reported to PwdBusiness, and a lockout from
 * checkLocked skips the comparison entirely.
 */
package com.rensanex.kc1957.view.activity.visualintercom;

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
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.databinding.ActivityLockscreenPasswordBinding;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.MainActivity;

import java.lang.reflect.Method;

/*
* 锁屏密码界面
*/
public class LockScreenPasswordActivity extends  BaseNoModelActivity<ActivityLockscreenPasswordBinding> {

    private static final String TAG = "LockScreenPasswordActivity";
    private EditText etUserPsw;
    /**
     * Typed password; every key handler rewrites the field from this buffer.
     */
    private StringBuffer userPswStr = new StringBuffer();
    private ImageView pwdState;

    @Override
    protected void initView() {
        // Full width, content height and bottom gravity keep the keypad window along the bottom
        // edge.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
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
        // Selected icon shows the digits as plain text; unselected masks them with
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
        dataBinding.setModel(this);
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_lockscreen_password;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The content layout is handed to GlobalWebUtils.addWebView on every resume, not only the
        // first.
        GlobalWebUtils.getInstance().addWebView(dataBinding.llContent);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

    }

    @Override
    protected void onClickNumber(String num) {
        super.onClickNumber(num);
        // Caps entry at six digits; a seventh press is ignored.
        if(userPswStr.length() >= 6){
            return;
        }
        userPswStr.append(num);
        etUserPsw.setText(userPswStr);
        if(userPswStr != null ){
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected  void onClickDel(){
        // Empty buffer: delete does nothing, which avoids deleteCharAt(-1).
        if(userPswStr.length() <1){
            return;
        }
        userPswStr.deleteCharAt(userPswStr.length() -1);
        etUserPsw.setText(userPswStr);
        if(userPswStr != null ){
            etUserPsw.setSelection(userPswStr.length());
        }
    }

    @Override
    protected void onClickOk(){
        super.onClickOk();
        checkPswTransfer();
    }
    private void checkPswTransfer(){
        //被锁定的话，不允许验证密码
        if (PwdBusiness.getInstance().checkLocked(LockScreenPasswordActivity.this)) {
            return;
        }
        String pwd = etUserPsw.getText().toString().trim();
        // Unlike LeaveHomeActivity, a wrong entry here leaves the typed digits in the buffer and
        // field.
        if (pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_user"))) {
            //登录成功
            MyActivityManager.getInstance().finishAllActivityExceptClsActivityOnly(MainActivity.class);
            PwdBusiness.getInstance().resetErrorCount();
        } else {
            PwdBusiness.getInstance().checkPwdError(LockScreenPasswordActivity.this);
        }
    }

}
