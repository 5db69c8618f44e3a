/*
 * Keeps a registry of I2C devices keyed by device name and forwards reads and writes to them.
 * register creates and starts an I2CDevice and stores it, unregister stops the device and drops
 * it, and the read, write and setPollReadLen calls first look the entry up by name. Every method
 * that touches the list holds lock, so lookups, device calls and list changes from different
 * threads do not interleave.
 */
package com.rensanex.general.hardware.i2c;

import com.rensanex.a.is02.business.mcu.MCU_pwren;
import com.rensanex.general.logutil.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  <p>GVS I2C 管理类
 *      1.管理所有的I2C设备，负责添加和删除；
 *      2.并可以向硬件层发送数据；
 *      3.注册MCUPwrenCallback回调接口；
 *  </p>
 */
public class I2CModule {
    private static I2CModule instance;
    private final String tag =I2CModule.class.getSimpleName();
    /**
     * The list is searched linearly by name; register keeps two entries from sharing a name.
     */
    private List<I2CDeviceEntry> devices = new ArrayList<I2CDeviceEntry>();
    private Object lock = new Object();

    public static I2CModule getInstance() {
        synchronized (I2CModule.class) {
            if(instance == null) {
                instance = new I2CModule();
            }
        }
        return instance;
    }

    private I2CDeviceEntry findDevice(String deviceName)
    {
        // Java monitors are reentrant, so the methods below can call this while already holding
        // lock.
        synchronized (lock)
        {
            for (I2CDeviceEntry entry : devices)
            {
                if (entry.getDeviceName().equals(deviceName))
                    return entry;
            }

            return null;
        }
    }

    /**
     * 功能描述：注册I2C设备；
     * @param deviceName:设备名字
     * @param pin:中断针脚码
     * @param address:I2C设备地址
     * @param callback：I2C接收数据回调函数
     *
     * @return 成功失败:true or false
     */
    public boolean register(String deviceName, int pin, byte address, I2CDevice.MCU_Recv_Callback callback)
    {
        synchronized (lock)
        {
            // A duplicate name returns false and leaves the existing device and its callback
            // unchanged.
            if(findDevice(deviceName) != null) {
                LogUtil.d(tag, "I2CDevice i2c devie has been registered-->"+deviceName);
                return false;
            }

            I2CDeviceEntry entry = new I2CDeviceEntry(deviceName, pin, address);
            I2CDevice i2CDevice = new I2CDevice(deviceName, pin, address);

            // The callback is set before start, so the first poll read can already reach it.
            i2CDevice.setCallback(callback);
            // The start result is not checked. An entry is added even if open failed; its reads
            // then return 0 and its writes send nothing.
            i2CDevice.start();
            entry.setDevice(i2CDevice);

            devices.add(entry);

            LogUtil.d(tag, "I2CDevice register i2c devie-->"+deviceName);
            return true;
        }
    }

    /**
     * 功能描述:外部注册MCU_pwren回调；
     * @param callback:
     */
    public void registerPhysical(MCU_pwren.MCUPwrenCallback callback) {
        // Runs start on every call, before the callback is replaced.
        MCU_pwren.getInstance().start();
        MCU_pwren.getInstance().setCallback(callback);
    }

    /**
     * 功能描述:反注册
     * @param deviceName:
     *
     * @return 成功失败
     */
    public boolean unregister (String deviceName)
    {
        synchronized (lock)
        {
            I2CDeviceEntry entry = findDevice(deviceName);
            if(entry != null)
            {
                LogUtil.d(tag, "remove i2c devie-->"+deviceName);
                // stop ends the poll thread, closes the device and releases its interrupt pin
                // before the entry leaves the list, so no thread keeps reading a device that is no
                // longer listed.
                entry.getDevice().stop();
                devices.remove(entry);
                return true;
            }
            else {
                LogUtil.e(tag, "Can't find the i2c device-->"+deviceName);
                return false;
            }
        }
    }

    /**
     * 功能描述:向特定I2C设备发送数据；
     * @param deviceName:
     * @param address:
     * @param buffer:
     * @param length:
     *
     * @return 成功失败
     */
    public boolean write(String deviceName, byte address, byte[] buffer, int length)
    {
        // lock stays held through writeAt, including its retry sleeps, so a failing device can
        // delay every other registry call by about 40 ms.
        synchronized (lock)
        {
            //寻找I2C设备
            I2CDeviceEntry entry = findDevice(deviceName);

            if (entry == null)
            {
                LogUtil.e(tag, "i2c devie has not been registered-->"+deviceName);
                return false;
            }

            //在这里对获取的指定设备写数据
            entry.getDevice().writeAt(address, buffer, length);

            // true only means the device was found; writeAt returns 0 even when every write
            // attempt fails or the device is not started.
            return true;
        }
    }

    public int reWrite(String deviceName, byte address, byte[] buffer, int length)
    {
        synchronized (lock)
        {
            //寻找I2C设备
            I2CDeviceEntry entry = findDevice(deviceName);

            if (entry == null)
            {
                LogUtil.e(tag, "i2c devie has not been registered-->"+deviceName);
                // -1 marks an unknown name; otherwise this returns writeAt's result, which is
                // always 0.
                return -1;
            }

            return entry.getDevice().writeAt(address, buffer, length);
        }
    }

    /**
     * Writes to the address given at registration, not one passed in by the caller.
     */
    public boolean write(String deviceName, byte[] buffer, int length)
    {
        synchronized (lock)
        {
            //寻找I2C设备
            I2CDeviceEntry entry = findDevice(deviceName);

            if (entry == null)
            {
                LogUtil.e(tag, "i2c devie has not been registered-->"+deviceName);
                return false;
            }

            //在这里对获取的指定设备写数据
            entry.getDevice().write2(buffer, length);

            return true;
        }
    }

    /**
     * 功能描述:从特定的I2C设备读取数据
     * @param deviceName:
     * @param address:
     * @param buffer:
     * @param length:
     *
     * @return 读取结果
     */
    public int read(String deviceName, byte address, byte[] buffer, int length)
    {
        synchronized (lock)
        {
            //寻找I2C设备
            I2CDeviceEntry entry = findDevice(deviceName);
            if (entry == null)
            {
                LogUtil.e(tag, "i2c devie has not been registered-->"+deviceName);
                // readAt also returns 0 for a device that is not started, so a zero result does
                // not tell these cases apart from a read that returned nothing.
                return 0;
            }
            //在这里对获取的指定设备读数据
            return entry.getDevice().readAt(address, buffer, length);
        }
    }

    /**
     * Reads from the address given at registration.
     */
    public int read(String deviceName, byte[] buffer, int length)
    {
        synchronized (lock)
        {
            //寻找I2C设备
            I2CDeviceEntry entry = findDevice(deviceName);
            if (entry == null)
            {
                LogUtil.e(tag, "i2c devie has not been registered-->"+deviceName);
                return (0);
            }
            //在这里对获取的指定设备读数据
            return entry.getDevice().read2(buffer, length);
        }
    }
    /**
     * 功能描述:设置I2C轮询读取的数据长度；
     * @param deviceName:
     * @param length:
     *
     * @return 成功失败
     */
    public int setPollReadLen(String deviceName, int length)
    {
        synchronized (lock)
        {
            I2CDeviceEntry entry = findDevice(deviceName);

            if (entry == null) {
                LogUtil.e(tag, "i2c devie has not been registered-->"+deviceName);
                return -1;
            }

            // Returns 0 even when length is zero or negative and setPollReadLength ignores it.
            entry.getDevice().setPollReadLength(length);
            return 0;
        }
    }
}
