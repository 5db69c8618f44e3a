/*
 * Runs the device's start-up sequence once, on the worker thread of an IntentService, and reports
 * the outcome by broadcast. onHandleIntent arms a 15 s timeout, registers the MCU links and starts
 * the encryption-chip check. The check answers through a callback that retries on failure, applies
 * a pending system patch, reboots, or calls secondInit. secondInit brings up every business module
 * in a fixed order: settings first, then protocol, network, audio, talkback, security, logging,
 * sync, IoT and polling. It finally stops the timer and broadcasts either init-done or
 * reset-undone depending on the stored reset flag.
 */
package com.rensanex.kc1957.service;

import android.app.IntentService;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.MyPowerManager.WakeLockSet;
import com.rensanex.general.active.ActiveBusiness;
import com.rensanex.general.audio.AudioServer;
import com.rensanex.general.audio.Speechenhancement;
import com.rensanex.vdp.fm1188.FM_Debug;
import com.rensanex.general.fm1188.VirtualAudioDevice;
import com.rensanex.general.hardware.HardwareSetConfig;
import com.rensanex.general.mcu.MCUBusiniess;
import com.rensanex.general.mcu.McuBean;
import com.rensanex.general.network.NetworkManage;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolsutils.VersionUtils;
import com.rensanex.general.toolutil.CrashLogUtil;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.general.udp.UDPService;
import com.rensanex.general.update.UpdateDevInfo;
import com.rensanex.general.update.UpdateManage;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.Iot.AveDataBusiness;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.kc1957.business.Iot.IotBusiness;
import com.rensanex.kc1957.security.LogTrackerManager;
import com.rensanex.kc1957.business.Iot.OutdoorListBusiness;
import com.rensanex.kc1957.business.ProductBusiness;
import com.rensanex.kc1957.business.UDPDataAnalyzer;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.business.defence.ExtendDefence;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.deviceinfo.DeviceInfoManage;
import com.rensanex.kc1957.business.energy.EnergyDisplayBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackBusiness;
import com.rensanex.kc1957.business.gvs_talkback.TalkBackControlBusiness;
import com.rensanex.kc1957.business.indoor.IndoorManage;
import com.rensanex.kc1957.business.media.AudioControl;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.network.NetworkBusiness;
import com.rensanex.kc1957.business.pjsip.PjsipTalkBack;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.business.sync.SyncAutoUnlockBusiness;
import com.rensanex.kc1957.business.sync.SyncBusiness;
import com.rensanex.kc1957.business.update.UpdateBusiness;
import com.rensanex.kc1957.event.EventBean;
import com.rensanex.kc1957.event.EventManage;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.kc1957.theme.ThemeManager;
import com.rensanex.kc1957.utils.RgbBitmapUtil;
import com.rensanex.kc1957.utils.time.ITimeSyncCallBack;
import com.rensanex.kc1957.utils.time.TimeSettingPresenter;
import com.rensanex.kc1957.utils.time.TimeSync;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.pjsip.AudioCloudBusiness;
import com.rensanex.pjsip.VideoCloudBusiness;
import com.rensanex.vdp.mcu.audio_control.MCUAudioControl;
import com.rensanex.vdp.mcu.audio_control.PowerAmplifierSwitch;
import com.rensanex.vdp.mcu.encrypt.DevEncrypt;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;
import com.rensanex.vdp.mcu.mcu_version.MCUVersionControll;
import com.rensanex.vdp.mcu.reboot.RebootControl;
import com.rensanex.vdp.mcu.watchdog.WatchdogSwitch;
import com.rensanex.vdp.mcu.watchdog.WatdogControll;
import com.rensanex.www.systemservera.AssistiveTouchHelper;
import com.rensanex.www.systemservera.SystemConfigHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class InitService extends IntentService {
    private final String TAG = InitService.class.getSimpleName();

    /**
     * @explain 初始化完成,初始化成功/失败后将会发送广播
     */
    public static final String BROADCAST_INIT_OK = "com.rensanex.kc1957.BROADCAST_INIT_OK";

    /**
     * Sent from two places: by the timeout task when secondInit has not stopped the timer within
     * 15 s, and at the end of secondInit when the stored reset flag is not 0.
     */
    public static final String BROADCAST_RESET_UNDONE = "com.rensanex.kc1957.BROADCAST_RESET_UNDONE";

    public static final String BROADCAST_ENCRYPT_ERRO = "com.rensanex.kc1957.BROADCAST_ENCRYPT_ERRO";

    /**
     * Holds the most recent encryption-chip result. It is written on every callback and read right
     * after, so a run that reaches the decision after repeated failures sees false here and goes
     * to reboot instead of secondInit.
     */
    private boolean firstInitResult = false;

    /**
     * Counts failed encryption results across retries. Failures 1 to 5 restart the check; the
     * sixth failure makes the count 6, which passes the "> 5" test and ends the retrying.
     */
    private int devEncryptCount = 0;

    /**
     * IntentService uses this name for its worker thread.
     */
    public InitService() {
        super(InitService.class.getSimpleName());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d(TAG, "InitService onCreate! ");
    }

    /**
     * Carries the outcome under the extra "RESULT"; in this class it is only sent with true, from
     * the success branch of secondInit.
     */
    private void sendInitDoneBroadcast(boolean b) {
        Intent intent = new Intent(BROADCAST_INIT_OK);
        intent.putExtra("RESULT", b);
        sendBroadcast(intent);
    }

    private void sendEncryptErroBroadcast() {
        Intent intent = new Intent(BROADCAST_ENCRYPT_ERRO);
        sendBroadcast(intent);
    }

    private void sendResetUndoneBroadcast() {
        Intent intent = new Intent(BROADCAST_RESET_UNDONE);
        sendBroadcast(intent);
    }

    /**
     * Posts CUSTOM_APP_INIT_FINISH_EVENT with a flag in arg3 and a code in arg1. The callback
     * posts code 5 when a patch is needed and code 6 once updatePatch returns true.
     */
    public void postAppInitFinishEvent(boolean b, int arg1) {
        EventBean eventBean = new EventBean("CUSTOM_APP_INIT_FINISH_EVENT");
        eventBean.arg3 = b;
        eventBean.arg1 = arg1;
        EventManage.getInstance().sendEvent(eventBean);
    }

    private Timer initTimer = null;
    @Override
    protected void onHandleIntent(Intent intent) {
        // Armed before any hardware work, so the 15 s limit covers the encryption retries and all
        // of secondInit. Only secondInit stops it, so on the patch or reboot paths it still fires
        // and sends reset-undone.
        startTimer();
        long start = System.currentTimeMillis();
        LogUtil.d(TAG, "app init start-->" + start);

        // 先初始化MCU
        List<McuBean> mcuBeanList = new ArrayList<>();
        String mcuDeviceName = HardwareSetConfig.getInstance().getStringConfigByName(MyApp.getAppContext(),"MCU_DeviceName");
        int mcuPin = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.getAppContext(),"MCU_Pin");
        McuBean mcuBean = new McuBean(
                mcuDeviceName, mcuPin, (byte) 0x52, McuMessageEnum.MCU_MESSAGE_NORMAL
        );
        mcuBeanList.add(mcuBean);
        // On SIZE_17 units a second MCU link, tagged for RGB messages, is registered alongside the
        // normal one; other sizes get only the first.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            String rgbDeviceName = HardwareSetConfig.getInstance().getStringConfigByName(MyApp.getAppContext(), "RGB_DeviceName");
            int rgbPin = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.getAppContext(), "RGB_Pin");
            McuBean mcuRgbBean = new McuBean(rgbDeviceName, rgbPin, (byte) 0x52, McuMessageEnum.MCU_MESSAGE_RGB);
            mcuBeanList.add(mcuRgbBean);
        }

        /*MCU初始化*/
        MCUBusiniess.getInstance().init(MyApp.getAppContext(), mcuBeanList);

        // The callback is installed before the first startEncrypt on the last line of this method,
        // so the first result is not missed. Each failure below the limit calls startEncrypt again
        // from inside the callback.
        DevEncrypt.setDevEncryptCallBack(new DevEncrypt.IDevEncryptCallBack() {
            @Override
            public void devEncryptResultDeal(boolean encryptResult) {
                if (!encryptResult) {
                    devEncryptCount++;
                }
                firstInitResult = encryptResult;
                LogUtil.d(TAG, "devEncryptResultDeal: " + firstInitResult);
                // Reached on success, or after the sixth failure with firstInitResult false. In
                // the second case SystemConfigHelper.init still runs, but the && test fails and
                // the device reboots.
                if (encryptResult || devEncryptCount > 5){
                    /*加密芯片成功之后,检测是否需要更新补丁*/
                    if(SystemConfigHelper.getInstance().needUpdatePatch()) {
                        postAppInitFinishEvent(false, 5);
                        if(SystemConfigHelper.getInstance().updatePatch()){
                            postAppInitFinishEvent(false, 6);
                        }
                    } else {
                        // Runs whatever its result. secondInit proceeds only if both the chip
                        // check and this init returned true; otherwise the device reboots.
                        boolean b = SystemConfigHelper.getInstance().init();
                        if(firstInitResult && b){
                            secondInit();
                        } else {
                            // 复位
                            if (MyApp.getSize() == 2){
                                // Size value 2 reboots through a shell command; any other size
                                // asks the MCU reboot control instead.
                                SuperServer.getInstance().shell("reboot");
                            } else {
                                RebootControl.getInstance().reboot();
                            }

                        }
                    }
                    // start is captured from onHandleIntent, so the cost includes every encryption
                    // retry and the whole secondInit when that path was taken.
                    LogUtil.d(TAG, "app init done,cost "
                            + (System.currentTimeMillis() - start)
                            + "ms");
                } else {
                    DevEncrypt.getInstance().startEncrypt();
                }
            }
        });
        DevEncrypt.getInstance().startEncrypt();
    }

    private void secondInit() {
        LogUtil.d(TAG, "start app second init...");
        // 重置mcu网络
        MCUBusiniess.getInstance().resetMcuNet();
        MCUAudioControl.getInstance().powerAmplifier(PowerAmplifierSwitch.CLOSE);//关闭功放
        WatdogControll.getInstance().setWatchdogTime((byte) 30);//看门狗30s重启
        WatdogControll.getInstance().setFeedDogDelayTime(3 * 1000);//喂狗时间3s
        WatdogControll.getInstance().swichtWatchdog(WatchdogSwitch.OPEN);//打开看门狗

        // 初始化悬浮窗
        AssistiveTouchHelper.getInstance().init(MyApp.getAppContext());

        //初始化获取设备信息管理类
        DeviceInfoManage.getInstance().init(MyApp.getAppContext());

        // 超级智生服务助手
        SuperServer.getInstance();

        // 读取设置表
        MyApp.settingBusiness = SettingBusiness.getInstance();

        // 读取协议公共头
        String temp = SettingBusiness.getInstance().readSettingItem("PUBLIC_HEAD");
        // An empty setting keeps the built-in protocol head. A decoded value replaces it only when
        // its byte count equals the current head's length; otherwise it is logged and ignored.
        if(!"".equals(temp)) {
            byte[] bytes = ChangNumUtils.hexStr2Bytes(temp);
            if(bytes.length == GVS_Protocol.publicHead.length){
                GVS_Protocol.setPublicHead(bytes);
                PrintUtil.printBufferHex("head:", bytes, 0, bytes.length);
            } else {
                LogUtil.e(TAG, "wrong head...");
            }
        }

        // 配置基于底层框架的路由表
        NetworkBusiness.getInstance().initRouteTable(this);

        // ---> 以下为广络协议监听、解析、初始化

        // UDP收发初始化
        MyApp.udpService = UDPService.getInstance();
        // The same UDP singleton is shared by MyApp and the protocol class.
        GVS_Protocol.udpService = UDPService.getInstance();
        // 初始化升级
        UpdateDevInfo udi = new UpdateDevInfo();
        udi.setDevModel(SettingBusiness.getInstance().readSettingItem("deviceModel"));
        udi.setHardwareVersion(SettingBusiness.getInstance().readSettingItem("hardwareversion"));
        udi.setMcuVersion(MCUVersionControll.getInstance().readMcu());
        udi.setSecCode(SettingBusiness.getInstance().readSettingItem("customerCode"));
        // Screen width selects the model suffix here and the KNX serial port further down.
        DisplayMetrics dm = MyApp.getAppContext().getResources().getDisplayMetrics();
        String s;
        // Example: a 1280x800 screen gives s = "10", DEVICE_TYPE "1280*800_TS-SMART10", and a
        // software version starting "TS-SMART10_" followed by the app version name. Any width
        // other than 1920 or 1280 is treated as "7".
        if (dm.widthPixels == 1920) {
            s = "18";
        } else if (dm.widthPixels == 1280) {
            s = "10";
        } else {
            s = "7";
        }

        String deviceType = dm.widthPixels + "*" + dm.heightPixels + "_TS-SMART" + s;
        SettingBusiness.getInstance().setSettingItem("DEVICE_TYPE", deviceType);

        Log.d(TAG, "secondInit: ");

        udi.setSoftwareVersion("TS-SMART"+s+"_"+ VersionUtils.getLocalVersionName(MyApp.getAppContext())+"_20241230");


        udi.setMac(SettingBusiness.getInstance().readSettingItem("mac"));
        udi.setIp(SettingBusiness.getInstance().readSettingItem("ip"));
        udi.setMask(SettingBusiness.getInstance().readSettingItem("marks"));
        udi.setGateWay(SettingBusiness.getInstance().readSettingItem("gateWay"));
        // Builds the unit's protocol address from the stored indoorNumber, typed as an indoor
        // phone.
        udi.setAddr(GVS_Protocol.strToAddr(GVS_Protocol.DEV_INDOORPHONE, SettingBusiness.getInstance().readSettingItem("indoorNumber")));
        UpdateManage.getInstance().setDevInfoBean(udi);
        // UpdateManage gets the device-info bean before UpdateBusiness is created.
        MyApp.updateBusiness = new UpdateBusiness(MyApp.getAppContext());
        // 初始化 fm1188
        FM_Debug.getInstance();

        // 设备初始化
        MyApp.audioControl = new AudioControl();

        // 设置 audioControl 将声音底层与业务逻辑解绑
        AudioServer.getInstance().setiAudioControl(MyApp.audioControl);

        // 回声消除
        Speechenhancement speechenhancement = new Speechenhancement();
        // The same Speechenhancement instance is installed in the virtual audio device and handed
        // to AudioServer below, so both share one echo-cancellation state.
        FM_Debug.getInstance().installAudioDevice(VirtualAudioDevice.getInstance(speechenhancement));
        // 设置AudioServer中的回声消除方法
        AudioServer.getInstance().setiEchoCancellation(speechenhancement);

        // 初始化媒体处理模块
        MediaBusiness.mediaBusinessPreInit();

        // 设置 talkbackControl
        TalkBackBusiness.getInstance().setiTalkBackControl(new TalkBackControlBusiness());

        // 注册广域网和局域网对讲
        TalkBackPresenter.getInstance().registerLocalTalkBackModule(TalkBackBusiness.class.getSimpleName());
        // Local talkback and cloud (pjsip) talkback are registered under their class simple names.
        TalkBackPresenter.getInstance().registerCloudTalkBackModule(PjsipTalkBack.class.getSimpleName());

        // 设置转接
        if ("0".equals(SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ENABLE"))) {
            TalkBackPresenter.getInstance().setTransferInfo(false, "");
        } else {
            TalkBackPresenter.getInstance().setTransferInfo(
                    true,
                    SettingBusiness.getInstance().readSettingItem("CALL_TRANSFER_ADDR"));
        }

        /* 初始化pjsip */
        PjsipTalkBack.getInstance().setContext(this.getApplicationContext());

        VideoCloudBusiness.getInstance();
        AudioCloudBusiness.getInstance();
        // 初始化悬浮窗
        AssistiveTouchHelper.getInstance().init(MyApp.getAppContext());
        // 初始化安防组件
        GVSDefence.getInstance().initArm(8);
        // 初始化居家模块
        IndoorManage.getInstance();

        // 设置mcu模块的波特率
        MCUBusiniess.getInstance().setBaudRate(MCUBusiniess.getInstance().getBaudRate());

        // 设置knx
        String building = SettingBusiness.getInstance().readSettingItem("SETTING_BUILDING");
        // KNX starts only when SETTING_BUILDING is "1". A 1920-wide screen uses /dev/ttyS1; every
        // other width uses /dev/ttyS2.
        if (building.equals("1")) {
            if (dm.widthPixels == 1920) {
                KnxManager.init("/dev/ttyS1");
            } else {
                KnxManager.init("/dev/ttyS2");
            }

        }

        //广络数据处理
        ProductBusiness.getInstance();

        //防区管理
        DefenceBusiness.getInstance();

        // 开启防区类型扫描
        ExtendDefence.getInstance().open();

        //log搜集(开机采集上一次的崩溃log)
        CrashLogUtil.getInstance(MyApp.getAppContext());

        //log存储(实时采集kernel log)
        com.rensanex.general.toolutil.LogUtil.setKernelLog(1);

        //log存储(实时采集system log)
        com.rensanex.general.toolutil.LogUtil.setSystemLog(1);

        // Starts after UDPService was obtained above.
        startUDPDataAnalyzerService();

        // 添加网关
        NetworkManage.getInstance().setNetwork(SettingBusiness.getInstance().readSettingItem("mac"),
                MyApp.getSettingBusiness().readSettingItem("ip"));

        //开启在离线检测
        SyncBusiness.getInstance();
        //开启工作锁自动开锁检测
        SyncAutoUnlockBusiness.getInstance();

        // 初始化氛围灯模块
        AmbientLightingBusiness.getInstance();

        // 构造能源显示管理类对象
        EnergyDisplayBusiness.getInstance();

        /* 首次设置同步时间 */
        // ntp=true 表示同步网络时间,
        TimeSync.getInstance().sync(true, new ITimeSyncCallBack() {
            // The time string from the sync is passed to TimeSettingPresenter to set the system
            // clock.
            @Override
            public void onTimeSyncCallBack(boolean result, String resultStr) {
                new TimeSettingPresenter().setSystemTime(resultStr);
            }
        });

        // 启动异步保存主题模块
        ThemeManager.initSaveTheme(this.getApplicationContext());

        //初始化rgb控制模块
        RgbBitmapUtil.getInstance().init(MyApp.mContext);

        //打开休眠相关功能
        WakeLockSet.getInstance(MyApp.mContext).acquireWakeLock();

        //获取mcu软件版本
        MCUVersionControll.getInstance().requestReadMcuVersion();

        //初始化激活管理
        ActiveBusiness.getInstance().init(MyApp.getAppContext());

        //Iot服务启动
        IotBusiness.getInstance().init();
        // the event tracker sends nothing until its device module and offline store are set
        LogTrackerManager.getInstance().init();
        // These IoT data and weather singletons are only constructed here. The outdoor list is the
        // one whose polling is started explicitly.
        AveDataBusiness.getInstance();
        AveWeatherBusiness.getInstance();
        OutdoorListBusiness.getInstance().pollStart();

        //关闭触摸音
        SuperServer.getInstance().shell("settings put system sound_effects_enabled 0");

        // SIZE_17 units also turn off automatic OTA updates and force the screen on.
        if (MyApp.getSize() == MyApp.SIZE_17) {
            SuperServer.getInstance().shell("settings put global ota_disable_automatic_update 1");
            SystemConfigHelper.getInstance().setScreenOn();
        }

        // Stopping first keeps the timeout task from also broadcasting reset-undone. If 15 s have
        // already passed, the field is null and this does nothing.
        stopTimer();
        // A non-zero reset flag sends reset-undone in place of init-done.
        if (!checkResetingFlag()) {
            LogUtil.d(TAG, "app reset unfinished");
            this.sendResetUndoneBroadcast();
        } else {
            // 发送初始化完毕广播
            sendInitDoneBroadcast(true);
            LogUtil.d(TAG, "app init done");
        }

        // Polling starts only after the result broadcast has gone out.
        AvePollingBusiness.getInstance();
    }

    /**
     * One-shot guard: a timer is created only when none is pending. The task cancels its own timer
     * and clears the field before broadcasting, so a later stopTimer finds nothing to cancel.
     */
    private void startTimer() {
        if(this.initTimer == null) {
            this.initTimer = new Timer();
            this.initTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    LogUtil.e(TAG, "app init timeout...");
                    Timer timer = initTimer;
                    if(timer != null) {
                        timer.cancel();
                        initTimer = null;
                    }
                    sendResetUndoneBroadcast();
                }
            }, 15_000);
        }
    }

    private void stopTimer() {
        Timer timer = this.initTimer;
        if(timer != null) {
            timer.cancel();
            this.initTimer = null;
        }
    }

    /**
     * Only a stored flag of exactly 0 counts as not resetting; any other value makes secondInit
     * report reset-undone.
     */
    private boolean checkResetingFlag() {
        /* false - 正在复位,复位未完成 */
        /* true - 未复位,复位已完成 */
        return SettingBusiness.getResetingFlag() == 0;
    }


    /*
     * 开启UDP数据分析服务
     */
    private void startUDPDataAnalyzerService() {
        UDPDataAnalyzer.getInstance().start();
    }
}
