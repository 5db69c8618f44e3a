/*
 * Singleton that ties the MCU modules to two worker threads. Building it touches each control
 * singleton, then starts a send thread and a receive thread and blocks until both have created
 * their handlers. write hands an outgoing buffer to the send handler under a caller-chosen message
 * code. read copies an incoming buffer and posts it to the receive handler as message 4097.
 */
package com.rensanex.vdp.mcu;

import android.util.Log;

import com.rensanex.vdp.mcu.audio_control.MCUAudioControl;
import com.rensanex.vdp.mcu.card_report.CardReportControl;
import com.rensanex.vdp.mcu.door.DoorControl;
import com.rensanex.vdp.mcu.fill_light.FillLightControl;
import com.rensanex.vdp.mcu.key.KeyboardControll;
import com.rensanex.vdp.mcu.protocol.MCUReceiveThread;
import com.rensanex.vdp.mcu.protocol.SendThread;

public class MCUDriver {

    private static MCUDriver instance;

    private static Object lock = new Object();

    private SendThread mcuSendThread;

    private MCUReceiveThread mcuReceiveThread;

    private MCUDriver() {

        init();
    }

    void init() {
        Log.d("MCUDriver", "init: ");

        // Touching each control singleton here creates it before any frame can be dispatched.
        DoorControl.getInstance();

        CardReportControl.getInstance();

        KeyboardControll.getInstance();

        MCUAudioControl.getInstance();

        FillLightControl.getInstance();

        mcuSendThread = new SendThread();
        mcuReceiveThread = new MCUReceiveThread();

        mcuSendThread.start();
        mcuReceiveThread.start();

        // wait until both worker threads have created their handlers
        while (mcuSendThread.getSendHandler() == null
                || mcuReceiveThread.getmReceiveHandler() == null) {
            // Polls every millisecond; an interrupt is only printed, and the wait continues.
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    public static MCUDriver getInstance() {


        // The lock is taken only while instance is still null, and it is checked again inside so
        // only one thread constructs the driver.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new MCUDriver();
                }
            }
        }
        return instance;
    }

    public void write(int what, byte[] buffer) {

        if (mcuSendThread.getSendHandler() != null) {

            mcuSendThread.getSendHandler().obtainMessage(what, buffer).sendToTarget();
        }

    }

    public void read(byte[] buffer) {

        if(mcuReceiveThread.getmReceiveHandler()!=null){
            // A copy is posted so the caller can reuse its buffer after read returns, while the
            // receive thread works on its own snapshot.
            byte[] data = new byte[buffer.length];
            System.arraycopy(buffer,0,data,0,buffer.length);
            mcuReceiveThread.getmReceiveHandler().obtainMessage(4097, data).sendToTarget();
        }

    }

}
