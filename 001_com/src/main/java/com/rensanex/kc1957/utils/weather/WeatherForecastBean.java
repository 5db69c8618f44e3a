/*
 * Plain data holder for one place's forecasts: a pair of place ids and a list of ForecastsBean
 * entries. Each entry carries values for one forecast plus nested time, wind and precipitation
 * detail objects. Every field is private, with a getter and setter that read or assign it
 * directly, with no checks, conversion or copying. The nested classes are static, so each can be
 * built and filled on its own without an outer instance.
 */
package com.rensanex.kc1957.utils.weather;

import java.util.List;

public class WeatherForecastBean {

    private String placeId;
    private String realPlaceId;
    /**
     * The setter stores the list reference as given, so later changes the caller makes to that
     * list show through getForecasts. A null list stays null.
     */
    private List<ForecastsBean> forecasts;

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getRealPlaceId() {
        return realPlaceId;
    }

    public void setRealPlaceId(String realPlaceId) {
        this.realPlaceId = realPlaceId;
    }

    public List<ForecastsBean> getForecasts() {
        return forecasts;
    }

    public void setForecasts(List<ForecastsBean> forecasts) {
        this.forecasts = forecasts;
    }

    /**
     * In a new instance, numeric fields start at 0 and object fields at null, so a 0 read back
     * cannot be told apart from a value never set.
     */
    public static class ForecastsBean {

        private String cityId;
        private String realCityId;
        /**
         * Both timestamps are held as text, so any comparison or date arithmetic needs the caller
         * to parse them first.
         */
        private String forecastTs;
        private String importTs;
        private double minTemperature;
        private double maxTemperature;
        /**
         * Kept as a raw int. Nothing in this class derives outlookDescription from it, so the two
         * can disagree if they are set separately.
         */
        private int outlook;
        private double precipitationProbability;
        private double precipitationInMm;
        /**
         * A separate field from WindDetailsBean.windDirection; setting one does not change the
         * other.
         */
        private int windDirection;
        private double windSpeed;
        private int pressure;
        /**
         * freezingLevel and snowLevel are independent of adaptedFreezingLevel and adaptedSnowLevel
         * in PrecipitationDetailsBean, and no code here keeps them in step.
         */
        private int freezingLevel;
        private int snowLevel;
        /**
         * Typed Object, so it can hold a value of any type; a caller must check that type before
         * casting.
         */
        private Object flag;
        private double reliability;
        private String model;
        private String outlookDescription;
        private TimeDetailsBean timeDetails;
        private WindDetailsBean windDetails;
        private PrecipitationDetailsBean precipitationDetails;
        /**
         * The element type is unknown, so elements can only be read as Object, and setCorrections
         * accepts a list of any element type. The list is stored by reference, not copied.
         */
        private List<?> corrections;

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getRealCityId() {
            return realCityId;
        }

        public void setRealCityId(String realCityId) {
            this.realCityId = realCityId;
        }

        public String getForecastTs() {
            return forecastTs;
        }

        public void setForecastTs(String forecastTs) {
            this.forecastTs = forecastTs;
        }

        public String getImportTs() {
            return importTs;
        }

        public void setImportTs(String importTs) {
            this.importTs = importTs;
        }

        public double getMinTemperature() {
            return minTemperature;
        }

        public void setMinTemperature(double minTemperature) {
            this.minTemperature = minTemperature;
        }

        public double getMaxTemperature() {
            return maxTemperature;
        }

        public void setMaxTemperature(double maxTemperature) {
            this.maxTemperature = maxTemperature;
        }

        public int getOutlook() {
            return outlook;
        }

        public void setOutlook(int outlook) {
            this.outlook = outlook;
        }

        public double getPrecipitationProbability() {
            return precipitationProbability;
        }

        public void setPrecipitationProbability(double precipitationProbability) {
            this.precipitationProbability = precipitationProbability;
        }

        public double getPrecipitationInMm() {
            return precipitationInMm;
        }

        public void setPrecipitationInMm(double precipitationInMm) {
            this.precipitationInMm = precipitationInMm;
        }

        public int getWindDirection() {
            return windDirection;
        }

        public void setWindDirection(int windDirection) {
            this.windDirection = windDirection;
        }

        public double getWindSpeed() {
            return windSpeed;
        }

        public void setWindSpeed(double windSpeed) {
            this.windSpeed = windSpeed;
        }

