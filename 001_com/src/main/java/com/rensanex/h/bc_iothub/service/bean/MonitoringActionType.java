/*
 * Maps the monitoring actions to their numeric codes: getAction gives 1 to start and 0 to stop.
 */
package com.rensanex.h.bc_iothub.service.bean;

/**
 * 平台监视请求的动作
 */
public enum MonitoringActionType {
    MONITORING_START(1),
    MONITORING_STOP(0);

    private final int action;

    MonitoringActionType(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
