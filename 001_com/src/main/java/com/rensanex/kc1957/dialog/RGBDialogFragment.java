/*
 * Shows a control dialog for one light described by an RGBBean and turns user gestures into new
 * values on that bean. The bean comes from the fragment arguments, is replaced by the entry with
 * the same uid in the Hawk list "RGB_LIST_DATA" when one exists, and then drives the colour wheel,
 * brightness ring, percent bar and colour-temperature view through initData. Each touch handler
 * first calls onViewClicked and then writes the bean through setRGB, setBrightness,
 * setColorTemperature or setOpen. The float field progress is shared by the ring and the colour
 * maths: getSendColor multiplies channels by it and reverseColor divides by the stored copy.
 * KNXEventBean events with code 2 swap in the bean reported by KnxManager and redraw the controls,
 * and onStop writes the bean back into the cached list.
 */
package com.rensanex.kc1957.dialog;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragment;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogRgbBinding;
import com.rensanex.kc1957.utils.RgbBitmapUtil;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.viewutils.BigLightView;
import com.rensanex.kc1957.viewutils.CircularSeekBar;
import com.rensanex.kc1957.viewutils.ColorPickerView;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RGBDialogFragment extends KnxBaseDialogFragment implements View.OnClickListener {
    /**
     * Argument keys that newInstance writes and onCreate reads back, so both sides must use the
     * same strings.
     */
    private static final String R_BEAN = "rgbBean";
    private static final String UID = "uid";
    private static final String TAG = "RGBDialogFragment";
    private DialogRgbBinding mBinding;
    private RGBBean rgbBean;
    private CircularSeekBar circleSeekBar;
    /**
     * Last colour from the picker, or the colour rebuilt at open time; the value 0 makes the ring
     * release send a grey instead of a scaled colour.
     */
    private int color;
    /**
     * Parsed from getOicon; the value 2 makes the switch toggle setOpen instead of sending a
     * colour.
     */
    private int rgbMode;
    /**
     * Device colour last sent or last seen; onEventResult moves the marker only when a reported
     * colour differs from it.
     */
    private int currentSendColor;
    /**
     * Colour temperature in kelvin, kept between 1000 and 10000 in steps of 100 by
     * setCircleSeekBarProgress.
     */
    private int currentRgbProgress;
    private String uid;
    /**
     * 0 shows the colour wheel and ring, 1 shows the colour-temperature view; iv_change flips it.
     */
    private int uiMode = 0;
    //灰度值
    private float progress = 0;
    private boolean isTouchTarget = true;
    private int rgbWidth = 200;
    private int rgbHeight = 200;
    private int rgbSqrt = 100;
    /**
     * Subtracted from both coordinates of a reported marker point before they are clamped to
     * 0..200.
     */
    private int dis = 5;

    /**
     * rgbBean and uid come only from the arguments that newInstance writes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_rgb;
        Bundle bundle = getArguments();
        if (bundle != null) {
            rgbBean = bundle.getParcelable(R_BEAN);
            uid = bundle.getString(UID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs before the cache lookup, so rgbMode and the layout chosen by initUI come
        // from the bean in the arguments, not from the cached copy.
        mBinding = DialogRgbBinding.inflate(inflater);
        initView();
        List<RGBBean> data = Hawk.get("RGB_LIST_DATA", null);
        RGBBean cachedBean = null;
        if (data != null) {
            for (int i=0; i< data.size(); i++) {
                // The first cached entry with the same uid replaces rgbBean, and its A01 and A03
                // strings are parsed as integers and pushed back through the setters.
                if (data.get(i).getUid().equals(rgbBean.getUid())) {
                    rgbBean = data.get(i);
                    cachedBean = data.get(i);
                    Log.d(TAG, "onCreateView:find RGB_LIST_DATA "+rgbBean.toString());
                    if (!TextUtils.isEmpty(cachedBean.getA01())) {
                        cachedBean.setRGB(Integer.parseInt(cachedBean.getA01()));
                    }
                    if (!TextUtils.isEmpty(cachedBean.getA02())) {
                        cachedBean.setBrightness(""+cachedBean.getA02());
                    }
                    if (!TextUtils.isEmpty(cachedBean.getA03())) {
                        cachedBean.setColorTemperature(Integer.parseInt(cachedBean.getA03()));
                    }
                    break;
                }
            }
        }
        // The "0" defaults are needed because the next lines pass A01 to Integer.parseInt.
        if (rgbBean.getA01() == null) {
            rgbBean.setA01("0");
        }
        if (rgbBean.getA02() == null) {
            rgbBean.setA02("0");
        }
        if (rgbBean.getA03() == null) {
            rgbBean.setA03("0");
        }
        currentSendColor = Integer.parseInt(rgbBean.getA01());
        // Undoes the ring scaling for the stored colour: A01 4210752 (0x404040) with rgb_progress
        // 50 gives 64 / 0.5 = 128 per channel, so color becomes 0x808080.
        color = reverseColor(Integer.parseInt(rgbBean.getA01()), rgbBean.getRgb_progress());
        Log.d(TAG, "onCreateView: currentSendColor "
                + currentSendColor +" reverseColor "+color);
        initData(rgbBean);

        return mBinding.getRoot();
    }

    private void initView() {
        circleSeekBar = mBinding.circleSeekBar;
        // Only a touch sound is attached here; the switch is then made non-clickable, so its
        // checked state changes only through initData.
        mBinding.swDialog.setOnClickListener(view -> MediaBusiness.playTouchSound());
        // getOicon must be a numeric string, or Integer.parseInt throws here.
        rgbMode = Integer.parseInt(rgbBean.getOicon());
        initUI(rgbBean.getOicon());
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!TextUtils.isEmpty(rgbBean.getOtitle())) {
            mBinding.tvName.setText(rgbBean.getOtitle());
        }
        mBinding.ivSwitch.setOnClickListener(this);
        mBinding.ivChange.setOnClickListener(this);
        mBinding.ivLess.setOnClickListener(this);
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.swDialog.setClickable(false);
        // The percent label follows the bar live, but the brightness is written to the bean only
        // when the finger is lifted.
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mBinding.tvPercent.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                rgbBean.setBrightness(seekBar.getProgress() + "");
                onViewClicked();
            }
        });
        mBinding.colorView.setOnTouchViewListener(new BigLightView.onTouchViewListener() {
            @Override
            public void onTouchView(int progress) {
                //如果停止触摸了就发送指令
                currentRgbProgress = progress * 100 + 1000;
                // On release the temperature is sent; the same formula as in onTouchViewChange
                // applies.
                rgbBean.setColorTemperature(currentRgbProgress);
                onViewClicked();
            }

            @Override
            public void onTouchViewChange(int progress) {
                // Slider position maps to kelvin as position * 100 + 1000, e.g. 45 gives 5500K;
                // while dragging only the label changes.
                currentRgbProgress = progress * 100 + 1000;
                mBinding.tvCurrentNumber.setText(currentRgbProgress + "K");
            }
        });
        //彩色辉总亮度
        circleSeekBar.setOnSeekBarChangeListener(new CircularSeekBar.OnCircularSeekBarChangeListener() {

            @Override
            public void onProgressChanged(CircularSeekBar circularSeekBar, float progress, boolean fromUser) {
                // Stores the ring value in the shared field that getSendColor and
                // getSendColorWhenColorZero read.
                RGBDialogFragment.this.progress = progress;
            }

            @Override
            public void onStopTrackingTouch(CircularSeekBar seekBar, int color) {
                // On release the ring value is saved as rgb_progress and the current colour is
                // sent scaled by it; with no colour picked, a grey of the same level is sent
                // instead.
                onViewClicked();
                rgbBean.setRgb_progress((int) progress);
                if (RGBDialogFragment.this.color != 0) {
                    Log.d(TAG, "onStopTrackingTouch: send rgb "+RGBDialogFragment.this.color);
                    rgbBean.setRGB(Math.abs(getSendColor(RGBDialogFragment.this.color)));
                } else {
                    rgbBean.setRGB(Math.abs(getSendColorWhenColorZero()));
                }
            }

            @Override
            public void onStartTrackingTouch(CircularSeekBar seekBar) {
            }
        });
        //调色板
        mBinding.rgbClick.setOnColorPickerChangerListener(new ColorPickerView.OnColorPickerChangedListener() {
            @Override
            public void onColorPickerChanged(ColorPickerView colorPicker, float[] hsv, int color) {
                // A new pick is scaled by the current ring value before sending, and the ring arc
                // is redrawn as a gradient from black to the picked colour.
                onViewClicked();
                RGBDialogFragment.this.color = color;
                currentSendColor = Math.abs(getSendColor(RGBDialogFragment.this.color));
                rgbBean.setRGB(currentSendColor);
                int[] colors = {Color.parseColor("#000000"), color};
                circleSeekBar.setArcColors(colors);
            }
        });
    }

    /**
     * Sets which controls are visible for the light type: "0" hides the mode button and percent
     * bar, "1" shows them, "2" shows the temperature view and hides the wheel and ring, "3" does
     * the reverse; any other value leaves the layout as inflated.
     */
    private void initUI(String oicon) {
        if ("0".equals(oicon)) {
            mBinding.ivChange.setVisibility(View.INVISIBLE);
            mBinding.seekBar.setVisibility(View.INVISIBLE);
            mBinding.tvLeft.setVisibility(View.INVISIBLE);
            mBinding.tvPercent.setVisibility(View.INVISIBLE);
        } else if ("1".equals(oicon)) {
            mBinding.ivChange.setVisibility(View.VISIBLE);
            mBinding.seekBar.setVisibility(View.VISIBLE);
            mBinding.tvLeft.setVisibility(View.VISIBLE);
            mBinding.tvPercent.setVisibility(View.VISIBLE);
        } else if ("2".equals(oicon)) {
            mBinding.swDialog.setVisibility(View.VISIBLE);
            mBinding.ivSwitch.setVisibility(View.VISIBLE);
            mBinding.rlRgb.setVisibility(View.INVISIBLE);
            circleSeekBar.setVisibility(View.INVISIBLE);
            mBinding.llColorTem.setVisibility(View.VISIBLE);
            mBinding.seekBar.setVisibility(View.VISIBLE);
            mBinding.tvLeft.setVisibility(View.VISIBLE);
            mBinding.tvPercent.setVisibility(View.VISIBLE);
            mBinding.ivChange.setVisibility(View.INVISIBLE);
        } else if ("3".equals(oicon)) {
            mBinding.rlRgb.setVisibility(View.VISIBLE);
            circleSeekBar.setVisibility(View.VISIBLE);
            mBinding.llColorTem.setVisibility(View.INVISIBLE);
            mBinding.seekBar.setVisibility(View.VISIBLE);
            mBinding.tvLeft.setVisibility(View.VISIBLE);
            mBinding.tvPercent.setVisibility(View.VISIBLE);
            mBinding.ivChange.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Redraws every control from the bean; called once at creation and again after each reported
     * event, so it must not depend on earlier UI state.
     */
    private void initData(RGBBean rgbBean) {
        if (rgbBean == null) {
            return;
        }
        if (rgbBean.getA01() == null) {
            rgbBean.setA01("0");
        }
        if (rgbBean.getA02() == null) {
            rgbBean.setA02("0");
        }
        if (rgbBean.getA03() == null) {
            rgbBean.setA03("0");
        }
        progress = rgbBean.getRgb_progress();
        //灰度调节
        float[] hsv = new float[3];
        // A01 holds a packed 0xRRGGBB integer; convertKnxColor adds full alpha so colorToHSV reads
        // an opaque colour for the picker and the arc.
        Color.colorToHSV(convertKnxColor(Integer.parseInt(rgbBean.getA01())), hsv);

        LogUtil.d(TAG, "HSV:" + Arrays.toString(hsv));
        int[] colors = {Color.parseColor("#000000"), Color.HSVToColor(hsv)};
        mBinding.rgbClick.updateHsv(hsv);
        circleSeekBar.setArcColors(colors);
        circleSeekBar.setProgress(rgbBean.getRgb_progress());
        // A01 "0" means the light is off: the ring drops to 0 and the cover is shown, except in
        // mode 2, where the switch follows isOpen further down.
        if ("0".equals(rgbBean.getA01())) {
            circleSeekBar.setProgress(0f);
            if (rgbMode != 2) {
                mBinding.swDialog.setChecked(false);
                mBinding.ivCover.setVisibility(View.VISIBLE);
            }
        } else {
            if (rgbMode != 2) {
                mBinding.swDialog.setChecked(true);
                mBinding.ivCover.setVisibility(View.GONE);
            }
        }
        // A02 is the brightness percent; Integer.valueOf throws if it is not numeric.
        mBinding.seekBar.setProgress(Integer.valueOf(rgbBean.getA02()));
        mBinding.tvPercent.setText(rgbBean.getA02() + "%");
        // A03 "0" is shown as 1000K, the lower bound of the temperature range.
        if ("0".equals(rgbBean.getA03())) {
            currentRgbProgress = 1000;
            mBinding.tvCurrentNumber.setText("1000K");
            mBinding.colorView.setProgress(1000);
        } else {
            currentRgbProgress = Integer.parseInt(rgbBean.getA03());
            mBinding.tvCurrentNumber.setText(rgbBean.getA03() + "K");
            mBinding.colorView.setProgress(Float.parseFloat(rgbBean.getA03()));
        }
        if (rgbMode == 2) {
            if (rgbBean.isOpen()) {
                mBinding.swDialog.setChecked(true);
                mBinding.ivCover.setVisibility(View.GONE);
            } else {
                mBinding.swDialog.setChecked(false);
                mBinding.ivCover.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Moves the temperature by 100 and clamps it to 1000..10000, e.g. 9950 plus 100 gives 10050,
     * which is cut to 10000; only the bean is updated, not the label or slider.
     */
    private void setCircleSeekBarProgress(boolean isAdd) {
        if (isAdd) {
            if (currentRgbProgress < 10000) {
                currentRgbProgress += 100;
            }
            if (currentRgbProgress > 10000) {
                currentRgbProgress = 10000;
            }
        } else {
            if (currentRgbProgress > 1000) {
                currentRgbProgress -= 100;
            }
            if (currentRgbProgress < 1000) {
                currentRgbProgress = 1000;
            }
        }
        rgbBean.setColorTemperature(currentRgbProgress);
    }

    /**
     * Packs the bean and uid into the arguments so onCreate can read them when the fragment is
     * created.
     */
    public static RGBDialogFragment newInstance(RGBBean rgbBean, String uid) {
        final RGBDialogFragment fragment = new RGBDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(R_BEAN, rgbBean);
        bundle.putString(UID, uid);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the dialog with DialogStyle; the window attributes are read and written back without
     * change.
     */
    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog baseDialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        baseDialog.setContentView(view);
        Window window = baseDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setAttributes(lp);
        return baseDialog;
    }

    //判断点(x,y)是否在圆心为(centerX,centerY)，半径为radius的圆内
    public boolean insideCircle(float x, float y, float centerX, float centerY, float radius) {
        // Euclidean distance, with points on the edge counted as inside, e.g. (3,4) against centre
        // (0,0) and radius 5 gives distance 5 and true.
        double distance = Math.sqrt((x - centerX) * (x - centerX) + (y - centerY) * (y - centerY));
        return distance <= radius;
    }

    /**
     * Divides each channel by progress/100 and then snaps near-black and near-white channels; with
     * progress 0 a zero channel stays 0 because NaN rounds to 0, and any other channel rounds to
     * Integer.MAX_VALUE and is snapped to 255.
     */
    private int reverseColor(int color, int progress) {
        float fraction = progress / 100f;
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        //反算非黑非白的颜色
        red = Math.round(red / fraction);
        green = Math.round(green / fraction);
        blue = Math.round(blue / fraction);
        // Channels at 240 or above become 255 and at 30 or below become 0, the same thresholds
        // used in getSendColor.
        if (red >= 240) {
            red = 255;
        }
        if (red <= 30) {
            red = 0;
        }
        if (green >= 240) {
            green = 255;
        }
        if (green <= 30) {
            green = 0;
        }
        if (blue >= 240) {
            blue = 255;
        }
        if (blue <= 30) {
            blue = 0;
        }
        // The result has no alpha byte, which is the packed form that A01 and setRGB use.
        return (red << 16) + (green << 8) + blue;
    }

    /**
     * Drops the top byte and rebuilds the colour with full alpha, e.g. 0x00FF8000 becomes
     * 0xFFFF8000.
     */
    private int convertKnxColor(int oldColor) {
        int R = (oldColor & 0x00ff0000) >> 16;
        int G = (oldColor & 0x0000ff00) >> 8;
        int B = oldColor & 0x000000ff;
        return Color.rgb(R, G, B);
    }


    /**
     * Snaps the channels first and then scales them by the ring value, e.g. 0xFFF51010 at progress
     * 50: red 245 becomes 255 and then 128, green and blue 16 become 0, giving 0x800000; masking
     * off alpha keeps the result non-negative.
     */
    private int getSendColor(int oldColor) {
        int red = (oldColor & 0x00ff0000) >> 16;
        int green = (oldColor & 0x0000ff00) >> 8;
        int blue = oldColor & 0x000000ff;

        if (red >= 240) {
            red = 255;
        }
        if (red <= 30) {
            red = 0;
        }
        if (green >= 240) {
            green = 255;
        }
        if (green <= 30) {
            green = 0;
        }
        if (blue >= 240) {
            blue = 255;
        }
        if (blue <= 30) {
            blue = 0;
        }
        float progress_ = progress / 100f;
        red = Math.round(red * progress_);
        green = Math.round(green * progress_);
        blue = Math.round(blue * progress_);
        LogUtil.i(TAG, "getSendColor: progress" + progress_);
        LogUtil.i(TAG, "getSendColor: color" + oldColor);
        LogUtil.i(TAG, "getSendColor: RGB---" + red + "---" + green + "---" + blue);
        //反算非黑非白的颜色，然后计算一个新color
        int rgb = (red << 16) + (green << 8) + blue;
        LogUtil.i(TAG, "getSendColor: rgb1---" + rgb);
        return rgb;
    }

    /**
     * Sends an equal grey for the ring value, e.g. progress 50 gives 255 * 0.5 = 127.5, rounded to
     * 128 per channel, so 0x808080.
     */
    private int getSendColorWhenColorZero() {
        float progress_ = progress / 100f;
        int red = Math.round(255 * progress_);
        int green = Math.round(255 * progress_);
        int blue = Math.round(255 * progress_);

        LogUtil.i(TAG, "getSendColor: progress" + progress_);
        LogUtil.i(TAG, "getSendColor: color" + color);
        LogUtil.i(TAG, "getSendColor: RGB---" + red + "---" + green + "---" + blue);
        int rgb = (red << 16) + (green << 8) + blue;
        LogUtil.i(TAG, "getSendColor: rgb1---" + rgb);
        return rgb;
    }

    /**
     * onViewClicked runs before the switch for every view, including ids that the switch ignores.
     */
    @Override
    public void onClick(View view) {
        onViewClicked();
        switch (view.getId()) {
            case R.id.iv_switch:
                // In mode 2 the open flag is set to the opposite of the switch, and an event with
                // code 2 is posted; this fragment is subscribed, so onEventResult then reloads the
                // bean and redraws.
                if (rgbMode == 2) {
                    //非彩灯，单灯
                    rgbBean.setOpen(!mBinding.swDialog.isChecked());
                    EventBus.getDefault().post(new KNXEventBean(2));
                } else {
                    // A checked switch sends 0 to turn the light off; otherwise the light is
                    // turned on with A01 when it is non-zero, else with the saved rgb_color, or
                    // white 0xFFFFFF when that is also 0.
                    if (mBinding.swDialog.isChecked()) {
                        //关灯
                        rgbBean.setRGB(0);
                    } else {
                        if (rgbBean.getA01().equals("0")) {
                            if (rgbBean.getRgb_color() == 0) {
                                rgbBean.setRGB(0xffffff);
                            } else {
                                rgbBean.setRGB(rgbBean.getRgb_color());
                            }
                        } else {
                            rgbBean.setRGB(Integer.parseInt(rgbBean.getA01()));
                        }

                    }

                }
                break;
            case R.id.iv_change:
                // Swaps between the colour wheel with ring and the temperature view, changing the
                // button icon to match.
                if (uiMode == 0) {
                    uiMode = 1;
                    mBinding.ivChange.setImageResource(R.drawable.icon_rgb_color);
                    mBinding.rlRgb.setVisibility(View.INVISIBLE);
                    circleSeekBar.setVisibility(View.INVISIBLE);
                    mBinding.llColorTem.setVisibility(View.VISIBLE);
                } else if (uiMode == 1) {
                    uiMode = 0;
                    mBinding.ivChange.setImageResource(R.drawable.icon_color_tem);
                    mBinding.rlRgb.setVisibility(View.VISIBLE);
                    circleSeekBar.setVisibility(View.VISIBLE);
                    mBinding.llColorTem.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.iv_less:
                setCircleSeekBarProgress(false);
                break;
            case R.id.iv_add:
                setCircleSeekBarProgress(true);
                break;
            default:
                break;
        }
    }

    /**
     * Registers again because onStop unregisters, so a dialog that is stopped and restarted keeps
     * receiving events.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Saves the bean into the cached list, replacing the entry with the same uid or appending it;
     * only an appended bean whose A01 is "0" gets rgb_color reset to 0.
     */
    @Override
    public void onStop() {
        super.onStop();
        List<RGBBean> data = Hawk.get("RGB_LIST_DATA", null);
        if (data == null) {
            data = new ArrayList<>();
        }
        //Determine whether the data exists, exists update,else add
        boolean isUpdate = false;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid().equals(rgbBean.getUid())) {
                isUpdate = true;
                data.set(i, rgbBean);
                break;
            }
        }
        if (!isUpdate) {
            if (rgbBean.getA01().equals("0")) {
                //代表关了的，此时存的颜色是0
                rgbBean.setRgb_color(0);
            }
            data.add(rgbBean);
        }
        for (RGBBean rgbBean1 : data) {
            Log.d(TAG, "onStop: RGB_LIST_DATA " + rgbBean1.toString());
        }
        Hawk.put("RGB_LIST_DATA", data);
        // This is the counterpart of the registration in initView and onStart, which keeps the bus from
        // holding a stopped fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Handles only event code 2: the reported bean for uid replaces the current one, and for
     * colour lights the marker position and ring value are worked out again from the device
     * colour.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(KNXEventBean event) {
        if (event.getEvent() == 2) {
            Log.d("MyLog", "receive event bus");
            RGBBean reportedBean = KnxUtils.getSpecificRBGBean(KnxManager.getRgbBeans(), uid);
            if (reportedBean != null) {
                // Marker position and ring value are first copied from the current bean so they
                // survive when the reported colour gives no new point.
                if (rgbMode != 2) {
                    reportedBean.setRgb_x(rgbBean.getRgb_x());
                    reportedBean.setRgb_y(rgbBean.getRgb_y());
                    reportedBean.setRgb_progress(rgbBean.getRgb_progress());
                    //需要做一个坐标反算
                    if (!reportedBean.getA01().equals("0")) {
                        // The ring value is derived from the reported colour and rgb_color records
                        // it so that turning the light on again can restore it.
                        int currentColor = Integer.parseInt(reportedBean.getA01());
                        reportedBean.setRgb_progress(RgbBitmapUtil.getInstance().getMaxPercentageColor(currentColor));
                        reportedBean.setRgb_color(currentColor);
                        // The marker lookup undoes the brightness scaling with the progress just
                        // computed from the device colour.
                        // The number 30 is passed through to the lookup unchanged.
                        Point point = RgbBitmapUtil.getInstance().getPointToColor(reverseColor(currentColor,
                                reportedBean.getRgb_progress()),30);
                        // The marker is moved only when a point was found and the colour differs
                        // from the last one sent; x and y are shifted by dis and clamped, e.g.
                        // point.x 3 gives 3 - 5 = -2, clamped to 0.
                        if (point != null && currentSendColor != currentColor) {
                            currentSendColor = currentColor;
                            int x = Math.max(0, Math.min(point.x - dis, 200));
                            int y = Math.max(0, Math.min(point.y - dis, 200));
                            Log.d(TAG, "onEventResult:point x "+point.x);
                            Log.d(TAG, "onEventResult:point y "+point.y);
                            reportedBean.setRgb_x(x);
                            reportedBean.setRgb_y(y);
                        }
                    } else {
                        // For an off light the previous rgb_color is kept, so the switch can
                        // restore the last colour.
                        reportedBean.setRgb_color(rgbBean.getRgb_color());
                    }
                }

                // Later touches and onStop work on the reported object from here on; when no bean
                // is reported, initData redraws the current one.
                rgbBean = reportedBean;
                Log.d(TAG, "onStop: onEventResult "+rgbBean.toString());
            }
            initData(rgbBean);
        }
    }


}
