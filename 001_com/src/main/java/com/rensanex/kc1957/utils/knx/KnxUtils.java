/*
 * Turns the device lists held by the KNX SDK's KnxManager into DeviceDrawBean entries for the
 * app's device screens, and maps icon and function codes to drawable resources. A category code
 * (the string constants) selects which SDK lists to read. dataIsExit checks whether any exist,
 * getDatas clears a caller's list and refills it through initDrawBean, and getDeviceNotUseSize
 * rebuilds that list, lays over it the used flag and X/Y position stored under the Hawk key
 * "KNX_DATA", and counts the entries not yet used. The ExceptControl variants follow the same path
 * but leave out value beans and scenes. The remaining methods search bean lists by uid, build the
 * seven-entry main page list, and look up drawables in icon code tables.
 */
package com.rensanex.kc1957.utils.knx;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.ACBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;
import com.rensanex.knxdatasdk.bean.DimmerBean;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;
import com.rensanex.knxdatasdk.bean.FreshAirBean;
import com.rensanex.knxdatasdk.bean.HVACBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;
import com.rensanex.knxdatasdk.bean.LightBean;
import com.rensanex.knxdatasdk.bean.MusicBean;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.SceneBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;
import com.rensanex.knxdatasdk.bean.ValueBean;
import com.orhanobut.hawk.Hawk;
import com.wind.me.xskinloader.SkinManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state of its own; every device method reads KnxManager's static bean lists at
 * call time, so two calls can return different results if those lists change between them.
 */
public class KnxUtils {
    /**
     * Category codes passed as the type argument to dataIsExit, getDatas, getDeviceNotUseSize and
     * the ExceptControl variants. Those methods compare them in a String switch, so callers must
     * pass these exact strings and never null, because a switch on a null String throws
     * NullPointerException.
     */
    public final static String KNX_LAMP = "0";
    public final static String KNX_CURTAIN = "1";
    public final static String KNX_AC = "2";
    public final static String KNX_MUSIC = "3";
    public final static String KNX_NEWWIND = "4";
    public final static String KNX_FLOORHEAT = "5";
    public final static String KNX_SCENE = "6";
    /**
     * Selects every category at once. getDatas, getDatasExceptControl and getDeviceNotUseSize have
     * a case for it, but dataIsExit and dataIsExitExceptControl do not and return false for it.
     */
    public final static String KNX_ALL_DEVICES = "-1";

    public static ArrayList<OsetBean> osetBeansLamp = new ArrayList<>();
    public static ArrayList<OsetBean> osetBeanscurtain = new ArrayList<>();


    /**
     * Answers whether the category has at least one device in the SDK's lists, checking only sizes
     * and building no DeviceDrawBean. Lamp counts switch, dimmer, RGB and value beans; curtain
     * counts both curtain lists, shutters and both leaf-shade lists; AC counts HVAC and AC beans.
     * Any code without a case, including KNX_ALL_DEVICES, leaves flag false. The lists checked per
     * category are the same ones initDrawBean reads for that category in getDatas, so a device
     * list added to one needs adding to the other.
     */
    public static boolean dataIsExit(String type) {
        boolean flag = false;
        switch (type) {
            case KNX_LAMP:
                if (KnxManager.getLightBeans().size() > 0 || KnxManager.getDimmerBeans().size() > 0 || KnxManager.getRgbBeans().size()>0 || KnxManager.getValueBeans().size()>0) {
                    flag = true;
                }
                break;
            case KNX_CURTAIN:
                if (KnxManager.getCurtainsBeans().size() > 0 || KnxManager.getCurtainsBeans2().size() > 0
                        || KnxManager.getShutterBeans().size() > 0 ||
                        KnxManager.getLeafShadeBeans().size() > 0 || KnxManager.getLeafShadeBeans2().size() > 0) {
                    flag = true;
                }
                break;
            case KNX_AC:
                if (KnxManager.getHvacBeans().size() > 0 || KnxManager.getAcBeans().size() > 0) {
                    flag = true;
                }


                break;
            case KNX_MUSIC:
                if (KnxManager.getMusicBeans().size() > 0) {
                    flag = true;
                }
                break;
            case KNX_NEWWIND:
                if (KnxManager.getFreshAirBeans().size() > 0) {
                    flag = true;
                }

                break;
            case KNX_FLOORHEAT:
                if (KnxManager.getFloorHeatingBeans().size() > 0) {
                    flag = true;
                }

                break;
            case KNX_SCENE:
                if (KnxManager.getSceneBeans().size() > 0) {
                    flag = true;
                }
                break;
        }
        return flag;
    }

    /**
     * Clears the caller's list and refills it in place with one DeviceDrawBean per SDK device in
     * the category, in the order of the initDrawBean calls. The caller keeps its own list
     * reference. A code with no case, such as an unknown string, returns without clearing, so the
     * list keeps whatever it held before.
     */
    public static void getDatas(String type, List<DeviceBean.DeviceDrawBean> deviceDrawBeans) {
        switch (type) {
            case KNX_LAMP:
                // Clearing first keeps repeated calls from appending duplicates, because
                // initDrawBean only ever adds.
                deviceDrawBeans.clear();
                //照明
                initDrawBean(deviceDrawBeans, "1");
                // Lamp sub-types load in the order 1 switch, 2 dimmer, 3 value, 11 RGB, so the
                // entries appear grouped by SDK list in that order.
                initDrawBean(deviceDrawBeans, "2");
                initDrawBean(deviceDrawBeans, "3");
                initDrawBean(deviceDrawBeans, "11");
                break;
            case KNX_CURTAIN:
                // Curtain sub-types load in the order 4, 18, 5, 19, 6: first curtain list, second
                // curtain list, first leaf-shade list, second leaf-shade list, then shutters, as
                // the initDrawBean cases show.
                deviceDrawBeans.clear();
                //窗帘
                initDrawBean(deviceDrawBeans, "4");
                initDrawBean(deviceDrawBeans, "18");
                initDrawBean(deviceDrawBeans, "5");
                initDrawBean(deviceDrawBeans, "19");
                initDrawBean(deviceDrawBeans, "6");
                break;
            case KNX_NEWWIND:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "14");
                break;

            case KNX_AC:
                deviceDrawBeans.clear();
                // HVAC beans (8) come before AC beans (9); for HVAC the on flag is read from A07
                // rather than A01, see initDrawBean.
                initDrawBean(deviceDrawBeans, "8");
                initDrawBean(deviceDrawBeans, "9");
                break;

            case KNX_MUSIC:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "10");
                break;

