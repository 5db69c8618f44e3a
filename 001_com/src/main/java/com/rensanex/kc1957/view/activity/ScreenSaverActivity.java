/*
 * Shows a full-screen screensaver: a background picture chosen by a saved setting, plus a clock,
 * date and weekday refreshed once a second by a named timer, with a blinking colon. Any touch
 * reapplies the saved brightness and leaves, either to the password screen or to the main screen.
 * EventBus events can swap the picture, refresh the timer, restore brightness, close the screen or
 * show a cover view. The lifecycle pairs resources: the wake lock is acquired in onStart and
 * released in onStop, and the clock timer is registered in onResume and destroyed in onStop.
 * EventBus is registered in initData and unregistered in onStop.
 */
package com.rensanex.kc1957.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.base.logger.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.rensanex.general.MyPowerManager.WakeLockSet;
import com.rensanex.general.event.GlobalStateManage;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.screensaver.ScreensaverCustomBusiness;
import com.rensanex.kc1957.databinding.ActivityScreenSaverBinding;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.activity.visualintercom.LockScreenPasswordActivity;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 屏保
 */
public class ScreenSaverActivity extends BaseNoModelActivity<ActivityScreenSaverBinding> {
    private static final String TAG = "ScreenSaverActivity";

    /**
     * Set true by any touch; onStop then skips restoring brightness, because dispatchTouchEvent
     * has already done it.
     */
    private boolean isTouchToMain;
    /**
     * Read in onResume: a stored "0" selects 24-hour display, and any other value, including a
     * missing one, selects 12-hour display.
     */
    private boolean isTimeFormatTwelve;//时间显示为12小时制，还是24小时制

