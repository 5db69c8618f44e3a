/*
 * Scales 16-bit samples in place by a gain and saturates at the short range instead of wrapping.
 * The byte form rebuilds each little-endian pair, sends it through the same clip and writes both
 * bytes back.
 */
package com.rensanex.general.audio;

/** Gain on 16-bit PCM, clipped to the sample range. */
public class PcmAdvance {

    public static void amplifyPCMData(short[] data, float gain) {
        for (int i = 0; i < data.length; i++) {
            data[i] = clip(data[i] * gain);
        }
    }

    /** The same on little-endian PCM bytes. */
    public static void amplifyPCMDataByte(byte[] data, float gain) {
        // The loop stops before a lone trailing byte, so an odd-length array keeps its last byte
        // as it was.
        for (int i = 0; i + 1 < data.length; i += 2) {
            short sample = clip(((data[i] & 0xFF) | (data[i + 1] << 8)) * gain);
            data[i] = (byte) sample;
            data[i + 1] = (byte) (sample >> 8);
        }
    }

    /**
     * For example, 20000 × 2 = 40000 becomes 32767. An in-range fraction such as -3.7 is cut
     * toward zero, giving -3.
     */
    static short clip(float value) {
        if (value > Short.MAX_VALUE) {
            return Short.MAX_VALUE;
        }
        if (value < Short.MIN_VALUE) {
            return Short.MIN_VALUE;
        }
        return (short) value;
    }
}
