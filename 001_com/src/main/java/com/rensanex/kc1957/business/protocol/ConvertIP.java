/*
 * Converts device IDs into IPv4 address strings. An ID is a byte array whose first byte is a
 * device type and whose later bytes hold BCD digit pairs. The BCD helpers decode each byte, and
 * the decoded numbers are packed bit by bit into the last octets. Both converters return null when
 * a decoded value is out of range or the type is not known.
 */
package com.rensanex.kc1957.business.protocol;

public class ConvertIP {

	public final static int DEV_TEST = 0x01;
	public final static int DEV_PC = 0x11;
	public final static int DEV_GUARD = 0x12;
	public final static int DEV_PERIMETERGATE = 0x13;
	public final static int DEV_CARD = 0x14;
	public final static int DEV_IPCAMERA = 0x15;
	public final static int DEV_INDOORPHONE = 0x61;
	public final static int DEV_SECONDOORSTATION = 0x62;
	public final static int DEV_DOORSTATION = 0x32;
	public final static int DEV_GUARDUNIT = 0x31;
	public final static int DEV_CARDUNIT = 0x34;
	public final static int DEV_ELEVOTAR = 0x35;
	public final static int DEVICE_TYPE = 0x61;

	public final static int NET_MULTICASTIP = 0x01;
	public final static int UNIT_MULTICAST_IP = 0x02;
	public final static int INDOOR_MULTICASTIP = 0x03;

	/**
	 * Puts the tens digit in the high nibble and the units digit in the low nibble, so 42 becomes
	 * 0x42. This is only valid for 0 to 99; 123 would put 12 into the high nibble.
	 */
	public static byte IntToBCD(int num) {
		return (byte) ((((num / 10) << 4) & 0xF0) + ((num % 10) & 0xF));
	}

	/**
	 * Reverses IntToBCD, so 0x42 gives 42. The 0xF mask drops the sign extension of bytes at 0x80
	 * and above.
	 */
	public static int BCDToInt(byte bcd) {
		int convertInt = (bcd >> 4) & 0xF;
		return convertInt * 10 + (bcd & 0xF);
	}

	/**
	 * Returns "238." followed by a 24-bit host number split into three octets. id must have at
	 * least six bytes, because id[5] is always read.
	 */
	public static String getMulticastIP(int type, byte[] id) {
		String ip = "238";

		int netdev_host_id = id[2];
		int unitdev_host_id = id[5];

		int devicetype = id[0];

		switch (type) {
		case NET_MULTICASTIP:
			break;
		case UNIT_MULTICAST_IP:
			// For example, id[0]=0x00, id[1]=0x02 and id[5]=5 give (2-1)*2528+512+5 = 3045, which
			// becomes 238.0.11.229.
			unitdev_host_id = (BCDToInt(id[0]) * 10 + BCDToInt(id[1])
					- 1)
					* 2528
					+ 512 + (unitdev_host_id);

			break;
		case INDOOR_MULTICASTIP:
			int layer = BCDToInt(id[1]) * 10 + BCDToInt(id[2]);
			// A layer of 0 is mapped to 1023, the highest layer slot.
			if (layer == 0)
				layer = 1023;
			int doorstation_host = BCDToInt(id[3]) * 100 + BCDToInt(id[4]);
			// Splits the host into groups of 31. For example, host 40 gives group 2 and id3_host
			// 10.
			int group = doorstation_host / 31 + 1;
			int id3_host = doorstation_host % 31 + 1;
			if (group < 1 || group > 63)
				return null;
			if (id3_host < 1 || id3_host > 32)
				return null;
			unitdev_host_id = (layer - 1) * 2528 + 1024 + (group - 1) * 32
					+ id3_host;

			break;
		default:
			return null;

		}

		// Takes bits 16 to 23, 8 to 15 and 0 to 7 of the host number as the last three octets.
		String id1 = "" + ((unitdev_host_id >> 16) & 0x00FF);
		String id2 = "" + ((unitdev_host_id >> 8) & 0x00FF);
		String id3 = "" + ((unitdev_host_id) & 0x00FF);
		ip = ip + "." + id1 + "." + id2 + "." + id3;
		return ip;

	}

