/*
 * Loads a continent and country list plus a places list from a weather web API, caches them, and
 * passes forecast results to registered WeatherObserver instances. Building the singleton starts a
 * background read of the places file and, when Hawk has no continent list, a loop that asks for
 * continents every 20 seconds until every continent bean holds its countries. That loop's running
 * flag also makes initWeatherData wait. initWeatherData then either fetches default places, when
 * no city code or places list exists, or sends the stored places to observers and starts the daily
 * and hourly forecast requests. It stops once both the daily and the 24-hour response have
 * arrived.
 */
package com.rensanex.kc1957.business.Iot;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.network.NetWorkTools;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.kc1957.business.Iot.bean.AveWeatherBean;
import com.rensanex.kc1957.business.Iot.observer.WeatherObserver;
import com.rensanex.kc1957.business.network.NetWorkManager;
import com.rensanex.kc1957.utils.FileReadUtil;
import com.rensanex.kc1957.utils.weather.Continents;
import com.rensanex.kc1957.utils.weather.Countries;
import com.rensanex.kc1957.utils.weather.Places;
import com.rensanex.kc1957.utils.weather.Weather24Hour;
import com.rensanex.kc1957.utils.weather.WeatherApi;
import com.rensanex.kc1957.utils.weather.WeatherForecastBean;
import com.orhanobut.hawk.Hawk;
import com.zalrelia.greendao.gen.convert.AveCityConverter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Singleton whose fields are shared by the constructor's threads, the polling loops and RxJava
 * callbacks running on io and main threads.
 */
public class AveWeatherBusiness {
    private static final String TAG = "AveWeatherBusiness";

    /**
     * Created lazily by getInstance.
     */
    private static AveWeatherBusiness aveWeatherBusiness;

    /**
     * Callbacks are made from whatever thread reaches them: onPlacesUpdate from initWeatherData's
     * background thread or the main thread, and the forecast callbacks on the main thread.
     */
    private List<WeatherObserver> observers;

    /**
     * Null until the file read at construction, getPlacesOrder or setCacheAveWeatherCityBeans
     * assigns it; initWeatherData treats null as needing the default place fetch.
     */
    private List<Places> placesList;
    /**
     * File name used both to read and to write the places JSON.
     */
    private final String name = "placesList";

    /**
     * Loop flag of the hourly timer thread; cleared when no cached continents or no city code is
     * available.
     */
    private boolean weather24HourTimer = true;
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, one hour between 24-hour forecast requests outside hour 23.
     */
    private int get24HourWeatherTime = (60 * 60 * 1000);
    private Thread get24HourWeatherThread;

    /**
     * Built up by requestAllCountry, filled with countries by getCountriesOrder, and used as the
     * lock for both; stored to Hawk once every entry has a countries list.
     */
    private List<AveWeatherBean> aveWeatherBeans = new ArrayList<>();

    private Thread initWeatherDataThread;
    /**
     * Cleared by whichever forecast callback arrives second, which ends the initWeatherData loop.
     */
    private volatile boolean initWeatherThreadRunning = true;
    /**
     * Consecutive offline checks in the initWeatherData loop, reset once a pass goes ahead.
     */
    private int initNetworkUnavailableCount;

    /**
     * One reference serves both the file read and the file write, so while either thread is
     * running a new save skips its file write.
     */
    private Thread getWeatherCityCacheThread;

    /**
     * These two flags are only ever set to true here; each forecast callback sets its own and
     * checks the other's.
     */
    private boolean WeatherUpdateResult = false;
    private boolean WeatherUpdate24HourResult = false;


    /**
     * True while the continent and country list is still being fetched; initWeatherData sleeps
     * while it is set.
     */
    private volatile boolean requestWeatherThreadRunning = true;
    private Thread requestWeatherThread;
    /**
     * 10,000 ms: the initWeatherData loop's pause, and half the continent loop's pause.
     */
    private int requestWeatherFailTime = 10 * 1000;
    /**
     * Consecutive offline checks in the continent loop.
     */
    private int networkUnavailableCount;

    /**
     * Double-checked creation under the class lock; the first call runs the constructor, which
     * starts the file read and possibly the continent polling.
     */
    public static AveWeatherBusiness getInstance() {
        if (null == aveWeatherBusiness) {
            synchronized (AveWeatherBusiness.class) {
                if (null == aveWeatherBusiness) {
                    aveWeatherBusiness = new AveWeatherBusiness();
                }
            }
        }
        return aveWeatherBusiness;
    }

