/*
 * Builds the UDP packets of an intercom protocol and converts six-byte device addresses to and
 * from text. Most senders pass a new 1500-byte buffer to buildUdpHead, which writes publicHead,
 * the destination, localAddr, eight random bytes, eight bytes from GVS_Encrypt.UDP_Encrypt, the
 * module byte and the command byte. The sender then appends a little-endian payload, which usually
 * starts with a two-byte length, and hands the used length to sendUdpBean. Video, audio and
 * file-data packets use a shorter header with no random, module or command bytes. All senders
 * share the static publicHead, localAddr and udpService, so setPublicHead, setLocalAddr and the
 * constructor should run first; while udpService is null, packets are dropped.
 */
package com.rensanex.kc1957.business.protocol;

import android.content.Context;
import android.util.Log;

import com.base.logger.LogUtil;
import com.rensanex.general.encrypt.GVS_Encrypt;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.general.toolutil.ByteUtil;
import com.rensanex.general.toolutil.SharedPreferencesTool;
import com.rensanex.general.udp.bean.UDPDataBean;
import com.rensanex.general.udp.UDPService;
import com.rensanex.general.upload.FileDataBean;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.R;
import com.rensanex.kc1957.bean.DefenceArea;
import com.rensanex.kc1957.business.gvs_talkback.AudioDataBean;
import com.rensanex.kc1957.business.gvs_talkback.VideoDataBean;
import com.rensanex.kc1957.utils.Constants;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Apart from one constructor, every member is static. Senders and converters are called on the
 * class, and an instance exists only to install the UDPService that sendUdpBean uses.
 */
public class GVS_Protocol {
	public static final String TAG = "GVS_Protocol";

	/**
	 * Device type codes stored in byte 0 of every six-byte address. The converters and
	 * getDeviceName switch on that byte, so any code used as a case label must stay within the
	 * byte range of -128 to 127, or those switches no longer compile.
	 */
	public static final int DEV_UNKONW = 0;
	public static final int DEV_TEST = 1;
	public static final int DEV_PC = 17;
	public static final int DEV_GUARD = 18;
	public static final int DEV_PERIMETERGATE = 19;
	public static final int DEV_CARD = 20;
	public static final int DEV_IPCAMERA = 21;
	public static final int DEV_POWER = 22;

	public static final int DEV_GUARDUINT = 49;
	public static final int DEV_DOORSTATION = 50;
	public static final int DEV_CARDUINT = 52;
	public static final int DEV_ELEVOTAR = 53;
	public static final int DEV_POWERUINT = 54;

	public static final int DEV_INDOORPHONE = 97;
	public static final int DEV_MINIOS = 98;

