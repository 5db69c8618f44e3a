/*
 * Shows one floor-heating device in a dialog, with its power switch, heating indicator, a setpoint
 * seekbar from 16 to 32 degrees, a timer icon and the indoor temperature. The device bean and its
 * uid come in as fragment arguments from newInstance and are read in onCreate, so the bean is
 * ready when onCreateView builds the view. After that, EventBus events drive every refresh: event
 * 2 reloads the bean by uid, event 10 and MCU readings refresh the indoor temperature.
 * KNXDataBusiness.tempunit picks the unit: 0 shows Celsius, any other value shows Fahrenheit.
 */
package com.rensanex.kc1957.dialog;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentActivity;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogWarmGroundBinding;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地暖
 */
public class FloorHeatingDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "FloorHeatingDialogFragment";
    @Nullable
    private DialogWarmGroundBinding mBinding;
    /**
     * 上一次seekbar的进度值
     */
    private float lastProgress;

    /**
     * 地暖的数据bean
     */
    private FloorHeatingBean floorHeatingBean;
    /**
     * Key for finding this device again in KnxManager's floor-heating list when a device-state
     * event arrives.
     */
    private String uid;

    private FragmentActivity activity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_warm_ground;
        // Runs here, before onCreateView, because initView reads floorHeatingBean.
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DialogWarmGroundBinding.inflate(inflater);
        activity = getActivity();
        initView();
        return mBinding.getRoot();
    }

    /**
     * 初始化view
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void initView() {
        // The click only plays a sound; commands go out through onCheckedChanged, which is
        // registered below.
        mBinding.swDialog.setOnClickListener(v-> MediaBusiness.playTouchSound());
        // initView runs before onStart, so registration happens here too; the isRegistered check
        // matters because EventBus rejects a second register call for the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setIndoorTemperature();
        // The bean is null when no arguments were passed; the name and device state are then left
        // as laid out.
        if (floorHeatingBean != null) {
            updateView();
            mBinding.tvName.setText(floorHeatingBean.getOtitle());
        }

        if (KNXDataBusiness.tempunit == 0) {
            mBinding.tvTemperatureLeft.setText("16");
            mBinding.tvTemperatureRight.setText("32");
            mBinding.tvTemperature.setText(mBinding.tvTemperature.getText() + "");
            mBinding.tvTemperatureEnd.setText("℃");
        } else {
            mBinding.tvTemperatureLeft.setText(FahrenheitUtil.getFahrenheit(16));
            mBinding.tvTemperatureRight.setText(FahrenheitUtil.getFahrenheit(32));
            // setTemStatus has already written a Fahrenheit value and the ℉ suffix when the device
            // is on, so converting again would double-convert it; only a Celsius value is
            // converted here.
            if (!mBinding.tvTemperatureEnd.getText().equals("℉"))
                mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(mBinding.tvTemperature.getText() + ""));
            mBinding.tvTemperatureEnd.setText("℉");
        }

        mBinding.swDialog.setOnCheckedChangeListener(this);
        mBinding.ivClock.setOnClickListener(this);
        // Consuming every touch makes the arrow bar display-only; it just mirrors seekBar1.
        mBinding.seekBarArrowPoint1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mBinding.seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.seekBarArrowPoint1.setProgress(progress);
                // The bar's progress is an offset from 16, so progress 6 gives a setpoint of 22.0
                // degrees Celsius.
                lastProgress = 16 + progress;
                if (KNXDataBusiness.tempunit == 0)
                    mBinding.tvTemperature.setText(String.valueOf(lastProgress));
                else
                    mBinding.tvTemperature.setText(FahrenheitUtil.getFahrenheit(lastProgress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The setpoint goes into the bean only when the finger lifts, not on every step of
                // the drag.
                floorHeatingBean.setTemperature(String.valueOf(lastProgress));
            }
        });
    }

    /**
     * 刷新view
     */
    private void updateView() {
        // Missing fields get "0" because setSwitch switches on the A02 string, and a switch on a
        // null String throws NullPointerException.
        if (floorHeatingBean.getA01() == null) {
            floorHeatingBean.setA01("0");
        }
        if (floorHeatingBean.getA02() == null) {
            floorHeatingBean.setA02("0");
        }
        if (floorHeatingBean.getA03() == null) {
            floorHeatingBean.setA03("0");
        }
        if (floorHeatingBean.getA04() == null) {
            floorHeatingBean.setA04(null);
        }
        if (floorHeatingBean.getA05() == null) {
            floorHeatingBean.setA05("0");
        }
        // A01 "1" means on; any other value, including the "0" default, shows the device as off.
        if (!TextUtils.isEmpty(floorHeatingBean.getA01())) {
            setSwitch("1".equals(floorHeatingBean.getA01()));
        } else {
            setSwitch(false);
        }
    }

    public static FloorHeatingDialogFragment newInstance(FloorHeatingBean floorHeatingBean, String uid) {
        // The keys must match the ones initData reads back.
        Bundle args = new Bundle();
        FloorHeatingDialogFragment fragment = new FloorHeatingDialogFragment();
        args.putParcelable("floorHeatingBean", floorHeatingBean);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // The window attributes are read and written back unchanged.
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        onViewClicked();
        switch (v.getId()) {
            case R.id.iv_clock:
                // Only the timer icon sends a command here, key 2.
                floorHeatingBean.keyControl(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_dialog:
                // setSwitch calls setChecked during refreshes, which also fires this listener;
                // isPressed is true only for a real user toggle, so refreshes don't send key 1
                // back to the device.
                if (buttonView.isPressed()) {
                    floorHeatingBean.keyControl(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.floorHeatingBean = arguments.getParcelable("floorHeatingBean");
            uid = arguments.getString("uid");
        }
    }

    /**
     * 设置温度状态
     */
    private void setTemStatus(String temStatus) {
        if (!TextUtils.isEmpty(temStatus)) {
            // The setpoint is cut to an integer offset from 16, so "22.5" gives 6, shows "22" and
            // moves both bars to 6.
            int minus = (int) (Float.parseFloat(temStatus) - 16);
            if (KNXDataBusiness.tempunit == 0) {
                mBinding.tvTemperature.setText(String.valueOf(16 + minus));
                mBinding.seekBar1.setProgress(minus);
                mBinding.seekBarArrowPoint1.setProgress(minus);
                mBinding.tvTemperatureEnd.setText("℃");
            } else {
                // In Fahrenheit the exact converted value is shown ("22.5" gives 72.5) and neither
                // seekbar moves.
                mBinding.tvTemperature.setText("" + (Float.parseFloat(temStatus) * 9 / 5 + 32));
                mBinding.tvTemperatureEnd.setText("℉");
            }
        }
    }

    /**
     * 设置定时状态图片
     */
    private void setTimerStatus(Boolean isOperate) {
        mBinding.ivClock.setSelected(isOperate);
    }

    /**
     * 设置开关状态
     */
    private void setSwitch(Boolean isOpen) {
        // Off state: everything is deselected and the cover view is shown; the setpoint and timer
        // state aren't refreshed.
        if (!isOpen) {
            mBinding.swDialog.setChecked(false);
            mBinding.ivClock.setSelected(false);
            mBinding.ivFloorHeat.setSelected(false);
            mBinding.ivCover.setVisibility(View.VISIBLE);

        } else {
            mBinding.ivCover.setVisibility(View.GONE);
            mBinding.swDialog.setChecked(true);
            // Only "0" and "1" change the heating icon; other values leave it as it was.
            switch (floorHeatingBean.getA02()) {
                case "0":
                    mBinding.ivFloorHeat.setSelected(false);
                    break;
                case "1":
                    mBinding.ivFloorHeat.setSelected(true);
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(floorHeatingBean.getA03())) {
                setTemStatus(floorHeatingBean.getA03());
            }
            if (!TextUtils.isEmpty(floorHeatingBean.getA05())) {
                setTimerStatus("1".equals(floorHeatingBean.getA05()));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean knxEventBean) {
        // Event 2 swaps in the latest bean for this uid; if none matches, the old bean and view
        // stay.
        if (knxEventBean.getEvent() == 2) {
            FloorHeatingBean bean = KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), uid);
            if (bean != null) {
                floorHeatingBean = bean;
                updateView();
            }
        }
    }

    /**
     * Both this and onEventResult receive every KNXEventBean, and each acts only on its own event
     * code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTempChanged(KNXEventBean knxEventBean) {
        LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" + knxEventBean.getArg2());
        if (knxEventBean.event == 10) {
            LogUtil.i(TAG, "onEventResult: 温度");
            setIndoorTemperature();
        }
    }

    /**
     * MCU 温度消息。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MCUTemperatureBean temperatureBean) {
        // The MCU reading is shown when KNX supplies temp, or when KNX supplies neither temp_e nor
        // temp; with only temp_e set, it is skipped and setIndoorTemperature's value stands.
        boolean e_temp = false;
        if (KNXDataBusiness.temp_e == null &&
                KNXDataBusiness.temp == null) {
            e_temp = true;
        }
        if (KNXDataBusiness.temp != null || e_temp) {
            // The two sensor bytes fill the low half of a four-byte buffer, and the upper two
            // bytes are zero.
            byte[] temps = new byte[4];
            temps[0] = temperatureBean.getTemLow();
            temps[1] = temperatureBean.getTemHeight();
            temps[2] = 0;
            temps[3] = 0;
            int tem_int = ByteUtil.bytesToInt(temps, 0);
            // The value is read as a signed 16-bit number: 65526 becomes -10, and 32768 is mapped
            // to 0.
            if (tem_int > 32768) {
                tem_int = tem_int - 65536;
            } else if (tem_int == 32768) {
                tem_int = 0;
            }
            LogUtil.i(TAG, "onEvent: 温差补正==>" + tem_int);
            // Readings are in tenths of a degree, and a correction stored under TEM_THRESHOLD_V2
            // (default 0) is added first, so 235 with no correction shows 23.5.
            float realTem = (tem_int + Hawk.get("TEM_THRESHOLD_V2", 0)) / 10f;
            if (KNXDataBusiness.tempunit == 0) {
                mBinding.tvIndoorTemp.setText(realTem + KNXDataBusiness.tempunitStr);
            } else {
                String tem = FahrenheitUtil.getFahrenheit(realTem) + "";
                // Keeps the integer part and just the first decimal digit, without rounding:
                // "74.75" shows as "74.7" and "74" as "74.0".
                String[] temp = tem.split("\\.");
                if (temp.length == 0) {
                    temp = new String[]{"0", "0"};
                } else if (temp.length == 1) {
                    temp = new String[]{temp[0], "0"};
                }
                mBinding.tvIndoorTemp.setText(temp[0] + "." + temp[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listens only while started; onStop unregisters, so no view updates arrive while the
        // dialog is stopped.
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

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setIndoorTemperature() {
        // Nothing is shown until KNX has supplied temp_e.
        if (KNXDataBusiness.temp_e != null) {
            String temp = KNXDataBusiness.temp_e;
            if (KNXDataBusiness.tempunit == 0) {
                mBinding.tvIndoorTemp.setText(temp + KNXDataBusiness.tempunitStr);
            } else {
                // The same integer-plus-one-decimal formatting as the MCU path.
                String tem = FahrenheitUtil.getFahrenheit(temp) + "";
                String[] temps = tem.split("\\.");
                if (temps.length == 0) {
                    temps = new String[]{"0", "0"};
                } else if (temps.length == 1) {
                    temps = new String[]{temps[0], "0"};
                }
                mBinding.tvIndoorTemp.setText(temps[0] + "." + temps[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
            // The check uses the raw temp_e string, so a reading of "100.0" shows "- -" in either
            // unit.
            if ("100.0".equals(temp)) {
                mBinding.tvIndoorTemp.setText("- -");
            }
        }
    }
}
