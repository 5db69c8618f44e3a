/*
 * Holds the exact, case-sensitive keys added to an AVE page address. For example, LANGUAGE gives
 * "lang" and SHOW_IOT_CONNECTION gives "SHOWIOT". Some keys are upper case and some lower, so the
 * constant names cannot be used in their place.
 */
package com.rensanex.kc1957.enmu;

/**
 * The parameter names of the AVE web pages' addresses.
 */
public enum WebViewParams {
    STYLE("STYLE"),
    PORTRAIT_VIEW("PORTRAITVIEW"),
    SHOW_IOT_CONNECTION("SHOWIOT"),
    THERMOSTAT_STYLE("THERMOSTATSTYLE"),
    DEVICE_SIZE("DEVICESIZE"),
    CLICK_TYPE("CLICKTYPE"),
    HOTEL_MODE("HOTELMODE"),
    DEVICE_GROUP("DEVICEGROUP"),
    SHADOWS("SHADOWS"),
    EXPERT_GUI("expert_gui"),
    DEVICE_ORDER("device_order"),
    DEVICE_DIVIDER("device_divider"),
    LANGUAGE("lang");

    private final String value;

    WebViewParams(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
