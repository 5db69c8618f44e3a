/*
 * Turns command frames from a KNX panel link into shared static state and events for the UI.
 * messageDeal receives a Message whose obj is a KNXFrameBean and switches on its command: "gset"
 * updates panel settings, "pset" and "oset" collect page and object descriptions, "init" marks the
 * start, home-ready and end stages of a configuration load, and "octrl" writes live values into a
 * typed device bean found by uid. When a load ends, duplicates are dropped, initKnxBean builds one
 * typed bean per object into per-type lists, and a background loop starts calling
 * KNXProtocal.syncTime every three seconds. Every change is announced through KNXEventManage, and
 * all lists and settings are static, so every instance shares them.
 */
package com.rensanex.knxdatasdk;

import android.os.Message;
import android.util.Base64;

import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.AQIBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.EnergyBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.KNXBaseBean;
import com.rensanex.knxdatasdk.bean.KNXFrameBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.LinkBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.PsetBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.SceneBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.rensanex.knxdatasdk.bean.TimerBean;
import com.rensanex.knxdatasdk.bean.ValueBean;
import com.rensanex.knxdatasdk.constant.KNXEventManage;
import com.rensanex.knxdatasdk.utils.LogUtil;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Subclass of GVSBaseBusiness whose messageDeal hook does all frame parsing. The parsed state
 * lives in static fields, so the singleton and any directly constructed instance read and write
 * the same lists.
 */
public class KNXDataBusiness extends GVSBaseBusiness {
    private final static String TAG = KNXDataBusiness.class.getSimpleName();
    /**
     * Holds the lazily created singleton. It is volatile, but getInstance reads and writes it only
     * inside a class lock.
     */
    private volatile static KNXDataBusiness knxDataBusiness;

    /**
     * Takes the class lock on every call, so the first caller creates the instance and later
     * callers get the same object. The public constructor still allows extra instances, which
     * share all static data.
     */
    public static KNXDataBusiness getInstance() {
        synchronized (KNXDataBusiness.class) {
            if (knxDataBusiness == null) {
                // Construction runs KNXProtocal.reConfig, so the first getInstance call also
                // reconfigures the protocol layer.
                knxDataBusiness = new KNXDataBusiness();
            }
            return knxDataBusiness;
        }
    }

    public KNXDataBusiness() {
        super();
        // Runs on every construction, not only for the singleton, so each new instance
        // reconfigures the protocol layer again.
        KNXProtocal.reConfig();
    }

    /**
     * Loop switch for the time sync thread. It is volatile because closeSyncTime writes it from
     * any thread while the loop reads it. It starts true, and an "init" end frame sets it true
     * again before starting the loop.
     */
    private static volatile boolean syncTimeFlag = true;
    public static String temp;//温度
    public static String temp_e;//外部温度
    public static String humidity;//湿度
    public static String currentDate;//日期
    public static String currentTime;//时间
    /**
     * Set to the number of function pages left after the duplicate pass when an init load ends; it
     * is not updated when later pset frames arrive.
     */
    public static int PAGE_SIZE = 0;//页面的个数
    /**
     * The running sync loop, or null when none runs. It is read and written only under the class
     * lock so that no more than one loop is submitted at a time.
     */
    private static Runnable runnable;
    /**
     * Size of the RGB picker area; initKnxBean puts every new RGB bean's point at its centre, 200
     * / 2 = 100 on each axis.
     */
    private static int rgbWidth = 200;
    private static int rgbHeight = 200;

