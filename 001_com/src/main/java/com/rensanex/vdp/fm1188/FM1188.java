/*
 * Drives an audio chip over a serial port and three GPIO lines. init registers the port at 9600
 * baud and starts a reader thread. writeChipConfig picks a register list (given directly, parsed
 * from "reg,value" hex strings, or taken from the app's default string array) and starts a
 * background thread. That thread power-cycles the chip, polls a status register until its top bit
 * is set, writes every listed register, then unmutes speaker and mic. Register writes are sent
 * without waiting for a reply; reads send a request and then two mailbox queries, each waiting for
 * the reader thread to flag a reply in the shared response buffer. init must run first, since the
 * port, pins and context come from it.
 */
package com.rensanex.vdp.fm1188;

import android.content.Context;

import com.rensanex.general.hardware.gpio.GpioControl;
import com.rensanex.general.hardware.serial.SerialModule;
import com.rensanex.general.logutil.LogUtil;
import com.rensanex.general.logutil.PrintUtil;
import com.rensanex.general.toolsutils.ChangNumUtils;
import com.rensanex.kc1957.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a process-wide singleton through getInstance; FM_Debug also reads and writes registers
 * through that instance, so init must be called on the same object.
 */
public class FM1188 extends FM1188ModuleBase{
    private final String TAG = FM1188.class.getSimpleName();
    private static FM1188 instance;
    private final String moduleName = "FM1188 Module";
    private final String moduleVersion = "FM1188 Module_V1.01_20181129";
    private final String moduleDescribe = "FM1188芯片驱动；";
    private final String moduleReleaseLog = "V1.01: 初版；";
    private final String moduleDependencies = "1.LogUtil_V1.01_20181114.aar；2.Hardware_V1.01_20181120.aar;3.ToolsUtils_V1.01_20181115.aar4.udpConnect_V1.00_20181129.aar";

    /**
     * Poll limit for each awaited serial reply; with a 1 ms sleep per poll, a reply gets at least
     * half a second before the read gives up.
     */
    private final int maxWaitCount = 500;
    /**
     * Defaults, used only until init replaces them with the caller's port and GPIO numbers.
     */
    private String serialPort = "/dev/ttyS3";
    private int resetPin = 231;
    private int powerdownPin = 230;
    private int enablePin = 361;
    /**
     * The third byte of each frame, after the FC F3 prefix, selects the operation.
     */
    private final byte writeCmd = 0x3b;
    private final byte readCmd = 0x37;
    private final byte statusCmd = 0x6a;
    private final byte mailboxCmd = 0x60;
    private Context context;
    private boolean initInProgress = false;

    /**
     * Started by the first init only; later init calls change only the port it reads, because it
     * looks up serialPort on every pass.
     */
    private SerialReadThread readThread = null;
    /**
     * Handshake between threads: readRegister clears it before a query and polls it, and the
     * reader thread sets it after copying a reply into responseBuffer. volatile makes the reader's
     * write visible to the polling thread.
     */
    private volatile boolean responseReceived = false;
    private byte[] responseBuffer = new byte[50];
    private int responseLength = 0;

    /**
     * Register/value pairs, written in list order once the chip reports ready; each
     * writeChipConfig call replaces the whole list.
     */
    private List<FM1188_Config> chipConfigs = new ArrayList();

    public FM1188(){}

    /**
     * Creates the shared instance lazily under a class lock, so two threads calling at once still
     * get one object.
     */
    public static FM1188 getInstance() {
        synchronized (FM1188.class){
            if(instance == null){
                instance = new FM1188();
            }
        }
        return instance;
    }

    /**
     * Only stores the port and pins and starts reading; the chip is neither reset nor configured
     * until writeChipConfig is called.
     */
    public void init(Context context, String serialPort, int resetGpio, int powerdownGpio, int enableGpio){
        this.context = context;
        this.serialPort = serialPort;
        this.resetPin = resetGpio;
        this.powerdownPin = powerdownGpio;
        this.enablePin = enableGpio;
        SerialModule.getInstance().register(this.serialPort, 9600);
        if(readThread == null){
            readThread = new SerialReadThread();
            readThread.start();
        }
    }

