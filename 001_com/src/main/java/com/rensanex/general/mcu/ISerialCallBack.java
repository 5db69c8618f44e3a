/*
 * Listener handed a byte array and the length of received data.
 */
package com.rensanex.general.mcu;

public interface ISerialCallBack {
    void onReciveCallBack(byte[] data, int len);
}
