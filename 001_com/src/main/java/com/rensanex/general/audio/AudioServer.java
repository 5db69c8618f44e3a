/*
 * Runs a full-duplex 8 kHz voice path. One capture thread reads the microphone, and for each 20 ms
 * frame it captures it also takes one frame of received G711 audio from a ring buffer, decodes it
 * and writes it to an AudioTrack, so playback is paced by capture. When isResample is set, both
 * devices run at 44100 Hz and AudioConvertor objects translate to and from the 8000 Hz working
 * rate. Played frames are kept in a history so the echo canceller gets a delayed reference next to
 * each mic frame; the result is gain-adjusted, G711-encoded and handed to every registered
 * AudioWatcher. The thread sleeps until addObserver adds the first observer and goes back to sleep
 * after removeObserver takes out the last one, while audioPlay fills the receive ring from other
 * threads under the mPlayBuff monitor.
 */
package com.rensanex.general.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;

import com.base.logger.LogUtil;
import com.rensanex.general.audio.codecs.AudioConvertor;
import com.rensanex.general.audio.codecs.Codec;
import com.rensanex.general.audio.codecs.G711;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.super_server.SuperServer;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.pjsip.utils.RingrBuffer;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.business.media.AudioControl;
import com.rensanex.kc1957.utils.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Normally reached through getInstance, which builds one shared instance. The constructor is
 * public too, so each direct new opens its own AudioRecord, AudioTrack and capture thread.
 */
public class AudioServer {
    private final String TAG = "AudioServer";
    /**
     * Bytes in one 16-bit mono frame: 320 bytes are 160 samples, which is 20 ms at the 8000 Hz
     * working rate, and they G711-encode to 160 bytes.
     */
    public final int AUDIO_FRAME_SIZE = 16*20;
    //AEC帧长度为10ms数据
    public final int AEC_FRAME_SIZE = 160;
    public static final String AUDIO_G711 = "G711";
    /**
     * Defaults for setDACVolume when DACSPEAKSOUND holds no stored value: DAC_VOLUME for a
     * 1280-pixel width, DAC_VOLUME0 for widths other than 1280 and 1920.
     */
    public static final int DAC_VOLUME0 = 166;
    public static final int DAC_VOLUME = 163;
    private static volatile AudioServer audioServer;
    public static String DACSPEAKSOUND =  "dacspeakSound_v2";

    /**
     * Read once in the constructor. It picks the device rate for both AudioRecord and AudioTrack
     * (44100 or 8000 Hz) and which capture loop the thread runs, so a changed setting needs a new
     * instance.
     */
    private final boolean isResample;
    /**
     * Static gains applied by PcmAdvance: spkGain to every played frame and micGain to every
     * outgoing mic frame. Loaded from preferences in the constructor and shared by all instances.
     */
    public static float spkGain;
    public static float micGain;
    /**
     * Frame consumers. When the list's size goes from 0 to 1 capture starts, and when it drops
     * back to 0 capture stops.
     */
    private CopyOnWriteArrayList<AudioWatcher> observers = new CopyOnWriteArrayList<AudioWatcher>();

    //录音音频采样率
    private int mRecordBaseSampleRateInHz = 44100;
    //播放音频采样率
    private int mPlayBaseSampleRateInHz = 44100;

    /**
     * Device rates used when isResample is false. They equal mSampleRateInHz, so no rate change
     * takes place in that mode.
     */
    private int mRecordBaseSampleRateInHz1 = 8000;
    private int mPlayBaseSampleRateInHz1 = 8000;
    //Desc:基准采样率8000
    private int mSampleRateInHz = mRecordBaseSampleRateInHz1;
    /**
     * Size of the receive ring mPlayBuff, which holds G711 bytes written by audioPlay and read by
     * audioGetPlayData; 65536 bytes is about 8 s at 160 bytes per 20 ms.
     */
    private int mPlayBuffSize = 65536;
    private Object volumeLock = new Object();
    /**
     * While true, setSpkVolume ignores new values; unlockSpkVolume clears it.
     */
    private boolean spkVolumeLockFlag = false;
    private  int currentSpkVolume;
    private  int currentMicVolume;

    private  AtomicBoolean mute = new AtomicBoolean();
    private  byte[] mPlayBuff;
    /**
     * Byte indices into mPlayBuff. Equal indices mean the ring is empty. Both are used under the
     * mPlayBuff monitor in audioPlay and audioGetPlayData and set to 0 by audioPlayReset.
     */
    private int mPlayReadPos;
    private int mPlayWritePos;
    private  Object audioServerLock = new Object();
    /**
     * Scratch frame of 320 PCM bytes. audioWriteOneBuff fills it with the frame just played, and
     * in the echo path audioReadLastPlayData then overwrites it with the delayed reference.
     */
    private  byte[] mCurrentPlayFrame;
    /**
     * History of played frames used as the echo reference: LAST_PLAY_MAX frames of
     * AUDIO_FRAME_SIZE bytes. The two indices below count frames, not bytes, and wrap at
     * LAST_PLAY_MAX.
     */
    private  byte[] mLastPlayFrame;
    private int mLastPlayReadPos;
    private int mLastPlayWritePos;
    private final int LAST_PLAY_MAX = 100;
    /**
     * Optional canceller. When it is null or aecEnable is false, frames skip cancellation and are
     * encoded from the raw mic data.
     */
    IEchoCancellation iEchoCancellation = null;
    private boolean aecEnable = true;
    /**
     * Number of frames after each start that are not sent to observers. In the echo path this also
     * sets how far the reference trails the played audio; see the trace in the capture loops.
     */
    private int ECHO_DELAY_COUNT = 6;
    private  byte[] mRecordBuff;
    private Thread mRecordThread = null;
    /**
     * Set by addObserver and removeObserver under audioServerLock, and polled by the capture
     * thread to choose between processing and waiting.
     */
    private boolean mRecordFlag;

