/*
 * Polls a signed weather API in the background and broadcasts each good result on the default
 * EventBus. On its first call, queryWeather starts one lowest-priority thread that loops forever.
 * Each round calls queryWeatherByCity, then sleeps a short random time while mWeatherResult is
 * still null, or the fixed PERIOD once a result is held. queryWeatherByCity sends the request on
 * an RxJava io thread and handles the reply on the Android main thread. There, a successful reply
 * replaces mWeatherResult and posts an EVENT_WEATHER_UPDATE bean. Callers reach the shared
 * instance through getInstance.
 */
package com.rensanex.kc1957.utils.weather;

import com.rensanex.general.toolutil.MD5Util;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.network.NetWorkManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/******
 * 说明：查询天气
 */
public class WeatherCenter {
    private static String TAG = WeatherCenter.class.getSimpleName();
    /**
     * Computed once at class load as 1,800,000 ms plus a random part under 1,800,000 ms, so
     * between 30 and 60 minutes. For example, a random value of 0.5 gives 900,000 + 1,800,000 =
     * 2,700,000 ms (45 min). Every long sleep in the loop reuses this same value.
     */
    private static int PERIOD = (int) (Math.random() * (60L * 30 * 1000) + 60 * 30 * 1000);
    private static volatile WeatherCenter weatherCenter;
    private Thread thread;//定时查询天气的线程
    /**
     * Written on the main thread in onNext and read on the polling thread; volatile makes that
     * write visible to the loop.
     */
    private volatile WeatherResult mWeatherResult;
    private final String WEATHER_KEY = "YOUR_WEATHER_KEY";
    private final String WEATHER_APIID = "YOUR_WEATHER_API_ID";
    private static String mContinentsId = "EU";
    private static String mCountriesId = "AL";

    private final String LANG = "zh_CN";

    public static WeatherCenter getInstance() {
        if(weatherCenter == null){
            synchronized (WeatherCenter.class){
                // Checked again inside the lock so that two threads which both passed the first
                // check still create only one instance. The volatile on weatherCenter keeps a
                // half-built object from being seen.
                if(weatherCenter == null){
                    weatherCenter = new WeatherCenter();
                }
            }
        }
        return weatherCenter;
    }

    /******
     * function: 定时获取天气预报
     */

    public void queryWeather() {
        if (thread == null) {//如果线程没有启动起来,则新建线程,并且定时查询天气
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //降低新建线程的优先级,优先让其他守护线程和主线程执行
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                    Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                    // This loop never exits; an interrupt is caught below, printed, and the loop
                    // goes on.
                    while (true) {
                        queryWeatherByCity();
                        // The request in queryWeatherByCity is asynchronous, so this check sees
                        // what earlier replies stored. Until the first success lands, the loop
                        // retries after a random 0 to under 300,000 ms.
                        if(mWeatherResult == null){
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
            // Once the thread exists, later calls fire one extra query now without changing the
            // loop's schedule.
            queryWeatherByCity();
        }
    }


    public void queryWeatherByCity() {
        long timestamp = System.currentTimeMillis();
        // The single timestamp read above feeds both the signature input and the timestamp
        // parameter, so the two must stay the same value.
        String sign = MD5Util.getMD5( WEATHER_KEY + "apiId" + WEATHER_APIID + "timestamp" + timestamp + WEATHER_KEY);
        NetWorkManager
                .getInstance()
                .getApiService(WeatherApi.class)
                .getWeather(WEATHER_APIID, Long.toString(timestamp), sign)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WeatherResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) { }

                    @Override
                    public void onNext(WeatherResult result) {
                        // Only a reply with success true and status code 200 is kept and
                        // broadcast. Other replies, and errors (onError is empty), leave the
                        // previous mWeatherResult in place.
                        if (result.getSuccess() && result.getStatusCode() == 200) {
                            mWeatherResult = result;
                            EventBusBean eventBusBean = new EventBusBean("EVENT_WEATHER_UPDATE");
                            // Subscribers get the whole WeatherResult through arg4, delivered on
                            // the main thread because observeOn switched there.
                            eventBusBean.setArg4(result);
                            EventBus.getDefault().post(eventBusBean);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) { }

                    @Override
                    public void onComplete() { }
                });

    }
}
