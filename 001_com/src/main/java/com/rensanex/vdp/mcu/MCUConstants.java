/*
 * Shared string key constants for MCU values: MAC, unlock time, MCU version, temperature-sensor
 * error flag, and CKS32 temperature and humidity.
 */
package com.rensanex.vdp.mcu;

public class MCUConstants {
    public static final String MAC = "mac";

    public static final String UNLOCKTIME = "unlocktime";

    public static final String MCUVERSION = "mcuversion";

    //温度传感器错误标志
    public static final String MCU_TEMPERATURE_SENSOR = "MCU_TEMPERATURE_SENSOR";

    //CKS32 温度
    public static final String MCU_CKS32_TEMPERATURE = "MCU_CKS32_TEMPERATURE";

    //CKS32 湿度
    public static final String MCU_CKS32_RH = "MCU_CKS32_RH";
}
