/*
 * Two values for the switch command: OPEN has ordinal 0, CLOSE 1.
 */
package com.rensanex.vdp.mcu.audio_control;

/** 功放开关 */
public enum PowerAmplifierSwitch {
    OPEN,
    CLOSE
}
