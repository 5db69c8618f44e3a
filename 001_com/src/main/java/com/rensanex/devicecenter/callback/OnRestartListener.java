/*
 * Receives the restart delay, passed as a string rather than a number.
 */
package com.rensanex.devicecenter.callback;

public interface OnRestartListener {
    void onRestart(String delay);
}
