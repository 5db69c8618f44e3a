package com.rensanex.kc1957.utils;

/**
 * Keys of the app's settings and stored counters, and a few fixed values.
 */
public class Constants {

    /** The management PC is reached by LAN broadcast, as the other GVS polls are. */
    public static final String PCIP = "255.255.255.255";

    /** Card databases */
    public static final String CARDNAME = "card.db";
    public static final String CARDCOPYNAME = "card_copy.db";

    /** Default project and public passwords */
    public static final String PROJECTPWDEFAULT = "666666";
    public static final String PUBLICPWDEFAULT = "123456";

    /** Running order numbers of the GVS messages, kept in SharedPreferences */
    public static final String UNLOCKRANDOMORDER = "unlock_random_order";
    public static final String REGISTERCARDORDER = "register_card_order";
    public static final String DELETECARDORDER = "delete_card_order";
    public static final String DELETECARDTYPEORDER = "delete_card_type_order";
    public static final String ALARM_SECURITY_ORDER = "alarm_security_order";

    public static final String SET_THEME_POSITION = "set_theme_position";
    public static final String ADBTEST = "adb_test";
    /** Posted on EventBus when the address book changes */
    public static final String NAME_LIST_UPDATE = "name_list_update";

    /** Setting items */
    public static final String RINGTONE_FAULT = "ringtone_fault";
    public static final String RESAMPLE_SWITCH = "resample_switch";
    public static final String DISPLAY_SCREEN_PICTURE = "display_screen_picture";
    public static final String DISPLAY_SCREEN_FINISH = "display_screen_finish";
    public static final String DISPLAY_SCREEN_START = "display_screen_start";
    public static final String DISPLAY_TEMPERATURE_CALIBRATION = "display_temperature_calibration";
    public static final String DISPLAY_AMBIENT_LIGHT = "display_ambient_light";
    public static final String DISPLAY_AMBIENT_LIGHT_COLOR = "display_ambient_light_color";
    public static final String DISPLAY_SHOW_TEMPERATURE = "display_show_temperature";
    public static final String TIME_AUTO = "time_auto";
    public static final String TIME_FORMAT_TWELVE = "time_format_twelve";
    public static final String TIME_NTP_SERVER = "time_ntp_server";
    public static final String TIME_TIMEZONE = "time_timezone";
    public static final String TIME_DST = "time_dst";

    /** AVE web pages: whether extra parameters are added, and the parameters */
    public static final String DOMINA_PRO_EXTEND = "domina_pro_extend";
    public static final String DOMINA_SMART_EXTEND = "domina_smart_extend";
    public static final String SECURITY_EXTEND = "security_extend";
    public static final String DOMINA_PRO_EXTEND_PARAM = "domina_pro_extend_param";
    public static final String DOMINA_SMART_EXTEND_PARAM = "domina_smart_extend_param";
    public static final String SECURITY_EXTEND_PARAM = "security_extend_param";
    /** Which page WebViewParamSetFragment edits */
    public static final String DOMINA_PRO_PARAM_SET = "domina_pro_param_set";
    public static final String DOMINA_SMART_PARAM_SET = "domina_smart_param_set";
    public static final String SECURITY_PARAM_SET = "security_param_set";
    /** Put between a page address and its parameters */
    public static final String WEB_VIEW_PARAM_HEAD = "/?";
    public static final String WEB_VIEW_SECURITY_PARAM_HEAD = "/?";
}
