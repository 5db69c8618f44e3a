package com.rensanex.vdp.mcu.audio_control;

/** 功放低功耗: go into or out of low power. */
public enum PWDSwitch {
    GOIN,
    GOOUT
}
