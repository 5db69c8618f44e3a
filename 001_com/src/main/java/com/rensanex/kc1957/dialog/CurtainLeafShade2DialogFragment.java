/*
 * Shows a status dialog for one LeafShadeBean2 device whose only controls are the open, stop and
 * close buttons. newInstance puts the bean into the arguments Bundle, onCreate reads back the bean
 * and its uid, and onCreateView wires the buttons to switchControl. The seek bar and the blind
 * view's vertical seek bar both consume every touch, so neither can be dragged. Both bars only
 * show the position that updateView reads from the bean's A01 value. Bus events with code 2 swap
 * in the latest copy of the bean, found by uid, and redraw.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.databinding.DialogLeafShade2CurtainBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.constant.KNXEventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 手动可调节百叶窗帘
 */
public class CurtainLeafShade2DialogFragment extends KnxBaseDialogFragment implements View.OnClickListener {


    /**
     * Key that onEventResult uses to find this device's fresh bean; null when no bean was passed
     * in.
     */
    private String uid;
    private LeafShadeBean2 leafShadeBean;
    private DialogLeafShade2CurtainBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_leaf_shade_2_curtain;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Same key that newInstance writes; missing arguments leave leafShadeBean null.
            leafShadeBean = bundle.getParcelable("leafShadeBean2");
        }
        if (leafShadeBean != null) uid = leafShadeBean.getUid();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DialogLeafShade2CurtainBinding.inflate(inflater);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.leafRollBlind.changeViewByInterval(0);
        mBinding.leafRollBlind.verticalSeekBar.setProgress(0);
        // Removing the thumb draws the vertical bar without a handle.
        mBinding.leafRollBlind.verticalSeekBar.setThumb(null);
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        updateView();
        mBinding.ivCloseCurtain.setOnClickListener(this);
        mBinding.ivOpenCurtain.setOnClickListener(this);
        mBinding.ivStop.setOnClickListener(this);
        if (!TextUtils.isEmpty(leafShadeBean.getOtitle())) {
            mBinding.tvName.setText(leafShadeBean.getOtitle());
        }
        // Returning true consumes every touch, so the user cannot move this bar; its progress
        // changes only through updateView.
        mBinding.seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // The blind view's vertical bar is locked the same way.
        mBinding.leafRollBlind.verticalSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for programmatic setProgress calls made after this listener is set,
                // so positions from updateView reach the label here too.
                mBinding.tvPercentPosition.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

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

            }

            @Override
            public void moveDown() {

            }
        });
    }
    /**
     * Stores the bean under the key that onCreate reads back.
     */
    public static CurtainLeafShade2DialogFragment newInstance(LeafShadeBean2 leafShadeBean) {
        CurtainLeafShade2DialogFragment fragment = new CurtainLeafShade2DialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("leafShadeBean2", leafShadeBean);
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
        if (knxEventBean.getEvent() == 2){
            LeafShadeBean2 bean = KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(),uid);
            if (bean != null){
                leafShadeBean = bean;
                updateView();
            }
        }
    }



    /**
     * Empty A01 leaves the view unchanged; otherwise A01 must be an integer string, so "60" puts
     * both bars at 60 and the label at 60%, while non-numeric text throws NumberFormatException.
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
}
