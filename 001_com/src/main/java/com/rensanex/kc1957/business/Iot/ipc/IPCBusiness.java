/*
 * Tracks, in static maps guarded by the class lock, which camera streams are pushed, under which
 * push URL and for which users. startPush adds a user and lazily starts a watchdog that drops
 * users with stale heartbeats every 5 seconds. stopPush removes a user, and a stream's entries go
 * once its user set is empty. Only the watchdog's drops reach the stop listener.
 */
package com.rensanex.kc1957.business.Iot.ipc;

import com.base.logger.LogUtil;
import com.rensanex.general.toolutil.SharedPreferencesTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Cloud monitoring pushes of the panel's cameras. A push serves every user who asked for it and
 * sends a heartbeat; it is published under the push server of the IPC_PUSH_SERVER setting. A user
 * whose heartbeat is older than HEARTBEAT_TIMEOUT_MS is dropped, and a push with no user left
 * stops, reported to the stop listener with REASON_HEARTBEAT_TIMEOUT.
 */
public class IPCBusiness {

    private static final String TAG = "IPCBusiness";
    public static final String PUSH_SERVER_KEY = "IPC_PUSH_SERVER";
    public static final int ERROR_NO_SERVER = -1;
    public static final int ERROR_TOO_MANY = -2;
    public static final int ERROR_NOT_PUSHING = -3;
    /**
     * Limits distinct rtsp urls, not users: any number of users may share one of the four pushes.
     */
    public static final int MAX_PUSH_COUNT = 4;
    public static final long HEARTBEAT_TIMEOUT_MS = 30 * 1000;
    public static final String REASON_HEARTBEAT_TIMEOUT = "heartbeat timeout";

    public interface OnReportMonitoringStopEventListener {
        void onReportMonitoringStopEvent(String rtspUrl, String reason, String userId);
    }

    public interface OnPushResultListener {
        void onResult(IPCPushResult result);
    }

    private static OnReportMonitoringStopEventListener stopEventListener;
    /** rtsp url -> push url, and rtsp url -> users watching it. */
    private static final Map<String, String> pushUrls = new HashMap<>();
    private static final Map<String, Set<String>> pushUsers = new HashMap<>();
    /**
     * Keyed by user id only, so a user watching several streams has a single timestamp, and one
     * heartbeat keeps all of that user's pushes alive.
     */
    private static final Map<String, Long> lastHeartbeats = new HashMap<>();
    private static ScheduledExecutorService watchdog;

    public static void setOnReportMonitoringStopEventListener(OnReportMonitoringStopEventListener listener) {
        stopEventListener = listener;
    }

