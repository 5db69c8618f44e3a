/*
 * Controls one curtain given as a Parcelable argument. newInstance must be used, because initView
 * dereferences the bean without a null check. The dialog shows the bean's A01 value as a
 * percentage on a display-only seek bar and blind view. It listens on EventBus, and on event code
 * 2 it looks the curtain up again by uid in KnxManager's list and redraws. The three buttons send
 * switchControl codes 3, 2 and 1 for close, stop and open.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.databinding.DialogOpenCurtain2Binding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.VenetianBlindsViewH;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 平移窗帘控制
 */
public class CurtainDialog2Fragment extends KnxBaseDialogFragment implements View.OnClickListener {

    private DialogOpenCurtain2Binding mBinding;
    private CurtainsBean2 curtainsBean;
    /**
     * Kept apart from the bean so fresh copies can be found by id when events arrive.
     */
    private String uid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_open_curtain_2;
        initData();
    }

    /**
     * Leaves curtainsBean and uid null when there are no arguments.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            curtainsBean = bundle.getParcelable("curtainsBean2");
        }
        if (curtainsBean != null) {
            uid = curtainsBean.getUid();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogOpenCurtain2Binding.inflate(inflater);
        initView();

        return mBinding.getRoot();
    }

    private void initView() {
        // Resets the view to 0 first, so a blank A01 shows an empty blind rather than leftover
        // state.
        mBinding.leafRollBlind.changeViewByInterval(0);
        mBinding.leafRollBlind.horizontalSeekBar.setProgress(0);
        mBinding.leafRollBlind.horizontalSeekBar.setThumb(null);
        // EventBus throws if the same subscriber registers twice, so the check guards against
        // running this twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateView();

        mBinding.ivCloseCurtain.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        mBinding.ivOpenCurtain.setOnClickListener(this);
        if (!TextUtils.isEmpty(curtainsBean.getOtitle())) {
            mBinding.tvName.setText(curtainsBean.getOtitle());
        }
        // 拦截触摸，进度条只用于显示
        mBinding.leafRollBlind.horizontalSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.leafRollBlind.setVenetianBlindsViewLitener(new VenetianBlindsViewH.VenetianBlindsViewLitener() {
            @Override
            public void progressHight(int progressHight) {
                // Follows the blind view's reported height, so the text also matches changes made
                // through changeViewByInterval.
                mBinding.tvPercentPosition.setText(progressHight + "%");
            }

            @Override
            public void angle(int angle) {

            }

            @Override
            public void moveUp(int distance) {

            }

            @Override
            public void moveDown() {

            }
        });
    }

    public static CurtainDialog2Fragment newInstance(CurtainsBean2 curtainsBean) {
        CurtainDialog2Fragment curtainDialog2Fragment = new CurtainDialog2Fragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("curtainsBean2", curtainsBean);
        curtainDialog2Fragment.setArguments(bundle);
        return curtainDialog2Fragment;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setAttributes(window.getAttributes());
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {// 主线程回调
        switch (knxEventBean.getEvent()) {
            case 2:
                // A null lookup keeps the previous bean and display unchanged.
                CurtainsBean2 bean = KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), uid);
                if (bean != null) {
                    curtainsBean = bean;
                    updateView();
                }
                break;
        }
    }

    private void updateView() {
        if (!TextUtils.isEmpty(curtainsBean.getA01())) {
            mBinding.tvPercentPosition.setText(curtainsBean.getA01() + "%");
            // A01 is parsed as an integer, so a non-numeric value throws NumberFormatException.
            // For example, "40" sets the text to 40%, the blind to 40 and the seek bar to 40.
            mBinding.leafRollBlind.changeViewByInterval(Integer.valueOf(curtainsBean.getA01()));
            mBinding.leafRollBlind.horizontalSeekBar.setProgress(Integer.valueOf(curtainsBean.getA01()));
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.i("onClick", "");
        // Runs before the command is sent, for every button.
        onViewClicked();
        switch (v.getId()) {
            case R.id.iv_close_curtain:
                curtainsBean.switchControl(3);
                break;
            case R.id.iv_stop:
                curtainsBean.switchControl(2);
                break;
            case R.id.iv_open_curtain:
                curtainsBean.switchControl(1);
                break;
        }
    }
}
