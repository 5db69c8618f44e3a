/*
 * Turns Wi-Fi supplicant, Wi-Fi enable-state, Wi-Fi network-state, connectivity and custom
 * NETWORK_STATS_UPDATED broadcasts into EventBus events and updates the shared isNetOnline flag.
 * The three Wi-Fi actions are handled in one if/else-if chain; connectivity and the custom action
 * are checked separately after it. When Wi-Fi connects, a delayed timer posts success, rebuilds
 * the route table and sends NETWORK_STATS_UPDATED. This receiver handles that broadcast by
 * rebuilding routes and reconnecting UDP on the thread pool. Wired state is tracked in
 * eth0ConnectState, so changes are reported only on transitions.
 */
package com.rensanex.kc1957.business.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.base.logger.LogUtil;
import com.rensanex.general.extimer.ExTimerManage;
import com.rensanex.general.network.NetWorkTools;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.UDPDataAnalyzer;
import com.rensanex.kc1957.utils.ThreadPoolManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络广播
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private final String TAG = NetWorkStateReceiver.class.getSimpleName();
    /**
     * Status codes sent as arg1 of the sticky EVENT_NET_STATE event by postWifiConnectEvent.
     */
    public static final int STATE_PASSWORD_ERROR = 1;
    public static final int STATE_SUCCESS = 2;
    public static final int STATE_FAIL = 3;
    public static final int STATE_GET_IP = 4;
    public static final int STATE_CONNECTING = 5;
    /**
     * Static, so it is shared by every receiver instance. It is set false on each failure path and
     * true when the Wi-Fi network state becomes CONNECTED.
     */
    private static boolean isNetOnline = false;
    /**
     * Custom action that this receiver broadcasts after a Wi-Fi connection and handles at the end
     * of onReceive.
     */
    public static String  NET_WORK_STATS_UPDATED = "NETWORK_STATS_UPDATED";
    //WIFI是否连接
    private boolean wifiConnectState = false;
    //ETH0是否连接
    private boolean eth0ConnectState = false;
    /**
     * eth0ConnectState and these fields are instance fields, so they carry over between broadcasts
     * only while the same receiver object is reused.
     */
    private int count_disconnected = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // An authentication error posts the password-error events. The code then still maps
            // the new supplicant state below, which can post a second connect event for the same
            // broadcast.
            if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, -1) == WifiManager.ERROR_AUTHENTICATING) {
                LogUtil.i(TAG, "onReceive: 密码错误");
                postWifiConnectEvent(STATE_PASSWORD_ERROR);
                postWifiManageEvent(0);
                isNetOnline = false;
            }
            SupplicantState supplicantState = intent.getParcelableExtra(WifiManager.EXTRA_NEW_STATE);
            NetworkInfo.DetailedState state = WifiInfo.getDetailedStateOf(supplicantState);
            LogUtil.i(TAG, "onReceive: state.name()" + state.name());
            if (state == NetworkInfo.DetailedState.CONNECTING) {
                LogUtil.i(TAG, "onReceive: 正在连接");
                postWifiConnectEvent(STATE_CONNECTING);
            } else if (state == NetworkInfo.DetailedState.FAILED || state == NetworkInfo.DetailedState.DISCONNECTING) {
                LogUtil.i(TAG, "onReceive: 连接失败");
                postWifiConnectEvent(STATE_FAIL);
                postWifiManageEvent(0);
                isNetOnline = false;
            } else if (state == NetworkInfo.DetailedState.CONNECTED) {
                LogUtil.i(TAG, "onReceive: 连接成功");
                postWifiConnectEvent(STATE_SUCCESS);
                // Stops the timer registered under "autoConnectWifi" once the supplicant reports a
                // connection.
                ExTimerManage.destoryExTimer("autoConnectWifi");
            } else if (state == NetworkInfo.DetailedState.OBTAINING_IPADDR) {
                LogUtil.i(TAG, "onReceive: 正在获取ip地址");
                postWifiConnectEvent(STATE_GET_IP);
            } else if (state == NetworkInfo.DetailedState.IDLE) {
                // IDLE counts as a failure only when no network at all is active. If another
                // network such as Ethernet is active, nothing is posted.
                ConnectivityManager connectivityManager = (ConnectivityManager) MyApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
                if (info == null) {
                    LogUtil.i(TAG, "onReceive: 连接失败");
                    postWifiConnectEvent(STATE_FAIL);
                    postWifiManageEvent(0);
                    isNetOnline = false;
                }
            }

        }
        else if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            // A missing extra defaults to 0, which equals WIFI_STATE_DISABLING, so it is treated
            // as Wi-Fi being switched off. Enabled and disabled states are only logged.
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            LogUtil.i(TAG, "onReceive: wifiState" + wifiState);
            switch (wifiState) {
                case WifiManager.WIFI_STATE_DISABLING:
                    LogUtil.i(TAG, "onReceive: 关闭wifi");
                    postWifiManageEvent(0);
                    isNetOnline = false;
                    break;
                case WifiManager.WIFI_STATE_ENABLING:
                    LogUtil.i(TAG, "onReceive: 打开wifi");
                    break;
            }

        }
        else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            Parcelable parcelableExtra = intent
                    .getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            if (null != parcelableExtra) {
                NetworkInfo networkInfo = (NetworkInfo) parcelableExtra;
                NetworkInfo.State state = networkInfo.getState();
                boolean isConnected = state == NetworkInfo.State.CONNECTED;
                LogUtil.i(TAG, "onReceive: isConnected" + isConnected);
                if (isConnected) {
                    // Acts only on the callback where times equals 2. It then posts success, stops
                    // the "autoConnectWifi" timer, rebuilds the route table and broadcasts
                    // NET_WORK_STATS_UPDATED.
                    ExTimerManage.registerExTimer("isConnected", 2, 0, 1000, new ExTimerManage.TimerRun() {
                        @Override
                        public void run(String key, int times) {
                            if (times == 2) {
                                postWifiConnectEvent(STATE_SUCCESS);
                                ExTimerManage.destoryExTimer("autoConnectWifi");
                                NetworkBusiness.getInstance().initRouteTable(context);
                                Intent intent = new Intent(NET_WORK_STATS_UPDATED);
                                MyApp.getAppContext().sendBroadcast(intent);
                            }
                        }
                    });
                    // The manage event and the online flag are set at once, before the timer's
                    // delayed success event.
                    postWifiManageEvent(1);
                    isNetOnline = true;
                    LogUtil.i(TAG, "onReceive: wifi连接成功");
                } else {
                    postWifiManageEvent(0);
                    isNetOnline = false;
                    // Cancels any pending "isConnected" timer, so a connection that drops before
                    // the timer fires posts no delayed success.
                    ExTimerManage.destoryExTimer("isConnected");
                }

            }
        }

        // This is a separate if rather than an else branch, so a single intent could in principle
        // be handled by both this block and the Wi-Fi chain above.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            LogUtil.d(TAG, "CurrentNetWorkType:"+NetWorkTools.getCurrentNetWorkType(context));
            //重连网络
            if (NetWorkTools.getCurrentNetWorkType(context) == 8){
                //插入网线
                if (eth0ConnectState == false) {
                    // Only the change from not connected to connected does the work below, so
                    // repeated connectivity broadcasts of the same type trigger nothing more.
                    eth0ConnectState = true;
                    // The route rebuild and UDP reconnect run on the thread pool, off the thread
                    // that calls onReceive.
                    ThreadPoolManager.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            NetworkBusiness.getInstance().initRouteTable(context);
                            UDPDataAnalyzer.getInstance().reConnect();
                        }
                    });
                    postNetManageEvent(1);
                }
            }else {
                // Posts 0 once when the network type changes away from the value checked above.
                // Later broadcasts stay silent until it becomes connected again.
                if (eth0ConnectState == true){
                    eth0ConnectState = false;
                    postNetManageEvent(0);
                }
            }
        }

        // Triggered by the broadcast sent from the "isConnected" timer callback. The route table
        // is rebuilt there and then again here, before UDP reconnects.
        if(intent.getAction().equals(NET_WORK_STATS_UPDATED)){
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    NetworkBusiness.getInstance().initRouteTable(context);
                    System.out.println("重连网络...重新初始化UDP");
                    UDPDataAnalyzer.getInstance().reConnect();
                }
            });

            LogUtil.d(TAG,"stateReceive4");
        }
    }

    /**
     * Not sticky, so only subscribers registered at the time of posting receive it. arg1 is 1 for
     * connected and 0 for not connected.
     */
    private void postWifiManageEvent(int state){
        EventBusBean eventBusBean = new EventBusBean("CUSTOM_WIFI_MANAGE_EVENT");
        eventBusBean.setSource(TAG);
        eventBusBean.setArg1(state);
        EventBus.getDefault().post(eventBusBean);
    }

    /**
     * Posted sticky, so a subscriber that registers later still receives the last Wi-Fi connect
     * state.
     */
    private void postWifiConnectEvent(int state){
        EventBusBean eventBusBean = new EventBusBean("EVENT_NET_STATE");
        eventBusBean.setSource(TAG);
        eventBusBean.setArg1(state);
        EventBus.getDefault().postSticky(eventBusBean);
    }

    /**
     * Sticky like the connect event; arg1 is 1 when the wired connection appears and 0 when it
     * goes away.
     */
    private void postNetManageEvent(int state){
        EventBusBean eventBusBean = new EventBusBean("CUSTOM_NET_MANAGE_EVENT");
        eventBusBean.setSource(TAG);
        eventBusBean.setArg1(state);
        EventBus.getDefault().postSticky(eventBusBean);
    }

    public static boolean isNetOnline() {
        return isNetOnline;
    }

    /**
     * Lets other code override the flag; the next broadcast that touches it overwrites the value
     * again.
     */
    public static void setNetOnline(boolean netOnline) {
        isNetOnline = netOnline;
    }
}
