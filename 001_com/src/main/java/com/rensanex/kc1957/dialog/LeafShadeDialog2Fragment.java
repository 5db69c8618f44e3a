/*
 * Lets a user pick up, pause or down for a leaf shade while editing a scene and reports the
 * choice. The dialog is built either from a scene's DeviceDrawBean or from a live LeafShadeBean2;
 * initView fills the name and a display-only vertical bar from whichever is set, and the arrow
 * buttons update leafShadeParam, the selection and the bar. Confirm writes the code into a bean,
 * passes it to the callback, posts three scene events on the default EventBus and dismisses;
 * cancel posts three delete events carrying the device uid and dismisses.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogLeafShade2Binding;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;

import org.greenrobot.eventbus.EventBus;

public class LeafShadeDialog2Fragment extends KnxBaseDialogFragmentWithDB<DialogLeafShade2Binding> {

    /**
     * Called only from onConfirmClick, with the device type and the bean holding the chosen code;
     * cancel does not call it.
     */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;/*点击确定，将值传回*/

    private DeviceBean.DeviceDrawBean deviceDrawBean; /*需要修改的场景数据*/

    /**
     * Non-null selects the live-bean branch in initView, onConfirmClick and onCancelClick; when
     * null, deviceDrawBean is the only source of name and uid.
     */
    private LeafShadeBean2 leafShadeBean2;

    /**
     * Command code written to A01 on confirm: "1" up, "2" pause, "3" down. It starts from the live
     * bean's saved code, or stays "0" if there is none and no button was pressed before confirming.
     */
    private String leafShadeParam = "0";

    /**
     * Defaults to true, so dialogs made with the scene constructor always show the bottom buttons.
     */
    private boolean isShowBottomBtn = true;

    /**
     * Scene entry: no LeafShadeBean2 exists here, so confirm builds a new one from this draw bean.
     */
    public LeafShadeDialog2Fragment(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    public LeafShadeDialog2Fragment(LeafShadeBean2 leafShadeBean2, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.leafShadeBean2 = leafShadeBean2;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_leaf_shade2;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is assigned before initBottomBtn and initView run, since initView works on
        // dataBinding.
        dataBinding = DialogLeafShade2Binding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();

    }

    private void initView() {
        dataBinding.switchRollingCurtain.setOnClickListener(this);
        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }
        // With no thumb and a touch listener that consumes every event, the bar cannot be dragged
        // and only shows the position set in code.
        dataBinding.rollingSeekBar.verticalSeekBar.setThumb(null);
        if (leafShadeBean2 != null) {
            initDeviceDrawBean();
            leafShadeParam = leafShadeBean2.getA01();
            dataBinding.tvName.setText(leafShadeBean2.getOtitle());
            // A saved code of "3" (down) shows the bar full at 100%; "1", "2" or any other code
            // shows 0%.
            if (leafShadeBean2.getA01().equals("3")) {
                dataBinding.rollingSeekBar.changeViewByInterval(100);
                dataBinding.rollingSeekBar.verticalSeekBar.setProgress(100);
                dataBinding.tvRollingSeekBar.setText("100%");
            } else {
                dataBinding.rollingSeekBar.changeViewByInterval(0);
                dataBinding.rollingSeekBar.verticalSeekBar.setProgress(0);
                dataBinding.tvRollingSeekBar.setText("0%");
            }
        } else {
            // A scene draw bean carries no saved code, so this path always starts with the bar
            // empty.
            dataBinding.tvName.setText(deviceDrawBean.getName());
            dataBinding.rollingSeekBar.changeViewByInterval(0);
            dataBinding.rollingSeekBar.verticalSeekBar.setProgress(0);
            dataBinding.tvRollingSeekBar.setText("0%");
        }
        dataBinding.rollingSeekBar.verticalSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        dataBinding.ivDown.setOnClickListener(this);
        dataBinding.ivUp.setOnClickListener(this);
        dataBinding.ivPause.setOnClickListener(this);
    }

    /**
     * Gives the live-bean path a draw bean too, copying title, icon, ofun as device type and uid,
     * so later code can read the uid from deviceDrawBean in both cases.
     */
    private void initDeviceDrawBean() {
        deviceDrawBean = new DeviceBean.DeviceDrawBean(leafShadeBean2.getOtitle(), leafShadeBean2.getOicon(), false);
        deviceDrawBean.setDeviceType(leafShadeBean2.getOfun());
        deviceDrawBean.setUid(leafShadeBean2.getUid());
    }

    @Override
    protected BaseDialog setDialog(View layout) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Fixed window size taken from the x507 by x403 dimension resources.
        window.setLayout((int) getResources().getDimension(R.dimen.x507), (int) getResources().getDimension(R.dimen.x403));
        return dialog;
    }

    /**
     * 点击事件
     * 1 up 2 pause 3 down
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        super.onViewClicked();
        switch (view.getId()) {
            case R.id.iv_down:
                // Down fills the bar to 100%, up empties it to 0%, and pause leaves it where it
                // is; each case clears the other buttons first so only one stays selected.
                leafShadeParam = "3";
                clearAllSelectedStatus();
                dataBinding.ivDown.setSelected(true);
                dataBinding.rollingSeekBar.verticalSeekBar.setProgress(100);
                dataBinding.tvRollingSeekBar.setText("100%");
                break;
            case R.id.iv_pause:
                leafShadeParam = "2";
                clearAllSelectedStatus();
                dataBinding.ivPause.setSelected(true);

                break;
            case R.id.iv_up:
                leafShadeParam = "1";
                clearAllSelectedStatus();
                dataBinding.ivUp.setSelected(true);
                dataBinding.rollingSeekBar.verticalSeekBar.setProgress(0);
                dataBinding.tvRollingSeekBar.setText("0%");
                break;
            // Checked hides the cover image and unchecked shows it; no command is sent and
            // leafShadeParam is unchanged.
            case R.id.switch_rolling_curtain:
                if (dataBinding.switchRollingCurtain.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void clearAllSelectedStatus() {
        dataBinding.ivUp.setSelected(false);
        dataBinding.ivPause.setSelected(false);
        dataBinding.ivDown.setSelected(false);
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        EventBusBean updateDataBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean addRefreshBean = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean addSelectBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        updateDataBean.source = "LeafShade2";
        if (leafShadeBean2 != null) {
            // The chosen code is written into the bean passed to the constructor, so the caller's
            // object changes as well.
            leafShadeBean2.setA01(leafShadeParam);
            equipDeviceCallBack.onDeviceConfirm(leafShadeBean2.getOfun(), leafShadeBean2);
            updateDataBean.arg4 = this.leafShadeBean2;
            // Same value as leafShadeBean2.getUid(), because initDeviceDrawBean copied it there.
            updateDataBean.arg2 = deviceDrawBean.getUid();
            addSelectBean.arg2 = deviceDrawBean.getUid();
            // This local draw bean, built from the live bean and shadowing the field, is what the
            // refresh event carries.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(this.leafShadeBean2.getOtitle(), leafShadeBean2.getOicon(), false);
            deviceDrawBean.setUid(leafShadeBean2.getUid());
            deviceDrawBean.setDeviceType(leafShadeBean2.getOfun());
            addRefreshBean.setArg4(deviceDrawBean);
        } else {
            // Scene path: a new bean takes uid, device type as ofun, image as oicon and name as
            // otitle from the draw bean, plus the chosen code.
            LeafShadeBean2 leafShadeBean = new LeafShadeBean2();
            leafShadeBean.setA01(leafShadeParam);
            leafShadeBean.setUid(deviceDrawBean.getUid());
            leafShadeBean.setOfun(deviceDrawBean.getDeviceType());
            leafShadeBean.setOicon(deviceDrawBean.getImageRs());
            leafShadeBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), leafShadeBean);
            updateDataBean.arg4 = leafShadeBean;
            updateDataBean.arg2 = deviceDrawBean.getUid();
            addSelectBean.arg2 = deviceDrawBean.getUid();
            addRefreshBean.setArg4(deviceDrawBean);
        }
        // Posted in the order refresh, data, select; only the data event carries the source tag
        // "LeafShade2".
        EventBus.getDefault().post(addRefreshBean);
        EventBus.getDefault().post(updateDataBean);
        EventBus.getDefault().post(addSelectBean);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        EventBusBean delRefreshBean = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean delDataBean = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean delSelectBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        delDataBean.source = "LeafShade2";
        if (leafShadeBean2 != null) {
            delRefreshBean.setArg2(leafShadeBean2.getUid());
            delDataBean.setArg2(leafShadeBean2.getUid());
            delSelectBean.setArg2(leafShadeBean2.getUid());
        } else {
            delRefreshBean.setArg2(deviceDrawBean.getUid());
            delDataBean.setArg2(deviceDrawBean.getUid());
            delSelectBean.setArg2(deviceDrawBean.getUid());
        }
        EventBus.getDefault().post(delRefreshBean);
        EventBus.getDefault().post(delDataBean);
        EventBus.getDefault().post(delSelectBean);
        dismiss();
    }
}
