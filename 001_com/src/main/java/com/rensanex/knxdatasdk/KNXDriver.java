/*
 * Runs the serial link to the KNX side. A read thread collects characters from '#' to '*' into
 * frames and hands each to KNXDataAnalyzer. A send thread takes queued commands and writes them as
 * ASCII. For commands that are not acks, it records them in sendMap under their id and waits up to
 * 50 ms. When a reply with that id arrives, the read thread removes the entry and wakes the send
 * thread. sendCmd drops commands until initSerial has set serialSendFlag. deInitSerial stops
 * sending and handling and clears pending work, but both threads keep running and the port stays
 * open.
 */
package com.rensanex.knxdatasdk;

import com.rensanex.general.serial.SerialPort;
import com.rensanex.knxdatasdk.bean.SendData;
import com.rensanex.knxdatasdk.utils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.Semaphore;

/**
 * 负责与KNX的数据交互
 */
public class KNXDriver {

    private final String TAG = KNXDriver.class.getSimpleName();
    /**
     * Default port path. initSerial overwrites it before opening.
     */
    private String SERIAL_NAME = "/dev/ttyS2";
    private static volatile KNXDriver knxBusiness;
    private SerialPort mSerialPort;
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    private final ReadThread mReadThread;
    private final SendThread mSendThread;
    private volatile boolean serialRecvFlag = false;
    private volatile boolean serialSendFlag = false;
    private volatile boolean isHandleMessage = false;
    private final Object lock = new Object();
    private boolean isThreadStart = false;

    /**
     * Capacity Integer.MAX_VALUE, so put never waits in practice.
     */
    private LinkedBlockingDeque<SendData> sendQue = null;
    private ConcurrentHashMap<String, SendData> sendMap = null;
    private Semaphore semaphore = null;

    private KNXDriver() {
        mReadThread = new ReadThread();
        mSendThread = new SendThread();
        sendQue = new LinkedBlockingDeque<>(Integer.MAX_VALUE);
        sendMap = new ConcurrentHashMap<>();
        semaphore = new Semaphore(1, true);
    }

    /**
     * The volatile field lets the double-checked lock hand out a fully built instance, with the
     * lock taken only while it is still null.
     */
    public static KNXDriver getInstance() {
        if (knxBusiness == null) {
            synchronized (KNXDriver.class) {
                if (knxBusiness == null) {
                    knxBusiness = new KNXDriver();
                }
            }
        }
        return knxBusiness;
    }

