/*
 * Wraps the default EventBus behind one lazily created, thread-safe singleton, through which
 * callers register subscribers and post, cancel or clear EventBean events. Every method forwards
 * to EventBus.getDefault(), so subscribers and sticky events live in that shared bus, not in this
 * object.
 */
package com.rensanex.kc1957.event;

import org.greenrobot.eventbus.EventBus;

public class EventManage {

    private static final String TAG = EventManage.class.getSimpleName();

    /**
     * volatile ensures other threads see a fully built instance when they skip the lock after the
     * first null check.
     */
    private static volatile EventManage eventManage = null;


    /**
     * 双重判断单例模式
     *
     * @return eventManage
     */
    public static EventManage getInstance() {
        if (eventManage == null) {
            synchronized (EventManage.class) {
                // Rechecked under the lock because another thread may have created the instance
                // while this one waited.
                if (eventManage == null) {
                    eventManage = new EventManage();
                }
            }
        }
        return eventManage;
    }


    /**
     * 注册观察者
     *
     * @param subscribe 观察者
     */
    public void register(Object subscribe) {
        EventBus.getDefault().register(subscribe);
    }


    /**
     * 解除注册
     *
     * @param subscribe 订阅者
     */
    public void unregister(Object subscribe) {
        EventBus.getDefault().unregister(subscribe);
    }


    /**
     * 发送事件
     *
     * @param object eventBean
     */
    public void sendEvent(EventBean object) {
        EventBus.getDefault().post(object);
    }


    /**
     * 取消事件
     *
     * @param object eventBean
     */
    public void cancelEvent(EventBean object) {
        // EventBus accepts this only from a subscriber currently handling that event on the
        // posting thread; otherwise it throws.
        EventBus.getDefault().cancelEventDelivery(object);
    }


    /**
     * 发送粘性事件
     *
     * @param object eventBean
     */
    public void sendStickyEvent(EventBean object) {
        EventBus.getDefault().postSticky(object);
    }


    /**
     * 移除指定粘性事件
     *
     * @param object stickyEvent
     */
    public void removeStickyEvent(EventBean object) {
        EventBus.getDefault().removeStickyEvent(object);
    }


    /**
     * 移除所有粘性事件
     */
    public void removeAllStickyEvent() {
        // EventBus keeps sticky events keyed by exact class, so this clears only the one stored
        // under EventBean itself.
        EventBus.getDefault().removeStickyEvent(EventBean.class);
    }

}
