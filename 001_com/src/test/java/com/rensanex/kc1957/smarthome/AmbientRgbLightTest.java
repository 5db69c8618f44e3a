/*
 * Checks that posting "event_alarm_new" with arg3 set to true makes AmbientLightingBusiness send
 * an RGB message to the MCU and post the "event_alarm_new_ambient" badge event. The test
 * subscribes itself to the default EventBus and collects badge events in one queue. The callback
 * given to MCULib.init records the type of every MCU send in a second queue, and both queues are
 * read with timeouts.
 */
package com.rensanex.kc1957.smarthome;

import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.ambient_lighting.AmbientLightingBusiness;
import com.rensanex.vdp.mcu.MCULib;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** On a 1920-wide panel the ambient light is the RGB light (its own class: the business keeps the width it first sees). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class AmbientRgbLightTest {
    /**
     * A blocking queue lets events delivered on any thread be read here with a timed poll.
     */
    final BlockingQueue<EventBusBean> badges = new LinkedBlockingQueue<>();

    @Subscribe
    public void on(EventBusBean event) {
        if ("event_alarm_new_ambient".equals(event.getEvent())) {
            badges.add(event);
        }
    }

    @Test
    public void unreadAlarmGoesToTheRgbLightAndItsBadgeToTheHomeScreen() throws Exception {
        BlockingQueue<McuMessageEnum> mcu = new LinkedBlockingQueue<>();
        // The callback keeps only the message type; data, offset and count are ignored.
        MCULib.getInstance().init(RuntimeEnvironment.getApplication(), (type, data, off, count) -> mcu.add(type));
        AmbientLightingBusiness.getInstance(); // as InitService starts it
        EventBus.getDefault().register(this);
        try {
            // as the defence business posts a new alarm record
            EventBusBean alarm = new EventBusBean("event_alarm_new");
            alarm.setArg3(true);
            EventBus.getDefault().post(alarm);
            assertNotNull("the unread-alarm light's badge event", badges.poll(5, TimeUnit.SECONDS));
            McuMessageEnum type;
            // Other MCU message types may arrive first. The loop skips them until an RGB message
            // comes, or until 2 s pass with nothing, which leaves type null and fails the assert.
            do {
                type = mcu.poll(2, TimeUnit.SECONDS);
            } while (type != null && type != McuMessageEnum.MCU_MESSAGE_RGB);
            assertEquals(McuMessageEnum.MCU_MESSAGE_RGB, type);
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this instance
            // subscribed to the shared default bus.
            EventBus.getDefault().unregister(this);
        }
    }
}
