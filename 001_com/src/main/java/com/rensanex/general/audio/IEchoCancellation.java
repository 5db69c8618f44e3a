package com.rensanex.general.audio;

/** Echo cancellation of a mic frame against the frame the speaker played. */
public interface IEchoCancellation {
    /** Returns below 0 when it could not start. */
    int start(int samplingRate);

    /** Writes the cleaned 16-bit samples of mic (PCM bytes) to out; returns 0 on success. */
    int echoCancellation(byte[] mic, byte[] ref, short[] out);

    void stop();
}
