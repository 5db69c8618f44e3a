/*
 * Reports online state as a boolean along with a reason string.
 */
package com.rensanex.devicecenter.callback;

public interface OnlineListener {
    void result(boolean isOnline, String reason);
}
