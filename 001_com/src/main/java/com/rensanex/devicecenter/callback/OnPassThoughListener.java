/*
 * Receives raw string data with the IotContext of its request.
 */
package com.rensanex.devicecenter.callback;

import com.rensanex.devicecenter.IotContext;

public interface OnPassThoughListener {
    void receive(IotContext iotContext, String data);
}
