/*
 * Connects an MCU protocol library to I2C devices and turns MCU events into app callbacks. init
 * must run first. It gives MCULib a writer that routes outgoing frames to the I2C device whose
 * bean has the same message type, and registers each device so received bytes go back into MCULib.
 * It also subscribes this singleton to EventBus. Alarm and MAC events arrive on background threads
 * and go to the defence callback or to readMac through the shared mac and readMacFlag fields.
 */
package com.rensanex.general.mcu;

import android.content.Context;
import android.os.SystemClock;

import com.base.logger.LogUtil;
import com.rensanex.general.hardware.i2c.I2CDevice;
import com.rensanex.general.hardware.i2c.I2CModule;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.vdp.mcu.IWriteMcuInterface;
import com.rensanex.vdp.mcu.MCULib;
import com.rensanex.vdp.mcu.data_transmission.TransparentTransmission;
import com.rensanex.vdp.mcu.data_transmission.TransparentTransmissonObser;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;
import com.rensanex.vdp.mcu.event_buss_event.AlarmBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUMacBean;
import com.rensanex.vdp.mcu.event_buss_event.TransparentTransmissionBean;
import com.rensanex.vdp.mcu.mac.MACControl;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MCUBusiniess {

    /**
     * Created lazily; getInstance locks on the class so that concurrent first calls create only
     * one instance.
     */
    private static MCUBusiniess instance = null;
    private MCUBusiniess() {}
    private final String TAG = MCUBusiniess.class.getSimpleName();
    private String deviceName = "/dev/i2c-1";
    private int i2CInterruptPin = 204;
    private byte salaveAddr = 0x52;
    private Context context = null;
    private IDefenceCallBack iDefenceCallBack = null;
    private ISerialCallBack iSerialCallBack = null;
    /**
     * Written by onMoonEvent on an EventBus thread and polled by readMac on the caller's thread,
     * hence volatile.
     */
    private volatile String mac;
    private volatile boolean readMacFlag;
    /**
     * Keeps a second transparent-transmission observer from being added when init runs more than
     * once.
     */
    private boolean transparentObserverAdded = false;

    public static MCUBusiniess getInstance() {
        synchronized (MCUBusiniess.class) {
            if (null == instance) {
                instance = new MCUBusiniess();
            }
        }
        return instance;
    }

    /**
     * An empty list registers no devices, no EventBus subscription and no observer, but MCULib
     * still gets its writer.
     */
    public void init(Context context, final List<McuBean> list){
        this.context = context;
        this.salaveAddr = salaveAddr;
            MCULib.getInstance().init(context, new IWriteMcuInterface() {

                /**
                 * 通过消息类型，找到是哪个设备文件，然后把数据下发给设备文件
                 */
                @Override
                public void sendMcuData(McuMessageEnum messageEnum, byte[] data, int off, int len) {
                    // Every bean with a matching message type gets the frame, so two beans that
                    // share a type are both written to; a type with no bean is dropped silently.
                    for (McuBean bean : list) {
                        if (messageEnum == bean.getMessageEnum()) {
                            PrintUtil.printBufferHex("MCUBusiniess write i2c data ", data, data.length);
                            LogUtil.d(TAG, "MCUBusiniess write i2c data into " + bean.getDevName() + " message type --> " + bean.getMessageEnum().name());
                            I2CModule.getInstance().write(bean.getDevName(), data, data.length);
                        }
                    }
                }
            });


            for (McuBean bean : list){
                LogUtil.d(TAG, "MCUBusiniess init register..." + bean.getDevName() + " pin:" + bean.getInterruptPin() + " salaveAddr:" + bean.getSalaveAddr() + " messageEnum:" + bean.getMessageEnum().name());
                I2CModule.getInstance().register(bean.getDevName(),
                        bean.getInterruptPin(),
                        bean.getSalaveAddr(),
                        new I2CDevice.MCU_Recv_Callback() {
                            /**
                             * i2c接收到数据之后，交给MCULib处理
                             */
                            @Override
                            public void recvDeal(byte[] pData, int len) {
                                        MCULib.getInstance().readData(pData);
                            }
                        }
                );
                // Sets the poll length on the bean's own device.
                I2CModule.getInstance().setPollReadLen(bean.getDevName(), 20);
                // The check keeps EventBus from throwing on a repeated register call for this
                // subscriber, across loop passes and repeated init calls.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                // Sends the extended-defence-zones-off command once for each bean in the list.
                enableExtendDefence(false);
                // One observer is added on the first pass of the first init call. It forwards to
                // whatever iSerialCallBack is set when data arrives.
                if (!transparentObserverAdded) {
                transparentObserverAdded = true;
                TransparentTransmission.getmInstace().addTransparentTransmissionObserver(new TransparentTransmissonObser() {
                    @Override
                    public void callBackTransparentTransimissonData(TransparentTransmissionBean bean) {
                        if (iSerialCallBack != null) {
                            iSerialCallBack.onReciveCallBack(bean.getData(),bean.getDataLen());
                        }
                    }
                });
                }
            }
    }



    /**
     * 先拉低再拉高mcu网络，以重置mcu网络
     */
    public void resetMcuNet() {
        // Blocks the calling thread for about 400 ms: 200 ms after pulling the line low and 200 ms
        // after raising it.
        MCU_Protocol.sendMcuNetLow();
        SystemClock.sleep(200);
        MCU_Protocol.sendMcuNetHigh();
        SystemClock.sleep(200);
    }

    /**
     * 设置/获取波特率 baudRate取值范围 0-7
     */
    public void setBaudRate(int baudRate){
        // Out-of-range values such as 8 or -1 are ignored, with nothing stored or sent.
        if (baudRate < 0 || baudRate > 7){
            return;
        }
        // Stored as decimal text before the request goes out, so getBaudRate returns the stored
        // value even if the MCU never answers.
        SettingBusiness.getInstance().setSettingItem("BAUD_RATE",baudRate +"");
        MCU_Protocol.sendBaudRateAsk(baudRate);
        LogUtil.d(TAG, "setBaudRate: " + baudRate);
    }

    public int getBaudRate(){
        // Integer.parseInt throws NumberFormatException when the stored text is missing or not a
        // number.
        return Integer.parseInt(SettingBusiness.getInstance().readSettingItem("BAUD_RATE"));
    }

    /**
     * 设置数据回调 与transportData 一起使用
     */
    public void setiSerialCallBack(ISerialCallBack iSerialCallBack) {
        this.iSerialCallBack = iSerialCallBack;
    }

    public void transportData(byte[] data,int len){
        // Hands data and len to TransparentTransmission with the fixed value 1. Incoming
        // transparent data reaches iSerialCallBack through the observer added in init.
        TransparentTransmission.getmInstace().transportData((byte) 1, len,data);
    }


    private void enableExtendDefence(boolean enable){
        if (enable) {
            MCU_Protocol.sendDefenceMoreZones((byte) 0x01);
        }else {
            MCU_Protocol.sendDefenceMoreZones((byte) 0x0);
        }
    }

    public void setiDefenceCallBack(IDefenceCallBack iDefenceCallBack) {
        this.iDefenceCallBack = iDefenceCallBack;
    }

    public void querryDefenceState(){
        MCU_Protocol.sendRequestAlarmInfo();
    }


    /**
     * Runs on a background thread, so the defence callback is called there too. Opcode 2 passes a
     * zone's alarm type and state, 4 the tamper state, 5 the expansion board state; any other
     * opcode is ignored.
     */
    @Subscribe(threadMode= ThreadMode.BACKGROUND)
    public void onEvent(AlarmBean bean){
        switch (bean.getOpCode()){
            case 2:
                if (iDefenceCallBack != null){
                    iDefenceCallBack.onDefenceAreaStateChange(bean.getAlarmType(),bean.getState());
                }
                break;
            case 4:
                if (iDefenceCallBack != null){
                    iDefenceCallBack.onTamperStateChange(bean.getState());
                }
                break;
            case 5:
                if (iDefenceCallBack != null){
                    iDefenceCallBack.onExpandDefenceBoardState(bean.getState());
                }
                break;
            default:
                break;
        }

    }

    /**
     * Clears the flag, asks MACControl for the MAC and polls every 10 ms. count runs from 0 to
     * 100, so it waits at most 101 sleeps, about one second. It returns "" if no MCUMacBean
     * arrived in that time.
     */
    public String readMac(){
        int count = 0;
        readMacFlag = false;
        MACControl.getInstance().requestMacUpdate();
        while (!readMacFlag && count <= 100){
            try {
                Thread.sleep(10);
                count ++;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (!readMacFlag){
            return "";
        }
        return mac;
    }

    @Subscribe(threadMode= ThreadMode.BACKGROUND)
    public void onMoonEvent(MCUMacBean bean){
        LogUtil.d(TAG, "read mac--->" + bean.getMac());
        // mac is written before readMacFlag, so once readMac sees the flag set it reads the new
        // address.
        mac = bean.getMac();
        readMacFlag = true;
    }
}
