/*
 * Shows a control dialog for one LeafShadeBean device that offers two ways to set its position
 * besides the open, stop and close buttons. Dragging the seek bar sends the final value through
 * locationControl when the drag ends. The blind view sends its value when its moveUp callback
 * fires. While key is set, a single-thread scheduler polls the vertical seek bar every 500 ms and
 * sends each new value. Bus events with code 2 swap in the latest copy of the bean, found by uid,
 * and redraw both bars and the label; onDestroy stops the scheduler.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogSingleSlideCurtainBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手动可调节百叶窗帘
 */
public class CurtainLeafShadeDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener {

    /**
     * Latest value the seek bar listener saw, sent when a drag ends; starts at 0.
     */
    private int lastProgress;
    /**
     * 百叶窗点击
     */
    private boolean key = false;
    /**
     * Key that onEventResult uses to find this device's fresh bean; null when no bean was passed
     * in.
     */
    private String uid;
    private LeafShadeBean leafShadeBean;
    private DialogSingleSlideCurtainBinding mBinding;
    /**
     * Last position the poller sent, so an unchanged value is sent only once.
     */
    private int leafOldProgress = 0;
    /**
     * One worker thread that runs the 500 ms poller started in initView.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_single_slide_curtain;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Same key that newInstance writes.
            leafShadeBean = bundle.getParcelable("leafShadeBean");
        }
        if (leafShadeBean != null) uid = leafShadeBean.getUid();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogSingleSlideCurtainBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.leafRollBlind.changeViewByInterval(0);
        mBinding.leafRollBlind.verticalSeekBar.setProgress(0);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before the seek bar listener is attached, so the first position shown here does not
        // reach lastProgress.
        updateView();
        if (!TextUtils.isEmpty(leafShadeBean.getOtitle())) {
            mBinding.tvName.setText(leafShadeBean.getOtitle());
        }
        mBinding.ivCloseCurtain.setOnClickListener(this);
        mBinding.ivOpenCurtain.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvPercentPosition.setText(progress + "%");
                // Not limited to user input: a setProgress from a later updateView also lands here
                // and updates lastProgress.
                lastProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: dragging from 20 to 70 and releasing sends locationControl(70) once;
                // the values in between only update the label.
                leafShadeBean.locationControl(lastProgress);
            }
        });
        mBinding.leafRollBlind.setVenetianBlindsViewLitener(new VenetianBlindsView.VenetianBlindsViewLitener() {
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
                leafShadeBean.locationControl(progress);
            }

            @Override
            public void moveDown() {
                // Setting key lets the poller start sending the vertical bar's position.
                key = true;
            }
        });
        //定时查询百叶窗高度变量
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                // Example: key true, bar at 55, leafOldProgress 30 sends locationControl(55) and
                // stores 55; ticks with the bar still at 55 send nothing.
                if (key && mBinding.leafRollBlind.verticalSeekBar.getProgress() != leafOldProgress) {
                    leafShadeBean.locationControl(mBinding.leafRollBlind.verticalSeekBar.getProgress());
                    leafOldProgress = mBinding.leafRollBlind.verticalSeekBar.getProgress();
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
    }

    public static CurtainLeafShadeDialogFragment newInstance(LeafShadeBean leafShadeBean) {
        CurtainLeafShadeDialogFragment fragment = new CurtainLeafShadeDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("leafShadeBean", leafShadeBean);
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
     * Runs on the main thread; only event code 2 is handled, and a failed lookup by uid keeps the
     * current bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        if (knxEventBean.getEvent() == 2) {
            LeafShadeBean freshBean = KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), uid);
            if (freshBean != null) {
                leafShadeBean = freshBean;
                updateView();
            }
        }
    }


    /**
     * Empty A01 leaves the view unchanged; otherwise A01 must be an integer string, so "45" moves
     * both bars to 45 and the label to 45%, while non-numeric text throws NumberFormatException.
     */
    private void updateView() {
        if (!TextUtils.isEmpty(leafShadeBean.getA01())) {
            mBinding.seekBar.setProgress(Integer.parseInt(leafShadeBean.getA01()));
            mBinding.tvPercentPosition.setText(leafShadeBean.getA01() + "%");
            mBinding.leafRollBlind.changeViewByInterval(Integer.valueOf(leafShadeBean.getA01()));
            mBinding.leafRollBlind.verticalSeekBar.setProgress(Integer.valueOf(leafShadeBean.getA01()));
        }
    }

    @Override
    public void onClick(View v) {
        LogUtil.i("onClick", "");
        onViewClicked();
        // Open sends 1, stop sends 2 and close sends 3 to switchControl; other ids do nothing.
        switch (v.getId()) {
            case R.id.iv_open_curtain:
                leafShadeBean.switchControl(1);
                break;
            case R.id.iv_stop:
                leafShadeBean.switchControl(2);
                break;
            case R.id.iv_close_curtain:
                leafShadeBean.switchControl(3);
                break;
            default:
                break;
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
