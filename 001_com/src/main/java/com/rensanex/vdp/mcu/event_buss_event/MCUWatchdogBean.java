package com.rensanex.vdp.mcu.event_buss_event;

/**
 * mcu 看门狗
 */

public class MCUWatchdogBean {
}
