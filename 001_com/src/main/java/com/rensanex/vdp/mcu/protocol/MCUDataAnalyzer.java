/*
 * Runs as a Handler on the MCU receive thread. It takes a raw byte buffer from each message, cuts
 * out one frame, validates it and routes it to the module singleton for its function code. The
 * frame layout is: bytes 0-1 are the sync head 0xFF 0x55, byte 2 is the total length including
 * sync and CRC, byte 3 is the function code, byte 4 is the operation code, then comes the payload,
 * and the last byte is CRC8 over everything before it. Only the first frame found in a buffer is
 * handled. Any exception ends the message after a stack trace.
 */
package com.rensanex.vdp.mcu.protocol;

import android.os.Handler;
import android.os.Message;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.toolsutils.CRC8;
import com.rensanex.vdp.mcu.alram.AlarmControl;
import com.rensanex.vdp.mcu.card_report.CardReportControl;
import com.rensanex.vdp.mcu.data_transmission.TransparentTransmission;
import com.rensanex.vdp.mcu.door.DoorControl;
import com.rensanex.vdp.mcu.encrypt.DevEncrypt;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.key.KeyboardControll;
import com.rensanex.vdp.mcu.mac.MACControl;
import com.rensanex.vdp.mcu.mcu_version.MCUVersionControll;
import com.rensanex.vdp.mcu.motion.MotionControl;
import com.rensanex.vdp.mcu.temperature_sensor.MCUTemperatureSensor;
import com.rensanex.vdp.mcu.wegen.WegenSettingControl;

/**
 * 数据分析,所有mcu发送过来的数据都是放在这里面的 根据协议的第四个字节(功能码)进行一级模块分类分发,
 */

public class MCUDataAnalyzer extends Handler {
    private static final String TAG = "MCUDataAnalyzer";
    /**
     * Two sync bytes, length, function code, operation code and CRC make six bytes, leaving an
     * empty payload.
     */
    private static final int MIN_MCU_DATA_LENGTH = 6;

    public MCUDataAnalyzer() {
        super();
    }

    /**
     * Returns the index of the first 0xFF directly followed by 0x55. The loop stops one byte early
     * so i + 1 stays in bounds; {0x00, 0xFF, 0x55} gives 1.
     */
    private int findSyncHead(byte[] data, int datalen) {
        for (int i = 0; i < datalen - 1; i++)
            if ((data[i] == (byte) 0xFF) && (data[i + 1] == (byte) 0x55)) {
                return i;
            }
        return -1;
    }

    /**
     * Gives two lowercase hex digits per byte, so {0x0A, (byte) 0xFF} becomes "0aff". Null or
     * empty input returns null rather than "".
     */
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            // msg.obj must be a byte[]; any other type throws ClassCastException, which is caught
            // below.
            byte[] cmd = (byte[]) msg.obj;
            /* 通过同步头识别开始帧 */
            int index = findSyncHead(cmd, cmd.length);

            if (index == -1) {
                LogUtil.e(TAG, "invalid mcu data...");
                return;
            }
            /* 通过同步头识别开始帧结束 */

            /* 通过总长度分割帧 */
            int len = cmd[index + 2] & 0xFF;
            // If the length byte claims more bytes than remain after index, arraycopy throws and
            // the message is dropped. Bytes after the frame are ignored.
            byte[] mcu_data = new byte[len];
            System.arraycopy(cmd, index, mcu_data, 0, len);
            /* 通过总长度分割帧结束 */

            /* crc效验 */
            byte[] crc8 = new byte[len - 1];
            // The CRC covers every frame byte except the last, sync head included; for a 7-byte
            // frame that is bytes 0 to 5.
            for (int i = 0; i < len - 1; i++) {
                crc8[i] = mcu_data[i];
            }
            byte crc = CRC8.calcCrc8(crc8);
            if (crc != mcu_data[len - 1]) {
                LogUtil.e(TAG, "crc check error,mycrc8:" + crc + "--->opcrc:" + mcu_data[len - 1]);
                LogUtil.e(TAG, "crc check error,mcu_data.length :" + len);
                return;
            }
            /* crc效验结束 */

            /* 长度效验 */
            if (mcu_data.length < MIN_MCU_DATA_LENGTH) {
                // This runs after the CRC check but before changeBufferBean, which would otherwise
                // try to allocate a negative payload size.
                LogUtil.e(TAG, "handleMessage: mcu_data data length small than 6");
                return;
            }
            /* 长度效验结束 */
            McuFrameDataBean frame = changeBufferBean(mcu_data);
            // Unlisted function codes are ignored. Each analyzeData call runs on this thread, so a
            // slow module delays later frames.
            switch (frame.getFunctionCode()) {
                case 1:
                    DevEncrypt.getInstance().analyzeData(frame);
                    break;
                case 10:
                    MACControl.getInstance().analyzeData(frame);
                    break;
                case 11:
                    MCUVersionControll.getInstance().analyzeData(frame);
                    break;
                case 7:
                    AlarmControl.getInstance().analyzeData(frame);
                    break;
                case 8:
                    TransparentTransmission.getmInstace().analyzeData(frame);
                    break;
                case 3:
                    KeyboardControll.getInstance().analyzeData(frame);
                    break;
                case 4:
                    DoorControl.getInstance().analyzeData(frame);
                    break;
                case 6:
                    CardReportControl.getInstance().analyzeData(frame);
                    break;
                case 17:
                    MCUTemperatureSensor.getInstance().analyzeData(frame);
                    break;
                case 14:
                    MotionControl.getInstance().analyzeData(frame);
                    break;
                case 12: //put wegen function in this
                    WegenSettingControl.getInstance().analyzeData(frame);
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
            // Catching here keeps one malformed frame or failing module from ending the looper
            // thread.
            e.printStackTrace();
        }
    }

    /**
     * 转换数据与协议一致，方便分析
     */
    private McuFrameDataBean changeBufferBean(byte[] buffer) {
        McuFrameDataBean bean = new McuFrameDataBean();
        // Relies on getSynCode returning an array of at least two bytes, since it is copied into
        // rather than replaced.
        System.arraycopy(buffer, 0, bean.getSynCode(), 0, 2);

        // Masking with 0xFF keeps values above 127 positive, so a length byte 0xC8 reads as 200,
        // not -56.
        int len = buffer[2] & 0xFF;
        int fc = buffer[3] & 0xFF;
        int opc = buffer[4] & 0xFF;
        // The payload size is len minus the six fixed bytes; len 9 gives a 3-byte payload at bytes
        // 5-7 with the CRC at byte 8.
        byte[] ds = new byte[len - 6];
        System.arraycopy(buffer, 5, ds, 0, len - 6);
        bean.setData(ds);
        bean.setCrc(buffer[len - 1]);
        bean.setFunctionCode(fc);
        bean.setOperationCode(opc);
        return bean;
    }

}
