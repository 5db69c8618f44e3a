package com.rensanex.general.product;

/** The device operations the production tool may ask for. */
public interface IProductCallBack {
    byte[] readMacAddr();

    boolean writeMacAddr(byte[] mac);

    String readHardwareVersion();

    boolean writeHardwareVersion(String hardwareVersion);

    String readSoftwareVersion();

    void reset();

    void reboot();

    void preset();

    boolean configHead(byte[] oldHead, byte[] head);

    byte[] readHead();

    void batchAutoSetRoomNumber();

    void batchCustomCmdDeal(String cmdName);
}
