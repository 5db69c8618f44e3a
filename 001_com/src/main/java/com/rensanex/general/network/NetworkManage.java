/*
 * Tracks the Ethernet and Wi-Fi link state of the device and broadcasts changes as EventBus events
 * and through an optional callback. The first call to getInstance builds the single instance; its
 * constructor starts a low-priority polling thread and then registers the instance on EventBus.
 * Each poll cycle reads the eth0 carrier flag and updates networkStat. While the cable is in and a
 * MAC and IP have arrived through a CUSTOM_NETWORK_EVENT, each cycle also runs an ARP check that
 * can mark or clear an IP conflict. Every cycle also reports Wi-Fi state.
 */
package com.rensanex.general.network;

import android.content.Context;
import android.net.ConnectivityManager;

import com.base.logger.LogUtil;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.network.NetWorkStateReceiver;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/*======================
 *  网络状态监测
 *======================
 *  网络状态一共4个级别：
    0.offline    离线（无网线插入）
    1.online     在线（已连接到网络）
    2.ipconflict IP冲突（IP地址冲突）
    3.onlineSever服务器在线（成功连接到主服务器）
*/
public class NetworkManage {
    private static final String TAG = NetworkManage.class.getSimpleName();
    /**
     * volatile so the double-checked locking in getInstance cannot hand out a partly built
     * instance.
     */
    private static volatile NetworkManage instance = null;
    private boolean running = true;
    /**
     * mac and ip stay null until setNetwork runs, usually from a CUSTOM_NETWORK_EVENT, and the ARP
     * conflict check is skipped until both are set.
     */
    private String mac = null;                    /**MAC地址**/
    private String ip = null;                     /**IP地址**/
    private INetworkCallBack networkCallBack = null;

    public static final int NETWORK_STA_OFFLINE = 0;
    public static final int NETWORK_STA_ONLINE = 1;
    public static final int NETWORK_STA_IPCONFLICT = 2;
    public static final int NETWORK_STA_ONLINE_SERVER = 3;

    /**
     * Written by the polling thread and by the ARP result callback, and read by anyone through
     * getNetworkStat or this public field.
     */
    public int networkStat = NETWORK_STA_OFFLINE; /**网络状态**/

    /**
     * Reused by every isEthernetPlugin call, so it is cleared before each read.
     */
    private byte[] buffer = new byte[100];

