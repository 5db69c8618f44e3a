/*
 * String names for application events, grouped by prefix: CUSTOM_ and SYS_ entries, EVENT_
 * entries, and a lowercase event_mini_ group at the end. No two constants share a value, so string
 * equality tells any two apart. A receiver comparing with equals sees only the value, not the
 * constant name, and case matters.
 */
package com.rensanex.general.event;

public class EventDefine
{
    /**
     * The value adds UI_, which the constant name lacks, and so do the next two; code matching the
     * raw string must use the value as written.
     */
    public static final String CUSTOM_GO_HOME_EVENT = "CUSTOM_UI_GO_HOME_EVENT";

    public static final String CUSTOM_SMART_HOME_EVENT = "CUSTOM_UI_SMART_HOME_EVENT";

    public static final String CUSTOM_LEAVE_HOME_EVENT = "CUSTOM_UI_LEAVE_HOME_EVENT";

    public static final String CUSTOM_UI_LOGO_EVENT = "CUSTOM_UI_LOGO_EVENT";

    public static final String CUSTOM_APP_INIT_FINISH_EVENT = "CUSTOM_APP_INIT_FINISH_EVENT";

    public static final String CUSTOM_DEVICE_ONLINE_STATE_EVENT = "CUSTOM_DEVICE_ONLINE_STATE_EVENT";

    public static final String CUSTOM_DEVICE_ADDR_EVENT = "CUSTOM_DEVICE_ADDR_EVENT";

    public static final String CUSTOM_DOOR_OPEN_EVENT = "CUSTOM_DOOR_OPEN_EVENT";

    public static final String CUSTOM_DOOR_OPEN_TIMEOUT_EVENT = "CUSTOM_DOOR_OPEN_TIMEOUT_EVENT";

    public static final String CUSTOM_CELL_CODE_EVENT = "CUSTOM_CELL_CODE_EVENT";

    public static final String CUSTOM_NETWORK_EVENT = "CUSTOM_NETWORK_EVENT";

    public static final String CUSTOM_SCREEN_ON_EVENT = "CUSTOM_SCREEN_ON_EVENT";

    public static final String CUSTOM_SCREEN_OFF_EVENT = "CUSTOM_SCREEN_OFF_EVENT";

    public static final String CUSTOM_SCREEN_SAVER_EVENT = "CUSTOM_SCREEN_SAVER_EVENT";

    /**
     * This is a different string from CUSTOM_NET_MANAGE_EVENT below despite the similar names, so
     * listening for one does not catch the other.
     */
    public static final String CUSTOM_NETWORK_MANAGE_EVENT = "CUSTOM_NETWORK_MANAGE_EVENT";

    public static final String CUSTOM_WIFI_MANAGE_EVENT = "CUSTOM_WIFI_MANAGE_EVENT";

    /**
     * The value ends in _EVENT although the constant name does not.
     */
    public static final String CUSTOM_YZX_DISCONNECT = "CUSTOM_YZX_DISCONNECT_EVENT";

    public static final String CUSTOM_NET_MANAGE_EVENT = "CUSTOM_NET_MANAGE_EVENT";

    public static final String CUSTOM_BRIGHTNESS_LOW = "CUSTOM_BRIGHTNESS_LOW";

    public static final String CUSTOM_BRIGHTNESS_HIGH = "CUSTOM_BRIGHTNESS_HIGH";

    public static final String SYS_BOOT_COMPLETED_EVENT = "SYS_BOOT_COMPLETED_EVENT";

    public static final String SYS_MEDIA_MOUNTED_EVENT = "SYS_MEDIA_MOUNTED_EVENT";
    
    /**
     * A lowercase value, like several that follow, so it would not equal an uppercase string of
     * the same letters.
     */
    public static final String EVENT_CHANGE_TIME = "event_change_time";
    
    /**
     * event_change_time is a prefix of this value, so only exact equality separates the two.
     */
    public static final String EVENT_CHANGE_TIME_FORMAT = "event_change_time_format";
    
    public static final String EVENT_BIND = "EVENT_BIND";
    
    public static final String EVENT_CHANGE_THEME = "EVENT_CHANGE_THEME";

    public static final String EVENT_KNX_MAIN_ADAPTER_UPDATE = "EVENT_KNX_MAIN_ADAPTER_UPDATE";

    public static final String EVENT_UNBIND = "EVENT_UNBIND";
    
    public static final String EVENT_ENERGY_MAIN = "EVENT_ENERGY_MAIN";
    
    public static final String EVENT_UPDATE_FLOOR = "EVENT_UPDATE_FLOOR";
    
    public static final String EVENT_ADD_AREA = "EVENT_ADD_AREA";
    
    public static final String EVENT_DEL_AREA = "EVENT_DEL_AREA";
    
    public static final String EVENT_SCENE_DEL_SELECT = "EVENT_SCENE_DEL_SELECT";
    
    public static final String EVENT_UPDATE_AREA = "EVENT_UPDATE_AREA";

    public static final String EVENT_UPDATE_SCENE = "EVENT_UPDATE_SCENE";

