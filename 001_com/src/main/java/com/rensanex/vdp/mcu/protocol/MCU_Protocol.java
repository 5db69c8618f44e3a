/*
 * Builds framed command packets for a microcontroller and hands each one to the MCUDriver
 * singleton for writing. Every public send method follows the same steps. It picks a command byte,
 * a sub-command byte and an optional payload. It calls packCalCRCbuffer to lay out the frame
 * without its checksum and runs CRC8.calcCrc8 over that. It then calls packMcuData to lay out the
 * same frame with the checksum appended. The wire layout is the sync bytes FF 55, a length byte
 * equal to the whole frame size, command, sub-command, payload and one CRC byte. The class holds
 * no mutable state, and each method also chooses the message type passed to write: the RGB enum
 * type, the normal enum type or MESSAGE_TYPE.
 */
package com.rensanex.vdp.mcu.protocol;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.general.toolsutils.CRC8;
import com.rensanex.vdp.mcu.MCUDriver;
import com.rensanex.vdp.mcu.enum_constant.McuMessageEnum;
import com.rensanex.vdp.mcu.enum_constant.RgbModeEnum;

/**
 * The constants are ints, but every use masks them with 0xFF, so only their low byte reaches the
 * wire. Many share a value, for example DEV_DENCRYPT and RANDOM_CODE_ASK are both 0x0001. Whether
 * a value acts as a command or a sub-command depends only on which slot a send method puts it in.
 */
public class MCU_Protocol {
	private static final String TAG = "MCU_Protocol";
	/**
	 * Written at offset 0 both of every frame and of every CRC input buffer, so the checksum
	 * covers these two bytes as well.
	 */
	public static final byte[] SYN_CODE = { (byte) 0xFF, (byte) 0x55 };
	/**
	 * Passed directly to MCUDriver.write as the message type by the two tamper senders instead of
	 * an McuMessageEnum value; it is never placed inside a frame.
	 */
	public static final int MESSAGE_TYPE = 0x1002;

	public static final int CKS32_T_RH_CONTROL = 0x0011;
	public static final int CKS32_T_RH_ASK = 0x0001;
	public static final int CKS32_T_RH_REPLY = 0x0081;
	public static final int SWITCH_WATCH_DOG = 0x0001;
	public static final int RANDOM_CODE_ASK = 0x0001;
	public static final int DEV_DENCRYPT = 0x0001;
	public static final int RANDOM_CODE = 0x0002;
	public static final int UNLOCK_OR_CLOSE_DOOR = 0x0001;

	// 看门狗
	public static final int WATCH_DOG = 0x0002;
	/**
	 * WATCH_DOG is used as the command, and SWITCH_WATCH_DOG 0x01, SET_WATCH_DOG_TIME 0x02 and
	 * FEED_WATCH_DOG_TIME 0x03 are its sub-commands in the watchdog senders.
	 */
	public static final int SET_WATCH_DOG_TIME = 0x0002;
	public static final int FEED_WATCH_DOG_TIME = 0x0003;
	public static final int CLOSE_WEGEN = 0x0002;
	public static final int OPEN_WEGEN = 0x0003;
	public static final int DOOR_STATE_ASK = 0x0002;
	public static final int WRITE_MAC = 0x0001;
	public static final int READ_MAC = 0x0002;

	public static final int MCU_VERSION_CONTROL = 0x000B;
	public static final int READ_MCU_VERSION = 0x0002;
	// 复位0x09
	public static final int REBOOT = 0x0009;
	public static final int DO_REBOOT = 0x0001;

	// 按键
	public static final int KEY_REPORT = 0x0003;
	// 启动背光  0x01 关闭背光0x00
	public static final int SWITCH_BACK_LIGHT = 0x0002;

	public static final int ADJUST_LEVEL = 0x0003;
	public static final int MAC_CONTROL = 0x000A;
	public static final int MCU_NET = 0x0010;
	public static final int MCU_NET_CONTROL = 0x0001;
	public static final int DEFENCE_INFO_REPORT = 0x0002;
	public static final int SWITCH_AUDIO_AMPLIFIER = 0x0001;
	public static final int KEY_CODE = 0x0003;
	public static final int SWITCH_PWD_CONTROL = 0X0002;
	public static final int PRODUCT_CODE = 0X0004;
	public static final int FILL_LIGHT_CONTROL = 0X0D;

