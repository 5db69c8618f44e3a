/*
 * Turns card frames from the MCU into MCUCardBean events. analyzeData splits the payload into
 * type, card number and encrypt flag. callbackMcuData logs the result and posts the bean on the
 * default EventBus. encryptCard sends a card number back through MCU_Protocol.
 */
package com.rensanex.vdp.mcu.card_report;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.MCUCardBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class CardReportControl extends BaseMCUModule<MCUCardBean> {

    private static CardReportControl instance;

    private CardReportControl() {
    }

    public static CardReportControl getInstance() {
        if (instance == null) {
            instance = new CardReportControl();
        }
        return instance;
    }

    public void callbackMcuData(MCUCardBean data) {

        PrintUtil.printBuffer("CardReportControl",data.getCardNumber());
        LogUtil.i("CardReportControl","card id:--->"+"card type:"+data.getCardType());

        EventBus.getDefault().post(data);
    }

    /**
     * Passes the card number unchanged to MCU_Protocol.
     */
    public void encryptCard(byte[] cardNumber) {
        MCU_Protocol.sendCardEncryptAsk(cardNumber);
    }

    @Override
    public void analyzeData(McuFrameDataBean dataBean) {
        byte[] data = dataBean.getData();
        // At least two bytes are needed, for the type and the flag; exactly two give an empty card
        // number.
        if (data == null || data.length < 2) {
            return;
        }
        MCUCardBean cardBean = new MCUCardBean();
        cardBean.setCardType(data[0]);
        cardBean.setOpCode(dataBean.getOperationCode());
        // frame layout: [type][card number...][encrypt flag]
        byte[] cardNumber = new byte[data.length - 2];
        System.arraycopy(data, 1, cardNumber, 0, data.length - 2);
        cardBean.setCardNumber(cardNumber);
        cardBean.setEncryptFlag(data[data.length-1]);
        callbackMcuData(cardBean);
    }

}
