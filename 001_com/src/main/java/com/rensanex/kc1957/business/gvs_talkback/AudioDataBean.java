/*
 * Mutable holder for one audio frame packet: its frame number, encoding format, frame length,
 * packet count and index, plus a byte payload with its own length and offset. Every accessor is a
 * plain getter or setter with no checks, so callers must keep these fields consistent themselves.
 */
package com.rensanex.kc1957.business.gvs_talkback;

public class AudioDataBean {

    private int frameNo;//帧序号
    private int format;//编码格式
    private int frameLen;//帧数据长度
    private int totalPack;//总包数
    private int currentPack;//当前包号
    private int packSize;
    private byte[] data;
    /**
     * Nothing ties dataLen or offset to the real size of data; each is set separately by callers.
     */
    private int dataLen;
    private int offset;

    public int getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(int frameNo) {
        this.frameNo = frameNo;
    }

    public int getFormat() {
        return format;
    }

    public void setFormat(int format) {
        this.format = format;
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

    public int getPackSize() {
        return packSize;
    }

    public void setPackSize(int packSize) {
        this.packSize = packSize;
    }

    public byte[] getData() {
        return data;
    }

    /**
     * The array reference is stored as given, not copied, so later writes by the caller show
     * through getData.
     */
    public void setData(byte[] data) {
        this.data = data;
    }

    public int getDataLen() {
        return dataLen;
    }

    public void setDataLen(int dataLen) {
        this.dataLen = dataLen;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
