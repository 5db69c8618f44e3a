/*
 * Handles the restart command: a value that parses to exactly one argument is passed to any
 * registered restart listener. The argument list is then reported back under the same dataId, with
 * its first slot replaced by a quoted result code.
 */
package com.rensanex.devicecenter.handler;

import android.text.TextUtils;

import com.rensanex.devicecenter.IotManager;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.mqtt.BodyCmdType;
import com.rensanex.devicecenter.util.StringUtil;

import java.util.Arrays;

/**
 * description: 重启 handler
 */
public class RestartService implements BaseServiceHandler {
    @Override
    public void handle(ReqReportBean rrb, long dataId) {
        if (TextUtils.isEmpty(rrb.getValue()) ) {
            return;
        }
        String[] args = StringUtil.fromString(rrb.getValue());
        if (args.length == 1) {
            if (IotManager.mOnRestartListener != null) {
                IotManager.mOnRestartListener.onRestart(args[0]);
            }
            // The code is written only after the listener call, so the listener still receives the
            // original argument.
            args[0] = "\"1\"";
        } else {
            args[0] = "\"2\"";
        }
        IotManager.dataReport(BodyCmdType.SERVICE_COMM, MatchHandleService.RESTART, 1,
                Arrays.toString(args), dataId);
    }
}
