package com.rensanex.general.active.http;

/** The activation server's reply: its status code and, with 200, the sections in result. */
public class ActiveResultBean {
    private int statusCode;
    private TotalResultBean result;

    public int getStatusCode() {
        return statusCode;
    }

    public TotalResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ActiveResultBean{statusCode=" + statusCode + ", result=" + result + "}";
    }
}
