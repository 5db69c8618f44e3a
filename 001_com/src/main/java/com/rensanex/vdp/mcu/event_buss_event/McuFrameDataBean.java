/*
 * Represents one MCU data frame split into its parts: a two-byte sync header, the data length,
 * function code, operation code, data payload and a one-byte check value. It only stores values;
 * it neither checks that dataLen matches data.length nor computes crc, so callers must supply
 * consistent values.
 */
package com.rensanex.vdp.mcu.event_buss_event;

import java.util.Arrays;

/**
 * MCU数据帧
 */

public class McuFrameDataBean {

    /**数据帧头*/
    private byte[]  synCode=new byte[2];
    /**数据长度*/
    private int dataLen;
    /**功能码*/
    private int functionCode;
    /**操作码*/
    private int operationCode;
    /**数据域*/
    private byte[] data;

    /**数据校验*/
    private byte crc;

    /**
     * Stores both arrays as passed, so the frame shares synCode and data with the caller.
     */
    public McuFrameDataBean(byte[]  synCode, int dataLen, int functionCode, int operationCode, byte[] data, byte crc){

        this.synCode=synCode;
        this.dataLen=dataLen;
        this.functionCode=functionCode;
        this.operationCode=operationCode;
        this.data=data;
        this.crc=crc;
    }

    /**
     * Leaves synCode as the fresh zeroed two-byte array and data as null.
     */
    public McuFrameDataBean(){


    }

    public byte getCrc() {

        return crc;
    }

    public void setCrc(byte crc) {

        this.crc = crc;
    }

    public byte[] getSynCode() {

        return synCode;
    }

    /**
     * Replaces the array reference, so nothing enforces the two-byte length after this call.
     */
    public void setSynCode(byte[] synCode) {

        this.synCode = synCode;
    }

    public int getDataLen() {

        return dataLen;
    }

    public void setDataLen(int dataLen) {

        this.dataLen = dataLen;
    }

    public int getFunctionCode() {

        return functionCode;
    }

    public void setFunctionCode(int functionCode) {

        this.functionCode = functionCode;
    }

    public int getOperationCode() {

        return operationCode;
    }

    public void setOperationCode(int operationCode) {

        this.operationCode = operationCode;
    }

    public byte[] getData() {

        return data;
    }

    public void setData(byte[] data) {

        this.data = data;
    }

    @Override
    public String toString() {

        // Arrays.toString prints bytes as signed decimals, so a header byte of 0xAA shows as -86,
        // and a null data prints as null.
        return "McuFrameDataBean{" +
                "synCode=" + Arrays.toString(synCode) +
                ", dataLen=" + dataLen +
                ", functionCode=" + functionCode +
                ", operationCode=" + operationCode +
                ", data=" + Arrays.toString(data) +
                ", crc=" + crc +
                '}';
    }
}
