/*
 * Maps numeric KNX device-type codes to actions on the device beans held by KnxManager: a title
 * for a scene entry, a dialog or direct command for a device, and a boolean on/off state. Most
 * branches fetch the bean for that type from KnxManager's list through a KnxUtils lookup by uid.
 * They then read a field or hand the bean to a dialog fragment shown on the given FragmentManager.
 * Codes no switch lists produce no action, the entry's own title, or false.
 */
package com.rensanex.kc1957.utils.knx;

import androidx.fragment.app.FragmentManager;

import com.rensanex.kc1957.bean.DeviceBean;
import com.rensanex.kc1957.dialog.AcDialogFragment;
import com.rensanex.kc1957.dialog.CurtainDialog2Fragment;
import com.rensanex.kc1957.dialog.CurtainDialogFragment;
import com.rensanex.kc1957.dialog.CurtainLeafShade2DialogFragment;
import com.rensanex.kc1957.dialog.CurtainLeafShadeDialogFragment;
import com.rensanex.kc1957.dialog.CurtainShutterDialogFragment;
import com.rensanex.kc1957.dialog.FloorHeatingDialogFragment;
import com.rensanex.kc1957.dialog.HvacDialogFragment;
import com.rensanex.kc1957.dialog.LampDialogFragment;
import com.rensanex.kc1957.dialog.MusicDialogFragment;
import com.rensanex.kc1957.dialog.RGBDialogFragment;
import com.rensanex.kc1957.dialog.WindDialogFragment;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.bean.OsetBean;
import com.rensanex.knxdatasdk.bean.RGBBean;

import java.util.Objects;

public class KnxDialogUtil {

