/*
 * A dialog for setting a light's colour, brightness percentage and colour temperature, and for
 * broadcasting the result as scene events. It has two entry paths. With an existing RGBBean it
 * edits stored settings. With only a DeviceDrawBean it controls the light for the first time.
 * initView fills the widgets synchronously, and initRgbWH pushes the starting colour into the
 * picker once it has been laid out. Picker, seek bar, temperature view and plus/minus clicks all
 * write to shared fields (curRgb, afterChangedRGB, currentRgbProgress). Confirm packs those fields
 * into an RGBBean, calls the callback and posts three EventBus events. Cancel posts three delete
 * events keyed by the device uid.
 */
package com.rensanex.kc1957.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseDialog;
import com.rensanex.kc1957.base.KnxBaseDialogFragmentWithDB;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.databinding.DialogRgbNewBinding;
import com.rensanex.kc1957.viewutils.BigLightView;
import com.rensanex.kc1957.viewutils.ColorPickerView;
import com.rensanex.knxdatasdk.bean.RGBBean;

import org.greenrobot.eventbus.EventBus;

public class RGBDialogFragmentNew extends KnxBaseDialogFragmentWithDB<DialogRgbNewBinding> {
    private static final String TAG = "RGBDialogFragmentNew";
    private RGBBean rgbBean;
    private DeviceBean.DeviceDrawBean deviceDrawBean;
    /**
     * 回调
     */
    private DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack;
    /**
     * 当前rgb对应的值
     */
    private int curRgb = 0;
    /**
     * ui模式：  0--颜色模式    1--色温
     */
    private int uiMode = 0;
    //经过 getSendColor 处理后的RGB值
    private int afterChangedRGB = 0;
    private boolean isTouchTarget = true;
    /**
     * The 150x150 defaults only seed curX/curY at their midpoint (75, 75); those are replaced only
     * when an existing bean supplies stored rgb_x/rgb_y.
     */
    private int rgbWidth = 150;
    private int rgbHeight = 150;
    private int rgbSqrt = rgbWidth / 2;
    private int dis = 5;
    //当前触摸点的xy坐标
    private int curX = rgbWidth / 2;
    private int curY = rgbHeight / 2;
    //当前色温值
    private int currentRgbProgress;
    private boolean isShowBottomBtn = true;//是否显示底部按钮
    /**
     * First-time constructor: rgbBean stays null, and that null selects the "new device" branch in
     * initView, initRgbWH, onConfirmClick and onCancelClick.
     */
    public RGBDialogFragmentNew(DeviceBean.DeviceDrawBean deviceDrawBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack) {
        this.deviceDrawBean = deviceDrawBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
    }

    /**
     * Edit constructor: deviceDrawBean is left null here and is rebuilt from rgbBean by
     * initDeviceDrawBean during initView.
     */
    public RGBDialogFragmentNew(RGBBean rgbBean, DeviceDialogFragment.EquipDeviceCallBack equipDeviceCallBack, boolean isShowBottomBtn) {
        this.rgbBean = rgbBean;
        this.equipDeviceCallBack = equipDeviceCallBack;
        this.isShowBottomBtn = isShowBottomBtn;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        layout = R.layout.dialog_rgb_new;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dataBinding = DialogRgbNewBinding.inflate(inflater);
        initBottomBtn();
        initView();
        return dataBinding.getRoot();
    }

