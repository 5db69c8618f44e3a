package com.rensanex.kc1957.utils.time;

/**
 * Result of one time sync: on success the time is "yyyy-MM-dd HH:mm:ss" in the panel's timezone,
 * on failure it is null.
 */
public interface ITimeSyncCallBack {
    void onTimeSyncCallBack(boolean success, String time);
}
