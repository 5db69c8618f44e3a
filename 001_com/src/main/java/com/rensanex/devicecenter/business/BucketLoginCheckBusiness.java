/*
 * Runs a background retry loop that restores the bucket login after a disconnect. init starts one
 * named thread running checkLoginState, a small state machine. State 0 checks that the configured
 * server host is reachable and then calls IotManager.login or IotManager.getDataCenter, depending
 * on CenterDataBusiness's server mode; state 1 retries the device login token through MqttServer;
 * any other state ends the loop. Other code moves the machine with setState, and setState(2) calls
 * clearState, which clears the thread reference so the loop stops and a later init can start a
 * fresh thread.
 */
package com.rensanex.devicecenter.business;

import android.os.SystemClock;
import android.util.Log;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.http.config.HttpConfig;
import com.rensanex.devicecenter.mqtt.MqttServer;
import com.rensanex.devicecenter.mqtt.NetworkUtil;
import com.rensanex.devicecenter.util.LogUtil;

/**
 * 数据库登录检测线程
 */
public class BucketLoginCheckBusiness {
    private static final String TAG = "BucketLoginCheck mqtt ";
    private static final long DETECT_INTERVAL = 1000 * 5;
    private static volatile BucketLoginCheckBusiness bucketLoginCheckBusiness;
    private boolean isRunning = false;
    /**
     * Holds the current worker. The loop keeps running only while this still points to the running
     * thread, so setting it to null stops an old worker.
     */
    private volatile Thread thread = null;
    /**
     * Stays true until the first clearState; after that, the waits in state 0 grow with each
     * attempt.
     */
    private boolean isFirstConnect = true;
    private int reConnectCountNotFirst = 0;
    private final int reConnectCountNotFirstMax = 24;
    private long reConnectSleepTime = DETECT_INTERVAL;
    private int state = 0;//0->网络检测、1->设备重登录、2->连接成功
    private int netWorkTryCount = 0;
    private int deviceLoginTryCount = 0;


    public static BucketLoginCheckBusiness getInstance() {
        if (bucketLoginCheckBusiness == null) {
            synchronized (BucketLoginCheckBusiness.class) {
                if (bucketLoginCheckBusiness == null) {
                    bucketLoginCheckBusiness = new BucketLoginCheckBusiness();
                }
            }
        }
        return bucketLoginCheckBusiness;
    }

    public void init() {
        if (thread == null) {
            isRunning = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    checkLoginState();
                }
            });
            thread.setName(TAG);
            thread.start();
        }
    }

    public void checkLoginState() {
        // Counters and state are reset on every start, so a new thread always begins with network
        // checking.
        netWorkTryCount = 0;
        deviceLoginTryCount = 0;
        state = 0;
        LogUtil.i(TAG, "iot bucket login network check start...");
        while (isRunning && thread == Thread.currentThread()) {
            LogUtil.i(TAG, "iot login state " + state);
            switch (state) {
                case 0:
                    checkNetWorkAndDataBase();
                    break;
                case 1:
                    SystemClock.sleep(DETECT_INTERVAL);
                    deviceLoginTryCount++;
                    LogUtil.i(TAG, "iot connected, device retry login now, try count " + deviceLoginTryCount);
                    // deviceLoginTryCount is incremented before the test, so the token login is
                    // retried at counts 1 and 2. At count 3 the loop ends and MQTT is fully
                    // reconnected instead.
                    if (deviceLoginTryCount < 3) {
                        MqttServer.getInstance().setCallBack();
                        MqttServer.getInstance().regDeviceLoginToken();
                    } else {
                        isRunning = false;
                        LogUtil.i(TAG, "iot connected, device login try more than 3 retries! reConnectServer ");
                        MqttServer.getInstance().reConnectServer();
                    }
                    break;
                default:
                    //state == 2 mqtt连接成功，销毁线程
                    isRunning = false;
                    break;
            }
        }
    }

    private void checkNetWorkAndDataBase() {
        CenterDataBusiness.ServerMode serverMode = CenterDataBusiness.getInstance().getServerMode();
        String host;
        switch (serverMode) {
            case CUSTOM:
                host = HttpConfig.getBaseMainUrlBucket().replace("http://", "").replace("https://", "").replace("/", "");
                break;
            default:
                host = HttpConfig.getBaseMainUrlDataCenter().replace("http://", "").replace("https://", "").replace("/", "");
                break;
        }
        boolean isNetWorkAvailable = NetworkUtil.isNetworkAvailable(host.split(":")[0]);
        // After two failed checks the login is tried anyway: the first and second checks only
        // increment the counter, and the third goes to the login branch and resets the counter to
        // 0.
        boolean isNetWorkTryCount = netWorkTryCount >= 2;
        if (!isNetWorkAvailable && !isNetWorkTryCount) {
            netWorkTryCount++;
            Log.w(TAG, "iot network not available...");
        } else {
            if (isNetWorkTryCount) {
                netWorkTryCount = 0;
                LogUtil.i(TAG, "iot network available try more than 3 retries! retry bucket login...");
            } else {
                LogUtil.i(TAG, "iot network available, retry bucket login...");
            }
            switch (serverMode) {
                case CUSTOM:
                    IotManager.login();
                    break;
                default:
                    IotManager.getDataCenter();
                    break;
            }
            // There is a fixed 10 s pause after starting a login, before the back-off sleep below.
            SystemClock.sleep(10 * 1000L);
        }

        if (isFirstConnect) {
            reConnectSleepTime = DETECT_INTERVAL;
        } else {
            // Example after the first success: attempt 1 waits 5 s, attempt 2 waits 10 s and
            // attempt 23 waits 115 s, and from attempt 24 on the wait is capped at 120 s.
            // clearState resets the count to 0.
            reConnectCountNotFirst++;
            if (reConnectCountNotFirst >= reConnectCountNotFirstMax) {
                reConnectSleepTime = 2 * 60 * 1000L;
            } else {
                reConnectSleepTime = DETECT_INTERVAL * reConnectCountNotFirst;
            }
        }
        LogUtil.i(TAG, "iot login network reConnectSleepTime " + (reConnectSleepTime / 1000) + " s");
        SystemClock.sleep(reConnectSleepTime);
    }

    public void setState(int state) {
        this.state = state;
        if (this.state == 2) clearState();
    }

    public void clearState() {
        this.thread = null;
        this.isRunning = false;
        this.isFirstConnect = false;
        this.reConnectCountNotFirst = 0;
        this.reConnectSleepTime = DETECT_INTERVAL;
    }

    public boolean isRunning() {
        return isRunning;
    }
}