	/**
	 * The only command value here with the high bit set; after masking it is the byte 0x80, which
	 * Java holds as -128, but it is written to the frame unchanged.
	 */
	public static final int HONG_YAN_DEFENCE = 0X80;
	public static final int SWITCH_FILL_LIGHT = 0X0001;
	public static final int HONG_YAN_DEFENCE_CONTROL = 0x0005;
	public static final int COLOR_LIGHT_CONTROL = 0X0f;
	// 关闭彩灯0x00
	public static final int COLOR_LIGHT_OFF = 0X00;
	// 设置彩灯颜色0x01 rgb
	public static final int COLOR_LIGHT_COLOR = 0X01;
	public static final int MOTION_CONTROL = 0X0F;
	public static final int MOTION_LEVEL = 0X01;
	public static final int REQUEST_DEFENCE_INFO_REPORT = 0X0001;
	public static final int DEFENCE_MORE_ZONES = 0X06;
	public static final int WEGEN_CONTROL = 0X0c;
	public static final int WEGEN_OUTPUT_ORDER = 0X01;

	// 音频
	public static final int AUDIO_CONTROL = 0X05;
	public static final int RESTORE_AMPLIFIER = 0X03;
	public static final int READ_AUDIO_PARAM = 0X05;
	public static final int WRITE_AUDIO_PARAM = 0X04;
	public static final int SET_PA_GAIN = 0X06;

	// 开门请求
	public static final int INDOOR_UNLOCK = 0X0004;
	public static final int DETACH_ALARM_REPORT = 0X0004;
	public static final int ALARM_CONTROL = 7;

	public static final int ALARM_OUTPUT_CONTROL = 3;
	public static final int TAMPER_THRESHOLD_SET = 7;
	public static final int TAMPER_THRESHOLD_DEVICE = 8;
	public static final int DOOR_CONTROL = 0X04;

	public static final int CARD_CONTROL = 6;
	public static final int CARD_ENCRYPT_ASK = 0X04;

	public static final int DATA_TRANSMISSION = 0X08;

	public static final int BAUD_RATE_CONTROL = 0X0001;
	public static final int BAUD_RATE = 0X0012;

	// RGB三色灯控制
	public static final int RGB_CKS32_CONTROL = 0X0010;

	// 关闭灯光
	public static final int RGB_CKS32_OFF = 0X0001;
	// 来电灯光
	public static final int RGB_CKS32_CALL = 0X0003;
	public static final int RGB_CKS32_VPA = 0X0002;
	// 报警灯光
	public static final int RGB_CKS32_ALARM = 0X0004;
	public static final int RGB_CKS32_BRIGHT = 0X0007;
	public static final int RGB_CKS32_WAKE_UP = 0X0005;
	// 开机灯光
	public static final int RGB_CKS32_BOOT = 0X0006;

