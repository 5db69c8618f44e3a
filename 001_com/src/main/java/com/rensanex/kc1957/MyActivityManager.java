/*
 * Keeps a static stack of open activities and runs a single background thread that counts idle
 * seconds to drive the screen saver and then screen-off. Callers reset or change the counters with
 * setLeftTime, restoreNoTounchTime, restoreNoTounchAsTime and setIntoScreensaverTime, while
 * setIsStandActivity switches the thread from the screen-saver countdown to the screen-off
 * countdown. All timing state is in static volatile fields, which callers write and the thread
 * reads once per second. backStandBy must be called to start the thread, and getInstance loads the
 * configured idle time from shared preferences the first time it creates the instance.
 */
package com.rensanex.kc1957;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.activity.ScreenSaverActivity;
import com.rensanex.vdp.mcu.SharedPreferencesTool;
import com.rensanex.vdp.mcu.key.BackLightSwitch;
import com.rensanex.vdp.mcu.key.KeyboardControll;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/***
 * activity stack
 *
 */
public class MyActivityManager {

    /**
     * Brightness used when no saved brightness exists. getBrightnessMaxInt parses it to 230.
     */
    private static final String BRIGHTNESS_MAX = "230" ;
    private static Stack<Activity> activityStack = new Stack<Activity>();
    private static MyActivityManager instance = null;
    private static volatile Activity currentActivity;
    /**
     * Configured idle seconds before the screen saver starts, and the value the standby countdown
     * is restored to.
     */
    private static volatile int mNoTounchTime = 30;
    /**
     * Remaining idle seconds. The thread lowers it by one each tick.
     */
    private static volatile int mNoTounchToStandTime = 30;
    /**
     * Seconds left before the screen is turned off while the standby activity is showing.
     * setIsStandActivity reloads it.
     */
    private static volatile int mBrightnessTime = 60;
    private static int mNoTounchToStandTime2 = 30;
    /**
     * While true, the thread runs the screen-saver countdown. It is cleared whenever the standby
     * activity is entered.
     */
    private static volatile boolean screenFlag = true;
    private static Thread thread;
    /**
     * Set once setLeftTime has restored brightness and backlight, so later calls skip those
     * writes.
     */
    private static boolean isbright;
    private static volatile boolean mIsStand;
    private static boolean screenOff = false;
    /**
     * When false, the thread skips every countdown but keeps ticking.
     */
    private static volatile boolean screenControl = true;
    private static String TAG = MyActivityManager.class.getSimpleName();
    /**
     * Counts down by one per tick and stops at 0. It is read through getPowerTime.
     */
    private static volatile int powerTime = 30;
    /**
     * 获取单例
     *
     * @return
     */
    public static MyActivityManager getInstance() {
        if (instance == null) {
            instance = new MyActivityManager();
        }
        return instance;

    }

    private MyActivityManager() {
        init();
    }

