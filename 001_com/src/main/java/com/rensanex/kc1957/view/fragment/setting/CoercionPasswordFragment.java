/*
 * Sets the coercion password, stored under "psw_intimidation", from three fields: old password,
 * new password and confirmation. The system soft keyboard is suppressed, so input arrives only
 * through the overridden onClickNumber, onClickDel and onClickOk hooks. Touching a field sets
 * inputBoxIndex. That index routes each digit into one of three StringBuffers, and each buffer is
 * copied into its EditText after every key. onClickOk checks the lock, then validates the fields
 * in order. On success it stores and syncs the new password, resets the error count and clears
 * every field.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.databinding.FragmentCoercionPasswordBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.lang.reflect.Method;
import java.util.Objects;

public class CoercionPasswordFragment extends BaseNoModelFragment<FragmentCoercionPasswordBinding> implements View.OnTouchListener {

    private static final String TAG = "CoercionPasswordFragment";
    private EditText originalPassword;
    private EditText newPassword;
    private EditText confirmPassword;
    /**
     * Input target: 1 is the old field, 2 the new field, 3 the confirmation field. It starts at 1
     * to match the focus given to the old field in initData.
     */
    private int inputBoxIndex = 1;
    /**
     * These buffers hold the typed digits; each key press rewrites the field text from its buffer.
     */
    private StringBuffer originalPasswordStr = new StringBuffer();
    private StringBuffer newPasswordStr = new StringBuffer();
    private StringBuffer confirmPasswordStr = new StringBuffer();

    @Override
    protected void initView() {
        //设置上一步图标是否可见
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true,5);
        originalPassword = dataBinding.etOriginalCoercion;
        newPassword = dataBinding.etNewCoercion;
        // The confirmation field is bound to etNewPassword, and the new field to etNewCoercion.
        confirmPassword = dataBinding.etNewPassword;
        initKeyBoard();

    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        originalPassword.setOnTouchListener(this);
        newPassword.setOnTouchListener(this);
        confirmPassword.setOnTouchListener(this);


        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //禁止输入框获取焦点时弹出系统软键盘
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            // Called through reflection with false for all three fields, so focusing a field never
            // opens the system keyboard. If the call fails, the stack trace is printed and setup
            // continues.
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(originalPassword, false);
            setShowSoftInputOnFocus.invoke(newPassword, false);
            setShowSoftInputOnFocus.invoke(confirmPassword, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks the old field as selected and focused, in step with inputBoxIndex = 1.
        originalPassword.setSelected(true);
        originalPassword.requestFocus();

        clearValue();
        // With no stored coercion password, the label asks for the user password instead;
        // onClickOk checks against "psw_user" in exactly that case.
        if (SettingBusiness.getInstance().readSettingItem("psw_intimidation").isEmpty()) {
            dataBinding.tvPsw.setText(R.string.original_user_password);
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Acts only on ACTION_UP. Returning false lets the EditText still handle the touch itself.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (view.getId()) {
                case R.id.et_original_coercion:
                    //原密码
                    originalPassword.setSelected(true);
                    originalPassword.requestFocus();
                    newPassword.setSelected(false);
                    confirmPassword.setSelected(false);
                    inputBoxIndex = 1;
                    break;
                case R.id.et_new_coercion:
                    //新密码
                    originalPassword.setSelected(false);
                    newPassword.setSelected(true);
                    newPassword.requestFocus();
                    confirmPassword.setSelected(false);
                    inputBoxIndex = 2;
                    break;
                case R.id.et_new_password:
                    //验证密码
                    originalPassword.setSelected(false);
                    newPassword.setSelected(false);
                    confirmPassword.setSelected(true);
                    confirmPassword.requestFocus();
                    inputBoxIndex = 3;

                    break;
            }
        }
        return false;
    }

    @Override
    protected void onClickNumber(String value) {
        super.onClickNumber(value);
        switch (inputBoxIndex) {
            case 1:
                // Each field is capped at 6 digits. With "123456" already typed, a seventh key is
                // ignored.
                if (originalPasswordStr.length() >= 6) {
                    return;
                }
                originalPasswordStr.append(value);
                originalPassword.setText(originalPasswordStr);
                if (originalPasswordStr != null) {
                    // Moves the cursor to the end of the rewritten text.
                    originalPassword.setSelection(originalPasswordStr.length());
                }
                break;
            case 2:
                if (newPasswordStr.length() >= 6) {
                    return;
                }
                newPasswordStr.append(value);
                newPassword.setText(newPasswordStr);
                if (newPasswordStr != null) {
                    newPassword.setSelection(newPasswordStr.length());
                }
                break;
            case 3:
                if (confirmPasswordStr.length() >= 6) {
                    return;
                }
                confirmPasswordStr.append(value);
                confirmPassword.setText(confirmPasswordStr);
                if (confirmPasswordStr != null) {
                    confirmPassword.setSelection(confirmPasswordStr.length());
                }
                break;
        }
    }

    @Override
    protected void onClickOk() {
        super.onClickOk();
        // While PwdBusiness reports a lock, no field is read or checked.
        if (PwdBusiness.getInstance().checkLocked(getActivity())) {
            //已锁定
            return;
        }
        String originStr = originalPassword.getText().toString();
        String newStr = newPassword.getText().toString();
        String confirmStr = confirmPassword.getText().toString();
        String currentUserPsw = SettingBusiness.getInstance().readSettingItem("psw_user");
        String currentIntimPsw = SettingBusiness.getInstance().readSettingItem("psw_intimidation");
        if (TextUtils.isEmpty(originStr)) {
            showDialogAutoDismiss(R.string.input_old_password);
            return;
        }
        // A wrong length clears only the old field and its buffer, so the new and confirmation
        // entries survive.
        if (originStr.length() != 6) {
            showDialogAutoDismiss(R.string.input_old_password2);
            originalPassword.setText("");
            originalPasswordStr.setLength(0);
            return;
        }

        // No stored coercion password: the old entry must equal the user password. A mismatch is
        // reported through checkPwdError and clears the old field.
        if ("".equals(currentIntimPsw) && !originStr.equals(currentUserPsw)) {
            PwdBusiness.getInstance().checkPwdError(getActivity());
            originalPassword.setText("");
            originalPasswordStr.setLength(0);
            return;
        }

        // A stored coercion password exists: the old entry must equal it.
        if (!"".equals(currentIntimPsw) && !originStr.equals(currentIntimPsw)){
            PwdBusiness.getInstance().checkPwdError(getActivity());
            originalPassword.setText("");
            originalPasswordStr.setLength(0);
            return;
        }


        if (TextUtils.isEmpty(newStr)) {
            showDialogAutoDismiss(R.string.input_new_password);
            return;
        }
        // From here on, any failure clears both the new and confirmation fields together, since
        // they must be typed again as a pair.
        if (newStr.length() != 6) {
            newPassword.setText("");
            confirmPassword.setText("");
            newPasswordStr.setLength(0);
            confirmPasswordStr.setLength(0);
            showDialogAutoDismiss(R.string.input_new_password2);
            return;
        }
        // The new coercion password may not equal the current user password, so the two passwords
        // stay distinct.
        if (newStr.equals(currentUserPsw)) {
            newPassword.setText("");
            confirmPassword.setText("");
            newPasswordStr.setLength(0);
            confirmPasswordStr.setLength(0);
            showDialogAutoDismiss(R.string.password_error_tip3);
            return;
        }

        if (TextUtils.isEmpty(confirmStr)) {
            showDialogAutoDismiss(R.string.input_password_again);
            return;
        }
        if (!newStr.equals(confirmStr)) {
            newPassword.setText("");
            confirmPassword.setText("");
            newPasswordStr.setLength(0);
            confirmPasswordStr.setLength(0);
            showDialogAutoDismiss(R.string.password_error_tip2);
            return;
        }

        // Stores the value locally first, then pushes it to IndoorSyncBusiness under
        // "sync_intimidation_password".
        SettingBusiness.getInstance().setSettingItem("psw_intimidation", confirmStr);
        IndoorSyncBusiness.getInstance().updateSyncInfo("sync_intimidation_password",confirmStr);

        PwdBusiness.getInstance().resetErrorCount();
        clearValue();
        NormalDialogFragment dialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.set_success));
        dialogFragment.showDialog(getChildFragmentManager());
        // A coercion password now exists, so the label switches to asking for the old coercion
        // password on the next change.
        dataBinding.tvPsw.setText(R.string.original_coercion_password);
    }

    /**
     * Buffers and fields must be cleared together. The next key press rewrites the field from its
     * buffer, so clearing only the field would bring the old digits back.
     */
    private void clearValue() {
        originalPasswordStr.setLength(0);
        newPasswordStr.setLength(0);
        confirmPasswordStr.setLength(0);
        originalPassword.setText("");
        newPassword.setText("");
        confirmPassword.setText("");
    }

    @Override
    protected void onClickDel() {
        super.onClickDel();
        switch (inputBoxIndex) {
            case 1:
                // Deleting from an empty buffer is ignored; otherwise the last digit is removed
                // and the field is rewritten.
                if (originalPasswordStr.length() < 1) {
                    return;
                }
                originalPasswordStr.deleteCharAt(originalPasswordStr.length() - 1);
                originalPassword.setText(originalPasswordStr);
                if (originalPasswordStr != null) {
                    originalPassword.setSelection(originalPasswordStr.length());
                }
                break;
            case 2:
                if (newPasswordStr.length() < 1) {
                    return;
                }
                newPasswordStr.deleteCharAt(newPasswordStr.length() - 1);
                newPassword.setText(newPasswordStr);
                if (newPasswordStr != null) {
                    newPassword.setSelection(newPasswordStr.length());
                }
                break;
            case 3:
                if (confirmPasswordStr.length() < 1) {
                    return;
                }
                confirmPasswordStr.deleteCharAt(confirmPasswordStr.length() - 1);
                confirmPassword.setText(confirmPasswordStr);
                if (confirmPasswordStr != null) {
                    confirmPassword.setSelection(confirmPasswordStr.length());
                }
                break;
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_coercion_password;
    }
}
