/*
 * Lets the user edit one ambient-light scene: an on/off switch, steady or breathing mode, and a
 * colour picked by touching a palette bitmap. The scene comes from the fragment arguments, and the
 * full scene list is read from Hawk under "AMBIENT_SCENE_LIST". Each edit writes the scene back
 * into that list by name and stores the list again. Colour and mode are packed into a five-byte
 * command and sent through AmbientLightingBusiness setColor while the user edits. onStop calls
 * AmbientLightingBusiness init. Turning the switch off also posts a close event chosen by the
 * scene's name.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AmbientSceneBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.kc1957.databinding.FragmentAmbientBinding;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.orhanobut.hawk.Hawk;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class AmbientFragment extends BaseNoModelFragment<FragmentAmbientBinding> implements View.OnTouchListener {
    private static final String TAG = "AmbientFragment";
    /**
     * The scene being edited, shared by every handler below; when no argument supplies it,
     * initView returns before any of it is shown or the switch listener is attached.
     */
    private AmbientSceneBean ambientSceneBean;
    /**
     * Whole stored scene list; saveScene calls size() on it directly, so a save relies on the list
     * having been stored under the key.
     */
    private List<AmbientSceneBean> sceneBeanList;
    private int position;
    /**
     *color 颜色
     */
    private int color;
    /**
     * mode 模式
     */
    private int mode;

    @Override
    protected int onCreate() {
        return R.layout.fragment_ambient;
    }

    @Override
    protected void initView() {
        LogUtil.v(TAG, "INITVIEW()====");
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(true, 2);

        // Palette touches go to onTouch, which returns true so the whole gesture stays with this
        // view.
        dataBinding.ivRgb.setOnTouchListener(this);

        if (getArguments() != null) {
            // 将bundle传递过来的值 赋予变量
            ambientSceneBean = getArguments().getParcelable("AmbientSceneBean");
            position = getArguments().getInt("Position");

        }
        // Loaded so saveScene can swap in the edited scene and write the full list back.
        sceneBeanList = Hawk.get("AMBIENT_SCENE_LIST", null);
        if (ambientSceneBean == null) {
            return;
        }
        dataBinding.swAmbient.setChecked(ambientSceneBean.isAmbientSwitch());
        if (ambientSceneBean.isAmbientSwitch()) {
            dataBinding.llAmbient.setVisibility(View.VISIBLE);
            // Puts the picker marker back on the touch point saved by the last ACTION_UP.
            dataBinding.rgbClick.setXY(ambientSceneBean.getRgbX(), ambientSceneBean.getRgbY());
        } else {
            dataBinding.llAmbient.setVisibility(View.GONE);
        }
        mode = ambientSceneBean.getMode();
        // selectMode also sends the saved colour when the switch is on, so the light takes the
        // scene's colour as soon as the screen opens.
        selectMode(mode);

        // 环境灯 开关
        dataBinding.swAmbient.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                ambientSceneBean.setAmbientSwitch(b);
                if (b) {
                    // rgbColor holds the packed colour as a decimal string written in onTouch, so
                    // parseInt restores it; for example "16711680" gives 0xFF0000, and negative
                    // strings from ARGB values with the alpha bit set also parse.
                    color = Integer.parseInt(ambientSceneBean.getRgbColor());
                    setColor();
                    dataBinding.llAmbient.setVisibility(View.VISIBLE);
                    dataBinding.rgbClick.setXY(ambientSceneBean.getRgbX(), ambientSceneBean.getRgbY());
                    // 保存数据
                    saveScene();
                } else {
                    dataBinding.llAmbient.setVisibility(View.GONE);
                    saveScene();
                    // 发送关闭指令
                    String name = ambientSceneBean.getName();
                    // Two names get their own close events and the standby scene resets lighting
                    // through init; any other scene posts a generic close carrying its uid in
                    // arg2.
                    if (name.equals(getString(R.string.ambient_missed_calls))) {
                        EventBusBean eventBusBean = new EventBusBean("event_callrecord_close");
                        eventBusBean.setArg3(false);
                        EventBus.getDefault().post(eventBusBean);
                    } else if (name.equals(getString(R.string.ambient_unread_message))) {
                        EventBusBean eventBusBean = new EventBusBean("event_notification_close");
                        eventBusBean.setArg3(false);
                        EventBus.getDefault().post(eventBusBean);
                    } else if (name.equals(getString(R.string.standby))) {
                        AmbientLightingBusiness.getInstance().init();
                    } else {
                        EventBusBean eventBusBean = new EventBusBean("EVENT_AMBIENT_SCENE_CLOSE");
                        eventBusBean.setArg2(ambientSceneBean.getUid());
                        eventBusBean.setArg3(false);
                        EventBus.getDefault().post(eventBusBean);
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);

    }

    /**
     * Sets the field first because setColor reads it; 0 selects the steady icon and any other
     * value the breathing icon. When the switch is on it re-sends the stored colour, so a mode
     * change reaches the light at once.
     */
    private void selectMode(int mode) {
        this.mode = mode;
        if (mode == 0) {
            dataBinding.ivNormally.setSelected(true);
            dataBinding.ivBreathe.setSelected(false);
        } else {
            dataBinding.ivNormally.setSelected(false);
            dataBinding.ivBreathe.setSelected(true);
        }
        if (ambientSceneBean.isAmbientSwitch()) {
            color = Integer.parseInt(ambientSceneBean.getRgbColor());
            setColor();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_picture_select1://模式选择  常亮
                selectMode(0);
                // selectMode only updates the field and icons; copying the mode into the bean is
                // what lets saveScene persist it.
                ambientSceneBean.setMode(0);
                saveScene();
                break;
            case R.id.ll_picture_select2://模式选择  呼吸
                selectMode(1);
                ambientSceneBean.setMode(1);
                saveScene();
                break;
        }
    }

    /**
     * DOWN and MOVE only preview the colour under the finger, while UP and CANCEL also store the
     * point and colour and save. Points not strictly inside DEFAULT_AMBIENT_WIDTH by
     * DEFAULT_AMBIENT_HEIGHT are ignored. Scrolling is turned off during a drag so the scroll view
     * does not take the gesture, and it is turned back on at UP or CANCEL even when the final
     * point is outside.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: //滑动事件
                if (x > 0 && x < AmbientSceneBean.DEFAULT_AMBIENT_WIDTH && y > 0 && y < AmbientSceneBean.DEFAULT_AMBIENT_HEIGHT) {
                    dataBinding.lockScrollView.setScrollingEnabled(false);
                    dataBinding.rgbClick.setXY(x, y);
                    // getPixel returns the ARGB colour at the touch coordinates, read directly
                    // from the palette bitmap.
                    color = ((BitmapDrawable) dataBinding.ivRgb.getDrawable()).getBitmap().getPixel((int) event.getX(), (int) event.getY());
                    setColor();

                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dataBinding.lockScrollView.setScrollingEnabled(true);
                if (x > 0 && x < AmbientSceneBean.DEFAULT_AMBIENT_WIDTH && y > 0 && y < AmbientSceneBean.DEFAULT_AMBIENT_HEIGHT) {
                    dataBinding.rgbClick.setXY(x, y);
                    color = ((BitmapDrawable) dataBinding.ivRgb.getDrawable()).getBitmap().getPixel((int) event.getX(), (int) event.getY());
                    setColor();
                    // Raw coordinates and the colour as a decimal string are kept so initView and
                    // the switch listener can restore both the marker and the colour.
                    ambientSceneBean.setRgbX(x);
                    ambientSceneBean.setRgbY(y);
                    ambientSceneBean.setRgbColor(color + "");
                    saveScene();
                }
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Masking before shifting drops alpha, so each channel is 0 to 255 even for negative ARGB
     * values. Byte 3 is the mode flag (0 steady, 1 breathing) and byte 4 a fixed brightness of 30.
     * For example 0xFF3366CC in breathing mode gives r=51, g=102, b=204 and the command {51, 102,
     * -52, 1, 30}, since (byte) 204 is -52.
     */
    private void setColor() {
        int Brightness1 = 30;
        int r = (color & 0xff0000) >> 16;
        int g = (color & 0x00ff00) >> 8;
        int b = (color & 0x0000ff);


        byte[] rgb;
        if (mode == 0) {
            rgb = new byte[]{(byte) r, (byte) g, (byte) b, 0x00, (byte) Brightness1};
        } else {
            rgb = new byte[]{(byte) r, (byte) g, (byte) b, 0x01, (byte) Brightness1};
        }
        AmbientLightingBusiness.getInstance().setColor(rgb);

        LogUtil.i(TAG, "getSendColor: RGB---" + r + "---" + g + "---" + b);
        LogUtil.i(TAG, "getSendColor: color---" + color);
    }


    /**
     * Replaces every entry whose name equals the edited scene's name, so duplicates all become
     * this scene. The list is written back even when nothing matched.
     */
    private void saveScene() {
        for (int i = 0; i < sceneBeanList.size(); i++) {
            if (sceneBeanList.get(i).getName().equals(ambientSceneBean.getName())) {
                sceneBeanList.set(i, ambientSceneBean);
            }
        }
        Hawk.put("AMBIENT_SCENE_LIST", sceneBeanList);
    }


    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag that initView set on SettingActivity and calls the lighting init each
        // time the fragment stops.
        LogUtil.v(TAG, "onStop()====");
        ((SettingActivity) Objects.requireNonNull(getActivity())).setPreviousStep(false, 2);
        AmbientLightingBusiness.getInstance().init();
    }
}
