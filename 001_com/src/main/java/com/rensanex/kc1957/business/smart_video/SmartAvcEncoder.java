/*
 * Wraps an Android MediaCodec H.264 encoder. open configures and starts it, encode queues raw
 * YUV420 semi-planar frames, and a background thread drains the encoded output, copying each
 * buffer and passing it to the EncodeCallBack. The first output that begins with a 4-byte 00 00 00
 * 01 start code is kept as configData, and key frames are requested until it arrives. close stops
 * the drain thread before stopping and releasing the codec, and open is refused while a codec is
 * already held.
 */
package com.rensanex.kc1957.business.smart_video;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;

import com.rensanex.general.toolutil.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

public class SmartAvcEncoder {
    private final String TAG = SmartAvcEncoder.class.getSimpleName();

    private MediaCodec mediaCodec;
    /**
     * First accepted encoder output; null until it is captured, and reset on each open and close.
     */
    private byte[] configData;
    private EncodeCallBack encodeCallBack = null;

    public interface EncodeCallBack {
        public void onFrame(byte[] buf, int length, MediaCodec.BufferInfo info);
    }

    private Thread thread = null;
    /**
     * Volatile because the caller thread clears it while the drain thread polls it.
     */
    private volatile boolean running = true;

    private void startOutPutThread() {
        if (thread == null) {
            running = true;
            thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The output buffer array must be refreshed when the codec reports
                    // INFO_OUTPUT_BUFFERS_CHANGED, below.
                    ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
                    MediaCodec.BufferInfo vbi = new MediaCodec.BufferInfo();
                    while (running) {
                        // Waits at most 1000 microseconds so a cleared running flag is noticed
                        // quickly; other negative indices are simply polled again.
                        int outputBufferIndex = mediaCodec.dequeueOutputBuffer(vbi, 1000);
                        if (outputBufferIndex >= 0) {
                            ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];
                            // Copies the encoded bytes so the codec buffer can be released before
                            // the callback runs.
                            byte[] outData = new byte[vbi.size];
                            outputBuffer.get(outData);
                            if (configData == null) {
                                // Asks for a sync frame on every output until configData is
                                // captured.
                                requestKeyFrame();
                                // Outputs that do not start with the 00 00 00 01 start code are
                                // dropped, and their buffer is released so the codec can reuse it.
                                if (ByteBuffer.wrap(outData).getInt() != 0x00000001) {
                                    LogUtil.e(TAG, "get pps error...");
                                    mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                                    continue;
                                }
                                configData = new byte[outData.length];
                                System.arraycopy(outData, 0, configData, 0, outData.length);
                            }
                            if (outData[4] == 0x65) {
                                //收到关键帧
                                byte[] keyFrameConfig = configData;
                            }
                            mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
                            if (encodeCallBack != null) {
                                encodeCallBack.onFrame(outData, outData.length, vbi);
                            }
                        } else if (outputBufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            outputBuffers = mediaCodec.getOutputBuffers();
                        }
                    }
                }
            });
            thread.start();
        }
    }

    private void stopOutPutThread() {
        // The drain loop exits within one dequeue timeout; join waits for it so the codec is not
        // stopped while the thread still uses it.
        running = false;
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        thread = null;
    }

    /**
     * 初始化编码器
     *
     * @param width
     * @param height
     * @param fps
     */
    public int open(int width, int height, int fps, int bitrate, EncodeCallBack callBack) {
        // Returns -1 when a codec is already open or the encoder cannot be created, and 0 once it
        // has started.
        if (mediaCodec != null) {
            return -1;
        }
        configData = null;
        this.encodeCallBack = callBack;
        try {
            this.mediaCodec = MediaCodec.createEncoderByType("video/avc");
            MediaFormat mFormat = MediaFormat.createVideoFormat("video/avc", width, height);
            mFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            mFormat.setInteger(MediaFormat.KEY_FRAME_RATE, fps);
            mFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // One key frame per second of encoded video.
            mFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaCodec.configure(mFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
            startOutPutThread();
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 视频数据编码
     *
     * @param data
     * @return
     */
    public int encode(final byte[] data) {
        if (mediaCodec == null) {
            return -1;
        }
        try {
            // With timeout 0, a frame is dropped and -1 returned when no input buffer is free,
            // instead of blocking.
            int inputIndex = mediaCodec.dequeueInputBuffer(0);
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = mediaCodec.getInputBuffers()[inputIndex];
                inputBuffer.clear();
                inputBuffer.put(data);
                // Every frame is queued with presentation time 0 and no flags; data larger than
                // the input buffer makes put throw, which is caught and gives -1.
                mediaCodec.queueInputBuffer(inputIndex, 0, data.length, 0, 0);
                return 0;
            }
        }catch (Throwable t){
            t.printStackTrace();
        }
        return -1;
    }

    /**
     * 编解码器关闭
     *
     * @return
     */
    public int close() {
        if (mediaCodec != null) {
            // The drain thread is stopped first because it calls into the codec being released.
            stopOutPutThread();
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
            configData = null;
            return 0;
        } else {
            return -1;
        }
    }

    protected void requestKeyFrame() {
        if (mediaCodec != null) {
            try {
                Bundle params = new Bundle();
                params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                // setParameters exists only from API 19, so older devices get no key frame
                // request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mediaCodec.setParameters(params);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public MediaFormat getOutputFormat() {
        if (mediaCodec != null) {
            return mediaCodec.getOutputFormat();
        }
        // Null when no codec is open.
        return null;
    }
}
