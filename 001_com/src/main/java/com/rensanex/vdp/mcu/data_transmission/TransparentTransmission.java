/*
 * Relays pass-through data between the MCU and registered observers. analyzeData unpacks an
 * incoming frame into a TransparentTransmissionBean, and callbackMcuData hands beans with
 * operation code 1 to each observer in registration order. Outgoing traffic needs no observer:
 * transportData and setTransportChanelParameter forward straight to MCU_Protocol. Changes to the
 * observer list hold the class lock, but delivery walks the list without it.
 */
package com.rensanex.vdp.mcu.data_transmission;

import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.event_buss_event.TransparentTransmissionBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.util.ArrayList;
import java.util.List;

public class TransparentTransmission extends BaseMCUModule<TransparentTransmissionBean> {
    private static final int MAX_OBSERVERS = 20;
    private static TransparentTransmission mInstace = null;
    private List<TransparentTransmissonObser> mObservers;

    private TransparentTransmission() {
        super();
        mObservers = new ArrayList<TransparentTransmissonObser>();
    }

    public static TransparentTransmission getmInstace() {
        if (mInstace == null) {
            mInstace = new TransparentTransmission();
        }
        return mInstace;
    }

    public void callbackMcuData(TransparentTransmissionBean bean){
        if(bean.getOpCode() == 1){
            for (int index = 0; index < mObservers.size(); ++index) {
                mObservers.get(index).callBackTransparentTransimissonData(bean);
            }
        }
    }

    @Override
    public void analyzeData(McuFrameDataBean frameData) {
        TransparentTransmissionBean transParentBean = new TransparentTransmissionBean();
        // Payload layout: byte 0 is the channel, byte 1 the unsigned length, and the rest is the
        // data. With data = {5, 3, a, b, c, d}, the channel is 5, dataLen is 3 and a, b, c are
        // copied. The target array is sized to the whole payload (6 here), so its tail stays zero.
        byte[] data = frameData.getData();
        transParentBean.setChannel(data[0]);
        transParentBean.setDataLen(data[1] & 0xFF);
        transParentBean.setOpCode(frameData.getOperationCode());
        transParentBean.setData(new byte[data.length]);
        // arraycopy throws IndexOutOfBoundsException when dataLen exceeds the bytes after the
        // two-byte header, and a payload shorter than two bytes fails earlier at data[1].
        System.arraycopy(data, 2, transParentBean.getData(), 0, transParentBean.getDataLen());

        callbackMcuData(transParentBean);
    }

    /**
     * 注册 外部 通信 回调 观察者
     * @param obser
     * @return
     */
    public boolean addTransparentTransmissionObserver(TransparentTransmissonObser obser){
        synchronized (TransparentTransmission.class){
            // Refuses registration once the list holds more than MAX_OBSERVERS entries. It also
            // refuses an observer already present, so no observer is called twice for one frame.
            if(mObservers.size() > MAX_OBSERVERS){
                return false;
            }
            if(mObservers.contains(obser)){
                return false;
            }
            mObservers.add(obser);
            return true;
        }
    }

    /**
     * 上传 通信数据
     * @param channel
     * @param dataLen
     * @param data
     */
    public void transportData(byte channel, int dataLen, byte[] data){
        MCU_Protocol.snedTransportDataAsk(channel, dataLen, data);
    }

    /**
     * 设置通道参数
     * @param channel
     * @param channelPara
     */
    public void setTransportChanelParameter(byte channel,byte[] channelPara,int dataLen){
        MCU_Protocol.snedTransportChanelParameterAsk(channel,dataLen,channelPara);
    }

    /**
     * 取消注册 外部 通信 回调 观察者
     * @param obser
     * @return
     */
    public boolean removeTransparentTransmissionObserver(TransparentTransmissonObser obser){
        synchronized (TransparentTransmission.class){
            if(mObservers.contains(obser)){
                mObservers.remove(obser);
            }
            return true;
        }
    }

}
