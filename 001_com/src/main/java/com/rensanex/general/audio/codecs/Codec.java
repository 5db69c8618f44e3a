package com.rensanex.general.audio.codecs;

/** Audio layouts and sample formats, named as the resampler takes them. */
public class Codec {
    public enum ChannelLayout {
        MONO,
        STEREO
    }

    public enum SampleFormat {
        AV_SAMPLE_FMT_U8,
        AV_SAMPLE_FMT_S16,
        AV_SAMPLE_FMT_S32,
        AV_SAMPLE_FMT_FLT,
        AV_SAMPLE_FMT_DBL
    }
}
