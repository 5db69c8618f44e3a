/*
 * Tests WeatherForecastFragment's city picker against a continent, country and place tree served
 * on WeatherJobTest's server. serveContinents answers each path with fixed JSON and records it,
 * but France's place list blocks until franceAnswers is released. This lets the test move the
 * country wheel back to Italy while France's answer is still pending. idleUntil pumps the main
 * looper with real sleeps until a condition holds or time runs out, and drag swipes a wheel. The
 * test then confirms and expects the saved city to still be Roma.
 */
package com.rensanex.kc1957.smarthome;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.RealSleepClock;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weather card's city picker, from the cache the app builds on its first start (Europe: Italy,
 * France; Roma, the default city), on WeatherJobTest's weather server, which holds France's places
 * until the test lets them go.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", application = WeatherJobTest.App.class, shadows = RealSleepClock.class)
public class CityPickerTest {
    /**
     * Copy-on-write because the server thread adds paths while the test thread reads them in
     * idleUntil conditions.
     */
    final List<String> paths = new CopyOnWriteArrayList<>();
    /**
     * Released by the test only after the wheel is back on Italy. If it is never released, the
     * handler waits up to 20 s.
     */
    final CountDownLatch franceAnswers = new CountDownLatch(1);
    /**
     * Counted down after France's response has been written and closed, so the test knows the late
     * answer has gone out.
     */
    final CountDownLatch franceAnswered = new CountDownLatch(1);

    /** The continent tree's part of the weather server: France's places wait for franceAnswers. */
    void serveContinents() {
        WeatherJobTest.server().createContext("/v1/continents", exchange -> {
            String path = exchange.getRequestURI().getPath();
            paths.add(path);
            // The default body, the continent list, answers any path not matched below, including
            // /v1/continents itself.
            String body = "[{\"id\":\"EU\",\"name\":\"Europe\"}]";
            if (path.equals("/v1/continents/EU/countries")) {
                body = "[{\"id\":\"IT\",\"name\":\"Italy\",\"continent\":\"EU\"},{\"id\":\"FR\",\"name\":\"France\",\"continent\":\"EU\"}]";
            } else if (path.equals("/v1/continents/EU/countries/IT/places")) {
                body = "[{\"id\":\"r1\",\"name\":\"Roma\"},{\"id\":\"m1\",\"name\":\"Milano\"}]";
            } else if (path.equals("/v1/continents/EU/countries/FR/places")) {
                try {
                    // An interrupt or the 20 s timeout just falls through, and Paris is sent
                    // anyway.
                    franceAnswers.await(20, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
                body = "[{\"id\":\"p1\",\"name\":\"Paris\"}]";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
            if (path.endsWith("/FR/places")) {
                franceAnswered.countDown();
            }
        });
    }

    static void idleUntil(BooleanSupplier done, long ms) throws InterruptedException {
        // Returns either when the condition holds or when the deadline passes, without failing, so
        // callers assert afterwards. The sleep gives the HTTP threads real time between looper
        // runs.
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** A drag on a wheel far up or down: it settles on its last or first item. */
    static void drag(View wheel, float dy) {
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // DOWN at y=100, then MOVE and UP at 100+dy. With two countries, -1000 lands on France
            // (the second item) and +1000 lands on Italy (the first).
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, action == MotionEvent.ACTION_DOWN ? 100 : 100 + dy, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnTheSavedCountryALateAnswerForAnotherCountryDoesNotReplaceItsCities() throws Exception {
        serveContinents();
        Panel.ready();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherForecastFragment card = new WeatherForecastFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        // Waits up to 40 s for the first-start cache: Roma's code r1 saved and the city beans
        // cached.
        idleUntil(() -> "r1".equals(SettingBusiness.getInstance().readSettingItem("CITY_CODE"))
                && AveWeatherBusiness.getInstance().getCacheAveWeatherCityBeans() != null, 40000);
        // "0" is Italy's position, first in the country list.
        assertEquals("0", SettingBusiness.getInstance().readSettingItem("COUNTRIES_POS"));

        card.getView().findViewById(R.id.ib_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The card shows the picker under the tag "dialogFragment".
        Fragment picker = activity.getSupportFragmentManager().findFragmentByTag("dialogFragment");
        View countries = picker.getView().findViewById(R.id.wv_countries);
        drag(countries, -1000); // to France: its places are asked for
        idleUntil(() -> paths.contains("/v1/continents/EU/countries/FR/places"), 10000);
        assertTrue(paths.toString(), paths.contains("/v1/continents/EU/countries/FR/places"));
        drag(countries, 1000); // back to Italy, the saved country: its cached places
        // Released only after dragging back, so France's places arrive after Italy is selected
        // again.
        franceAnswers.countDown();
        assertTrue(franceAnswered.await(10, TimeUnit.SECONDS));
        // The condition is always false, so the looper is pumped for the full second and the late
        // answer's callback gets to run before confirm.
        idleUntil(() -> false, 1000);

        picker.getView().findViewById(R.id.tv_picker_address_confirm).performClick();
        // Roma and r1 mean the saved country's cities were not replaced by Paris.
        assertEquals("Roma", SettingBusiness.getInstance().readSettingItem("CITY_NAME"));
        assertEquals("r1", SettingBusiness.getInstance().readSettingItem("CITY_CODE"));
    }
}