    public static final String EVENT_UPDATE_TIMER = "EVENT_UPDATE_TIMER";

    public static final String EVENT_UPDATE_HVAC = "EVENT_UPDATE_HVAC";

    public static final String EVENT_UPDATE_CURTAIN = "EVENT_UPDATE_CURTAIN";

    public static final String EVENT_UPDATE_INFO = "EVENT_UPDATE_INFO";

    public static final String EVENT_UPDATE_ARM = "EVENT_UPDATE_ARM";

    public static final String EVENT_UPDATE_TITLE_MSG = "EVENT_UPDATE_TITLE_MSG";

    public static final String EVENT_RESTORE_RESULT = "EVENT_RESTORE_RESULT";

    public static final String EVENT_SMART_EDIT = "EVENT_SMART_EDIT";

    public static final String EVENT_SCENE_ADD_REFRESH = "EVENT_SCENE_ADD_REFRESH";
    
    public static final String EVENT_SCENE_ADD_SELECT = "EVENT_SCENE_ADD_SELECT";
   
    public static final String EVENT_SCENE_DEL_REFRESH = "EVENT_SCENE_DEL_REFRESH";
   
    public static final String EVENT_SCENE_UPDATE_DATA = "EVENT_SCENE_UPDATE_DATA";
    
    public static final String EVENT_SCENE_DEL_DATA = "EVENT_SCENE_DEL_DATA";
    
    public static final String EVENT_REMOVE_DEVICE_SELECTED_STATUS = "EVENT_REMOVE_DEVICE_SELECTED_STATUS";

    public static final String EVENT_REMOVE_SCENE_SELECTED_STATUS = "EVENT_REMOVE_SCENE_SELECTED_STATUS";
    
    /**
     * A different string from EVENT_ALARM_START further down.
     */
    public static final String EVENT_AVE_ALARM_START = "EVENT_AVE_ALARM_START";
    
    public static final String EVENT_AVE_ALARM_END = "EVENT_AVE_ALARM_END";
    
    /**
     * Forms a trio with EVENT_START_EDIT_SCENE and EVENT_CANCEL_EDIT_SCENE; the timer-scene trio
     * further down uses different strings.
     */
    public static final String EVENT_EDIT_SCENE_FINISH = "EVENT_EDIT_SCENE_FINISH";
    
    public static final String EVENT_START_EDIT_SCENE = "EVENT_START_EDIT_SCENE";
    
    public static final String EVENT_CANCEL_EDIT_SCENE = "EVENT_CANCEL_EDIT_SCENE";
    
    public static final String EVENT_NET_STATE = "EVENT_NET_STATE";

    public static final String EVENT_SHOW_SAVER_PWD_DIALOG = "EVENT_SHOW_SAVER_PWD_DIALOG";

    /**
     * Many values from here on are lowercase event_ strings, distinct from any uppercase constant
     * with a similar name.
     */
    public static final String EVENT_INDOOR_RADIO = "event_indoor_radio";
    
    public static final String EVENT_MUTE = "event_mute";
    
    public static final String EVENT_POWER_DOWN = "event_power_down";
    
    public static final String EVENT_UNDER_VOLTAGE = "event_under_voltage";
    
    public static final String EVENT_RING_UNREAD = "event_ring_unread";
    
    public static final String EVENT_PING = "event_ping";
    
    /**
     * The close and ambient variants and the plain event_notification are three separate strings.
     * The plain value is a prefix of the other two, so a startsWith check on it matches all three.
     * The same pattern holds for event_callrecord and event_alarm_new below.
     */
    public static final String EVENT_NOTIFICATION_CLOSE = "event_notification_close";
    
    public static final String EVENT_NOTIFICATION_AMBIENT = "event_notification_ambient";
    
    public static final String EVENT_NOTIFICATION = "event_notification";
    
    public static final String EVENT_CLEAN_DISMISS = "EVENT_CLEAN_DISMISS";

    public static final String EVENT_CALLLIFT = "event_calllift";

    public static final String EVENT_HHT_CALLLIFT = "event_hht_calllift";
    
    public static final String EVENT_AUTHORIZATION = "event_authorization";
    
    public static final String EVENT_AMBIENT_SCENE_CLOSE = "EVENT_AMBIENT_SCENE_CLOSE";
    
    public static final String EVENT_AMBIENT_SCENE = "EVENT_AMBIENT_SCENE";

    /**
     * Paired with EVENT_RING_END, and neither equals event_ring_unread.
     */
    public static final String EVENT_RING_START = "EVENT_RING_START";

    public static final String EVENT_RING_END = "EVENT_RING_END";

    public static final String EVENT_DEFENCE_STATE = "event_defence_state";

    /**
     * event_defence_state is a prefix of this value, so a startsWith check on it would match both.
     */
    public static final String EVENT_DEFENCE_STATE1 = "event_defence_state1";

    public static final String EVENT_REFRESH_TIMER = "EVENT_REFRESH_TIMER";
    
    public static final String EVENT_CALLRECORD = "event_callrecord";
    
    public static final String EVENT_CALLRECORD_CLOSE = "event_callrecord_close";
    
