/*
 * Value object for one file transfer, built once through the nested Builder and then updated pack
 * by pack through the setters on the bean. Type, serial number, length, pack count and data can
 * only be set while building; the current pack number, pack length and offset can change
 * afterwards as the sender moves through the data.
 */
package com.rensanex.general.upload;

/**
 * A file sent to or acknowledged by the management PC: its type, serial number and length, and,
 * while it is being sent, the data with the pack now in flight (number, offset and length).
 */
public class FileDataBean {
    private int fileType;
    private int fileSerialNO;
    private int fileLen;
    private int totalPack;
    private int currentPackNO;
    private int packLen;
    /**
     * Not settable on the Builder, so it starts at 0 until setOffset is called.
     */
    private int offset;
    private byte[] data;

    public int getFileType() {
        return fileType;
    }

    public int getFileSerialNO() {
        return fileSerialNO;
    }

    public int getFileLen() {
        return fileLen;
    }

    public int getTotalPack() {
        return totalPack;
    }

    public int getCurrentPackNO() {
        return currentPackNO;
    }

    public void setCurrentPackNO(int currentPackNO) {
        this.currentPackNO = currentPackNO;
    }

    public int getPackLen() {
        return packLen;
    }

    public void setPackLen(int packLen) {
        this.packLen = packLen;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * Each setter writes straight into one shared bean and returns the Builder for chaining.
     */
    public static class Builder {
        private final FileDataBean bean = new FileDataBean();

        public Builder setFileType(int fileType) {
            bean.fileType = fileType;
            return this;
        }

        public Builder setFileSerialNO(int fileSerialNO) {
            bean.fileSerialNO = fileSerialNO;
            return this;
        }

        public Builder setFileLen(int fileLen) {
            bean.fileLen = fileLen;
            return this;
        }

        public Builder setTotalPack(int totalPack) {
            bean.totalPack = totalPack;
            return this;
        }

        public Builder setCurrentPackNO(int currentPackNO) {
            bean.currentPackNO = currentPackNO;
            return this;
        }

        public Builder setPackLen(int packLen) {
            bean.packLen = packLen;
            return this;
        }

        public Builder setData(byte[] data) {
            bean.data = data;
            return this;
        }

        /**
         * Returns that same bean, not a copy, so further Builder calls after build change the
         * object already handed out.
         */
        public FileDataBean build() {
            return bean;
        }
    }
}
