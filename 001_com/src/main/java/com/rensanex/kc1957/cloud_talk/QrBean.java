/*
 * A JSON model of the binding QR content, built through setters: a business id, an expiry time and
 * a payload holding a list of devices, each with an id and a name. Only setters are shown, so
 * these objects are written and then serialized, not read back here.
 */
package com.rensanex.kc1957.cloud_talk;

import java.util.List;

/**
 * The content of the cloud binding QR code, as JSON.
 */
public class QrBean {

    private int businessId;
    /**
     * No unit is shown for the expiry time; the value is stored exactly as it is passed in.
     */
    private int expireTime;
    private PayloadDTO payload;

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void setPayload(PayloadDTO payload) {
        this.payload = payload;
    }

    public static class PayloadDTO {

        /**
         * The list is stored by reference, so devices a caller adds to it later are included in
         * the JSON.
         */
        private List<DevicesDTO> devices;

        public void setDevices(List<DevicesDTO> devices) {
            this.devices = devices;
        }

        public static class DevicesDTO {

            private String deviceId;
            private String deviceName;

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public void setDeviceName(String deviceName) {
                this.deviceName = deviceName;
            }
        }
    }
}
