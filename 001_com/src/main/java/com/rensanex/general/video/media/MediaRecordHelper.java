/*
 * Records an MP4 file from raw audio and video data pushed in by the caller. audioFillData and
 * videoFillData feed an AAC encoder and an H.264 encoder, and the output callbacks of those
 * encoders write each encoded frame into the muxer. startRecord must run before any data is
 * accepted, and stopRecord ends the session. The start and fill methods, the video callback and
 * both write paths hold the same lock, so a session's flags, encoders and muxer change together.
 * The first encoded video frame starts the muxer, and audio frames that arrive before then are
 * dropped.
 */
package com.rensanex.general.video.media;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.rensanex.general.audio.codecs.AACEncoder;
import com.rensanex.general.toolutil.LogUtil;
import com.rensanex.kc1957.business.smart_video.SmartAvcEncoder;

import java.nio.ByteBuffer;

/**
 * 视频录制
 */
public class MediaRecordHelper {
    private final String TAG = MediaRecordHelper.class.getSimpleName();
    private int width;
    private int height;
    private int sampleInHz;


    private Mp4Muxer mediaMuxer;
    private MediaFormat vFormat;
    private MediaFormat aFormat;

    /**
     * True between a successful startRecord and the next stopRecord; it gates the fill methods and
     * both encoder callbacks.
     */
    private boolean startFlag = false;

    private AACEncoder aacEncoder = null;
    private int AAC_BitRate = 96000;//96kbps

    private SmartAvcEncoder avcEncoder = null;
    //私有属性
    private int frameRate = 3;
    /**
     * Default only; startRecord replaces it with the caller's videoBitrate.
     */
    private int bitRate = 1800 * 1000;


    /**
     * Wall-clock origin in microseconds, shared by audio and video; 0 means not yet set, so the
     * next written frame of either kind sets it.
     */
    private long startPts = 0;

    private boolean audioAddFlag = false;
    private boolean videoAddFlag = false;
    /**
     * Set once the first video frame has started the muxer; both write paths skip their data until
     * then.
     */
    private boolean muxerStartFlag = false;

    private Object lock = new Object();

    public MediaRecordHelper() {
    }

