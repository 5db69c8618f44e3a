/*
 * Wraps one MediaCodec H.264 encoder: open configures and starts it and launches a thread that
 * drains encoded output, encode feeds raw frames in without blocking, and close stops that thread
 * before releasing the codec. The volatile running flag is the only signal between the caller and
 * the output thread. Without a callback the queue keeps only the newest frames, dropping the
 * oldest once full.
 */
package com.rensanex.general.video.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * H.264 encoder on MediaCodec for YUV420 semi-planar frames. Encoded frames go to the callback
 * when one is given, and are otherwise queued for readFrameDate.
 */
public class AvcEncoder {
    private static final int MAX_QUEUED_FRAMES = 30;

    private MediaCodec mediaCodec;
    private EncodeCallBack encodeCallBack;
    private Thread outputThread;
    private volatile boolean running;
    private final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>(MAX_QUEUED_FRAMES);

    public interface EncodeCallBack {
        void onFrame(byte[] buf, int length, MediaCodec.BufferInfo bufferInfo);
    }

    /** Returns 0, or -1 when already open or the codec cannot be set up. */
    public int open(int width, int height, int frameRate, int bitRate, EncodeCallBack callBack) {
        if (mediaCodec != null) {
            return -1;
        }
        encodeCallBack = callBack;
        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            mediaCodec = null;
            return -1;
        }
        running = true;
        outputThread = new Thread(new Runnable() {
            @Override
            public void run() {
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                while (running) {
                    // Waits at most 1000 microseconds, so the loop rechecks running about every
                    // millisecond and close does not hang.
                    int index = mediaCodec.dequeueOutputBuffer(info, 1000);
                    if (index < 0) {
                        continue;
                    }
                    ByteBuffer buffer = mediaCodec.getOutputBuffer(index);
                    // Copies the bytes out before releasing, because the codec reuses the buffer
                    // after releaseOutputBuffer.
                    byte[] out = new byte[info.size];
                    buffer.get(out);
                    mediaCodec.releaseOutputBuffer(index, false);
                    if (encodeCallBack != null) {
                        // Runs on the output thread, and info is one object reused for every
                        // frame, so the callback must read it before returning.
                        encodeCallBack.onFrame(out, out.length, info);
                    } else if (!frames.offer(out)) {
                        // Full queue: with 30 frames held, the oldest is dropped and the new one
                        // added, so a slow reader misses frames rather than blocking the encoder.
                        frames.poll();
                        frames.offer(out);
                    }
                }
            }
        }, "AvcEncoder");
        outputThread.start();
        return 0;
    }

    /** Queues one frame with its time in microseconds; returns -1 when no input buffer is free. */
    public int encode(byte[] data, long timestampUs) {
        if (mediaCodec == null) {
            return -1;
        }
        int index = mediaCodec.dequeueInputBuffer(0);
        if (index < 0) {
            return -1;
        }
        ByteBuffer buffer = mediaCodec.getInputBuffer(index);
        buffer.clear();
        // Input longer than the buffer is cut to fit rather than rejected, and position() then
        // gives the byte count queued.
        buffer.put(data, 0, Math.min(data.length, buffer.remaining()));
        mediaCodec.queueInputBuffer(index, 0, buffer.position(), timestampUs, 0);
        return 0;
    }

    /** Copies the oldest queued frame (up to length bytes) into buf; 0 when none is queued. */
    public int readFrameDate(byte[] buf, int offset, int length) {
        byte[] frame = frames.poll();
        if (frame == null) {
            return 0;
        }
        // For example a 5000-byte frame read with length 4096 copies 4096 bytes; the other 904 are
        // lost because the frame has already been removed from the queue.
        int len = Math.min(frame.length, length);
        System.arraycopy(frame, 0, buf, offset, len);
        return len;
    }

    public void close() {
        // Cleared before join so the output thread leaves its loop; the codec is stopped only
        // after the thread has ended, so the thread never dequeues from a stopped codec.
        running = false;
        if (outputThread != null) {
            try {
                outputThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            outputThread = null;
        }
        if (mediaCodec != null) {
            mediaCodec.stop();
            mediaCodec.release();
            mediaCodec = null;
        }
        frames.clear();
    }
}
