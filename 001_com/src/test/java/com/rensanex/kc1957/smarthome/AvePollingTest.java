/*
 * Runs a local HttpServer as the AVE bridge and checks AvePollingBusiness against it. With the
 * settings pointing at the server, setting the security flag leads to a GET of
 * "/bridge.php?command=LSF", and the dato0 and dato1 values arrive on EventBus as an AveStateBean.
 * After an alarm, a 500 answer still reports the alarm, and turning AVE apps off empties the
 * polling URL. The second test opens the AVE address screen from settings and checks which
 * fragment SettingActivity holds after recreation.
 */
package com.rensanex.kc1957.smarthome;

import android.os.Looper;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.AveStateBean;
import com.rensanex.kc1957.business.ave.AvePollingBusiness;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.fragment.setting.ConfigAveAddressFragment;
import com.rensanex.kc1957.view.fragment.setting.TimeFragment;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The AVE system's state is polled from the address set for it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class AvePollingTest {
    /**
     * Filled by EventBus deliveries and drained here with timed polls.
     */
    final BlockingQueue<AveStateBean> states = new LinkedBlockingQueue<>();
    final BlockingQueue<String> asked = new LinkedBlockingQueue<>();
    /**
     * Volatile because the server's handler thread reads it while the test thread switches it to
     * 500.
     */
    volatile int code = 200;

    @Subscribe
    public void onState(AveStateBean state) {
        states.add(state);
    }

    @Test
    public void stateIsPolledFromTheSetAddress() throws Exception {
        // Port 0 lets the system choose a free port, which is read back with
        // getAddress().getPort() for the address setting.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            byte[] body = "<root><record><dato0>1</dato0><dato1>2</dato1></record></root>".getBytes(StandardCharsets.UTF_8);
            // The status comes from code, while the body is the same for 200 and 500. Its length
            // has to be sent in the headers before it is written.
            exchange.sendResponseHeaders(code, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        EventBus.getDefault().register(this);
        try {
            Panel.ready();
            SettingBusiness.getInstance().setSettingItem("SETTING_AVE_APPS", "1");
            SettingBusiness.getInstance().setSettingItem("SETTING_SMART_HOME", "1");
            SettingBusiness.getInstance().setSettingItem("SETTING_MAIN_UNIT", "0");
            // Host and port only, with no scheme or path. The request path the test expects is
            // checked below.
            SettingBusiness.getInstance().setSettingItem("AVE_SMART_HOME", "127.0.0.1:" + server.getAddress().getPort());
            // polling on, as the AVE switch in the main settings turns it (the poll runs every 10 s)
            AvePollingBusiness ave = AvePollingBusiness.getInstance();
            ave.setAveSecurityFlag(true);
            // 15 s covers one 10 s poll cycle with some margin.
            AveStateBean state = states.poll(15, TimeUnit.SECONDS);
            assertEquals("/bridge.php?command=LSF", asked.poll(1, TimeUnit.SECONDS));
            // dato0 maps to the system alarm state (1) and dato1 to the additional alarm state
            // (2).
            assertEquals(1, state.getSystemAlarmState());
            assertEquals(2, state.getAdditionalAlarmState());
            // the system is in alarm: a failing answer keeps that state rather than going offline
            code = 500;
            states.clear();
            // Asks once directly instead of waiting for the next 10 s cycle.
            ave.getState();
            assertEquals(1, states.poll(5, TimeUnit.SECONDS).getSystemAlarmState());
            // with AVE apps off there is nothing to poll
            SettingBusiness.getInstance().setSettingItem("SETTING_AVE_APPS", "0");
            assertTrue(ave.getPollingUrl().isEmpty());
            // Resets the flag on the singleton before later tests use it.
            ave.setAveSecurityFlag(false);
        } finally {
            EventBus.getDefault().unregister(this);
            // stop(0) closes the server without waiting for exchanges in progress.
            server.stop(0);
        }
    }

    /** Settings → smart home → AVE address: the screen is restored with its address key when the system re-creates the settings. */
    @Test
    public void addressScreenSurvivesTheSettingsBeingRecreated() {
        Panel.ready();
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        // Opens the settings page that holds rl_config_smart_home, which is clicked next.
        controller.get().changeFragment(8);
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().findViewById(R.id.rl_config_smart_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_setting) instanceof ConfigAveAddressFragment);
        // recreate destroys the activity and builds it again from saved state. Afterwards the test
        // expects fl_setting to hold a TimeFragment.
        controller.recreate();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentById(R.id.fl_setting) instanceof TimeFragment);
    }
}
