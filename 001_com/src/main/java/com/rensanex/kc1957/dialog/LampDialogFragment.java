/*
 * Shows one dimmer's brightness in a dialog and sends its control commands. newInstance stores the
 * DimmerBean as a Parcelable argument, onCreate reads it back and keeps its uid, and onCreateView
 * inflates the binding, registers on the default EventBus and draws the name and level. Releasing
 * the seekbar sends the brightness, the three arrow buttons send stepping codes, and the switch
 * sends a command through KnxManager. Event 2 on the bus reloads the bean by uid from KnxManager's
 * dimmer list and redraws the level.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogLightBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LampDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "LampDialogFragment";
    private DialogLightBinding mBinding;
    private FragmentActivity activity;
    private DimmerBean dimmerBean;
    private String uid;

    /**
     * Latest seekbar value; onStopTrackingTouch sends only this final value on release, not a
     * command for every intermediate step.
     */
    private int lastProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_light;
        initData();
    }

    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dimmerBean = arguments.getParcelable("dimmerBean");
        }
        // The uid is kept apart from dimmerBean so onEventResult can find the device again in
        // KnxManager's list after dimmerBean has been replaced.
        uid = dimmerBean.getUid();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogLightBinding.inflate(inflater);
        activity = getActivity();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // EventBus throws if the same subscriber registers twice, so the check keeps a second
        // onCreateView on this instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mBinding.swDialog.setOnClickListener(v -> MediaBusiness.playTouchSound());
        LogUtil.d(TAG, "initView: ");
        mBinding.ivCloseLight.setOnClickListener(this);
        mBinding.ivOpenLight.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        if (!TextUtils.isEmpty(dimmerBean.getOtitle())) {
            mBinding.tvName.setText(dimmerBean.getOtitle());
        }
        // An A01 of "1" counts as on and shows the level from A02; null or any other value shows
        // 0%.
        if (dimmerBean.getA01() != null) {
            setDialogStatus("1".equals(dimmerBean.getA01()));
        }else {
            setDialogStatus(false);
        }
        //开关
        mBinding.swDialog.setOnClickListener(this);
        //seekBar
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Because fromUser is not checked, the setProgress calls in setDialogStatus also
                // land here, so lastProgress follows event-driven updates as well as drags.
                mBinding.tvPercent.setText(progress + "%");
                lastProgress = progress;  // 暂存
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // For example, dragging to 45 and lifting the finger sends brightnessControl(45)
                // once.
                dimmerBean.brightnessControl(lastProgress);
            }
        });
    }

    /**
     * When on, A02 must hold a plain integer: "60" gives progress 60 and "60%", while a
     * non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private void setDialogStatus(Boolean isOn) {
        if (isOn) {
            mBinding.seekBar.setProgress(Integer.parseInt(dimmerBean.getA02()));
            mBinding.tvPercent.setText(dimmerBean.getA02() + "%");
        } else {
            mBinding.seekBar.setProgress(0);
            mBinding.tvPercent.setText("0%");
        }
    }


    /**
     * The bean goes in under the key "dimmerBean", the same key initData reads in onCreate.
     */
    public static LampDialogFragment newInstance(DimmerBean bean) {
        LampDialogFragment fragment = new LampDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dimmerBean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseDialog setDialog(View layout) {
        LogUtil.d(TAG, "setDialog: ");
        // Builds the window from BaseDialog with DialogStyle and the given layout; the attributes
        // are read and set back unchanged.
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPause: ");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean bean) {
        switch (bean.getEvent()) {
            case 2:
                // Event 2 triggers a fresh lookup by uid; if the device is not found, dimmerBean
                // and the view stay as they were.
                DimmerBean dimmerBeanBySource = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), uid);
                if (dimmerBeanBySource != null) {
                    dimmerBean = dimmerBeanBySource;
                    setDialogStatus("1".equals(dimmerBeanBySource.getA01()));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听按钮处理逻辑
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked hides the cover image and unchecked shows it; isPressed separates a touch from a
        // programmatic setChecked, so only a toggle by touch sends switchControl.
        switch (buttonView.getId()) {
            case R.id.sw_dialog:
                if (buttonView.isChecked()) {
                    mBinding.ivCover.setVisibility(View.GONE);
                } else {
                    mBinding.ivCover.setVisibility(View.VISIBLE);
                }
                if (buttonView.isPressed()) {
                    dimmerBean.switchControl();
                }
                break;
        }
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // onViewClicked runs for every click before the command for the specific view is sent.
        onViewClicked();
        switch (view.getId()) {
            case R.id.iv_open_light:
                dimmerBean.brightnessControl2(2);// 0 关， 1暂停， 2开
                break;
            case R.id.iv_close_light:
                dimmerBean.brightnessControl2(0);// 0 关， 1暂停， 2开
                break;
            case R.id.iv_stop:
                dimmerBean.brightnessControl2(1);// 0 关， 1暂停， 2开
                break;
            case R.id.sw_dialog:
                // The switch does not go through the bean; it sends a command addressed by the
                // stored uid with the fixed arguments "2", "c01" and "1".
                KnxManager.sendCmd(this.uid, "2", "c01", "1");
                break;
        }
    }

}
