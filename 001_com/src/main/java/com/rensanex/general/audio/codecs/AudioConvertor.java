package com.rensanex.general.audio.codecs;

import java.io.ByteArrayOutputStream;

/**
 * Sample-rate conversion of 16-bit mono PCM (little-endian bytes) by linear interpolation. Data
 * fed in is converted at once; the result waits until it is received.
 */
public class AudioConvertor {
    private double step = 1;
    private double position;
    private short previous;
    private final ByteArrayOutputStream converted = new ByteArrayOutputStream();

    /** Only the rates change the conversion; the layouts and formats are MONO and S16. */
    public int init(Codec.ChannelLayout srcLayout, Codec.SampleFormat srcFormat, int srcRate,
                    Codec.ChannelLayout destLayout, Codec.SampleFormat destFormat, int destRate, int nbSamples) {
        step = (double) srcRate / destRate;
        position = 0;
        previous = 0;
        converted.reset();
        return 0;
    }

    public synchronized int feedData(byte[] data, int len) {
        int n = len / 2;
        if (n == 0) {
            return 0;
        }
        // Sample -1 is the last sample of the previous block, so blocks join without a gap.
        while (position <= n - 1) {
            int index = (int) Math.floor(position);
            double fraction = position - index;
            int a = index < 0 ? previous : sample(data, index);
            int b = index + 1 <= n - 1 ? sample(data, index + 1) : a;
            int value = (int) Math.round(a + (b - a) * fraction);
            converted.write(value & 0xFF);
            converted.write((value >> 8) & 0xFF);
            position += step;
        }
        position -= n;
        previous = sample(data, n - 1);
        return len;
    }

    private static short sample(byte[] data, int index) {
        return (short) ((data[2 * index] & 0xFF) | (data[2 * index + 1] << 8));
    }

    /** Bytes converted and not yet received. */
    public synchronized int getConvertedSize() {
        return converted.size();
    }

    /** Moves up to out.length converted bytes (whole samples) into out and returns how many. */
    public synchronized int receiveConvertedData(byte[] out) {
        byte[] all = converted.toByteArray();
        int len = Math.min(all.length, out.length) & ~1;
        System.arraycopy(all, 0, out, 0, len);
        converted.reset();
        converted.write(all, len, all.length - len);
        return len;
    }

    /** Drops what is waiting and starts the next block afresh. */
    public synchronized void flush() {
        converted.reset();
        position = 0;
        previous = 0;
    }

    public void close() {
        flush();
    }
}
