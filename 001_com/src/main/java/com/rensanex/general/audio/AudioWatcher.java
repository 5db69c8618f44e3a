package com.rensanex.general.audio;

/** Receives each encoded frame the audio server captures. */
public interface AudioWatcher {
    void update(AudioFrameData audioFrameData);
}
