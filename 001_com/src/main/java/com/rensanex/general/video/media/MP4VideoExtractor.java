/*
 * Copies compressed samples between MP4 containers with MediaExtractor and MediaMuxer, without
 * decoding anything. It can pull the first video or audio track into its own file, join a video
 * track from one file with an audio track from another, cut a time range from a file, or read a
 * video track's duration. Each public method opens its own extractor and muxer and finds tracks by
 * the MIME prefix "video/" or "audio/". It adds every track format to the muxer before start(),
 * then loops readSampleData, fill a MediaCodec.BufferInfo, writeSampleData, advance. A private
 * helper fills a 7-byte AAC ADTS header, using a sample-rate-to-index lookup.
 */
package com.rensanex.general.video.media;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.rensanex.general.toolutil.LogUtil;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Has only static members and no field besides TAG, so callers need no instance and separate calls
 * share no media objects.
 */
public class MP4VideoExtractor {
    private static final String TAG = "MP4VideoExtractor";

    /**
     * 从mp4视频文件中抽取出mp4格式的视频文件
     * @param sourcePath 源视频路径
     * @param distPath 抽取后的视频保存的路径
     */
    public static void extractVideo(String sourcePath, String distPath){
        LogUtil.d(TAG, "extractVideo() start");
        MediaExtractor mediaExtractor = null;
        MediaMuxer mediaMuxer = null;
        String path = null;
        try {
            mediaExtractor = new MediaExtractor();
            // If the source cannot be opened, the IOException goes to the catch block, and finally
            // releases the extractor while the muxer is still null.
            mediaExtractor.setDataSource(new File(sourcePath).getAbsolutePath());
            MediaFormat mediaFormat = null;
            int videoTrackIndex = -1;
            // Takes the first track whose MIME starts with "video/" and ignores any later video
            // track. For example, tracks [audio/mp4a-latm, video/avc] give index 1.
            for(int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                String mimeType = trackFormat.getString(MediaFormat.KEY_MIME);
                if(mimeType.startsWith("video/")) {
                    mediaFormat = trackFormat;
                    videoTrackIndex = i;
                    break;
                }
            }
            // Returns before the muxer is created, so no output file is written; finally still
            // releases the extractor.
            if(mediaFormat == null) {
                return;
            }
            // These keys are read unconditionally. Only the four below are guarded by containsKey
            // and default to -1. maxInputSize later sizes the copy buffer, so every sample must
            // fit in it.
            int maxInputSize = mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            String mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
            int videoWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
            int videoHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
            long duration = mediaFormat.getLong(MediaFormat.KEY_DURATION); // us
            int frameRate = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
            int profile = -1;
            if(mediaFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                profile = mediaFormat.getInteger(MediaFormat.KEY_COLOR_FORMAT);
            }
            int iFrameInterval = -1;
            if(mediaFormat.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)) {
                iFrameInterval = mediaFormat.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL);
            }
            int rotation = -1;
            if(mediaFormat.containsKey(MediaFormat.KEY_ROTATION)) {
                rotation = mediaFormat.getInteger(MediaFormat.KEY_ROTATION);
            }
            int bitRateMode = -1;
            if(mediaFormat.containsKey(MediaFormat.KEY_BITRATE_MODE)) {
                bitRateMode = mediaFormat.getInteger(MediaFormat.KEY_BITRATE_MODE);
            }
            // Used only for the log. The bitRate slot always prints 0, and duration goes from
            // microseconds to milliseconds by /1000, e.g. 10,500,000 us prints as 10500 ms.
            LogUtil.d(TAG, String.format("mimeType:{%s}, maxInputSize:{%d}, bitRate:{%d}, width:{%d}, height:{%d}, duration:{%d}ms, frameRate:{%d}, colorFormat:{%d}, iFrameInterval:{%d}, rotation:{%d}, bitRateMode:{%d}",
                    mimeType, maxInputSize, 0, videoWidth, videoHeight, duration/1000, frameRate, profile, iFrameInterval, rotation, bitRateMode));
            // The track must be selected before reading, so that readSampleData returns samples
            // from this track only.
            mediaExtractor.selectTrack(videoTrackIndex);
            path = new File(distPath).getAbsolutePath();
            mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // addTrack must come before start(). The index it returns belongs to the muxer and can
            // differ from videoTrackIndex in the source.
            int writeVideoTrackIndex = mediaMuxer.addTrack(mediaFormat);
            // readSampleData writes each sample at offset 0 of this buffer, which is reused for
            // every sample.
            ByteBuffer byteBuffer = ByteBuffer.allocate(maxInputSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            mediaMuxer.start();
            // Flags and time are taken before advance(), because after advance they describe the
            // next sample. The sample bytes are already in the buffer when writeSampleData runs.
            while (true) {
                int sampleSize = mediaExtractor.readSampleData(byteBuffer, 0);
                // A negative size means the selected track has no more samples.
                if (sampleSize < 0) {
                    break;
                }
                bufferInfo.size = sampleSize;
                bufferInfo.offset = 0;
                // Copying the flags keeps sync samples marked as key frames in the output. The
                // source timestamps are written unchanged.
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                mediaMuxer.writeSampleData(writeVideoTrackIndex, byteBuffer, bufferInfo);
                mediaExtractor.advance();
            }
            mediaExtractor.unselectTrack(videoTrackIndex);
            LogUtil.d(TAG, "finish extract video, path:" + path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // stop() finishes the MP4 before release(). Both objects are null-checked, because an
            // early return or an exception can leave either one uncreated.
            if (mediaMuxer != null) {
                mediaMuxer.stop();
                mediaMuxer.release();
            }
            if(mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
    }

    /**
     * 从mp4音视频文件中抽取出音频轨道，保存为mp4格式的文件
     * @param sourcePath 源音视频路径
     * @param distPath 提取出来的音频文件
     */

    public static void extractAudio(String sourcePath, String distPath){
        LogUtil.d(TAG, "extractAudio() start");
        MediaExtractor mediaExtractor = null;
        MediaMuxer mediaMuxer = null;
        String path = null;
        try {
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(new File(sourcePath).getAbsolutePath());
            MediaFormat mediaFormat = null;
            int audioTrackIndex = -1;
            // Same selection rule as extractVideo, but for the first track whose MIME starts with
            // "audio/".
            for(int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                String mimeType = trackFormat.getString(MediaFormat.KEY_MIME);
                if(mimeType.startsWith("audio/")) {
                    mediaFormat = trackFormat;
                    audioTrackIndex = i;
                    break;
                }
            }
            // Returns with no output file when the source has no audio track.
            if(mediaFormat == null) {
                return;
            }
            int maxInputSize = mediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            String mimeType = mediaFormat.getString(MediaFormat.KEY_MIME);
            // channelCount and sampleRate are read only for the log below. Duration is again
            // converted from microseconds to milliseconds.
            int channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            int sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            long duration = mediaFormat.getLong(MediaFormat.KEY_DURATION); // us
            LogUtil.d(TAG, String.format("mimeType:{%s},maxInputSize:{%d},  bitRate:{%d}, channelCount:{%d},sampleRate:{%d}, duration:{%d}ms",
                    mimeType, maxInputSize, 0, channelCount, sampleRate, duration/1000));
            mediaExtractor.selectTrack(audioTrackIndex);
            path = new File(distPath).getAbsolutePath();
            mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The muxer holds a single audio track; its index comes from addTrack and is used for
            // every write.
            int writeAudioTrackIndex = mediaMuxer.addTrack(mediaFormat);
            ByteBuffer byteBuffer = ByteBuffer.allocate(maxInputSize);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            mediaMuxer.start();
            // Copies each sample unchanged with its own flags and source timestamp until
            // readSampleData returns a negative size.
            while (true) {
                int readSampleSize = mediaExtractor.readSampleData(byteBuffer, 0);
                if (readSampleSize < 0) {
                    break;
                }
                bufferInfo.size = readSampleSize;
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                bufferInfo.offset = 0;
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                mediaMuxer.writeSampleData(writeAudioTrackIndex, byteBuffer, bufferInfo);
                mediaExtractor.advance();
            }
            mediaExtractor.unselectTrack(audioTrackIndex);
            LogUtil.d(TAG, "finish extract audio, path:" + path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // stop() then release() finalize and free the muxer; the extractor is released
            // afterwards.
            if (mediaMuxer != null) {
                mediaMuxer.stop();
                mediaMuxer.release();
            }
            if(mediaExtractor != null) {
                mediaExtractor.release();
            }
        }
    }

    /**
     * 将视频文件中的视频轨道和音频文件中的音频轨道合并成一个mp4的音视频文件
     * @param sourceVideoPath 源视频路径
     * @param sourceAudioPath 源音频路径
     * @param distPath 合并后的音视频文件
     */
    public static void combineVideo(String sourceVideoPath, String sourceAudioPath, String distPath){
        LogUtil.d(TAG, "combineVideo() start");
        MediaExtractor mediaExtractor = null;
        MediaExtractor audioMediaExtractor = null;
        MediaMuxer mediaMuxer = null;
        String path = null;
        try {
            // Two extractors are used, one per source file, so each can select its own track
            // independently.
            mediaExtractor = new MediaExtractor();
            mediaExtractor.setDataSource(new File(sourceVideoPath).getAbsolutePath());
            int videoTrackIndex = -1;
            MediaFormat videoMediaFormat = null;
            for(int i = 0; i < mediaExtractor.getTrackCount(); i++) {
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(i);
                String mimeType = trackFormat.getString(MediaFormat.KEY_MIME);
                if(mimeType.startsWith("video/")) {
                    videoMediaFormat = trackFormat;
                    videoTrackIndex = i;
                    break;
                }
            }
            // Returns before the audio source is even opened when the video file has no video
            // track.
            if(videoMediaFormat == null) {
                return;
            }
            audioMediaExtractor = new MediaExtractor();
            audioMediaExtractor.setDataSource(new File(sourceAudioPath).getAbsolutePath());
            int audioTrackIndex = -1;
            MediaFormat audioMediaFormat = null;
            for(int i = 0; i < audioMediaExtractor.getTrackCount(); i++) {
                MediaFormat trackFormat = audioMediaExtractor.getTrackFormat(i);
                String mimeType = trackFormat.getString(MediaFormat.KEY_MIME);
                if(mimeType.startsWith("audio/")) {
                    audioMediaFormat = trackFormat;
                    audioTrackIndex = i;
                    break;
                }
            }
            // Returns before the muxer is created, so no output file appears when the audio file
            // has no audio track.
            if(audioMediaFormat == null) {
                return;
            }
            path = new File(distPath).getAbsolutePath();
            mediaMuxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Both tracks must be added before start(). The muxer indices come from addTrack here,
            // not from the source track numbers.
            int writeVideoTrackIndex = mediaMuxer.addTrack(videoMediaFormat);
            int writeAudioTrackIndex = mediaMuxer.addTrack(audioMediaFormat);
            mediaMuxer.start();

            // The whole video track is written first, then the whole audio track. Each keeps the
            // timestamps of its own source file, unshifted.
            mediaExtractor.selectTrack(videoTrackIndex);
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            int videoMaxInputSize = videoMediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            // Each track gets its own buffer sized by that track's KEY_MAX_INPUT_SIZE.
            ByteBuffer byteBuffer = ByteBuffer.allocate(videoMaxInputSize);
            while (true) {
                int readSampleSize = mediaExtractor.readSampleData(byteBuffer, 0);
                if (readSampleSize < 0) {
                    break;
                }
                bufferInfo.size = readSampleSize;
                bufferInfo.presentationTimeUs = mediaExtractor.getSampleTime();
                bufferInfo.offset = 0;
                bufferInfo.flags = mediaExtractor.getSampleFlags();
                mediaMuxer.writeSampleData(writeVideoTrackIndex, byteBuffer, bufferInfo);
                mediaExtractor.advance();
            }
            mediaExtractor.unselectTrack(videoTrackIndex);

            audioMediaExtractor.selectTrack(audioTrackIndex);
            MediaCodec.BufferInfo audioBufferInfo = new MediaCodec.BufferInfo();
            int audioMaxInputSize = audioMediaFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
            ByteBuffer audioByteBuffer = ByteBuffer.allocate(audioMaxInputSize);
            // Same copy loop as for video, with the audio extractor writing into the second muxer
            // track.
            while (true) {
                int readSampleSize = audioMediaExtractor.readSampleData(audioByteBuffer, 0);
                if (readSampleSize < 0) {
                    break;
                }
                audioBufferInfo.size = readSampleSize;
                audioBufferInfo.presentationTimeUs = audioMediaExtractor.getSampleTime();
                audioBufferInfo.offset = 0;
                audioBufferInfo.flags = audioMediaExtractor.getSampleFlags();
                mediaMuxer.writeSampleData(writeAudioTrackIndex, audioByteBuffer, audioBufferInfo);
                audioMediaExtractor.advance();
            }
            audioMediaExtractor.unselectTrack(audioTrackIndex);
            LogUtil.d(TAG, "finish muxer media, path:" + path);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Releases all three native objects. Any of them may still be null if a return or an
            // exception came before it was created.
            if (mediaMuxer != null) {
                mediaMuxer.release();
            }
            if(mediaExtractor != null) {
                mediaExtractor.release();
            }
            if(audioMediaExtractor != null) {
                audioMediaExtractor.release();
            }
        }
    }

    /**
     * Writes only indices 0 to 6, so packet needs at least 7 bytes. Profile, sample rate (44100,
     * index 4) and channel count are fixed; only packetLen varies per call.
     */
    private static void addADTStoPacket(byte[] packet, int packetLen) {
        int profile = 2;//AAC-LC
        int freqId = getFreqIdx(44100);
        int chanCfg = 2;//channel count

        // fill in 7 byte ADTS header
        // syncword 1111 1111 1111 = 0xfff
        packet[0] = (byte) 0xFF;
        packet[1] = (byte) 0xF9;
        // With profile 2, index 4 and chanCfg 2: (1<<6)+(4<<2)+(2>>2) = 64+16+0 = 80, i.e. 0x50.
        packet[2] = (byte) (((profile - 1) << 6) + (freqId << 2) + (chanCfg >> 2));
        // packetLen is split as a 13-bit value over bytes 3 to 5. Its top two bits (packetLen>>11)
        // go in the low bits here, below the two low channel bits.
        packet[3] = (byte) (((chanCfg & 3) << 6) + (packetLen >> 11));
        // Carries bits 10 to 3 of the length. For packetLen 1000: (1000 & 0x7FF) >> 3 = 125.
        packet[4] = (byte) ((packetLen & 0x7FF) >> 3);
        // The low three length bits go in the top of the byte, and 0x1F fills the rest. For 1000,
        // (1000 & 7) = 0, so the byte is 0x1F.
        packet[5] = (byte) (((packetLen & 7) << 5) + 0x1F);
        packet[6] = (byte) 0xFC;
    }
    /**
     * 获取视频时长
     * @param path 文件路径
     * @return duration 时长，us
     */
    public static long getVideoDuration(String path){
        MediaExtractor extractor = null;
        // 0 is returned when there is no video track, when setDataSource throws, or when a key
        // read fails before getLong runs.
        long duration = 0;
        try {
            extractor = new MediaExtractor();
            // path is passed as given, without the absolute-path conversion used by the extract
            // methods.
            extractor.setDataSource(path);
            int trackCount = extractor.getTrackCount();
            for (int i = 0; i < trackCount; i++) {
                // Each track gets its own try, so a track whose keys fail to read is logged and
                // the loop moves on to the next track.
                try {
                    MediaFormat format = extractor.getTrackFormat(i);
                    if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                        int width = format.getInteger(MediaFormat.KEY_WIDTH);
                        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                        int maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        duration=format.getLong(MediaFormat.KEY_DURATION);
                        LogUtil.d(TAG, "width and height is " + width + " " + height + ";maxInputSize is " + maxInputSize + ";duration is " + duration);
                        break;
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, " read error " + e.getMessage());
                }
            }
            // Returning inside try still runs finally, so the extractor is released first.
            return duration;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (extractor != null) {
                extractor.release();
            }
        }
        // Reached only after the IOException catch.
        return duration;
    }


    /**
     * 从startTimeUs开始截取durationTimeUs（为0时截到结尾）的音视频写入dstPath。
     * 视频从裁剪点之前最近的关键帧开始，音频从视频起始关键帧附近开始。
     */
    public static boolean cropVideo(String srcPath, long startTimeUs, long durationTimeUs, String dstPath) {
        // This returns false when startTimeUs is not before the video duration or cropping fails.
        MediaExtractor videoExtractor = null;
        MediaMuxer muxer = null;
        try {
            videoExtractor = new MediaExtractor();
            videoExtractor.setDataSource(srcPath);
            // The muxer, and so dstPath, is created before any check, so the output file exists
            // even when the method returns false.
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Source indices default to 0. Muxer indices start at -1 and become valid only when
            // addTrack runs for a matching track.
            int videoTrackIndex = 0;
            int audioTrackIndex = 0;
            int muxerVideoTrackIndex = -1;
            int muxerAudioTrackIndex = -1;
            int videoMaxInputSize = 0;
            int trackCount = videoExtractor.getTrackCount();

            // Every video and every audio track is added to the muxer. With several tracks of one
            // kind, the later one overwrites the index kept. A track whose keys fail to read is
            // logged and skipped, unless the failure comes after its addTrack.
            for (int i = 0; i < trackCount; i++) {
                try {
                    MediaFormat format = videoExtractor.getTrackFormat(i);
                    String mime = format.getString(MediaFormat.KEY_MIME);
                    if (mime.startsWith("video/")) {
                        videoTrackIndex = i;
                        int width = format.getInteger(MediaFormat.KEY_WIDTH);
                        int height = format.getInteger(MediaFormat.KEY_HEIGHT);
                        videoMaxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        long duration=format.getLong(MediaFormat.KEY_DURATION);
                        // This false return runs finally, which releases the muxer before start()
                        // is ever called.
                        if (startTimeUs >= duration) {
                            LogUtil.e(TAG, "clip point is error!");
                            return false;
                        }
                        // A duration of 0 means "to the end" and is left alone. Otherwise it is
                        // clamped: duration 10,000,000, start 8,000,000 and durationTimeUs
                        // 5,000,000 give 13,000,000 ≥ 10,000,000, so durationTimeUs becomes
                        // 2,000,000.
                        if (durationTimeUs != 0 && startTimeUs + durationTimeUs >= duration) {
                            LogUtil.e(TAG, "clip duration is error!change to actual duration!");
                            durationTimeUs = duration - startTimeUs;
                        }
                        LogUtil.d(TAG, "width and height is " + width + " " + height + ";maxInputSize is " + videoMaxInputSize + ";duration is " + duration);
                        muxerVideoTrackIndex = muxer.addTrack(format);
                    }
                    if (mime.startsWith("audio/")) {
                        audioTrackIndex = i;
                        //采样率和通道数
                        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                        int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                        int maxInputSize = format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE);
                        long duration=format.getLong(MediaFormat.KEY_DURATION);
                        LogUtil.d(TAG, "sampleRate is " + sampleRate + ";channelCount is " + channelCount + ";audioMaxInputSize is " + maxInputSize + ";audioDuration is " + duration);
                        muxerAudioTrackIndex = muxer.addTrack(format);
                    }
                    LogUtil.d(TAG, "file mime is " + mime);
                } catch (Exception e) {
                    LogUtil.e(TAG, " read error " + e.getMessage());
                }
            }
            // One buffer serves both video and audio reads, sized by the video track's maximum, so
            // audio samples must fit in it too.
            ByteBuffer inputBuffer = ByteBuffer.allocate(videoMaxInputSize);
            MediaCodec.BufferInfo videoBufferinfo = new MediaCodec.BufferInfo();
            // start() comes after every addTrack call in the loop above.
            muxer.start();
            //选择视频轨道
            videoExtractor.selectTrack(videoTrackIndex);
            videoBufferinfo.presentationTimeUs = 0;

            // These probe reads move the read position. The seekTo below resets it, so the copy
            // loop does not depend on where the probe stopped.
            videoExtractor.readSampleData(inputBuffer, 0);
            // This is an equality test, not a bit test: a first sample carrying SAMPLE_FLAG_SYNC
            // plus any other flag is not skipped.
            if (videoExtractor.getSampleFlags() == MediaExtractor.SAMPLE_FLAG_SYNC) {
                videoExtractor.advance();
            }
            videoExtractor.readSampleData(inputBuffer, 0);
            //获取视频帧间隔时间
            long firstVideoPTS = videoExtractor.getSampleTime();
            videoExtractor.advance();
            videoExtractor.readSampleData(inputBuffer, 0);
            long SecondVideoPTS = videoExtractor.getSampleTime();
            // This is the frame interval from the probe, e.g. 66666 - 33333 = 33333 us, about 30
            // fps. Output video times are copied from the source, shifted so the first written
            // frame is at 0.
            long videoSampleTime = Math.abs(SecondVideoPTS - firstVideoPTS);
            LogUtil.d(TAG, "videoSampleTime is " + videoSampleTime);
            // Seeks to the sync sample at or before startTimeUs. With key frames at 0, 2 s and 4 s
            // and a start of 3 s, it lands on 2 s.
            videoExtractor.seekTo(startTimeUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            // Becomes output time 0 for video and is also the seek target for audio below.
            long videoStartTimeUs = videoExtractor.getSampleTime();

            while (true) {
                int readVideoSampleSize = videoExtractor.readSampleData(inputBuffer, 0);
                if (readVideoSampleSize < 0) {
                    videoExtractor.unselectTrack(videoTrackIndex);
                    break;
                }
                //获取帧所在轨道，时间戳，flag等信息
                int trackIndex = videoExtractor.getSampleTrackIndex();
                long presentationTimeUs = videoExtractor.getSampleTime();
                int sampleFlag = videoExtractor.getSampleFlags();
                // The end bound is measured from startTimeUs, not videoStartTimeUs, and uses >, so
                // a frame exactly at the bound is still written. Example: start 3 s, duration 2 s,
                // key frame at 2 s: source frames from 2 s to 5 s are kept, about 3 s of output.
                if (durationTimeUs != 0 && presentationTimeUs > startTimeUs + durationTimeUs) {
                    videoExtractor.unselectTrack(videoTrackIndex);
                    break;
                }
                // Advancing here is fine because the sample bytes, time and flags were already
                // captured above.
                videoExtractor.advance();
                //写入视频帧
                videoBufferinfo.offset = 0;
                videoBufferinfo.size = readVideoSampleSize;
                videoBufferinfo.flags = sampleFlag;
                // Each frame keeps its source time, shifted so the first written frame is at 0.
                videoBufferinfo.presentationTimeUs = presentationTimeUs - videoStartTimeUs;
                muxer.writeSampleData(muxerVideoTrackIndex, inputBuffer, videoBufferinfo);

            }

            // Runs only when an audio track was added to the muxer in the loop; otherwise the file
            // holds video only.
            if (muxerAudioTrackIndex >= 0) {
            // The same extractor is reused. The video track was already unselected when its loop
            // ended, so only audio samples are read from here on.
            videoExtractor.selectTrack(audioTrackIndex);
            MediaCodec.BufferInfo audioBufferinfo = new MediaCodec.BufferInfo();
            audioBufferinfo.presentationTimeUs = 0;


            videoExtractor.readSampleData(inputBuffer, 0);
            // Skips a first sample at time 0 before measuring. With samples at 0, 21333, 42666,
            // the probe reads 21333 and then 42666, giving an interval of 21333.
            if (videoExtractor.getSampleTime() == 0) {
                videoExtractor.advance();
            }
            videoExtractor.readSampleData(inputBuffer, 0);
            //获取音频帧间隔时间
            long firstAudioPTS = videoExtractor.getSampleTime();
            videoExtractor.advance();
            videoExtractor.readSampleData(inputBuffer, 0);
            long SecondAudioPTS = videoExtractor.getSampleTime();
            // Unlike the video probe, this interval is used: it sets the step for the rebuilt
            // audio timestamps below.
            long audioSampleTime = Math.abs(SecondAudioPTS - firstAudioPTS);
            LogUtil.d(TAG, "AudioSampleTime is " + audioSampleTime);
            // Audio seeks to the sync sample closest to where the written video begins, so both
            // tracks start together.
            videoExtractor.seekTo(videoStartTimeUs, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            while (true) {
                int readAudioSampleSize = videoExtractor.readSampleData(inputBuffer, 0);
                if (readAudioSampleSize < 0) {
                    videoExtractor.unselectTrack(audioTrackIndex);
                    break;
                }
                //获取帧所在轨道，时间戳，flag等信息
                int trackIndex = videoExtractor.getSampleTrackIndex();
                // trackIndex and the time are logged for every audio sample. The time is used only
                // for the end check, not as the output timestamp.
                long presentationTimeUs = videoExtractor.getSampleTime();
                LogUtil.d(TAG, "trackIndex is " + trackIndex + ";presentationTimeUs is " + presentationTimeUs);
                // Same end bound as video, measured from the requested startTimeUs.
                if (durationTimeUs != 0 && presentationTimeUs > startTimeUs + durationTimeUs) {
                    videoExtractor.unselectTrack(audioTrackIndex);
                    break;
                }
                videoExtractor.advance();
                //写入音频帧
                audioBufferinfo.offset = 0;
                // Only offset and size are set per sample; flags keep the value they had when
                // audioBufferinfo was constructed.
                audioBufferinfo.size = readAudioSampleSize;
                // The write uses the current time before the increment, so with an interval of
                // 21333 the written times are 0, 21333, 42666, and so on.
                muxer.writeSampleData(muxerAudioTrackIndex, inputBuffer, audioBufferinfo);
                // Audio times are rebuilt from 0, advancing one audioSampleTime per written
                // sample.
                audioBufferinfo.presentationTimeUs += audioSampleTime;
            }
            }

            // Reached only on the success path. stop() finalizes the MP4 before finally releases
            // the muxer.
            muxer.stop();
        } catch (Exception e) {
            // Every exception, including muxer state errors, ends here and makes the method return
            // false.
            e.printStackTrace();
            LogUtil.e(TAG, "error path" + e.getMessage());
            return false;
        } finally {
            if (muxer != null) {
                muxer.release();
            }
            if (videoExtractor != null) {
                videoExtractor.release();
            }
        }
        // Reached after a normal stop(), once both extractor and muxer have been released in
        // finally.
        return true;
    }


    /**
     * Returns 0 to 12 for the listed rates, from highest to lowest. Any other rate falls back to
     * 8, the same value as 16000. addADTStoPacket always passes 44100, which gives 4.
     */
    private static int getFreqIdx(int sampleRate) {
        int index = 8;
        if (sampleRate == 96000) {
            index = 0;
        } else if (sampleRate == 88200){
            index = 1;
        } else if (sampleRate == 64000){
            index = 2;
        } else if (sampleRate == 48000){
            index = 3;
        } else if (sampleRate == 44100){
            index = 4;
        } else if (sampleRate == 32000){
            index = 5;
        } else if (sampleRate == 24000){
            index = 6;
        } else if (sampleRate == 22050){
            index = 7;
        } else if (sampleRate == 16000){
            index = 8;
        } else if (sampleRate == 12000){
            index = 9;
        } else if (sampleRate == 11025){
            index = 10;
        } else if (sampleRate == 8000){
            index = 11;
        } else if (sampleRate == 7350){
            index = 12;
        }
        return index;
    }
}
