/*
 * Carries the user id from a monitoring heartbeat. There is no setter, so userId stays 0 unless it
 * is filled by field-level parsing.
 */
package com.rensanex.h.bc_iothub.attribute.parameter;

/**
 * 平台下发的监视心跳：正在监视的用户
 */
public class MonitorHeartBeatAttrParam {
    private long userId;

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "MonitorHeartBeatAttrParam{" + "userId=" + userId + '}';
    }
}
