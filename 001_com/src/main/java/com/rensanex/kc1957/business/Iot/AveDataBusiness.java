/*
 * Gathers device diagnostics by running shell commands, posts them with the app's
 * shared-preferences config file to AVE_CONFIG_ADDRESS, and keeps a versioned web-content bundle
 * under Download/iot matched to a version number published under rootURL. The constructor builds a
 * key/command list, starts two background loops and turns adb debugging off when it is on. The
 * upload loop and uploadConfigToAve both build the report through getInfoCmd. The iot loop
 * compares the installed, custom and published versions and calls downloadVersion, which queues a
 * DownloadManager job; the runnable then polls that job and unzips the result. State is shared
 * across threads: isRunning gates downloads, iotDownloadTime (written by download callbacks) sets
 * the iot loop's next delay, and two callback fields receive start, success and fail events.
 */
package com.rensanex.kc1957.business.Iot;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.ExeCommand;
import com.rensanex.h.bc_iothub.service.bean.BindMessageBean;
import com.rensanex.h.bc_iothub.service.bean.SetBindInfoParam;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.Iot.bean.AveDataBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.utils.CursorUtils;
import com.rensanex.kc1957.utils.FileReadUtil;
import com.rensanex.kc1957.utils.FileUtils;
import com.rensanex.kc1957.utils.NameListUtils;
import com.rensanex.kc1957.utils.QueryImageUtil;
import com.rensanex.kc1957.utils.ThreadPoolManager;
import com.rensanex.kc1957.utils.XMPPUtil;
import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Every instance starts its own two loops from the constructor, so getInstance is the route that
 * keeps a single set of threads.
 */
public class AveDataBusiness {
    private static final String TAG = "AveDataBusiness";
    private Thread uploadConfigThread;
    private List<AveDataBean> aveDataBeanList;
    private static AveDataBusiness aveDataBusiness;
    private ExeCommand exeCommand;
    /**
     * Static, but filled in by the constructor, so it stays null until the first instance is
     * built.
     */
    private static String LOCAL_CONFIG_ADDRESS;
    private static final String AVE_CONFIG_ADDRESS = "https://cloud.intercom.example/monitor/intercom/logger.php";
    /**
     * Long-lived listener installed through setDownloadVersionCallback; it is notified of every
     * download outcome and of the "already up to date" case.
     */
    private uploadCallBack downloadVersionCallback;
    /**
     * Per-call listener, replaced by each downloadVersion call, so only the most recent caller
     * hears the outcome.
     */
    private uploadCallBack currentDownloadVersionCallback;
    private boolean uploadConfigThreadRunning = true;
    /**
     * 15 * 60 * 1000 = 900000 ms, the wait after a successful upload or while the cloud setting is
     * off.
     */
    private int uploadConfigTime = 15 * 60 * 1000;
    /**
     * 30000 ms back-off after a call in progress, an offline network or a failed upload.
     */
    private int uploadConfigFailTime = 30 * 1000;
    private DownloadManager downloadmanager;
    /**
     * Id of the most recently queued DownloadManager job; the polling runnable re-reads it on
     * every pass.
     */
    private long mDownloadId;
    private String pathAndroidIotTemp;
    private String pathAndroidIot = Environment.getExternalStorageDirectory() + "/Download/iot/";
    private String rootURL = "https://cloud.intercom.example/iot/";
    private String temPath;
    /**
     * Volatile so the loop thread sees restartFixedCycleIotToAve replacing or clearing it; the
     * loop exits once this no longer refers to itself.
     */
    private volatile Thread iotThread;
    /**
     * SystemClock.sleep takes milliseconds, so this offset and RANDOM_TIME_STRAP give a pre-round
     * pause of 30 to 119 ms: nextInt(90) yields 0..89, plus 30.
     */
    private final int START_TIME_STRAP = 30;  //start time random strap
    private final int RANDOM_TIME_STRAP = 90;  //random time strap

