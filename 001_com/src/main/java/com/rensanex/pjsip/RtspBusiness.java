/*
 * Runs a single, process-wide video pipeline. Frames given to putVideoData are decoded by an
 * MjpegDecoder and re-encoded by an AvcEncoder, and each encoded buffer goes to RtspPushManage for
 * sending. start builds the decoder, encoder and pusher and must run first; frames that arrive
 * before it or after stop are dropped. Every state change and all frame intake synchronize on one
 * lock object, and startFlag gates each stage.
 */
package com.rensanex.pjsip;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.util.Log;

import com.rensanex.general.video.codecs.AvcEncoder;
import com.rensanex.general.video.codecs.MjpegDecoder;
import com.rensanex.kc1957.MyApp;

public class RtspBusiness implements MjpegDecoder.DecodeCallBack {
    private static final String TAG = RtspBusiness.class.getSimpleName();

    /**
     * Volatile so that the double-checked null test in getInstance sees a fully built instance
     * from any thread.
     */
    private static volatile RtspBusiness rtspBusiness = null;

    private AvcEncoder avcEncoder = null;
    private int width = 640;
    private int height = 480;
    private MjpegDecoder mjpegDecoder = null;

    private Object lock = new Object();
    private boolean startFlag = false;
    private int frameRate = 15;
    /**
     * 1000 * 768 gives 768,000, which is passed to AvcEncoder.open together with frameRate when
     * the encoder is created.
     */
    private int bitRate = 1000 * 768;
    private Object capLock = new Object();

    public static RtspBusiness getInstance() {
        if (rtspBusiness == null) {
            synchronized (RtspBusiness.class)
            {
                if (rtspBusiness == null) {
                    rtspBusiness = new RtspBusiness();
                }
            }
        }

        return rtspBusiness;
    }

    public void start(int width, int height, String rtspServer) {
        synchronized (lock) {
            Log.d(TAG, "start...");

            // A second start while running is ignored, so new width, height or server values only
            // take effect after stop.
            if (startFlag) return;

            this.width = width;
            this.height = height;

            if (avcEncoder == null) {
                avcEncoder = new AvcEncoder();

                avcEncoder.open(this.width, this.height, frameRate, bitRate, new AvcEncoder.EncodeCallBack() {
                    @Override
                    public void onFrame(byte[] buf, int length, MediaCodec.BufferInfo bufferInfo) {
                        synchronized (lock) {
                            if (startFlag && length > 0) {
                                // presentationTimeUs is divided by 1000, so a buffer stamped
                                // 2,000,000 µs is pushed with timestamp 2000.
                                RtspPushManage.getInstance().pushVideo(buf, 0, length,
                                                        bufferInfo.presentationTimeUs / 1000, false );
                            }
                        }
                    }
                });
            }

            if (mjpegDecoder == null) {
                mjpegDecoder = new MjpegDecoder();
                if (MyApp.getSize() != MyApp.SIZE_17) {
                    mjpegDecoder.initDecoder(this.width, this.height, null);
                }

                mjpegDecoder.setDecodeCallBack(this);
            }

            RtspPushManage.getInstance().initPusher(MyApp.getAppContext(), rtspServer);

            this.startFlag = true;
        }
    }

    public void stop() {
        synchronized (lock) {
            if (startFlag) {
                Log.d(TAG, "stop");
                startFlag = false;

                if (avcEncoder != null) {
                    avcEncoder.close();
                    // Nulling the encoder and decoder makes the next start build fresh ones with
                    // the width and height it is given.
                    avcEncoder = null;
                }

                if (mjpegDecoder != null) {
                    mjpegDecoder.destory();
                    mjpegDecoder = null;
                }

                RtspPushManage.getInstance().stop();
            }
        }
    }

    public void putVideoData(byte[] buf, int len) {
        synchronized (lock) {
            if (startFlag && mjpegDecoder != null) {
                // System.nanoTime()/1000 gives a microsecond timestamp that is carried through the
                // decoder and encoder into the pushed presentation time.
                mjpegDecoder.onFrame(buf, 0, len, System.nanoTime() / 1000);
            }
        }
    }

    public void putVideoData(Bitmap bmp) {
        synchronized (lock) {
            if (startFlag && mjpegDecoder != null) {
                mjpegDecoder.onFrame(bmp, System.nanoTime() / 1000);
            }
        }
    }

    @Override
    public void onFrame(byte[] buf, long timestampUs) {
        if (startFlag) {
            // Reading the field into a local once keeps the null check and the encode call on the
            // same object, even if stop clears the field in the meantime.
            AvcEncoder encoder = avcEncoder;
            if (encoder != null) {
                encoder.encode(buf, timestampUs);
            }
        }
    }

    public boolean isStart() {
        synchronized (lock) {
            return startFlag;
        }
    }
}
