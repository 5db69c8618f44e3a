/*
 * Carries one card read: a card type byte, an encryption flag byte and the raw card number bytes,
 * with the inherited operation code.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 刷卡的数据
 */

public class MCUCardBean extends BaseMcuModuleBean{

    private byte cardType;
    private byte encryptFlag;
    /**
     * Stored by reference without copying, so later changes to the caller's array show through
     * getCardNumber.
     */
    private byte[] cardNumber;

    public MCUCardBean(){

    }

    /**
     * Leaves encryptFlag at 0; set it separately with setEncryptFlag.
     */
    public MCUCardBean(byte cardType, byte[] cardNumber){

        this.cardType=cardType;
        this.cardNumber=cardNumber;
    }

    public byte[] getCardNumber() {

        return cardNumber;
    }

    public void setCardNumber(byte[] cardNumber) {

        this.cardNumber = cardNumber;
    }

    public byte getCardType() {

        return cardType;
    }

    public void setCardType(byte cardType) {

        this.cardType = cardType;
    }

    public byte getEncryptFlag() {

        return encryptFlag;
    }

    public void setEncryptFlag(byte encryptFlag) {

        this.encryptFlag = encryptFlag;
    }
}
