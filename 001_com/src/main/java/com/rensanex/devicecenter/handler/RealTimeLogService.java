/*
 * Handles the real-time log command: a first argument of "0" or "1" switches the shared
 * ConfigCache.IS_REAL_TIME_LOG flag off or on and notifies any registered listener. The argument
 * list is then reported back through IotManager.dataReport with its first slot replaced by a
 * quoted result code.
 */
package com.rensanex.devicecenter.handler;

import android.text.TextUtils;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.cache.ConfigCache;
import com.rensanex.devicecenter.mqtt.BodyCmdType;
import com.rensanex.devicecenter.util.StringUtil;

import java.util.Arrays;

/**
 * description: 实时日志 handler
 */
public class RealTimeLogService implements BaseServiceHandler {
    @Override
    public void handle(ReqReportBean rrb, long dataId) {
        // An empty value ends the call without sending any report.
        if (TextUtils.isEmpty(rrb.getValue())) {
            return;
        }
        String[] args = StringUtil.fromString(rrb.getValue());
        if (args[0].equals("0") ){
            ConfigCache.IS_REAL_TIME_LOG = false;
            args[0] = "\"1\"";
            if (IotManager.mOnRealTimeLogListener != null) {
                IotManager.mOnRealTimeLogListener.onRealTimeLog(false);
            }
        } else if (args[0].equals("1")){
            ConfigCache.IS_REAL_TIME_LOG = true;
            args[0] = "\"1\"";
            if (IotManager.mOnRealTimeLogListener != null) {
                IotManager.mOnRealTimeLogListener.onRealTimeLog(true);
            }
        } else {
            // Any other first argument leaves the flag unchanged and reports "2" instead of "1".
            args[0] = "\"2\"";
        }
        IotManager.dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.REAL_TIME_LOG, 1,
                Arrays.toString(args), dataId);
    }
}
