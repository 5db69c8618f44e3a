/*
 * Receives each service request whose function id MatchHandleService does not handle itself.
 */
package com.rensanex.devicecenter.handler;

import com.rensanex.devicecenter.bean.ReqReportBean;

/**
 * description: 基础服务 handler，dataId 为平台请求的会话ID，回复时带上
 */
public interface BaseServiceHandler {
    void handle(ReqReportBean rrb, long dataId);
}