    /**
     * restart publishes the push again even when it runs already for other users.
     */
    public static synchronized void startPush(String rtspUrl, String userId, boolean restart, long uuid, OnPushResultListener listener) {
        // Read on every call, so a changed setting applies to new pushes and restarts, not to URLs
        // already stored.
        String server = SharedPreferencesTool.getString(PUSH_SERVER_KEY, "");
        IPCPushResult result;
        if (server.isEmpty()) {
            result = new IPCPushResult.Failure(ERROR_NO_SERVER);
        } else if (!pushUrls.containsKey(rtspUrl) && pushUrls.size() >= MAX_PUSH_COUNT) {
            result = new IPCPushResult.Failure(ERROR_TOO_MANY);
        } else {
            if (restart || !pushUrls.containsKey(rtspUrl)) {
                // Server, plus a slash if it has none, then the rtsp url: server "live" or "live/"
                // with "cam1" both give "live/cam1".
                pushUrls.put(rtspUrl, (server.endsWith("/") ? server : server + "/") + rtspUrl);
            }
            Set<String> users = pushUsers.get(rtspUrl);
            if (users == null) {
                users = new HashSet<>();
                pushUsers.put(rtspUrl, users);
            }
            // A set, so a repeated start by the same user adds nothing but still refreshes the
            // heartbeat below.
            users.add(userId);
            lastHeartbeats.put(userId, System.currentTimeMillis());
            startWatchdog();
            result = new IPCPushResult.Success(pushUrls.get(rtspUrl));
        }
        LogUtil.d(TAG, "startPush " + rtspUrl + " user " + userId + " uuid " + uuid + ": " + describe(result));
        // Runs while the class lock is held, so a slow listener delays the other methods and the
        // watchdog.
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * The user leaves the push; the push ends when nobody watches it any more.
     */
    public static synchronized void stopPush(String rtspUrl, long uuid, String userId, OnPushResultListener listener) {
        IPCPushResult result;
        Set<String> users = pushUsers.get(rtspUrl);
        if (users == null) {
            result = new IPCPushResult.Failure(ERROR_NOT_PUSHING);
        } else {
            // The URL is read before any removal, and a user not in the set still gets Success.
            result = new IPCPushResult.Success(pushUrls.get(rtspUrl));
            users.remove(userId);
            // The user's heartbeat entry is kept, and no stop event is reported for a manual stop.
            if (users.isEmpty()) {
                pushUsers.remove(rtspUrl);
                pushUrls.remove(rtspUrl);
            }
        }
        LogUtil.d(TAG, "stopPush " + rtspUrl + " user " + userId + " uuid " + uuid + ": " + describe(result));
        if (listener != null) {
            listener.onResult(result);
        }
    }

    /**
     * Clears every map without telling the stop listener; the watchdog keeps running and finds
     * nothing.
     */
    public static synchronized void stopAllMonitorDevicePush() {
        pushUrls.clear();
        pushUsers.clear();
        lastHeartbeats.clear();
    }

    /**
     * Stamps the time for any user id, even one in no push, and does not bring back a push already
     * dropped.
     */
    public static synchronized void receiveHeartbeat(String userId) {
        lastHeartbeats.put(userId, System.currentTimeMillis());
    }

    private static void startWatchdog() {
        if (watchdog == null) {
            watchdog = Executors.newSingleThreadScheduledExecutor();
            // First check after 5 s, then 5 s after each check ends, so a user is dropped at the
            // first check more than 30 s after their last heartbeat, up to about 35 s after it.
            watchdog.scheduleWithFixedDelay(IPCBusiness::checkHeartbeats, 5, 5, TimeUnit.SECONDS);
        }
    }

    private static void checkHeartbeats() {
        List<String[]> stopped = new ArrayList<>();
        synchronized (IPCBusiness.class) {
            long now = System.currentTimeMillis();
            // Loops over copies because users and streams are removed during the loop.
            for (String rtspUrl : new ArrayList<>(pushUsers.keySet())) {
                Set<String> users = pushUsers.get(rtspUrl);
                for (String userId : new ArrayList<>(users)) {
                    Long last = lastHeartbeats.get(userId);
                    if (last == null || now - last > HEARTBEAT_TIMEOUT_MS) {
                        users.remove(userId);
                        stopped.add(new String[]{rtspUrl, userId});
                    }
                }
                if (users.isEmpty()) {
                    pushUsers.remove(rtspUrl);
                    pushUrls.remove(rtspUrl);
                }
            }
        }
        // Listeners are called after the lock is released, so a slow listener does not block
        // startPush or stopPush.
        for (String[] stop : stopped) {
            LogUtil.d(TAG, "heartbeat lost: " + stop[1] + " leaves " + stop[0]);
            if (stopEventListener != null) {
                stopEventListener.onReportMonitoringStopEvent(stop[0], REASON_HEARTBEAT_TIMEOUT, stop[1]);
            }
        }
    }

    /**
     * The casts hold because the private constructor of IPCPushResult leaves Success and Failure
     * as its only subclasses.
     */
    private static String describe(IPCPushResult result) {
        return result instanceof IPCPushResult.Success ? "success " + ((IPCPushResult.Success) result).getPushUrl()
                : "failure " + ((IPCPushResult.Failure) result).getErrorCode();
    }
}
