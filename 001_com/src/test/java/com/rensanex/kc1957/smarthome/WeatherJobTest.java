/*
 * Runs the weather forecast fragment against a local HTTP server that this class starts once and
 * keeps in a static field. The test App writes that server's address into the WEATHER_SERVER_URL
 * setting before MyApp starts, so the app's forecast requests can reach the handler. The handler
 * records each path and answers with canned hourly or daily JSON. Each test adds the fragment to a
 * bare activity, triggers one request, then polls the main looper until the expected label text
 * appears.
 */
package com.rensanex.kc1957.smarthome;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.view.fragment.visualintercom.WeatherForecastFragment;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The weather card fetches the forecast from the weather server (WEATHER_SERVER_URL) and shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h600dp-land-mdpi", application = WeatherJobTest.App.class)
public class WeatherJobTest {
    /**
     * Created lazily by server() and shared by both tests and the App; nothing here ever stops it.
     */
    static HttpServer server;
    /**
     * Every request path the server has seen, in arrival order. It is never cleared, so tests
     * check membership rather than size. It is written on the server's thread and read on the test
     * thread, hence the concurrent list.
     */
    static final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** MyApp with the WEATHER_SERVER_URL setting pointed at this machine before it reads it. */
    public static class App extends MyApp {
        @Override
        public void onCreate() {
            // Port 0 was bound in server(), so the real port is read back here; the URL ends in
            // /v1/ to match the handler's context.
            String url = "http://127.0.0.1:" + server().getAddress().getPort() + "/v1/";
            // commit() writes synchronously, so the value is in the "config" file before
            // super.onCreate() runs.
            getSharedPreferences("config", MODE_PRIVATE).edit().putString("WEATHER_SERVER_URL", url).commit();
            // Also updates SharedPreferencesTool's copy when it has already been set up; when
            // configsp is null that put is skipped.
            if (SharedPreferencesTool.configsp != null) {
                SharedPreferencesTool.putString("WEATHER_SERVER_URL", url);
            }
            super.onCreate();
        }
    }

    /**
     * Synchronized so that concurrent callers still get a single server; later calls return the
     * existing one.
     */
    static synchronized HttpServer server() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port, and a backlog of 0 takes the system
                // default.
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Handles every path under /v1/; anything that is neither hourly nor daily gets an
            // empty JSON array.
            server.createContext("/v1/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                synchronized (paths) { paths.add(path); }
                String body = "[]";
                if (path.startsWith("/v1/forecasts/hourly/")) {
                    // Timestamps are cut to the whole hour, so 14:37 formats as 14:00:00.
                    java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:00:00");
                    long now = System.currentTimeMillis();
                    // The next hour (5) comes first, and the current hour comes second with
                    // trailing text after its timestamp. The second test expects 22, that is 21.5
                    // rounded, so the current-hour entry must be the one picked.
                    body = "[{\"forecasts\":[{\"forecastTs\":\"" + f.format(now + 3600_000L) + "\",\"temperature\":5},"
                            + "{\"forecastTs\":\"" + f.format(now) + "/x\",\"temperature\":21.5}]}]";
                }
                if (path.startsWith("/v1/forecasts/daily/")) {
                    // Two days for place r1: the first gives 11.4 and 19.6, expected as 11 and 20;
                    // the second is day 6 of month 3, expected as 06/03.
                    body = "[{\"placeId\":\"r1\",\"forecasts\":[" + day(11.4, 19.6, 5) + "," + day(8, 15, 6) + "]}]";
                }
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                // The content length comes from the byte count, so the client reads exactly this
                // body.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
        }
        return server;
    }

    /**
     * Builds one daily entry; the month is always 3, so d alone sets the date that is shown.
     */
    static String day(double min, double max, int d) {
        return "{\"minTemperature\":" + min + ",\"maxTemperature\":" + max + ",\"outlook\":1,\"outlookDescription\":\"x\","
                + "\"timeDetails\":{\"day\":" + d + ",\"month\":3,\"lightTime\":\"day\"}}";
    }

    @Test
    public void forecastFromServerIsShown() throws Exception {
        Panel.ready();
        SettingBusiness.getInstance().setSettingItem("CITY_NAME", "Roma");
        // commitNow() attaches the fragment synchronously, so its views exist for the lookups
        // below.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherForecastFragment fragment = new WeatherForecastFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // as the city picker does once a city is chosen
        AveWeatherBusiness.getInstance().getWeatherForecastOrder("2026-03-05", "r1");
        TextView today = fragment.getView().findViewById(R.id.tv_temperature_today);
        TextView tomorrow = fragment.getView().findViewById(R.id.tv_date_tomorrow);
        // The reply comes from the server's thread, and UI work queued on the main looper only
        // runs when the test idles it. The loop idles every 20 ms for up to 20 s and stops once
        // tomorrow's label holds a slash.
        for (long end = System.currentTimeMillis() + 20000; !tomorrow.getText().toString().contains("/") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The path list is the failure message, so a miss shows what was actually requested.
        assertTrue(paths.toString(), paths.contains("/v1/forecasts/daily/2026-03-05/r1"));
        assertEquals("11°   20°", today.getText().toString());
        assertEquals("06/03", tomorrow.getText().toString());
        // a two-day forecast leaves the later slots at their placeholder
        assertEquals("- -", ((TextView) fragment.getView().findViewById(R.id.tv_date_day_after_tomorrow)).getText().toString());
    }

    /** The 24-hour forecast shows the entry of the current hour, rounded, beside the city. */
    @Test
    public void currentHourTemperatureIsShown() throws Exception {
        Panel.ready();
        SettingBusiness.getInstance().setSettingItem("CITY_NAME", "Roma");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WeatherForecastFragment fragment = new WeatherForecastFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        AveWeatherBusiness.getInstance().getWeatherForecastOrder24Hour("2026-03-05", "r1");
        TextView city = fragment.getView().findViewById(R.id.tv_city_temperature);
        // Same polling as the daily test, stopping once the degree sign appears.
        for (long end = System.currentTimeMillis() + 20000; !city.getText().toString().contains("℃") && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The 21.5 from the current-hour entry rounds to 22; the next hour's 5 must not be used.
        assertEquals("Roma 22℃", city.getText().toString());
    }
}
