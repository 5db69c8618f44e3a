package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 室内开锁: posted when the MCU reports that the door was unlocked from inside.
 */
public class IndoorUnlockBean extends BaseMcuModuleBean {
}
