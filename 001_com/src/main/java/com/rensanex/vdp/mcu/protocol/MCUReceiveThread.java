/*
 * Gives MCUDataAnalyzer its own looper, so frames are parsed one at a time on this thread.
 */
package com.rensanex.vdp.mcu.protocol;

import android.os.Looper;

/**
 * 接收MCU数据线程（在此线程里面处理所有的mcu数据）
 *
 */

public class MCUReceiveThread extends Thread {

    private MCUDataAnalyzer mReceiveHandler;

    /**
     * Returns null until run has created the handler, which happens only after start().
     */
    public MCUDataAnalyzer getmReceiveHandler() {
        return mReceiveHandler;
    }

    public void setmReceiveHandler(MCUDataAnalyzer mReceiveHandler) {
        this.mReceiveHandler = mReceiveHandler;
    }

    @Override
    public void run() {
        Looper.prepare();//准备looper
        // Created after Looper.prepare so it binds to this thread's looper; Looper.loop then
        // blocks for the thread's lifetime.
        mReceiveHandler = new MCUDataAnalyzer();
        Looper.loop();//读取loper运行
    }
}
