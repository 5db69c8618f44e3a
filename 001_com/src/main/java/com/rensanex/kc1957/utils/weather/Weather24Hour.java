package com.rensanex.kc1957.utils.weather;

import java.util.List;

/**
 * Hourly forecast reply for one place: the forecasts of the next 24 hours.
 */
public class Weather24Hour {

    private List<ForecastsBean> forecasts;

    public List<ForecastsBean> getForecasts() {
        return forecasts;
    }

    public void setForecasts(List<ForecastsBean> forecasts) {
        this.forecasts = forecasts;
    }

    /**
     * One hour. forecastTs is the hour as a local ISO interval, "2024-05-01T14:00:00/2024-05-01T15:00:00".
     */
    public static class ForecastsBean {

        private String forecastTs;
        private double temperature;

        public String getForecastTs() {
            return forecastTs;
        }

        public void setForecastTs(String forecastTs) {
            this.forecastTs = forecastTs;
        }

        public double getTemperature() {
            return temperature;
        }

        public void setTemperature(double temperature) {
            this.temperature = temperature;
        }
    }
}
