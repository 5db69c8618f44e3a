/*
 * Pairs a registered device name with its I2CDevice so I2CModule can find it by name; pin and
 * address are stored, but only the name and device are read back.
 */
package com.rensanex.general.hardware.i2c;

public class I2CDeviceEntry {
    private String deviceName;
    private int pin;
    private byte address;

    private I2CDevice device;

    public I2CDeviceEntry(String deviceName, int pin, byte address ) {
        this.deviceName = deviceName;
        this.pin = pin;
        this.address = address;
    }

    public I2CDevice getDevice() {
        return device;
    }

    public void setDevice(I2CDevice device) {
        this.device = device;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
