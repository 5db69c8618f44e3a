/*
 * Two-value switch like the amplifier's: OPEN has ordinal 0, CLOSE 1.
 */
package com.rensanex.vdp.mcu.fill_light;

/** 补光灯开关 */
public enum FillLightSwitch {
    OPEN,
    CLOSE
}
