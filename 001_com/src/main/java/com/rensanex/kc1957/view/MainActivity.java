/*
 * Drives the home screen of an indoor panel. It builds shortcut grids from stored settings, shows
 * KNX link tiles and energy and air-quality card pagers, keeps a clock and status icons current,
 * and routes taps to other activities, AVE web pages or KNX commands. Work is split across the
 * lifecycle: initView builds the grids, adapters and the TimeService binding; initData restores
 * the header icons and schedules a one-time alarm restore; onStart rebuilds the setting-driven
 * grids and starts a background clock loop; onResume refreshes the KNX tiles and reattaches a
 * hidden security WebView. Network, alarm, timer and KNX changes arrive as main-thread EventBus
 * events and KNX callbacks. These update shared state such as isNetOnline, isMute and the static
 * isUpdateing flag, which blocks KNX clicks while a data update runs.
 */
package com.rensanex.kc1957.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.general.MyPowerManager.WakeLockSet;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.network.NetworkManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.general.toolutil.TimeUtil;
import com.rensanex.general.toolutil.WifiInfoPrintManager;
import com.rensanex.h.bc_iothub.IotHelper;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.TimeService;
import com.rensanex.kc1957.TimerTaskManager;
import com.rensanex.kc1957.adapter.HomeCommandSceneAdapter;
import com.rensanex.kc1957.adapter.HomeImportantAdapter;
import com.rensanex.kc1957.adapter.HomeIntercomAdapter;
import com.rensanex.kc1957.adapter.HomeLinkAdapterNew;
import com.rensanex.kc1957.adapter.OnItemClickListener;
import com.rensanex.kc1957.adapter.ViewPagerStateAdapter;
import com.rensanex.kc1957.adapter.manager.MyGridLayoutManager;
import com.rensanex.kc1957.adapter.manager.SpaceItemDecoration;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.kc1957.bean.AveStateBean;
import com.rensanex.kc1957.bean.CallRecordBean;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.HomeItemBean;
import com.rensanex.kc1957.bean.ScenarioBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.kc1957.business.Iot.AveDataBusiness;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.business.alarm.AlarmBusiness;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.kc1957.business.ave.AveRingBusiness;
import com.rensanex.kc1957.business.ave.AveScenarioBusiness;
import com.rensanex.kc1957.business.ave.AveState;
import com.rensanex.kc1957.business.defence.ArmBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.ExtendDefence;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;
import com.rensanex.kc1957.business.indoor.IndoorDeviceBusiness;
import com.rensanex.kc1957.business.indoor.IndoorSyncBusiness;
import com.rensanex.kc1957.business.manager.ManagerBusiness;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.pjsip.PjsipTalkBack;
import com.rensanex.kc1957.business.receivefile.TFTPServer;
import com.rensanex.kc1957.database.DaoUtilsStore;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.databinding.ActivityMainBinding;
import com.rensanex.kc1957.dialog.GateDialogFragment;
import com.rensanex.kc1957.dialog.SettingDialogFragment;
import com.rensanex.kc1957.presenter.ICallingView;
import com.rensanex.kc1957.presenter.ITalkbackView;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.FahrenheitUtil;
import com.rensanex.kc1957.utils.FastClickUtils;
import com.rensanex.kc1957.utils.GetJsonDataUtil;
import com.rensanex.kc1957.utils.GlobalWebUtils;
import com.rensanex.kc1957.utils.OutUtils;
import com.rensanex.kc1957.utils.RgbBitmapUtil;
import com.rensanex.kc1957.utils.ScenarioIconDialogFragment;
import com.rensanex.kc1957.utils.ToastReSetUtil;
import com.rensanex.kc1957.utils.diyscene.UpdateDataUtils;
import com.rensanex.kc1957.utils.knx.KnxDialogUtil;
import com.rensanex.kc1957.utils.knx.KnxSendDataUtils;
import com.rensanex.kc1957.utils.knx.KnxUtils;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiHelper;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.kc1957.utils.wifiscan.listener.ScanResultListener;
import com.rensanex.kc1957.view.activity.KnxMainActivity;
import com.rensanex.kc1957.view.activity.ave.AveWebViewActivity;
import com.rensanex.kc1957.view.activity.visualintercom.AlarmLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.AvePollingActivity;
import com.rensanex.kc1957.view.activity.visualintercom.CallLogActivity;
import com.rensanex.kc1957.view.activity.visualintercom.CallOutActivity;
import com.rensanex.kc1957.view.activity.visualintercom.CallOutMsgActivity;
import com.rensanex.kc1957.view.activity.visualintercom.MessageActivity;
import com.rensanex.kc1957.view.activity.visualintercom.MonitorSelectActivity;
import com.rensanex.kc1957.view.activity.visualintercom.RelayActivity;
import com.rensanex.kc1957.view.activity.visualintercom.UserPasswordActivity;
import com.rensanex.kc1957.view.fragment.knx.AqiFragment;
import com.rensanex.kc1957.view.fragment.knx.EnergyFragment;
import com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment;
import com.rensanex.kc1957.viewutils.ScaleCircleNavigator;
import com.rensanex.knxdatasdk.IKnxSendCmd;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.AQIBean;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.rensanex.knxdatasdk.bean.LinkBean;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.SceneBean;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUTemperatureBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;
import com.rensanex.www.systemservera.SystemConfigHelper;
import com.orhanobut.hawk.Hawk;
import com.wind.me.xskinloader.SkinManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Home screen: clock, status icons, AVE shortcuts, KNX links, energy/AQI cards and alarm entries.
 */

public class MainActivity extends BaseNoModelActivity<ActivityMainBinding> implements ITalkbackView, ICallingView, ScanResultListener, IKnxSendCmd {
    private static final String TAG = "MainActivity";
    public static final String INTENT_SOS = "INTENT_SOS";
    /**
     * Static, so it outlives any one instance. It is set when the detach ringtone starts on a
     * network loss and cleared when the network returns. That way the reconnect handler stops only
     * a ringtone that this code started.
     */
    public static boolean isPlayDisconnectAlarm;
    /**
     * Month-and-day formatter. showTime creates it from a localized pattern resource with the
     * English locale, and the UI runnable in getTime uses it for both date labels.
     */
    private SimpleDateFormat dsf;
    /**
     * The alarm state is checked only once, 5 s after the first start
     */
    private static boolean isFirstCheck = true;
    /**
     * Zero-padded two-digit strings. getTime writes them on the clock thread and the UI runnable
     * it posts reads them back; for example, 9:05 becomes "09" and "05".
     */
    private String hour;
    private String minute;
    /**
     * Mirrors the MUTESWICH setting. onViewClick reads it to decide which way to toggle, but only
     * the event_mute handler changes it, so the flag and the icon follow the event round trip.
     */
    private boolean isMute;
    /**
     * Energy pager pages, rebuilt by initEnergyData. The list is cleared before a rebuild so old
     * pages are not carried over.
     */
    private List<Fragment> fragmentList;
    /**
     * Single-thread scheduler created with the activity; onDestroy shuts it down together with the
     * clock loop.
     */
    private ScheduledExecutorService mScheduledExecutorService = Executors.newScheduledThreadPool(1);

    /**
     * Alarm grid adapter
     */
    private HomeIntercomAdapter adapterAlarm;
    /**
     * Community services adapter
     */
    private HomeIntercomAdapter adapterCell;
    /**
     * KNX link and DIY scene adapter
     */
    private HomeLinkAdapterNew adapterLinkNew;
    /**
     * Adapters for the two setting-driven grids. They are given importantList and commandSceneList
     * at construction; those lists are then only cleared and refilled in place before
     * notifyDataSetChanged.
     */
    private HomeImportantAdapter homeImportantAdapter;
    private HomeCommandSceneAdapter homeCommandSceneAdapter;
    /**
     * Last event passed to showMonitorPage.
     */
    TalkBackEvent talkBackEvent;
    private List<HomeItemBean> importantList = new ArrayList<>();
    private List<HomeItemBean> commandSceneList = new ArrayList<>();
    /**
     * The first two KNX links left after filtering feed the leave-home and at-home tiles. A null
     * LinkBean marks an undefined tile and makes a tap on it return early in onViewClick.
     */
    private LinkBean linkBean1;
    private LinkBean linkBean2;
    /**
     * Outputs resolved for those two links. The tile long-click listeners use them directly and do
     * nothing when they are null.
     */
    private OsetBean linkBeanOset1;
    private OsetBean linkBeanOset2;

    /**
     * Binder of TimeService
     */
    private TimeService.MyBinder binder;
    /**
     * Latest custom timer list. It is reloaded from TimerManager inside each timer event, so id
     * lookups see the stored data.
     */
    private List<TimerManageBean> timerManageBeanList;
    /**
     * Screen wake lock created in initView, acquired in onStart and released in onStop. The screen
     * is therefore held on only while the home screen is started.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Created on the first reconnect attempt in checkWifi, with this activity passed as both
     * context and scan listener, and reused after that.
     */
    private WifiHelper helper;
    private int networkStat;
    /**
     * Counts clock-loop passes; at 3 it resets and triggers refreshView, which stores the state it
     * reads in networkStat.
     */
    private int netWorkCount;
    /**
     * Scenario slots parsed in initCommandSceneData while SETTING_SMART_HOME is "1". Their cmd
     * fields are sent when grid items 11 to 14 are tapped, and those items are added only in that
     * same branch.
     */
    private ScenarioBean scenario1;
    private ScenarioBean scenario2;
    private ScenarioBean scenario3;
    private ScenarioBean scenario4;
    private List<String> showList;
    /**
     * Summed height of the scroll view's children. It is measured after layout in onResume and
     * scales the custom scroll bar, both its thumb length and its scroll fraction.
     */
    private float totalChildHeight;
    /**
     * True between onStop and the next onStart. KNX link-state events skip the tile rebuild while
     * it is set, and onResume rebuilds the tiles on return.
     */
    private boolean isOnStop;
    /**
     * Loop condition of the clock thread; onDestroy sets it to false so the loop ends at its next
     * check.
     */
    private boolean isRunning = true;

    /**
     * Outputs of the KNX links after the first two, shown in adapterLinkNew. The adapter gets this
     * list at construction; updateLinkBean only clears and refills it, so the same instance must
     * be kept.
     */
    private List<OsetBean> linkOsets = new ArrayList<>();
    /**
     * Door ids from CUSTOM_DOOR_OPEN_TIMEOUT_EVENT whose open timeout is active. Because this is a
     * set, repeated reports for the same id count once.
     */
    private HashSet<String> outdoorList = new HashSet<>();

    /**
     * Set from CUSTOM_NETWORK_MANAGE_EVENT. checkConnect accepts it as an alternative to a Wi-Fi
     * link.
     */
    private boolean isNetOnline = false;

    /**
     * Receives the TimeService binder. binder stays null until onServiceConnected runs, which is
     * why the timer handlers test it before use.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (TimeService.MyBinder) service;
            // Start all enabled timers
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The database read runs on this worker thread instead of in the binding
                    // callback, which Android delivers on the main thread.
                    timerManageBeanList = TimerManager.getInstance().getCustomTimerList(0);
                    for (TimerManageBean bean : timerManageBeanList) {
                        // Only timers flagged open are started. binder is tested again inside the
                        // loop because the thread runs after this callback has returned.
                        if (bean.getIsOpen() && binder != null) {
                            binder.startTimeTask(bean);
                        }
                    }
                }
            }).start();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    /**
     * Click handler shared by adapterLinkNew: from is 0 for a KNX link output and 1 for a DIY
     * scene. FastClickUtils drops rapid repeat taps before either branch runs.
     */
    private HomeLinkAdapterNew.OnItemClickListener onItemClickListener = new HomeLinkAdapterNew.OnItemClickListener() {
        @Override
        public void onItemClick(int from, OsetBean linkBeanOset, DIYSceneBean diySceneBean, View linearItem, int position) {
            if (FastClickUtils.isFastClick()) {
                return;
            }
            if (from == 0) {
                isClickKNX = true;
                itemLinkClick(linkBeanOset);
            } else if (from == 1) {
                // Records that the last tap was a DIY scene and which one, plays the touch sound,
                // then sends the scene's data over KNX.
                isClickKNX = false;
                MediaBusiness.playTouchSound();
                curDIYPosition = position;
                KnxSendDataUtils.sendKnxData(diySceneBean);
            }
        }

        @Override
        public void onItemLongClick(int from, OsetBean linkBeanOset) {
            // Long presses act only on KNX links; DIY scenes ignore them.
            if (from == 0) {
                itemLinkLongClick(linkBeanOset);
            }
        }
    };

    /**
     * Index of the DIY scene last fired from the grid; it is -3 until a scene is tapped.
     */
    private int curDIYPosition = -3;
    /**
     * DIY scenes flagged for the home screen. The list is shared with adapterLinkNew and refilled
     * in place by updateDiySceneData.
     */
    private List<DIYSceneBean> diySceneBeanList = new ArrayList<>();

    private boolean isClickKNX = true;

    /**
     * Tracks a KNX data update between its start and end events: -1 idle, 0 after a partial-update
     * marker, 1 after a full-update start. The end event resets it to -1.
     */
    private int isPartUpdate = -1;

    /**
     * Set in each onStart and consumed once by the clock thread through onRestartOnce.
     */
    private boolean onRestart = false;
    /**
     * Weather and AQI pages, recreated whenever initAqiData runs.
     */
    List<Fragment> aqiFragmentList;
    ViewPagerStateAdapter aqiPagerAdapter;
    /**
     * Clock loop thread, kept so onDestroy can interrupt it.
     */
    private Thread timeThread;
    /**
     * SETTING_BUILDING value the cards were last built for. It starts empty, so the first
     * comparison rebuilds whenever a value is stored; after that, rebuilds happen only when the
     * setting changes.
     */
    private String settingBuild = "";

    /**
     * Lets the first onResume skip autoStartWebView, because initView has already opened the
     * auto-start page for this launch.
     */
    private boolean isFirstToWebView = true;

    /**
     * Switched by EVENT_CLOSE_MAIN_WIFI_CHECK and EVENT_OPEN_MAIN_WIFI_CHECK to pause or resume
     * the clock loop's Wi-Fi reconnection.
     */
    private boolean needCheckWifi = true;

    /**
     * Hidden security WebView kept loaded on the home page
     */
    private WebView webView;