	/**
	 * Worked example: command 0x11 and sub-command 0x01 with one zero payload byte give the CRC
	 * input FF 55 07 11 01 00. The frame is those six bytes followed by the CRC, seven in all.
	 * Unlike most senders it is written under the RGB message type.
	 */
	public static void sendRTHAsk() {

		byte command = (byte) (0xFF & CKS32_T_RH_CONTROL);
		byte subCommand = (byte) (0xFF & CKS32_T_RH_ASK);
		byte[] data = new byte[1];
		data[0] = (byte) 0;

		// Both helpers must receive the same command, sub-command and data; otherwise the checksum
		// would describe different bytes than the frame carries.
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);


		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_RGB.getType(), frameBuffer);
	}

	public static void sendColorRGBOffAsk() {
		// The header 10 01 with payload 00 matches what sendMcuNetLow builds, because
		// RGB_CKS32_CONTROL and MCU_NET are both 0x10 and both sub-commands are 0x01. The two
		// frames are told apart only by the message type given to write.
		byte command = (byte) (0xFF & RGB_CKS32_CONTROL);
		byte subCommand = (byte) (0xFF & RGB_CKS32_OFF);
		byte[] data = new byte[1];
		data[0] = (byte) 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		// packMcuData returns null for a payload over 249 bytes, so the hex dump is guarded. With
		// the one-byte payload here that case does not arise.
		if (frameBuffer != null) {
			PrintUtil.printBufferHex("sendColorRGBOffAsk frameBuffer:", frameBuffer, frameBuffer.length);
		}
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_RGB.getType(), frameBuffer);
	}

	/**
	 * The sub-command is the low byte of rgbMode's mode rather than a constant. data is sent as
	 * given, so null data yields a six-byte frame with no payload. rgbMode must be non-null
	 * because its mode is logged before anything else.
	 */
	public static void sendColorRGBColorAsk(RgbModeEnum rgbMode, byte[] data) {
		LogUtil.d(TAG, "sendColorRGBColorAsk:  " + rgbMode.getMode());
		byte command = (byte) (0xFF & RGB_CKS32_CONTROL);
		byte subCommand = (byte) (0xFF & rgbMode.getMode());

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		if (frameBuffer != null) {
			PrintUtil.printBufferHex("sendColorRGBColorAsk frameBuffer:", frameBuffer, frameBuffer.length);
		}
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_RGB.getType(), frameBuffer);
	}

	/**
	 * Sends command 0x80 with sub-command 0x05 and a fixed payload byte of 3 under the normal
	 * message type.
	 */
	public static void sendHongYanDefenceOpen1(int DefenceLevelTime) {
		byte command = (byte) (0xFF & HONG_YAN_DEFENCE);
		byte subCommand = (byte) (0xFF & HONG_YAN_DEFENCE_CONTROL);
		byte[] data = new byte[1];
		data[0] = (byte) 3;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendBaudRateAsk(int baudRate) {
		byte command = (byte) (0xFF & BAUD_RATE);
		byte subCommand = (byte) (0xFF & BAUD_RATE_CONTROL);
		byte[] data = new byte[2];
		// Only the low eight bits of baudRate are sent, followed by a zero byte; for example
		// 0x0103 goes out as 03 00.
		data[0] = (byte) baudRate;
		data[1] = (byte) 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendRandomCodeAsk() {
		byte command = (byte) (0xFF & DEV_DENCRYPT);
		byte subCommand = (byte) (0xFF & RANDOM_CODE_ASK);
		// With no payload the CRC input is the five bytes FF 55 06 01 01, and the frame adds the
		// CRC for six bytes in all.
		byte[] data = null;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendEncryptKeyReply(byte[] encryp) {
		byte command = (byte) (0xFF & DEV_DENCRYPT);
		// Sub-command 0x03 is written as a literal. The caller's array becomes the payload and is
		// copied into fresh buffers by both helpers, so later changes to it do not alter the
		// frame. A null array sends an empty payload.
		byte subCommand = (byte) (0xFF & 0x0003);
		byte[] data = encryp;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendEncryptRandomCode(byte[] encryp) {
		byte command = (byte) (0xFF & DEV_DENCRYPT);
		// Same command as sendRandomCodeAsk, but with sub-command RANDOM_CODE 0x02 carrying the
		// caller's bytes.
		byte subCommand = (byte) (0xFF & RANDOM_CODE);
		byte[] data = encryp;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendUnlockAsk(int doorNum) {
		// 发送开锁
		byte command = (byte) (0xFF & DOOR_CONTROL);
		// Opening and closing share this sub-command. Only the second payload byte differs: 1 here
		// and 0 in sendCloseDoorAsk. The first byte is the low byte of doorNum.
		byte subCommand = (byte) (0xFF & UNLOCK_OR_CLOSE_DOOR);
		byte[] data = new byte[2];
		data[0] = (byte) doorNum;
		data[1] = (byte) 1;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendDoorStateAsk(int doorNum) {
		// 发送查询门状态
		byte command = (byte) (0xFF & DOOR_CONTROL);
		// Same command and payload as sendUnlockAsk, the door byte then 1; only the sub-command
		// 0x02 differs.
		byte subCommand = (byte) (0xFF & DOOR_STATE_ASK);
		byte[] data = new byte[2];
		data[0] = (byte) doorNum;
		data[1] = (byte) 1;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendCloseDoorAsk(int doorNum) {
		// 发送关锁
		byte command = (byte) (0xFF & DOOR_CONTROL);
		byte subCommand = (byte) (0xFF & UNLOCK_OR_CLOSE_DOOR);
		byte[] data = new byte[2];
		data[0] = (byte) doorNum;
		// This trailing 0 is the only byte that distinguishes the frame from sendUnlockAsk's for
		// the same door.
		data[1] = (byte) 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendOpenWatchDog() {
		LogUtil.i("WatdogControll", "the dog is going...");
		byte command = (byte) (0xFF & WATCH_DOG);
		byte subCommand = (byte) (0xFF & SWITCH_WATCH_DOG);
		// Payload 1 here and payload 0 in sendCloseWatchDog, under the same command and
		// sub-command, are the only difference between the two frames.
		byte[] data = { 1 };
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendCloseWatchDog() {
		byte command = (byte) (0xFF & WATCH_DOG);
		byte subCommand = (byte) (0xFF & SWITCH_WATCH_DOG);
		byte[] data = { 0 };
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendFeedWatchDog() {
		byte command = (byte) (0xFF & WATCH_DOG);
		byte subCommand = (byte) (0xFF & FEED_WATCH_DOG_TIME);// 喂狗
		// No payload, so the frame is FF 55 06 02 03 plus the CRC.
		byte[] data = null;
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendSetWatchDogTime(byte time) {
		byte command = (byte) (0xFF & WATCH_DOG);
		byte subCommand = (byte) (0xFF & SET_WATCH_DOG_TIME);// 喂狗间隔
		// time is sent unchanged as the single payload byte.
		byte[] data = { time };
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendRebootAsk() {
		byte command = (byte) (0xFF & REBOOT);
		byte subCommand = (byte) (0xFF & DO_REBOOT);
		// Carries no payload; like the other empty requests it yields a six-byte frame.
		byte[] data = null;
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	// 帧格式：同步码(2) + 长度 + 命令 + 子命令 + 数据 + CRC8
	private static byte[] packMcuData(byte command, byte subCommand,
			byte crcSum, byte[] data) {
		// Rejects any payload that would push the frame past 255 bytes, that is more than 249 data
		// bytes, because the length byte must hold the whole frame size. In that case null is
		// returned to the caller.
		if ((data != null) && ((data.length + 6) > 0xFF)) {
			return null;
		}

		int dataLen = (data == null ? 0 : data.length);
		// The six fixed bytes are two sync bytes, length, command, sub-command and CRC; for
		// example a two-byte payload gives frameLen 8.
		int frameLen = 6 + dataLen;
		int index = 0;
		byte[] frameBuffer = new byte[frameLen];
		System.arraycopy(SYN_CODE, 0, frameBuffer, index, 2);
		index += 2;
		// The cast keeps the low byte, which is the full value because frameLen is at most 255
		// after the check. For example, 255 is stored as the byte 0xFF.
		frameBuffer[index++] = (byte) frameLen;
		frameBuffer[index++] = command;
		frameBuffer[index++] = subCommand;
		if (data != null) {
			System.arraycopy(data, 0, frameBuffer, index, dataLen);
			index += dataLen;
		}
		// index now points at the last slot, frameLen - 1, which receives the CRC the caller
		// computed over packCalCRCbuffer's output.
		frameBuffer[index] = crcSum;

		return frameBuffer;
	}

	// 参与CRC计算的部分：不含末尾CRC字节的帧，长度字段按完整帧填写
	private static byte[] packCalCRCbuffer(byte command, byte subCommand,
			byte[] data) {
		// Same size limit as packMcuData, so for any payload both helpers either return null
		// together or both return a buffer.
		if ((data != null) && ((data.length + 6) > 0xFF)) {
			return null;
		}

		int dataLen = (data == null ? 0 : data.length);

		// One byte shorter than the real frame because the CRC slot is left out.
		int frameLen = 5 + dataLen;
		int index = 0;
		byte[] frameBuffer = new byte[frameLen];
		System.arraycopy(SYN_CODE, 0, frameBuffer, index, 2);
		index += 2;
		// Adds 1 back so this length byte equals the one packMcuData writes; otherwise the CRC
		// would cover a different length value than the frame carries. Example: one payload byte
		// gives a six-byte buffer whose length byte is 7.
		frameBuffer[index++] = (byte) (frameLen + 1);
		frameBuffer[index++] = command;
		frameBuffer[index++] = subCommand;
		if (data != null) {
			System.arraycopy(data, 0, frameBuffer, index, dataLen);
			index += dataLen;
		}
		return frameBuffer;
	}

	/**
	 * macAddr is sent as given, with no length check beyond the 249-byte limit; null sends an
	 * empty payload.
	 */
	public static void sendWriteMacAsk(byte[] macAddr) {
		byte command = (byte) (0xFF & MAC_CONTROL);
		byte subCommand = (byte) (0xFF & WRITE_MAC);
		byte[] data = macAddr;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendReadMacAsk() {
		byte command = (byte) (0xFF & MAC_CONTROL);
		byte subCommand = (byte) (0xFF & READ_MAC);

		// null goes to both helpers, so the request is the six-byte frame of header plus CRC.
		byte[] bf = packCalCRCbuffer(command, subCommand, null);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, null);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendOpenBackLightAsk() {

		// Command 0x03 with sub-command 0x02; payload 1 here and 0 in sendCloseBackLightAsk are
		// the only difference.
		byte command = (byte) (0xFF & KEY_CODE);
		byte subCommand = (byte) (0xFF & SWITCH_BACK_LIGHT);
		byte[] data = new byte[1];
		data[0] = (byte) 1;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendCloseBackLightAsk() {

		byte command = (byte) (0xFF & KEY_CODE);
		byte subCommand = (byte) (0xFF & SWITCH_BACK_LIGHT);
		byte[] data = new byte[1];
		data[0] = 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendMcuNetHigh() {

		// Command 0x10 with sub-command 0x01 and payload 1; sendMcuNetLow sends the same header
		// with payload 0.
		byte command = (byte) (0xFF & MCU_NET);
		byte subCommand = (byte) (0xFF & MCU_NET_CONTROL);
		byte[] data = new byte[1];
		data[0] = 1;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendMcuNetLow() {

		byte command = (byte) (0xFF & MCU_NET);
		byte subCommand = (byte) (0xFF & MCU_NET_CONTROL);
		byte[] data = new byte[1];
		data[0] = (byte) 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendAdjustLightLevelAsk(byte data) {

		byte command = (byte) (0xFF & KEY_CODE);
		// Shares command 0x03 with the backlight senders and uses sub-command 0x03. The level byte
		// is passed through unchanged.
		byte subCommand = (byte) (0xFF & ADJUST_LEVEL);
		byte[] level = new byte[1];
		level[0] = data;

		byte[] bf = packCalCRCbuffer(command, subCommand, level);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, level);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendReadVersionAsk() {

		byte command = (byte) (0xFF & MCU_VERSION_CONTROL);
		byte subCommand = (byte) (0xFF & READ_MCU_VERSION);

		// Empty request; the version comes back, if at all, through whatever reads MCUDriver
		// input, not through this method.
		byte[] bf = packCalCRCbuffer(command, subCommand, null);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, null);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendOpenAudioAmplifierAsk() {

		// All audio senders share command 0x05 and differ by sub-command. 0x01 is on and off, 0x02
		// the low-power pair, 0x03 restore, 0x04 write parameters, 0x05 read parameters and 0x06
		// PA gain.
		byte command = (byte) (0xFF & AUDIO_CONTROL);
		byte subCommand = (byte) (0xFF & SWITCH_AUDIO_AMPLIFIER);
		byte[] data = new byte[1];
		data[0] = (byte) 1;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendCloseAudioAmplifierAsk() {

		byte command = (byte) (0xFF & AUDIO_CONTROL);
		byte subCommand = (byte) (0xFF & SWITCH_AUDIO_AMPLIFIER);
		byte[] data = new byte[1];
		data[0] = (byte) 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendRestoreAmplifierAsk() {

		byte command = (byte) (0xFF & AUDIO_CONTROL);
		byte subCommand = (byte) (0xFF & RESTORE_AMPLIFIER);

		byte[] bf = packCalCRCbuffer(command, subCommand, null);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, null);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendReadAudioParamAsk() {

		byte command = (byte) (0xFF & AUDIO_CONTROL);
		byte subCommand = (byte) (0xFF & READ_AUDIO_PARAM);

		byte[] bf = packCalCRCbuffer(command, subCommand, null);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, null);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendAudioParamControlAsk(byte[] speakerIndex,
			byte[] micIndex) {
		byte command = (byte) (0xFF & AUDIO_CONTROL);
		byte subCommand = (byte) (0xFF & WRITE_AUDIO_PARAM);
		// The payload is speakerIndex followed directly by micIndex. Both arrays must be non-null
		// because their lengths are read, and together they may hold at most 249 bytes for a frame
		// to be built.
		byte[] data = new byte[speakerIndex.length + micIndex.length];
		System.arraycopy(speakerIndex, 0, data, 0, speakerIndex.length);
		System.arraycopy(micIndex, 0, data, speakerIndex.length,
				micIndex.length);
		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendGoinLowPowerAsk() {
		byte command = (byte) (0xFF & AUDIO_CONTROL);
		// Sub-command 0x02 is written as a literal; payload 1 here and 0 in sendGooutLowPowerAsk
		// are the only difference.
		byte subCommand = (byte) (0xFF & 0x02);
		byte[] data = new byte[1];
		data[0] = (byte) 1;
		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);

	}

	public static void sendGooutLowPowerAsk() {
		byte command = (byte) (0xFF & AUDIO_CONTROL);
		byte subCommand = (byte) (0xFF & 0x02);
		byte[] data = new byte[1];
		data[0] = (byte) 0;
		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);

	}

	public static void sendPAgainAsk(byte data) {

		byte command = (byte) (0xFF & AUDIO_CONTROL);
		// Sub-command 0x06 with one gain byte, passed through unchanged.
		byte subCommand = (byte) (0xFF & SET_PA_GAIN);
		byte[] level = new byte[1];
		level[0] = data;

		byte[] bf = packCalCRCbuffer(command, subCommand, level);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, level);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void snedTransportDataAsk(byte channel, int dataLen,
			byte[] payload) {
		byte command = (byte) (0xFF & DATA_TRANSMISSION);
		// Sub-command 0x01 is written as a literal; snedTransportChanelParameterAsk uses 0x02 with
		// the same layout. dataLen is not compared with payload.length. Example: dataLen 300
		// (0x12C) with a three-byte payload sends 0x2C in the second slot.
		byte subCommand = (byte) (0xFF & 0x01);
		// Layout: channel, then the low byte of dataLen, then all of payload. payload must not be null
		// and may hold at most 247 bytes for a frame to be built.
		byte[] data = new byte[2 + payload.length];
		data[0] = channel;
		data[1] = (byte) dataLen;
		System.arraycopy(payload, 0, data, 2, data.length - 2);
		byte[] bf = packCalCRCbuffer(command, subCommand, data);
		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void snedTransportChanelParameterAsk(byte channel,
			int dataLen, byte[] channelPara) {
		byte command = (byte) (0xFF & DATA_TRANSMISSION);
		byte subCommand = (byte) (0xFF & 0x0002);
		// Same channel, low-byte length and bytes layout as snedTransportDataAsk. channelPara must
		// be non-null and at most 247 bytes long.
		byte[] data = new byte[channelPara.length + 2];
		data[0] = channel;
		data[1] = (byte) dataLen;
		System.arraycopy(channelPara, 0, data, 2, data.length - 2);
		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendOpenWegenOutputAsk(byte outputValue) {

		byte command = (byte) (0xFF & WEGEN_CONTROL);
		// The three Wegen senders share command 0x0C. OPEN_WEGEN 0x03 carries one output byte,
		// CLOSE_WEGEN 0x02 carries none and WEGEN_OUTPUT_ORDER 0x01 carries an order byte.
		byte subCommand = (byte) (0xFF & OPEN_WEGEN);
		byte[] data = new byte[1];
		data[0] = outputValue;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendCloseWegenOutputAsk() {

		byte command = (byte) (0xFF & WEGEN_CONTROL);
		byte subCommand = (byte) (0xFF & CLOSE_WEGEN);

		byte[] bf = packCalCRCbuffer(command, subCommand, null);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, null);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendWegenOrderAsk(byte order) {

		byte command = (byte) (0xFF & WEGEN_CONTROL);
		byte subCommand = (byte) (0xFF & WEGEN_OUTPUT_ORDER);
		byte[] data = new byte[1];
		data[0] = order;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void snedSwitchFillLightAsk(byte fillLight) {
		// Command 0x0D with sub-command 0x01 and the caller's byte as the single payload.
		byte command = (byte) (0xFF & FILL_LIGHT_CONTROL);
		byte subCommand = (byte) (0xFF & SWITCH_FILL_LIGHT);
		byte[] data = new byte[1];
		data[0] = fillLight;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendColorLightOffAsk() {

		byte command = (byte) (0xFF & COLOR_LIGHT_CONTROL);
		// Command 0x0F with sub-command 0x00 and a single zero payload byte.
		byte subCommand = (byte) (0xFF & COLOR_LIGHT_OFF);
		byte[] data = new byte[1];
		data[0] = (byte) 0;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendColorLightColorAsk(byte[] message) {
		byte command = (byte) (0xFF & COLOR_LIGHT_CONTROL);
		// message is the whole payload as given, and null sends none. This header, 0x0F then 0x01,
		// is also what sendMotionLevelAsk builds, because COLOR_LIGHT_CONTROL and MOTION_CONTROL
		// are both 0x0F and both sub-commands are 0x01. The two differ only by payload and are
		// written under the same message type.
		byte subCommand = (byte) (0xFF & COLOR_LIGHT_COLOR);

		byte[] data = message;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendAlarmOutputControl(byte output,
			byte outputStatus) {

		// Command 7 groups the alarm sub-commands used here. 0x01 requests defence info, 0x03 sets
		// an output, 0x06 sets the zone query, 0x07 sets the tamper threshold and 0x08 asks for
		// the tamper device.
		byte command = (byte) (0xFF & ALARM_CONTROL);
		byte subCommand = (byte) (0xFF & ALARM_OUTPUT_CONTROL);
		byte[] data = new byte[2];
		data[0] = output;
		data[1] = outputStatus;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendDefenceMoreZones(byte withZones) {// MCU是否查询所有防区状态

		byte command = (byte) (0xFF & ALARM_CONTROL);
		byte subCommand = (byte) (0xFF & DEFENCE_MORE_ZONES);

		byte[] data = new byte[1];
		data[0] = withZones;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);
		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendRequestAlarmInfo() {
		byte command = (byte) (0xFF & ALARM_CONTROL);
		byte subCommand = (byte) (0xFF & REQUEST_DEFENCE_INFO_REPORT);

		// An empty array is handled like null by both helpers: no payload bytes and a six-byte
		// frame.
		byte[] data = new byte[0];

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendTaperThreshold(byte coveTime, byte sensitivity) {
		byte command = (byte) (0xFF & ALARM_CONTROL);
		byte subCommand = (byte) (0xFF & TAMPER_THRESHOLD_SET);

		// Payload order is coveTime then sensitivity, each one raw byte.
		byte[] data = new byte[2];
		data[0] = coveTime;
		data[1] = sensitivity;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		// Written under MESSAGE_TYPE rather than an McuMessageEnum type, as sendTaperDeviceAsk is.
		MCUDriver.getInstance().write(MESSAGE_TYPE, frameBuffer);
	}

	public static void sendTaperDeviceAsk() {
		byte command = (byte) (0xFF & ALARM_CONTROL);
		byte subCommand = (byte) (0xFF & TAMPER_THRESHOLD_DEVICE);

		byte[] data = new byte[0];

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		// Dumps the frame before writing. With an empty payload packMcuData cannot return null, so
		// no guard is needed here.
		PrintUtil.printBuffer("sendTaperDeviceAsk", frameBuffer);
		MCUDriver.getInstance().write(MESSAGE_TYPE, frameBuffer);
	}

	public static void sendMotionLevelAsk(byte level) {
		byte command = (byte) (0xFF & MOTION_CONTROL);
		// Together with COLOR_LIGHT_CONTROL's 0x01 this gives the header 0x0F 0x01; see
		// sendColorLightColorAsk.
		byte subCommand = (byte) (0xFF & MOTION_LEVEL);

		byte[] data = new byte[1];
		data[0] = level;

		byte[] bf = packCalCRCbuffer(command, subCommand, data);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, data);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

	public static void sendCardEncryptAsk(byte[] data) {
		byte command = (byte) (0xFF & CARD_CONTROL);
		byte subCommand = (byte) (0xFF & CARD_ENCRYPT_ASK);

		// The payload is always five bytes: a leading 0, then the first four bytes of data. Extra
		// bytes are ignored. A data array shorter than four bytes makes arraycopy throw
		// IndexOutOfBoundsException, and a null one throws NullPointerException, before anything
		// is written.
		byte[] dataTmp = new byte[5];
		dataTmp[0] = 0;
		System.arraycopy(data, 0, dataTmp, 1, 4);

		byte[] bf = packCalCRCbuffer(command, subCommand, dataTmp);

		byte crc = CRC8.calcCrc8(bf);
		byte[] frameBuffer = packMcuData(command, subCommand, crc, dataTmp);

		MCUDriver.getInstance().write(McuMessageEnum.MCU_MESSAGE_NORMAL.getType(), frameBuffer);
	}

}
