/*
 * Turns a saved scene (DIYSceneBean) or a timer (TimerManageBean) into a series of KNX "octrl"
 * commands, each built as a "uid=...,ofun=N,cNN=value" string and handed to KNXProtocal.sendCmd.
 * Both overloads walk the same thirteen device lists in a fixed order, from lights through to the
 * second curtain type, and skip any list that is null or empty. For switchable devices the wanted
 * on/off value from the bean is compared with the current state of the same uid in the lists
 * KnxManager returns. The switch-over command goes out only when the two differ, and the setting
 * commands follow in a set order, with short sleeps between some of them. RGB entries also
 * overwrite coordinates in the shared KNXDataBusiness.rgbBeans list, and each call ends by posting
 * one EventBusBean on the default EventBus.
 */
package com.rensanex.kc1957.utils.knx;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.bean.DIYSceneBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.bean.TimerManageBean;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KNXProtocal;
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
import com.rensanex.knxdatasdk.bean.RGBBean;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds no state of its own; both methods are static and read the device lists that KnxManager
 * returns at the moment of the call, so the same bean can produce different commands at different
 * times.
 */
public class KnxSendDataUtils {

    /**
     * diySceneBean must be non-null, since its getters are called without a check. The calling
     * thread is blocked by the SystemClock.sleep calls below: up to 500 ms for each fresh air
     * entry and 10 ms for each HVAC entry that is wanted on.
     */
    public static void sendKnxData(DIYSceneBean diySceneBean){
        if (diySceneBean.getLightList() != null && diySceneBean.getLightList().size() > 0) {
            for (LightBean lightBean: diySceneBean.getLightList()) {
                String uid = lightBean.getUid();
                String lightState = "";
                if (!TextUtils.isEmpty(lightBean.getA01())) lightState = lightBean.getA01();
                // The current state of the same device is taken from the light list KnxManager
                // returns, matched by the uid of the scene entry.
                LightBean specificLightBean = KnxUtils.getSpecificLightBean(KnxManager.getLightBeans(), uid);
                String originOnOff="-1";
                if (specificLightBean!=null)originOnOff = specificLightBean.getA01() == null ? "" : specificLightBean.getA01();
                // c01=1 is sent for both turning on and turning off, so it acts as a switch-over
                // request. It goes out only when the cached state and the wanted state differ. A
                // device missing from KnxManager keeps "-1", which matches neither case, so it is
                // never toggled. A wanted state of "" never toggles either. A cached A01 of null
                // is read as "", so a cached light with no known state is not toggled.
                if(originOnOff == null || (originOnOff.equals("0") && lightState.equals("1")) || (originOnOff.equals("1") && lightState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=1,c01=1");
                }
                // Logged for every light in the scene whether or not the switch-over above was
                // sent, so the log does not show which lights were actually toggled.
                Log.d("MyLog", "LightBean----------------->uid="+uid+",ofun=1,c01=1");
            }
        }
        if (diySceneBean.getDimmerList() != null && diySceneBean.getDimmerList().size() > 0) {
            for (DimmerBean dimmerBean: diySceneBean.getDimmerList()) {
                String uid = dimmerBean.getUid();
                String dimmerState = "";
                // A null or empty A01 leaves dimmerState as "", and the same holds for A02 and
                // brightnessLevel; these defaults keep the equals calls below from meeting a null.
                if (!TextUtils.isEmpty(dimmerBean.getA01())) dimmerState = dimmerBean.getA01();
                String brightnessLevel = "";
                if (!TextUtils.isEmpty(dimmerBean.getA02())) brightnessLevel = dimmerBean.getA02();
                DimmerBean specificDimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), uid);
                String originOnOff="-1";
                if (specificDimmerBean!=null)originOnOff = specificDimmerBean.getA01() == null ? "" : specificDimmerBean.getA01();
                // Same toggle rule as for lights, on ofun=2: c01=1 goes out only when the cached
                // and wanted values are "0" and "1" or "1" and "0".
                if(originOnOff == null || (originOnOff.equals("0") && dimmerState.equals("1")) || (originOnOff.equals("1") && dimmerState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=2,c01=1");
                }
                // Brightness goes out whenever the wanted state is not "0", so a dimmer being
                // switched on, already on, or with no wanted state all receive c02. For A01 "1"
                // and A02 "60" the commands are c01=1 (only if the cached state was "0") and then
                // c02=60; an empty A02 sends c02 with no value.
                if (!dimmerState.equals("0"))KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=2,c02="+brightnessLevel);
            }
        }
        if (diySceneBean.getAcList() != null && diySceneBean.getAcList().size() > 0) {
            for (ACBean acBean: diySceneBean.getAcList()) {
                // Each wanted AC field maps to a fixed channel: A01 is the on/off value, A03 goes
                // out as c02, A05 as c03, A06 as c04, A02 as c05 and A07 as c06. Any null or empty
                // field becomes "" and is then sent as an empty value.
                String acSwitch = "";
                if (!TextUtils.isEmpty(acBean.getA01())) acSwitch = acBean.getA01();
                String setTemperature = "";
                if (!TextUtils.isEmpty(acBean.getA02())) setTemperature = acBean.getA02();
                String acMode = "";
                if (!TextUtils.isEmpty(acBean.getA03())) acMode = acBean.getA03();
                String setMode = "";
                if (!TextUtils.isEmpty(acBean.getA05())) setMode = acBean.getA05();
                String fanLevel = "";
                if (!TextUtils.isEmpty(acBean.getA06())) fanLevel = acBean.getA06();
                String dir = "";
                if (!TextUtils.isEmpty(acBean.getA07())) dir = acBean.getA07();
                String uid = acBean.getUid();
                ACBean specificACBean = KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), uid);
                String originOnOff="-1";
                String dirShowMode = "";
                // Only an AC entry returned by the lookup supplies oicon; for any other uid
                // dirShowMode stays "" and the first branch below is taken.
                if (specificACBean!=null) {
                    originOnOff = specificACBean.getA01() == null ? "" : specificACBean.getA01();
                    // getOicon is stored without a null check and dereferenced by equals below, so
                    // an AC entry found in KnxManager must carry a non-null oicon.
                    dirShowMode = specificACBean.getOicon();
                }
                if(originOnOff == null || (originOnOff.equals("0") && acSwitch.equals("1")) || (originOnOff.equals("1") && acSwitch.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=9,c01=1");
                }
                // When the cached oicon is anything but "1", the values of A03, A05, A02 and A07
                // go out as c02, c03, c05 and c06 even when the scene turns the AC off, and A06 is
                // never sent as c04.
                if (!dirShowMode.equals("1")) {
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c02=" + acMode);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c03=" + setMode);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c05=" + setTemperature);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c06=" + dir);
                } else {
                    // With oicon "1", settings go out only when the wanted switch is "1". A fan
                    // level of exactly "1" adds c06 after the other four; for example A06 "1" and
                    // A07 "2" send c02, c03, c04=1, c05 and then c06=2.
                    if (acSwitch.equals("1") && fanLevel.equals("1")) {
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c02=" + acMode);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c03=" + setMode);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c04=" + fanLevel);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c05=" + setTemperature);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c06=" + dir);
                    } else if (acSwitch.equals("1")) {
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c02=" + acMode);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c03=" + setMode);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c04=" + fanLevel);
                        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,c05=" + setTemperature);
                    }
                }
            }
        }
        if (diySceneBean.getFloorHeatList() != null && diySceneBean.getFloorHeatList().size() > 0) {
            for (FloorHeatingBean floorHeatingBean: diySceneBean.getFloorHeatList()) {
                // A01 is the wanted on/off value and A03 the value for c02; both default to "" so
                // the comparisons below never meet a null.
                String FHKeyState = "";
                if (!TextUtils.isEmpty(floorHeatingBean.getA01())) FHKeyState = floorHeatingBean.getA01();
                String supplementValue = "";
                if (!TextUtils.isEmpty(floorHeatingBean.getA03())) supplementValue = floorHeatingBean.getA03();
                String uid = floorHeatingBean.getUid();
                FloorHeatingBean specificFHBean = KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), uid);
                String originOnOff = "-1";
                String originMode = "";
                if (specificFHBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificFHBean.getA01())) originOnOff = specificFHBean.getA01();
                    originMode = specificFHBean.getA05();
                }
                // Switch-over on ofun=13 uses the same 0/1 pairing of cached and wanted values as
                // the other device types.
                if(originOnOff == null || (originOnOff.equals("0") && FHKeyState.equals("1")) || (originOnOff.equals("1") && FHKeyState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=13,c01=1");
                }
                if (FHKeyState.equals("1")) {
                    // c02 is sent only for a wanted state of "1", with ".0" appended to the text:
                    // A03 "24" becomes c02=24.0, and an empty A03 becomes c02=.0.
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=13,c02=" + supplementValue+".0");
                }
                // This log line always shows c01=1, even when no switch-over was sent and for
                // devices that are being switched off.
                Log.d("MyLog", "uid="+uid+",ofun=13,c01=1,c02="+supplementValue);
            }
        }
        if (diySceneBean.getNewWindList() != null && diySceneBean.getNewWindList().size() > 0) {
            for (FreshAirBean freshAirBean: diySceneBean.getNewWindList()) {
                // A01 is the wanted on/off value, A02 the speed later sent as c02, and A07 a
                // second two-state value that is compared with the cached A07 below.
                String freshAirKeyState = "";
                if (!TextUtils.isEmpty(freshAirBean.getA01())) freshAirKeyState = freshAirBean.getA01();
                String speedSetting = "";
                if (!TextUtils.isEmpty(freshAirBean.getA02())) speedSetting = freshAirBean.getA02();
                String otaWindShadeState = "";
                if (!TextUtils.isEmpty(freshAirBean.getA07())) otaWindShadeState = freshAirBean.getA07();
                String uid = freshAirBean.getUid();
                FreshAirBean specificFABean = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
                String originOnOff = "-1";
                // curSpeedSetting holds the cached A07, not a cached A02, so the checks below
                // compare cached and wanted A07 values. It stays "-1" when the lookup returns
                // null.
                String curSpeedSetting = "-1";
                if (specificFABean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificFABean.getA01())) originOnOff = specificFABean.getA01();
                    curSpeedSetting = "";
                    if (!TextUtils.isEmpty(specificFABean.getA07())) curSpeedSetting = specificFABean.getA07();
                }
                // The constant comes first in each equals here, but the outcome is the same as in
                // the other toggle checks, since both values already default to non-null text.
                if(originOnOff == null || ("0".equals(originOnOff) && "1".equals(freshAirKeyState)) || ("1".equals(originOnOff) && "0".equals(freshAirKeyState))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=14,c01=1");
                }
                // The remaining steps run only when the scene wants the device on. A cached A07 of
                // "2" skips the c01=3 step, but c02 still goes out.
                if ("1".equals(freshAirKeyState)) {
                    if (curSpeedSetting != null && !"2".equals(curSpeedSetting)) {
                        // Device was off and the wanted A07 is "0": c01=1 has just been sent in
                        // this same pass, and the 500 ms sleep puts a gap before c01=3. Example:
                        // cached A01 "0" and A07 "1", wanted A01 "1" and A07 "0" give c01=1, a 500
                        // ms pause, c01=3, then c02.
                        if ("0".equals(originOnOff) && "0".equals(otaWindShadeState)) {
                            SystemClock.sleep(500);
                            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=14,c01=3");
                        } else if ("1".equals(originOnOff) && (("0".equals(curSpeedSetting) && "1".equals(otaWindShadeState)) || ("1".equals(curSpeedSetting) && "0".equals(otaWindShadeState)))) {
                            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=14,c01=3");
                        }
                    }
                    // Speed goes last and is sent for every device the scene wants on, with an
                    // empty value when A02 is unset.
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=14,c02=" + speedSetting);
                }
            }
        }
        if (diySceneBean.getMusicList() != null && diySceneBean.getMusicList().size() > 0) {
            for (MusicBean musicBean: diySceneBean.getMusicList()) {
                String musicState = "";
                if (!TextUtils.isEmpty(musicBean.getA01())) musicState = musicBean.getA01();
                String musicMode = "";
                if (!TextUtils.isEmpty(musicBean.getA03())) musicMode = musicBean.getA03();
                String trackValue = "";
                if (!TextUtils.isEmpty(musicBean.getA04())) trackValue = musicBean.getA04();
                String volumeValue = "";
                if (!TextUtils.isEmpty(musicBean.getA05())) volumeValue = musicBean.getA05();
                String uid = musicBean.getUid();

                // Wanted mode A03 "0" to "3" is sent as "7" to "10"; any other value, including
                // the "" default, leaves "0". The "" default also keeps this String switch from
                // meeting null, which would throw NullPointerException.
                String musicModeSend = "0";
                switch (musicMode){
                    case "0":
                        musicModeSend = "7";
                        break;
                    case "1":
                        musicModeSend = "8";
                        break;
                    case "2":
                        musicModeSend = "9";
                        break;
                    case "3":
                        musicModeSend = "10";
                        break;
                }

                // Wanted track A04 "1" to "5" maps to "11" to "15"; anything else, "0" included,
                // sends "0".
                String trackValueSend = "0";
                switch (trackValue){
                    case "1":
                        trackValueSend = "11";
                        break;
                    case "2":
                        trackValueSend = "12";
                        break;
                    case "3":
                        trackValueSend = "13";
                        break;
                    case "4":
                        trackValueSend = "14";
                        break;
                    case "5":
                        trackValueSend = "15";
                        break;
                }

                MusicBean specificMusicBean = KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), uid);
                String originMusicState = "-1";
                if (specificMusicBean!=null) {
                    originMusicState = "";
                    if (!TextUtils.isEmpty(specificMusicBean.getA01()))
                        originMusicState = specificMusicBean.getA01();
                }
                // Switch-over for ofun=10 follows the same 0/1 rule, using the cached A01 read
                // just above.
                if(originMusicState == null || (originMusicState.equals("0") && musicState.equals("1")) || (originMusicState.equals("1") && musicState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=10,c01=1");
                }
                // When playing is wanted, three commands follow in this order: volume as c02, then
                // the mapped mode and the mapped track, both on c01. Example: A03 "2", A04 "4" and
                // A05 "30" send c02=30, c01=9 and c01=14.
                if (musicState.equals("1")) {
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=10,c02=" + volumeValue);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=10,c01="+musicModeSend);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=10,c01="+trackValueSend);
                }
                Log.d("MyLog", "uid="+uid+",ofun=10,c01=1,c02="+volumeValue);
            }
        }
        if (diySceneBean.getRgbBeanList() != null && diySceneBean.getRgbBeanList().size() > 0) {
            for (RGBBean rgbBean: diySceneBean.getRgbBeanList()) {
                String rgbParam1 = "";
                // A01 must be non-null, as split is called on it directly. The last dash-separated
                // part is taken when there are two or three parts: "a-b-5" and "a-5" both give
                // "5", while "5" or "a-b-c-d" give "0". split drops trailing empty parts, so
                // "a-b-" counts as two parts and gives "b".
                String[] array = rgbBean.getA01().split("-");
                if (array.length == 3) {
                    rgbParam1 = array[2];
                } else if (array.length == 2) {
                    rgbParam1 = array[1];
                } else {
                    rgbParam1 = "0";
                }
                String rgbParam2 = "";
                if (!TextUtils.isEmpty(rgbBean.getA02())) rgbParam2 = rgbBean.getA02();
                String rgbParam3 = "";
                if (!TextUtils.isEmpty(rgbBean.getA03())) rgbParam3 = rgbBean.getA03();

                // Every entry of the static KNXDataBusiness.rgbBeans list with the same uid is
                // overwritten, since the loop does not break; rgbBean.getUid() must be non-null
                // for the equals call.
                for (RGBBean dataBeanRGBBean : KNXDataBusiness.rgbBeans) {
                    if (rgbBean.getUid().equals(dataBeanRGBBean.getUid())) {
                        // Integer arithmetic multiplies before dividing, so precision is lost only
                        // in the final division: 80 becomes 80*210/160 = 105, and 100 becomes
                        // 21000/160 = 131 after truncation.
                        int rgb_x = rgbBean.getRgb_x() * 210 / 160;
                        int rgb_y = rgbBean.getRgb_y() * 210 / 160;
                        dataBeanRGBBean.setRgb_x(rgb_x);
                        dataBeanRGBBean.setRgb_y(rgb_y);
                    }
                }
                String uid = rgbBean.getUid();
                // All three commands are sent for every RGB entry, even when c02 or c03 ends up
                // empty; no cached state is consulted.
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11,c01=" + rgbParam1);
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11,c02=" + rgbParam2);
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11,c03=" + rgbParam3);
                Log.d("MyLog", "RGBBean----------------->uid="+uid+",ofun=11,c01="+rgbParam1+",c02="+rgbParam2+",c03="+rgbParam3);
            }
        }
        if (diySceneBean.getLeafShadeList() != null && diySceneBean.getLeafShadeList().size() > 0) {
            for (LeafShadeBean leafShadeBean: diySceneBean.getLeafShadeList()) {
                // A01 must be non-null and hold a dash; only the part before the first dash is
                // sent, as c02 on ofun=5. For "40-60" the command carries c02=40. With no dash,
                // split returns one element and the index 1 read throws
                // ArrayIndexOutOfBoundsException, which ends this call before the later device
                // groups and the event post.
                String shadeState = leafShadeBean.getA01();
                String shadeStateToDevice = shadeState.split("-")[1];
                String shadeStateForUI = shadeState.split("-")[0];
                String uid = leafShadeBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=5,c02="+shadeStateForUI);
                Log.d("MyLog", "LeafShadeBean----------------->uid="+uid+",ofun=5,c02="+shadeStateForUI);
            }
        }
        if (diySceneBean.getCurtainsList() != null && diySceneBean.getCurtainsList().size() > 0) {
            for (CurtainsBean curtainsBean: diySceneBean.getCurtainsList()) {
                // Same layout as the leaf shade step, on ofun=4: from "30-70" only "30" is sent as
                // c02, and A01 needs both a non-null value and a dash.
                String curtainValue = curtainsBean.getA01();
                String curtainValueToDevice = curtainValue.split("-")[1];
                String curtainValueForUI = curtainValue.split("-")[0];
                String uid = curtainsBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=4,c02="+curtainValueForUI);
                Log.d("MyLog", "CurtainsBean----------------->uid="+uid+",ofun=4,c02="+curtainValueForUI);
            }
        }
        if (diySceneBean.getShutterList() != null && diySceneBean.getShutterList().size() > 0) {
            for (ShutterBean shutterBean: diySceneBean.getShutterList()) {
                // Shutter entries send two commands: the part of A01 before the first dash, and
                // A02 as it stands on c03. A null A02 is concatenated as the text null.
                String shutterValue = shutterBean.getA01();
                String shutterValueToDevice = shutterValue.split("-")[1];
                String shutterValueForUI = shutterValue.split("-")[0];
                String statusTextValue = shutterBean.getA02();
                String uid = shutterBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=6,,c02="+shutterValueForUI);
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=6,c03="+statusTextValue);
                Log.d("MyLog", "ShutterBean----------------->uid="+uid+",ofun=6,c02="+shutterValueForUI+",c03="+statusTextValue);
            }
        }
        if (diySceneBean.getHvacBeanList() != null && diySceneBean.getHvacBeanList().size() > 0) {
            for (HVACBean hvacBean: diySceneBean.getHvacBeanList()) {
                // Wanted HVAC fields map to channels out of field order: A04 goes to c01, A05 to
                // c02, A01 to c03 with ".0" appended, A06 to c04, and A07 is the on/off value.
                String ac_mode = "";
                if (!TextUtils.isEmpty(hvacBean.getA01())) ac_mode = hvacBean.getA01();
                String ac_speed = "";
                if (!TextUtils.isEmpty(hvacBean.getA04())) ac_speed = hvacBean.getA04();
                String st_mode = "";
                if (!TextUtils.isEmpty(hvacBean.getA05())) st_mode = hvacBean.getA05();
                String dis_keypad = "";
                if (!TextUtils.isEmpty(hvacBean.getA06())) dis_keypad = hvacBean.getA06();
                String acSwitch = "";
                if (!TextUtils.isEmpty(hvacBean.getA07())) acSwitch = hvacBean.getA07();
                String uid = hvacBean.getUid();
                // The HVAC on/off state is read from A07 on both the cached and the wanted bean,
                // not from A01 as for the other device types.
                HVACBean specificHACBean = KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), uid);
                String originOnOff = "-1";
                if (specificHACBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificHACBean.getA07())) originOnOff = specificHACBean.getA07();
                }
                // Switch-over for HVAC uses c05=1 rather than c01=1, with the same 0/1 pairing.
                if(originOnOff == null || (originOnOff.equals("0") && acSwitch.equals("1")) || (originOnOff.equals("1") && acSwitch.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=8,c05=1");
                }
                // Settings go out only when the wanted A07 is "1": c01 and c02 first, then a 10 ms
                // sleep, then c03 and c04. Example: A01 "22" and A04 "2" give c01=2 first and
                // later c03=22.0.
                if (acSwitch.equals("1")) {
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c01=" + ac_speed);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c02=" + st_mode);
                    SystemClock.sleep(10);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c03=" + ac_mode+".0");
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c04=" + dis_keypad);
                    Log.d("MyLog", "uid=" + uid +",ofun=8,c01=" + ac_speed+",ofun=8,c02=" + st_mode+",ofun=8,c03=" + ac_mode+",ofun=8,c04=" + dis_keypad);
                }
            }
        }
        if (diySceneBean.getLeafShade2List() != null && diySceneBean.getLeafShade2List().size() > 0) {
            for (LeafShadeBean2 leafShadeBean2: diySceneBean.getLeafShade2List()) {
                String shadeStateForUI = "";
                // A01 is passed through unchanged as c01 on ofun=19, or as an empty value when
                // unset. No cached state is consulted, so the command is sent for every entry.
                if (!TextUtils.isEmpty(leafShadeBean2.getA01())) shadeStateForUI = leafShadeBean2.getA01();
                String uid = leafShadeBean2.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=19,c01="+shadeStateForUI);
                Log.d("MyLog", "LeafShadeBean2----------------->uid="+uid+",ofun=19,c01="+shadeStateForUI);
            }
        }
        if (diySceneBean.getCurtainsBean2List() != null && diySceneBean.getCurtainsBean2List().size() > 0) {
            for (CurtainsBean2 curtainsBean2: diySceneBean.getCurtainsBean2List()) {
                String curtain2Control = "";
                // Same pass-through on ofun=18: each entry's A01 is sent once, with no switch-over
                // logic.
                if (!TextUtils.isEmpty(curtainsBean2.getA01())) curtain2Control = curtainsBean2.getA01();
                String uid = curtainsBean2.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=18,c01="+curtain2Control);
                Log.d("MyLog", "CurtainsBean2----------------->uid="+uid+",ofun=18,c01="+curtain2Control);
            }
        }
        //执行场景后，发到EventBus
        EventBusBean eventBusBean = new EventBusBean("EVENT_AMBIENT_SCENE");
        // arg2 carries the scene id as text. The event is posted once per call, even when every
        // list was empty and no command was sent.
        eventBusBean.setArg2(""+diySceneBean.getId());
        eventBusBean.setArg3(true);
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * This method does the same work as the scene version, for a timer. Here the AC path ignores
     * oicon.
     */
    public static void sendKnxData(TimerManageBean timerManageBean){
        // Lists are handled in the same order as in the scene method, and each cached on/off value
        // is read through isEmpty, so a null or empty cached value becomes "". Light, dimmer, AC,
        // floor heating and fresh air entries are also logged through LogUtil before their lookup.
        if (timerManageBean.getLightList() != null && timerManageBean.getLightList().size() > 0) {
            for (LightBean lightBean: timerManageBean.getLightList()) {
                String uid = lightBean.getUid();
                String lightState = "";
                if (!TextUtils.isEmpty(lightBean.getA01())) lightState = lightBean.getA01();

                LogUtil.d("MyLog","sendKnxData lightBean:"+lightBean);
                LightBean specificLightBean = KnxUtils.getSpecificLightBean(KnxManager.getLightBeans(), uid);
                String originOnOff="-1";
                if (specificLightBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificLightBean.getA01())) originOnOff = specificLightBean.getA01();
                }
                // As in the scene path, an empty cached A01 becomes "" here. The null test
                // therefore never holds, and a cached device with no known state is not toggled.
                if(originOnOff == null || (originOnOff.equals("0") && lightState.equals("1")) || (originOnOff.equals("1") && lightState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=1,c01=1");
                }
                Log.d("MyLog", "LightBean----------------->uid="+uid+",ofun=1,c01=1");
            }
        }
        if (timerManageBean.getDimmerList() != null && timerManageBean.getDimmerList().size() > 0) {
            for (DimmerBean dimmerBean: timerManageBean.getDimmerList()) {
                String uid = dimmerBean.getUid();
                String dimmerState = "";
                if (!TextUtils.isEmpty(dimmerBean.getA01())) dimmerState = dimmerBean.getA01();
                String brightnessLevel = "";
                if (!TextUtils.isEmpty(dimmerBean.getA02())) brightnessLevel = dimmerBean.getA02();

                LogUtil.d("MyLog","sendKnxData dimmerbean:"+dimmerBean);
                DimmerBean specificDimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), uid);
                String originOnOff="-1";
                if (specificDimmerBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificDimmerBean.getA01())) originOnOff = specificDimmerBean.getA01();
                }
                if(originOnOff == null || (originOnOff.equals("0") && dimmerState.equals("1")) || (originOnOff.equals("1") && dimmerState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=2,c01=1");
                }
                // As in the scene method, c02 goes out for any wanted state other than "0",
                // including an unset one.
                if (!dimmerState.equals("0"))KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=2,c02="+brightnessLevel);
            }
        }
        if (timerManageBean.getAcList() != null && timerManageBean.getAcList().size() > 0) {
            for (ACBean acBean: timerManageBean.getAcList()) {
                String acSwitch = "";
                if (!TextUtils.isEmpty(acBean.getA01())) acSwitch = acBean.getA01();
                String setTemperature = "";
                if (!TextUtils.isEmpty(acBean.getA02())) setTemperature = acBean.getA02();
                String acMode = "";
                if (!TextUtils.isEmpty(acBean.getA03())) acMode = acBean.getA03();
                String setMode = "";
                if (!TextUtils.isEmpty(acBean.getA05())) setMode = acBean.getA05();
                String fanLevel = "";
                if (!TextUtils.isEmpty(acBean.getA06())) fanLevel = acBean.getA06();
                String dir = "";
                if (!TextUtils.isEmpty(acBean.getA07())) dir = acBean.getA07();
                String uid = acBean.getUid();
                // Only the on/off value is read from the cached AC entry. oicon is not checked, so
                // the branch below depends only on the wanted A01 and A06.
                LogUtil.d("MyLog","sendKnxData acBean:"+acBean);
                ACBean specificACBean = KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), uid);
                String originOnOff="-1";
                if (specificACBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificACBean.getA01())) originOnOff = specificACBean.getA01();
                }
                if(originOnOff == null || (originOnOff.equals("0") && acSwitch.equals("1")) || (originOnOff.equals("1") && acSwitch.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=9,c01=1");
                    // This log line is written only when the switch-over is sent, and it lists
                    // every wanted value even if some are not sent afterwards.
                    Log.d("MyLog", "ACBean----------------->uid="+uid+",ofun=9,c01=1,c02="+acMode+",c03="+setMode+",c04="+fanLevel+",c05="+setTemperature+",c06="+dir);
                }
                // Same two cases as the oicon "1" branch of the scene method: a fan level of "1"
                // adds c06 with the A07 value, any other fan level stops at c05, and a wanted
                // switch other than "1" sends nothing more.
                if (acSwitch.equals("1") && fanLevel.equals("1")){
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c02="+acMode);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c03="+setMode);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c04="+fanLevel);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c05="+setTemperature);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c06="+dir);
                }else if (acSwitch.equals("1")){
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c02="+acMode);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c03="+setMode);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c04="+fanLevel);
                    KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=9,c05="+setTemperature);
                }
            }
        }
        if (timerManageBean.getFloorHeatList() != null && timerManageBean.getFloorHeatList().size() > 0) {
            for (FloorHeatingBean floorHeatingBean: timerManageBean.getFloorHeatList()) {
                String FHKeyState = "";
                if (!TextUtils.isEmpty(floorHeatingBean.getA01())) FHKeyState = floorHeatingBean.getA01();
                String supplementValue = "";
                if (!TextUtils.isEmpty(floorHeatingBean.getA03())) supplementValue = floorHeatingBean.getA03();
                String uid = floorHeatingBean.getUid();

                LogUtil.d("MyLog","sendKnxData floorHeatingBean:"+floorHeatingBean);
                FloorHeatingBean specificFHBean = KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), uid);
                String originOnOff = "-1";
                String originMode = "";
                if (specificFHBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificFHBean.getA01())) originOnOff = specificFHBean.getA01();
                    originMode = specificFHBean.getA05();
                }
                // The constant-first equals form gives the same outcome as the floor heating check
                // in the scene method.
                if(originOnOff == null || ("0".equals(originOnOff) && "1".equals(FHKeyState)) || ("1".equals(originOnOff) && "0".equals(FHKeyState))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=13,c01=1");
                }
                if ("1".equals(FHKeyState)) {
                    // A03 "18" sends c02=18.0, and only when the wanted A01 is "1".
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=13,c02=" + supplementValue+".0");
                }
                Log.d("MyLog", "uid="+uid+",ofun=13,c01=1,c02="+supplementValue);
            }
        }
        if (timerManageBean.getNewWindList() != null && timerManageBean.getNewWindList().size() > 0) {
            for (FreshAirBean freshAirBean: timerManageBean.getNewWindList()) {
                String freshAirKeyState = "";
                if (!TextUtils.isEmpty(freshAirBean.getA01())) freshAirKeyState = freshAirBean.getA01();
                String speedSetting = "";
                if (!TextUtils.isEmpty(freshAirBean.getA02())) speedSetting = freshAirBean.getA02();
                String freshAirReserveHeat = "";
                if (!TextUtils.isEmpty(freshAirBean.getA06())) freshAirReserveHeat = freshAirBean.getA06();
                String otaWindShadeState = "";
                if (!TextUtils.isEmpty(freshAirBean.getA07())) otaWindShadeState = freshAirBean.getA07();
                String uid = freshAirBean.getUid();

                LogUtil.d("MyLog","sendKnxData freshAirBean:"+freshAirBean);
                FreshAirBean specificFABean = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
                String originOnOff = "-1";
                // The cached A07 again serves as the value compared with the wanted A07; it stays
                // "-1" when the lookup returns null.
                String curSpeedSetting = "-1";
                if (specificFABean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificFABean.getA01())) originOnOff = specificFABean.getA01();
                    curSpeedSetting = "";
                    if (!TextUtils.isEmpty(specificFABean.getA07())) curSpeedSetting = specificFABean.getA07();
                }
                if(originOnOff == null || (originOnOff.equals("0") && freshAirKeyState.equals("1")) || (originOnOff.equals("1") && freshAirKeyState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=14,c01=1");
                }
                if ("1".equals(freshAirKeyState)){
                    // Same c01=3 rules as the scene method: a device that was off and wants A07
                    // "0" gets c01=3 after a 500 ms sleep, a device that was on gets it when
                    // cached and wanted A07 form a 0/1 pair, and a cached A07 of "2" skips it.
                    if (curSpeedSetting!=null && !"2".equals(curSpeedSetting)){
                        if ("0".equals(originOnOff) && "0".equals(otaWindShadeState)){
                            SystemClock.sleep(500);
                            KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=14,c01=3");
                        }else if ("1".equals(originOnOff) && (("0".equals(curSpeedSetting) && "1".equals(otaWindShadeState)) || ("1".equals(curSpeedSetting) && "0".equals(otaWindShadeState)))){
                            KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=14,c01=3");
                        }
                    }
                    // Speed is sent for every device wanted on, whether or not c01=3 went out.
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=14,c02="+speedSetting);
                }
            }
        }
        if (timerManageBean.getMusicList() != null && timerManageBean.getMusicList().size() > 0) {
            for (MusicBean musicBean: timerManageBean.getMusicList()) {
                String musicState = "";
                if (!TextUtils.isEmpty(musicBean.getA01())) musicState = musicBean.getA01();
                String musicMode = "";
                if (!TextUtils.isEmpty(musicBean.getA03())) musicMode = musicBean.getA03();
                String trackValue = "";
                if (!TextUtils.isEmpty(musicBean.getA04())) trackValue = musicBean.getA04();
                String volumeValue = "";
                if (!TextUtils.isEmpty(musicBean.getA05())) volumeValue = musicBean.getA05();
                String uid = musicBean.getUid();

                // Same tables as the scene method: mode "0" to "3" becomes "7" to "10", and below,
                // track "1" to "5" becomes "11" to "15", with "0" for anything else.
                String musicModeSend = "0";
                switch (musicMode) {
                    case "0":
                        musicModeSend = "7";
                        break;
                    case "1":
                        musicModeSend = "8";
                        break;
                    case "2":
                        musicModeSend = "9";
                        break;
                    case "3":
                        musicModeSend = "10";
                        break;
                }

                String trackValueSend = "0";
                switch (trackValue) {
                    case "1":
                        trackValueSend = "11";
                        break;
                    case "2":
                        trackValueSend = "12";
                        break;
                    case "3":
                        trackValueSend = "13";
                        break;
                    case "4":
                        trackValueSend = "14";
                        break;
                    case "5":
                        trackValueSend = "15";
                        break;
                }

                MusicBean specificMusicBean = KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), uid);
                String originMusicState = "-1";
                if (specificMusicBean != null){
                    originMusicState = "";
                    if (!TextUtils.isEmpty(specificMusicBean.getA01())) originMusicState = specificMusicBean.getA01();
                }
                if(originMusicState == null || (originMusicState.equals("0") && musicState.equals("1")) || (originMusicState.equals("1") && musicState.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=10,c01=1");
                }
                // Volume, mode and track follow the same order as in the scene method, all after
                // the switch-over.
                if (musicState.equals("1")) {
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=10,c02=" + volumeValue);
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=10,c01="+musicModeSend);
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=10,c01="+trackValueSend);
                }
                Log.d("MyLog", "uid="+uid+",ofun=10,c01=1,c02="+volumeValue);
            }
        }
        if (timerManageBean.getRgbBeanList() != null && timerManageBean.getRgbBeanList().size() > 0) {
            for (RGBBean rgbBean: timerManageBean.getRgbBeanList()) {
                String rgbParam1 = "";
                // Same A01 parsing as the scene method, so A01 must be non-null here as well.
                String[] array = rgbBean.getA01().split("-");
                if (array.length == 3) {
                    rgbParam1 = array[2];
                } else if (array.length == 2) {
                    rgbParam1 = array[1];
                } else {
                    rgbParam1 = "0";
                }
                // Only null is replaced here, where the scene method tests isEmpty; an empty A02
                // or A03 stays "", so the value sent is the same either way.
                String rgbParam2 = rgbBean.getA02() == null ? "" : rgbBean.getA02();
                String rgbParam3 = rgbBean.getA03() == null ? "" : rgbBean.getA03();

                for (RGBBean dataBeanRGBBean : KNXDataBusiness.rgbBeans) {
                    if (rgbBean.getUid().equals(dataBeanRGBBean.getUid())) {
                        // Scaled as in the scene method: an rgb_x of 160 becomes 210, and 40
                        // becomes 52 after truncation (8400/160 = 52.5).
                        int rgb_x = rgbBean.getRgb_x() * 210 / 160;
                        int rgb_y = rgbBean.getRgb_y() * 210 / 160;
                        dataBeanRGBBean.setRgb_x(rgb_x);
                        dataBeanRGBBean.setRgb_y(rgb_y);
                    }
                }
                String uid = rgbBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11,c01=" + rgbParam1);
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11,c02=" + rgbParam2);
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11,c03=" + rgbParam3);
                Log.d("MyLog", "RGBBean----------------->uid="+uid+",ofun=11,c01="+rgbParam1+",c02="+rgbParam2+",c03="+rgbParam3);
            }
        }
        if (timerManageBean.getLeafShadeList() != null && timerManageBean.getLeafShadeList().size() > 0) {
            for (LeafShadeBean leafShadeBean: timerManageBean.getLeafShadeList()) {
                // Same rule as the scene method: only the text before the first dash is sent, and
                // an A01 without a dash throws at the index 1 read.
                String shadeState = leafShadeBean.getA01();
                String shadeStateToDevice = shadeState.split("-")[1];
                String shadeStateForUI = shadeState.split("-")[0];
                String uid = leafShadeBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=5,c02="+shadeStateForUI);
                Log.d("MyLog", "LeafShadeBean----------------->uid="+uid+",ofun=5,c02="+shadeStateForUI);
            }
        }
        if (timerManageBean.getCurtainsList() != null && timerManageBean.getCurtainsList().size() > 0) {
            for (CurtainsBean curtainsBean: timerManageBean.getCurtainsList()) {
                // Curtain A01 needs a dash as well; from "30-70" only "30" goes out as c02.
                String curtainValue = curtainsBean.getA01();
                String curtainValueToDevice = curtainValue.split("-")[1];
                String curtainValueForUI = curtainValue.split("-")[0];
                String uid = curtainsBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=4,c02="+curtainValueForUI);
                Log.d("MyLog", "CurtainsBean----------------->uid="+uid+",ofun=4,c02="+curtainValueForUI);
            }
        }
        if (timerManageBean.getShutterList() != null && timerManageBean.getShutterList().size() > 0) {
            for (ShutterBean shutterBean: timerManageBean.getShutterList()) {
                // Two commands per shutter, as in the scene method: the part of A01 before the
                // dash as c02, then A02 unchanged as c03.
                String shutterValue = shutterBean.getA01();
                String shutterValueToDevice = shutterValue.split("-")[1];
                String shutterValueForUI = shutterValue.split("-")[0];
                String statusTextValue = shutterBean.getA02();
                String uid = shutterBean.getUid();
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=6,,c02="+shutterValueForUI);
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=6,c03="+statusTextValue);
                Log.d("MyLog", "ShutterBean----------------->uid="+uid+",ofun=6,c02="+shutterValueForUI+",c03="+statusTextValue);
            }
        }
        if (timerManageBean.getHvacBeanList() != null && timerManageBean.getHvacBeanList().size() > 0) {
            for (HVACBean hvacBean: timerManageBean.getHvacBeanList()) {
                String ac_mode = "";
                if (!TextUtils.isEmpty(hvacBean.getA01())) ac_mode = hvacBean.getA01();
                String ac_speed = "";
                if (!TextUtils.isEmpty(hvacBean.getA04())) ac_speed = hvacBean.getA04();
                String st_mode = "";
                if (!TextUtils.isEmpty(hvacBean.getA05())) st_mode = hvacBean.getA05();
                String dis_keypad = "";
                if (!TextUtils.isEmpty(hvacBean.getA06())) dis_keypad = hvacBean.getA06();
                String acSwitch = "";
                if (!TextUtils.isEmpty(hvacBean.getA07())) acSwitch = hvacBean.getA07();
                String uid = hvacBean.getUid();
                // The cached on/off is read from A07 again, and c05=1 is the switch-over.
                HVACBean specificHACBean = KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), uid);
                String originOnOff = "-1";
                if (specificHACBean!=null) {
                    originOnOff = "";
                    if (!TextUtils.isEmpty(specificHACBean.getA07())) originOnOff = specificHACBean.getA07();
                }
                if(originOnOff == null || (originOnOff.equals("0") && acSwitch.equals("1")) || (originOnOff.equals("1") && acSwitch.equals("0"))){
                    KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=8,c05=1");
                }
                // Same send order and 10 ms gap between c02 and c03 as in the scene method.
                if (acSwitch.equals("1")) {
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c01=" + ac_speed);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c02=" + st_mode);
                    SystemClock.sleep(10);
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c03=" + ac_mode+".0");
                    KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,c04=" + dis_keypad);
                    Log.d("MyLog", "uid=" + uid +",ofun=8,c01=" + ac_speed+",ofun=8,c02=" + st_mode+",ofun=8,c03=" + ac_mode+",ofun=8,c04=" + dis_keypad);
                }
            }
        }
        if (timerManageBean.getLeafShade2List() != null && timerManageBean.getLeafShade2List().size() > 0) {
            for (LeafShadeBean2 leafShadeBean2: timerManageBean.getLeafShade2List()) {
                String shadeStateForUI = "";
                if (!TextUtils.isEmpty(leafShadeBean2.getA01())) shadeStateForUI = leafShadeBean2.getA01();
                String uid = leafShadeBean2.getUid();
                // A01 goes out unchanged as c01 on ofun=19 for every entry.
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=19,c01="+shadeStateForUI);
                Log.d("MyLog", "LeafShadeBean2----------------->uid="+uid+",ofun=19,c01="+shadeStateForUI);
            }
        }
        if (timerManageBean.getCurtainsBean2List() != null && timerManageBean.getCurtainsBean2List().size() > 0) {
            for (CurtainsBean2 curtainsBean2: timerManageBean.getCurtainsBean2List()) {
                String curtain2Control = "";
                if (!TextUtils.isEmpty(curtainsBean2.getA01())) curtain2Control = curtainsBean2.getA01();
                String uid = curtainsBean2.getUid();
                // A01 goes out unchanged as c01 on ofun=18 for every entry, with no cached state
                // involved.
                KNXProtocal.sendCmd("octrl", "uid="+uid+",ofun=18,c01="+curtain2Control);
                Log.d("MyLog", "CurtainsBean2----------------->uid="+uid+",ofun=18,c01="+curtain2Control);
            }
        }

        EventBusBean eventBusBean = new EventBusBean("EVENT_AMBIENT_SCENE");
        // The same event name and arg3 value as in the scene method are used; only arg2, here the
        // timer id, differs.
        eventBusBean.setArg2(""+timerManageBean.getId());
        eventBusBean.setArg3(true);
        EventBus.getDefault().post(eventBusBean);
    }
}
