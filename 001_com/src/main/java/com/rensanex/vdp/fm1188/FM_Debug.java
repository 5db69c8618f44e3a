/*
 * Serves a UDP register-debug protocol on port 1188. The constructor starts a looper thread that
 * creates a Handler and registers it with UDPService, so each received datagram arrives as a
 * Message and is parsed by onMessage on that thread. A packet holds the 9-byte ASCII header
 * "FM_DEBUG*", a reserved byte, a type byte at offset 10 and a two-byte length at 11–12, low byte
 * first. Request types 0, 4 and 6 (search, read, write) get replies of type 1, 5 and 7. Reads and
 * writes go to an installed VirtualAudioDevice if there is one, otherwise to the FM1188 singleton.
 */
package com.rensanex.vdp.fm1188;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.rensanex.general.fm1188.VirtualAudioDevice;
import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.udp.UDPService;
import com.rensanex.general.udp.bean.UDPDataBean;
import com.rensanex.general.udp.bean.UDPRegisterBean;

import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.util.Arrays;

public class FM_Debug {
    private final String TAG = FM_Debug.class.getSimpleName();
    private static FM_Debug instance;
    private final int port = 1188;
    private static UDPService udpService;
    private Thread thread;
    /**
     * Compared with the first 9 bytes of every incoming packet and copied to the start of every
     * reply.
     */
    private final String header = "FM_DEBUG*";
    private VirtualAudioDevice audioDevice;

