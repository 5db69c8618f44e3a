package com.rensanex.general.audio;

/** One captured audio frame: its coding (e.g. "G711"), bytes and length. */
public class AudioFrameData {
    private final String type;
    private final byte[] buff;
    private final int len;

    public AudioFrameData(String type, byte[] buff, int len) {
        this.type = type;
        this.buff = buff;
        this.len = len;
    }

    public String getType() {
        return type;
    }

    public byte[] getBuff() {
        return buff;
    }

    public int getLen() {
        return len;
    }
}