    //每3秒下发一次时间，直到关闭
    public void startSyncTime() {
        // A new sync Runnable is created only when no loop is running; the loop sets runnable
        // back to null when it ends. While it exists, later calls submit nothing.
        synchronized (KNXDataBusiness.class) {
        if (runnable == null) {
            // The loop re-checks syncTimeFlag under the class lock before each sync, so
            // closeSyncTime(false) stops it within about one three second sleep and then frees the
            // slot for a new start.
            runnable = new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        synchronized (KNXDataBusiness.class) {
                            // Clearing runnable under the same lock used by startSyncTime means a
                            // later start either finds the old loop still alive (and submits
                            // nothing) or finds null and submits a new one.
                            if (!syncTimeFlag) {
                                runnable = null;
                                return;
                            }
                        }
                        // Called first and then followed by the sleep, so the first time sync is
                        // sent as soon as the pool runs the task.
                        KNXProtocal.syncTime();
                        try {
                            // An interrupt only cuts one sleep short; it is printed and the loop
                            // carries on, so the flag is the only way to end it.
                            Thread.sleep(3 * 1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // Runs on the shared ThreadPoolManager pool, so this loop holds one pool thread for as
            // long as syncTimeFlag stays true.
            ThreadPoolManager.getInstance().execute(runnable);
        }
        }
    }

    /**
     * Only writes the flag. Passing false ends a running loop at its next check; passing true
     * neither starts a loop nor restarts one, which needs startSyncTime.
     */
    public static void closeSyncTime(boolean flag) {
        syncTimeFlag = flag;
    }


    /************************************解析后的数据集合*****************************************/
    public static List<PsetBean> homeBeans = new ArrayList<>();  //首页集合对象
    /**
     * Pages with ptype "0" from pset frames; homeBeans above holds ptype "1". Entries with the
     * same uid are reduced to the first at init end, and the list also supplies titles to several
     * bean types in initKnxBean.
     */
    public static List<PsetBean> psetBeans = new ArrayList<>();  //功能对象集合
    /**
     * Raw object descriptions from oset frames, appended in arrival order and reduced to one per
     * uid at init end; initKnxBean builds the typed beans below from it.
     */
    public static List<OsetBean> osetBeans = new ArrayList<>();  //底层对象集合

    /**
     * Typed device lists filled by initKnxBean and updated in place by octrl frames. Each holds at
     * most one bean per uid, and octrl finds its target by exact uid in the list chosen by the
     * frame's ofun.
     */
    public static List<LightBean> lightBeans = new ArrayList<>();
    public static List<DimmerBean> dimmerBeans = new ArrayList<>();
    public static List<AQIBean> aqiBeans = new ArrayList<>();
    public static List<HVACBean> hvacBeans = new ArrayList<>();
    public static List<ACBean> acBeans = new ArrayList<>();
    public static List<MusicBean> musicBeans = new ArrayList<>();
    public static List<RGBBean> rgbBeans = new ArrayList<>();
    public static List<FloorHeatingBean> floorHeatingBeans = new ArrayList<>();
    public static List<FreshAirBean> freshAirBeans = new ArrayList<>();
    public static List<EnergyBean> energyBeans = new ArrayList<>();
    public static List<LeafShadeBean> leafShadeBeans = new ArrayList<>();
    public static List<SceneBean> sceneBeans = new ArrayList<>();
    public static List<ShutterBean> shutterBeans = new ArrayList<>();
    public static List<CurtainsBean> curtainsBeans = new ArrayList<>();
    public static List<ValueBean> valueBeans = new ArrayList<>();
    /**
     * Unlike the other lists, initKnxBean adds no more than 16 timer beans; further timer objects
     * are skipped.
     */
    public static List<TimerBean> timerBeans = new ArrayList<>();
    public static List<LeafShadeBean2> leafShadeBeans2 = new ArrayList<>();
    public static List<CurtainsBean2> curtainsBeans2 = new ArrayList<>();
    public static List<LinkBean> linkBeans = new ArrayList<>();

    /**
     * True once an init load has ended, false after a reset. Here it only gates the console print
     * of incoming octrl frames.
     */
    public static boolean isInitDone = false;
    /**
     * True at start and after a reset, false once the "init" what 2 frame arrives. It decides how
     * child lock updates are posted and is passed along with energy events.
     */
    public static boolean isInit = true;

    /***********************push过来之后解析的数据**********************************/
    public static String version;//当前版本信息
    /**
     * Settings from gset frames and panel status from octrl ofun=0 frames. clearKnxBean resets
     * only uistyle and backlight in this group, so other values here survive a re-init with their
     * last received value.
     */
    public static String uistyle = "0";//风格
    public static String spwd = null;//密码
    public static String backgroudset = null;//背景
    public static int backlight = 0;//亮度
    public static String backlightState = "0";//背光开关
    /**
     * Set directly from the parsed number; a gset value of 0 stays 0.
     */
    public static int closetime = 10;//休眠时间
    public static int savermode;//屏保模式
    /**
     * Never below 5 after a gset update: a received 3 becomes 5, while 8 stays 8.
     */
    public static int savertime = 10;//屏保时间
    /**
     * gset stores the parsed number as is, while the octrl a09 update clamps it to 0 to 10.
     */
    public static int touchtone;//触控音(0,1,2,3,4,5,6,7,8,9,10)
    public static int tempunit = 0;//温度单位
    /**
     * Derived from tempunit when a gset frame sets it: 0 gives Celsius and any other number gives
     * Fahrenheit.
     */
    public static String tempunitStr = "℃";//温度单位
    public static String language = "chinese";          //语言
    public static int backhome = 0;                    //返回首页时间
    /**
     * These status strings are set by octrl ofun=0 frames (a07, a10, a11, a12, uid, a16, a15, a17)
     * and each is posted as an event when it changes.
     */
    public static String isLinked = "0";                    //是否在线
    public static String knxState = "0";                    //knx状态
    public static String mainLock = "0";                    //主页锁
    public static String childLock = "0";                    //子页锁
    public static String setUid = "0.1";                    //设置面板uid
    public static String vibration = "0";                    //震动
    public static String nearState = "0";                    //接近
    public static String physicalAddr = "0";                    //物理地址
    /**
     * Eight '0' chars until an a08 update replaces it with the padded binary form of the received
     * number.
     */
    public static char[] weekTimer = {'0', '0', '0', '0', '0', '0', '0', '0',};              //定时选择集合


    /***********************************传过来的数据进行判定***********************************************/
    @Override
    protected void messageDeal(Message message) {
        // Entry point for every parsed frame; message.obj must be a KNXFrameBean or the cast
        // throws. The command picks the branch, cmdParams holds "key=value" strings, and for
        // "init" message.what carries the stage. Unknown commands fall to the empty default and
        // change nothing.
        KNXFrameBean bean = (KNXFrameBean) message.obj;
        String[] values = bean.getCmdParams();
        LogUtil.e(TAG, "messageDeal: DATE" + bean.toString());
        LogUtil.e(TAG, "messageDeal: what" + message.what);

        // String switch on the frame command; the command must be non-null, as switching on a null
        // String throws.
        switch (bean.getCmd()) {
            //初始化项
            case "init": {
                //初始化完成：去除重复项后创建对象
                if (message.what == 1) {
                    // Keeps the first bean of each uid. Scanning j from the end down to i + 1
                    // means a removal only shifts elements already checked. Example with uids A,
                    // B, A, C, B: i = 0 removes the second A giving A, B, C, B; i = 1 removes the
                    // last B giving A, B, C; then the outer bound of size - 1 stops the loop.
                    for (int i = 0; i < psetBeans.size() - 1; i++) {
                        for (int j = psetBeans.size() - 1; j > i; j--) {
                            if (psetBeans.get(j).getUid().equals(psetBeans.get(i).getUid())) {
                                psetBeans.remove(j);        //如果两个UID一样剔除重复的
                            }
                        }
                    }
                    // Same first-wins pass for objects, so initKnxBean sees each uid once;
                    // initKnxBean also skips a uid already in a typed list.
                    for (int i = 0; i < osetBeans.size() - 1; i++) {
                        for (int j = osetBeans.size() - 1; j > i; j--) {
                            if (osetBeans.get(j).getUid().equals(osetBeans.get(i).getUid())) {
                                osetBeans.remove(j);        //如果两个UID一样剔除重复的
                            }
                        }
                    }
                    // Counted after the duplicate pass, so repeated pset frames for one page count
                    // once.
                    PAGE_SIZE = psetBeans.size();
                    // Runs after both duplicate passes, since initKnxBean reads osetBeans for the
                    // objects and psetBeans for titles.
                    initKnxBean();
                    isInitDone = true;
                    // Set before startSyncTime so a loop that is still alive keeps running and a
                    // new one does not stop at once; if the old loop is still present,
                    // startSyncTime submits nothing.
                    syncTimeFlag = true;
                    startSyncTime();            //开启时间同步
                    KNXEventManage.postEventSticky(KNXEventManage.KNX_EVENT_INIT_END);        //表示初始化完毕
                } else if (message.what == 2) {
                    KNXEventManage.postEventSticky(KNXEventManage.KNX_EVENT_INIT_END);        //表示首页完毕
                    isInit = false;
                } else {
                    isInitDone = false;
                    isInit = true;
                    clearKnxBean();
                    KNXEventManage.postEventSticky(KNXEventManage.KNX_EVENT_INIT_START);        //表示正在初始化
                }
            }
            break;
            /*****************************底层数据********************************/
            case "gset": {
                // Each param is "key=value". split("=") drops trailing empty strings, so
                // "uistyle=" becomes one element; that is why the first three keys check the
                // length before reading value[1]. value[1] holds only the text up to the next "=".
                // Unknown keys are ignored.
                for (int i = 0; i < values.length; i++) {
                    String[] value = values[i].split("=");
                    switch (value[0]) {
                        case "uistyle":
                            if (value.length < 2) {
                                uistyle = "0";      //无值时使用默认值
                            } else {
                                uistyle = value[1];
                            }
                            break;
                        case "spwd":
                            if (value.length < 2) {
                                spwd = "";      //无值时使用默认值
                            } else {
                                spwd = value[1];
                            }
                            break;
                        case "backgroudset":
                            if (value.length < 2) {
                                // The background event is posted even when the value is empty,
                                // with "" as its payload.
                                backgroudset = "";      //无值时使用默认值
                            } else {
                                backgroudset = value[1];
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_BACKGROUND_SET, backgroudset);        //表示背景改变
                            break;
                        case "timeset":
                            // The time value is only passed on in the event and is not stored
                            // here.
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_SET_TIME, value[1]);        //表示时间改变
                            break;
                        case "version":
                            // From here on each key reads value[1] without a length check, so
                            // these keys need a value; the numeric ones also need digits, as
                            // Integer.parseInt throws NumberFormatException otherwise.
                            version = value[1];
                            break;
                        case "savermode":
                            savermode = Integer.parseInt(value[1]);
                            break;
                        case "backlight":
                            backlight = Integer.parseInt(value[1]);
                            break;
                        case "closetime":
                            closetime = Integer.parseInt(value[1]);
                            // Writes back the same value, so a received 0 leaves closetime at 0.
                            if (closetime == 0) {
                                closetime = 0;
                            }
                            break;
                        case "savertime":
                            savertime = Integer.parseInt(value[1]);
                            if (savertime <= 5) {
                                savertime = 5;
                            }
                            break;
                        case "touchtone":
                            touchtone = Integer.parseInt(value[1]);
                            break;
                        case "tempunit":
                            tempunit = Integer.parseInt(value[1]);
                            // Only 0 selects Celsius; 1, 2 or any other number selects Fahrenheit.
                            if (tempunit == 0) {
                                tempunitStr = "℃";
                            } else {
                                tempunitStr = "℉";
                            }
                            break;
                        case "language":
                            language = value[1];
                            break;
                        case "backhome":
                            backhome = Integer.parseInt(value[1]);
                            break;
                        case "physicaladdr":
                            physicalAddr = value[1];
                            break;
                    }
                }
            }
            break;
            //功能页和首页 psetBeans homeBeans
            case "pset": {
                // One pset frame describes one page; params may come in any order and unknown keys
                // are ignored.
                PsetBean psetBean = new PsetBean();
                for (int i = 0; i < values.length; i++) {
                    String[] value = values[i].split("=");
                    if (value[0].equals("uid")) {
                        psetBean.setUid(value[1]);
                    } else if (value[0].equals("ptype")) {
                        psetBean.setPtype(value[1]);
                    } else if (value[0].equals("playout")) {
                        psetBean.setPlayout(value[1]);
                    } else if (value[0].equals("ptitle")) {
                        String ptitle = null;
                        try {
                            // The title arrives Base64 encoded and is decoded as UTF-8 bytes. If
                            // UTF-8 were reported unsupported, the title would be stored as null.
                            ptitle = new String(Base64.decode(value[1].getBytes(), Base64.DEFAULT), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        psetBean.setPtitle(ptitle);
                    }
                }
                //ptype 为0是功能页  为1是首页
                if (psetBean.getPtype().equals("0")) {
                    // Needs a ptype param, since getPtype() is called on the result. Pages with
                    // ptype other than "0" or "1" are parsed but kept in neither list.
                    psetBeans.add(psetBean);
                } else if (psetBean.getPtype().equals("1")) {
                    homeBeans.add(psetBean);
                }
            }
            break;
            //底层项
            case "oset": {
                // Each oset frame appends one object, even if its uid was already seen; the init
                // end pass drops repeats, keeping the first.
                OsetBean osetBean = new OsetBean();
                for (int i = 0; i < values.length; i++) {
                    String[] value = values[i].split("=");
                    if (value[0].equals("uid")) {
                        osetBean.setUid(value[1]);
                    } else if (value[0].equals("oicon")) {
                        osetBean.setOicon(value[1]);
                    } else if (value[0].equals("ofun")) {
                        osetBean.setOfun(value[1]);
                    } else if (value[0].equals("otitle")) {
                        String otitle = null;
                        try {
                            // Decoded the same way as page titles; initKnxBean copies this title
                            // onto most bean types.
                            otitle = new String(Base64.decode(value[1].getBytes(), Base64.DEFAULT), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        osetBean.setOtitle(otitle);
                    } else if (value[0].equals("link")) {
                        osetBean.setLink(value[1]);
                    }
                }
                // Stored as raw text only; typed beans are created from it only when the init load
                // ends.
                osetBeans.add(osetBean);
            }
            break;
            //控制对象
            case "octrl": {
                // Stays -1 when the second param is not an exact "ofun=N" with N from 0 to 19; the
                // second switch then matches no case and the frame is dropped after logging.
                int what = -1;
                if (isInitDone) {
                    System.out.println("knx Received:" + Arrays.toString(values));
                }
                // The function code is taken by position: values[1] must exist and be the ofun
                // param, while the per-device branches take the uid from values[0].
                LogUtil.e(TAG, "messageDeal: 最初对象控制" + values[1]);
                // Exact string match, so "ofun=01" or "ofun=3 " would not match and leave what at
                // -1.
                switch (values[1]) {
                    case "ofun=0":
                        what = 0;
                        break;
                    case "ofun=1":
                        what = 1;
                        break;
                    case "ofun=2":
                        what = 2;
                        break;
                    case "ofun=3":
                        what = 3;
                        break;
                    case "ofun=4":
                        what = 4;
                        break;
                    case "ofun=5":
                        what = 5;
                        break;
                    case "ofun=6":
                        what = 6;
                        break;
                    case "ofun=7":
                        what = 7;
                        break;
                    case "ofun=8":
                        what = 8;
                        break;
                    case "ofun=9":
                        what = 9;
                        break;
                    case "ofun=10":
                        what = 10;
                        break;
                    case "ofun=11":
                        what = 11;
                        break;
                    case "ofun=12":
                        what = 12;
                        break;
                    case "ofun=13":
                        what = 13;
                        break;
                    case "ofun=14":
                        what = 14;
                        break;
                    case "ofun=15":
                        what = 15;
                        break;
                    case "ofun=16":
                        what = 16;
                        break;
                    case "ofun=17":
                        what = 17;
                        break;
                    case "ofun=18":
                        what = 18;
                        break;
                    case "ofun=19":
                        what = 19;
                        break;
                }

                switch (what) {
                    case 0:
                        // Function 0 carries panel status. Every param is scanned, including uid
                        // and ofun; ofun has no case and is skipped, while uid updates setUid.
                        for (int i = 0; i < values.length; i++) {
                            String[] value = values[i].split("=");
                            LogUtil.e(TAG, "messageDeal: 对象控制" + value[0]);

                            switch (value[0]) {
                                // a01 passes the time on to listeners without storing it.
                                case "a01":
                                    //时间
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_SET_TIME, value[1]);
                                    break;
                                case "a02":
                                    //背光亮度
                                    backlight = Integer.parseInt(value[1]);
                                    // The value is parsed into backlight, while the event carries
                                    // the raw string.
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_BACKLIGHT_UPDATE, value[1]);
                                    break;
                                case "a05":
                                    //当前温度
                                    temp = value[1];
                                    // Local and external temperature replace each other: a05
                                    // clears temp_e and a14 clears temp, so only the last one
                                    // received is non-null.
                                    temp_e = null;
                                    LogUtil.e(TAG, "messageDeal: 温度" + temp);
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_TEMP_UPDATE, temp);//温度数据
                                    break;
                                case "a14":
                                    //外部温度
                                    temp_e = value[1];
                                    // Also posted under the temperature update event, so listeners
                                    // get whichever reading came last.
                                    temp = null;
                                    LogUtil.e(TAG, "messageDeal: 外部温度" + temp_e);
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_TEMP_UPDATE, temp_e);//外部温度数据
                                    break;
                                case "a06":
                                    //湿度
                                    humidity = value[1];
                                    LogUtil.e(TAG, "messageDeal: 湿度" + humidity);
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_HUMIDITY_UPDATE, humidity);//湿度数据
                                    break;
                                case "a07":
                                    //是否在线
                                    isLinked = value[1];
                                    LogUtil.e(TAG, "messageDeal: 总线" + isLinked);
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_LINK_STATE_UPDATE, isLinked);
                                    break;
                                case "a08":
                                    //周定时，转成8位二进制字符
                                    String zero = Integer.toBinaryString(0x100).substring(1);
                                    // zero is eight '0' chars, from "100000000" without its first
                                    // char. The received number is written in binary and left
                                    // padded to eight chars: "5" gives "101", padded with
                                    // zero.substring(3) to "00000101". A number of 256 or more
                                    // keeps all its bits, giving a longer array.
                                    String timer = Integer.toBinaryString(Integer.parseInt(value[1]));
                                    if (timer.length() < 8) {
                                        timer = zero.substring(timer.length()) + timer;
                                    }
                                    weekTimer = timer.toCharArray();
                                    LogUtil.e(TAG, "messageDeal: week" + weekTimer);
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_WEEKTIME_STATE_UPDATE, weekTimer);
                                    break;
                                case "a09":
                                    //声音
                                    touchtone = Integer.parseInt(value[1]);
                                    // Clamped to 0 to 10: a received 12 becomes 10 and -3 becomes
                                    // 0, and the clamped number is posted.
                                    if (touchtone > 10) {
                                        touchtone = 10;
                                    } else if (touchtone < 0) {
                                        touchtone = 0;
                                    }
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_VOLUME_UPDATE, touchtone);//触屏声音
                                    break;
                                // The assignment inside the post call stores the value in knxState
                                // before it is sent as the event payload.
                                case "a10":
                                    //knx状态
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_PROGRAMME_STATE_UPDATE, knxState = value[1]);
                                    break;
                                case "a11":
                                    //主页锁屏
                                    mainLock = value[1];
                                    // Stored before posting, so listeners reading mainLock see the
                                    // new value.
                                    LogUtil.e(TAG, "messageDeal: 锁屏" + mainLock);
                                    KNXEventManage.postEvent(KNXEventManage.LOCK_EVENT_MAIN, mainLock);
                                    break;
                                case "a12":
                                    //子页锁屏
                                    childLock = value[1];
                                    LogUtil.e(TAG, "messageDeal: 子页锁屏" + childLock);
                                    // While isInit is true the received value is posted. After the
                                    // home stage has cleared isInit, "-1" is posted instead,
                                    // followed by a general data update; childLock still keeps the
                                    // received value.
                                    if (isInit) {
                                        KNXEventManage.postEvent(KNXEventManage.LOCK_EVENT_CHILD, childLock);        //子页锁屏
                                    } else {
                                        KNXEventManage.postEvent(KNXEventManage.LOCK_EVENT_CHILD, "-1");        //子页锁屏
                                        KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE);
                                    }
                                    break;
                                case "uid":
                                    setUid = value[1];
                                    break;
                                // Like a10, these cases assign the field inside the post call, so
                                // the stored value and the event payload are the same string.
                                case "a16":
                                    //震动传感器
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_VIBRATION_STATE_UPDATE, vibration = value[1]);
                                    break;
                                case "a15":
                                    //接近感应
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_NEAR_STATE_UPDATE, nearState = value[1]);
                                    break;
                                case "a17":
                                    //背光开关
                                    KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_BRIGHNESS_STATE_UPDATE, backlightState = value[1]);
                                    break;
                            }
                        }
                        break;
                    case 1:
                        //开关
                        String uid1 = values[0].split("=")[1];
                        // Functions 1 to 19 share one pattern: the uid comes from values[0], the
                        // bean is found by exact uid in the matching list, every known key is
                        // copied with its setter, and a data update with the uid is posted. If no
                        // bean matches, only a log line is written.
                        LightBean bean1 = (LightBean) findKnxBean(lightBeans, uid1);
                        LogUtil.e(TAG, "messageDeal: 开关功能" + bean1);
                        if (bean1 != null) {
                            // The uid param is written back too; since it equals the lookup key,
                            // the bean stays findable under the same uid.
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean1.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean1.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean1.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean1.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find lightBean-->" + uid1);
                        }
                        break;
                    case 2:
                        //调光
                        String uid2 = values[0].split("=")[1];
                        // Dimmers take a02 as well as a01; keys a bean type does not list are
                        // ignored.
                        DimmerBean bean2 = (DimmerBean) findKnxBean(dimmerBeans, uid2);
                        if (bean2 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean2.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean2.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean2.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean2.setA02(value[1]);
                                        break;
                                }
                            }

                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean2.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find dimmerBean-->" + uid2);
                        }
                        break;
                    case 3:
                        //数值
                        String uid3 = values[0].split("=")[1];
                        // Value beans start with a01 "1" from initKnxBean; this frame overwrites
                        // it with the received value.
                        ValueBean bean3 = (ValueBean) findKnxBean(valueBeans, uid3);
                        if (bean3 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean3.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean3.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean3.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean3.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find valueBean-->" + uid3);
                        }
                        break;
                    case 4:
                        //两段控制 窗帘
                        String uid4 = values[0].split("=")[1];
                        // Curtain, blind and window beans differ only in their list and the keys
                        // they accept: shutters also take a02, the others a01 only.
                        CurtainsBean bean4 = (CurtainsBean) findKnxBean(curtainsBeans, uid4);
                        if (bean4 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean4.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean4.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean4.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean4.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find curtainsBean-->" + uid4);
                        }
                        break;
                    case 5:
                        //两段控制 百叶窗
                        String uid5 = values[0].split("=")[1];
                        LeafShadeBean bean5 = (LeafShadeBean) findKnxBean(leafShadeBeans, uid5);
                        if (bean5 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean5.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean5.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean5.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean5.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find leafShadeBean-->" + uid5);
                        }
                        break;
                    case 6:
                        //飘窗 门窗
                        String uid6 = values[0].split("=")[1];
                        // Shutter frames may carry a01 and a02; keys missing from a frame keep the
                        // bean's earlier values.
                        ShutterBean bean6 = (ShutterBean) findKnxBean(shutterBeans, uid6);
                        if (bean6 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean6.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean6.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean6.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean6.setA02(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean6.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find shutterBean-->" + uid6);
                        }
                        break;
                    case 7:
                        //场景
                        String uid7 = values[0].split("=")[1];
                        // Scene frames are also passed to KnxManager.iKnxSendCmd when it is set,
                        // after the fields are copied and before the data update event.
                        SceneBean bean7 = (SceneBean) findKnxBean(sceneBeans, uid7);
                        LogUtil.e(TAG, "messageDeal: 场景功能" + bean7);
                        if (bean7 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean7.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean7.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean7.setA01(value[1]);
                                        break;
                                }
                            }
                            // The callback receives the same bean that was just updated, with its
                            // new a01.
                            if (KnxManager.iKnxSendCmd != null) {
                                KnxManager.iKnxSendCmd.controlCallBack(bean7);
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean7.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find sceneBean-->" + uid7);
                        }
                        break;
                    case 8:
                        //HVAC
                        String uid8 = values[0].split("=")[1];
                        // HVAC, AC, floor heating and fresh air beans take a01 to a07 (floor
                        // heating to a05); only the keys present in the frame are changed.
                        HVACBean bean8 = (HVACBean) findKnxBean(hvacBeans, uid8);
                        if (bean8 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean8.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean8.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean8.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean8.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean8.setA03(value[1]);
                                        break;
                                    case "a04":
                                        bean8.setA04(value[1]);
                                        break;
                                    case "a05":
                                        bean8.setA05(value[1]);
                                        break;
                                    case "a06":
                                        bean8.setA06(value[1]);
                                        break;
                                    case "a07":
                                        bean8.setA07(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean8.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find HVAC-->" + uid8);
                        }
                        break;
                    case 9:
                        //AC
                        String uid9 = values[0].split("=")[1];
                        ACBean bean9 = (ACBean) findKnxBean(acBeans, uid9);
                        if (bean9 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean9.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean9.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean9.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean9.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean9.setA03(value[1]);
                                        break;
                                    case "a04":
                                        bean9.setA04(value[1]);
                                        break;
                                    case "a05":
                                        bean9.setA05(value[1]);
                                        break;
                                    case "a06":
                                        bean9.setA06(value[1]);
                                        break;
                                    case "a07":
                                        bean9.setA07(value[1]);
                                        break;
                                }
                            }
                            // The updated AC bean is logged in full before the event so its state
                            // can be traced.
                            LogUtil.e(TAG, "messageDeal: AC" + bean9.toString());
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean9.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find AC-->" + uid9);
                        }
                        break;
                    case 10:
                        //Music
                        String uid10 = values[0].split("=")[1];
                        // Music beans take a01 to a05 from the frame.
                        MusicBean bean10 = (MusicBean) findKnxBean(musicBeans, uid10);
                        if (bean10 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean10.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean10.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean10.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean10.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean10.setA03(value[1]);
                                        break;
                                    case "a04":
                                        bean10.setA04(value[1]);
                                        break;
                                    case "a05":
                                        bean10.setA05(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean10.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find MUSIC-->" + uid10);
                        }
                        break;
                    case 11:
                        //RGB
                        String uid11 = values[0].split("=")[1];
                        // RGB frames set a01 to a03; the picker point and progress set by
                        // initKnxBean are not touched here.
                        RGBBean bean11 = (RGBBean) findKnxBean(rgbBeans, uid11);
                        if (bean11 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean11.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean11.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean11.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean11.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean11.setA03(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean11.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find RGB-->" + uid11);
                        }
                        break;
                    case 12:
                        //AQI
                        String uid12 = values[0].split("=")[1];
                        // The event also carries which reading changed: location becomes the index
                        // of the last of a01 to a04 in the frame. A frame with a01 and a03 gives
                        // 3, and a frame with none of them gives 0.
                        AQIBean bean12 = (AQIBean) findKnxBean(aqiBeans, uid12);
                        if (bean12 != null) {
                            int location = 0;
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean12.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean12.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean12.setA01(value[1]);
                                        location = 1;
                                        break;
                                    case "a02":
                                        bean12.setA02(value[1]);
                                        location = 2;
                                        break;
                                    case "a03":
                                        bean12.setA03(value[1]);
                                        location = 3;
                                        break;
                                    case "a04":
                                        bean12.setA04(value[1]);
                                        location = 4;
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean12.getUid(), location);
                        } else {
                            LogUtil.e(TAG, "can not find AQI-->" + uid12);
                        }
                        break;
                    case 13:
                        //地暖
                        String uid13 = values[0].split("=")[1];
                        // Floor heating beans are logged after the update so the values read from
                        // the frame can be checked.
                        FloorHeatingBean bean13 = (FloorHeatingBean) findKnxBean(floorHeatingBeans, uid13);
                        if (bean13 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean13.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean13.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean13.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean13.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean13.setA03(value[1]);
                                        break;
                                    case "a04":
                                        bean13.setA04(value[1]);
                                        break;
                                    case "a05":
                                        bean13.setA05(value[1]);
                                        break;
                                }
                            }
                            LogUtil.e(TAG, "messageDeal: floorHeatingBean" + bean13.toString());
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean13.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find FloorHeating-->" + uid13);
                        }
                        break;
                    case 14:
                        //新风
                        String uid14 = values[0].split("=")[1];
                        FreshAirBean bean14 = (FreshAirBean) findKnxBean(freshAirBeans, uid14);
                        if (bean14 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean14.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean14.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean14.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean14.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean14.setA03(value[1]);
                                        break;
                                    case "a04":
                                        bean14.setA04(value[1]);
                                        break;
                                    case "a05":
                                        bean14.setA05(value[1]);
                                        break;
                                    case "a06":
                                        bean14.setA06(value[1]);
                                        break;
                                    case "a07":
                                        bean14.setA07(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean14.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find FreshAir-->" + uid14);
                        }
                        break;
                    case 15:
                        //LINK
                        String uid15 = values[0].split("=")[1];
                        // Link beans take only a01 besides uid and ofun.
                        LinkBean bean15 = (LinkBean) findKnxBean(linkBeans, uid15);//根据UID查对象
                        LogUtil.e(TAG, "messageDeal: 链接功能" + bean15);
                        if (bean15 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean15.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean15.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean15.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean15.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find linkBean-->" + uid15);
                        }
                        break;
                    case 16:
                        //能耗信息
                        String uid16 = values[0].split("=")[1];
                        // The stored bean keeps the merged state, while energyBean is a new bean
                        // holding only the fields of this frame. Both events carry isInit so
                        // listeners can tell records that arrive during a load from later ones.
                        EnergyBean bean16 = (EnergyBean) findKnxBean(energyBeans, uid16);
                        EnergyBean energyBean = new EnergyBean();
                        if (bean16 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean16.setUid(value[1]);
                                        energyBean.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean16.setOfun(value[1]);
                                        energyBean.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean16.setA01(value[1]);
                                        energyBean.setA01(value[1]);
                                        break;
                                    case "a02":
                                        bean16.setA02(value[1]);
                                        energyBean.setA02(value[1]);
                                        break;
                                    case "a03":
                                        bean16.setA03(value[1]);
                                        energyBean.setA03(value[1]);
                                        break;
                                    case "a04":
                                        bean16.setA04(value[1]);
                                        energyBean.setA04(value[1]);
                                        break;
                                    case "a05":
                                        bean16.setA05(value[1]);
                                        energyBean.setA05(value[1]);
                                        break;
                                    case "a06":
                                        bean16.setA06(value[1]);
                                        energyBean.setA06(value[1]);
                                        break;
                                    case "a07":
                                        bean16.setA07(value[1]);
                                        energyBean.setA07(value[1]);
                                        break;
                                    case "a08":
                                        bean16.setA08(value[1]);
                                        energyBean.setA08(value[1]);
                                        break;
                                }
                            }
                            // The data update carries the isInit flag, unlike the other device
                            // branches.
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean16.getUid(), isInit);
                            // Posts the per-frame copy, so a listener receives exactly one frame's
                            // fields and not the merged state.
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_ENERGY_RECORD, energyBean, isInit);
                        } else {
                            LogUtil.e(TAG, "can not find energyBean-->" + uid16);
                        }
                        break;
                    case 17:
                        //定时BEAN
                        String uid17 = values[0].split("=")[1];
                        // Timer frames copy only uid and a01; an ofun param is skipped.
                        TimerBean bean17 = (TimerBean) findKnxBean(timerBeans, uid17);
                        if (bean17 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean17.setUid(value[1]);
                                        break;
                                    case "a01":
                                        bean17.setA01(value[1]);
                                        break;
                                }
                            }
                            LogUtil.e(TAG, "messageDeal: 发送定时器更新");
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean17.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find weekTimerBean-->" + uid17);
                        }
                        break;
                    case 18:
                        //两段控制 窗帘2
                        String uid18 = values[0].split("=")[1];
                        // The second curtain and blind types use separate lists and classes but
                        // the same a01 update as functions 4 and 5.
                        CurtainsBean2 bean18 = (CurtainsBean2) findKnxBean(curtainsBeans2, uid18);
                        if (bean18 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean18.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean18.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean18.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean18.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find curtainsBean2-->" + uid18);
                        }
                        break;
                    case 19:
                        //两段控制 百叶窗2
                        String uid19 = values[0].split("=")[1];
                        // Looked up in leafShadeBeans2, so a uid present only in leafShadeBeans is
                        // not found here.
                        LeafShadeBean2 bean19 = (LeafShadeBean2) findKnxBean(leafShadeBeans2, uid19);
                        if (bean19 != null) {
                            for (int i = 0; i < values.length; i++) {
                                String[] value = values[i].split("=");
                                switch (value[0]) {
                                    case "uid":
                                        bean19.setUid(value[1]);
                                        break;
                                    case "ofun":
                                        bean19.setOfun(value[1]);
                                        break;
                                    case "a01":
                                        bean19.setA01(value[1]);
                                        break;
                                }
                            }
                            KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE, bean19.getUid());
                        } else {
                            LogUtil.e(TAG, "can not find leafShadeBean2-->" + uid19);
                        }
                        break;
                }
            }
            break;
            default: {
            }
        }
    }


