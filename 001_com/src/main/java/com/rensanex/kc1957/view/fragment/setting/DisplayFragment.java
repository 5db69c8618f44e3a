/*
 * Edits the display settings. Each stepper reads its stored value, clamps the changed value to a
 * range, writes it back and updates its label, so the stored setting is the only state kept
 * between taps. Screen saver pictures are chosen by an index from 0 to 5. showScreensaver redraws
 * the custom thumbnails and the one visible tick from that index and from
 * ScreensaverCustomBusiness's list, and runs again whenever either changes. The ambient scene list
 * is created with defaults on first use and kept in Hawk. Tapping a scene opens its editor through
 * SettingActivity. The fragment registers on EventBus and on ScreensaverCustomBusiness in initView
 * and detaches from both in onDestroy.
 */
package com.rensanex.kc1957.view.fragment.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.adapter.AmbientSceneAdapter;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.base.BaseNoModelFragment;
import com.rensanex.kc1957.bean.AmbientSceneBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.screensaver.ScreensaverCustomBusiness;
import com.rensanex.kc1957.databinding.FragmentDisplayBinding;
import com.rensanex.kc1957.dialog.ChooseThemeDialogFragment;
import com.rensanex.kc1957.dialog.PicturePickDialogFragment;
import com.rensanex.kc1957.theme.ThemeManager;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.vdp.mcu.SharedPreferencesTool;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Display settings: backlight, screen saver delay, screen-off delay, temperature calibration and
 * display, lock screen, screen saver picture (three built in, three custom from storage), the
 * ambient light scenes, the theme and the web views' graphic parameters.
 */
public class DisplayFragment extends BaseNoModelFragment<FragmentDisplayBinding> {
    /** Screen saver delay in seconds, and screen-off delay in minutes, with their steps. */
    private static final int SAVER_MIN = 30, SAVER_MAX = 600, SAVER_STEP = 30;
    /**
     * These are in minutes, changed one step at a time.
     */
    private static final int TURNOFF_MIN = 1, TURNOFF_MAX = 30;
    /** Temperature calibration in tenths of a degree, the unit of TEM_THRESHOLD_V2. */
    private static final int TEM_MIN = -50, TEM_MAX = 50, TEM_STEP = 5;

    /**
     * Holds the scenes stored in Hawk under AMBIENT_SCENE_LIST, or the defaults written there on
     * first use.
     */
    private List<AmbientSceneBean> sceneBeanList;
    /**
     * The six ticks, indexed like the SCREEN_BACKGROUND values 0 to 5.
     */
    private ImageView[] selectIcons;

