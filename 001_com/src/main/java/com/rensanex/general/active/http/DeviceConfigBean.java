package com.rensanex.general.active.http;

import java.util.List;

/** The device configuration section of the activation reply. */
public class DeviceConfigBean {
    private int responseCode;
    private List<ResultBean> result;

    public int getResponseCode() {
        return responseCode;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /** One configuration item the device was released with. */
    public static class ResultBean {
        private String key;
        private String value;
    }
}
