/*
 * Synchronized wrapper over one MediaMuxer whose calls must come in order: add tracks, start,
 * write samples, stop. Each step is silently skipped when out of order, so writes before start or
 * after stop do nothing.
 */
package com.rensanex.general.video.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Writes one video and one audio track into an MP4 file with MediaMuxer. */
public class Mp4Muxer {
    private MediaMuxer muxer;
    /**
     * -1 means no track was added, and writes for it are dropped.
     */
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean started;

    public Mp4Muxer(String outPath) {
        try {
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException e) {
            // A file that cannot be opened fails the constructor with an unchecked exception.
            throw new RuntimeException("Cannot open output file: " + outPath, e);
        }
    }

    public synchronized void addVideoTrack(MediaFormat format) {
        // Tracks added after start are ignored, since a MediaMuxer's track list is fixed once it
        // starts.
        if (muxer != null && !started) {
            videoTrack = muxer.addTrack(format);
        }
    }

    public synchronized void addAudioTrack(MediaFormat format) {
        if (muxer != null && !started) {
            audioTrack = muxer.addTrack(format);
        }
    }

    public synchronized void start() {
        if (muxer != null && !started) {
            muxer.start();
            started = true;
        }
    }

    public synchronized void writeVideoData(ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started && videoTrack >= 0) {
            muxer.writeSampleData(videoTrack, data, info);
        }
    }

    public synchronized void writeAudioData(ByteBuffer data, MediaCodec.BufferInfo info) {
        if (started && audioTrack >= 0) {
            muxer.writeSampleData(audioTrack, data, info);
        }
    }

    public synchronized void stop() {
        if (muxer == null) {
            return;
        }
        try {
            if (started) {
                muxer.stop();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        muxer.release();
        muxer = null;
        started = false;
    }
}
