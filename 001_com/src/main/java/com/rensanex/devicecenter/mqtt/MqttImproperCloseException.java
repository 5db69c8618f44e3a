/*
 * Checked exception with an optional message; the package-private constructor leaves the message
 * null.
 */
package com.rensanex.devicecenter.mqtt;

public class MqttImproperCloseException extends Exception {

    private static final long serialVersionUID = -4030414538155742302L;

    MqttImproperCloseException() {
    }

    public MqttImproperCloseException(String msg) {
        super(msg);
    }
}
