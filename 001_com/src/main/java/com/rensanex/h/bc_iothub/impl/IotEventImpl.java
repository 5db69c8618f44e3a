/*
 * Turns every event report from the device center into a MessageData carrying the function id and
 * the raw value, and posts it on the default EventBus. Subscribers, not this class, decide what
 * each id means.
 */
package com.rensanex.h.bc_iothub.impl;

import android.content.Context;
import android.util.Log;

import com.rensanex.devicecenter.IotContext;
import com.rensanex.devicecenter.bean.ReqReportBean;
import com.rensanex.devicecenter.callback.OnEventListener;
import com.rensanex.h.bc_iothub.module_test.MessageData;

import org.greenrobot.eventbus.EventBus;

public class IotEventImpl implements OnEventListener {
    private static IotEventImpl mIotEventImpl;
    private static Context mContext;
    private static final String TAG = "IotEventImpl";

    /**
     * The context is stored only when the instance is first created; contexts passed on later
     * calls are ignored.
     */
    public static IotEventImpl getInstance(Context context) {
        if (mIotEventImpl == null) {
            synchronized (IotEventImpl.class) {
                if (mIotEventImpl == null) {
                    mIotEventImpl = new IotEventImpl();
                    mContext = context;
                }
            }
        }
        return mIotEventImpl;
    }

    @Override
    public void onEvent(IotContext iotContext, ReqReportBean reqReportBean) {
        Log.i(TAG, "onService: " + reqReportBean.toString());
        MessageData messageData = new MessageData();
        messageData.setFunctionId(reqReportBean.getFunctionId());
        messageData.setMessage(reqReportBean.getValue());
        // Unlike IotServiceImpl, the message gets no IotContext, and it is posted whatever the
        // init state is.
        EventBus.getDefault().post(messageData);
    }
}