    /**
     * A null list falls back to the resource defaults, which need the context set by init. An
     * empty list still runs the reset and readiness check but writes nothing. The caller's list is
     * kept by reference.
     */
    public void writeChipConfig(List<FM1188_Config> configs){
        if(configs != null){
            this.chipConfigs = configs;
        }
        else{
            loadDefaultConfigs();
        }

        startInit();
    }

    /**
     * Same as the list overload, but each "reg,value" hex string is parsed first; malformed
     * entries are logged and dropped.
     */
    public void writeChipConfig(String[] configs){
        if(configs != null){
            this.chipConfigs = parseConfigs(configs);
        }
        else{
            loadDefaultConfigs();
        }

        startInit();
    }

    /**
     * Each entry must split on commas into exactly two parts; "0x" prefixes and spaces are
     * stripped before ChangNumUtils turns each hex string into bytes and then a short. Example:
     * "0x1E3F, 0xFFFF" becomes "1E3F" and "FFFF". An entry with one or three fields is logged and
     * skipped, so the result can be shorter than the input.
     */
    private List<FM1188_Config> parseConfigs(String[] configs){
        List<FM1188_Config> list = new ArrayList<>();
        for (int i = 0; i < configs.length; i++){
            String[] keyValue = configs[i].split(",");
            if(keyValue.length == 2){
                keyValue[0] = keyValue[0].replace("0x", "");
                keyValue[1] = keyValue[1].replace("0x", "");
                keyValue[0] = keyValue[0].replace(" ", "");
                keyValue[1] = keyValue[1].replace(" ", "");
                FM1188_Config config = new FM1188_Config();
                config.reg = ChangNumUtils.getShort(ChangNumUtils.hexStr2Bytes(keyValue[0]), true);
                config.value = ChangNumUtils.getShort(ChangNumUtils.hexStr2Bytes(keyValue[1]), true);
                list.add(config);
            }
            else{
                LogUtil.e(TAG,"invalid fm1188 configs:" + configs[i]);
            }
        }

        return list;
    }

    /**
     * context comes from init; if init has not run, getResources is called on null and throws a
     * NullPointerException.
     */
    private void loadDefaultConfigs(){
        String[] array = context.getResources().getStringArray(R.array.A64_fm1188_config);
        chipConfigs = parseConfigs(array);
    }

    /**
     * Exports the enable GPIO and drives it as an output; unlike powerdownEnable, it leaves the
     * pin exported afterwards.
     */
    private void setEnablePin(boolean high){
        GpioControl.gpio_export(enablePin);
        GpioControl.gpio_direction(enablePin, GpioControl.DIRECTION_OUT);
        if(high){
            GpioControl.gpio_write(enablePin, 1);
        }
        else{
            GpioControl.gpio_write(enablePin, 0);
        }
    }

    /**
     * Active low: enable=true writes 0 to the power-down pin and false writes 1; the pin is
     * unexported after each call.
     */
    public void powerdownEnable(boolean enable){
        GpioControl.gpio_export(powerdownPin);
        GpioControl.gpio_direction(powerdownPin, GpioControl.DIRECTION_OUT);
        if(enable) {
            GpioControl.gpio_write(powerdownPin, 0);
        }
        else{
            GpioControl.gpio_write(powerdownPin, 1);
        }
        GpioControl.gpio_unexport(powerdownPin);
    }

    /**
     * Mute writes 0 and unmute writes all ones (0xFFFF) to the same register; nothing is read back
     * to confirm. setMicMute follows the same pattern on 0x1E40.
     */
    public void setSpkMute(boolean mute){
        Short reg = (short)0x1E3F;
        if(mute){
            writeRegister(reg, (short)0);
        }
        else{
            writeRegister(reg, (short)0xFFFF);
        }
    }

    public void setMicMute(boolean mute){
        Short reg = (short)0x1E40;
        if(mute){
            writeRegister(reg, (short)0);
        }
        else{
            writeRegister(reg, (short)0xFFFF);
        }
    }

    /**
     * The value is passed straight through with no range check.
     */
    public void setSpkVol(short v){
        writeRegister((short)0x1E3E, v);
    }

    public void setMicVol(short v){
        writeRegister((short)0x1E3D, v);
    }

