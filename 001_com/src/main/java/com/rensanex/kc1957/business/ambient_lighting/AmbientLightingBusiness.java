package com.rensanex.kc1957.business.ambient_lighting;

import android.util.DisplayMetrics;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AmbientLightingBean;
import com.rensanex.kc1957.bean.AmbientSceneBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;
import com.rensanex.kc1957.utils.Constants;
import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KnxManager;
import com.rensanex.knxdatasdk.constant.KNXEventBean;
import com.rensanex.vdp.mcu.colorlight.ColorLightControl;
import com.rensanex.vdp.mcu.colorlight.RGBControl;
import com.rensanex.vdp.mcu.enum_constant.RgbModeEnum;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AmbientLightingBusiness {
    private final static String TAG = "AmbientLightingBusiness";

    private final static int DOOR_PRIORITY = 4;//门铃
    private final static int ALARM_PRIORITY = 9;//报警
    private final static int RING_PRIORITY = 8;//呼叫事件
    private final static int ALARM_UNREAD_PRIORITY = 7;//报警未读
    private final static int RING_UNREAD_PRIORITY = 6;//呼叫未读
    private final static int MSG_UNREAD_PRIORITY = 5;//信息未读
    private final static int SCENE_PRIORITY = 4;//场景（默认）

    private final static String DOOR_STATE = "DOOR_STATE";
    private final static String SCENE = "SCENE";
    private final static String ALARM = "ALARM";
    private final static String AVE_ALARM = "AVE_ALARM";
    private final static String RING = "RING";
    private final static String ALARM_UNREAD = "ALARM_UNREAD";
    private final static String RING_UNREAD = "RING_UNREAD";
    private final static String MSG_UNREAD = "MSG_UNREAD";

    public static List<AmbientLightingBean> lightingBeanList = new ArrayList<>();
    private volatile static AmbientLightingBusiness ambientLightingBusiness;
    private String uid = "0";
    private List<AmbientSceneBean> sceneBeanList;
    private String rgbColor;
    private int mode, color, red, green, blue;
    private byte[] bytes;
    private boolean customScreenOff = false;
    private DisplayMetrics displayMetrics;

    private AmbientLightingBusiness() {
        displayMetrics = MyApp.getAppContext().getResources().getDisplayMetrics();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static AmbientLightingBusiness getInstance() {
        if (ambientLightingBusiness == null) {
            synchronized (AmbientLightingBusiness.class) {
                if (ambientLightingBusiness == null) {
                    ambientLightingBusiness = new AmbientLightingBusiness();
                }
            }
        }
        return ambientLightingBusiness;
    }

    public void init() {
        lightingBeanList = Hawk.get("AMBIENT_CONTROL_LIST", null);
        if (lightingBeanList == null) {
            lightingBeanList = new ArrayList<>();
        }
        refreshLight(null, false);
        if (DefenceBusiness.getInstance().getCallingLevel() != 1)
            setRing(false);
    }

    private void refreshLight(AmbientLightingBean item, boolean type) {
        uid = Hawk.get("KNX_LIGHT_UID", "0");
        if (item != null) {
            if (type) {
                //开启时先把重复项删除
                for (int i = 0; i < lightingBeanList.size(); i++) {
                    if (lightingBeanList.get(i).getName().equals(item.getName())) {
                        lightingBeanList.remove(i--);
                    }
                }
                LogUtil.i(TAG, "refreshLight lightingBeanList: " + lightingBeanList);
                if (isAdd(item)) {
                    lightingBeanList.add(item);
                }
                LogUtil.i(TAG, "refreshLight end lightingBeanList: " + lightingBeanList);
            } else {
                for (int i = 0; i < lightingBeanList.size(); i++) {
                    if (lightingBeanList.get(i).getName().equals(item.getName())) {
                        lightingBeanList.remove(i--);
                    }
                }
            }
            if (KnxManager.getSceneBeans().size() == 0) {
                for (int i = 0; i < lightingBeanList.size(); i++) {
                    if (lightingBeanList.get(i).getName().equals(SCENE)) {
                        lightingBeanList.remove(i--);
                    }
                }
            }
            Hawk.put("AMBIENT_CONTROL_LIST", lightingBeanList);
        }
        AmbientLightingBean ambientLightingBean = null;
        int priority = 0;
        for (int i = 0; i < lightingBeanList.size(); i++) {
            if (lightingBeanList.get(i).getPriority() > priority) {
                ambientLightingBean = lightingBeanList.get(i);
                priority = lightingBeanList.get(i).getPriority();
            }
        }
        if (ambientLightingBean == null) {
            if (!isStandBy()) {
                colorLightOff();
            }
            LogUtil.i(TAG, "refreshLight isStandBy: " + isStandBy());
            return;
        }
        switch (ambientLightingBean.getName()) {
            case ALARM_UNREAD:
                bytes = new byte[]{};
                setColor(bytes);
                EventBusBean bean = new EventBusBean("event_alarm_new_ambient");
                bean.setSource(TAG);
                bean.setArg3(true);
                EventBus.getDefault().post(bean);
                LogUtil.i(TAG, "");
                break;
            case RING_UNREAD:
                bytes = new byte[]{};
                setColor(bytes);
                EventBusBean callBean = new EventBusBean("event_callrecord_ambient");
                callBean.setSource(TAG);
                callBean.setArg3(true);
                EventBus.getDefault().post(callBean);
                LogUtil.i(TAG, "refreshLight: 未接来电 模式-->1 频率-->30");
                break;
            case MSG_UNREAD:
                bytes = new byte[]{};
                setColor(bytes);
                EventBusBean msgBean = new EventBusBean("event_notification_ambient");
                msgBean.setSource(TAG);
                msgBean.setArg3(true);
                EventBus.getDefault().post(msgBean);
                LogUtil.i(TAG, "");
                break;
            case ALARM:
                bytes = new byte[]{};
                setColor(bytes);
                LogUtil.i(TAG, "");
                break;
            case AVE_ALARM:
                bytes = new byte[]{};
                setColor(bytes);
                LogUtil.i(TAG, "");
                break;
            case RING:
                bytes = new byte[]{};
                setColor(bytes);
                LogUtil.i(TAG, "");
                break;
            case SCENE:
                sceneBeanList = Hawk.get("AMBIENT_SCENE_LIST", null);
                if (sceneBeanList == null) {
                    return;
                }
                if (sceneBeanList.size() > 3) {
                    for (int i = 3; i < sceneBeanList.size(); i++) {
                        if (sceneBeanList.get(i).getUid().equals(uid)) {
                            if (sceneBeanList.get(i).isAmbientSwitch()) {
                                rgbColor = sceneBeanList.get(i).getRgbColor();
                                mode = sceneBeanList.get(i).getMode();
                                color = Integer.parseInt(rgbColor);
                                red = (color & 0x00FF0000) >> 16;
                                green = (color & 0x0000FF00) >> 8;
                                blue = (color & 0x000000FF);
                                bytes = new byte[]{(byte) red, (byte) green, (byte) blue, (byte) mode, 30};
                                setColor(bytes);
                                LogUtil.i(TAG, "refreshLight: 场景 模式-->" + mode + "");
                            }
                            break;
                        }
                    }
                }
                break;
        }
    }

    private boolean isAdd(AmbientLightingBean item) {
        switch (item.getName()) {
            case ALARM_UNREAD:
            case RING_UNREAD:
            case MSG_UNREAD:
            case ALARM:
            case AVE_ALARM:
            case RING:
                return true;
            case SCENE:
                sceneBeanList = Hawk.get("AMBIENT_SCENE_LIST", null);
                LogUtil.i(TAG, "refreshLight sceneBeanList: " + sceneBeanList);
                if (sceneBeanList == null) {
                    return false;
                }
                if (sceneBeanList.size() > 3) {
                    for (int i = 3; i < sceneBeanList.size(); i++) {
                        if (sceneBeanList.get(i).getUid().equals(uid)) {
                            if (sceneBeanList.get(i).isAmbientSwitch()) {
                                return true;
                            }
                            break;
                        }
                    }
                }
                return false;
            default:
                return false;
        }
    }

    public void clearScene() {
        for (int i = 0; i < lightingBeanList.size(); i++) {
            if (lightingBeanList.get(i).getName().equals(SCENE)) {
                lightingBeanList.remove(i--);
            }
        }
        Hawk.put("AMBIENT_CONTROL_LIST", lightingBeanList);
        refreshLight(null, false);
    }

    private void setAlarm(boolean type) {
        refreshLight(new AmbientLightingBean(ALARM, ALARM_PRIORITY), type);
    }

    private void setAveAlarm(boolean type) {
        refreshLight(new AmbientLightingBean(AVE_ALARM, ALARM_PRIORITY), type);
    }

    private void setRing(boolean type) {
        refreshLight(new AmbientLightingBean(RING, RING_PRIORITY), type);
    }

    private void setAlarmMsg(boolean type) {
        refreshLight(new AmbientLightingBean(ALARM_UNREAD, ALARM_UNREAD_PRIORITY), type);
    }

    private void setRingUnread(boolean type) {
        refreshLight(new AmbientLightingBean(RING_UNREAD, RING_UNREAD_PRIORITY), type);
    }

    private void setMsg(boolean type) {
        refreshLight(new AmbientLightingBean(MSG_UNREAD, MSG_UNREAD_PRIORITY), type);
    }

    private void setScene(boolean type) {
        refreshLight(new AmbientLightingBean(SCENE, SCENE_PRIORITY), type);
    }

    private boolean isStandBy() {
        sceneBeanList = Hawk.get("AMBIENT_SCENE_LIST", null);
        if (sceneBeanList == null) {
            return false;
        }
        if (sceneBeanList.size() < 3) {
            return false;
        }
        boolean resume = false;
        for (AmbientSceneBean scene : sceneBeanList) {
            if (scene.getName().equals(MyApp.getAppContext().getString(R.string.standby))) {
                if (scene.isAmbientSwitch() && !customScreenOff) {
                    rgbColor = scene.getRgbColor();
                    mode = scene.getMode();
                    color = Integer.parseInt(rgbColor);
                    red = (color & 0x00FF0000) >> 16;
                    green = (color & 0x0000FF00) >> 8;
                    blue = (color & 0x000000FF);
                    bytes = new byte[]{(byte) red, (byte) green, (byte) blue, (byte) mode, 30};
                    setColor(bytes);
                    resume = true;
                } else {
                    resume = false;
                }
            }
        }
        return resume;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventResult(KNXEventBean event) {
        if (event.getEvent() == 6) {
            boolean knxState = "0".equals(KNXDataBusiness.knxState);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(EventBusBean event) {
        switch (event.getEvent()) {
            case "EVENT_ALARM_START":
                setAlarm(true);
                break;
            case "event_defence_state":
                // 收到布防状态 如果是撤防状态 需要把灯光关闭
                if (!event.isArg3()) {
                    setAlarm(false);
                }
                break;
            case "EVENT_AVE_ALARM_START":
                setAveAlarm(true);
                break;
            case "EVENT_AVE_ALARM_END":
                setAveAlarm(false);
                break;
            case "EVENT_RING_START":
                setRing(true);
                break;
            case "EVENT_RING_END":
                setRing(false);
                break;
            case "event_alarm_new":
                setAlarmMsg(event.isArg3());
                break;
            case "event_ring_unread":
                setRingUnread(true);
                break;
            case "event_callrecord":
            case "event_callrecord_close":
                if (!event.isArg3()) {
                    setRingUnread(false);
                }
                break;
            case "event_notification":
            case "event_notification_close":
                setMsg(event.isArg3());
                break;
            case "EVENT_AMBIENT_SCENE":
                if (event.isArg3()) {
                    uid = event.getArg2();
                    Hawk.put("KNX_LIGHT_UID", uid);
                    setScene(event.isArg3());
                } else {
                    setScene(event.isArg3());
                }
                break;
            case "EVENT_AMBIENT_SCENE_CLOSE":
                if (uid.equals(event.getArg2())) {
                    setScene(event.isArg3());
                } else {
                    init();
                }
                break;
            case "CUSTOM_SCREEN_OFF_EVENT":
                if ("0".equals(SettingBusiness.getInstance().readSettingItem(Constants.DISPLAY_AMBIENT_LIGHT))) {
                    colorLightOff();
                    customScreenOff = true;
                }
                break;
            case "CUSTOM_SCREEN_ON_EVENT":
                customScreenOff = false;
                if ("0".equals(SettingBusiness.getInstance().readSettingItem(Constants.DISPLAY_AMBIENT_LIGHT))) {
                    init();
                }
                break;
        }
    }

    /*
     * 5个字节，前三个为RGB，第四个为模式，第五个为频率
     */
    public void setColor(byte[] bytes) {
        Log.d(TAG, "setColor: " + Arrays.toString(bytes));
        if (displayMetrics.widthPixels == 1920) {
            byte[] rgb = new byte[3];
            System.arraycopy(bytes, 0, rgb, 0, Math.min(bytes.length, 3));
            switch (mode) {
                case 0:
                    RGBControl.getInstance().setColor(RgbModeEnum.RGB_BRIGHT, rgb);
                    break;
                case 1:
                    RGBControl.getInstance().setColor(RgbModeEnum.RGB_BREATH, rgb);
                    break;
                case 2:
                    RGBControl.getInstance().setColor(RgbModeEnum.RGB_TWINKLE, rgb);
                    break;
            }
        } else {
            ColorLightControl.getInstance().setColor(bytes);
        }
    }

    public void colorLightOff() {
        if (displayMetrics.widthPixels == 1920) {
            RGBControl.getInstance().colorLightOff();
        } else {
            ColorLightControl.getInstance().colorLightOff();
        }
    }
}
