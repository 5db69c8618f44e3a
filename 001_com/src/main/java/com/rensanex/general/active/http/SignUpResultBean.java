/*
 * Holds the IoT sign-up result: device and product identifiers, zone and tenant numbers, a
 * version, an addition text, a result text, a secret key and a speechRecognition value. Every
 * field is a boxed type, so a key absent from the JSON reads as null rather than zero. HttpHelper
 * turns this object back into JSON as the body of the IoT response, and IActiveCallback delivers
 * it through onIotRegisterResult.
 */
package com.rensanex.general.active.http;

public class SignUpResultBean {
    private String deviceId;
    private Integer haZoneId;
    private String macAddress;
    private String productId;
    private Integer tenantId;
    private Integer bucketHaZoneId;
    private String version;
    private String addition;
    private String result;
    /**
     * Long rather than Integer, so this id can hold values beyond the int range.
     */
    private Long iotDeviceId;
    private Integer iotHaZoneId;
    /**
     * Boxed, so a reply that leaves it out gives null rather than 0.
     */
    private Integer speechRecognition;

    public Integer getSpeechRecognition() {
        return speechRecognition;
    }

    public void setSpeechRecognition(Integer speechRecognition) {
        this.speechRecognition = speechRecognition;
    }

    public Long getIotDeviceId() {
        return iotDeviceId;
    }

    public void setIotDeviceId(Long iotDeviceId) {
        this.iotDeviceId = iotDeviceId;
    }

    public Integer getIotHaZoneId() {
        return iotHaZoneId;
    }

    public void setIotHaZoneId(Integer iotHaZoneId) {
        this.iotHaZoneId = iotHaZoneId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    /**
     * Declared below its accessors; Java allows that, and Gson still fills it by its field name.
     */
    private String secretKey;
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public Integer getHaZoneId() {
        return haZoneId;
    }

    public void setHaZoneId(Integer haZoneId) {
        this.haZoneId = haZoneId;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getBucketHaZoneId() {
        return bucketHaZoneId;
    }

    public void setBucketHaZoneId(Integer bucketHaZoneId) {
        this.bucketHaZoneId = bucketHaZoneId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields in declaration order.
        return "SignUpResultBean{" +
                "deviceId='" + deviceId + '\'' +
                ", haZoneId=" + haZoneId +
                ", macAddress='" + macAddress + '\'' +
                ", productId='" + productId + '\'' +
                ", tenantId=" + tenantId +
                ", bucketHaZoneId=" + bucketHaZoneId +
                ", version='" + version + '\'' +
                ", addition='" + addition + '\'' +
                ", result='" + result + '\'' +
                ", iotDeviceId=" + iotDeviceId +
                ", iotHaZoneId=" + iotHaZoneId +
                ", speechRecognition=" + speechRecognition +
                ", secretKey='" + secretKey + '\'' +
                '}';
    }
}
