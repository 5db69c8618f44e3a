package com.rensanex.kc1957.business.pjsip;

import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;
import com.rensanex.kc1957.presenter.TalkBackPresenter;
import com.rensanex.pjsip.PjsipHelper;
import com.rensanex.pjsip.SipAccountData;
import com.rensanex.pjsip.SipCall;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Call out via SIP. The panel's account (server address pointing at this machine) registers
 * with the stand-in stack, the call screen's cloud call-out reaches PjsipTalkBack, which places the
 * call and reports it ringing; hanging up returns to standby, posts HAND_UP and ends the SIP call.
 */
@RunWith(RobolectricTestRunner.class)
public class SipCallJobTest {

    public static class Events {
        final List<JSONObject> got = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(TalkBackEvent e) {
            if ("PjsipTalkBack".equals(e.getMessage().optString("EVENT_MODULE_NAME"))) {
                got.add(e.getMessage());
            }
        }

        boolean has(String type) {
            for (JSONObject m : got) {
                if (type.equals(m.optString("EVENT_TYPE"))) return true;
            }
            return false;
        }
    }

    private final Events events = new Events();

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(events);
        PjsipHelper.getInstance().removeAllAccount();
    }

    private static void waitFor(String what, BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !cond.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
        }
    }

    @Test
    public void registersCallsOutRingsAndHangsUp() throws Exception {
        // as InitService joins it
        TalkBackPresenter.getInstance().registerCloudTalkBackModule(PjsipTalkBack.class.getSimpleName());
        PjsipTalkBack talkBack = PjsipTalkBack.getInstance();
        talkBack.setContext(RuntimeEnvironment.getApplication());
        EventBus.getDefault().register(events);

        // the account as the cloud's setDeviceAccount builds it; its server points at this machine
        SipAccountData data = new SipAccountData();
        data.setRealm("127.0.0.1");
        data.setHost("127.0.0.1");
        data.setUsername("panel7");
        data.setPassword("secret");
        data.setContactUriParams("");
        data.setRegExpirationTimeout(-1);
        data.setPort(5061L);
        data.setTlsTransport(true);
        PjsipHelper.getInstance().addAccount(data);
        waitFor("registration", talkBack::isLogin);

        // the call screen's cloud call-out to a number nobody on this machine answers
        TalkBackPresenter.getInstance().callOutCloud("8001");
        waitFor("call out", () -> talkBack.getCurrentState() != PjsipTalkBack.PJSIP_STA_NORMALSTANBY);
        waitFor("RING_COUNT", () -> events.has("RING_COUNT"));
        waitFor("ringing back", () -> talkBack.getCurrentState() == PjsipTalkBack.PJSIP_STA_BACKRING);
        Field f = PjsipTalkBack.class.getDeclaredField("currentCall");
        f.setAccessible(true);
        SipCall call = (SipCall) f.get(talkBack);
        assertNotNull(call);
        assertTrue(call.isActive());
        assertEquals("sip:8001@127.0.0.1", call.getInfo().getRemoteUri().replaceAll("[<>]", ""));
        assertFalse(events.has("HAND_UP"));

        // hang up as the call screen does
        JSONObject hangUp = new JSONObject();
        hangUp.put("EVENT_MODULE_NAME", PjsipTalkBack.class.getSimpleName());
        hangUp.put("EVENT_TYPE", "USER_HAND_UP");
        EventBus.getDefault().post(new TalkBackEvent(hangUp));
        waitFor("HAND_UP", () -> events.has("HAND_UP"));
        waitFor("call released", () -> !call.isActive());
        assertEquals(PjsipTalkBack.PJSIP_STA_NORMALSTANBY, talkBack.getCurrentState());
        assertFalse(talkBack.isTalking());
    }
}
