/*
 * A lazily created singleton that subscribes itself to the default EventBus in its private
 * constructor, so it only starts receiving events after the first getInstance call. It builds the
 * software version string from build constants and logs ping replies that arrive as EventBus
 * events.
 */
package com.rensanex.kc1957.business;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.BuildConfig;
import com.rensanex.kc1957.bean.EventBusBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The panel as a product: its software version, and the pings other devices answer.
 */
public class ProductBusiness {

    private static final String TAG = "ProductBusiness";
    private static volatile ProductBusiness instance;

    private ProductBusiness() {
        EventBus.getDefault().register(this);
    }

    /**
     * Double-checked locking on the volatile instance means concurrent first callers construct,
     * and so register with EventBus, only once.
     */
    public static ProductBusiness getInstance() {
        if (instance == null) {
            synchronized (ProductBusiness.class) {
                if (instance == null) {
                    instance = new ProductBusiness();
                }
            }
        }
        return instance;
    }

    public String readSoftwareVersion() {
        // The version name and version date are joined directly after "V" with no separator
        // between them.
        return "V" + BuildConfig.VERSION_NAME + BuildConfig.VERSION_DATE;
    }

    /**
     * EventBus hands every posted EventBusBean to this method, so the event string picks out the
     * ping replies.
     */
    @Subscribe
    public void onEventPingReplay(EventBusBean eventBusBean) {
        if ("event_ping".equals(eventBusBean.event)) {
            LogUtil.d(TAG, "ping reply from " + eventBusBean.arg2);
        }
    }
}