    public NetworkManage(){

        /**后台轮询网络状态的线程**/
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                /**设置线程优先级, 必须放在Run方法运行中才有效**/
                android.os.Process.setThreadPriority(19);
                Thread.currentThread().setPriority(1);

                while (running) {

                    /**网络已插入**/
                    if (isEthernetPlugin()) {

                        /**如果前一状态是断线的, 发一个网络在线的消息**/
                        if (networkStat == NETWORK_STA_OFFLINE) {
                            networkStat = NETWORK_STA_ONLINE;
                            if (networkCallBack != null) {
                                networkCallBack.networkChangeDeal(ip, mac, networkStat);
                            }

                            /**Event Bus 发送事件**/
                            postNetworkManageEvent(networkStat);
                            LogUtil.d(TAG, "network online!");
                        }

                        /**发IP冲突检测**/
                        if (mac != null && ip != null) {
                            // Runs once per 5-second cycle; a result of 0 is taken as a conflict
                            // on this IP and any other value as no conflict.
                            SuperServer.getInstance().arpping(mac, ip, new SuperServer.IArpping() {
                                @Override
                                public void arppingResultDeal(String mac, String ip, int result) {

                                    /**IP冲突**/
                                    if (result == 0) {
                                        // The first conflict result switches state and reports it,
                                        // and the else branch repeats the report every later cycle
                                        // while the conflict lasts, so listeners get IPCONFLICT
                                        // about every 5 seconds.
                                        if (networkStat != NETWORK_STA_IPCONFLICT){
                                            networkStat = NETWORK_STA_IPCONFLICT;

                                            /**触发更新网络状态处理**/
                                            if (networkCallBack != null) {
                                                networkCallBack.networkChangeDeal(ip, mac, networkStat);
                                            }

                                            /**Event Bus 发送事件**/
                                            postNetworkManageEvent(networkStat);
                                        }else if (networkStat == NETWORK_STA_IPCONFLICT){
                                            /**触发更新网络状态处理**/
                                            if (networkCallBack != null) {
                                                networkCallBack.networkChangeDeal(ip, mac, networkStat);
                                            }

                                            /**Event Bus 发送事件**/
                                            postNetworkManageEvent(networkStat);
                                        }

                                        LogUtil.e(TAG, "ip conflic...");
                                    }else {

                                        /**IP冲突解除, 恢复在线**/
                                        if (networkStat == NETWORK_STA_IPCONFLICT) {
                                            networkStat = NETWORK_STA_ONLINE;
                                            LogUtil.e(TAG,"ip not conflic...");

                                            /**触发更新网络状态处理**/
                                            if (networkCallBack != null) {
                                                networkCallBack.networkChangeDeal(ip, mac, networkStat);
                                            }

                                            /**Event Bus 发送事件**/
                                            postNetworkManageEvent(networkStat);
                                        }
                                    }
                                }
                            });
                        }

                        /**获取Wifi网络状态**/
                        getWifi();

                        /**休息5秒钟**/
                        try {
                            // Cable present polls every 5 seconds, cable absent every 2, so a
                            // replug is noticed faster than an unplug.
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    else{

                        /**网络离线**/
                        if (networkStat != NETWORK_STA_OFFLINE){
                            networkStat = NETWORK_STA_OFFLINE;

                            if (networkCallBack != null){
                                networkCallBack.networkChangeDeal(ip, mac, networkStat);
                            }

                            /**Event Bus 发送事件**/
                            postNetworkManageEvent(networkStat);
                            LogUtil.d(TAG, "network offline!");
                        }

                        /**获取Wifi网络状态**/
                        getWifi();

                        /**休息2秒钟**/
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        // The thread starts before EventBus registration, so early cycles can run with no mac or
        // ip yet.
        thread.start();

        /**EVENTBUS**/
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**Event Bus 产生网络消息事件**/
    public void postNetworkManageEvent(int networkStat){
        EventBusBean eventBusBean = new EventBusBean("CUSTOM_NETWORK_MANAGE_EVENT");
        eventBusBean.setSource(TAG);
        eventBusBean.setArg1(networkStat);
        // Sticky, so a subscriber that registers later still receives the most recent network
        // state at once.
        EventBus.getDefault().postSticky(eventBusBean);
    }

    /**获取Wifi的SSID号，如果SSID号为空，则表示WIFI不在线**/
    public boolean getWifi(){
        // Wi-Fi counts as up only when the SSID is non-empty and a gateway is returned; the result
        // is both posted as a Wi-Fi event and pushed into NetWorkStateReceiver.
        String SSID = NetWorkTools.getWifiSSID(MyApp.mContext);
        String gateway = NetWorkTools.getWifiGateway(MyApp.mContext);
        if (SSID != null && SSID.length() > 0 && gateway != null){
            postWifiManageEvent(1);
            NetWorkStateReceiver.setNetOnline(true);
            return true;
        }else{
            postWifiManageEvent(0);
            NetWorkStateReceiver.setNetOnline(false);
            return false;
        }
    }

    /**检测wifi网卡是否已连接**/
    public void isWifiConnect(){
        // Unlike getWifi, this checks only the connection flag of the Wi-Fi network and does not
        // update NetWorkStateReceiver.
        boolean isConnected = ((ConnectivityManager) MyApp.mContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .isConnected();
        if (isConnected){
            postWifiManageEvent(1);
        }
        else{
            postWifiManageEvent(0);
        }
    }

    /**内部消息，不用对外**/
    private void postWifiManageEvent(int wifiStat){
        EventBusBean eventBusBean = new EventBusBean("CUSTOM_WIFI_MANAGE_EVENT");
        eventBusBean.setSource(TAG);
        eventBusBean.setArg1(wifiStat);
        // Posted without sticky, unlike network events, so only subscribers registered at that
        // moment see Wi-Fi state.
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * BACKGROUND mode keeps the handler off the main thread; only CUSTOM_NETWORK_EVENT is handled
     * and other events fall through.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventDeal(EventBusBean eventBusBean) {
        JSONObject json = eventBusBean.arg;
        try {
            switch (eventBusBean.getEvent()) {
                case "CUSTOM_NETWORK_EVENT":
                    // Both keys must be present; if either is missing the JSONException is logged
                    // and mac and ip keep their old values.
                    setNetwork(json.getString("MAC"), json.getString("IP"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**懒汉式单例模式
     *  getInstance方法的两个判断，
     *  第一个是为了提升性能，避免不必要的资源消耗
     *  第二个是为解决线程安全问题**/
    public static NetworkManage getInstance() {
        // The first call also starts the polling thread, so calling it early begins monitoring.
        if (instance == null) {
            synchronized (NetworkManage.class) {
                if (instance == null) {
                    instance = new NetworkManage();
                }
            }
        }
        return instance;
    }

    public int getNetworkStat(){
        return networkStat;
    }

    public void setNetwork(String mac, String ip) {
        // Takes effect on the next poll cycle, which starts ARP checks with these values.
        this.mac = mac;
        this.ip = ip;
    }

    public void setNetworkCallBack(INetworkCallBack networkCallBack){
        this.networkCallBack = networkCallBack;
    }

    public byte[] getMacBytes(String mac) {
        // Colons are stripped so "AA:BB:CC:DD:EE:FF" reaches the hex parser as "AABBCCDDEEFF".
        return ChangNumUtils.hexStr2Bytes(mac.replace(":",""));
    }

    public byte[] getIpBytes(String ip) {
        // A dotted quad must give exactly 4 parts, or null is returned; a non-numeric part throws
        // NumberFormatException.
        String[] segment = ip.split("\\.");
        if (segment.length != 4) {
            return null;
        }

        byte[] ips = new byte[4];
        for (int i = 0; i < ips.length; i++) {
            ips[i] = (byte)Integer.valueOf(segment[i]).intValue();
        }

        return ips;
    }

    public boolean isEthernetPlugin() {
        FileInputStream fis = null;

        /**检测是否有网线**/
        try {
            // The kernel carrier file for eth0 holds "1" when a link is detected; any failure to
            // open or read it is logged and treated as unplugged.
            fis = new FileInputStream("/sys/class/net/eth0/carrier");

            // Zeroing first means bytes left from an earlier, longer read cannot mix into this
            // result.
            Arrays.fill(this.buffer, (byte) 0);
            fis.read(this.buffer);
            // trim removes the newline and the trailing zero bytes, since both are at or below
            // space, so "1\n" followed by zeros becomes "1".
            String result = new String(this.buffer, "UTF-8").trim();

            return "1".equalsIgnoreCase(result);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Runs even after the return inside try, so the file is closed on every path.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        return false;
    }
}