        public int getPressure() {
            return pressure;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public int getFreezingLevel() {
            return freezingLevel;
        }

        public void setFreezingLevel(int freezingLevel) {
            this.freezingLevel = freezingLevel;
        }

        public int getSnowLevel() {
            return snowLevel;
        }

        public void setSnowLevel(int snowLevel) {
            this.snowLevel = snowLevel;
        }

        public Object getFlag() {
            return flag;
        }

        public void setFlag(Object flag) {
            this.flag = flag;
        }

        public double getReliability() {
            return reliability;
        }

        public void setReliability(double reliability) {
            this.reliability = reliability;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOutlookDescription() {
            return outlookDescription;
        }

        public void setOutlookDescription(String outlookDescription) {
            this.outlookDescription = outlookDescription;
        }

        public TimeDetailsBean getTimeDetails() {
            return timeDetails;
        }

        public void setTimeDetails(TimeDetailsBean timeDetails) {
            this.timeDetails = timeDetails;
        }

        public WindDetailsBean getWindDetails() {
            return windDetails;
        }

        public void setWindDetails(WindDetailsBean windDetails) {
            this.windDetails = windDetails;
        }

        public PrecipitationDetailsBean getPrecipitationDetails() {
            return precipitationDetails;
        }

        public void setPrecipitationDetails(PrecipitationDetailsBean precipitationDetails) {
            this.precipitationDetails = precipitationDetails;
        }

        public List<?> getCorrections() {
            return corrections;
        }

        public void setCorrections(List<?> corrections) {
            this.corrections = corrections;
        }

        /**
         * month, day, dayOfWeek and hour are stored unchecked, so out-of-range values are kept as
         * given, and 0 also means never set.
         */
        public static class TimeDetailsBean {

            private String season;
            private int month;
            private int day;
            private int dayOfWeek;
            private int hour;
            /**
             * lightTime, sunRise and sunSet are plain strings with no format enforced here.
             */
            private String lightTime;
            private String sunRise;
            private String sunSet;

            public String getSeason() {
                return season;
            }

            public void setSeason(String season) {
                this.season = season;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public int getDayOfWeek() {
                return dayOfWeek;
            }

            public void setDayOfWeek(int dayOfWeek) {
                this.dayOfWeek = dayOfWeek;
            }

            public int getHour() {
                return hour;
            }

            public void setHour(int hour) {
                this.hour = hour;
            }

            public String getLightTime() {
                return lightTime;
            }

            public void setLightTime(String lightTime) {
                this.lightTime = lightTime;
            }

            public String getSunRise() {
                return sunRise;
            }

            public void setSunRise(String sunRise) {
                this.sunRise = sunRise;
            }

            public String getSunSet() {
                return sunSet;
            }

            public void setSunSet(String sunSet) {
                this.sunSet = sunSet;
            }
        }

        /**
         * The three current-speed units and three max-speed units are six independent doubles with
         * no conversion linking them. Setting one unit leaves the others as they were.
         */
        public static class WindDetailsBean {

            private int windDirection;
            /**
             * A text form of the direction, kept beside the int windDirection; nothing here
             * derives one from the other.
             */
            private String renderedWindDirection;
            private String windIntensity;
            private double windSpeedInMs;
            private double windSpeedInKmh;
            private double windSpeedInKnots;
            private double windMaxSpeedInMs;
            private double windMaxSpeedInKmh;
            private double windMaxSpeedInKnots;
            private String windSpeedIcon;
            private String windIntensityDescription;

            public String getWindIntensity() {
                return windIntensity;
            }

            public void setWindIntensity(String windIntensity) {
                this.windIntensity = windIntensity;
            }

            public double getWindSpeedInMs() {
                return windSpeedInMs;
            }

            public void setWindSpeedInMs(double windSpeedInMs) {
                this.windSpeedInMs = windSpeedInMs;
            }

            public double getWindSpeedInKmh() {
                return windSpeedInKmh;
            }

            public void setWindSpeedInKmh(double windSpeedInKmh) {
                this.windSpeedInKmh = windSpeedInKmh;
            }

            public double getWindSpeedInKnots() {
                return windSpeedInKnots;
            }

            public void setWindSpeedInKnots(double windSpeedInKnots) {
                this.windSpeedInKnots = windSpeedInKnots;
            }

            public double getWindMaxSpeedInMs() {
                return windMaxSpeedInMs;
            }

            public void setWindMaxSpeedInMs(double windMaxSpeedInMs) {
                this.windMaxSpeedInMs = windMaxSpeedInMs;
            }

            public double getWindMaxSpeedInKmh() {
                return windMaxSpeedInKmh;
            }

            public void setWindMaxSpeedInKmh(double windMaxSpeedInKmh) {
                this.windMaxSpeedInKmh = windMaxSpeedInKmh;
            }

            public double getWindMaxSpeedInKnots() {
                return windMaxSpeedInKnots;
            }

            public void setWindMaxSpeedInKnots(double windMaxSpeedInKnots) {
                this.windMaxSpeedInKnots = windMaxSpeedInKnots;
            }
            public String getWindIntensityDescription() {
                return windIntensityDescription;
            }

            public void setWindIntensityDescription(String windIntensityDescription) {
                this.windIntensityDescription = windIntensityDescription;
            }

            public int getWindDirection() {
                return windDirection;
            }

            public void setWindDirection(int windDirection) {
                this.windDirection = windDirection;
            }

            public String getRenderedWindDirection() {
                return renderedWindDirection;
            }

            public void setRenderedWindDirection(String renderedWindDirection) {
                this.renderedWindDirection = renderedWindDirection;
            }


            public String getWindSpeedIcon() {
                return windSpeedIcon;
            }

            public void setWindSpeedIcon(String windSpeedIcon) {
                this.windSpeedIcon = windSpeedIcon;
            }
        }

        /**
         * In a new instance, the booleans here start false and the ints and doubles start at 0, so
         * false or 0 also covers never set.
         */
        public static class PrecipitationDetailsBean {

            /**
             * hasPrecipitations and isPrecipitation are two separate flags, and no code here ties
             * them together.
             */
            private boolean hasPrecipitations;
            private boolean justShowDescription;
            private int precipitationContainerFill;
            private double precipitation;
            /**
             * Held separately from precipitation; neither value is computed from the other here.
             */
            private double trihoralPrecipitation;
            private int height;
            private int adaptedSnowLevel;
            private int adaptedFreezingLevel;
            /**
             * A stored flag only; nothing here computes it from the snow level values.
             */
            private boolean shouldShowSnowLevel;
            private boolean hasSnowException;
            private String intensity;
            private String intensityDescription;
            /**
             * color, intensity and intensityDescription are strings with no format check.
             */
            private String color;
            private boolean isPrecipitation;
            private boolean isSnow;
            private boolean isGroundLevelFrozen;

            public double getPrecipitation() {
                return precipitation;
            }

            public void setPrecipitation(double precipitation) {
                this.precipitation = precipitation;
            }

            public double getTrihoralPrecipitation() {
                return trihoralPrecipitation;
            }

            public void setTrihoralPrecipitation(double trihoralPrecipitation) {
                this.trihoralPrecipitation = trihoralPrecipitation;
            }

            public int getAdaptedSnowLevel() {
                return adaptedSnowLevel;
            }

            public void setAdaptedSnowLevel(int adaptedSnowLevel) {
                this.adaptedSnowLevel = adaptedSnowLevel;
            }

            public int getAdaptedFreezingLevel() {
                return adaptedFreezingLevel;
            }

            public void setAdaptedFreezingLevel(int adaptedFreezingLevel) {
                this.adaptedFreezingLevel = adaptedFreezingLevel;
            }

            public String getIntensity() {
                return intensity;
            }

            public void setIntensity(String intensity) {
                this.intensity = intensity;
            }

            public String getIntensityDescription() {
                return intensityDescription;
            }

            public void setIntensityDescription(String intensityDescription) {
                this.intensityDescription = intensityDescription;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }

            /**
             * The getter doubles the is prefix: field isPrecipitation gets isIsPrecipitation and
             * setIsPrecipitation, the same pattern as isIsSnow and isIsGroundLevelFrozen. Renaming
             * a field or its accessors changes the names callers use.
             */
            public boolean isIsPrecipitation() {
                return isPrecipitation;
            }

            public void setIsPrecipitation(boolean isPrecipitation) {
                this.isPrecipitation = isPrecipitation;
            }

            public boolean isIsSnow() {
                return isSnow;
            }

            public void setIsSnow(boolean isSnow) {
                this.isSnow = isSnow;
            }

            public boolean isIsGroundLevelFrozen() {
                return isGroundLevelFrozen;
            }

            public void setIsGroundLevelFrozen(boolean isGroundLevelFrozen) {
                this.isGroundLevelFrozen = isGroundLevelFrozen;
            }

            public boolean isShouldShowSnowLevel() {
                return shouldShowSnowLevel;
            }

            public void setShouldShowSnowLevel(boolean shouldShowSnowLevel) {
                this.shouldShowSnowLevel = shouldShowSnowLevel;
            }

            public boolean isHasSnowException() {
                return hasSnowException;
            }

            public void setHasSnowException(boolean hasSnowException) {
                this.hasSnowException = hasSnowException;
            }

            public boolean isHasPrecipitations() {
                return hasPrecipitations;
            }

            public void setHasPrecipitations(boolean hasPrecipitations) {
                this.hasPrecipitations = hasPrecipitations;
            }

            public boolean isJustShowDescription() {
                return justShowDescription;
            }

            public void setJustShowDescription(boolean justShowDescription) {
                this.justShowDescription = justShowDescription;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }


            public int getPrecipitationContainerFill() {
                return precipitationContainerFill;
            }

            public void setPrecipitationContainerFill(int precipitationContainerFill) {
                this.precipitationContainerFill = precipitationContainerFill;
            }
        }
    }
}
