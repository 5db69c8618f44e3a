/*
 * Lets the user change the six-digit user password with an on-screen numeric keypad while the
 * system soft keyboard is suppressed. Touching one of the three boxes sets inputBoxIndex, and
 * onClickNumber and onClickDel then edit that box's StringBuffer and copy it into its EditText.
 * onClickOk first checks the lockout state. It then checks the old password against the stored
 * "psw_user" value, requires a six-digit new password that differs from "psw_intimidation", and
 * requires the confirm entry to match it. Only then does it save the password, sync it through
 * IndoorSyncBusiness, reset the error count and show a success dialog.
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
import com.rensanex.kc1957.databinding.FragmentUserPasswordBinding;
import com.rensanex.kc1957.dialog.NormalDialogFragment;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.lang.reflect.Method;
import java.util.Objects;

public class UserPasswordFragment extends BaseNoModelFragment<FragmentUserPasswordBinding>
        implements View.OnTouchListener {
    private final static String TAG = "UserPasswordFragment";

    /**
     * Selects the box that keypad input goes to: 1 for the original password, 2 for the new one, 3
     * for the confirmation. It starts at 1 to match the focus set in initData.
     */
    private int inputBoxIndex = 1;
    private EditText originalPassword;
    private EditText newPassword;
    private EditText confirmPassword;

    /**
     * The typed digits are kept in these buffers, and each EditText only mirrors its buffer;
     * clearing a box therefore means resetting both.
     */
    private StringBuffer originalPasswordStr = new StringBuffer();
    private StringBuffer newPasswordStr = new StringBuffer();
    private StringBuffer confirmPasswordStr = new StringBuffer();

    @Override
    protected int onCreate() {
        return R.layout.fragment_user_password;
    }

    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 5);
        // The cast fails with a ClassCastException unless the host activity is SettingActivity.
        originalPassword = dataBinding.etOriginalPassword;
        newPassword = dataBinding.etNewPassword;
        confirmPassword = dataBinding.etConfirmPassword;
        initKeyBoard();
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        originalPassword.setOnTouchListener(this);
        newPassword.setOnTouchListener(this);
        confirmPassword.setOnTouchListener(this);
        // Keeps the soft keyboard hidden for the window, so digits come only from the on-screen
        // keypad.
        Objects.requireNonNull(getActivity()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Calls setShowSoftInputOnFocus(false) through reflection, so focusing a box does not open
        // the keyboard; if the call fails, the error is only printed and setup goes on.
        try {
            Class<EditText> cls = EditText.class;
            Method setShowSoftInputOnFocus;
            setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(originalPassword, false);
            setShowSoftInputOnFocus.invoke(newPassword, false);
            setShowSoftInputOnFocus.invoke(confirmPassword, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Marks and focuses the first box, to match inputBoxIndex starting at 1.
        originalPassword.setSelected(true);
        originalPassword.requestFocus();
        clearValue();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reacts only when the finger lifts. The method returns false, so the EditText still gets
        // the touch for its own focus and cursor handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            switch (v.getId()) {
                case R.id.et_original_password:
                    originalPassword.setSelected(true);
                    originalPassword.requestFocus();
                    inputBoxIndex = 1;
                    newPassword.setSelected(false);
                    confirmPassword.setSelected(false);
                    break;
                case R.id.et_new_password:
                    originalPassword.setSelected(false);
                    newPassword.setSelected(true);
                    newPassword.requestFocus();
                    confirmPassword.setSelected(false);
                    inputBoxIndex = 2;
                    break;
                case R.id.et_confirm_password:
                    originalPassword.setSelected(false);
                    newPassword.setSelected(false);
                    confirmPassword.setSelected(true);
                    confirmPassword.requestFocus();
                    inputBoxIndex = 3;
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    @Override
    protected void onClickNumber(String number) {
        super.onClickNumber(number);
        if (inputBoxIndex == 1) {
            // Caps input at six digits: with "12345" a press gives "123456", and a seventh press
            // returns with no change.
            if (originalPasswordStr.length() >= 6) {      //password number is 6
                return;
            }
            originalPasswordStr.append(number);
            originalPassword.setText(originalPasswordStr);
            if (originalPasswordStr != null) {
                // Puts the cursor at the end after setText, so it follows the last digit.
                originalPassword.setSelection(originalPasswordStr.length());
            }
        } else if (inputBoxIndex == 2) {
            if (newPasswordStr.length() >= 6) {        //password number is 6
                return;
            }
            newPasswordStr.append(number);
            newPassword.setText(newPasswordStr);
            if (newPasswordStr != null) {
                newPassword.setSelection(newPasswordStr.length());
            }
        } else if (inputBoxIndex == 3) {
            if (confirmPasswordStr.length() >= 6) {        //password number is 6
                return;
            }
            confirmPasswordStr.append(number);
            confirmPassword.setText(confirmPasswordStr);
            if (confirmPasswordStr != null) {
                confirmPassword.setSelection(confirmPasswordStr.length());
            }
        }
    }

    @Override
    protected void onClickOk() {
        super.onClickOk();
        // Does nothing while PwdBusiness reports a lockout.
        if (PwdBusiness.getInstance().checkLocked(getActivity())) {
            return;
        }
        // Validation reads the EditText contents rather than the buffers.
        String orginStr = originalPassword.getText().toString();
        String newStr = newPassword.getText().toString();
        String confirmStr = confirmPassword.getText().toString();

        String passwordStr = SettingBusiness.getInstance().readSettingItem("psw_user");
        String dangerPassword = SettingBusiness.getInstance().readSettingItem("psw_intimidation");

        if (TextUtils.isEmpty(orginStr)) {
            showDialogAutoDismiss(R.string.input_old_password);
            return;
        }
        // A wrong-length entry clears only the original box, so the other two entries are kept.
        if (orginStr.length() != 6) {
            showDialogAutoDismiss(R.string.input_old_password2);
            originalPassword.setText("");
            originalPasswordStr.setLength(0);
            return;
        }
        // A wrong old password clears the box and is reported to PwdBusiness.checkPwdError, which
        // handles error counting for this activity; no dialog is shown here.
        if (!orginStr.equals(passwordStr)) {
            originalPassword.setText("");
            originalPasswordStr.setLength(0);
            PwdBusiness.getInstance().checkPwdError(getActivity());
            return;
        }
        if (TextUtils.isEmpty(newStr)) {
            showDialogAutoDismiss(R.string.input_new_password);
            return;
        }
        // A new password that fails a check clears both the new and the confirm boxes, because the
        // confirmation must be entered again to match it.
        if (newStr.length() != 6) {
            newPassword.setText("");
            confirmPassword.setText("");
            newPasswordStr.setLength(0);
            confirmPasswordStr.setLength(0);
            showDialogAutoDismiss(R.string.input_new_password2);
            return;
        }
        //不允许与胁迫密码重复
        if (newStr.equals(dangerPassword)) {
            newPassword.setText("");
            confirmPassword.setText("");
            newPasswordStr.setLength(0);
            confirmPasswordStr.setLength(0);
            showDialogAutoDismiss(R.string.password_error_tip);
            return;
        }
        // The confirm box is checked only after the new password has passed its checks.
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
        // confirmStr equals newStr at this point, so either could be saved.
        SettingBusiness.getInstance().setSettingItem("psw_user", confirmStr);
        //广播同步密码
        IndoorSyncBusiness.getInstance().updateSyncInfo("sync_user_password", confirmStr);
        // Resets PwdBusiness's error count once the old password has been accepted and the new one
        // saved.
        PwdBusiness.getInstance().resetErrorCount();
        // Empties all three boxes, so the old and new passwords are not left visible behind the
        // success dialog.
        clearValue();
        NormalDialogFragment normalDialogFragment = NormalDialogFragment.newInstance(false, false, true, "", "", getString(R.string.confirm2), getString(R.string.set_success));
        normalDialogFragment.showDialog(getChildFragmentManager());
    }


    /**
     * Resets the buffers and the boxes together. inputBoxIndex and the selected box stay as they
     * are.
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
        if (inputBoxIndex == 1) {
            // Delete on an empty box does nothing.
            if (originalPasswordStr.length() < 1) {
                return;
            }
            // Removes only the last digit, so "1234" becomes "123".
            originalPasswordStr.deleteCharAt(originalPasswordStr.length() - 1);
            originalPassword.setText(originalPasswordStr);
            if (originalPasswordStr != null) {
                originalPassword.setSelection(originalPasswordStr.length());
            }
        } else if (inputBoxIndex == 2) {
            if (newPasswordStr.length() < 1) {
                return;
            }
            newPasswordStr.deleteCharAt(newPasswordStr.length() - 1);
            newPassword.setText(newPasswordStr);
            if (newPasswordStr != null) {
                newPassword.setSelection(newPasswordStr.length());
            }
        } else if (inputBoxIndex == 3) {
            if (confirmPasswordStr.length() < 1) {
                return;
            }
            confirmPasswordStr.deleteCharAt(confirmPasswordStr.length() - 1);
            confirmPassword.setText(confirmPasswordStr);
            if (confirmPasswordStr != null) {
                confirmPassword.setSelection(confirmPasswordStr.length());
            }
        }
    }
}
