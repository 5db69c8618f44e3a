/*
 * Two backlight states, mapped by KeyboardControll.backLightControl to MCU on and off requests.
 */
package com.rensanex.vdp.mcu.key;

/**
 * 控制背光开关的枚举
 *
 */

public enum BackLightSwitch {
    OPEN,CLOSE
}
