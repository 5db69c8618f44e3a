/*
 * Delivers a UiEventBean to the current activity by posting it to that activity's default Handler,
 * so the event is handled on that handler's thread. A lazily created singleton provides the entry
 * point.
 */
package com.rensanex.general.event;

import android.os.Handler;
import android.os.Message;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyActivityManager;
import com.rensanex.kc1957.base.BaseNoModelActivity;
import com.rensanex.knxdatasdk.bean.UiEventBean;

public class UiEventManage {

    private static final String TAG = UiEventManage.class.getSimpleName();
    /**
     * volatile lets the double-checked locking in getInsatnce publish a fully built instance.
     */
    private volatile static UiEventManage uiEventManage = null;

    public static UiEventManage getInsatnce() {
        if (uiEventManage == null) {
            synchronized (UiEventManage.class) {
                if (uiEventManage == null) {
                    uiEventManage = new UiEventManage();
                }
            }
        }
        return uiEventManage;
    }

    /**
     * Returns false when there is no current activity or it has no handler, and true once the
     * message is queued; the result of sendMessage itself is not checked.
     */
    public boolean sendUiEventMessage(UiEventBean uiEventBean) {
        // The cast assumes the current activity extends BaseNoModelActivity; any other type throws
        // ClassCastException.
        BaseNoModelActivity currentActivity = (BaseNoModelActivity) MyActivityManager.getCurrentActivity();
        if (currentActivity == null) {
            LogUtil.e(TAG, "currentActivity is null!");
            return false;
        }
        Handler handler = currentActivity.getDefaultHandler();
        if (handler != null) {
            Message msg = handler.obtainMessage();
            // what carries the event code so the receiver can switch on it, while obj carries the
            // whole bean for its other fields.
            msg.what = uiEventBean.getEvent();
            msg.obj = uiEventBean;
            handler.sendMessage(msg);
            return true;
        } else {
            LogUtil.e(TAG, "currentActivity handler is null!");
            return false;
        }

    }

}
