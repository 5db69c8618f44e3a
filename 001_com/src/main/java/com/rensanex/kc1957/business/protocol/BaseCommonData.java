/*
 * A plain holder for a parsed command packet: the header codes, the raw data, and the IP and port
 * it came from. Handlers such as NotificationBusiness pick a packet by operationCode and use the
 * sender address to reply.
 */
package com.rensanex.kc1957.business.protocol;

/**
 * A received GVS command packet (port 8300): the header fields, the data and the sender's
 * address, which replies go back to.
 */
public class BaseCommonData extends BaseData {

    private byte[] randomCode;
    private byte[] encryptionCode;
    /**
     * functionCode and operationCode are held as ints so that handlers can compare them directly
     * with the GVS_Protocol constants.
     */
    private int functionCode;
    private int operationCode;
    /** Two bytes, little-endian */
    private byte[] dataLength;
    /**
     * The layout of these bytes depends on the operation code; each handler reads the data at its
     * own offsets.
     */
    private byte[] data;
    /**
     * Despite the name, this is the address the packet came from, so replies are sent back to it.
     */
    private String destIp;
    private int destPort;

    /**
     * The byte arrays are stored and returned by reference, without copying.
     */
    public byte[] getRandomCode() {
        return randomCode;
    }

    public void setRandomCode(byte[] randomCode) {
        this.randomCode = randomCode;
    }

    public byte[] getEncryptionCode() {
        return encryptionCode;
    }

    public void setEncryptionCode(byte[] encryptionCode) {
        this.encryptionCode = encryptionCode;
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

    public byte[] getDataLength() {
        return dataLength;
    }

    public void setDataLength(byte[] dataLength) {
        this.dataLength = dataLength;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDestIp() {
        return destIp;
    }

    public void setDestIp(String destIp) {
        this.destIp = destIp;
    }

    public int getDestPort() {
        return destPort;
    }

    public void setDestPort(int destPort) {
        this.destPort = destPort;
    }
}
