/*
 * Receives a report bean with the IotContext of the request it came in.
 */
package com.rensanex.devicecenter.callback;

import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.bean.ReqReportBean;

public interface OnAttribListener {
    void onAttrib(IotContext iotContext, ReqReportBean reqReportBean);
}
