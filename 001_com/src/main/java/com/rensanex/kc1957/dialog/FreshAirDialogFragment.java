/*
 * Dialog for setting a fresh-air device within a scene: it either edits an existing FreshAirBean
 * or builds a new one from a DeviceDrawBean. onCreateView inflates the binding, sets up the bottom
 * buttons, then initView reads capability bits from the KnxManager copy of the device to show or
 * hide the heat-exchange and filter buttons and restores the saved state. Clicks update the fields
 * windSpeed, hotChangeSwitch and clearFilterSwitch. Confirm writes them into a bean, hands it to
 * the callback and posts three add/update EventBus events; cancel posts three delete events keyed
 * by the device uid. Both then dismiss the dialog.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogFreshAirBinding;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.FreshAirBean;

import org.greenrobot.eventbus.EventBus;

public class FreshAirDialogFragment extends KnxBaseDialogFragmentWithDB<DialogFreshAirBinding> {
    /**
     * Defaults to true, so the device-draw constructor always shows the bottom buttons; only the
     * FreshAirBean constructor can hide them.
     */
    private boolean isShowBottomBtn = true;
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    /**
     * Speed code as a string: "2", "3" or "4" from the matching buttons, "5" from the first
     * button, and "0" for a new device until a speed is picked.
     */
    private String windSpeed;
    private String clearFilterSwitch;
    private String hotChangeSwitch;
    /**
     * Capability flags from the device's oicon as a binary string, left-padded so that indexes 4
     * and 5 can be read in initEnabled.
     */
    private String binaryState;
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    private FreshAirBean freshAirBean;
    /**
     * Add mode: freshAirBean stays null, and that null is what initView, onConfirmClick and
     * onCancelClick test to take their "add" branch.
     */
    public FreshAirDialogFragment(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Edit mode: a non-null freshAirBean selects the update branches; deviceDrawBean is then
     * rebuilt from it in initView.
     */
    public FreshAirDialogFragment(FreshAirBean freshAirBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.freshAirBean = freshAirBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_fresh_air;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBottomBtn runs before initView, because initView then shows or hides those bottom
        // buttons.
        dataBinding = DialogFreshAirBinding.inflate(inflater);
        initBottomBtn();
        initView();
        initData();
        return dataBinding.getRoot();
    }

    private void initView() {
        dataBinding.seekBar.setOnClickListener(this);

        if (isShowBottomBtn){
            showBottomBtn();
        }else {
            hideBottomBtn();
        }

        if (freshAirBean != null) {
            // The bean passed in supplies the title and switch values, but the capability bits
            // come from the matching KnxManager bean, looked up by uid.
            FreshAirBean specificFABean = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), freshAirBean.getUid());
            //更新
            LogUtil.d("SAVE_DEVICE", "show init specificACBean:"+specificFABean+",freshAirBean:"+freshAirBean);
            // oicon is parsed as a decimal integer. For example "12" gives "1100", which the loop
            // pads to "00001100".
            binaryState = Integer.toBinaryString(Integer.parseInt(specificFABean.getOicon()));
            // left-pad to 8 bits
            for (int i = 0; i < 8; i++) {
                if (binaryState.length() < 8) {
                    binaryState = "0" + binaryState;
                }
            }
            initEnabled(binaryState);
            initDeviceDrawBean();
            dataBinding.tvName.setText(freshAirBean.getOtitle());
            // Only "1" checks the switch and hides the cover; any other value leaves the layout's
            // starting state.
            if ("1".equals(freshAirBean.getA01())) {
                dataBinding.seekBar.setChecked(true);
                dataBinding.ivCover.setVisibility(View.GONE);
            }
            windSpeed = freshAirBean.getA02();
            hotChangeSwitch = freshAirBean.getA07();
            clearFilterSwitch = freshAirBean.getA06();
            LogUtil.d("SAVE_DEVICE", "show init windSpeed:"+windSpeed+",hotChangeSwitch:"+hotChangeSwitch+",clearFilterSwitch:"+clearFilterSwitch);
            // Any code other than "2" to "5", such as "0", selects no speed button. Note that code
            // "5" maps to the first button.
            switch (windSpeed) {
                case "2":
                    dataBinding.ivWindSpeed2.setSelected(true);
                    break;
                case "3":
                    dataBinding.ivWindSpeed3.setSelected(true);
                    break;
                case "4":
                    dataBinding.ivWindSpeed4.setSelected(true);
                    break;
                case "5":
                    dataBinding.ivWindSpeed1.setSelected(true);
                    break;
            }
            if (hotChangeSwitch.equals("0")) {
                dataBinding.btnHotChange.setSelected(false);
            } else if (hotChangeSwitch.equals("1")) {
                dataBinding.btnHotChange.setSelected(true);
            }
        } else {
            //新增
            binaryState = Integer.toBinaryString(Integer.parseInt(KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), deviceDrawBean.getUid()).getOicon()));
            for (int i = 0; i < 8; i++) {
                if (binaryState.length() < 8) {
                    binaryState = "0" + binaryState;
                }
            }
            initEnabled(binaryState);
            dataBinding.tvName.setText(deviceDrawBean.getName());
            // New devices start with every value at "0", which confirm writes unless the user
            // changes it.
            windSpeed = "0";
            hotChangeSwitch = "0";
            clearFilterSwitch = "0";
        }
        dataBinding.ivWindSpeed1.setOnClickListener(this);
        dataBinding.ivWindSpeed2.setOnClickListener(this);
        dataBinding.ivWindSpeed3.setOnClickListener(this);
        dataBinding.ivWindSpeed4.setOnClickListener(this);
        dataBinding.btnHotChange.setOnClickListener(this);
        dataBinding.btnUpdateFilter.setOnClickListener(this);
    }

    // bits 5 and 4 of the padded state decide whether the heat-exchange and filter buttons are shown
    private void initEnabled(String binaryState) {
        // Index 5 is bit 2 counted from the right and index 4 is bit 3. For "00001100" both are
        // '1', so both buttons show; for "00001000" only the filter button shows.
        if ("0".equals(String.valueOf(binaryState.charAt(5))))
            dataBinding.btnHotChange.setVisibility(View.GONE);
        else
            dataBinding.btnHotChange.setVisibility(View.VISIBLE);
        if ("0".equals(String.valueOf(binaryState.charAt(4))))
            dataBinding.btnUpdateFilter.setVisibility(View.GONE);
        else
            dataBinding.btnUpdateFilter.setVisibility(View.VISIBLE);
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // The dialog window is sized from the x507 and x403 dimension resources.
        BaseDialog dialog = new com.rensanex.kc1957.base.BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(
                (int) getResources().getDimension(R.dimen.x507),
                (int) getResources().getDimension(R.dimen.x403));
        return dialog;
    }

    private void initDeviceDrawBean() {
        // Rebuilt here so the update branch in onConfirmClick can read the uid from deviceDrawBean
        // as well.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(freshAirBean.getOtitle(), freshAirBean.getOicon(), false);
        deviceDrawBean.setDeviceType(freshAirBean.getOfun());
        deviceDrawBean.setUid(freshAirBean.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.seek_bar:
                // The cover is hidden when the switch is checked and shown when unchecked,
                // matching initView's rule for A01.
                if (dataBinding.seekBar.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_wind_speed_1:
                clearWindSpeedState();
                dataBinding.ivWindSpeed1.setSelected(true);
                // The first button writes "5", the code that initView's case "5" maps back to the
                // first button.
                windSpeed = "5";
                break;
            case R.id.iv_wind_speed_2:
                clearWindSpeedState();
                dataBinding.ivWindSpeed2.setSelected(true);
                windSpeed = "2";
                break;
            case R.id.iv_wind_speed_3:
                clearWindSpeedState();
                dataBinding.ivWindSpeed3.setSelected(true);
                windSpeed = "3";
                break;
            case R.id.iv_wind_speed_4:
                clearWindSpeedState();
                dataBinding.ivWindSpeed4.setSelected(true);
                windSpeed = "4";
                break;
            case R.id.btn_hot_change:
                // The selected state of the view is the toggle's only memory; hotChangeSwitch
                // follows it as "1" or "0".
                if (dataBinding.btnHotChange.isSelected()) {
                    dataBinding.btnHotChange.setSelected(false);
                    hotChangeSwitch = "0";
                } else {
                    dataBinding.btnHotChange.setSelected(true);
                    hotChangeSwitch = "1";
                }
                break;
            case R.id.btn_update_filter:
                // initView never selects this button from A06, so the toggle starts from the
                // layout's state each time the dialog opens.
                if (dataBinding.btnUpdateFilter.isSelected()) {
                    dataBinding.btnUpdateFilter.setSelected(false);
                    clearFilterSwitch = "0";
                } else {
                    dataBinding.btnUpdateFilter.setSelected(true);
                    // Selecting writes "2". Deselecting writes "0".
                    clearFilterSwitch = "2";
                }
                break;
        }
    }

    /**
     * All four are cleared before one is set, so at most one speed button is selected.
     */
    private void clearWindSpeedState() {
        dataBinding.ivWindSpeed1.setSelected(false);
        dataBinding.ivWindSpeed2.setSelected(false);
        dataBinding.ivWindSpeed3.setSelected(false);
        dataBinding.ivWindSpeed4.setSelected(false);
    }

    private void initData() {
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // The switch state is read once and written as A01 "1" or "0" in both branches.
        boolean checked = dataBinding.seekBar.isChecked();
        EventBusBean updateDataBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean addRefreshBean = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean addSelectBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        updateDataBean.source = "FreshAir";
        // Update branch: the passed bean is changed in place, so the caller's object carries the
        // new values.
        if (freshAirBean != null) {
            //更新
            if (checked) {
                freshAirBean.setA01("1");
            } else {
                freshAirBean.setA01("0");
            }
            freshAirBean.setA02(windSpeed);
            freshAirBean.setA06(clearFilterSwitch);
            freshAirBean.setA07(hotChangeSwitch);
            // The callback is called before any event is posted, using the bean's own ofun as the
            // type.
            equipDeviceCallBack.onDeviceConfirm(freshAirBean.getOfun(), freshAirBean);
            updateDataBean.setArg4(freshAirBean);
            updateDataBean.setArg2(deviceDrawBean.getUid());
            addSelectBean.setArg2(deviceDrawBean.getUid());
            // This local shadows the field, and a fresh draw bean is built for the refresh event.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(freshAirBean.getOtitle(), freshAirBean.getOicon(), false);
            deviceDrawBean.setUid(freshAirBean.getUid());
            deviceDrawBean.setDeviceType(freshAirBean.getOfun());
            addRefreshBean.setArg4(deviceDrawBean);
        } else {
            //新增
            FreshAirBean freshAirBean = new FreshAirBean();
            if (checked) {
                freshAirBean.setA01("1");
            } else {
                freshAirBean.setA01("0");
            }
            freshAirBean.setA02(windSpeed);
            freshAirBean.setA06(clearFilterSwitch);
            freshAirBean.setA07(hotChangeSwitch);
            freshAirBean.setUid(deviceDrawBean.getUid());
            freshAirBean.setOfun(deviceDrawBean.getDeviceType());
            // The new bean takes its icon from getImageRs and its uid, type and title from
            // deviceDrawBean.
            freshAirBean.setOicon(deviceDrawBean.getImageRs());
            freshAirBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), freshAirBean);
            updateDataBean.setArg4(freshAirBean);
            updateDataBean.setArg2(deviceDrawBean.getUid());
            addSelectBean.setArg2(deviceDrawBean.getUid());
            addRefreshBean.setArg4(deviceDrawBean);
        }
        // Events go out in the order refresh, data, select; all three carry the same uid or bean.
        EventBus.getDefault().post(addRefreshBean);
        EventBus.getDefault().post(updateDataBean);
        EventBus.getDefault().post(addSelectBean);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // Only the data event is tagged with source "FreshAir", as in onConfirmClick.
        EventBusBean delRefreshBean = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean delDataBean = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean delSelectBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        delDataBean.source = "FreshAir";
        // The uid comes from whichever bean set the mode: freshAirBean when editing,
        // deviceDrawBean when adding.
        if (freshAirBean != null) {
            delRefreshBean.setArg2(freshAirBean.getUid());
            delDataBean.setArg2(freshAirBean.getUid());
            delSelectBean.setArg2(freshAirBean.getUid());
        }else{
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
