package com.rensanex.kc1957.utils.weather;

/**
 * Reply of the "now" weather query: one result per location, each with its current weather.
 */
public class WeatherBean {

    private LocationBean[] results;

    public LocationBean[] getResults() {
        return results;
    }

    public void setResults(LocationBean[] results) {
        this.results = results;
    }

    public static class LocationBean {

        private WeatherMessage now;

        public WeatherMessage getNow() {
            return now;
        }

        public void setNow(WeatherMessage now) {
            this.now = now;
        }
    }

    /**
     * code is the weather code, "0" to "37", that picks the icon.
     */
    public static class WeatherMessage {

        private String code;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
