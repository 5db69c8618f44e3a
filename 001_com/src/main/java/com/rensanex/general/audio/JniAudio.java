package com.rensanex.general.audio;

/**
 * Sets the digital level of a PCM frame: its 16-bit little-endian samples are scaled by volume.
 * The int argument is taken as the callers pass it and does not change the scaling.
 */
public class JniAudio {

    public static void aecSetDaVolume(byte[] pcm, int channel, float volume) {
        PcmAdvance.amplifyPCMDataByte(pcm, volume);
    }
}