    /**
     * 开启录制
     */
    public int startRecord(boolean audioAddFlag, int sampleInHz, int videoWidth, int videoHeight, int videoBitrate, String outPath) {
        synchronized (lock) {
            // A second call while recording returns -1 and leaves the running session untouched.
            if (startFlag) {
                return -1;
            }
            LogUtil.d(TAG, "startRecord video...");
            startFlag = true;
            this.sampleInHz = sampleInHz;
            width = videoWidth;
            height = videoHeight;
            this.bitRate = videoBitrate;
            this.audioAddFlag = audioAddFlag;

            videoAddFlag = false;
            muxerStartFlag = false;
            startPts = 0;

            mediaMuxer = new Mp4Muxer(outPath);
            aacEncoder = new AACEncoder();
            // Mono input (channel count 1) at AAC_BitRate. This callback reads startFlag without
            // the lock; addMuxerAudioData then takes the lock and drops the frame if the muxer has
            // not started yet.
            aacEncoder.open(this.sampleInHz, AAC_BitRate, 1, new AACEncoder.EncodeCallBack() {

                @Override
                public void onFrame(byte[] res, int length, MediaCodec.BufferInfo bufferInfo) {
                    if (startFlag) {
                        addMuxerAudioData(res, bufferInfo);
                    }
                }
            });

            avcEncoder = new SmartAvcEncoder();
            avcEncoder.open(this.width, this.height, frameRate, this.bitRate, new SmartAvcEncoder.EncodeCallBack() {
                @Override
                public void onFrame(byte[] res, int length, MediaCodec.BufferInfo bufferInfo) {
                    synchronized (lock) {
                    try{
                        if (startFlag) {
                            // The first video frame after start adds the video track from the
                            // encoder's output format and starts the muxer, so every track must
                            // already be added by that point.
                            if (!muxerStartFlag) {
                                if (!videoAddFlag) {
                                    vFormat = avcEncoder.getOutputFormat();
                                    mediaMuxer.addVideoTrack(vFormat);
                                    videoAddFlag = true;
                                }
                                if (videoAddFlag) {
                                    LogUtil.d(TAG, "mediaMuxer start...");
                                    mediaMuxer.start();
                                    muxerStartFlag = true;
                                }
                            }

                            addMuxerVideoData(res, bufferInfo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    }
                }
            });
            //未添加音轨时，用编码器的输出格式添加
            if (!this.audioAddFlag) {
                // This runs while startRecord still holds the lock, so a video callback cannot
                // start the muxer before the audio track is added. When the caller passes true, no
                // audio track is added here, and a failure to add it is only printed.
                try {
                    aFormat = aacEncoder.getOutputFormat();
                    mediaMuxer.addAudioTrack(aFormat);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            return 0;
        }
    }

    private void addMuxerVideoData(byte[] res, MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            MediaCodec.BufferInfo outBufInfo = new MediaCodec.BufferInfo();
            if (mediaMuxer != null && muxerStartFlag) {
                outBufInfo.offset = 0;
                outBufInfo.size = res.length;
                //判断是否为关键帧
                //sps、pps、I帧  起始标志：0x00 00 00 01
                if ((res[4] & 0x1f) == 5) {//I帧
                    LogUtil.d(TAG, "onDecodeVideoFrame: -->I帧");
                    outBufInfo.flags = MediaCodec.BUFFER_FLAG_KEY_FRAME;
                } else if ((res[4] & 0x1f) == 7 || (res[4] & 0x1f) == 8) {//sps、pps
                    if ((res[4] & 0x1f) == 7) {
                        LogUtil.d(TAG, "addMuxerVideoData: -->sps");
                    } else {
                        LogUtil.d(TAG, "addMuxerVideoData: -->pps");
                    }
                    outBufInfo.flags = MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
                } else {
                    outBufInfo.flags = 0;
                }

                ByteBuffer byteBuf = ByteBuffer.wrap(res, outBufInfo.offset, outBufInfo.size);

                // The encoder's own presentation time is not used; the timestamp is the wall-clock
                // time elapsed since the first written frame. For example, if the first frame is
                // written at 5,000,000 µs it gets 0, and a later frame at 5,333,000 µs gets
                // 333,000.
                if (startPts == 0) {
                    startPts = System.nanoTime() / 1000;
                }
                outBufInfo.presentationTimeUs = System.nanoTime() / 1000 - startPts;
                mediaMuxer.writeVideoData(byteBuf, outBufInfo);
            }
        }
    }

    private void addMuxerAudioData(byte[] res, MediaCodec.BufferInfo bufferInfo) {
        synchronized (lock) {
            MediaCodec.BufferInfo outBufInfo = new MediaCodec.BufferInfo();
            if (mediaMuxer != null && muxerStartFlag) {
                outBufInfo.offset = 0;
                outBufInfo.size = res.length;
                // Unlike the video path, which derives its flags from the NAL type, this path
                // copies the flags from the encoder's buffer info.
                outBufInfo.flags = bufferInfo.flags;
                ByteBuffer byteBuf = ByteBuffer.wrap(res, outBufInfo.offset, outBufInfo.size);

                if (startPts == 0) {
                    startPts = System.nanoTime() / 1000;
                }
                LogUtil.d(TAG, "addMuxeraudioData: -->sps");
                outBufInfo.presentationTimeUs = System.nanoTime() / 1000 - startPts;
                mediaMuxer.writeAudioData(byteBuf, outBufInfo);
            }
        }
    }

    public void stopRecord() {
        AACEncoder aac;
        SmartAvcEncoder avc;
        Mp4Muxer muxer;
        synchronized (lock) {
            // Calling stop while not recording returns without doing anything.
            if (!startFlag) {
                return;
            }
            // The flags are cleared first, and under the lock, so encoder callbacks that fire
            // while closing skip the muxer. The encoders are closed outside the lock, because
            // close waits for their output threads, whose callbacks take the lock. The encoders
            // are closed before the muxer is stopped.
            startFlag = false;
            audioAddFlag = false;
            videoAddFlag = false;
            muxerStartFlag = false;
            aac = aacEncoder;
            aacEncoder = null;
            avc = avcEncoder;
            avcEncoder = null;
            muxer = mediaMuxer;
            mediaMuxer = null;
        }
        //停止编码
        if (aac != null) {
            aac.close();
        }
        if (avc != null) {
            avc.close();
        }
        if (muxer != null) {
            muxer.stop();
        }
    }


    /**
     * Data is passed to the AAC encoder only while recording and is dropped otherwise. dataLength
     * is not used to trim data, and it is returned unchanged in both cases.
     */
    public int audioFillData(byte[] data, int dataLength) {
        synchronized (lock) {
            if (startFlag) {
                if (aacEncoder != null) {
                    aacEncoder.encode(data);
                }
            }
            return dataLength;
        }
    }

    /**
     * Same contract as audioFillData, but the data goes to the H.264 encoder.
     */
    public int videoFillData(byte[] data, int dataLength) {
        synchronized (lock) {
            if (startFlag) {
                if (avcEncoder != null) {
                    avcEncoder.encode(data);
                }
            }

            return dataLength;
        }
    }

}
