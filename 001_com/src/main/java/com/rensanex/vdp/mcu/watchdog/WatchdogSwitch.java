/*
 * Selects whether WatdogControll starts feeding the watchdog or stops and closes it.
 */
package com.rensanex.vdp.mcu.watchdog;

public enum  WatchdogSwitch {
    OPEN,CLOSE
}
