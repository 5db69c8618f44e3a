/*
 * Receives a data center entry and whether it changed from before.
 */
package com.rensanex.devicecenter.callback;

import com.rensanex.devicecenter.bean.DatCenterBean;

public interface OnDeviceConfigListener {
    void receiveCenterDataConfig(DatCenterBean datCenterBean, boolean changed);
}
