/*
 * Turns power-related protocol messages into EventBus posts. Each message carries a BaseCommonData
 * whose operation code picks one of two event names: "event_power_down" or "event_under_voltage".
 * Arg3 is true for the alarm code and false for its recovery code. One shared instance is reached
 * through getInstance.
 */
package com.rensanex.kc1957.business.powermanager;

import android.os.Message;

import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.GVSBaseBusiness;
import com.rensanex.kc1957.business.protocol.BaseCommonData;
import com.rensanex.kc1957.business.protocol.GVS_Protocol;

import org.greenrobot.eventbus.EventBus;

public class PowerBusiness extends GVSBaseBusiness {
    private static final String TAG = "PowerBusiness";
    /**
     * Declared volatile so that the unlocked first check in getInstance never sees a partly built
     * instance.
     */
    private static volatile PowerBusiness powerBusiness = null;

    /**
     * Double-checked locking: only the first callers take the class lock, and the second null
     * check stops two racing threads from each creating an instance.
     */
    public static PowerBusiness getInstance() {
        if (powerBusiness == null) {
            synchronized (PowerBusiness.class) {
                if (powerBusiness == null) {
                    powerBusiness = new PowerBusiness();
                }
            }
        }
        return powerBusiness;
    }

    /**
     * Reused by every message and replaced by a new bean each time, so it only ever holds the last
     * event posted.
     */
    private EventBusBean eventBusBean;

    @Override
    protected void messageDeal(Message message) {
        // message.obj must be a BaseCommonData; any other object makes this cast throw.
        BaseCommonData commonData = (BaseCommonData) message.obj;
        switch (commonData.getOperationCode()) {
            case GVS_Protocol.COM_POWER_DOWN:
                //掉电告警
                eventBusBean = new EventBusBean("event_power_down");
                eventBusBean.setSource(TAG);
                eventBusBean.setArg3(true);
                EventBus.getDefault().post(eventBusBean);
                break;
            case GVS_Protocol.COM_POWER_DOWN_RECOVER:
                //掉电恢复
                eventBusBean = new EventBusBean("event_power_down");
                eventBusBean.setSource(TAG);
                eventBusBean.setArg3(false);
                EventBus.getDefault().post(eventBusBean);
                break;
            case GVS_Protocol.COM_LOW_VOLTAGE:
                //欠压告警
                eventBusBean = new EventBusBean("event_under_voltage");
                eventBusBean.setSource(TAG);
                eventBusBean.setArg3(true);
                EventBus.getDefault().post(eventBusBean);
                break;
            case GVS_Protocol.COM_LOW_VOLTAGE_RECOVER:
                //欠压恢复
                eventBusBean = new EventBusBean("event_under_voltage");
                eventBusBean.setSource(TAG);
                eventBusBean.setArg3(false);
                EventBus.getDefault().post(eventBusBean);
                break;
            // Any other operation code is ignored and posts nothing.
            default:
        }
    }


}
