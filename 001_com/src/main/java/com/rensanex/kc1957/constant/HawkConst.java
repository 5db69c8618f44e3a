package com.rensanex.kc1957.constant;

/**
 * hawk的常量
 */

public interface HawkConst {

    //SIP服务器地址
    String SIP_SERVER ="SIP_SERVER" ;
    //SIP用户名
    String SIP_USERNAME ="SIP_USERNAME" ;
    //SIP密码
    String SIP_PASSWORD ="SIP_PASSWORD" ;

    /**
     * The string values, not the field names, are the keys that stored data lives under. Changing
     * a value leaves earlier saved data unreachable. Some values differ from their field names,
     * such as this one and TEM_THRESHOLD's "_V2", so match on the value.
     */
    String SIP_LIST = "SipList";

    String SIP_OLD = "SIP_OLD";

    //配网界面摁键是否是手动还是自动切换
    String IS_AUTO_IP = "IS_AUTO_IP";

    //未读电话日志Flag
    String CALL_LOG_SIGN = "CALL_LOG_SIGN";

    //未读信息日志Flag
    String MSG_LOG_SIGN = "MSG_LOG_SIGN";

    //未读告警日志Flag
    String ALARM_LOG_SIGN = "ALARM_LOG_SIGN";

    //设备名称
    String DEVICE_NAME = "DEVICE_NAME";

    //首页展示的设备名称
    String DISPLAY_DEVICE_NAME = "DISPLAY_DEVICE_NAME";

    //knx数据
    String KNX_DATA = "KNX_DATA";

    //KNX灯的ID
    String KNX_LIGHT_UID = "KNX_LIGHT_UID";

    //RGB时间表数据
    String RGB_LIST_DATA = "RGB_LIST_DATA";

    //房间外温度
    String OUT_ROOM_TEMP = "OUT_ROOM_TEMP";
    //房间内温度
    String IN_ROOM_TEMP = "IN_ROOM_TEMP";

    //环控场景信息
    String AMBIENT_SCENE_LIST = "AMBIENT_SCENE_LIST";

    //环控电器控制信息
    String AMBIENT_CONTROL_LIST = "AMBIENT_CONTROL_LIST";

    //而用铃声
    String VIRTUAL_LIGHT = "VIRTUAL_LIGHT";

    //而用铃声音量
    String VIRTUAL_VOLUME = "VIRTUAL_VOLUME";

    //对讲时的而用铃声音量
    String VIRTUAL_INTERCOM_VOLUME = "VIRTUAL_INTERCOM_VOLUME";

    //WIFI记录信息
    String WIFI_LIST_KEY = "WIFI_LIST_KEY";

    //已经连接过WIFI的信息
    String WIFI_SAVED = "WIFI_SAVED";

    //天气 大洲
    String WEATHER_CONTINENTS = "WEATHER_CONTINENTS";
    //天气 大洲的国家
    String WEATHER_CONTINENTS_COUNTRIES = "WEATHER_CONTINENTS_COUNTRIES";

    //天气 国家
    String WEATHER_COUNTRIES = "WEATHER_COUNTRIES";
    //天气 城市
    String WEATHER_PLACES = "WEATHER_PLACES";

    //告警阈值设置 水
    String ALARM_THRESHOLD = "ALARM_THRESHOLD";
    //告警阈值缓存 水
    String ALARM_THRESHOLD_SAVE = "ALARM_THRESHOLD_SAVE";
    //告警阈值设置 水
    String ALARM_THRESHOLD_NEW = "ALARM_THRESHOLD_NEW";
    //温度告警阈值设置
    String TEM_THRESHOLD = "TEM_THRESHOLD_V2";
    //告警阈值设置 水+电关闭多长时间
    String ALARM_THRESHOLD_TYPE = "ALARM_THRESHOLD_TYPE";
}
