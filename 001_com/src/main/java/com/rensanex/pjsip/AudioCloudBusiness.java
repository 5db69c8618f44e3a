/*
 * Connects the SIP stack's external audio devices to the talkback business through two
 * AudioResamplers. On playback, play() builds a resampler that pairs the stack's rate with 8000,
 * write() feeds it, and each frame it produces goes to AudioBusiness.sendAudioData. On capture,
 * putAudioData writes incoming audio into the record resampler, which startRecord pairs with the
 * stack's rate, and read() drains it. The constructor hands both callbacks to ExAudioManage.
 * ExAudioManage passes on only the callback it holds at the time a device registers, so
 * getInstance must run before the devices register.
 */
package com.rensanex.pjsip;

import android.util.Log;

import com.rensanex.general.audio.AudioResampler;
import com.rensanex.kc1957.business.gvs_talkback.AudioBusiness;
import com.rensanex.pjsip.dev.ExAudioCapDev;
import com.rensanex.pjsip.dev.ExAudioPlayDev;

public class AudioCloudBusiness {
    private static final String TAG = AudioCloudBusiness.class.getSimpleName();
    /**
     * The field is volatile so that the double-checked locking in getInstance never exposes a
     * half-built instance to another thread.
     */
    private static volatile AudioCloudBusiness audioBusiness;
    private AudioResampler playResampler;
    private AudioResampler recordResampler;

    private ExAudioPlayDev.AudioPlayDevCallBack audioPlayDevCallBack = new ExAudioPlayDev.AudioPlayDevCallBack() {
        @Override
        public void play(int i, int samples_per_sec, int bits_per_sample, int channel_count, int samplesPerFrame, int bytesPerFrame) {
            // A resampler is built only on the first play after construction or after stop(), and
            // later play calls keep it even if their rate differs.
            if (playResampler == null) {
                //通话音频播放器
                playResampler = new AudioResampler();
                playResampler.start(samples_per_sec, 8000,256);
                playResampler.setResampleCallBack(new AudioResampler.ResampleCallBack() {
                    @Override
                    public void onFrameData(byte[] data,int len) {
                        AudioBusiness.getInstance().sendAudioData(data, len);
                    }
                });
            }
        }

        @Override
        public void stop() {
            if (playResampler != null) {
                playResampler.stop();
                playResampler = null;
            }
        }

        @Override
        public void flush() {

        }

        @Override
        public void release() {

        }

        @Override
        public void write(byte[] buf, int size, int timeout) {
            // The field is copied to a local so that a concurrent stop() nulling it between the
            // check and the write cannot cause a NullPointerException.
            AudioResampler resampler = playResampler;
            if (resampler != null) {
                resampler.writeData(buf, size);
            }
        }
    };
    private ExAudioCapDev.AudioRecordCallBack audioRecordCallBack = new ExAudioCapDev.AudioRecordCallBack() {
        @Override
        public void startRecord(int i, int samples_per_sec, int bits_per_sample, int channel_count, int samplesPerFrame) {
            Log.d(TAG, "startRecord:" + samples_per_sec + "," + bits_per_sample + "," + channel_count + "," + samplesPerFrame);
            // As on the play side, a record resampler already running is reused, and a new
            // startRecord with a different rate does not restart it.
            if (recordResampler == null) {
                recordResampler = new AudioResampler();
                recordResampler.start(8000, samples_per_sec,80);
            }
        }

        @Override
        public void stop() {
            if (recordResampler != null) {
                recordResampler.stop();
                recordResampler = null;
            }
        }

        @Override
        public int read(byte[] buf, int size, int timeout) {
            AudioResampler resampler = recordResampler;
            // Returns 0 until a full request is buffered. For example, a 320-byte read with 200
            // bytes buffered returns 0 and leaves those bytes for a later read.
            if (resampler == null || resampler.getDatatLen() < size) {
                return 0;
            }
            return resampler.readData(buf, size);
        }


        @Override
        public void release() {

        }


    };

    /**
     * Private, so the callbacks are registered only once, by the single instance that getInstance
     * creates.
     */
    private AudioCloudBusiness() {
        //从SDK中获取播放声音
        ExAudioManage.getInstance().setAudioPlayCallBack(audioPlayDevCallBack);
        //向SDK中设置录音
        ExAudioManage.getInstance().setAudioRecordCallBack(audioRecordCallBack);
    }


    public static AudioCloudBusiness getInstance() {
        if (audioBusiness == null) {
            synchronized (AudioCloudBusiness.class) {
                if (audioBusiness == null) {
                    audioBusiness = new AudioCloudBusiness();
                }
            }
        }
        return audioBusiness;
    }


    /**
     * 写入录音音频数据
     *
     * @param audioData 音频数据
     */
    public void putAudioData(byte[] audioData, int audioDataLen) {
        // Audio that arrives before startRecord or after stop() is dropped.
        AudioResampler recordResampler = this.recordResampler;
        if (recordResampler != null)
            recordResampler.writeData(audioData, audioDataLen);
    }

}
