/*
 * Receives the new log level as a string; MatchHandleService calls it for function 25.
 */
package com.rensanex.devicecenter.callback;

public interface OnLogLevelListener {
    void onLogLevelChange(String level);
}
