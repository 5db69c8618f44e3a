/*
 * Presents an audio capture device whose real recording is done by an externally supplied
 * AudioRecordCallBack. The constructor registers the instance with the ExAudioManage singleton,
 * and release unregisters it. startRecording, stop and read share one lock-guarded recording flag.
 * Start and stop forward to the callback only when the state actually changes, and read forwards
 * only while recording. The start parameters reach the callback solely through startRecord, so a
 * callback attached after startRecording never receives them.
 */
package com.rensanex.pjsip.dev;

import android.media.AudioRecord;
import android.util.Log;

import com.rensanex.pjsip.ExAudioManage;

public class ExAudioCapDev {
    private static final String TAG = ExAudioCapDev.class.getSimpleName();
    //voip audio record参数
    private int audioSource;
    private int sampleRateInHz;
    private int channelConfig;
    private int audioFormat;
    private int bufferSizeInBytes;

    /**
     * Changes only inside lock; read checks it to choose between forwarding to the callback and
     * returning -1.
     */
    private boolean isRecording = false;
    private Object lock = new Object();      //状态管理锁
    public ExAudioCapDev (
            int audioSource, int sampleRateInHz, int channelConfig,
            int audioFormat, int bufferSizeInBytes
    ) {
        this.audioSource = audioSource;
        this.sampleRateInHz = sampleRateInHz;
        this.channelConfig = channelConfig;
        this.audioFormat = audioFormat;
        this.bufferSizeInBytes = bufferSizeInBytes;
        ExAudioManage.getInstance().registerAudioCapDev(this);
    }

    public void startRecording() {
        synchronized (lock) {
            if ( !isRecording ) {
                Log.d(TAG,"audio dev start recording...");
                isRecording = true;
                // The flag is set even with no callback attached, and read then returns 0 until a
                // callback is set.
                if (audioRecordCallBack != null ) audioRecordCallBack.startRecord(audioSource,sampleRateInHz,channelConfig,audioFormat,bufferSizeInBytes);
            } else {
                Log.w(TAG, "audio dev has been started...");
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if ( isRecording ) {
                Log.d(TAG, "stop audio dev...");
                isRecording = false;
                if (audioRecordCallBack != null) audioRecordCallBack.stop();
            } else {
                Log.w(TAG,"audio dev has been stoped");
            }
        }
    }

    public void release(){
        synchronized (lock) {
            // stop() takes lock again, which Java monitors allow because they are reentrant; when
            // not recording it only logs.
            stop();
            ExAudioManage.getInstance().unregisterAudioCapDev();;
            if (audioRecordCallBack != null) audioRecordCallBack.release();
        }
    }

    public int read(byte[] audioData, int offsetInBytes, int sizeInBytes){
        int length = 0;
        synchronized (lock) {
            if ( isRecording) {
                if(audioRecordCallBack != null ) length = audioRecordCallBack.read(audioData,offsetInBytes,sizeInBytes);
            } else {
                Log.d(TAG,"audio dev is not started!");
                // -1 tells the caller the device is not started, unlike 0, which means recording
                // with no callback attached.
                length = -1;
            }
        }
        return length;
    }

    public static int getMinBufferSize(int sampleRateInHz,int channelConfig,int audioFormat){
        // Delegates to AudioRecord, which returns a negative error code for unsupported parameter
        // combinations.
        return AudioRecord.getMinBufferSize(sampleRateInHz,channelConfig,audioFormat);
    }

    public interface AudioRecordCallBack {
        public void startRecord(int audioSource,int sampleRateInHz,int channelConfig,int audioFormat,int bufferSizeInByte);
        public void stop();
        public void release();
        public int  read(byte[] audioData, int offsetInBytes, int sizeInBytes) ;
    }

    private AudioRecordCallBack audioRecordCallBack = null ;

    public void setAudioRecordCallBack(AudioRecordCallBack audioRecordCallBack) {
        synchronized (lock) {
            this.audioRecordCallBack = audioRecordCallBack;
        }
    }
}