	/**
	 * id[0] chooses the packing scheme, and the result is always "10." followed by three octets.
	 */
	public static String change_IDToIP(byte[] id) {
		String ip = "";
		String id1, id2, id3;
		int doorstation_host, layer, group, unitdev_host, id3_host;
		// When the layer is nonzero, it is split with its high bits in the second octet and its
		// low 2 bits in the top of the third octet. The group fills the rest of the third octet,
		// and the fourth octet packs (unit - 1) above (id3_host - 1).
		if (id[0] == (byte) DEV_SECONDOORSTATION) {// 二级门口机
			layer = BCDToInt(id[1]) * 10 + BCDToInt(id[2]);
			if (layer > 999)
				return null;
			if (layer == 0) {
				doorstation_host = BCDToInt(id[3]) * 100 + BCDToInt(id[4]);
				group = doorstation_host / 31 + 1;

				id3_host = doorstation_host % 31 + 1;

				// The unit is offset by 6, so only units 7 to 8 (BCD 1 to 2) pass the check below.
				unitdev_host = BCDToInt(id[5]) + 6;
				id1 = 255 + "";
				// Layer 0 uses a fixed 255 first octet, with the group OR'ed with 0xC0.
				id2 = (group | 0xC0) + "";
				id3 = ((id3_host - 1) | ((unitdev_host - 1) << 5)) + "";

			} else {
				doorstation_host = BCDToInt(id[3]) * 100 + BCDToInt(id[4]);
				group = doorstation_host / 31 + 1;

				id3_host = doorstation_host % 31 + 1;

				unitdev_host = BCDToInt(id[5]) + 6;

				if (doorstation_host < 1 || doorstation_host > 1900)
					return null;
				if (unitdev_host < 7 || unitdev_host > 8)
					return null;
				id1 = ((layer >> 2) & 0x00FF) + "";
				id2 = (((layer & 0x3) << 6) | group) + "";
				id3 = (((unitdev_host - 1) << 5) | (id3_host - 1)) + "";
			}

		} else if (id[0] == (byte) DEV_DOORSTATION // 门口机
				|| id[0] == (byte) DEV_ELEVOTAR // 梯口机
				|| id[0] == (byte) DEV_CARDUNIT) {
			layer = BCDToInt(id[1]) * 10 + BCDToInt(id[2]);
			doorstation_host = BCDToInt(id[3]) * 100 + BCDToInt(id[4]);
			if (doorstation_host < 1 || doorstation_host > 32)
				return null;
			unitdev_host = 0x00;
			if (id[0] == (byte) DEV_DOORSTATION) {
				unitdev_host = 0;
			} else if (id[0] == (byte) DEV_CARDUNIT) {
				unitdev_host = 2;
			} else if (id[0] == (byte) DEV_ELEVOTAR) {
				unitdev_host = 1;
			}
			id1 = ((layer >> 2) & 0x00FF) + "";
			id2 = ((layer & 0x3) << 6) + "";
			// Packs (host - 1) above a 3-bit unit code of 0, 1 or 2 for each device type. For
			// example, a door station at host 3 gives 16.
			id3 = ((doorstation_host - 1) << 3 | unitdev_host) + "";
		} else if (id[0] == (byte) DEV_INDOORPHONE) {// 分机
			layer = BCDToInt(id[1]) * 10 + BCDToInt(id[2]);
			if (layer > 999)
				return null;

			if (layer == 0) {
				doorstation_host = BCDToInt(id[3]) * 100 + BCDToInt(id[4]);
				group = doorstation_host / 31 + 1;

				id3_host = doorstation_host % 31 + 1;

				unitdev_host = BCDToInt(id[5]);
				id1 = 255 + "";
				id2 = (group | 0xC0) + "";
				id3 = ((id3_host - 1) | ((unitdev_host - 1) << 5)) + "";
			} else {
				doorstation_host = BCDToInt(id[3]) * 100 + BCDToInt(id[4]);
				group = doorstation_host / 31 + 1;

				id3_host = doorstation_host % 31 + 1;
				unitdev_host = BCDToInt(id[5]);
				if (doorstation_host < 1 || doorstation_host > 1900)
					return null;
				if (unitdev_host < 1 || unitdev_host > 6)
					return null;

				// For example, layer 5, host 40 and unit 2 give 1, (1<<6)|2 = 66 and (1<<5)|9 =
				// 41, which is 10.1.66.41.
				id1 = ((layer >> 2) & 0x00FF) + "";
				id2 = (((layer & 0x3) << 6) | group) + "";
				id3 = (((unitdev_host - 1) << 5) | (id3_host - 1)) + "";
			}
		}

		else {
			// Here the second BCD byte is weighted by 100, not 10, and the result goes unpacked
			// into the last octet.
			layer = BCDToInt(id[1]) * 100 + BCDToInt(id[2]);
			if (layer < 1 || layer > 32)
				return null;
			switch (id[0]) {
			case DEV_PC:
				unitdev_host = 0;
				break;
			case DEV_GUARD:// 中心机
				unitdev_host = 1;
				break;
			case DEV_PERIMETERGATE:
				unitdev_host = 2;
				break;
			case DEV_GUARDUNIT:
				unitdev_host = 1;
				break;
			case DEV_CARD:
				unitdev_host = 4;
				break;
			case DEV_IPCAMERA:
				unitdev_host = 3;
				break;
			default:
				return null;
			}
			id1 = 0 + "";
			id2 = "" + unitdev_host;
			id3 = "" + layer;
		}
		ip = "10.";
		ip = ip + id1 + "." + id2 + "." + id3;
		return ip;
	}
}
