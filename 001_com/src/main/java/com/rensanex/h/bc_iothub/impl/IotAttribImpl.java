/*
 * Receives attribute reports from the device center through one lazily created instance, and
 * passes unlock reports on to the service held by AttributeManage. Only function ids 3, 23 and 24
 * act; every other report is logged and ignored.
 */
package com.rensanex.h.bc_iothub.impl;

import com.base.logger.LogUtil;
import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.callback.OnAttribListener;
import com.rensanex.h.bc_iothub.attribute.AttributeManage;

public class IotAttribImpl implements OnAttribListener {

    private final static String TAG = IotAttribImpl.class.getSimpleName();

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private volatile static IotAttribImpl instance;

    /*状态属性*/
    private IotAttribImpl() {
    }

    public static IotAttribImpl getInstance() {
        if (instance == null) {
            synchronized (IotAttribImpl.class) {
                // The second check, made inside the lock, stops two threads that both saw null
                // from each creating an instance.
                if (instance == null) {
                    instance = new IotAttribImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public void onAttrib(IotContext iotContext, ReqReportBean reqReportBean) {
        LogUtil.d(TAG, "onAttrib:" + reqReportBean);
        switch (reqReportBean.getFunctionId()) {
            /*开锁结果*/
            case 3:
            case 23:
            // The three ids share one branch and the id itself is passed to onUnlock, so the
            // service has to tell them apart.
            case 24:
                // With no service registered, the report is dropped instead of throwing.
                if (AttributeManage.getInstance().getService() != null) {
                    AttributeManage.getInstance().getService()
                            .onUnlock(reqReportBean.getFunctionId());
                }
                break;
        }
    }
}
