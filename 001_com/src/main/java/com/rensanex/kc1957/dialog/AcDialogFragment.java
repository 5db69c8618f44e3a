/*
 * Shows one air conditioner in a dialog and sends its commands. The bean passed to newInstance
 * fills the switch, mode, fan, wind and set-point views. Taps and seek-bar releases send
 * keyControl commands on that same bean. EventBus events on the main thread either replace the
 * bean (event 2) or refresh the indoor temperature label (event 10 and MCU readings). The order
 * onCreate, initData, onCreateView, initView matters, because the arguments must be in acBean
 * before the views are bound. isExternal, derived from A04, decides whether the indoor label
 * follows the bean's own reading or the panel's temperature sources.
 */
package com.rensanex.kc1957.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogAirConditionerBinding;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AcDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "AcDialogFragment";
    private DialogAirConditionerBinding mBinding;
    private FragmentActivity activity;
    /**
     * Holds the state being shown and is the target of every command. onEventResult replaces it,
     * so each handler reads the field at call time instead of keeping its own copy.
     */
    private ACBean acBean;
    private String uid;
    /**
     * Set point in whole degrees chosen on the seek bar, equal to progress plus 16. Progress 0
     * gives 16 and progress 8 gives 24. onStopTrackingTouch sends this value.
     */
    private int lastProgress;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.d(TAG, "onCreate: ");
        layout = R.layout.dialog_air_conditioner;
        // Runs before onCreateView, so acBean and uid are ready when initView reads them.
        initData();
    }

    public static AcDialogFragment newInstance(ACBean acBean, String uid) {
        AcDialogFragment myDialog = new AcDialogFragment();
        Bundle bundle = new Bundle();
        // initData reads the keys "ACBean" and "uid" back, so both sides must use the same
        // strings.
        bundle.putParcelable("ACBean", acBean);
        bundle.putString("uid", uid);
        myDialog.setArguments(bundle);
        return myDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onCreateView: ");
        mBinding = DialogAirConditionerBinding.inflate(inflater);
        activity = getActivity();
        // Needs mBinding assigned first, because every view access goes through it.
        initView();
        return mBinding.getRoot();
    }

    /**
     * True when the bean carries its own reading in A04, meaning A04 is non-empty and not "100.0".
     * While it is true, onTempChanged and onEvent leave the indoor label alone.
     */
    private boolean isExternal = false;

    private void initView() {
        mBinding.swDialog.setOnClickListener(v -> MediaBusiness.playTouchSound());
        // Registration happens in onCreateView and onStart and is undone in onStop. The guard
        // stops a second register from throwing when the view is recreated.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (acBean != null) {
            // An A04 of "24.5" makes the dialog external and shows 24.5. An empty A04, or "100.0",
            // uses the panel's temp_e instead.
            if (!TextUtils.isEmpty(acBean.getA04()) && !"100.0".equals(acBean.getA04())) {
                isExternal = true;
                setTemperature(acBean.getA04());
            } else {
                isExternal = false;
                setIndoorTemperature();
            }
        }
        // The arrow starts at 0, which matches the default 16 shown below. Once the switch is on,
        // setSwitch replaces that text with A03.
        mBinding.seekBarArrowPoint.setProgress(0);
        lastProgress = 16;
        // A tempunit of 0 selects Celsius. Any other value converts through FahrenheitUtil and
        // shows ℉.
        if (KNXDataBusiness.tempunit == 0) {
            mBinding.tvTemperature.setText(String.valueOf(lastProgress));
            mBinding.tvTemperatureEnd.setText("℃");
        } else {
            mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(lastProgress));
            mBinding.tvTemperatureEnd.setText("℉");
        }

        //控制icon隐藏
        if (acBean != null) {
            // Oicon is parsed as a decimal integer and written in binary. A non-numeric Oicon
            // throws NumberFormatException here.
            String binaryStr = Integer.toBinaryString(Integer.parseInt(acBean.getOicon()));
            // Left-pads the binary string to 8 digits, so index 7 is the lowest bit and index 6
            // the next one. For example, Oicon "2" gives "10", padded to "00000010". Bit 0 is 0,
            // so the wind rows are hidden, and bit 1 is 1, so auto shows.
            for (int i = 0; i < 8; i++) {
                if (binaryStr.length() < 8) {
                    binaryStr = "0" + binaryStr;
                }
            }
            initEnabled(binaryStr);
            // Null fields become "0" so the parseFloat calls in onClick get a number. A null A03
            // therefore reads as 0. A04 stays null, so the checks elsewhere still treat it as
            // absent.
            if (acBean.getA01() == null) {
                acBean.setA01("0");
            }
            if (acBean.getA02() == null) {
                acBean.setA02("0");
            }
            if (acBean.getA03() == null) {
                acBean.setA03("0");
            }
            if (acBean.getA04() == null) {
                acBean.setA04(null);
            }
            if (acBean.getA05() == null) {
                acBean.setA05("0");
            }
            if (acBean.getA06() == null) {
                acBean.setA06("0");
            }
            if (acBean.getA07() == null) {
                acBean.setA07("0");
            }
            if (!TextUtils.isEmpty(acBean.getA01())) {
                setSwitch("1".equals(acBean.getA01()));
            } else {
                setSwitch(false);
            }
            if (!TextUtils.isEmpty(acBean.getOtitle())) {
                mBinding.tvName.setText(acBean.getOtitle());
            }
        }

        // Listeners are attached only after the first setSwitch, so restoring the switch state
        // above cannot reach onCheckedChanged.
        mBinding.swDialog.setOnCheckedChangeListener(this);
        mBinding.ivHeat.setOnClickListener(this);
        mBinding.ivCool.setOnClickListener(this);
        mBinding.ivWind.setOnClickListener(this);
        mBinding.ivAuto.setOnClickListener(this);
        mBinding.ivDehumidify.setOnClickListener(this);

        mBinding.ivWindSpeed1.setOnClickListener(this);
        mBinding.ivWindSpeed2.setOnClickListener(this);
        mBinding.ivWindSpeed3.setOnClickListener(this);
        mBinding.ivWindSpeed4.setOnClickListener(this);
        mBinding.ivTemperatureUp.setOnClickListener(this);
        mBinding.ivTemperatureDown.setOnClickListener(this);
        mBinding.tvWindFix.setOnClickListener(this);
        mBinding.tvWindSwing.setOnClickListener(this);

        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress 10 shows 26, or its Fahrenheit form. The label updates live while
                // dragging, but nothing is sent until release.
                mBinding.seekBarArrowPoint.setProgress(progress);
                lastProgress = progress + 16;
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
                // Sends the whole-degree value directly, without the changeLink step that the up
                // and down buttons use.
                acBean.keyControl("c02", String.valueOf(lastProgress));
            }
        });

    }

    /**
     * Reads the padded string built in initView. Index 7 shows or removes the wind label and row,
     * and index 6 shows or hides auto. Auto uses INVISIBLE, so it keeps its layout space, while
     * the wind views collapse with GONE.
     */
    private void initEnabled(String str) {
        if ("0".equals(String.valueOf(str.charAt(7)))) {
            mBinding.tvWind.setVisibility(View.GONE);
            mBinding.llWind.setVisibility(View.GONE);
        } else {
            mBinding.tvWind.setVisibility(View.VISIBLE);
            mBinding.llWind.setVisibility(View.VISIBLE);
        }
        if ("0".equals(String.valueOf(str.charAt(6)))) {
            mBinding.ivAuto.setVisibility(View.INVISIBLE);
        } else {
            mBinding.ivAuto.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseDialog setDialog(View view) {
        // Wraps the inflated view in a BaseDialog styled with DialogStyle.
        BaseDialog dia = new BaseDialog(getActivity(), R.style.DialogStyle);
        dia.setContentView(view);
        Window window = dia.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        return dia;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only sw_dialog is handled. setSwitch calls setChecked on refresh, which also fires this
        // listener, and the cover follows the state either way. isPressed is true only during a
        // touch, so only a touch sends c01. The same value "1" is sent for on and off.
        switch (compoundButton.getId()) {
            case R.id.sw_dialog:
                if (compoundButton.isChecked()) {
                    mBinding.ivCover.setVisibility(View.GONE);
                } else {
                    mBinding.ivCover.setVisibility(View.VISIBLE);
                }

                if (compoundButton.isPressed()) {
                    acBean.keyControl("c01", "1");
                }

                break;
        }
    }

    /**
     * A fixed direction is sent as two commands in order: c04 "1" first, then c06 with the
     * direction number.
     */
    private void setWindNumber(String direction) {
        acBean.keyControl("c04", "1");
        acBean.keyControl("c06", direction);
    }


    @Override
    public void onClick(View view) {
        onViewClicked();
        switch (view.getId()) {
            // The c05 codes match the A02 values that setMode reads back: heat 1, cool 2,
            // dehumidify 3, wind 4 and auto 5.
            case R.id.iv_heat://heat
                acBean.keyControl("c05", "1");
                break;
            case R.id.iv_cool:
                acBean.keyControl("c05", "2");
                break;
            case R.id.iv_wind:
                acBean.keyControl("c05", "4");
                break;
            case R.id.iv_auto:
                acBean.keyControl("c05", "5");
                break;
            case R.id.iv_dehumidify:
                acBean.keyControl("c05", "3");
                break;
            // The first speed button sends "5", not "1", and setFanSpeed maps A05 "5" back to that
            // button. Speeds 2 to 4 keep their own numbers.
            case R.id.iv_wind_speed_1:
                acBean.keyControl("c03", "5");
                break;
            case R.id.iv_wind_speed_2:
                acBean.keyControl("c03", "2");
                break;
            case R.id.iv_wind_speed_3:
                acBean.keyControl("c03", "3");
                break;
            case R.id.iv_wind_speed_4:
                acBean.keyControl("c03", "4");
                break;
            // Steps from the bean's set point A03, not from the seek bar, and caps the result at
            // 32. For example, 24.0 gives 25.0 and 31.5 gives 32. Any value below 16, such as the
            // "0" default, gives 17.
            case R.id.iv_temperature_up:
                float temperature;
                if (Float.parseFloat(acBean.getA03()) < 32) {
                    if (Float.parseFloat(acBean.getA03()) < 16) {
                        temperature = 17;
                    } else {
                        temperature = Math.min(Float.parseFloat(acBean.getA03()) + 1, 32);
                    }
                } else {
                    temperature = 32;
                }
                // The float prints as, for example, "25.0" and passes through changeLink before it
                // is sent with c02.
                String changeLinkUp = KNXDataBusiness.getInstance().changeLink(String.valueOf(temperature));
                acBean.keyControl("c02", changeLinkUp);
                break;
            case R.id.iv_temperature_down:
                float temperatureDown;
                // Steps down by one, with 16 as the result for anything at or below 16. For
                // example, 24.0 gives 23.0 and 10 gives 16.
                if (Float.parseFloat(acBean.getA03()) > 16) {
                    temperatureDown = Float.parseFloat(acBean.getA03()) - 1;
                } else {
                    temperatureDown = 16;
                }
                String changeLinkDown = KNXDataBusiness.getInstance().changeLink(String.valueOf(temperatureDown));
                acBean.keyControl("c02", changeLinkDown);
                break;
            case R.id.tv_wind_fix:
                // Selected means setSwitch saw A06 "1". In that case each tap moves A07 from 1
                // through 5, and 5 or any other value wraps to 1. Otherwise the tap only sends c04
                // "1".
                if (mBinding.tvWindFix.isSelected()) {
                    // advance to the next fixed wind direction
                    switch (String.valueOf(acBean.getA07())) {
                        case "1":
                            setWindNumber("2");
                            break;
                        case "2":
                            setWindNumber("3");
                            break;
                        case "3":
                            setWindNumber("4");
                            break;
                        case "4":
                            setWindNumber("5");
                            break;
                        default:
                            setWindNumber("1");
                            break;
                    }
                } else {
                    acBean.keyControl("c04", "1");
                }
                break;
            case R.id.tv_wind_swing:
                // Swing is c04 "2", which matches the A06 "2" that setSwitch shows as swing
                // selected.
                acBean.keyControl("c04", "2");
                break;
        }
    }

    private void initData() {
        // Without arguments, acBean and uid stay null. initView then skips the bean setup, but the
        // click and seek handlers still require a bean.
        Bundle bundle = getArguments();
        if (bundle != null) {
            acBean = bundle.getParcelable("ACBean");
            uid = bundle.getString("uid");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        // Event 2 reloads the bean for this uid and replaces acBean when one is found. As in
        // initView, an empty A04 or "100.0" falls back to the indoor reading.
        if (knxEventBean.getEvent() == 2) {
            // uid picks this dialog's unit out of the full KnxManager list. If nothing matches,
            // the old bean and views are kept.
            ACBean bean = KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), uid);
            if (bean != null) {
                acBean = bean;
                setSwitch("1".equals(acBean.getA01()));
                if (!TextUtils.isEmpty(acBean.getA04()) && !"100.0".equals(acBean.getA04())) {
                    isExternal = true;
                    setTemperature(acBean.getA04());
                } else {
                    isExternal = false;
                    setIndoorTemperature();
                }
            }
        }
    }

    /**
     * This method and onEventResult both take KNXEventBean, so EventBus calls both for every
     * posted event. This one acts only on event 10, and refreshes from temp_e unless the dialog is
     * external.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTempChanged(KNXEventBean knxEventBean) {
        LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" + knxEventBean.getArg2());
        if (knxEventBean.event == 10) {
            LogUtil.i(TAG, "onEventResult: 温度");
            if (!isExternal) {
                setIndoorTemperature();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MCUTemperatureBean mcuTemperatureBean) {
        if (!isExternal) {
            int temp = 0;
            // The MCU reading is used when temp is set, or when temp and temp_e are both null. It
            // is skipped only when temp is null and temp_e has a value, which leaves the label to
            // setIndoorTemperature.
            boolean temp_e_temp = KNXDataBusiness.temp_e == null && KNXDataBusiness.temp == null;
            if (KNXDataBusiness.temp != null || temp_e_temp) {
                // The low and high bytes become an unsigned count, and values above 32768 are
                // treated as negative, so 65526 becomes -10. Exactly 32768 becomes 0.
                temp = ByteUtil.bytesToInt(new byte[]{mcuTemperatureBean.getTemLow(), mcuTemperatureBean.getTemHeight(), 0, 0}, 0);
                if (temp > 32768) {
                    temp = temp - 65536;
                } else if (temp == 32768) {
                    temp = 0;
                }
                LogUtil.i(TAG, "onEvent: 温差补正==>" + temp);
                // Adds the stored TEM_THRESHOLD_V2 offset, which is -32 when unset, then divides
                // by ten. For example, a raw 250 gives 218 / 10 = 21.8, passed on as "21.8".
                setTemperature((temp + Hawk.get("TEM_THRESHOLD_V2", -32)) / 10.0f + "");
            }
        }
    }

    /**
     * Selects exactly one fan button for an A05 of 2 to 5. Any other value leaves the current
     * selection as it was.
     */
    private void setFanSpeed(String select) {
        switch (select) {
            case "2":
                mBinding.ivWindSpeed2.setSelected(true);
                mBinding.ivWindSpeed1.setSelected(false);
                mBinding.ivWindSpeed3.setSelected(false);
                mBinding.ivWindSpeed4.setSelected(false);
                break;
            case "3":
                mBinding.ivWindSpeed3.setSelected(true);
                mBinding.ivWindSpeed2.setSelected(false);
                mBinding.ivWindSpeed1.setSelected(false);
                mBinding.ivWindSpeed4.setSelected(false);
                break;
            case "4":
                mBinding.ivWindSpeed4.setSelected(true);
                mBinding.ivWindSpeed2.setSelected(false);
                mBinding.ivWindSpeed3.setSelected(false);
                mBinding.ivWindSpeed1.setSelected(false);
                break;
            case "5":
                mBinding.ivWindSpeed1.setSelected(true);
                mBinding.ivWindSpeed2.setSelected(false);
                mBinding.ivWindSpeed3.setSelected(false);
                mBinding.ivWindSpeed4.setSelected(false);
                break;
        }
    }

    /**
     * Selects exactly one mode button for an A02 of 1 to 5. Any other value leaves the buttons
     * unchanged.
     */
    private void setMode(String select) {
        switch (select) {
            case "1":
                mBinding.ivHeat.setSelected(true);
                mBinding.ivCool.setSelected(false);
                mBinding.ivDehumidify.setSelected(false);
                mBinding.ivWind.setSelected(false);
                mBinding.ivAuto.setSelected(false);
                break;
            case "2":
                mBinding.ivHeat.setSelected(false);
                mBinding.ivCool.setSelected(true);
                mBinding.ivDehumidify.setSelected(false);
                mBinding.ivWind.setSelected(false);
                mBinding.ivAuto.setSelected(false);
                break;
            case "3":
                mBinding.ivHeat.setSelected(false);
                mBinding.ivCool.setSelected(false);
                mBinding.ivDehumidify.setSelected(true);
                mBinding.ivWind.setSelected(false);
                mBinding.ivAuto.setSelected(false);
                break;
            case "4":
                mBinding.ivHeat.setSelected(false);
                mBinding.ivCool.setSelected(false);
                mBinding.ivDehumidify.setSelected(false);
                mBinding.ivWind.setSelected(true);
                mBinding.ivAuto.setSelected(false);
                break;
            case "5":
                mBinding.ivHeat.setSelected(false);
                mBinding.ivCool.setSelected(false);
                mBinding.ivDehumidify.setSelected(false);
                mBinding.ivWind.setSelected(false);
                mBinding.ivAuto.setSelected(true);
                break;
        }
    }

    /**
     * Off clears every mode, fan and wind selection and shows the cover over the controls. On
     * hides the cover and rebuilds those selections from A02, A03, A05, A06 and A07, which
     * requires a non-null acBean.
     */
    private void setSwitch(Boolean isSwitch) {
        if (!isSwitch) {
            mBinding.swDialog.setChecked(false);
            mBinding.ivHeat.setSelected(false);
            mBinding.ivCool.setSelected(false);
            mBinding.ivDehumidify.setSelected(false);
            mBinding.ivWind.setSelected(false);
            mBinding.ivAuto.setSelected(false);
            mBinding.ivWindSpeed4.setSelected(false);
            mBinding.ivWindSpeed2.setSelected(false);
            mBinding.ivWindSpeed3.setSelected(false);
            mBinding.ivWindSpeed1.setSelected(false);
            mBinding.tvWindFix.setSelected(false);
            mBinding.tvWindSwing.setSelected(false);
            mBinding.ivCover.setVisibility(View.VISIBLE);
        } else {
            mBinding.swDialog.setChecked(true);
            mBinding.ivCover.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(acBean.getA02())) {
                setMode(acBean.getA02());
            }
            if (!TextUtils.isEmpty(acBean.getA03())) {
                if (KNXDataBusiness.tempunit == 0) {
                    // This keeps only the whole degrees. For example, "24.5" shows as "24".
                    mBinding.tvTemperature.setText(acBean.getA03().split("\\.")[0]);
                    mBinding.tvTemperatureEnd.setText("℃");
                } else {
                    mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(acBean.getA03()));
                    mBinding.tvTemperatureEnd.setText("℉");
                }
            }
            if (!TextUtils.isEmpty(acBean.getA05())) {
                setFanSpeed(acBean.getA05());
            }
            // String.valueOf turns a null A06 into "null", which falls to default with neither
            // wind button selected.
            switch (String.valueOf(acBean.getA06())) {
                case "1":
                    mBinding.tvWindFix.setSelected(true);
                    mBinding.tvWindSwing.setSelected(false);
                    break;
                case "2":
                    mBinding.tvWindFix.setSelected(false);
                    mBinding.tvWindSwing.setSelected(true);
                    break;
                case "0":
                default:
                    mBinding.tvWindFix.setSelected(false);
                    mBinding.tvWindSwing.setSelected(false);
                    break;
            }
            // An A07 from 1 to 5 is appended to the label, for example " #3". Anything else shows
            // the bare fixed-direction text.
            switch (String.valueOf(acBean.getA07())) {
                case "1":
                case "2":
                case "3":
                case "4":
                case "5":
                    mBinding.tvWindFix.setText(getString(R.string.fixed_direction) + " #" + acBean.getA07());
                    break;
                case "0":
                default:
                    mBinding.tvWindFix.setText(getString(R.string.fixed_direction));
                    break;

            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers again after onStop unregistered, so delivery resumes each time the dialog
        // starts. Events posted while it was stopped do not reach these handlers.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //设置室内温度
    private void setIndoorTemperature() {
        // With temp_e null, the indoor label keeps its previous text.
        if (KNXDataBusiness.temp_e != null) {
            setTemperature(KNXDataBusiness.temp_e);
        }
    }

    /**
     * Celsius is shown as given, followed by tempunitStr. For Fahrenheit, the converted value is
     * cut to one decimal without rounding, so "71.78" shows as "71.7", and a result with no point
     * gains ".0".
     */
    private void setTemperature(String temperature) {
        if (KNXDataBusiness.tempunit == 0) {
            mBinding.tvIndoorTemp.setText(temperature + KNXDataBusiness.tempunitStr);
        } else {
            String temp = FahrenheitUtil.getFahrenheit(temperature) + "";
            String[] strings = temp.split("\\.");
            if (strings.length == 0) {
                strings = new String[]{"0", "0"};
            } else if (strings.length == 1) {
                strings = new String[]{strings[0], "0"};
            }
            mBinding.tvIndoorTemp.setText(strings[0] + "." + strings[1].charAt(0) + KNXDataBusiness.tempunitStr);
        }
        // The check runs on the input value, so "100.0" replaces either unit's text with "- -".
        if ("100.0".equals(temperature)) {
            mBinding.tvIndoorTemp.setText("- -");
        }
    }
}
