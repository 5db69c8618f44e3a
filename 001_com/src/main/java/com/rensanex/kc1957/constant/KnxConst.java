/*
 * String keys for KNX device categories; each value is the lower-case form of its constant's name.
 */
package com.rensanex.kc1957.constant;

public interface KnxConst {
    //灯
    String LAMP = "lamp";
    //rgb
    String RGB = "rgb";
    //窗帘
    String CURTAIN = "curtain";
    //新风
    String VENTILATION = "ventilation";
    //地暖
    String HEATING = "heating";
    //空调
    String AC = "ac";
    String MUSIC = "music";
    String AQI = "aqi";
    String HVAC = "hvac";
}
