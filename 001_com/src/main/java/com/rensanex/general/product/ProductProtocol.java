/*
 * Builds the packets for the production tool and sends them over UDP. Each public method shapes
 * its own payload and hands it to send. The helper text makes zero-ended ASCII strings, and join
 * puts a result or type byte before the data. send then prepends the seven-byte header and writes
 * the packet through the UDP connection that ProductManage holds. Nothing is sent when
 * ProductManage has no UDP connection, and the caller is not told.
 */
package com.rensanex.general.product;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Packets to the production tool: connection id (4 bytes), command, total length (2 bytes, low
 * first, header included) and payload. A reply's command is the request's plus one; texts are
 * ASCII ended by a zero byte.
 */
public class ProductProtocol {
    /**
     * Four bytes of connection id, one command byte and two length bytes.
     */
    private static final int HEAD_LEN = 7;

    /**
     * cid must hold at least four bytes, and payload may be null only when payloadLen is 0.
     */
    private static void send(String ip, int port, byte[] cid, byte cmd, byte[] payload, int payloadLen) {
        byte[] packet = new byte[HEAD_LEN + payloadLen];
        System.arraycopy(cid, 0, packet, 0, 4);
        packet[4] = cmd;
        // The length counts the whole packet, header included, low byte first. For example, a
        // 10-byte payload gives 17, written as 0x11 then 0x00. Lengths over 65535 keep only their
        // low 16 bits.
        packet[5] = (byte) packet.length;
        packet[6] = (byte) (packet.length >> 8);
        if (payloadLen > 0) {
            System.arraycopy(payload, 0, packet, HEAD_LEN, payloadLen);
        }
        ProductConnect connect = ProductManage.getInstance().getUdpConnect();
        if (connect != null) {
            connect.send(ip, port, packet, packet.length);
        }
    }

    /**
     * The array is one slot longer than the text, and that slot stays 0 to end the text.
     */
    private static byte[] text(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        byte[] out = new byte[bytes.length + 1];
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        return out;
    }

    /**
     * The result or type byte comes first, then the first restLen bytes of rest, which must hold
     * at least that many.
     */
    private static byte[] join(byte first, byte[] rest, int restLen) {
        byte[] out = new byte[1 + restLen];
        out[0] = first;
        if (restLen > 0) {
            System.arraycopy(rest, 0, out, 1, restLen);
        }
        return out;
    }

    public static void sendProductCommon(String ip, int port, byte[] cid, byte cmd) {
        send(ip, port, cid, cmd, null, 0);
    }

    public static void sendProductCommonReply(String ip, int port, byte[] cid, byte cmd, byte result, byte[] data, int len) {
        send(ip, port, cid, cmd, join(result, data, len), len + 1);
    }

    public static void sendProductConnectReply(String ip, int port, byte[] cid, byte messageType, String securityCode) {
        byte[] code = text(securityCode);
        // Reply command 1, so the connect request is command 0. The payload is the message type
        // followed by the zero-ended security code.
        send(ip, port, cid, (byte) 1, join(messageType, code, code.length), code.length + 1);
    }

    public static void sendProductMacReadReply(String ip, int port, byte[] cid, byte[] mac) {
        // Sends exactly six bytes, so mac must hold at least six.
        send(ip, port, cid, (byte) 7, mac, 6);
    }

    /** Software, hardware and MCU versions, each ended by a zero byte. */
    public static void sendProductVersionReadReply(String ip, int port, byte[] cid, String software, String hardware, String mcu) {
        byte[] payload = (software + '\0' + hardware + '\0' + mcu + '\0').getBytes(StandardCharsets.US_ASCII);
        send(ip, port, cid, (byte) 9, payload, payload.length);
    }

    /** The names of the registered custom commands, each ended by a zero byte. */
    public static void sendProductCustomCmdReply(String ip, int port, byte[] cid, List<CustomCmd> customCmds) {
        StringBuilder names = new StringBuilder();
        for (CustomCmd customCmd : customCmds) {
            names.append(customCmd.getCmd()).append('\0');
        }
        byte[] payload = names.toString().getBytes(StandardCharsets.US_ASCII);
        send(ip, port, cid, (byte) 22, payload, payload.length);
    }

    public static void sendProductCoustomDealReply(String ip, int port, byte[] cid, byte result, String cmdName) {
        byte[] name = text(cmdName);
        send(ip, port, cid, (byte) 24, join(result, name, name.length), name.length + 1);
    }

    public static void sendProductSearchReply(String ip, int port, byte[] cid, String name) {
        // Unlike the other texts, the name is encoded as UTF-8, so non-ASCII names keep their
        // bytes. The extra slot in ended stays 0 and ends the name.
        byte[] payload = name.getBytes(StandardCharsets.UTF_8);
        byte[] ended = new byte[payload.length + 1];
        System.arraycopy(payload, 0, ended, 0, payload.length);
        send(ip, port, cid, (byte) 20, ended, ended.length);
    }

    public static void sendProductHeadConfigReply(String ip, int port, byte[] cid, byte result, byte[] head) {
        // Seven payload bytes: the result, then the first six bytes of head, which must hold at
        // least six.
        send(ip, port, cid, (byte) 27, join(result, head, 6), 7);
    }

    public static void sendProductHeadReadReply(String ip, int port, byte[] cid, byte result, byte[] head) {
        send(ip, port, cid, (byte) 29, join(result, head, 6), 7);
    }
}
