/*
 * Holds the single EasyPusher used to stream media. initPusher creates and starts it, pushVideo
 * and pushAudioData forward buffers to it, and stop ends it and clears the field so that a later
 * initPusher can create a new one. Each push method reads the field into a local first and returns
 * -1 when no pusher exists.
 */
package com.rensanex.pjsip;

import android.content.Context;
import android.util.Log;

import org.easydarwin.push.EasyPusher;
import org.easydarwin.push.InitCallback;

public class RtspPushManage {

    private static final String TAG = RtspPushManage.class.getSimpleName();

    private EasyPusher mEasyPusher;

    private static volatile RtspPushManage rtspPushManage = null;

    public static RtspPushManage getInstance() {
        if (rtspPushManage == null) {

            synchronized (RtspPushManage.class) {
                if (rtspPushManage == null) {
                    rtspPushManage = new RtspPushManage();
                }
            }
        }

        return rtspPushManage;
    }

    public int initPusher(Context c, String rtsUrl) {
        // Returns -1 and leaves the current pusher untouched if one already exists, so stop must
        // run before a different URL can take effect.
        if (mEasyPusher != null) return -1;

        mEasyPusher = new EasyPusher();
        mEasyPusher.initPush(c, new InitCallback() {
            @Override
            public void onCallback(int code) {
                Log.d(TAG, "initPush-->" + code);
            }
        });

        mEasyPusher.setMediaInfo(28, 25, 86018, 1, 8000, 16);

        mEasyPusher.start("media.push-server.example", "554", rtsUrl, 1);

        return 0;
    }

    public int pushVideo(byte[] buf, int offset, int length, long timestamp, boolean isAllFrame) {
        EasyPusher pusher = mEasyPusher;
        if (pusher == null) return -1;

        // The last push argument is 1 when isAllFrame is set and 2 otherwise; pushAudioData uses
        // 0.
        if (isAllFrame) {
            pusher.push(buf, offset, length, timestamp, 1);
        } else {
            pusher.push(buf, offset, length, timestamp, 2);
        }

        return 0;
    }

    public int pushAudioData(byte[] buf, int offset, int length, long timestamp) {
        EasyPusher pusher = mEasyPusher;
        if (pusher == null) return -1;

        pusher.push(buf, offset, length, timestamp, 0);
        return 0;
    }

    public void stop() {
        EasyPusher pusher = mEasyPusher;
        if (pusher != null) {
            pusher.stop();
            mEasyPusher = null;
        }
    }
}
