/*
 * Keeps the device's persistent settings in one shared instance built through getInstance. Each
 * field is a SettingItem that pairs a storage key with a default value, and the constructor
 * registers every item with SystemConfigHelper before applying saved values at start-up. Start-up
 * applies them in a fixed order: the Ethernet MAC, the saved clock time, language, brightness, the
 * room number that yields IP, gateway and multicast address, and then the Wegen output mode. The
 * MAC is kept in step across the settings store, the persist.mac system property and the MCU, and
 * MCU replies arrive as MCUMacBean events on a background EventBus thread. The other methods pass
 * reads and writes through to SystemConfigHelper, post network and address change events, and run
 * a timed factory reset that ends in a reboot.
 */
package com.rensanex.general.setting;

import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.base.logger.LogUtil;
import com.base.logger.utils.FileUtil;
import com.google.gson.Gson;
import com.rensanex.general.audio.AudioServer;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.ScenarioBean;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.kc1957.business.defence.GVSDefence;
import com.rensanex.kc1957.business.media.AudioControl;
import com.rensanex.kc1957.business.media.MediaBusiness;
import com.rensanex.kc1957.business.protocol.ConvertIP;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;
import com.rensanex.kc1957.business.screensaver.ScreensaverCustomBusiness;
import com.rensanex.kc1957.database.ContactInfoManager;
import com.rensanex.kc1957.database.record.AlarmRecordManager;
import com.rensanex.kc1957.database.record.CallRecordManager;
import com.rensanex.kc1957.database.record.EnergyRecordManager;
import com.rensanex.kc1957.database.record.GateDeviceInfoManager;
import com.rensanex.kc1957.database.record.MessageRecordManager;
import com.rensanex.kc1957.database.record.TimerManager;
import com.rensanex.kc1957.theme.ThemeManager;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.kc1957.utils.FileUtils;
import com.rensanex.kc1957.utils.MacUtils;
import com.rensanex.kc1957.utils.wifiscan.Utils.WifiUtil;
import com.rensanex.vdp.mcu.SharedPreferencesTool;
import com.rensanex.vdp.mcu.event_buss_event.MCUMacBean;
import com.rensanex.vdp.mcu.mac.MACControl;
import com.rensanex.vdp.mcu.mcu_version.MCUVersionControll;
import com.rensanex.vdp.mcu.watchdog.WatchdogSwitch;
import com.rensanex.vdp.mcu.watchdog.WatdogControll;
import com.rensanex.vdp.mcu.wegen.WegenOrder;
import com.rensanex.vdp.mcu.wegen.WegenSettingControl;
import com.rensanex.www.systemservera.SettingItem;
import com.rensanex.www.systemservera.SystemConfigHelper;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingBusiness {
    private static final String TAG = SettingBusiness.class.getSimpleName();
    /**
     * Volatile so that the unlocked null test in getInstance cannot see a reference to a
     * half-built object.
     */
    private static volatile SettingBusiness Sethelper;
    public static boolean is_size_7 = false;
    /**
     * All setting reads and writes in this class go through this helper. The SettingItem fields
     * below only describe a key and a default until addItemInSystem registers them here.
     */
    private SystemConfigHelper systemConfigHelper;
    /**
     * readMac, setMacAddr and onMoonEvent treat "0" as no programmed MAC, so the MAC is derived
     * from the IP. Any other value means the programmed MAC held in the "mac" setting is used.
     */
    private SettingItem macBurnFlag = new SettingItem("MAC_BURN_FLAG", "0", true);//存放是否烧录mac
    private SettingItem smart_home_mode = new SettingItem("SMART_HOME_MODE", "SMART_HOME_PIC", true);//智能家居模式
    private SettingItem devModel = new SettingItem("deviceModel", "A-IS01", true);
    private SettingItem customerCode = new SettingItem("customerCode", "H-GVS", true);
    /**
     * Room address string. defaultSet passes the stored value, with doortype, to setRoomNumber,
     * which turns it into this unit's IP and multicast address.
     */
    private SettingItem indoorNumber = new SettingItem("indoorNumber", "0-1-1-1");
    private SettingItem doortype = new SettingItem("doortype", "INDOORSTATION");
    private SettingItem proPwd = new SettingItem("proPassword", "222222");
    private SettingItem last_build_number = new SettingItem("last_build_numer", "0");
    private SettingItem last_unit_number = new SettingItem("last_unit_numer", "1");
    private SettingItem floorNum = new SettingItem("FLOOR", "1");
    private SettingItem callVolume = new SettingItem("callvolume", "3");
    private SettingItem doorStateVolume = new SettingItem("doorstatevolume", "1");
    private SettingItem OtherVolume = new SettingItem("othervolume", "1");
    private SettingItem openDoorVolume = new SettingItem("opendoorvolume", "1");
    private SettingItem language = new SettingItem("language", "_IT");
    private SettingItem zxingSwich = new SettingItem("zxingswich", "0");
    private SettingItem faceSwich = new SettingItem("faceswich", "0");
    private SettingItem randomSwich = new SettingItem("randowmswich", "0");
    private SettingItem publicpwSwich = new SettingItem("publicpwswich", "0");
    private SettingItem userpwSwich = new SettingItem("userpwswich", "0");
    private SettingItem unlockTime = new SettingItem("unlocktime", "30");
    private SettingItem liftSwich = new SettingItem("liftlinkswich", "0");
    private SettingItem doorFloor = new SettingItem("doorfloor", "3");
    /**
     * setWegen reads the wigenorder and wigenswich keys from SharedPreferencesTool rather than
     * through these items, and there a missing key falls back to "1".
     */
    private SettingItem wigenOrder = new SettingItem("wigenorder", "0");
    private SettingItem wigenSwich = new SettingItem("wigenswich", "1");
    private SettingItem IndoorunitCallNumber = new SettingItem("indoorunitcallnumber", "1");
    private SettingItem IndoorunitCallNumber_out = new SettingItem("indoorunitcallnumber_out", "1");
    private SettingItem unitCallNumber = new SettingItem("unitCallNumber", "1");
    private SettingItem doorStateSwich = new SettingItem("doorstateswich", "0");
    private SettingItem faceNumber = new SettingItem("facenumber", "0");
    private SettingItem cardLockSet = new SettingItem("cardulockset", "0");
    private SettingItem livingDetection = new SettingItem("livingdetection", "0");
    private SettingItem projectPw = new SettingItem("projectpwset", Constants.PROJECTPWDEFAULT);
    private SettingItem publicPw = new SettingItem("publicpwset", Constants.PUBLICPWDEFAULT);
    private SettingItem firstIn = new SettingItem("firstin", "0");
    private SettingItem threshold = new SettingItem("thresholdset", "1");
    private SettingItem ringtong_outdoor = new SettingItem("RINGTONE_OUTDOOR", "0");
    private SettingItem ringtong_doorbell = new SettingItem("RINGTONE_DOORBELL", "1");
    private SettingItem ringtong_other = new SettingItem("RINGTONE_OTHER", "2");
    private SettingItem ringtong_ave_alarm = new SettingItem("RINGTONE_AVE_ALARM", "10");//内触发报警
    /**
     * The volume defaults of this item and of the RING_*_PRO items below are fetched from
     * MediaBusiness once, when the singleton is built.
     */
    private SettingItem ringtong_volume = new SettingItem("RINGTONE_VOLUME", MediaBusiness.getStreamDefaultVolume());
    private SettingItem ringtong_intercom = new SettingItem("INTERCOM_VOLUME", MediaBusiness.getStreamDefaultVolume());
    private SettingItem ringtong_touch = new SettingItem("RINGTONE_TOUCH", "1");
    private SettingItem ringtong_fault = new SettingItem(Constants.RINGTONE_FAULT, "0");
    private SettingItem ring_outdoor_pro = new SettingItem("RING_OUTDOOR_PRO", MediaBusiness.getStreamDefaultVolume());
    private SettingItem ring_door_bell_pro = new SettingItem("RING_DOORBELL_PRO", MediaBusiness.getStreamDefaultVolume());
    private SettingItem ring_other_pro = new SettingItem("RING_OTHER_PRO", MediaBusiness.getStreamDefaultVolume());
    private SettingItem ring_ave_pro = new SettingItem("RING_AVE_PRO", MediaBusiness.getStreamDefaultVolume());
    private SettingItem ring_talk_pro = new SettingItem("RING_TALKING_PRO", MediaBusiness.getStreamDefaultVolume());
    private SettingItem display_screen_picture = new SettingItem(Constants.DISPLAY_SCREEN_PICTURE, "0");
    private SettingItem display_screen_finish = new SettingItem(Constants.DISPLAY_SCREEN_FINISH, "2");
    private SettingItem display_screen_start = new SettingItem(Constants.DISPLAY_SCREEN_START, "60");
    private SettingItem display_temperature_calibration = new SettingItem(Constants.DISPLAY_TEMPERATURE_CALIBRATION, "0");
    private SettingItem display_ambient_light = new SettingItem(Constants.DISPLAY_AMBIENT_LIGHT, "1");
    private SettingItem display_ambient_light_color = new SettingItem(Constants.DISPLAY_AMBIENT_LIGHT_COLOR, "-8847361");
    private SettingItem display_show_temperature = new SettingItem(Constants.DISPLAY_SHOW_TEMPERATURE, 0 + "");
    private SettingItem time_auto = new SettingItem(Constants.TIME_AUTO, "1");
    private SettingItem time_format_twelve = new SettingItem(Constants.TIME_FORMAT_TWELVE, "0");
    private SettingItem time_ntp_server = new SettingItem(Constants.TIME_NTP_SERVER, "it.pool.ntp.org");
    private SettingItem time_timezone = new SettingItem(Constants.TIME_TIMEZONE, "0", false);
    private SettingItem psw_user = new SettingItem("psw_user", "666666");
    private SettingItem psw_intimidation = new SettingItem("psw_intimidation", "");
    private SettingItem psw_engineering = new SettingItem("psw_engineering", "222222");
    private SettingItem psw_test = new SettingItem("psw_test", "888888");
    private SettingItem psw_volume = new SettingItem("psw_volume", "999999");
    private SettingItem defense_effect_delay = new SettingItem("defense_effect_delay", "100");//布防延时
    private SettingItem defense_trigger_delay = new SettingItem("defense_trigger_delay", "40");//触发延时
    private SettingItem defense_continue_time = new SettingItem("defense_continue_time", "5");//布防触发时间
    private SettingItem tamperSwich = new SettingItem("tamperswich", "0");
    private SettingItem psw_error_lock_switch = new SettingItem("psw_error_error_lock_switch", "1");//错误密码锁定开关
    private SettingItem alarm_output_switch = new SettingItem("alarm_output_switch", "0");//报警输出开关
    private SettingItem more_zones_switch = new SettingItem("more_zones_switch", "0");//多防区开关
    private SettingItem defence_state = new SettingItem("alarm_state", "0");
    private SettingItem sos_state = new SettingItem("FUNCTION_SOS_STATE", "0");//功能SOS状态
    private SettingItem mini1_unlock_time = new SettingItem("mini1_unlock_time", "0");//第一路锁迷你开锁设置
    private SettingItem mini2_unlock_time = new SettingItem("mini2_unlock_time", "0");//第二路锁迷你开锁设置
    private SettingItem mini_unlock_enable = new SettingItem("mini_unlock_enable", "0");//迷你开锁窗口开关
    private SettingItem mini_dooropen_alarm_enable = new SettingItem("mini_dooropen_alarm_enable", "0");//迷你开门提示窗口开关
    private SettingItem mini_dooropen_sound_enable = new SettingItem("mini_dooropen_sound_enable", "0");//迷你开门提示声音开关
    private SettingItem clouds_push_mobile_enable = new SettingItem("clouds_push_mobile_enable", "1");//云普通推送开关
    private SettingItem clouds_push_mobile_delayed = new SettingItem("clouds_push_mobile_delayed", "25");//云普通推送延时
    private SettingItem clouds_ave_cloud_enable = new SettingItem("clouds_ave_cloud_enable", "1");//ave云服务开关
    private SettingItem muteSwich = new SettingItem("MUTESWICH", "0");
    private SettingItem callTransferEnable = new SettingItem("CALL_TRANSFER_ENABLE", "0");//是否开启呼叫转移
    private SettingItem callTransferAddr = new SettingItem("CALL_TRANSFER_ADDR", "");//呼叫转移地址
    private SettingItem cloudServerEnable = new SettingItem("CLOUD_SERVER_ENABLE", "0");//云服务开关
    private SettingItem mode = new SettingItem("MODE", "0", true);//用户模式
    private SettingItem swichAssistiveTouch = new SettingItem("swichassistivetouch", "0");//滑动启动云服务
    private SettingItem publicHead = new SettingItem("PUBLIC_HEAD", "", true);//公共头
    //AVE 设置 start
    private SettingItem setKnxMain = new SettingItem("SETTING_KNX_MAIN", "0");//KNX设置
    private SettingItem setIntelligentCommunity = new SettingItem("SETTING_INTELLIGENT_COMMUNITY", "0");//智能社区
    private SettingItem setThirdParty = new SettingItem("SETTING_THIRD_PARTY", "0");//第三方应用
    private SettingItem setAveApps = new SettingItem("SETTING_AVE_APPS", "1");//AVE家居应用
    private SettingItem setBuilding = new SettingItem("SETTING_BUILDING", "0");//Building
    private SettingItem setHealth = new SettingItem("SETTING_HEALTH", "0");//体检设置
    private SettingItem setAlarm = new SettingItem("SETTING_ALARM", "0");//告警设置
    private SettingItem setTittle = new SettingItem("SETTING_TITTLE_v1", "1");//首页标题显示
    /**
     * Each scenario default is the Gson JSON of a ScenarioBean holding a name and the number 80,
     * serialised when the field initialises.
     */
    private SettingItem setScenario1 = new SettingItem("SETTING_SCENARIO1_v2", new Gson().toJson(new ScenarioBean("Scenario1", 80)));//场景1
    private SettingItem setScenario2 = new SettingItem("SETTING_SCENARIO2_v2", new Gson().toJson(new ScenarioBean("Scenario2", 80)));//场景2
    private SettingItem setScenario3 = new SettingItem("SETTING_SCENARIO3_v2", new Gson().toJson(new ScenarioBean("Scenario3", 80)));//场景3
    private SettingItem setScenario4 = new SettingItem("SETTING_SCENARIO4_v2", new Gson().toJson(new ScenarioBean("Scenario4", 80)));//场景4
    private SettingItem setMainUnit = new SettingItem("SETTING_MAIN_UNIT", "0");//主机
    private SettingItem setScreenBackground = new SettingItem("SCREEN_BACKGROUND", "0");//息屏背景默认原图
    /**
     * The default "[]" is an empty JSON array, so a fresh device has no stored screen-off
     * background paths.
     */
    private SettingItem setScreenBackgroundPathList = new SettingItem("SCREEN_BACKGROUND_PATH_LIST", "[]");//息屏背景列表
    private SettingItem setLockScreen = new SettingItem("FUNCTION_LOCK_SCREEN_STATE", "0");//锁屏状态
    private SettingItem setAutomaticCapture = new SettingItem("auto_snap_vedio", "1");//自动抓拍
    private SettingItem setAutomaticRecord = new SettingItem("auto_snap_vedio_record", "0");//自动录像 默认关闭
    private SettingItem setAutomaticUnlock = new SettingItem("auto_unlock", "0");//自动开锁 默认关闭
    private SettingItem setAutomaticUnlock1 = new SettingItem("auto_unlock1", "0");//自动开锁 默认关闭
    private SettingItem setAutomaticUnlock2 = new SettingItem("auto_unlock2", "0");//自动开锁 默认关闭
    private SettingItem setAutomaticUnlock3 = new SettingItem("auto_unlock3", "0");//自动开锁 默认关闭
    private SettingItem ringtong_alarm = new SettingItem("ringtone_alarm", "1");
    private SettingItem ringtong_alarm_door = new SettingItem("ringtong_alarm_door", "0");//门区报警触发设置
    //AVE 设置 end
    private SettingItem baud_rate = new SettingItem("BAUD_RATE", "3");
    private SettingItem aveSmartHomeAddress = new SettingItem("AVE_SMART_HOME", "192.168.1.10");
    private SettingItem aveSecurityAddress = new SettingItem("AVE_SECURITY", "192.168.1.11");
    private SettingItem aveDominaSmartHomeAddress = new SettingItem("AVE_DOMINA_PRO", "192.168.1.12");
    private SettingItem aveKnxProAddress = new SettingItem("AVE_KNX_PRO", "192.168.1.13");
    private SettingItem aveCustomVersion = new SettingItem("AVE_CUSTOM_VERSION", "");
    /**
     * setRoomNumber reads this key to choose between the stored network settings and the ones
     * derived from the room address.
     */
    private SettingItem aveIntercom = new SettingItem("SETTING_INTERCOM_v2", "1");//对讲
    private SettingItem aveSmartHome = new SettingItem("SETTING_SMART_HOME", "1");//SmartHome
    private SettingItem aveSmartHomeDomina = new SettingItem("SETTING_SMART_HOME_DOMINA", "1");//Domina
    private SettingItem aveSecurity = new SettingItem("SETTING_SECURITY", "1");//Security
    private SettingItem aveKnxPro = new SettingItem("SETTING_AVE_KNX_PRO", "1");//AVE_KNX_PRO
    private SettingItem aveSmartHomeStart = new SettingItem("SETTING_SMART_HOME_START", "0");//SmartHome
    private SettingItem aveSmartHomeDominaStart = new SettingItem("SETTING_SMART_HOME_DOMINA_START", "0");//Domina
    private SettingItem aveSecurityStart = new SettingItem("SETTING_SECURITY_START", "0");//Security
    private SettingItem aveKnxProStart = new SettingItem("SETTING_AVE_KNX_PRO_START", "0");//AVE_KNX_PRO_START
    private SettingItem aveCallLog = new SettingItem("SETTING_CALL_LOG", "0");//通话记录
    private SettingItem aveSurveillance = new SettingItem("SETTING_SURVEILLANCE", "1");//监控
    private SettingItem aveGate = new SettingItem("SETTING_GATE", "1");
    private SettingItem aveAlarmLog = new SettingItem("SETTING_ALARM_LOG", "0");//告警记录
    private SettingItem aveMute = new SettingItem("SETTING_MUTE", "0");//静音
    private SettingItem aveCallTransfer = new SettingItem("SETTING_CALL_TRANSFER", "0");//呼叫转移
    private SettingItem relay = new SettingItem("SETTING_RELAY", "0");//中继设置
    private SettingItem d_gain = new SettingItem("DGAIN", "1");
    private SettingItem resample_switch = new SettingItem(Constants.RESAMPLE_SWITCH, "1");//重采样
    private SettingItem spkGain = new SettingItem("SPKGAIN", "0.8");
    private SettingItem media_volume = new SettingItem("MEDIA_VOLUME", "15");//媒体音量

    /**
     * Its key comes from AudioServer, unlike the mic and speaker items. addItemInSystem builds
     * those from AudioControl with defaults that depend on the screen width.
     */
    private SettingItem dacspkSound = new SettingItem(AudioServer.DACSPEAKSOUND, "163", true);
    private SettingItem range_num = new SettingItem("RANGE_NUM", "3");
    private SettingItem device_icon_size = new SettingItem("DEVICE_ICON_SIZE", "标准");
    private SettingItem continents_pos = new SettingItem("CONTINENTS_POS", "0");
    private SettingItem countries_pos = new SettingItem("COUNTRIES_POS", "0");
    private SettingItem places_pos = new SettingItem("PLACES_POS", "0");
    private SettingItem doorToDoorSw = new SettingItem("DOOR_TO_DOOR_SW", "0");
    private SettingItem server_select = new SettingItem("SERVER_SELECTION", "0");//服务器选择
    private SettingItem deviceTypeDensity = new SettingItem("DEVICE_TYPE", "");//设备浓度
    private SettingItem dominaProExtend = new SettingItem(Constants.DOMINA_PRO_EXTEND, "1");//domina pro
    private SettingItem dominaSmartExtend = new SettingItem(Constants.DOMINA_SMART_EXTEND, "1");//domina smart
    private SettingItem securityExtend = new SettingItem(Constants.SECURITY_EXTEND, "1");//security
    private SettingItem dominaProExtendParma = new SettingItem(Constants.DOMINA_PRO_EXTEND_PARAM, "GUI=akomi&THEME=light&STYLE=images&PORTRAITVIEW=NULL&SHOWIOT=0&THERMOSTATSTYLE=round&DEVICESIZE=adaptive&CLICKTYPE=switch&HOTELMODE=0&DEVICEGROUP=0&SHADOWS=1&expert_gui=0&device_order=NULL&device_divider=0&lang=it");//domina pro参数
    private SettingItem dominaSmartExtendParma = new SettingItem(Constants.DOMINA_SMART_EXTEND_PARAM, "GUI=akomi&THEME=light&STYLE=images&PORTRAITVIEW=NULL&SHOWIOT=0&THERMOSTATSTYLE=round&DEVICESIZE=adaptive&CLICKTYPE=switch&HOTELMODE=0&DEVICEGROUP=0&SHADOWS=1&expert_gui=0&device_order=NULL&device_divider=0&lang=it");//domina smart参数
    private SettingItem securityExtendParma = new SettingItem(Constants.SECURITY_EXTEND_PARAM, "GUI=akomi&THEME=light&lang=it");//security参数

    public SettingBusiness() {
        LogUtil.d(TAG, "SettingBusiness init...");
        this.systemConfigHelper = SystemConfigHelper.getInstance();
        // EventBus registration comes before setup. The setup itself runs in a block synchronized
        // on this, which is the same monitor the synchronized onMoonEvent takes. An MCU MAC reply
        // delivered on a background thread during construction therefore waits until every item is
        // registered and defaultSet has applied the saved values.
        synchronized (this) {
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
            //将所有设置项添加到SystemConfigHelper并且初始化MAC地址逻辑
            addItemInSystem();
            //初始修改所有已保存的系统设置
            defaultSet();
        }
        systemConfigHelper.printfSettingInfo();
    }

    /**
     * Registration has to finish before defaultSet, whose reads and writes use these tags. The MAC
     * controller is created and an MCU version read is requested before any item is added.
     */
    private void addItemInSystem() {
        //读取MCU版本
        MACControl.getInstance();
        MCUVersionControll.getInstance().requestReadMcuVersion();

        systemConfigHelper.addSettingItem(deviceTypeDensity);
        systemConfigHelper.addSettingItem(macBurnFlag);
        systemConfigHelper.addSettingItem(smart_home_mode);
        systemConfigHelper.addSettingItem(callVolume);
        systemConfigHelper.addSettingItem(OtherVolume);
        systemConfigHelper.addSettingItem(openDoorVolume);

        systemConfigHelper.addSettingItem(ringtong_outdoor);
        systemConfigHelper.addSettingItem(ringtong_doorbell);
        systemConfigHelper.addSettingItem(ringtong_other);
        systemConfigHelper.addSettingItem(ringtong_ave_alarm);
        systemConfigHelper.addSettingItem(ringtong_touch);
        systemConfigHelper.addSettingItem(ringtong_volume);
        systemConfigHelper.addSettingItem(ringtong_intercom);
        systemConfigHelper.addSettingItem(ringtong_alarm);
        systemConfigHelper.addSettingItem(ringtong_alarm_door);

        systemConfigHelper.addSettingItem(publicHead);
        systemConfigHelper.addSettingItem(devModel);
        systemConfigHelper.addSettingItem(customerCode);
        systemConfigHelper.addSettingItem(indoorNumber);
        systemConfigHelper.addSettingItem(doortype);
        systemConfigHelper.addSettingItem(last_build_number);
        systemConfigHelper.addSettingItem(last_unit_number);
        systemConfigHelper.addSettingItem(floorNum);
        systemConfigHelper.addSettingItem(proPwd);
        systemConfigHelper.addSettingItem(callVolume);
        systemConfigHelper.addSettingItem(doorStateVolume);
        systemConfigHelper.addSettingItem(OtherVolume);
        systemConfigHelper.addSettingItem(openDoorVolume);
        systemConfigHelper.addSettingItem(language);
        systemConfigHelper.addSettingItem(zxingSwich);
        systemConfigHelper.addSettingItem(faceSwich);
        systemConfigHelper.addSettingItem(randomSwich);
        systemConfigHelper.addSettingItem(publicpwSwich);
        systemConfigHelper.addSettingItem(userpwSwich);
        systemConfigHelper.addSettingItem(unlockTime);
        systemConfigHelper.addSettingItem(liftSwich);
        systemConfigHelper.addSettingItem(doorFloor);
        systemConfigHelper.addSettingItem(wigenOrder);
        systemConfigHelper.addSettingItem(wigenSwich);
        systemConfigHelper.addSettingItem(IndoorunitCallNumber);
        systemConfigHelper.addSettingItem(IndoorunitCallNumber_out);
        systemConfigHelper.addSettingItem(unitCallNumber);
        systemConfigHelper.addSettingItem(doorStateSwich);
        systemConfigHelper.addSettingItem(tamperSwich);
        systemConfigHelper.addSettingItem(faceNumber);
        systemConfigHelper.addSettingItem(cardLockSet);
        systemConfigHelper.addSettingItem(livingDetection);
        systemConfigHelper.addSettingItem(projectPw);
        systemConfigHelper.addSettingItem(publicPw);
        systemConfigHelper.addSettingItem(firstIn);
        systemConfigHelper.addSettingItem(threshold);
        systemConfigHelper.addSettingItem(range_num);
        systemConfigHelper.addSettingItem(device_icon_size);

        systemConfigHelper.addSettingItem(ringtong_outdoor);
        systemConfigHelper.addSettingItem(ringtong_doorbell);
        systemConfigHelper.addSettingItem(ringtong_other);
        systemConfigHelper.addSettingItem(ringtong_touch);
        systemConfigHelper.addSettingItem(ringtong_volume);
        systemConfigHelper.addSettingItem(ringtong_fault);
        systemConfigHelper.addSettingItem(ring_outdoor_pro);
        systemConfigHelper.addSettingItem(ring_door_bell_pro);
        systemConfigHelper.addSettingItem(ring_other_pro);
        systemConfigHelper.addSettingItem(ring_ave_pro);
        systemConfigHelper.addSettingItem(ring_talk_pro);
        systemConfigHelper.addSettingItem(display_screen_picture);
        systemConfigHelper.addSettingItem(display_screen_finish);
        systemConfigHelper.addSettingItem(display_screen_start);
        systemConfigHelper.addSettingItem(display_temperature_calibration);
        systemConfigHelper.addSettingItem(display_ambient_light);
        systemConfigHelper.addSettingItem(display_ambient_light_color);
        systemConfigHelper.addSettingItem(display_show_temperature);
        systemConfigHelper.addSettingItem(time_auto);
        systemConfigHelper.addSettingItem(time_format_twelve);
        systemConfigHelper.addSettingItem(time_ntp_server);
        systemConfigHelper.addSettingItem(time_timezone);
        systemConfigHelper.addSettingItem(psw_user);
        systemConfigHelper.addSettingItem(psw_intimidation);
        systemConfigHelper.addSettingItem(psw_engineering);
        systemConfigHelper.addSettingItem(psw_test);
        systemConfigHelper.addSettingItem(psw_volume);
        systemConfigHelper.addSettingItem(defense_effect_delay);
        systemConfigHelper.addSettingItem(defense_trigger_delay);
        systemConfigHelper.addSettingItem(defense_continue_time);
        systemConfigHelper.addSettingItem(psw_error_lock_switch);
        systemConfigHelper.addSettingItem(alarm_output_switch);
        systemConfigHelper.addSettingItem(more_zones_switch);
        systemConfigHelper.addSettingItem(defence_state);
        systemConfigHelper.addSettingItem(sos_state);
        systemConfigHelper.addSettingItem(mini1_unlock_time);
        systemConfigHelper.addSettingItem(mini2_unlock_time);
        systemConfigHelper.addSettingItem(mini_unlock_enable);
        systemConfigHelper.addSettingItem(mini_dooropen_sound_enable);//迷你开门报警声音开关
        systemConfigHelper.addSettingItem(mini_dooropen_alarm_enable);//迷你开门报警窗口开关
        systemConfigHelper.addSettingItem(clouds_push_mobile_enable);//云普通推送开关
        systemConfigHelper.addSettingItem(clouds_push_mobile_delayed);//云普通推送延时
        systemConfigHelper.addSettingItem(clouds_ave_cloud_enable);//ave云服务开关
        systemConfigHelper.addSettingItem(muteSwich);
        systemConfigHelper.addSettingItem(callTransferEnable);
        systemConfigHelper.addSettingItem(callTransferAddr);
        systemConfigHelper.addSettingItem(cloudServerEnable);
        systemConfigHelper.addSettingItem(mode);
        systemConfigHelper.addSettingItem(swichAssistiveTouch);//快捷启动云服务

        systemConfigHelper.addSettingItem(setKnxMain);
        systemConfigHelper.addSettingItem(setIntelligentCommunity);
        systemConfigHelper.addSettingItem(setThirdParty);
        systemConfigHelper.addSettingItem(setAlarm);
        systemConfigHelper.addSettingItem(setBuilding);
        systemConfigHelper.addSettingItem(setHealth);
        systemConfigHelper.addSettingItem(setAveApps);
        systemConfigHelper.addSettingItem(setTittle);
        systemConfigHelper.addSettingItem(setScenario1);
        systemConfigHelper.addSettingItem(setScenario2);
        systemConfigHelper.addSettingItem(setScenario3);
        systemConfigHelper.addSettingItem(setScenario4);
        systemConfigHelper.addSettingItem(setMainUnit);
        systemConfigHelper.addSettingItem(setScreenBackground);
        systemConfigHelper.addSettingItem(setScreenBackgroundPathList);
        systemConfigHelper.addSettingItem(setLockScreen);
        systemConfigHelper.addSettingItem(setAutomaticCapture);
        systemConfigHelper.addSettingItem(setAutomaticRecord);
        systemConfigHelper.addSettingItem(setAutomaticUnlock);
        systemConfigHelper.addSettingItem(setAutomaticUnlock1);
        systemConfigHelper.addSettingItem(setAutomaticUnlock2);
        systemConfigHelper.addSettingItem(setAutomaticUnlock3);

        systemConfigHelper.addSettingItem(baud_rate);

        systemConfigHelper.addSettingItem(aveSmartHomeAddress);
        systemConfigHelper.addSettingItem(aveDominaSmartHomeAddress);
        systemConfigHelper.addSettingItem(aveKnxProAddress);
        systemConfigHelper.addSettingItem(aveCustomVersion);
        systemConfigHelper.addSettingItem(aveSecurityAddress);
        systemConfigHelper.addSettingItem(aveIntercom);
        systemConfigHelper.addSettingItem(aveSmartHome);
        systemConfigHelper.addSettingItem(aveSmartHomeDomina);
        systemConfigHelper.addSettingItem(aveSecurity);
        systemConfigHelper.addSettingItem(aveKnxPro);
        systemConfigHelper.addSettingItem(aveSmartHomeStart);
        systemConfigHelper.addSettingItem(aveSmartHomeDominaStart);
        systemConfigHelper.addSettingItem(aveSecurityStart);
        systemConfigHelper.addSettingItem(aveKnxProStart);
        systemConfigHelper.addSettingItem(aveCallLog);
        systemConfigHelper.addSettingItem(aveSurveillance);
        systemConfigHelper.addSettingItem(aveGate);
        systemConfigHelper.addSettingItem(aveAlarmLog);
        systemConfigHelper.addSettingItem(aveMute);
        systemConfigHelper.addSettingItem(aveCallTransfer);

        systemConfigHelper.addSettingItem(relay);
        systemConfigHelper.addSettingItem(continents_pos);
        systemConfigHelper.addSettingItem(countries_pos);
        systemConfigHelper.addSettingItem(places_pos);

        systemConfigHelper.addSettingItem(doorToDoorSw);
        systemConfigHelper.addSettingItem(server_select);

        systemConfigHelper.addSettingItem(d_gain);
        systemConfigHelper.addSettingItem(resample_switch);
        systemConfigHelper.addSettingItem(spkGain);
        systemConfigHelper.addSettingItem(media_volume);

        systemConfigHelper.addSettingItem(dominaProExtend);
        systemConfigHelper.addSettingItem(dominaSmartExtend);
        systemConfigHelper.addSettingItem(dominaProExtendParma);
        systemConfigHelper.addSettingItem(dominaSmartExtendParma);
        systemConfigHelper.addSettingItem(securityExtend);
        systemConfigHelper.addSettingItem(securityExtendParma);

        // These four audio items are built here rather than as fields because their defaults
        // depend on the screen width at runtime.
        SettingItem micSound;
        SettingItem spkSound;
        SettingItem micGainSound;
        SettingItem spkGainSound;
        //按屏幕宽度选择对应尺寸的默认音频参数
        DisplayMetrics dm = MyApp.getAppContext().getResources().getDisplayMetrics();
        // Only exact widths match. 1280 picks the _ten values and 1920 the _seventeen values; any
        // other width, for example 1024 or 800, falls through to the _seven values.
        if (dm.widthPixels == 1280) {
            micSound = new SettingItem(AudioControl.MICSOUND, AudioControl.mic_ten + "", true);
            spkSound = new SettingItem(AudioControl.SPEAKERSOUND, AudioControl.spk_ten + "", true);
            micGainSound = new SettingItem(AudioControl.MICGAINSOUND, AudioControl.micGain_ten + "", true);
            spkGainSound = new SettingItem(AudioControl.SPKGAINSOUND, AudioControl.spkGain_ten + "", true);
        } else if (dm.widthPixels == 1920) {
            micSound = new SettingItem(AudioControl.MICSOUND, AudioControl.mic_seventeen + "", true);
            spkSound = new SettingItem(AudioControl.SPEAKERSOUND, AudioControl.spk_seventeen + "", true);
            micGainSound = new SettingItem(AudioControl.MICGAINSOUND, AudioControl.micGain_seventeen + "", true);
            spkGainSound = new SettingItem(AudioControl.SPKGAINSOUND, AudioControl.spkGain_seventeen + "", true);
        } else {
            micSound = new SettingItem(AudioControl.MICSOUND, AudioControl.mic_seven + "", true);
            spkSound = new SettingItem(AudioControl.SPEAKERSOUND, AudioControl.spk_seven + "", true);
            micGainSound = new SettingItem(AudioControl.MICGAINSOUND, AudioControl.micGain_seven + "", true);
            spkGainSound = new SettingItem(AudioControl.SPKGAINSOUND, AudioControl.spkGain_seven + "", true);
        }

        LogUtil.d(TAG, "micSound:" + micSound.toString());
        LogUtil.d(TAG, "spkSound:" + spkSound.toString());
        LogUtil.d(TAG, "micGainSound:" + micGainSound.toString());
        LogUtil.d(TAG, "spkGainSound:" + spkGainSound.toString());

        systemConfigHelper.addSettingItem(micSound);
        systemConfigHelper.addSettingItem(spkSound);
        systemConfigHelper.addSettingItem(micGainSound);
        systemConfigHelper.addSettingItem(spkGainSound);

        systemConfigHelper.addSettingItem(dacspkSound);

        systemConfigHelper.setSystemTouchVol(false);
    }

    /**
     * macPreInit runs first, so eth0 already carries its MAC before setRoomNumber applies the
     * Ethernet configuration. The MCU version is then requested a second time, after the request
     * in addItemInSystem.
     */
    private void defaultSet() {
        macPreInit();
        //读取MCU版本
        MCUVersionControll.getInstance().requestReadMcuVersion();
        // The saved time is written back only when isSpTime returns true. A saved time equal to or
        // earlier than the current clock is ignored, while one that is an hour ahead of the clock
        // is applied.
        String savedTime = readSettingItem("systemTime");
        if (isSpTime(savedTime)) setSettingItem("systemTime", savedTime);
        // Language and screenBrightness are read and written back unchanged, so whatever
        // setSettingItem does for these tags runs again at boot.
        setSettingItem("language", readSettingItem("language"));
        setSettingItem("screenBrightness", readSettingItem("screenBrightness"));
        // With sendToUI false, the boot-time address event carries arg3 = false. The stored
        // doortype and indoorNumber pass back through setRoomNumber, which recomputes ip, multi_ip
        // and mac.
        setRoomNumber(false,
                systemConfigHelper.readSettingItem("doortype"),
                systemConfigHelper.readSettingItem("indoorNumber"));
        setWegen();
    }

    /**
     * Gives eth0 the MAC returned by readMac. On any size other than SIZE_17, the interface is
     * taken down, given the address and brought back up, in that order, because a running
     * interface normally cannot change its hardware address. On SIZE_17, readMac reports the
     * card's own MAC and nothing is written.
     */
    private void macPreInit() {
        //初始设置系统MAC
        String mac;
        mac = readMac();
        if (MyApp.getSize() != MyApp.SIZE_17) {
            SuperServer.getInstance().shell("ifconfig eth0 down");
            SuperServer.getInstance().shell("ifconfig eth0 hw ether " + mac);
            SuperServer.getInstance().shell("ifconfig eth0 up");
        }
    }

    /**
     * Pushes the stored Wegen settings to WegenSettingControl. Order 0 maps to ASC and any other
     * number to DESC. Switch 1 closes the output; any other switch value opens it with byte 0 when
     * wigennum is 0 and byte 1 otherwise. With nothing stored, all three keys read "1", which
     * gives DESC order and a closed output. A non-numeric value makes Integer.parseInt throw
     * NumberFormatException, which propagates out of defaultSet and the constructor.
     */
    private void setWegen() {
        if (Integer.parseInt(SharedPreferencesTool.getString("wigenorder", "1")) == 0)
            WegenSettingControl.getInstance().setWegenOrder(WegenOrder.ASC);
        else
            WegenSettingControl.getInstance().setWegenOrder(WegenOrder.DESC);
        if (Integer.parseInt(SharedPreferencesTool.getString("wigenswich", "1")) == 1)
            WegenSettingControl.getInstance().closeWegenOutput();
        else {
            if (Integer.parseInt(SharedPreferencesTool.getString("wigennum", "1")) == 0)
                WegenSettingControl.getInstance().openWegenOutput((byte) 0);
            else
                WegenSettingControl.getInstance().openWegenOutput((byte) 1);
        }
    }

    /**
     * Double-checked locking. Once the instance exists, the outer test skips the lock; the inner
     * test under the class lock stops two racing first callers from both constructing.
     */
    public static SettingBusiness getInstance() {
        if (Sethelper == null) {
            synchronized (SettingBusiness.class) {
                if (Sethelper == null) {
                    Sethelper = new SettingBusiness();
                }
            }
        }
        return Sethelper;
    }

    /**
     * Turns the room address string into network settings. GVS_Protocol.strToAddr with prefix 'a'
     * yields the room bytes; ConvertIP derives the unit IP from them and, with code 3, the
     * multicast IP. The call returns true only after all the settings below are written.
     */
    public boolean setRoomNumber(boolean sendToUI, String type, String number) {
        byte[] room = GVS_Protocol.strToAddr((byte) 'a', number);
        String ip = ConvertIP.change_IDToIP(room);
        String gateway;
        //如果打开对讲功能 网关需要修改为对讲网关
        if (readSettingItem("SETTING_INTERCOM_v2").equals("0")) {
            ip = readSettingItem("ip");
            gateway = readSettingItem("gateWay");
        } else gateway = "10.0.0.100";
        // The multicast address is derived from the room bytes on both branches, so it always
        // follows the room number.
        String multiIp = ConvertIP.getMulticastIP((byte) 3, room);
        // Whichever branch produced ip, a null value ends the call here with false before any
        // setting is written.
        if (ip == null) return false;
        else {
            //更新系统网络设置
            systemConfigHelper.setSettingItem("indoorNumber", number);
            systemConfigHelper.setSettingItem("doortype", type);
            systemConfigHelper.setSettingItem("ip", ip);
            systemConfigHelper.setSettingItem("gateWay", gateway);
            systemConfigHelper.setSettingItem("multi_ip", multiIp);
            // ip is stored before readMac runs, so on a device without a programmed MAC the
            // derived MAC follows the new IP. applyEthernetConfig comes only after all six writes,
            // so the interface gets one consistent set of values.
            systemConfigHelper.setSettingItem("mac", readMac());
            systemConfigHelper.applyEthernetConfig();
            //修改本机地址
            GVS_Protocol.setLocalAddr(room);
            //发送设备地址变化消息 刷新UI
            postDeviceAddrChangeEvent(sendToUI, ip, multiIp, room);
            // The network event is built from the values just stored, so it has to follow the
            // writes and the apply.
            postNetworkChangeEvent();
            LogUtil.d(TAG, "set ip:" + ip);
            LogUtil.d(TAG, "set multi_ip:" + multiIp);
        }
        return true;
    }

    /**
     * Posts CUSTOM_DEVICE_ADDR_EVENT with sendToUi in arg3. arg is a JSON object holding ip,
     * multi_ip and, under DEV_ID, the room byte array itself. If building the JSON throws
     * JSONException, the stack trace is printed and nothing is posted.
     */
    public void postDeviceAddrChangeEvent(boolean sendToUi, String ip, String multiIp, byte[] room) {
        EventBusBean bean = new EventBusBean("CUSTOM_DEVICE_ADDR_EVENT");
        bean.arg3 = sendToUi;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ip", ip);
            jsonObject.put("multi_ip", multiIp);
            jsonObject.put("DEV_ID", room);
            bean.arg = jsonObject;
            EventBus.getDefault().post(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts CUSTOM_NETWORK_EVENT with the stored ip, the marks value as NetMask, gateWay, dns1,
     * dns2, and the MAC from readMac. On a device without a programmed MAC, readMac may also
     * rewrite the stored mac. setRoomNumber and setMacAddr call this right after
     * applyEthernetConfig, so subscribers see the values just applied.
     */
    public void postNetworkChangeEvent() {
        EventBusBean bean = new EventBusBean("CUSTOM_NETWORK_EVENT");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("IP", systemConfigHelper.readSettingItem("ip"));
            jsonObject.put("NetMask", systemConfigHelper.readSettingItem("marks"));
            jsonObject.put("GateWay", systemConfigHelper.readSettingItem("gateWay"));
            jsonObject.put("DNS", systemConfigHelper.readSettingItem("dns1"));
            jsonObject.put("DNS2", systemConfigHelper.readSettingItem("dns2"));
            jsonObject.put("MAC", readMac());
            bean.arg = jsonObject;
            EventBus.getDefault().post(bean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the fallback MAC for a device without a programmed one. The fixed prefix 00:0E:10 is
     * followed by the second, third and fourth IP octets, each passed through
     * ChangNumUtils.int2HexStr with width 2. If int2HexStr gives upper-case two-digit hex, an IP
     * whose last three octets are 0, 1 and 26 yields 00:0E:10:00:01:1A. A null ip, fewer than four
     * dot-separated parts, or a non-numeric part makes split or parseInt throw.
     */
    public String getDefaultMac(String ip) {
        String[] ips = ip.split("\\.");
        return "00:0E:10:" +
                ChangNumUtils.int2HexStr(Integer.parseInt(ips[1]), 2) + ":" +
                ChangNumUtils.int2HexStr(Integer.parseInt(ips[2]), 2) + ":" +
                ChangNumUtils.int2HexStr(Integer.parseInt(ips[3]), 2);
    }

    /**
     * Returns the MAC that eth0 should carry. On SIZE_17 it reads the card's current MAC and
     * changes no setting. On other sizes, MAC_BURN_FLAG "0" derives the MAC from the stored ip and
     * writes it to the mac setting when it differs, so this getter can change stored state. Any
     * other flag value returns the stored mac unchanged.
     */
    public String readMac() {
        String mac;
        if (MyApp.getSize() != MyApp.SIZE_17) {
            //判断设备是否烧录过MAC地址
            if (systemConfigHelper.readSettingItem("MAC_BURN_FLAG").equals("0")) {
                mac = getDefaultMac(systemConfigHelper.readSettingItem("ip"));
                if (!systemConfigHelper.readSettingItem("mac").equals(mac))
                    systemConfigHelper.setSettingItem("mac", mac);
                LogUtil.w(TAG, "Device don't burn mac, get default mac-->" + mac);
            } else {
                mac = systemConfigHelper.readSettingItem("mac");
                LogUtil.w(TAG, "Device had burn the mac, read mac-->" + mac);
            }
        } else {
            mac = MacUtils.getNetCardMac("eth0");
        }
        return mac;
    }

    /**
     * On sizes other than SIZE_17, the new MAC goes first to the persist.mac property and to the
     * MCU, then into the settings, and the Ethernet config is reapplied. On SIZE_17 nothing is
     * done. Every path returns true.
     */
    public boolean setMacAddr(String addr) {
        if (MyApp.getSize() != MyApp.SIZE_17) {
            //将MAC地址设置进SystemProperty
            setDeviceConfig("persist.mac", addr);
            //将MAC地址写入MCU
            MACControl.getInstance().writeMcuMac(addr);
            //若传递的MAC地址是出厂地址 则MAC设置为默认值
            if (addr.toUpperCase().trim().equals("FF:FF:FF:FF:FF:FF")) {
                systemConfigHelper.setSettingItem("MAC_BURN_FLAG", "0");
                systemConfigHelper.setSettingItem("mac", readMac());
            } else {
                systemConfigHelper.setSettingItem("MAC_BURN_FLAG", "1");
                systemConfigHelper.setSettingItem("mac", addr);
            }
            systemConfigHelper.applyEthernetConfig();
            postNetworkChangeEvent();
        }
        return true;
    }

    /**
     * Thin pass-through; the boolean result comes straight from SystemConfigHelper.
     */
    public boolean setSettingItem(String tag, String values) {
        return systemConfigHelper.setSettingItem(tag, values);
    }

    public String readSettingItem(String tag) {
        return systemConfigHelper.readSettingItem(tag);
    }

    /**
     * restoreFactory calls this on both of its paths, after its own setting writes.
     */
    public void resetConfig() {
        systemConfigHelper.setDefault();
    }

    /**
     * ResetingFlag is stored through com.rensanex.general.toolutil.SharedPreferencesTool, a
     * different class from the com.rensanex.vdp.mcu one imported here. restoreFactory writes 2 on
     * its full-wipe path and 1 otherwise, then resets it to 0 near the end. A nonzero value read
     * later means a reset did not reach clearResetingFlag.
     */
    public static void setResetingFlag(int flag) {
        com.rensanex.general.toolutil.SharedPreferencesTool.putInt("ResetingFlag", flag);
    }

    /**
     * Returns 0 when the flag was never written.
     */
    public static int getResetingFlag() {
        return com.rensanex.general.toolutil.SharedPreferencesTool.getInt("ResetingFlag", 0);
    }

    public static void clearResetingFlag() {
        com.rensanex.general.toolutil.SharedPreferencesTool.putInt("ResetingFlag", 0);
    }

    /**
     * Returns right after registering the FACTORY_RESET job with ExTimerManage. All the work runs
     * in the timer callback and ends with a reboot.
     */
    public void restoreFactory() {
        ExTimerManage.registerExTimer("FACTORY_RESET", 1, 0, 1000, new ExTimerManage.TimerRun() {
            @Override
            public void run(String name, int type) {
                // The watchdog is switched off before the long deletion sequence that ends in the
                // reboot.
                WatdogControll.getInstance().swichtWatchdog(WatchdogSwitch.CLOSE);
                // The full wipe runs only when getPowerTime() is positive. It sets flag 2, deletes
                // the call, alarm, message, energy, contact and gate records, the snap directory,
                // custom screensavers and the alarm threshold keys, and writes the NTP server,
                // timezone and DST settings. A zero or negative value only sets flag 1 and goes
                // straight to the common steps below.
                if (MyActivityManager.getPowerTime() > 0) {
                    setResetingFlag(2);
                    CallRecordManager.getInstance().deleteAll();
                    AlarmRecordManager.getInstance().deleteAll();
                    MessageRecordManager.getInstance().deleteAll();
                    EnergyRecordManager.getInstance().deleteAll();
                    ContactInfoManager.getInstance().deleteAll();
                    GateDeviceInfoManager.getInstance().deleteAll();
                    FileUtils.deleteDir(Environment.getExternalStorageDirectory().getPath() + "/snap");
                    ScreensaverCustomBusiness.getInstance().deleteAll();
                    Hawk.delete("ALARM_THRESHOLD_NEW");
                    Hawk.delete("ALARM_THRESHOLD_TYPE");
                    Hawk.delete("ALARM_THRESHOLD_SAVE");
                    SettingBusiness.getInstance().setSettingItem(Constants.TIME_NTP_SERVER, "pool.ntp.org");
                    SettingBusiness.getInstance().setSettingItem(Constants.TIME_TIMEZONE, "GMT+08:00");
                    SettingBusiness.getInstance().setSettingItem(Constants.TIME_DST, "0");
                } else setResetingFlag(1);
                SettingBusiness.getInstance().resetConfig();
                //清除SP缓存数据
                Hawk.delete("AMBIENT_SCENE_LIST");
                Hawk.delete("AMBIENT_CONTROL_LIST");
                Hawk.delete("KNX_LIGHT_UID");
                Hawk.delete("VIRTUAL_VOLUME");
                Hawk.delete("VIRTUAL_INTERCOM_VOLUME");
                Hawk.delete("KNX_DATA");
                Hawk.delete("WIFI_SAVED");
                Hawk.delete("VIRTUAL_LIGHT");
                Hawk.delete("ALARM_LOG_SIGN");
                Hawk.delete("CALL_LOG_SIGN");
                Hawk.delete("MSG_LOG_SIGN");
                Hawk.delete("DISPLAY_DEVICE_NAME");
                Hawk.delete("RTSP_MONITOR_LIST");
                Hawk.delete("MonitorList");
                Hawk.delete("RELAY_LIST");
                Hawk.delete("WIFI_LIST_KEY");
                Hawk.delete("RING_DOORBELL_PRO");
                Hawk.delete("RING_AVE_PRO");
                Hawk.delete("RING_TALKING_PRO");
                Hawk.delete("RING_OUTDOOR_PRO");
                Hawk.delete("RING_OTHER_PRO");
                Hawk.delete(Constants.ADBTEST);
                GVSDefence.getInstance().initArm(8);
                // Wi-Fi is cleared three ways: the target SSID is cleared, the Wi-Fi service is
                // disabled, and the saved network file is removed. The file path depends on
                // whether the device is SIZE_17.
                WifiUtil.clearTargetSSID();
                SuperServer.getInstance().shell("svc wifi disable");
                if (MyApp.getSize() == MyApp.SIZE_17) {
                    SuperServer.getInstance().shell("rm -rf /data/misc/apexdata/com.android.wifi/WifiConfigStore.xml");
                } else {
                    SuperServer.getInstance().shell("rm -rf /data/misc/wifi/wpa_supplicant.conf");
                }
                // These keys live in the com.rensanex.vdp.mcu SharedPreferencesTool rather than in
                // Hawk, so they need their own removal.
                SharedPreferencesTool.removeString("RANGE_NUM");
                SharedPreferencesTool.removeString("DEVICE_ICON_SIZE");
                SharedPreferencesTool.removeString("RANGE_BEAN_LIST");
                FileUtil.delete(Environment.getExternalStorageDirectory().getPath() + File.separator + "rangeImg");
                FileUtil.delete(Environment.getExternalStorageDirectory().getPath() + File.separator + "useImg");
                Hawk.delete("WEATHER_CONTINENTS_COUNTRIES");
                // domina计时器相关
                TimerManager.getInstance().deleteAll();
                Hawk.delete("WEATHER_CONTINENTS_COUNTRIES");
                Hawk.delete("RGB_LIST_DATA");
                //切换主题为默认
                ThemeManager.resetDefaultTheme();
                FileUtil.delete(Environment.getExternalStorageDirectory().getPath() + File.separator + "Weather");
                LogUtil.d(TAG, "recovery finish!");
                // The flag returns to 0 only here, after every clean-up step above has run.
                clearResetingFlag();
                try {
                    // sync flushes file system buffers, and the 3-second sleep gives it time
                    // before the reboot. An interruption only prints the trace; the ambient light
                    // is still switched off and the reboot still follows.
                    SuperServer.getInstance().shell("sync");
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                AmbientLightingBusiness.getInstance().colorLightOff();
                SuperServer.getInstance().shell("reboot");
            }
        });
    }

    public void putStringSet() {
    }

    public SettingItem findSettingItem(String tag) {
        return systemConfigHelper.findSettingItem(tag);
    }

    /**
     * Handles the MAC reported by the MCU on an EventBus background thread. Being synchronized on
     * this, it also waits for the constructor's setup block. SIZE_17 devices ignore the event.
     * syncSystemMac may replace the MCU value with persist.mac after writing that value to the
     * MCU.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public synchronized void onMoonEvent(MCUMacBean bean) {
        if (MyApp.getSize() != MyApp.SIZE_17) {
            String mcumac = syncSystemMac(bean.getMac());
            LogUtil.d(TAG, "MCU Return Mac:" + mcumac + "  Current Mac:" + systemConfigHelper.readSettingItem("mac"));
            // A real MAC marks the device as programmed. If it differs from the stored mac, it is
            // stored and applied to Ethernet; if equal, only the network event is posted. The
            // all-ones value sets MAC_BURN_FLAG to "0", so readMac falls back to the IP-derived
            // MAC. Each flag write is skipped when the flag already holds that value.
            if (!mcumac.equals("FF:FF:FF:FF:FF:FF")) {
                if (!systemConfigHelper.readSettingItem("MAC_BURN_FLAG").equals("1"))
                    systemConfigHelper.setSettingItem("MAC_BURN_FLAG", "1");
                if (!systemConfigHelper.readSettingItem("mac").equals(mcumac)) {
                    LogUtil.w(TAG, "apply new mac...");
                    systemConfigHelper.setSettingItem("mac", mcumac);
                    systemConfigHelper.applyEthernetConfig();
                } else {
                    postNetworkChangeEvent();
                }
            } else {
                LogUtil.w(TAG, "Device do not burn mac!");
                if (!systemConfigHelper.readSettingItem("MAC_BURN_FLAG").equals("0"))
                    systemConfigHelper.setSettingItem("MAC_BURN_FLAG", "0");
            }
        }
    }

    /**
     * Decides whether persist.mac or the MCU value wins. A null or empty property, one starting
     * with 00:0E:10: (the prefix getDefaultMac produces) or 00:23:, or the all-ones value is not
     * written to the MCU, and the MCU value is returned. A property equal to the MCU value also
     * returns the MCU value. Only a different, accepted property value is written to the MCU and
     * returned. Example: empty persist.mac with an all-ones MCU value returns all-ones, so
     * onMoonEvent clears MAC_BURN_FLAG.
     */
    public String syncSystemMac(String mcuMac) {
        String systemMac = SuperServer.getSystemProperty("persist.mac");
        Log.d(TAG, "syncSystemMac: " + systemMac);
        if (TextUtils.isEmpty(systemMac)) {
            Log.d(TAG, "syncSystemMac: systemMac empty , don't write mac to mcu");
            return mcuMac;
        } else if (systemMac.startsWith("00:0E:10:") || systemMac.startsWith("00:23:") || systemMac.equals("FF:FF:FF:FF:FF:FF")) {
            Log.d(TAG, "syncSystemMac: systemMac error , don't write mac to mcu ==> " + systemMac);
            return mcuMac;
        } else {
            if (systemMac.equals(mcuMac)) {
                Log.d(TAG, "syncSystemMac: systemMac equal mcu mac");
                return mcuMac;
            }
        }
        MACControl.getInstance().writeMcuMac(systemMac);
        return systemMac;
    }

    /**
     * setMacAddr stores persist.mac through this, and syncSystemMac reads it back with
     * SuperServer.getSystemProperty.
     */
    public void setDeviceConfig(final String tag, final String value) {
        systemConfigHelper.setDeviceConfig(tag, value);
    }

    //保存的时间晚于当前时间或无法解析时返回true
    private boolean isSpTime(String str) {
        // A new formatter is built on each call. The saved text must follow yyyy-MM-dd HH:mm:ss
        // and is read in the default time zone. Because after() is strict, a saved time exactly
        // equal to now yields false.
        SimpleDateFormat simp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean flag = true;
        try {
            Date now = Calendar.getInstance().getTime();
            Date savedDate = simp.parse(str);
            if (savedDate.after(now)) {
                flag = true;
            } else {
                flag = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
