/*
 * Shows a dialog for controlling one HVAC unit described by an HVACBean and a uid taken from the
 * fragment arguments. The views show power, heat/cool, fan speed, mode, set point and room
 * temperature, and user actions send hvacBean.keyControl commands: c01 for mode, c02 for heat or
 * cool, c03 for set point, c04 for fan and c05 for power. EventBus events keep the dialog current.
 * KNX event 2 reloads the bean by uid and redraws it, while KNX event 10 and MCUTemperatureBean
 * events refresh the panel temperature when no external reading is in use. onCreate must read the
 * arguments before onCreateView builds the views, and event delivery is tied to registration
 * between onStart and onStop.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogHvacBinding;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.kc1957.utils.OutUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.orhanobut.hawk.Hawk;
import com.wind.me.xskinloader.SkinManager;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog fragment that owns the HVAC view binding and its current bean snapshot, and reacts to its
 * own clicks and switch changes.
 */
public class HvacDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "HvacDialogFragment";
    private DialogHvacBinding mBinding;
    private HVACBean hvacBean;
    /**
     * Key used in onEventResult to pick this unit's fresh bean out of KnxManager's list.
     */
    private String uid;
    /**
     * Set from bit index 3 of the icon mask in initEnabled; it decides whether the fan cycle goes
     * from speed 4 to 5 or back to 1.
     */
    private boolean autoMode = false;
    /**
     * Set point in Celsius steps, equal to seek bar progress plus 5, so progress 0 means 5.
     */
    private int lastProgress;
    private FragmentActivity activity;
    /**
     * True while the bean carries a usable A02 reading; it stops panel temperature events from
     * overwriting that reading.
     */
    private boolean isExternal = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read here, before onCreateView calls initView, so hvacBean and uid are
        // ready when the views are filled.
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate: ");
        layout = R.layout.dialog_hvac;
        initData();
    }

    /**
     * Stores the bean and uid under the keys that initData reads back, so a recreated fragment
     * gets the same data.
     */
    public static HvacDialogFragment newInstance(HVACBean bean, String uid) {
        HvacDialogFragment fragment = new HvacDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("hvacBean", bean);
        bundle.putString("uid", uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView: ");
        mBinding = DialogHvacBinding.inflate(inflater);
        // Kept so the activity reference is available after the views are built.
        activity = getActivity();
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // This click listener only plays the touch sound; the power command is sent from
        // onCheckedChanged.
        mBinding.swDialog.setOnClickListener(view -> {
            MediaBusiness.playTouchSound();
        });
        // The guard avoids registering twice, because EventBus rejects a subscriber that is
        // already registered and onStart registers too.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (hvacBean != null) {
            // Same test as in onEventResult: a non-empty A02 other than "100.0" is shown as the
            // room temperature, otherwise the panel's own reading from KNXDataBusiness.temp_e is
            // used.
            if (!TextUtils.isEmpty(hvacBean.getA02()) && !"100.0".equals(hvacBean.getA02())) {
                isExternal = true;
                setTemperature(hvacBean.getA02());
            } else {
                isExternal = false;
                setIndoorTemperature();
            }
        }
        // Starts the display at the 5-degree minimum; if the unit is on, setSwitch below replaces
        // it with the bean's A01 set point.
        mBinding.seekBarArrowPoint.setProgress(0);
        lastProgress = 5;
        if (KNXDataBusiness.tempunit == 0) {
            mBinding.tvTemperature.setText(String.valueOf(lastProgress));
            mBinding.tvTemperatureEnd.setText("℃");
        } else {
            mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(lastProgress));
            mBinding.tvTemperatureEnd.setText("℉");
        }
        if (hvacBean != null) {
            if (!TextUtils.isEmpty(hvacBean.getA07())) {
                // Only "1" counts as on; any other non-empty A07 is treated as off, as is an empty
                // one.
                setSwitch("1".equals(hvacBean.getA07()));
            }else{
                setSwitch(false);
            }
            mBinding.tvName.setText(hvacBean.getOtitle());
            if (!TextUtils.isEmpty(hvacBean.getOtitle())) {
                mBinding.tvName.setText(hvacBean.getOtitle());
            }
            //初始化遥控器-除开关按钮的大小按钮
            String binaryOicon = Integer.toBinaryString(Integer.parseInt(hvacBean.getOicon()));
            // Left-pads the mask to at least 8 digits, for example oicon "13" gives "1101" and
            // then "00001101", so charAt(7) is the lowest bit; Integer.parseInt throws if getOicon
            // is not a number.
            for (int i = 0; i < 8; i++) {
                if (binaryOicon.length() < 8) {
                    binaryOicon = "0" + binaryOicon;
                }
            }
            initEnabled(binaryOicon);
        }
        // Range labels for the 5 to 40 degree scale, shown as 41 to 104 when tempunit selects
        // Fahrenheit.
        mBinding.tvStart.setText(KNXDataBusiness.tempunit == 0 ? "5" : "41");
        mBinding.tvEnd.setText(KNXDataBusiness.tempunit == 0 ? "40" : "104");
        mBinding.ivHeat.setOnClickListener(this);
        mBinding.ivCool.setOnClickListener(this);
        mBinding.ivFanSpeed.setOnClickListener(this);
        mBinding.tvModeComfort.setOnClickListener(this);
        mBinding.tvModeStandby.setOnClickListener(this);
        mBinding.tvModeNight.setOnClickListener(this);
        mBinding.tvModeProtect.setOnClickListener(this);
        mBinding.swDialog.setOnCheckedChangeListener(this);
        // Returning true swallows every touch, so the arrow bar can't be dragged and only mirrors
        // the main seek bar.
        mBinding.seekBarArrowPoint.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also runs for programmatic setProgress calls from setTemStatus, which keeps
                // lastProgress and the label in step with bean updates.
                mBinding.seekBarArrowPoint.setProgress(progress);
                lastProgress = progress + 5;
                if (KNXDataBusiness.tempunit == 0) {
                    mBinding.tvTemperature.setText(String.valueOf(lastProgress));
                } else {
                    mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(lastProgress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Without an A05 heat/cool value the display and lastProgress are reset to 5
                // before sending, so the command carries "5.0".
                if (TextUtils.isEmpty(hvacBean.getA05())) {
                    mBinding.seekBarArrowPoint.setProgress(0);
                    lastProgress = 5;
                    if (KNXDataBusiness.tempunit == 0) {
                        mBinding.tvTemperature.setText(String.valueOf(lastProgress));
                    } else {
                        mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(lastProgress));
                    }
                }
                // For example, progress 17 gives lastProgress 22 and sends "22.0" as the c03 set
                // point when the drag ends.
                hvacBean.keyControl("c03", lastProgress + ".0");
            }
        });
    }

    /**
     * Reads the padded mask from the right: index 7 shows the fan button, index 6 shows the mode
     * row, indexes 5 and 4 show heat and cool, and index 3 turns on autoMode; with "00001101" the
     * fan, heat and cool show, the mode row is hidden and autoMode is false.
     */
    private void initEnabled(String binaryOicon) {
        if ("0".equals(String.valueOf(binaryOicon.charAt(7)))) {
            mBinding.ivFanSpeed.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivFanSpeed.setVisibility(View.VISIBLE);
        }
        if ("0".equals(String.valueOf(binaryOicon.charAt(6)))) {
            mBinding.llMode.setVisibility(View.INVISIBLE);
            mBinding.tvMode.setVisibility(View.INVISIBLE);
        } else {
            mBinding.llMode.setVisibility(View.VISIBLE);
            mBinding.tvMode.setVisibility(View.VISIBLE);
        }
        // Heat and cool are each shown when their bit is 1, and a button whose bit is 0 is removed
        // from layout with GONE rather than INVISIBLE.
        if ("1".equals(String.valueOf(binaryOicon.charAt(5))) && "1".equals(String.valueOf(binaryOicon.charAt(4)))) {
            mBinding.ivHeat.setVisibility(View.VISIBLE);
            mBinding.ivCool.setVisibility(View.VISIBLE);
        } else if ("1".equals(String.valueOf(binaryOicon.charAt(5)))) {
            mBinding.ivHeat.setVisibility(View.VISIBLE);
            mBinding.ivCool.setVisibility(View.GONE);
        } else if ("1".equals(String.valueOf(binaryOicon.charAt(4)))) {
            mBinding.ivHeat.setVisibility(View.GONE);
            mBinding.ivCool.setVisibility(View.VISIBLE);
        } else {
            mBinding.ivHeat.setVisibility(View.GONE);
            mBinding.ivCool.setVisibility(View.GONE);
        }
        if ("0".equals(String.valueOf(binaryOicon.charAt(3)))) {
            autoMode = false;
        } else {
            autoMode = true;
        }
    }

    /**
     * Off clears every selection and shows ivCover over the controls; on hides the cover and
     * redraws heat/cool, set point, fan and mode from the current hvacBean.
     */
    private void setSwitch(Boolean on) {
        if (!on) {
            //关闭空调开关
            mBinding.swDialog.setChecked(false);
            mBinding.ivHeat.setSelected(false);
            mBinding.ivCool.setSelected(false);
            mBinding.ivDehumidify.setSelected(false);
            mBinding.ivWind.setSelected(false);
            mBinding.ivFanSpeed.setSelected(false);
            mBinding.tvModeComfort.setSelected(false);
            mBinding.tvModeStandby.setSelected(false);
            mBinding.tvModeNight.setSelected(false);
            mBinding.tvModeProtect.setSelected(false);
            mBinding.ivCover.setVisibility(View.VISIBLE);
        } else {
            // setChecked triggers onCheckedChanged, but without a press that callback only updates
            // the cover and sends no command.
            mBinding.swDialog.setChecked(true);
            mBinding.ivCover.setVisibility(View.GONE);

            // A05 gives heat/cool and A01 the set point, while fan (A06) and mode (A04) are
            // redrawn only when they are non-empty.
            setHeatCool(hvacBean.getA05());
            setTemStatus(hvacBean.getA01());
            if (!TextUtils.isEmpty(hvacBean.getA06())) {
                setFanSpeed(hvacBean.getA06());
            }
            if (!TextUtils.isEmpty(hvacBean.getA04())) {
                setMode(hvacBean.getA04());
            }
        }
    }

    @Override
    protected BaseDialog setDialog(View rootView) {
        // Wraps the binding root in a BaseDialog using DialogStyle; the window attributes are
        // written back unchanged, so the layout XML and style decide size and placement.
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        //根据xml设置属性
        window.setAttributes(wl);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        onViewClicked();
        switch (view.getId()) {
            // The wind and dehumidify branches only change selection states and send no command.
            case R.id.iv_wind: {
                mBinding.ivHeat.setSelected(false);
                mBinding.ivCool.setSelected(false);
                mBinding.ivWind.setSelected(true);
                mBinding.ivDehumidify.setSelected(false);
            }
            break;
            case R.id.iv_dehumidify: {
                mBinding.ivHeat.setSelected(false);
                mBinding.ivCool.setSelected(false);
                mBinding.ivWind.setSelected(false);
                mBinding.ivDehumidify.setSelected(true);
            }
            break;
            case R.id.iv_fan_speed: {
                // Cycles the fan with c04: an empty or unknown A06 gives 1, 0 to 1, 1 to 2, 2 to
                // 3, 3 to 4, then 4 goes to 5 when autoMode is set and otherwise back to 1, and 5
                // goes to 1.
                if (TextUtils.isEmpty(hvacBean.getA06())) {
                    hvacBean.keyControl("c04", "1");
                } else {
                    switch (hvacBean.getA06()) {
                        case "0": {
                            hvacBean.keyControl("c04", "1");
                        }
                        break;
                        case "1": {
                            //关闭风机
                            hvacBean.keyControl("c04", "2");
                        }
                        break;
                        case "2": {
                            //设置风机最小值
                            hvacBean.keyControl("c04", "3");
                        }
                        break;
                        case "3": {
                            //设置风机中值
                            hvacBean.keyControl("c04", "4");
                        }
                        break;
                        case "4": {
                            //设置风机最大值
                            if (autoMode) {
                                hvacBean.keyControl("c04", "5");
                            } else {
                                hvacBean.keyControl("c04", "1");
                            }
                        }
                        break;
                        case "5": {
                            //自动模式
                            hvacBean.keyControl("c04", "1");
                        }
                        break;
                        default: {
                            hvacBean.keyControl("c04", "1");
                        }
                        break;
                    }
                }
            }
            break;
            case R.id.iv_heat: {
                //设置成制热
                hvacBean.keyControl("c02", "1");
            }
            break;
            case R.id.iv_cool: {
                //设置成制冷
                hvacBean.keyControl("c02", "2");
            }
            break;
            case R.id.tv_mode_comfort: {
                //舒适模式
                if (OutUtils.isNotFastClick()) {
                    // Sets isClickMode, which makes the next event-2 updates in onEventResult
                    // re-send the set point; a click inside the fast-click window sends nothing.
                    isClickMode.set(true);
                    hvacBean.keyControl("c01", "1");
                }
            }
            break;
            case R.id.tv_mode_standby: {
                //待机模式
                if (OutUtils.isNotFastClick()) {
                    isClickMode.set(true);
                    hvacBean.keyControl("c01", "2");
                }
            }
            break;
            case R.id.tv_mode_night: {
                //夜间模式
                if (OutUtils.isNotFastClick()) {
                    isClickMode.set(true);
                    hvacBean.keyControl("c01", "3");
                }
            }
            break;
            case R.id.tv_mode_protect: {
                //防护模式
                if (OutUtils.isNotFastClick()) {
                    isClickMode.set(true);
                    hvacBean.keyControl("c01", "4");
                }
            }
            break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The cover follows the switch state whatever caused the change.
        if (compoundButton.getId() == R.id.sw_dialog) {
            //开启空调开关
            if (compoundButton.isChecked()) {
                mBinding.ivCover.setVisibility(View.GONE);
            } else {
                mBinding.ivCover.setVisibility(View.VISIBLE);
            }
            // A change made while the switch is pressed counts as a user toggle and sends c05 "1"
            // for both directions; the setChecked calls in setSwitch normally run without a press,
            // so redraws from bean data send nothing.
            if (compoundButton.isPressed()) {
                hvacBean.keyControl("c05", "1");
            }
        }
    }

    private void initData() {
        // Without arguments, hvacBean and uid stay null; initView then skips its bean-based setup,
        // but the listeners that read hvacBean still expect it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            hvacBean = bundle.getParcelable("hvacBean");
            uid = bundle.getString("uid");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        if (knxEventBean.getEvent() == 2) {
            // Event 2 replaces the local snapshot with the bean from KnxManager that matches uid;
            // a null result leaves the dialog unchanged.
            HVACBean latest = KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), uid);
            LogUtil.d("MyLog", "hvac temperature:" + latest);
            if (latest != null) {
                hvacBean = latest;
                // setSwitch reads the new hvacBean, so the field is assigned first.
                setSwitch("1".equals(hvacBean.getA07()));
                // As in initView, an A02 of "100.0" counts as no external sensor, so the panel's
                // own temperature is shown instead.
                if (!TextUtils.isEmpty(hvacBean.getA02()) && !"100.0".equals(hvacBean.getA02())) {
                    isExternal = true;
                    setTemperature(hvacBean.getA02());
                } else {
                    isExternal = false;
                    setIndoorTemperature();
                }
                // After a mode click, send a shifted set point first, then the real one on the next update
                if (isClickMode.get()) {
                    // Two-step sequence after a mode click. The first event saves A01 in realTemp
                    // and sends a set point one degree away, and the second event sends realTemp
                    // back and clears both flags.
                    if (!fakeFlag.get()) {
                        realTemp = hvacBean.getA01();
                        fakeFlag.set(true);
                        // The set point is truncated to an int before shifting, for example "22.0"
                        // becomes 22 and 21 is sent, while 5 or less moves up, so "5.0" sends 6.
                        int curTem = (int) Double.parseDouble(hvacBean.getA01());
                        if (curTem <= 5) {
                            curTem = curTem + 1;
                        } else {
                            curTem = curTem - 1;
                        }
                        Log.d("MyLog", "假数据发送:" + curTem + ".0");
                        hvacBean.keyControl("c03", String.valueOf(curTem));
                    } else {
                        fakeFlag.set(false);
                        isClickMode.set(false);
                        Log.d("MyLog", "真数据发送:" + realTemp);
                        // realTemp is still the original A01 string, so the restored value keeps
                        // its decimal part, for example "22.0".
                        hvacBean.keyControl("c03", realTemp);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTempChanged(KNXEventBean knxEventBean) {
        LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" + knxEventBean.getArg2());
        // Both subscriber methods receive every KNXEventBean; this one acts only on event 10 and
        // leaves a non-empty A02 reading in place.
        if (knxEventBean.event == 10) {
            LogUtil.i(TAG, "onEventResult: 温度");
            if (!isExternal) {
                setIndoorTemperature();
            }
        }

    }

    /**
     * 获取主控温度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MCUTemperatureBean mcuTemperatureBean) {
        // The reading is skipped while an external A02 value is shown, and also when temp is null
        // but temp_e is set; it goes ahead when temp is set or when both are null.
        if (!isExternal) {
            String empty = "";
            if (KNXDataBusiness.temp_e == null && KNXDataBusiness.temp == null) {
                empty = "0";
            }
            if (KNXDataBusiness.temp != null || !empty.isEmpty()) {
                // The low and high bytes go into the first two slots of a four-byte array that
                // ByteUtil.bytesToInt turns into an int.
                byte[] bs = new byte[]{mcuTemperatureBean.getTemLow(), mcuTemperatureBean.getTemHeight(), 0x00, 0x00};
                int tem = ByteUtil.bytesToInt(bs, 0);
                // Values above 32768 are treated as negative 16-bit numbers, for example 65516
                // becomes -20, and exactly 32768 is shown as 0.
                if (tem > 32768) {
                    tem = tem - 65536;
                } else if (tem == 32768) {
                    tem = 0;
                }
                LogUtil.i(TAG, "onEvent: 温差补正==>" + tem);
                // The stored threshold, -32 when none is saved, is added before dividing by 10,
                // for example 250 with -32 gives 21.8.
                int threshole = Hawk.get("TEM_THRESHOLD_V2", -32);
                float num = (float) (tem + threshole) / 10;
                setTemperature("" + num);
            }
        }
    }

    /**
     * 设置模式
     */
    private void setMode(String mode) {
        // Selects exactly one of the four mode views for "1" to "4"; any other value leaves the
        // current selection as it is.
        switch (mode) {
            case "1": {//舒适模式
                mBinding.tvModeComfort.setSelected(true);
                mBinding.tvModeStandby.setSelected(false);
                mBinding.tvModeNight.setSelected(false);
                mBinding.tvModeProtect.setSelected(false);
            }
            break;
            case "2": {//待机模式
                mBinding.tvModeComfort.setSelected(false);
                mBinding.tvModeStandby.setSelected(true);
                mBinding.tvModeNight.setSelected(false);
                mBinding.tvModeProtect.setSelected(false);
            }
            break;
            case "3": {//夜间模式
                mBinding.tvModeComfort.setSelected(false);
                mBinding.tvModeStandby.setSelected(false);
                mBinding.tvModeNight.setSelected(true);
                mBinding.tvModeProtect.setSelected(false);
            }
            break;
            case "4": {//防护模式
                mBinding.tvModeComfort.setSelected(false);
                mBinding.tvModeStandby.setSelected(false);
                mBinding.tvModeNight.setSelected(false);
                mBinding.tvModeProtect.setSelected(true);
            }
            break;
        }
    }

    /**
     * 设置风机状态
     */
    private void setFanSpeed(String windStatus) {
        // "0" clears the icon and deselects it, "1" shows the off icon, "2" to "4" use the skinned
        // speed 2 to 4 icons, and "5" uses the skinned speed 1 icon; other values leave the button
        // unchanged.
        switch (windStatus) {
            case "0": {
                mBinding.ivFanSpeed.setImageResource(0);
                mBinding.ivFanSpeed.setSelected(false);
            }
            break;
            case "1": {//关闭风机
                mBinding.ivFanSpeed.setImageResource(R.drawable.selector_wind_off);
                mBinding.ivFanSpeed.setSelected(true);
            }
            break;
            case "2": {
                mBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed2, true));
                mBinding.ivFanSpeed.setSelected(true);
            }
            break;
            case "3": {
                mBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed3, true));
                mBinding.ivFanSpeed.setSelected(true);
            }
            break;
            case "4": {
                mBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed4, true));
                mBinding.ivFanSpeed.setSelected(true);
            }
            break;
            case "5": {
                mBinding.ivFanSpeed.setImageDrawable(SkinManager.get().getDrawable(getContext(), R.drawable.selector_wind_speed1, true));
                mBinding.ivFanSpeed.setSelected(true);
            }
            break;
        }
    }

    /**
     * 设置制冷状态-制热状态
     */
    private void setHeatCool(String cool) {
        // Only "1" (heat) and "2" (cool) change the selection; empty or other values leave both
        // buttons as they were.
        if (!TextUtils.isEmpty(cool)) {
            if ("2".equals(cool)) {//制冷
                mBinding.ivCool.setSelected(true);
                mBinding.ivHeat.setSelected(false);
            } else if ("1".equals(cool)) {//制热
                mBinding.ivCool.setSelected(false);
                mBinding.ivHeat.setSelected(true);
            }
        }
    }

    /**
     * 设置room温度
     */
    private void setTemStatus(String temStatus) {
        if (!TextUtils.isEmpty(temStatus)) {
            // Maps the set point to seek bar progress by subtracting 5 and truncating, for example
            // "22.5" gives progress 17 and shows 22, or its Fahrenheit form.
            int pos = (int) (Float.parseFloat(temStatus) - 5);
            if (KNXDataBusiness.tempunit == 0) {
                mBinding.tvTemperature.setText(String.valueOf(pos + 5));
                mBinding.seekBar.setProgress(pos);
                mBinding.seekBarArrowPoint.setProgress(pos);
                mBinding.tvTemperatureEnd.setText("℃");
            } else {
                mBinding.seekBar.setProgress(pos);
                mBinding.seekBarArrowPoint.setProgress(pos);
                mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(pos + 5));
                mBinding.tvTemperatureEnd.setText("℉");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again after a stop, so events resume when the dialog becomes visible again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops event handling while the dialog is not started, so KNX updates
        // that arrive then are not drawn.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void setIndoorTemperature() {
        // Shows the panel reading from temp_e; when it is null the label keeps its previous text.
        if (KNXDataBusiness.temp_e != null) {
            setTemperature(KNXDataBusiness.temp_e);
        }
    }

    /**
     * isClickMode marks a pending mode click and fakeFlag records that the shifted set point has
     * been sent; both are used by onEventResult on the main thread.
     */
    private AtomicBoolean fakeFlag = new AtomicBoolean(false);
    private AtomicBoolean isClickMode = new AtomicBoolean(false);
    private String fakeTemp = "";
    private String realTemp = "";

    /**
     * Celsius is shown as given plus tempunitStr; Fahrenheit is converted and cut to one decimal
     * digit, for example 72.56 shows as "72.5", and a whole number with no dot gets ".0".
     */
    private void setTemperature(String temperature) {
        if (KNXDataBusiness.tempunit == 0) {
            mBinding.tvIndoorTemp.setText(temperature + KNXDataBusiness.tempunitStr);
        } else {
            String[] split = (FahrenheitUtil.getFahrenheit(temperature) + "").split("\\.");
            if (split.length == 0) {
                split = new String[]{"0", "0"};
            } else if (split.length == 1) {
                split = new String[]{split[0], "0"};
            }
            mBinding.tvIndoorTemp.setText(split[0] + "." + split[1].charAt(0) + KNXDataBusiness.tempunitStr);
        }
        // The "100.0" test is made on the input string before conversion and replaces whatever was
        // written with "- -".
        if ("100.0".equals(temperature)) {
            mBinding.tvIndoorTemp.setText("- -");
        }
    }
}
