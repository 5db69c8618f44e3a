/*
 * Loads a continent → country → place hierarchy and weather forecasts for the UI, and holds each
 * result in a LiveData field that views observe. Each request goes through the WeatherApi service
 * from NetWorkManager, runs on the io scheduler, and is delivered on the main thread, where onNext
 * posts the result and onError only logs it. The constructor registers the view model as a
 * WeatherObserver with AveWeatherBusiness, so pushed weather and place updates land in the same
 * LiveData fields, and onCleared unregisters it. searchCity, getRealPlacePos and
 * getSearchRealPlacePos read the places list that getPlacesOrder or onPlacesUpdate last posted, so
 * they only give useful results after one of those has delivered data.
 */
package com.rensanex.kc1957.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.business.Iot.AveWeatherBusiness;
import com.rensanex.kc1957.business.Iot.observer.WeatherObserver;
import com.rensanex.kc1957.business.network.NetWorkManager;
import com.rensanex.kc1957.lifecycle.BaseViewModel;
import com.rensanex.kc1957.utils.weather.Continents;
import com.rensanex.kc1957.utils.weather.Countries;
import com.rensanex.kc1957.utils.weather.Places;
import com.rensanex.kc1957.utils.weather.Weather24Hour;
import com.rensanex.kc1957.utils.weather.WeatherApi;
import com.rensanex.kc1957.utils.weather.WeatherForecastBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CityViewModel extends BaseViewModel implements WeatherObserver {
    /**
     * Log tag shared by the request methods and their callbacks.
     */
    private static String TAG = CityViewModel.class.getSimpleName();
    private MutableLiveData<List<Continents>> mContinentsListData = new MutableLiveData<>();
    private MutableLiveData<List<Countries>> mCountriesListData = new MutableLiveData<>();
    private MutableLiveData<List<Places>> mPlacesListData = new MutableLiveData<>();
    /**
     * Holds the output of searchCity: a filtered list, or null when no places list has been loaded
     * yet.
     */
    private MutableLiveData<List<Places>> mSearchListData = new MutableLiveData<>();
    private MutableLiveData<WeatherForecastBean> mForecastBeanLiveData = new MutableLiveData<>();

    //未来24小时的时天气
    private MutableLiveData<List<Weather24Hour.ForecastsBean>> mWeather24HourLiveData = new MutableLiveData<>();
    /**
     * Replaced by each searchCity call rather than cleared; getSearchRealPlacePos looks up
     * positions in it.
     */
    private List<Places> searchTotalList=new ArrayList<>();

    /**
     * An empty string means no country filter. Otherwise the two-argument getPlacesOrder drops any
     * reply whose countriesId differs; for example, with "A" selected, a late reply for country
     * "B" is ignored.
     */
    private String selectedCountryId="";

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public CityViewModel(){
        // Registration here is paired with unregisterObserver in onCleared, so pushed updates stop
        // once this view model is cleared.
        AveWeatherBusiness.getInstance().registerObserver(this);
    }

    //selectedCountry
    public void setSelectedCountry(String selectedCountryId){
        // Only the two-argument getPlacesOrder reads this value; the listener overload and
        // onPlacesUpdate ignore it.
        this.selectedCountryId=selectedCountryId;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        AveWeatherBusiness.getInstance().unregisterObserver(this);
        // Cancels every request whose Disposable was added to mDisposables; only the listener
        // overload of getPlacesOrder adds one.
        mDisposables.dispose();
    }

    /**
     * These getters return the MutableLiveData itself, so observers and anyone else holding the
     * reference share the same instance.
     */
    public MutableLiveData<List<Continents>> getContinentsList(){
        return mContinentsListData;
    }

    public MutableLiveData<List<Countries>> getCountriesList(){
        return mCountriesListData;
    }

    public MutableLiveData<List<Places>> getPlacesList(){
        return mPlacesListData;
    }
    public MutableLiveData<List<Places>> getSearchPlacesList(){
        return mSearchListData;
    }

    public MutableLiveData<WeatherForecastBean> getWeatherForecast(){ return  mForecastBeanLiveData;}

    public MutableLiveData<List<Weather24Hour.ForecastsBean>> getWeather24HourLiveData() {
        return mWeather24HourLiveData;
    }

    /**
     * Requests the full continent list. Because onError only logs, a failed request leaves
     * mContinentsListData at its previous value.
     */
    public void getContinentsOrder(){
        Log.d(TAG, "getContinentsOrder: ");
        NetWorkManager.getInstance()
                .getApiService(WeatherApi.class)
                .getContinents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Continents>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<Continents> continents) {
                        // postValue queues the update for the main looper, and a newer post made
                        // before it runs replaces this one.
                        mContinentsListData.postValue(continents);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.toString());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Requests the countries of one continent and posts them to mCountriesListData.
     */
    public void getCountriesOrder(String continentsId){
        Log.d(TAG, "getCountriesOrder: continentsId "+continentsId);
        NetWorkManager.getInstance()
                .getApiService(WeatherApi.class)
                .getCountries(continentsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Countries>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<Countries> countries) {
                        mCountriesListData.postValue(countries);
                    }

                    // Failures are logged, and the countries list keeps its
                    // previous value.
                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.toString());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Requests the places of one country and posts them only if they still match the current
     * country selection.
     */
    public void getPlacesOrder(String continentsId,String countriesId){
        Log.d(TAG, "getCountriesOrder: continentsId "+continentsId+" countriesId "+countriesId);
        NetWorkManager.getInstance()
                .getApiService(WeatherApi.class)
                .getPlaces(continentsId,countriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Places>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<Places> places) {
                        Log.d("MyLog","selectedCountry:"+selectedCountryId);
                        Log.d("MyLog","city country:"+countriesId);
                        //选择了国家时，只更新该国家的地区数据
                       if(TextUtils.isEmpty(selectedCountryId)){
                           mPlacesListData.postValue(places);
                       }else{
                           if(selectedCountryId.equals(countriesId)){
                               mPlacesListData.postValue(places);
                           }
                       }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.toString());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    @Override
    public void on24HourWeatherUpdate(List<Weather24Hour.ForecastsBean> forecastsBeans) {
        // postValue may be called from any thread, so these observer callbacks are correct
        // whichever thread AveWeatherBusiness uses.
        mWeather24HourLiveData.postValue(forecastsBeans);
    }

    @Override
    public void onWeatherUpdate(WeatherForecastBean forecastBean) {
        mForecastBeanLiveData.postValue(forecastBean);
    }

    @Override
    public void onPlacesUpdate(List<Places> places) {
        // Overwrites the places list regardless of selectedCountryId, unlike the two-argument
        // getPlacesOrder.
        mPlacesListData.postValue(places);
    }

    /**
     * Callbacks for the listener overload of getPlacesOrder, both invoked on the main thread:
     * finish after a list is posted and error after a failure.
     */
    public interface PlacesOrderListener{
        void finish();
        void error();
    }

    /**
     * Unlike the two-argument overload, this posts every reply without checking selectedCountryId,
     * and its Disposable is added to mDisposables so onCleared can cancel it.
     */
    public void getPlacesOrder(String continentsId, String countriesId,PlacesOrderListener placesOrderListener){
        Log.d(TAG, "getCountriesOrder: continentsId "+continentsId+" countriesId "+countriesId);
        NetWorkManager.getInstance()
                .getApiService(WeatherApi.class)
                .getPlaces(continentsId,countriesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Places>>() {
                    @Override
                    public void onSubscribe(Disposable d) { mDisposables.add(d); }

                    @Override
                    public void onNext(List<Places> places) {
                        mPlacesListData.postValue(places);
                        // finish runs right after postValue, so the new list may not have reached
                        // observers yet when finish executes.
                        placesOrderListener.finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.toString());
                        placesOrderListener.error();
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Fetches the forecast for one city and date and keeps only the first element of the returned
     * list; an empty list leaves mForecastBeanLiveData unchanged.
     */
    public void getWeatherForecastOrder(String date, String cityId){
        Log.d(TAG, "getWeatherForecastOrder: date "+date+"  cityId "+cityId);
        NetWorkManager.getInstance()
                .getApiService(WeatherApi.class)
                .getWeatherForecast(date,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<WeatherForecastBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<WeatherForecastBean> data) {
                        if(data.size()>0){
                            mForecastBeanLiveData.postValue(data.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.toString());
                    }

                    @Override
                    public void onComplete() { }
                });

    }

    /**
     * Uses the forecasts of the first returned element. Nothing is posted if either the outer list
     * or its forecasts list is empty, so observers keep the previous hourly data.
     */
    public void getWeatherForecastOrder24Hour(String date, String cityId) {
        NetWorkManager.getInstance()
                .getApiService(WeatherApi.class)
                .getWeatherForecast24Hour(date,cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Weather24Hour>>() {
                    @Override
                    public void onSubscribe(Disposable d) { }

                    @Override
                    public void onNext(List<Weather24Hour> data) {
                        if(data.size()>0){
                            //更新24小时
                            List<Weather24Hour.ForecastsBean> forecastsBeans = data.get(0).getForecasts();
                            if(forecastsBeans.size()>0){
                                mWeather24HourLiveData.postValue(forecastsBeans);
                                //for test
                                for(int i=0;i<forecastsBeans.size();i++){
                                    Log.d(TAG, "ForecastsBean: "+i+" "+forecastsBeans.get(i).getTemperature());
                                }
                                Log.d(TAG, "ForecastsBean: "+forecastsBeans.size());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e(TAG, e.toString());
                    }

                    @Override
                    public void onComplete() { }
                });
    }

    /**
     * Filters the current places by case-insensitive substring match on the name, using the
     * default locale for lowercasing. For example, keyword "ber" matches "Berlin" and "Alberta",
     * and an empty keyword matches every place.
     */
    public void searchCity(String keyword){
        if(mPlacesListData.getValue()==null){
            // Posts null rather than an empty list when nothing is loaded, so observers of
            // mSearchListData must handle null.
            mSearchListData.postValue(null);
        }else{
            //经过筛选的列表
            List<Places> filterList=new ArrayList<>();
            for(Places place:mPlacesListData.getValue()){
                if(place.getName().toLowerCase().contains(keyword.toLowerCase())){
                    filterList.add(place);
                }
            }
            //保存一份筛选结果的备份数据
            searchTotalList=filterList;
            mSearchListData.postValue(filterList);
        }

    }

    //从总列表中获取真实pos
    public int getRealPlacePos(String placeId){
        // Returns the index of the first place whose name equals the argument. It also returns 0
        // when the list is null or nothing matches, which is the same result as a match at index
        // 0.
        if(mPlacesListData.getValue()==null)return 0;
        for(int i=0;i<mPlacesListData.getValue().size();i++){
            if(mPlacesListData.getValue().get(i).getName().equals(placeId)){
                return  i;
            }
        }
        return 0;
    }
    //搜索的备份数据源
    public List<Places> getSearchTotalList(){
        // This is the list from the latest searchCity call, or an empty list before any search has
        // run.
        return searchTotalList;
    }

    //从搜索的备份数据中获取真实Pos
    public int getSearchRealPlacePos(String placeId){
        // Uses the same lookup rule as getRealPlacePos, but inside the latest search result, and
        // likewise returns 0 when nothing matches.
        if(searchTotalList.size()==0)return 0;
        for(int i=0;i<searchTotalList.size();i++){
            if(searchTotalList.get(i).getName().equals(placeId)){
                return  i;
            }
        }
        return 0;
    }
}
