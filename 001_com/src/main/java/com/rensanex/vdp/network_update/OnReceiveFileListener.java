/*
 * Receives a fully assembled incoming file together with its serial number.
 */
package com.rensanex.vdp.network_update;

/**
 * 接收到文件回调
 */
public interface OnReceiveFileListener {
    void onReceive(int serialNo,byte[] fileData);
}
