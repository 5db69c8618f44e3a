/*
 * Singleton that holds the panel's update identity and progress callback. Its constructor
 * registers it with the default EventBus, so the one instance receives events from first use on.
 * Each event's JSON argument updates fields of the held UpdateDevInfo, and event names other than
 * the two handled are ignored.
 */
package com.rensanex.general.update;

import com.rensanex.kc1957.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds this panel's update identity and the callback that shows update progress, and keeps the
 * identity's address in step with the network and room-number events.
 */
public class UpdateManage {
    private static UpdateManage instance;

    private UpdateDevInfo devInfoBean = new UpdateDevInfo();
    private IUpdateCallback iUpdateCallback;

    private UpdateManage() {
        EventBus.getDefault().register(this);
    }

    public static synchronized UpdateManage getInstance() {
        if (instance == null) {
            instance = new UpdateManage();
        }
        return instance;
    }

    /**
     * Replaces the held record; later events write into the new object, not the old one.
     */
    public void setDevInfoBean(UpdateDevInfo devInfoBean) {
        this.devInfoBean = devInfoBean;
    }

    public void setiUpdateCallback(IUpdateCallback iUpdateCallback) {
        this.iUpdateCallback = iUpdateCallback;
    }

    /**
     * BACKGROUND mode runs this off the main thread, and the record's fields are written without
     * locking.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventDeal(EventBusBean eventBusBean) {
        JSONObject json = eventBusBean.arg;
        if (json == null || eventBusBean.getEvent() == null) {
            return;
        }
        try {
            switch (eventBusBean.getEvent()) {
                case "CUSTOM_NETWORK_EVENT":
                    devInfoBean.setMac(json.getString("MAC"));
                    devInfoBean.setIp(json.getString("IP"));
                    break;
                case "CUSTOM_DEVICE_ADDR_EVENT":
                    devInfoBean.setIp(json.getString("ip"));
                    if (json.opt("DEV_ID") instanceof byte[]) {
                        devInfoBean.setAddr((byte[]) json.get("DEV_ID"));
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
