/*
 * A mutable holder for the header values and payload of one received video pack, filled through
 * setters and read back through getters, with no logic of its own. Packs that share frameNo belong
 * to the same frame of frameLen bytes, and currentPack and totalPack place this pack within that
 * frame.
 */
package com.rensanex.kc1957.business.gvs_talkback;

/**
 * One video pack of the GVS talkback stream (port 8303): the frame it belongs to and its part of it.
 */
public class VideoDataBean {

    /**
     * Each field holds a value exactly as the setter was given it; nothing here checks ranges or
     * whether the fields agree with one another.
     */
    private int quality;
    private int format;
    private int frameNo;
    private int frameLen;
    private int totalPack;
    private int currentPack;
    private int dataLen;
    private int packSize;
    private int offset;
    /**
     * The array is stored by reference, so changes a caller makes to it later are seen through
     * getData.
     */
    private byte[] data;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public int getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(int frameNo) {
        this.frameNo = frameNo;
    }

    public int getFrameLen() {
        return frameLen;
    }

    public void setFrameLen(int frameLen) {
        this.frameLen = frameLen;
    }

    public int getTotalPack() {
        return totalPack;
    }

    public void setTotalPack(int totalPack) {
        this.totalPack = totalPack;
    }

    public int getCurrentPack() {
        return currentPack;
    }

    public void setCurrentPack(int currentPack) {
        this.currentPack = currentPack;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public int getPackSize() {
        return packSize;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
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

    public void setData(byte[] data) {
        this.data = data;
    }
}
