/*
 * Shows a dialog for setting one HVAC device inside a scene: a power switch, a setpoint from 5 to
 * 40 degrees on a seek bar, one of four modes, heat or cool, and a fan speed that steps through a
 * cycle. One constructor edits a stored HVACBean and the other starts a new device from a
 * DeviceDrawBean; initView fills the controls from whichever is present, and initEnabled hides
 * controls according to the bits of the icon number. Click handlers update the shared fields
 * curMode, curTemperature, heatCool and fanSpeed, which onConfirmClick copies into an HVACBean
 * before it calls the callback and posts three EventBus events. onCancelClick posts three delete
 * events instead. While it is registered on EventBus, the fragment also shows the indoor
 * temperature from KNX or MCU readings.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogHvacNewBinding;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.orhanobut.hawk.Hawk;
import com.wind.me.xskinloader.SkinManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles the power switch through onCheckedChanged, and handles the other buttons through the
 * onClick override, which setOnClickListener(this) reaches.
 */
public class HvacDialogFragmentNew extends KnxBaseDialogFragmentWithDB<DialogHvacNewBinding> implements CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "HvacDialogFragmentNew";
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * When this is non-null the dialog edits a stored configuration; when it is null a new device
     * is being added and deviceDrawBean supplies its identity.
     */
    private HVACBean hvacBean;
    /**
     * Stays "0" (no mode view selected) until a stored value or a click sets it to "1" through
     * "4".
     */
    private String curMode = "0";//模式
    /**
     * Kept as a string of whole degrees, always the seek bar progress plus 5, so the default "5"
     * matches progress 0.
     */
    private String curTemperature = "5";//当前温度
    /**
     * "1" means heat and "2" means cool; "0" selects neither icon.
     */
    private String heatCool = "0";//制热制冷
    /**
     * Clicks cycle this through "1" to "5"; "5" can only be reached by clicking when autoMode is
     * true.
     */
    private String fanSpeed = "1";//风速等级1-5
    private boolean autoMode;//风速自动
    /**
     * Holds the setpoint in degrees rather than the raw progress; for example, progress 17 is
     * stored as 22.
     */
    private int lastProgress;
    private boolean isShowBottomBtn = true;
    /**
     * Used for a new device, so hvacBean stays null and every later branch takes the
     * deviceDrawBean path.
     */
    public HvacDialogFragmentNew(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Used to edit an existing configuration; isShowBottomBtn decides in initView whether the
     * bottom buttons are shown.
     */
    public HvacDialogFragmentNew(HVACBean hvacBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.hvacBean = hvacBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the layout id in the field inherited from the base class.
        layout = R.layout.dialog_hvac_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DialogHvacNewBinding.inflate(inflater);
        // Gives the layout's data binding access to this fragment.
        dataBinding.setModel(this);
        initView();
        initBottomBtn();
        return dataBinding.getRoot();
    }

    private void initView() {
        // Only plays the touch sound; the switch's on/off effect is handled separately in
        // onCheckedChanged.
        dataBinding.swDialog.setOnClickListener(v -> MediaBusiness.playTouchSound());
        // The guard avoids registering twice, which EventBus rejects. Registration happens when
        // the view is created and again in onStart, and is undone in onStop, so the subscribers
        // below only run while the fragment is started.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }
        // Shows the last known KNX indoor temperature at once, before any temperature event
        // arrives.
        setIndoorTemperature();
        if (hvacBean != null) {
            //曾经配置过的数据
            initDeviceDrawBean();
            // Oicon must be a decimal integer string, because parseInt throws on anything else.
            // The loop adds leading zeros up to eight characters, so index 7 is the lowest bit;
            // for example, 25 gives "11001" and then "00011001".
            String binaryString = Integer.toBinaryString(Integer.parseInt(hvacBean.getOicon()));
            for (int size = 0; size < 8; size++) {
                if (binaryString.length() < 8) {
                    binaryString = "0" + binaryString;
                }
            }
            // initEnabled may force heatCool here, but the stored A05 read below replaces it on
            // this path.
            initEnabled(binaryString);
            String a07 = hvacBean.getA07();
            // Only "0" turns the switch off and any other value turns it on. The checked listener
            // is attached later in this method, so this call does not run onCheckedChanged, and
            // ivCover keeps its layout state.
            if (a07.equals("0")) {
                //默认关闭状态
                dataBinding.swDialog.setChecked(false);
            } else {
                //默认打开状态
                dataBinding.swDialog.setChecked(true);
            }
            dataBinding.tvName.setText(hvacBean.getOtitle());
            // A01 holds whole degrees and the progress is that value minus 5, so 22 gives progress
            // 17. The seek bar listener is not attached yet, so lastProgress and curTemperature
            // are set here directly.
            lastProgress = Integer.parseInt(hvacBean.getA01());
            curTemperature = hvacBean.getA01();
            dataBinding.seekBarArrowPoint.setProgress(lastProgress - 5);
            dataBinding.seekBar.setProgress(lastProgress - 5);
            //模式
            curMode = hvacBean.getA04();
            //冷热
            heatCool = hvacBean.getA05();
            //风量
            fanSpeed = hvacBean.getA06();

            // A value outside "1" to "4" leaves every mode view unselected.
            if (curMode.equals("1")) {
                dataBinding.tvModeComfort.setSelected(true);
            } else if (curMode.equals("2")) {
                dataBinding.tvModeStandby.setSelected(true);
            } else if (curMode.equals("3")) {
                dataBinding.tvModeNight.setSelected(true);
            } else if (curMode.equals("4")) {
                dataBinding.tvModeProtect.setSelected(true);
            }

            if (heatCool.equals("1")) {
                dataBinding.ivHeat.setSelected(true);
            } else if (heatCool.equals("2")) {
                dataBinding.ivCool.setSelected(true);
            }

            // Each stored speed picks the same drawable that the click cycle in onClick uses for
            // it; any other value keeps the layout's default icon.
            switch (fanSpeed) {
                case "1":
                    //风速关闭状态
                    dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_off, true));
                    dataBinding.ivFanSpeed.setSelected(true);
                    break;
                case "2":
                    dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed2, true));
                    dataBinding.ivFanSpeed.setSelected(true);
                    break;
                case "3":
                    dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed3, true));
                    dataBinding.ivFanSpeed.setSelected(true);
                    break;
                case "4":
                    dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed4, true));
                    dataBinding.ivFanSpeed.setSelected(true);
                    break;
                case "5":
                    dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed1, true));
                    dataBinding.ivFanSpeed.setSelected(true);
                    break;
            }
        } else {
            //新增设备
            dataBinding.tvName.setText(deviceDrawBean.getName());
            // Progress 0 stands for 5 degrees, which matches lastProgress below and the default
            // curTemperature.
            dataBinding.seekBarArrowPoint.setProgress(0);
            lastProgress = 5;
            String binaryString = Integer.toBinaryString(Integer.parseInt(deviceDrawBean.getImageRs()));
            for (int i = 0; i < 8; i++) {
                if (binaryString.length() < 8) {
                    binaryString = "0" + binaryString;
                }
            }
            // On this path a single available heat or cool option set by initEnabled stays as the
            // confirmed heatCool.
            initEnabled(binaryString);
        }
        // The setpoint and its range labels are always shown in Celsius, whatever tempunit the
        // indoor reading uses.
        dataBinding.tvTemperature.setText(String.valueOf(lastProgress));
        dataBinding.tvTemperatureEnd.setText("℃");
        dataBinding.tvStart.setText("5");
        dataBinding.tvEnd.setText("40");
        // All of these views send their clicks to onClick through this fragment.
        dataBinding.ivHeat.setOnClickListener(this);
        dataBinding.ivCool.setOnClickListener(this);
        dataBinding.ivFanSpeed.setOnClickListener(this);
        dataBinding.tvModeComfort.setOnClickListener(this);
        dataBinding.tvModeStandby.setOnClickListener(this);
        dataBinding.tvModeNight.setOnClickListener(this);
        dataBinding.tvModeProtect.setOnClickListener(this);
        dataBinding.swDialog.setOnCheckedChangeListener(this);

        //手动触摸事件拦截
        dataBinding.seekBarArrowPoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch, so the user cannot drag the arrow bar; it
                // only follows the main seek bar.
                return true;
            }
        });

        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for changes made by the user and by code alike, and keeps the arrow bar,
                // lastProgress, curTemperature and the label in step; progress 35 gives 40
                // degrees.
                dataBinding.seekBarArrowPoint.setProgress(progress);
                lastProgress = progress + 5;
                curTemperature = "" + lastProgress;
                dataBinding.tvTemperature.setText(String.valueOf(lastProgress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Reads characters 3 to 7 of the padded binary string, where character 7 is the lowest bit.
     * With "00011001", fan speed is shown, the mode row is hidden, only cool is shown so heatCool
     * becomes "2", and autoMode is true.
     */
    private void initEnabled(String binaryString) {
        //风速按钮是否显示
        if ("0".equals(String.valueOf(binaryString.charAt(7)))) {
            dataBinding.ivFanSpeed.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.ivFanSpeed.setVisibility(View.VISIBLE);
        }

        //模式按钮是否显示
        if ("0".equals(String.valueOf(binaryString.charAt(6)))) {
            dataBinding.llMode.setVisibility(View.INVISIBLE);
            dataBinding.tvMode.setVisibility(View.INVISIBLE);
        } else {
            dataBinding.llMode.setVisibility(View.VISIBLE);
            dataBinding.tvMode.setVisibility(View.VISIBLE);
        }

        //制热制冷显示
        if ("1".equals(String.valueOf(binaryString.charAt(5))) && "1".equals(String.valueOf(binaryString.charAt(4)))) {
            dataBinding.ivHeat.setVisibility(View.VISIBLE);
            dataBinding.ivCool.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(binaryString.charAt(5)))) {
            //制热显示
            dataBinding.ivHeat.setVisibility(View.VISIBLE);
            dataBinding.ivCool.setVisibility(View.GONE);
            heatCool = "1";
        } else if ("1".equals(String.valueOf(binaryString.charAt(4)))) {
            //制冷显示
            dataBinding.ivHeat.setVisibility(View.GONE);
            dataBinding.ivCool.setVisibility(View.VISIBLE);
            heatCool = "2";
        } else {
            dataBinding.ivHeat.setVisibility(View.GONE);
            dataBinding.ivCool.setVisibility(View.GONE);
        }
        //风速自动档是否可用
        if ("0".equals(String.valueOf(binaryString.charAt(3)))) {
            autoMode = false;
        } else {
            autoMode = true;
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // Builds the dialog with a fixed width and height taken from dimension resources.
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x520), (int) getResources().getDimension(R.dimen.x430));
        return dialog;
    }

    private void initDeviceDrawBean() {
        // The third argument is false, the same value onConfirmClick passes when it builds a
        // refresh bean.
        this.deviceDrawBean = new DeviceBean.DeviceDrawBean(hvacBean.getOtitle(), hvacBean.getOicon(), false);
        deviceDrawBean.setDeviceType(hvacBean.getOfun());
        deviceDrawBean.setUid(hvacBean.getUid());
    }

    @Override
    public void onClick(View view) {
        // The base class's click handling runs before this fragment's own handling.
        super.onClick(view);
        onViewClicked();
        switch (view.getId()) {
            // Each mode click selects exactly one of the four mode views, so the selection and
            // curMode never disagree.
            case R.id.tv_mode_comfort:
                dataBinding.tvModeComfort.setSelected(true);
                dataBinding.tvModeStandby.setSelected(false);
                dataBinding.tvModeNight.setSelected(false);
                dataBinding.tvModeProtect.setSelected(false);
                curMode = "1";
                break;
            case R.id.tv_mode_standby:
                dataBinding.tvModeComfort.setSelected(false);
                dataBinding.tvModeStandby.setSelected(true);
                dataBinding.tvModeNight.setSelected(false);
                dataBinding.tvModeProtect.setSelected(false);
                curMode = "2";
                break;
            case R.id.tv_mode_night:
                dataBinding.tvModeComfort.setSelected(false);
                dataBinding.tvModeStandby.setSelected(false);
                dataBinding.tvModeNight.setSelected(true);
                dataBinding.tvModeProtect.setSelected(false);
                curMode = "3";
                break;
            case R.id.tv_mode_protect:
                dataBinding.tvModeComfort.setSelected(false);
                dataBinding.tvModeStandby.setSelected(false);
                dataBinding.tvModeNight.setSelected(false);
                dataBinding.tvModeProtect.setSelected(true);
                curMode = "4";
                break;
            case R.id.iv_fan_speed:
                // Steps through 1, 2, 3, 4, then 5 when autoMode is true or back to 1 when it is
                // false, and from 5 back to 1. Any other value leaves the speed unchanged.
                switch (fanSpeed) {
                    case "1":
                        //关闭状态
                        fanSpeed = "2";
                        dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed2, true));
                        dataBinding.ivFanSpeed.setSelected(true);
                        break;
                    case "2":
                        fanSpeed = "3";
                        dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed3, true));
                        dataBinding.ivFanSpeed.setSelected(true);
                        break;
                    case "3":
                        fanSpeed = "4";
                        dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed4, true));
                        dataBinding.ivFanSpeed.setSelected(true);
                        break;
                    case "4":
                        if (autoMode) {
                            fanSpeed = "5";
                            dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed1, true));
                            dataBinding.ivFanSpeed.setSelected(true);
                        } else {
                            fanSpeed = "1";
                            dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_off, true));
                            dataBinding.ivFanSpeed.setSelected(true);
                        }
                        break;
                    case "5":
                        //关闭状态
                        fanSpeed = "1";
                        dataBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_off, true));
                        dataBinding.ivFanSpeed.setSelected(true);
                        break;
                }
                break;
            // Heat and cool exclude each other: selecting one clears the other.
            case R.id.iv_heat:
                dataBinding.ivHeat.setSelected(true);
                dataBinding.ivCool.setSelected(false);
                heatCool = "1";
                break;
            case R.id.iv_cool:
                dataBinding.ivHeat.setSelected(false);
                dataBinding.ivCool.setSelected(true);
                heatCool = "2";
                break;
        }
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        //数据拼起来，回传到编辑设备对话框
        boolean isOpenDevice = dataBinding.swDialog.isChecked();
        EventBusBean sceneUpdateEvent = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean updateRefreshEvent = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        //更新item选中状态，根据uid定位到对应的item
        EventBusBean mainUpdateSelectEvent = new EventBusBean("EVENT_SCENE_ADD_SELECT");

        sceneUpdateEvent.source = "HVAC";

        // On this path the HVACBean passed to the constructor is changed in place, so anyone
        // holding the same object sees the new values.
        if (hvacBean != null) {
            if (isOpenDevice) {
                hvacBean.setA07("1");
            } else {
                hvacBean.setA07("0");
            }
            hvacBean.setA01(curTemperature);
            hvacBean.setA04(curMode);
            hvacBean.setA05(heatCool);
            hvacBean.setA06(fanSpeed);

            // The callback runs before any event is posted, and it receives the bean after all
            // five setting fields have been written.
            equipDeviceCallBack.onDeviceConfirm(hvacBean.getOfun(), hvacBean);
            sceneUpdateEvent.arg4 = hvacBean;
            sceneUpdateEvent.arg2 = deviceDrawBean.getUid();

            mainUpdateSelectEvent.arg2 = deviceDrawBean.getUid();

            // This local shadows the field, and it gives the refresh event a fresh bean built from
            // the stored identity fields.
            DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(hvacBean.getOtitle(), hvacBean.getOicon(), false);
            deviceDrawBean.setUid(hvacBean.getUid());
            deviceDrawBean.setDeviceType(hvacBean.getOfun());
            updateRefreshEvent.setArg4(deviceDrawBean);
        } else {
            // This local shadows the field, so the hvacBean field stays null even after a confirm
            // on a new device.
            HVACBean hvacBean = new HVACBean();
            if (isOpenDevice) {
                hvacBean.setA07("1");
            } else {
                hvacBean.setA07("0");
            }
            hvacBean.setA01(curTemperature);
            hvacBean.setA04(curMode);
            hvacBean.setA05(heatCool);
            hvacBean.setA06(fanSpeed);

            // The new bean takes its uid, function, icon number and title from the DeviceDrawBean
            // the dialog was created with.
            hvacBean.setUid(deviceDrawBean.getUid());
            hvacBean.setOfun(deviceDrawBean.getDeviceType());
            hvacBean.setOicon(deviceDrawBean.getImageRs());
            hvacBean.setOtitle(deviceDrawBean.getName());

            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), hvacBean);
            sceneUpdateEvent.arg4 = hvacBean;
            sceneUpdateEvent.arg2 = deviceDrawBean.getUid();

            mainUpdateSelectEvent.arg2 = deviceDrawBean.getUid();
            updateRefreshEvent.setArg4(deviceDrawBean);
        }
        // The three events are always posted in the same order: refresh, then data update, then
        // selection. The dialog is dismissed only after all three.
        EventBus.getDefault().post(updateRefreshEvent);
        EventBus.getDefault().post(sceneUpdateEvent);
        EventBus.getDefault().post(mainUpdateSelectEvent);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        EventBusBean sceneDelRefreshEvent = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean sceneDelEvent = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean sceneDelSelectEvent = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        sceneDelEvent.source = "HVAC";
        if (hvacBean != null) {
            sceneDelRefreshEvent.setArg2(hvacBean.getUid());
            sceneDelEvent.setArg2(hvacBean.getUid());
            sceneDelSelectEvent.setArg2(hvacBean.getUid());
        } else {
            //取消新添加时，删除对应的item
            sceneDelRefreshEvent.setArg2(deviceDrawBean.getUid());
            sceneDelEvent.setArg2(deviceDrawBean.getUid());
            sceneDelSelectEvent.setArg2(deviceDrawBean.getUid());
        }
        EventBus.getDefault().post(sceneDelRefreshEvent);
        EventBus.getDefault().post(sceneDelEvent);
        EventBus.getDefault().post(sceneDelSelectEvent);
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the power switch is handled. The cover view is hidden while the switch is on and
        // shown while it is off.
        switch (compoundButton.getId()) {
            case R.id.sw_dialog:
                if (compoundButton.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);
                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Does nothing while KNXDataBusiness.temp_e is null. If tempunit is 0 the value is shown as
     * stored, followed by the unit string.
     */
    private void setIndoorTemperature() {
        if (KNXDataBusiness.temp_e != null) {
            String temp_e = KNXDataBusiness.temp_e;
            if (KNXDataBusiness.tempunit == 0) {
                dataBinding.tvIndoorTemp.setText(temp_e + KNXDataBusiness.tempunitStr);
            } else {
                //华氏度
                String fahrenheit = FahrenheitUtil.getFahrenheit(temp_e) + "";
                //显示一位小数
                String[] split = fahrenheit.split("\\.");
                if (split.length == 0) {
                    split = new String[]{"0", "0"};
                } else if (split.length == 1) {
                    split = new String[]{split[0], "0"};
                }
                dataBinding.tvIndoorTemp.setText(split[0] + "." + split[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
            // This check runs after the unit branch, so a stored "100.0" shows a dash placeholder
            // in either unit.
            if ("100.0".equals(temp_e)) {
                dataBinding.tvIndoorTemp.setText("- -");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // This pairs with the registration in initView and onStart. A stopped fragment gets no
        // temperature events until it starts again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /****
     * 温度
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTempChanged(KNXEventBean bean) {
        LogUtil.i(TAG, "onEventResult: knxEventBean" + bean.event + "--LOCK_EVENT_CHILD" + bean.getArg2());
        // Every event is logged, but only event code 10 reloads the indoor temperature.
        if (bean.event == 10) {
            LogUtil.i(TAG, "onEventResult: 温度");
            setIndoorTemperature();
        }
    }

    // 温度补正
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MCUTemperatureBean event) {
        // The reading is used when KNX temp is set, or when neither KNX value is set; it is
        // ignored when only temp_e exists.
        boolean isShowTemp = KNXDataBusiness.temp_e == null && KNXDataBusiness.temp == null;
        if (KNXDataBusiness.temp != null || isShowTemp) {
            // The low byte comes first in the array, followed by the high byte and two zero bytes.
            int reading = ByteUtil.bytesToInt(new byte[]{event.getTemLow(), event.getTemHeight(), 0, 0}, 0);
            // Treats the value as signed 16-bit: 65300 becomes -236, which shows as -23.6 with a
            // zero offset. Exactly 32768 is treated as 0.
            if (reading > 32768) {
                reading = reading - 65536;
            } else if (reading == 32768) {
                reading = 0;
            }
            LogUtil.i(TAG, "onEvent: 温差补正==>" + reading);
            // The offset defaults to 0 when none has been stored under this key.
            int checkTempDiff = Hawk.get("TEM_THRESHOLD_V2", 0);
            // The stored offset is added in the same tenths unit before scaling. For example,
            // reading = 235 with an offset of -15 gives 22.0.
            float temperature = (reading + checkTempDiff) / 10f;
            if (KNXDataBusiness.tempunit == 0) {
                // Celsius uses the float's own text, for example "22.0". There is no "100.0"
                // placeholder check here, unlike setIndoorTemperature.
                dataBinding.tvIndoorTemp.setText(temperature + KNXDataBusiness.tempunitStr);
            } else {
                //华氏度
                String temperatureF = FahrenheitUtil.getFahrenheit(temperature) + "";
                //显示一位小数
                String[] split = temperatureF.split("\\.");
                if (split.length == 0) {
                    split = new String[]{"0", "0"};
                } else if (split.length == 1) {
                    split = new String[]{split[0], "0"};
                }
                dataBinding.tvIndoorTemp.setText(split[0] + "." + split[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
        }
    }
}
