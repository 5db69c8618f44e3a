/*
 * Runs on the send thread and writes each queued byte array to the MCU through MCULib's write
 * interface. The RGB channel is used only for RGB messages.
 */
package com.rensanex.vdp.mcu.protocol;

import android.os.Handler;
import android.os.Message;

import com.rensanex.vdp.mcu.MCULib;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;

/**
 * 发送消息的handler,写所有的协议数据给MCU硬件模块
 *
 */

public class MCUProtocolSendHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        // The whole array is written, from offset 0 to its full length.
        if (msg.what == McuMessageEnum.MCU_MESSAGE_NORMAL.getType()) {
            byte[] cmd = (byte[]) msg.obj;
            MCULib.getInstance().getWriteMcuInterface()
                    .sendMcuData(McuMessageEnum.MCU_MESSAGE_NORMAL, cmd, 0, cmd.length);
        } else if (msg.what == McuMessageEnum.MCU_MESSAGE_RGB.getType()) {
            byte[] cmd = (byte[]) msg.obj;
            MCULib.getInstance().getWriteMcuInterface().sendMcuData(McuMessageEnum.MCU_MESSAGE_RGB, cmd, 0, cmd.length);
        } else {
            byte[] cmd = (byte[]) msg.obj;
            MCULib.getInstance().getWriteMcuInterface()
                    .sendMcuData(McuMessageEnum.MCU_MESSAGE_NORMAL, cmd, 0, cmd.length);
        }
    }

}
