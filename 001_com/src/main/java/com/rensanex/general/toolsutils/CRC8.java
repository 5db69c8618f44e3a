package com.rensanex.general.toolsutils;

/** CRC-8 with polynomial x^8 + x^2 + x + 1 (0x07), initial value 0, as the MCU frames carry it. */
public class CRC8 {

    public static byte calcCrc8(byte[] data) {
        int crc = 0;
        for (byte b : data) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        return (byte) crc;
    }
}
