/*
 * Defines numeric event codes and helpers that publish them on the default EventBus. Each helper
 * wraps the code in a new KNXEventBean and fills one or two of its argument slots: arg1 int, arg2
 * String, arg3 boolean or arg4 Object. Slots it does not set keep KNXEventBean's defaults. Every
 * event has the same class, so subscribers must tell events apart by their opcode.
 */
package com.rensanex.knxdatasdk.constant;

import org.greenrobot.eventbus.EventBus;

public class KNXEventManage {
    public final static int KNX_EVENT_INIT_START = 0;//初始化开始
    public final static int KNX_EVENT_INIT_END = 1;//初始化结束
    public final static int KNX_EVENT_DATA_UPDATE = 2;//数据更新
    public final static int KNX_EVENT_BACKLIGHT_UPDATE = 3;//背光时间更新
    public final static int KNX_EVENT_VOLUME_UPDATE = 4;//音量更新
    public final static int KNX_EVENT_LINK_STATE_UPDATE = 5;//连接状态更新
    public final static int KNX_EVENT_PROGRAMME_STATE_UPDATE = 6;//可编程状态更新
    public final static int KNX_EVENT_VIBRATION_STATE_UPDATE = 7;//触动更新
    public final static int KNX_EVENT_NEAR_STATE_UPDATE = 8;//接近更新
    public final static int KNX_EVENT_BRIGHNESS_STATE_UPDATE = 9;//亮度更新
    /**
     * The codes are not in numeric order. 27 sits among the 0–11 values, and 12–15, 20 and 21 are
     * not defined here, so new codes must be checked against this whole list for clashes.
     */
    public final static int KNX_EVENT_WEEKTIME_STATE_UPDATE = 27;
    public final static int KNX_EVENT_TEMP_UPDATE = 10;//温度更新
    public final static int KNX_EVENT_HUMIDITY_UPDATE = 11;//湿度更新
    public final static int KNX_EVENT_BACKGROUND_SET = 16;//设置背景
    public final static int LOCK_EVENT_MAIN = 17;
    public final static int LOCK_EVENT_CHILD = 18;
    public final static int HOLIDAY_EVENT_UPDATE = 19;
    public final static int KNX_MAIN_UPDATE = 22;
    public final static int NEW_TIME_UPDATE = 23;//定时器更新
    public final static int TIME_UPDATE = 24;
    public final static int KNX_EVENT_ENERGY_RECORD = 25;
    public final static int KNX_EVENT_SET_TIME = 26;

    public static void postEvent(int opCode){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        EventBus.getDefault().post(knxEventBean);
    }

    /**
     * A sticky post keeps the event stored for subscribers that register later. EventBus keeps one
     * sticky event per class, so this replaces any earlier sticky KNXEventBean whatever its
     * opcode.
     */
    public static void postEventSticky(int opCode){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        EventBus.getDefault().postSticky(knxEventBean);
    }

    public static void postEvent(int opCode, int arg1){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg1 = arg1;
        EventBus.getDefault().post(knxEventBean);
    }
    public static void postEvent(int opCode, String arg2){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg2 = arg2;
        EventBus.getDefault().post(knxEventBean);
    }
    public static void postEvent(int opCode, String arg2, boolean arg3){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg2 = arg2;
        knxEventBean.arg3 = arg3;
        EventBus.getDefault().post(knxEventBean);
    }
    public static void postEvent(int opCode,boolean arg3){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg3 = arg3;
        EventBus.getDefault().post(knxEventBean);
    }
    /**
     * Sets both the int and the String slots, for example postEvent(TIME_UPDATE, "x", 3) gives
     * arg1 = 3 and arg2 = "x".
     */
    public static void postEvent(int opCode, String arg2, int arg1){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg1 = arg1;
        knxEventBean.arg2 = arg2;
        EventBus.getDefault().post(knxEventBean);
    }
    public static void postEvent(int opCode, Object arg4){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg4 = arg4;
        EventBus.getDefault().post(knxEventBean);
    }
    /**
     * Carries an object together with a flag, both read by the subscriber from arg4 and arg3.
     */
    public static void postEvent(int opCode, Object arg4,boolean arg3){
        KNXEventBean knxEventBean = new KNXEventBean(opCode);
        knxEventBean.arg3 = arg3;
        knxEventBean.arg4 = arg4;
        EventBus.getDefault().post(knxEventBean);
    }
}
