package com.rensanex.kc1957.utils.weather;

/**
 * Answer envelope of the signed weather call: only a success with status 200 is kept.
 */
public class WeatherResult {

    private boolean success;
    private int statusCode;

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
