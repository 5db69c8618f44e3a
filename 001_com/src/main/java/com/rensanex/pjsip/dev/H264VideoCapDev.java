/*
 * Presents an H.264 capture source whose frames come from an externally supplied
 * H264VideoCapDevCallBack. The device is registered with the ExVideoManage singleton on
 * construction and unregistered on release. start and stop change a lock-guarded flag and forward
 * to the callback only on a real state change, silently ignoring repeats. getFrameDate pulls frame
 * bytes from the callback only while started.
 */
package com.rensanex.pjsip.dev;

import com.rensanex.pjsip.ExVideoManage;

public class H264VideoCapDev {
    private static final String TAG = H264VideoCapDev.class.getSimpleName();
    private int width;
    private int height;

    private boolean isStart = false;
    private Object lock = new Object();

    public H264VideoCapDev(int width, int height) {
        this.width = width;
        this.height = height;
        ExVideoManage.getInstance().registerH264VideoCapDev(this);
    }

    public void start() {
        synchronized (lock) {
            if (!isStart) {
                if (h264VideoCapDevCallBack != null) {
                    // Only the width and height given at construction are passed on.
                    h264VideoCapDevCallBack.start(width, height);
                }
                isStart = true;
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (isStart) {
                if (h264VideoCapDevCallBack != null) {
                    h264VideoCapDevCallBack.stop();
                }
                isStart = false;
            }
        }
    }

    public void release() {
        synchronized (lock) {
            // release does not call stop, so isStart keeps its value and a started callback gets
            // release without a preceding stop.
            if (h264VideoCapDevCallBack != null) {
                h264VideoCapDevCallBack.release();
            }
            ExVideoManage.getInstance().unregisterH264VideoCapDev();

        }
    }

    public int getFrameDate(byte[] h264Data, int offsetInBytes, int sizeInBytes) {
        synchronized (lock) {
            if (isStart && h264VideoCapDevCallBack != null) {
                return h264VideoCapDevCallBack.getFrameDate(h264Data, offsetInBytes, sizeInBytes);
            }
            // 0 covers both not started and no callback, so callers cannot tell those cases apart
            // from an empty frame.
            return 0;
        }
    }

    public interface H264VideoCapDevCallBack {
        public void start(int width, int height);
        public void stop();
        public void release();
        public int getFrameDate(byte[] h264Data, int offsetInBytes, int sizeInBytes);
    }

    private H264VideoCapDevCallBack h264VideoCapDevCallBack;

    public void setH264VideoCapDevCallBack(H264VideoCapDevCallBack h264VideoCapDevCallBack) {
        synchronized (lock) {
            this.h264VideoCapDevCallBack = h264VideoCapDevCallBack;
        }
    }
}
