/*
 * Init completion listener; onInitDone receives the multiple and isFirst flags.
 */
package com.rensanex.devicecenter.callback;

public interface InitDoneListener {
    void onInitDone(boolean multiple, boolean isFirst);
}
