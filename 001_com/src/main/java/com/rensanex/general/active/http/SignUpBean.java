package com.rensanex.general.active.http;

/** One section of the activation reply: its own response code and result. */
public class SignUpBean {
    private int responseCode;
    private SignUpResultBean result;

    public int getResponseCode() {
        return responseCode;
    }

    public SignUpResultBean getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "SignUpBean{responseCode=" + responseCode + ", result=" + result + "}";
    }
}
