package com.rensanex.general.active.http;

import java.util.List;

/** One section of the activation reply: its own response code and result. */
public class ProfileResultBean {
    private int responseCode;
    private List<ProfileBean> result;

    public int getResponseCode() {
        return responseCode;
    }

    public List<ProfileBean> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "ProfileResultBean{responseCode=" + responseCode + ", result=" + result + "}";
    }
}
