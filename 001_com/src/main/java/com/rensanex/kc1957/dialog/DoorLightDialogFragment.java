/*
 * Dialog that edits a dimmer's on/off switch and seek-bar level for a scene and broadcasts the
 * result over EventBus. The constructor sets one of two modes. Given a DimmerBean, the dialog
 * shows that bean's values and updates the same bean on confirm. Given only a DeviceDrawBean, it
 * starts from the layout's values and builds a new DimmerBean on confirm. Confirm passes the bean
 * to the callback and posts add, update and select events; cancel posts matching delete events
 * keyed by the device uid; both then dismiss the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogDoorLightBinding;
import com.rensanex.knxdatasdk.bean.DimmerBean;

import org.greenrobot.eventbus.EventBus;

public class DoorLightDialogFragment extends KnxBaseDialogFragmentWithDB<DialogDoorLightBinding> {
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * A non-null value means an existing dimmer is being edited, and each mode check below tests
     * this field.
     */
    private DimmerBean dimmerBean;
    /**
     * Defaults to true, so the DeviceDrawBean constructor always shows the bottom buttons; only
     * the DimmerBean constructor can hide them.
     */
    private boolean isShowBottomBtn = true;

    public DoorLightDialogFragment(DeviceBean.DeviceDrawBean device, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = device;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }


    public DoorLightDialogFragment(DimmerBean dimmerBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.dimmerBean = dimmerBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_door_light;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DialogDoorLightBinding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        dataBinding.switchDoorLight.setOnClickListener(this);

        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }

        if (dimmerBean != null) {
            // Builds deviceDrawBean from the dimmer so that the confirm and cancel paths can read
            // a uid from it in either mode.
            initDeviceDrawBean();
            dataBinding.tvName.setText(dimmerBean.getOtitle());
            String switchState = dimmerBean.getA01();
            String brightnessLevel = dimmerBean.getA02();
            // A01 is expected to be "0" or "1". Any other non-null value leaves the switch as the
            // layout set it, and a null value throws here.
            if (switchState.equals("0")) {
                dataBinding.switchDoorLight.setChecked(false);
            } else if (switchState.equals("1")) {
                dataBinding.switchDoorLight.setChecked(true);
            }
            // A02 must hold a decimal integer: "45" sets the bar to 45 and the label to "45%",
            // while a non-numeric value throws NumberFormatException.
            dataBinding.doorSeekBar.setProgress(Integer.parseInt(brightnessLevel));
            dataBinding.tvDoorSeekBar.setText(brightnessLevel + "%");
        } else {
            dataBinding.tvName.setText(deviceDrawBean.getName());
        }
        dataBinding.doorSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Keeps the label in step while the user drags. The initial value was set before
                // this listener was attached, which is why the label is written explicitly above.
                dataBinding.tvDoorSeekBar.setText(i + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x520), (int) getResources().getDimension(R.dimen.x360));
        return dialog;
    }

    private void initDeviceDrawBean() {
        DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(dimmerBean.getOtitle(), dimmerBean.getOicon(), false);
        this.deviceDrawBean = deviceDrawBean;
        deviceDrawBean.setDeviceType(dimmerBean.getOfun());
        deviceDrawBean.setUid(dimmerBean.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        if (v.getId() == R.id.switch_door_light) {
            // The cover image is shown while the switch is off and removed while it is on; it
            // changes only on clicks, not from the state loaded in initView.
            if (dataBinding.switchDoorLight.isChecked()) {
                dataBinding.ivCover.setVisibility(View.GONE);
            } else {
                dataBinding.ivCover.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Example: with the switch on and the bar at 75, either branch below writes A01 "1" and
        // A02 "75".
        boolean isOpen = dataBinding.switchDoorLight.isChecked();
        EventBusBean event = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean eventAdd = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean selectEventAdd = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        event.source = "DoorLight";
        if (dimmerBean != null) {
            if (isOpen) {
                dimmerBean.setA01("1");
            } else {
                dimmerBean.setA01("0");
            }
            dimmerBean.setA02(String.valueOf(dataBinding.doorSeekBar.getProgress()));
            equipDeviceCallBack.onDeviceConfirm(dimmerBean.getOfun(), dimmerBean);
            event.arg4 = dimmerBean;
            event.arg2 = deviceDrawBean.getUid();
            selectEventAdd.arg2 = deviceDrawBean.getUid();
            // The refresh event gets a new DeviceDrawBean built from the dimmer, with the same
            // title, icon, uid and type, rather than the one made in initDeviceDrawBean.
            DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(dimmerBean.getOtitle(), dimmerBean.getOicon(), false);
            drawBean.setUid(dimmerBean.getUid());
            drawBean.setDeviceType(dimmerBean.getOfun());
            eventAdd.setArg4(drawBean);
        } else {
            // This local variable shadows the field, so the dimmerBean field stays null after
            // confirm. Its values are copied from deviceDrawBean, and that same deviceDrawBean
            // instance goes into the refresh event.
            DimmerBean dimmerBean = new DimmerBean();
            if (isOpen) {
                dimmerBean.setA01("1");
            } else {
                dimmerBean.setA01("0");
            }
            dimmerBean.setA02(String.valueOf(dataBinding.doorSeekBar.getProgress()));
            dimmerBean.setUid(deviceDrawBean.getUid());
            dimmerBean.setOfun(deviceDrawBean.getDeviceType());
            dimmerBean.setOicon(deviceDrawBean.getImageRs());
            dimmerBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), dimmerBean);
            event.arg4 = dimmerBean;
            event.arg2 = deviceDrawBean.getUid();
            selectEventAdd.arg2 = deviceDrawBean.getUid();
            eventAdd.setArg4(deviceDrawBean);
        }
        // The events are posted in the order add-refresh, update-data, add-select; only the
        // update-data event carries the dimmer bean and the "DoorLight" source.
        EventBus.getDefault().post(eventAdd);
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(selectEventAdd);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        EventBusBean eventDel = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean event = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean selectEventDel = new EventBusBean("EVENT_SCENE_DEL_SELECT");

        event.source = "DoorLight";
        // Both modes key the delete events by the same uid, because initDeviceDrawBean copied the
        // dimmer's uid into deviceDrawBean.
        if (dimmerBean != null) {
            eventDel.setArg2(dimmerBean.getUid());
            event.setArg2(dimmerBean.getUid());
            selectEventDel.setArg2(dimmerBean.getUid());
        } else {
            eventDel.setArg2(deviceDrawBean.getUid());
            event.setArg2(deviceDrawBean.getUid());
            selectEventDel.setArg2(deviceDrawBean.getUid());
        }
        // The delete events follow the same refresh, data, select order as on confirm, and no
        // device callback is made.
        EventBus.getDefault().post(eventDel);
        EventBus.getDefault().post(event);
        EventBus.getDefault().post(selectEventDel);
        dismiss();
    }


}
