/*
 * Shows a live control dialog for one shutter: dragging the blind view sets position, the angle
 * seek bar sets slat angle, and three buttons send switch commands, each going straight to the
 * ShutterBean. The bean comes from the fragment arguments, and its uid is kept so that a KNX event
 * with code 2 triggers a fresh lookup in KnxManager and a redraw. While a finger is down on the
 * blind view, a background task sends the seek bar position every 500 ms if it changed, and the
 * final position is sent on release. initView needs a non-null shutterBean, so the fragment must
 * be created through newInstance.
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
import com.rensanex.kc1957.databinding.DialogDoubleSlideCurtainBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.SeekBarListener;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CurtainShutterDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener {

    /**
     * Current state of the controlled shutter; replaced as a whole when a refresh event brings a
     * bean with the same uid.
     */
    private ShutterBean shutterBean;
    private DialogDoubleSlideCurtainBinding mBinding;
    /**
     * Kept from the first bean so each refresh can pick the matching bean out of KnxManager's
     * list.
     */
    private String uid;

    /**
     * True between moveDown and moveUp on the blind view; the periodic task sends positions only
     * while it is set.
     */
    private boolean key = false;
    /**
     * One thread runs the repeating position task; it is shut down in onDestroy.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * Last position sent by the periodic task, so an unchanged position is not sent again every
     * 500 ms.
     */
    private int leafOldProgress = 0;

    /**
     * Latest angle seek bar value; it is sent only when the custom listener reports release.
     */
    private int lastAngleProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_double_slide_curtain;
        // Arguments exist only when the fragment was built with newInstance.
        if (getArguments() != null) {
            shutterBean = getArguments().getParcelable("shutterBean");
        }
        if (shutterBean != null) {
            uid = shutterBean.getUid();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogDoubleSlideCurtainBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Reset to 0 first, so a bean with an empty A01 leaves the blind at 0 after updateView.
        mBinding.leafRollBlind.changeViewByInterval(0);
        mBinding.leafRollBlind.verticalSeekBar.setProgress(0);
        // The guard keeps a recreated view from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        updateView();
        if (!TextUtils.isEmpty(shutterBean.getOtitle())) {
            mBinding.tvName.setText(shutterBean.getOtitle());
        }
        mBinding.ivCloseCurtain.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        mBinding.ivOpenCurtain.setOnClickListener(this);
        mBinding.leafRollBlind.setVenetianBlindsViewLitener(new VenetianBlindsView.VenetianBlindsViewLitener() {
            @Override
            public void progressHight(int i) {
                mBinding.tvPercentPosition.setText(i + "%");
            }

            @Override
            public void moveDown() {
                key = true;
            }


            @Override
            public void moveUp(int i) {
                // The flag is cleared first so the periodic task stops, and then the release
                // position is sent directly. For example, a drag from 30 to 70 lasting 1.2 s sends
                // about two intermediate positions plus 70 on release.
                key = false;
                MediaBusiness.playTouchSound();
                shutterBean.locationControl(i);
            }

            @Override
            public void angle(int i) {
            }

        });
        // Starts at once and repeats 500 ms after each run ends, on the executor thread; it only
        // reads the seek bar progress.
        mScheduledExecutorService.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (key) {
                    if (mBinding.leafRollBlind.verticalSeekBar.getProgress() != leafOldProgress) {
                        shutterBean.locationControl(mBinding.leafRollBlind.verticalSeekBar.getProgress());
                        leafOldProgress = mBinding.leafRollBlind.verticalSeekBar.getProgress();
                    }
                }
            }
        }, 0, 500, TimeUnit.MILLISECONDS);
        // The standard listener only records the value, so dragging the angle bar sends nothing
        // until release.
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                lastAngleProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mBinding.seekBar.setMyListener(new SeekBarListener() {
            @Override
            public void moveup() {
                shutterBean.angleControl(lastAngleProgress);
            }

            @Override
            public void moveDown() {

            }
        });
    }

    /**
     * Stores the bean as a Parcelable argument under "shutterBean", which onCreate reads back.
     */
    public static CurtainShutterDialogFragment newInstance(ShutterBean shutterBean) {
        CurtainShutterDialogFragment fragment = new CurtainShutterDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("shutterBean", shutterBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // ADD CONTENT VIEW
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        window.setAttributes(windowParams);
        return dialog;
    }

    /**
     * Only event code 2 causes a refresh. If no bean with this uid is found, the current bean and
     * view stay unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean event) {
        if (event.getEvent() == 2) {
            ShutterBean freshBean = KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), uid);
            if (freshBean == null) return;
            shutterBean = freshBean;
            updateView();
        }
    }


    /**
     * Each field is applied only when it is non-empty, and it must then be an integer string, or
     * parsing throws NumberFormatException. For example, A01 "45" sets the label to 45% and the
     * blind and vertical bar to 45.
     */
    private void updateView() {
        if (!TextUtils.isEmpty(shutterBean.getA01())) {
            mBinding.tvPercentPosition.setText(shutterBean.getA01() + "%");
            mBinding.leafRollBlind.changeViewByInterval(Integer.valueOf(shutterBean.getA01()));
            mBinding.leafRollBlind.verticalSeekBar.setProgress(Integer.valueOf(shutterBean.getA01()));

        }
        if (!TextUtils.isEmpty(shutterBean.getA02())) {
            mBinding.seekBar.setProgress(Integer.parseInt(shutterBean.getA02()));
        }
    }

    @Override
    public void onClick(View v) {
        // The base class's onViewClicked runs before any command is sent.
        LogUtil.i("onClick", "");
        onViewClicked();
        // Close sends 3, stop sends 2 and open sends 1 to switchControl; any other id sends
        // nothing.
        switch (v.getId()) {
            case R.id.iv_close_curtain:
                //关闭
                shutterBean.switchControl(3);
                break;
            case R.id.iv_stop:
                shutterBean.switchControl(2);
                break;

            case R.id.iv_open_curtain:
                //开启
                shutterBean.switchControl(1);
                break;

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets a running pass finish but stops further runs.
        if (mScheduledExecutorService != null) {
            mScheduledExecutorService.shutdown();
        }
    }
}