    @Override
    protected int onCreate() {
        return R.layout.fragment_display;
    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        selectIcons = new ImageView[]{dataBinding.ivPictureSelect1, dataBinding.ivPictureSelect2, dataBinding.ivPictureSelect3,
                dataBinding.ivPictureSelect4, dataBinding.ivPictureSelect5, dataBinding.ivPictureSelect6};
        dataBinding.seekBar.setMax(MyActivityManager.getBrightnessMaxInt());
        // If the stored brightness cannot be parsed, the bar starts at its maximum.
        dataBinding.seekBar.setProgress(parse(SettingBusiness.getInstance().readSettingItem("screenBrightness"), MyActivityManager.getBrightnessMaxInt()));
        dataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Brightness is applied only when the finger lifts, not on every progress step while
            // dragging.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                MyActivityManager.setScreenBrightness(String.valueOf(seekBar.getProgress()));
            }
        });
        dataBinding.decreaseSaver.setOnClickListener(v -> changeSaver(-SAVER_STEP));
        dataBinding.increaseSaver.setOnClickListener(v -> changeSaver(SAVER_STEP));
        dataBinding.decreaseTurnoff.setOnClickListener(v -> changeTurnOff(-1));
        dataBinding.increaseTurnoff.setOnClickListener(v -> changeTurnOff(1));
        dataBinding.decreaseTem.setOnClickListener(v -> changeTem(-TEM_STEP));
        dataBinding.increaseTem.setOnClickListener(v -> changeTem(TEM_STEP));
        // The callback can arrive off the main thread, so the redraw is posted to the UI thread.
        // When the fragment is no longer attached, getActivity is null and the callback is
        // dropped.
        ScreensaverCustomBusiness.getInstance().setOnPictureClick(() -> {
            if (getActivity() != null) {
                getActivity().runOnUiThread(this::showScreensaver);
            }
        });
    }

    @Override
    protected void initData() {
        dataBinding.setModel(this);
        // The switches are set before initAmbientScenes runs, because that method uses swAmbient's
        // state to show or hide the scene list.
        initToggleBtn("FUNCTION_LOCK_SCREEN_STATE", dataBinding.lockScreenSwitch);
        initToggleBtn(Constants.DISPLAY_SCREEN_PICTURE, dataBinding.swSc);
        initToggleBtn(Constants.DISPLAY_SHOW_TEMPERATURE, dataBinding.swTempSensor);
        initToggleBtn(Constants.DISPLAY_AMBIENT_LIGHT, dataBinding.swAmbient);
        dataBinding.timeSaver.setText(readSaver() + "s");
        dataBinding.timeTurnoff.setText(readTurnOff() + "min");
        // Tenths are shown as degrees; for example, a stored 15 shows as 1.5℃.
        dataBinding.timeTem.setText(readTem() / 10f + "℃");
        dataBinding.tvTheme.setText(ThemeManager.getThemeTitle(context));
        initAmbientScenes();
        showScreensaver();
    }

    /**
     * Returns defValue for any text that is not an integer, including null, because
     * Integer.parseInt(null) also throws NumberFormatException.
     */
    private int parse(String value, int defValue) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * If the delay is unset or unreadable, it defaults to 60 seconds.
     */
    private int readSaver() {
        return parse(SettingBusiness.getInstance().readSettingItem(Constants.DISPLAY_SCREEN_START), 60);
    }

    /**
     * If the delay is unset or unreadable, it defaults to 2 minutes.
     */
    private int readTurnOff() {
        return parse(SettingBusiness.getInstance().readSettingItem(Constants.DISPLAY_SCREEN_FINISH), 2);
    }

    private int readTem() {
        return parse(SettingBusiness.getInstance().readSettingItem(Constants.DISPLAY_TEMPERATURE_CALIBRATION), 0);
    }

    private void changeSaver(int step) {
        onViewClick();
        // The stored value is clamped after the step is added. For example, 600 + 30 gives 630,
        // which becomes 600; 30 - 30 gives 0, which becomes 30.
        int saver = Math.max(SAVER_MIN, Math.min(SAVER_MAX, readSaver() + step));
        SettingBusiness.getInstance().setSettingItem(Constants.DISPLAY_SCREEN_START, String.valueOf(saver));
        // MyActivityManager reads the delay from here when it starts counting.
        SharedPreferencesTool.putString(Constants.DISPLAY_SCREEN_START, String.valueOf(saver));
        // The running manager gets the new delay at once, as well as through the saved values.
        MyActivityManager.setIntoScreensaverTime(saver);
        dataBinding.timeSaver.setText(saver + "s");
    }

    private void changeTurnOff(int step) {
        onViewClick();
        // Unlike the screen saver delay, this value is only stored; nothing running is told about
        // it here.
        int turnOff = Math.max(TURNOFF_MIN, Math.min(TURNOFF_MAX, readTurnOff() + step));
        SettingBusiness.getInstance().setSettingItem(Constants.DISPLAY_SCREEN_FINISH, String.valueOf(turnOff));
        dataBinding.timeTurnoff.setText(turnOff + "min");
    }

    private void changeTem(int step) {
        onViewClick();
        // For example, -50 - 5 gives -55, which is clamped to -50 and shown as -5.0℃.
        int tem = Math.max(TEM_MIN, Math.min(TEM_MAX, readTem() + step));
        SettingBusiness.getInstance().setSettingItem(Constants.DISPLAY_TEMPERATURE_CALIBRATION, String.valueOf(tem));
        // The indoor temperature readings add this offset.
        Hawk.put("TEM_THRESHOLD_V2", tem);
        dataBinding.timeTem.setText(tem / 10f + "℃");
    }

    /**
     * Built-in pictures are SCREEN_BACKGROUND 0..2, custom ones 3..5 (see ScreensaverCustomBusiness).
     */
    private void showScreensaver() {
        int current = parse(SettingBusiness.getInstance().readSettingItem("SCREEN_BACKGROUND"), 0);
        // The first three entries of the custom list fill the three thumbnails.
        LinkedList<String> pictures = ScreensaverCustomBusiness.getInstance().getPictureList();
        ImageView[] customs = {dataBinding.customScreensaver1, dataBinding.customScreensaver2, dataBinding.customScreensaver3};
        for (int i = 0; i < customs.length; i++) {
            if (i < pictures.size()) {
                Glide.with(context).load(new File(pictures.get(i))).into(customs[i]);
            } else {
                // An empty slot is cleared so that a removed picture does not stay on screen.
                customs[i].setImageDrawable(null);
            }
        }
        for (int i = 0; i < selectIcons.length; i++) {
            // If the stored index is outside 0 to 5, no tick is shown.
            selectIcons[i].setVisibility(i == current ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * For example, with two custom pictures, index 4 (slot 4 - 3 = 1) is saved, but index 5 gives
     * slot 2, which is not below 2, so the tap is ignored.
     */
    private void selectScreensaver(int index) {
        // A custom slot with no picture yet cannot be chosen.
        if (index >= 3 && index - 3 >= ScreensaverCustomBusiness.getInstance().getPictureList().size()) {
            return;
        }
        SettingBusiness.getInstance().setSettingItem("SCREEN_BACKGROUND", String.valueOf(index));
        showScreensaver();
    }

    /**
     * The first three entries are the missed-call, unread-message and standby lights that
     * AmbientLightingBusiness looks up.
     */
    private void initAmbientScenes() {
        // The first run builds three default scenes with ids "0" to "2" and saves them, so later
        // runs and other readers of the key see the same list.
        sceneBeanList = Hawk.get("AMBIENT_SCENE_LIST", null);
        if (sceneBeanList == null) {
            sceneBeanList = new ArrayList<>();
            String[] names = {getString(R.string.ambient_missed_calls), getString(R.string.ambient_unread_message), getString(R.string.standby)};
            for (int i = 0; i < names.length; i++) {
                sceneBeanList.add(new AmbientSceneBean(String.valueOf(i), names[i], false, AmbientSceneBean.SCENE_MODE_NORMALLY,
                        AmbientSceneBean.SCENE_DEFAULT_COLOR, 0, 0));
            }
            Hawk.put("AMBIENT_SCENE_LIST", sceneBeanList);
        }
        AmbientSceneAdapter adapter = new AmbientSceneAdapter(context, sceneBeanList);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dataBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new OnItemClickListener<AmbientSceneBean>() {
            @Override
            public void onItemClick(View view, AmbientSceneBean bean, int position) {
                onViewClick();
                AmbientFragment fragment = new AmbientFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("AmbientSceneBean", bean);
                bundle.putInt("Position", position);
                fragment.setArguments(bundle);
                ((SettingActivity) Objects.requireNonNull(getActivity())).changeFragment(fragment, bean.getName());
            }

            @Override
            public boolean onItemLongClick(View view, AmbientSceneBean bean, int position) {
                return false;
            }
        });
        // The list is shown only while the ambient light switch is on; llAmbientOff toggles its
        // visibility again.
        dataBinding.recyclerView.setVisibility(dataBinding.swAmbient.isChecked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // requireNonNull throws when the fragment is detached, before any branch runs.
        SettingActivity settingActivity = (SettingActivity) Objects.requireNonNull(getActivity());
        if (view == dataBinding.llLsOff) {
            // Each row flips its own switch and then stores the new state as "1" or "0".
            dataBinding.lockScreenSwitch.setChecked(!dataBinding.lockScreenSwitch.isChecked());
            SettingBusiness.getInstance().setSettingItem("FUNCTION_LOCK_SCREEN_STATE", dataBinding.lockScreenSwitch.isChecked() ? "1" : "0");
        } else if (view == dataBinding.llScOff) {
            dataBinding.swSc.setChecked(!dataBinding.swSc.isChecked());
            SettingBusiness.getInstance().setSettingItem(Constants.DISPLAY_SCREEN_PICTURE, dataBinding.swSc.isChecked() ? "1" : "0");
        } else if (view == dataBinding.rlTempSensor) {
            dataBinding.swTempSensor.setChecked(!dataBinding.swTempSensor.isChecked());
            SettingBusiness.getInstance().setSettingItem(Constants.DISPLAY_SHOW_TEMPERATURE, dataBinding.swTempSensor.isChecked() ? "1" : "0");
        } else if (view == dataBinding.llAmbientOff) {
            dataBinding.swAmbient.setChecked(!dataBinding.swAmbient.isChecked());
            SettingBusiness.getInstance().setSettingItem(Constants.DISPLAY_AMBIENT_LIGHT, dataBinding.swAmbient.isChecked() ? "1" : "0");
            dataBinding.recyclerView.setVisibility(dataBinding.swAmbient.isChecked() ? View.VISIBLE : View.GONE);
        } else if (view == dataBinding.chooseFromSd) {
            PicturePickDialogFragment.newInstance().showDialog(getChildFragmentManager());
        } else if (view == dataBinding.tvTheme) {
            // The chosen theme is only handed to ThemeManager; the label is refreshed later by
            // changeTheme when EVENT_CHANGE_THEME arrives.
            ChooseThemeDialogFragment.newInstance().setOnBtnClickListener(theme ->
                    ThemeManager.updateThemePosition(context, theme)).showDialog(getChildFragmentManager());
        } else if (view == dataBinding.tvProGraphic) {
            settingActivity.changeFragment(37);
        } else if (view == dataBinding.tvSmartGraphic) {
            settingActivity.changeFragment(38);
        } else if (view == dataBinding.tvSecurityGraphic) {
            settingActivity.changeFragment(39);
        } else if (view == dataBinding.llPictureSelect1) {
            selectScreensaver(0);
        } else if (view == dataBinding.llPictureSelect2) {
            selectScreensaver(1);
        } else if (view == dataBinding.llPictureSelect3) {
            selectScreensaver(2);
        } else if (view == dataBinding.llPictureSelect4) {
            selectScreensaver(3);
        } else if (view == dataBinding.llPictureSelect5) {
            selectScreensaver(4);
        } else if (view == dataBinding.llPictureSelect6) {
            selectScreensaver(5);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTheme(EventBusBean eventBusBean) {
        if ("EVENT_CHANGE_THEME".equals(eventBusBean.getEvent())) {
            dataBinding.tvTheme.setText(ThemeManager.getThemeTitle(context));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The picture callback is cleared because ScreensaverCustomBusiness would otherwise keep
        // calling into this destroyed fragment.
        ScreensaverCustomBusiness.getInstance().setOnPictureClick(null);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
