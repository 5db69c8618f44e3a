/*
 * Holds one saved Wi-Fi network as an SSID, an int encryption code and a password string. All
 * three are set at construction and can be changed through setters, and there is no no-arg
 * constructor.
 */
package com.rensanex.kc1957.bean;

public class WifiSavedBean {

    private String ssid;
    private int encrypt;
    private String pwd;

    public WifiSavedBean(String ssid, int encrypt, String pwd) {
        this.ssid = ssid;
        this.encrypt = encrypt;
        this.pwd = pwd;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
