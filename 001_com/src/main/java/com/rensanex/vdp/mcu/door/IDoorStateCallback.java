/*
 * Callback contract for receiving a lock's number and state as an MCUDoorBean.
 */
package com.rensanex.vdp.mcu.door;

import com.rensanex.vdp.mcu.event_buss_event.MCUDoorBean;

public interface IDoorStateCallback {
    public void callBackDoorState(MCUDoorBean doorBean);
}