    private AudioRecord mAudioRecord;
    private AudioTrack  mAudioPlayer;

    private AudioConvertor recordResampleConvertor = null;
    private int recordResampleNbSample = 512;
    /**
     * 1024 bytes: 512 mono 16-bit samples per AudioRecord read and per feed to the record
     * converter in resample mode.
     */
    private int recordResampleBuffSize = getResampleBuffSize(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, recordResampleNbSample);
    private byte[] recordResampleTempBuff = new byte[recordResampleBuffSize];
    /**
     * The source ring holds up to two converter blocks of 44100 Hz capture. The destination ring
     * holds up to 20 frames of 8000 Hz output, from which 320-byte frames are cut.
     */
    RingrBuffer recordResampleSrcBuff = new RingrBuffer(recordResampleBuffSize * 2);
    RingrBuffer recordResampleDestBuff = new RingrBuffer(AUDIO_FRAME_SIZE * 20);

    private AudioConvertor playResampleConvertor = null;
    private int playResampleNbSample = 80;
    /**
     * 160 bytes (80 samples, 10 ms at 8000 Hz), so each 320-byte played frame goes to the play
     * converter as two chunks.
     */
    private int playResampleBuffSize = getResampleBuffSize(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, playResampleNbSample);
    RingrBuffer playResampleBuff = new RingrBuffer(playResampleBuffSize * 2);
    /**
     * Integer division makes 44100 / 8000 equal 5, so this is 160 * 5 * 2 = 1600 bytes. The same
     * buffer holds the 160-byte input chunk and then the converted output.
     */
    byte[] playResampleTempBuff = new byte[playResampleBuffSize * (mPlayBaseSampleRateInHz / mSampleRateInHz) * 2];

    IAudioControl iAudioControl = null;
    private byte[] micData;
    private byte[] spkData;
    private byte[] aecData;
    /**
     * When true, addObserver and removeObserver start and stop the PCM dump, and each processed
     * frame is copied by audioTestFillData.
     */
    private boolean dumpDataFalg = false;
    private String micFileName = Environment.getExternalStorageDirectory() + "/mic_00.pcm";
    private String spkFileName = Environment.getExternalStorageDirectory() + "/spk_00.pcm";
    private String aecFileName = Environment.getExternalStorageDirectory() + "/aec_00.pcm";
    private boolean audioTestFlag = false;
    /**
     * Capacity in bytes of each dump buffer. audioTestFillData stops at 239680 bytes, which is
     * after 749 frames of 320 bytes, close to 15 s.
     */
    private int AUDIO_TEST_MAX = 240000;
    private int audioTestLen = 0;

    /**
     * Counts audioPlay calls since audioPlayReset; the first 15 are dropped.
     */
    int count = 0;

    /**
     * Recreates the flag as false if it is null, so callers get a value either way.
     */
    public boolean isMute() {
        if (mute == null) {
            mute = new AtomicBoolean(false);
        }
        return mute.get();
    }

    private final DisplayMetrics mDisplayMetrics;

    /**
     * Double-checked locking: the unlocked null test skips the monitor once the instance exists,
     * and the volatile field publishes a fully built instance to other threads.
     */
    public static AudioServer getInstance() {
        if (audioServer == null) {
            synchronized (AudioServer.class) {
                if (audioServer == null) {
                    audioServer = new AudioServer();
                }
            }
        }
        return audioServer;
    }

    public void setAecEnable(boolean aecEnable) {
        this.aecEnable = aecEnable;
    }

    public void setiEchoCancellation(IEchoCancellation iEchoCancellation) {
        this.iEchoCancellation = iEchoCancellation;
    }

    /**
     * Storing a controller does not replay volumes set earlier; notifySpkVolumeNow pushes the
     * current speaker level.
     */
    public void setiAudioControl(IAudioControl iAudioControl) {
        this.iAudioControl = iAudioControl;
        PAControl.setiAudioControl(iAudioControl);
    }

    /**
     * Takes effect on the next frame, because both capture loops compare delayFlag with this field
     * on every iteration. It is not range-checked; zero or less means no frames are skipped.
     */
    public void setEchoDelayCount(int count) {
        this.ECHO_DELAY_COUNT = count;
    }

    public int getEchoDelayCount() {
        return ECHO_DELAY_COUNT;
    }

    /**
     * Order matters: audioRecordInit starts the capture thread before audioPlayInit allocates
     * mPlayBuff and mCurrentPlayFrame. This works because mRecordFlag starts false, so the thread
     * goes straight to waiting and touches neither until addObserver wakes it.
     */
    public AudioServer() {
        LogUtil.d(TAG, Speex.getVersion());

        // Only the exact string "1" enables resampling; null or any other value selects the 8000
        // Hz device path.
        isResample = "1".equals(SettingBusiness.getInstance().readSettingItem(Constants.RESAMPLE_SWITCH));

        audioRecordInit();
        audioPlayInit();

        // Float.parseFloat throws on a stored value that is not a number, which would abort
        // construction.
        spkGain = Float.parseFloat(SharedPreferencesTool.getString(AudioControl.SPKGAINSOUND, AudioControl. spkGain_ten));
        micGain = Float.parseFloat(SharedPreferencesTool.getString(AudioControl.MICGAINSOUND, AudioControl.micGain_ten));
        mDisplayMetrics = MyApp.getAppContext().getResources().getDisplayMetrics();
    }

