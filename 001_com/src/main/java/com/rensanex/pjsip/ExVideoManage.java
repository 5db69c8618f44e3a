/*
 * Lazily created singleton that pairs one H264 capture device and one H264 render device with
 * their callbacks. The setters store a callback under a lock. The register methods store the
 * device and pass it the callback held at that moment, so setH264VideoCapDevCallBack or
 * setH264VideoRenderDevCallBack must be called before the matching register call for the device to
 * receive it. Unregistering only clears the held reference.
 */
package com.rensanex.pjsip;

import com.rensanex.pjsip.dev.H264VideoCapDev;
import com.rensanex.pjsip.dev.H264VideoRenderDev;

/**
 * <pre>
 *     desc   : 视频管理
 * </pre>
 */
public class ExVideoManage {
    private static final String TAG = ExVideoManage.class.getSimpleName();
    private H264VideoCapDev h264VideoCapDev;
    private H264VideoRenderDev h264VideoRenderDev;
    /**
     * Serialises every read and write of the device and callback fields.
     */
    private Object lock = new Object();
    private static volatile ExVideoManage exVideoManage = null;

    private H264VideoCapDev.H264VideoCapDevCallBack h264VideoCapDevCallBack;
    private H264VideoRenderDev.H264VideoRenderDevCallBack h264VideoRenderDevCallBack;


    private ExVideoManage() {

    }

    public static ExVideoManage getInstance() {
        if (exVideoManage == null) {
            synchronized (ExVideoManage.class) {
                if (exVideoManage == null) {
                    exVideoManage = new ExVideoManage();
                }
            }
        }
        return exVideoManage;
    }


    /**
     * Replaces any earlier capture device. A null argument throws NullPointerException when its
     * callback is set.
     */
    public void registerH264VideoCapDev(H264VideoCapDev h264VideoCapDev) {
        synchronized (lock) {
            this.h264VideoCapDev = h264VideoCapDev;
            this.h264VideoCapDev.setH264VideoCapDevCallBack(h264VideoCapDevCallBack);
        }
    }


    /**
     * Leaves the callback installed on the device that was unregistered.
     */
    public void unregisterH264VideoCapDev() {
        synchronized (lock) {
            this.h264VideoCapDev = null;
        }
    }

    /**
     * Registering again overwrites the previous render device reference.
     */
    public void registerH264VideoRendDev(H264VideoRenderDev h264VideoRenderDev) {
        synchronized (lock) {
            this.h264VideoRenderDev = h264VideoRenderDev;
            this.h264VideoRenderDev.setH264VideoRenderDevCallBack(h264VideoRenderDevCallBack);
        }
    }

    public void unregisterH264VideoRendDev() {
        synchronized (lock) {
            this.h264VideoRenderDev = null;
        }
    }

    public void setH264VideoCapDevCallBack(H264VideoCapDev.H264VideoCapDevCallBack h264VideoCapDevCallBack) {
        synchronized (lock) {
            this.h264VideoCapDevCallBack = h264VideoCapDevCallBack;
        }
    }

    public void setH264VideoRenderDevCallBack(H264VideoRenderDev.H264VideoRenderDevCallBack h264VideoRenderDevCallBack) {
        synchronized (lock) {
            this.h264VideoRenderDevCallBack = h264VideoRenderDevCallBack;
        }
    }


}
