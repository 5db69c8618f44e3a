/*
 * Fills the layout's llContent container in code with two number-only password fields and a
 * confirm button whose tap runs savePassword. savePassword checks the trimmed first entry's
 * length, then that the second entry matches it. On either failure it shows a toast and stays
 * open. On success it hands the key, the password and this class to PasswordSettingChecker.savePwd
 * and closes the screen.
 */
package com.rensanex.kc1957.security.activity;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.databinding.ActivityFirstSetPasswordBinding;
import com.rensanex.kc1957.security.PasswordSettingChecker;
import com.rensanex.kc1957.security.bean.PasswordParams;

/**
 * Asks for a password that has never been set: it is typed twice, must have 4 to 6 digits, and is
 * stored under the key passed as "SOURCE" through PasswordSettingChecker.
 */
public class FirstSetPasswordActivity extends BaseNoModelActivity<ActivityFirstSetPasswordBinding> {
    private EditText etNewPassword;
    private EditText etConfirmPassword;

    @Override
    protected int onCreate() {
        return R.layout.activity_first_set_password;
    }

    @Override
    protected void initView() {
        // Views are added in call order, so the new-password field sits above the confirm field
        // and the button comes below both.
        etNewPassword = addPasswordField(R.string.input_new_password);
        etConfirmPassword = addPasswordField(R.string.input_password_again);
        Button btnOk = new Button(this);
        btnOk.setText(R.string.confirm_only);
        btnOk.setOnClickListener(v -> savePassword());
        dataBinding.llContent.addView(btnOk);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    private EditText addPasswordField(int hint) {
        EditText editText = new EditText(this);
        editText.setHint(hint);
        // The number class with the password variation shows a numeric keypad and masks the
        // digits.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        dataBinding.llContent.addView(editText);
        return editText;
    }

    private void savePassword() {
        String password = etNewPassword.getText().toString().trim();
        // Length is checked on the trimmed text: "12345 " counts as 5 and passes, while "123"
        // fails with the length toast.
        if (password.length() < 4 || password.length() > 6) {
            Toast.makeText(this, R.string.password_length_tip, Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked after the length, so a matching pair that is too short still gets the length
        // toast.
        if (!password.equals(etConfirmPassword.getText().toString().trim())) {
            Toast.makeText(this, R.string.password_error_tip2, Toast.LENGTH_SHORT).show();
            return;
        }
        // The key comes from the SOURCE extra; if the intent lacks it, getStringExtra gives null
        // and that is passed on.
        PasswordSettingChecker.savePwd(new PasswordParams(getIntent().getStringExtra("SOURCE"), password, FirstSetPasswordActivity.class));
        finish();
    }
}
