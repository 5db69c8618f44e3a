/*
 * Redeclares InitDoneListener.onInitDone unchanged, so implementers in this package can use a
 * local type.
 */
package com.rensanex.h.bc_iothub.impl;

import com.rensanex.devicecenter.callback.InitDoneListener;

public interface IotInitDone extends InitDoneListener {
    @Override
    void onInitDone(boolean result, boolean needOxAuth);
}
