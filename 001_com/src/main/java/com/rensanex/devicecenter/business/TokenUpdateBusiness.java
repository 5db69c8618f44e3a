/*
 * Refreshes the MQTT token periodically on one background thread. init enables updating and starts
 * the thread once. updateCheck wakes every 30 s and adds 30 s to an elapsed counter; when the
 * counter reaches the current interval, it resets the counter and calls MqttServer.refreshToken.
 * The refresh callback sets the next interval to one hour on success or 30 s on failure. suspend
 * pauses updating and restores the starting counters without stopping the thread.
 */
package com.rensanex.devicecenter.business;

import android.os.SystemClock;

import com.rensanex.devicecenter.callback.IotRequestCallback;
import com.rensanex.devicecenter.mqtt.MqttServer;
import com.rensanex.devicecenter.util.LogUtil;

import java.util.concurrent.atomic.AtomicLong;

public class TokenUpdateBusiness {
    private static final String TAG = "TokenUpdate mqtt ";
    private static final long UPDATE_CHECK_INTERVAL = 1000 * 30;
    private static final long TOKEN_INTERVAL = 1000 * 60 * 60;
    private static final long TOKEN_UPDATE_FAIL_INTERVAL = 1000 * 30;
    private static volatile TokenUpdateBusiness tokenUpdateBusiness;
    /**
     * Both counters are in milliseconds. The interval starts at the 30 s failure value, so the
     * first refresh comes soon after init.
     */
    private volatile AtomicLong tokenUpdateTimeCount = new AtomicLong(TOKEN_UPDATE_FAIL_INTERVAL);
    private volatile AtomicLong tokenUpdateTimeCurrentCount = new AtomicLong(0);
    private Thread thread = null;
    private volatile boolean isRunning = false;
    private volatile boolean autoUpdateFlag = false;

    public static TokenUpdateBusiness getInstance() {
        if (tokenUpdateBusiness == null) {
            synchronized (TokenUpdateBusiness.class) {
                if (tokenUpdateBusiness == null) {
                    tokenUpdateBusiness = new TokenUpdateBusiness();
                }
            }
        }
        return tokenUpdateBusiness;
    }

    public void init() {
        LogUtil.i(TAG, "token auto update init...");
        this.autoUpdateFlag = true;
        // A second init after suspend only re-enables updating, since the existing thread keeps
        // looping.
        if (thread == null) {
            isRunning = true;
            thread = new Thread(this::updateCheck);
            thread.setName("TokenUpdate");
            thread.start();
        }
    }

    public void suspend() {
        LogUtil.i(TAG, "token auto update suspend!");
        this.autoUpdateFlag = false;
        tokenUpdateTimeCurrentCount.set(0);
        tokenUpdateTimeCount.set(TOKEN_UPDATE_FAIL_INTERVAL);
    }

    public void updateCheck() {
        while (isRunning) {
            // While suspended, the thread keeps waking every 30 s but neither counts time nor
            // refreshes.
            if (!autoUpdateFlag) {
                SystemClock.sleep(UPDATE_CHECK_INTERVAL);
                continue;
            }
            LogUtil.d(TAG, "token auto update current time --> " + tokenUpdateTimeCurrentCount.get() / 1000 + " s update time --> " + tokenUpdateTimeCount.get() / 1000 + " s");
            // Example: starting from 0 with a 30 s interval, the first pass only sleeps and adds
            // 30000, so the refresh fires on the second pass, about 30 s after init. After a
            // success it fires again after 120 more passes, about one hour later.
            if (tokenUpdateTimeCurrentCount.get() >= tokenUpdateTimeCount.get()) {
                LogUtil.i(TAG, "token auto update now! token update time --> " + tokenUpdateTimeCount.get() / 1000 + " s");
                tokenUpdateTimeCurrentCount.set(0);
                //调用刷新token
                MqttServer.getInstance().refreshToken(new IotRequestCallback() {
                    @Override
                    public void onSuccess(String token) {
                        LogUtil.i(TAG, "token auto update success!");
                        tokenUpdateTimeCount.set(TOKEN_INTERVAL);
                    }

                    @Override
                    public void onFail(int code) {
                        tokenUpdateTimeCount.set(TOKEN_UPDATE_FAIL_INTERVAL);
                        LogUtil.i(TAG, "token auto update fail! error code " + code);
                    }
                });
            }
            SystemClock.sleep(UPDATE_CHECK_INTERVAL);
            tokenUpdateTimeCurrentCount.addAndGet(UPDATE_CHECK_INTERVAL);
        }
    }
}
