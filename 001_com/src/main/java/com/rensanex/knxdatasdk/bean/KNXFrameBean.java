package com.rensanex.knxdatasdk.bean;

import java.util.Arrays;

/**
 * One frame received from the KNX module, "#id;cmd;params;crc*": its id, its command (init, gset,
 * pset, oset, octrl or ack), its comma-separated key=value parameters and its CRC.
 */
public class KNXFrameBean {
    private final String id;
    private final String cmd;
    private final String[] cmdParams;
    private final String crc;

    public KNXFrameBean(String id, String cmd, String[] cmdParams, String crc) {
        this.id = id;
        this.cmd = cmd;
        this.cmdParams = cmdParams;
        this.crc = crc;
    }

    public String getCmd() {
        return cmd;
    }

    public String[] getCmdParams() {
        return cmdParams;
    }

    @Override
    public String toString() {
        return "KNXFrameBean{id='" + id + "', cmd='" + cmd + "', cmdParams=" + Arrays.toString(cmdParams)
                + ", crc='" + crc + "'}";
    }
}
