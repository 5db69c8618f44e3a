/*
 * Wraps one MediaCodec AAC encoder per instance. open configures and starts the codec, then starts
 * a thread that polls for output and passes each encoded frame to the callback. encode puts PCM
 * into a free input buffer without waiting. close ends the thread first and only then stops and
 * releases the codec. The running flag is shared between the caller's thread and the output
 * thread, so it is volatile.
 */
package com.rensanex.general.audio.codecs;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * AAC-LC encoder on MediaCodec. 16-bit PCM is fed through encode, and the output is drained on
 * its own thread into the callback.
 */
public class AACEncoder {
    private MediaCodec mediaCodec;
    private EncodeCallBack encodeCallBack;
    private Thread outputThread;
    private volatile boolean running;

    public interface EncodeCallBack {
        void onFrame(byte[] buf, int length, MediaCodec.BufferInfo info);
    }

    /** Returns 0, or -1 when already open or the codec cannot be set up. */
    public int open(int sampleRate, int bitRate, int channelCount, EncodeCallBack callBack) {
        // A second open without close is refused, so the running codec and its output thread are
        // not replaced.
        if (mediaCodec != null) {
            return -1;
        }
        encodeCallBack = callBack;
        try {
            mediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            mediaCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mediaCodec.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // configure or start can fail after the codec was created, so that codec is released.
            // mediaCodec is left null so a later open can try again.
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
                    // The timeout is in microseconds. At 1000 µs the loop checks running about
                    // once per millisecond, so close never waits long for the thread.
                    int index = mediaCodec.dequeueOutputBuffer(info, 1000);
                    if (index >= 0) {
                        ByteBuffer buffer = mediaCodec.getOutputBuffer(index);
                        // The bytes are copied out before releaseOutputBuffer hands the buffer
                        // back to the codec, which may then overwrite it.
                        byte[] out = new byte[info.size];
                        buffer.get(out);
                        mediaCodec.releaseOutputBuffer(index, false);
                        // Codec-config buffers hold setup data, not audio, so they are dropped.
                        // The same info object is reused by the next dequeue, so a callback must
                        // read it before returning.
                        if (encodeCallBack != null && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                            encodeCallBack.onFrame(out, out.length, info);
                        }
                    }
                }
            }
        }, "AACEncoder");
        outputThread.start();
        return 0;
    }

    /** The encoder's output format, for the muxer's audio track. */
    public MediaFormat getOutputFormat() {
        // Valid only after a successful open and before close, because mediaCodec is null outside
        // that span.
        return mediaCodec.getOutputFormat();
    }

    /** Queues one block of PCM; returns -1 when no input buffer is free. */
    public int encode(byte[] data) {
        if (mediaCodec == null) {
            return -1;
        }
        // A timeout of 0 means encode never blocks. When no buffer is free the block is refused,
        // and the caller decides whether to retry it or drop it.
        int index = mediaCodec.dequeueInputBuffer(0);
        if (index < 0) {
            return -1;
        }
        ByteBuffer buffer = mediaCodec.getInputBuffer(index);
        buffer.clear();
        buffer.put(data);
        // The timestamp is the time of queueing in microseconds, taken from System.nanoTime, not a
        // count of samples.
        mediaCodec.queueInputBuffer(index, 0, data.length, System.nanoTime() / 1000, 0);
        return 0;
    }

    public void close() {
        // running is cleared before the join so the loop ends within one dequeue timeout. The
        // codec is stopped only after the thread has exited, because until then the thread still
        // calls dequeueOutputBuffer.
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
    }
}
