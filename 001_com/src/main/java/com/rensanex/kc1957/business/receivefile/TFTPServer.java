/*
 * A single daemon thread listens on the TFTP port and starts a new thread for each write or read
 * request. Each transfer uses its own fresh socket, as TFTP expects, and follows the lock-step
 * protocol: one block is sent, and the next is not sent until that block is acknowledged.
 * receiveFrom is the shared step that waits for the peer's next packet and resends the last packet
 * on a timeout. All files live flat in the tftp folder on external storage.
 */
package com.rensanex.kc1957.business.receivefile;

import android.os.Environment;

import com.base.logger.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

/*
 * TFTP服务: receives files that are written to the panel (WRQ) into its tftp folder on the SD
 * card, and hands out the files that are read from it (RRQ). The port is TFTPpacket.tftpPort,
 * or the system property kc1957.tftp.port.
 */
public class TFTPServer extends Thread {

    private static final String TAG = "TFTPServer";
    /**
     * Together these allow a peer up to five two-second timeouts, about ten seconds of silence,
     * before a transfer is dropped.
     */
    private static final int RETRIES = 5;
    private static final int TIMEOUT_MS = 2000;

    /**
     * Guarded by the synchronized startServer, so only one listener is ever started; it stays null
     * if the port cannot be opened, and a later call can then try again.
     */
    private static TFTPServer server;

    private final DatagramSocket sock;

    private TFTPServer(DatagramSocket sock) {
        super(TAG);
        this.sock = sock;
    }

    public static synchronized void startServer() {
        if (server != null) {
            return;
        }
        // Integer.getInteger returns the default port 69 when the property is missing or is not a
        // number.
        int port = Integer.getInteger("kc1957.tftp.port", TFTPpacket.tftpPort);
        try {
            server = new TFTPServer(new DatagramSocket(port));
            server.setDaemon(true);
            server.start();
            LogUtil.i(TAG, "listening on port " + port);
        } catch (IOException e) {
            LogUtil.e(TAG, "cannot open port " + port + ": " + e);
        }
    }

    public static File getDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "tftp");
        // mkdirs is called on every access and its result is ignored, so a folder that already
        // exists is not an error.
        dir.mkdirs();
        return dir;
    }

    @Override
    public void run() {
        while (!sock.isClosed()) {
            try {
                TFTPpacket in = TFTPpacket.receive(sock);
                if (in instanceof TFTPwrite) {
                    // The main loop returns to receiving at once, so a slow transfer does not
                    // block new requests; the lambda captures the packet, which owns its own
                    // buffer.
                    new Thread(() -> transfer((TFTPwrite) in)).start();
                } else if (in instanceof TFTPread) {
                    new Thread(() -> transfer((TFTPread) in)).start();
                }
            } catch (IOException e) {
                LogUtil.e(TAG, "receive: " + e);
            }
        }
    }

    /** The file name without a path, so that no request leaves the tftp folder. */
    private static File fileOf(String name) {
        // For example, "../x/a.bin" becomes "a.bin" inside the tftp folder.
        return new File(getDir(), new File(name).getName());
    }

    private void transfer(TFTPwrite request) {
        InetAddress host = request.getAddress();
        int port = request.getPort();
        File file = fileOf(request.fileName());
        // Opening the output truncates any existing file of the same name before the first block
        // arrives.
        try (DatagramSocket s = new DatagramSocket(); FileOutputStream out = new FileOutputStream(file)) {
            s.setSoTimeout(TIMEOUT_MS);
            // ACK 0 accepts the write request and tells the peer the port of the new socket.
            new TFTPack(0).send(host, port, s);
            int block = 1;
            while (true) {
                // The last acknowledgement is what receiveFrom resends on a timeout, so a lost ACK
                // makes the peer send its block again.
                TFTPpacket p = receiveFrom(s, host, port, new TFTPack(block - 1));
                if (p instanceof TFTPerror) {
                    throw new TftpException(((TFTPerror) p).message());
                }
                if (!(p instanceof TFTPdata)) {
                    continue;
                }
                TFTPdata data = (TFTPdata) p;
                // A duplicate of an earlier block is acknowledged with its own number and not
                // written a second time.
                if (data.blockNumber() != block) {
                    new TFTPack(data.blockNumber()).send(host, port, s);
                    continue;
                }
                int len = data.write(out);
                new TFTPack(block).send(host, port, s);
                block++;
                // A block shorter than 512 bytes ends the transfer; a file whose length is a whole
                // number of blocks ends with an empty block.
                if (len < TFTPpacket.maxTftpData) {
                    break;
                }
            }
            LogUtil.i(TAG, "received " + file);
        } catch (IOException | TftpException e) {
            LogUtil.e(TAG, "write " + file + " failed: " + e);
            // A failed transfer leaves no partial file behind.
            file.delete();
        }
    }

    private void transfer(TFTPread request) {
        InetAddress host = request.getAddress();
        int port = request.getPort();
        File file = fileOf(request.fileName());
        try (DatagramSocket s = new DatagramSocket()) {
            s.setSoTimeout(TIMEOUT_MS);
            if (!file.isFile()) {
                new TFTPerror(1, "File not found").send(host, port, s);
                return;
            }
            try (FileInputStream in = new FileInputStream(file)) {
                int block = 1;
                while (true) {
                    // Each loop builds the next block from the stream, and the same packet is sent
                    // again if its acknowledgement is lost.
                    TFTPdata data = new TFTPdata(block, in);
                    if (data.length < 4) {
                        // The end of a file of whole blocks: an empty last block
                        data.length = 4;
                    }
                    data.send(host, port, s);
                    TFTPpacket p = receiveFrom(s, host, port, data);
                    // Stray packets and acknowledgements for other blocks are skipped until the
                    // matching acknowledgement or an error arrives.
                    while (!(p instanceof TFTPerror)
                            && !(p instanceof TFTPack && ((TFTPack) p).blockNumber() == block)) {
                        p = receiveFrom(s, host, port, data);
                    }
                    if (p instanceof TFTPerror) {
                        throw new TftpException(((TFTPerror) p).message());
                    }
                    if (p instanceof TFTPack && ((TFTPack) p).blockNumber() == block) {
                        // The length includes the 4-byte header. A full 516-byte packet means that
                        // another block, possibly an empty one, must follow.
                        if (data.getLength() - 4 < TFTPpacket.maxTftpData) {
                            break;
                        }
                        block++;
                    }
                }
            }
        } catch (IOException | TftpException e) {
            LogUtil.e(TAG, "read " + file + " failed: " + e);
        }
    }

    /**
     * The next packet from the peer; on a timeout the last packet is sent again, a few times.
     */
    private TFTPpacket receiveFrom(DatagramSocket s, InetAddress host, int port, TFTPpacket last)
            throws IOException, TftpException {
        // Packets from any other host or port do not resend anything but still use up one of the
        // tries.
        for (int i = 0; i < RETRIES; i++) {
            try {
                TFTPpacket p = TFTPpacket.receive(s);
                if (p.getAddress().equals(host) && p.getPort() == port) {
                    return p;
                }
            } catch (SocketTimeoutException e) {
                last.send(host, port, s);
            }
        }
        throw new TftpException("timeout");
    }
}