    /**
     * Codes 10, 11, 8, 9, 13 and 14 take the title from the device bean in KnxManager whose uid
     * matches the entry; requireNonNull turns a missing bean into a NullPointerException instead
     * of returning null. Every other code returns the entry's own otitle.
     */
    public static String getTitle(OsetBean bean) {
        return switch (bean.getOfun()) {
            case "10" -> Objects.requireNonNull(KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), bean.getUid())).getOtitle();
            case "11" -> Objects.requireNonNull(KnxUtils.getSpecificRBGBean(KnxManager.getRgbBeans(), bean.getUid())).getOtitle();
            case "8" -> Objects.requireNonNull(KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), bean.getUid())).getOtitle();
            case "9" -> Objects.requireNonNull(KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), bean.getUid())).getOtitle();
            case "13" -> Objects.requireNonNull(KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), bean.getUid())).getOtitle();
            case "14" -> Objects.requireNonNull(KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), bean.getUid())).getOtitle();
            default -> bean.getOtitle();
        };
    }

    /**
     * Opens the control dialog for the device with this uid, or, for codes 1, 3 and 7, sends
     * command c01 with value 1 at once and shows nothing. Codes 2, 4, 18, 5, 19 and 6 build their
     * dialog from the bean alone; codes 8, 9, 10, 11, 14 and 13 also pass the uid.
     */
    public static void show(String uid, String deviceType, FragmentManager childFragmentManager) {
        switch (deviceType) {
            case "1" -> {
                // The second argument repeats the device type, so the command is addressed as type
                // 1 with key c01 set to 1.
                KnxManager.sendCmd(uid, "1", "c01","1");
            }
            case "2" -> {
                var lampBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), uid);
                LampDialogFragment.newInstance(lampBean).showDialog(childFragmentManager);
            }
            case "3" -> {
                // 先不弹窗
                KnxManager.sendCmd(uid, "3","c01","1");
            }
            case "4" ->{
                var curtainBean = KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(), uid);
                CurtainDialogFragment.newInstance(curtainBean).showDialog(childFragmentManager);
            }
            case "18" -> {
                // Type 18 has its own bean list, lookup and dialog class, separate from type 4;
                // the same pairing holds for 19 against 5.
                var curtainBean = KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), uid);
                CurtainDialog2Fragment.newInstance(curtainBean).showDialog(childFragmentManager);
            }
            case "5" -> {
                var leafShadeBean = KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), uid);
                CurtainLeafShadeDialogFragment.newInstance(leafShadeBean).showDialog(childFragmentManager);
            }
            case "19" -> {
                var leafShadeBean = KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(), uid);
                CurtainLeafShade2DialogFragment.newInstance(leafShadeBean).showDialog(childFragmentManager);
            }
            case "6" -> {
                var shutterBean = KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), uid);
                CurtainShutterDialogFragment.newInstance(shutterBean).showDialog(childFragmentManager);
            }
            // Like 1 and 3, type 7 is switched directly with c01=1 and opens no dialog.
            case "7" -> {
                KnxManager.sendCmd(uid, "7","c01","1");
            }
            case "8" -> {
                var hvacBean = KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), uid);
                HvacDialogFragment.newInstance(hvacBean, uid).showDialog(childFragmentManager);
            }
            case "9" -> {
                var acBean = KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), uid);
                AcDialogFragment.newInstance(acBean, uid).showDialog(childFragmentManager);
            }
            case "10" -> {
                var musicBean = KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), uid);
                MusicDialogFragment.newInstance(musicBean, uid).showDialog(childFragmentManager);
            }
            case "11" -> {
                RGBBean rgbBean = KnxUtils.getSpecificRBGBean(KnxManager.getRgbBeans(), uid);
                RGBDialogFragment.newInstance(rgbBean, uid).showDialog(childFragmentManager);
            }
            case "14" -> {
                var freshAirBean = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
                WindDialogFragment.newInstance(freshAirBean, uid).showDialog(childFragmentManager);
            }
            case "13" -> {
                var floorHeatingBean = KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), uid);
                FloorHeatingDialogFragment.newInstance(floorHeatingBean, uid).showDialog(childFragmentManager);
            }
            // Any other code, or an unknown string, is ignored.
            default -> {
            }
        }
    }

    // 获取 oset 的开关状态
    public static boolean getOsetSwitch(String type,String uid) {
        // Every branch runs inside this try: if a lookup returns null, the getter call on it
        // throws, the exception is printed, and the method returns false, so callers see a missing
        // device the same as one that is off.
        try {
            switch (type) {
                case "1" -> {
                    var specificLightBean = KnxUtils.getSpecificLightBean(KnxManager.getLightBeans(), uid);
                    // Types 1 and 2 are found in different lists but both report a01 through the
                    // same getSwitchStatus rule.
                    return KnxUtils.getSwitchStatus(specificLightBean.getA01());
                }
                case "2" -> {
                    var specificDimmerBean = KnxUtils.getSpecificDimmerBean(KnxManager.getDimmerBeans(), uid);
                    return KnxUtils.getSwitchStatus(specificDimmerBean.getA01());
                }
                case "4" -> {
                    // Codes 4, 18, 5, 19 and 6 interpret a01 through getCurtainSwitchStatus rather
                    // than getSwitchStatus.
                    return KnxUtils.getCurtainSwitchStatus(KnxUtils.getSpecificCurtainsBean(KnxManager.getCurtainsBeans(), uid).getA01());
                }
                case "18" -> {
                    return KnxUtils.getCurtainSwitchStatus(KnxUtils.getSpecificCurtainsBean2(KnxManager.getCurtainsBeans2(), uid).getA01());
                }
                case "5" -> {
                    return KnxUtils.getCurtainSwitchStatus(KnxUtils.getSpecificLeafShadeBean(KnxManager.getLeafShadeBeans(), uid).getA01());
                }
                case "19" -> {
                    return KnxUtils.getCurtainSwitchStatus(KnxUtils.getSpecificLeafShadeBean2(KnxManager.getLeafShadeBeans2(), uid).getA01());
                }
                case "6" -> {
                    // 百叶窗
                    return KnxUtils.getCurtainSwitchStatus(KnxUtils.getSpecificShutterBean(KnxManager.getShutterBeans(), uid).getA01());
                }
                case "11" -> {
                    RGBBean rgbBean = KnxUtils.getSpecificRBGBean(KnxManager.getRgbBeans(), uid);
                    // The state's source depends on oicon: when it is "2" the bean's isOpen flag
                    // is returned, otherwise a01 through getRgbSwitchStatus. A null bean leaves
                    // this block without returning; arrow cases do not fall through, so control
                    // reaches the final return false.
                    if (rgbBean != null){
                        if (rgbBean.getOicon().equals("2")){
                            return rgbBean.isOpen();
                        } else {
                            return KnxUtils.getRgbSwitchStatus(rgbBean.getA01());
                        }
                    }
                }
                case "8" -> {
                    var hvacBean = KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), uid);
                    // Type 8 reads its state from a07, whereas the other climate types here read
                    // a01.
                    return KnxUtils.getSwitchStatus(hvacBean.getA07());
                }
                case "9" -> {
                    var acBean = KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), uid);
                    return KnxUtils.getSwitchStatus(acBean.getA01());
                }
                case "10" -> {
                    var musicBean = KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), uid);
                    return KnxUtils.getSwitchStatus(musicBean.getA01());
                }
                case "14" -> {
                    var fabean = KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), uid);
                    return KnxUtils.getSwitchStatus(fabean.getA01());
                }
                case "13" -> {
                    var fhBean = KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), uid);
                    return KnxUtils.getSwitchStatus(fhBean.getA01());
                }
                default -> {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a caught exception, for a code with no case (such as 3 or 7), or for a
        // null RGB bean.
        return false;
    }


    // 直接显示对话框
    public static void show(DeviceBean.DeviceDrawBean bean, FragmentManager childFragmentManager) {
        // Each type looks up the bean by the drawn device's uid, opens its dialog with it and
        // passes the uid separately. Only codes 11, 8, 9, 10, 14 and 13 are handled.
        switch (bean.getDeviceType()) {
            // The DeviceDrawBean supplies only its type and uid; the bean given to each dialog
            // comes from KnxManager's lists.
            case "11" -> {
                RGBDialogFragment.newInstance(KnxUtils.getSpecificRBGBean(KnxManager.getRgbBeans(), bean.getUid()), bean.getUid()).showDialog(childFragmentManager);
            }
            case "8" -> {
                HvacDialogFragment.newInstance(KnxUtils.getSpecificHACBean(KnxManager.getHvacBeans(), bean.getUid()), bean.getUid()).showDialog(childFragmentManager);
            }
            case "9" -> {
                AcDialogFragment.newInstance(KnxUtils.getSpecificACBean(KnxManager.getAcBeans(), bean.getUid()), bean.getUid()).showDialog(childFragmentManager);
            }
            case "10" -> {
                MusicDialogFragment.newInstance(KnxUtils.getSpecificMusicBean(KnxManager.getMusicBeans(), bean.getUid()), bean.getUid()).showDialog(childFragmentManager);
            }
            case "14" -> {
                WindDialogFragment.newInstance(KnxUtils.getSpecificFABean(KnxManager.getFreshAirBeans(), bean.getUid()), bean.getUid()).showDialog(childFragmentManager);
            }
            case "13" -> {
                FloorHeatingDialogFragment.newInstance(KnxUtils.getSpecificFHBean(KnxManager.getFloorHeatingBeans(), bean.getUid()), bean.getUid()).showDialog(childFragmentManager);
            }
            default -> {
            }
        }
    }
}
