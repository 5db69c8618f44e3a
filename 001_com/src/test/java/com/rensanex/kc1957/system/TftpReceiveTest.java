/*
 * Runs the panel's TFTP server on a loopback UDP port and talks to it through a raw
 * DatagramSocket, building every packet by hand. setUp starts the server and finds the port it
 * listens on by reflection. The helpers request, data and send build and exchange packets, and op
 * and block read the opcode and the second 16-bit field of a reply. Each test sends its first
 * request to the listening port, then carries on with whichever port the reply came from, because
 * the transfer runs there. Files land in, and are read from, TFTPServer.getDir().
 */
package com.rensanex.kc1957.system;

import com.rensanex.kc1957.business.receivefile.TFTPServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A TFTP client on this machine writes a file to the panel and reads it back (port: kc1957.tftp.port). */
@RunWith(RobolectricTestRunner.class)
public class TftpReceiveTest {
    private DatagramSocket client;
    private int serverPort;

    @Before
    public void setUp() throws Exception {
        // A port is chosen here only when none is configured: a socket bound to port 0 gets a free
        // port from the system and is closed at once, so the server can bind that port.
        if (System.getProperty("kc1957.tftp.port") == null) {
            try (DatagramSocket free = new DatagramSocket(0)) {
                System.setProperty("kc1957.tftp.port", String.valueOf(free.getLocalPort()));
            }
        }
        TFTPServer.startServer();
        // The port the server really bound is read from its private socket through the static
        // server field, so the tests work with whatever port the property gave.
        Field f = TFTPServer.class.getDeclaredField("server");
        f.setAccessible(true);
        Field s = TFTPServer.class.getDeclaredField("sock");
        s.setAccessible(true);
        serverPort = ((DatagramSocket) s.get(f.get(null))).getLocalPort();
        client = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        // With a 5 s timeout, a lost reply makes receive throw and fail the test instead of
        // hanging it.
        client.setSoTimeout(5000);
    }

    private static byte[] request(int op, String name) {
        // The opcode (2 bytes), the name, a zero byte, "octet" and a zero byte take name length +
        // 9 bytes. The buffer is one byte larger and copyOf trims it to what was written, e.g. 5 +
        // 9 = 14 bytes for "a.bin".
        ByteBuffer b = ByteBuffer.allocate(name.length() + 10);
        b.putShort((short) op).put(name.getBytes()).put((byte) 0).put("octet".getBytes()).put((byte) 0);
        return Arrays.copyOf(b.array(), b.position());
    }

    private static byte[] data(int block, byte[] src, int off, int len) {
        // Builds a DATA packet: opcode 3, the block number, then len payload bytes taken from src
        // at off.
        return ByteBuffer.allocate(4 + len).putShort((short) 3).putShort((short) block).put(src, off, len).array();
    }

    private DatagramPacket send(byte[] msg, int port) throws Exception {
        client.send(new DatagramPacket(msg, msg.length, InetAddress.getLoopbackAddress(), port));
        // 516 bytes hold the largest TFTP packet, a 4-byte header plus 512 data bytes; receive
        // blocks until a reply arrives or the timeout fires.
        DatagramPacket in = new DatagramPacket(new byte[516], 516);
        client.receive(in);
        return in;
    }

    private static int op(DatagramPacket p) {
        return ByteBuffer.wrap(p.getData()).getShort(0);
    }

    private static int block(DatagramPacket p) {
        // The second field is the block number in DATA and ACK packets and the error code in an
        // ERROR packet.
        return ByteBuffer.wrap(p.getData()).getShort(2);
    }