    public void initSerial(String serialName) {
        try {
            SERIAL_NAME = serialName;
            // The port opens only once, at 115200 baud. A later call with another name updates
            // SERIAL_NAME but keeps the port already open. If opening throws, the flags are not
            // set, so sendCmd keeps dropping commands.
            if (mSerialPort == null) {
                mSerialPort = new SerialPort(new File(SERIAL_NAME), 115200, 0);
                mInputStream = mSerialPort.getInputStream();
                mOutputStream = mSerialPort.getOutputStream();
            }
            serialSendFlag = true;
            serialRecvFlag = true;
            isHandleMessage = true;
            mReadThread.setName("knxReadThread");
            mSendThread.setName("knxSendThread");
            // A Thread can be started only once. After deInitSerial, a new initSerial just turns
            // the flags back on.
            if (!isThreadStart) {
                isThreadStart = true;
                mReadThread.start();
                mSendThread.start();
            }

        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void deInitSerial() {
        serialSendFlag = false;
        isHandleMessage = false;
        // Drops queued commands and those awaiting replies. The read thread keeps reading but
        // throws characters away while isHandleMessage is false.
        sendMap.clear();
        sendQue.clear();
    }

    private class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();
            StringBuilder recMsg = new StringBuilder();
            while (serialRecvFlag) {
                try {
                    // A blocking read of one byte. -1 is skipped and the loop reads again.
                    int i = mInputStream.read();
                    if (isHandleMessage && i != -1) {
                        char c = (char) i;
                        // '#' clears the buffer, so a new frame discards any partial one before
                        // it.
                        if (c == '#') {
                            recMsg.setLength(0);
                            recMsg.append(c);
                        } else {
                            recMsg.append(c);
                            if (c == '*') {
                                KNXDataAnalyzer.getInstance().handleMessage(recMsg.toString());
                                String recStr = recMsg.toString();
                                // getCmdId returns "#id" with the '#', the same form the send
                                // thread uses as its key, so replies match by id. A frame with no
                                // ';' throws here. The loop's catch takes it, and the buffer is
                                // kept until the next '#'.
                                String recMsgID = getCmdId(recStr);
                                LogUtil.d(TAG, "===> recData:" + recMsgID);
                                SendData correspond = sendMap.get(recMsgID);
                                if (correspond != null) {//证明发送成功
                                    sendMap.remove(recMsgID);//发送后的数据就要删除
                                    LogUtil.d(TAG, "===>recData removeData :" + recMsgID);
                                    // Notifying under mSendThread's monitor, the same one the send
                                    // thread waits on, lets a reply end its 50 ms wait early.
                                    synchronized (mSendThread) {
                                        mSendThread.notify();
                                    }
                                }
                                LogUtil.d(TAG, "===>recData removeData que:" + sendQue.size());
                                LogUtil.d(TAG, "===>recData removeData buffSize:" + sendMap.size());
                                recMsg.setLength(0);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class SendThread extends Thread {
        @Override
                public void run() {
            while (serialRecvFlag) {
                try {
                    // Blocks until a command is queued.
                    SendData takeData = sendQue.take();
                    if (takeData != null && !takeData.getCmd().equals("")) {
                        if (mOutputStream != null) {
                            // If the port never opened, nothing is written, but the command is
                            // still tracked and waited on.
                            byte[] bytes = takeData.getCmd().getBytes("US-ASCII");
                            mOutputStream.write(bytes, 0, bytes.length);
                            mOutputStream.flush();
                        }
                        LogUtil.d(TAG, "===> sendData wait");
                        // Any command whose text contains "ack" is sent without tracking or
                        // waiting.
                        if (!takeData.getCmd().contains("ack")) {
                            String sendMsgID = getCmdId(takeData.getCmd());
                            LogUtil.d(TAG, "===> sendData:" + sendMsgID);
                            takeData.setId(sendMsgID);
                            takeData.setSendTime(System.currentTimeMillis());
                            sendMap.put(sendMsgID, takeData);
                            // 等待应答，最多50ms，收到应答时由读线程唤醒
                            synchronized (mSendThread) {
                                // wait releases the monitor and returns on notify or after 50 ms.
                                // This lets one tracked command be waited on at a time.
                                mSendThread.wait(50);
                            }
                            // An entry still present means no reply came in time. It is only
                            // logged, not resent, and stays in sendMap until a reply with that id
                            // or deInitSerial removes it.
                            SendData temp = sendMap.get(sendMsgID);
                            if (temp != null) {
                                LogUtil.d(TAG, "===> sendData que:" + sendQue.size());
                                LogUtil.d(TAG, "===> sendData buffSize:" + sendMap.size());
                            }
                        }


                    } else
                        LogUtil.e(TAG, "take cmd is null");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Only queues the command. The send thread writes it later, so a success here does not mean it
     * reached the port.
     */
    public void sendCmd(String data) {
        try {
            if (!serialSendFlag) {
                return;
            }
            LogUtil.d(TAG, "sendCmd: " + data);
            writeData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text from the first '#' up to the first ';'. For example "#12;oset;a=1;57*"
     * gives "#12". It throws if ';' is missing or comes before '#'.
     */
    private String getCmdId(String data) {
        int start = data.indexOf("#");
        int stop = data.indexOf(";");
        return data.substring(start, stop);
    }

    private void writeData(String data) {
        try {
            SendData sendData = new SendData();
            sendData.setCmd(data);
            sendQue.put(sendData);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
