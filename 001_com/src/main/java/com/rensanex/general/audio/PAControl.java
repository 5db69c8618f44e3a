/*
 * Reference-counts requests to keep the speaker power amplifier on and switches it through a
 * shared IAudioControl. Callers hold a lock under a string tag through requestLock and drop it
 * through releaseLock, and each change runs controlDeal. controlDeal opens the amplifier at once
 * when the first lock appears. When the count falls to zero it closes the amplifier only after a
 * 5000 ms timer, and a new lock cancels that timer. All state is static and changed under the
 * PAControl class monitor, so every caller shares one amplifier state.
 */
package com.rensanex.general.audio;

import com.base.logger.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * PA 功放控制类
 */
public class PAControl {
    public static final int PA_CLOSE = 0;
    public static final int PA_OPEN = 1;
    private static final String TAG = PAControl.class.getSimpleName();
    /**
     * Kept equal to moduleList.size(), because each tag is added or removed together with a count
     * change; controlDeal decides only from this count.
     */
    private static int lockCount = 0;
    private static int state = PA_CLOSE;
    /**
     * Holds each tag at most once, since requestLock refuses a tag already present, so one module
     * can hold only one lock at a time.
     */
    private static List<String> moduleList = new ArrayList<>();
    private static IAudioControl iAudioControl = null;
    /**
     * Non-null only while a delayed close is pending; controlDeal uses this to avoid scheduling a
     * second close.
     */
    private static Timer timer = null;

    /**
     * 请求锁PA
     */
    public static boolean requestLock(String tag) {
        synchronized (PAControl.class) {
            // A tag already holding a lock returns false with no change, so repeated requests from
            // one module do not stack.
            if (!findModule(tag)) {
                lockCount++;
                moduleList.add( tag);
                controlDeal();
                LogUtil.d(TAG, "requestLock-->" + tag + " lockCount = " + lockCount);
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * 设置音频控制对象
     *
     * @param iAudioControl 音频控制对象
     */
    public static void setiAudioControl(IAudioControl iAudioControl) {
        PAControl.iAudioControl = iAudioControl;
    }

    public static int getState() {
        return state;
    }

    /**
     * 释放锁PA
     */
    public static boolean releaseLock(String tag) {
        synchronized (PAControl.class) {
            // Even a failed release still runs controlDeal, so a release with zero locks can start
            // the delayed close if the amplifier is open.
            if (lockCount > 0) {
                if (findModule(tag)) {
                    lockCount--;
                    moduleList.remove(tag);
                    controlDeal();
                    LogUtil.d(TAG, "releaseLock-->" + tag + " lockCount = " + lockCount);
                    return true;
                } else {
                    controlDeal();
                    LogUtil.d(TAG, "releaseLock-->" + tag + " erro! lockCount = " + lockCount);
                    return false;
                }
            } else {
                controlDeal();
                LogUtil.d(TAG, "releaseLock-->" + tag + " erro! lockCount = " + lockCount);
                return false;
            }

        }
    }


    /**
     * 清除所有的锁
     */
    public static void cleanLock() {
        // Drops every tag and closes the amplifier immediately, with no 5000 ms delay, cancelling
        // any pending delayed close first.
        synchronized (PAControl.class) {
            lockCount = 0;
            moduleList.clear();
            state = PA_CLOSE;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            paEnable(false);
        }
    }


    /**
     * 查表模块名
     */
    private static boolean findModule(String tag) {
        boolean ret = false;
        for (String name : moduleList) {
            if (name.equals(tag)) {
                ret = true;
                break;
            }
        }
        return ret;
    }

    /**
     * 控制功放处理
     */
    private static void controlDeal() {
        // With locks held, a closed amplifier opens, or an open one keeps running with its pending
        // close cancelled. With no locks, an open amplifier gets a single delayed close scheduled.
        if (lockCount > 0) {
            if (state == PA_CLOSE) {
                state = PA_OPEN;

                paEnable(true);
                LogUtil.d(TAG, "PA open...!");
            } else {//取消关闭功放的延时定时器
                if (timer != null) {
                    timer.cancel();
                    timer = null;
                    LogUtil.d(TAG, "cancel PA delay close...!");
                }
            }
        } else {
            if (state == PA_OPEN) {
                if (timer == null) {
                    LogUtil.d(TAG, "PA delay 5s to close...!");
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Checks the count again under the class lock, because a requestLock
                            // in the 5000 ms window may already have taken a lock; in that case
                            // the amplifier stays open.
                            synchronized (PAControl.class) {
                                if (lockCount == 0) {
                                    state = PA_CLOSE;
                                    paEnable(false);
                                    LogUtil.d(TAG, "PA close...!");
                                    timer.cancel();
                                    timer = null;
                                }
                            }
                        }
                    }, 5000);
                }
            }
        }
    }


    /**
     * 功放使能
     */
    public static void paEnable(boolean bEnable) {
        // Switches the hardware directly without touching state, so a direct call can leave
        // getState out of step; it does nothing while no IAudioControl is set.
        if (bEnable) {
            if (PAControl.iAudioControl != null) {
                PAControl.iAudioControl.paEnable();
            }
        } else {
            if (PAControl.iAudioControl != null) {
                PAControl.iAudioControl.paDisable();
            }
        }
    }

    public static void spkMuteEnable(boolean muteEnable) {
        if (PAControl.iAudioControl != null) {
            PAControl.iAudioControl.setSpkMuteEnable(muteEnable);
        }
    }
}
