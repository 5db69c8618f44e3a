/*
 * Talks over a serial line to up to two extension defence modules of eight zones each, and feeds
 * their status into AlarmControl.callbackMcuData. open starts ReadThread, which rebuilds framed
 * messages byte by byte and hands complete frames to onDataReceived. That method checks the sum,
 * updates the shared 16-byte defenceStates cache under lock and reports zone changes and modules
 * coming online. PollThread queries the modules in turn and reports a module offline when a window
 * passes with no response. Every outgoing frame goes through sendData, which raises the GPIO pin
 * for the write.
 */
package com.rensanex.kc1957.business.defence;

import com.base.logger.LogUtil;
import com.rensanex.general.hardware.HardwareSetConfig;
import com.rensanex.general.hardware.gpio.GpioControl;
import com.rensanex.general.serial.SerialPort;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExtendDefence {

    private final String TAG = ExtendDefence.class.getSimpleName();
    /**
     * Built eagerly at class load, so the constructor's config lookups through
     * MyApp.getAppContext() run then and need the application context to exist already.
     */
    private static ExtendDefence extendDefence=new ExtendDefence();

    private ExtendDefence(){
        // Runs after the field initializers below, so these configured values replace the
        // /dev/ttyS3 and 230 defaults. A configured name equal to the string "null" makes open
        // refuse to start.
        serialName = HardwareSetConfig.getInstance().getStringConfigByName(MyApp.getAppContext(), "ExtenDefence_DeviceName");
        gpioPin = HardwareSetConfig.getInstance().getIntConfigByName(MyApp.getAppContext(), "ExtenDefence_Pin");
    }

    public static ExtendDefence getInstance() {
        synchronized (ExtendDefence.class) {
            if(null == extendDefence) {
                extendDefence = new ExtendDefence();
            } 
            return extendDefence;
        }
    }

    private String serialName = "/dev/ttyS3";
    private int gpioPin = 230;

    private SerialPort mSerialPort = null;
    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;

    /**
     * Parser state kept across reads, so a frame split over several read calls is still assembled.
     * serialRecvPos is the next write index and serialRecvLen the expected frame length, known
     * once byte 4 arrives. Only ReadThread uses these fields.
     */
    private int serialRecvPos = 0; 
    private int serialRecvLen = 0;
    private byte serialRecvBuff[] = new byte[64];  

    private volatile boolean openFlag = false;       //扩展防区串口是否打开                    
    private volatile boolean module1OnlineFlag = false;  //扩展防区模块1在线状态 false：不在线 true:在线
    private volatile boolean module2OnlineFlag = false;  //扩展防区模块2在线状态 false：不在线 true:在线
    private volatile boolean pollReciveFlag = false; //扩展防区模块当前轮询标记 false：没收到数据 true:收到数据

    private ReadThread mReadThread;         //接收线程
    private PollThread mPollThread;         //轮询线程

    /**
     * Module 1 fills indexes 0-7 and module 2 fills 8-15, and index i is reported as alarm type 8
     * + i. ReadThread writes the array while querryExtendDefenceState reads it on the caller's
     * thread, so both go through lock.
     */
    private byte[] defenceStates = new byte[16];
    private Object lock = new Object();

    /**
     * Returns 0 if the port is open, whether opened now or earlier. Returns -1 if the name is
     * "null" or opening fails, and a later call may then try again.
     */
    public int open(){
        if(!openFlag){
            LogUtil.d(TAG,"ExtendDefence open");
            if(!serialName.equals("null")){
                LogUtil.w(TAG,"Use ExtendDefence-->"+serialName+", "+gpioPin);

                try {
                    mSerialPort = new SerialPort(new File(serialName), 9600, 0);
                    mInputStream = mSerialPort.getInputStream();
                    mOutputStream = mSerialPort.getOutputStream();
                    mReadThread = new ReadThread();
                    mReadThread.start();

                    // The pin becomes an output and is driven low before PollThread can send.
                    // sendData holds it high only while writing.
                    GpioControl.gpio_export(gpioPin);
                    GpioControl.gpio_direction(gpioPin, "out");
                    GpioControl.gpio_write(gpioPin, 0);

                    // Set before PollThread starts, because its loop runs only while this is true.
                    // If anything above throws, this stays false and the catch below releases
                    // the port and stops ReadThread.
                    openFlag = true;
                    mPollThread = new PollThread();
                    mPollThread.start();

                    return 0;
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mSerialPort != null) {
                        mSerialPort.close();
                        mSerialPort = null;
                    }
                    mInputStream = null;
                    mOutputStream = null;
                    if (mReadThread != null) {
                        mReadThread.interrupt();
                        mReadThread = null;
                    }
                }
            }else{
                LogUtil.w(TAG,"Can't find ExtendDefence config...");
            }
        }else{
            LogUtil.w(TAG,"ExtendDefence already open");
            return 0;
        }

        return -1;
    }

    /**
     * openFlag is cleared before PollThread is interrupted. The interrupt wakes its sleep, the
     * caught exception sends it back to the loop test, and the false flag then ends the loop.
     */
    public void close() {
        if(openFlag){
            LogUtil.d(TAG,"ExtendDefence close");
            openFlag = false;

            if (mSerialPort != null) {
                mSerialPort.close();
                mSerialPort = null;
            }

            if(mInputStream !=null){
                try {
                    mInputStream.close();
                    mInputStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(mOutputStream !=null){
                try {
                    mOutputStream.close();
                    mOutputStream = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if(mReadThread!=null){
                mReadThread.interrupt();
                mReadThread = null;
            }

            if(mPollThread!=null){
                mPollThread.interrupt();
                mPollThread = null;
            }
        }
    }


    //查询扩展防区工作状态
    public void querryExtendDefenceState(){
        int i;

        if(openFlag) {
            // Responses to these queries arrive later on ReadThread, so the states reported below
            // are the cached values from earlier frames.
            sendDefenceModuleStateAsk((byte) 1);
            sendDefenceModuleStateAsk((byte) 2);

            synchronized (lock) {
                // Each cached byte becomes an opcode 2 bean, with state 0 for a zero byte and 1
                // for any other value. For example, defenceStates[3] = 5 is reported as type 11,
                // state 1.
                for (i = 0; i < defenceStates.length; i++) {
                    AlarmBean bean = new AlarmBean();
                    bean.setOpCode(2);
                    //扩展防区编号从8开始
                    bean.setAlarmType((byte) (8 + i));
                    if (defenceStates[i] == 0) {
                        bean.setState((byte) 0);
                    } else {
                        bean.setState((byte) 1);
                    }
                    AlarmControl.getInstance().callbackMcuData(bean);
                }
            }
        }

    }

    //轮询扩展防区模块，检测模块离线
    private class PollThread extends Thread {
        @Override
        public void run() {
            super.run();
            int cnt = 0;
            sendDefenceModuleStateAsk((byte) 1);
            sendDefenceModuleStateAsk((byte) 2);
            while(openFlag) {
                cnt ++;
                try {
                    // Cleared before each query, so the check after the sleep sees only responses
                    // from this five-second window. Any valid 0x82 response sets it, whichever
                    // module it names.
                    pollReciveFlag = false;
                    // cnt starts at 1, so odd passes ask module 2 and even passes ask module 1,
                    // each roughly every ten seconds.
                    if(cnt % 2 == 0) {
                        sendDefenceModuleStateAsk((byte) 1);
                    } else {
                        sendDefenceModuleStateAsk((byte) 2);
                    }
                    sleep(5000);

                    if(cnt % 2 == 0) {
                        // Offline is reported once, on the change from online, as opcode 5 with
                        // the module number as alarm type and state 1. The flag stays false until
                        // onDataReceived sees the module answer again.
                        if((!pollReciveFlag) && (module1OnlineFlag == true)) {
                            module1OnlineFlag = false;
                            LogUtil.d(TAG,String.format("extend defence report offline: moduleNo=%d", 1));

                            AlarmBean bean = new AlarmBean();
                            bean.setOpCode(5);
                            bean.setAlarmType((byte) 1);
                            bean.setState((byte) 1);
                            AlarmControl.getInstance().callbackMcuData(bean);
                        }
                    } else {
                        if((!pollReciveFlag) && (module2OnlineFlag == true)) {
                            module2OnlineFlag = false;
                            LogUtil.d(TAG,String.format("extend defence report offline: moduleNo=%d", 2));

                            AlarmBean bean = new AlarmBean();
                            bean.setOpCode(5);
                            bean.setAlarmType((byte) 2);
                            bean.setState((byte) 1);
                            AlarmControl.getInstance().callbackMcuData(bean);
                        }
                    }

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private class ReadThread extends Thread {
        @Override
        public void run() {
            super.run();

            byte[] readBuf = new byte[64];
            // Stops on interrupt, on a null input stream or on the first IOException.
            while(!isInterrupted()) {
                int size;
                LogUtil.i(TAG,"serial recv run...");
                try {
                    if (mInputStream == null) return;
                    size = mInputStream.read(readBuf);
                    if (size > 0) {     
                        for(int i = 0; i < size; i++) {
                            // Index 0 must be 0x55 and index 1 must be 0xAA; otherwise the byte is
                            // discarded and parsing restarts at index 0. Indexes 2 and 3 are
                            // stored as they come, and index 4 is the length byte.
                            switch(serialRecvPos) {
                                case 0:
                                    if(readBuf[i] == 0x55) {
                                        serialRecvBuff[serialRecvPos] = readBuf[i];
                                        serialRecvPos++;
                                    } else {
                                        serialRecvPos = 0;
                                    }
                                    break;

                                case 1:
                                    if(readBuf[i] == (byte)0xaa) {
                                        serialRecvBuff[serialRecvPos] = readBuf[i];
                                        serialRecvPos++;
                                    } else {
                                        serialRecvPos = 0;
                                    }
                                    break;

                                case 4:
                                    // Frame length is the length byte plus six. A length byte of 1
                                    // gives 7 bytes, so the frame completes when index 6 is
                                    // stored.
                                    serialRecvLen = (readBuf[i] & 0xff) + 6;
                                    serialRecvBuff[serialRecvPos] = readBuf[i];
                                    serialRecvPos++;
                                    break;

                                default:
                                    serialRecvBuff[serialRecvPos] = readBuf[i];
                                    serialRecvPos++;
                                    // The reset test comes first, so any frame that reaches 64
                                    // bytes is dropped. Only length bytes up to 57 can complete.
                                    if(serialRecvPos >= 64) {
                                        serialRecvPos = 0;
                                    } else if(serialRecvPos > 4 && serialRecvPos >= serialRecvLen) {
                                        byte[] tmpBuff = new byte[serialRecvLen];
                                        System.arraycopy(serialRecvBuff, 0, tmpBuff, 0, serialRecvLen);                                    
                                        onDataReceived(tmpBuff, serialRecvLen);
                                        serialRecvLen = 0;
                                        serialRecvPos = 0;
                                    }
                                    break;
                            }

                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Runs on ReadThread for each complete frame, and byte 3 selects the handling. Frames whose
     * byte 3 is neither 0x82 nor 0x01 are ignored once the checksum passes.
     */
    private void onDataReceived(byte[] buffer, int size) {
        byte sum; 
        byte moduleNo;
        byte defenceNo;
        byte state;

        PrintUtil.printBufferHex("Serial recv:", buffer, size);

        //check sum
        sum = checkSum(buffer, size - 1);
        // The last byte must equal the 8-bit sum of all bytes before it. On a mismatch the frame
        // is dropped before any state changes.
        if(sum != buffer[size - 1]) {
            LogUtil.e(TAG,"frame data check sum error!");
            return;
        }

        //dispatch
        switch (buffer[3]){
            case (byte) 0x82:
                //extend defence polling response
                if(size >= 14) {
                    moduleNo = buffer[5];
                    // Only modules whose eight zones fit the 16-byte array are accepted, which
                    // means 1 or 2. Module 2's state bytes, starting at index 6, land in
                    // defenceStates[8..15].
                    if(moduleNo < 1 || moduleNo * 8 > defenceStates.length) {
                        LogUtil.e(TAG,String.format("extend defence invalid moduleNo=%d", moduleNo));
                        break;
                    }
                    synchronized (lock) {
                        System.arraycopy(buffer, 6, defenceStates, (moduleNo - 1)*8, 8);
                        PrintUtil.printBufferHex("defenceStates:", defenceStates, defenceStates.length);
                    }

                    pollReciveFlag = true;      //有数据，设置数据接收标记为true
                    // Online is reported only on the change from offline, as opcode 5 with the
                    // module number as alarm type and state 0. After the check above, the else
                    // branch means module 2.
                    if(moduleNo == 1) {
                        if(module1OnlineFlag == false) {
                            LogUtil.d(TAG,String.format("extend defence report online: moduleNo=%d", moduleNo));
                            module1OnlineFlag = true;
                            
                            AlarmBean bean = new AlarmBean();
                            bean.setOpCode(5);
                            bean.setAlarmType((byte) 1);
                            bean.setState((byte) 0);
                            AlarmControl.getInstance().callbackMcuData(bean);
                        }
                    } else {
                        if(module2OnlineFlag == false) {
                            LogUtil.d(TAG,String.format("extend defence report online: moduleNo=%d", moduleNo));
                            module2OnlineFlag = true;

                            AlarmBean bean = new AlarmBean();
                            bean.setOpCode(5);
                            bean.setAlarmType((byte) 2);
                            bean.setState((byte) 0);
                            AlarmControl.getInstance().callbackMcuData(bean);
                        }                        
                    }
                }
                break;

            case (byte) 0x01:
                //extend defence report
                if(size >= 8){
                    moduleNo = buffer[5];
                    defenceNo = buffer[6];
                    state = buffer[7];
                    LogUtil.d(TAG,String.format("extend defence report: moduleNo=%d, defenceNo=%d, state=%d", moduleNo, defenceNo, state));
                    // defenceNo is 1-based: zone 1 updates defenceStates[0] and is reported as
                    // type 8, and zone 16 as type 23. The raw state byte is stored and forwarded
                    // without being folded to 0 or 1.
                    if(defenceNo < 1 || defenceNo > defenceStates.length) {
                        LogUtil.e(TAG,String.format("extend defence invalid defenceNo=%d", defenceNo));
                        break;
                    }

                    synchronized (lock) {
                        defenceStates[defenceNo - 1] = state;
                        PrintUtil.printBufferHex("defenceStates:", defenceStates, defenceStates.length);
                    }

                    AlarmBean bean = new AlarmBean();
                    bean.setOpCode(2);
                    bean.setAlarmType((byte) (8 + defenceNo - 1));
                    bean.setState(state);
                    AlarmControl.getInstance().callbackMcuData(bean);
                }
                break;
        }               
    }

    /**
     * Adds bytes 0 to endIndex - 1 into a byte, so the sum wraps modulo 256. For example, 55 AA 80
     * 02 01 01 sums to 387, which gives 0x83.
     */
    private byte checkSum(byte[] tmpBuf, int endIndex) {
        int i;
        byte checkSum = 0;

        for(i = 0; i < endIndex; i++) {
            checkSum += tmpBuf[i];
        }

        return checkSum;
    }



    /**
     * The module number goes in byte 5, and byte 6 is the checksum of the first six bytes.
     */
    private void sendDefenceModuleStateAsk(byte moduleNo) {
        byte[] sendBuf = new byte[7];

        //send extend defence state query frame
        //55 AA 80 02 01 01 chk        
        sendBuf[0] = (byte) 0x55;
        sendBuf[1] = (byte) 0xaa;
        sendBuf[2] = (byte) 0x80;
        sendBuf[3] = (byte) 0x02;
        sendBuf[4] = (byte) 0x01;
        sendBuf[5] = moduleNo;  
        sendBuf[6] = checkSum(sendBuf, 6);

        sendData(sendBuf, sendBuf.length);
    }

    /**
     * The first five bytes sum to 512, so the checksum byte here is 0x00.
     */
    private void sendDefenceReportReply() {
        byte[] sendBuf = new byte[6];

        //55 AA 80 81 00 chk
        sendBuf[0] = (byte) 0x55;
        sendBuf[1] = (byte) 0xaa;
        sendBuf[2] = (byte) 0x80;
        sendBuf[3] = (byte) 0x81;
        sendBuf[4] = (byte) 0x00;
        sendBuf[5] = checkSum(sendBuf, 5);

        sendData(sendBuf, sendBuf.length);        
    }

    /**
     * synchronized so frames from PollThread and querryExtendDefenceState cannot interleave their
     * pin toggles and writes. The pin stays high through the write plus a 50 ms pause, then goes
     * low. Nothing is sent while mOutputStream is null, as before open or after close.
     */
    private synchronized void sendData(byte[] sendBuff, int size) {
        if (mOutputStream != null) {
            try {
                GpioControl.gpio_write(gpioPin, 1);

                mOutputStream.write(sendBuff, 0, size);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                GpioControl.gpio_write(gpioPin, 0);
            } catch (IOException e) {
                LogUtil.e(TAG,"serial write "+size+"bytes erro!");
                e.printStackTrace();
            }
        }
    }
}
