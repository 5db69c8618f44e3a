/*
 * Lists the cNN field keys used in control commands for air conditioning, FA, HVAC and music
 * devices. The same key means different things per device type. For example "c01" is the switch
 * for AC but the mode for HVAC, so a key is only meaningful together with its device type.
 */
package com.rensanex.knxdatasdk.constant;

public interface KnxConst {
    /**
     * 空调控制字段
     */
    String  AC_CONTROL_SWITCH = "c01";
    String  AC_CONTROL_TEMPERATURE = "c02";
    String  AC_CONTROL_SPEED = "c03";
    String  AC_CONTROL_WIND_DIRECTION = "c04";//风向
    String  AC_CONTROL_WIND_MODE = "c05";//模式
    String  AC_CONTROL_WIND_LEVEL = "c06";

    String  FA_CONTROL_FUNC = "c01";
    String  FA_CONTROL_SPEED = "c02";

    /**
     * HVAC numbering differs from AC: the switch is c05 here but c01 for AC, and temperature is
     * c03 here but c02 for AC.
     */
    String HVAC_CONTROL_HOTORCOOL = "c02";//制热或制冷模式
    String HVAC_CONTROL_MODE = "c01";//模式
    String HVAC_CONTROL_SPEED = "c04";//扇速
    String HVAC_CONTROL_SWITCH = "c05";//开关
    String HVAC_CONTROL_TEMPERATURE = "c03";//温度

    String MUSIC_CONTROL_MODE = "c01";//模式控制
    String MUSIC_CONTROL_SOUND = "c02";//音量控制
}