    private void initView() {
        // Only registers a layout listener, which runs after this method returns, so the colour
        // swatch and picker values it sets later override the ones set synchronously below.
        initRgbWH();
        dataBinding.swDialog.setOnClickListener(this);

        if (isShowBottomBtn) {
            showBottomBtn();
        } else {
            hideBottomBtn();
        }
        if (rgbBean != null) { //已经选择了某个灯，针对这个灯进行操作。
            initDeviceDrawBean();
            //初始化UI
            initUI(rgbBean.getOicon());
            //当前设备名称
            dataBinding.tvName.setText(rgbBean.getOtitle());
            //当前颜色的rgb值
            String onlyNeedRGB = rgbBean.getA01().substring(0, rgbBean.getA01().lastIndexOf("-"));
            curX = rgbBean.getRgb_x();
            curY = rgbBean.getRgb_y();
            dataBinding.ivCurrentColor.setBackgroundColor(Integer.parseInt(onlyNeedRGB));
            //当前百分比
            String onlyNeedPercent = rgbBean.getA02();
            dataBinding.tvPercent.setText(onlyNeedPercent + "%");
            // A02 must be a plain integer string such as "60"; anything else makes parseInt throw.
            dataBinding.seekBar.setProgress(Integer.parseInt(onlyNeedPercent));
            //当前色温值
            if (!"0".equals(rgbBean.getA03())) {
                currentRgbProgress = Integer.parseInt(rgbBean.getA03());
                dataBinding.tvCurrentNumber.setText(rgbBean.getA03() + "K");
                dataBinding.colorView.setProgress(Float.parseFloat(rgbBean.getA03()));
            } else {
                currentRgbProgress = 1000;
                dataBinding.tvCurrentNumber.setText("1000K");
                dataBinding.colorView.setProgress(1000f);
            }
        } else { //第一次控制灯，进行操作。
            //初始化UI
            initUI(deviceDrawBean.getImageRs());
            //初始化名称
            dataBinding.tvName.setText(deviceDrawBean.getName());
            //色温值
            currentRgbProgress = 1000;
            dataBinding.tvCurrentNumber.setText("1000K");
            dataBinding.colorView.setProgress(1000f);
        }
        dataBinding.ivChange.setOnClickListener(this);
        dataBinding.ivAdd.setOnClickListener(this);
        dataBinding.ivLess.setOnClickListener(this);
        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                dataBinding.tvPercent.setText(progress + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        dataBinding.colorView.setOnTouchViewListener(new BigLightView.onTouchViewListener() {
            @Override
            public void onTouchView(int progress) {
                // Touch progress maps to Kelvin in 100K steps, e.g. progress 5 gives 1500K. On
                // release the base class's onViewClicked is also called.
                currentRgbProgress = progress * 100 + 1000;
                onViewClicked();
            }

            @Override
            public void onTouchViewChange(int progress) {
                // While dragging only the label follows; the colour view keeps its own drawn
                // position.
                currentRgbProgress = progress * 100 + 1000;
                dataBinding.tvCurrentNumber.setText(currentRgbProgress + "K");
            }
        });

        dataBinding.rgbClick.setOnColorPickerChangerListener(new ColorPickerView.OnColorPickerChangedListener() {
            @Override
            public void onColorPickerChanged(ColorPickerView pickerView, float[] hsv, int color) {
                // afterChangedRGB holds the alpha-free, snapped value that is sent, while curRgb
                // keeps the picker's raw colour with alpha; both go into A01 on confirm.
                afterChangedRGB = Math.abs(getSendColor(color));
                dataBinding.ivCurrentColor.setBackgroundColor(color);
                curRgb = color;

            }
        });
    }

    private void initRgbWH() {
        // The picker's HSV can only be applied once it has a size, so this waits for the first
        // global layout and removes itself so it runs once.
        dataBinding.rgbClick.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                dataBinding.rgbClick.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (rgbBean != null) {
                    //初始化UI
                    initUI(rgbBean.getOicon());
                    //当前颜色的rgb值
                    String onlyNeedRGB = rgbBean.getA01().substring(0, rgbBean.getA01().lastIndexOf("-"));
                    dataBinding.ivCurrentColor.setBackgroundColor(Integer.parseInt(onlyNeedRGB));
                    float[] hsv = new float[3];
                    // convertKnxColor forces full alpha before the HSV conversion, so a stored
                    // value without alpha still converts as an opaque colour.
                    Color.colorToHSV(convertKnxColor(Integer.parseInt(onlyNeedRGB)), hsv);
                    dataBinding.rgbClick.updateHsv(hsv);
                    afterChangedRGB = Math.abs(getSendColor(Integer.parseInt(onlyNeedRGB)));
                    curRgb = Integer.parseInt(onlyNeedRGB);
                } else {
                    initUI(deviceDrawBean.getImageRs());
                    float[] hsv = new float[3];
                    // 16777215 is 0xFFFFFF, so a new device starts the picker on white.
                    Color.colorToHSV(convertKnxColor(Integer.parseInt("16777215")), hsv);
                    dataBinding.rgbClick.updateHsv(hsv);
                    dataBinding.ivCurrentColor.setBackgroundColor(Integer.parseInt("16777215"));
                    afterChangedRGB = Math.abs(getSendColor(Integer.parseInt("16777215")));
                    // Here curRgb takes the snapped, alpha-free value, so confirming without
                    // touching the picker stores "16777215-16777215".
                    curRgb = afterChangedRGB;
                }
            }
        });
    }

    @Override
    protected BaseDialog setDialog(View view) {
        BaseDialog dialog = new BaseDialog(getActivity(), R.style.DialogStyle);
        dialog.setContentView(view);
        // Fixes the window size from the x507/x403 dimension resources instead of wrapping the
        // content.
        dialog.getWindow().setLayout((int) getResources().getDimension(R.dimen.x507), (int) getResources().getDimension(R.dimen.x403));
        return dialog;
    }

    /**
     * 初始化为rgb灯的设备类
     */
    private void initDeviceDrawBean() {
        // Rebuilt so the confirm and cancel paths can read uid and device type through
        // deviceDrawBean on both entry paths.
        deviceDrawBean = new DeviceBean.DeviceDrawBean(rgbBean.getOtitle(), rgbBean.getOicon(), false);
        deviceDrawBean.setDeviceType(rgbBean.getOfun());
        deviceDrawBean.setUid(rgbBean.getUid());

    }

    /**
     * 初始化View
     *
     * @param iconType 图标类型
     */
    private void initUI(String iconType) {
        // Icon type picks the controls. "0" hides brightness and the mode toggle. "1" shows them.
        // "2" shows temperature only and hides the switch and picker. "3" shows colour only. Any
        // other value leaves the layout as inflated.
        if ("0".equals(iconType)) {
            dataBinding.ivChange.setVisibility(View.INVISIBLE);
            dataBinding.seekBar.setVisibility(View.INVISIBLE);
            dataBinding.tvLeft.setVisibility(View.INVISIBLE);
            dataBinding.tvPercent.setVisibility(View.INVISIBLE);

        } else if ("1".equals(iconType)) {
            dataBinding.ivChange.setVisibility(View.VISIBLE);
            dataBinding.seekBar.setVisibility(View.VISIBLE);
            dataBinding.tvLeft.setVisibility(View.VISIBLE);
            dataBinding.tvPercent.setVisibility(View.VISIBLE);

        } else if ("2".equals(iconType)) {
            dataBinding.swDialog.setVisibility(View.INVISIBLE);
            //隐藏RGB色盘
            dataBinding.rgbClick.setVisibility(View.INVISIBLE);
            //显示色温
            dataBinding.llColorTem.setVisibility(View.VISIBLE);
            dataBinding.seekBar.setVisibility(View.VISIBLE);
            dataBinding.tvLeft.setVisibility(View.VISIBLE);
            dataBinding.tvPercent.setVisibility(View.VISIBLE);
            dataBinding.ivChange.setVisibility(View.INVISIBLE);

        } else if ("3".equals(iconType)) {
            dataBinding.rlRgb.setVisibility(View.VISIBLE);
            //隐藏色温
            dataBinding.llColorTem.setVisibility(View.INVISIBLE);
            dataBinding.seekBar.setVisibility(View.VISIBLE);
            dataBinding.tvLeft.setVisibility(View.VISIBLE);
            dataBinding.tvPercent.setVisibility(View.VISIBLE);
            dataBinding.ivChange.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Steps by 100K and clamps to 1000–10000. For example, 9950 up gives 10050, which is clamped
     * to 10000; 1000 down stays 1000.
     */
    private void setCircleSeekBarProgress(boolean isUp) {
        if (isUp) { //加
            if (currentRgbProgress < 10000) {
                currentRgbProgress += 100;
            }
            if (currentRgbProgress > 10000) {
                currentRgbProgress = 10000;
            }
        } else {//减
            if (currentRgbProgress > 1000) {
                currentRgbProgress -= 100;
            }
            if (currentRgbProgress < 1000) {
                currentRgbProgress = 1000;
            }
        }
        dataBinding.colorView.setProgress(currentRgbProgress);
        dataBinding.tvCurrentNumber.setText(currentRgbProgress + "K");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base class's onViewClicked runs on every click, before the id is handled.
        super.onViewClicked();
        switch (v.getId()) {
            case R.id.iv_add:
                setCircleSeekBarProgress(true);
                break;
            case R.id.iv_change:
                // Toggles between the colour wheel and the temperature panel. The toggle icon
                // shows the mode a tap will switch to.
                if (uiMode == 0) { //显示色温
                    uiMode = 1;
                    dataBinding.ivChange.setImageResource(R.drawable.icon_rgb_color);
                    dataBinding.llColorTem.setVisibility(View.VISIBLE);
                    dataBinding.rgbClick.setVisibility(View.INVISIBLE);
                    dataBinding.llCurColor.setVisibility(View.INVISIBLE);
                } else if (uiMode == 1) { //显示颜色
                    uiMode = 0;
                    dataBinding.ivChange.setImageResource(R.drawable.icon_color_tem);
                    dataBinding.rgbClick.setVisibility(View.VISIBLE);
                    dataBinding.llColorTem.setVisibility(View.INVISIBLE);
                    dataBinding.llCurColor.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_less:
                setCircleSeekBarProgress(false);
                break;
            case R.id.sw_dialog:
                // The cover image sits over the controls while the switch is off; checking the
                // switch removes it.
                if (dataBinding.swDialog.isChecked()) {
                    dataBinding.ivCover.setVisibility(View.GONE);

                } else {
                    dataBinding.ivCover.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onConfirmClick() {
        super.onConfirmClick();
        //原控制状态，增加scene
        EventBusBean eventBusBeanAdd = new EventBusBean("EVENT_SCENE_UPDATE_DATA");
        EventBusBean eventBusBeanDel = new EventBusBean("EVENT_SCENE_ADD_REFRESH");
        //添加之后，设备选中
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_ADD_SELECT");
        eventBusBeanAdd.source = "RGB";
        if (rgbBean != null) {
            // Written in the same "curRgb-afterChangedRGB" form that initView splits on the last
            // '-'.
            rgbBean.setA01(curRgb + "-" + afterChangedRGB);
            rgbBean.setA02(String.valueOf(dataBinding.seekBar.getProgress()));//当前进度
            rgbBean.setA03(currentRgbProgress + "");//色温值
            rgbBean.setRgb_x(curX);
            rgbBean.setRgb_y(curY);
            rgbBean.setA03(currentRgbProgress + "");
            // The callback receives the bean before any scene events are posted.
            equipDeviceCallBack.onDeviceConfirm(rgbBean.getOfun(), rgbBean);
            eventBusBeanAdd.arg4 = rgbBean;
            eventBusBeanAdd.arg2 = deviceDrawBean.getUid();
            eventBusBeanSelect.arg2 = deviceDrawBean.getUid();
            // A fresh device object carrying only title, icon, uid and type is sent with the
            // refresh event.
            DeviceBean.DeviceDrawBean addDeviceBean = new DeviceBean.DeviceDrawBean(rgbBean.getOtitle(), rgbBean.getOicon(), false);
            addDeviceBean.setUid(rgbBean.getUid());
            addDeviceBean.setDeviceType(rgbBean.getOfun());
            eventBusBeanDel.setArg4(addDeviceBean);
        } else {
            // First-time path: the bean is built from the dialog state plus the device's uid,
            // type, icon and name.
            RGBBean rgbBeanAdd = new RGBBean();
            rgbBeanAdd.setA01(curRgb + "-" + afterChangedRGB);
            rgbBeanAdd.setA02(String.valueOf(dataBinding.seekBar.getProgress()));//当前进度
            rgbBeanAdd.setA03(currentRgbProgress + "");//色温值
            rgbBeanAdd.setRgb_x(curX);
            rgbBeanAdd.setRgb_y(curY);
            rgbBeanAdd.setUid(deviceDrawBean.getUid());
            rgbBeanAdd.setOfun(deviceDrawBean.getDeviceType());
            rgbBeanAdd.setOicon(deviceDrawBean.getImageRs());
            rgbBeanAdd.setOtitle(deviceDrawBean.getName());
            rgbBeanAdd.setA03(currentRgbProgress + "");
            equipDeviceCallBack.onDeviceConfirm(deviceDrawBean.getDeviceType(), rgbBeanAdd);
            eventBusBeanAdd.arg4 = rgbBeanAdd;
            eventBusBeanAdd.arg2 = deviceDrawBean.getUid();
            eventBusBeanSelect.arg2 = deviceDrawBean.getUid();
            eventBusBeanDel.setArg4(deviceDrawBean);
        }
        // Posted in the order refresh, data, then select, so subscribers see the refreshed list
        // before the selection event.
        EventBus.getDefault().post(eventBusBeanDel);
//        为设备添加控制参数，发往scene
        EventBus.getDefault().post(eventBusBeanAdd);
//        选中被设置的灯
        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }

    @Override
    protected void onCancelClick() {
        super.onCancelClick();
        // Cancel mirrors confirm: three events carry only the uid, from rgbBean when editing or
        // from deviceDrawBean otherwise.
        EventBusBean eventBusBeanDelRefresh = new EventBusBean("EVENT_SCENE_DEL_REFRESH");
        EventBusBean eventBusBeanDel = new EventBusBean("EVENT_SCENE_DEL_DATA");
        EventBusBean eventBusBeanSelect = new EventBusBean("EVENT_SCENE_DEL_SELECT");
        eventBusBeanDel.source = "RGB";
        if (rgbBean != null) {
            eventBusBeanDelRefresh.setArg2(rgbBean.getUid());
            eventBusBeanDel.setArg2(rgbBean.getUid());
            eventBusBeanSelect.setArg2(rgbBean.getUid());
        } else {
            eventBusBeanDelRefresh.setArg2(deviceDrawBean.getUid());
            eventBusBeanDel.setArg2(deviceDrawBean.getUid());
            eventBusBeanSelect.setArg2(deviceDrawBean.getUid());
        }
        EventBus.getDefault().post(eventBusBeanDelRefresh);
        EventBus.getDefault().post(eventBusBeanDel);
        EventBus.getDefault().post(eventBusBeanSelect);
        dismiss();
    }


    /**
     * Points on the edge count as inside. For example, (3, 4) against centre (0, 0) and radius 5
     * gives distance 5, which returns true.
     */
    public boolean insideCircle(float x, float y, float centerX, float centerY, float radius) {
        float dx = x - centerX;
        float dy = y - centerY;
        //圆上或圆内
        if (Math.sqrt((dx * dx + dy * dy)) <= radius) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将接近0或255的颜色分量取整为0或255
     *
     * @return 处理后的RGB值
     */
    private int getSendColor(int color) {
        // Alpha is masked off; each channel is taken as 0–255.
        int r = (color & 0x00ff0000) >> 16;
        int g = (color & 0x0000ff00) >> 8;
        int b = (color & 0x000000ff);


        // Channels within 15 of 240 and above, or at 30 and below, snap to the extremes. For
        // example 0xFFF01E14 gives r=240→255, g=30→0, b=20→0, which returns 0xFF0000 = 16711680.
        if (r >= 240) {
            r = 255;
        }
        if (r <= 30) {
            r = 0;
        }
        if (g >= 240) {
            g = 255;
        }
        if (g <= 30) {
            g = 0;
        }
        if (b >= 240) {
            b = 255;
        }
        if (b <= 30) {
            b = 0;
        }
        String redHex = Integer.toHexString(r);
        String greenHex = Integer.toHexString(g);
        String blueHex = Integer.toHexString(b);

        LogUtil.i(TAG, "getSendColor: color" + color);
        LogUtil.i(TAG, "getSendColor: RGB---" + r + "---" + g + "---" + b);
        LogUtil.i(TAG, "getSendColor: RGB---" + redHex + "---" + greenHex + "---" + blueHex);
        // Recombined without alpha, so the result always lies in 0..0xFFFFFF.
        int rgb = (r << 16) + (g << 8) + (b);
        LogUtil.i(TAG, "getSendColor: rgb1---" + rgb);
        return rgb;

    }


    /**
     * Rebuilds the colour with full alpha, e.g. 16777215 becomes Color.rgb(255, 255, 255) =
     * 0xFFFFFFFF.
     */
    private int convertKnxColor(int color) {
        int r = (color & 0x00ff0000) >> 16;
        int g = (color & 0x0000ff00) >> 8;
        int b = (color & 0x000000ff);
        return Color.rgb(r, g, b);
    }

}
