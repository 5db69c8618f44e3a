/*
 * Collects up to six digits from the on-screen keypad into a buffer and mirrors the buffer in the
 * text field. OK compares the entry with stored passwords: the engineering one first, then the
 * test and volume ones, but only when a test listener was set. A match resets PwdBusiness's error
 * count and calls the matching listener. A miss is reported to PwdBusiness, and while PwdBusiness
 * reports a lock, OK does nothing. The listeners are set through chained setters before the
 * fragment is shown.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.Bundle;
import android.widget.EditText;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.PwdBusiness;
import com.rensanex.kc1957.databinding.FragmentProjectPswBinding;
import com.rensanex.kc1957.utils.EditTextLongPressUtil;

/**
 * Keypad that asks for the engineering password before a protected settings screen opens. The
 * caller passes what to open as OnPswRightListener, and may pass OnTestPswRightListener for the
 * factory test ("psw_test") and volume ("psw_volume") passwords; wrong entries count towards the
 * lock of PwdBusiness.
 */
public class EngineeringPswFragment extends BaseNoModelFragment<FragmentProjectPswBinding> {
    /**
     * The field only displays the entry; userPswStr holds the digits and is the value that gets
     * compared.
     */
    private EditText etUserPsw;
    private final StringBuffer userPswStr = new StringBuffer();
    private OnPswRightListener onPswRightListener;
    private OnTestPswRightListener onTestPswRightListener;

    public static EngineeringPswFragment newInstance() {
        return new EngineeringPswFragment();
    }

    /**
     * @param source the screen the password opens, kept in the arguments as "SOURCE"
     */
    public static EngineeringPswFragment newInstance(String source) {
        EngineeringPswFragment fragment = new EngineeringPswFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SOURCE", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_project_psw;
    }

    @Override
    protected void initView() {
        etUserPsw = getKeyBoardUser();
        initKeyBoard();
    }

    @Override
    protected void initData() {
        // The system keyboard is kept from appearing, because the on-screen keypad supplies the
        // digits.
        etUserPsw.setShowSoftInputOnFocus(false);
        EditTextLongPressUtil.setNoLongSelect(etUserPsw);
        etUserPsw.setSelected(true);
        etUserPsw.requestFocus();
    }

    @Override
    protected void onClickNumber(String number) {
        // The engineering password has 6 digits.
        if (userPswStr.length() >= 6) {
            return;
        }
        userPswStr.append(number);
        etUserPsw.setText(userPswStr);
        etUserPsw.setSelection(userPswStr.length());
    }

    @Override
    protected void onClickDel() {
        // On an empty entry, delete does nothing.
        if (userPswStr.length() < 1) {
            return;
        }
        userPswStr.deleteCharAt(userPswStr.length() - 1);
        etUserPsw.setText(userPswStr);
        etUserPsw.setSelection(userPswStr.length());
    }

    @Override
    protected void onClickOk() {
        // While locked, the check returns before the entry is cleared, so the typed digits stay.
        if (PwdBusiness.getInstance().checkLocked(getActivity())) {
            return;
        }
        String pwd = userPswStr.toString();
        // The entry is cleared before any comparison, so every attempt starts empty whether it
        // matched or not.
        userPswStr.setLength(0);
        etUserPsw.setText("");
        // The engineering password is checked first. A match resets the error count even when no
        // listener is set.
        if (pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_engineering"))) {
            PwdBusiness.getInstance().resetErrorCount();
            if (onPswRightListener != null) {
                onPswRightListener.onPswRight();
            }
        } else if (onTestPswRightListener != null && pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_test"))) {
            PwdBusiness.getInstance().resetErrorCount();
            onTestPswRightListener.onTestPswRight();
        } else if (onTestPswRightListener != null && pwd.equals(SettingBusiness.getInstance().readSettingItem("psw_volume"))) {
            PwdBusiness.getInstance().resetErrorCount();
            onTestPswRightListener.onVolumePswRight();
        } else {
            PwdBusiness.getInstance().checkPwdError(getActivity());
        }
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public EngineeringPswFragment setOnPswRightListener(OnPswRightListener onPswRightListener) {
        this.onPswRightListener = onPswRightListener;
        return this;
    }

    public EngineeringPswFragment setOnTestPswRightListener(OnTestPswRightListener onTestPswRightListener) {
        this.onTestPswRightListener = onTestPswRightListener;
        return this;
    }

    public interface OnPswRightListener {
        void onPswRight();
    }

    public interface OnTestPswRightListener {
        void onTestPswRight();

        void onVolumePswRight();
    }
}
