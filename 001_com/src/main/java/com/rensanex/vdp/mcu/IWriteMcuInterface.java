/*
 * Host-supplied sink that sends a byte range, tagged with its message type, to the MCU.
 */
package com.rensanex.vdp.mcu;

import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;

public interface IWriteMcuInterface {

    /**
     * 向MCU发送数据
     * @param data
     */
    void sendMcuData(McuMessageEnum messageEnum,byte[] data, int offset, int count);

}
