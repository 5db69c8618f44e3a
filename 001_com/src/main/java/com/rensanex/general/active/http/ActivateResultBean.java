package com.rensanex.general.active.http;

/** The device authorisation section's result: the licence the server issued. */
public class ActivateResultBean {
    private String license;

    public String getLicense() {
        return license;
    }

    @Override
    public String toString() {
        return "ActivateResultBean{license=" + (license == null ? "null" : "***") + "}";
    }
}