            case KNX_FLOORHEAT:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "13");
                break;

            case KNX_SCENE:
                deviceDrawBeans.clear();
                // Scenes are always added with their on flag false, because initDrawBean passes a
                // constant for sub-type 7.
                initDrawBean(deviceDrawBeans, "7");
                break;


            case KNX_ALL_DEVICES:
                // Delegates to getAllDevicesData, which clears the list itself, so this case needs
                // no clear of its own.
                getAllDevicesData(deviceDrawBeans);
                break;

        }
    }


    /**
     * Fills the list with every category in one pass: lamps (1, 2, 3, 11), curtains (4, 18, 5, 19,
     * 6), AC (8, 9), music (10), fresh air (14), floor heating (13) and scenes (7). Each block
     * repeats the calls getDatas makes for one category, so the result is those single-category
     * lists joined in this order. A sub-type added to a getDatas case has to be added here too, or
     * it appears in the single view but not in the all-devices view.
     */
    private static void getAllDevicesData(List<DeviceBean.DeviceDrawBean> deviceDrawBeans) {
        // Cleared here because the KNX_ALL_DEVICES case in getDatas delegates without clearing.
        deviceDrawBeans.clear();
        //照明
        initDrawBean(deviceDrawBeans, "1");
        initDrawBean(deviceDrawBeans, "2");
        initDrawBean(deviceDrawBeans, "3");
        initDrawBean(deviceDrawBeans, "11");
        //窗帘
        initDrawBean(deviceDrawBeans, "4");
        initDrawBean(deviceDrawBeans, "18");
        initDrawBean(deviceDrawBeans, "5");
        initDrawBean(deviceDrawBeans, "19");
        initDrawBean(deviceDrawBeans, "6");
        //空调
        initDrawBean(deviceDrawBeans, "8");
        initDrawBean(deviceDrawBeans, "9");

        initDrawBean(deviceDrawBeans, "10");
        //新风
        initDrawBean(deviceDrawBeans, "14");
        //地暖
        initDrawBean(deviceDrawBeans, "13");

        // Scenes (7) come last. getAllDevicesDataExceptControl has no call for sub-type 3, and
        // stops before this one.
        initDrawBean(deviceDrawBeans, "7");

    }

    /**
     * Counts how many devices in a category are not yet marked used. It builds its own list with
     * getDatas, so the caller's lists are untouched, copies cached used flags and positions onto
     * it with readPageCache, then counts entries whose isUsed is false. Per category, an entry is
     * only counted if its device type, which initDrawBean copies from the bean's getOfun, equals
     * one of that category's sub-type codes. A bean whose ofun holds some other value is loaded
     * but not counted. KNX_ALL_DEVICES counts every unused entry without checking the type; an
     * unknown code returns 0.
     */
    public static int getDeviceNotUseSize(String type) {
        List<DeviceBean.DeviceDrawBean> deviceDrawBeans = new ArrayList<>();
        getDatas(type, deviceDrawBeans);
        // Must run after getDatas, because it can only copy cached state onto entries that already
        // exist. Without it the count reflects only the used flag each entry got when it was
        // built.
        readPageCache(deviceDrawBeans);
        int number = 0;
        // This switch repeats the category dispatch of getDatas. A category added there also needs
        // a counting case here, or it counts 0.
        switch (type) {
            // Example: two switch beans with ofun "1" and one dimmer with ofun "2", where the
            // cache marks the dimmer used, give a lamp count of 2.
            case KNX_LAMP:
                //照明
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    // Used entries are skipped before the type test, so a cached used flag removes
                    // a device from the count whatever its category.
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // getDeviceType holds the ofun that initDrawBean stored, and equals is called
                    // on it, so an entry built from a bean with a null ofun would throw
                    // NullPointerException here.
                    if (deviceDrawBean.getDeviceType().equals("1")
                            || deviceDrawBean.getDeviceType().equals("2")
                            || deviceDrawBean.getDeviceType().equals("3")
                            || deviceDrawBean.getDeviceType().equals("11")) {
                        number++;
                    }
                }
                break;

            case KNX_CURTAIN:
                //窗帘
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // The five codes tested match the five initDrawBean calls getDatas makes for
                    // KNX_CURTAIN; a sixth curtain list would need a sixth code here.
                    if (deviceDrawBean.getDeviceType().equals("4")
                            || deviceDrawBean.getDeviceType().equals("18")
                            || deviceDrawBean.getDeviceType().equals("5")
                            || deviceDrawBean.getDeviceType().equals("19")
                            || deviceDrawBean.getDeviceType().equals("6")) {
                        number++;
                    }
                }
                break;
            case KNX_NEWWIND:
                //新风
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // Fresh air is loaded through sub-type 14, and only entries whose ofun is "14"
                    // are counted.
                    if (deviceDrawBean.getDeviceType().equals("14")) {
                        number++;
                    }
                }
                break;

            case KNX_AC:
                //空调
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // Both HVAC (8) and AC (9) entries count toward the AC category.
                    if (deviceDrawBean.getDeviceType().equals("8")
                            || deviceDrawBean.getDeviceType().equals("9")) {
                        number++;
                    }
                }
                break;

            case KNX_MUSIC:
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // Only entries whose ofun is "10" count as music.
                    if (deviceDrawBean.getDeviceType().equals("10")) {
                        number++;
                    }
                }
                break;

            case KNX_FLOORHEAT:
                //地暖
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // Floor heating entries count only when their ofun is "13".
                    if (deviceDrawBean.getDeviceType().equals("13")) {
                        number++;
                    }
                }
                break;

            case KNX_SCENE:
                //场景
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    // Scenes count like devices here: unused entries whose ofun is "7".
                    if (deviceDrawBean.getDeviceType().equals("7")) {
                        number++;
                    }
                }
                break;

            case KNX_ALL_DEVICES:
                // No type test is needed here, because getAllDevicesData put only KNX entries into
                // the list, value beans and scenes included, so every unused one counts.
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.isUsed()) {
                        continue;
                    }
                    number++;
                }
                break;

        }
        return number;
    }

    /**
     * Copies the used flag and the X and Y values from the DeviceBean stored under the Hawk key
     * "KNX_DATA" onto the matching entries of a freshly built list. Matching relies on
     * DeviceDrawBean.equals, both in contains and in the inner loop, so whatever fields equals
     * compares decide which cached entry applies. Cached entries with no match are ignored, and
     * fresh entries with no cached match keep the values they were built with. If several cached
     * entries equal the same fresh entry, the last one in the cache wins, because each match
     * overwrites the previous one.
     */
    private static void readPageCache(List<DeviceBean.DeviceDrawBean> deviceDrawBeans) {
        // Hawk returns the supplied default, null, when nothing is stored under the key, so with
        // no cache the method takes the early return below.
        DeviceBean deviceBean = Hawk.get("KNX_DATA", null);
        // getDeviceList must not return null, since size is called on it directly; an empty cached
        // list leaves nothing to copy.
        if (deviceBean == null || deviceBean.getDeviceList().size() == 0) {
            return;
        }
        // copy the cached used state and position onto the matching devices
        for (DeviceBean.DeviceDrawBean deviceDrawBean1 : deviceBean.getDeviceList()) {
            // contains only filters out cached entries with no match. The inner loop repeats the
            // equals test and updates every equal fresh entry, not just the first, so duplicate
            // fresh entries all receive the cached state.
            if (deviceDrawBeans.contains(deviceDrawBean1)) {
                for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
                    if (deviceDrawBean.equals(deviceDrawBean1)) {
                        // Only used, X and Y are copied. Title, icon, on flag and uid stay as just
                        // built from the SDK lists, so the cache cannot override current device
                        // state.
                        deviceDrawBean.setUsed(deviceDrawBean1.isUsed());
                        deviceDrawBean.setX(deviceDrawBean1.getX());
                        deviceDrawBean.setY(deviceDrawBean1.getY());
                    }
                }
            }
        }
    }

    /**
     * Appends one DeviceDrawBean per bean in the SDK list chosen by the sub-type code. Each entry
     * carries the bean's title, its icon code and an on/off flag, and then gets its device type
     * from the bean's getOfun and its uid from getUid. It never clears or removes duplicates, so
     * callers clear first; an unknown code adds nothing. getSwitchStatus on A01 sets the flag for
     * switch, dimmer, AC, music, floor heating and fresh-air beans, and on A07 for HVAC. Curtains,
     * shutters and leaf shades use getCurtainSwitchStatus on A01, and value beans and scenes get a
     * constant false.
     */
    private static void initDrawBean(List<DeviceBean.DeviceDrawBean> deviceDrawBeans, String type) {
        switch (type) {
            case "1":
                List<LightBean> lightBeans = KnxManager.getLightBeans();
                for (LightBean lightBean : lightBeans) {
                    // The third constructor argument is the on/off flag; through getSwitchStatus
                    // only an A01 of exactly "1" makes it true.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(lightBean.getOtitle(), lightBean.getOicon(), getSwitchStatus(lightBean.getA01()));
                    // The device type comes from the bean's ofun, not from the code passed in, and
                    // getDeviceNotUseSize filters on this value.
                    deviceDrawBean.setDeviceType(lightBean.getOfun());
                    // The uid set here is what getSpecificData matches on, and it ties the entry
                    // back to its SDK bean for the getSpecific bean lookups.
                    deviceDrawBean.setUid(lightBean.getUid());
                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "2":
                List<DimmerBean> dimmerBeans = KnxManager.getDimmerBeans();
                for (DimmerBean dimmerBean : dimmerBeans) {
                    // Dimmers use the same A01 rule as plain switches: only "1" is on.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(dimmerBean.getOtitle(), dimmerBean.getOicon(), getSwitchStatus(dimmerBean.getA01()));
                    deviceDrawBean.setDeviceType(dimmerBean.getOfun());
                    deviceDrawBean.setUid(dimmerBean.getUid());
                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "3":
                List<ValueBean> valueBeans = KnxManager.getValueBeans();
                for (ValueBean valueBean : valueBeans) {
                    // Value beans read no status field here; their flag is always false.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(valueBean.getOtitle(), valueBean.getOicon(), false);
                    deviceDrawBean.setDeviceType(valueBean.getOfun());
                    deviceDrawBean.setUid(valueBean.getUid());
                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "11":
                List<RGBBean> rgbBeans = KnxManager.getRgbBeans();
                for (RGBBean rgbBean : rgbBeans) {
                    DeviceBean.DeviceDrawBean deviceDrawBean;
                    // RGB entries pick their flag by icon code. Icon "2" takes the bean's own
                    // isOpen result; any other icon reads A01 through getRgbSwitchStatus, where
                    // any non-empty value other than "0" means on. getOicon must not return null,
                    // since equals is called on its result.
                    if (rgbBean.getOicon().equals("2")) {
                        deviceDrawBean = new DeviceBean.DeviceDrawBean(rgbBean.getOtitle(), rgbBean.getOicon(), rgbBean.isOpen());

                    } else {
                        deviceDrawBean = new DeviceBean.DeviceDrawBean(rgbBean.getOtitle(), rgbBean.getOicon(), getRgbSwitchStatus(rgbBean.getA01()));

                    }
                    deviceDrawBean.setDeviceType(rgbBean.getOfun());
                    deviceDrawBean.setUid(rgbBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;

            case "4":
                List<CurtainsBean> curtainsBeans = KnxManager.getCurtainsBeans();
                for (CurtainsBean curtainsBean : curtainsBeans) {
                    // Curtain entries use getCurtainSwitchStatus, so an A01 of "100" gives false
                    // and any other value, or none, gives true.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(curtainsBean.getOtitle(), curtainsBean.getOicon(), getCurtainSwitchStatus(curtainsBean.getA01()));
                    deviceDrawBean.setDeviceType(curtainsBean.getOfun());
                    deviceDrawBean.setUid(curtainsBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "18":
                List<CurtainsBean2> curtainsBeans2 = KnxManager.getCurtainsBeans2();
                for (CurtainsBean2 curtainsBean2 : curtainsBeans2) {
                    // The second curtain list follows the same flag rule as the first, with its
                    // own bean type.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(curtainsBean2.getOtitle(), curtainsBean2.getOicon(), getCurtainSwitchStatus(curtainsBean2.getA01()));
                    deviceDrawBean.setDeviceType(curtainsBean2.getOfun());
                    deviceDrawBean.setUid(curtainsBean2.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }

                KnxManager.getLinkBeans();
                break;
            case "6":
                List<ShutterBean> shutterBeans = KnxManager.getShutterBeans();
                for (ShutterBean shutterBean : shutterBeans) {
                    // Shutters share the curtain flag rule. This case sits before "5" in the
                    // switch, but the order of cases has no effect: entry order comes only from
                    // the order of the calls in getDatas.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(shutterBean.getOtitle(), shutterBean.getOicon(), getCurtainSwitchStatus(shutterBean.getA01()));
                    deviceDrawBean.setDeviceType(shutterBean.getOfun());
                    deviceDrawBean.setUid(shutterBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "5":
                List<LeafShadeBean> leafShadeBeans = KnxManager.getLeafShadeBeans();
                for (LeafShadeBean leafShadeBean : leafShadeBeans) {
                    // Leaf shades follow the curtain flag rule on A01.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(leafShadeBean.getOtitle(), leafShadeBean.getOicon(), getCurtainSwitchStatus(leafShadeBean.getA01()));
                    deviceDrawBean.setDeviceType(leafShadeBean.getOfun());
                    deviceDrawBean.setUid(leafShadeBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "19":
                List<LeafShadeBean2> leafShadeBean2s = KnxManager.getLeafShadeBeans2();
                for (LeafShadeBean2 leafShadeBean2 : leafShadeBean2s) {
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(leafShadeBean2.getOtitle(), leafShadeBean2.getOicon(), getCurtainSwitchStatus(leafShadeBean2.getA01()));
                    deviceDrawBean.setDeviceType(leafShadeBean2.getOfun());
                    deviceDrawBean.setUid(leafShadeBean2.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "8":
                List<HVACBean> hvacBeans = KnxManager.getHvacBeans();
                for (HVACBean hvacBean : hvacBeans) {
                    // HVAC reads its switch state from A07, whereas the AC list below reads A01,
                    // so each list needs its own field if the SDK beans change.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(hvacBean.getOtitle(), hvacBean.getOicon(), getSwitchStatus(hvacBean.getA07()));
                    deviceDrawBean.setDeviceType(hvacBean.getOfun());
                    deviceDrawBean.setUid(hvacBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "9":
                List<ACBean> acBeans = KnxManager.getAcBeans();
                for (ACBean acBean : acBeans) {
                    // AC beans use A01 with the plain switch rule, "1" meaning on.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(acBean.getOtitle(), acBean.getOicon(), getSwitchStatus(acBean.getA01()));
                    deviceDrawBean.setDeviceType(acBean.getOfun());
                    deviceDrawBean.setUid(acBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;
            case "10":
                List<MusicBean> musicBeans = KnxManager.getMusicBeans();
                for (MusicBean musicBean : musicBeans) {
                    // Music beans use the A01 switch rule.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(musicBean.getOtitle(), musicBean.getOicon(), getSwitchStatus(musicBean.getA01()));
                    deviceDrawBean.setDeviceType(musicBean.getOfun());
                    deviceDrawBean.setUid(musicBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;

            case "13":
                List<FloorHeatingBean> floorHeatingBeans = KnxManager.getFloorHeatingBeans();

                for (FloorHeatingBean floorHeatingBean : floorHeatingBeans) {
                    // Floor heating uses the A01 switch rule.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(floorHeatingBean.getOtitle(), floorHeatingBean.getOicon(), getSwitchStatus(floorHeatingBean.getA01()));
                    deviceDrawBean.setDeviceType(floorHeatingBean.getOfun());
                    deviceDrawBean.setUid(floorHeatingBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;

            case "14":
                List<FreshAirBean> freshAirBeans = KnxManager.getFreshAirBeans();
                for (FreshAirBean freshAirBean : freshAirBeans) {
                    // Fresh-air beans use the A01 switch rule.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(freshAirBean.getOtitle(), freshAirBean.getOicon(), getSwitchStatus(freshAirBean.getA01()));
                    deviceDrawBean.setDeviceType(freshAirBean.getOfun());
                    deviceDrawBean.setUid(freshAirBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }
                break;

            case "7":
                List<SceneBean> sceneBeans = KnxManager.getSceneBeans();

                for (SceneBean sceneBean : sceneBeans) {
                    // Scenes get a constant false flag; getDeviceNotUseSize still counts them
                    // through KNX_SCENE and KNX_ALL_DEVICES.
                    DeviceBean.DeviceDrawBean deviceDrawBean = new DeviceBean.DeviceDrawBean(sceneBean.getOtitle(), sceneBean.getOicon(), false);
                    deviceDrawBean.setDeviceType(sceneBean.getOfun());
                    deviceDrawBean.setUid(sceneBean.getUid());

                    deviceDrawBeans.add(deviceDrawBean);
                }

                break;
        }
    }


    /**
     * a01 开关
     *
     * @return
     */
    public static boolean getSwitchStatus(String status) {
        // Only the exact string "1" counts as on: "1" gives true, while "0", "01", " 1", null and
        // empty give false. Null and empty take the else branch through TextUtils.isEmpty.
        if(!TextUtils.isEmpty(status)){
            return "1".equals(status) ? true : false;
        }else{
            return false;
        }

    }


    /**
     * rgb 开关
     * @param status
     * @return
     */
    public static boolean getRgbSwitchStatus(String status) {
        // Any non-empty value other than "0" counts as on, so "1", "50" and "255" all give true;
        // "0", null and empty give false.
        if(!TextUtils.isEmpty(status)){
            return  !"0".equals(status) ? true : false;
        }else{
            return false;
        }
    }

    //窗帘开关定义
    public static boolean getCurtainSwitchStatus(String status) {
        // Works the other way round from the other two helpers: false only for the exact string
        // "100", true for anything else, including "0", "99", null and empty. A value such as
        // "100.0" or " 100" does not equal "100" and so gives true.
        if(!TextUtils.isEmpty(status)){
            return  !"100".equals(status) ? true : false;
        }else{
            return true;
        }

    }

    /**
     * Linear search returning the first OsetBean whose uid equals the given uid, or null when none
     * does or the list is empty. uid must not be null because equals is called on it; beans with a
     * null uid simply never match.
     */
    public static OsetBean getSpecificOset(List<OsetBean> osetBeans, String uid) {
        for (OsetBean osetBean : osetBeans) {
            if (uid.equals(osetBean.getUid())) {
                return osetBean;
            }
        }
        return null;
    }

    /**
     * The same first-match search over DeviceDrawBean entries. It matches the uid that
     * initDrawBean copied from the SDK bean, so it finds the entry built for a given device, or
     * returns null.
     */
    public static DeviceBean.DeviceDrawBean getSpecificData(List<DeviceBean.DeviceDrawBean> deviceDrawBeans, String uid) {
        for (DeviceBean.DeviceDrawBean deviceDrawBean : deviceDrawBeans) {
            if (uid.equals(deviceDrawBean.getUid())) {
                return deviceDrawBean;
            }
        }
        return null;
    }

    /**
     * Returns the first switch bean with the given uid, or null. A list such as
     * KnxManager.getLightBeans() fits the parameter type directly.
     */
    public static LightBean getSpecificLightBean(List<LightBean> lightBeans, String uid) {
        for (LightBean lightBean : lightBeans) {
            if (uid.equals(lightBean.getUid())) {
                return lightBean;
            }
        }
        return null;
    }

    /**
     * Returns the first SceneBean with the given uid, or null; these are the beans initDrawBean
     * adds under sub-type 7.
     */
    public static SceneBean getSpecificSceneBean(List<SceneBean> lightBeans, String uid) {
        for (SceneBean lightBean : lightBeans) {
            if (uid.equals(lightBean.getUid())) {
                return lightBean;
            }
        }
        return null;
    }

    /**
     * Searches only the first curtain list; a uid from a sub-type 18 entry is found by
     * getSpecificCurtainsBean2 instead, because the two lists hold different bean types.
     */
    public static CurtainsBean getSpecificCurtainsBean(List<CurtainsBean> beans, String uid) {
        for (CurtainsBean curtainsBean : beans) {
            if (uid.equals(curtainsBean.getUid())) {
                return curtainsBean;
            }
        }
        return null;
    }

    /**
     * Searches CurtainsBean2 entries, the list loaded under sub-type 18; first match or null.
     */
    public static CurtainsBean2 getSpecificCurtainsBean2(List<CurtainsBean2> beans, String uid) {
        for (CurtainsBean2 curtainsBean : beans) {
            if (uid.equals(curtainsBean.getUid())) {
                return curtainsBean;
            }
        }
        return null;
    }

    /**
     * Searches dimmer beans, the list loaded under sub-type 2; first match or null.
     */
    public static DimmerBean getSpecificDimmerBean(List<DimmerBean> beans, String uid) {
        for (DimmerBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Searches the first leaf-shade list (sub-type 5); first match or null.
     */
    public static LeafShadeBean getSpecificLeafShadeBean(List<LeafShadeBean> beans, String uid) {
        for (LeafShadeBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Searches the second leaf-shade list (sub-type 19); first match or null, with the same
     * non-null uid precondition as the other lookups.
     */
    public static LeafShadeBean2 getSpecificLeafShadeBean2(List<LeafShadeBean2> beans, String uid) {
        for (LeafShadeBean2 bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Searches shutter beans (sub-type 6); first match or null.
     */
    public static ShutterBean getSpecificShutterBean(List<ShutterBean> beans, String uid) {
        for (ShutterBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }


    /**
     * Searches HVACBean entries, the list whose switch state initDrawBean reads from A07; first
     * match or null.
     */
    public static HVACBean getSpecificHACBean(List<HVACBean> beans, String uid) {
        for (HVACBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Searches AC beans (sub-type 9); first match or null.
     */
    public static ACBean getSpecificACBean(List<ACBean> beans, String uid) {
        for (ACBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }


    /**
     * Searches music beans (sub-type 10); first match or null.
     */
    public static MusicBean getSpecificMusicBean(List<MusicBean> beans, String uid) {
        for (MusicBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }


    /**
     * Searches RGB beans (sub-type 11); first match or null.
     */
    public static RGBBean getSpecificRBGBean(List<RGBBean> beans, String uid) {
        for (RGBBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Searches fresh-air beans (sub-type 14); first match or null.
     */
    public static FreshAirBean getSpecificFABean(List<FreshAirBean> beans, String uid) {
        for (FreshAirBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Searches floor-heating beans (sub-type 13); first match or null.
     */
    public static FloorHeatingBean getSpecificFHBean(List<FloorHeatingBean> beans, String uid) {
        for (FloorHeatingBean bean : beans) {
            if (uid.equals(bean.getUid())) {
                return bean;
            }
        }
        return null;
    }

    /**
     * 首页中的a/b按钮
     *
     * @param context
     * @return
     */
    public static ArrayList<OsetBean> getMainDatas(Context context) {
        // Always returns exactly seven OsetBean entries: the first seven whose uid prefix matches
        // the first pset bean's uid, followed by placeholders for any remaining slots.
        ArrayList<OsetBean> datas = new ArrayList<>();
        // The first entry of KNXDataBusiness.psetBeans defines the room. That list must not be
        // empty, since get(0) is called on it without a check.
        String roomId = KNXDataBusiness.psetBeans.get(0).getUid();
        KNXDataBusiness.psetBeans.get(0).getPlayout();
        for (int i = 0; i < KNXDataBusiness.osetBeans.size(); i++) {
            OsetBean osetBean = KNXDataBusiness.osetBeans.get(i);
            // Only the part of the uid before the first dot is compared. With roomId "3", uids
            // "3.1" and "3.20" match and "31.1" does not; a uid with no dot is compared whole.
            if (osetBean.getUid().split("\\.")[0].equals(roomId)) {
                // Matches after the seventh are dropped, but the loop still walks the whole list;
                // kept entries follow the order of osetBeans.
                if (datas.size() < 7) {
                    datas.add(osetBean);
                }
            }
        }
        // 不够七个填充未定义
        int defNum = 7 - datas.size();
        // defNum is never negative, because the loop above caps datas at seven. With four matches
        // it is 3, giving four real entries and three placeholders.
        for (int i = 0; i < defNum; i++) {
            OsetBean bean = new OsetBean();
            // Placeholders carry the literal string "null" as function and icon code, not a Java
            // null, so a switch on these values does not throw; getImgByOicon has no "null" case
            // and leaves its view unchanged.
            bean.setOfun("null");
            bean.setOicon("null");
            // The placeholder title comes from the R.string.undefine resource, resolved through
            // the given context, so it follows that context's locale.
            bean.setOtitle(context.getResources().getString(R.string.undefine));
            datas.add(bean);
        }
        return datas;
    }


    /**
     * Sets ivImg to the selector_icon drawable whose number matches the icon code. It goes through
     * setIcon, so the view is made visible and isTrans chooses the skin path. Code "11" hides the
     * view instead. A code without a case (6 to 10, 56 to 69, 71 to 73, 79 to 90 or any other
     * string) leaves both image and visibility as they were. oicon must not be null, since a
     * String switch on null throws.
     */
    public static void getImgByOicon(ImageView ivImg, String oicon, boolean isTrans) {
        switch (oicon) {
            case "0":
                setIcon(ivImg,R.drawable.selector_icon_0,isTrans);
                break;
            case "1":
                setIcon(ivImg,R.drawable.selector_icon_1,isTrans);
                break;
            case "2":
                setIcon(ivImg,R.drawable.selector_icon_2,isTrans);
                break;
            case "3":
                setIcon(ivImg,R.drawable.selector_icon_3,isTrans);
                break;
            case "4":
                setIcon(ivImg,R.drawable.selector_icon_4,isTrans);
                break;
            case "5":
                setIcon(ivImg,R.drawable.selector_icon_5,isTrans);
                break;
            // Code 11 hides the image; a later setIcon call for another code makes it visible
            // again.
            case "11":
                ivImg.setVisibility(View.GONE);
                break;
            case "12":
                setIcon(ivImg,R.drawable.selector_icon_12,isTrans);
                break;
            case "13":
                setIcon(ivImg,R.drawable.selector_icon_13,isTrans);
                break;
            case "14":
                setIcon(ivImg,R.drawable.selector_icon_14,isTrans);
                break;
            case "15":
                setIcon(ivImg,R.drawable.selector_icon_15,isTrans);
                break;
            case "16":
                setIcon(ivImg,R.drawable.selector_icon_16,isTrans);
                break;
            case "17":
                setIcon(ivImg,R.drawable.selector_icon_17,isTrans);
                break;
            case "18":
                setIcon(ivImg,R.drawable.selector_icon_18,isTrans);
                break;
            case "19":
                setIcon(ivImg,R.drawable.selector_icon_19,isTrans);
                break;

            case "20":
                setIcon(ivImg,R.drawable.selector_icon_20,isTrans);
                break;
            case "21":
                setIcon(ivImg,R.drawable.selector_icon_21,isTrans);
                break;
            case "22":
                setIcon(ivImg,R.drawable.selector_icon_22,isTrans);
                break;
            case "23":
                setIcon(ivImg,R.drawable.selector_icon_23,isTrans);
                break;
            case "24":
                setIcon(ivImg,R.drawable.selector_icon_24,isTrans);
                break;
            case "25":
                setIcon(ivImg,R.drawable.selector_icon_25,isTrans);
                break;
            case "26":
                setIcon(ivImg,R.drawable.selector_icon_26,isTrans);
                break;
            case "27":
                setIcon(ivImg,R.drawable.selector_icon_27,isTrans);
                break;
            case "28":
                setIcon(ivImg,R.drawable.selector_icon_28,isTrans);
                break;
            case "29":
                setIcon(ivImg,R.drawable.selector_icon_29,isTrans);
                break;
            case "30":
                setIcon(ivImg,R.drawable.selector_icon_30,isTrans);
                break;
            case "31":
                setIcon(ivImg,R.drawable.selector_icon_31,isTrans);
                break;
            case "32":
                setIcon(ivImg,R.drawable.selector_icon_32,isTrans);
                break;

            case "33":
                setIcon(ivImg,R.drawable.selector_icon_33,isTrans);
                break;
            case "34":
                setIcon(ivImg,R.drawable.selector_icon_34,isTrans);
                break;
            case "35":
                setIcon(ivImg,R.drawable.selector_icon_35,isTrans);
                break;
            case "36":
                setIcon(ivImg,R.drawable.selector_icon_36,isTrans);
                break;
            case "37":
                setIcon(ivImg,R.drawable.selector_icon_37,isTrans);
                break;
            case "38":
                setIcon(ivImg,R.drawable.selector_icon_38,isTrans);
                break;
            case "39":
                setIcon(ivImg,R.drawable.selector_icon_39,isTrans);
                break;
            case "40":
                setIcon(ivImg,R.drawable.selector_icon_40,isTrans);
                break;
            case "41":
                setIcon(ivImg,R.drawable.selector_icon_41,isTrans);
                break;
            case "42":
                setIcon(ivImg,R.drawable.selector_icon_42,isTrans);
                break;
            case "43":
                setIcon(ivImg,R.drawable.selector_icon_43,isTrans);
                break;
            case "44":
                setIcon(ivImg,R.drawable.selector_icon_44,isTrans);
                break;
            case "45":
                setIcon(ivImg,R.drawable.selector_icon_45,isTrans);
                break;
            case "46":
                setIcon(ivImg,R.drawable.selector_icon_46,isTrans);
                break;
            case "47":
                setIcon(ivImg,R.drawable.selector_icon_47,isTrans);
                break;
            case "48":
                setIcon(ivImg,R.drawable.selector_icon_48,isTrans);
                break;
            case "49":
                setIcon(ivImg,R.drawable.selector_icon_49,isTrans);
                break;

            case "50":
                setIcon(ivImg,R.drawable.selector_icon_50,isTrans);
                break;
            case "51":
                setIcon(ivImg,R.drawable.selector_icon_51,isTrans);
                break;

            case "52":
                setIcon(ivImg,R.drawable.selector_icon_52,isTrans);
                break;
            case "53":
                setIcon(ivImg,R.drawable.selector_icon_53,isTrans);
                break;
            case "54":
                setIcon(ivImg,R.drawable.selector_icon_54,isTrans);
                break;


            case "55":
                setIcon(ivImg,R.drawable.selector_icon_55,isTrans);
                break;


            // In the 70s only 70 and 74 to 78 have icons here. 71 to 73 fall through with no
            // change, although getImgIdByOicon and getImgIdByOiconWhite map them to the 74
            // drawable.
            case "70":
                setIcon(ivImg,R.drawable.selector_icon_70,isTrans);
                break;
            case "74":
                setIcon(ivImg,R.drawable.selector_icon_74,isTrans);
                break;

            case "75":
                setIcon(ivImg,R.drawable.selector_icon_75,isTrans);
                break;
            case "76":
                setIcon(ivImg,R.drawable.selector_icon_76,isTrans);
                break;
            case "77":
                setIcon(ivImg,R.drawable.selector_icon_77,isTrans);
                break;
            case "78":
                setIcon(ivImg,R.drawable.selector_icon_78,isTrans);
                break;


            case "91":
                setIcon(ivImg,R.drawable.selector_icon_91,isTrans);
                break;
            case "92":
                setIcon(ivImg,R.drawable.selector_icon_92,isTrans);
                break;
            case "93":
                setIcon(ivImg,R.drawable.selector_icon_93,isTrans);
                break;

            case "94":
                setIcon(ivImg,R.drawable.selector_icon_94,isTrans);
                break;


            case "95":
                setIcon(ivImg,R.drawable.selector_icon_95,isTrans);
                break;
            case "96":
                setIcon(ivImg,R.drawable.selector_icon_96,isTrans);
                break;
            case "97":
                setIcon(ivImg,R.drawable.selector_icon_97,isTrans);
                break;
            case "98":
                setIcon(ivImg,R.drawable.selector_icon_98,isTrans);
                break;
            case "99":
                setIcon(ivImg,R.drawable.selector_icon_99,isTrans);
                break;
            case "100":
                setIcon(ivImg,R.drawable.selector_icon_100,isTrans);
                break;

            case "101":
                setIcon(ivImg,R.drawable.selector_icon_101,isTrans);
                break;
            case "102":
                setIcon(ivImg,R.drawable.selector_icon_102,isTrans);
                break;
            case "103":
                setIcon(ivImg,R.drawable.selector_icon_103,isTrans);
                break;
            case "104":
                setIcon(ivImg,R.drawable.selector_icon_104,isTrans);
                break;
            case "105":
                setIcon(ivImg,R.drawable.selector_icon_105,isTrans);
                break;
            case "106":
                setIcon(ivImg,R.drawable.selector_icon_106,isTrans);
                break;
            case "107":
                setIcon(ivImg,R.drawable.selector_icon_107,isTrans);
                break;
            case "108":
                setIcon(ivImg,R.drawable.selector_icon_108,isTrans);
                break;
            case "109":
                setIcon(ivImg,R.drawable.selector_icon_109,isTrans);
                break;
            case "110":
                setIcon(ivImg,R.drawable.selector_icon_110,isTrans);
                break;

            case "111":
                setIcon(ivImg,R.drawable.selector_icon_111,isTrans);
                break;
            case "112":
                setIcon(ivImg,R.drawable.selector_icon_112,isTrans);
                break;
            case "113":
                setIcon(ivImg,R.drawable.selector_icon_113,isTrans);
                break;
            case "114":
                setIcon(ivImg,R.drawable.selector_icon_114,isTrans);
                break;
            case "115":
                setIcon(ivImg,R.drawable.selector_icon_115,isTrans);
                break;
            case "116":
                setIcon(ivImg,R.drawable.selector_icon_116,isTrans);
                break;
            case "117":
                setIcon(ivImg,R.drawable.selector_icon_117,isTrans);
                break;
            case "118":
                setIcon(ivImg,R.drawable.selector_icon_118,isTrans);
                break;
            case "119":
                setIcon(ivImg,R.drawable.selector_icon_119,isTrans);
                break;
            case "120":
                setIcon(ivImg,R.drawable.selector_icon_120,isTrans);
                break;

            case "121":
                setIcon(ivImg,R.drawable.selector_icon_121,isTrans);
                break;
            case "122":
                setIcon(ivImg,R.drawable.selector_icon_122,isTrans);
                break;
            case "123":
                setIcon(ivImg,R.drawable.selector_icon_123,isTrans);
                break;
            case "124":
                setIcon(ivImg,R.drawable.selector_icon_124,isTrans);
                break;
            case "125":
                setIcon(ivImg,R.drawable.selector_icon_125,isTrans);
                break;
            case "126":
                setIcon(ivImg,R.drawable.selector_icon_126,isTrans);
                break;
            case "127":
                setIcon(ivImg,R.drawable.selector_icon_127,isTrans);
                break;
            case "128":
                setIcon(ivImg,R.drawable.selector_icon_128,isTrans);
                break;
            case "129":
                setIcon(ivImg,R.drawable.selector_icon_129,isTrans);
                break;
            case "130":
                setIcon(ivImg,R.drawable.selector_icon_130,isTrans);
                break;

            case "131":
                setIcon(ivImg,R.drawable.selector_icon_131,isTrans);
                break;

        }
    }



    /**
     * Covers the same code set as getImgByOicon, with the same handling of "11" and unknown codes,
     * but takes drawables from a second family: mostly iconNb files and images with a _p suffix.
     * Several codes reuse another code's image: 13 shows icon12b, 100 shows the 99 image and 111
     * shows icon110b, so replacing one of those files changes two icons. Code 20 uses
     * selector_icon_20, and 21 uses the image named for 20.
     */
    public static void getImgByOiconWhite(ImageView ivImg, String oicon, boolean isTrans) {
        switch (oicon) {
            case "0":
                setIcon(ivImg,R.drawable.icon0b,isTrans);
                break;
            case "1":
                setIcon(ivImg,R.drawable.icon1b,isTrans);
                break;
            case "2":
                setIcon(ivImg,R.drawable.icon2b,isTrans);
                break;
            case "3":
                setIcon(ivImg,R.drawable.icon3b,isTrans);
                break;
            case "4":
                setIcon(ivImg,R.drawable.icon4b,isTrans);
                break;
            case "5":
                setIcon(ivImg,R.drawable.icon5b,isTrans);
                break;
            case "11":
                ivImg.setVisibility(View.GONE);
                break;
            case "12":
                setIcon(ivImg,R.drawable.icon12b,isTrans);
                break;
            case "13":
                setIcon(ivImg,R.drawable.icon12b,isTrans);
                break;
            case "14":
                setIcon(ivImg,R.drawable.icon14b,isTrans);
                break;
            case "15":
                setIcon(ivImg,R.drawable.icon15b,isTrans);
                break;
            case "16":
                setIcon(ivImg,R.drawable.icon16b,isTrans);
                break;
            // From 17 on, many entries use drawables named after the device with a _p suffix;
            // getImgIdByOicon uses the matching _n names for the same codes.
            case "17":
                setIcon(ivImg,R.drawable.icon_17_stairwaylamp_p,isTrans);
                break;
            case "18":
                setIcon(ivImg,R.drawable.icon_18_garagelamp_p,isTrans);
                break;
            case "19":
                setIcon(ivImg,R.drawable.icon_19_blind_openclose_p,isTrans);
                break;

            case "20":
                setIcon(ivImg,R.drawable.selector_icon_20,isTrans);
                break;
            case "21":
                setIcon(ivImg,R.drawable.icon_20_blind_updown_p,isTrans);
                break;
            case "22":
                setIcon(ivImg,R.drawable.icon22b,isTrans);
                break;
            case "23":
                setIcon(ivImg,R.drawable.icon23b,isTrans);
                break;
            case "24":
                setIcon(ivImg,R.drawable.icon24b,isTrans);
                break;
            case "25":
                setIcon(ivImg,R.drawable.icon25b,isTrans);
                break;
            case "26":
                setIcon(ivImg,R.drawable.icon26b,isTrans);
                break;
            case "27":
                setIcon(ivImg,R.drawable.icon27b,isTrans);
                break;
            case "28":
                setIcon(ivImg,R.drawable.icon28b,isTrans);
                break;
            case "29":
                setIcon(ivImg,R.drawable.icon29b,isTrans);
                break;
            case "30":
                setIcon(ivImg,R.drawable.icon30b,isTrans);
                break;
            case "31":
                setIcon(ivImg,R.drawable.icon31b,isTrans);
                break;
            case "32":
                setIcon(ivImg,R.drawable.icon32b,isTrans);
                break;

            case "33":
                setIcon(ivImg,R.drawable.icon33b,isTrans);
                break;
            case "34":
                setIcon(ivImg,R.drawable.icon34b,isTrans);
                break;
            case "35":
                setIcon(ivImg,R.drawable.icon35b,isTrans);
                break;
            case "36":
                setIcon(ivImg,R.drawable.icon36b,isTrans);
                break;
            case "37":
                setIcon(ivImg,R.drawable.icon37b,isTrans);
                break;
            case "38":
                setIcon(ivImg,R.drawable.icon38b,isTrans);
                break;
            case "39":
                setIcon(ivImg,R.drawable.icon39b,isTrans);
                break;
            case "40":
                setIcon(ivImg,R.drawable.icon40b,isTrans);
                break;
            case "41":
                setIcon(ivImg,R.drawable.icon41b,isTrans);
                break;
            case "42":
                setIcon(ivImg,R.drawable.icon42b,isTrans);
                break;
            case "43":
                setIcon(ivImg,R.drawable.icon43b,isTrans);
                break;
            case "44":
                setIcon(ivImg,R.drawable.icon44b,isTrans);
                break;
            case "45":
                setIcon(ivImg,R.drawable.icon45b,isTrans);
                break;
            case "46":
                setIcon(ivImg,R.drawable.icon46b,isTrans);
                break;
            case "47":
                setIcon(ivImg,R.drawable.icon47b,isTrans);
                break;
            case "48":
                setIcon(ivImg,R.drawable.icon48b,isTrans);
                break;
            case "49":
                setIcon(ivImg,R.drawable.icon49b,isTrans);
                break;

            case "50":
                setIcon(ivImg,R.drawable.icon50b,isTrans);
                break;
            case "51":
                setIcon(ivImg,R.drawable.icon51b,isTrans);
                break;

            case "52":
                setIcon(ivImg,R.drawable.icon52b,isTrans);
                break;
            case "53":
                setIcon(ivImg,R.drawable.icon53b,isTrans);
                break;
            case "54":
                setIcon(ivImg,R.drawable.icon54b,isTrans);
                break;


            case "55":
                setIcon(ivImg,R.drawable.icon55b,isTrans);
                break;


            case "70":
                setIcon(ivImg,R.drawable.icon70b,isTrans);
                break;
            case "74":
                setIcon(ivImg,R.drawable.icon74b,isTrans);
                break;
            case "75":
                setIcon(ivImg,R.drawable.icon75b,isTrans);
                break;
            case "76":
                setIcon(ivImg,R.drawable.icon76b,isTrans);
                break;
            case "77":
                setIcon(ivImg,R.drawable.icon77b,isTrans);
                break;
            case "78":
                setIcon(ivImg,R.drawable.icon78b,isTrans);
                break;


            case "91":
                setIcon(ivImg,R.drawable.icon91b,isTrans);
                break;
            case "92":
                setIcon(ivImg,R.drawable.icon92b,isTrans);
                break;
            case "93":
                setIcon(ivImg,R.drawable.icon_93_scenario2_p,isTrans);
                break;

            case "94":
                setIcon(ivImg,R.drawable.icon94b,isTrans);
                break;


            case "95":
                setIcon(ivImg,R.drawable.icon_95_shading2_p,isTrans);
                break;
            case "96":
                setIcon(ivImg,R.drawable.icon_96_hvac_system1_p,isTrans);
                break;
            case "97":
                setIcon(ivImg,R.drawable.icon_97_hvac_system2_p,isTrans);
                break;
            case "98":
                setIcon(ivImg,R.drawable.icon_98_splitunit_ac1_p,isTrans);
                break;
            case "99":
                setIcon(ivImg,R.drawable.icon_99_splitunit_ac2_p,isTrans);
                break;
            case "100":
                setIcon(ivImg,R.drawable.icon_99_splitunit_ac2_p,isTrans);
                break;

            case "101":
                setIcon(ivImg,R.drawable.icon101b,isTrans);
                break;
            case "102":
                setIcon(ivImg,R.drawable.icon_102_music_p,isTrans);
                break;
            case "103":
                setIcon(ivImg,R.drawable.icon_103_airqualityinfo_p,isTrans);
                break;
            case "104":
                setIcon(ivImg,R.drawable.icon_104_rgb_lamp_p,isTrans);
                break;
            case "105":
                setIcon(ivImg,R.drawable.icon_105_rgbw_p,isTrans);
                break;
            case "106":
                setIcon(ivImg,R.drawable.icon106b,isTrans);
                break;
            case "107":
                setIcon(ivImg,R.drawable.icon107b,isTrans);
                break;
            case "108":
                setIcon(ivImg,R.drawable.icon_108_currentmonitor_p,isTrans);
                break;
            case "109":
                setIcon(ivImg,R.drawable.icon109b,isTrans);
                break;
            case "110":
                setIcon(ivImg,R.drawable.icon110b,isTrans);
                break;

            case "111":
                setIcon(ivImg,R.drawable.icon110b,isTrans);
                break;
            case "112":
                setIcon(ivImg,R.drawable.icon112b,isTrans);
                break;
            case "113":
                setIcon(ivImg,R.drawable.icon113b,isTrans);
                break;
            case "114":
                setIcon(ivImg,R.drawable.icon114b,isTrans);
                break;
            case "115":
                setIcon(ivImg,R.drawable.icon115b,isTrans);
                break;
            case "116":
                setIcon(ivImg,R.drawable.icon116b,isTrans);
                break;
            case "117":
                setIcon(ivImg,R.drawable.icon117b,isTrans);
                break;
            case "118":
                setIcon(ivImg,R.drawable.icon118b,isTrans);
                break;
            case "119":
                setIcon(ivImg,R.drawable.icon119b,isTrans);
                break;
            case "120":
                setIcon(ivImg,R.drawable.icon_120_dinnerroom2_p,isTrans);
                break;

            case "121":
                setIcon(ivImg,R.drawable.icon121b,isTrans);
                break;
            case "122":
                setIcon(ivImg,R.drawable.icon122b,isTrans);
                break;
            case "123":
                setIcon(ivImg,R.drawable.icon123b,isTrans);
                break;
            case "124":
                setIcon(ivImg,R.drawable.icon124b,isTrans);
                break;
            case "125":
                setIcon(ivImg,R.drawable.icon125b,isTrans);
                break;
            case "126":
                setIcon(ivImg,R.drawable.icon126b,isTrans);
                break;
            case "127":
                setIcon(ivImg,R.drawable.icon127b,isTrans);
                break;
            case "128":
                setIcon(ivImg,R.drawable.icon128b,isTrans);
                break;
            case "129":
                setIcon(ivImg,R.drawable.icon129b,isTrans);
                break;
            case "130":
                setIcon(ivImg,R.drawable.icon130b,isTrans);
                break;

            case "131":
                setIcon(ivImg,R.drawable.icon131b,isTrans);
                break;
        }
    }
    /**
     * Picks the image by function code first. Functions 8, 9, 10, 11, 13 and 14 get fixed selector
     * drawables whatever the icon code; every other ofun falls back to getImgByOicon without the
     * skin path. The fixed cases call setImageResource directly, so unlike setIcon they do not
     * change the view's visibility. getOfun must not return null, since it is switched on.
     */
    private void getDrwableByFunction(ImageView holder, OsetBean dataBean) {
        switch (dataBean.getOfun()) {
            case "9":
                holder.setImageResource(R.drawable.selector_icon_52);
                break;
            case "8":
                holder.setImageResource(R.drawable.selector_icon_53);
                break;
            case "10":
                holder.setImageResource(R.drawable.selector_icon_74);
                break;
            case "11":
                holder.setImageResource(R.drawable.selector_icon_76);
                break;
            case "13":
                holder.setImageResource(R.drawable.selector_icon_100);
                break;
            case "14":
                holder.setImageResource(R.drawable.selector_icon_54);
                break;
            default:
                // isTrans is false here, so the fallback sets the resource directly and also makes
                // the view visible for every code except 11.
                KnxUtils.getImgByOicon(holder, dataBean.getOicon(), false);
                break;
        }
    }


    /**
     * Returns a drawable id by function code, with the same six fixed mappings as
     * getDrwableByFunction. For any other function the uid argument is looked up in the
     * getImgIdByOiconWhite table, so it gives a non-zero id only when it holds one of that table's
     * icon codes, and 0 otherwise. For example, function "8" gives selector_icon_53 whatever uid
     * is, while function "1" with uid "12" gives selector_icon_12.
     */
    public static int getImgIdByUid(String function, String uid) {
        int id = 0;
        switch (function) {
            case "9":
                id = R.drawable.selector_icon_52;
                break;
            case "8":
                id = R.drawable.selector_icon_53;
                break;
            case "10":
                id = R.drawable.selector_icon_74;
                break;
            case "11":
                id = R.drawable.selector_icon_76;
                break;
            case "13":
                id = R.drawable.selector_icon_100;
                break;
            case "14":
                id = R.drawable.selector_icon_54;
                break;
            default:
                // The uid argument is passed where an icon code is expected.
                id = getImgIdByOiconWhite(uid);
                break;
        }
        return id;
    }


    /**
     * Returns the plain, non-selector drawable id for an icon code, or 0 when the code has no
     * case; since 0 is never a valid Android resource id, callers must treat it as no image.
     * Unlike getImgByOicon, code 11 maps to the 12 image instead of hiding, and 71, 72 and 73 map
     * to the 74 image.
     */
    public static int getImgIdByOicon(String oicon) {
        int id = 0;
        switch (oicon) {
            case "0":
                id = R.drawable.icon0;
                break;
            case "1":
                id = R.drawable.icon1;
                break;
            case "2":
                id = R.drawable.icon2;
                break;
            case "3":
                id = R.drawable.icon3;
                break;
            case "4":
                id = R.drawable.icon4;
                break;
            case "5":
                id = R.drawable.icon5;
                break;
            // Code 11 gets icon12 here rather than a hidden view, so callers using ids always get
            // an image for it.
            case "11":
                id = R.drawable.icon12;
                break;
            case "12":
                id = R.drawable.icon12;
                break;
            case "13":
                id = R.drawable.icon13;
                break;
            case "14":
                id = R.drawable.icon14;
                break;
            case "15":
                id = R.drawable.icon15;
                break;
            case "16":
                id = R.drawable.icon16;
                break;
            case "17":
                id = R.drawable.icon_17_stairwaylamp_n;
                break;
            case "18":
                id = R.drawable.icon_18_garagelamp_n;
                break;
            case "19":
                id = R.drawable.icon_19_blind_openclose_n;
                break;

            case "20":
                id = R.drawable.icon_20_blind_updown_n;
                break;
            case "21":
                id = R.drawable.icon_21_blind_withslat_n;
                break;
            case "22":
                id = R.drawable.icon22;
                break;
            case "23":
                id = R.drawable.icon23;
                break;
            case "24":
                id = R.drawable.icon24;
                break;
            case "25":
                id = R.drawable.icon25;
                break;
            case "26":
                id = R.drawable.icon26;
                break;
            case "27":
                id = R.drawable.icon27;
                break;
            case "28":
                id = R.drawable.icon28;
                break;
            case "29":
                id = R.drawable.icon29;
                break;
            case "30":
                id = R.drawable.icon30;
                break;
            case "31":
                id = R.drawable.icon31;
                break;
            case "32":
                id = R.drawable.icon32;
                break;

            case "33":
                id = R.drawable.icon33;
                break;
            case "34":
                id = R.drawable.icon34;
                break;
            case "35":
                id = R.drawable.icon35;
                break;
            case "36":
                id = R.drawable.icon36;
                break;
            case "37":
                id = R.drawable.icon37;
                break;
            case "38":
                id = R.drawable.icon38;
                break;
            case "39":
                id = R.drawable.icon39;
                break;
            case "40":
                id = R.drawable.icon40;
                break;
            case "41":
                id = R.drawable.icon41;
                break;
            case "42":
                id = R.drawable.icon42;
                break;
            case "43":
                id = R.drawable.icon43;
                break;
            case "44":
                id = R.drawable.icon44;
                break;
            case "45":
                id = R.drawable.icon45;
                break;
            case "46":
                id = R.drawable.icon46;
                break;
            case "47":
                id = R.drawable.icon47;
                break;
            case "48":
                id = R.drawable.icon48;
                break;
            case "49":
                id = R.drawable.icon49;
                break;

            case "50":
                id = R.drawable.icon50;
                break;
            case "51":
                id = R.drawable.icon51;
                break;

            case "52":
                id = R.drawable.icon52;
                break;
            case "53":
                id = R.drawable.icon53;
                break;
            case "54":
                id = R.drawable.icon54;
                break;


            case "55":
                id = R.drawable.icon55;
                break;


            case "70":
                id = R.drawable.icon70;
                break;
            // 71 to 73 share the 74 image.
            case "71":
                id = R.drawable.icon74;
                break;
            case "72":
                id = R.drawable.icon74;
                break;
            case "73":
                id = R.drawable.icon74;
                break;
            case "74":
                id = R.drawable.icon74;
                break;
            case "75":
                id = R.drawable.icon75;
                break;
            case "76":
                id = R.drawable.icon76;
                break;
            case "77":
                id = R.drawable.icon77;
                break;
            case "78":
                id = R.drawable.icon78;
                break;


            case "91":
                id = R.drawable.icon91;
                break;
            case "92":
                id = R.drawable.icon92;
                break;
            case "93":
                id = R.drawable.icon_93_scenario2_n;
                break;

            case "94":
                id = R.drawable.icon94;
                break;


            case "95":
                id = R.drawable.icon_95_shading2_n;
                break;
            case "96":
                id = R.drawable.icon_96_hvac_system1_n;
                break;
            case "97":
                id = R.drawable.icon_97_hvac_system2_n;
                break;
            case "98":
                id = R.drawable.icon_98_splitunit_ac1_n;
                break;
            case "99":
                id = R.drawable.icon_99_splitunit_ac2_n;
                break;
            case "100":
                id = R.drawable.icon100;
                break;

            case "101":
                id = R.drawable.icon101;
                break;
            case "102":
                id = R.drawable.icon_102_music_n;
                break;
            case "103":
                id = R.drawable.icon_103_airqualityinfo_n;
                break;
            case "104":
                id = R.drawable.icon_104_rgb_lamp_n;
                break;
            case "105":
                id = R.drawable.icon_105_rgbw_n;
                break;
            case "106":
                id = R.drawable.icon106;
                break;
            case "107":
                id = R.drawable.icon107;
                break;
            case "108":
                id = R.drawable.icon_108_currentmonitor_n;
                break;
            case "109":
                id = R.drawable.icon109;
                break;
            case "110":
                id = R.drawable.icon110;
                break;

            case "111":
                id = R.drawable.icon111;
                break;
            case "112":
                id = R.drawable.icon112;
                break;
            case "113":
                id = R.drawable.icon113;
                break;
            case "114":
                id = R.drawable.icon114;
                break;
            case "115":
                id = R.drawable.icon115;
                break;
            case "116":
                id = R.drawable.icon116;
                break;
            case "117":
                id = R.drawable.icon117;
                break;
            case "118":
                id = R.drawable.icon118;
                break;
            case "119":
                id = R.drawable.icon119;
                break;
            case "120":
                id = R.drawable.icon_120_dinnerroom2_n;
                break;

            case "121":
                id = R.drawable.icon121;
                break;
            case "122":
                id = R.drawable.icon122;
                break;
            case "123":
                id = R.drawable.icon123;
                break;
            case "124":
                id = R.drawable.icon124;
                break;
            case "125":
                id = R.drawable.icon125;
                break;
            case "126":
                id = R.drawable.icon126;
                break;
            case "127":
                id = R.drawable.icon127;
                break;
            case "128":
                id = R.drawable.icon128;
                break;
            case "129":
                id = R.drawable.icon129;
                break;
            case "130":
                id = R.drawable.icon130;
                break;

            case "131":
                id = R.drawable.icon131;
                break;
        }
        return id;
    }



    /**
     * Returns the selector_icon drawable id for an icon code, the same id getImgByOicon would set,
     * with two exceptions: 11 gives selector_icon_12 instead of hiding the view, and 71 to 73 give
     * selector_icon_74 instead of doing nothing. Unknown codes give 0. getImgIdByUid uses this
     * table as its fallback.
     */
    public static int getImgIdByOiconWhite(String oicon) {
        int id = 0;
        switch (oicon) {
            case "0":
                id = R.drawable.selector_icon_0;
                break;
            case "1":
                id = R.drawable.selector_icon_1;
                break;
            case "2":
                id = R.drawable.selector_icon_2;
                break;
            case "3":
                id = R.drawable.selector_icon_3;
                break;
            case "4":
                id = R.drawable.selector_icon_4;
                break;
            case "5":
                id = R.drawable.selector_icon_5;
                break;
            case "11":
                id = R.drawable.selector_icon_12;
                break;
            case "12":
                id = R.drawable.selector_icon_12;
                break;
            case "13":
                id = R.drawable.selector_icon_13;
                break;
            case "14":
                id = R.drawable.selector_icon_14;
                break;
            case "15":
                id = R.drawable.selector_icon_15;
                break;
            case "16":
                id = R.drawable.selector_icon_16;
                break;
            case "17":
                id = R.drawable.selector_icon_17;
                break;
            case "18":
                id = R.drawable.selector_icon_18;
                break;
            case "19":
                id = R.drawable.selector_icon_19;
                break;

            case "20":
                id = R.drawable.selector_icon_20;
                break;
            case "21":
                id = R.drawable.selector_icon_21;
                break;
            case "22":
                id = R.drawable.selector_icon_22;
                break;
            case "23":
                id = R.drawable.selector_icon_23;
                break;
            case "24":
                id = R.drawable.selector_icon_24;
                break;
            case "25":
                id = R.drawable.selector_icon_25;
                break;
            case "26":
                id = R.drawable.selector_icon_26;
                break;
            case "27":
                id = R.drawable.selector_icon_27;
                break;
            case "28":
                id = R.drawable.selector_icon_28;
                break;
            case "29":
                id = R.drawable.selector_icon_29;
                break;
            case "30":
                id = R.drawable.selector_icon_30;
                break;
            case "31":
                id = R.drawable.selector_icon_31;
                break;
            case "32":
                id = R.drawable.selector_icon_32;
                break;

            case "33":
                id = R.drawable.selector_icon_33;
                break;
            case "34":
                id = R.drawable.selector_icon_34;
                break;
            case "35":
                id = R.drawable.selector_icon_35;
                break;
            case "36":
                id = R.drawable.selector_icon_36;
                break;
            case "37":
                id = R.drawable.selector_icon_37;
                break;
            case "38":
                id = R.drawable.selector_icon_38;
                break;
            case "39":
                id = R.drawable.selector_icon_39;
                break;
            case "40":
                id = R.drawable.selector_icon_40;
                break;
            case "41":
                id = R.drawable.selector_icon_41;
                break;
            case "42":
                id = R.drawable.selector_icon_42;
                break;
            case "43":
                id = R.drawable.selector_icon_43;
                break;
            case "44":
                id = R.drawable.selector_icon_44;
                break;
            case "45":
                id = R.drawable.selector_icon_45;
                break;
            case "46":
                id = R.drawable.selector_icon_46;
                break;
            case "47":
                id = R.drawable.selector_icon_47;
                break;
            case "48":
                id = R.drawable.selector_icon_48;
                break;
            case "49":
                id = R.drawable.selector_icon_49;
                break;


            case "50":
                id = R.drawable.selector_icon_50;
                break;
            case "51":
                id = R.drawable.selector_icon_51;
                break;

            case "52":
                id = R.drawable.selector_icon_52;
                break;
            case "53":
                id = R.drawable.selector_icon_53;
                break;
            case "54":
                id = R.drawable.selector_icon_54;
                break;

            case "55":
                id = R.drawable.selector_icon_55;
                break;


            case "70":
                id = R.drawable.selector_icon_70;
                break;
            case "71":
                id = R.drawable.selector_icon_74;
                break;
            case "72":
                id = R.drawable.selector_icon_74;
                break;
            case "73":
                id = R.drawable.selector_icon_74;
                break;
            case "74":
                id = R.drawable.selector_icon_74;
                break;
            case "75":
                id = R.drawable.selector_icon_75;
                break;
            case "76":
                id = R.drawable.selector_icon_76;
                break;
            case "77":
                id = R.drawable.selector_icon_77;
                break;
            case "78":
                id = R.drawable.selector_icon_78;
                break;


            case "91":
                id = R.drawable.selector_icon_91;
                break;
            case "92":
                id = R.drawable.selector_icon_92;
                break;
            case "93":
                id = R.drawable.selector_icon_93;
                break;

            case "94":
                id = R.drawable.selector_icon_94;
                break;


            case "95":
                id = R.drawable.selector_icon_95;
                break;
            case "96":
                id = R.drawable.selector_icon_96;
                break;
            case "97":
                id = R.drawable.selector_icon_97;
                break;
            case "98":
                id = R.drawable.selector_icon_98;
                break;
            case "99":
                id = R.drawable.selector_icon_99;
                break;
            case "100":
                id = R.drawable.selector_icon_100;
                break;

            case "101":
                id = R.drawable.selector_icon_101;
                break;
            case "102":
                id = R.drawable.selector_icon_102;
                break;
            case "103":
                id = R.drawable.selector_icon_103;
                break;
            case "104":
                id = R.drawable.selector_icon_104;
                break;
            case "105":
                id = R.drawable.selector_icon_105;
                break;
            case "106":
                id = R.drawable.selector_icon_106;
                break;
            case "107":
                id = R.drawable.selector_icon_107;
                break;
            case "108":
                id = R.drawable.selector_icon_108;
                break;
            case "109":
                id = R.drawable.selector_icon_109;
                break;
            case "110":
                id = R.drawable.selector_icon_110;
                break;

            case "111":
                id = R.drawable.selector_icon_111;
                break;
            case "112":
                id = R.drawable.selector_icon_112;
                break;
            case "113":
                id = R.drawable.selector_icon_113;
                break;
            case "114":
                id = R.drawable.selector_icon_114;
                break;
            case "115":
                id = R.drawable.selector_icon_115;
                break;
            case "116":
                id = R.drawable.selector_icon_116;
                break;
            case "117":
                id = R.drawable.selector_icon_117;
                break;
            case "118":
                id = R.drawable.selector_icon_118;
                break;
            case "119":
                id = R.drawable.selector_icon_119;
                break;
            case "120":
                id = R.drawable.selector_icon_120;
                break;

            case "121":
                id = R.drawable.selector_icon_121;
                break;
            case "122":
                id = R.drawable.selector_icon_122;
                break;
            case "123":
                id = R.drawable.selector_icon_123;
                break;
            case "124":
                id = R.drawable.selector_icon_124;
                break;
            case "125":
                id = R.drawable.selector_icon_125;
                break;
            case "126":
                id = R.drawable.selector_icon_126;
                break;
            case "127":
                id = R.drawable.selector_icon_127;
                break;
            case "128":
                id = R.drawable.selector_icon_128;
                break;
            case "129":
                id = R.drawable.selector_icon_129;
                break;
            case "130":
                id = R.drawable.selector_icon_130;
                break;

            case "131":
                id = R.drawable.selector_icon_131;
                break;
        }
        return id;
    }


    /**
     * Makes the view visible first, undoing an earlier hide for code 11 on the same ImageView.
     * With isTrans the drawable is fetched through the xskinloader SkinManager, using the
     * application context from MyApp and true as the last argument; otherwise the resource id is
     * set directly on the view.
     */
    private static void setIcon(ImageView ivImg, int resId,boolean isTrans) {
        ivImg.setVisibility(View.VISIBLE);
        if(isTrans){
            ivImg.setImageDrawable(SkinManager.get().getDrawable(MyApp.getAppContext(),resId,true));
        }else{
            ivImg.setImageResource(resId);
        }
    }




    /**
     * Works like getDatas, except that lamps leave out value beans (sub-type 3) and there is no
     * scene case. KNX_SCENE, like any unknown code, therefore returns without clearing the list.
     * KNX_ALL_DEVICES goes to getAllDevicesDataExceptControl, which drops value beans and scenes
     * from the combined list.
     */
    public static void getDatasExceptControl(String type, List<DeviceBean.DeviceDrawBean> deviceDrawBeans) {
        switch (type) {
            case KNX_LAMP:
                // 除去控制型
                deviceDrawBeans.clear();
                //照明
                initDrawBean(deviceDrawBeans, "1");
                initDrawBean(deviceDrawBeans, "2");
                // Sub-type 3 is skipped here, the only difference from getDatas for lamps;
                // dataIsExitExceptControl likewise ignores value beans.
                initDrawBean(deviceDrawBeans, "11");
                break;
            case KNX_CURTAIN:
                deviceDrawBeans.clear();
                //窗帘
                initDrawBean(deviceDrawBeans, "4");
                initDrawBean(deviceDrawBeans, "18");
                initDrawBean(deviceDrawBeans, "5");
                initDrawBean(deviceDrawBeans, "19");
                initDrawBean(deviceDrawBeans, "6");
                break;
            case KNX_NEWWIND:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "14");
                break;

            case KNX_AC:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "8");
                initDrawBean(deviceDrawBeans, "9");
                break;

            case KNX_MUSIC:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "10");
                break;

            case KNX_FLOORHEAT:
                deviceDrawBeans.clear();
                initDrawBean(deviceDrawBeans, "13");
                break;


            case KNX_ALL_DEVICES:
                // The delegate clears the list itself, as getAllDevicesData does.
                getAllDevicesDataExceptControl(deviceDrawBeans);
                break;

        }
    }


    /**
     * Builds the combined list like getAllDevicesData but without sub-types 3 and 7, keeping the
     * same relative order for everything else. The two lists differ only by the missing value-bean
     * and scene entries.
     */
    private static void getAllDevicesDataExceptControl(List<DeviceBean.DeviceDrawBean> deviceDrawBeans) {
        deviceDrawBeans.clear();
        //照明
        initDrawBean(deviceDrawBeans, "1");
        initDrawBean(deviceDrawBeans, "2");
        initDrawBean(deviceDrawBeans, "11");
        //窗帘
        initDrawBean(deviceDrawBeans, "4");
        initDrawBean(deviceDrawBeans, "18");
        initDrawBean(deviceDrawBeans, "5");
        initDrawBean(deviceDrawBeans, "19");
        initDrawBean(deviceDrawBeans, "6");
        //空调
        initDrawBean(deviceDrawBeans, "8");
        initDrawBean(deviceDrawBeans, "9");

        initDrawBean(deviceDrawBeans, "10");
        //新风
        initDrawBean(deviceDrawBeans, "14");
        //地暖
        initDrawBean(deviceDrawBeans, "13");

    }


    /**
     * Size-only check that matches getDatasExceptControl. Lamps count switch, dimmer and RGB beans
     * but not value beans; scenes and KNX_ALL_DEVICES have no case, so they return false. A home
     * whose only lamps are value beans therefore shows lamps present in dataIsExit but absent
     * here.
     */
    public static boolean dataIsExitExceptControl(String type) {
        boolean flag = false;

        switch (type) {
            case KNX_LAMP:
                if (KnxManager.getLightBeans().size() > 0 || KnxManager.getDimmerBeans().size() > 0 || KnxManager.getRgbBeans().size()>0 ) {
                    flag = true;
                }
                break;
            case KNX_CURTAIN:
                if (KnxManager.getCurtainsBeans().size() > 0 || KnxManager.getCurtainsBeans2().size() > 0
                        || KnxManager.getShutterBeans().size() > 0 ||
                        KnxManager.getLeafShadeBeans().size() > 0 || KnxManager.getLeafShadeBeans2().size() > 0) {
                    flag = true;
                }
                break;

            case KNX_AC:
                if (KnxManager.getHvacBeans().size() > 0 || KnxManager.getAcBeans().size() > 0) {
                    flag = true;
                }

                break;

            case KNX_NEWWIND:
                if (KnxManager.getFreshAirBeans().size() > 0) {
                    flag = true;
                }

                break;
            case KNX_MUSIC:
                if (KnxManager.getMusicBeans().size() > 0) {
                    flag = true;
                }
                break;
            case KNX_FLOORHEAT:
                if (KnxManager.getFloorHeatingBeans().size() > 0) {
                    flag = true;
                }

                break;
        }
        return flag;
    }

}
