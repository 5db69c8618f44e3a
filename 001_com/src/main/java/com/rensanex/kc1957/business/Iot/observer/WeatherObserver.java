/*
 * Declares the three callbacks an observer implements to receive updated place lists, a weather
 * forecast, and lists of 24-hour forecast entries.
 */
package com.rensanex.kc1957.business.Iot.observer;

import com.rensanex.kc1957.utils.weather.Places;
import com.rensanex.kc1957.utils.weather.Weather24Hour;
import com.rensanex.kc1957.utils.weather.WeatherForecastBean;

import java.util.List;

public interface WeatherObserver {
    public void onPlacesUpdate(List<Places> places);

    public void onWeatherUpdate(WeatherForecastBean weather);

    public void on24HourWeatherUpdate(List<Weather24Hour.ForecastsBean> forecasts);

}
