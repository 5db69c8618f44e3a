/*
 * The base class of every TFTP packet kind. It holds a 516-byte message buffer, the used length,
 * and the peer's address and port. The static receive method reads one datagram and returns the
 * subclass its opcode names, sharing the buffer, and the protected put and get helpers write and
 * read the 16-bit big-endian numbers and the delimited ASCII strings that subclasses use to build
 * and read their fields.
 */
package com.rensanex.kc1957.business.receivefile;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/*
 * TFTP数据包 (RFC 1350): the common part of the five packet kinds, with reading and writing of
 * 16-bit numbers and zero-terminated strings in the message.
 */
public class TFTPpacket {

    public static final int tftpPort = 69;
    /**
     * 516 bytes is a 2-byte opcode, a 2-byte block number and at most 512 data bytes.
     */
    public static final int maxTftpPakLen = 516;
    public static final int maxTftpData = 512;

    protected static final short RRQ = 1;
    protected static final short WRQ = 2;
    protected static final short DATA = 3;
    protected static final short ACK = 4;
    protected static final short ERROR = 5;

    /**
     * length counts the used bytes of message; send transmits only that many.
     */
    protected byte[] message;
    protected int length;

    protected InetAddress host;
    protected int port;

    public TFTPpacket() {
        // A new packet starts at full length; a packet from receive is trimmed to the datagram's
        // real size.
        message = new byte[maxTftpPakLen];
        length = maxTftpPakLen;
    }

    /**
     * Reads one packet from the socket, as the kind its opcode names.
     */
    public static TFTPpacket receive(DatagramSocket sock) throws IOException {
        TFTPpacket in = new TFTPpacket();
        // Any datagram longer than 516 bytes is cut to the buffer, and the excess is dropped.
        DatagramPacket inPak = new DatagramPacket(in.message, in.length);
        sock.receive(inPak);
        TFTPpacket retPak;
        // The opcode is the first two bytes, read big-endian.
        switch (in.get(0)) {
            case RRQ:
                retPak = new TFTPread();
                break;
            case WRQ:
                retPak = new TFTPwrite();
                break;
            case DATA:
                retPak = new TFTPdata();
                break;
            case ACK:
                retPak = new TFTPack();
                break;
            case ERROR:
                retPak = new TFTPerror();
                break;
            default:
                throw new IOException("unknown TFTP opcode " + in.get(0));
        }
        // The received buffer is handed over rather than copied, so the typed packet reads the
        // same bytes.
        retPak.message = in.message;
        retPak.length = inPak.getLength();
        retPak.host = inPak.getAddress();
        retPak.port = inPak.getPort();
        return retPak;
    }

    public void send(InetAddress ip, int port, DatagramSocket s) throws IOException {
        s.send(new DatagramPacket(message, length, ip, port));
    }

    public InetAddress getAddress() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public int getLength() {
        return length;
    }

    protected void put(int at, short value) {
        // The high byte comes first, which is network order; 513, for example, becomes bytes 2 and
        // 1.
        message[at++] = (byte) (value >>> 8);
        message[at] = (byte) (value % 256);
    }

    protected void put(int at, String value, byte del) {
        byte[] bytes = value.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, message, at, bytes.length);
        // The delimiter is written straight after the string, so the caller must leave room for
        // bytes.length + 1 bytes at the given position.
        message[at + bytes.length] = del;
    }

    protected int get(int at) {
        return (message[at] & 0xff) << 8 | (message[at + 1] & 0xff);
    }

    protected String get(int at, byte del) {
        int end = at;
        // The scan stops at the delimiter or at the packet length, so a string without a
        // terminator is read to the end of the packet.
        while (end < length && message[end] != del) {
            end++;
        }
        return new String(message, at, end - at, StandardCharsets.US_ASCII);
    }
}
