/*
 * Keeps the MCU's MAC address in a static field, refreshing it from MCU replies and pushing new
 * values to the MCU. Creating the singleton sends a read request. The reply arrives later through
 * analyzeData, which hex-formats the payload, and callbackMcuData. That method stores the value in
 * the field and SharedPreferences and posts the bean on EventBus. readMcuMac only returns the
 * cached field and never waits for a reply.
 */
package com.rensanex.vdp.mcu.mac;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.MCUConstants;
import com.rensanex.vdp.mcu.SharedPreferencesTool;
import com.rensanex.vdp.mcu.event_buss_event.MCUMacBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import org.greenrobot.eventbus.EventBus;

public class MACControl extends BaseMCUModule<MCUMacBean> {

    private static MACControl instance;

    /**
     * Returned by readMcuMac until a reply or a writeMcuMac call replaces it.
     */
    private static String mac = "FF:FF:FF:FF:FF:FF";

    public static MACControl getInstance() {
        if (instance == null) {
            instance = new MACControl();
        }
        return instance;
    }

    private MACControl() {
        readMac();
    }

    public void callbackMcuData(MCUMacBean bean) {
        // Only replies with operation code 0x82 update the cached and stored MAC.
        if (bean.getOpCode() == 0x82) {
            LogUtil.i("MACControl", "MAC:" + bean.getMac());
            mac = bean.getMac();
            SharedPreferencesTool.putString(MCUConstants.MAC,mac);
            EventBus.getDefault().post(bean);
        }
    }

    @Override
    public void analyzeData(McuFrameDataBean buffer) {
        byte[] data = buffer.getData();
        // Formats the payload as hex bytes joined by colons; six bytes give a string like
        // "01:02:03:04:05:06".
        String macStr = ChangNumUtils.byte2HexStr(data, ":");
        MCUMacBean bean = new MCUMacBean(macStr);
        bean.setOpCode(buffer.getOperationCode());
        callbackMcuData(bean);
    }

    /**
     * when mcu's setting mac change,need call it.
     */
    public void requestMacUpdate() {
        readMac();
    }

    /**
     * 读mcu当前的mac地址
     */
    public String readMcuMac() {
        return mac;
    }

    /**
     * 写mcu mac地址
     */
    public void writeMcuMac(String mac) {
        // The cache is updated before the MCU confirms the write. Colons are stripped, so
        // "01:02:03:04:05:06" becomes "010203040506" and then six bytes.
        if (mac == null) return;
        MACControl.mac = mac;
        MCU_Protocol.sendWriteMacAsk(ChangNumUtils.hexStr2Bytes(mac.replace(":", "")));
    }

    /**
     * 读mcu mac
     */
    private void readMac() {
        MCU_Protocol.sendReadMacAsk();
    }

}