    /**
     * Created in initView, acquired in each onStart and released in each onStop, so acquire and
     * release calls stay balanced.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    protected int onCreate() {
        return R.layout.activity_screen_saver;
    }

    @SuppressLint("InvalidWakeLockTag")
    @Override
    protected void initView() {

        // Full wake lock tagged with the activity's local class name.
        PowerManager pm = (PowerManager) MyApp.getAppContext().getSystemService(MyApp.getAppContext().POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, this.getLocalClassName());

        // The cover starts hidden and is shown only by CUSTOM_SCREEN_OFF_EVENT.
        dataBinding.viewCover.setVisibility(View.INVISIBLE);
        MyActivityManager.setScreenSaverFlag(false);
        String str = SettingBusiness.getInstance().readSettingItem("SCREEN_BACKGROUND");

        // An empty or missing setting falls back to "0", the first built-in picture; non-numeric
        // text makes parseInt throw NumberFormatException.
        int number = Integer.parseInt(TextUtils.isEmpty(str) ? "0" : str);
//        0-2 内置图片  其他-自定义图片
        switch (number) {
            case 0:
                dataBinding.ivScreen.setImageResource(R.drawable.ave_background);
                break;
            case 1:
                dataBinding.ivScreen.setImageResource(R.drawable.screen_picture2);
                break;
            case 2:
                dataBinding.ivScreen.setImageResource(R.drawable.screen_picture3);
                break;
            //自定义图片
            default:
                setCustomPicture();
                break;
        }
    }

    @Override
    protected void initData() {
        // Registers for sticky events, so an EventBusBean posted as sticky before this point can
        // be delivered right away.
        EventBus.getDefault().register(this);
        dataBinding.setModel(this);

        // Attaches the shared web view to this screen's root layout.
        GlobalWebUtils.getInstance().addWebView(dataBinding.rLParent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs on every touch event, not only on press, and reapplies the saved brightness,
        // falling back to the maximum when none is stored.
        String brightnessStr = SettingBusiness.getInstance().readSettingItem("screenBrightness");

        MyActivityManager.setScreenBrightness(TextUtils.isEmpty(brightnessStr) ? MyActivityManager.getBrightnessMax() : brightnessStr);
        isTouchToMain = true;
        // Only ACTION_DOWN navigates, so one gesture starts at most one navigation.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            toMainPage();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Delivered on the main thread and replayed from sticky events, so views can be touched
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventAlarm(EventBusBean bean) {
        switch (bean.getEvent()) {
            case "EVENT_PHOTO_SELECT":
                // arg1 uses the same mapping as SCREEN_BACKGROUND in initView: 0 to 2 are built-in
                // pictures and anything else loads the custom picture.
                switch (bean.arg1) {
                    case 0:
                        dataBinding.ivScreen.setImageResource(R.drawable.ave_background);
                        break;
                    case 1:
                        dataBinding.ivScreen.setImageResource(R.drawable.screen_picture2);
                        break;
                    case 2:
                        dataBinding.ivScreen.setImageResource(R.drawable.screen_picture3);
                        break;
                    default:
                        setCustomPicture();
                        break;
                }
                break;
            //修改时间
            case "event_change_time":
                // Uses the same timer name that showTime registers.
                ExTimerManage.refreshExTimer("TimeTimer_stands");
                break;
            case "event_alarm":
                String brightnessStr = SettingBusiness.getInstance().readSettingItem("screenBrightness");
                MyActivityManager.setScreenBrightness(TextUtils.isEmpty(brightnessStr) ? MyActivityManager.getBrightnessMax() : brightnessStr);
                break;
            case "event_indoor_radio":
                finish();
                break;

            case "CUSTOM_SCREEN_OFF_EVENT":
                LogUtil.d(TAG, "screen off, rolling stop...");
                // Once shown, the cover stays visible; no code in this class hides it again.
                dataBinding.viewCover.setVisibility(View.VISIBLE);
                break;
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        // On SIZE_17 devices the screen is turned back on when the screensaver loses focus.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            SystemConfigHelper.getInstance().setScreenOn();
        }

        MyActivityManager.setScreenSaverFlag(true);

        MyActivityManager.setIsStandActivity(false);
        //屏蔽休眠
        GlobalStateManage.getInstance().setGlobalStateBit(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MyApp.getSize() == MyApp.SIZE_17) {
            // On SIZE_17 devices, if the screen is marked off, it is turned off again on resume.
            if (MyActivityManager.isScreenOff())
                SystemConfigHelper.getInstance().setScreenOff();
        }


        // Only MODE "0" marks this as the stand activity; onPause always clears it.
        if ("0".equals(SettingBusiness.getInstance().readSettingItem("MODE"))) {
            MyActivityManager.setIsStandActivity(true);
        }
        //清除屏保状态位，允许休眠
        GlobalStateManage.getInstance().clearGlobalStateBit(1);
        // Registers the clock timer on every resume; onStop destroys it by the same name.
        showTime();

        String isTwelve = SettingBusiness.getInstance().readSettingItem(Constants.TIME_FORMAT_TWELVE);
        if ("0".equals(isTwelve)) {
            isTimeFormatTwelve = false;
            dataBinding.tvUnit.setVisibility(View.GONE);
        } else {
            dataBinding.tvUnit.setVisibility(View.VISIBLE);
            isTimeFormatTwelve = true;
        }
    }

    /**
     * The timer fires every 1000 ms, and its fields keep state between ticks. In 12-hour mode at
     * 00:05, HOUR is 0 and becomes "12", minute becomes "05" and the suffix is AM. In 24-hour mode
     * at 9:07, HOUR_OF_DAY gives "9", which is padded to "09".
     */
    private void showTime() {
        ExTimerManage.registerExTimer("TimeTimer_stands", 0, 0, 1000, new ExTimerManage.TimerRun() {
            String hour;
            String minute;
            String amOrpmStr;
            boolean isShowColon;

            @Override
            public void run(String timerName, int timerStep) {
                Calendar calendar = Calendar.getInstance();
                if (isTimeFormatTwelve) {
                    hour = calendar.get(Calendar.HOUR) + "";
                    hour = "0".equals(hour) ? "12" : hour;
                } else {
                    hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
                }

                if (hour.length() == 1) {
                    hour = "0" + hour;
                }

                minute = calendar.get(Calendar.MINUTE) + "";
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }

                // AM_PM value 0 is AM. The suffix is computed in both modes but shown only in
                // 12-hour mode.
                if (calendar.get(Calendar.AM_PM) == 0) {
                    amOrpmStr = "AM";
                } else {
                    amOrpmStr = "PM";
                }

                // View updates are posted to the UI thread. The Calendar captured in this tick
                // supplies the date and weekday.
                runOnUiThread(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void run() {
                        // The date pattern comes from a string resource and is formatted in the
                        // English locale.
                        SimpleDateFormat sdfDate = new SimpleDateFormat(getString(R.string.month_day), Locale.ENGLISH);
                        String week = TimeUtil.getWeek(ScreenSaverActivity.this, calendar.get(Calendar.DAY_OF_WEEK));
                        dataBinding.tvDate.setText(sdfDate.format(calendar.getTime()));
                        dataBinding.tvWeek.setText(week);
                        dataBinding.tvHour.setText(hour);

                        if (isShowColon) {
                            dataBinding.tvColon.setVisibility(View.VISIBLE);
                        } else {
                            dataBinding.tvColon.setVisibility(View.INVISIBLE);
                        }

                        if (isTimeFormatTwelve) {
                            dataBinding.tvUnit.setText(amOrpmStr);
                        }

                        // Toggled after use; it starts false, so the first tick hides the colon
                        // and later ticks alternate each second.
                        isShowColon = !isShowColon;
                        dataBinding.tvMin.setText("" + minute);
                    }
                });

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Checks the shared wake-lock state before this activity acquires its own lock.
        WakeLockSet.getInstance(MyApp.mContext).checkWakeLock();
        if (wakeLock != null) {
            com.rensanex.general.toolutil.LogUtil.d(TAG, "request wakeLock....");
            wakeLock.acquire();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (wakeLock != null) {
            LogUtil.d(TAG, "release wakeLock....");
            wakeLock.release();
        }

        // Restores the saved brightness when the screensaver closes without a touch.
        if (!isTouchToMain) {
            String brightnessStr = SettingBusiness.getInstance().readSettingItem("screenBrightness");
            MyActivityManager.setScreenBrightness(TextUtils.isEmpty(brightnessStr) ? MyActivityManager.getBrightnessMax() : brightnessStr);
        }

        // Posted while still registered, but onEventAlarm has no case for this event, so it is
        // ignored here.
        EventBus.getDefault().post(new EventBusBean("CUSTOM_SCREEN_ON_EVENT"));
        EventBus.getDefault().unregister(this);

        ExTimerManage.destoryExTimer("TimeTimer_stands");
    }

    /**
     * When FUNCTION_LOCK_SCREEN_STATE is "1", the password screen opens and the screensaver is not
     * finished; otherwise the main screen opens and the screensaver finishes.
     */
    private void toMainPage() {
        Intent intent = new Intent();
        if ("1".equals(SettingBusiness.getInstance().readSettingItem("FUNCTION_LOCK_SCREEN_STATE"))) {
            intent.setClass(this, LockScreenPasswordActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Glide loads the current custom screensaver with the application context and falls back to
     * ave_background if loading fails.
     */
    @SuppressLint("CheckResult")
    private void setCustomPicture() {
        ((RequestBuilder) Glide.with(MyApp.getAppContext())
                .load(ScreensaverCustomBusiness.getInstance().getCurrenScreensaver())
                .error(R.drawable.ave_background))
                .into(dataBinding.ivScreen);
    }


}
