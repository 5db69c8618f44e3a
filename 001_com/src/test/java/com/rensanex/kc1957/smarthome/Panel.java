package com.rensanex.kc1957.smarthome;

import com.rensanex.general.mcu.MCUBusiniess;
import com.rensanex.general.setting.SettingBusiness;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The part of InitService's start that the settings rest on: the MCU library gets the app's context (no devices here). */
final class Panel {
    static void ready() {
        MCUBusiniess.getInstance().init(RuntimeEnvironment.getApplication(), new ArrayList<>());
        // touch tone off: the tone's audio path is native
        SettingBusiness.getInstance().setSettingItem("RINGTONE_TOUCH", "0");
    }
}
