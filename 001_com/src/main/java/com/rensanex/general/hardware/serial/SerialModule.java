/*
 * Keeps a registry of open serial ports keyed by device path. register opens a port and stores its
 * streams, read and write find the entry by exact name and use those streams, and unregister
 * closes and drops it. The devices list is touched only while lock is held, and getInstance lazily
 * creates one shared module. read and write return -1 for a name that is not registered.
 */
package com.rensanex.general.hardware.serial;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.serial.SerialPort;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SerialModule {
    private static SerialModule instance = null;
    private final String tag = SerialModule.class.getSimpleName();

    /**
     * Guarded by lock; holds at most one entry per name, since register refuses a name already
     * present.
     */
    private List<SerialDeviceEntry> devices = new ArrayList<>();
    private Object lock = new Object();

    public static SerialModule getInstance() {
        synchronized (SerialModule.class) {
            if (instance == null)
                instance = new SerialModule();
        }
        return instance;
    }

    /**
     * Linear search with equals on each stored name; returns null when none match, including for a
     * null name. Callers that already hold lock may call it, since Java monitors are reentrant.
     */
    private SerialDeviceEntry findDevice(String name) {

        synchronized (lock) {
            for (SerialDeviceEntry deviceEntry : devices) {
                if (deviceEntry.getName().equals(name)) {
                    return deviceEntry;
                }
            }
        }

        return null;
    }

    /**
     * 注册串口设备
     *
     * @param name     -串口设备名称（节点地址）
     * @param baudRate -串口波特率
     * @return 设备已注册或打开失败时返回false，否则返回true
     */
    public boolean register(String name, int baudRate) {
        synchronized (lock) {
            SerialDeviceEntry entry = findDevice(name);
            if (entry != null) {
                LogUtil.d(tag, "serial devie has been registered-->" + name);
                return false;
            }

            // If opening the device or its streams throws, no entry is added, the error is logged
            // and false is returned.
            try {
                // A null name makes new File throw, so it is caught below and never stored.
                SerialPort serialDevice = new SerialPort(new File(name), baudRate, 0);
                entry = new SerialDeviceEntry(name);
                entry.setDevice(serialDevice);
                entry.setInputStream(serialDevice.getInputStream());
                entry.setOutputStream(serialDevice.getOutputStream());
                // The entry is added only after both streams are obtained, so a failure leaves no
                // half-filled entry in the list.
                devices.add(entry);

                LogUtil.d(tag, "register serial devie-->" + name);
            } catch (Exception e) {
                LogUtil.e(tag, "register serial devie-->" + name + " fail!");
                e.printStackTrace();
                return false;
            }
        }

        return true;
    }

    /**
     * 串口数据读取
     *
     * @param name   串口名
     * @param buffer 串口数据缓存
     * @param size   读取串口数据长度
     * @return 返回实际读取到的串口数据长度，-1表示串口不存在
     */
    public int read(String name, byte[] buffer, int size) {
        // Only the lookup holds lock; the read itself runs outside it.
        SerialDeviceEntry entry = findDevice(name);
        int iLen = 0;
        if (entry != null) {
            try {
                // Reads up to size bytes into buffer from index 0; an IOException leaves iLen at
                // 0, and a -1 from the stream is passed through unchanged.
                iLen = entry.getInputStream().read(buffer, 0, size);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            return -1;
        }

        return iLen;
    }

    /**
     * 串口数据写入
     *
     * @param name   串口名
     * @param buffer 串口数据缓存
     * @param size   写入串口数据长度
     * @return 返回写入的串口数据长度，-1表示串口不存在
     */
    public int write(String name, byte[] buffer, int size) {

        SerialDeviceEntry entry = findDevice(name);
        if (entry != null) {
            try {
                // Success reports size as written; an IOException reports 0.
                entry.getOutputStream().write(buffer, 0, size);
            } catch (IOException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            return -1;
        }

        return size;

    }

    /**
     * 卸载串口设备
     *
     * @param name -串口设备名称（节点地址）
     * @return 卸载结果。false：串口设备未注册；true：串口移除成功
     */
    public boolean unregister(String name) {
        synchronized (lock) {
            SerialDeviceEntry entry = findDevice(name);
            if (entry != null) {
                LogUtil.d(tag, "remove serial devie-->" + name);
                // The port is closed and removed while lock is held, so a concurrent register of
                // the same name waits until the entry is gone.
                entry.getDevice().close();
                devices.remove(entry);
            } else {
                LogUtil.e(tag, "Can't find the serial device-->" + name);
                return false;
            }
        }

        return true;
    }
}