    public void init() {
        try {
            // The setting is stored as a string and defaults to "60". If it is not numeric, the
            // exception is caught and both fields keep 30.
            mNoTounchTime = Integer.parseInt(SharedPreferencesTool.getString(Constants.DISPLAY_SCREEN_START, "60" ));
            mNoTounchToStandTime = mNoTounchTime;
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    // add activity
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    // remove activity
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    // close activity
    public void finishActivity(Class<?> cls) {
        // Matches only the exact class through getClass().equals, so subclasses are not finished.
        // The stack itself is left unchanged.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    // close all activity
    public void finishAllActivity() {
        int count = activityStack.size();
        for (int i = 0; i < count; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }

        }
        // Emptied after every entry has been asked to finish, so the stack no longer holds any of
        // them.
        activityStack.clear();// clear stack
    }

    /**
     * Finishes every activity except the last instance of cls.
     *
     * @param cls activity class to keep
     */
    public void finishAllActivityExceptClsActivityOnly(Class<?> cls) {
        int count = activityStack.size();
        int exceptClsSize = 0;

        List<Integer> exceptClsIndex = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            Activity activity = activityStack.get(i);
            // Null entries are recorded together with instances of cls, and only the last recorded
            // index survives the second loop. For example, with [A, cls1, B, cls2], A and B finish
            // first, the index list becomes [1, 3], and the second loop finishes only index 1. The
            // stack is not cleared.
            if (activity == null || activity.getClass().equals(cls)) {
                exceptClsIndex.add(i);
                exceptClsSize++;
            } else {
                activity.finish();
            }
        }

        for (int j = 0; j < exceptClsSize - 1; j++) {
            int i = exceptClsIndex.get(j);
            Activity activity = activityStack.get(i);
            if (null != activity) {
                activity.finish();
            }

        }
    }

    public static void finishAll() {
        // Only starts MainActivity from the current activity. Nothing is finished here.
        if (currentActivity != null) {
            Intent intent = new Intent(currentActivity, MainActivity.class);
            currentActivity.startActivity(intent);
        }

    }

    public static void setLeftTime(int time) {
        mNoTounchTime = time;
        // Runs only the first time: restores the saved brightness (or 230 when it is empty) and
        // opens the keyboard backlight. The running countdown is left as it is.
        if (!isbright) {
            String brightness = SettingBusiness.getInstance().readSettingItem("screenBrightness");
            setScreenBrightness(TextUtils.isEmpty(brightness) ? BRIGHTNESS_MAX : brightness);
            KeyboardControll.getInstance().backLightControl(BackLightSwitch.OPEN);
            isbright = true;
        }
    }

    public static int getLeftTime() {
        return mNoTounchTime;
    }

    public static void backStandBy(){
        // Creates the thread only once, so later calls do nothing.
        if(thread==null) {

            thread = new Thread() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                    Thread.currentThread().setPriority(MIN_PRIORITY);
                    while (true) {
                        if (screenControl) {
                            if (screenFlag) {
                                LogUtil.d(TAG,  "standby countdown " + mNoTounchToStandTime);
                                // Starting from 60, ticks 1 to 60 count down to 0, and tick 61
                                // launches ScreenSaverActivity and restores the countdown to
                                // mNoTounchTime.
                                if (mNoTounchToStandTime > 0) {
                                    mNoTounchToStandTime--;
                                } else {
                                    if (currentActivity != null) {
                                        Intent intent = new Intent(currentActivity, ScreenSaverActivity.class);
                                        currentActivity.startActivity(intent);
                                    }
                                    restoreNoTounchTime();
                                }
                            }
                            if(powerTime > 0){
                                powerTime--;
                            }

                            if (mIsStand) {
                                LogUtil.d(TAG,  "screen off countdown " + mBrightnessTime);
                                if (mBrightnessTime > 0) {
                                    mBrightnessTime--;
                                } else {
                                    // When the standby countdown reaches 0, brightness is set to
                                    // 0. On the 17-size device the screen is also turned off, and
                                    // then the event is posted.
                                    setScreenBrightness("0");
                                    if(MyApp.getSize()==MyApp.SIZE_17) {
                                        SystemConfigHelper.getInstance().setScreenOff();
                                    }
                                    EventBus.getDefault().post(new EventBusBean("CUSTOM_SCREEN_OFF_EVENT"));
                                    // Cleared so that screen-off runs once for each entry into
                                    // standby.
                                    mIsStand = false;
                                }
                            }
                        }
                        try {
                            // One tick per second. An interruption is only printed and the loop
                            // continues.
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            thread.start();
        }
    }

    public static void setIsStandActivity(boolean isStand) {
        mIsStand = isStand;
        // Entering standby stops the screen-saver countdown. Leaving standby re-enables it without
        // resetting it.
        screenFlag = !isStand;
        if (isStand) {
            String finishTime = SystemConfigHelper.getInstance().readSettingItem(Constants.DISPLAY_SCREEN_FINISH);
            // The setting is in minutes: "5" gives 300 seconds and an empty value gives 60. A
            // non-numeric value throws NumberFormatException to the caller.
            mBrightnessTime = 60 * Integer.parseInt(finishTime.isEmpty() ? "1" : finishTime);
        }
    }

    public static void setScreenSaverFlag(boolean flag) {
        screenFlag = flag;
        restoreNoTounchTime();
    }

    public static void restoreNoTounchTime() {
        // Only ever raises the countdown. With 12 seconds left and an idle time of 60 it becomes
        // 60, but a larger value such as 120 set through setIntoScreensaverTime is kept.
        if (mNoTounchToStandTime < mNoTounchTime) {
            mNoTounchToStandTime = mNoTounchTime;
        }
    }

    public static void restoreNoTounchAsTime(int time) {
        // Re-enables the screen-saver countdown and sets it directly, even when the new value is
        // lower than the current one.
        screenFlag = true;
        mNoTounchToStandTime = time;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static int getPowerTime() {
        return powerTime;
    }

    public static void setIntoScreensaverTime(int intoScreensaverTime) {
        mNoTounchToStandTime = intoScreensaverTime;
    }

    /**
     * Set up backlight
     *
     * @param value brightness level
     */
    public static void setScreenBrightness(String value) {
        // Brightness is passed as a string to the "screenBrightness" setting. The thread writes
        // "0" to darken the screen.
        SettingBusiness.getInstance().setSettingItem("screenBrightness", value);
    }

    public static boolean isScreenOff() {
        return screenOff;
    }

    public static void setScreenOff(boolean screenOff) {
        // Only stores the flag. The countdown thread does not read it.
        MyActivityManager.screenOff = screenOff;
    }

    public static boolean isScreenControl() {
        return screenControl;
    }

    public static void setScreenControl(boolean control) {
        screenControl = control;
    }

    public static int getBrightnessMaxInt() {
        return Integer.parseInt(BRIGHTNESS_MAX);
    }

    public static String getBrightnessMax() {
        return BRIGHTNESS_MAX;
    }

}
