/*
 * Certificate file name and MD5 string, readable through getters only. toString shows both for
 * logging.
 */
package com.rensanex.devicecenter.bean;

/**
 * 证书服务器返回的证书信息
 */
public class HostCertInfoBean {
    private String filename;
    private String md5;

    public String getFilename() {
        return filename;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public String toString() {
        return "HostCertInfoBean{" + "filename=" + filename + ", " + "md5=" + md5 + '}';
    }
}
