package com.rensanex.general.audio.codecs;

/** G.711 A-law: one byte per 16-bit sample. */
public class G711 {

    private static final int[] SEG_END = {0x1F, 0x3F, 0x7F, 0xFF, 0x1FF, 0x3FF, 0x7FF, 0xFFF};

    private static byte linearToALaw(short sample) {
        int pcm = sample >> 3;
        int mask;
        if (pcm >= 0) {
            mask = 0xD5;
        } else {
            mask = 0x55;
            pcm = -pcm - 1;
        }
        int seg = 0;
        while (seg < 8 && pcm > SEG_END[seg]) {
            seg++;
        }
        if (seg >= 8) {
            return (byte) (0x7F ^ mask);
        }
        int aval = seg << 4;
        aval |= seg < 2 ? (pcm >> 1) & 0x0F : (pcm >> seg) & 0x0F;
        return (byte) (aval ^ mask);
    }

    private static short aLawToLinear(byte alaw) {
        int value = (alaw ^ 0x55) & 0xFF;
        int t = (value & 0x0F) << 4;
        int seg = (value & 0x70) >> 4;
        if (seg == 0) {
            t += 8;
        } else {
            t = (t + 0x108) << (seg - 1);
        }
        return (short) ((value & 0x80) != 0 ? t : -t);
    }

    /** Encodes len samples of pcm from offset into out. */
    public static void encode(short[] pcm, int offset, int len, byte[] out) {
        for (int i = 0; i < len; i++) {
            out[i] = linearToALaw(pcm[offset + i]);
        }
    }

    /** Encodes len bytes of little-endian PCM from offset (len / 2 samples) into out. */
    public static void encode(byte[] pcm, int offset, int len, byte[] out) {
        for (int i = 0; i < len / 2; i++) {
            out[i] = linearToALaw((short) ((pcm[offset + 2 * i] & 0xFF) | (pcm[offset + 2 * i + 1] << 8)));
        }
    }

    /** Decodes len bytes from offset into 2 * len bytes of little-endian PCM. */
    public static void decode(byte[] alaw, int offset, int len, byte[] out) {
        for (int i = 0; i < len; i++) {
            short sample = aLawToLinear(alaw[offset + i]);
            out[2 * i] = (byte) sample;
            out[2 * i + 1] = (byte) (sample >> 8);
        }
    }
}