    public static final String EVENT_CALLRECORD_AMBIENT = "event_callrecord_ambient";
    
    public static final String EVENT_REFRESH_SAVER_TIMER = "EVENT_REFRESH_SAVER_TIMER";

    public static final String EVENT_WEATHER_UPDATE = "EVENT_WEATHER_UPDATE";

    public static final String EVENT_UPDATE_SWITCH = "EVENT_UPDATE_SWITCH";
    
    public static final String EVENT_CALL_LOG_RIGHT = "EVENT_CALL_LOG_RIGHT";
    
    public static final String EVENT_CALL_LOG_LEFT = "EVENT_CALL_LOG_LEFT";
    
    public static final String EVENT_UPDATE_AQI = "EVENT_UPDATE_AQI";

    public static final String EVENT_CLICK_KNX_SCENE = "EVENT_CLICK_KNX_SCENE";

    public static final String EVENT_CLICK_DIY_SCENE = "EVENT_CLICK_DIY_SCENE";

    /**
     * A separate string from EVENT_UPDATE_INFO, so listeners for one do not receive the other.
     */
    public static final String EVENT_UPDATE_INFO2 = "EVENT_UPDATE_INFO2";

    /**
     * These timer-scene strings do not overlap with the scene-edit trio above.
     */
    public static final String EVENT_START_EDIT_TIMER_SCENE = "EVENT_START_EDIT_TIMER_SCENE";

    public static final String EVENT_CANCEL_EDIT_TIMER_SCENE = "EVENT_CANCEL_EDIT_TIMER_SCENE";

    public static final String EVENT_EDIT_TIMER_FINISH = "EVENT_EDIT_TIMER_FINISH";

    public static final String EVENT_CONTROL_TIMER = "EVENT_CONTROL_TIMER";

    /**
     * Uppercase and distinct from event_alarm and event_alarm_new.
     */
    public static final String EVENT_ALARM_START = "EVENT_ALARM_START";

    public static final String EVENT_HAS_EQUIP_DEVICE = "EVENT_HAS_EQUIP_DEVICE";

    public static final String EVENT_HAS_EQUIP_TIMER = "EVENT_HAS_EQUIP_TIMER";

    public static final String EVENT_NO_EQUIP_TIMER = "EVENT_NO_EQUIP_TIMER";

    public static final String EVENT_ALARM_NEW = "event_alarm_new";

    public static final String EVENT_DISPLAY_DEVICE_NAME = "EVENT_DISPLAY_DEVICE_NAME";

    public static final String EVENT_MAIN_RECENT_MSG = "EVENT_MAIN_RECENT_MSG";

    public static final String EVENT_DEVICE_INFO = "EVENT_DEVICE_INFO";

    public static final String EVENT_ALARM_NEW_AMBIENT = "event_alarm_new_ambient";

    /**
     * This value is a prefix of event_alarm_new and event_alarm_new_ambient, so only exact
     * equality separates the three.
     */
    public static final String EVENT_ALARM = "event_alarm";

    public static final String EVENT_DELETE_NEED_STOP_TIMER = "EVENT_DELETE_NEED_STOP_TIMER";

    public static final String EVENT_SOS_SYNC = "EVENT_SOS_SYNC";

    public static final String EVENT_PHOTO_SELECT = "EVENT_PHOTO_SELECT";

    public static final String EVENT_CLOSE_MAIN_WIFI_CHECK = "EVENT_CLOSE_MAIN_WIFI_CHECK";

    public static final String EVENT_OPEN_MAIN_WIFI_CHECK = "EVENT_OPEN_MAIN_WIFI_CHECK";

    public static final String EVENT_WEB_VIEW_REFRESH = "EVENT_WEB_VIEW_REFRESH";

    public static final String EVENT_WEB_VIEW_EXIST = "EVENT_WEB_VIEW_EXIST";

    public static final String EVENT_WEB_VIEW_MINIMIZE = "EVENT_WEB_VIEW_MINIMIZE";

    public static final String EVENT_WEB_HIDE_BAR = "EVENT_WEB_HIDE_BAR";

    public static final String EVENT_TIMER_DEFINE = "EVENT_TIMER_DEFINE";

    /**
     * All ten event_mini_ values share this lowercase prefix, and each is unique.
     */
    public static final String EVENT_MINI_NUM_CONFIG = "event_mini_num_config";
    public static final String EVENT_MINI_FREE_ENGINEER = "event_mini_free_engineer";
    public static final String EVENT_MINI_REQ_ENGINEER = "event_mini_req_engineer";
    public static final String EVENT_MINI_SYNC = "event_mini_sync";
    public static final String EVENT_MINI_CLEAR = "event_mini_clear";
    public static final String EVENT_MINI_ADD = "event_mini_add";
    public static final String EVENT_MINI_ENGINEER_TIMEOUT = "event_mini_engineer_timeout";
    public static final String EVENT_MINI_GET_PARAM = "event_mini_get_param";
    public static final String EVENT_MINI_GET_ICCARD = "event_mini_get_iccard";
    public static final String EVENT_MINI_VERIFY = "event_mini_verify";
}
