/*
 * Wraps one I2C bus device through native calls in the i2c library. When an interrupt pin is
 * given, it also reads from the device on each GPIO interrupt. start opens the device, configures
 * the pin through GpioControl and launches a poll thread. On each interrupt, that thread reads
 * pollReadLength bytes from the default address into a shared buffer and passes any read longer
 * than four bytes to the callback. stop tears this down: the thread first, then the device, then
 * the pin. The public read and write methods lock the object's monitor and do nothing while the
 * device is not started.
 */
package com.rensanex.general.hardware.i2c;

import android.os.SystemClock;

import com.rensanex.general.hardware.gpio.GpioControl;
import com.rensanex.general.logutil.LogUtil;

import java.util.Arrays;

/**
 * <p>
 *     I2C封装，功能是与I2C设备读写通讯；
 * </p>
 */
public class I2CDevice {
    private final String tag = I2CDevice.class.getSimpleName();
    private String deviceName = "/dev/i2c-0";
    /**
     * A pin of -1 skips the interrupt setup and the poll thread; the device is then used only
     * through explicit reads and writes.
     */
    private int pin = 232;
    private byte address = 0x52;
    /**
     * The number of bytes the poll thread requests per interrupt; setPollReadLength ignores values
     * of zero or less.
     */
    private int pollReadLength = 16;
    private boolean started = false;
    private Thread pollThread = null;
    private volatile boolean polling = false;
    /**
     * This buffer is reused for every poll read and passed to the callback as is, so a callback
     * that keeps data must copy it before the next interrupt overwrites it.
     */
    private byte[] buffer = new byte[50];
    private MCU_Recv_Callback callback = null;
    /**
     * This stays -1 until start opens the device.
     */
    private int fd = -1;
    private int interruptFd = -1;

    private int readResult;

    static {
        // Loads the native library behind the native methods declared at the end of the class,
        // once, when the class is initialized.
        System.loadLibrary("i2c");
    }

    public I2CDevice(String deviceName, int pin, byte address)
    {
        this.deviceName = deviceName;
        this.pin = pin;
        this.address = address;
        LogUtil.d(tag, String.format("DeviceName:%s, pin:%d", deviceName, pin));
    }

    private void setupInterrupt()
    {
        if(this.pin != -1)
        {
            // Export must come first because the direction and edge files only exist after it; the
            // value file is opened last, once its edges are set.
            GpioControl.gpio_export(pin);
            GpioControl.gpio_direction(pin, GpioControl.DIRECTION_IN);
            GpioControl.gpio_edge(pin, GpioControl.EDGE_BOTH);
            interruptFd = setInterruptPin("/sys/class/gpio/gpio" + pin + "/value");
        }
    }

    private void teardownInterrupt()
    {
        if(pin != -1)
        {
            releaseInterruptPin(interruptFd);
            // Once the interrupt handle is released, the pin is left as an output driven high and
            // then unexported.
            GpioControl.gpio_direction(pin, GpioControl.DIRECTION_OUT);
            GpioControl.gpio_write(pin, 1);
            GpioControl.gpio_unexport(pin);
        }
    }

    private void startPolling()
    {
        if(this.pin != -1)
        {
            polling = true;
            pollThread = new Thread(new Runnable() {
            @Override
            public void run() {
                    while (polling) {
                        // A poll result of 0 counts as an interrupt; any other result loops again
                        // without reading.
                        if (poll(interruptFd) == 0) {
                            readResult = read(fd, address, buffer, pollReadLength);
                            // Results of 4 or less, including negative errors, only log a warning;
                            // a read that returns 16 bytes calls recvDeal(buffer, 16).
                            if (readResult > 4) {
                                if (callback != null) {
                                    callback.recvDeal(buffer, readResult);
                                }
                            }else{
                                LogUtil.w(tag,"I2C read fail!--->"+readResult);
                            }
                        }
                    }
                }
            });
            pollThread.start();
        }
    }

