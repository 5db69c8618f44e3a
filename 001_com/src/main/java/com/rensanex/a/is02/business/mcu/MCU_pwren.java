/*
 * Watches GPIO pin 361 and reports each value change to a registered callback. getInstance returns
 * one shared object, and start exports the pin as an input with both-edge interrupts. start then
 * passes the pin's sysfs value path to native code and launches a thread that loops on the native
 * poll. The started flag, checked under the instance lock, makes repeated start calls return true
 * without a second setup. The callback may be set before or after start.
 */
package com.rensanex.a.is02.business.mcu;

import android.util.Log;

import com.rensanex.general.hardware.gpio.GpioControl;
import com.rensanex.general.logutil.LogUtil;

public class MCU_pwren {

    static {
        // Loads the native library when the class is loaded, before setInterruptPin or poll can be
        // called.
        System.loadLibrary("pwren");
    }

    private static String deviceName = "physicalButton";
    private static int pin = 361;

    private static MCU_pwren instance = null;

    private boolean started = false;
    private Thread thread = null;
    private boolean running = false;
    private byte[] buffer = new byte[50];

    /**
     * Volatile, so the polling thread sees a callback set from another thread.
     */
    private volatile MCUPwrenCallback callback = null;

    public interface MCUPwrenCallback {
        void recvDeal(int pwren);
    }

    public MCU_pwren() {
        LogUtil.d("MCU_pwren", String.format("DeviceName:%s, pin:%d",deviceName, pin));
    }

    public static MCU_pwren getInstance() {
        synchronized (MCU_pwren.class) {
            if (instance == null) {
                instance = new MCU_pwren();
            }
        }

        return instance;
    }

    private void setupGpio() {
        // The pin must be exported before its direction and edge files exist under sysfs.
        GpioControl.gpio_export(pin);
        GpioControl.gpio_direction(pin, GpioControl.DIRECTION_IN);
        GpioControl.gpio_edge(pin, GpioControl.EDGE_BOTH);
        setInterruptPin("/sys/class/gpio/gpio" + pin + "/value");
    }

    private void startPollingThread() {
        // Set before the thread starts, so the loop condition is already true on its first check.
        running = true;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // poll() blocks in native code until the pin value changes
                while (running) {
                    int pwren = poll();
                    Log.e("MCU_pwren","pwren"+pwren);
                    // Values read before a callback is set are only logged and then dropped.
                    if (callback != null) {
                        Log.e("MCU_pwren","pwren进入"+pwren);
                        callback.recvDeal(pwren);
                    }
                }
            }
        });
        thread.start();
    }

    public boolean start() {
        synchronized (this) {
            if (started) {
                LogUtil.d("MCU_pwren", "MCU_pwren is already start!");
                return true;
            }

            // The GPIO must be configured before polling begins, because poll waits on the path
            // that setupGpio registers.
            setupGpio();
            startPollingThread();

            started = true;

            return true;
        }
    }

    public void setCallback(MCUPwrenCallback callback) {
        this.callback = callback;
    }

    private static native int setInterruptPin(String pin);
    private static native int poll();
}