	/**
	 * Broadcast forms of the unit guard and guard addresses. The first byte equals DEV_GUARDUINT
	 * (0x31 = 49) or DEV_GUARD (0x12 = 18) and the rest are 0xFF, which are the same bytes
	 * strToIdAddrWithType builds for GUARDUINT or GUARD with number 0. Both arrays are public and
	 * can be changed.
	 */
	public static byte[] guardUnitAddr = { (byte) 0x31, (byte) 0xff,
			(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff };
	public static byte[] guardAddr = { (byte) 0x12, (byte) 0xff,
			(byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xff };
	public static String guardUnitIp = "238.0.0.2";
	public static String guardIp = "238.0.0.1";

	/**
	 * Signalling packets use COMMON_PORT as both source and destination. sendVideoData and
	 * sendAudioData send from VIDEO_PORT and AUDIO_PORT, and the file data senders use FILE_PORT
	 * on both ends.
	 */
	public static final int COMMON_PORT = 8300;
	public static final int VIDEO_PORT = 8303;
	public static final int AUDIO_PORT = 8302;
	public static final int FILE_PORT = 8304;
	public static int CARD_PORT = 8000;
	/**
	 * This device's own address. It is copied as the source into every header and is read by
	 * getLiftID, sendCallLift and callRecordUpload. It stays all zero until setLocalAddr succeeds,
	 * and setLocalAddr copies into this array rather than replacing it.
	 */
	public static byte[] localAddr = new byte[6];

	/**
	 * These values are the module bytes passed to buildUdpHead, for example 0x03 for talkback,
	 * 0x04 for entrance guard and 0x91 for sync. The senders below pass them by name; only
	 * sendCloudLisenceReply still writes its 0x8F as a literal.
	 */
	public static final int TALKBACK_FUNCTION = 3;
	public static final int LIFTLINK_FUNCTION = 8;
	public static final int MANAGER_FUNCTION = 7;
	public static final int MESSAGE_FUNCTION = 6;
	public static final int ENTRANCEGUARD_FUNCTION = 4;
	public static final int SECURITYALARM_FUNCTION = 5;
	public static final int INDOOR_FUNCTION = 0x10;
	public static final int CLOUD_MANAGE_FUNCTION = 0x90;// 云对讲函数
	public static final int CLOUD_FUNCTION = 0x8F;
	public static final int AVE_FUNCTION = 0xAE;
	public static final int ALARM_TYPE_FUNCTION = 0x3F;
	public static final int NETWORKUPDATE_FUNCTION = 0x20;
	public static final int POWER_FUNCTION = 0x2F;
	public static final int DEVICESYNC_FUNCTION = 0x91;

	/**
	 * Call-type and call-direction codes. sendCallAsk and sendInterceptCallAsk write whatever
	 * callType they receive as one byte, without checking it against these values.
	 */
	public static final int IPCAM_MONITORING = 8;
	public static final int MONITORING = 6;
	public static final int GATETOINDOOR = 0;
	public static final int MANAGETOINDOOR = 1;
	public static final int GATETOMANAGE = 2;
	public static final int HOUSETOHOUSE = 3;
	public static final int INDOORCALL = 4;
	public static final int INDOORRADIO = 5;
	public static final int MINIOSCALL = 7;

	public static final int CALL_IN = 0;
	public static final int CALL_OUT = 1;
	public static final int CALL_MONITOR = 2;

	public static final byte[] guard = { (byte) 0x00, (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x01 };

	public static final byte[] guard_unit = { (byte) 0x00, (byte) 0x00,
			(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x02 };

	/**
	 * publicHeadDefault and publicHead start with the same ten bytes. setPublicHead overwrites
	 * only publicHead, in place, so publicHeadDefault keeps the starting value. Being final fixes
	 * only the reference, so the default's bytes can still be changed through the array.
	 */
	public static final byte[] publicHeadDefault = { 0x47, 0x56, 0x53, 0x47,
			0x56, 0x53, (byte) 0xA5, (byte) 0xA5, (byte) 0xA5, (byte) 0xA5 };

	public static byte[] publicHead = { 0x47, 0x56, 0x53, 0x47, 0x56, 0x53,
			(byte) 0xA5, (byte) 0xA5, (byte) 0xA5, (byte) 0xA5 };

	/**
	 * Relay commands whose getType value becomes the single payload byte of sendRelayControlAsk
	 * and sendRelayCallRepeaterAsk; for example, RELAY_2_OPEN sends 0x03. Each constant is one
	 * shared instance, so setType changes the byte that every later sender writes for that
	 * constant.
	 */
	public static enum ControlType {
		RELAY_1_CLOSE(0), RELAY_1_OPEN(1), RELAY_2_CLOSE(2), RELAY_2_OPEN(3);
		private int type;

		private ControlType(int v) {
			type = v;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	// ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// 基础信息部分////////////////////////////////////////////////////////////////////////////////////////////
	public static void setPublicHead(byte[] h) {

		// Copies exactly publicHead.length (10) bytes into the existing array. h needs at least
		// ten bytes or System.arraycopy throws, and any extra bytes are ignored. Writing in place
		// keeps every reference to publicHead valid.
		System.arraycopy(h, 0, publicHead, 0, publicHead.length);
	}

	public static void setLocalAddr(byte[] a) {
		// An address of any length other than six is dropped without notice, and the previous
		// localAddr stays in use.
		if (a.length != localAddr.length)
			return;
		System.arraycopy(a, 0, localAddr, 0, 6);
	}

	/**
	 * Parses a hyphen-separated hex string into a six-byte address whose byte 0 is type. Indoor
	 * and mini outdoor phones need four fields: building, unit, floor-room and extension. Door
	 * stations use three, with the number going into byte 4. Perimeter gates use one, which goes
	 * into byte 2. Other types, or an indoor string without exactly four fields, give six zero
	 * bytes with no type. A door station or gate string with too few fields makes the array index
	 * throw.
	 */
	public static byte[] strToAddr(int type, String roomStr) {
		byte[] addr = new byte[6];
		String[] roomS = roomStr.split("-");
		if (type == DEV_INDOORPHONE || type == DEV_MINIOS) {
			if (roomS.length == 4) {
				addr[0] = (byte) type;
				addr[1] = ChangNumUtils.hexStr2Bytes(roomS[0])[0];
				addr[2] = ChangNumUtils.hexStr2Bytes(roomS[1])[0];
				byte[] floor = ChangNumUtils.hexStr2Bytes(roomS[2]);
				// If the floor field converts to two or more bytes, its first two fill bytes 3 and
				// 4; for example, {0x03, 0x05} gives addr[3]=0x03 and addr[4]=0x05. A single byte
				// lands in byte 4 and byte 3 is set to zero.
				if (floor.length >= 2) {
					addr[3] = (byte) (floor[0] & 0xFF);
					addr[4] = (byte) (floor[1] & 0xFF);
				} else {
					addr[3] = 0x00;
					addr[4] = (byte) (floor[0] & 0xFF);
				}
				addr[5] = ChangNumUtils.hexStr2Bytes(roomS[3])[0];
			}
		} else if (type == DEV_DOORSTATION) {
			addr[0] = (byte) type;
			addr[1] = ChangNumUtils.hexStr2Bytes(roomS[0])[0];
			addr[2] = ChangNumUtils.hexStr2Bytes(roomS[1])[0];
			addr[3] = 0x00;
			addr[4] = ChangNumUtils.hexStr2Bytes(roomS[2])[0];
			addr[5] = 0x00;
		} else if (type == DEV_PERIMETERGATE) {
			addr[0] = (byte) type;
			addr[1] = 0x00;
			addr[2] = ChangNumUtils.hexStr2Bytes(roomS[0])[0];
			addr[3] = 0x00;
			addr[4] = 0x00;
			addr[5] = 0x00;
		}
		return addr;
	}

	/**
	 * Returns a new array on each call, so callers may change it. Byte 0 is DEV_PC (17), byte 2 is
	 * 1 and the rest are zero.
	 */
	public static byte[] getPCAddress() {
		byte[] info = new byte[6];
		info[0] = DEV_PC;
		info[1] = 0x00;
		info[2] = 0x01;
		info[3] = 0x00;
		info[4] = 0x00;
		info[5] = 0x00;

		return info;
	}

	/**
	 * Builds the elevator address from the building and unit bytes of localAddr, so setLocalAddr
	 * must have run first. With localAddr {0x61,0x01,0x02,...} the result is
	 * {0x35,0x01,0x02,0x00,0x01,0x00}. Lift senders use it as the header destination and, through
	 * ConvertIP.change_IDToIP, to pick the destination IP.
	 */
	public static byte[] getLiftID() {
		byte[] id = new byte[6];
		id[0] = DEV_ELEVOTAR;
		id[1] = localAddr[1];
		id[2] = localAddr[2];
		id[3] = 0x00;
		id[4] = 0x01;
		id[5] = 0x00;

		return id;
	}

	/**
	 * Prints bytes 1 to 5 as two-digit lowercase hex in the form BB-UU-FFRR-EE, ignoring the type
	 * byte; floor and room share one field. For example, {0x61,0x01,0x02,0x00,0x0a,0x01} gives
	 * 01-02-000a-01. roomId needs at least six bytes.
	 */
	public static String addrToStr(byte[] roomId) {
		String roomStr = "";
		String build = Integer.toHexString(roomId[1] & 0xFF);
		if ((build.length()) % 2 != 0)
			build = "0" + build;
		roomStr += build;
		roomStr += "-";
		String unit = Integer.toHexString(roomId[2] & 0xFF);
		if ((unit.length()) % 2 != 0)
			unit = "0" + unit;
		roomStr += unit;
		roomStr += "-";
		String floor = Integer.toHexString(roomId[3] & 0xFF);
		if ((floor.length()) % 2 != 0)
			floor = "0" + floor;
		roomStr += floor;
		String room = Integer.toHexString(roomId[4] & 0xFF);
		if ((room.length()) % 2 != 0)
			room = "0" + room;
		roomStr += room;
		roomStr += "-";
		String ext = Integer.toHexString(roomId[5] & 0xFF);
		if ((ext.length()) % 2 != 0)
			ext = "0" + ext;
		roomStr += ext;

		return roomStr;
	}

	/**
	 * Parses TYPE:fields text, where TYPE must match one of the DEV_*_STR constants exactly,
	 * including case. Null is returned when the text does not split into exactly two parts on ':'
	 * (a string ending in the colon counts), or when TYPE is unknown. The first switch maps the
	 * prefix to an index from 0 to 5. The second builds the address in the same layouts as
	 * strToAddr, plus layouts for GUARDUINT and GUARD.
	 */
	public static byte[] strToIdAddrWithType(String roomStr) {
		byte[] addr = new byte[6];
		String[] roomS = roomStr.split(":");
		if (roomS.length != 2) {
			LogUtil.e(TAG, "invalid device addr string-->" + roomStr);
			return null;
		}
		Arrays.fill(addr, (byte) 0);
		String[] deviceId = roomS[1].split("-");
		int deviceType = -1;
		switch (roomS[0]) {
		case DEV_INDOORPHONE_STR:
			deviceType = 0;
			break;
		case DEV_MINIOS_STR:
			deviceType = 1;
			break;
		case DEV_DOORSTATION_STR:
			deviceType = 2;
			break;
		case DEV_PERIMETERGATE_STR:
			deviceType = 3;
			break;
		case DEV_GUARDUINT_STR:
			deviceType = 4;
			break;
		case DEV_GUARD_STR:
			deviceType = 5;
			break;
		}

		switch (deviceType) {
		case -1:
			LogUtil.e(TAG, "unknow device type-->" + deviceId[0]);
			return null;
		case 0:
			// An indoor string without four fields skips this block, so the method returns six
			// zero bytes rather than null.
			if (deviceId.length == 4) {
				addr[0] = (byte) DEV_INDOORPHONE;
				addr[1] = ChangNumUtils.hexStr2Bytes(deviceId[0])[0];
				addr[2] = ChangNumUtils.hexStr2Bytes(deviceId[1])[0];
				byte[] floor = ChangNumUtils.hexStr2Bytes(deviceId[2]);
				if (floor.length >= 2) {
					addr[3] = floor[0];
					addr[4] = floor[1];
				} else {
					addr[3] = 0x00;
					addr[4] = floor[0];
				}
				addr[5] = ChangNumUtils.hexStr2Bytes(deviceId[3])[0];
			}
			break;
		case 1:
			if (deviceId.length == 4) {
				addr[0] = (byte) DEV_MINIOS;
				addr[1] = ChangNumUtils.hexStr2Bytes(deviceId[0])[0];
				addr[2] = ChangNumUtils.hexStr2Bytes(deviceId[1])[0];
				// As in the IS case, a single floor byte goes to byte 4 with byte 3 set to 0.
				byte[] floor = ChangNumUtils.hexStr2Bytes(deviceId[2]);
				if (floor.length >= 2) {
					addr[3] = floor[0];
					addr[4] = floor[1];
				} else {
					addr[3] = 0x00;
					addr[4] = floor[0];
				}
				addr[5] = ChangNumUtils.hexStr2Bytes(deviceId[3])[0];
			}
			break;
		case 2:
			addr[0] = (byte) DEV_DOORSTATION;
			addr[1] = ChangNumUtils.hexStr2Bytes(deviceId[0])[0];
			addr[2] = ChangNumUtils.hexStr2Bytes(deviceId[1])[0];
			addr[3] = 0x00;
			addr[4] = ChangNumUtils.hexStr2Bytes(deviceId[2])[0];
			addr[5] = 0x00;
			break;
		case 3:
			addr[0] = (byte) DEV_PERIMETERGATE;
			addr[1] = 0x00;
			addr[2] = ChangNumUtils.hexStr2Bytes(deviceId[0])[0];
			addr[3] = 0x00;
			addr[4] = 0x00;
			addr[5] = 0x00;
			break;
		// For GUARDUINT and GUARD, number 0 selects the broadcast form: the type byte, then five
		// 0xFF bytes, matching guardUnitAddr and guardAddr. Any other number goes into byte 2; for
		// example, GUARDUINT:0 gives {0x31,0xFF,0xFF,0xFF,0xFF,0xFF}.
		case 4:
			addr[0] = (byte) DEV_GUARDUINT;
			byte[] hexStr2Bytes = ChangNumUtils.hexStr2Bytes(deviceId[0]);
			if (hexStr2Bytes[0] != 0) {
				addr[1] = 0x00;
				addr[2] = hexStr2Bytes[0];
				addr[3] = 0x00;
				addr[4] = 0x00;
				addr[5] = 0x00;
			} else {
				addr[1] = (byte) 0xFF;
				addr[2] = (byte) 0xFF;
				addr[3] = (byte) 0xFF;
				addr[4] = (byte) 0xFF;
				addr[5] = (byte) 0xFF;
			}
			break;
		case 5:
			addr[0] = (byte) DEV_GUARD;
			hexStr2Bytes = ChangNumUtils.hexStr2Bytes(deviceId[0]);
			if (hexStr2Bytes[0] == 0) {
				addr[1] = (byte) 0xFF;
				addr[2] = (byte) 0xFF;
				addr[3] = (byte) 0xFF;
				addr[4] = (byte) 0xFF;
				addr[5] = (byte) 0xFF;
			} else {
				addr[1] = 0x00;
				addr[2] = hexStr2Bytes[0];
				addr[3] = 0x00;
				addr[4] = 0x00;
				addr[5] = 0x00;
			}
			break;
		}

		return addr;
	}

	/**
	 * Type prefixes that strToIdAddrWithType and the strToStrWithType methods match before the
	 * colon. addrToStrWithType(byte[]) writes the same words as literals, so a change here must
	 * also be made there, or its output will no longer parse back.
	 */
	public final static String DEV_INDOORPHONE_STR = "IS";

	public final static String DEV_MINIOS_STR = "MINIOS";

	public final static String DEV_DOORSTATION_STR = "DOORSTATION";

	public final static String DEV_PERIMETERGATE_STR = "PERIMETERGATE";

	public final static String DEV_GUARDUINT_STR = "GUARDUINT";

	public final static String DEV_GUARD_STR = "GUARD";

	/**
	 * Builds a localized display name from TYPE:fields text using string resources from mContext;
	 * malformed or unknown input returns null. Guard types show only their label, while mini
	 * outdoor phones and perimeter gates show the whole field text after the colon.
	 */
	public static String strToStrWithType(Context mContext, String roomStr) {
		String devName = null;
		LogUtil.e(TAG, "roomStr addr=" + devName);
		String[] roomS = roomStr.split(":");
		if (roomS.length != 2) {
			LogUtil.e(TAG, "invalid device addr string-->" + roomStr);
			return null;
		}
		String[] deviceId = roomS[1].split("-");
		int deviceType = -1;
		switch (roomS[0]) {
		case DEV_INDOORPHONE_STR:
			deviceType = 0;
			break;
		case DEV_MINIOS_STR:
			deviceType = 1;
			break;
		case DEV_DOORSTATION_STR:
			deviceType = 2;
			break;
		case DEV_PERIMETERGATE_STR:
			deviceType = 3;
			break;
		case DEV_GUARDUINT_STR:
			deviceType = 4;
			break;
		case DEV_GUARD_STR:
			deviceType = 5;
			break;
		}

		switch (deviceType) {
		case -1:
			LogUtil.e(TAG, "unknow device type-->" + deviceId[0]);
			return null;
		case 0:
			if (deviceId.length == 4) {
				// A villa is marked by building and unit both being exactly "0" ("00" does not
				// count), and is shown with only the floor-room field. Otherwise the building and
				// unit text are joined and parsed as a decimal int, so IS:01-02-0305-01 shows as
				// "label: 102-0305". A hex letter in either field throws NumberFormatException.
				if (deviceId[0].equals("0") && deviceId[1].equals("0")) {
					devName = mContext.getString(R.string.villaStr) + ": "
							+ deviceId[2];
				} else
					devName = mContext.getString(R.string.ISStr) + ": "
							+ Integer.parseInt(deviceId[0] + deviceId[1]) + "-"
							+ deviceId[2];
			}
			break;
		case 1:
			if (deviceId.length == 4) {
				devName = mContext.getString(R.string.MiniOSStr) + ": "
						+ roomS[1];
			}
			break;
		// Door stations join building and unit the same way, so a field containing a to f throws
		// NumberFormatException.
		case 2:
			devName = mContext.getString(R.string.OSStr) + ": "
					+ Integer.parseInt(deviceId[0] + deviceId[1]) + "-"
					+ deviceId[2];
			break;
		case 3:
			devName = mContext.getString(R.string.PerimeterGateStr) + ": "
					+ roomS[1];
			break;
		case 4:
			devName = mContext.getString(R.string.GuardUnitStr);
			break;
		case 5:
			devName = mContext.getString(R.string.GuardStr);
			break;
		}

		return devName;
	}

	/**
	 * 将带类型的设备地址字符串转换为简短的显示名称
	 */
	public static String strToStrWithTypeShort(String roomStr) {
		String devName = null;
		LogUtil.e(TAG, "roomStr addr=" + devName);
		// Uses the same parsing and cases as strToStrWithType(Context, String), but writes the raw
		// prefix instead of the localized label and puts no space after the colon. For example,
		// IS:01-02-0305-01 becomes IS:102-0305 and GUARD:5 becomes just GUARD.
		String[] roomS = roomStr.split(":");
		if (roomS.length != 2) {
			LogUtil.e(TAG, "invalid device addr string-->" + roomStr);
			return null;
		}
		String[] deviceId = roomS[1].split("-");
		int deviceType = -1;
		switch (roomS[0]) {
		case DEV_INDOORPHONE_STR:
			deviceType = 0;
			break;
		case DEV_MINIOS_STR:
			deviceType = 1;
			break;
		case DEV_DOORSTATION_STR:
			deviceType = 2;
			break;
		case DEV_PERIMETERGATE_STR:
			deviceType = 3;
			break;
		case DEV_GUARDUINT_STR:
			deviceType = 4;
			break;
		case DEV_GUARD_STR:
			deviceType = 5;
			break;
		}
		switch (deviceType) {
		case -1:
			LogUtil.e(TAG, "unknow device type-->" + deviceId[0]);
			return null;
		case 0:
			if (deviceId.length == 4) {
				if (deviceId[0].equals("0") && deviceId[1].equals("0")) {
					devName = roomS[0] + ":" + deviceId[2];
				} else {
					devName = roomS[0] + ":"
							+ Integer.parseInt(deviceId[0] + deviceId[1]) + "-"
							+ deviceId[2];
				}
			}
			break;
		case 1:// MiniOS
			if (deviceId.length == 4) {
				devName = roomS[0] + ":" + roomS[1];
			}
			break;
		case 2:// OS
			devName = roomS[0] + ":"
					+ Integer.parseInt(deviceId[0] + deviceId[1]) + "-"
					+ deviceId[2];
			break;
		case 3:// PerimeterGate
			devName = roomS[0] + ":" + roomS[1];
			break;
		case 4:// GuardUint
			devName = roomS[0];
			break;
		case 5:// Guard
			devName = roomS[0];
			break;
		}

		return devName;
	}

	public static String strToStrWithType(String roomStr) {
		// Reads the Context from MyApp.mContext, which must be set before the call. Unlike the
		// overload that takes a Context, indoor and door station fields are shown as given rather
		// than parsed; for example, IS:01-02-0305-01 shows as "label:01-02-0305". Because nothing
		// is parsed as a number, no NumberFormatException can occur here.
		Context mContext = MyApp.mContext;
		String devName = null;
		String[] roomS = roomStr.split(":");
		if (roomS.length != 2) {
			LogUtil.e(TAG, "invalid device addr string-->" + roomStr);
			return null;
		}
		String[] deviceId = roomS[1].split("-");
		int deviceType = -1;
		switch (roomS[0]) {
		case DEV_INDOORPHONE_STR:
			deviceType = 0;
			break;
		case DEV_MINIOS_STR:
			deviceType = 1;
			break;
		case DEV_DOORSTATION_STR:
			deviceType = 2;
			break;
		case DEV_PERIMETERGATE_STR:
			deviceType = 3;
			break;
		case DEV_GUARDUINT_STR:
			deviceType = 4;
			break;
		case DEV_GUARD_STR:
			deviceType = 5;
			break;
		}
		switch (deviceType) {
		case -1:
			LogUtil.e(TAG, "unknow device type-->" + deviceId[0]);
			return null;
		case 0:
			if (deviceId.length == 4) {
				if (deviceId[0].equals("0") && deviceId[1].equals("0")) {
					devName = mContext.getString(R.string.villaStr) + ":"
							+ deviceId[2];
				} else {
					devName = mContext.getString(R.string.ISStr) + ":"
							+ deviceId[0] + "-" + deviceId[1] + "-"
							+ deviceId[2];
				}
			}
			break;
		case 1:
			if (deviceId.length == 4) {
				devName = mContext.getString(R.string.MiniOSStr) + ":"
						+ roomS[1];
			}
			break;
		case 2:
			devName = mContext.getString(R.string.OSStr) + ":" + roomS[1];
			break;
		case 3:
			devName = mContext.getString(R.string.PerimeterGateStr) + ":"
					+ roomS[1];
			break;
		case 4:
			devName = mContext.getString(R.string.GuardUnitStr);
			break;
		case 5:
			devName = mContext.getString(R.string.GuardStr);
			break;
		}

		return devName;
	}

	/**
	 * Formats an address as TYPE:fields text. Building, unit and extension are unpadded hex and
	 * the room byte has two digits; byte 3 is written only when nonzero, directly before the room.
	 * So {0x61,0x01,0x02,0x00,0x05,0x01} gives IS:1-2-05-1, and setting byte 3 to 0x03 gives
	 * IS:1-2-305-1. A type byte with no case returns null.
	 */
	public static String addrToStrWithType(byte[] roomId) {
		String roomStr = null;
		switch (roomId[0]) {
		case DEV_INDOORPHONE:

			if (roomId[3] != 0) {
				roomStr = "IS:" + Integer.toHexString(roomId[1] & 0xFF) + "-"
						+ Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
				roomStr += Integer.toHexString(roomId[3] & 0xFF);
			} else {
				roomStr = "IS:" + Integer.toHexString(roomId[1] & 0xFF) + "-"
						+ Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
			}
			String room = Integer.toHexString(roomId[4] & 0xFF);
			if ((room.length()) % 2 != 0)
				room = "0" + room;
			roomStr += room;
			roomStr += "-";
			roomStr += Integer.toHexString(roomId[5] & 0xFF);
			break;
		case DEV_MINIOS:
			if (roomId[3] != 0) {
				roomStr = "MINIOS:" + Integer.toHexString(roomId[1] & 0xFF)
						+ "-" + Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
				roomStr += Integer.toHexString(roomId[3] & 0xFF);
			} else {
				roomStr = "MINIOS:" + Integer.toHexString(roomId[1] & 0xFF)
						+ "-" + Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
			}
			room = Integer.toHexString(roomId[4] & 0xFF);
			if ((room.length()) % 2 != 0)
				room = "0" + room;
			roomStr += room;
			roomStr += "-";
			roomStr += Integer.toHexString(roomId[5] & 0xFF);
			break;
		case DEV_DOORSTATION:
			roomStr = "DOORSTATION:" + Integer.toHexString(roomId[1] & 0xFF)
					+ "-" + Integer.toHexString(roomId[2] & 0xFF);
			roomStr += "-";
			if (roomId[3] != 0) {
				roomStr += Integer.toHexString(roomId[3] & 0xFF);
			}
			roomStr += Integer.toHexString(roomId[4] & 0xFF);
			break;
		// For gates and guards, byte 1 (when nonzero) and byte 2 are joined with no separator. For
		// example, {0x13,0x00,0x05,...} gives PERIMETERGATE:5, and the guard broadcast address
		// {0x12,0xFF,0xFF,...} gives GUARD:ffff.
		case DEV_PERIMETERGATE:

			if (roomId[1] != 0)
				roomStr = "PERIMETERGATE:" + Integer.toHexString(roomId[1] & 0xFF);
			else
				roomStr = "PERIMETERGATE:";

			roomStr += Integer.toHexString(roomId[2] & 0xFF);
			break;
		case DEV_GUARDUINT:
			if (roomId[1] != 0)
				roomStr = "GUARDUINT:" + Integer.toHexString(roomId[1] & 0xFF);
			else
				roomStr = "GUARDUINT:";

			roomStr += Integer.toHexString(roomId[2] & 0xFF);
			break;
		case DEV_GUARD:
			if (roomId[1] != 0)
				roomStr = "GUARD:" + Integer.toHexString(roomId[1] & 0xFF);
			else
				roomStr = "GUARD:";

			roomStr += Integer.toHexString(roomId[2] & 0xFF);
			break;
		}

		return roomStr;
	}

	/**
	 * Uses the same layout as addrToStrWithType(byte[]), but puts the localized labels from
	 * mContext where the TYPE words would be. The result is for display only and lacks the
	 * prefixes strToIdAddrWithType expects.
	 */
	public static String addrToStrWithType(Context mContext, byte[] roomId) {
		String roomStr = null;
		switch (roomId[0]) {
		case DEV_INDOORPHONE:

			if (roomId[3] != 0) {
				roomStr = mContext.getString(R.string.ISStr) + ":"
						+ Integer.toHexString(roomId[1] & 0xFF) + "-"
						+ Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
				roomStr += Integer.toHexString(roomId[3] & 0xFF);
			} else {
				roomStr = mContext.getString(R.string.ISStr) + ":"
						+ Integer.toHexString(roomId[1] & 0xFF) + "-"
						+ Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
			}
			String room = Integer.toHexString(roomId[4] & 0xFF);
			if ((room.length()) % 2 != 0)
				room = "0" + room;
			roomStr += room;
			roomStr += "-";
			roomStr += Integer.toHexString(roomId[5] & 0xFF);
			break;
		case DEV_MINIOS:
			if (roomId[3] != 0) {
				roomStr = mContext.getString(R.string.MiniOSStr) + ":"
						+ Integer.toHexString(roomId[1] & 0xFF) + "-"
						+ Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
				roomStr += Integer.toHexString(roomId[3] & 0xFF);
			} else {
				roomStr = mContext.getString(R.string.MiniOSStr) + ":"
						+ Integer.toHexString(roomId[1] & 0xFF) + "-"
						+ Integer.toHexString(roomId[2] & 0xFF);
				roomStr += "-";
			}
			room = Integer.toHexString(roomId[4] & 0xFF);
			if ((room.length()) % 2 != 0)
				room = "0" + room;
			roomStr += room;
			roomStr += "-";
			roomStr += Integer.toHexString(roomId[5] & 0xFF);
			break;
		case DEV_DOORSTATION:
			roomStr = mContext.getString(R.string.OSStr) + ":"
					+ Integer.toHexString(roomId[1] & 0xFF) + "-"
					+ Integer.toHexString(roomId[2] & 0xFF);
			roomStr += "-";
			if (roomId[3] != 0) {
				roomStr += Integer.toHexString(roomId[3] & 0xFF);
			}
			roomStr += Integer.toHexString(roomId[4] & 0xFF);
			break;
		case DEV_PERIMETERGATE:
			roomStr = mContext.getString(R.string.PerimeterGateStr) + ":";
			if (roomId[1] != 0) {
				roomStr += Integer.toHexString(roomId[1] & 0xFF);
			}
			roomStr += Integer.toHexString(roomId[2] & 0xFF);
			break;
		case DEV_GUARDUINT:
			roomStr = mContext.getString(R.string.GuardUnitStr) + ":";
			if (roomId[1] != 0)
				roomStr += Integer.toHexString(roomId[1] & 0xFF);
			roomStr += Integer.toHexString(roomId[2] & 0xFF);
			break;
		case DEV_GUARD:
			roomStr = mContext.getString(R.string.GuardStr) + ":";
			if (roomId[1] != 0)
				roomStr += Integer.toHexString(roomId[1] & 0xFF);
			roomStr += Integer.toHexString(roomId[2] & 0xFF);
			break;
		}

		return roomStr;
	}

	/**
	 * Maps byte 0 to a localized device-type name; a type not listed gives an empty string.
	 */
	public static String getDeviceName(Context mContext, byte[] addr) {
		String devName = "";

		switch (addr[0]) {
		case GVS_Protocol.DEV_GUARD:// 管理机类型
			devName = mContext.getString(R.string.dev_guard);
			break;

		case GVS_Protocol.DEV_DOORSTATION:// 门口机类型
			devName = mContext.getString(R.string.dev_outdoor);
			break;

		case GVS_Protocol.DEV_PERIMETERGATE:// 围墙机类型
			devName = mContext.getString(R.string.dev_wall);
			break;

		case GVS_Protocol.DEV_INDOORPHONE:// 室内机类型
			devName = mContext.getString(R.string.dev_indoor);
			break;
		case GVS_Protocol.DEV_MINIOS:// 小门口机类型
			devName = mContext.getString(R.string.dev_mini);
			break;
		case GVS_Protocol.DEV_GUARDUINT:
			devName = mContext.getString(R.string.dev_unit_guard);
			break;

		}

		return devName;
	}

	/**
	 * Uses the same mapping with fixed Chinese names and no Context; a type not listed keeps the
	 * default UNKNOW:.
	 */
	public static String getDeviceName(byte[] addr) {
		String devName = "UNKNOW:";

		switch (addr[0]) {
		case GVS_Protocol.DEV_GUARD:// 管理机类型
			devName = "管理机";
			break;

		case GVS_Protocol.DEV_DOORSTATION:// 门口机类型
			devName = "门口机";
			break;

		case GVS_Protocol.DEV_PERIMETERGATE:// 围墙机类型
			devName = "围墙机";
			break;

		case GVS_Protocol.DEV_INDOORPHONE:// 室内机类型
			devName = "室内机";
			break;
		case GVS_Protocol.DEV_MINIOS:// 小门口机类型
			devName = "小门口机";
			break;
		case GVS_Protocol.DEV_GUARDUINT:
			devName = "单元管理机";
			break;

		}

		return devName;
	}

	/**
	 * One SecureRandom shared by every header build, instead of a new instance per packet.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Writes the common header into data and returns the index where the payload starts. The
	 * header is 10 head bytes, a 6-byte destination, 6 source bytes from localAddr, 8 random
	 * bytes, the 8-byte communicationID, then the module and command bytes: 40 bytes with the
	 * default publicHead. data must hold at least that many bytes and destAddr at least six.
	 */
	private static int buildUdpHead(byte[] data, byte[] destAddr, byte moduleId, byte command) {
		SecureRandom ran = RANDOM;
		byte[] count = new byte[8];
		byte[] communicationID = new byte[8];
		// Fresh random bytes are drawn for every packet. count and communicationID are passed
		// together to GVS_Encrypt.UDP_Encrypt, and both are then copied into the header.
		ran.nextBytes(count);
		GVS_Encrypt.UDP_Encrypt(count, communicationID);
		int head = 0;

		System.arraycopy(publicHead, 0, data, head, publicHead.length);
		head += publicHead.length;
		System.arraycopy(destAddr, 0, data, head, 6);
		head += 6;
		System.arraycopy(localAddr, 0, data, head, 6);
		head += 6;
		System.arraycopy(count, 0, data, head, 8);
		head += 8;
		System.arraycopy(communicationID, 0, data, head, 8);
		head += 8;
		data[head++] = moduleId;
		data[head++] = command;
		return head;
	}

	/**
	 * Because this field is static, the service passed to the most recently constructed instance
	 * serves all senders. While it is null, sendUdpBean drops packets without any error.
	 */
	public static UDPService udpService = null;

	public GVS_Protocol(UDPService service) {
		udpService = service;
	}

	/**
	 * Fills a UDPDataBean with the destination, the source port and buff, marking len as the
	 * number of significant bytes. Nothing is sent while udpService is null.
	 */
	private static void sendUdpBean(String ip, int port, int len, byte[] buff, int srcPort) {
		UDPDataBean bean = new UDPDataBean();

		bean.setDestIp(ip);
		bean.setDestPort(port);
		bean.setModuleName("UDPDataAnalyzer");
		bean.setSrcPort(srcPort);
		bean.setSrcIp(null);

		bean.setBuff(buff);
		bean.setLen(len);

		if (udpService != null)
			udpService.sendData(bean);
	}

	/**
	 * Description：发起呼叫
	 * 
	 * @param dest
	 * @param level
	 * @param callType
	 */
	public static void sendCallAsk(byte[] dest, String ip, int port, int level, int callType, boolean isGroup, byte[] groupeAddr) {
		// After the two-byte length come nine fixed-position bytes, including callType, the group
		// flag and level. The six-byte group address follows only when isGroup is set and
		// groupeAddr is non-null. In both cases the length byte stays 15, which is those nine
		// bytes plus six.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALL_ASK);
		buff[field++] = (byte) 0x0F;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) (callType);
		if (isGroup)
			buff[field++] = (byte) 0x01;
		else
			buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x1E;
		buff[field++] = (byte) level;
		buff[field++] = (byte) 0x00;

		if (isGroup && groupeAddr != null) {
			System.arraycopy(groupeAddr, 0, buff, field, 6);
			field += 6;
		}
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendCallAsk...");
	}

	public static void sendCallReply(byte[] dest, String ip, int port, int result) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALL_REPLY);
		// The length 7 counts the seven bytes that follow, with result first and the trailing 0x01
		// last.
		buff[field++] = (byte) 0x07;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) result;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) 0x1E;

		buff[field++] = (byte) 0x01;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendCallReply...");
	}

	public static void sendIndoorRadioAsk(byte[] dest, String ip, int port, int level) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_INDOOR_RADIO_ASK);
		// Indoor radio request: level is the fourth byte after the length field, and the other
		// bytes are fixed.
		buff[field++] = (byte) 0x0F;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) level;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x1E;
		buff[field++] = (byte) 0x05;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendIndoorRadioAsk...");
	}

	public static void sendIndoorRadioReplay(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_INDOOR_RADIO_REPLY);
		buff[field++] = (byte) 0x07;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) 0x1E;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendIndoorRadioReplay...");
	}

	public static void sendMonitorAsk(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_MONITOR_ASK);
		// The length 7 counts the seven fixed bytes that follow; the monitor request carries no
		// data from the caller.
		buff[field++] = (byte) 0x07;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) 0x00;

		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6E;
		buff[field++] = (byte) 0x1E;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendMonitorAsk...");
	}

	public static void sendMonitorReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendMonitorReply...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_MONITOR_REPLY);
		// The length 3 counts the three fixed bytes that follow.
		buff[field++] = (byte) 0x03;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x1E;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x01;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendVedioAsk(byte[] dest, String ip, int port, int level) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_VIDEO_ASK);
		// The length 3 covers level and the two fixed bytes after it.
		buff[field++] = (byte) 0x03;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) level;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x02;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendVedioAsk...");
	}

	public static void sendTransferAsk(byte[] dest, String ip, int port, byte[] to) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALLTRANSFER_ASK);
		// The six-byte target address follows length 6. to must hold at least six bytes, or
		// arraycopy throws.
		buff[field++] = (byte) 0x06;
		buff[field++] = (byte) 0x00;
		System.arraycopy(to, 0, buff, field, 6);
		field += 6;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendTransferReply...");
	}

	/**
	 * The transfer reply, hand ask and reply, hang-up reply and busy packets all carry only a zero
	 * length field (0x0000), so each packet is the header plus two bytes.
	 */
	public static void sendTransferReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALLTRANSFER_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendTransferReply...");
	}

	public static void sendHandAsk(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendHandAsk...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_HAND_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendHandReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendHandReply...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_HAND_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendHandUpAsk(byte[] dest, String ip, int port, int level) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendHandUpAsk...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_HANDUP_ASK);
		// Length 1 is followed by level as one byte; for values above 255, only the low eight bits
		// are kept.
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) level;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendHandUpReply(byte[] dest, String ip, int port) {
		LogUtil.d(TAG, "sendHandUpReply...");
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_HANDUP_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendPickAsk(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendPickAsk...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_PICK_ASK);
		// Pick request: seven fixed bytes follow length 7. It differs from the payload of
		// sendPickReply in the first byte after the length (0x02 here, 0x00 there) and in the last
		// byte (0x78 here, 0x1E there).
		buff[field++] = (byte) 0x07;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6E;
		buff[field++] = (byte) 0x78;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendPickReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendPickReply...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_PICK_REPLY);
		buff[field++] = (byte) 0x07;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) 0x00;

		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6E;
		buff[field++] = (byte) 0x1E;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendBusy(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendBusy...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_BUSY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	/**
	 * The command pairs defined beside these senders (0x56 to 0x61) make each reply the ask plus
	 * one. Most other commands instead set bit 0x80 on the ask.
	 */
	public static final int COM_TIMECOUNTSYNC_ASK = 0x56;
	public static final int COM_TIMECOUNTSYNC_REPLY = 0x57;

	public static void sendTimeCountSyncAsk(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_TIMECOUNTSYNC_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendTimeCountSyncAsk: ");
	}

	public static void sendTimeCountSyncReply(byte[] dest, String ip, int port, int flag) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendTimeCountSyncReply-->" + flag);
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_TIMECOUNTSYNC_REPLY);
		// flag is sent as one byte after length 1.
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) flag;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static final int COM_INTERCEPT_STAT_ASK = 0x58;
	public static final int COM_INTERCEPT_STAT_REPLY = 0x59;

	public static void sendInterceptStatASK(byte[] dest, String ip, int port, byte[] to) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendInterceptStatASK...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_INTERCEPT_STAT_ASK);
		// The length field stays 6 even when to is null and no address follows.
		buff[field++] = (byte) 0x06;
		buff[field++] = (byte) 0x00;
		if (to != null) {
			System.arraycopy(to, 0, buff, field, 6);
			field += 6;
		}
		sendUdpBean(ip, port, field, buff, COMMON_PORT);

	}

	public static final int COM_CALL_SUSPEND_ASK = 0x5C;
	public static final int COM_CALL_SUSPEND_REPLY = 0x5D;

	/**
	 * The suspend, recover and turn replies share the same empty payload; only the command byte
	 * tells them apart.
	 */
	public static void sendCallSuspendReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCallSuspendReply...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALL_SUSPEND_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static final int COM_CALL_RECOVER_ASK = 0x5E;
	public static final int COM_CALL_RECOVER_REPLY = 0x5F;

	public static void sendCallRecoverReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCallRecoverReply...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALL_RECOVER_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static final int COM_CALL_TURN_ASK = 0x60;
	public static final int COM_CALL_TURN_REPLY = 0x61;

	public static void sendCallTurnReply(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCallTurnReply...");
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_CALL_TURN_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static final int COM_INTERCEPT_CALL_ASK = 0x5A;
	public static final int COM_INTERCEPT_CALL_REPLY = 0x5B;

	public static void sendInterceptCallAsk(byte[] dest, String ip, int port, int level, int callType, boolean isGroup, byte[] groupeAddr) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendInterceptCallAsk...");
		// The payload matches sendCallAsk except for the command and the last fixed byte, which is
		// 0x01 here. The group address is appended whenever groupeAddr is non-null, whatever
		// isGroup says.
		int field = buildUdpHead(buff, dest, (byte) TALKBACK_FUNCTION, (byte) COM_INTERCEPT_CALL_ASK);
		buff[field++] = (byte) 0x0F;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x20;
		buff[field++] = (byte) 0x6F;
		buff[field++] = (byte) (callType);
		if (isGroup)
			buff[field++] = (byte) 0x01;
		else
			buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x1E;
		buff[field++] = (byte) level;
		buff[field++] = (byte) 0x01;// 拦截标志
		if (groupeAddr != null) {
			System.arraycopy(groupeAddr, 0, buff, field, 6);
			field += 6;
		}
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudAccountAsk(byte[] dest, String ip) {
		byte[] buff = new byte[1500];
		// Sent to COMMON_PORT on ip with an empty payload, under the cloud management module.
		int field = buildUdpHead(buff, dest, (byte) CLOUD_MANAGE_FUNCTION, (byte) COM_CLOUD_ACCOUNT_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendCloudAccountAsk...");
	}

	public static void sendCloudAccountReply(byte[] dest, String ip, int port, String account) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudAccountReply...");
		// The payload is the account in ASCII plus a zero terminator, and the length byte counts
		// both: "abc" gives 04 00 61 62 63 00. getBytes writes characters outside ASCII as '?'.
		// The single length byte wraps once the text reaches 255 bytes; for example, 255
		// characters give a length byte of 0x00.
		int field = buildUdpHead(buff, dest, (byte) CLOUD_MANAGE_FUNCTION, (byte) COM_CLOUD_ACCOUNT_REPLY);
		byte[] params = {};

		try {
			params = account.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		buff[field++] = (byte) (params.length + 1);
		buff[field++] = (byte) 0x00;
		System.arraycopy(params, 0, buff, field, params.length);
		field += params.length;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudCellCodeQueryAsk(byte[] dest, String ip, int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudCellCodeQueryAsk...");
		int field = buildUdpHead(buff, dest, (byte) CLOUD_MANAGE_FUNCTION, (byte) COM_CLOUD_CELLCODE_QUERY_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudCellCodeReply(byte[] dest, String ip, int port, String code) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudCellCodeReply...");
		// Uses the same terminated-string layout as sendCloudAccountReply, this time for the cell
		// code.
		int field = buildUdpHead(buff, dest, (byte) CLOUD_MANAGE_FUNCTION, (byte) COM_CLOUD_CELLCODE_REPLY);
		byte[] params = {};

		try {
			params = code.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		buff[field++] = (byte) (params.length + 1);
		buff[field++] = (byte) 0x00;
		System.arraycopy(params, 0, buff, field, params.length);
		field += params.length;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudPushToAsk(byte[] dest, String ip) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudPushToReply...");
		int field = buildUdpHead(buff, dest, (byte) CLOUD_MANAGE_FUNCTION, (byte) COM_CLOUD_PUSHTO_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendCloudPushToReply(byte[] dest, String ip, int port, int param) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudPushToReply...");
		// param is the single payload byte after length 1.
		int field = buildUdpHead(buff, dest, (byte) CLOUD_MANAGE_FUNCTION, (byte) COM_CLOUD_PUSHTO_REPLY);
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) param;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudGetCidReply(byte[] dest, String ip, int port, String cid) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudGetCidReply...");
		// Uses the CLOUD_FUNCTION module. The suffix #admin# is appended to cid before encoding,
		// so cid "X1" is sent as X1#admin# plus a terminator, with length 10.
		int field = buildUdpHead(buff, dest, (byte) CLOUD_FUNCTION, (byte) COM_CLOUD_GETCID_REPLY);
		cid += "#admin#";
		byte[] params = {};

		try {
			params = cid.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		buff[field++] = (byte) (params.length + 1);
		buff[field++] = (byte) 0x00;
		System.arraycopy(params, 0, buff, field, params.length);
		field += params.length;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudAddAsk(byte[] dest, String ip, int port, String userName) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudAddAsk...");
		int field = buildUdpHead(buff, dest, (byte) CLOUD_FUNCTION, (byte) COM_CLOUD_ADD_ASK);

		// A trailing # is added to userName before encoding, and then the terminated-string layout
		// is used; for example, "bob" is sent as bob# and 0x00, with length 5.
		userName += "#";
		byte[] params = {};

		try {
			params = userName.getBytes("US-ASCII");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		buff[field++] = (byte) (params.length + 1);
		buff[field++] = (byte) 0x00;
		System.arraycopy(params, 0, buff, field, params.length);
		field += params.length;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	/**
	 * The add, push and licence replies each send one result byte after length 1.
	 */
	public static void sendCloudAddReply(byte[] dest, String ip, int port, int result) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudAddReply...");
		int field = buildUdpHead(buff, dest, (byte) CLOUD_FUNCTION, (byte) COM_CLOUD_ADD_REPLY);

		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) result;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudPushReply(byte[] dest, String ip, int port, int result) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudPushReply...");
		int field = buildUdpHead(buff, dest, (byte) CLOUD_FUNCTION, (byte) COM_CLOUD_PUSH_REPLY);

		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) result;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendCloudLisenceReply(byte[] dest, String ip, int port, int result) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCloudLisenceReply...");
		// 0x87 has the value of COM_CLOUD_LISENCE_REPLY (135).
		int field = buildUdpHead(buff, dest, (byte) 0x8F, (byte) 0x87);

		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) result;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendVideoData(byte[] dest, String ip, int port, VideoDataBean data) {

		// Media packets use a 22-byte prefix (head, destination, source) with no random, module or
		// command bytes. Sixteen bytes of little-endian fields follow: quality, format, a 2-byte
		// frame number, a 4-byte frame length, 2-byte total and current pack numbers, a 2-byte
		// chunk length and a 2-byte pack size. With the default head the chunk starts at offset
		// 38, so getDataLen must not exceed 1462, or arraycopy throws.
		byte[] buff = new byte[1500];
		int field = 0;

		System.arraycopy(publicHead, 0, buff, field, publicHead.length);
		field += publicHead.length;
		System.arraycopy(dest, 0, buff, field, 6);
		field += 6;
		System.arraycopy(localAddr, 0, buff, field, 6);
		field += 6;
		buff[field++] = (byte) data.getQuality();
		buff[field++] = (byte) data.getFormat();
		buff[field++] = (byte) data.getFrameNo();
		buff[field++] = (byte) (data.getFrameNo() >> 8);
		buff[field++] = (byte) data.getFrameLen();
		buff[field++] = (byte) (data.getFrameLen() >> 8);
		buff[field++] = (byte) (data.getFrameLen() >> 16);
		buff[field++] = (byte) (data.getFrameLen() >> 24);
		buff[field++] = (byte) data.getTotalPack();
		buff[field++] = (byte) (data.getTotalPack() >> 8);
		buff[field++] = (byte) data.getCurrentPack();
		buff[field++] = (byte) (data.getCurrentPack() >> 8);
		buff[field++] = (byte) data.getDataLen();
		buff[field++] = (byte) (data.getDataLen() >> 8);
		buff[field++] = (byte) data.getPackSize();
		buff[field++] = (byte) (data.getPackSize() >> 8);

		// Copies getDataLen bytes of the bean's data, starting at getOffset; the pack fields above
		// describe where this chunk belongs.
		System.arraycopy(data.getData(), data.getOffset(), buff, field, data.getDataLen());
		field += data.getDataLen();

		sendUdpBean(ip, port, field, buff, VIDEO_PORT);
	}

	public static void sendAudioData(byte[] dest, String ip, int port, AudioDataBean data) {
		// Uses the same layout as sendVideoData, except that the first field is always 0x00 and
		// four zero bytes follow the pack size. The chunk therefore starts at 42 and may be at
		// most 1458 bytes. The packet is sent from AUDIO_PORT.
		byte[] buff = new byte[1500];
		int field = 0;

		System.arraycopy(publicHead, 0, buff, field, publicHead.length);
		field += publicHead.length;
		System.arraycopy(dest, 0, buff, field, 6);
		field += 6;
		System.arraycopy(localAddr, 0, buff, field, 6);
		field += 6;

		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) data.getFormat();
		buff[field++] = (byte) data.getFrameNo();
		buff[field++] = (byte) (data.getFrameNo() >> 8);
		buff[field++] = (byte) data.getFrameLen();
		buff[field++] = (byte) (data.getFrameLen() >> 8);
		buff[field++] = (byte) (data.getFrameLen() >> 16);
		buff[field++] = (byte) (data.getFrameLen() >> 24);
		buff[field++] = (byte) data.getTotalPack();
		buff[field++] = (byte) (data.getTotalPack() >> 8);
		buff[field++] = (byte) data.getCurrentPack();
		buff[field++] = (byte) (data.getCurrentPack() >> 8);
		buff[field++] = (byte) data.getDataLen();
		buff[field++] = (byte) (data.getDataLen() >> 8);
		buff[field++] = (byte) data.getPackSize();
		buff[field++] = (byte) (data.getPackSize() >> 8);

		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		System.arraycopy(data.getData(), data.getOffset(), buff, field, data.getDataLen());
		field += data.getDataLen();

		sendUdpBean(ip, port, field, buff, AUDIO_PORT);
	}

	/**
	 * Command bytes, grouped by module. Many values repeat across groups (1 is ping, sync, alarm,
	 * call, unlock upload, lift link and message send), so only the module byte in the header
	 * tells them apart. Most replies are the ask with bit 0x80 set, for example 0x01 to 0x81, or
	 * 16 to 144.
	 */
	public static final int COM_PING_ASK = 0x01;
	public static final int COM_PING_REPLY = 0x81;
	public static final int COM_VERSION_ASK = 0x02;
	public static final int COM_VERSION_REPLY = 0x82;
	public static final int COM_SYNC_ASK = 0x01;
	public static final int COM_TIME_ASK = 0x03;
	public static final int COM_TIME_REPLY = 0x04;
	public static final int COM_SYNC_REPLY = 0x81;
	public static final int COM_DEFENCE_REPORT_ASK = 0x02;
	public static final int COM_DEFENCE_REPORT_REPLY = 0x82;
	public static final int COM_CARD_DELETE = 0x03;
	public static final int COM_CARD_DELETE_REPLY = 0x83;
	public static final int COM_CARD_DELETE_TYPE = 0x04;
	public static final int COM_CARD_DELETE_TYPE_REPLY = 0x84;
	public static final int COM_CARD_CHECK_TYPE = 0x05;
	public static final int COM_CARD_CHECK_TYPE_REPLY = 0x85;
	public static final int COM_CARD_CHECK_PROPERTY = 0x07;
	public static final int COM_CARD_CHECK_PROPERTY_REPLY = 0x87;
	public static final int COM_CARD_PW_UNLOCK = 0x08;
	public static final int COM_CARD_PW_UNLOCK_REPLY = 0x88;
	public static final int COM_UNLOCK_ASK = 0x09;
	public static final int COM_UNLOCK_REPLY = 0x89;
	public static final int COM_ALARM_ASK = 0x01;
	public static final int COM_ALARM_REPLAY = 0x81;
	public final static int COM_ALARM_SOS = 0x01;
	public final static int COM_ALARM_DETACH = 0x02;
	public final static int COM_ALARM_DEFENCE = 0x03;
	public final static int COM_PRE_ALARM_ASK = 0x08;
	public final static int COM_PRE_ALARM_REPLY = 0x88;
	public static final int COM_MINI_REQ_ENGINEER_ASK = 16;
	public static final int COM_MINI_REQ_ENGINEER_REPLY = 144;
	public static final int COM_MINI_NUM_CONFIG_ASK = 17;
	public static final int COM_MINI_NUM_CONFIG_REPLY = 145;
	public static final int COM_MINI_FREE_ENGINEER_ASK = 18;
	public static final int COM_MINI_FREE_ENGINEER_REPLY = 146;
	public static final int COM_MINI_REQ_CONFIG_ASK = 19;
	public static final int COM_MINI_REQ_CONFIG_REPLY = 147;
	public static final int COM_MINI_VERIFY_CONFIG_ASK = 20;
	public static final int COM_MINI_VERIFY_CONFIG_REPLY = 148;
	public static final int COM_MINI_ICCARD_ASK = 21;
	public static final int COM_MINI_ICCARD_REPLY = 149;
	public static final int COM_MINI_GET_PARAM_ASK = 22;
	public static final int COM_MINI_GET_PARAM_REPLY = 150;
	public static final int COM_MINI_SET_PARAM_ASK = 23;
	public static final int COM_MINI_SET_PARAM_REPLY = 151;
	public static final int COM_MINI_DEL_ICCARD_ASK = 24;
	public static final int COM_MINI_DEL_ICCARD_REPLY = 152;
	public static final int COM_MINI_DISARM_ASK = 25;
	public static final int COM_MINI_DISARM_REPLY = 153;
	public static final int COM_MINI_RESET_ASK = 26;
	public static final int COM_MINI_RESET_REPLY = 154;
	public static final int COM_MINI_ADD_ICCARD_START_ASK = 27;
	public static final int COM_MINI_ADD_ICCARD_START_REPLY = 155;
	public static final int COM_MINI_ADD_ICCARD_STOP_ASK = 28;
	public static final int COM_MINI_ADD_ICCARD_STOP_REPLY = 156;
	public static final int COM_MINI_CLEAR_ICCARD_ASK = 29;
	public static final int COM_MINI_CLEAR_ICCARD_REPLY = 157;
	public static final int COM_MINI_FREE_CONFIG_ASK = 30;
	public static final int COM_MINI_FREE_CONFIG_REPLY = 158;
	public static final int COM_MINI_ENGINEER_TIMEOUT_ASK = 31;
	public static final int COM_MINI_IS_EXIT_ASK = 32;
	public static final int COM_MINI_VIDEO_OUT = 34;
	public static final int COM_MINI_SYNCKEY_ANSWER = 134;
	public static final int COM_CHECK_MAIN_UNIT_ASK = 35;
	public static final int COM_CHECK_MAIN_UNIT_REPLY = 163;

	public static final int COM_CALL_ASK = 1;
	public static final int COM_CALL_REPLY = 129;
	public static final int COM_HANDUP_ASK = 2;
	public static final int COM_HANDUP_REPLY = 130;
	public static final int COM_PICK_ASK = 3;
	public static final int COM_PICK_REPLY = 131;
	public static final int COM_MONITOR_ASK = 4;
	public static final int COM_MONITOR_REPLY = 132;
	public static final int COM_CALLTRANSFER_ASK = 8;
	public static final int COM_CALLTRANSFER_REPLY = 136;
	public static final int COM_BUSY = 80;
	public static final int COM_HAND_ASK = 81;
	public static final int COM_HAND_REPLY = 82;
	public static final int COM_INDOOR_RADIO_ASK = 83;
	public static final int COM_INDOOR_RADIO_REPLY = 84;
	public static final int COM_VIDEO_ASK = 85;
	public static final int COM_CALL_RECORD_UPLOAD_ASK = 98;
	public static final int COM_CALL_RECORD_UPLOAD_REPLY = 99;

	public static final int COM_CHECK_FAULT_ASK = 6;
	public static final int COM_CHECK_FAULT_REPLY = 134;
	public static final int COM_CHECK_MAC_ASK = 7;
	public static final int COM_CHECK_MAC_REPLY = 135;
	public static final int COM_FAULT_ASK = 5;
	public static final int COM_FAULT_REPLY = 133;
	public static final int COM_POWER_DOWN = 10;
	public static final int COM_LOW_VOLTAGE = 19;
	public static final int COM_POWER_DOWN_RECOVER = 20;
	public static final int COM_LOW_VOLTAGE_RECOVER = 21;

	public static final int COM_UNLOCK_UPLOAD = 1;
	public static final int COM_UNLOCK_UPLOAD_REPLY = 129;
	public static final int COM_CARD_REGISTER = 2;
	public static final int COM_CARD_REGISTER_REPLY = 130;
	public static final int COM_CARD_READ_SERIAL = 6;
	public static final int COM_CARD_READ_SERIAL_REPLY = 134;
	public static final int COM_CARD_BY_ROOM_REQUEST = 16;
	public static final int COM_ROOM_CARD_REQUEST = 17;
	public static final int COM_ROOM_CARD_REPLY = 144;
	public static final int COM_ROOM_BY_CARD = 18;
	public static final int COM_ROOM_BY_CARD_REPLY = 146;
	public static final int COM_UNLOCK_RANDOM_ASK = 17;
	public static final int COM_UNLOCK_RANDOM_REPLY = 145;
	public static final int COM_DOOR_ALARM_ASK = 3;

	public static final int COM_LINKLIFT_ASK = 1;
	public static final int COM_LINKLIFT_REPLY = 129;
	public static final int COM_CALLLIFT_ASK = 2;
	public static final int COM_CALLLIFT_REPLY = 130;
	public static final int COM_FLOOR_ASK = 10;
	public static final int COM_FLOOR_REPLY = 138;
	public static final int COM_UNLOCK_FOR_ELECTRIC_RELAY_ASK = 4;
	public static final int COM_IS_RELAY_CALL_REPEATER_ASK = 5;
	public static final int COM_IS_UNLOCK_ELECTRIC_RELAY_ASK = 6;
	public static final int COM_IS_UNLOCK_ELECTRIC_RELAY_REPLY = 7;
	public static final int COM_CHECK_RELAY_ASK = 19;
	public static final int COM_CHECK_RELAY_REPLY = 20;

	public static final int COM_MESSAGE_SEND_ASK = 1;
	public static final int COM_MESSAGE_SEND_REPLAY = 129;
	public static final int COM_MESSAGE_RECEIVE_STATUS_ASK = 2;
	public static final int COM_MESSAGE_RECEIVE_STATUS_REPLY = 130;
	public static final int COM_MESSAGE_RECEIVE_STATUS_REPORT_ASK = 3;
	public static final int COM_MESSAGE_RECEIVE_STATUS_REPORT_REPLY = 131;
	public static final int COM_MESSAGE_PHOTO_ASK = 4;
	public static final int COM_MESSAGE_PHOTO_REPLY = 132;

	public static final int COM_CLOUD_ACCOUNT_ASK = 1;
	public static final int COM_CLOUD_ACCOUNT_REPLY = 129;
	public static final int COM_CLOUD_PUSHTO_ASK = 2;
	public static final int COM_CLOUD_PUSHTO_REPLY = 130;
	public static final int COM_CLOUD_CELLCODE_ASK = 3;
	public static final int COM_CLOUD_CELLCODE_REPLY = 131;
	public static final int COM_CLOUD_CELLCODE_QUERY_ASK = 4;
	public static final int COM_CLOUD_CELLCODE_QUERY_REPLY = 132;
	public static final int COM_CLOUD_GETCID_ASK = 1;
	public static final int COM_CLOUD_GETCID_REPLY = 129;
	public static final int COM_CLOUD_ADD_ASK = 4;
	public static final int COM_CLOUD_ADD_REPLY = 132;
	public static final int COM_CLOUD_PUSH_ASK = 5;
	public static final int COM_CLOUD_PUSH_REPLY = 133;
	public static final int COM_CLOUD_LISENCE_ASK = 7;
	public static final int COM_CLOUD_LISENCE_REPLY = 135;
	public static final int COM_CLOUD_ACTIVATION_ASK = 8;
	public static final int COM_CLOUD_ACTIVATION_REPLY = 136;

	public static final int COM_IS_ENCRYPT_SYNC_ASK = 2;
	public static final int COM_SYNC_VERSION_ASK = 2;
	public static final int COM_SYNC_VERSION_REPLY = 130;
	public static final int COM_SYNC_INFO_ASK = 3;
	public static final int COM_SYNC_INFO_REPLY = 131;
	public static final int COM_SYNC_PERIOD_ASK = 4;
	public static final int COM_SYNC_PERIOD_REPLY = 132;
	public static final int COM_SYNC_DEFENCE_ASK = 5;

	public static final int COM_END_FILE = 3;
	public static final int COM_END_FILE_REPLY = 131;

	public static void sendCheckMainAsk() {
		// Asks over multicast whether a main unit exists. The header is addressed to this device's
		// own localAddr under the AVE module, and ConvertIP.getMulticastIP(3, localAddr) supplies
		// the group IP.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCheckMainAsk...");
		int field = buildUdpHead(buff, localAddr, (byte) AVE_FUNCTION,
				(byte) COM_CHECK_MAIN_UNIT_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ConvertIP.getMulticastIP(3, localAddr), COMMON_PORT, field,
				buff, COMMON_PORT);
	}

	public static void sendCheckMainReply(byte[] dest, String ip,
			int port) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCheckMainReply...");
		int field = buildUdpHead(buff, dest, (byte) AVE_FUNCTION,
				(byte) COM_CHECK_MAIN_UNIT_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendPingReply(byte[] dest, String ip, int port,
			byte[] id) {
		// The first two bytes of id are echoed as the whole payload, with no length field, so id
		// needs at least two bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) MANAGER_FUNCTION, (byte) COM_PING_REPLY);
		buff[field++] = id[0];
		buff[field++] = id[1];

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void checkVersionReply(byte[] dest, String ip, int port,
			byte[] version) {
		// The length byte is fixed at 100 whatever version.length is, and the version bytes follow
		// as given.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) MANAGER_FUNCTION, (byte) COM_VERSION_REPLY);
		buff[field++] = (byte) 100;
		buff[field++] = (byte) 0x00;
		System.arraycopy(version, 0, buff, field, version.length);
		field += version.length;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);

	}

	public static void sendCheckDefaultReply(byte[] dest, String ip, int port,
			byte[] defaultFlag) {
		// The two defaultFlag bytes form the whole payload, so the caller must supply any length
		// field already encoded. The command is COM_CHECK_FAULT_REPLY.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) MANAGER_FUNCTION,
				(byte) COM_CHECK_FAULT_REPLY);
		buff[field++] = defaultFlag[0];
		buff[field++] = defaultFlag[1];

		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void remoteTime(byte[] dest, String ip, int port, byte[] data) {
		// data goes out unchanged after the header, so it must already contain its own length
		// field.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) MANAGER_FUNCTION, (byte) COM_TIME_REPLY);
		System.arraycopy(data, 0, buff, field, data.length);
		field += data.length;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void synchronizationTime(byte[] dest, String ip) {
		// Sends only the 40-byte header to COMMON_PORT on ip, with no length field at all.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) MANAGER_FUNCTION, (byte) COM_TIME_ASK);
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendConfitReply(byte[] dest, String ip, int port,
			byte[] data) {
		// Raw data follows the header under command COM_CHECK_MAC_REPLY; the caller builds the
		// whole payload.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) MANAGER_FUNCTION, (byte) COM_CHECK_MAC_REPLY);
		System.arraycopy(data, 0, buff, field, data.length);
		field += data.length;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void cardUnlockReported(byte cardType, byte[] cardId) {
		// Reports a card unlock to the PC address at Constants.PCIP, using a sequence number kept
		// in SharedPreferences under UNLOCKRANDOMORDER. The length is computed as 2 + 1 + 1 plus
		// the id length, so a four-byte id gives 8. It is followed by the 2-byte sequence, the
		// card type and the id.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_UNLOCK_UPLOAD);

		int sysCount = SharedPreferencesTool.getInt(Constants.UNLOCKRANDOMORDER,
				0x01);
		// The stored counter wraps: 0xFFFF becomes 0 and is then incremented, so numbers run from
		// 1 to 0xFFFF. When nothing is stored, the default of 1 makes the first report carry 2.
		// The new value is saved before sendUdpBean runs, so it advances even when udpService is
		// null.
		sysCount = (sysCount == 0xffff) ? 0x00 : sysCount;

		sysCount++;
		int len = (2 + 1 + 1 + cardId.length);
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);

		buff[field++] = (byte) sysCount;
		buff[field++] = (byte) (sysCount >> 8);
		buff[field++] = cardType;
		SharedPreferencesTool.putInt(Constants.UNLOCKRANDOMORDER, sysCount);
		System.arraycopy(cardId, 0, buff, field, cardId.length);
		field += cardId.length;
		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardRegisterReported(byte cardType, byte state,
			byte[] cardId) {
		// Uses the same counter scheme under REGISTERCARDORDER. The fixed length 9 is followed by
		// the sequence, card type, state, a fixed 0x01 and four bytes of cardId, so cardId needs
		// at least four bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_REGISTER);

		int sysCount = SharedPreferencesTool.getInt(
				Constants.REGISTERCARDORDER, 0x01);
		sysCount = (sysCount == 0xffff) ? 0x00 : sysCount;

		sysCount++;
		buff[field++] = (byte) 0x09;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) sysCount;
		buff[field++] = (byte) (sysCount >> 8);
		buff[field++] = cardType;
		buff[field++] = state;
		buff[field++] = 0x01;
		SharedPreferencesTool.putInt(Constants.REGISTERCARDORDER, sysCount);

		System.arraycopy(cardId, 0, buff, field, 4);
		field += cardId.length;
		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardRegisterReplay(byte[] cardID, byte[] state,
			byte[] from, String ip) {
		// Replies to from at ip with length 4 + state.length, then bytes 0 to 2 and byte 4 of
		// cardID (byte 3 is not sent), then state. cardID needs at least five bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_REGISTER_REPLY);

		buff[field++] = (byte) (4 + state.length);
		buff[field++] = (byte) ((4 + state.length) >> 8);
		System.arraycopy(cardID, 0, buff, field, 3);
		field += 3;

		buff[field++] = cardID[4];
		System.arraycopy(state, 0, buff, field, state.length);
		field += state.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardDeleteReported(byte cardType, byte[] cardId) {
		byte[] buff = new byte[1500];
		// Uses a counter under DELETECARDORDER, as in cardUnlockReported. The fixed length 8 is
		// followed by the sequence, the card type, a fixed 1 and then every byte of cardId.
		int field = buildUdpHead(buff, getPCAddress(), (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_DELETE);

		int sysCount = SharedPreferencesTool.getInt(Constants.DELETECARDORDER,
				0x01);
		sysCount = (sysCount == 0xffff) ? 0x00 : sysCount;

		buff[field++] = (byte) 0x08;
		buff[field++] = (byte) 0x00;
		sysCount++;
		buff[field++] = (byte) sysCount;
		buff[field++] = (byte) (sysCount >> 8);
		buff[field++] = cardType;
		buff[field++] = 1;
		SharedPreferencesTool.putInt(Constants.DELETECARDORDER, sysCount);
		System.arraycopy(cardId, 0, buff, field, cardId.length);
		field += cardId.length;
		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardDeleteReplay(byte[] cardID, byte[] state,
			byte[] from, String ip) {
		// Sends length 4 + state.length, four bytes of cardID, then state.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION, (byte) COM_CARD_DELETE_REPLY);
		buff[field++] = (byte) (4 + state.length);
		buff[field++] = (byte) ((4 + state.length) >> 8);
		System.arraycopy(cardID, 0, buff, field, 4);
		field += 4;

		System.arraycopy(state, 0, buff, field, state.length);
		field += state.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardDeleteTypeReported(byte cardType) {
		// This packet has no length field. The payload is the 2-byte sequence from
		// DELETECARDTYPEORDER, which wraps as in cardUnlockReported, followed by cardType.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_DELETE_TYPE);

		int sysCount = SharedPreferencesTool.getInt(
				Constants.DELETECARDTYPEORDER, 0x01);
		sysCount = (sysCount == 0xffff) ? 0x00 : sysCount;
		sysCount++;
		buff[field++] = (byte) sysCount;
		buff[field++] = (byte) (sysCount >> 8);
		SharedPreferencesTool
				.putInt(Constants.DELETECARDTYPEORDER, sysCount);

		buff[field++] = cardType;
		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardDeleteTypeReplay(byte[] state, byte[] from,
			String ip) {
		// The length equals state.length, and state follows.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_DELETE_TYPE_REPLY);
		buff[field++] = (byte) (state.length);
		buff[field++] = (byte) ((state.length) >> 8);
		System.arraycopy(state, 0, buff, field, state.length);
		field += state.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardCheckTypeNumReplay(byte[] from, String ip,
			int port, byte[] num) {
		// num is the whole payload, copied unchanged after the header.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_CHECK_TYPE_REPLY);
		System.arraycopy(num, 0, buff, field, num.length);
		field += num.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardCheckTypeReplay(byte[] from, String ip,
			byte[] data) {
		// The fixed length 14 comes before data, which is copied whole.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_CHECK_PROPERTY_REPLY);
		buff[field++] = (byte) 14;
		buff[field++] = (byte) 0x00;
		System.arraycopy(data, 0, buff, field, data.length);
		field += data.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void cardCheckType(byte[] from, String ip, byte[] data) {
		// data is the whole payload, including any length field, under COM_CARD_CHECK_PROPERTY.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION, (byte) COM_CARD_CHECK_PROPERTY);
		System.arraycopy(data, 0, buff, field, data.length);
		field += data.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void getCardFileReplay(byte[] data, String ip,
			byte[] from) {
		byte[] buff = new byte[1500];
		// The command 0x90 has the same value as COM_ROOM_CARD_REPLY (144); the payload is length
		// 1 and data[0].
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION, (byte) 0x90);

		buff[field++] = (byte) 1;
		buff[field++] = (byte) 0x00;
		buff[field++] = data[0];

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	/**
	 * Description:摄像头列表应答, in the file module 0x20: the length of the camera list file that
	 * is uploaded next (file type 9)
	 */
	public static void getCameraListReplay(byte[] len, String ip, byte[] from) {
		// The length field is len.length and the bytes of len follow; for example, a four-byte len
		// gives 04 00 and then those four bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) NETWORKUPDATE_FUNCTION, (byte) COM_SEND_FILE_REPLY);

		buff[field++] = (byte) len.length;
		buff[field++] = (byte) (len.length >> 8);
		System.arraycopy(len, 0, buff, field, len.length);
		field += len.length;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void getRoomNameByCardId(byte readerCode, byte[] cardId) {
		// Asks the PC for the room of a card. Length 5 covers readerCode and four card bytes, and
		// field moves by four after the copy, so cardId is expected to hold exactly four bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_ROOM_BY_CARD);

		buff[field++] = (byte) 0x05;
		buff[field++] = (byte) 0x00;
		buff[field++] = readerCode;
		System.arraycopy(cardId, 0, buff, field, cardId.length);
		field += 4;

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void userPwUnlock(byte[] destAddr, byte[] userPW) {
		// The length is the password byte count. The packet goes to the multicast IP that
		// ConvertIP.getMulticastIP(3, ...) derives from destAddr.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, destAddr, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_PW_UNLOCK);
		int len = userPW.length;
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);

		System.arraycopy(userPW, 0, buff, field, userPW.length);
		field += userPW.length;
		sendUdpBean(ConvertIP.getMulticastIP(3, destAddr), COMMON_PORT, field,
				buff, COMMON_PORT);
	}

	public static void sendUserPwUnlockReply(byte[] destAddr, String ip,
			byte resultId) {
		// resultId is the single payload byte after length 1.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, destAddr, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_PW_UNLOCK_REPLY);
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = resultId;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendAlarmReport(byte[] destAddr, String ip,
			int alarmCount, byte alarmType, byte defenceState,
			DefenceArea[] defenceArea) {
		// The length is 4 + 3 per defence area: the 2-byte alarmCount, alarmType and defenceState,
		// then type, detector type and number for each area. Two areas therefore give 10. With the
		// default head, at most 484 areas fit in the buffer.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, destAddr, (byte) SECURITYALARM_FUNCTION, (byte) COM_ALARM_ASK);
		int head = field;
		buff[field++] = (byte) (4 + 3 * defenceArea.length);
		buff[field++] = (byte) ((4 + 3 * defenceArea.length) >> 8);
		buff[field++] = (byte) alarmCount;
		buff[field++] = (byte) (alarmCount >> 8);

		buff[field++] = alarmType;
		buff[field++] = defenceState;

		for (int i = 0; i < defenceArea.length; i++) {
			DefenceArea area = defenceArea[i];

			buff[field++] = area.getdArea_type();
			buff[field++] = area.getDetector_Type();
			buff[field++] = area.getdArea_num();
		}

		// The log reads fixed offsets from head and covers only the first area. With no areas, the
		// last three values come from the zero-filled buffer.
		LogUtil.i(TAG, "sendAlarmReport: 报警上报 ip" + ip + "--- 报警编号" + (int) buff[head + 2] + "--- 当前布防状态" + (int) buff[head + 4] + "--- 报警防区数量" + (int) buff[head + 5] + "--- 防区类型" + (int) buff[head + 6] + "--- 探测器类型" + (int) buff[head + 7] + "--- 防区编号" + (int) buff[head + 8]);
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendArmReport(byte[] destAddr, String ip,
			byte armType) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, destAddr, (byte) SECURITYALARM_FUNCTION, (byte) COM_DEFENCE_REPORT_ASK);

		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = armType;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendPreAlarm(byte[] destAddr, String ip,
			int alarmCount, byte armType, DefenceArea defenceArea, byte time) {
		// The fixed length 7 is followed by the 2-byte alarmCount, armType, the area's type,
		// detector type and number, and then the delay byte time.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, destAddr, (byte) SECURITYALARM_FUNCTION,
				(byte) COM_PRE_ALARM_ASK);
		buff[field++] = (byte) 0x07;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) alarmCount;
		buff[field++] = (byte) (alarmCount >> 8);

		buff[field++] = armType;

		buff[field++] = defenceArea.getdArea_type();
		buff[field++] = defenceArea.getDetector_Type();
		buff[field++] = defenceArea.getdArea_num();

		buff[field++] = time;
		// Offsets count back from the end, so field - 7 is the low byte of alarmCount and field -
		// 1 is time.
		LogUtil.i(TAG, "sendAlarmReport: 预报警 报警上报 ip" + ip
				+ "--- 报警编号" + (int) buff[field - 7]
				+ "--- 当前布防状态" + (int) buff[field - 5]
				+ "--- 防区类型" + (int) buff[field - 4]
				+ "--- 探测器类型" + (int) buff[field - 3]
				+ "--- 防区编号" + (int) buff[field - 2]
				+ "--- 预报警延时时间" + (int) buff[field - 1]);
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSOSAlarm(byte[] destAddr, String ip,
			byte armType) {
		// Uses ALARM_TYPE_FUNCTION as the module and COM_ALARM_SOS as the command. The length is
		// 6, with armType as the second payload byte and all other bytes zero.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, destAddr, (byte) ALARM_TYPE_FUNCTION,
				(byte) COM_ALARM_SOS);
		buff[field++] = (byte) 0x06;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = armType;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void getCardByRoom(byte[] cardID, byte[] from) {
		// Length 4 covers two bytes of cardID and two of from. field advances by two after each
		// copy, so each array is expected to hold exactly two bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_CARD_BY_ROOM_REQUEST);

		buff[field++] = (byte) 0x04;
		buff[field++] = (byte) 0x00;
		System.arraycopy(cardID, 0, buff, field, cardID.length);
		field += 2;
		System.arraycopy(from, 0, buff, field, from.length);
		field += 2;
		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendUnlockAsk(byte[] from, String ip,
			byte[] roomInfo, int unlockType) {
		// The length is roomInfo.length + 1, but eight bytes are always reserved for the room
		// data. They are filled from roomInfo only when from is a door station, perimeter gate or
		// mini outdoor phone, and stay zero otherwise; unlockType follows them. For those types
		// roomInfo needs at least eight bytes.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendUnlockAsk-->");
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION, (byte) COM_UNLOCK_ASK);

		int len = roomInfo.length + 1;
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		if (from[0] == DEV_DOORSTATION || from[0] == DEV_PERIMETERGATE) {
			System.arraycopy(roomInfo, 0, buff, field, 8);
		} else if (from[0] == DEV_MINIOS) {
			System.arraycopy(roomInfo, 0, buff, field, 8);
		}
		field += 8;

		buff[field++] = (byte) unlockType;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendUnlockReply(byte[] from, String ip, int port,
			int result) {
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendUnlockReply-->" + result);
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION, (byte) COM_UNLOCK_REPLY);
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) result;
		sendUdpBean(ip, port, field, buff, COMMON_PORT);
	}

	public static void sendUnlockRandomAsk(byte[] from, String ip,
			byte index, byte[] key) {
		// Without a key, the payload is length 1 and index. With a key, it is length 9, index and
		// the first eight bytes of key.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendUnlockRandomAsk-->" + index);
		int field = buildUdpHead(buff, from, (byte) ENTRANCEGUARD_FUNCTION,
				(byte) COM_UNLOCK_RANDOM_ASK);

		if (key == null) {
			buff[field++] = (byte) 0x01;
			buff[field++] = (byte) 0x00;
		} else {
			buff[field++] = (byte) 0x09;
			buff[field++] = (byte) 0x00;
		}
		buff[field++] = index;
		if (key != null) {
			System.arraycopy(key, 0, buff, field, 8);
			field += 8;
		}
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	/**
	 * Description：电梯联动
	 */
	public static void linkLift(byte addr1, byte addr2, byte[] dest, byte[] ip, byte[] id) {
		// Length 0x17 (23) covers addr1, addr2, six bytes of dest, nine bytes of ip and six of id.
		// The header is addressed to getLiftID, and the packet goes to the IP that
		// ConvertIP.change_IDToIP derives from it, so setLocalAddr must already have set building
		// and unit.
		byte[] buff = new byte[1500];
		int len = buildUdpHead(buff, getLiftID(), (byte) LIFTLINK_FUNCTION, (byte) COM_LINKLIFT_ASK);
		buff[len++] = (byte) 0x17;
		buff[len++] = (byte) 0x00;
		buff[len++] = addr1;
		buff[len++] = addr2;
		System.arraycopy(dest, 0, buff, len, 6);
		len += 6;
		System.arraycopy(ip, 0, buff, len, 9);
		len += 9;
		System.arraycopy(id, 0, buff, len, 6);
		len += 6;
		sendUdpBean(ConvertIP.change_IDToIP(getLiftID()), COMMON_PORT, len, buff, COMMON_PORT);
	}

	public static void sendPingAsk(byte[] from) {
		// The header destination is from, and the target IP comes from
		// ConvertIP.change_IDToIP(from). The payload is length 2, then 0x00 and 0x01.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) MANAGER_FUNCTION, (byte) COM_PING_ASK);
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x01;
		String toIP = ConvertIP.change_IDToIP(from);
		sendUdpBean(toIP, COMMON_PORT, field, buff, COMMON_PORT);
		LogUtil.d(TAG, "sendPingAsk: " + toIP);
	}

	public static void sendCheckFaultAsk(byte[] from, String ip) {
		// Sends the same payload as sendPingAsk under COM_CHECK_FAULT_ASK, to the given ip.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, from, (byte) MANAGER_FUNCTION, (byte) COM_CHECK_FAULT_ASK);
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x01;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static final int COM_CALLLOG_ASK = 0x10;
	public static final int COM_CALLLOG_REPLY = 0x90;

	public static void callRecordUpload(byte[] area, byte locker,
			int callType, int position, int timeReal, int hasAudio,
			int duration) {
		// Sends a call record to the PC. Length 29 is made up of position 1, localAddr 6, area 6,
		// locker 1, callType 1, audio flag 1, timeReal 4, duration 4, four fixed bytes and
		// hasAudio 1. Multi-byte values are little-endian, and area needs at least six bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) TALKBACK_FUNCTION,
				(byte) COM_CALLLOG_ASK);

		buff[field++] = (byte) 29;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) position;
		System.arraycopy(localAddr, 0, buff, field, 6);
		field += 6;
		System.arraycopy(area, 0, buff, field, 6);
		field += 6;
		buff[field++] = locker;
		buff[field++] = (byte) callType;
		// Any positive hasAudio gives flag 1, while the last byte carries the low byte of hasAudio
		// itself.
		if (hasAudio > 0)
			buff[field++] = (byte) 0x01;
		else
			buff[field++] = (byte) 0x00;

		buff[field++] = (byte) timeReal;
		buff[field++] = (byte) (timeReal >> 8);
		buff[field++] = (byte) (timeReal >> 16);
		buff[field++] = (byte) (timeReal >> 24);
		buff[field++] = (byte) duration;
		buff[field++] = (byte) (duration >> 8);
		buff[field++] = (byte) (duration >> 16);
		buff[field++] = (byte) (duration >> 24);

		buff[field++] = (byte) 0xE0;
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x80;
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) hasAudio;

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static final int COM_IS_CHECK_ELECTRIC_RELAY_ASK = 17;
	public static final int COM_IS_CHECK_ELECTRIC_RELAY_REPLY = 18;

	public static void miniReqEngineerConfigAsk(byte[] dest, String ip) {
		// The mini outdoor configuration requests below use the INDOOR_FUNCTION module and
		// COMMON_PORT on ip; this one has an empty payload.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_REQ_ENGINEER_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniNumConfigAsk(byte[] dest, String ip,
			byte[] randomNo, byte[] key) {
		// Length 19 covers five bytes of randomNo, this device's six-byte MAC and eight bytes of
		// key. The MAC is read from the "mac" setting and converted by ByteUtil.MACString2Byte.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_NUM_CONFIG_ASK);
		buff[field++] = (byte) 19;
		buff[field++] = (byte) 0x00;
		buff[field++] = randomNo[0];
		buff[field++] = randomNo[1];
		buff[field++] = randomNo[2];
		buff[field++] = randomNo[3];
		buff[field++] = randomNo[4];

		System.arraycopy(
				ByteUtil.MACString2Byte(SettingBusiness.getInstance()
						.readSettingItem("mac")), 0, buff,
				field, 6);
		field += 6;

		System.arraycopy(key, 0, buff, field, 8);
		field += 8;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniFreeEngineerConfigAsk(byte[] key) {
		byte[] buff = new byte[1500];
		byte[] dest = { DEV_MINIOS, -1, -1, -1, -1, -1 };
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_FREE_ENGINEER_ASK);
		buff[field++] = (byte) 0x08;
		buff[field++] = (byte) 0x00;

		System.arraycopy(key, 0, buff, field, 8);
		field += 8;
		sendUdpBean("10.255.255.255", COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniReqConfigAsk(byte[] dest, String ip,
			byte param) {
		// The payload is param, one byte after length 1.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_REQ_CONFIG_ASK);
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = param;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniVerityConfigAsk(byte[] dest, String ip,
			byte[] key) {
		// Sends length 8 and the first eight bytes of key. miniISExitConifAsk, miniVideoExitAsk
		// and miniResetAsk use the same layout with their own commands.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_VERIFY_CONFIG_ASK);
		buff[field++] = (byte) 0x08;
		buff[field++] = (byte) 0x00;

		System.arraycopy(key, 0, buff, field, 8);
		field += 8;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniFreeConfigAsk(byte[] dest, String ip,
			byte confirm) {
		// confirm is the single payload byte.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_FREE_CONFIG_ASK);
		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = confirm;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniGetICCardAsk(byte[] dest, String ip,
			byte[] randomNo) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION, (byte) COM_MINI_ICCARD_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniGetConfigParamAsk(byte[] dest, String ip) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_GET_PARAM_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniSetConfigParamAsk(byte[] dest, String ip,
			String delay, String answerLen, boolean isLift, boolean isLock,
			boolean pwLock) {
		// Five bytes are sent. delay and answerLen are parsed as decimal and cut to their low
		// byte, then the lift, lock and password-lock flags follow as 1 or 0. A non-numeric string
		// throws NumberFormatException, and "300" is sent as 44.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_SET_PARAM_ASK);
		buff[field++] = (byte) 0x05;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) Integer.parseInt(delay);
		buff[field++] = (byte) Integer.parseInt(answerLen);
		if (isLift)
			buff[field++] = (byte) 0x01;
		else
			buff[field++] = (byte) 0x00;
		if (isLock)
			buff[field++] = (byte) 0x01;
		else
			buff[field++] = (byte) 0x00;
		if (pwLock)
			buff[field++] = (byte) 0x01;
		else
			buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void startAddMiniICCard(byte[] dest, String ip) {
		// Starting, stopping and clearing IC card adding each send only an empty length field; the
		// command alone selects the action.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_ADD_ICCARD_START_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void stopAddMiniICCard(byte[] dest, String ip) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_ADD_ICCARD_STOP_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniDelICCard(byte[] dest, String ip, byte[] icCode) {
		// Sends length 4 and the first four bytes of icCode.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_DEL_ICCARD_ASK);
		buff[field++] = (byte) 0x04;
		buff[field++] = (byte) 0x00;
		System.arraycopy(icCode, 0, buff, field, 4);
		field += 4;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniISExitConifAsk(byte[] dest, String ip,
			byte[] key) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_IS_EXIT_ASK);
		buff[field++] = (byte) 0x08;
		buff[field++] = (byte) 0x00;
		System.arraycopy(key, 0, buff, field, 8);
		field += 8;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniVideoExitAsk(byte[] dest, String ip, byte[] key) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_VIDEO_OUT);
		buff[field++] = (byte) 0x08;
		buff[field++] = (byte) 0x00;
		System.arraycopy(key, 0, buff, field, 8);
		field += 8;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniResetAsk(byte[] dest, String ip, byte[] key) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION, (byte) COM_MINI_RESET_ASK);
		buff[field++] = (byte) 0x08;
		buff[field++] = (byte) 0x00;
		System.arraycopy(key, 0, buff, field, 8);
		field += 8;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniDisarmLinkageReply(byte[] dest, String ip) {
		// Uses the disarm reply command of the mini module, with an empty payload.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_DISARM_REPLY);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void clearMiniICCard(byte[] dest, String ip) {
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_CLEAR_ICCARD_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void miniKeySyncAnwser(byte[] dest, String ip,
			byte randomKeyA, byte randomKeyB) {
		// Sends two key bytes, randomKeyA then randomKeyB, after length 2, with command
		// COM_MINI_SYNCKEY_ANSWER.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, dest, (byte) INDOOR_FUNCTION,
				(byte) COM_MINI_SYNCKEY_ANSWER);
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x00;
		buff[field++] = randomKeyA;
		buff[field++] = randomKeyB;
		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSyncAsk(byte[] dest, String ip, int dataId,
			int dataMode) {
		// Device sync request: length 3, dataId as two little-endian bytes, then dataMode. In
		// dataId >> 8 & 0xFF the shift binds first, so 0x1234 is sent as 0x34, 0x12, and bits
		// above 16 are dropped.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncAsk...");
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION, (byte) COM_SYNC_ASK);
		buff[field++] = (byte) 0x03;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) (dataId & 0xFF);
		buff[field++] = (byte) (dataId >> 8 & 0xFF);

		buff[field++] = (byte) dataMode;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSyncReply(byte[] dest, String ip, int dataId) {
		// Sends length 2 and dataId in little-endian order, matching the first two payload bytes
		// of the ask.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncReply...");
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION, (byte) COM_SYNC_REPLY);
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) (dataId & 0xFF);
		buff[field++] = (byte) (dataId >> 8 & 0xFF);

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSyncVersionAsk(byte[] dest, String ip) {
		// Empty payload. COM_SYNC_VERSION_ASK has the value 2, which it shares with
		// COM_IS_ENCRYPT_SYNC_ASK.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncVersionAsk...");
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION,
				(byte) COM_SYNC_VERSION_ASK);
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSyncVersionReply(byte[] dest, String ip,
			int version) {
		// version goes out as two little-endian bytes after length 2.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncVersionReply...");
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION,
				(byte) COM_SYNC_VERSION_REPLY);
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) (version & 0xFF);
		buff[field++] = (byte) (version >> 8 & 0xFF);

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSyncInfoAsk(byte[] dest, String ip,
			int dataTable, String table) {
		// The length is the ASCII byte count of table plus two for dataTable; dataTable 5 and
		// "abc" give 05 00 05 00 61 62 63. With the default head, a table longer than 1456 bytes
		// runs past the buffer and throws. A null table throws at the log call that reads its
		// length.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncInfoAsk..." + ip);
		LogUtil.d(TAG, "sendSyncInfoAsk...info " + table);
		LogUtil.d(TAG, "sendSyncInfoAsk...info " + table.length());
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION,
				(byte) COM_SYNC_INFO_ASK);
		try {
			byte[] params = table.getBytes("US-ASCII");
			int sizeLen = params.length + 2;

			buff[field++] = (byte) (sizeLen & 0xFF);
			buff[field++] = (byte) (sizeLen >> 8 & 0xFF);

			buff[field++] = (byte) (dataTable & 0xFF);
			buff[field++] = (byte) (dataTable >> 8 & 0xFF);

			System.arraycopy(params, 0, buff, field, params.length);
			field += params.length;

			sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
			Log.d(TAG, "sendSyncInfoAsk: len " + field);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public static void sendSyncEncryptAsk(byte[] dest, String ip,
			int recID) {
		// Sends recID as two little-endian bytes under command COM_SYNC_DEFENCE_ASK (5).
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncEncryptAsk...");
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION,
				(byte) COM_SYNC_DEFENCE_ASK);
		buff[field++] = (byte) 0x02;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) (recID & 0xFF);
		buff[field++] = (byte) (recID >> 8 & 0xFF);

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendSyncInfoReply(byte[] dest, String ip,
			int dataTable, String table) {
		// Uses the same layout as sendSyncInfoAsk, with the reply command.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendSyncInfoReply...");
		int field = buildUdpHead(buff, dest, (byte) DEVICESYNC_FUNCTION,
				(byte) COM_SYNC_INFO_REPLY);
		try {
			byte[] params = table.getBytes("US-ASCII");
			int sizeLen = params.length + 2;

			buff[field++] = (byte) (sizeLen & 0xFF);
			buff[field++] = (byte) (sizeLen >> 8 & 0xFF);

			buff[field++] = (byte) (dataTable & 0xFF);
			buff[field++] = (byte) (dataTable >> 8 & 0xFF);

			System.arraycopy(params, 0, buff, field, params.length);
			field += params.length;

			sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * File-transfer commands. COM_SENDPC_FILE and its reply share the values 0x02 and 0x82 with
	 * the start pair.
	 */
	public static final int COM_SEND_FILE_ASK = 0x01;
	public static final int COM_SEND_FILE_REPLY = 0x81;
	public static final int COM_SEND_START_ASK = 0x02;
	public static final int COM_SEND_START_REPLY = 0x82;
	public static final int COM_SEND_FINISH_ASK = 0x03;
	public static final int COM_SEND_FINISH_REPLY = 0x83;
	public static final int COM_SENDPC_FILE = 0x02;
	public static final int COM_SENDPC_FILE_REPLY = 0x82;

	/**
	 * Description：文件传输-开始传输
	 * 
	 * @param bean
	 *            文件类型、存储编号、文件长度
	 */
	public static void sendFileStart(FileDataBean bean) {
		// Length 9 covers the file type (1), the serial number (4) and the file length (4), both
		// little-endian. The packet goes to the PC address at Constants.PCIP.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) NETWORKUPDATE_FUNCTION,
				(byte) COM_SEND_START_ASK);
		buff[field++] = (byte) 0x09;
		buff[field++] = (byte) 0x00;

		buff[field++] = (byte) bean.getFileType();
		int len = bean.getFileSerialNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);
		len = bean.getFileLen();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	/**
	 * Description：文件传输-结束
	 * 
	 * @param bean
	 *            文件类型、存储编号、文件长度
	 */
	public static void sendFileFinish(FileDataBean bean) {
		// Length 13: type, serial and file length as in sendFileStart, then a fixed 0x31 and three
		// zero bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) NETWORKUPDATE_FUNCTION,
				(byte) COM_SEND_FINISH_ASK);
		buff[field++] = (byte) 0x0D;
		buff[field++] = (byte) 0x00;

		buff[field++] = (byte) bean.getFileType();

		int len = bean.getFileSerialNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		len = bean.getFileLen();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		buff[field++] = (byte) 0x31;

		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) 0x00;

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	/**
	 * Description:文件传输-开始传输应答
	 * 
	 * @param bean
	 *            文件类型、存储编号
	 */
	public static void sendFileStartReplay(FileDataBean bean) {
		// Length 5: the file type and the four-byte serial number.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) NETWORKUPDATE_FUNCTION,
				(byte) COM_SEND_START_REPLY);

		buff[field++] = (byte) 0x05;
		buff[field++] = (byte) 0x00;

		buff[field++] = (byte) bean.getFileType();

		int len = bean.getFileSerialNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	/**
	 * Description:文件传输-结束应答
	 * 
	 * @param bean
	 *            文件类型、存储编号
	 */
	public static void sendFileFinishReplay(FileDataBean bean) {
		// Length 6: type, serial and a fixed 0x01 status byte.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) NETWORKUPDATE_FUNCTION,
				(byte) COM_SEND_FINISH_REPLY);

		buff[field++] = (byte) 0x06;
		buff[field++] = (byte) 0x00;

		buff[field++] = (byte) bean.getFileType();

		int len = bean.getFileSerialNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		buff[field++] = (byte) 0x01;

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);
	}

	/**
	 * Description：发送文件数据，不足1024字节的包补零
	 * 
	 * @param bean
	 *            存储编号、文件长度、包总数、包序号、本包长度及数据内容
	 */
	public static void sendFileData(FileDataBean bean) {
		// File chunks use the short prefix (head, PC address, localAddr) and a 0x01 marker. Then
		// come a four-byte serial, a four-byte file length, two-byte total and current pack
		// numbers, and getPackLen bytes taken from getOffset. With the default head, the data
		// starts at offset 35.
		byte[] buff = new byte[1500];
		int field = 0;
		System.arraycopy(publicHead, 0, buff, field, publicHead.length);
		field += publicHead.length;
		System.arraycopy(getPCAddress(), 0, buff, field, 6);
		field += 6;
		System.arraycopy(localAddr, 0, buff, field, 6);
		field += 6;

		buff[field++] = (byte) 0x01;

		int len = bean.getFileSerialNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		len = bean.getFileLen();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		len = bean.getTotalPack();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);

		len = bean.getCurrentPackNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);

		len = bean.getPackLen();

		System.arraycopy(bean.getData(), bean.getOffset(), buff, field, len);
		field += bean.getPackLen();

		// Chunks shorter than 1024 bytes are padded to 1024. The buffer is already zero, so the
		// loop's main effect is to advance field. A 300-byte chunk gets 724 padding bytes, giving
		// a packet length of 35 + 1024 = 1059. A getPackLen above 1465 does not fit the buffer.
		if (len < 1024) {
			byte[] temp = new byte[1024 - len];
			for (int i = 0; i < temp.length; i++) {
				buff[field] = temp[i];
				field++;
			}
		}

		sendUdpBean(Constants.PCIP, FILE_PORT, field, buff, FILE_PORT);
	}

	/**
	 * Description:文件数据应答
	 * 
	 * @param bean
	 *            存储编号、文件长度、包总数、包序号
	 */
	public static void sendFileDataReplay(FileDataBean bean) {
		// Acknowledges a file chunk with marker 0x81 and the same serial, file length and pack
		// numbers as sendFileData, then a 0x00 status byte and no data. It is sent from and to
		// FILE_PORT.
		byte[] buff = new byte[1500];
		int field = 0;
		System.arraycopy(publicHead, 0, buff, field, publicHead.length);
		field += publicHead.length;
		System.arraycopy(getPCAddress(), 0, buff, field, 6);
		field += 6;
		System.arraycopy(localAddr, 0, buff, field, 6);
		field += 6;

		buff[field++] = (byte) 0x81;

		int len = bean.getFileSerialNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		len = bean.getFileLen();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) (len >> 16);
		buff[field++] = (byte) (len >> 24);

		len = bean.getTotalPack();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);

		len = bean.getCurrentPackNO();
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);

		buff[field++] = (byte) 0x00;

		sendUdpBean(Constants.PCIP, FILE_PORT, field, buff, FILE_PORT);
	}

	public static void sendCallLift(byte level) {
		// Length 4: level, ConvertIP.BCDToInt of localAddr[3], then localAddr[3] and localAddr[4]
		// unchanged. The packet goes to the lift's IP, derived from getLiftID.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getLiftID(), (byte) LIFTLINK_FUNCTION,
				(byte) COM_CALLLIFT_ASK);

		buff[field++] = (byte) 0x04;
		buff[field++] = (byte) 0x00;
		buff[field++] = level;
		buff[field++] = (byte) (ConvertIP.BCDToInt(localAddr[3]));
		buff[field++] = localAddr[3];
		buff[field++] = localAddr[4];
		sendUdpBean(ConvertIP.change_IDToIP(getLiftID()), COMMON_PORT, field,
				buff, COMMON_PORT);
	}

	public static void sendLiftFloorReply(String ip, int floorNo) {
		// The header is addressed to getLiftID, but the packet goes to the given ip; floorNo is
		// cut to one byte.
		LogUtil.d(TAG, "sendLiftFloorReply...");
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getLiftID(), (byte) LIFTLINK_FUNCTION,
				(byte) COM_FLOOR_REPLY);

		buff[field++] = (byte) 0x01;
		buff[field++] = (byte) 0x00;
		buff[field++] = (byte) floorNo;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
	}

	public static void sendMessageReplay(byte[] messageNo, byte rsid) {
		// Length 5: the first four bytes of messageNo and rsid, sent to the PC.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, getPCAddress(), (byte) MESSAGE_FUNCTION,
				(byte) COM_MESSAGE_SEND_REPLAY);

		buff[field++] = (byte) 0x05;
		buff[field++] = (byte) 0x00;
		System.arraycopy(messageNo, 0, buff, field, 4);
		field += 4;

		buff[field++] = rsid;

		sendUdpBean(Constants.PCIP, COMMON_PORT, field, buff, COMMON_PORT);

	}

	public static void sendCallRecordUploadAsk(byte[] destIP, String ip,
			int pos, String floorNo) {
		// The length is the ASCII byte count of floorNo plus two for pos; pos 3 and "12" give 04
		// 00 03 00 31 32. A null floorNo sends length 2 and pos only.
		byte[] buff = new byte[1500];
		LogUtil.d(TAG, "sendCallRecordUploadAsk...");
		int field = buildUdpHead(buff, destIP, (byte) TALKBACK_FUNCTION,
				(byte) COM_CALL_RECORD_UPLOAD_ASK);

		byte[] floorBytes = {};
		if (floorNo != null) {
			try {
				floorBytes = floorNo.getBytes("US-ASCII");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		int len = floorBytes.length + 2;
		buff[field++] = (byte) len;
		buff[field++] = (byte) (len >> 8);
		buff[field++] = (byte) pos;
		buff[field++] = (byte) (pos >> 8);

		if (floorBytes != null && floorBytes.length > 0) {
			System.arraycopy(floorBytes, 0, buff, field, floorBytes.length);
			field += floorBytes.length;
		}

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);

	}

	/**
	 * Description：继电器控制
	 * 
	 * @param controlType
	 * @param ip
	 */
	public static void sendRelayControlAsk(ControlType controlType, String ip) {
		// Relay commands address the header to getLiftID and send to ip. The payload is length 1
		// and the ControlType value, so RELAY_1_OPEN sends 0x01. The command here is
		// COM_IS_UNLOCK_ELECTRIC_RELAY_ASK (6).
		byte[] buff = new byte[1500];
		com.rensanex.general.toolutil.LogUtil.d(TAG, "sendRelayControlAsk-->" + controlType.getType() + " ip "
				+ ip);
		int len = buildUdpHead(buff, getLiftID(), (byte) LIFTLINK_FUNCTION, (byte) COM_IS_UNLOCK_ELECTRIC_RELAY_ASK);
		buff[len++] = (byte) 0x01;
		buff[len++] = (byte) 0x00;
		buff[len++] = (byte) controlType.getType();
		sendUdpBean(ip, COMMON_PORT, len, buff, COMMON_PORT);
	}

	public static void sendRelayCallRepeaterAsk(ControlType controlType,
			String ip) {
		// Uses the same layout with command COM_IS_RELAY_CALL_REPEATER_ASK (5).
		byte[] buff = new byte[1500];
		com.rensanex.general.toolutil.LogUtil.d(TAG, "sendRelayCallRepeaterStartAsk-->"
				+ controlType.getType() + " ip " + ip);
		int len = buildUdpHead(buff, getLiftID(), (byte) LIFTLINK_FUNCTION, (byte) COM_IS_RELAY_CALL_REPEATER_ASK);
		buff[len++] = (byte) 0x01;
		buff[len++] = (byte) 0x00;
		buff[len++] = (byte) controlType.getType();
		sendUdpBean(ip, COMMON_PORT, len, buff, COMMON_PORT);
	}

	public static void checkRelayStateAsk(String ip) {
		// Empty payload with command COM_IS_CHECK_ELECTRIC_RELAY_ASK (17).
		byte[] buff = new byte[1500];
		com.rensanex.general.toolutil.LogUtil.d(TAG, "checkRelayStateAsk--> ip "
				+ ip);
		int len = buildUdpHead(buff, getLiftID(), (byte) LIFTLINK_FUNCTION, (byte) COM_IS_CHECK_ELECTRIC_RELAY_ASK);
		buff[len++] = (byte) 0x00;
		buff[len++] = (byte) 0x00;
		sendUdpBean(ip, COMMON_PORT, len, buff, COMMON_PORT);
	}

	/**
	 * 
	 * Description：获取中继地址
	 * 
	 * @param doorAddress
	 * @param keyType
	 * @return 中继设备地址
	 * 
	 */
	public static byte[] getUnLockRelayAddress(byte[] doorAddress,
			byte keyType) {
		// Builds an elevator-type address for the relay. For door stations, building and unit come
		// from doorAddress, and keyType's decimal text is parsed as hex and added to 0x16: keyType
		// 2 gives 0x18, and keyType 10 gives 0x16 + 0x10 = 0x26. So a door station
		// {0x32,0x01,0x02,...} with keyType 2 gives {0x35,0x01,0x02,0x00,0x18,0x00}. Other devices
		// get byte 1 = 0xA0 and keyType unchanged in byte 4.
		byte[] buf = new byte[6];
		int field = 0;
		int deviceType = doorAddress[0];
		buf[field++] = (byte) DEV_ELEVOTAR;
		if (deviceType == GVS_Protocol.DEV_DOORSTATION) {
			int t = Integer.parseInt(String.valueOf(keyType), 16);
			byte type = (byte) (0x16 + t);

			buf[field++] = doorAddress[1];
			buf[field++] = doorAddress[2];
			buf[field++] = (byte) 0x00;
			buf[field++] = type;
		} else {
			buf[field++] = (byte) 0xA0;
			buf[field++] = (byte) 0x00;
			buf[field++] = (byte) 0x00;
			buf[field++] = keyType;
		}
		buf[field++] = (byte) 0x00;
		return buf;
	}

	public static void sendRelayCheck(byte[] value, String ip) {
		// value is both the header destination and the six-byte payload after length 6. field
		// advances by six, so value should hold exactly six bytes.
		byte[] buff = new byte[1500];
		int field = buildUdpHead(buff, value, (byte) LIFTLINK_FUNCTION, (byte) COM_CHECK_RELAY_ASK);
		buff[field++] = (byte) 0x06;
		buff[field++] = (byte) 0x00;
		System.arraycopy(value, 0, buff, field, value.length);
		field += 6;

		sendUdpBean(ip, COMMON_PORT, field, buff, COMMON_PORT);
		com.rensanex.general.toolutil.LogUtil.d(TAG, "sendRelayCheck...");
	}

}
