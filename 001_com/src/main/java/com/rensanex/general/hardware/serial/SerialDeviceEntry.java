/*
 * Holds one registered serial port by name, with the port and the input and output streams that
 * SerialModule takes from it at registration. The name is fixed at construction; the port and
 * streams are set afterwards and stay null until then.
 */
package com.rensanex.general.hardware.serial;

import com.rensanex.general.serial.SerialPort;

import java.io.InputStream;
import java.io.OutputStream;

public class SerialDeviceEntry {
    private String name;
    private SerialPort device;
    private InputStream inputStream;
    private OutputStream outputStream;

    public SerialPort getDevice() {
        return device;
    }


    public SerialDeviceEntry(String name) {
        this.name = name;
    }

    public void setDevice(SerialPort serialDevice) {
        this.device = serialDevice;
    }

    public String getName() {
        return name;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public OutputStream getOutputStream() {
        return outputStream;
    }

    public void setOutputStream(OutputStream outputStream) {
        this.outputStream = outputStream;
    }
}
