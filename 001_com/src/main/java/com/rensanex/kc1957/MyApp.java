/*
 * Sets up the process when it starts and tracks whether any of its screens are visible. A static
 * block installs the default EventBus with a generated subscriber index. onCreate then picks a
 * screen-size class from the display width and starts, in order, Hawk storage, the SIP helper and
 * service, the database, the toast style, call records, themes and the network client. A
 * started-activity counter in the lifecycle callbacks switches screen-saver, brightness and
 * floating-button state between foreground and background, and updates static flags that other
 * screens read. Static helpers check for running services or processes and relaunch the app
 * through SplashActivity.
 */
package com.rensanex.kc1957;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.udp.UDPService;
import com.rensanex.kc1957.business.Iot.call.CallRecordBusiness;
import com.rensanex.kc1957.business.ProductBusiness;
import com.rensanex.kc1957.business.media.AudioControl;
import com.rensanex.kc1957.business.network.NetWorkManager;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.business.update.UpdateBusiness;
import com.rensanex.kc1957.database.DaoManager;
import com.rensanex.kc1957.theme.ThemeManager;
import com.rensanex.kc1957.utils.SystemUtil;
import com.rensanex.kc1957.view.MainActivity;
import com.rensanex.kc1957.view.SplashActivity;
import com.rensanex.kc1957.view.activity.ave.AveWebViewActivity;
import com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;
import com.rensanex.pjsip.PjsipHelper;
import com.rensanex.pjsip.PjsipService;
import com.rensanex.www.systemservera.AssistiveTouchHelper;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastAlipayStyle;
import com.orhanobut.hawk.Hawk;
import com.rensanex.eventbus.Gvs_Sdk_EventBusIndex;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class MyApp extends Application {



    private final String TAG = MyApp.class.getSimpleName();

    /**
     * Assigned in onCreate, so it is null before that runs; getAppContext and both restart helpers
     * depend on onCreate having run first.
     */
    public static Context mContext;

    /**
     * Starts at 1, the same value as APP_STATE_KILL.
     */
    public static int APP_STATE = 1;

    public static int APP_STATE_NORMAL = 0;
    public static int APP_STATE_KILL = 1;

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * Holds one of the SIZE_ constants and is set once in onCreate. Its default of 0 equals
     * SIZE_7.
     */
    private static int size = 0;
    public static final int SIZE_7 = 0;
    public static final int SIZE_10 = 1;
    public static final int SIZE_17 = 2;

    /**
     * The getters below return these fields as they are, so each reads null until some code
     * assigns it.
     */
    public static UDPService udpService;
    public static UpdateBusiness updateBusiness;

    public static SettingBusiness settingBusiness;

    public static ProductBusiness productBusiness;
    public static AudioControl audioControl;

    /**
     * Rewritten in onActivityStarted according to which activity has just become visible.
     */
    public static boolean isNeedWebView = true;
    public static String currentActivityName = "";

    /**
     * Counts activities that have been started and not yet stopped, so 0 means none of the app's
     * screens is visible.
     */
    private static int activityCount = 0;

    /**
     * Rewritten in onActivityResumed, following the same pattern as isNeedWebView.
     */
    public static boolean isNeedScroll = true;

    static {
        // Runs once when the class loads, before onCreate. This lets every EventBus.getDefault()
        // call use the indexed bus. Installing the default bus fails if a default instance already
        // exists.
        EventBus.builder().addIndex(new Gvs_Sdk_EventBusIndex()).installDefaultEventBus();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.setLogLevel(LogUtil.LEVEL.ALL);
        // The width must match exactly rather than fall in a range. For example, 1920 gives
        // SIZE_17, 1280 gives SIZE_10, and any other width such as 1024 or 1080 gives SIZE_7.
        DisplayMetrics dm = getApplicationContext().getResources().getDisplayMetrics();
        if (dm.widthPixels == 1920) {

            size = SIZE_17;
        } else if (dm.widthPixels == 1280) {

            size = SIZE_10;
        } else {
            size = SIZE_7;
        }
        // Hawk must be initialised before any component reads or writes Hawk storage.
        Hawk.init(this).build();
        mContext = getApplicationContext();
        // The SIP helper is initialised before the service singleton is first obtained.
        PjsipHelper.getInstance().init();
        PjsipService.getInstance();
        initGreenDao();


        ToastUtils.init(this);
        ToastUtils.initStyle(new ToastAlipayStyle());
        // Toasts appear at the bottom of the screen, lifted 50 px from the edge.
        ToastUtils.setGravity(Gravity.BOTTOM, 0, 50);

        CallRecordBusiness.getInstance().init();
        ThemeManager.initFactory(this);

        // the weather server; the WEATHER_SERVER_URL setting points it elsewhere
        NetWorkManager.getInstance().init(SharedPreferencesTool.getString("WEATHER_SERVER_URL", "https://apigateway-prod.ilmeteov3.ilmeteo.biz/v1/"));





        // Android starts the next activity before it stops the previous one, so the counter stays
        // above zero while the user moves between screens. It reaches 0 only when the whole app
        // leaves the screen.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A count that goes from 0 to 1 marks the move into the foreground: the
                // screen-saver flag is set and the floating assistive button is hidden.
                activityCount++;
                currentActivityName = activity.getLocalClassName();
                LogUtil.w(TAG, "onActivityStarted-->" + activity.getLocalClassName() + " " + activityCount);
                if (activityCount == 1) {
                    LogUtil.w(TAG, "app is in the foreground...");
                    MyActivityManager.setScreenSaverFlag(true);
                    AssistiveTouchHelper.getInstance().hideAssistiveTouch();
                }
                // AveWebViewActivity clears the flag. MainActivity, UserPasswordActivity and
                // MonitorSelectActivity leave it unchanged, and any other activity sets it. For
                // example, going from AveWebViewActivity to MainActivity keeps it false.
                if (activity instanceof AveWebViewActivity) {
                    isNeedWebView = false;
                }else if (activity instanceof MainActivity || activity instanceof UserPasswordActivity
                        || activity instanceof MonitorSelectActivity) {

                } else {
                    isNeedWebView = true;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                LogUtil.d(TAG, "onActivityResumed-->" + activity.getLocalClassName());
                // MonitorSelectActivity and UserPasswordActivity turn scrolling off, and
                // MainActivity keeps the previous value. Any other resumed activity turns
                // scrolling back on.
                if (activity instanceof MonitorSelectActivity || activity instanceof UserPasswordActivity) {
                    isNeedScroll = false;
                } else if (!(activity instanceof MainActivity)) {
                    isNeedScroll = true;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                LogUtil.d(TAG, "onActivityPaused-->" + activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The test uses <= 0 rather than == 0, so the background steps still run if the
                // count ever goes below zero. Those steps clear the screen-saver flag, set
                // brightness to its maximum and show the floating button.
                activityCount--;
                LogUtil.w(TAG, "onActivityStopped-->" + activity.getLocalClassName() + " " + activityCount);
                if (activityCount <= 0) {
                    LogUtil.w(TAG, "app is on background...");
                    MyActivityManager.setScreenSaverFlag(false);
                    MyActivityManager.setScreenBrightness(MyActivityManager.getBrightnessMax());

                    AssistiveTouchHelper.getInstance().showAssistiveTouch();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                LogUtil.d(TAG, "onActivityDestroyed-->" + activity.getLocalClassName());
            }
        });
    }


    /**
     * Hands the application context to DaoManager so the database is ready before
     * CallRecordBusiness and later code use it.
     */
    private void initGreenDao() {
        DaoManager.getInstance().init(this);
    }


    public static UDPService getUdpService() {
        return udpService;
    }

    public static UpdateBusiness getUpdateBusiness() {
        return updateBusiness;
    }

    public static SettingBusiness getSettingBusiness() {
        return settingBusiness;
    }

    /**
     * Requests up to 100 running services and compares each class name exactly. The loop does not
     * stop at a match, and the method returns false when nothing matches.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo serviceInfo : services) {
            if (serviceInfo.service.getClassName().equals(className)) {
                LogUtil.i("Service1进程", serviceInfo.service.getClassName() + "");
                isRunning = true;
            }
        }
        return isRunning;
    }

    /**
     * Works like isServiceRunning, but compares exact process names from the list of running app
     * processes.
     */
    public static boolean isProessRunning(Context mContext, String proessName) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> lists = activityManager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : lists) {
            if (appProcess.processName.equals(proessName)) {
                LogUtil.i("Service2进程", appProcess.processName + "");
                isRunning = true;
            }
        }
        return isRunning;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.e("MyApplication", "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Hands language setup for the given context to SystemUtil.
     */
    public static void setConfiguration(Context activity) {
        SystemUtil.initAppLanguage(activity);
    }


    /**
     * CLEAR_TASK combined with NEW_TASK starts SplashActivity in a fresh task and drops the
     * existing activity stack. The process and its static fields stay alive.
     */
    public static void restartApp() {
        Intent intent = new Intent(MyApp.getAppContext(), SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getAppContext().startActivity(intent);
    }

    /**
     * The launch request for SplashActivity is sent before the process kills itself. All static
     * state, including size, the flags and activityCount, is therefore rebuilt from scratch when
     * the app comes back.
     */
    public static void restartAppCrash() {
        Intent intent = new Intent(mContext, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Returns SIZE_7, SIZE_10 or SIZE_17, whichever onCreate chose.
     */
    public static int getSize() {
        return size;
    }
}
