// A plain stand-in for the native EasyPusher RTSP stream pusher (it can't be had): it keeps the stream's settings and counts what is pushed, and sends nothing.
package org.easydarwin.push;

import android.content.Context;
import android.util.Log;

public class EasyPusher {
    private static final String TAG = "EasyPusher";
    /** Told to the init callback when the pusher is ready. */
    public static final int CODE_INIT_OK = 0;

    private boolean mStarted;
    private String mUrl;
    private long mFrames;
    private long mBytes;

    public void initPush(Context context, InitCallback callback) {
        if (callback != null) {
            callback.onCallback(CODE_INIT_OK);
        }
    }

    public void setMediaInfo(int videoCodec, int frameRate, int audioCodec, int channels, int sampleRate, int bitsPerSample) {
        Log.d(TAG, "media: video " + videoCodec + "@" + frameRate + "fps, audio " + audioCodec + " "
                + channels + "ch " + sampleRate + "Hz " + bitsPerSample + "bit");
    }

    public void start(String host, String port, String streamName, int transType) {
        mUrl = "rtsp://" + host + ":" + port + "/" + streamName;
        mStarted = true;
        mFrames = 0;
        mBytes = 0;
    }

    /** type: 0 audio, 1 key frame, 2 other video frame. */
    public void push(byte[] data, int offset, int length, long timestamp, int type) {
        if (mStarted && data != null) {
            mFrames++;
            mBytes += length;
        }
    }

    public void stop() {
        if (mStarted) {
            Log.d(TAG, "stop " + mUrl + ": " + mFrames + " frames, " + mBytes + " bytes");
        }
        mStarted = false;
    }
}
