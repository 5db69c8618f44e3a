/*
 * A dialog that sets up a floor-heating device inside a scene. It either edits an existing
 * FloorHeatingBean or builds a new one from a DeviceDrawBean, depending on which constructor was
 * used. The on/off switch, setpoint, heater flag and timer flag live in fields and views until
 * confirm. Confirm writes them into a bean, passes it to the callback and posts scene refresh,
 * update and select events; cancel posts the matching delete events. While the dialog is started,
 * it listens on EventBus for KNX temperature events and MCU temperature reports and redraws the
 * indoor temperature in °C or °F.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogWarmGroundNewBinding;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FloorHeatingDialogFragmentNew extends KnxBaseDialogFragmentWithDB<DialogWarmGroundNewBinding> {
    private static final String TAG = "FloorHeatingDialogFragmentNew";
    /**
     * Each constructor sets only one of these two fields. For an existing device, initView
     * rebuilds deviceDrawBean from floorHeatingBean, so confirm and cancel can read the uid from
     * deviceDrawBean in both cases.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;//新设备的数据
    private FloorHeatingBean floorHeatingBean;//已有设备的数据
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * The up and down buttons keep this within 5..40. A value parsed from an existing bean is not
     * clamped until a button is pressed.
     */
    private int curTemperature;//当前设定的温度
    /**
     * Toggled between "0" and "1" by the heater icon. It is only initialised in the new-device
     * branch of initView.
     */
    private String heatState;//当前地暖加热器的状态
    private String timeState;//当前地暖计时状态
    /**
     * Only the edit constructor can set this to false.
     */
    private boolean isShowBottomBtn = true;

    public FloorHeatingDialogFragmentNew(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    public FloorHeatingDialogFragmentNew(FloorHeatingBean floorHeatingBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.floorHeatingBean = floorHeatingBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned in onCreate, so it is already set before onCreateView runs.
        layout = R.layout.dialog_warm_ground_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before the init calls below, because each of them reads or writes
        // dataBinding.
        dataBinding = DialogWarmGroundNewBinding.inflate(inflater);
        initBottomBtn();
        initView();
        initData();
        return dataBinding.getRoot();
    }

    private void initView() {
        dataBinding.swDialog.setOnClickListener(this);
        // Guarded because EventBus throws if the same subscriber is registered twice. onStart
        // registers it again and onStop unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The bottom buttons are shown or hidden according to the flag from the constructor.
        if (isShowBottomBtn) showBottomBtn();
        else hideBottomBtn();
        //已有设备展示
        if (floorHeatingBean != null) {
            // Gives the edit case the same deviceDrawBean that a new device gets, carrying its
            // title, icon, function and uid.
            initDeviceDrawBean();
            // A01 "0" leaves the switch off; any other value turns it on.
            if (floorHeatingBean.getA01().equals("0"))
                dataBinding.swDialog.setChecked(false);
            else
                dataBinding.swDialog.setChecked(true);
            dataBinding.tvName.setText(floorHeatingBean.getOtitle());
            // A03 must be an integer string, for example "26" gives 26. A non-numeric value makes
            // parseInt throw NumberFormatException.
            curTemperature = Integer.parseInt(floorHeatingBean.getA03());
            timeState = floorHeatingBean.getA05();
            // A05 "0" or "1" sets the clock icon; any other value leaves its current selection.
            if (timeState.equals("0"))
                dataBinding.ivClock.setSelected(false);
            else if (timeState.equals("1"))
                dataBinding.ivClock.setSelected(true);
            dataBinding.tvTemperature.setText("" + curTemperature);
            //新建设备展示
        } else {
            // A new device starts with the heater off, the timer off and a setpoint of 25.
            dataBinding.tvName.setText(deviceDrawBean.getName());
            heatState = "0";
            timeState = "0";
            curTemperature = 25;
        }

        dataBinding.ivTemperatureDown.setOnClickListener(this);
        dataBinding.ivTemperatureUp.setOnClickListener(this);
        dataBinding.ivFloorHeat.setOnClickListener(this);
        dataBinding.ivClock.setOnClickListener(this);
    }

    private void initData() {
        setIndoorTemperature();
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        baseDialog.setContentView(view);
        // The window is sized from the x507 by x403 dimension resources.
        baseDialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x507), (int) getResources().getDimension(R.dimen.x403));
        return baseDialog;
    }

    private void initDeviceDrawBean() {
        deviceDrawBean = new DeviceBean.DeviceDrawBean(floorHeatingBean.getOtitle(), floorHeatingBean.getOicon(), false);
        deviceDrawBean.setDeviceType(floorHeatingBean.getOfun());
        deviceDrawBean.setUid(floorHeatingBean.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.sw_dialog:
                // A checked switch hides ivCover; an unchecked switch shows it.
                if (dataBinding.swDialog.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_temperature_down:
                // At 6 the setpoint drops to 5, and at 5 it stays 5. A value below 5, such as 3
                // from a bean, is raised to 5 on the first press.
                if (curTemperature <= 5)
                    curTemperature = 5;
                else
                    curTemperature--;
                dataBinding.tvTemperature.setText(curTemperature + "");
                break;
            case R.id.iv_temperature_up:
                // At 39 the setpoint rises to 40, and at 40 it stays 40. A value above 40, such as
                // 45, is lowered to 40.
                if (curTemperature >= 40)
                    curTemperature = 40;
                else
                    curTemperature++;
                dataBinding.tvTemperature.setText(curTemperature + "");
                break;
            case R.id.iv_floor_heat:
                // The selected state of the icon is the toggle, and heatState mirrors it.
                if (dataBinding.ivFloorHeat.isSelected()) {
                    dataBinding.ivFloorHeat.setSelected(false);
                    heatState = "0";
                } else {
                    dataBinding.ivFloorHeat.setSelected(true);
                    heatState = "1";
                }
                break;
            case R.id.iv_clock:
                // Same toggle as the heater, mirrored into timeState, which confirm writes to A05.
                if (dataBinding.ivClock.isSelected()) {
                    dataBinding.ivClock.setSelected(false);
                    timeState = "0";
                } else {
                    dataBinding.ivClock.setSelected(true);
                    timeState = "1";
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Switch checked becomes A01 "1", unchecked becomes "0".
        boolean swState = dataBinding.swDialog.isChecked();
        EventBusBean eventBusBeanAdd = new EventBusBean("EVENT_SCENE_UPDATE_DATA");//更新场景数据
        EventBusBean eventBusBeanRefresh = new EventBusBean("EVENT_SCENE_ADD_REFRESH");//刷新添加场景功能按钮列表
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_ADD_SELECT");//高亮选中刚刚点击的
        eventBusBeanAdd.source = "FloorHeating";
        // Edit case: the bean passed in is changed in place and that same object goes to the
        // callback and into the update event.
        if (floorHeatingBean != null) {
            if (swState)
                floorHeatingBean.setA01("1");
            else
                floorHeatingBean.setA01("0");
            floorHeatingBean.setA03(curTemperature + "");
            floorHeatingBean.setA05(timeState);

            equipDeviceCallBack.onDeviceConfirm(floorHeatingBean.getOfun(), floorHeatingBean);
            eventBusBeanAdd.setArg4(floorHeatingBean);
            eventBusBeanAdd.setArg2(deviceDrawBean.getUid());
            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
            // This local draw bean hides the field and is built fresh from the updated bean for
            // the refresh event.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(floorHeatingBean.getOtitle(), floorHeatingBean.getOicon(), false);
            deviceDrawBean.setUid(floorHeatingBean.getUid());
            deviceDrawBean.setDeviceType(floorHeatingBean.getOfun());
            eventBusBeanRefresh.setArg4(deviceDrawBean);
        } else {
            // New-device case: this local bean hides the null field, and its uid, function, icon
            // and title are copied from deviceDrawBean.
            FloorHeatingBean floorHeatingBean = new FloorHeatingBean();
            if (swState)
                floorHeatingBean.setA01("1");
            else
                floorHeatingBean.setA01("0");
            floorHeatingBean.setA03(curTemperature + "");
            floorHeatingBean.setA05(timeState);
            floorHeatingBean.setUid(deviceDrawBean.getUid());
            floorHeatingBean.setOfun(deviceDrawBean.getDeviceType());
            floorHeatingBean.setOicon(deviceDrawBean.getImageRs());
            floorHeatingBean.setOtitle(deviceDrawBean.getName());

            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), floorHeatingBean);
            eventBusBeanAdd.setArg4(floorHeatingBean);
            eventBusBeanAdd.setArg2(deviceDrawBean.getUid());
            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
            eventBusBeanRefresh.setArg4(deviceDrawBean);
        }

        // Events are posted in the order refresh, update, select, and the dialog is dismissed
        // after all three.
        EventBus.getDefault().post(eventBusBeanRefresh);
        EventBus.getDefault().post(eventBusBeanAdd);
        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        EventBusBean eventBusBeanRefresh = new EventBusBean("EVENT_SCENE_DEL_REFRESH");//刷新添加场景功能按钮列表
        EventBusBean eventBusBeanDel = new EventBusBean("EVENT_SCENE_DEL_DATA");//删除场景
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_DEL_SELECT");//取消高亮选中刚刚点击的
        eventBusBeanDel.source = "FloorHeating";
        //已有设备
        if (floorHeatingBean != null) {
            // All three delete events carry the same uid, taken from whichever bean the
            // constructor supplied.
            eventBusBeanRefresh.setArg2(floorHeatingBean.getUid());
            eventBusBeanDel.setArg2(floorHeatingBean.getUid());
            eventBusBeanSelect.setArg2(floorHeatingBean.getUid());
        } else {
            eventBusBeanRefresh.setArg2(deviceDrawBean.getUid());
            eventBusBeanDel.setArg2(deviceDrawBean.getUid());
            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
        }

        EventBus.getDefault().post(eventBusBeanRefresh);
        EventBus.getDefault().post(eventBusBeanDel);
        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }

    /**
     * MAIN thread mode lets the handler touch views directly. Only event code 10 is handled; it
     * re-reads temp_e.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTempChanged(KNXEventBean knxEventBean) {
        LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" + knxEventBean.getArg2());
        switch (knxEventBean.event) {
            case 10: //室内温度变化
                LogUtil.i(TAG, "onEventResult: 温度");
                setIndoorTemperature();
                break;
            default:
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MCUTemperatureBean event) {
        // The block runs when temp is set, or when temp and temp_e are both null. It is skipped
        // when temp is null but temp_e is set, because setIndoorTemperature shows temp_e in that
        // case.
        boolean isNull = (KNXDataBusiness.temp_e == null && KNXDataBusiness.temp == null);
        if (KNXDataBusiness.temp != null || isNull) {
            //MCU上报的温度补正，显示的时候需要除以10，精确到小数点后1位
            byte b1 = event.getTemLow();
            // The two reported bytes are padded with two zero bytes to make the four-byte array
            // that bytesToInt reads.
            byte b2 = event.getTemHeight();
            byte b3 = 0;
            byte b4 = 0;
            byte[] bs = new byte[]{b1, b2, b3, b4};
            int res = ByteUtil.bytesToInt(bs, 0);
            // Values above 32768 wrap to negative, for example 65526 - 65536 = -10. Exactly 32768
            // is treated as 0.
            if (res > 32768) {
                res = res - 65536;
            } else if (res == 32768) {
                res = 0;
            }
            LogUtil.i(TAG, "onEvent: 温差补正==>" + res);
            // A stored offset under the Hawk key TEM_THRESHOLD_V2, default 0, is added before
            // dividing by 10. For example, res 235 with offset 5 gives 24.0.
            float temp = (res + Hawk.get("TEM_THRESHOLD_V2", 0)) / 10f;

            // A tempunit of 0 shows the float as it is, followed by the unit string.
            if (KNXDataBusiness.tempunit == 0) { //℃
                dataBinding.tvIndoorTemp.setText(temp + KNXDataBusiness.tempunitStr);
            } else {         //℉
                String temStr = FahrenheitUtil.getFahrenheit(temp) + "";
                String[] strs = temStr.split("\\."); //"."有特殊含义,需要写两个"\\"
                // Padding makes sure strs[1] exists, so "75" is shown as "75.0".
                if (strs.length == 0)
                    strs = new String[]{"0", "0"};
                else if (strs.length == 1)
                    strs = new String[]{strs[0], "0"};
                // Only the first fractional digit is kept, so it is cut off, not rounded: "75.96"
                // shows as "75.9".
                dataBinding.tvIndoorTemp.setText(strs[0] + "." + strs[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStop unregisters, so each return to the started state has to register again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Once unregistered, no temperature updates arrive while the dialog is stopped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 室内温度改变
     */
    private void setIndoorTemperature() {
        // Nothing changes while temp_e is null; the text view keeps its previous value.
        if (KNXDataBusiness.temp_e != null) {
            String temp = KNXDataBusiness.temp_e;
            if (KNXDataBusiness.tempunit == 0) { //℃
                dataBinding.tvIndoorTemp.setText(temp + KNXDataBusiness.tempunitStr);

            } else {   //℉
                // The Fahrenheit value is formatted to one truncated decimal, the same way as in
                // onEvent.
                String temStr = FahrenheitUtil.getFahrenheit(temp) + "";
                String[] strs = temStr.split("\\."); //"."有特殊含义,需要写两个"\\"
                if (strs.length == 0)
                    strs = new String[]{"0", "0"};
                else if (strs.length == 1)
                    strs = new String[]{strs[0], "0"};
                dataBinding.tvIndoorTemp.setText(strs[0] + "." + strs[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
            // This check runs after the text is set, so "100.0" is always shown as "- -" in either
            // unit.
            if ("100.0".equals(temp)) {
                dataBinding.tvIndoorTemp.setText("- -");
            }
        }
    }
}