    private AveWeatherBusiness() {
        observers = new ArrayList<>();
        // Runs asynchronously, so placesList can still be null when the constructor returns.
        getWeatherCityCacheData();
        // Null means the continent and country list was never stored under its Hawk key, so
        // polling starts; otherwise the flag is cleared so initWeatherData does not wait.
        List<AveWeatherBean> cacheDataList = getCacheAveWeatherBeans();
        if (cacheDataList == null) {
            fixedCycleRequestWeatherAve();
        } else {
            requestWeatherThreadRunning = false;
            requestWeatherThread = null ;
        }
    }

    /**
     * No duplicate check: an observer added twice receives every callback twice.
     */
    public void registerObserver(WeatherObserver weatherObserver) {
        observers.add(weatherObserver);
    }

    public void unregisterObserver(WeatherObserver weatherObserver) {
        observers.remove(weatherObserver);
    }

    /**
     * Starts a loop only when no polling thread exists.
     */
    private void fixedCycleRequestWeatherAve() {
        if (requestWeatherThread == null) {
            requestWeatherThreadRunning = true;
            networkUnavailableCount = 0;
            requestWeatherThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (requestWeatherThreadRunning) {
                        // While offline, the first three checks are skipped with a 5 s pause each;
                        // on the fourth the request is sent anyway, and the counter is reset
                        // below.
                        if (!NetWorkTools.isNetworkOnline()) {
                            networkUnavailableCount++;
                            if (networkUnavailableCount <= 3) {
                                LogUtil.i(TAG,"fixedCycleRequestWeatherAve onPause , network unavailable... retry count "+networkUnavailableCount);
                                SystemClock.sleep(5 * 1000);
                                continue;
                            } else {
                                LogUtil.i(TAG,"fixedCycleRequestWeatherAve onPause , network unavailable but retry count more than 3 times , try at least once");
                            }
                        }
                        networkUnavailableCount = 0;

                        // The request runs asynchronously and the loop does not wait for it; it
                        // sleeps and repeats until getCountriesOrder clears
                        // requestWeatherThreadRunning.
                        NetWorkManager.getInstance().getApiService(WeatherApi.class).getContinents().subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io()).subscribe(new Observer<List<Continents>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(List<Continents> bean) {
                                LogUtil.i(TAG,"fixedCycleRequestWeatherAve ---------isSuccessful-------");
                                requestAllCountry(bean);
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                // Errors are only logged; the next pass of the loop sends the
                                // request again.
                                LogUtil.i(TAG,"fixedCycleRequestWeatherAve ---------isFail-------"+throwable.toString());
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                        // 10,000 * 2 = 20,000 ms between continent requests.
                        SystemClock.sleep(requestWeatherFailTime * 2);
                    }
                }
            });
            requestWeatherThread.start();
        }
    }



    /**
     * Reads the places JSON from file on its own thread and converts it into placesList.
     */
    private void getWeatherCityCacheData() {
        if (getWeatherCityCacheThread == null) {
            getWeatherCityCacheThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String result = FileReadUtil.readFromFileName(name);
                    Log.d(TAG, "placesList getWeatherCityCacheData: json "+result);
                    AveCityConverter aveCityConverter = new AveCityConverter();
                    placesList = aveCityConverter.convertToEntityProperty(result);
                    Log.d(TAG, "placesList getWeatherCityCacheData: finish ");
                    // Clearing the reference lets a later saveWeatherCityCacheData start its write
                    // thread.
                    getWeatherCityCacheThread = null;
                }
            });
            getWeatherCityCacheThread.start();
        }
    }

    /**
     * The in-memory list is replaced at once; the JSON file is written on a background thread only
     * when no cache thread is currently running.
     */
    public void saveWeatherCityCacheData(List<Places> places) {
        setCacheAveWeatherCityBeans(places);
        if (getWeatherCityCacheThread == null) {
            getWeatherCityCacheThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "placesList saveWeatherCityCacheData: strat ");
                    AveCityConverter aveCityConverter = new AveCityConverter();
                    String json = aveCityConverter.convertToDatabaseValue(places);
                    Log.d(TAG, "placesList saveWeatherCityCacheData: json "+json);
                    FileReadUtil.writeToFile(name, json);
                    // Runs the Unix sync command through SuperServer so the written file is
                    // flushed to storage.
                    SuperServer.getInstance().shell("sync");
                    Log.d(TAG, "placesList saveWeatherCityCacheData: finish ");
                    getWeatherCityCacheThread = null;
                }
            });
            getWeatherCityCacheThread.start();
        }
    }

    /**
     * Starts only if no timer thread exists, so repeated calls from initWeatherData and
     * getPlacesOrder do not add threads.
     */
    private void startGetWeather24HourTimer() {
        Log.d(TAG, "startGetWeather24HourTimer...");
        if (get24HourWeatherThread == null) {
            weather24HourTimer = true;
            get24HourWeatherThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (weather24HourTimer) {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Puts literal T separators between fields, e.g. 23:45:10 becomes
                        // "23T45T10", which the splits below read as hour 23, minute 45, second
                        // 10.
                        SimpleDateFormat formatterTime = new SimpleDateFormat("HH'T'mm'T'ss");
                        Date curDate = new Date(System.currentTimeMillis());
                        String cityCode = SettingBusiness.getInstance().readSettingItem("CITY_CODE");

                        String time = formatterTime.format(curDate);
                        int hour = Integer.parseInt(time.split("T")[0]);
                        int min = Integer.parseInt(time.split("T")[1]);
                        int second = Integer.parseInt(time.split("T")[2]);
                        Log.d("MyLog", "hour:" + hour + ";min:" + min + ";second:" + second);
                        List<AveWeatherBean> cacheDataList = getCacheAveWeatherBeans();
                        // Needs both the cached continent list and a city code; otherwise the flag
                        // is cleared and the reference dropped, and the loop exits after the sleep
                        // below.
                        if (cacheDataList != null && !TextUtils.isEmpty(cityCode)) {
                            // The daily forecast is requested only in a pass that runs during
                            // 00:00; the 24-hour forecast is requested on every pass.
                            if (hour == 0 && min == 0) {
                                getWeatherForecastOrder(formatter.format(curDate), cityCode);
                            }
                            getWeatherForecastOrder24Hour(formatter.format(curDate), cityCode);
                        } else {
                            weather24HourTimer = false;
                            get24HourWeatherThread = null;
                            Log.d("MyLog", "thread null 1");
                        }

                        // in the last hour of the day, wake up exactly at midnight
                        if (hour == 23) {
                            // At 23:45:10 this sleeps (3600 − (45 * 60 + 10)) * 1000 = 890,000 ms,
                            // waking at 00:00:00 so the next pass matches hour 0, minute 0.
                            SystemClock.sleep((60 * 60 - (min * 60 + second)) * 1000);
                        } else {
                            SystemClock.sleep(get24HourWeatherTime);
                        }
                    }
                }
            });
            get24HourWeatherThread.start();
        }
    }

    /**
     * Appends one bean per continent not yet listed and asks for that continent's countries. An
     * empty list does nothing.
     */
    public void requestAllCountry(List<Continents> bean) {
        if (bean.size() > 0) {
            // Same lock as the countries callback, so a response cannot change the list while it
            // is being extended.
            synchronized (aveWeatherBeans) {
                for (Continents continents : bean) {
                    boolean known = false;
                    for (AveWeatherBean existing : aveWeatherBeans) {
                        // TextUtils.equals also accepts null ids without throwing.
                        if (TextUtils.equals(existing.getContinents().getId(), continents.getId())) {
                            known = true;
                            break;
                        }
                    }
                    if (!known) {
                        aveWeatherBeans.add(new AveWeatherBean(continents));
                    }
                    // Countries are requested for every continent in the response, including
                    // already known ones, so each poll refreshes them.
                    getCountriesOrder(continents.getId());

                }
            }
        }
    }

    /**
     * The argument is a continent id; the response is handled on an io thread.
     */
    public void getCountriesOrder(String countinentName) {
        Log.d(TAG, "getCountriesOrder: continentsId "+countinentName);
        NetWorkManager.getInstance().getApiService(WeatherApi.class).getCountries(countinentName).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Observer<List<Countries>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(List<Countries> bean2) {
                synchronized (aveWeatherBeans) {
                    if (bean2.size() > 0) {
                        for (AveWeatherBean aveWeatherBean : aveWeatherBeans) {
                            // The whole response goes to the bean whose continent id equals the
                            // continent of the first country in it.
                            if (bean2.get(0).getContinent().equals(aveWeatherBean.getContinents().getId())) {
                                Log.d(TAG, "onNext: "+bean2.get(0).getContinent());
                                aveWeatherBean.setCountriesList(bean2);
                            }
                        }
                    }
                    // Returns while any continent still lacks countries, so only the response that
                    // completes the last one stores the list and stops polling.
                    for (AveWeatherBean aveWeatherBean : aveWeatherBeans) {
                        if (aveWeatherBean.getCountriesList() == null) {
                            return;
                        }
                    }
                    Log.d(TAG, "onNext: PUT WEATHER_CONTINENTS_COUNTRIES ");
                    // Read back by getCacheAveWeatherBeans under the same key.
                    Hawk.put("WEATHER_CONTINENTS_COUNTRIES", aveWeatherBeans);
                    // Stops the continent loop and ends initWeatherData's wait.
                    requestWeatherThreadRunning = false;
                    requestWeatherThread = null ;
                }
            }

            // Failures are dropped here; the continent loop's next pass asks again.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Only one init thread runs at a time; a call while one exists does nothing.
     */
    public void initWeatherData() {
        Log.d(TAG, "initWeatherData: ");
        if (initWeatherDataThread == null) {
            initWeatherThreadRunning = true ;
            initNetworkUnavailableCount = 0 ;
            initWeatherDataThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, "initWeatherData: run...");
                    while (initWeatherThreadRunning) {
                        Log.d(TAG, "initWeatherData: requestWeatherThreadRunning..."+requestWeatherThreadRunning);
                        // Waits in 10 s steps until the continent and country list is complete or
                        // was cached.
                        if (requestWeatherThreadRunning){
                            SystemClock.sleep(requestWeatherFailTime);
                            continue;
                        }
                        // Same offline rule as the continent loop, but with 3 s pauses.
                        if (!NetWorkTools.isNetworkOnline()) {
                            initNetworkUnavailableCount++;
                            if (initNetworkUnavailableCount <= 3) {
                                LogUtil.i(TAG,"initWeatherData onPause , network unavailable... retry count "+initNetworkUnavailableCount);
                                SystemClock.sleep(3 * 1000);
                                continue;
                            } else {
                                LogUtil.i(TAG,"initWeatherData onPause , network unavailable but retry count more than 3 times , try at least once");
                            }
                        }
                        initNetworkUnavailableCount = 0 ;

                        String cityCode = SettingBusiness.getInstance().readSettingItem("CITY_CODE");

                        Log.d(TAG, "cityCode: " + cityCode);
                        // Taken when no city was chosen, or when placesList is still null,
                        // including while the file read has not finished.
                        if (TextUtils.isEmpty(cityCode) || placesList == null) {
                            // Read after the waiting step above, so the flag that gates this point
                            // is already clear.
                            List<AveWeatherBean> cacheDataList = getCacheAveWeatherBeans();
                            getPlacesOrder("EU", "IT");
                            // remember the default continent / country positions in the selection lists
                            for (int i = 0; i < cacheDataList.size(); i++) {
                                if ("EU".equals(cacheDataList.get(i).getContinents().getId())) {
                                    // Positions are stored as strings, e.g. index 2 becomes "2".
                                    SettingBusiness.getInstance().setSettingItem("CONTINENTS_POS", "" + i);
                                    List<Countries> countriesList = cacheDataList.get(i).getCountriesList();
                                    for (int j = 0; j < countriesList.size(); j++) {
                                        if ("IT".equals(countriesList.get(j).getId())) {
                                            SettingBusiness.getInstance().setSettingItem("COUNTRIES_POS", "" + j);
                                            SettingBusiness.getInstance().setSettingItem("COUNTRY_NAME", countriesList.get(j).getName());
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        } else {
                            // Observers are called on this background thread, not on the main
                            // thread.
                            for (WeatherObserver observer : observers) {
                                observer.onPlacesUpdate(placesList);
                            }
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                            Date curDate = new Date(System.currentTimeMillis());
                            setCacheAveWeatherCityBeans(placesList);
                            // The timer's first pass also requests the 24-hour forecast; the two
                            // responses together end this loop.
                            getWeatherForecastOrder(formatter.format(curDate), cityCode);
                            getInstance().startGetWeather24HourTimer();
                        }
                        // Each pass repeats the requests every 10 s until both forecast results
                        // have arrived; later calls to startGetWeather24HourTimer do nothing while
                        // its thread exists.
                        SystemClock.sleep(requestWeatherFailTime);
                    }
                }
            });
            initWeatherDataThread.start();
        }
    }

    /**
     * The first argument is the date formatted as yyyy-MM-dd; results are delivered on the main
     * thread.
     */
    public void getWeatherForecastOrder(String formatter, String cityCode) {
        Log.d(TAG, "getWeatherForecastOrder: date " + formatter + "  cityId " + cityCode);
        NetWorkManager.getInstance().getApiService(WeatherApi.class).getWeatherForecast(formatter, cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WeatherForecastBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<WeatherForecastBean> bean1) {
                        // Only the first forecast in the list reaches observers.
                        if (bean1.size() > 0) {
                            for (WeatherObserver observer : observers) {
                                observer.onWeatherUpdate(bean1.get(0));
                            }

                        }

                        // Set even when the list is empty, so an empty answer still counts as a
                        // result.
                        WeatherUpdateResult = true ;
                        Log.d(TAG, "onNext: WeatherUpdate24HourResult "+WeatherUpdate24HourResult+" WeatherUpdateResult "+WeatherUpdateResult);
                        if (WeatherUpdate24HourResult){
                            initWeatherThreadRunning = false ;
                            initWeatherDataThread=null;
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.rensanex.general.toolutil.LogUtil.e(TAG, throwable.toString());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void getWeatherForecastOrder24Hour(String formatter, String cityCode) {
        NetWorkManager.getInstance().getApiService(WeatherApi.class).getWeatherForecast24Hour(formatter, cityCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Weather24Hour>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Weather24Hour> bean1) {
                        // Only the forecasts of the first entry are forwarded, and only when that
                        // list is not empty.
                        if (bean1.size() > 0) {
                            Weather24Hour weather24Hour = bean1.get(0);
                            List forecastsBean = weather24Hour.getForecasts();
                            if (forecastsBean.size() > 0) {
                                for (WeatherObserver observer : observers) {
                                    observer.on24HourWeatherUpdate(forecastsBean);
                                }
                                Log.d(TAG, "ForecastsBean: " + forecastsBean.size());
                            }
                        }

                        // Set even when nothing was forwarded to observers.
                        WeatherUpdate24HourResult = true ;
                        Log.d(TAG, "onNext: WeatherUpdate24HourResult "+WeatherUpdate24HourResult+" WeatherUpdateResult "+WeatherUpdateResult);
                        if (WeatherUpdateResult){
                            initWeatherThreadRunning = false ;
                            initWeatherDataThread=null;

                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.rensanex.general.toolutil.LogUtil.e(TAG, throwable.toString());

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Replaces placesList with the response and sends it to observers; only when a place named
     * "Roma" is present does it also store that place's position, id and name, save the list to
     * file and start the forecasts.
     */
    public void getPlacesOrder(String continentsId, String countriesId) {
        Log.d(TAG, "getCountriesOrder: continentsId " + continentsId + " countriesId " + countriesId);
        NetWorkManager.getInstance().getApiService(WeatherApi.class).getPlaces(continentsId, countriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Places>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<Places> bean1) {
                        placesList = bean1;
                        for (WeatherObserver observer : observers) {
                            observer.onPlacesUpdate(placesList);
                        }
                        Date curDate = new Date(System.currentTimeMillis());
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        for (int i = 0; i < bean1.size(); i++) {
                            if ("Roma".equals(bean1.get(i).getName())) {
                                Log.d(TAG, "save Roma ");
                                // Stores the index of the matched place as a string.
                                SettingBusiness.getInstance().setSettingItem("PLACES_POS", i + "");
                                SettingBusiness.getInstance().setSettingItem("CITY_CODE", bean1.get(i).getId());
                                SettingBusiness.getInstance().setSettingItem("CITY_NAME", bean1.get(i).getName());
                                saveWeatherCityCacheData(bean1);
                                getWeatherForecastOrder(formatter.format(curDate), bean1.get(i).getId());
                                getInstance().startGetWeather24HourTimer();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        com.rensanex.general.toolutil.LogUtil.e(TAG, throwable.toString());

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Returns null when the key is absent; the constructor and the hourly timer treat null as not
     * yet cached.
     */
    public List<AveWeatherBean> getCacheAveWeatherBeans() {
        return Hawk.get("WEATHER_CONTINENTS_COUNTRIES", null);
    }

    /**
     * Current in-memory list, possibly null before any load.
     */
    public List<Places> getCacheAveWeatherCityBeans() {
        return placesList;
    }


    public void setCacheAveWeatherCityBeans(List<Places> places) {
        placesList = places;
    }

    /**
     * Sends the current list, possibly null, to every observer again without any network request.
     */
    public void reuseCacheCityData() {
        for (WeatherObserver observer : observers) {
            observer.onPlacesUpdate(placesList);
        }
    }
}
