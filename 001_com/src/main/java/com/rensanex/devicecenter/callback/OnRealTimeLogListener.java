/*
 * Told whether real-time logging is open; the boxed Boolean may be null.
 */
package com.rensanex.devicecenter.callback;

public interface OnRealTimeLogListener {
    void onRealTimeLog(Boolean isOpen);
}
