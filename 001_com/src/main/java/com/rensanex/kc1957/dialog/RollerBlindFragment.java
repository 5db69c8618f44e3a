/*
 * Controls a roller blind from a dialog with three buttons: close, stop and open. The device
 * record arrives as a Parcelable in the arguments and is read in onCreate. It supplies the title
 * and the uid that every command carries. Each press highlights only its own button and sends one
 * octrl command through KNXProtocal.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.databinding.DialogRollerBlindBinding;
import com.rensanex.knxdatasdk.KNXProtocal;
import com.rensanex.knxdatasdk.bean.OsetBean;

/**
 * 卷帘窗控制对话框
 * 发送 octrl 命令，ofun=4，c01：1 开窗，2 停止，3 关窗
 */
public class RollerBlindFragment extends KnxBaseDialogFragment
        implements View.OnClickListener {

    private FragmentActivity activity;
    /**
     * Device record from the arguments; initView dereferences it, so the fragment must be made by
     * newInstance or it would be null there.
     */
    private OsetBean osetBean;

    private DialogRollerBlindBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_roller_blind;
        Bundle bundle = getArguments();
        if (bundle != null) {
            osetBean = bundle.getParcelable("osetBean");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created before initView so listeners and the title are in place before
        // the root is returned; the container is not passed to inflate.
        mBinding = DialogRollerBlindBinding.inflate(inflater);
        activity = getActivity();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.ivCloseCurtain.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        mBinding.ivOpenCurtain.setOnClickListener(this);
        mBinding.tvName.setText(osetBean.getOtitle());
    }

    public static RollerBlindFragment newInstance(OsetBean osetBean) {
        RollerBlindFragment fragment = new RollerBlindFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("osetBean", osetBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // Wraps the given view in a BaseDialog with DialogStyle, keeping the window's current
        // attributes.
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        LogUtil.i("onClick", "");
        onViewClicked();
        // After any press exactly one of the three icons is selected, so the highlighted icon
        // shows the last command sent.
        switch (v.getId()) {
            case R.id.iv_close_curtain:
                mBinding.ivCloseCurtain.setSelected(true);
                mBinding.ivOpenCurtain.setSelected(false);
                mBinding.ivStop.setSelected(false);
                // For a uid of 7 this sends octrl with "uid=7,ofun=4,c01=3", the close command.
                KNXProtocal.sendCmd("octrl","uid="+osetBean.getUid()+",ofun=4,c01=3");
                LogUtil.i("onClick", "iv_close_curtain");
                break;
            case R.id.iv_stop:
                mBinding.ivCloseCurtain.setSelected(false);
                mBinding.ivOpenCurtain.setSelected(false);
                mBinding.ivStop.setSelected(true);
                KNXProtocal.sendCmd("octrl","uid="+osetBean.getUid()+",ofun=4,c01=2");
                LogUtil.i("onClick", "iv_stop_curtain");
                break;
            case R.id.iv_open_curtain:
                mBinding.ivCloseCurtain.setSelected(false);
                mBinding.ivOpenCurtain.setSelected(true);
                mBinding.ivStop.setSelected(false);
                KNXProtocal.sendCmd("octrl","uid="+osetBean.getUid()+",ofun=4,c01=1");
                LogUtil.i("onClick", "iv_open_curtain");
                break;

        }
    }

}