    private void stopPolling()
    {
        if(this.pin != -1)
        {
            polling = false;
            // join waits for the loop to finish its current pass, so stop closes fd only after the
            // thread can no longer read from it. If the wait is interrupted, the flag is restored
            // and stop goes on.
            pollThread.interrupt();
            try {
                pollThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public boolean start()
    {
        synchronized (this)
        {
            if(this.started)
            {
                LogUtil.d(tag, "MCU_I2C is already start!");
                return true;
            }

            // If open fails, started stays false and no GPIO or thread is set up, so a later start
            // tries again.
            if((fd = open(deviceName)) < 0)
            {
                LogUtil.e(tag, "MCU_I2C is open erro!");
                return false;
            }

            // setupInterrupt must run before startPolling because the thread polls interruptFd.
            setupInterrupt();
            startPolling();

            this.started = true;
            return true;
        }
    }

    public void stop()
    {
        synchronized (this)
        {
            if(this.started)
            {
                stopPolling();
                close(fd);
                teardownInterrupt();

                this.started = false;
                LogUtil.d(tag, "MCU_I2C close success!");
            }
        }
    }

    public void setCallback(MCU_Recv_Callback callback)
    {
        this.callback = callback;
    }

    public void setPollReadLength(int length)
    {
        if(length > 0)
            pollReadLength = length;
    }

    public int readAt(byte address, byte[] buffer, int length)
    {
        synchronized (this)
        {
            if (started)
            {
                return read(fd, address, buffer, length);
            }
            else {
                return 0;
            }
        }
    }

    public int read2(byte[] buffer, int length)
    {
        synchronized (this)
        {
            if (started)
            {
                return read(fd, address, buffer, length);
            }
            else {
                return 0;
            }
        }
    }

    public int writeAt(byte address, byte[] buffer, int length)
    {
        synchronized (this)
        {
            if (started)
            {
                // At most three write calls in total. A non-zero result counts as a failure; the
                // first two failures each sleep 20 ms and the third stops the loop. A dead device
                // therefore holds the monitor for about 40 ms plus write time. The method returns
                // 0 whatever the outcome.
                int count = 0;
                // 写入失败时最多重试3次
                while (write(fd, address, buffer, length) != 0) {
                    if (++count >= 3) {
                        LogUtil.e(tag, "sendData:retry Count More than 3 times ，Don't send again.");
                        break;
                    }
                    LogUtil.e(tag, "sendData:retry Count " + count + " buff ==> " + Arrays.toString(buffer));
                    SystemClock.sleep(20);
                }
            }
            return 0;
        }
    }

    public int write2(byte[] buffer, int length)
    {
        synchronized (this)
        {
            if (started) {
                int count = 0;
                // 写入失败时最多重试3次
                while (write(fd, address, buffer, length) != 0) {
                    if (++count >= 3) {
                        LogUtil.e(tag, "sendData:retry Count More than 3 times ，Don't send again.");
                        break;
                    }
                    LogUtil.e(tag, "sendData:retry Count " + count + " buff ==> " + Arrays.toString(buffer));
                    SystemClock.sleep(20);
                }
            }
            return 0;
        }
    }

    /**
     * On the Java side, a negative open result means failure, a zero write result means success,
     * and a zero poll result means an interrupt.
     */
    private native static int open(String deviceName);
    private native static int read(int fd, byte address, byte[] buffer, int length);
    private native static int write(int fd, byte address, byte[] buffer, int length);
    private native static int close(int fd);

    private native static int setInterruptPin(String interrupFileName);
    private native static int poll(int interruptFd);
    private native static int releaseInterruptPin(int interrupFd);

    public interface MCU_Recv_Callback
    {
        /**
         * Called on the poll thread with the shared buffer and the number of bytes read.
         */
        void recvDeal(byte[] buffer, int length);
    }
}
