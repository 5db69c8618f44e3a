/*
 * Presents an audio playback device whose output is done by an externally supplied
 * AudioPlayDevCallBack. The constructor registers the instance with the ExAudioManage singleton.
 * play, stop and write share one lock-guarded playing flag. Play and stop forward to the callback
 * only when the state actually changes, and write forwards PCM chunks only while playing. Stopping
 * also unregisters the device, so release reaches unregisterAudioPlayDev once from stop when
 * playing and once more directly.
 */
package com.rensanex.pjsip.dev;

import android.media.AudioTrack;
import android.util.Log;

import com.rensanex.pjsip.ExAudioManage;

public class ExAudioPlayDev {

    private final static String TAG =  ExAudioPlayDev.class.getSimpleName();
    private boolean isPlaying = false;
    private Object lock = new Object();

    private int streamType;
    private int sampleRateInHz;
    private int channelConfig;
    private int audioFormat;
    private int bufferSizeInBytes;
    private int mode;

    public ExAudioPlayDev(int streamType, int sampleRateInHz, int channelConfig, int audioFormat,
                          int bufferSizeInBytes, int mode) {
        this.streamType = streamType;
        this.bufferSizeInBytes = bufferSizeInBytes;
        this.mode = mode;
        this.sampleRateInHz = sampleRateInHz;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        ExAudioManage.getInstance().registerAudioPlayDev(this);
    }

    public void play(){
        synchronized (lock) {
            if ( !isPlaying ) {
                Log.d(TAG,"audio play dev start playing...");
                if ( audioPlayDevCallBack != null ) {
                    // The callback receives the stored constructor parameters; the flag is set
                    // afterwards even when no callback is attached.
                    audioPlayDevCallBack.play(streamType, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes, mode);
                }
                isPlaying = true;
            } else {
                Log.w(TAG, "audio play dev has been started...");
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (isPlaying) {
                Log.d(TAG, "stop audio play dev...");
                isPlaying = false;
                // Unregistration happens on every transition out of playing, not only on release.
                ExAudioManage.getInstance().unregisterAudioPlayDev();
                if ( audioPlayDevCallBack != null ) {
                    audioPlayDevCallBack.stop();
                }
            } else {
                Log.w(TAG,"audio play dev has been stoped");
            }
        }
    }

    public void release() {
        synchronized (lock) {
            // stop() re-enters lock, which Java monitors allow; when not playing it only logs.
            stop();
            if (audioPlayDevCallBack != null) {
                audioPlayDevCallBack.release();
            }
            ExAudioManage.getInstance().unregisterAudioPlayDev();
        }
    }

    public void flush() {
        synchronized (lock) {
            // Forwarded regardless of the playing flag.
            if (audioPlayDevCallBack != null) audioPlayDevCallBack.flush();
        }
    }


    /**
     * Takes lock so the swap cannot happen in the middle of a forwarded write or play.
     */
    public void setAudioRecvCallBack(AudioPlayDevCallBack audioPlayDevCallBack) {
        synchronized (lock) {
            this.audioPlayDevCallBack = audioPlayDevCallBack;
        }
    }

    public static int getMinBufferSize(int sampleRateInHz, int channelConfig, int audioFormat){
        return AudioTrack.getMinBufferSize(sampleRateInHz,channelConfig,audioFormat);
    }

    public int write(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        synchronized (lock) {
            if ( isPlaying ) {
                if (audioPlayDevCallBack != null) {
                    audioPlayDevCallBack.write(audioData, offsetInBytes, sizeInBytes);
                }
                // The callback's write returns nothing, so the full sizeInBytes is reported as
                // written even with no callback attached; e.g. writing 320 bytes while playing
                // returns 320.
                return sizeInBytes;
            } else {
                Log.d(TAG,"audio play dev is not started!");
                // -1 marks a write made before play or after stop.
                return -1;
            }
        }
    }

    public interface AudioPlayDevCallBack {
        public void play(int streamType, int sampleRateInHz, int channelConfig, int audioFormat,
                         int bufferSizeInBytes, int mode);
        public void stop();
        public void release();
        public void flush();
        public void write(byte[] audioData, int offsetInBytes, int sizeInBytes);
    }

    private AudioPlayDevCallBack audioPlayDevCallBack = null;
}
