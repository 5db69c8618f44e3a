/*
 * Lazily created singleton that holds one capture device, one playback device and the callbacks
 * they should use. The setters only store a callback. The register methods give each device
 * whichever callback is stored at that moment, so a callback set after a device registers does not
 * reach that device. Every field change happens under one lock.
 */
package com.rensanex.pjsip;

import com.rensanex.pjsip.dev.ExAudioCapDev;
import com.rensanex.pjsip.dev.ExAudioPlayDev;

/**
 * <pre>
 *     desc   : 音频管理
 * </pre>
 */
public class ExAudioManage {
    private static final String TAG = ExAudioManage.class.getSimpleName();
    private ExAudioCapDev exAudioCapDev;
    private ExAudioPlayDev exAudioPlayDev;
    /**
     * Guards the device and callback fields, so a registration never sees a callback that is half
     * replaced.
     */
    private Object lock = new Object();
    private static volatile ExAudioManage exAudioManage = null;

    private ExAudioCapDev.AudioRecordCallBack audioRecordCallBack;
    private ExAudioPlayDev.AudioPlayDevCallBack audioPlayDevCallBack;


    private ExAudioManage() {

    }

    public static ExAudioManage getInstance() {
        if (exAudioManage == null) {
            synchronized (ExAudioManage.class) {
                if (exAudioManage == null) {
                    exAudioManage = new ExAudioManage();
                }
            }
        }
        return exAudioManage;
    }


    /**
     * Replaces any earlier capture device and always returns true. A null argument throws
     * NullPointerException when its callback is set.
     */
    public boolean registerAudioCapDev(ExAudioCapDev exAudioCapDev) {
        synchronized (lock) {
            this.exAudioCapDev = exAudioCapDev;
            this.exAudioCapDev.setAudioRecordCallBack(audioRecordCallBack);
            return true;
        }
    }


    /**
     * Only drops the reference; the callback already given to the device is not taken back here.
     */
    public boolean unregisterAudioCapDev() {
        synchronized (lock) {
            this.exAudioCapDev = null;
            return true;
        }
    }

    public boolean registerAudioPlayDev(ExAudioPlayDev exAudioPlayDev) {
        synchronized (lock) {
            this.exAudioPlayDev = exAudioPlayDev;
            this.exAudioPlayDev.setAudioRecvCallBack(audioPlayDevCallBack);
            return true;
        }
    }

    public boolean unregisterAudioPlayDev() {
        synchronized (lock) {
            this.exAudioPlayDev = null;
            return true;
        }
    }

    public void setAudioPlayCallBack(ExAudioPlayDev.AudioPlayDevCallBack audioPlayDevCallBack) {
        synchronized (lock) {
            this.audioPlayDevCallBack = audioPlayDevCallBack;
        }
    }

    public void setAudioRecordCallBack(ExAudioCapDev.AudioRecordCallBack audioRecordCallBack) {
        synchronized (lock) {
            this.audioRecordCallBack = audioRecordCallBack;
        }
    }

}
