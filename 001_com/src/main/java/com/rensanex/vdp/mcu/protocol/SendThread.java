/*
 * Hosts MCUProtocolSendHandler on its own looper, so MCU writes run in order off the caller's
 * thread.
 */
package com.rensanex.vdp.mcu.protocol;

import android.os.Looper;

/**
 * 发送MCU数据线程
 *
 */

public class SendThread extends Thread {

    private MCUProtocolSendHandler sendHandler;

    public MCUProtocolSendHandler getSendHandler() {
        return sendHandler;
    }

    public void setSendHandler(MCUProtocolSendHandler sendHandler) {
        this.sendHandler = sendHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        // Bound to this thread's looper; getSendHandler returns null until this runs.
        sendHandler = new MCUProtocolSendHandler();
        Looper.loop();
    }

}