/***************************private method************************************/

    private void initKnxBean() {
        // Builds typed beans from osetBeans, which messageDeal has already reduced to one per uid.
        // ofun is compared as a string with the KNXProtocal constants, and an unknown ofun is
        // skipped. A bean is added only if its list holds no bean with that uid, so calling this
        // twice without clearing adds nothing new.
        for (int i = 0; i < osetBeans.size(); i++) {
            OsetBean bean = osetBeans.get(i);
            LogUtil.e(TAG, "messageDeal: initKnxBean" + bean);
            // Switching on a null ofun would throw, so every oset frame needs an ofun param before
            // the load ends.
            switch (bean.getOfun()) {
                case KNXProtocal.FUN_SWITCH: {
                    LightBean lightBean = new LightBean();
                    lightBean.setUid(bean.getUid());
                    lightBean.setOfun(bean.getOfun());
                    lightBean.setOicon(bean.getOicon());
                    lightBean.setOtitle(bean.getOtitle());
                    lightBean.setLink(bean.getLink());
                    // Switch, dimmer, scene, AC, music, floor heating and fresh air beans start
                    // with a01 "0", value beans with "1", and HVAC with a07 "0"; the other types
                    // keep their class defaults until an octrl frame arrives.
                    lightBean.setA01("0");
                    // The first object with a given uid wins; a later one with the same uid and
                    // type is dropped.
                    if (findKnxBean(lightBeans, lightBean.getUid()) == null) {
                        lightBeans.add(lightBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_DIMMING: {
                    DimmerBean dimmerBean = new DimmerBean();
                    dimmerBean.setUid(bean.getUid());
                    dimmerBean.setOfun(bean.getOfun());
                    dimmerBean.setOicon(bean.getOicon());
                    dimmerBean.setOtitle(bean.getOtitle());
                    dimmerBean.setLink(bean.getLink());
                    dimmerBean.setA01("0");
                    if (findKnxBean(dimmerBeans, dimmerBean.getUid()) == null) {
                        dimmerBeans.add(dimmerBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_SEND_VALUE: {
                    ValueBean valueBean = new ValueBean();
                    valueBean.setUid(bean.getUid());
                    valueBean.setOfun(bean.getOfun());
                    // Value beans start at "1", not "0" like the switch and dimmer types.
                    valueBean.setA01("1");
                    valueBean.setOicon(bean.getOicon());
                    valueBean.setOtitle(bean.getOtitle());
                    valueBean.setLink(bean.getLink());
                    if (findKnxBean(valueBeans, valueBean.getUid()) == null) {
                        valueBeans.add(valueBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_CURTAIN_OPEN: {
                    CurtainsBean curtainBean = new CurtainsBean();
                    curtainBean.setUid(bean.getUid());
                    curtainBean.setOfun(bean.getOfun());
                    curtainBean.setOicon(bean.getOicon());
                    curtainBean.setOtitle(bean.getOtitle());
                    curtainBean.setLink(bean.getLink());
                    if (findKnxBean(curtainsBeans, curtainBean.getUid()) == null) {
                        curtainsBeans.add(curtainBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_CURTAIN_LEAF_SHADE: {
                    LeafShadeBean leafShadeBean = new LeafShadeBean();
                    leafShadeBean.setUid(bean.getUid());
                    leafShadeBean.setOfun(bean.getOfun());
                    leafShadeBean.setOicon(bean.getOicon());
                    leafShadeBean.setOtitle(bean.getOtitle());
                    leafShadeBean.setLink(bean.getLink());
                    if (findKnxBean(leafShadeBeans, leafShadeBean.getUid()) == null) {
                        leafShadeBeans.add(leafShadeBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_CURTAIN_SHUTTER: {
                    ShutterBean shutterBean = new ShutterBean();
                    shutterBean.setUid(bean.getUid());
                    shutterBean.setOfun(bean.getOfun());
                    shutterBean.setOicon(bean.getOicon());
                    shutterBean.setOtitle(bean.getOtitle());
                    shutterBean.setLink(bean.getLink());
                    if (findKnxBean(shutterBeans, shutterBean.getUid()) == null) {
                        shutterBeans.add(shutterBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_SCENE: {
                    SceneBean sceneBean = new SceneBean();
                    sceneBean.setUid(bean.getUid());
                    sceneBean.setOfun(bean.getOfun());
                    sceneBean.setOicon(bean.getOicon());
                    sceneBean.setOtitle(bean.getOtitle());
                    sceneBean.setLink(bean.getLink());
                    sceneBean.setA01("0");
                    if (findKnxBean(sceneBeans, sceneBean.getUid()) == null) {
                        sceneBeans.add(sceneBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_HVAC: {
                    HVACBean hvacBean = new HVACBean();
                    hvacBean.setUid(bean.getUid());
                    hvacBean.setOfun(bean.getOfun());
                    hvacBean.setOicon(bean.getOicon());
                    hvacBean.setA07("0");
                    // HVAC, AC, music, RGB, AQI, heating, fresh air, energy and timer beans take
                    // their title from the page whose uid equals the part of the object uid before
                    // the first dot, such as page "4" for object "4.1". With no such page the
                    // title stays unset, except for fresh air, which keeps its object title.
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        hvacBean.setOtitle(psetBean4File.getPtitle());
                    }
                    hvacBean.setLink(bean.getLink());
                    if (findKnxBean(hvacBeans, hvacBean.getUid()) == null) {
                        hvacBeans.add(hvacBean);
                        LogUtil.e(TAG, "initKnxBean2: hvacBean" + hvacBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_AC: {
                    ACBean acBean = new ACBean();
                    acBean.setUid(bean.getUid());
                    acBean.setOfun(bean.getOfun());
                    acBean.setOicon(bean.getOicon());
                    acBean.setA01("0");
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        acBean.setOtitle(psetBean4File.getPtitle());
                    }
                    acBean.setLink(bean.getLink());
                    if (findKnxBean(acBeans, acBean.getUid()) == null) {
                        acBeans.add(acBean);
                        LogUtil.e(TAG, "initKnxBean2: acBean" + acBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_MUSIC: {
                    MusicBean musicBean = new MusicBean();
                    musicBean.setUid(bean.getUid());
                    musicBean.setOfun(bean.getOfun());
                    musicBean.setOicon(bean.getOicon());
                    musicBean.setA01("0");
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        musicBean.setOtitle(psetBean4File.getPtitle());
                    }
                    musicBean.setLink(bean.getLink());
                    if (findKnxBean(musicBeans, musicBean.getUid()) == null) {
                        musicBeans.add(musicBean);
                        LogUtil.e(TAG, "initKnxBean2: musicBean" + musicBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_RGB: {
                    RGBBean rgbBean = new RGBBean();
                    rgbBean.setUid(bean.getUid());
                    rgbBean.setOfun(bean.getOfun());
                    rgbBean.setRgb_progress(0);
                    rgbBean.setOicon(bean.getOicon());
                    // The picker point starts at the centre, 100 and 100 for the 200 by 200 area.
                    rgbBean.setRgb_x(rgbWidth / 2);
                    rgbBean.setRgb_y(rgbHeight / 2);
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        rgbBean.setOtitle(psetBean4File.getPtitle());
                    }
                    rgbBean.setLink(bean.getLink());
                    if (findKnxBean(rgbBeans, rgbBean.getUid()) == null) {
                        rgbBeans.add(rgbBean);
                        LogUtil.e(TAG, "initKnxBean2: rgbBean" + rgbBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_AQI: {
                    AQIBean aqiBean = new AQIBean();
                    aqiBean.setUid(bean.getUid());
                    aqiBean.setOfun(bean.getOfun());
                    aqiBean.setOicon(bean.getOicon());
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        aqiBean.setOtitle(psetBean4File.getPtitle());
                    }
                    aqiBean.setLink(bean.getLink());
                    if (findKnxBean(aqiBeans, aqiBean.getUid()) == null) {
                        aqiBeans.add(aqiBean);
                        LogUtil.e(TAG, "initKnxBean2: aqiBean" + aqiBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_HEATING: {
                    FloorHeatingBean floorHeatingBean = new FloorHeatingBean();
                    floorHeatingBean.setUid(bean.getUid());
                    floorHeatingBean.setOfun(bean.getOfun());
                    floorHeatingBean.setOicon(bean.getOicon());
                    floorHeatingBean.setA01("0");
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        floorHeatingBean.setOtitle(psetBean4File.getPtitle());
                    }
                    floorHeatingBean.setLink(bean.getLink());
                    if (findKnxBean(floorHeatingBeans, floorHeatingBean.getUid()) == null) {
                        floorHeatingBeans.add(floorHeatingBean);
                        LogUtil.e(TAG, "initKnxBean2: floorHeatingBean" + floorHeatingBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_VENTILATION: {
                    FreshAirBean freshAirBean = new FreshAirBean();
                    freshAirBean.setUid(bean.getUid());
                    freshAirBean.setOfun(bean.getOfun());
                    freshAirBean.setOicon(bean.getOicon());
                    // The object title is set first and replaced by the page title only when a
                    // matching page exists.
                    freshAirBean.setOtitle(bean.getOtitle());
                    freshAirBean.setA01("0");
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        freshAirBean.setOtitle(psetBean4File.getPtitle());
                    }
                    freshAirBean.setLink(bean.getLink());
                    if (findKnxBean(freshAirBeans, freshAirBean.getUid()) == null) {
                        freshAirBeans.add(freshAirBean);
                        LogUtil.e(TAG, "initKnxBean2: freshAirBean" + freshAirBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_LINK: {
                    LinkBean linkBean = new LinkBean();
                    linkBean.setUid(bean.getUid());
                    linkBean.setOfun(bean.getOfun());
                    linkBean.setOicon(bean.getOicon());
                    linkBean.setOtitle(bean.getOtitle());
                    linkBean.setLink(bean.getLink());
                    if (findKnxBean(linkBeans, linkBean.getUid()) == null) {
                        linkBeans.add(linkBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_ENERGY: {
                    EnergyBean energyBean = new EnergyBean();
                    energyBean.setUid(bean.getUid());
                    energyBean.setOfun(bean.getOfun());
                    // Energy beans keep the object title as energyName and the object icon as
                    // unit, besides copying the icon into oicon.
                    energyBean.setEnergyName(bean.getOtitle());
                    energyBean.setUnit(bean.getOicon());
                    energyBean.setOicon(bean.getOicon());
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        energyBean.setOtitle(psetBean4File.getPtitle());
                    }
                    energyBean.setLink(bean.getLink());
                    if (findKnxBean(energyBeans, energyBean.getUid()) == null) {
                        energyBeans.add(energyBean);
                        LogUtil.e(TAG, "initKnxBean2: energyBean" + energyBean);
                    }
                    break;
                }
                case KNXProtocal.FUN_TIMER: {
                    TimerBean weekTimerBean = new TimerBean();
                    weekTimerBean.setUid(bean.getUid());
                    weekTimerBean.setOfun(bean.getOfun());
                    // New timers start with the enable switch on.
                    weekTimerBean.setEnableSwitch(true);
                    weekTimerBean.setOicon(bean.getOicon());
                    PsetBean psetBean4File = findPsetBean(psetBeans, bean.getUid());
                    if (psetBean4File != null) {
                        weekTimerBean.setOtitle(psetBean4File.getPtitle());
                    }
                    weekTimerBean.setLink(bean.getLink());
                    if (findKnxBean(timerBeans, weekTimerBean.getUid()) == null) {
                        // No more than 16 timer beans are kept; any further timer objects are
                        // skipped after the lookup.
                        if (timerBeans.size() < 16) {
                            timerBeans.add(weekTimerBean);
                            LogUtil.e(TAG, "initKnxBean2: timerBean" + weekTimerBean);
                        }
                    }
                    break;
                }
                case KNXProtocal.FUN_CURTAIN_OPEN_2: {
                    CurtainsBean2 curtainsBean2 = new CurtainsBean2();
                    curtainsBean2.setUid(bean.getUid());
                    curtainsBean2.setOfun(bean.getOfun());
                    curtainsBean2.setOicon(bean.getOicon());
                    curtainsBean2.setOtitle(bean.getOtitle());
                    curtainsBean2.setLink(bean.getLink());
                    if (findKnxBean(curtainsBeans2, curtainsBean2.getUid()) == null) {
                        curtainsBeans2.add(curtainsBean2);
                    }
                    break;
                }
                case KNXProtocal.FUN_CURTAIN_LEAF_SHADE_2: {
                    LeafShadeBean2 leafShadeBean2 = new LeafShadeBean2();
                    leafShadeBean2.setUid(bean.getUid());
                    leafShadeBean2.setOfun(bean.getOfun());
                    leafShadeBean2.setOicon(bean.getOicon());
                    leafShadeBean2.setOtitle(bean.getOtitle());
                    leafShadeBean2.setLink(bean.getLink());
                    if (findKnxBean(leafShadeBeans2, leafShadeBean2.getUid()) == null) {
                        leafShadeBeans2.add(leafShadeBean2);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        // Posted once after all objects are built, with no uid, so listeners refresh everything.
        KNXEventManage.postEvent(KNXEventManage.KNX_EVENT_DATA_UPDATE);            //底层解析完成
    }

    /*清除所有的数据*/
    private void clearKnxBean() {
        // Empties the page, object and typed lists together so no bean from the previous load
        // stays findable. Of the status fields, only temp, temp_e, humidity, uistyle and backlight
        // are reset; the others keep their last values.
        psetBeans.clear();
        osetBeans.clear();
        homeBeans.clear();

        //清除 bean对象
        lightBeans.clear();
        dimmerBeans.clear();
        aqiBeans.clear();
        hvacBeans.clear();
        acBeans.clear();
        musicBeans.clear();
        rgbBeans.clear();
        floorHeatingBeans.clear();
        freshAirBeans.clear();
        leafShadeBeans.clear();
        leafShadeBeans2.clear();
        sceneBeans.clear();
        shutterBeans.clear();
        curtainsBeans.clear();
        curtainsBeans2.clear();
        valueBeans.clear();
        energyBeans.clear();
        timerBeans.clear();
        linkBeans.clear();

        //全局数据进行一次清空
        temp = null;
        temp_e = null;
        humidity = null;

        uistyle = "0";

        // uistyle goes back to "0" and backlight to 0, the same values they had at startup.
        backlight = 0;
    }

    /**
     * Returns the first page whose uid equals the part of uid before the first dot: "4.2" and "4"
     * both match page "4". uid must be non-null, and each page uid non-null for the equals call; a
     * null list gives null.
     */
    public PsetBean findPsetBean(List<PsetBean> list, String uid) {
        if (list != null) {
            String uid1 = uid.split("\\.")[0];
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid().equals(uid1)) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Exact uid match on the shared object list, returning the first hit or null when the list is
     * empty or no uid matches.
     */
    public OsetBean findKnxOsetBean(String uid) {
        if (osetBeans != null && osetBeans.size() > 0) {
            for (int i = 0; i < osetBeans.size(); i++) {
                if (osetBeans.get(i).getUid().equals(uid)) {
                    return osetBeans.get(i);
                }
            }
        }
        return null;
    }

    //根据UID 查找需要控制的 bean
    public KNXBaseBean findKnxBean(List<? extends KNXBaseBean> list, String uid) {
        // Exact uid match, first hit wins. The result is the base type, so callers cast it to the
        // class of the list they passed; the list passed therefore fixes the real type.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getUid().equals(uid)) {
                    return list.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Counts home pages live, unlike PAGE_SIZE, which is set only when a load ends.
     */
    public int getHomePageSize() {
        return homeBeans.size();
    }

    public int getFunctionPageSize() {
        return psetBeans.size();
    }

    /**
     * Returns a new list of the objects whose uid part before the first dot equals type: "3"
     * matches "3.0" and "3.5" but not "30.1". The beans are the same objects held in osetBeans.
     */
    public List<OsetBean> getOsetBeans(String type) {
        List<OsetBean> list = new ArrayList<>();
        for (int i = 0; i < osetBeans.size(); i++) {
            OsetBean bean = osetBeans.get(i);
            if (bean.getUid().split("\\.")[0].equals(type)) {
                list.add(bean);
            }
        }
        return list;
    }

    //第二段为"0"或不存在时返回0，否则返回1
    public int checkLinkType(String type) {
        // Compares the second part as text: "4.0" and "4" give 0, while "4.2" and "4.00" give 1.
        String[] types = type.split("\\.");
        if (types.length >= 2) {
            if (types[1].equals("0")) {
                return 0;
            }
            return 1;
        }
        return 0;
    }

    /**
     * Returns the text before the first dot: "4.2" gives "4", and a link without a dot comes back
     * whole.
     */
    public String changeLink(String link) {
        String[] s = link.split("\\.");
        return s[0];
    }

    /**
     * Returns the second part as a number: "3.7" gives 7. A uid without a dot throws
     * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public int getFunNumber(String uid) {
        String[] s = uid.split("\\.");
        return Integer.valueOf(s[1]);
    }

    /**
     * Sends an octrl frame to the panel object uid 0.1 with function 0; choose 1 gives
     * "uid=0.1,ofun=0,c07=1".
     */
    public void sendKnxState(int choose) {
        KNXProtocal.sendCmd("octrl", "uid=0.1,ofun=0,c07=" + choose);
    }


}
