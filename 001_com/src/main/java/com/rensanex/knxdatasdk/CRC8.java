package com.rensanex.knxdatasdk;

import java.nio.charset.StandardCharsets;

/** The CRC-8 of a KNX frame's text (the MCU frames' CRC-8 over its ASCII bytes), from 0 to 255. */
public class CRC8 {

    public static int calcCrc8(String data) {
        return com.rensanex.general.toolsutils.CRC8.calcCrc8(data.getBytes(StandardCharsets.US_ASCII)) & 0xFF;
    }
}
