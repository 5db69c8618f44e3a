/*
 * Edits or creates an air-conditioner setting (power, mode, target temperature, fan speed, wind
 * direction) in a dialog, and shows the current indoor temperature. If an ACBean is passed in,
 * initView seeds the fields and selections from it; otherwise it starts from a DeviceDrawBean with
 * nothing selected. In both cases an icon number, read as 8 bits, decides which controls are
 * shown. Clicks go to onClick, which updates the fields and the selected views. Confirm writes the
 * fields into an ACBean, hands it to the callback and posts three scene events; cancel posts three
 * delete events keyed by uid. The instance stays registered on EventBus from initView/onStart
 * until onStop, so KNX and MCU events can refresh the indoor temperature.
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
import com.rensanex.kc1957.databinding.DialogAirCondictionerNewBinding;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:空调面板
 */
public class AcDialogFragmentNew extends KnxBaseDialogFragmentWithDB<DialogAirCondictionerNewBinding> {
    private static final String TAG = "AcDialogFragmentNew";

    /**
     * 当前模式
     */
    private String curMode;
    /**
     * 当前风速
     */
    private String curWindSpeed;
    /**
     * 当前风向
     */
    private String windDirection;
    /**
     * 定向风档位
     */
    private String windLevel = "0";
    /**
     * 当前温度 默认25度
     */
    private int curTemperature = 25;

    /**
     * Supplied by the first constructor, or built from acBean in initDeviceDrawBean, so confirm
     * and cancel can read a uid on either path.
     */
    private DeviceBean.DeviceDrawBean deviceDrawBean;

    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;

    /**
     * Non-null means edit mode; initView, onConfirmClick and onCancelClick each branch on this.
     */
    private ACBean acBean;

    /**
     * Only the edit constructor can set this; the new-device constructor leaves it true.
     */
    private boolean isShowBottomBtn = true;

