/*
 * Builds 64-bit ids from a calibrated clock: time since EPOCH shifted left 22 bits, the low 10
 * bits of the device id in bits 12 to 21, and a per-millisecond counter in the low 12 bits.
 * setTimestamp stores the gap between server and local time, so getTimestamp and nextId follow the
 * server clock.
 */
package com.rensanex.devicecenter.util;

import com.rensanex.devicecenter.cache.ConfigCache;

/**
 * 雪花算法ID：41位毫秒时间（以服务器时间校准）+ 10位设备号 + 12位序号
 */
public class SnowFlakeUtil {
    private static final long EPOCH = 1577836800000L; // 2020-01-01
    private static final long SEQUENCE_MASK = 0xFFF;
    private static volatile SnowFlakeUtil instance;

    private long timeOffset = 0;
    private long lastTimestamp = -1;
    private long sequence = 0;

    public static SnowFlakeUtil getInstance() {
        if (instance == null) {
            synchronized (SnowFlakeUtil.class) {
                if (instance == null) {
                    instance = new SnowFlakeUtil();
                }
            }
        }
        return instance;
    }

    /**
     * 以服务器返回的时间戳校准本地时间
     */
    public synchronized void setTimestamp(long serverTimestamp) {
        if (serverTimestamp > 0) {
            timeOffset = serverTimestamp - System.currentTimeMillis();
        }
    }

    public long getTimestamp() {
        return System.currentTimeMillis() + timeOffset;
    }

    public synchronized long nextId() {
        long timestamp = getTimestamp();
        // A clock that moved back is held at the last used time, so ids keep rising.
        if (timestamp < lastTimestamp) {
            timestamp = lastTimestamp;
        }
        if (timestamp == lastTimestamp) {
            sequence = (sequence + 1) & SEQUENCE_MASK;
            // After 4095 ids in one millisecond the counter wraps to 0 and the time is pushed one
            // millisecond ahead.
            if (sequence == 0) {
                timestamp = lastTimestamp + 1;
            }
        } else {
            sequence = 0;
        }
        lastTimestamp = timestamp;
        // Only the low 10 bits are kept, so device ids 1 and 1025 give the same worker bits.
        long workerId = ConfigCache.DEVICE_ID & 0x3FF;
        return ((timestamp - EPOCH) << 22) | (workerId << 12) | sequence;
    }
}
