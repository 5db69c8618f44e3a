package com.rensanex.general.active.http;

/** One section of the activation reply: its own response code and result. */
public class ActivateBean {
    private int responseCode;
    private ActivateResultBean result;

    public int getResponseCode() {
        return responseCode;
    }

    public ActivateResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ActivateBean{responseCode=" + responseCode + ", result=" + result + "}";
    }
}
