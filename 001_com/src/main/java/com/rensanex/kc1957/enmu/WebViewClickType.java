package com.rensanex.kc1957.enmu;

/**
 * Values of the AVE page parameter CLICKTYPE.
 */
public enum WebViewClickType {
    SWITCH("switch"),
    BUTTON("button");

    private final String value;

    WebViewClickType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