    /**
     * Opens the first configured auto-start page, checked in the order smart home, DOMINA,
     * security, KNX_PRO. Each needs both its _START flag and its feature flag to read "1"; later
     * entries are not tried once one matches. Unlike autoStartWebView, this variant does no
     * connectivity check before opening.
     */
    private void initAutoStartWebView() {
        if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME").equals("1")) {
            //AVE Home
            GotoAveWebView("AVE_SMART_HOME");
        } else if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_DOMINA_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_DOMINA").equals("1")) {
            //AVE Home DOMINA
            String key;
            key = SettingBusiness.getInstance().readSettingItem("AVE_DOMINA_PRO");
            // DOMINA opens a version-specific path that AveDataBusiness derives from the
            // AVE_DOMINA_PRO setting. It goes through GotoAveWebView2 rather than GotoAveWebView.
            GotoAveWebView2(AveDataBusiness.getInstance().getCurrentVersionPath(key));
        } else if (SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY").equals("1")) {
            //AVE Security
            GotoAveWebView("AVE_SECURITY");
        } else if (SettingBusiness.getInstance().readSettingItem("SETTING_AVE_KNX_PRO_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_AVE_KNX_PRO").equals("1")) {
            //AVE KNX_PRO
            GotoAveWebView("AVE_KNX_PRO");
        }

    }

    /**
     * Same priority order as initAutoStartWebView. Each branch first calls checkConnect and
     * returns if it reports no usable network; the security page uses its own error text.
     */
    private void autoStartWebView() {
        if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME").equals("1")) {
            //AVE Home
            if (checkConnect(R.string.automation_wifi_not_connected)) return;
            GotoAveWebView("AVE_SMART_HOME");
        } else if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_DOMINA_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_DOMINA").equals("1")) {
            //AVE Home DOMINA
            if (checkConnect(R.string.automation_wifi_not_connected)) return;
            String key;
            key = SettingBusiness.getInstance().readSettingItem("AVE_DOMINA_PRO");
            GotoAveWebView2(AveDataBusiness.getInstance().getCurrentVersionPath(key));
        } else if (SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY").equals("1")) {
            //AVE Security
            if (checkConnect(R.string.security_wifi_not_connected)) return;
            GotoAveWebView("AVE_SECURITY");
        } else if (SettingBusiness.getInstance().readSettingItem("SETTING_AVE_KNX_PRO_START").equals("1") && SettingBusiness.getInstance().readSettingItem("SETTING_AVE_KNX_PRO").equals("1")) {
            //AVE KNX_PRO
            if (checkConnect(R.string.automation_wifi_not_connected)) return;
            GotoAveWebView("AVE_KNX_PRO");
        }
    }

    @Override
    protected int onCreate() {
        return R.layout.activity_main;
    }

    /**
     * Builds what lasts for the activity's lifetime: brightness, EventBus registration, the wake
     * lock, every grid and adapter, cached KNX sample data, custom images from storage and the
     * TimeService binding.
     */
    @Override
    protected void initView() {
        WifiInfoPrintManager.getInstance().init(this);

        // Read the last set brightness
        String screenBrightness = SettingBusiness.getInstance().readSettingItem("screenBrightness");
        // If there is no saved brightness record, read the maximum brightness value of the device
        MyActivityManager.setScreenBrightness(TextUtils.isEmpty(screenBrightness) ? MyActivityManager.getBrightnessMax() : screenBrightness);
        // Register EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered test is needed because EventBus throws when the same subscriber
            // registers twice.
            EventBus.getDefault().register(this);
        }
        PowerManager mPowerManager = (PowerManager) context.getSystemService(context.POWER_SERVICE);

        // SCREEN_BRIGHT_WAKE_LOCK holds the screen at full brightness while held. ON_AFTER_RELEASE
        // resets the user-activity timer on release, so the screen does not switch off immediately
        // after onStop.
        wakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "H-GU02:MainActivityWakelock");
        // Grids are created here once. The setting-driven ones start empty and onStart fills them,
        // while initKnxData fills its lists before building its adapter.
        initImportant();
        initCommandScene();
        initKnxData();
        initCellData();
        initAlarmData();
        getKnxData();
        getLogoFromSd();
        getSmartHomeFromSd();
        getLeaveHomeFromSd();
        getGoHomeFromSd();
        AmbientLightingBusiness.getInstance().init();
        // Registers this activity for KNX send results, which arrive in sendCallBack and
        // controlCallBack.
        KnxManager.getInstance().setiKnxSendCmd(this);
        setListener();
        // Cards are rebuilt only when SETTING_BUILDING differs from settingBuild. onStart repeats
        // the same test after it may have forced the value to "0".
        String building = SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING");
        if (!settingBuild.equals(building)) {
            settingBuild = building;
            initAqiData();
            initEnergyData();
        }
        initTimer();
        // Open the web page configured to start automatically
        if (MyApp.isNeedWebView) {
            // Gated by MyApp.isNeedWebView. isFirstToWebView then stops the first onResume from
            // opening the page a second time.
            initAutoStartWebView();
        }
    }

    /**
     * Loads the timer list and binds TimeService with BIND_AUTO_CREATE, which creates the service
     * if it is not running. Enabled timers are started later, from conn.
     */
    private void initTimer() {
        timerManageBeanList = TimerManager.getInstance().getCustomTimerList(0);
        Intent intent = new Intent(this, TimeService.class);
        bindService(intent, conn, BIND_AUTO_CREATE);
    }

    /**
     * Initialize important functions
     */
    private void initImportant() {
        // Five-column grid of the large AVE and surveillance shortcuts, spaced with dimension
        // resources. Its items come from initImportantData.
        RecyclerView recyclerView = dataBinding.rvImportant;
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y20), (int) getResources().getDimension(R.dimen.y210), (int) getResources().getDimension(R.dimen.x1180), (int) getResources().getDimension(R.dimen.y210), (int) getResources().getDimension(R.dimen.x210), 5));
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 5);
        homeImportantAdapter = new HomeImportantAdapter(importantList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeImportantAdapter);
        homeImportantAdapter.setOnItemListener(new OnItemClickListener<HomeItemBean>() {
            @Override
            public void onItemClick(View view, HomeItemBean data, int position) {
                // Dispatches on the item's own code, not its adapter position, because items are
                // added only when enabled. For example, with smart home off, the security item
                // sits at position 0 but still carries code 1.
                int itemPosition = data.getItemPosition();
                switch (itemPosition) {
                    case 0:
                        // checkConnect returns true after showing its error dialog, so the page
                        // opens only when it returns false.
                        if (checkConnect(R.string.automation_wifi_not_connected)) return;
                        GotoAveWebView("AVE_SMART_HOME");
                        break;
                    case 1:
                        if (checkConnect(R.string.security_wifi_not_connected)) return;
                        GotoAveWebView("AVE_SECURITY");
                        break;
                    case 4:
                        Intent intent = new Intent(MainActivity.this, MonitorSelectActivity.class);
                        startActivity(intent);
                        break;
                    case 15:
                        if (checkConnect(R.string.automation_wifi_not_connected)) return;
                        String key;
                        key = SettingBusiness.getInstance().readSettingItem("AVE_DOMINA_PRO");
                        GotoAveWebView2(AveDataBusiness.getInstance().getCurrentVersionPath(key));
                        break;
                    case 16:
                        if (checkConnect(R.string.automation_wifi_not_connected)) return;
                        GotoAveWebView("AVE_KNX_PRO");
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, HomeItemBean data, int position) {
                return false;
            }
        });
    }

    /**
     * Second five-column grid for gate, AVE scenarios, intercom, relay, logs and transfer. Its
     * click codes match those assigned in initCommandSceneData.
     */
    private void initCommandScene() {
        RecyclerView recyclerView = dataBinding.rvCommandScene;
        recyclerView.addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.y20), (int) getResources().getDimension(R.dimen.y210), (int) getResources().getDimension(R.dimen.x1180), (int) getResources().getDimension(R.dimen.y210), (int) getResources().getDimension(R.dimen.x210), 5));
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 5);
        homeCommandSceneAdapter = new HomeCommandSceneAdapter(commandSceneList);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(homeCommandSceneAdapter);
        homeCommandSceneAdapter.setOnItemListener(new OnItemClickListener<HomeItemBean>() {
            @Override
            public void onItemClick(View view, HomeItemBean data, int position) {
                int itemPosition = data.getItemPosition();
                switch (itemPosition) {
                    case 2:
                        Intent in6 = new Intent(MainActivity.this, CallOutMsgActivity.class);
                        startActivity(in6);
                        break;
                    case 3:
                        Intent in7 = new Intent(MainActivity.this, CallLogActivity.class);
                        startActivity(in7);
                        break;
                    case 5:
                        if (OutUtils.isNotFastClick()) {
                            // The gate dialog opens only when OutUtils.isNotFastClick accepts the
                            // tap.
                            GateDialogFragment.newInstance().showDialog(getSupportFragmentManager(), GateDialogFragment.DIALOG_TAG);
                        }
                        break;
                    case 6:
                        Intent in8 = new Intent(MainActivity.this, AlarmLogActivity.class);
                        startActivity(in8);
                        break;
                    case 8:
                        Intent intent = new Intent(MainActivity.this, UserPasswordActivity.class);
                        intent.putExtra("SOURCE", "transfer");
                        startActivity(intent);
                        break;
                    case 11:
                        // scenario1 to scenario4 are set by the time these items exist, because
                        // items 11 to 14 are added only in the branch of initCommandSceneData that
                        // parses them.
                        AveScenarioBusiness.getInstance().sendCommand(scenario1.cmd);
                        break;
                    case 12:
                        AveScenarioBusiness.getInstance().sendCommand(scenario2.cmd);
                        break;
                    case 13:
                        AveScenarioBusiness.getInstance().sendCommand(scenario3.cmd);
                        break;
                    case 14:
                        AveScenarioBusiness.getInstance().sendCommand(scenario4.cmd);
                        break;
                    case 17:
                        Intent in = new Intent(MainActivity.this, RelayActivity.class);
                        startActivity(in);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, HomeItemBean data, int position) {
                return false;
            }
        });
    }

    /**
     * Returns true when the caller must stop, after showing errorId. It blocks when there is
     * neither a network nor Wi-Fi, or when SETTING_INTERCOM_v2 is "1" and Wi-Fi is down. For
     * example, online over wire with intercom v2 off passes; the same with intercom v2 on is
     * blocked.
     */
    private boolean checkConnect(int errorId) {
        if (isNetOnline || WifiUtil.isWifiConnect()) {
            if (SettingBusiness.getInstance().readSettingItem("SETTING_INTERCOM_v2").equals("1")) {
                if (!WifiUtil.isWifiConnect()) {
                    showDialogAutoDismiss(errorId);
                    return true;
                }
            }
        } else {
            showDialogAutoDismiss(errorId);
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the important grid from feature flags, each of which must read exactly "1". Items
     * are added in the order smart home, DOMINA, KNX_PRO, security, surveillance, with codes 0,
     * 15, 16, 1 and 4, which initImportant's click switch handles.
     */
    private void initImportantData() {
        importantList.clear();
        if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME").equals("1")) {
            importantList.add(new HomeItemBean(R.drawable.selector_icon_visual_defence, getString(R.string.ave_smart_home), 0));
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME_DOMINA").equals("1")) {
            importantList.add(new HomeItemBean(R.drawable.selector_smart_home_domina, getString(R.string.ave_smart_home_domina), 15));
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_AVE_KNX_PRO").equals("1")) {
            importantList.add(new HomeItemBean(R.drawable.selector_icon_visual_knx, getString(R.string.ave_knx_pro), 16));
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_SECURITY").equals("1")) {
            importantList.add(new HomeItemBean(R.drawable.selector_icon_visual_sos, getString(R.string.ave_security), 1));
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_SURVEILLANCE").equals("1")) {
            importantList.add(new HomeItemBean(R.drawable.monitor_net_camera, getString(R.string.visual_video), 4));
        }
        // The grid is redrawn after its list was rebuilt in place.
        homeImportantAdapter.notifyDataSetChanged();
        // With no feature enabled, the whole section is hidden, so no empty grid is left on
        // screen.
        if (importantList.size() == 0) {
            dataBinding.llImportant.setVisibility(View.GONE);
        } else {
            dataBinding.llImportant.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds the command grid. The on-screen order follows the order of the checks below, not
     * the item codes.
     */
    private void initCommandSceneData() {
        commandSceneList.clear();
        if (SettingBusiness.getInstance().readSettingItem("SETTING_GATE").equals("1")) {
            commandSceneList.add(new HomeItemBean(R.drawable.selector_icon_visual_gate, getString(R.string.visual_gate), 5));
        }

        if (SettingBusiness.getInstance().readSettingItem("SETTING_SMART_HOME").equals("1")) {
            // Each slot is stored as JSON. Gson fills a ScenarioBean whose isOpen, position, name
            // and cmd fields drive the grid item and its command.
            scenario1 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO1_v2"), ScenarioBean.class);
            scenario2 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO2_v2"), ScenarioBean.class);
            scenario3 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO3_v2"), ScenarioBean.class);
            scenario4 = new Gson().fromJson(SettingBusiness.getInstance().readSettingItem("SETTING_SCENARIO4_v2"), ScenarioBean.class);
            if (scenario1.isOpen) {
                // position indexes ScenarioIconDialogFragment.iconIds, so the stored value must be
                // a valid index into that array.
                commandSceneList.add(new HomeItemBean(ScenarioIconDialogFragment.iconIds[scenario1.position], scenario1.name, 11));
            }
            if (scenario2.isOpen) {
                commandSceneList.add(new HomeItemBean(ScenarioIconDialogFragment.iconIds[scenario2.position], scenario2.name, 12));
            }
            if (scenario3.isOpen) {
                commandSceneList.add(new HomeItemBean(ScenarioIconDialogFragment.iconIds[scenario3.position], scenario3.name, 13));
            }
            if (scenario4.isOpen) {
                commandSceneList.add(new HomeItemBean(ScenarioIconDialogFragment.iconIds[scenario4.position], scenario4.name, 14));
            }
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_INTERCOM_v2").equals("1")) {
            commandSceneList.add(new HomeItemBean(R.drawable.selector_icon_visual_call, getString(R.string.visual_intercom), 2));
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_RELAY").equals("1")) {
            commandSceneList.add(new HomeItemBean(R.drawable.selector_icon_relay_main, getString(R.string.ave_relay), 17));
        }
        if (SettingBusiness.getInstance().readSettingItem("SETTING_CALL_LOG").equals("1")) {
            commandSceneList.add(new HomeItemBean(R.drawable.selector_icon_visual_call_log, getString(R.string.visual_call_log), 3));
        }

        if (SettingBusiness.getInstance().readSettingItem("SETTING_ALARM_LOG").equals("1")) {
            commandSceneList.add(new HomeItemBean(R.drawable.selector_icon_visual_alarm_log, getString(R.string.visual_alarm_log), 6));
        }

        if (SettingBusiness.getInstance().readSettingItem("SETTING_CALL_TRANSFER").equals("1")) {
            commandSceneList.add(new HomeItemBean(R.drawable.selector_icon_visual_tranfer, getString(R.string.visual_transfer), 8));
        }
        homeCommandSceneAdapter.notifyDataSetChanged();
        if (commandSceneList.size() == 0) {
            dataBinding.llCommandScene.setVisibility(View.GONE);
        } else {
            dataBinding.llCommandScene.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Community services grid; only displayed, a click reports that the feature is not open
     */
    private void initCellData() {
        // Fixed five-item community grid; a tap on any item shows the not_open message.
        List<HomeItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(new HomeItemBean(R.drawable.icon_cell_notice, getString(R.string.cell_notice)));
        itemBeans.add(new HomeItemBean(R.drawable.icon_cell_free, getString(R.string.cell_free)));
        itemBeans.add(new HomeItemBean(R.drawable.icon_cell_server, getString(R.string.cell_server)));
        itemBeans.add(new HomeItemBean(R.drawable.icon_cell_suggest, getString(R.string.cell_suggest)));
        itemBeans.add(new HomeItemBean(R.drawable.icon_cell_store, getString(R.string.cell_store)));
        RecyclerView recyclerView = dataBinding.recyclerViewCell;
        recyclerView.addItemDecoration(new SpaceItemDecoration(32, 210, 1180, 210, 210, 5));
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 5);
        adapterCell = new HomeIntercomAdapter(itemBeans);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterCell);
        adapterCell.setOnItemListener(new OnItemClickListener<HomeItemBean>() {
            @Override
            public void onItemClick(View view, HomeItemBean data, int position) {
                showDialogAutoDismiss(R.string.not_open);
            }

            @Override
            public boolean onItemLongClick(View view, HomeItemBean data, int position) {
                return false;
            }
        });
    }

    /**
     * Initialize alarm grid data
     */
    private void initAlarmData() {
        // Two fixed alarm tiles. The first opens AlarmLogActivity on its default page; the second
        // passes POSITION 1, the same extra the iv_alarm_record icon uses.
        List<HomeItemBean> itemBeans = new ArrayList<>();
        itemBeans.add(new HomeItemBean(R.drawable.icon_alarm_defence, getString(R.string.alarm_on_off)));
        itemBeans.add(new HomeItemBean(R.drawable.icon_alarm_message, getString(R.string.alarm_message)));
        RecyclerView recyclerView = dataBinding.recyclerViewAlarm;
        recyclerView.addItemDecoration(new SpaceItemDecoration(32, 210, 1180, 210, 210, 5));
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 5);
        adapterAlarm = new HomeIntercomAdapter(itemBeans);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterAlarm);
        adapterAlarm.setOnItemListener(new OnItemClickListener<HomeItemBean>() {
            @Override
            public void onItemClick(View view, HomeItemBean data, int position) {
                switch (position) {
                    case 0:
                        Intent in = new Intent(MainActivity.this, AlarmLogActivity.class);
                        startActivity(in);
                        break;
                    case 1:
                        Intent in1 = new Intent(MainActivity.this, AlarmLogActivity.class);
                        in1.putExtra("POSITION", 1);
                        startActivity(in1);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, HomeItemBean data, int position) {
                return false;
            }
        });
    }

    private boolean seekBarLightKey = false;
    private boolean seekBarSoundKey = false;
    private int lightOldProgress = 0;
    private int soundOldProgress = 0;

    /**
     * KNX link shortcuts and DIY scenes
     */
    private void initKnxData() {
        // The lists are filled before adapterLinkNew is built from them. Here, and in each later
        // refresh, updateLinkBean runs before initSceneData.
        updateLinkBean();
        initSceneData();
        updateDiySceneData();

        final RecyclerView recyclerView = dataBinding.recyclerViewMode;
        recyclerView.addItemDecoration(new SpaceItemDecoration(32, 210, 1180, 210, 210, 5));
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 5);
        // The adapter receives linkOsets and diySceneBeanList themselves. Later refreshes clear
        // and refill them, then call notifyDataSetChanged.
        adapterLinkNew = new HomeLinkAdapterNew(context, linkOsets, diySceneBeanList, onItemClickListener);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapterLinkNew);
        // Long presses on the fixed tiles reuse itemLinkLongClick with the resolved outputs.
        // Returning true consumes the press, so no click follows it.
        dataBinding.rlLeavehome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (linkBeanOset1 != null) {
                    itemLinkLongClick(linkBeanOset1);
                }
                return true;
            }
        });
        dataBinding.rlAthome.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (linkBeanOset2 != null) {
                    itemLinkLongClick(linkBeanOset2);
                }
                return true;
            }
        });
    }

    /**
     * Reload the DIY scenes shown on the home page
     */
    private void updateDiySceneData() {
        // Reads every DIY scene from the database and keeps those flagged for the home screen, in
        // query order.
        diySceneBeanList.clear();
        List<DIYSceneBean> diySceneBeans = DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().queryAll();
        for (DIYSceneBean temp : diySceneBeans) {
            if (temp.getIsShowInMain()) {
                diySceneBeanList.add(temp);
            }
        }
    }

    /**
     * Energy cards, one page per main group of the uid
     */
    private void initEnergyData() {
        // A building value of "0" turns the KNX cards off: the section is hidden and the existing
        // pages are left unchanged.
        if ("0".equals(SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING"))) {
            dataBinding.llMainEnergy.setVisibility(View.GONE);
            return;
        }
        if (fragmentList != null) {
            fragmentList.clear();
        }
        List<EnergyBean> energyBeans = KnxManager.getEnergyBeans();
        // With no energy beans the section is hidden, but the pager keeps its previous adapter.
        if (energyBeans.size() > 0) {
            dataBinding.llMainEnergy.setVisibility(View.VISIBLE);
            fragmentList = new ArrayList<>();
            LogUtil.e("MainActivity", energyBeans.toString());

            try {
                // Groups beans by the integer before the first dot of their uid; this comparator
                // sorts the keys in descending order.
                TreeMap<Integer, List<EnergyBean>> treeMap = new TreeMap<>(new Comparator<Integer>() {
                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o2.compareTo(o1);
                    }
                });

                for (EnergyBean energyBean : energyBeans) {
                    // For example, uid "12.3" gives "12", and a uid without a dot gives the whole
                    // string. A prefix that is not an integer throws NumberFormatException, which
                    // the catch below handles, so the pager is not replaced.
                    String s = energyBean.getUid().split("\\.")[0];
                    int number = Integer.parseInt(s);
                    if (treeMap.containsKey(number)) {
                        List<EnergyBean> energyBeans1 = treeMap.get(number);
                        if (energyBeans1 != null) {
                            energyBeans1.add(energyBean);
                        }
                    } else {
                        List<EnergyBean> energyBeans1 = new ArrayList<>();
                        energyBeans1.add(energyBean);
                        treeMap.put(number, energyBeans1);
                    }
                }
                // Walking the descending entry list backwards from its end yields ascending keys.
                // For example, uids "2.1", "1.4" and "2.3" make {2: [2.1, 2.3], 1: [1.4]}, and the
                // pages come out as group 1, then group 2.
                List<Map.Entry<Integer, List<EnergyBean>>> list_treeMap = new ArrayList<Map.Entry<Integer, List<EnergyBean>>>(treeMap.entrySet());
                for (ListIterator<Map.Entry<Integer, List<EnergyBean>>> iterator = list_treeMap.listIterator(treeMap.size()); iterator.hasPrevious(); ) {
                    Map.Entry<Integer, List<EnergyBean>> entry = iterator.previous();

                    System.out.println("-------EnergyFragment-----" + entry.getKey() + ":" + entry.getValue());
                    List<EnergyBean> objectList = entry.getValue();
                    if (objectList != null) {
                        EnergyFragment energyFragment = new EnergyFragment();
                        Bundle energyBundle = new Bundle();
                        // putParcelableArrayList needs EnergyBean to be Parcelable. Each group
                        // list here is an ArrayList created in the grouping loop, so the cast
                        // holds.
                        energyBundle.putParcelableArrayList("energyBeanList", (ArrayList<? extends Parcelable>) objectList);
                        energyFragment.setArguments(energyBundle);
                        fragmentList.add(energyFragment);
                    }
                }

                // A new adapter replaces the old one on each rebuild. initMagicIndicator hides the
                // dots when only one page results.
                ViewPagerStateAdapter pagerAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), fragmentList);
                dataBinding.energyViewPager.setAdapter(pagerAdapter);
                initMagicIndicator(dataBinding.magicIndicatorEnergy, dataBinding.energyViewPager, fragmentList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            dataBinding.llMainEnergy.setVisibility(View.GONE);
        }
    }

    /**
     * Weather card followed by the AQI cards
     */
    private void initAqiData() {
        try {

            // The weather page always comes first, so the pager has at least one page even when
            // the building setting is "0".
            aqiFragmentList = new ArrayList<>();
            WeatherForecastFragment weatherForecastFragment = new WeatherForecastFragment();
            Bundle bundle = new Bundle();
            weatherForecastFragment.setArguments(bundle);
            aqiFragmentList.add(weatherForecastFragment);
            if (!"0".equals(SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING"))) {
                LogUtil.e("MainActivity", KnxManager.getAqiBeans().toString());
                TreeMap<Integer, List<AQIBean>> treeMap = new TreeMap<>(new Comparator<Integer>() {
                    @Override
                    public int compare(Integer o1, Integer o2) {
                        return o2.compareTo(o1);
                    }
                });

                for (AQIBean aqiBean : KnxManager.getAqiBeans()) {
                    String s = aqiBean.getUid().split("\\.")[0];
                    int number = Integer.parseInt(s);
                    if (treeMap.containsKey(number)) {
                        List<AQIBean> aqiBeans = treeMap.get(number);
                        if (aqiBeans != null) {
                            aqiBeans.add(aqiBean);
                        }
                    } else {
                        List<AQIBean> aqiBeans = new ArrayList<>();
                        aqiBeans.add(aqiBean);
                        treeMap.put(number, aqiBeans);
                    }
                }
                // Same ordering as initEnergyData: AQI pages follow the weather page in ascending
                // order of the uid's integer prefix.
                List<Map.Entry<Integer, List<AQIBean>>> list_treeMap = new ArrayList<Map.Entry<Integer, List<AQIBean>>>(treeMap.entrySet());
                for (ListIterator<Map.Entry<Integer, List<AQIBean>>> iterator = list_treeMap.listIterator(treeMap.size()); iterator.hasPrevious(); ) {
                    Map.Entry<Integer, List<AQIBean>> entry = iterator.previous();

                    System.out.println("-------AQI-----" + entry.getKey() + ":" + entry.getValue());
                    List<AQIBean> objectList = entry.getValue();
                    if (objectList != null) {
                        AqiFragment aqiFragment = new AqiFragment();
                        Bundle aqiBundle = new Bundle();
                        aqiBundle.putParcelableArrayList("aqiBeanList", (ArrayList<? extends Parcelable>) objectList);
                        aqiFragment.setArguments(aqiBundle);
                        aqiFragmentList.add(aqiFragment);
                    }
                }
            }

            ViewPagerStateAdapter pagerAdapter = new ViewPagerStateAdapter(getSupportFragmentManager(), aqiFragmentList);
            dataBinding.fixedViewPager.setAdapter(pagerAdapter);
            initMagicIndicator(dataBinding.magicIndicator, dataBinding.fixedViewPager, aqiFragmentList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Initialize MagicIndicator
     *
     * @param magicIndicator
     * @param mViewPager
     * @param size           number of pages
     */
    public void initMagicIndicator(MagicIndicator magicIndicator, ViewPager mViewPager, int size) {
        if (size <= 1) {
            //If there is only one card, no need for magicIndicator
            LogUtil.v("MainActivity", "\u65b0\u9700\u6c42\u53ea\u6709\u4e00\u4e2a\u5361\u7247\uff0c\u9ed8\u8ba4\u4e0d\u9700\u8981magicIndicator");
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        magicIndicator.setVisibility(View.VISIBLE);
        // Dot indicator with one circle per page. Colours come from the active skin, and tapping a
        // dot jumps the pager to that page; ViewPagerHelper then keeps the dots in step with
        // swipes.
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(size);
        scaleCircleNavigator.setNormalCircleColor(SkinManager.get().getColor(MainActivity.this, R.color.dot_color));
        scaleCircleNavigator.setSelectedCircleColor(SkinManager.get().getColor(MainActivity.this, R.color.dot_color_selected));
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                mViewPager.setCurrentItem(index);
            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Long-press action by output function code: "7" and "3" send c01 with value "2" to that uid,
     * "2" opens the KNX dialog, and any other code does nothing. Nothing happens during a KNX data
     * update or when no output was resolved.
     */
    private void itemLinkLongClick(OsetBean linkBeanOset) {
        if (getIsUpdateing()) return;
        if (linkBeanOset == null) return;
        String ofun = linkBeanOset.getOfun();
        switch (ofun) {
            case "7":
                KnxManager.sendCmd(linkBeanOset.getUid(), "7", "c01", "2");
                break;
            case "3":
                KnxManager.sendCmd(linkBeanOset.getUid(), "3", "c01", "2");
                break;
            case "2":
                KnxDialogUtil.show(linkBeanOset.getUid(), linkBeanOset.getOfun(), getSupportFragmentManager());
                break;
        }
    }

    /**
     * Handles a click on a KNX link shortcut
     *
     * @param linkBeanOset
     */
    private void itemLinkClick(OsetBean linkBeanOset) {
        // The update test comes first, so a tap during a KNX data update plays no sound. A null
        // output still plays the touch sound before returning.
        if (getIsUpdateing()) return;
        MediaBusiness.playTouchSound();
        if (linkBeanOset == null) return;
        String ofun = linkBeanOset.getOfun();
        // Dimmers (function "2") toggle directly through their DimmerBean; every other function
        // opens the KNX control dialog.
        switch (ofun) {
            case "2":
                // findKnxBean searches KNXDataBusiness.dimmerBeans by uid; a miss is only logged.
                DimmerBean dimmerBean = (DimmerBean) KNXDataBusiness.getInstance().findKnxBean(KNXDataBusiness.dimmerBeans, linkBeanOset.getUid());
                if (dimmerBean != null) {
                    dimmerBean.switchControl();
                } else {
                    LogUtil.e("MainActivity", "invalid dimmerBean uid-->" + linkBeanOset.getUid());
                }
                break;
            default:
                KnxDialogUtil.show(linkBeanOset.getUid(), linkBeanOset.getOfun(), getSupportFragmentManager());
                break;
        }
    }

    /**
     * Fills the two fixed link tiles (leave home / at home)
     */
    private void initSceneData() {
        // Drops links whose output has function 16 or 12. It then assigns the first two remaining
        // links to the leave-home and at-home tiles and draws each tile's title, icon, selected
        // state and, for dimmers, a percentage.
        List<LinkBean> linkBeans = KnxManager.getLinkBeans();
        String temp;
        OsetBean osetBeanTemp;
        // skip links whose output is of type 16 or 12
        for (int i = 0; i < linkBeans.size(); i++) {
            // A link's output is found by replacing ".0" with ".1" in its address, so "3.0"
            // becomes "3.1". String.replace changes every occurrence in the string.
            temp = linkBeans.get(i).getLink().replace(".0", ".1");
            osetBeanTemp = KnxUtils.getSpecificOset(KnxManager.getOsetBean(), temp);
            if (osetBeanTemp != null && (osetBeanTemp.getOfun().equals("16") || osetBeanTemp.getOfun().equals("12"))) {
                linkBeans.remove(i);
                i--;
            }
        }
        // Three cases: no links leaves both tiles undefined, one link fills only the leave-home
        // tile, and two or more fill both tiles.
        if (linkBeans.size() > 0) {
            if (linkBeans.size() == 1) {
                linkBean1 = linkBeans.get(0);
                temp = linkBean1.getLink().replace(".0", ".1");
                linkBeanOset1 = KnxUtils.getSpecificOset(KnxManager.getOsetBean(), temp);
                if (linkBeanOset1 != null) {
                    // The selected state comes from the output's current switch state and drives
                    // the tile's selection.
                    linkBeanOset1.setSelected(KnxDialogUtil.getOsetSwitch(linkBeanOset1.getOfun(), linkBeanOset1.getUid()));
                    dataBinding.tvLeaveHome.setText(KnxDialogUtil.getTitle(linkBeanOset1));
                    dataBinding.ivLeavehome.setVisibility(View.VISIBLE);
                    dataBinding.ivLeavehome.setImageDrawable(SkinManager.get().getDrawable(this, KnxUtils.getImgIdByUid(linkBeanOset1.getOfun(), linkBeanOset1.getOicon()), true));
                    dataBinding.rlLeavehome.setSelected(linkBeanOset1.isSelected());
                    if (linkBeanOset1.getOfun().equals("2")) {
                        DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), linkBeanOset1.getUid());
                        // An empty a02 value shows as "(0%)"; otherwise the raw value is wrapped,
                        // so "45" shows as "(45%)".
                        if (TextUtils.isEmpty(dimmerBean.getA02())) {
                            dataBinding.tvLeaveHomePercent.setText("(0%)");
                        } else {
                            dataBinding.tvLeaveHomePercent.setText("(" + dimmerBean.getA02() + "%)");
                        }
                        dataBinding.tvLeaveHomePercent.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tvLeaveHomePercent.setVisibility(View.INVISIBLE);
                    }
                }
                // With a single link the at-home tile is reset to undefined. Setting linkBean2 to
                // null makes taps on that tile return early.
                linkBean2 = null;
                dataBinding.tvAtHome.setText(getText(R.string.undefined));
                dataBinding.rlAthome.setSelected(false);
                dataBinding.ivAthome.setVisibility(View.GONE);
            } else {
                linkBean1 = linkBeans.get(0);
                temp = linkBean1.getLink().replace(".0", ".1");
                linkBeanOset1 = KnxUtils.getSpecificOset(KnxManager.getOsetBean(), temp);
                if (linkBeanOset1 != null) {
                    boolean state = KnxDialogUtil.getOsetSwitch(linkBeanOset1.getOfun(), linkBeanOset1.getUid());
                    linkBeanOset1.setSelected(state);
                    dataBinding.tvLeaveHome.setText(KnxDialogUtil.getTitle(linkBeanOset1));
                    // In the two-link case the percent text colour also follows the on state,
                    // through textViewSelect.
                    textViewSelect(dataBinding.tvLeaveHomePercent, state);
                    dataBinding.ivLeavehome.setVisibility(View.VISIBLE);
                    dataBinding.ivLeavehome.setImageDrawable(SkinManager.get().getDrawable(this, KnxUtils.getImgIdByUid(linkBeanOset1.getOfun(), linkBeanOset1.getOicon()), true));
                    dataBinding.rlLeavehome.setSelected(state);
                    if (linkBeanOset1.getOfun().equals("2")) {
                        DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), linkBeanOset1.getUid());
                        //Percent
                        if (TextUtils.isEmpty(dimmerBean.getA02())) {
                            dataBinding.tvLeaveHomePercent.setText("(0%)");
                        } else {
                            dataBinding.tvLeaveHomePercent.setText("(" + dimmerBean.getA02() + "%)");
                        }
                        dataBinding.tvLeaveHomePercent.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tvLeaveHomePercent.setVisibility(View.INVISIBLE);
                    }
                }

                linkBean2 = linkBeans.get(1);
                temp = linkBean2.getLink().replace(".0", ".1");
                linkBeanOset2 = KnxUtils.getSpecificOset(KnxManager.getOsetBean(), temp);
                if (linkBeanOset2 != null) {
                    linkBeanOset2.setSelected(KnxDialogUtil.getOsetSwitch(linkBeanOset2.getOfun(), linkBeanOset2.getUid()));
                    dataBinding.tvAtHome.setText(KnxDialogUtil.getTitle(linkBeanOset2));
                    textViewSelect(dataBinding.tvAtHomePercent, linkBeanOset2.isSelected());
                    dataBinding.ivAthome.setVisibility(View.VISIBLE);
                    dataBinding.ivAthome.setImageDrawable(SkinManager.get().getDrawable(this, KnxUtils.getImgIdByUid(linkBeanOset2.getOfun(), linkBeanOset2.getOicon()), true));
                    dataBinding.rlAthome.setSelected(linkBeanOset2.isSelected());

                    if (linkBeanOset2.getOfun().equals("2")) {
                        DimmerBean dimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), linkBeanOset2.getUid());
                        //Percent
                        if (TextUtils.isEmpty(dimmerBean.getA02())) {
                            dataBinding.tvAtHomePercent.setText("(0%)");
                        } else {
                            dataBinding.tvAtHomePercent.setText("(" + dimmerBean.getA02() + "%)");
                        }
                        dataBinding.tvAtHomePercent.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tvAtHomePercent.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            // With no links both tiles reset and both LinkBeans become null; the resolved outputs
            // keep their last values.
            linkBean1 = null;
            dataBinding.tvLeaveHome.setText(R.string.undefined);
            dataBinding.rlLeavehome.setSelected(false);
            dataBinding.ivLeavehome.setVisibility(View.GONE);
            linkBean2 = null;
            dataBinding.tvAtHome.setText(R.string.undefined);
            dataBinding.rlAthome.setSelected(false);
            dataBinding.ivAthome.setVisibility(View.GONE);
        }
    }

    /**
     * Colours the text white when flag is true and ave_secondary otherwise.
     */
    private void textViewSelect(TextView textView, boolean flag) {
        if (flag) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.ave_secondary));
        }
    }

    /**
     * Seeds the Hawk key KNX_DATA from the knx_data.json asset the first time. Once a value is
     * stored it is reused and the asset is not read again. A parse failure is only logged, so the
     * key stays empty and the next call tries again.
     */
    private void getKnxData() {
        DeviceBean deviceBean = Hawk.get("KNX_DATA", null);
        if (deviceBean == null) {
            GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
            String json = getJsonDataUtil.getJson(context, "knx_data.json");
            try {
                Gson gson = new Gson();
                deviceBean = gson.fromJson(json, DeviceBean.class);
                Hawk.put("KNX_DATA", deviceBean);
            } catch (Exception e) {
                LogUtil.i(TAG, "read data error" + e.getMessage());
            }
        }

    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, hence the version check; on older
     * versions the custom scroll bar does not follow scrolling.
     */
    private void setListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dataBinding.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Scroll fraction = scrollY / (content height − view height). For example,
                    // content 3000 px, view 1000 px and scrollY 1000 give 0.5.
                    dataBinding.fsb.setScrollPosition((float) scrollY / (totalChildHeight - v.getHeight()));
                }
            });
        }
    }

    /**
     * Restores the header icons from stored settings, wires the SOS long press, schedules the
     * one-time alarm restore and starts the TFTP server.
     */
    @Override
    protected void initData() {
        dataBinding.setModel(this);
        initLogSign();
        // Only "1" counts as muted, and the mute icon is shown only in that state.
        isMute = SettingBusiness.getInstance().readSettingItem("MUTESWICH").equals("1") ? true : false;
        if (isMute)
        {
            dataBinding.ivMuteTop.setVisibility(View.VISIBLE);
            dataBinding.ivMuteTop.setSelected(true);
        } else {
            dataBinding.ivMuteTop.setVisibility(View.GONE);
            dataBinding.ivMuteTop.setSelected(false);
        }
        // The transfer icon is hidden only for an explicit "0"; any other stored value, including
        // none, shows it as selected.
        if ("0".equals(SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE"))) {
            dataBinding.ivTransfer.setVisibility(View.GONE);
            dataBinding.ivTransfer.setSelected(false);
        } else {
            dataBinding.ivTransfer.setVisibility(View.VISIBLE);
            dataBinding.ivTransfer.setSelected(true);
        }
        dataBinding.ivSosTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                sos();
                // Returning false leaves the long press unconsumed, so a click listener on the
                // view can still fire when the finger lifts.
                return false;
            }
        });

        // Restore a pending alarm once, 5 s after the first start
        if (isFirstCheck) {
            // This Handler uses the looper of the thread that creates it and runs the check 5000
            // ms later. isFirstCheck is static, so the restore runs once per process, not once per
            // activity instance.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String number;
                    // After an update, flagged by the UPDATE preference, a different GVSDefence
                    // check is used. Either result is treated as a zone number, with an empty
                    // string meaning no triggered zone.
                    if (SharedPreferencesTool.getBoolean("UPDATE", false)) {
                        number = GVSDefence.getInstance().checkAllAlarmStateIsUpdata();
                    } else {
                        number = GVSDefence.getInstance().checkAllAlarmState();
                    }
                    // Priority order: a triggered zone first, then a stored SOS state, then a
                    // stored detach state, so at most one dialog opens. Only the zone branch marks
                    // the system as alarming.
                    if (!TextUtils.isEmpty(number)) {
                        // The SOS icon is touched only on the main thread; the calls after it run
                        // either way.
                        if (isInMainThread()) {
                            dataBinding.ivSosTop.setSelected(true);
                        }
                        DefenceBusiness.getInstance().setIsAlarming(true);
                        DefenceBusiness.getInstance().playAlarmVoice(false);
                        // The message joins the No prefix, the zone number and the trigger_alarm
                        // text.
                        DefenceBusiness.getInstance().showDialog(getResources().getString(R.string.No) + number + getResources().getString(R.string.trigger_alarm), MainActivity.this);
                    } else if (SettingBusiness.getInstance().readSettingItem("alarm_sos_state").equals("1")) {
                        DefenceBusiness.getInstance().playAlarmVoice(false);
                        ArmBean armBean = new ArmBean();
                        armBean.setId((byte) -56);
                        DefenceBusiness.getInstance().showDialog(armBean, MainActivity.this);
                        GVSDefence.getInstance().setIsSOSAlarm(true);
                    } else if (SettingBusiness.getInstance().readSettingItem("alarm_detach_state").equals("1")) {
                        DefenceBusiness.getInstance().playAlarmVoice(false);
                        ArmBean armBean = new ArmBean();
                        armBean.setId((byte) -55);
                        DefenceBusiness.getInstance().showDialog(armBean, MainActivity.this);
                        GVSDefence.getInstance().setIsDetachAlarm(true);
                    }

                    // After whichever branch ran, the MCU and the extension defence module are
                    // both queried for their current state.
                    MCU_Protocol.sendRequestAlarmInfo();
                    ExtendDefence.getInstance().querryExtendDefenceState();
                }
            }, 5000);
            // Cleared right after scheduling, so another instance created before the delay ends
            // schedules nothing.
            isFirstCheck = false;
        }
        TFTPServer.startServer();
    }

    /**
     * Compares the calling thread's Looper with the main Looper. A thread without a Looper gets
     * null and so reports false.
     */
    public static boolean isInMainThread() {
        Looper looper = Looper.myLooper();
        Looper mainLooper = Looper.getMainLooper();
        Log.i("MainActivity", "isInMainThread myLooper=" + looper + ";mainLooper=" + mainLooper);
        return (looper == mainLooper);
    }

    /**
     * Unread badges for the alarm, call and message logs. The event handlers below persist them in
     * Hawk and they are restored here; a missing key counts as false.
     */
    private void initLogSign() {
        dataBinding.ivAlarmRecord.setVisibility(Hawk.get("ALARM_LOG_SIGN", false) ? View.VISIBLE : View.GONE);
        dataBinding.ivAlarmRecord.setSelected(Hawk.get("ALARM_LOG_SIGN", false));
        dataBinding.ivCallRecord.setVisibility(Hawk.get("CALL_LOG_SIGN", false) ? View.VISIBLE : View.GONE);
        dataBinding.ivCallRecord.setSelected(Hawk.get("CALL_LOG_SIGN", false));
        dataBinding.ivMessage.setVisibility(Hawk.get("MSG_LOG_SIGN", false) ? View.VISIBLE : View.GONE);
        dataBinding.ivMessage.setSelected(Hawk.get("MSG_LOG_SIGN", false));
    }

    /**
     * Raises a local SOS: sounds the alarm, reports it through AlarmBusiness, syncs the state to
     * other indoor units, saves a record and persists alarm_sos_state so the startup check can
     * restore it.
     */
    private void sos() {
        DefenceBusiness.getInstance().playAlarmVoice(false);
        GVSDefence.getInstance().setIsSOSAlarm(true);
        AlarmBusiness.getInstance().sendSOSAlarmReport(new AlarmBusiness.OnSendAlarmReportListener() {
            @Override
            public void onStartSend(int seq) {
                // The connecting dialog is kept in the base-class field so the failure and success
                // callbacks can update or dismiss it.
                showDialogNoTimeFragment = showDialogNoTime(R.string.connecting, false);
            }

            @Override
            public void onSendFailed(int seq) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The failure text is set on the UI thread. One second later, on the main
                        // looper, the dialog is dismissed and the SOS dialog is shown, so the
                        // failure stays readable for that second.
                        showDialogNoTimeFragment.setContent(getString(R.string.connect_fail));
                    }
                });
                // Show the failure for a moment, then the SOS alarm dialog
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showDialogNoTimeDismiss();
                        ArmBean armBean = new ArmBean();
                        armBean.setId((byte) -56);
                        DefenceBusiness.getInstance().showDialog(armBean, MainActivity.this);
                    }
                }, 1000);
            }

            @Override
            public void onSendSuccess(int seq) {
                // On success the connecting dialog closes at once and the same SOS dialog follows.
                showDialogNoTimeDismiss();
                ArmBean armBean = new ArmBean();
                armBean.setId((byte) -56);
                DefenceBusiness.getInstance().showDialog(armBean, MainActivity.this);
            }
        });
        // These steps run right after the report is started, without waiting for its result.
        IndoorSyncBusiness.getInstance().updateSyncInfo("sync_alarm_sos", "1");
        ArmBean armBean;
        armBean = new ArmBean();
        // The saved record uses detector 18 and area 0.
        armBean.setDetector((byte) 18);
        armBean.setdArea((byte) 0);
        DefenceBusiness.getInstance().saveAlarmRecord(armBean);
        SettingBusiness.getInstance().setSettingItem("alarm_sos_state", "1");// Record Alarm Status
        // The alarm output is driven only when alarm_output_switch is "1".
        if ("1".equals(SettingBusiness.getInstance().readSettingItem("alarm_output_switch"))) {
            GVSDefence.getInstance().alarmOutputControl((byte) 0, (byte) 1);
        }
        DefenceBusiness.getInstance().setIsAlarming(true);
        dataBinding.ivSosTop.setSelected(true);
    }


    /**
     * Shows or hides each home section according to its setting. onStart calls this after it may
     * have forced SETTING_BUILDING to "0", which hides the KNX section.
     */
    private void initUi() {
        initUi("SETTING_BUILDING", dataBinding.llKnx);
        initUi("SETTING_INTELLIGENT_COMMUNITY", dataBinding.llMainCommunity);
        initUi("SETTING_HEALTH", dataBinding.llMainHealth);
        initUi("SETTING_ALARM", dataBinding.llMainAlarm);
        initUi("SETTING_TITTLE_v1", dataBinding.llMainTittle);

    }

    /**
     * Shows the layout when the setting item is "1"
     */
    public void initUi(String settingItem, LinearLayout linearLayout) {
        // Only the exact string "1" shows the layout; an empty or any other value hides it.
        if (SettingBusiness.getInstance().readSettingItem(settingItem).equals("1")) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every return to the foreground: acquires the wake lock, hands call events to this
     * view, applies the clock-format and screen-width rules, rebuilds the setting-driven grids,
     * and starts the clock thread if none is running.
     */
    @Override
    protected void onStart() {
        super.onStart();
        WakeLockSet.getInstance(context).checkWakeLock();
        //Keep the screen on
        if (wakeLock != null) {
            com.rensanex.general.toolutil.LogUtil.d("MainActivity", "request wakeLock....");
            // Each acquire here is balanced by the release in onStop.
            wakeLock.acquire();
        }
        // The presenter delivers talkback events to this activity from here on; onResume adds the
        // calling view.
        TalkBackPresenter.getInstance().setTalkbackView(this);

        // KNXDataBusiness.isLinked "0" shows the connection-failure label. KNX event 5 repeats
        // this test when the link state changes.
        if("0".equals(KNXDataBusiness.isLinked)) {
                dataBinding.tvKnxConnectFail.setVisibility(View.VISIBLE);
            } else{
                dataBinding.tvKnxConnectFail.setVisibility(View.GONE);
            }
        // 12/24 hour format
        if ("0".equals((SettingBusiness.getInstance().readSettingItem(Constants.TIME_FORMAT_TWELVE)))) {
            // Only an explicit "0" selects 24-hour mode, and the AM/PM labels are hidden in that
            // case.
            isTimeFormatTwelve = false;
            dataBinding.tvUnit.setVisibility(View.GONE);
            dataBinding.tvPopUnit.setVisibility(View.GONE);
        } else {
            dataBinding.tvUnit.setVisibility(View.VISIBLE);
            dataBinding.tvPopUnit.setVisibility(View.VISIBLE);
            isTimeFormatTwelve = true;
        }


        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width rules: at 1920 px the temperature is hidden; at 1280 px it follows
        // DISPLAY_SHOW_TEMPERATURE. At any other width it is hidden and SETTING_BUILDING is forced
        // to "0", which hides the KNX section and its cards.
        if (dm.widthPixels == 1920) {
            dataBinding.tvTemperature.setVisibility(View.GONE);
        } else if (dm.widthPixels == 1280) {
            if (SettingBusiness.getInstance().readSettingItem(Constants.DISPLAY_SHOW_TEMPERATURE).equals("1")) {
                dataBinding.tvTemperature.setVisibility(View.VISIBLE);
            } else {
                dataBinding.tvTemperature.setVisibility(View.GONE);
            }
        } else {
            dataBinding.tvTemperature.setVisibility(View.GONE);
            SettingBusiness.getInstance().setSettingItem("SETTING_BUILDING", "0");
        }
        // Starts the clock thread on the first call only; later calls find command already set and
        // start nothing.
        showTime();


        initUi();
        // This test runs after the width rule, so a forced "0" takes effect in this same onStart.
        String building = SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING");
        if (!settingBuild.equals(building)) {
            settingBuild = building;
            initAqiData();
            initEnergyData();
        }

        // Both grids are rebuilt on every start, so setting changes made elsewhere show up on
        // return.
        initImportantData();
        initCommandSceneData();

        // Mini icons are shown here when a secret key is stored but never hidden here;
        // event_mini_clear and the online-state event hide them.
        if (!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini1_secretkey"))) {
            dataBinding.ivMini1.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini2_secretkey"))) {
            dataBinding.ivMini2.setVisibility(View.VISIBLE);
        }
        isOnStop = false;

        onRestart = true;

    }

    /**
     * Detaches the shared security WebView so onResume can add it again, and dismisses any KNX,
     * gate or settings dialog left open.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // webView is set only after onResume has found a cached security page, so it may still be
        // null here.
        if (null != webView && null != dataBinding.llContent) {
            dataBinding.llContent.removeView(webView);
        }
        disKnxDialog();
        disGateDialog();
        disSettingDialog();
    }

    /**
     * Dismisses the fragment tagged knxDialogFragment if it is a DialogFragment; if no such
     * fragment exists, nothing happens.
     */
    public void disKnxDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment dialogFragment = fragmentManager.findFragmentByTag("knxDialogFragment");
        if (null != dialogFragment && dialogFragment instanceof DialogFragment) {
            ((DialogFragment) dialogFragment).dismiss();
            ft.remove(dialogFragment);
        }
    }

    /**
     * Releases the wake lock taken in onStart and marks the activity stopped for the KNX link
     * event handler.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (wakeLock != null) {
            LogUtil.d("MainActivity", "release wakeLock....");
            wakeLock.release();
        }
        isOnStop = true;

    }

    /**
     * Same lookup and dismiss as disKnxDialog, using the gate dialog's tag.
     */
    private void disGateDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment dialogFragment = fragmentManager.findFragmentByTag(GateDialogFragment.DIALOG_TAG);
        if (null != dialogFragment && dialogFragment instanceof DialogFragment) {
            ((DialogFragment) dialogFragment).dismiss();
            ft.remove(dialogFragment);
        }
    }

    /**
     * Same lookup and dismiss, using the settings dialog's tag.
     */
    private void disSettingDialog() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment dialogFragment = fragmentManager.findFragmentByTag(SettingDialogFragment.SETTING_DIALOG_TAG);
        if (null != dialogFragment && dialogFragment instanceof DialogFragment) {
            ((DialogFragment) dialogFragment).dismiss();
            ft.remove(dialogFragment);
        }
    }

    /**
     * Click dispatch for header icons and tiles, keyed by view id, after the base class has
     * handled the click.
     */
    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_ave_system: {
                // AVE alarm state 1 or 3 opens the polling page for the system alarm, and 2 or 3
                // opens it for the additional alarm. State 3 therefore opens it from either icon;
                // other states ignore the tap.
                if (DefenceBusiness.getInstance().getAveAlarmState() == 1 || DefenceBusiness.getInstance().getAveAlarmState() == 3) {
                    Intent intent = new Intent(this, AvePollingActivity.class);
                    intent.putExtra("AveAlarmType", true);
                    startActivity(intent);
                }
                break;
            }
            case R.id.iv_ave_additional: {
                if (DefenceBusiness.getInstance().getAveAlarmState() == 2 || DefenceBusiness.getInstance().getAveAlarmState() == 3) {
                    Intent intent = new Intent(this, AvePollingActivity.class);
                    intent.putExtra("AveAlarmType", false);
                    startActivity(intent);
                }
                break;
            }
            case R.id.rl_defenceState: {
                startActivity(new Intent(this, AlarmLogActivity.class));
                break;
            }
            case R.id.iv_call_record: {
                Intent intent = new Intent(this, CallLogActivity.class);
                startActivity(intent);
                break;
            }
            case R.id.iv_message: {
                Intent intent = new Intent(this, MessageActivity.class);
                startActivity(intent);
                break;
            }
            // Both pop-indicator views open the settings dialog, throttled by OutUtils.
            case R.id.v_pop_indicator:
            case R.id.iv_pop_indicator:
                if (OutUtils.isNotFastClick()) {
                    SettingDialogFragment.newInstance().showDialog(getSupportFragmentManager(), SettingDialogFragment.SETTING_DIALOG_TAG);
                }
                break;
            case R.id.iv_alarm_record: {
                Intent intent = new Intent(this, AlarmLogActivity.class);
                intent.putExtra("POSITION", 1);
                startActivity(intent);
                break;
            }
            case R.id.ll_alarm_more: {
                Intent intent = new Intent(this, AlarmLogActivity.class);
                intent.putExtra("POSITION", 0);
                startActivity(intent);
                break;
            }
            case R.id.iv_transfer: {
                Intent intent = new Intent(this, UserPasswordActivity.class);
                intent.putExtra("SOURCE", "transfer");
                startActivity(intent);
                break;
            }
            case R.id.iv_health_control: {
                showDialogAutoDismiss(R.string.not_open);
                break;
            }
            case R.id.iv_mute_top: {
                if (!isMute) {// not muted yet
                    // Writes the new setting, posts event_mute and syncs it to other indoor units.
                    // isMute and the icon change only when this activity's own event_mute handler
                    // receives the post.
                    SettingBusiness.getInstance().setSettingItem("MUTESWICH", "1");
                    EventBusBean eb = new EventBusBean("event_mute");
                    eb.setSource("MainActivity");
                    eb.setArg3(true);
                    EventBus.getDefault().post(eb);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mute", "1");
                } else {
                    SettingBusiness.getInstance().setSettingItem("MUTESWICH", "0");
                    EventBusBean eb = new EventBusBean("event_mute");
                    eb.setSource("MainActivity");
                    eb.setArg3(false);
                    EventBus.getDefault().post(eb);
                    IndoorSyncBusiness.getInstance().updateSyncInfo("sync_mute", "0");
                }
                break;
            }

            case R.id.rl_knx: {
                // KnxMainActivity opens only after KNX initialisation is done and while no data
                // update is running.
                if (KnxManager.isIsInitDone() && !getIsUpdateing()) {
                    startActivity(new Intent(this, KnxMainActivity.class));
                }
                break;
            }
            case R.id.iv_sos_top: {
                showDialogAutoDismiss(R.string.sos_long_click);
                break;
            }
            case R.id.iv_leavehome:
            case R.id.rl_leavehome: {
                // A null LinkBean marks the tile as undefined; the return leaves onViewClick at
                // once.
                if (linkBean1 == null) return;
                itemLinkClick(linkBeanOset1);
                break;
            }
            case R.id.iv_athome:
            case R.id.rl_athome: {
                // Same guard for the at-home tile.
                if (linkBean2 == null) return;
                itemLinkClick(linkBeanOset2);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the base URL stored under type and appends an extension parameter when that page's
     * flag is "1". Smart home and security use header constants from Constants, and DOMINA uses
     * "&"; KNX_PRO gets no extension.
     */
    private void GotoAveWebView(String type) {
        String url = SettingBusiness.getInstance().readSettingItem(type);
        if (type.equals("AVE_SMART_HOME")) {
            if (SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_PRO_EXTEND).equals("1")) {
                url += Constants.WEB_VIEW_PARAM_HEAD + SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_PRO_EXTEND_PARAM);
            }
        } else if (type.equals("AVE_DOMINA_PRO")) {
            if (SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_SMART_EXTEND).equals("1")) {
                url += "&" + SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_SMART_EXTEND_PARAM);
            }
        } else if (type.equals("AVE_SECURITY")) {
            if (SettingBusiness.getInstance().readSettingItem(Constants.SECURITY_EXTEND).equals("1")) {
                url += Constants.WEB_VIEW_SECURITY_PARAM_HEAD + SettingBusiness.getInstance().readSettingItem(Constants.SECURITY_EXTEND_PARAM);
            }
        }
        // AveWebViewActivity receives the URL and the type key as extras.
        Intent intent = new Intent(this, AveWebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("TYPE", type);
        startActivity(intent);
    }

    /**
     * Takes an already resolved DOMINA URL, appends the DOMINA extension when enabled, and opens
     * it with type AVE_DOMINA_PRO.
     */
    private void GotoAveWebView2(String url) {
        Intent intent = new Intent(this, AveWebViewActivity.class);
        if (SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_SMART_EXTEND).equals("1")) {
            url += "&" + SettingBusiness.getInstance().readSettingItem(Constants.DOMINA_SMART_EXTEND_PARAM);
        }
        intent.putExtra("URL", url);
        intent.putExtra("TYPE", "AVE_DOMINA_PRO");
        startActivity(intent);
    }

        private SimpleDateFormat dateFormat;

        /**
         * Clock state: getTime writes amOrpmStr on the clock thread, onStart sets
         * isTimeFormatTwelve, and isShowColon flips on every UI tick.
         */
        private String amOrpmStr;
        private boolean isTimeFormatTwelve;
        private boolean isShowColon;
        /**
         * Last internal temperature sent to KNX, in degrees. A new value is sent only when it
         * differs from this one.
         */
        private float internalTemperature;


        /**
         * On every resume it rebuilds the security URL in the same way GotoAveWebView does, so the
         * lookup matches the page GlobalWebUtils holds. It then refreshes the KNX tiles,
         * temperature, top icons and DIY scenes, and measures the scroll view after layout.
         */
        @Override
        protected void onResume() {
            super.onResume();
            // The URL must match GotoAveWebView's AVE_SECURITY branch exactly, or the cached page
            // is not found.
            String securityUrl = SettingBusiness.getInstance().readSettingItem("AVE_SECURITY");
            if (SettingBusiness.getInstance().readSettingItem(Constants.SECURITY_EXTEND).equals("1")) {
                securityUrl += Constants.WEB_VIEW_SECURITY_PARAM_HEAD + SettingBusiness.getInstance().readSettingItem(Constants.SECURITY_EXTEND_PARAM);
            }

            // Keep the already loaded security page attached as a 1x1 view
            if (GlobalWebUtils.getInstance().containsWebView(NetWorkTools.urlAddHttp(securityUrl))) {
                // createWebView is asked for the page under the same normalised URL that
                // containsWebView has just found.
                WebView webView1 = GlobalWebUtils.getInstance().createWebView(NetWorkTools.urlAddHttp(securityUrl));
                webView = webView1;
                // A View can have only one parent, so it is removed from its current one before
                // being added to llContent; addView would throw otherwise.
                ViewGroup parent = (ViewGroup) webView1.getParent();
                if (parent != null) {
                    parent.removeView(webView1);
                }

                dataBinding.llContent.addView(webView1);
                ViewGroup.LayoutParams WebParam = webView1.getLayoutParams();
                if (WebParam != null) {
                    // Shrunk to 1x1 px so the page stays attached and loaded without taking
                    // visible space.
                    WebParam.width = 1;
                    WebParam.height = 1;
                    webView1.setLayoutParams(WebParam);
                }
            }

            TalkBackPresenter.getInstance().setCallingView(this);
            if (isFirstToWebView) {
                isFirstToWebView = false;
            } else {
                if (MyApp.isNeedWebView) {
                    autoStartWebView();
                }
            }
            // Tiles and the link grid are rebuilt on every resume, whether or not link events were
            // skipped while the activity was stopped.
            updateLinkBean();
            initSceneData();
            initTemperatureAndHumidity();
            initTopIcon();
            updateDiySceneData();
            // updateLinkBean and updateDiySceneData both refill lists the adapter already holds,
            // so one notify covers both.
            adapterLinkNew.notifyDataSetChanged();

            // Asks listeners to refresh recent messages each time the home screen resumes.
            EventBusBean eb = new EventBusBean("EVENT_MAIN_RECENT_MSG");
            EventBus.getDefault().post(eb);

            // A new listener is added on each resume, and it removes itself on its first call, so
            // the layout work below runs once per resume.
            dataBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    dataBinding.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Scrolls to the top unless MyApp.isNeedScroll was cleared elsewhere. The flag
                    // is reset to true so only the next resume keeps the scroll position.
                    if (MyApp.isNeedScroll) {
                        dataBinding.scrollView.scrollTo(0, 0);
                    }
                    MyApp.isNeedScroll = true;


                    totalChildHeight = 0;
                    for (int i = 0; i < dataBinding.scrollView.getChildCount(); i++) {
                        totalChildHeight += dataBinding.scrollView.getChildAt(i).getHeight();
                    }
                    float height = dataBinding.scrollView.getHeight();
                    // The bar starts half the view height minus the y85 dimension from the top.
                    float scrollBarStartY = height / 2 - getResources().getDimension(R.dimen.y85);
                    dataBinding.fsb.setStartY(scrollBarStartY);
                    // Thumb length = view height / content height × 210; for example, 1000 px of
                    // 3000 px gives 70.
                    dataBinding.fsb.setScrollBarHeight(height / totalChildHeight * 210);
                    dataBinding.fsb.setScrollBarColor(SkinManager.get().getColor(context, R.color.scroll_thumb_color), SkinManager.get().getColor(context, R.color.scroll_track_color));
                    // The bar is hidden when the content fits within the view.
                    if (totalChildHeight <= height) {
                        dataBinding.fsb.setVisibility(View.GONE);
                    } else {
                        dataBinding.fsb.setVisibility(View.VISIBLE);
                    }
                }
            });

        }

        /**
         * Called on the clock thread. It re-applies the stored RING_OTHER_PRO volume once after
         * each onStart, then clears the flag.
         */
        private void onRestartOnce() {
            if (onRestart) {
                onRestart = false;
                MediaBusiness.setCurVolume("RING_OTHER_PRO", MediaBusiness.getCurVolume("RING_OTHER_PRO"));
            }
        }

        /**
         * Clock loop body. It is non-null while a loop has been started, which stops showTime from
         * starting a second one.
         */
        private Runnable command;

        /**
         * Time refresh thread
         */
        private void showTime() {
            com.base.logger.LogUtil.d(TAG, "start showtime");
            if (command == null) {
                isRunning = true;
                // The month_day pattern is read from resources only here, once per loop start.
                dsf = new SimpleDateFormat(getString(R.string.month_day), Locale.ENGLISH);
                dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                command = new Runnable() {
                    @Override
                    public void run() {
                        // Runs at the lowest priority. Each pass lasts about one second because of
                        // the sleep at its end.
                        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                        Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                        while (isRunning) {
                            if (needCheckWifi) {
                                checkWifi();
                            }
                            getTime();
                            onRestartOnce();
                            // refresh the network icon every 3 seconds
                            netWorkCount++;
                            // With one-second passes, refreshView runs about every 3 s. It is
                            // posted to the UI thread because it touches views.
                            if (netWorkCount == 3) {
                                netWorkCount = 0;
                                com.base.logger.LogUtil.d(TAG, "showtime thread getName " + Thread.currentThread().getName());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshView();
                                    }
                                });
                            }
                            // SystemClock.sleep ignores interrupts, so the loop ends only when
                            // isRunning turns false.
                            SystemClock.sleep(1000);
                        }
                    }
                };
                // Named MAIN_TIME_THREAD for the logs; the reference is kept for onDestroy.
                timeThread = new Thread(command);
                timeThread.setName("MAIN_TIME_THREAD");
                timeThread.start();
                com.base.logger.LogUtil.d(TAG, "showtime start time thread");
            }
        }

        /**
         * Counts clock passes; checkWifi acts on every tenth one, about every 10 s.
         */
        private int checkWifiCount = 0;

        /**
         * Runs on the clock thread. It acts only if the Wi-Fi icon is not selected, WifiUtil
         * reports a connection and a target SSID is configured. If getWifiAddressInfo(100) then
         * returns null, it reconnects to that SSID and starts a new scan.
         */
        private void checkWifi() {
            checkWifiCount += 1;
            if (checkWifiCount >= 10) {
                checkWifiCount = 0;
                // ivWifi's selected state is set by CUSTOM_WIFI_MANAGE_EVENT. A selected icon
                // means the link is already reported up, so nothing is checked.
                if(!dataBinding.ivWifi.isSelected()) {
                    boolean wifiConnect = WifiUtil.isWifiConnect();
                    Log.d(TAG, "checkWifi: " + wifiConnect);
                    if(wifiConnect) {
                        if (helper == null) {
                            helper = new WifiHelper(MainActivity.this, MainActivity.this);
                        }
                        String targetSSID = WifiUtil.getTargetSSID();
                        // An empty target SSID means there is nothing to reconnect to.
                        if (!"".equals(targetSSID)) {
                            String ipAddress = WifiUtil.getWifiAddressInfo(100);
                            if (null == ipAddress) {
                                Log.d(TAG, "checkWifi: autoConnectWifi... \u7ebf\u7a0b " + Thread.currentThread().getId());
                                WifiUtil.autoConnectWifi(targetSSID);
                                helper.startScan();
                            }
                        }
                    }
                }
            }
        }

        /**
         * Maps the NetworkManage state to the header icon: 0 hides it; 1 shows the server icon
         * once IotHelper is ready and the plain icon before that; 2 shows the conflict icon; 3
         * shows the server icon. Other values leave the icon unchanged.
         */
        private void refreshView() {
            networkStat = NetworkManage.getInstance().getNetworkStat();
            switch (networkStat) {
                case 0:
                    dataBinding.ivNetwork.setVisibility(View.GONE);
                    dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_check, true));
                    break;
                case 1:
                    dataBinding.ivNetwork.setVisibility(View.VISIBLE);

                    if(IotHelper.getInstance().isInitDone()) {
                        dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_server, true));
                        // request the SIP account again every 10 rounds while not logged in
                        if (!PjsipTalkBack.getInstance().isLogin()) {
                            // Counts refreshes while IotHelper is ready but SIP is not logged in.
                            // At 10, about 30 s of 3-second refreshes, a new SIP account request
                            // is made and the count restarts.
                            cloudLoginCount += 1;
                            if(cloudLoginCount >= 10) {
                                cloudLoginCount = 0;
                                IotBusiness.getInstance().getSipAccount();
                            }
                        }
                    } else {
                        dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net, true));
                    }
                    break;
                case 2:
                    dataBinding.ivNetwork.setVisibility(View.VISIBLE);
                    dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_clash, true));
                    break;
                case 3:
                    dataBinding.ivNetwork.setVisibility(View.VISIBLE);
                    dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_server, true));
                    break;
            }
        }

        private int cloudLoginCount;

        /**
         * Computes the time strings on the clock thread and hands the view updates to the UI
         * thread.
         */
        private void getTime() {
            Calendar ca = Calendar.getInstance();
            if (isTimeFormatTwelve) {
                hour = ca.get(Calendar.HOUR) + "";
                // Calendar.HOUR runs from 0 to 11, so noon and midnight read 0 and are shown as
                // "12"; for example, 12:07 PM gives hour 0, displayed as "12".
                if ("0".equals(hour)) {
                    hour = "12";
                }

            } else {
                hour = ca.get(Calendar.HOUR_OF_DAY) + "";
            }


            // Single digits get a leading zero: hour 9 becomes "09" and minute 5 becomes "05".
            if (hour.length() == 1) {
                hour = "0" + hour;
            }
            minute = ca.get(Calendar.MINUTE) + "";
            if (minute.length() == 1) {
                minute = "0" + minute;
            }
            // AM_PM is 0 for AM and 1 for PM.
            int i = ca.get(Calendar.AM_PM);
            if (i == 0) {
                amOrpmStr = "AM";
            } else {
                amOrpmStr = "PM";
            }

            // The Calendar work runs on the time thread, and the views are updated on the UI
            // thread from the captured Calendar and the hour and minute fields.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable captures ca, so the weekday and date come from the same reading
                    // as the hour and minute.
                    String week = TimeUtil.getWeek(MainActivity.this, ca.get(Calendar.DAY_OF_WEEK));
                    Date date = ca.getTime();
                    String format = dsf.format(date);
                    //Set date, the date part in bold
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(format);
                    int length = builder.length();
                    builder.append(" ");
                    builder.append(week);
                    // Only the formatted date, up to length, is bold; the space and weekday after
                    // it stay plain.
                    builder.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dataBinding.tvDate.setText(builder);
                    dataBinding.tvPopDate.setText(dsf.format(date));

                    dataBinding.tvHour.setText(hour);
                    dataBinding.tvPopHour.setText(hour);
                    if (isShowColon) {// blink the colon
                        dataBinding.tvColon.setVisibility(View.VISIBLE);
                        dataBinding.tvPopColon.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tvColon.setVisibility(View.INVISIBLE);
                        dataBinding.tvPopColon.setVisibility(View.INVISIBLE);
                    }
                    // Flips on every pass, so the colon is shown for one second and hidden for the
                    // next.
                    isShowColon = !isShowColon;
                    if (isTimeFormatTwelve) {
                        dataBinding.tvUnit.setText(amOrpmStr);
                        dataBinding.tvPopUnit.setText(amOrpmStr);
                    }

                    dataBinding.tvMin.setText(minute);
                    dataBinding.tvPopMin.setText(minute);
                }
            });
        }

        private CallRecordBean callRecordBean;

        /**
         * Incoming and outgoing calls set calling level 1, turn the screensaver off and open
         * CallOutActivity with the event.
         */
        @Override
        public void showCallInPage(TalkBackEvent talkbackEvent) {
            DefenceBusiness.getInstance().setCallingLevel(1);
            MyActivityManager.setScreenSaverFlag(false);
            Intent intent = new Intent(this, CallOutActivity.class);
            intent.putExtra("talkBackEvent", talkbackEvent);
            startActivity(intent);
        }

        @Override
        public void showCallOutPage(TalkBackEvent talkbackEvent) {
            DefenceBusiness.getInstance().setCallingLevel(1);
            MyActivityManager.setScreenSaverFlag(false);
            Intent intent = new Intent(this, CallOutActivity.class);
            intent.putExtra("talkBackEvent", talkbackEvent);
            startActivity(intent);
        }

        /**
         * A ringing call only records the level; the page itself comes from showCallInPage.
         */
        @Override
        public void showRingPage(TalkBackEvent talkbackEvent) {
            DefenceBusiness.getInstance().setCallingLevel(1);
        }

        @Override
        public void filterFailure() {
        }

        /**
         * Hang-up resets the calling level to 0 and clears TalkBackBusiness.isTalking.
         */
        @Override
        public void showHandUpPage(TalkBackEvent talkBackEvent) {
            DefenceBusiness.getInstance().setCallingLevel(0);
            TalkBackBusiness.getInstance().isTalking = false;
        }

        @Override
        public void showCallTransferPage(String info, TalkBackEvent talkbackEvent) {
        }

        @Override
        public void handMonitor(TalkBackEvent talkbackEvent) {
        }

        /**
         * Monitoring stores the event, sets calling level 2 and opens the same call screen.
         */
        @Override
        public void showMonitorPage(TalkBackEvent talkbackEvent) {
            this.talkBackEvent = talkbackEvent;
            DefenceBusiness.getInstance().setCallingLevel(2);
            MyActivityManager.setScreenSaverFlag(false);
            Intent intent = new Intent(this, CallOutActivity.class);
            intent.putExtra("talkBackEvent", talkbackEvent);
            startActivity(intent);
        }

        /**
         * Talking sets level 2 and stops the alarm voice if an alarm is sounding.
         */
        @Override
        public void showTalkPage(TalkBackEvent talkbackEvent, boolean isTalk) {
            DefenceBusiness.getInstance().setCallingLevel(2);
            if (DefenceBusiness.getInstance().isAlarming()) {
                DefenceBusiness.getInstance().stopAlarmVoice();
            }
        }

        @Override
        public void showPassCallPage(TalkBackEvent talkbackEvent) {
        }

        @Override
        public void showNewCallPage(TalkBackEvent talkbackEvent) {
        }

        @Override
        public void showNewCallHandUpPage(TalkBackEvent talkbackEvent) {
        }

        @Override
        public void showHandupPage(String info, TalkBackEvent talkbackEvent) {

        }

        /**
         * A radio call also stops a sounding alarm before the call screen opens.
         */
        @Override
        public void showRadioPage(TalkBackEvent talkbackEvent) {
            DefenceBusiness.getInstance().setCallingLevel(2);
            MyActivityManager.setScreenSaverFlag(false);
            if (DefenceBusiness.getInstance().isAlarming()) {
                DefenceBusiness.getInstance().stopAlarmVoice();
            }
            Intent intent = new Intent(this, CallOutActivity.class);
            intent.putExtra("talkBackEvent", talkbackEvent);
            startActivity(intent);

        }

        /**
         * Reads the boolean Result from the event message. A missing or non-boolean value throws
         * JSONException, which is logged, and no dialog is shown.
         */
        @Override
        public void showUnlockPage(TalkBackEvent talkbackEvent) {
            try {
                if (talkbackEvent.getMessage().getBoolean("Result")) {
                    //                open lock success
                    showDialogAutoDismiss(R.string.unlock_success);
                } else {
                    //open lock failed
                    showDialogAutoDismiss(R.string.unlock_failure);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showCountDown(TalkBackEvent event) {
        }

        /**
         * Unregisters from EventBus, releases the ring player, shuts down the scheduler and ends
         * the clock loop. command is cleared, so showTime could start a new loop.
         */
        @Override
        protected void onDestroy() {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            AveRingBusiness.getInstance().release();
            mScheduledExecutorService.shutdown();
            if(timeThread != null) {
                timeThread.interrupt();
            }
            super.onDestroy();
            // isRunning false ends the clock loop at its next check, up to about a second later.
            isRunning = false;
            command = null;
        }

        /**
         * Loads an optional top logo from the smartHome folder on external storage, trying .png
         * and then .jpg. If both decode, the .jpg wins because it is applied second. A file that
         * fails to decode is ignored, and the view keeps its layout state.
         */
        private void getLogoFromSd() {
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "toplogo.png");
            File file1 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "toplogo.jpg");
            try {
                if (file.exists() && file.isFile()) {
                    String path = file.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.ivLogo.setVisibility(View.VISIBLE);
                        dataBinding.ivLogo.setImageDrawable(Drawable.createFromPath(path));
                    }
                }
                if (file1.exists() && file1.isFile()) {
                    String path = file1.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.ivLogo.setVisibility(View.VISIBLE);
                        dataBinding.ivLogo.setImageDrawable(Drawable.createFromPath(path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same png-then-jpg lookup for home_1, used as the KNX tile background.
         */
        private void getSmartHomeFromSd() {
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "home_1.png");
            File file1 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "home_1.jpg");
            try {
                if (file.exists() && file.isFile()) {
                    String path = file.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.rlKnx.setVisibility(View.VISIBLE);
                        dataBinding.rlKnx.setBackground(Drawable.createFromPath(path));
                    }
                }
                if (file1.exists() && file1.isFile()) {
                    String path = file1.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.rlKnx.setVisibility(View.VISIBLE);
                        dataBinding.rlKnx.setBackground(Drawable.createFromPath(path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same lookup for home_2, used as the leave-home tile background.
         */
        private void getLeaveHomeFromSd() {
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "home_2.png");
            File file1 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "home_2.jpg");
            try {
                if (file.exists() && file.isFile()) {
                    String path = file.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.rlLeavehome.setVisibility(View.VISIBLE);
                        dataBinding.rlLeavehome.setBackground(Drawable.createFromPath(path));
                    }
                }
                if (file1.exists() && file1.isFile()) {
                    String path = file1.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.rlLeavehome.setVisibility(View.VISIBLE);
                        dataBinding.rlLeavehome.setBackground(Drawable.createFromPath(path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Same lookup for home_3, used as the at-home tile background.
         */
        private void getGoHomeFromSd() {
            File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "home_3.png");
            File file1 = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "smartHome", "home_3.jpg");
            try {
                if (file.exists() && file.isFile()) {
                    String path = file.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.rlAthome.setVisibility(View.VISIBLE);
                        dataBinding.rlAthome.setBackground(Drawable.createFromPath(path));
                    }
                }
                if (file1.exists() && file1.isFile()) {
                    String path = file1.getAbsolutePath();
                    if (BitmapFactory.decodeFile(path) != null) {
                        dataBinding.rlAthome.setVisibility(View.VISIBLE);
                        dataBinding.rlAthome.setBackground(Drawable.createFromPath(path));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Each of these view entry points logs, then returns if CallOutActivity is already
         * current, so a second call screen is not stacked. Otherwise it forwards to the matching
         * page method.
         */
        @Override
        public void showRadioView(TalkBackEvent talkBackEvent) {
            com.base.logger.LogUtil.d(TAG, "showMonitorView....event:" + talkBackEvent);
            if (canRunning()) return;
            showRadioPage(talkBackEvent);
        }

        @Override
        public void showMonitorView(TalkBackEvent talkBackEvent) {
            com.base.logger.LogUtil.d(TAG, "showMonitorView....event:" + talkBackEvent);
            if (canRunning()) return;
            showMonitorPage(talkBackEvent);
        }

        @Override
        public void showCallOutView(TalkBackEvent talkBackEvent) {
            com.base.logger.LogUtil.d(TAG, "showCallOutView....event:" + talkBackEvent);
            if (canRunning()) return;
            showCallOutPage(talkBackEvent);
        }

        @Override
        public void showCallInView(TalkBackEvent talkBackEvent) {
            com.base.logger.LogUtil.d(TAG, "showCallInView....event:" + talkBackEvent);
            if (canRunning()) return;
            showCallInPage(talkBackEvent);
        }

        // true when the call screen is already in front
        private boolean canRunning() {
            // A null current activity makes the result false.
            Activity activity = MyActivityManager.getCurrentActivity();
            if (activity == null) return false;
            return activity instanceof CallOutActivity;
        }

        /**
         * Timer events from other screens, delivered on the main thread. Each case reloads
         * timerManageBeanList from TimerManager, either first or last, so lookups use stored data.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventResult(EventBusBean eb) {
            switch (eb.getEvent()) {
                case "EVENT_UPDATE_TIMER":
                    timerManageBeanList = TimerManager.getInstance().getCustomTimerList(0);
                    TimerManageBean updateBean = (TimerManageBean) eb.getArg4();
                    if (updateBean != null && updateBean.getIsOpen()) {
                        // restart the edited timer
                        binder.stopTimeTask(updateBean.getId() + "");
                        // The restart runs on a java.util.Timer thread 1500 ms after the stop.
                        // Each such event creates its own Timer.
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                binder.startTimeTask(updateBean);
                            }
                        }, 1500);
                    }
                    break;
                // Finds the timer whose id, as a string, equals arg2. An unknown id ends the whole
                // handler without changes.
                case "EVENT_CONTROL_TIMER":
                    timerManageBeanList = TimerManager.getInstance().getCustomTimerList(0);

                    String id = eb.getArg2();
                    TimerManageBean tempItem = null;

                    for (TimerManageBean item : timerManageBeanList) {
                        if (("" + item.getId()).equals(id)) {
                            tempItem = item;
                            break;
                        }
                    }

                    if (tempItem == null) {
                        return;
                    }


                    // arg3 true opens and starts the timer; false closes and stops it. The new
                    // isOpen flag is saved in either case.
                    if (eb.isArg3()) {
                        tempItem.setIsOpen(true);
                        if (binder != null) {
                            binder.startTimeTask(tempItem);
                        }
                    } else {
                        tempItem.setIsOpen(false);
                        if (binder != null) {
                            Log.d("MyLog", "stopTimeTask");
                            binder.stopTimeTask(tempItem.getId() + "");
                        }
                    }


                    TimerManager.getInstance().update(tempItem);
                    break;
                // Stops the deleted timer's task by id, then reloads the list.
                case "EVENT_DELETE_NEED_STOP_TIMER":
                    id = eb.getArg2();
                    if (binder != null) {
                        Log.d("MyLog", "stopTimeTask");
                        binder.stopTimeTask(id);
                    }
                    timerManageBeanList = TimerManager.getInstance().getCustomTimerList(0);
                    break;
            }
        }

        /**
         * Static flag shared by every instance. It is true from the start of a full KNX data
         * update until its end event; while it is set, link taps, long presses and the KNX page
         * are blocked.
         */
        public static AtomicBoolean isUpdateing = new AtomicBoolean(false);

        /**
         * Recreates the flag as false if it was set to null, then reads it.
         */
        public static boolean getIsUpdateing() {
            if (isUpdateing == null) {
                isUpdateing = new AtomicBoolean(false);
            }
            return isUpdateing.get();
        }

        /**
         * Creates the flag with the given value if it is null; otherwise sets it.
         */
        public static void setIsUpdateing(boolean updating) {
            if (isUpdateing == null) {
                isUpdateing = new AtomicBoolean(updating);
                return;
            }
            isUpdateing.set(updating);
        }

        /**
         * KNX SDK events on the main thread. The event number selects link refresh, connection
         * label, temperature, data-update handling or time sync.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEventResult(KNXEventBean knxEventBean) {
            LogUtil.i(TAG, "onEventResult: knxEventBean" + knxEventBean.event + "--LOCK_EVENT_CHILD" +knxEventBean.getArg2());
            switch (knxEventBean.event) {
                // Link state changed: the tiles and link grid are refreshed only while the
                // activity is started, but the RGB colour cache is updated with arg2 either way.
                case 2:
                    // link state changed
                    if (!isOnStop) {
                        updateLinkBean();
                        initSceneData();
                        adapterLinkNew.notifyDataSetChanged();
                    }
                    RgbBitmapUtil.getInstance().updateRgbColor(knxEventBean.getArg2());
                    break;
                // Connection state changed: the failure label follows KNXDataBusiness.isLinked, as
                // in onStart.
                case 5:
                    // KNX connection state
                    if ("0".equals(KNXDataBusiness.isLinked)) {
                        dataBinding.tvKnxConnectFail.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.tvKnxConnectFail.setVisibility(View.GONE);
                    }
                    break;
                // Temperature changed: the header label is redrawn from the KNX value.
                case 10:
                    LogUtil.i(TAG, "onEventResult: \u6e29\u5ea6");
                    initTemperatureAndHumidity();
                    break;
                // Sequence example: a full update sends some other value first, setting
                // isPartUpdate to 1, and its "0" then wipes DIY scenes and custom timers. A
                // partial update sends "-1" and then "0", which migrates scenes and timers from
                // the downloaded data. A "0" with no start marker runs only the shared cleanup.
                case 18:
                    // KNX data update: "-1" partial, "0" finished, anything else full update started
                    if ("-1".equals(knxEventBean.getArg2())) {
                        isPartUpdate = 0;
                    } else if ("0".equals(knxEventBean.getArg2())) {
                        if (isPartUpdate == 0) {
                            // Partial update: scene and timer data are brought in line with the
                            // downloaded database, and timer tasks are checked again.
                            UpdateDataUtils.updateSceneDataAfterDownloadDataBases();
                            UpdateDataUtils.updateTimerDataAfterDownload();
                            TimerTaskManager.getInstance().checkTimerTask();
                        } else if (isPartUpdate == 1) {
                            // Full update: every DIY scene and custom timer is deleted and their
                            // scheduled tasks are cleared.
                            DaoUtilsStore.getInstance().getDiySceneBeanCommonDaoUtils().deleteAll();
                            TimerManager.getInstance().deleteCustomTimerList(0);
                            TimerTaskManager.getInstance().clearAllTimerTask();
                        }
                        // Shared end-of-update cleanup: timer tasks are switched off,
                        // MyActivityManager.finishAll runs, the cards are rebuilt from the new
                        // data, ambient scenes and the cached RGB list are cleared, the
                        // screensaver is re-enabled and link taps are unblocked.
                        TimerTaskManager.getInstance().setTimerTaskRunEnable(false);
                        isPartUpdate = -1;
                        MyActivityManager.finishAll();
                        initAqiData();
                        initEnergyData();
                        AmbientLightingBusiness.getInstance().clearScene();
                        MyActivityManager.setScreenSaverFlag(true);
                        Hawk.put("RGB_LIST_DATA", null);
                        setIsUpdateing(false);
                        // The ETS5_2 callback dismisses the progress dialog, if it is still
                        // showing, when its counter reaches 3.
                        ExTimerManage.registerExTimer("ETS5_2", 3, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String s, int i) {
                                if (i == 3) {
                                    if (null != showDialogNoTimeFragment && null != showDialogNoTimeFragment.getDialog() && showDialogNoTimeFragment.getDialog().isShowing()) {
                                        showDialogNoTimeFragment.dismissAllowingStateLoss();
                                    }
                                }
                            }
                        });
                    } else {
                        // Full update start: MyActivityManager.finishAll runs, link taps are
                        // blocked and timer tasks are enabled. ETS5_1 then shows the progress
                        // dialog.
                        isPartUpdate = 1;
                        MyActivityManager.finishAll();
                        setIsUpdateing(true);
                        TimerTaskManager.getInstance().setTimerTaskRunEnable(true);
                        ExTimerManage.registerExTimer("ETS5_1", 5, 0, 1000, new ExTimerManage.TimerRun() {
                            @Override
                            public void run(String s, int i) {
                                // isResume comes from the base class. On ticks where it is false,
                                // nothing is shown.
                                if (isResume) {
                                    MyActivityManager.setScreenSaverFlag(false);
                                    showDialogNoTime(R.string.update_code, false);
                                    // The dismiss listener switches timer tasks off again whenever
                                    // the progress dialog closes, by any path.
                                    Dialog dialog = showDialogNoTimeFragment.getDialog();
                                    if (dialog != null) {
                                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                TimerTaskManager.getInstance().setTimerTaskRunEnable(false);
                                            }
                                        });
                                    }

                                    // give up waiting after 120 s
                                    ExTimerManage.registerExTimer("ETS5_UPDATE_TIMEOUT", 120, 0, 1000, new ExTimerManage.TimerRun() {
                                        @Override
                                        public void run(String s, int i) {
                                            Log.d(TAG, "KNX UPDATE TIMEOUT: " + i);
                                            // At count 120 a dialog that is still showing becomes
                                            // cancelable and gets the timeout text, set on the UI
                                            // thread; timer tasks are then switched off.
                                            if (i == 120) {
                                                if (null != showDialogNoTimeFragment && null != showDialogNoTimeFragment.getDialog() && showDialogNoTimeFragment.getDialog().isShowing()) {
                                                    showDialogNoTimeFragment.setCancelable(true);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            showDialogNoTimeFragment.setContent(getString(R.string.update_code_time_out));
                                                        }
                                                    });
                                                }
                                                TimerTaskManager.getInstance().setTimerTaskRunEnable(false);
                                            }
                                        }
                                    });
                                    // ETS5_1 is destroyed right after the dialog is set up, so the
                                    // set-up block does not repeat.
                                    ExTimerManage.destoryExTimer("ETS5_1");
                                }
                                if (i == 5) {
                                    if (null != showDialogNoTimeFragment && null != showDialogNoTimeFragment.getDialog() && showDialogNoTimeFragment.getDialog().isShowing()) {
                                        showDialogNoTimeFragment.dismissAllowingStateLoss();
                                    }
                                }
                            }
                        });
                    }
                    break;
                // Time sync: arg2 carries the KNX time string, which is passed to knxSetTime.
                case 26: {
                    String time = knxEventBean.getArg2();
                    LogUtil.i(TAG, "onEventResult: \u65f6\u95f4 " + time);
                    knxSetTime(time);
                    break;
                }
            }
        }

        /**
         * Sets the system time from KNX when automatic time is off.
         * "-HHmmss" sets only the time, "yyyyMMdd-..." sets only the date.
         */
        private void knxSetTime(String time) {
            // Applied only when TIME_AUTO is "0", that is, when automatic time is off.
            if ("0".equals(SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO))) {
                if (time.startsWith("-")) {
                    // Time-only form: for "-123045" the part after the last dash is split at 2 and
                    // 4 into 12:30:45. It is combined with the year, month and day read from
                    // TimeUtil.getTimeInt.
                    time = time.substring(time.lastIndexOf("-") + 1);
                    SystemConfigHelper.getInstance().setSettingItem("systemTime", TimeUtil.getTimeInt("yyyy") + "-" + TimeUtil.getTimeInt("MM") + "-" + TimeUtil.getTimeInt("dd") + " " + time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4));
                } else {
                    // Date form: the string is cut just after its first dash, so characters 0–3,
                    // 4–5 and 6–7 give the year, month and day. They are combined with the current
                    // hour, minute and second from TimeUtil.getTimeInt.
                    time = time.substring(0, time.indexOf("-") + 1);
                    SystemConfigHelper.getInstance().setSettingItem("systemTime", time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + TimeUtil.getTimeInt("HH") + ":" + TimeUtil.getTimeInt("mm") + ":" + TimeUtil.getTimeInt("ss"));
                }
            }
        }

        /**
         * Fills linkOsets with the outputs of links from index 2 on, skipping unresolved outputs
         * and functions 16 and 12, and marks each one selected from its current switch state. An
         * exception is logged, and the list keeps whatever was added before it.
         */
        private void updateLinkBean() {
            try {
                linkOsets.clear();
                // The size test keeps subList(2, size) valid; with exactly two links the sublist
                // is empty.
                if (KnxManager.getLinkBeans().size() > 1) {
                    // the first two links are shown on the fixed tiles
                    for (LinkBean bean : KnxManager.getLinkBeans().subList(2, KnxManager.getLinkBeans().size())) {
                        // Same ".0" to ".1" address rule as initSceneData.
                        String temp = bean.getLink().replace(".0", ".1");
                        OsetBean osetBeanTemp = KnxUtils.getSpecificOset(KnxManager.getOsetBean(), temp);
                        // skip outputs of type 16 and 12
                        if (osetBeanTemp != null && !osetBeanTemp.getOfun().equals("16") && !osetBeanTemp.getOfun().equals("12")) {
                            osetBeanTemp.setSelected(KnxDialogUtil.getOsetSwitch(osetBeanTemp.getOfun(), osetBeanTemp.getUid()));
                            linkOsets.add(osetBeanTemp);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the KNX temperature when one is known: Celsius as received, Fahrenheit converted
         * and cut to one decimal digit. A raw value of "100.0" replaces either form with "- -".
         */
        private void initTemperatureAndHumidity() {
            if (KNXDataBusiness.temp_e != null) {
                String temp_e = KNXDataBusiness.temp_e;
                if (KNXDataBusiness.tempunit == 0) {
                    dataBinding.tvTemperature.setText(temp_e + KNXDataBusiness.tempunitStr);
                } else {
                    // The conversion result is split at the dot; for example, "71.6" gives "71"
                    // and "6", and a result without a fraction such as "72" is shown as "72.0".
                    String[] temps = ("" + FahrenheitUtil.getFahrenheit(temp_e)).split("\\.");
                    if (temps.length == 0) {
                        temps = new String[]{"0", "0"};
                    } else if (temps.length == 1) {
                        temps = new String[]{temps[0], "0"};
                    }
                    // temps[1].charAt(0) keeps one decimal digit without rounding, so "71.68"
                    // shows as 71.6.
                    dataBinding.tvTemperature.setText(temps[0] + "." + temps[1].charAt(0) + KNXDataBusiness.tempunitStr);
                }
                // 100.0 is shown as no value
                if ("100.0".equals(temp_e)) {
                    dataBinding.tvTemperature.setText("- -");
                }
            }
        }

        /**
         * Each auto-unlock icon shows only when both auto_unlock and its own flag are "1". The SOS
         * icon follows FUNCTION_SOS_STATE.
         */
        private void initTopIcon() {
            String autoUnlock = SettingBusiness.getInstance().readSettingItem("auto_unlock");
            String autoUnlock1 = SettingBusiness.getInstance().readSettingItem("auto_unlock1");
            String autoUnlock2 = SettingBusiness.getInstance().readSettingItem("auto_unlock2");
            String autoUnlock3 = SettingBusiness.getInstance().readSettingItem("auto_unlock3");
            if (autoUnlock.equals("1")) {
                if (autoUnlock1.equals("1")) {
                    dataBinding.ivAutoUnlock1.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.ivAutoUnlock1.setVisibility(View.GONE);
                }
                if (autoUnlock2.equals("1")) {
                    dataBinding.ivAutoUnlock2.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.ivAutoUnlock2.setVisibility(View.GONE);
                }
                if (autoUnlock3.equals("1")) {
                    dataBinding.ivAutoUnlock3.setVisibility(View.VISIBLE);
                } else {
                    dataBinding.ivAutoUnlock3.setVisibility(View.GONE);
                }
            } else {
                dataBinding.ivAutoUnlock1.setVisibility(View.GONE);
                dataBinding.ivAutoUnlock2.setVisibility(View.GONE);
                dataBinding.ivAutoUnlock3.setVisibility(View.GONE);
            }
            if (SettingBusiness.getInstance().readSettingItem("FUNCTION_SOS_STATE").equals("1")) {
                dataBinding.ivSosTop.setVisibility(View.VISIBLE);
            } else {
                dataBinding.ivSosTop.setVisibility(View.GONE);
            }
        }

        /**
         * Internal MCU temperature reading. It is used when KNX has supplied temp, or when neither
         * temp nor temp_e is known; a KNX temp_e without temp keeps the header on the KNX value.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(MCUTemperatureBean event) {
            boolean isNeedGetTempInternal = false;
            if (KNXDataBusiness.temp_e == null && KNXDataBusiness.temp == null) {
                isNeedGetTempInternal = true;
            }
            if (KNXDataBusiness.temp == null && !isNeedGetTempInternal) return;
            // internal sensor value, low byte first, signed 16 bit in tenths of a degree
            byte[] temInternalBytes = new byte[]{event.getTemLow(), event.getTemHeight(), (byte) 0, (byte) 0};
            int val = ByteUtil.bytesToInt(temInternalBytes, 0);
            float valF;
            // Two's-complement decode of the 16-bit value: anything above 32768 is negative, so
            // 65290 − 65536 = −246, and exactly 32768 is treated as 0.
            if (val > 32768)
                valF = (float) (val - 65536);
            else if (val == 32768)
                valF = 0;
            else
                valF = (float) val;
            float temInternal = valF;
            // TEM_THRESHOLD_V2 is an offset in the same tenths of a degree and defaults to 0.
            Integer threshold = Hawk.get("TEM_THRESHOLD_V2", 0);

            // The offset is added before scaling: a raw 235 with offset −10 gives (235 − 10) / 10
            // = 22.5.
            temInternal = (temInternal + threshold) / 10;
            if (KNXDataBusiness.tempunit == 0) {
                // Celsius shows the float as Java prints it, for example 22.5 or -24.6.
                dataBinding.tvTemperature.setText(temInternal + KNXDataBusiness.tempunitStr);
            } else {
                String[] temInternals = ("" + FahrenheitUtil.getFahrenheit(temInternal)).split("\\.");
                if (temInternals.length == 0) {
                    temInternals = new String[]{"0", "0"};
                } else if (temInternals.length == 1)
                    temInternals = new String[]{temInternals[0], "0"};
                dataBinding.tvTemperature.setText(temInternals[0] + "." + temInternals[1].charAt(0) + KNXDataBusiness.tempunitStr);
            }
            // Sends the value with key c15 to uid "0.1" only when it changed since the last
            // reading. internalTemperature starts at 0, so any non-zero first reading is sent.
            if (internalTemperature != temInternal) KnxManager.sendCmd("0.1", "0", "c15", temInternal + "");
            internalTemperature = temInternal;
        }

        /**
         * Sticky subscription: on registration it also receives the last EventBusBean posted with
         * postSticky. It also gets every normal post, alongside onEventResult, which handles a
         * different set of event names.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public void onEvent(EventBusBean eb) {
            switch (eb.getEvent()) {
                case "EVENT_SOS_SYNC":
                    dataBinding.ivSosTop.setSelected(true);
                    break;
                // isNetOnline is set first and cleared only when arg1 is 0, so every other arg1
                // counts as online for checkConnect.
                case "CUSTOM_NETWORK_MANAGE_EVENT":
                    isNetOnline = true;
                    if (eb.arg1 == 1) {
                        dataBinding.ivNetwork.setVisibility(View.VISIBLE);
                        dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_check, true));
                        if ("1".equals(SettingBusiness.getInstance().readSettingItem(Constants.TIME_AUTO))) {
                            ManagerBusiness.getInstance().getPCTime();
                        }
                        // Stops the detach ringtone that the disconnect branch started, unless a
                        // defence alarm is sounding, and clears the flag either way.
                        if (MainActivity.isPlayDisconnectAlarm) {
                            if (!DefenceBusiness.getInstance().isAlarming()) {
                                MediaBusiness.stopDetachAlarm();
                            }
                            MainActivity.isPlayDisconnectAlarm = false;
                        }
                        IndoorDeviceBusiness.getInstance().updateNow();
                    } else if (eb.arg1 == 0) {
                        isNetOnline = false;
                        dataBinding.ivNetwork.setVisibility(View.GONE);
                        dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_check, true));
                        // No disconnect ringtone plays while SystemConfigHelper is applying
                        // Ethernet settings, and one plays only if RINGTONE_FAULT is "1".
                        if (!SystemConfigHelper.ethernetApplyingFlag) {
                            if ("1".equals(SettingBusiness.getInstance().readSettingItem(Constants.RINGTONE_FAULT))) {
                                MediaBusiness.playDetachAlarm();
                                MainActivity.isPlayDisconnectAlarm = true;
                            }
                        }
                    } else if (eb.arg1 == 2) {
                        dataBinding.ivNetwork.setVisibility(View.VISIBLE);
                        dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_clash, true));
                        // An IP conflict also shows the ip_conflict text through showDialogNoTime.
                        showDialogNoTime(R.string.ip_conflict);
                    } else if (eb.arg1 == 3) {
                        dataBinding.ivNetwork.setVisibility(View.VISIBLE);
                        dataBinding.ivNetwork.setImageDrawable(SkinManager.get().getDrawable(context, R.drawable.icon_home_net_server, true));
                    }
                    break;
                // ivWifi's selected state doubles as the connected flag that checkWifi reads.
                case "CUSTOM_WIFI_MANAGE_EVENT":
                    if (eb.arg1 == 1) {
                        dataBinding.ivWifi.setVisibility(View.VISIBLE);
                        dataBinding.ivWifi.setSelected(true);
                    } else {
                        dataBinding.ivWifi.setVisibility(View.GONE);
                        dataBinding.ivWifi.setSelected(false);
                    }
                    break;
                case "event_calllift":
                    ToastReSetUtil.show(R.string.calllift_success);
                    break;
                // Applies mute from any source, including this activity's own toggle in
                // onViewClick.
                case "event_mute":
                    if (eb.isArg3()) {
                        isMute = true;
                        dataBinding.ivMuteTop.setVisibility(View.VISIBLE);
                        dataBinding.ivMuteTop.setSelected(true);
                    } else {
                        isMute = false;
                        dataBinding.ivMuteTop.setVisibility(View.GONE);
                        dataBinding.ivMuteTop.setSelected(false);
                    }
                    break;
                // Refreshes the ExTimer registered under TimeTimer_stand.
                case "event_change_time":
                    ExTimerManage.refreshExTimer("TimeTimer_stand");
                    break;
                // Each pair of events drives one unread badge: arg3 is stored under the Hawk key
                // that initLogSign reads, and it sets the badge's visibility and selection.
                case "event_alarm_new":
                case "event_alarm_new_ambient":
                    Hawk.put("ALARM_LOG_SIGN", eb.arg3);
                    dataBinding.ivAlarmRecord.setVisibility(eb.arg3 ? View.VISIBLE : View.GONE);
                    dataBinding.ivAlarmRecord.setSelected(eb.arg3);
                    break;
                case "event_callrecord":
                case "event_callrecord_ambient":
                    Hawk.put("CALL_LOG_SIGN", eb.arg3);
                    dataBinding.ivCallRecord.setVisibility(eb.arg3 ? View.VISIBLE : View.GONE);
                    dataBinding.ivCallRecord.setSelected(eb.arg3);
                    break;
                case "event_notification":
                case "event_notification_ambient":
                    Hawk.put("MSG_LOG_SIGN", eb.arg3);
                    dataBinding.ivMessage.setVisibility(eb.arg3 ? View.VISIBLE : View.GONE);
                    dataBinding.ivMessage.setSelected(eb.arg3);
                    break;
                // arg2 "1" or "2" shows the matching mini icon; other values are ignored.
                case "event_mini_add":
                    if ("1".equals(eb.arg2)) {
                        dataBinding.ivMini1.setVisibility(View.VISIBLE);
                    } else if ("2".equals(eb.arg2)) {
                        dataBinding.ivMini2.setVisibility(View.VISIBLE);
                    }
                    break;
                case "event_mini_clear":
                    dataBinding.ivMini1.setVisibility(View.GONE);
                    dataBinding.ivMini2.setVisibility(View.GONE);
                    break;
                // arg1 0 means a device went offline. A mini then keeps an unselected icon if its
                // key is stored and is hidden otherwise. Any other arg1 shows the icon, selected
                // only when a key is stored; device[5] 1 picks mini 1, and any other value picks
                // mini 2.
                case "CUSTOM_DEVICE_ONLINE_STATE_EVENT": {
                    // Starts as an empty array and stays so when the Device value cannot be read.
                    byte[] device = new byte[0];
                    try {
                        device = (byte[]) eb.getArg().get("Device");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // device[0] 98 is a mini, device[5] its number
                    if (eb.arg1 == 0) {
                        if (device[0] == 98) {
                            if (device[5] == 1) {
                                if (!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini1_secretkey"))) {
                                    dataBinding.ivMini1.setVisibility(View.VISIBLE);
                                    dataBinding.ivMini1.setSelected(false);
                                } else {
                                    dataBinding.ivMini1.setVisibility(View.GONE);
                                }
                            } else {
                                if (!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini2_secretkey"))) {
                                    dataBinding.ivMini2.setVisibility(View.VISIBLE);
                                    dataBinding.ivMini2.setSelected(false);
                                } else {
                                    dataBinding.ivMini2.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else if (device[0] == 98) {
                        if (device[5] == 1) {
                            dataBinding.ivMini1.setVisibility(View.VISIBLE);
                            dataBinding.ivMini1.setSelected(!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini1_secretkey")));
                        } else {
                            dataBinding.ivMini2.setVisibility(View.VISIBLE);
                            dataBinding.ivMini2.setSelected(!TextUtils.isEmpty(SettingBusiness.getInstance().readSettingItem("mini2_secretkey")));
                        }
                    }
                    break;
                }
                // Only a false arg3 clears the SOS icon's selection; true leaves it unchanged.
                case "event_defence_state":
                    if (!eb.isArg3()) {
                        dataBinding.ivSosTop.setSelected(false);
                    }
                    break;
                // event_under_voltage and event_power_down show or hide their icons from arg3.
                case "event_under_voltage":
                    if (eb.isArg3()) {
                        dataBinding.ivUnderVoltage.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.ivUnderVoltage.setVisibility(View.GONE);
                    }
                    break;
                case "event_power_down":
                    if (eb.isArg3()) {
                        dataBinding.ivPowerDown.setVisibility(View.VISIBLE);
                    } else {
                        dataBinding.ivPowerDown.setVisibility(View.GONE);
                    }
                    break;

                // Custom image events re-run the storage lookups, so new pictures appear without a
                // restart.
                case "CUSTOM_UI_LOGO_EVENT":
                    getLogoFromSd();
                    break;
                case "CUSTOM_UI_SMART_HOME_EVENT":
                    getSmartHomeFromSd();
                    break;
                case "CUSTOM_UI_LEAVE_HOME_EVENT":
                    getLeaveHomeFromSd();
                    break;
                case "CUSTOM_UI_GO_HOME_EVENT":
                    getGoHomeFromSd();
                    break;

                // event_authorization sets the transfer icon's visibility and selection from arg3.
                case "event_authorization":
                    dataBinding.ivTransfer.setVisibility(eb.isArg3() ? View.VISIBLE : View.GONE);
                    dataBinding.ivTransfer.setSelected(eb.isArg3());
                    break;
                // The icon stays visible while any door id remains. For example, adding "A" and
                // "B" and then removing "A" keeps it shown; removing "B" as well hides it.
                case "CUSTOM_DOOR_OPEN_TIMEOUT_EVENT":
                    if (eb.isArg3()) {
                        outdoorList.add(eb.getArg2());
                        dataBinding.ivDoorOpenTimeout.setVisibility(View.VISIBLE);
                    } else {
                        outdoorList.remove(eb.getArg2());
                        if (outdoorList.isEmpty()) {
                            dataBinding.ivDoorOpenTimeout.setVisibility(View.GONE);
                        }
                    }
                    break;

                // These two events only switch needCheckWifi; the clock loop reads it on its next
                // pass.
                case "EVENT_CLOSE_MAIN_WIFI_CHECK":
                    needCheckWifi = false;
                    break;
                case "EVENT_OPEN_MAIN_WIFI_CHECK":
                    needCheckWifi = true;
                    break;
                default:
                    break;
            }
        }

        /**
         * AVE alarm states. The handler already runs on the main thread, so runOnUiThread runs the
         * block at once. The polling page closes when neither state is PRESENT; each icon is
         * matched against the AveState values, and the system icon is hidden for NOTECH.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(AveStateBean bean) {
            LogUtil.i(TAG, "State->" + bean.getSystemAlarmState() + " " + bean.getAdditionalAlarmState());
            runOnUiThread(() -> {
                // close the polling page when neither alarm is present any more
                if (bean.getAdditionalAlarmState() != AveState.PRESENT.getState()
                        && AveState.PRESENT.getState() != bean.getSystemAlarmState()) {
                    MyActivityManager.getInstance().finishActivity(AvePollingActivity.class);
                }
                for (AveState state : AveState.values()) {
                    if (bean.getSystemAlarmState() == state.getState()) {
                        dataBinding.ivAveSystem.setImageDrawable(SkinManager.get().getDrawable(this, state.getIconRes(), true));
                        dataBinding.ivAveSystem.setVisibility(state == AveState.NOTECH ? View.GONE : View.VISIBLE);
                    }
                    if (bean.getAdditionalAlarmState() == state.getState()) {
                        if (state.getState() == AveState.PRESENT.getState()) {
                            dataBinding.ivAveAdditional.setVisibility(View.VISIBLE);
                            dataBinding.ivAveAdditional.setImageDrawable(SkinManager.get().getDrawable(this, R.drawable.ave_additional_state_alarm, true));
                        } else {
                            dataBinding.ivAveAdditional.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }

        /**
         * KNX send callback: a scene output (function "7") switched on through key a01 with value
         * "1" is announced as EVENT_AMBIENT_SCENE with its uid.
         */
        @Override
        public void sendCallBack(String uid, String ofun, String key, String value) {
            if ("7".equals(ofun) && "a01".equals(key) && "1".equals(value)) {
                EventBusBean eventBusBean = new EventBusBean("EVENT_AMBIENT_SCENE");
                eventBusBean.setArg2(uid);
                eventBusBean.setArg3(true);
                EventBus.getDefault().post(eventBusBean);
            }
        }

        /**
         * Same announcement for scene control results reported as a SceneBean.
         */
        @Override
        public void controlCallBack(SceneBean sceneBean) {
            if ("7".equals(sceneBean.getOfun()) && "1".equals(sceneBean.getA01())) {
                EventBusBean eventBusBean = new EventBusBean("EVENT_AMBIENT_SCENE");
                eventBusBean.setArg2(sceneBean.getUid());
                eventBusBean.setArg3(true);
                EventBus.getDefault().post(eventBusBean);
            }
        }

        /**
         * Wi-Fi scan results from WifiHelper are only logged here.
         */
        @Override
        public void resultSuc(List<ScanResult> results, boolean update) {
            LogUtil.i(TAG, "resultSuc: \u4e3b\u9875\u626b\u63cf" + results.size());
        }

        /**
         * Wi-Fi connection callbacks are only logged.
         */
        @Override
        public void connectedWifiCallback(int state, WifiInfo wifiInfo, boolean connected) {
            LogUtil.d(TAG, "ssid:" + wifiInfo.getSSID() + " isConnect:" + connected);
        }

}
