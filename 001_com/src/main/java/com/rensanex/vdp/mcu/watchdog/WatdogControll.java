/*
 * Drives the MCU watchdog from a background feeding thread. Opening starts a thread that sends the
 * open command and then a feed command every feedDogDelay milliseconds. Closing interrupts that
 * thread and sends the close command. stopFeeddog only clears the flag the loop checks, so feeds
 * stop but the thread stays alive.
 */
package com.rensanex.vdp.mcu.watchdog;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.event_buss_event.MCUWatchdogBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

public class WatdogControll extends BaseMCUModule<MCUWatchdogBean> {
    private static WatdogControll instance;
    /**
     * The feeding thread reads this on each pass of its loop; it is volatile so that a change made
     * by stopFeeddog is seen there.
     */
    private volatile boolean mFeedDogFlag = true;
    private Thread mFeedThread;
    /**
     * Defaults to three seconds and is read before each sleep, so a new value applies from the
     * next cycle.
     */
    private int feedDogDelay=3*1000;
    private String TAG="WatdogControll";
    private String Msg="feeding the dog...";
    private WatdogControll() {
    }

    public static WatdogControll getInstance() {
        if (instance == null) {
            instance = new WatdogControll();
        }
        return instance;
    }

    /**
     * 设置开关看门狗喂狗的间隔时间
     */
    public void setFeedDogDelayTime(int ms) {
        feedDogDelay = ms;
    }

    /**
     * 开启或关闭看门狗
     */
    public void swichtWatchdog(WatchdogSwitch switchFlag) {
        switch (switchFlag) {
            case OPEN:
                // Any earlier feeding thread is interrupted before a new one replaces it in
                // mFeedThread.
                if (mFeedThread != null) {
                    mFeedThread.interrupt();
                }
                mFeedThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //打开看门狗
                        MCU_Protocol.sendOpenWatchDog();
                        while (!Thread.currentThread().isInterrupted()) {
                            //喂狗标志开启时喂狗
                            if (mFeedDogFlag) {
                                LogUtil.i(TAG, Msg);
                                feedWatchdog();
                                try {
                                    Thread.sleep(feedDogDelay);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                    // Thread.sleep clears the interrupt status when it throws, so
                                    // without this break the loop condition would stay true and
                                    // feeding would resume.
                                    break;
                                }
                            }
                        }
                    }
                });
                mFeedThread.start();
                break;
            case CLOSE:
                // Because of the null check, CLOSE without an earlier OPEN just sends the close
                // command.
                if (mFeedThread != null) {
                    mFeedThread.interrupt();
                    mFeedThread = null;
                }
                MCU_Protocol.sendCloseWatchDog();
                break;
        }

    }

    /**
     * 喂狗
     */
    public void feedWatchdog() {
    	MCU_Protocol.sendFeedWatchDog();
    }

    /**
     * 设置看门狗时间
     */
    public void setWatchdogTime(byte time) {
    	MCU_Protocol.sendSetWatchDogTime(time);
    }

    /**
     * 停止喂狗
     */
    public void stopFeeddog(){
        mFeedDogFlag=false;
    }
    @Override
    public void analyzeData(McuFrameDataBean mcuBean) {

    }
}
