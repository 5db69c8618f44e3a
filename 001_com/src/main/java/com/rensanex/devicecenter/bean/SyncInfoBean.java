/*
 * Device info for the edge side. Its eight private fields are each filled by a setter and have no
 * getters, so in this class they are visible only through toString. toString prints every field in
 * declaration order without quotes.
 */
package com.rensanex.devicecenter.bean;

/**
 * 回复边缘端的设备信息（AES加密后发送）
 */
public class SyncInfoBean {
    private String token;
    /**
     * id is a long while tid further down is an int, and both read 0 until set.
     */
    private long id;
    private String name;
    private String pid;
    private String version;
    private int tid;
    private String secret;
    private String mac;

    public void setToken(String token) {
        this.token = token;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "SyncInfoBean{" + "token=" + token + ", " + "id=" + id + ", " + "name=" + name + ", " + "pid=" + pid + ", " + "version=" + version + ", " + "tid=" + tid + ", " + "secret=" + secret + ", " + "mac=" + mac + '}';
    }
}
