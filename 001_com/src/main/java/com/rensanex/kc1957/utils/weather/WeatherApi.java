package com.rensanex.kc1957.utils.weather;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The weather server's calls, relative to the base URL that NetWorkManager.init was given. Dates
 * are "yyyy-MM-dd"; places are named by the id that getPlaces returns.
 */
public interface WeatherApi {

    @GET("weather")
    Observable<WeatherResult> getWeather(@Query("apiId") String apiId, @Query("timestamp") String timestamp,
                                         @Query("sign") String sign);

    @GET("continents")
    Observable<List<Continents>> getContinents();

    @GET("continents/{continentId}/countries")
    Observable<List<Countries>> getCountries(@Path("continentId") String continentId);

    @GET("continents/{continentId}/countries/{countryId}/places")
    Observable<List<Places>> getPlaces(@Path("continentId") String continentId, @Path("countryId") String countryId);

    @GET("forecasts/daily/{date}/{placeId}")
    Observable<List<WeatherForecastBean>> getWeatherForecast(@Path("date") String date, @Path("placeId") String placeId);

    @GET("forecasts/hourly/{date}/{placeId}")
    Observable<List<Weather24Hour>> getWeatherForecast24Hour(@Path("date") String date, @Path("placeId") String placeId);
}
