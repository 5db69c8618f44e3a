/*
 * Checks that settings written through SettingBusiness reach SystemServerStandIn, and that quick
 * About taps show the assistive touch. setUp binds SystemConfigHelper to the service Panel.up
 * registers, doing so from a worker thread while the main looper is idled, then inits
 * AssistiveTouchHelper. Tests read back what the server received and what SettingBusiness stored.
 * One test cuts the binding to see which settings fail and which values are still kept.
 */
package com.rensanex.kc1957.system;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.SystemServerStandIn;
import com.rensanex.kc1957.view.activity.SettingActivity;
import com.rensanex.kc1957.view.fragment.setting.LanguageFragment;
import com.rensanex.www.systemservera.AssistiveTouchHelper;
import com.rensanex.www.systemservera.SystemConfigHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings reach the system server through SystemConfigHelper; About tapped fast shows the assistive touch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi")
public class SystemBridgeTest {
    /**
     * The application from Panel.up, kept for the shadowOf calls in the tests.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = Panel.up();
        // InitService binds from a worker thread and waits; the connection arrives on the main thread
        SystemConfigHelper.initFinish = false;
        AtomicReference<Boolean> bound = new AtomicReference<>();
        // init() runs on its own thread because it waits for the connection, which arrives on the
        // main looper; run on the test thread, it would block the looper it needs.
        new Thread(() -> bound.set(SystemConfigHelper.getInstance().init())).start();
        // Idles the main looper until init() returns; the reference stays null until then.
        Panel.waitFor(() -> bound.get() != null);
        assertTrue(bound.get());
        AssistiveTouchHelper.getInstance().init(app);
        // Runs whatever AssistiveTouchHelper queued on the main looper before the test body
        // starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageChosenInSettingsReachesTheSystemServer() {
        // Position 1 shows LanguageFragment, which is looked up below.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent().putExtra("position", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment language = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LanguageFragment).findFirst().get();
        language.getView().findViewById(R.id.ll_language06).performClick(); // Deutsch
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first child fragment as the confirm dialog, so it must be the only child.
        DialogFragment confirm = (DialogFragment) language.getChildFragmentManager().getFragments().get(0);
        confirm.getDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The server must have received the language code, and SettingBusiness must have stored
        // the same value.
        assertEquals("_DE", SystemServerStandIn.server.getServer().getLanguage());
        assertEquals("_DE", SettingBusiness.getInstance().readSettingItem("language"));
    }

    @Test
    public void languageTimeAndBrightnessReachTheSystemServer() {
        SettingBusiness settings = SettingBusiness.getInstance();
        // Polish and Romanian go as a locale
        assertTrue(settings.setSettingItem("language", "_PL"));
        assertEquals(new Locale("pl", "PL"), SystemServerStandIn.server.getServer().getLocale());
        assertNull(SystemServerStandIn.server.getServer().getLanguage());
        assertEquals("_PL", settings.readSettingItem("language"));

        // The time string reaches the server unchanged.
        assertTrue(settings.setSettingItem("systemTime", "2026-12-16 06:00:00"));
        assertEquals("2026-12-16 06:00:00", SystemServerStandIn.server.getServer().getSystemTime());

        assertTrue(settings.setSettingItem("screenBrightness", "180"));
        assertEquals(180, SystemServerStandIn.server.getServer().getBrightness());
        // 0 turns the screen off but keeps the stored level
        assertTrue(settings.setSettingItem("screenBrightness", "0"));
        assertEquals(0, SystemServerStandIn.server.getServer().getBrightness());
        assertEquals("180", settings.readSettingItem("screenBrightness"));
    }

    @Test
    public void wiredNetworkIsStoredAndGoesToTheSystemServerWhenApplied() throws Exception {
        SettingBusiness settings = SettingBusiness.getInstance();
        // Waits until no earlier apply is still running, so it cannot mix with the values set
        // next.
        Panel.waitFor(() -> !SystemConfigHelper.ethernetApplyingFlag);
        settings.setSettingItem("ip", "10.1.2.3");
        settings.setSettingItem("gateWay", "10.1.2.254");
        settings.setSettingItem("marks", "255.255.255.0");
        // Gives any background push time to happen, so the next check shows that setting the items
        // alone does not apply them.
        Thread.sleep(100);
        assertFalse("10.1.2.3".equals(ip())); // only stored
        // Applying sends all three stored values; the IP is polled because it may arrive later.
        SystemConfigHelper.getInstance().applyEthernetConfig();
        Panel.waitFor(() -> "10.1.2.3".equals(ip()));
        assertEquals("10.1.2.3", ip());
        assertEquals("10.1.2.254", SystemServerStandIn.server.getServer().getIpConfig().getmGayWay());
        assertEquals("255.255.255.0", SystemServerStandIn.server.getServer().getIpConfig().getmMarks());
    }

    private static String ip() {
        // Returns null while the server has no IP config, which the polls treat as not yet
        // applied.
        return SystemServerStandIn.server.getServer().getIpConfig() == null ? null : SystemServerStandIn.server.getServer().getIpConfig().getmIp();
    }

    @Test
    public void settingFailsAndLanguageIsNotStoredWithoutSystemServer() {
        SettingBusiness settings = SettingBusiness.getInstance();
        assertTrue(settings.setSettingItem("language", "_EN"));
        // Disconnects every bound connection, walking a copy of the list. It then maps the proxy
        // component to a null binder, so a rebind finds no server.
        new java.util.ArrayList<>(shadowOf(app).getBoundServiceConnections()).forEach(c -> c.onServiceDisconnected(null));
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(
                "com.rensanex.www.systemservera", "com.rensanex.www.systemservera.proxy.A23ServiceProxy"), null);
        // Without the server the language setting fails, and the stored value stays _EN.
        assertFalse(settings.setSettingItem("language", "_FR"));
        assertEquals("_EN", settings.readSettingItem("language"));
        // the time is kept for when the server is back
        assertFalse(settings.setSettingItem("systemTime", "2026-12-16 06:30:00"));
        assertEquals("2026-12-16 06:30:00", settings.readSettingItem("systemTime"));
    }

    @Test
    public void aboutTappedFiveTimesQuicklyShowsAssistiveTouch() {
        // Built without a position extra, so the activity opens on its default screen.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Five changeFragment(9) calls in a row, with no delay between them, play the part of the
        // quick taps.
        for (int i = 0; i < 5; i++) {
            activity.changeFragment(9);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SystemServerStandIn.touch.getFloatButton().isShown());
        // Hiding goes through the helper, after which the float button must no longer be shown.
        AssistiveTouchHelper.getInstance().hideAssistiveTouch();
        assertFalse(SystemServerStandIn.touch.getFloatButton().isShown());
    }
}
