/*
 * Routes a platform service request by function id. Ids 4, 5 and 15 each go to a new
 * RealTimeLogService, OtaUpdateService or RestartService, ids 24 and 25 are handled here, and any
 * other id goes to the caller's handler. The session id passes through unchanged to whichever path
 * runs.
 */
package com.rensanex.devicecenter.handler;

import android.text.TextUtils;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.business.CenterDataBusiness;
import com.rensanex.devicecenter.util.LogUtil;
import com.rensanex.devicecenter.util.StringUtil;

/**
 * description: 按功能ID把平台下发的基础服务交给对应的 handler
 */
public class MatchHandleService {
    private static final String TAG = "MatchHandleService";

    public static final int REAL_TIME_LOG = 4;
    public static final int OTA = 5;
    public static final int RESTART = 15;
    public static final int CHANGE_SERVER = 24;
    public static final int LOG_LEVEL = 25;

    /**
     * @param handler 其他功能ID交给它处理，可为空
     */
    public static void matchService(ReqReportBean bean, BaseServiceHandler handler, long sessionId) {
        LogUtil.i(TAG, "matchService: " + bean);
        switch (bean.getFunctionId()) {
            case REAL_TIME_LOG:
                new RealTimeLogService().handle(bean, sessionId);
                break;
            case OTA:
                new OtaUpdateService().handle(bean, sessionId);
                break;
            case RESTART:
                new RestartService().handle(bean, sessionId);
                break;
            case CHANGE_SERVER:
                // A null or empty value skips the server change, and only the first element of
                // StringUtil.fromString's result is used.
                if (!TextUtils.isEmpty(bean.getValue())) {
                    CenterDataBusiness.getInstance().setAppChangeServer(sessionId, StringUtil.fromString(bean.getValue())[0]);
                }
                break;
            case LOG_LEVEL:
                // Both a value and a registered listener are needed; otherwise the level change is
                // dropped.
                if (!TextUtils.isEmpty(bean.getValue()) && IotManager.mOnLogLevelListener != null) {
                    IotManager.mOnLogLevelListener.onLogLevelChange(StringUtil.fromString(bean.getValue())[0]);
                }
                break;
            default:
                // With a null handler, an unlisted id such as 7 is only logged above and then
                // dropped.
                if (handler != null) {
                    handler.handle(bean, sessionId);
                }
                break;
        }
    }
}
