/*
 * Fetches current weather for the device's IP location from a now.json endpoint with OkHttp,
 * parses it with Gson into WeatherBean, and posts the first location on the default EventBus as an
 * EVENT_WEATHER_UPDATE bean. On its first call, queryWeather starts a lowest-priority thread that
 * loops forever. Each round queries, then sleeps a random time under five minutes while
 * weatherBean is still null, or PERIOD once it is set. getImage maps a weather message's numeric
 * code to a drawable id through the weatherImg table.
 */
package com.rensanex.kc1957.utils.weather;

import com.base.logger.LogUtil;
import com.google.gson.Gson;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.EventBusBean;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class WeatherUtils {
    private static WeatherUtils weatherUtils;
    /**
     * Fixed at class load to between 1,800,000 and 3,600,000 ms (30 to 60 minutes) and reused for
     * every long sleep.
     */
    private static int PERIOD = (int) (Math.random() * (60L * 30 * 1000) + 60 * 30 * 1000);
    private final String REQUEST_WEATHER_QUERY_URL = "https://api.seniverse.com/v3/weather/now.json";
    private final String TIANQI_API_USER_ID = "YOUR_TIANQI_USER_ID";
    private final String TIANQI_API_SECRET_KEY = "YOUR_TIANQI_SECRET_KEY";
    private String TAG = "Weather";
    /**
     * Set on the OkHttp callback thread and read by the polling thread; volatile makes that write
     * visible to the loop.
     */
    private volatile WeatherBean weatherBean;
    private Thread thread;//定时查询天气的线程
    /**
     * Indexed directly by the numeric weather code, with 38 entries for codes 0 to 37. Each entry
     * matches its index except 6 and 8, which both use weather_8, and 7, which uses weather_5.
     */
    int[] weatherImg = {
            R.drawable.weather_0,
            R.drawable.weather_1,
            R.drawable.weather_2,
            R.drawable.weather_3,
            R.drawable.weather_4,
            R.drawable.weather_5,
            R.drawable.weather_8,
            R.drawable.weather_5,
            R.drawable.weather_8,
            R.drawable.weather_9,
            R.drawable.weather_10,
            R.drawable.weather_11,
            R.drawable.weather_12,
            R.drawable.weather_13,
            R.drawable.weather_14,
            R.drawable.weather_15,
            R.drawable.weather_16,
            R.drawable.weather_17,
            R.drawable.weather_18,
            R.drawable.weather_19,
            R.drawable.weather_20,
            R.drawable.weather_21,
            R.drawable.weather_22,
            R.drawable.weather_23,
            R.drawable.weather_24,
            R.drawable.weather_25,
            R.drawable.weather_26,
            R.drawable.weather_27,
            R.drawable.weather_28,
            R.drawable.weather_29,
            R.drawable.weather_30,
            R.drawable.weather_31,
            R.drawable.weather_32,
            R.drawable.weather_33,
            R.drawable.weather_34,
            R.drawable.weather_35,
            R.drawable.weather_36,
            R.drawable.weather_37
    };

    /**
     * Creates the instance lazily on the first call, with no locking.
     */
    public static WeatherUtils getInstance() {
        if(weatherUtils == null){
            weatherUtils = new WeatherUtils();
        }
        return weatherUtils;
    }


    public void queryWeather() {
        if (thread == null) {//如果线程没有启动起来,则新建线程,并且定时查询天气
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //降低新建线程的优先级,优先让其他守护线程和主线程执行
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                    while (true) {
                        queryWeatherByCity();
                        // enqueue is asynchronous, so this check sees replies from earlier rounds.
                        // Any reply that parses sets weatherBean, even one with no results, and
                        // switches the loop to the long PERIOD.
                        if(weatherBean == null){
                            try {
                                //如果本地未保存天气预报,则随机延时最多5分钟再查询
                                Thread.sleep((int) (Math.random() * (60L * 5 * 1000)));
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                Thread.sleep(PERIOD);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            thread.start();//启动查询天气预报线程
        } else {
            // Later calls trigger one extra immediate query beside the running loop.
            queryWeatherByCity();
        }
    }

    private void queryWeatherByCity() {
        // Asks for the location resolved from the request's IP, with English text and Celsius
        // units.
        String url = REQUEST_WEATHER_QUERY_URL + "?key=" + TIANQI_API_SECRET_KEY + "&location=" + "ip" + "&language=" + "en" + "&unit=c";
        // A new client is built for every query.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    // Failures are only logged, and weatherBean keeps its earlier value.
                    if (e.getMessage() != null) {
                        LogUtil.d(TAG, e.getMessage());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A null body throws here; that and any parse error are caught below and only
                    // printed.
                    String str = Objects.requireNonNull(response.body()).string();
                    LogUtil.d(TAG, str);
                    Gson gson = new Gson();
                    // Assigned before the results check, so weatherBean is set even when no
                    // location gets posted. An empty body makes fromJson return null, and the next
                    // line then throws into the catch.
                    weatherBean = gson.fromJson(str, WeatherBean.class);
                    WeatherBean.LocationBean[] locationBeans = weatherBean.getResults();
                    if (locationBeans == null || locationBeans.length == 0) {
                        return;
                    }
                    // Only the first location is broadcast; any others are ignored.
                    WeatherBean.LocationBean locationBean = locationBeans[0];
                    EventBusBean eventBusBean = new EventBusBean("EVENT_WEATHER_UPDATE");
                    eventBusBean.setArg4(locationBean);
                    // Posted from the OkHttp callback thread, not the main thread.
                    EventBus.getDefault().post(eventBusBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public int getImage(WeatherBean.WeatherMessage weatherMessage) {
        // A non-numeric code throws NumberFormatException, and a code outside 0 to 37 throws
        // ArrayIndexOutOfBoundsException. For example, code "7" returns weather_5.
        return weatherImg[Integer.parseInt(weatherMessage.getCode())];
    }
}
