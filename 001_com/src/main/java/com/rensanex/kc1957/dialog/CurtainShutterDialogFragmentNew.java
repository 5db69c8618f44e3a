/*
 * Lets the user choose a shutter's target state for a scene. The blind view sets a position, the
 * seek bar sets an angle, and the open, stop and close buttons pick an action; these values are
 * only recorded and are not sent as control commands. The dialog is built either from an existing
 * ShutterBean, whose A01 and A02 prefill the controls, or from a DeviceDrawBean for a device not
 * yet configured. On confirm, the values are written as A01 and A02, passed to the callback and
 * announced through three EventBus events. On cancel, three removal events carry the device uid.
 * Both paths then dismiss the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogCurtainShutterNewBinding;
import com.rensanex.kc1957.viewutils.VenetianBlindsView;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import org.greenrobot.eventbus.EventBus;

public class CurtainShutterDialogFragmentNew extends KnxBaseDialogFragmentWithDB<DialogCurtainShutterNewBinding> {

    /**
     * Non-null only in the edit path. When it is null, every method takes its DeviceDrawBean
     * branch instead.
     */
    private ShutterBean shutterBean;
    /**
     * Receives the confirmed bean; it is called only from onConfirmClick.
     */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * In the edit path it is rebuilt from shutterBean, so both paths can read a uid from it.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    /**
     * Angle from the seek bar, written to A02 on confirm.
     */
    private int lastAngleProgress;
    /**
     * Position written before the "-" in A01. Dragging changes it, and so do the open button (0)
     * and the close button (100).
     */
    private int curProgress;
    /**
     * Action code appended to A01 as "position-action": 1 open, 2 stop, 3 close. It holds the
     * saved action, or "0" for a new device, until a button is tapped in this dialog.
     */
    private String expendA01 = "0";

    /**
     * Chooses between showBottomBtn and hideBottomBtn; the DeviceDrawBean constructor leaves it
     * true.
     */
    private boolean isShowBottomBtn = true;


    /**
     * New-device path: position and angle start at 0 and no action is selected.
     */
    public CurtainShutterDialogFragmentNew(DeviceBean.DeviceDrawBean drawDevice, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = drawDevice;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Edit path: the bean's A01 must have the "position-action" form and its A02 must be an
     * integer string.
     */
    public CurtainShutterDialogFragmentNew(ShutterBean shutterBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.shutterBean = shutterBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_curtain_shutter_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DialogCurtainShutterNewBinding.inflate(inflater);
        // The bottom buttons are set up before initView, which then shows or hides them.
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // ADD CONTENT VIEW
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getDimension returns pixels, so the window size follows the x507 and x403 dimension
        // resources.
        window.setLayout(((int) getResources().getDimension(R.dimen.x507)), ((int) getResources().getDimension(R.dimen.x403)));
        return dialog;
    }

    private void initView() {
        // A checked switch hides the cover view and an unchecked one shows it.
        dataBinding.swDialog.setOnClickListener(view -> {
            MediaBusiness.playTouchSound();
            dataBinding.ivCover.setVisibility(dataBinding.swDialog.isChecked() ? View.GONE : View.VISIBLE);
        });
        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }
        if (shutterBean != null) {
            initDeviceDrawBean();
            dataBinding.tvName.setText(shutterBean.getOtitle());
            // For example, A01 "40-3" gives curProgress 40 and action "3", which selects the close
            // button. A value without "-" throws ArrayIndexOutOfBoundsException, and a non-numeric
            // position throws NumberFormatException.
            curProgress = Integer.parseInt(shutterBean.getA01().split("-")[0]);
            String type = shutterBean.getA01().split("-")[1];
            expendA01 = type;
            if (type.equals("1")) {//开
                dataBinding.ivOpenCurtain.setSelected(true);
            } else if (type.equals("2")) {//停
                dataBinding.ivStop.setSelected(true);
            } else if (type.equals("3")) {//关
                dataBinding.ivCloseCurtain.setSelected(true);
            }
            // A02 must parse as an int; it prefills the angle seek bar.
            lastAngleProgress = Integer.parseInt(shutterBean.getA02());
            dataBinding.leafRollBlind.changeViewByInterval(curProgress);
            dataBinding.leafRollBlind.verticalSeekBar.setProgress(curProgress);
            dataBinding.seekBar.setProgress(lastAngleProgress);
            dataBinding.tvPercentPosition.setText(curProgress + "%");
        } else {
            // New device: no action button is selected and expendA01 stays "0".
            dataBinding.tvPercentPosition.setText("0%");
            dataBinding.tvName.setText(deviceDrawBean.getName());
            dataBinding.leafRollBlind.changeViewByInterval(0);
            dataBinding.leafRollBlind.verticalSeekBar.setProgress(0);

        }
        dataBinding.ivCloseCurtain.setOnClickListener(this);
        dataBinding.ivOpenCurtain.setOnClickListener(this);
        dataBinding.ivStop.setOnClickListener(this);
        // Only records the angle; nothing is sent while dragging.
        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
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
        // Only progressHight has an effect here: dragging updates curProgress and the label, while
        // release sends nothing.
        dataBinding.leafRollBlind.setVenetianBlindsViewLitener(new VenetianBlindsView.VenetianBlindsViewLitener() {
            @Override
            public void progressHight(int i) {
                curProgress = i;
                dataBinding.tvPercentPosition.setText(i + "%");
            }

            @Override
            public void angle(int i) {

            }

            @Override
            public void moveDown() {

            }

            @Override
            public void moveUp(int i) {

            }
        });

    }

    private void initDeviceDrawBean() {
        // Gives the edit path a DeviceDrawBean with the same title, icon, type and uid, so confirm
        // and cancel can read getUid from it in both paths.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(shutterBean.getOtitle(), shutterBean.getOicon(), false);
        deviceDrawBean.setDeviceType(shutterBean.getOfun());
        deviceDrawBean.setUid(shutterBean.getUid());
    }


    @Override
    public void onClick(View v) {
        // Base-class click handling and onViewClicked run before the dialog's own buttons are
        // handled.
        super.onClick(v);
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.iv_close_curtain:
                // Close forces position 100 with action "3", so confirming right after gives A01
                // "100-3".
                clearAllSelectedStatus();
                expendA01 = "3";
                curProgress = 100;
                dataBinding.tvPercentPosition.setText("100%");
                dataBinding.leafRollBlind.verticalSeekBar.setProgress(100);
                dataBinding.ivCloseCurtain.setSelected(true);
                break;
            case R.id.iv_open_curtain:
                clearAllSelectedStatus();
                dataBinding.ivOpenCurtain.setSelected(true);
                curProgress = 0;
                dataBinding.tvPercentPosition.setText("0%");
                expendA01 = "1";
                dataBinding.leafRollBlind.verticalSeekBar.setProgress(0);
                break;
            // Stop changes only the action; the current position is kept.
            case R.id.iv_stop:
                clearAllSelectedStatus();
                expendA01 = "2";
                dataBinding.ivStop.setSelected(true);
                break;
            case R.id.sw_dialog:
                if (dataBinding.swDialog.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Clears all three buttons, so only the button chosen afterwards stays selected.
     */
    private void clearAllSelectedStatus() {
        dataBinding.ivOpenCurtain.setSelected(false);
        dataBinding.ivCloseCurtain.setSelected(false);
        dataBinding.ivStop.setSelected(false);
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        EventBusBean eventBusAddRefresh = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean eventBusSceneAdd = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean eventBusSelectDeviceResult = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        eventBusAddRefresh.source = "CurtainShutter";
        if (shutterBean != null) {
            shutterBean.setA01(curProgress + "-" + expendA01);
            shutterBean.setA02(lastAngleProgress + "");
            equipDeviceCallBack.onDeviceConfirm(shutterBean.getOfun(), shutterBean);
            // The update-data event carries the bean and uid; the select event carries only the
            // uid.
            eventBusAddRefresh.arg4 = shutterBean;
            eventBusAddRefresh.arg2 = deviceDrawBean.getUid();
            eventBusSelectDeviceResult.arg2 = deviceDrawBean.getUid();
            // The add event gets a new DeviceDrawBean built from the bean, whereas the new-device
            // path passes deviceDrawBean itself.
            DeviceBean.DeviceDrawBean drawDevice = new DeviceBean.DeviceDrawBean(shutterBean.getOtitle(), shutterBean.getOicon(), false);
            drawDevice.setUid(shutterBean.getUid());
            drawDevice.setDeviceType(shutterBean.getOfun());
            eventBusSceneAdd.setArg4(drawDevice);
        } else {
            ShutterBean shutterBean = new ShutterBean();
            shutterBean.setA01(curProgress + "-" + expendA01);
            shutterBean.setA02(lastAngleProgress + "");
            shutterBean.setUid(deviceDrawBean.getUid());
            shutterBean.setOfun(deviceDrawBean.getDeviceType());
            shutterBean.setOicon(deviceDrawBean.getImageRs());
            shutterBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), shutterBean);
            eventBusAddRefresh.arg4 = shutterBean;
            eventBusAddRefresh.arg2 = deviceDrawBean.getUid();
            eventBusSelectDeviceResult.arg2 = deviceDrawBean.getUid();
            eventBusSceneAdd.setArg4(deviceDrawBean);
        }
        // The events are posted in the order add, update data, select, and the dialog is dismissed
        // after them.
        EventBus.getDefault().post(eventBusSceneAdd);
        EventBus.getDefault().post(eventBusAddRefresh);
        EventBus.getDefault().post(eventBusSelectDeviceResult);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        EventBusBean eventBusRemoveRefresh = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean eventBusRemoveData = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean eventBusUnSelectDeviceResult = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        // Only the data-removal event is tagged with a source.
        eventBusRemoveData.source = "CurtainShutter";
        if (shutterBean != null) {
            eventBusRemoveRefresh.setArg2(shutterBean.getUid());
            eventBusRemoveData.setArg2(shutterBean.getUid());
            eventBusUnSelectDeviceResult.setArg2(shutterBean.getUid());
        } else {
            eventBusRemoveRefresh.setArg2(deviceDrawBean.getUid());
            eventBusRemoveData.setArg2(deviceDrawBean.getUid());
            eventBusUnSelectDeviceResult.setArg2(deviceDrawBean.getUid());
        }
        EventBus.getDefault().post(eventBusRemoveRefresh);
        EventBus.getDefault().post(eventBusRemoveData);
        EventBus.getDefault().post(eventBusUnSelectDeviceResult);
        dismiss();
    }


}
