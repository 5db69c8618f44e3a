package com.rensanex.general.audio;

/** The sound hardware the audio server drives: volumes, the power amplifier and its mute. */
public interface IAudioControl {
    void setSpkVolume(int volume);

    void setMicVolume(int volume);

    void paEnable();

    void paDisable();

    void setSpkMuteEnable(boolean muteEnable);
}
