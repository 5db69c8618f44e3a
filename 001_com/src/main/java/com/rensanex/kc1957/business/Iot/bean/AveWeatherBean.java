package com.rensanex.kc1957.business.Iot.bean;

import com.rensanex.kc1957.utils.weather.Continents;
import com.rensanex.kc1957.utils.weather.Countries;

import java.util.List;

/**
 * One continent with its countries, as stored with Hawk under "WEATHER_CONTINENTS_COUNTRIES". The
 * country list stays null until the server has answered for this continent.
 */
public class AveWeatherBean {

    private Continents continents;
    private List<Countries> countriesList;

    public AveWeatherBean(Continents continents) {
        this.continents = continents;
    }

    public Continents getContinents() {
        return continents;
    }

    public List<Countries> getCountriesList() {
        return countriesList;
    }

    public void setCountriesList(List<Countries> countriesList) {
        this.countriesList = countriesList;
    }
}
