/*
 * Receives the platform's log commands: switching real-time logging and setting the log level.
 */
package com.rensanex.h.bc_iothub.service.interfaces;

public interface ILogService {

    /**
     * 平台开关实时日志
     */
    void onRealTimeLog(Boolean isOpen);

    /**
     * 平台修改日志等级
     */
    void onLogLevelChange(String level);
}