    /**
     * The handler is created on the new thread after Looper.prepare, because an Android Handler
     * binds to the looper of the thread that creates it. Registration happens on that thread after
     * the handler exists, so the service never receives a null handler.
     */
    private FM_Debug(final UDPService udpService){
        this.udpService = udpService;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                handler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        onMessage(msg);
                    }
                };

                UDPRegisterBean bean = new UDPRegisterBean(TAG, " ", port, 5, handler);
                udpService.register(bean);

                Looper.loop();
            }
        });

        thread.start();
    }

    /**
     * Lazy singleton under a class lock; the UDPService argument matters only on the first call,
     * and later calls ignore it and return the existing object.
     */
    public static FM_Debug getInstance(UDPService udpService){
        synchronized (FM_Debug.class){
            if(instance == null){
                instance = new FM_Debug(udpService);
            }
        }
        return instance;
    }

    public static FM_Debug getInstance(){
        return getInstance(UDPService.getInstance());
    }

    /** Once installed, the debug tool reads and writes this device's registers instead of the FM1188 chip's. */
    public void installAudioDevice(VirtualAudioDevice audioDevice){
        this.audioDevice = audioDevice;
    }

    /**
     * The installed device takes priority; otherwise the chip is read over serial, which can block
     * this looper thread for a second or more if the chip does not answer.
     */
    private short readRegister(short reg){
        return audioDevice != null ? audioDevice.readRegister(reg) : FM1188.getInstance().readRegister(reg);
    }

    /**
     * Type 1 reply carrying six bytes of 1. Layout: header at 0–8, reserved at 9, type at 10,
     * length at 11–12, data at 13–18. The length field holds the final index, 19 here, so it
     * counts the whole packet rather than just the data.
     */
    private void sendConnectReply(String ip, int port){
        byte[] buffer = new byte[1500];
        LogUtil.d(TAG, "sendProductConnectReply...");

        int index = 0;
        try {
            byte[] headerBuff = header.getBytes("US-ASCII");
            System.arraycopy(headerBuff, 0, buffer, index, headerBuff.length);
            index += headerBuff.length;
            buffer[index++] = (byte)0;                                                   //包保留
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        buffer[index++] = 1;                                                           //包类型
        index += 2;                                                    //data长度位置
        byte[] data = {1, 1, 1, 1, 1, 1};
        System.arraycopy(data, 0, buffer, index, data.length);
        index += data.length;
        buffer[11] = (byte)(index & 0xff) ;                              //data长度
        buffer[12] = (byte)((index >> 8) & 0xff);

        UDPDataBean dataBean = new UDPDataBean();
        dataBean.setDestIp(ip);
        dataBean.setDestPort(port);
        dataBean.setModuleName(TAG);
        // Replies leave from port 1188 and go back to the sender's address and port.
        dataBean.setSrcPort(FM_Debug.this.port);
        dataBean.setSrcIp(null);
        dataBean.setBuff(buffer);
        dataBean.setLen(index);

        udpService.sendData(dataBean);
    }

    /**
     * Type 5 reply: register and value, each low byte first, then a zero status byte, giving a
     * total of 18 written into bytes 11–12. The request carries the register high byte first, so
     * the byte order flips between request and reply.
     */
    private void sendReadReply(String ip, int port, short reg, short value){
        byte[] buffer = new byte[1500];

        int index = 0;
        try {
            byte[] headerBuff = header.getBytes("US-ASCII");
            System.arraycopy(headerBuff, 0, buffer, index, headerBuff.length);
            index += headerBuff.length;
            buffer[index++] = (byte)0;                                                   //包保留
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        buffer[index++] = (byte)5;                                                           //包类型
        index += 2;                                                    //data长度位置
        buffer[index++] = (byte)(reg & 0xff);
        buffer[index++] = (byte)((reg >> 8) & 0xff);
        buffer[index++] = (byte)(value & 0xff);
        buffer[index++] = (byte)((value >> 8) & 0xff);
        buffer[index++] = (byte)0;

        buffer[11] = (byte)(index & 0xff) ;                              //data长度
        buffer[12] = (byte)((index >> 8) & 0xff);

        UDPDataBean dataBean = new UDPDataBean();
        dataBean.setDestIp(ip);
        dataBean.setDestPort(port);
        dataBean.setModuleName(TAG);
        dataBean.setSrcPort(FM_Debug.this.port);
        dataBean.setSrcIp(null);
        dataBean.setBuff(buffer);
        dataBean.setLen(index);

        udpService.sendData(dataBean);
    }

    /**
     * Same layout as the read reply, but with type 7, and the last byte carries ret: 1 if the
     * read-back matched the written value, 0 otherwise.
     */
    private void sendWriteReply(String ip, int port, short reg, short value, byte ret){
        byte[] buffer = new byte[1500];

        int index = 0;
        try {
            byte[] headerBuff = header.getBytes("US-ASCII");
            System.arraycopy(headerBuff, 0, buffer, index, headerBuff.length);
            index += headerBuff.length;
            buffer[index++] = (byte)0;                                                   //包保留
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        buffer[index++] = (byte)7;                                                           //包类型
        index += 2;                                                    //data长度位置
        buffer[index++] = (byte)(reg & 0xff);
        buffer[index++] = (byte)((reg >> 8) & 0xff);
        buffer[index++] = (byte)(value & 0xff);
        buffer[index++] = (byte)((value >> 8) & 0xff);
        buffer[index++] = ret;

        buffer[11] = (byte)(index & 0xff) ;                              //data长度
        buffer[12] = (byte)((index >> 8) & 0xff);

        UDPDataBean dataBean = new UDPDataBean();
        dataBean.setDestIp(ip);
        dataBean.setDestPort(port);
        dataBean.setModuleName(TAG);
        dataBean.setSrcPort(FM_Debug.this.port);
        dataBean.setSrcIp(null);
        dataBean.setBuff(buffer);
        dataBean.setLen(index);

        udpService.sendData(dataBean);
    }

    /**
     * Packets shorter than 11 bytes are dropped before the header check, since the type byte sits
     * at offset 10. A read needs 15 bytes and a write 17, because their register and value fields
     * end at offsets 14 and 16. Unknown types and packets with a different header get no reply.
     */
    private void onMessage(Message msg){
        //收到数据了
        DatagramPacket packet = (DatagramPacket)msg.obj;
        byte[] buff = packet.getData();
        byte[] values = Arrays.copyOfRange(buff, 0, packet.getLength());
        String packetHeader;

        if(values.length < 11){
            return;
        }

        try {
            packetHeader = new String(values, 0, 9, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            packetHeader = null;
        }

        if(packetHeader.equals(header)){
            //收到调试包
            String senderIp = packet.getAddress().getHostAddress();
            int port = packet.getPort();
            switch (values[10]){
                case 0:
                    LogUtil.d(TAG,"fm debug search...");
                    //回应查询
                    sendConnectReply(senderIp, port);
                    break;
                case 4:
                    //读
                    if(values.length < 15){
                        break;
                    }
                    // The register arrives high byte first at 13–14: bytes 1E 3E give 0x1E00 |
                    // 0x3E = 0x1E3E. The mask stops a byte such as 0x9A from sign-extending over
                    // the high half.
                    short reg = 0;
                    reg = (short)(values[13] << 8);
                    reg = (short)(reg | (values[14] & 0xff));
                    short value = 0;
                    value = readRegister(reg);
                    LogUtil.d(TAG, String.format("fm read %x, value=%x", reg, value));
                    sendReadReply(senderIp, port, reg, value);
                    break;
                case 6:
                    //写
                    if(values.length < 17){
                        break;
                    }
                    reg = (short)(values[13] << 8);
                    reg = (short)(reg | (values[14] & 0xff));
                    // The value is packed the same way from offsets 15–16; for example, 00 40
                    // gives 0x0040.
                    value = (short)(values[15] << 8);
                    value = (short)(value | (values[16] & 0xff));
                    LogUtil.d(TAG, String.format("fm write %x, value=%x", reg, value));
                    // Uses the same target choice as readRegister, so the read-back below checks
                    // the device that was written.
                    if(audioDevice != null){
                        audioDevice.writeRegister(reg, value);
                    }
                    else{
                        FM1188.getInstance().writeRegister(reg, value);
                    }
                    byte ret = 0;
                    // ret is 1 only when the value read back equals the value written.
                    if(readRegister(reg) == value){
                        ret = 1;
                    }
                    else{
                        ret = 0;
                    }

                    sendWriteReply(senderIp, port, reg, value, ret);
                    break;
            }
        }
    }

    /**
     * Assigned on the looper thread in the constructor and handed to UDPService; it stays null
     * until that thread runs.
     */
    private Handler handler = null;


}
