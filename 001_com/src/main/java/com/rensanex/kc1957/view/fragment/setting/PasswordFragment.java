/*
 * Shows the password menu and reports the tapped entry through the CallBack stored by getData: 21
 * for the user password and 22 for the coercion password. getData must be called before a tap
 * reaches onViewClick. The host activity must be a SettingActivity.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.view.View;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.databinding.FragmentPasswordBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;

import java.util.Objects;

public class PasswordFragment extends BaseNoModelFragment<FragmentPasswordBinding> {
    private CallBack callBack;

    @Override
    protected int onCreate() {
        return R.layout.fragment_password;
    }

    @Override
    protected void initView() {
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 1);
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_user_password:
                callBack.getPosition(21);
                break;
            case R.id.ll_coercion_password:
                callBack.getPosition(22);
                break;
            default:
                break;
        }
    }

    /**
     * Receives the position code for the entry the user tapped.
     */
    public interface CallBack {
        void getPosition(int position);
    }

    /**
     * Stores the callback that receives the codes, replacing any earlier one.
     */
    public void getData(CallBack callBack) {
        this.callBack = callBack;
    }
}
