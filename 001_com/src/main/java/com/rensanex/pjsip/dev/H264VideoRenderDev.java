/*
 * Presents an H.264 rendering sink that hands frames to an externally supplied
 * H264VideoRenderDevCallBack. The device is registered with the ExVideoManage singleton on
 * construction and unregistered on release. start and stop change a lock-guarded flag and forward
 * to the callback only on a real state change, ignoring repeats without logging. putFrameDate
 * pushes frame bytes to the callback only while started.
 */
package com.rensanex.pjsip.dev;

import com.rensanex.pjsip.ExVideoManage;

public class H264VideoRenderDev {
    private static final String TAG = H264VideoRenderDev.class.getSimpleName();
    private int width;
    private int height;

    private boolean isStart = false;
    private Object lock = new Object();

    public H264VideoRenderDev(int width, int height) {
        this.width = width;
        this.height = height;
        ExVideoManage.getInstance().registerH264VideoRendDev(this);
    }

    public void start() {
        synchronized (lock) {
            if (!isStart) {
                if (h264VideoRenderDevCallBack != null) {
                    h264VideoRenderDevCallBack.start(width, height);
                }
                // The flag is set even with no callback attached, in which case putFrameDate keeps
                // returning 0.
                isStart = true;
            }
        }
    }

    public void stop() {
        synchronized (lock) {
            if (isStart) {
                if (h264VideoRenderDevCallBack != null) {
                    h264VideoRenderDevCallBack.stop();
                }
                isStart = false;
            }
        }
    }

    public void release() {
        synchronized (lock) {
            // No stop is issued first, so isStart is left as it was and the callback may be
            // released while started.
            if (h264VideoRenderDevCallBack != null) {
                h264VideoRenderDevCallBack.release();
            }
            ExVideoManage.getInstance().unregisterH264VideoRendDev();
        }
    }

    public int putFrameDate(byte[] h264Data, int offsetInBytes, int sizeInBytes) {
        synchronized (lock) {
            if (isStart && h264VideoRenderDevCallBack != null) {
                return h264VideoRenderDevCallBack.putFrameDate(h264Data, offsetInBytes, sizeInBytes);
            }
            // 0 is returned both before start and without a callback, so by itself it does not
            // mean the callback consumed nothing.
            return 0;
        }
    }

    public interface H264VideoRenderDevCallBack {
        public void start(int width, int height);
        public void stop();
        public void release();
        public int putFrameDate(byte[] h264Data, int offsetInBytes, int sizeInBytes);
    }

    private H264VideoRenderDevCallBack h264VideoRenderDevCallBack;

    public void setH264VideoRenderDevCallBack(H264VideoRenderDevCallBack h264VideoRenderDevCallBack) {
        synchronized (lock) {
            this.h264VideoRenderDevCallBack = h264VideoRenderDevCallBack;
        }
    }
}
