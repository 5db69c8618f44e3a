/*
 * Downloaded certificate in one of two shapes. The two-argument constructor sets name and content,
 * while the empty constructor plus setFilePath gives the path-only form.
 */
package com.rensanex.devicecenter.bean;

/**
 * 下载的证书：本地已有时只带路径，否则带文件名和内容
 */
public class HostCertDownBean {
    private String fileName;
    /**
     * Starts as an empty array, so the path-only form returns zero bytes rather than null.
     */
    private byte[] fileBytes = new byte[0];
    private String filePath;

    public HostCertDownBean() {
    }

    public HostCertDownBean(String fileName, byte[] fileBytes) {
        this.fileName = fileName;
        this.fileBytes = fileBytes;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getFileBytes() {
        return fileBytes;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
