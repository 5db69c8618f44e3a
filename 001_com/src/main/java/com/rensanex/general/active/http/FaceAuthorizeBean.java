package com.rensanex.general.active.http;

/** The face authorisation section of the activation reply: where its licence file lies. */
public class FaceAuthorizeBean {
    private int responseCode;
    private ResultBean result;

    public int getResponseCode() {
        return responseCode;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