    /**
     * Builds a 7-byte frame: FC F3, the write command, then the register and the value, each high
     * byte first. Example: reg 0x1E3F with value 0xFFFF gives FC F3 3B 1E 3F FF FF. Only sendIndex
     * bytes are sent, so the unused tail of the 15-byte array never goes out.
     */
    protected void writeRegister(Short reg, Short value) {
        int sendIndex = 0;
        byte[] cmd = new byte[15];
        cmd[sendIndex++] = (byte) 0xfc;
        cmd[sendIndex++] = (byte) 0xf3;
        cmd[sendIndex++] = writeCmd;
        cmd[sendIndex++] = (byte) ((reg >> 8) & 0xff);
        cmd[sendIndex++] = (byte) (reg & 0xff);
        cmd[sendIndex++] = (byte) ((value >> 8) & 0xff);
        cmd[sendIndex++] = (byte) (value & 0xff);
        writeSerial(cmd, sendIndex);
    }

    /**
     * Sends three frames: a 5-byte read request (FC F3 37, then register high and low), a mailbox
     * query 0x25 whose reply's first byte is the low byte, and a mailbox query 0x26 whose reply's
     * first byte is the high byte. The request itself is not awaited. A timeout on either query
     * returns 0, the same as a register holding 0.
     */
    protected short readRegister(short reg){
        int sendIndex = 0;
        byte[] cmd = new byte[15];
        cmd[sendIndex++] = (byte) 0xfc;
        cmd[sendIndex++] = (byte) 0xf3;
        cmd[sendIndex++] = readCmd;
        cmd[sendIndex++] = (byte) ((reg >> 8) & 0xff);
        cmd[sendIndex++] = (byte) (reg & 0xff);
        writeSerial(cmd, sendIndex);

        sendIndex = 0;
        cmd[sendIndex++] = (byte) 0xfc;
        cmd[sendIndex++] = (byte) 0xf3;
        cmd[sendIndex++] = mailboxCmd;
        cmd[sendIndex++] = (byte) 0x25;
        // Cleared just before sending, so only a reply arriving after this query can end the wait.
        responseReceived = false;
        writeSerial(cmd, sendIndex);
        int count = 0;
        while (responseReceived == false && count < maxWaitCount){
            count++;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if(count >= maxWaitCount){
            LogUtil.w(TAG, String.format("FM1188 read reg %x fail!", reg));
            return 0;
        }

        // The mask keeps the byte unsigned; without it, a reply byte 0x9A would sign-extend to
        // 0xFF9A and corrupt the OR below.
        short lowByte = (short)responseBuffer[0];
        lowByte = (short)(lowByte & 0xFF);

        sendIndex = 0;
        cmd[sendIndex++] = (byte) 0xfc;
        cmd[sendIndex++] = (byte) 0xf3;
        cmd[sendIndex++] = mailboxCmd;
        cmd[sendIndex++] = (byte) 0x26;
        responseReceived = false;
        writeSerial(cmd, sendIndex);

        count = 0;
        while (responseReceived == false && count < maxWaitCount){
            count++;
            try {
                Thread.sleep(1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        if(count >= maxWaitCount){
            LogUtil.w(TAG, String.format("FM1188 read reg %x fail!", reg));
            return 0;
        }

        // Example: a low reply of 0x34 and a high reply of 0x12 give 0x1200 | 0x0034 = 0x1234.
        short highByte = (short)((responseBuffer[0]) <<8);
        short value = (short)(lowByte | highByte);

        return value;
    }

    /**
     * Runs a fixed power-cycle order: reset low and power-down asserted, 100 ms, enable low for 1
     * s, enable high for 1 s, power-down released, 500 ms, then reset high and a final 100 ms,
     * about 2.7 s in all. An interrupt stops the sequence midway and leaves the pins in whatever
     * state they had reached.
     */
    private void resetChip(){
        try {
            GpioControl.gpio_export(resetPin);
            GpioControl.gpio_direction(resetPin, GpioControl.DIRECTION_OUT);
            GpioControl.gpio_write(resetPin, 0);
            powerdownEnable(true);                // 芯片进入掉电模式
            Thread.sleep(100);

            setEnablePin(false);                // 使能引脚拉低
            Thread.sleep(1000);

            setEnablePin(true);                 // 再将芯片使能引脚拉高
            Thread.sleep(1000);

            powerdownEnable(false);             // 芯片退出掉电模式
            Thread.sleep(500);
            GpioControl.gpio_write(resetPin, 1);
            GpioControl.gpio_unexport(resetPin);
            Thread.sleep(100);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * initInProgress is checked and set under the instance lock, so a second call while a worker
     * runs only logs and returns. The worker blocks on reset sleeps and serial waits, which is why
     * it runs off the caller's thread.
     */
    private void startInit(){
        synchronized (FM1188.this){
            if(initInProgress){
                //正在初始化
                LogUtil.d(TAG, "FM1188 initting...!");
                return;
            }
            else{
                initInProgress = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            LogUtil.d(TAG, "Start init FM1188...");
                            //复位芯片
                            resetChip();

                            // Readiness loop: bit 15 of register 0x1E3A set means ready. Each miss
                            // increments try_count, and on counts 5, 10, 15 and 20 the chip is
                            // reset again. At 20 the worker logs the failure, clears the flag and
                            // exits without writing configs or unmuting.
                            int try_count = 0;
                            while(true){
                                short value = readRegister((short)0x1E3A);
                                if((value & 0x8000) != 0){
                                    LogUtil.d(TAG, String.format("FM1188 is ready, start write config value...%x", value));
                                    // Configs are written in list order with no read-back.
                                    for(int i = 0;i < chipConfigs.size();i++) {
                                        writeRegister(chipConfigs.get(i).reg, chipConfigs.get(i).value);
                                    }
                                    break;
                                }
                                else{
                                    Thread.sleep(1);
                                    try_count++;
                                    LogUtil.d(TAG, "tryCount:" + try_count);
                                    if(try_count % 5 == 0){
                                        //每5次则复位一次芯片
                                        resetChip();
                                    }

                                    if(try_count >= 20){
                                        LogUtil.e(TAG, "FM1188 init fail!");
                                        initInProgress = false;
                                        return;
                                    }
                                }
                            }
                            Thread.sleep(100);
                            initInProgress = false;
                            LogUtil.d(TAG, "FM1188 init done!");
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // Reached after success and also after an interrupt, because the catch
                        // falls through; only the 20-try failure path returns before it.
                        setSpkMute(false);
                        setMicMute(false);

                        // Reads the register that setSpkVol writes, once, for the log; this blocks
                        // for a second or more if the chip does not answer.
                        LogUtil.d(TAG, "0x1E3E = " + readRegister((short)0x1E3E));
                    }
                }).start();
            }
        }
    }

    private void writeSerial(byte[] buff, int len){
        SerialModule serialModule = SerialModule.getInstance();
        serialModule.write(serialPort, buff, len);
    }

    /**
     * Called on the reader thread for every chunk read. The copy must finish before
     * responseReceived is set, because readRegister reads responseBuffer[0] as soon as the flag
     * turns true.
     */
    protected void onSerialData(byte[] buff, int len){
        PrintUtil.printBufferHex("Serial recv:", buff, len);
        System.arraycopy(buff, 0, responseBuffer, 0, len);
        responseLength = len;
        responseReceived = true;
    }

    /**
     * Loops until interrupted, handing every positive read count to onSerialData; zero or negative
     * results are ignored.
     */
    private class SerialReadThread extends Thread{
        @Override
        public void run() {
            super.run();
            byte[] readBuff = new byte[64];
            while (isInterrupted() == false){
                int ret = SerialModule.getInstance().read(serialPort, readBuff, 64);
                if(ret > 0){
                    onSerialData(readBuff, ret);
                }
            }
        }
    }

    /**
     * One register/value pair. It is a non-static inner class, so instances are created through an
     * FM1188 object, as parseConfigs does.
     */
    public class FM1188_Config{
        public short reg;
        public short value;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }

    @Override
    public String getModuleVersion() {
        return moduleVersion;
    }

    @Override
    public String getModuleDescribe() {
        return moduleDescribe;
    }

    @Override
    public String getModuleReleaseLog() {
        return moduleReleaseLog;
    }

    @Override
    public String getMoudleDependencies() {
        return moduleDependencies;
    }

    @Override
    public void enableModuleDebug(boolean enable) {
    }
}
