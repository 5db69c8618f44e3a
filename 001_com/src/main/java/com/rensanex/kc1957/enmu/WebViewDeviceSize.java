package com.rensanex.kc1957.enmu;

/**
 * Values of the AVE page parameter DEVICESIZE.
 */
public enum WebViewDeviceSize {
    ADAPTIVE("adaptive"),
    UNIFORM("uniform");

    private final String value;

    WebViewDeviceSize(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
