/*
 * Mutable frame record filled through setters; unset fields read null or 0.
 */
package com.rensanex.general.video.camera;

/** One preview frame from a camera module: format, size and bytes. */
public class CameraDataBean {
    private String format;
    private int width;
    private int height;
    /**
     * Kept by reference, so the caller's later writes to the array show through getData.
     */
    private byte[] data;
    /**
     * Set independently of data and never compared with data.length here.
     */
    private int dataLen;

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }
}