    /**
     * New-device entry: acBean stays null, so confirm creates a fresh ACBean from this draw bean.
     */
    public AcDialogFragmentNew(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Edit entry: this bean is changed in place on confirm and then handed back through the
     * callback.
     */
    public AcDialogFragmentNew(ACBean acBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.acBean = acBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout is set for the base class, but onCreateView inflates the binding class directly.
        layout = R.layout.dialog_air_condictioner_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DialogAirCondictionerNewBinding.inflate(inflater);
        // initView reads and writes dataBinding, so it must run after the inflate above.
        initView();
        initBottomBtn();
        return dataBinding.getRoot();
    }

    @Override
    protected BaseDialog setDialog(View v) {
        // The dialog size comes from dimension resources, truncated to whole pixels.
        int x = (int) getResources().getDimension(R.dimen.x530);
        int y = (int) getResources().getDimension(R.dimen.x400);
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(v);
        dialog.getWindow().setLayout(x, y);
        return dialog;
    }

    private void initView() {
        dataBinding.swDialog.setOnClickListener(this);
        // The dialog also registers in onStart. greenrobot EventBus throws if an object registers
        // twice, hence the isRegistered guard at both sites.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }
        // Shows the cached KNX indoor value right away instead of waiting for the first event.
        setIndoorTemperature();
        bindListener();
        if (acBean != null){
            // Must run before confirm or cancel, which read deviceDrawBean.getUid() in edit mode
            // too.
            initDeviceDrawBean();
            // The icon is parsed as a decimal int and left-padded to 8 binary digits. For example,
            // "3" becomes "11" and then "00000011". Non-numeric text throws NumberFormatException,
            // and strings already 8 long or longer are left as they are.
            String oicon = Integer.toBinaryString(Integer.parseInt(acBean.getOicon()));
            for (int i = 0; i < 8; i++) {
                if (oicon.length() < 8) {
                    oicon = "0" + oicon;
                }
            }
            initEnabled(oicon);

            dataBinding.tvName.setText(acBean.getOtitle());
            String switchState = acBean.getA01();//开关状态
            curMode = acBean.getA02();
            // The value is shown as-is even outside 16..32; the buttons clamp it only on the next
            // tap.
            curTemperature = Integer.parseInt(acBean.getA03());
            curWindSpeed = acBean.getA05();
            windDirection = acBean.getA06();
            // Values other than "0" or "1" leave the switch in its layout default.
            if (switchState.equals("0")) {
                dataBinding.swDialog.setChecked(false);
            } else if (switchState.equals("1")) {
                dataBinding.swDialog.setChecked(true);
            }
            // Unknown codes select no mode button.
            switch (curMode) {
                case "1":
                    dataBinding.ivHeat.setSelected(true);
                    break;
                case "2":
                    dataBinding.ivCool.setSelected(true);
                    break;
                case "3":
                    dataBinding.ivDehumidify.setSelected(true);
                    break;
                case "4":
                    dataBinding.ivWind.setSelected(true);
                    break;
                case "5":
                    dataBinding.ivAuto.setSelected(true);
                    break;
            }

            // Code "5" maps to the first speed button, matching onClick; "1" selects no button.
            switch (curWindSpeed) {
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

            if (windDirection.equals("1")) {
                dataBinding.tvWindFix.setSelected(true);
            } else if (windDirection.equals("2")) {
                dataBinding.tvWindSwing.setSelected(true);
            }
            // tvTemperature is what confirm later reads as A03, so it must always match
            // curTemperature.
            dataBinding.tvTemperature.setText("" + curTemperature);
        }else {
            // New-device path: the "0" codes are sent on confirm unless the user picks something.
            dataBinding.tvName.setText(deviceDrawBean.getName());
            //初始化基础值
            curMode = "0";
            curWindSpeed = "0";
            windDirection = "0";


            // Same 8-bit padding as the edit path, but taken from the draw bean's image value.
            String oicon = Integer.toBinaryString(Integer.parseInt(deviceDrawBean.getImageRs()));
            for (int i = 0; i < 8; i++) {
                if (oicon.length() < 8) {
                    oicon = "0" + oicon;
                }
            }
            initEnabled(oicon);
        }
    }

    /**
     * Indexes count from the left, so for values up to 255, index 7 is the lowest bit
     * (wind-direction label and row) and index 6 the next bit (auto button). For example,
     * "00000010" hides the wind row and shows auto. INVISIBLE keeps the auto button's space, while
     * GONE collapses the wind row.
     */
    private void initEnabled(String oicon) {
        if ("0".equals(String.valueOf(oicon.charAt(7)))) {
            dataBinding.tvWind.setVisibility(View.GONE);
            dataBinding.llWind.setVisibility(View.GONE);
        }else {
            dataBinding.tvWind.setVisibility(View.VISIBLE);
            dataBinding.llWind.setVisibility(View.VISIBLE);
        }
        if ("0".equals(String.valueOf(oicon.charAt(6)))) {
            dataBinding.ivAuto.setVisibility(View.INVISIBLE);
        }else {
            dataBinding.ivAuto.setVisibility(View.VISIBLE);
        }

    }

    private void bindListener() {
        dataBinding.ivTemperatureDown.setOnClickListener(this);
        dataBinding.ivTemperatureUp.setOnClickListener(this);

        dataBinding.ivHeat.setOnClickListener(this);
        dataBinding.ivCool.setOnClickListener(this);
        dataBinding.ivWind.setOnClickListener(this);
        dataBinding.ivAuto.setOnClickListener(this);
        dataBinding.ivDehumidify.setOnClickListener(this);
        dataBinding.ivWindSpeed1.setOnClickListener(this);
        dataBinding.ivWindSpeed2.setOnClickListener(this);
        dataBinding.ivWindSpeed3.setOnClickListener(this);
        dataBinding.ivWindSpeed4.setOnClickListener(this);
        dataBinding.tvWindSwing.setOnClickListener(this);
        dataBinding.tvWindFix.setOnClickListener(this);
    }


    private void initDeviceDrawBean() {
        // Mirrors the acBean's title, icon, function and uid so both modes share one draw bean
        // shape.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(acBean.getOtitle(), acBean.getOicon(), false);
        deviceDrawBean.setDeviceType(acBean.getOfun());
        deviceDrawBean.setUid(acBean.getUid());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.sw_dialog:
                // The cover view is shown whenever the switch is off and hidden when it is on.
                if (dataBinding.swDialog.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.iv_temperature_down:
                // Clamps at the bounds. For example, pressing down at 16 keeps 16, and pressing up
                // at 31 gives 32, then stays 32.
                if (curTemperature <= 16) {
                    curTemperature = 16;
                } else {
                    curTemperature--;
                }
                dataBinding.tvTemperature.setText("" + curTemperature);
                break;
            case R.id.iv_temperature_up:
                if (curTemperature >= 32) {
                    curTemperature = 32;
                } else {
                    curTemperature++;
                }
                dataBinding.tvTemperature.setText("" + curTemperature);
                break;
            case R.id.iv_heat://制热
                // Clears all five mode buttons first, so exactly one stays selected.
                clearModeState();
                dataBinding.ivHeat.setSelected(true);
                curMode = "1";
                break;
            case R.id.iv_cool://制冷
                clearModeState();
                dataBinding.ivCool.setSelected(true);
                curMode = "2";
                break;
            case R.id.iv_dehumidify://除湿
                clearModeState();
                dataBinding.ivDehumidify.setSelected(true);
                curMode = "3";
                break;
            case R.id.iv_wind://送风
                clearModeState();
                dataBinding.ivWind.setSelected(true);
                curMode = "4";
                break;
            case R.id.iv_auto://自动
                clearModeState();
                dataBinding.ivAuto.setSelected(true);
                curMode = "5";
                break;
            case R.id.iv_wind_speed_1:
                // Button 1 stores "5", the same mapping initView uses when reading A05.
                clearWindSpeedState();
                dataBinding.ivWindSpeed1.setSelected(true);
                curWindSpeed = "5";
                break;
            case R.id.iv_wind_speed_2:
                clearWindSpeedState();
                dataBinding.ivWindSpeed2.setSelected(true);
                curWindSpeed = "2";
                break;
            case R.id.iv_wind_speed_3:
                clearWindSpeedState();
                dataBinding.ivWindSpeed3.setSelected(true);
                curWindSpeed = "3";
                break;
            case R.id.iv_wind_speed_4:
                clearWindSpeedState();
                dataBinding.ivWindSpeed4.setSelected(true);
                curWindSpeed = "4";
                break;
            // Choosing swing drops the fixed level to "0" and removes the "#n" suffix from the
            // label.
            case R.id.tv_wind_swing://摇摆风
                dataBinding.tvWindFix.setSelected(false);
                dataBinding.tvWindSwing.setSelected(true);
                windDirection = "2";
                windLevel = "0";
                dataBinding.tvWindFix.setText(getString(R.string.fixed_direction));
                break;
            case R.id.tv_wind_fix://定向风
                dataBinding.tvWindFix.setSelected(true);
                dataBinding.tvWindSwing.setSelected(false);
                windDirection = "1";
                // Each tap advances the level 0→1→2→3→4→5→1, so the first tap shows "#1" and the
                // sixth tap wraps back to "#1". Any other windLevel value changes nothing.
                switch (windLevel) {
                    case "0":
                        windLevel = "1";
                        dataBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + windLevel);
                        break;
                    case "1":
                        windLevel = "2";
                        dataBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + windLevel);
                        break;
                    case "2":
                        windLevel = "3";
                        dataBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + windLevel);
                        break;
                    case "3":
                        windLevel = "4";
                        dataBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + windLevel);
                        break;
                    case "4":
                        windLevel = "5";
                        dataBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + windLevel);
                        break;
                    case "5":
                        windLevel = "1";
                        dataBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + windLevel);
                        break;
                }
                break;

        }
    }

    /**
     * Deselects every mode button; callers then select the one that was tapped.
     */
    private void clearModeState() {
        dataBinding.ivHeat.setSelected(false);
        dataBinding.ivCool.setSelected(false);
        dataBinding.ivWind.setSelected(false);
        dataBinding.ivDehumidify.setSelected(false);
        dataBinding.ivAuto.setSelected(false);
    }

    /**
     * Deselects all four speed buttons before one is reselected.
     */
    private void clearWindSpeedState() {
        dataBinding.ivWindSpeed1.setSelected(false);
        dataBinding.ivWindSpeed2.setSelected(false);
        dataBinding.ivWindSpeed3.setSelected(false);
        dataBinding.ivWindSpeed4.setSelected(false);

    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        // Power state is taken from the switch at confirm time, not from a field.
        boolean isSwitch = dataBinding.swDialog.isChecked();
        // Only this data event gets source "AC"; the refresh and select events carry just uid or
        // draw-bean payloads.
        EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean refreshBean = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        EventBusBean selectBean = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        eventBusBean.source = "AC";
        // Edit path: the passed acBean is updated in place, so the caller's reference sees the new
        // values.
        if (acBean != null) {
            //编辑
            if (isSwitch) {
                acBean.setA01("1");
            } else {
                acBean.setA01("0");
            }
            acBean.setA02(curMode);
            // A03 comes from the displayed text, which holds curTemperature as digits. A04 is
            // always sent as "0".
            acBean.setA03(dataBinding.tvTemperature.getText().toString().trim());
            acBean.setA04("0");
            acBean.setA05(curWindSpeed);
            acBean.setA06(windDirection);
            acBean.setA07(windLevel);
            equipDeviceCallBack.onDeviceConfirm(acBean.getOfun(), acBean);

            eventBusBean.arg4 = acBean;
            eventBusBean.arg2 = deviceDrawBean.getUid();
            selectBean.arg2 = deviceDrawBean.getUid();

            // A fresh draw bean is built for the refresh event rather than reusing the field.
            DeviceBean.DeviceDrawBean drawBean = new DeviceBean.DeviceDrawBean(acBean.getOtitle(), acBean.getOicon(), false);
            drawBean.setDeviceType(acBean.getOfun());
            drawBean.setUid(acBean.getUid());
            refreshBean.setArg4(drawBean);
        } else {
            //新增
            ACBean acBean = new ACBean();
            if (isSwitch) {
                acBean.setA01("1");
            } else {
                acBean.setA01("0");
            }
            acBean.setA02(curMode);
            acBean.setA03(dataBinding.tvTemperature.getText().toString().trim());
            acBean.setA04("0");
            acBean.setA05(curWindSpeed);
            acBean.setA06(windDirection);
            acBean.setA07(windLevel);

            acBean.setUid(deviceDrawBean.getUid());
            acBean.setOfun(deviceDrawBean.getDeviceType());
            acBean.setOicon(deviceDrawBean.getImageRs());
            acBean.setOtitle(deviceDrawBean.getName());
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), acBean);

            eventBusBean.arg4 = acBean;
            eventBusBean.arg2 = deviceDrawBean.getUid();
            selectBean.arg2 = deviceDrawBean.getUid();

            refreshBean.setArg4(deviceDrawBean);
        }
        // Posts refresh, then data, then select, and dismisses only after all three.
        EventBus.getDefault().post(refreshBean);
        EventBus.getDefault().post(eventBusBean);
        EventBus.getDefault().post(selectBean);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // Cancel asks listeners to remove this device from the scene, keyed by uid from whichever
        // bean is present.
        EventBusBean refreshBean = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean eventBusBean = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean selectBean = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        eventBusBean.source = "AC";
        if (acBean != null) {
            refreshBean.setArg2(acBean.getUid());
            eventBusBean.setArg2(acBean.getUid());
            selectBean.setArg2(acBean.getUid());
        } else {
            refreshBean.setArg2(deviceDrawBean.getUid());
            eventBusBean.setArg2(deviceDrawBean.getUid());
            selectBean.setArg2(deviceDrawBean.getUid());
        }
        EventBus.getDefault().post(refreshBean);
        EventBus.getDefault().post(eventBusBean);
        EventBus.getDefault().post(selectBean);
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-registers after a stop/start cycle, since onStop unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops temperature events from reaching a stopped dialog.
        if (EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ========================== 同步室内温度 =============================
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTempChanged(KNXEventBean knxEventBean) {
        LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" + knxEventBean.getArg2());
        // Only event code 10 refreshes the display, using the cached KNX value; other codes are
        // just logged.
        if (knxEventBean.event == 10) {
            LogUtil.i(TAG, "onEventResult: 温度");
            setIndoorTemperature();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MCUTemperatureBean mcuTemperatureBean) {
        // MCU readings are shown only when KNX temp is set, or when neither temp nor temp_e is
        // set. If only temp_e is set, the MCU reading is ignored.
        boolean isNoInside = KNXDataBusiness.temp_e == null && KNXDataBusiness.temp == null;
        if (KNXDataBusiness.temp != null || isNoInside) {
            // The low and high bytes, followed by two zero bytes, are combined by
            // ByteUtil.bytesToInt into temInt.
            byte[] floatbyte = new byte[4];
            floatbyte[0] = mcuTemperatureBean.getTemLow();
            floatbyte[1] = mcuTemperatureBean.getTemHeight();
            floatbyte[2] = 0;
            floatbyte[3] = 0;
            int temInt = ByteUtil.bytesToInt(floatbyte, 0);
            // Values above 32768 are read as signed 16-bit; for example, 65526 becomes -10, which
            // is -1.0 after the later division. Exactly 32768 becomes 0.
            if (temInt > 32768) {
                temInt = temInt - 65536;
            } else if (temInt == 32768) {
                temInt = 0;
            }
            LogUtil.i(TAG, "onEvent: 温差补正==>" + temInt);
            // A stored offset in tenths of a degree is added before scaling. For example, 253 with
            // an offset of 5 gives 258, shown as 25.8.
            int setTemp = Hawk.get("TEM_THRESHOLD_V2", 0);
            temInt = temInt + setTemp;
            float temp = (float) temInt / 10;
            if (KNXDataBusiness.tempunit == 0) {
                dataBinding.tvIndoorTemp.setText(temp + KNXDataBusiness.tempunitStr);
            } else {
                // The Fahrenheit text is split at the dot and padded to one decimal, then cut to a
                // single digit (not rounded). For example, "77.54" shows as "77.5" and "77" as
                // "77.0".
                String[] strings = ("" + FahrenheitUtil.getFahrenheit(temp)).split("\\.");
                if (strings.length == 0) {
                    strings = "0.0".split("\\.");
                } else if (strings.length == 1) {
                    strings = (strings[0] + ".0").split("\\.");
                }
                dataBinding.tvIndoorTemp.setText(strings[0] + "." + strings[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
        }
    }

    /**
     * Nothing changes when temp_e is null, so the text view keeps whatever it showed before.
     */
    private void setIndoorTemperature() {
        if (KNXDataBusiness.temp_e != null) {
            String temp = KNXDataBusiness.temp_e;
            if (KNXDataBusiness.tempunit == 0) {
                dataBinding.tvIndoorTemp.setText(temp + KNXDataBusiness.tempunitStr);
            } else {
                String[] strings = ("" + FahrenheitUtil.getFahrenheit(temp)).split("\\.");
                if (strings.length == 0) {
                    strings = "0.0".split("\\.");
                } else if (strings.length == 1) {
                    strings = (strings[0] + ".0").split("\\.");
                }
                dataBinding.tvIndoorTemp.setText(strings[0] + "." + strings[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
            // 无温度
            if ("100.0".equals(temp)) {
                dataBinding.tvIndoorTemp.setText("- -");
            }
        }
    }
}