    /**
     * Pushes the stored DAC level through a tinymix shell command, with the default chosen by
     * screen width: 163 at 1280 pixels, 166 for widths other than 1280 and 1920, and no command at
     * 1920. Both capture loops call it once per start, on the second good read, when countOut is
     * 1.
     */
    public void setDACVolume(){
        if (mDisplayMetrics.widthPixels == 1280){
            // Integer.parseInt throws on a stored value that is not a number. The same number is
            // written to both values of control 10.
            int dacVolume = Integer.parseInt(SharedPreferencesTool.getString(DACSPEAKSOUND, DAC_VOLUME + ""));
            SuperServer.getInstance().shell(String.format("tinymix 10 %d %d", dacVolume,  dacVolume));
        }else if(mDisplayMetrics.widthPixels == 1920){
            // 屏幕宽度为1920时不调整DAC音量
        } else {
            int dacVolume = Integer.parseInt(SharedPreferencesTool.getString(DACSPEAKSOUND, DAC_VOLUME0 + ""));
            SuperServer.getInstance().shell(String.format("tinymix 10 %d %d", dacVolume,  dacVolume));
        }
    }






    public void unlockSpkVolume(){
        synchronized(volumeLock) {
            spkVolumeLockFlag = false;
        }
    }

    /**
     * Stores the value and forwards it to iAudioControl under volumeLock, which orders it with
     * getSpkVolume and notifySpkVolumeNow. While locked, the value is neither stored nor
     * forwarded.
     */
    public void setSpkVolume(int volume) {
        synchronized(volumeLock) {
            if (spkVolumeLockFlag) {
                LogUtil.w(TAG,"spk volume was locked!");
                return;
            }
            LogUtil.d(TAG, "set spk volume:" + volume);
            currentSpkVolume = volume;
            if (iAudioControl != null) {
                iAudioControl.setSpkVolume(volume);
            }
        }
    }

    public int getSpkVolume() {
        synchronized(volumeLock) {
            return currentSpkVolume;
        }
    }

    /**
     * Unlike the speaker path, the mic level has no lock flag. It is always stored, then forwarded
     * if a controller is set.
     */
    public void setMicVolume(int volume) {
        synchronized(volumeLock) {
            LogUtil.d(TAG, "set mic volume:" + volume);
            currentMicVolume = volume;
            if (iAudioControl != null) {
                iAudioControl.setMicVolume(volume);
            }
        }
    }

    public int getMicVolume() {
        synchronized(volumeLock) {
            return currentMicVolume;
        }
    }




    /**
     * Whether mute was null or not, the flag ends up equal to isMute.
     */
    public void setMute(boolean isMute) {
        if (mute == null) {
            mute = new AtomicBoolean(isMute);
        }
        mute.set(isMute);
    }