    @Test
    public void writtenFileIsReceivedAndReadBack() throws Exception {
        // 700 bytes split into a full 512-byte block 1 and a 188-byte block 2; the short second
        // block ends the write.
        byte[] content = new byte[700];
        new Random(1).nextBytes(content);
        // A write request (opcode 2) is answered with an ACK (opcode 4) for block 0; the name
        // tries to climb out of the server folder.
        DatagramPacket ack = send(request(2, "../../panel.bin"), serverPort);
        assertEquals(4, op(ack));
        assertEquals(0, block(ack));
        // The rest of the transfer goes to the port that sent the ACK, not to serverPort.
        int port = ack.getPort();
        assertEquals(1, block(send(data(1, content, 0, 512), port)));
        // a repeated block (our ACK was "lost") is acknowledged again and not written twice
        assertEquals(1, block(send(data(1, content, 0, 512), port)));
        assertEquals(2, block(send(data(2, content, 512, 188), port)));

        File received = new File(TFTPServer.getDir(), "panel.bin"); // the path is cut to the tftp folder
        // The server writes on its own, so the test waits up to 3 s for all 700 bytes before
        // comparing.
        for (long end = System.currentTimeMillis() + 3000; received.length() < 700 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertArrayEquals(content, Files.readAllBytes(received.toPath()));

        ByteArrayOutputStream back = new ByteArrayOutputStream();
        // Read request (opcode 1); each DATA reply is acknowledged with its own block number,
        // which fetches the next block.
        DatagramPacket in = send(request(1, "panel.bin"), serverPort);
        while (true) {
            assertEquals(3, op(in));
            back.write(in.getData(), 4, in.getLength() - 4);
            byte[] a = ByteBuffer.allocate(4).putShort((short) 4).putShort((short) block(in)).array();
            // A packet shorter than 516 bytes, here 4 + 188 = 192, is the last one; its ACK is
            // sent without waiting, since no reply follows it.
            if (in.getLength() < 516) {
                client.send(new DatagramPacket(a, 4, InetAddress.getLoopbackAddress(), in.getPort()));
                break;
            }
            in = send(a, in.getPort());
        }
        assertArrayEquals(content, back.toByteArray());
    }

    @Test
    public void missingFileIsRefusedAndBrokenTransferLeavesNoFile() throws Exception {
        // A read request for a file that does not exist gets an ERROR packet (opcode 5).
        DatagramPacket err = send(request(1, "none.bin"), serverPort);
        assertEquals(5, op(err));
        assertEquals(1, block(err)); // error code 1: file not found

        DatagramPacket ack = send(request(2, "cut.bin"), serverPort);
        // ERROR packet with code 0: 2 + 2 bytes plus the 4 bytes of "stop" leave the ninth byte
        // zero, which ends the string.
        byte[] error = ByteBuffer.allocate(9).putShort((short) 5).putShort((short) 0).put("stop".getBytes()).array();
        client.send(new DatagramPacket(error, error.length, InetAddress.getLoopbackAddress(), ack.getPort()));
        File cut = new File(TFTPServer.getDir(), "cut.bin");
        // Waits up to 3 s for the server to remove the partial file after the client aborted.
        for (long end = System.currentTimeMillis() + 3000; cut.exists() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertFalse(cut.exists());
    }

    @Test
    public void staleAckInAReadDoesNotSkipData() throws Exception {
        // a repeated ACK for the block before is ignored: after ACK 1 comes block 2 with the file's second 512 bytes
        byte[] content = new byte[1200];
        new Random(2).nextBytes(content);
        // 1200 bytes make two full blocks and a third block of 176 bytes.
        Files.write(new File(TFTPServer.getDir(), "stale.bin").toPath(), content);
        DatagramPacket first = send(request(1, "stale.bin"), serverPort);
        assertEquals(3, op(first));
        assertEquals(1, block(first));
        int port = first.getPort();
        // ACK 0 repeats what the request already triggered and is sent without reading a reply.
        // The next receive therefore sees block 2 only if this stale ACK drew no DATA packet of
        // its own.
        byte[] ack0 = ByteBuffer.allocate(4).putShort((short) 4).putShort((short) 0).array();
        client.send(new DatagramPacket(ack0, 4, InetAddress.getLoopbackAddress(), port));
        DatagramPacket next = send(ByteBuffer.allocate(4).putShort((short) 4).putShort((short) 1).array(), port);
        assertEquals(3, op(next));
        assertEquals(2, block(next));
        // Block 2 must hold bytes 512 to 1023 of the file.
        assertArrayEquals(Arrays.copyOfRange(content, 512, 1024), Arrays.copyOfRange(next.getData(), 4, next.getLength()));
    }
}
