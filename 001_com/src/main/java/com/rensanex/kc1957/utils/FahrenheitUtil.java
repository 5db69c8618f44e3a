/*
 * Formats a Celsius value for display, in Celsius or Fahrenheit as the temperature setting asks.
 * The setting is read again on every call.
 */
package com.rensanex.kc1957.utils;

import com.rensanex.general.setting.SettingBusiness;

/**
 * Temperatures are kept in Celsius; this gives the text to show, in Fahrenheit when the setting
 * TEMPERATURE_UNIT is "1".
 */
public class FahrenheitUtil {

    public static boolean isFahrenheit() {
        return "1".equals(SettingBusiness.getInstance().readSettingItem("TEMPERATURE_UNIT"));
    }

    public static String getFahrenheit(float celsius) {
        if (!isFahrenheit()) {
            // Rounds to one decimal and drops a trailing ".0". For example, 23.04 becomes 230
            // tenths, then 23.0, then "23", while 23.46 becomes "23.5".
            return String.valueOf(Math.round(celsius * 10) / 10f).replace(".0", "");
        }
        // 25 °C gives 25 * 9 / 5 + 32 = 77.0, which is shown as "77", always as a whole number.
        float f = celsius * 9 / 5 + 32;
        return String.valueOf(Math.round(f));
    }

    public static String getFahrenheit(int celsius) {
        return getFahrenheit((float) celsius);
    }

    public static String getFahrenheit(String celsius) {
        try {
            return getFahrenheit(Float.parseFloat(celsius.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            // Text that is null or not a number is returned as it came.
            return celsius;
        }
    }
}
