/*
 * Opens a serial device node for reading and writing as two file streams, after trying to set its
 * speed and raw mode with the stty command. The constructor checks access, configures the line,
 * and then opens the streams. Callers read and write through the getters and release both streams
 * with close.
 */
package com.rensanex.general.serial;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * A serial device node opened as a pair of file streams. The line is set to baudrate in raw mode
 * with stty where the system has it; flags are not used.
 */
public class SerialPort {
    private static final String TAG = "SerialPort";

    private FileInputStream mFileInputStream;
    private FileOutputStream mFileOutputStream;

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        // A node that does not exist is reported as an IOException, while an existing node lacking
        // read or write permission raises a SecurityException.
        if (!device.canRead() || !device.canWrite()) {
            if (!device.exists()) {
                throw new IOException(device + " does not exist");
            }
            throw new SecurityException("no read/write access to " + device);
        }
        // Runs before the streams open. If running stty throws, only a warning is logged and the
        // port still opens with its current line settings.
        configure(device, baudrate);
        mFileInputStream = new FileInputStream(device);
        mFileOutputStream = new FileOutputStream(device);
    }

    private static void configure(File device, int baudrate) {
        try {
            Process process = new ProcessBuilder("stty", "-F", device.getPath(), String.valueOf(baudrate), "raw", "-echo")
                    .redirectErrorStream(true).start();
            // Waits at most two seconds, so a hung stty cannot block the constructor.
            if (!process.waitFor(2, TimeUnit.SECONDS)) {
                process.destroy();
            }
        } catch (Exception e) {
            Log.w(TAG, "line of " + device + " left as it is: " + e);
        }
    }

    public InputStream getInputStream() {
        return mFileInputStream;
    }

    public OutputStream getOutputStream() {
        return mFileOutputStream;
    }

    /**
     * Each stream is closed in its own try, so a failure on the first still closes the second.
     */
    public void close() {
        try {
            mFileInputStream.close();
        } catch (IOException ignored) {
        }
        try {
            mFileOutputStream.close();
        } catch (IOException ignored) {
        }
    }
}
