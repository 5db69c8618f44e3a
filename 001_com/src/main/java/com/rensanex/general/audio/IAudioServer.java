/*
 * Defines the contract for an audio engine. It covers microphone and speaker level and gain,
 * muting, playback of raw buffers, and echo-cancellation and noise-suppression settings. It also
 * keeps an observer list that notifyObserver feeds with AudioFrameData. The two string constants
 * name the PCM and G711 audio formats.
 */
package com.rensanex.general.audio;

public interface IAudioServer {
    String AUDIO_PCM = "PCM";
    String AUDIO_G711 = "G711";

    int getAudioFrameSize();

    //麦克风音量设置
    void setMicVolume(int level);

    //麦克风音量获取
    int getMicVolume();

    //扬声器音量设置
    void setSpkVolume(int level);

    //扬声器增益值获取
    float getSpkGain();

    void temporarySpkGain(float gain);

    void updateGain();

    void setMute(boolean mute);

    /**
     * Plays len bytes from buf and returns an int result.
     */
    int audioPlay(byte[] buf, int len);

    /**
     * Returns a boolean, so callers can tell whether the observer was added.
     */
    boolean addObserver(AudioWatcher observer);

    void removeObserver(AudioWatcher observer);

    //回音消除设置
    void setAecEnable(boolean enable);

    boolean isNsxFlag();

    void setNsxFlag(boolean nsxFlag);

    IEchoCancellation getiEchoCancellation();

    void setiEchoCancellation(IEchoCancellation iEchoCancellation);

    void setiAudioControl(IAudioControl iAudioControl);

    int getEchoDelayCount();

    void setEchoDelayCount(int echoDelayCount);

    void notifyObserver(final AudioFrameData audioFrameData);

    void setRecordStat(RecordStat recordStat);

    boolean isAudioDebug();

    void setAudioDebug(boolean audioDebug);

    void notifySpkVolumeNow();
}