    /**
     * Creates a mono 16-bit mic recorder with the minimum buffer size, at 44100 Hz when resampling
     * and 8000 Hz otherwise, then starts the capture thread. A SecurityException is printed and
     * skips the remaining steps.
     */
    private void audioRecordInit() {
        try {
            mRecordFlag = false;
            mRecordBuff = new byte[AUDIO_FRAME_SIZE];
            if(isResample) {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mRecordBaseSampleRateInHz,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioRecord.getMinBufferSize(mRecordBaseSampleRateInHz, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
            } else {
                mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, mRecordBaseSampleRateInHz1,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioRecord.getMinBufferSize(mRecordBaseSampleRateInHz1, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));
            }
            if(mRecordThread == null){
                mRecordThread = new Thread(new Runnable()
                {
                    @Override
                    public void run() {
                        if(isResample) {
                            resample();
                        } else {
                            notResample();
                        }
                    }

                });
                // MAX_PRIORITY is the Java priority. Each loop also raises the Linux thread
                // priority to THREAD_PRIORITY_URGENT_AUDIO when it is entered.
                mRecordThread.setPriority(Thread.MAX_PRIORITY);
                mRecordThread.start();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }
    /**
     * Counts reads discarded after each start. The capture loops skip reads until it reaches 20,
     * removeObserver sets it back to 0, and notifyObserver also tests it.
     */
    private int countOut = 0;
    /**
     * Capture loop for resample mode. It reads 1024-byte blocks at 44100 Hz, converts them to 8000
     * Hz through the source and destination rings, and then handles each complete 320-byte frame
     * the way notResample does. A block carries 512 samples, about 93 samples or 186 bytes at 8000
     * Hz, so on average one frame completes per 1.7 blocks.
     */
    private void resample() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        LogUtil.d(TAG, "音频线程优先级 " + Process.getThreadPriority(Process.myTid()));

        // One frame of G711 output (160 bytes) and 160 samples of cancelled PCM, reused for every
        // frame. The same g711Data array backs every AudioFrameData passed to observers.
        byte g711Data[] = new byte[AUDIO_FRAME_SIZE/2];
        short data[] = new short[AUDIO_FRAME_SIZE/2];
        byte[] srcConvertTemp = new byte[recordResampleBuffSize];
        byte[] destConvertTemp = new byte[recordResampleBuffSize];

        long readRecTime = 0;
        long startRecTimeS = 0;
        long endRecTimeS = 0;
        int delayFlag = 0;

        while (true) {

            // Frames are processed only while the flag is set and the recorder is recording. Any
            // other state, including a recorder that did not start, falls to the else branch,
            // which waits only if mRecordFlag is false; otherwise it rebuilds the converters and
            // tries startRecording again.
            if (mRecordFlag && (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {
                int ret = mAudioRecord.read(recordResampleTempBuff, 0, recordResampleTempBuff.length);
                // A read that returns either of these two error codes is ignored, and the loop
                // reads again.
                if (ret != AudioRecord.ERROR_INVALID_OPERATION && ret != AudioRecord.ERROR_BAD_VALUE) {
                    // The first 20 good reads after a start are thrown away, and the DAC level is
                    // applied on the second one.
                    if (countOut < 20) {
                        if (countOut == 1) {
                            setDACVolume();
                        }
                        countOut++;
                        continue;
                    }
                    // Held through conversion and frame processing. addObserver and removeObserver
                    // wait until the current block is done, and watchers' update runs with this
                    // lock held.
                    synchronized (audioServerLock) {
                        recordResampleSrcBuff.write(recordResampleTempBuff, 0, ret);

                        // Converts in fixed 1024-byte blocks; any remainder stays in the source
                        // ring until the next read.
                        while (recordResampleSrcBuff.getLength() >= recordResampleBuffSize) {
                            recordResampleSrcBuff.read(srcConvertTemp, 0, recordResampleBuffSize);

                            recordResampleConvertor.feedData(srcConvertTemp, recordResampleBuffSize);

                            if (recordResampleConvertor.getConvertedSize() > 0) {
                                ret = recordResampleConvertor.receiveConvertedData(destConvertTemp);

                                recordResampleDestBuff.write(destConvertTemp, 0, ret);

                                // Each complete 320-byte 8000 Hz frame drives one playback frame
                                // and one encoded output frame. Bytes short of a frame wait in the
                                // destination ring.
                                while (recordResampleDestBuff.getLength() >= AUDIO_FRAME_SIZE) {
                                    recordResampleDestBuff.read(mRecordBuff, 0, AUDIO_FRAME_SIZE);
                                    startRecTimeS = System.currentTimeMillis();
                                    // Playback is paced here: one received frame is decoded and
                                    // written to the AudioTrack per captured frame, and the played
                                    // PCM is left in mCurrentPlayFrame.
                                    audioWriteOneBuff(mCurrentPlayFrame, AUDIO_FRAME_SIZE);
                                    if ((iEchoCancellation != null) && aecEnable) {
                                        //写入上一次播放数据
                                        audioWriteLastPlayData(mCurrentPlayFrame);
                                        // For the first ECHO_DELAY_COUNT frames after a start,
                                        // frames are only added to the history, so the read index
                                        // falls behind the write index. With the default 6 and the
                                        // frame stored during the restart, the first reference
                                        // read is the one played seven frames (140 ms) before the
                                        // current frame.
                                        if (delayFlag < ECHO_DELAY_COUNT) {
                                            delayFlag++;
                                            continue;
                                        }
                                        // Overwrites mCurrentPlayFrame with the delayed reference;
                                        // the frame just played is now kept only in the history.
                                        audioReadLastPlayData(mCurrentPlayFrame);
                                        startRecTimeS = System.currentTimeMillis();
                                        // Scales the mic frame natively before cancellation, with
                                        // a factor picked by screen width: 0.178 at 1280 and 1920
                                        // pixels, 0.251 otherwise.
                                        if (mDisplayMetrics.widthPixels == 1280) {
                                            JniAudio.aecSetDaVolume(mRecordBuff, 5, 0.178f);
                                        } else if (mDisplayMetrics.widthPixels == 1920) {
                                            JniAudio.aecSetDaVolume(mRecordBuff, 5, 0.178f);
                                        } else {
                                            JniAudio.aecSetDaVolume(mRecordBuff, 5, 0.251f);
                                        }
                                        // Writes 160 samples of cancelled audio into data. Gain is
                                        // then applied to that output, not to mRecordBuff.
                                        iEchoCancellation.echoCancellation(mRecordBuff, mCurrentPlayFrame, data);
                                        PcmAdvance.amplifyPCMData(data, micGain);
                                        if (dumpDataFalg) {
                                            audioTestFillData(mRecordBuff, mCurrentPlayFrame, ChangNumUtils.Shorts2Bytes(data), AUDIO_FRAME_SIZE);
                                        }
                                        G711.encode(data, 0, AUDIO_FRAME_SIZE / 2, g711Data);

                                    } else {
                                        // Without echo cancellation the same start-up frames are
                                        // skipped, but nothing is stored in the history.
                                        if (delayFlag < ECHO_DELAY_COUNT) {
                                            delayFlag++;
                                            continue;
                                        }
                                        // Gain is applied in place to the 320 raw bytes, and the
                                        // byte overload of encode then fills the 160-byte
                                        // g711Data.
                                        PcmAdvance.amplifyPCMDataByte(mRecordBuff, micGain);
                                        if (dumpDataFalg) {
                                            audioTestFillData(mRecordBuff, mCurrentPlayFrame, ChangNumUtils.Shorts2Bytes(data), AUDIO_FRAME_SIZE);
                                        }
                                        G711.encode(mRecordBuff, 0, AUDIO_FRAME_SIZE, g711Data);
                                    }


                                    // The length passed is the 160-byte G711 size, not the PCM
                                    // size.
                                    AudioFrameData audioFrameData = new AudioFrameData(AUDIO_G711, g711Data, AUDIO_FRAME_SIZE / 2);
                                    endRecTimeS = System.currentTimeMillis();

                                    notifyObserver(audioFrameData);
                                }
                            }
                        }
                    }
                }
            } else {
                try {
                    // Waits on the thread object itself, the same monitor addObserver notifies.
                    // The while loop rechecks mRecordFlag, so a spurious wake-up does not start
                    // capture, and a notify that came earlier is not missed.
                    synchronized (mRecordThread) {
                        LogUtil.d(TAG,"audio record thread wait...");
                        
                        // Converters are closed before sleeping and rebuilt after waking, so each
                        // start gets fresh converter state. While they are null, audioWriteOneBuff
                        // plays nothing.
                        if (recordResampleConvertor != null) {
                            recordResampleConvertor.flush();
                            recordResampleConvertor.close();
                            recordResampleConvertor = null;
                        }
                        
                        if (playResampleConvertor != null) {
                            playResampleConvertor.flush();
                            playResampleConvertor.close();
                            playResampleConvertor = null;
                        }
                        
                        while (!mRecordFlag) {
                            mRecordThread.wait();
                        }

                        // Record converter: 44100 Hz capture down to the 8000 Hz working rate, in
                        // blocks of 512 samples.
                        recordResampleConvertor = new AudioConvertor();
                        recordResampleConvertor.init(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mRecordBaseSampleRateInHz,
                                Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mSampleRateInHz, recordResampleNbSample);

                        // Play converter: 8000 Hz decoded audio up to the 44100 Hz AudioTrack
                        // rate, in blocks of 80 samples.
                        playResampleConvertor = new AudioConvertor();
                        playResampleConvertor.init(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mSampleRateInHz,
                                Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mPlayBaseSampleRateInHz, playResampleNbSample);
                        playResampleBuff.reset();

                        recordResampleSrcBuff.reset();
                        recordResampleDestBuff.reset();
                        // Resetting the play indices also resets count, so audioPlay drops its
                        // first 15 frames again. The frame played just after this becomes the
                        // first stored echo reference.
                        audioPlayReset();
                        audioWriteOneBuff(mCurrentPlayFrame, AUDIO_FRAME_SIZE);
                        
                        if (iEchoCancellation != null) {
                            audioLastPlayDataReset();
                            audioWriteLastPlayData(mCurrentPlayFrame);
                        }
                        // startRecording is called only from the STOPPED state; removeObserver
                        // stops the recorder, so each restart passes through here.
                        if(mAudioRecord != null && (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED)) {
                            mAudioRecord.startRecording();
                        }
                        readRecTime = System.currentTimeMillis();
                        // Restarts the start-up skip for the new session.
                        delayFlag = 0;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * Capture loop for 8000 Hz devices. Each read asks for one 320-byte frame directly and then
     * follows the same playback, echo and encoding steps as resample, without holding
     * audioServerLock.
     */
    private void notResample() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        LogUtil.d(TAG, "音频线程优先级 " + Process.getThreadPriority(Process.myTid()));

        byte g711Data[] = new byte[AUDIO_FRAME_SIZE/2];
        short data[] = new short[AUDIO_FRAME_SIZE/2];

        long readRecTime = 0;
        long startRecTimeS = 0;
        long endRecTimeS = 0;
        int delayFlag = 0;

        while (true) {

            if (mRecordFlag && (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)) {
                // The count returned is not compared with 320; the whole buffer is processed as
                // one frame.
                int ret = mAudioRecord.read(mRecordBuff, 0, AUDIO_FRAME_SIZE);
                if (ret != AudioRecord.ERROR_INVALID_OPERATION && ret != AudioRecord.ERROR_BAD_VALUE) {
                    if (countOut < 20) {
                        if (countOut == 1) {
                            setDACVolume();
                        }
                        countOut++;
                        continue;
                    }
                    startRecTimeS = System.currentTimeMillis();
                    audioWriteOneBuff(mCurrentPlayFrame, AUDIO_FRAME_SIZE);
                    if ((iEchoCancellation != null) && aecEnable) {
                        //写入上一次播放数据
                        audioWriteLastPlayData(mCurrentPlayFrame);
                        if (delayFlag < ECHO_DELAY_COUNT) {
                            delayFlag++;
                            continue;
                        }
                        audioReadLastPlayData(mCurrentPlayFrame);

                        startRecTimeS = System.currentTimeMillis();
                        if (mDisplayMetrics.widthPixels == 1280) {
                            JniAudio.aecSetDaVolume(mRecordBuff, 5, 0.178f);
                        } else if (mDisplayMetrics.widthPixels == 1920) {
                            JniAudio.aecSetDaVolume(mRecordBuff, 5, 0.178f);
                        } else {
                            JniAudio.aecSetDaVolume(mRecordBuff, 5, 0.251f);
                        }
                        iEchoCancellation.echoCancellation(mRecordBuff, mCurrentPlayFrame, data);
                        PcmAdvance.amplifyPCMData(data, micGain);

                        if (dumpDataFalg) {
                            audioTestFillData(mRecordBuff, mCurrentPlayFrame, ChangNumUtils.Shorts2Bytes(data), AUDIO_FRAME_SIZE);
                        }
                        G711.encode(data, 0, AUDIO_FRAME_SIZE / 2, g711Data);

                    } else {
                        if (delayFlag < ECHO_DELAY_COUNT) {
                            delayFlag++;
                            continue;
                        }
                        PcmAdvance.amplifyPCMDataByte(mRecordBuff, micGain);
                        if (dumpDataFalg) {
                            audioTestFillData(mRecordBuff, mCurrentPlayFrame, ChangNumUtils.Shorts2Bytes(data), AUDIO_FRAME_SIZE);
                        }
                        G711.encode(mRecordBuff, 0, AUDIO_FRAME_SIZE, g711Data);
                    }

                    AudioFrameData audioFrameData = new AudioFrameData(AUDIO_G711, g711Data, AUDIO_FRAME_SIZE / 2);
                    endRecTimeS = System.currentTimeMillis();

                    notifyObserver(audioFrameData);
                }
            } else {
                try {
                    synchronized (mRecordThread) {
                        LogUtil.d(TAG,"audio record thread wait...");

                        if (recordResampleConvertor != null) {
                            recordResampleConvertor.flush();
                            recordResampleConvertor.close();
                            recordResampleConvertor = null;
                        }

                        if (playResampleConvertor != null) {
                            playResampleConvertor.flush();
                            playResampleConvertor.close();
                            playResampleConvertor = null;
                        }

                        while (!mRecordFlag) {
                            mRecordThread.wait();
                        }

                        // Built even though both rates are 8000 Hz. audioWriteOneBuff returns
                        // without playing while playResampleConvertor is null, so this object is
                        // what lets playback run in this mode.
                        recordResampleConvertor = new AudioConvertor();
                        recordResampleConvertor.init(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mRecordBaseSampleRateInHz1,
                                Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mSampleRateInHz, recordResampleNbSample);

                        playResampleConvertor = new AudioConvertor();
                        playResampleConvertor.init(Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mSampleRateInHz,
                                Codec.ChannelLayout.MONO, Codec.SampleFormat.AV_SAMPLE_FMT_S16, mPlayBaseSampleRateInHz1, playResampleNbSample);
                        playResampleBuff.reset();

                        recordResampleSrcBuff.reset();
                        recordResampleDestBuff.reset();
                        audioPlayReset();
                        audioWriteOneBuff(mCurrentPlayFrame, AUDIO_FRAME_SIZE);

                        if (iEchoCancellation != null) {
                            audioLastPlayDataReset();
                            audioWriteLastPlayData(mCurrentPlayFrame);
                        }
                        if(mAudioRecord != null && (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED)) {
                            mAudioRecord.startRecording();
                        }
                        readRecTime = System.currentTimeMillis();
                        delayFlag = 0;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Allocates the receive ring, the current frame and the echo history, then opens a mono 16-bit
     * stream-mode AudioTrack at 44100 or 8000 Hz and starts it straight away. Exceptions are
     * printed and not rethrown.
     */
    private void audioPlayInit() {
        mPlayBuff = new byte[mPlayBuffSize];
        mCurrentPlayFrame = new byte[AUDIO_FRAME_SIZE];
        mLastPlayFrame = new byte[AUDIO_FRAME_SIZE*LAST_PLAY_MAX];//2000ms
        mLastPlayReadPos = 0;
        mLastPlayWritePos = 0;
        Arrays.fill(new byte[AUDIO_FRAME_SIZE], (byte) 0x55);
        mPlayReadPos = 0;
        mPlayWritePos = 0;
        try {
            if(isResample) {
                mAudioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
                        mPlayBaseSampleRateInHz,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioTrack.getMinBufferSize(mRecordBaseSampleRateInHz, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
                        AudioTrack.MODE_STREAM);
            } else {
                mAudioPlayer = new AudioTrack(AudioManager.STREAM_MUSIC,
                        mPlayBaseSampleRateInHz1,
                        AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioTrack.getMinBufferSize(mRecordBaseSampleRateInHz1, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT),
                        AudioTrack.MODE_STREAM);
            }
            mAudioPlayer.play();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills buff with the next decoded receive frame and writes it to the AudioTrack: directly at
     * 8000 Hz, or through playResampleBuff and the play converter at 44100 Hz. In stream mode
     * AudioTrack.write blocks until the data is queued, which ties the capture loop to playback
     * speed.
     */
    private void audioWriteOneBuff(byte[] buff, int len) {
        if (playResampleConvertor == null) {
            LogUtil.e(TAG, "playResampleConvertor is null!");
            return;
        }
        audioGetPlayData(buff, len);

        if(isResample) {
            playResampleBuff.write(buff, 0, len);

            // Feeds 160-byte chunks, so a 320-byte frame leaves nothing behind, and the inner loop
            // drains all output the converter has ready.
            while (playResampleBuff.getLength() >= playResampleBuffSize) {
                int convertLen = playResampleBuff.read(playResampleTempBuff, 0, playResampleBuffSize);

                playResampleConvertor.feedData(playResampleTempBuff, convertLen);
                while (playResampleConvertor.getConvertedSize() > 0) {
                    int ret = playResampleConvertor.receiveConvertedData(playResampleTempBuff);

                    mAudioPlayer.write(playResampleTempBuff, 0, ret);

                }
            }
        } else {
            mAudioPlayer.write(buff, 0, len);
        }
    }

    /**
     * Reads up to playBuffLen / 2 G711 bytes from the receive ring, decodes them into playBuff and
     * scales the result for the speaker. The copy is filled with 0x55 first, so a short or empty
     * ring pads the frame with that byte instead of stale data. The method returns playBuffLen
     * whether or not the ring had enough.
     */
    private int audioGetPlayData(byte[] playBuff,int playBuffLen) {
        int len = playBuffLen/2;//G711编码
        byte data[] = new byte[len];
        synchronized(mPlayBuff){
            int canReadLen = 0;
            Arrays.fill(data, (byte) 0x55);
            // Unwrapped case: the data lies between the read and write indices, and the write
            // index is below the ring size, so no wrap is needed.
            if(mPlayWritePos >= mPlayReadPos) {
                canReadLen = mPlayWritePos - mPlayReadPos;
                canReadLen = canReadLen > len? len :canReadLen;
                System.arraycopy(mPlayBuff, mPlayReadPos, data, 0, canReadLen);
                mPlayReadPos += canReadLen;
            } else {
                // Wrapped case, for example read 65500 and write 100: 36 + 100 = 136 bytes are
                // available, capped at 160. 36 come from the tail and 100 from the head, the read
                // index becomes 100, and the last 24 bytes stay as filler.
                canReadLen = mPlayBuffSize-mPlayReadPos+mPlayWritePos;
                canReadLen = canReadLen > len? len :canReadLen;
                if ((mPlayBuffSize - mPlayReadPos)>=canReadLen) {
                    //读取数据没有超过尾端
                    System.arraycopy(mPlayBuff, mPlayReadPos, data, 0, canReadLen);
                    mPlayReadPos += canReadLen;
                    if(mPlayReadPos >= mPlayBuffSize){
                        mPlayReadPos = 0;
                    }
                } else {
                    //读取数据超过尾端
                    System.arraycopy(mPlayBuff, mPlayReadPos, data, 0, mPlayBuffSize-mPlayReadPos);
                    System.arraycopy(mPlayBuff, 0, data, mPlayBuffSize-mPlayReadPos, canReadLen-(mPlayBuffSize-mPlayReadPos));
                    mPlayReadPos = canReadLen-(mPlayBuffSize-mPlayReadPos);
                }
            }
            G711.decode(data, 0, len, playBuff);//len解码为playBuffLen
            // Playback factor by width: 0.178 at 1280 pixels, 0.355 at 1920 and 0.178 otherwise,
            // followed by spkGain.
            if (mDisplayMetrics.widthPixels == 1280) {
                JniAudio.aecSetDaVolume(playBuff, 5, 0.178f);
            } else if (mDisplayMetrics.widthPixels == 1920) {
                JniAudio.aecSetDaVolume(playBuff, 5, 0.355f);
            } else {
                JniAudio.aecSetDaVolume(playBuff, 5, 0.178f);
            }
            PcmAdvance.amplifyPCMDataByte(playBuff, spkGain);
        }
        return playBuffLen;
    }

    /**
     * Empties the receive ring by setting both indices to 0, and restarts the 15-call drop in
     * audioPlay.
     */
    private void audioPlayReset() {
        mPlayReadPos = 0;
        mPlayWritePos = 0;
        count = 0;
    }

    /**
     * Called before the first frame of a session is stored, so the read index then trails the
     * write index by exactly the frames stored since.
     */
    public void audioLastPlayDataReset() {
        mLastPlayReadPos = 0;
        mLastPlayWritePos = 0;
    }

    //读取上次AudioTrack播放的一帧数据
    public int audioReadLastPlayData(byte[] ecData){
        // The indices count frames, so the byte offset is the index times 320. The read index
        // wraps at 100 independently of the write index.
        System.arraycopy(mLastPlayFrame,mLastPlayReadPos*AUDIO_FRAME_SIZE,ecData,0,AUDIO_FRAME_SIZE);
        if(++mLastPlayReadPos >= LAST_PLAY_MAX){
            mLastPlayReadPos = 0;
        }
        return AUDIO_FRAME_SIZE;
    }

    //写入上次AudioTrack播放的数据
    public int audioWriteLastPlayData(byte[] ecData){
        System.arraycopy(ecData,0,mLastPlayFrame,mLastPlayWritePos*AUDIO_FRAME_SIZE,AUDIO_FRAME_SIZE);
        if(++mLastPlayWritePos >= LAST_PLAY_MAX){
            mLastPlayWritePos = 0;
        }
        return AUDIO_FRAME_SIZE;
    }

    /**
     * Bytes for nbSample samples: channels times samples times bytes per sample, e.g. MONO S16
     * with 512 samples gives 1 * 512 * 2 = 1024. A layout or format not listed leaves its factor
     * at 0 and the result at 0.
     */
    private static int getResampleBuffSize (Codec.ChannelLayout channelLayout, Codec.SampleFormat sampleFormat, int nbSample) {
        int channel = 0;
        int sampleSize = 0;

        switch (channelLayout) {
            case MONO: {
                channel = 1;
                break;
            }
            case STEREO: {
                channel = 2;
                break;
            }
        }
        
        switch (sampleFormat) {
            case AV_SAMPLE_FMT_U8: {
                sampleSize = 1;
                break;
            }
            
            case AV_SAMPLE_FMT_S16: {
                sampleSize = 2;
                break;
            }
    
            case AV_SAMPLE_FMT_S32: {
                sampleSize = 4;
                break;
            }
    
            case AV_SAMPLE_FMT_FLT: {
                sampleSize = 4;
                break;
            }
    
            case AV_SAMPLE_FMT_DBL: {
                sampleSize = 8;
                break;
            }
        }
        
        return channel * nbSample * sampleSize;
    }

    /**
     * Allocates the three dump buffers once per test; a repeated call while a test runs does
     * nothing.
     */
    private void audioTestStart()
    {
        if(!audioTestFlag) {
            LogUtil.d(TAG,"...................audioTestStart");
            audioTestFlag = true;
            micData = new byte[AUDIO_TEST_MAX];
            spkData = new byte[AUDIO_TEST_MAX];
            aecData = new byte[AUDIO_TEST_MAX];
            audioTestLen = 0;
        }
    }

    /**
     * Appends one frame each of mic input, played reference and processed output. It ends the test
     * when fewer than len bytes of room remain, so with 320-byte frames the last copy ends at byte
     * 239680.
     */
    private void audioTestFillData(byte[] micBuf, byte[] spkBuf, byte[] aecBuf, int len)
    {
        if(audioTestFlag) {
            if(micData!=null) System.arraycopy(micBuf,0,micData,audioTestLen,len);
            if(spkData!=null) System.arraycopy(spkBuf,0,spkData,audioTestLen,len);
            if(aecData!=null) System.arraycopy(aecBuf,0,aecData,audioTestLen,len);
            audioTestLen += len;
            if(audioTestLen >= (AUDIO_TEST_MAX-len)) audioTestStop();
        }
    }

    /**
     * Clears the flag at once so capture stops filling, then writes the collected bytes to the
     * three files on a separate thread. The buffers are dropped afterwards whether or not the
     * writes succeeded.
     */
    private void audioTestStop()
    {
        if(audioTestFlag) {
            LogUtil.d(TAG,"...................audioTestStop:" + audioTestLen + "bytes");
            audioTestFlag = false;

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        FileOutputStream micfos = new FileOutputStream(new File(micFileName));
                        FileOutputStream spkfos = new FileOutputStream(new File(spkFileName));
                        FileOutputStream aecfos = new FileOutputStream(new File(aecFileName));
                        micfos.write(micData, 0, audioTestLen);
                        spkfos.write(spkData, 0, audioTestLen);
                        aecfos.write(aecData, 0, audioTestLen);
                        micfos.close();
                        spkfos.close();
                        aecfos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        micData = null;
                        spkData = null;
                        aecData = null;
                        audioTestLen = 0;
                    }
                }
            }).start();
        }
    }

    /**
     * Only the step from zero to one observer starts a session: it empties the receive ring,
     * requests the PAControl lock, starts echo cancellation at 8000 Hz when enabled, sets
     * mRecordFlag and wakes the capture thread. Later observers join the list and receive the same
     * frames. Returns true in every case.
     */
    public boolean addObserver(AudioWatcher watcher) {
        synchronized (audioServerLock) {
            observers.add(watcher);
            if (observers.size() == 1) {
                audioPlayReset();
                PAControl.requestLock(TAG);
                if ((iEchoCancellation != null) && aecEnable) {
                    iEchoCancellation.start(mSampleRateInHz);  //8K采样率
                }
                // Must be set before notify, because the waiting loop rechecks it and would
                // otherwise go back to sleep.
                mRecordFlag = true;
                synchronized (mRecordThread) {
                    if (mRecordThread != null) {
                        mRecordThread.notify();
                    }
                }
                if(dumpDataFalg) audioTestStart();
            }
            return true;
        }
    }

    /**
     * Only the last removal ends the session: the PA lock is released and the flag cleared. If the
     * recorder is running it is stopped and countOut reset, which sends the capture thread back to
     * waiting and makes the next start discard 20 reads again. Removing a watcher that is not in
     * the list also triggers this when the list is empty.
     */
    public void removeObserver(AudioWatcher watcher) {
        synchronized (audioServerLock) {
            observers.remove(watcher);
            if (observers.size() == 0) {
                PAControl.releaseLock(TAG);
                mRecordFlag = false;
                if(mAudioRecord != null && (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING)){
                    countOut = 0;
                    mAudioRecord.stop();

                    if ((iEchoCancellation != null) && aecEnable) {
                        iEchoCancellation.stop();
                    }

                    if(dumpDataFalg) audioTestStop();
                }
            }
        }
    }

    /**
     * Frames are dropped while muted only when MyApp.getSize() equals SIZE_17; on other sizes mute
     * has no effect in this method.
     */
    public void notifyObserver(AudioFrameData audioFrameData) {
        if (MyApp.getSize() == MyApp.SIZE_17 && isMute()) {
            return;
        }

        if (countOut < 15) {
            countOut++;
            return;
        }

        // CopyOnWriteArrayList iterates over a snapshot, so watchers added or removed during
        // update do not disturb this loop.
        for (AudioWatcher watcher : observers) {
            watcher.update(audioFrameData);
        }

    }

    /**
     * Appends len G711 bytes to the receive ring under the mPlayBuff monitor it shares with
     * audioGetPlayData. Returns len, or 0 for each of the first 15 calls after audioPlayReset,
     * whose data is discarded.
     */
    public int audioPlay(byte[] data, int len) {
        synchronized (mPlayBuff) {

            if (count < 15) {
                count++;
                return 0;
            }

            // Split write at the end of the ring, e.g. write index 65500 and len 160: 36 bytes go
            // to the tail, 124 to the head, and the write index becomes 124.
            if (mPlayBuffSize - mPlayWritePos < len) {
                System.arraycopy(data, 0, mPlayBuff, mPlayWritePos, mPlayBuffSize - mPlayWritePos);
                System.arraycopy(data, mPlayBuffSize - mPlayWritePos, mPlayBuff, 0, len - (mPlayBuffSize - mPlayWritePos));
                mPlayWritePos = len - (mPlayBuffSize - mPlayWritePos);
            } else {
                System.arraycopy(data, 0, mPlayBuff, mPlayWritePos, len);

                mPlayWritePos = mPlayWritePos + len;
                if (mPlayWritePos >= mPlayBuffSize) {
                    mPlayWritePos = 0;
                }
            }
            return len;
        }
    }


    /**
     * Re-sends the stored speaker level to iAudioControl, even while spkVolumeLockFlag is set.
     */
    public void notifySpkVolumeNow() {
        synchronized (volumeLock) {
            if (iAudioControl != null) {
                iAudioControl.setSpkVolume(currentSpkVolume);
            }
        }
    }
}
