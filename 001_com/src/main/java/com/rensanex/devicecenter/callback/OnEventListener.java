/*
 * Receives an event report bean with the IotContext of its request.
 */
package com.rensanex.devicecenter.callback;

import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.bean.ReqReportBean;

public interface OnEventListener {
    void onEvent(IotContext iotContext, ReqReportBean reqReportBean);
}
