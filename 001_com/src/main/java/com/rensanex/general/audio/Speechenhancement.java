/*
 * Wraps a native echo canceller in the IEchoCancellation interface. start opens it once, with an
 * i2c device node chosen by board size. echoCancellation converts byte buffers to 16-bit samples
 * and runs them through ProcessData. stop closes it again. Every call locks on one object, and
 * startFlag records whether the native side is open.
 */
package com.rensanex.general.audio;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.MyApp;
import com.rensanex.kc1957.utils.ChangNumUtils;

/**
 * 回波消除算法代码
 */
public class Speechenhancement implements IEchoCancellation {
    private String i2cDevNote = "/dev/i2c-2";
    private Object lock = new Object();
    private final String TAG = Speechenhancement.class.getSimpleName();
    private int startFlag = -1;
    private int count = 0;
    private int training = 200;

    public Speechenhancement() {
    }

    static {
        System.loadLibrary("myspeechenhancement");
    }

    /**
     * 启动回波消除
     *
     * @param SamplingRate 采样率
     * @return 初始化结果，小于0表示失败
     */
    @Override
    public int start(int SamplingRate) {
        synchronized (lock) {
            // Runs the native Start only while startFlag is negative, so a second start returns
            // the stored result. A negative Start result leaves the flag negative, and the next
            // call tries again.
            if (startFlag < 0) {
                LogUtil.d(TAG, "start echo cancel...");
                count = 0;
                int channel = 2;
                int bitWidth = 0;

                // Boards of size SIZE_17 use /dev/i2c-4; every other size uses /dev/i2c-2.
                if (MyApp.getSize() == MyApp.SIZE_17) {
                    i2cDevNote = "/dev/i2c-4";
                } else {

                    i2cDevNote = "/dev/i2c-2";
                }
                startFlag = Start(training, channel, SamplingRate, bitWidth, i2cDevNote);
                LogUtil.d(TAG, "init result-->" + startFlag);
                LogUtil.d(TAG, "training-->" + training);
            }
            return startFlag;
        }
    }

    /**
     * 对mic数据进行回波消除后，形成out流
     *
     * @param mic mic数据
     * @param ref 参考数据
     * @param out 输出数据
     * @return 0 success
     */
    @Override
    public int echoCancellation(byte[] mic, byte[] ref, short[] out) {
        synchronized (lock) {
            // Before a successful start nothing is written to out, yet the method still returns 0.
            if (startFlag >= 0) {
                short[] micData = ChangNumUtils.Bytes2Shorts(mic);
                short[] refData = ChangNumUtils.Bytes2Shorts(ref);
                ProcessData(micData, refData);
                // Copies refData.length samples, for example 160 samples from a 320-byte ref, so
                // out and micData must each hold at least that many samples.
                System.arraycopy(micData, 0, out, 0, refData.length);
            }
        }
        return 0;
    }

    /**
     * 停止处理
     */
    @Override
    public void stop() {
        synchronized (lock) {
            if (startFlag >= 0) {
                LogUtil.d(TAG, "stop echo cancel...");
                startFlag = -1;
                Stop();
            }
        }
    }

    /**
     * The value is only passed to Start, so a change takes effect after stop and the next start.
     */
    public void setTraining(int training) {
        this.training = training;
        LogUtil.d(TAG, "set training-->" + getTraining());
    }

    public int getTraining() {
        return training;
    }



    private native int ProcessData(short[] micData, short[] refData);

    private native int Start(int trainingCnt, int channel, int SamplingRate, int bitWidth, String i2cDevNote);

    private native void Stop();

}
