/*
 * Receives a service report bean with the IotContext whose session identifies its request.
 */
package com.rensanex.devicecenter.callback;

import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.bean.ReqReportBean;

public interface OnServiceListener {
    void onService(IotContext iotContext, ReqReportBean reqReportBean);
}
