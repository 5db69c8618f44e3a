package com.rensanex.general.active.http;

/** One section of the activation reply: its own response code and result. */
public class CloudIntercomBean {
    private int responseCode;
    private String result;

    public int getResponseCode() {
        return responseCode;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CloudIntercomBean{responseCode=" + responseCode + ", result=" + result + "}";
    }
}
