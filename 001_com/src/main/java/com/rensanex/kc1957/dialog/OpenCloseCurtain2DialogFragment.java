/*
 * Lets the user pick an open, pause or close code for a curtain and reports the choice over a
 * callback and EventBus. It is built either from a DeviceDrawBean for a new entry or from an
 * existing CurtainsBean2, and initView takes the name and progress from whichever was given,
 * building a DeviceDrawBean in the second case. Tapping a direction icon stores a code in
 * curtainValue and updates the read-only seek bar. Confirm writes that code into A01, hands the
 * bean to EquipDeviceCallBack and posts add, update and select events, while cancel posts the
 * matching delete events by uid. Both end by dismissing the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogOpenCloseCurtain2Binding;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;

import org.greenrobot.eventbus.EventBus;

public class OpenCloseCurtain2DialogFragment extends KnxBaseDialogFragmentWithDB<DialogOpenCloseCurtain2Binding> {

    /**
     * Receives the confirmed bean in onConfirmClick; both constructors must supply it, because
     * confirm calls it without a null check.
     */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * Non-null only for an existing entry; initView, onConfirmClick and onCancelClick each pick
     * their data source by testing this field.
     */
    private CurtainsBean2 curtainsBean2;
    /**
     * onConfirmClick writes this to A01. A new entry starts at "0" until a direction is tapped;
     * an existing entry starts from its stored A01.
     */
    private String curtainValue = "0";
    /**
     * Passed in directly for a new entry, or built from curtainsBean2 by initDeviceDrawBean;
     * onConfirmClick takes its uid in both cases.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    /**
     * Stays true with the first constructor; only the second constructor can hide the bottom
     * buttons.
     */
    private boolean isShowBottomBtn = true;

    /**
     * New-entry constructor: curtainsBean2 stays null, so deviceDrawBean must be non-null for
     * initView and the confirm and cancel handlers.
     */
    public OpenCloseCurtain2DialogFragment(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;

    }

    public OpenCloseCurtain2DialogFragment(CurtainsBean2 curtainsBean2, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack,boolean isShowBottomBtn) {
        this.curtainsBean2 = curtainsBean2;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_open_close_curtain2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView reads dataBinding throughout, so the binding must be assigned before it runs.
        dataBinding = DialogOpenCloseCurtain2Binding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {

        dataBinding.switchCurtain.setOnClickListener(this);

        if (isShowBottomBtn){
            showBottomBtn();
        }else {
            hideBottomBtn();
        }

        // setThumb(null) leaves no draggable handle on the bar.
        dataBinding.seekBar.horizontalSeekBar.setThumb(null);
        if (curtainsBean2 != null) {
            // Builds deviceDrawBean first, because onConfirmClick later reads the uid from that
            // field.
            initDeviceDrawBean();
            curtainValue = curtainsBean2.getA01();
            dataBinding.tvName.setText(curtainsBean2.getOtitle());
            // A stored "3", the same code the down icon sets, shows 100%; any other value,
            // including "1" and "2", shows 0%. A01 must not be null here, since equals is called
            // on it.
            if (curtainsBean2.getA01().equals("3")) {
                dataBinding.seekBar.changeViewByInterval(100);
                dataBinding.seekBar.horizontalSeekBar.setProgress(100);
                dataBinding.tvSeekBar.setText("100%");
            } else {
                dataBinding.seekBar.changeViewByInterval(0);
                dataBinding.seekBar.horizontalSeekBar.setProgress(0);
                dataBinding.tvSeekBar.setText( "0%" );
            }
        } else {
            dataBinding.tvSeekBar.setText(  "0%");
            dataBinding.tvName.setText(deviceDrawBean.getName());
            dataBinding.seekBar.changeViewByInterval(0);
            dataBinding.seekBar.horizontalSeekBar.setProgress(0);
        }

        dataBinding.ivDown.setOnClickListener(this);
        dataBinding.ivUp.setOnClickListener(this);
        dataBinding.ivPause.setOnClickListener(this);

        // The seek bar only displays the position; touch input is swallowed
        dataBinding.seekBar.horizontalSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });

    }

    @Override
    protected BaseDialog setDialog(View dialogView) {
        BaseDialog confirmDialogFragment = new BaseDialog(getActivity(), R.style.DialogStyle);
        confirmDialogFragment.setContentView(dialogView);
        // Sizes the window from the x507 and x403 dimension resources once the content view is
        // set.
        confirmDialogFragment.getWindow().setLayout((int) getResources().getDimension(R.dimen.x507), (int) getResources().getDimension(R.dimen.x403));
        return confirmDialogFragment;
    }

    private void initDeviceDrawBean() {
        deviceDrawBean = new DeviceBean.DeviceDrawBean(curtainsBean2.getOtitle(), curtainsBean2.getOicon(), false);
        deviceDrawBean.setDeviceType(curtainsBean2.getOfun());
        deviceDrawBean.setUid(curtainsBean2.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        // Each direction icon clears the others first so that only one stays highlighted. Down
        // sets "3" and 100%, up sets "1" and 0%, and pause sets "2" and leaves the bar as it was.
        switch (v.getId()) {
            case R.id.iv_down:
                curtainValue = "3";
                clearAllSelectedStatus();
                dataBinding.ivDown.setSelected(true);
                dataBinding.seekBar.horizontalSeekBar.setProgress(100);
                dataBinding.tvSeekBar.setText("100%");
                break;
            case R.id.iv_pause:
                curtainValue = "2";
                clearAllSelectedStatus();
                dataBinding.ivPause.setSelected(true);
                break;
            case R.id.iv_up:
                curtainValue = "1";
                clearAllSelectedStatus();
                dataBinding.ivUp.setSelected(true);
                dataBinding.seekBar.horizontalSeekBar.setProgress(0);
                dataBinding.tvSeekBar.setText("0%");
                break;
            // The switch only toggles ivCover, hiding it when checked and showing it when
            // unchecked; curtainValue is left untouched.
            case R.id.switch_curtain:
                if (dataBinding.switchCurtain.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Removes the highlight from all three direction icons before one is selected.
     */
    private void clearAllSelectedStatus() {
        dataBinding.ivUp.setSelected(false);
        dataBinding.ivPause.setSelected(false);
        dataBinding.ivDown.setSelected(false);
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        EventBusBean eventBusBeanUpdate = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean eventBusBeanAdd = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        eventBusBeanUpdate.source = "Curtain2";
        if (curtainsBean2 != null) {
            // The existing bean is updated in place, so the callback receives the same object that
            // was passed to the constructor.
            curtainsBean2.setA01(curtainValue);
            equipDeviceCallBack.onDeviceConfirm(curtainsBean2.getOfun(), curtainsBean2);
            eventBusBeanUpdate.arg4 = curtainsBean2;
            eventBusBeanUpdate.arg2 = deviceDrawBean.getUid();
            eventBusBeanSelect.arg2 = deviceDrawBean.getUid();
            // This local DeviceDrawBean shadows the field and is a fresh object for the add event;
            // the update and select events still use the field's uid.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(curtainsBean2.getOtitle(), curtainsBean2.getOicon(), false);
            deviceDrawBean.setUid(curtainsBean2.getUid());
            deviceDrawBean.setDeviceType(curtainsBean2.getOfun());
            eventBusBeanAdd.setArg4(deviceDrawBean);
        } else {
            // New entry: a CurtainsBean2 is assembled from deviceDrawBean, copying its uid, type,
            // icon and name, with A01 set to the current code.
            CurtainsBean2 bean = new CurtainsBean2();
            bean.setA01(curtainValue);
            bean.setUid(deviceDrawBean.getUid());
            bean.setOfun(deviceDrawBean.getDeviceType());
            bean.setOicon(deviceDrawBean.getImageRs());
            bean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), bean);
            eventBusBeanUpdate.arg4 = bean;
            eventBusBeanUpdate.arg2 = deviceDrawBean.getUid();
            eventBusBeanSelect.arg2 = deviceDrawBean.getUid();
            eventBusBeanAdd.setArg4(deviceDrawBean);
        }
        // Events are posted in the order add, update, select; the update event also carries the
        // source "Curtain2" and the bean.
        EventBus.getDefault().post(eventBusBeanAdd);
        EventBus.getDefault().post(eventBusBeanUpdate);
        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // Cancel posts delete events keyed only by uid, taken from the existing bean or, for a new
        // entry, from deviceDrawBean; equipDeviceCallBack is not called here.
        EventBusBean eventBusBeanDel = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean eventBusBeanUpdate = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        eventBusBeanUpdate.source = "Curtain2";
        if (curtainsBean2 != null) {
            eventBusBeanDel.setArg2(curtainsBean2.getUid());
            eventBusBeanUpdate.setArg2(curtainsBean2.getUid());
            eventBusBeanSelect.setArg2(curtainsBean2.getUid());
        } else {
            eventBusBeanDel.setArg2(deviceDrawBean.getUid());
            eventBusBeanUpdate.setArg2(deviceDrawBean.getUid());
            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
        }
        EventBus.getDefault().post(eventBusBeanDel);
        EventBus.getDefault().post(eventBusBeanUpdate);
        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }
}