    /**
     * Builds the report schema, then starts both loops and checks adb. It needs MyApp's context to
     * be available, because package name, config path and the DownloadManager service all come
     * from it.
     */
    public AveDataBusiness() {
        exeCommand = new ExeCommand();
        String packageName = MyApp.getAppContext().getPackageName();
        LOCAL_CONFIG_ADDRESS = "/data/data/" + packageName + "/shared_prefs/config.xml";
        downloadmanager = (DownloadManager) MyApp.getAppContext().getSystemService("download");
        aveDataBeanList = new ArrayList<>();
        // Each two-argument bean pairs a report key with a shell command; getInfoCmd runs the
        // command and stores the single-line output as the value.
        aveDataBeanList.add(new AveDataBean("NOME", "getprop net.hostname"));
        aveDataBeanList.add(new AveDataBean("MEMTOTALE", "free | grep Mem | busybox awk '{print $2}'"));
        aveDataBeanList.add(new AveDataBean("MEMUSATA", "free | grep Mem | busybox awk '{print $3}'"));
        aveDataBeanList.add(new AveDataBean("MEMLIBERA", "free | grep Mem | busybox awk '{print $4}'"));
        aveDataBeanList.add(new AveDataBean("DISCOUSATO", "busybox df | grep \"/storage/emulated\" | busybox awk '{print $5\" \"$4}'"));
        aveDataBeanList.add(new AveDataBean("UPTIME", "busybox uptime | sed s/' '/'#'/g | sed s/','/' '/g | busybox awk {'print $1'} | sed s/\"#up\"/' '/g | busybox awk {'print $2'} | sed s/'#'/' '/g"));
        aveDataBeanList.add(new AveDataBean("PIDLAUNCHER", "ps -p | grep " + packageName + " | busybox awk {'print $2'}"));
        // getInfoCmd never runs this command text. It builds the pmap command from the pid
        // captured for PIDLAUNCHER in the same pass, so PIDLAUNCHER must stay ahead of VMLAUNCHER
        // in the list.
        aveDataBeanList.add(new AveDataBean("VMLAUNCHER", "pmap -x ${PIDLAUNCHER} | tail -n 1 | busybox awk '{print $2}'"));

        aveDataBeanList.add(new AveDataBean("MACADDRESS_ETH", "ifconfig eth0 | grep HWaddr | busybox awk {'print $5'}"));
        aveDataBeanList.add(new AveDataBean("MACADDRESS_WLAN", "ifconfig wlan0 | grep HWaddr | busybox awk {'print $5'}"));
        aveDataBeanList.add(new AveDataBean("TEMPERATURE", "cat /sys/class/thermal/thermal_zone0/temp"));
        aveDataBeanList.add(new AveDataBean("VOLTAGE", "dumpsys battery | grep voltage | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("IPPRIVATO_ETH", "ifconfig eth0 | grep \"inet addr\" | busybox awk {'print $2'} | sed s/:/' '/g | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("IPPRIVATO_WLAN", "ifconfig wlan0 | grep \"inet addr\" | busybox awk {'print $2'} | sed s/:/' '/g | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("SUBNET_ETH", "ifconfig eth0 | grep Mask | busybox awk {'print $4'} | sed s/':'/' '/ | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("SUBNET_WLAN", "ifconfig wlan0 | grep Mask | busybox awk {'print $4'} | sed s/':'/' '/ | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("GATEWAY_ETH", "route -n | grep UG | grep eth0 | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("GATEWAY_WLAN", "route -n | grep UG | grep wlan0 | busybox awk {'print $2'}"));
        aveDataBeanList.add(new AveDataBean("ORA", "date"));
        aveDataBeanList.add(new AveDataBean("OS", "uname -a | busybox awk {'print $1\" \"$2\" \"$3'}"));
        aveDataBeanList.add(new AveDataBean("VERFIRMWARE", "dumpsys package " + packageName + " | grep versionName | sed s/'='/' '/ | busybox awk {'print $2'}"));
        // These config.xml entries grep the matching line, strip XML tags and delete spaces, so
        // the value is whatever text remains on that line.
        aveDataBeanList.add(new AveDataBean("VERMCU", "cat " + LOCAL_CONFIG_ADDRESS + " | grep mcuversion | sed 's/<[^>]*>//g' | sed s/' '/''/g"));

        aveDataBeanList.add(new AveDataBean("DEVICEID", "getprop persist.deviceId"));
        aveDataBeanList.add(new AveDataBean("SERIAL", "getprop ro.serialno"));
        aveDataBeanList.add(new AveDataBean("RELEASE", "getprop ro.build.version.release"));
        aveDataBeanList.add(new AveDataBean("SECRETKEY", "getprop persist.secretKey"));
        aveDataBeanList.add(new AveDataBean("SERIALNUMBER", "getprop persist.serialNumber"));
        aveDataBeanList.add(new AveDataBean("FINGERPRINT", "getprop ro.bootimage.build.fingerprint"));

        aveDataBeanList.add(new AveDataBean("URL_SMART_HOME", "cat " + LOCAL_CONFIG_ADDRESS + " | grep AVE_SMART_HOME | sed 's/<[^>]*>//g' | sed s/' '/''/g"));
        aveDataBeanList.add(new AveDataBean("URL_SECURITY", "cat " + LOCAL_CONFIG_ADDRESS + " | grep AVE_SECURITY | sed 's/<[^>]*>//g' | sed s/' '/''/g"));
        aveDataBeanList.add(new AveDataBean("URL_DOMINA_PRO", "cat " + LOCAL_CONFIG_ADDRESS + " | grep AVE_DOMINA_PRO | sed 's/<[^>]*>//g' | sed s/' '/''/g"));

        aveDataBeanList.add(new AveDataBean("VERHARDWARE", "cat " + LOCAL_CONFIG_ADDRESS + " | grep hardwareversion | sed 's/<[^>]*>//g' | sed s/' '/''/g"));

        // Bound accounts stored in Hawk under "SipList" become fixed-value beans with an empty
        // command. getInfoCmd drops and re-adds all empty-command beans, so these are refreshed on
        // every report.
        SetBindInfoParam parm = Hawk.get("SipList");
        if (parm != null) {
            List<BindMessageBean> bindAccounts = parm.getBindAccounts();
            for (int i = 0; i < bindAccounts.size(); i++) {
                aveDataBeanList.add(new AveDataBean("EMAIL_" + (i + 1), "", bindAccounts.get(i).getEmail()));
                aveDataBeanList.add(new AveDataBean("APP_SIP_USERNAME_" + (i + 1), "", bindAccounts.get(i).getSipUserName()));
                aveDataBeanList.add(new AveDataBean("USER_ID_" + (i + 1), "", bindAccounts.get(i).getUserId() + ""));
            }
        }
        // The device SIP account name comes from Hawk, defaulting to "" and still reported as an
        // empty value.
        String sipUser = Hawk.get("SIP_USERNAME", "");
        aveDataBeanList.add(new AveDataBean("DEVICE_SIP_USERNAME", "",sipUser));

        // Both loops start here in the background, so the constructor returns while they run.
        fixedCycleUploadConfigToAve();
        fixedCycleIotToAve();

        // disable adb debugging if it is enabled
        closeUseDebug();
    }

    /**
     * Lazy creation: the first call builds the instance and with it starts the upload and iot
     * threads.
     */
    public static AveDataBusiness getInstance() {
        if (aveDataBusiness == null) {
            synchronized (AveDataBusiness.class) {
                if (aveDataBusiness == null) {
                    aveDataBusiness = new AveDataBusiness();
                }
            }
        }
        return aveDataBusiness;
    }

    private void closeUseDebug() {
        // Reads the global adb_enabled setting through the same shell runner as the diagnostics.
        String result = getInfoToShell("settings get global adb_enabled");
        Log.d(TAG, "closeUseDebug: result " + result);
        // Any output containing "1" counts as enabled. The result of the put command is not
        // examined afterwards.
        if (result.contains("1")) {
            result = getInfoToShell("settings put global adb_enabled 0");
        }
    }

    /**
     * Starts the periodic report upload only when no thread exists yet. Nothing in this class sets
     * uploadConfigThreadRunning to false, so the loop lasts as long as the process.
     */
    private void fixedCycleUploadConfigToAve() {
        if (uploadConfigThread == null) {
            uploadConfigThreadRunning = true;
            // This counter is separate from iotNetworkUnavailableCount, so the two loops count
            // offline rounds independently.
            networkUnavailableCount = 0;
            uploadConfigThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    while (uploadConfigThreadRunning) {
                        //start random time
                        int sleeptime = new Random().nextInt(RANDOM_TIME_STRAP) + START_TIME_STRAP;
                        SystemClock.sleep(sleeptime);
                        // A stored value of exactly "0" disables uploads; any other value,
                        // including null, lets the round go ahead.
                        String isEnable = SettingBusiness.getInstance().readSettingItem("clouds_ave_cloud_enable");
                        if ("0".equals(isEnable)) {
                            Log.d(TAG, "fixedCycleUploadConfigToAve: ave cloud disabled.");
                            SystemClock.sleep(uploadConfigTime);
                            continue;
                        }
                        // A non-zero calling level means a call is ringing or active; the round is
                        // skipped and retried after 30 s.
                        int inCallingLevel = DefenceBusiness.getInstance().getCallingLevel();
                        if (inCallingLevel != 0) {
                            LogUtil.i(TAG, "fixedCycleUploadConfigToAve onPause , ringing or talking now...");
                            SystemClock.sleep(uploadConfigFailTime);
                        } else {
                            // The first three offline rounds each wait 30 s and retry. The fourth
                            // (count 4 > 3) attempts the upload anyway, and the counter then
                            // resets to 0.
                            if (!NetWorkTools.isNetworkOnline()) {
                                networkUnavailableCount++;
                                if (networkUnavailableCount <= 3) {
                                    LogUtil.i(TAG, "fixedCycleUploadConfigToAve onPause , network unavailable... retry count " + networkUnavailableCount);
                                    SystemClock.sleep(uploadConfigFailTime);
                                    continue;
                                } else {
                                    LogUtil.i(TAG, "fixedCycleUploadConfigToAve onPause , network unavailable but retry count more than 3 times , try at least once");
                                }
                            }
                            networkUnavailableCount = 0;
                            try {
                                // The 10-minute timeouts mean a stalled request can hold this loop
                                // for that long before the catch applies the 30 s back-off.
                                OkHttpClient client = new OkHttpClient.Builder()
                                        .connectTimeout(10, TimeUnit.MINUTES)
                                        .readTimeout(10, TimeUnit.MINUTES)
                                        .writeTimeout(10, TimeUnit.MINUTES)
                                        .build();
                                MediaType MEDIA_TYPE = MediaType.parse("text/plain");
                                // getInfoCmd is synchronized, so this build waits if
                                // uploadConfigToAve is building a report at the same moment.
                                StringBuffer res = AveDataBusiness.getInstance().getInfoCmd();
                                Request request;
                                request = new Request.Builder()
                                        .url(AVE_CONFIG_ADDRESS)
                                        .post(RequestBody.create(MEDIA_TYPE, res.toString()))
                                        .build();
                                Response response = client.newCall(request).execute();
                                // The body is never read, so the response is closed at once;
                                // isSuccessful only inspects the status code, which is still
                                // available after closing.
                                response.close();
                                // For a non-2xx reply this sleeps 30 s, then throws, and the catch
                                // sleeps another 30 s, so the next attempt comes about 60 s later.
                                if (!response.isSuccessful()) {
                                    SystemClock.sleep(uploadConfigFailTime);
                                    LogUtil.i(TAG, "fixedCycleUploadConfigToAve ---------isFail-------");
                                    throw new IOException("fixedCycleUploadConfigToAve 服务器错误：" + response);
                                }
                                LogUtil.i(TAG, "fixedCycleUploadConfigToAve ---------isSuccessful-------");
                                SystemClock.sleep(uploadConfigTime);
                            } catch (Exception e) {
                                SystemClock.sleep(uploadConfigFailTime);
                                LogUtil.i(TAG, "fixedCycleUploadConfigToAve ---------isFail-------" + e.toString());
                            }
                        }
                    }
                }
            });
            uploadConfigThread.start();
        }
    }

    /**
     * Clearing iotThread makes the old loop fail its identity check and exit after its current
     * sleep. Resetting the delay to 0 lets the new loop check versions right away.
     */
    public void restartFixedCycleIotToAve() {
        iotThread = null;
        setSleepTime(0);
        fixedCycleIotToAve();
    }

    private boolean iotThreadRunning = true;
    /**
     * 4 * 60 * 60 * 1000 = 14400000 ms, well within int range.
     */
    private int iotTime = 4 * 60 * 60 * 1000;
    private int iotFailTime = 30 * 1000;
    private int iotNetworkUnavailableCount;
    private int networkUnavailableCount;
    /**
     * Delay at the start of each online iot round. It is 0 on the first round and is later set by
     * setSleepTime from the loop or from download callbacks on other threads.
     */
    private int iotDownloadTime = 0;

    /**
     * Version-sync loop. Each online round sleeps iotDownloadTime, then chooses between a custom
     * version (the AVE_CUSTOM_VERSION setting) and the latest published version. downloadVersion
     * returns without waiting for the download, so the loop keeps cycling: while a download is
     * active, the isRunning guard in downloadVersion holds each round for 30 s.
     */
    private void fixedCycleIotToAve() {
        if (iotThread == null) {
            iotThreadRunning = true;
            iotNetworkUnavailableCount = 0;
            iotThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Both conditions are re-checked every round, so a replaced thread stops
                    // without being interrupted.
                    while (iotThreadRunning && iotThread == Thread.currentThread()) {

                        int inCallingLevel = DefenceBusiness.getInstance().getCallingLevel();
                        if (inCallingLevel != 0) {
                            LogUtil.i(TAG, "fixedCycleiotToAve onPause , ringing or talking now...");
                            SystemClock.sleep(iotFailTime);
                        } else {
                            if (!NetWorkTools.isNetworkOnline()) {
                                iotNetworkUnavailableCount++;
                                if (iotNetworkUnavailableCount <= 3) {
                                    LogUtil.i(TAG, "fixedCycleiotToAve onPause , network unavailable... retry count " + iotNetworkUnavailableCount);
                                    SystemClock.sleep(iotFailTime);
                                    continue;
                                } else {
                                    LogUtil.i(TAG, "fixedCycleiotToAve onPause , network unavailable but retry count more than 3 times , try at least once");
                                }
                            }
                            iotNetworkUnavailableCount = 0;
                            Log.d(TAG, "进入休眠: iotDownloadTime " + iotDownloadTime);
                            // On the first round this is 0, so versions are checked at once;
                            // afterwards it is usually 30 s or 4 h, depending on the last outcome.
                            SystemClock.sleep(iotDownloadTime);
                            String customVersion = SettingBusiness.getInstance().readSettingItem("AVE_CUSTOM_VERSION");
                            String currentInstallVersion = getCurrentInstallVersion();
                            // An empty string means the version lookup failed at some stage, not
                            // that no version exists.
                            String lastNetVersion = getNetLastVersionNumber();
                            Log.d(TAG, "fixedCycleiotToAve customVersion: " + customVersion + " currentInstallVersion: " + currentInstallVersion + " lastNetVersion: " + lastNetVersion);
                            if (TextUtils.isEmpty(customVersion)) {
                                Log.d(TAG, "没有自定义版本...");
                                // Without a published version there is nothing to compare against,
                                // so the next round comes 30 s later.
                                if (TextUtils.isEmpty(lastNetVersion)) {
                                    Log.d(TAG, "lastNetVersion empty!");
                                    setSleepTime(iotFailTime);
                                    continue;
                                }
                                boolean needDown = true;
                                //存在已安装版本
                                if (TextUtils.isEmpty(currentInstallVersion)) {
                                    Log.d(TAG, "当前不存在已安装版本...");
                                } else {
                                    try {
                                        // Numeric comparison treats "07" and "7" as equal.
                                        // Non-numeric values fall back to an exact string
                                        // comparison.
                                        if (Integer.parseInt(lastNetVersion) == Integer.parseInt(currentInstallVersion)) {
                                            needDown = false;
                                        }
                                    } catch (NumberFormatException e) {
                                        Log.d(TAG, "version not numeric: " + e);
                                        needDown = !lastNetVersion.equals(currentInstallVersion);
                                    }
                                }
                                if (needDown) {
                                    //download
                                    Log.d(TAG, "下载联网新版本...");
                                    // An empty customVersion asks for the latest published zip.
                                    // The callbacks only set the delay for a later round and do
                                    // not re-enter the loop.
                                    downloadVersion("", new uploadCallBack() {

                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(String body) {
                                            Log.d(TAG, "fixedCycleIotToAve onSuccess: ");
                                            setSleepTime(iotTime);
                                        }

                                        @Override
                                        public void onFail(String body) {
                                            Log.d(TAG, "fixedCycleIotToAve onFail: ");
                                            setSleepTime(iotFailTime);
                                        }

                                        @Override
                                        public void onEnd() {

                                        }
                                    });
                                } else {
                                    // Already current: isFail is cleared and both listeners get
                                    // onSuccess, so observers see the installed bundle as ready
                                    // without a download.
                                    isFail = false;
                                    if (downloadVersionCallback != null) {
                                        downloadVersionCallback.onSuccess("");
                                    }
                                    if (currentDownloadVersionCallback != null) {
                                        currentDownloadVersionCallback.onSuccess("");
                                    }
                                    Log.d(TAG, "当前版本  currentInstallVersion: " + currentInstallVersion + " lastNetVersion: " + lastNetVersion);
                                    Log.d(TAG, "进入休眠4H...");
                                    setSleepTime(iotTime);
                                    //no update
                                }
                            } else {
                                Log.d(TAG, "有自定义版本...");
                                // currentInstallVersion is "" rather than null when nothing is
                                // installed, so this comparison is an exact string match and any
                                // difference triggers the custom download.
                                if (!currentInstallVersion.equals(customVersion)) {
                                    //与自提版本不同，则下载自定义版本..
                                    Log.d(TAG, "当前安装版本与自定义版本不一致，则下载自定义版本...");
                                    downloadVersion(customVersion, new uploadCallBack() {

                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(String body) {
                                            Log.d(TAG, "自定义版本下载成功...");
                                            Log.d(TAG, "fixedCycleIotToAve customVersion onSuccess: ");
                                            setSleepTime(iotTime);
                                        }

                                        @Override
                                        public void onFail(String body) {
                                            Log.d(TAG, "fixedCycleIotToAve customVersion onFail: " + body);
                                            // The latest version is fetched as a fallback only
                                            // when no bundle is installed. Otherwise the existing
                                            // one is kept and the check waits 4 h.
                                            if (TextUtils.isEmpty(currentInstallVersion)) {
                                                Log.d(TAG, "当自定义版本不可用且本地不存在安装版本 则下载联网最新版本...");
                                                Log.d(TAG, "fixedCycleIotToAve onFail currentInstallVersion not exist ");
                                                //当自定义版本不可用且本地不存在安装版本 则下载联网最新版本
                                                downloadVersion("", new uploadCallBack() {

                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onSuccess(String body) {
                                                        Log.d(TAG, "fixedCycleIotToAve get net version onSuccess ");
                                                        setSleepTime(iotTime);
                                                    }

                                                    @Override
                                                    public void onFail(String body) {
                                                        Log.d(TAG, "fixedCycleIotToAve get net version onFail " + body);
                                                        setSleepTime(iotFailTime);

                                                    }

                                                    @Override
                                                    public void onEnd() {

                                                    }
                                                });
                                            } else {
                                                Log.d(TAG, "当自定义版本不可用 但本地存在安装版本 进入休眠4H...");
                                                setSleepTime(iotTime);
                                            }
                                        }

                                        @Override
                                        public void onEnd() {

                                        }
                                    });
                                } else {
                                    isFail = false;
                                    if (downloadVersionCallback != null) {
                                        downloadVersionCallback.onSuccess("");
                                    }
                                    if (currentDownloadVersionCallback != null) {
                                        currentDownloadVersionCallback.onSuccess("");
                                    }

                                    Log.d(TAG, "当前安装版本与自定义版本一致，则进入休眠4H...");
                                    Log.d(TAG, "Same version，  currentInstallVersion: " + currentInstallVersion + " customVersion: " + customVersion);
                                    setSleepTime(iotTime);
                                }
                            }
                        }
                    }
                }
            });
            iotThread.start();
        }
    }

    /**
     * The only writer of iotDownloadTime, called from the loop thread and from download callbacks
     * on the polling thread.
     */
    private void setSleepTime(int time) {
        iotDownloadTime = time;
    }

    /**
     * On-demand upload of the same report. A null callback returns without uploading. The work
     * runs on the pool, so this returns immediately.
     */
    public void uploadConfigToAve(final uploadCallBack callback) {
        if (callback == null) {
            return;
        }
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (callback != null) {
                        callback.onStart();
                    }
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.MINUTES)
                            .readTimeout(10, TimeUnit.MINUTES)
                            .writeTimeout(10, TimeUnit.MINUTES)
                            .build();
                    MediaType MEDIA_TYPE = MediaType.parse("text/plain");
                    String res = AveDataBusiness.getInstance().getInfoCmd().toString();
                    Request request = new Request.Builder()
                            .url(AVE_CONFIG_ADDRESS)
                            .post(RequestBody.create(MEDIA_TYPE, res))
                            .build();
                    Response response = client.newCall(request).execute();
                    response.close();
                    // A non-2xx reply calls onFail with the status message. The thrown IOException
                    // then reaches the catch, which calls onFail a second time with the exception
                    // text.
                    if (!response.isSuccessful()) {
                        if (callback != null) {
                            callback.onFail(response.message());
                        }
                        LogUtil.i(TAG, "uploadConfigToAve ---------isFail-------");
                        throw new IOException("uploadConfigToAve 服务器错误：" + response);
                    }
                    LogUtil.i(TAG, "uploadConfigToAve ---------isSuccessful-------");
                    if (callback != null) {
                        callback.onSuccess("");
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        callback.onFail(e.toString());
                    }
                }
            }
        });
    }

    /**
     * Synchronized because both upload paths call it and it changes aveDataBeanList while
     * iterating. The result is the raw config.xml text (XML-unescaped) followed by a mapave block
     * of key='value' lines.
     */
    private synchronized StringBuffer getInfoCmd() {
        // Read and unescaped before the commands run; when the read returns null the report holds
        // only the mapave block.
        String sb = FileReadUtil.readFromFileWrap(LOCAL_CONFIG_ADDRESS);
        if (sb != null) {
            sb = XMPPUtil.unescapeXML(sb);
        }
        StringBuffer res = new StringBuffer();
        Log.d(TAG, "getInfoCmd: start...");
        String pid = "";
        for (int i = 0; i < aveDataBeanList.size(); i++) {
            AveDataBean aveDataBean = aveDataBeanList.get(i);
            if (!TextUtils.isEmpty(aveDataBean.getCmd())) {
                // If PIDLAUNCHER produced no pid, VMLAUNCHER is not refreshed and keeps whatever
                // value it already had.
                if (aveDataBean.getKey().equals("VMLAUNCHER")) {
                    if (!TextUtils.isEmpty(pid)) {
                        String value = getInfoToShell("pmap -x " + pid + " | tail -n 1 | busybox awk '{print $2}'");
                        aveDataBean.setValue(value);
                    }
                } else {
                    String value = getInfoToShell(aveDataBean.getCmd());
                    if (aveDataBean.getKey().equals("PIDLAUNCHER")) {
                        pid = value;
                    }
                    aveDataBean.setValue(value);
                }
            } else {
                // Beans with an empty command are the Hawk-derived account entries. Removing one
                // shifts the next bean into slot i, so i is stepped back to avoid skipping it. For
                // example, removing index 35 re-checks index 35 on the next pass.
                aveDataBeanList.remove(i);
                i--;
            }
        }
        // Re-adds the account beans from the current Hawk values, always at the end of the list,
        // after all command-based keys.
        SetBindInfoParam parm = Hawk.get("SipList");
        if (parm != null) {
            List<BindMessageBean> bindAccounts = parm.getBindAccounts();
            for (int i = 0; i < bindAccounts.size(); i++) {
                aveDataBeanList.add(new AveDataBean("EMAIL_" + (i + 1), "", bindAccounts.get(i).getEmail()));
                aveDataBeanList.add(new AveDataBean("APP_SIP_USERNAME_" + (i + 1), "", bindAccounts.get(i).getSipUserName()));
                aveDataBeanList.add(new AveDataBean("USER_ID_" + (i + 1), "", bindAccounts.get(i).getUserId() + ""));
            }
        }
        String sipUser = Hawk.get("SIP_USERNAME", "");
        aveDataBeanList.add(new AveDataBean("DEVICE_SIP_USERNAME", "",sipUser));
        Log.d(TAG, "getInfoCmd: end...");
        if (sb != null) {
            res.append(sb);
        }
        // Each entry becomes one CRLF-terminated line, e.g. TEMPERATURE='<command output>'. Values
        // are inserted as-is, without escaping quotes.
        res.append("<mapave>\r\n");
        for (AveDataBean aveDataBean : aveDataBeanList
        ) {
            res.append(aveDataBean.getKey());
            res.append("='");
            res.append(aveDataBean.getValue());
            res.append("'\r\n");
        }
        res.append("</mapave>\r\n");
        return res;
    }

    /**
     * Fetches the published version from versionURL. Each stage runs only if the previous one
     * produced an object, so any failure yields "". Only the last line of the response body is
     * kept.
     */
    private String getNetLastVersionNumber() {
        URL url = null;
        URLConnection urlConnection = null;
        BufferedReader reader = null;
        try {
            url = new URL(versionURL);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        try {
            if (url != null) {
                urlConnection = url.openConnection();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            if (urlConnection != null) {
                reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        String res = "";
        try {
            if (reader != null) {
                String line;
                // Earlier lines are overwritten, so a body of "12", "13" returns "13".
                while ((line = reader.readLine()) != null) {
                    res = line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return res;
    }

    /**
     * Builds the zip name, e.g. custom "12" gives "ver12.zip". With no custom version it makes a
     * fresh network request, which can differ from the value the iot loop compared and is
     * "verzip"-style ("ver.zip") if that request fails.
     */
    private String getFileNameToDownload(String customVersion) {
        String filename = "";
        if (TextUtils.isEmpty(customVersion)) {
            filename = "ver" + getNetLastVersionNumber() + ".zip";
        } else {
            filename = "ver" + customVersion + ".zip";
        }
        return filename;
    }

    public void setDownloadVersionCallback(uploadCallBack downloadVersionCallback) {
        this.downloadVersionCallback = downloadVersionCallback;
    }

    /**
     * Field initializers run in declaration order, and rootURL is declared above, so this
     * concatenation sees its value.
     */
    private String versionURL = rootURL + "ver.php";
    /**
     * The polling thread; null means no poller is running, and the poller clears it itself when it
     * stops.
     */
    private Thread thread;

    /**
     * Starts one download of the zip named after customVersion, or the latest version when it is
     * empty. If a download is active, the caller's thread is held 30 s and the call is dropped
     * without notifying the new callback.
     */
    public void downloadVersion(final String customVersion, uploadCallBack currentDownloadVersionCallback) {
        if (isRunning) {
            Log.d(TAG, "fixedCycleIotToAve downloadVersion is Running...");
            SystemClock.sleep(iotFailTime);
            return;
        }
        this.currentDownloadVersionCallback = currentDownloadVersionCallback;
        // Set before handing off to the pool, so a call arriving while the job is still being
        // queued is already turned away.
        isRunning = true;
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (downloadVersionCallback != null) {
                    downloadVersionCallback.onStart();
                }
                if (AveDataBusiness.this.currentDownloadVersionCallback != null) {
                    AveDataBusiness.this.currentDownloadVersionCallback.onStart();
                }
                // The zip goes into a temp subfolder first and is unpacked into pathAndroidIot
                // only after DownloadManager reports success.
                pathAndroidIotTemp = pathAndroidIot + "temp/";
                String fileName = getFileNameToDownload(customVersion);
                temPath = pathAndroidIotTemp + fileName;
                // The download URL is rootURL plus the same file name used for the local temp
                // file.
                Uri iotURI = Uri.parse(rootURL + fileName);
                DownloadManager.Request request = new DownloadManager.Request(iotURI);
                request.setTitle("My File");
                request.setDescription("Downloading");
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setVisibleInDownloadsUi(false);
                request.setDestinationUri(Uri.parse("file://" + temPath));
                // The new id is stored in the shared field, where the poller reads it on its next
                // query.
                mDownloadId = downloadmanager.enqueue(request);
                Log.d(TAG, "fixedCycleIotToAve downloadVersion: Android iot Temp " + pathAndroidIotTemp);
                Log.d(TAG, "fixedCycleIotToAve downloadVersion: mDownload url " + rootURL + fileName);
                Log.d(TAG, "fixedCycleIotToAve downloadVersion: mDownloadId " + mDownloadId);
                // Only one poller runs at a time. If one still exists, it simply starts tracking
                // the new mDownloadId on its next pass.
                if (thread == null) {
                    isRunning = true;
                    thread = new Thread(runnable);
                    thread.start();
                } else {
                    Log.d(TAG, "fixedCycleIotToAve downloadVersion: thread not null ");
                }
            }
        });
    }

    /**
     * Volatile because it is set by downloadVersion's caller and cleared by the polling thread; it
     * is both the download gate and the poller's exit flag.
     */
    private volatile boolean isRunning = false;
    private boolean isFail = false;
    /**
     * Polls the current job every 3 s until a paused, successful or failed status clears
     * isRunning. Pending, running and unknown statuses just wait.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            isFail = false;
            int status;
            while (true) {
                if (!isRunning) {
                    break;
                }
                Cursor c = downloadmanager.query(new DownloadManager.Query().setFilterById(mDownloadId));
                if (c != null) {
                    if (c.moveToFirst()) {
                        status = CursorUtils.safeGetInt(c, DownloadManager.COLUMN_STATUS);
                        Log.d(TAG, "fixedCycleIotToAve status:" + status);
                        switch (status) {
                            // Paused is treated as final: the job is removed and the poller stops,
                            // but no listener is called and isFail keeps its previous value.
                            case DownloadManager.STATUS_PAUSED:
                                Log.d(TAG, "fixedCycleIotToAve Download pause ");
                                downloadmanager.remove(mDownloadId);
                                isRunning = false;
                                thread = null;
                                break;
                            case DownloadManager.STATUS_PENDING:
                                Log.d(TAG, "fixedCycleIotToAve Download pending  ");
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                break;
                            // On success, earlier ver directories found by the same lookup
                            // getCurrentInstallVersion uses are deleted before unpacking, so that
                            // lookup does not pick an old one. The temp folder is then removed.
                            case DownloadManager.STATUS_SUCCESSFUL:
                                Log.d(TAG, "fixedCycleIotToAve Download finish ");
                                try {
                                    QueryImageUtil.setPathKey(true);
                                    List<String> paths = QueryImageUtil.getVersionPathFromSD("ver", "/Download/iot/");
                                    if (paths.size() > 0) {
                                        for (String path : paths) {
                                            Log.d(TAG, "find old version " + path + " delete it ");
                                            FileUtils.deleteDirSelf(path);
                                        }
                                    }
                                    QueryImageUtil.setPathKey(false);
                                    Log.d(TAG, "unZip new version ");
                                    // Unpacks the downloaded zip from temPath into the iot root
                                    // folder.
                                    NameListUtils.UnZipFolder(temPath, pathAndroidIot);
                                    Log.d(TAG, "delete temp zip " + pathAndroidIotTemp);
                                    FileUtils.deleteDir(pathAndroidIotTemp);
                                    isFail = false;
                                    if (downloadVersionCallback != null) {
                                        downloadVersionCallback.onSuccess("");
                                    }
                                    if (currentDownloadVersionCallback != null) {
                                        currentDownloadVersionCallback.onSuccess("");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    isFail = true;
                                    if (downloadVersionCallback != null) {
                                        downloadVersionCallback.onFail(e.getLocalizedMessage());
                                    }
                                    if (currentDownloadVersionCallback != null) {
                                        currentDownloadVersionCallback.onFail(e.getLocalizedMessage());
                                    }
                                } finally {
                                    isRunning = false;
                                    thread = null;
                                }
                                break;
                            // The job is removed from DownloadManager, and both listeners get
                            // onFail with an empty message, which the iot loop turns into a 30 s
                            // retry.
                            case DownloadManager.STATUS_FAILED:
                                downloadmanager.remove(mDownloadId);
                                isRunning = false;
                                thread = null;
                                Log.d(TAG, "Download fail !");
                                isFail = true;
                                if (downloadVersionCallback != null) {
                                    downloadVersionCallback.onFail("");
                                }
                                if (currentDownloadVersionCallback != null) {
                                    currentDownloadVersionCallback.onFail("");
                                }
                                break;
                            default:
                                break;
                        }
                        // Sizes are read after the switch, so they are logged one last time even
                        // on a final status.
                        long filesize = CursorUtils.safeGetLong(c, DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                        long bytes_downloaded = CursorUtils.safeGetLong(c, DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                        Log.d(TAG, "bytesDownload:" + bytes_downloaded);
                        Log.d(TAG, "totalSize:" + filesize);
                    }
                }
                // The cursor is closed on every pass, whether or not it had a row.
                if (c != null) {
                    c.close();
                }
                // The exit check sits at the top of the loop, so after a final status the thread
                // stops after one more 3 s sleep.
                SystemClock.sleep(3000);
            }
        }
    };

    public boolean isRunning() {
        return isRunning;
    }

    public boolean isFail() {
        return isFail;
    }

    /**
     * Takes the first ver directory found under /Download/iot, keeps its last path segment and
     * removes "ver", e.g. ".../iot/ver12" gives "12". Returns "" when none exists. Every "ver" in
     * the segment is removed, not only the prefix.
     */
    public String getCurrentInstallVersion() {
        QueryImageUtil.setPathKey(true);
        List<String> datas = QueryImageUtil.getVersionPathFromSD("ver", "/Download/iot/");
        QueryImageUtil.setPathKey(false);
        String version = "";
        if (datas.size() > 0) {
            String filePath = datas.get(0);
            Log.d(TAG, "getCurrentVersion: filePath " + filePath);
            String[] ver = filePath.split("\\/");
            if (ver.length > 0) {
                version = ver[ver.length - 1];
                version = version.replace("ver", "");
            }
        }
        return version;
    }

    public String getCurrentVersionPath(String random) {
        QueryImageUtil.setPathKey(true);
        List<String> datas = QueryImageUtil.getVersionPathFromSD("ver", "/Download/iot/");
        QueryImageUtil.setPathKey(false);
        String version = "";
        if (datas.size() > 0) {
            String filePath = datas.get(0);
            Log.d(TAG, "getCurrentVersionPath: filePath " + filePath);
            version = "file://" + filePath + "/index.html?" + random;
            Log.d(TAG, "getCurrentVersionPath: version " + version);
        }
        return version;
    }

    /**
     * Listener for upload and download progress. onStart and onSuccess/onFail are called from pool
     * or polling threads, not the caller's thread; onEnd is not called anywhere in this class.
     */
    public interface uploadCallBack {
        public void onStart();

        public void onSuccess(String body);

        public void onFail(String body);

        public void onEnd();
    }

    /**
     * Runs a command through ExeCommand, then clears its stored result so the next call does not
     * see stale output. All CR and LF characters are removed, so "a\nb" becomes "ab"; if
     * exeCommand is null the result is "".
     */
    private String getInfoToShell(String cmd) {
        String value = "";
        if (exeCommand != null) {
            value = exeCommand.run(cmd, -1).getResult();
            exeCommand.clearResult();
        }
        Pattern p = Pattern.compile("[\r\n]");
        Matcher m = p.matcher(value);
        String value2 = m.replaceAll("");
        return value2;
    }
}
