/*
 * Defines the callback through which network status changes are reported, with address details.
 */
package com.rensanex.general.network;

public interface INetworkCallBack {
    /**网络处理事件回调**/
    void networkChangeDeal(String ip, String mac, int stat);
}
