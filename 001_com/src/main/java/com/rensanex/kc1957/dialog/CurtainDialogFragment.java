/*
 * Shows a dialog for one curtain device, passed in as a CurtainsBean, and lets the user drive it.
 * newInstance puts the bean into the arguments Bundle, and onCreate reads back the bean and its
 * uid. onCreateView builds the binding and wires the open, stop and close buttons to switchControl
 * and the blind view's callbacks to locationControl. While key is set, a single-thread scheduler
 * polls the horizontal seek bar every 500 ms and sends each new position. Bus events with code 2
 * swap in the latest copy of the bean, found by uid, and redraw the view; onDestroy stops the
 * scheduler.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogOpenCurtainBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.VenetianBlindsViewH;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 垂直窗帘
 */
public class CurtainDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener {

    /**
     * 百叶窗点击
     */
    private boolean key = false;
    /**
     * Key that onEventResult uses to find this device's fresh bean; stays null when no bean was
     * passed in.
     */
    private String uid;
    private CurtainsBean curtainsBean;
    private DialogOpenCurtainBinding mBinding;
    /**
     * Last position the poller sent, so an unchanged seek bar value is sent only once; starts at
     * 0.
     */
    private int leafOldProgress = 0;
    /**
     * One worker thread that runs the 500 ms poller started in initView.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_open_curtain;
        initData();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Reads under the same key that newInstance writes; missing arguments leave
            // curtainsBean null.
            curtainsBean = bundle.getParcelable("curtainsBean");
        }
        if (curtainsBean != null){
            uid = curtainsBean.getUid();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogOpenCurtainBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Resets the blind view and seek bar to 0 before updateView applies any known position.
        mBinding.leafRollBlind.changeViewByInterval(0);
        mBinding.leafRollBlind.horizontalSeekBar.setProgress(0);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        updateView();
        mBinding.ivCloseCurtain.setOnClickListener(this);
        mBinding.ivOpenCurtain.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        if (!TextUtils.isEmpty(curtainsBean.getOtitle())){
            mBinding.tvName.setText(curtainsBean.getOtitle());
        }
        mBinding.tvName.setText(curtainsBean.getOtitle());
        mBinding.leafRollBlind.setVenetianBlindsViewLitener(new VenetianBlindsViewH.VenetianBlindsViewLitener() {
            @Override
            public void angle(int progress) {

            }

            @Override
            public void progressHight(int progress) {
                mBinding.tvPercentPosition.setText(progress + "%");
            }

            @Override
            public void moveUp(int progress) {
                // Clearing key stops the poller, then the position the view reports is sent once
                // with a touch sound.
                key = false;
                MediaBusiness.playTouchSound();
                curtainsBean.locationControl(progress);
            }

            @Override
            public void moveDown() {
                // Setting key lets the poller start sending the seek bar position.
                key = true;
            }
        });
        //定时查询百叶窗高度变量
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Example: key true, bar at 40, leafOldProgress 0 sends locationControl(40) and
                // stores 40; later ticks with the bar still at 40 send nothing.
                if (key && mBinding.leafRollBlind.horizontalSeekBar.getProgress() != leafOldProgress){
                    curtainsBean.locationControl(mBinding.leafRollBlind.horizontalSeekBar.getProgress());
                    leafOldProgress = mBinding.leafRollBlind.horizontalSeekBar.getProgress();
                }
            }
        },0,500, TimeUnit.MILLISECONDS);
    }

    public static CurtainDialogFragment newInstance(CurtainsBean curtainsBean) {
        CurtainDialogFragment fragment = new CurtainDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("curtainsBean", curtainsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // 配置Dialog样式
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        dialogWindow.setAttributes(attributes);
        return dialog;
    }

    /**
     * Delivered on the main thread, so views can be changed directly; only event code 2 is
     * handled, and a failed lookup by uid keeps the current bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        if (knxEventBean.getEvent() == 2){
            CurtainsBean bean = KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(),uid);
            if (bean != null){
                curtainsBean = bean;
                updateView();
            }
        }
    }



    /**
     * Empty A01 leaves the view as it is; otherwise A01 must be an integer string, so "35" sets
     * the label to 35% and the view and seek bar to 35, while non-numeric text throws
     * NumberFormatException.
     */
    private void updateView() {
        if (!TextUtils.isEmpty(curtainsBean.getA01())){
            mBinding.tvPercentPosition.setText(curtainsBean.getA01() + "%");
            mBinding.leafRollBlind.changeViewByInterval(Integer.valueOf(curtainsBean.getA01()));
            mBinding.leafRollBlind.horizontalSeekBar.setProgress(Integer.valueOf(curtainsBean.getA01()));
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.i("onClick","");
        onViewClicked();
        // Open sends 1, stop sends 2 and close sends 3 to switchControl; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_open_curtain:
                curtainsBean.switchControl(1);
                break;
            case R.id.iv_stop:
                curtainsBean.switchControl(2);
                break;
            case R.id.iv_close_curtain:
                curtainsBean.switchControl(3);
                break;
            default:break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shutting down keeps the periodic poller from running again after the fragment is
        // destroyed.
        if (mScheduledExecutorService != null) mScheduledExecutorService.shutdown();
    }
}
