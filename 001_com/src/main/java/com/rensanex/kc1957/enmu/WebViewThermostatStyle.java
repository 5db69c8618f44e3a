/*
 * Maps each THERMOSTATSTYLE value to a label and converts between a value and its declaration
 * position. For example, findIndex("square") is 1 and getName(context, "square") is "Square".
 */
package com.rensanex.kc1957.enmu;

import android.content.Context;

/**
 * Values of the AVE page parameter THERMOSTATSTYLE.
 */
public enum WebViewThermostatStyle {
    ROUND("round", "Round"),
    SQUARE("square", "Square");

    private final String value;
    private final String name;

    WebViewThermostatStyle(String value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    /**
     * Index of the value, -1 for an unknown one.
     */
    public static int findIndex(String value) {
        for (int i = 0; i < values().length; i++) {
            // The comparison is exact and case-sensitive, so "Round" or null give -1.
            if (values()[i].value.equals(value)) {
                return i;
            }
        }
        return -1;
    }

    public static String getValueByIndex(int index) {
        // Only 0 and 1 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return values()[index].value;
    }

    public static String getName(Context context, String value) {
        int index = findIndex(value);
        // An unknown value comes back unchanged as its label.
        return index < 0 ? value : values()[index].name;
    }
}
