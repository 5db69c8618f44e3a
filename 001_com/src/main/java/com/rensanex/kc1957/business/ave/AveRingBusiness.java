/*
 * Turns AveStateBean events into starting and stopping the AVE alarm sound through
 * DefenceBusiness. onEvent, on the posting thread, derives a ring state from the system and
 * additional alarm states while holding the ring thread's monitor, then notifies it; the ring
 * thread wakes and starts or stops the sound. Per-source cancel flags record that an alarm has
 * already rung, so a source that stays PRESENT is skipped by later events until it leaves PRESENT.
 * When neither source is PRESENT the state resets and an EVENT_AVE_ALARM_END bean is posted.
 */
package com.rensanex.kc1957.business.ave;

import com.base.logger.LogUtil;
import com.rensanex.kc1957.bean.AveStateBean;
import com.rensanex.kc1957.bean.EventBusBean;
import com.rensanex.kc1957.business.defence.DefenceBusiness;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AveRingBusiness {

    private static final String TAG = "AveRingBusiness";

    private static volatile AveRingBusiness instance;

    private AveRingBusiness() {
        RingRunnable ringRunnable = new RingRunnable(this);
        thread = new Thread(ringRunnable);
        thread.start();
        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static AveRingBusiness getInstance() {
        if (instance == null) {
            synchronized (AveRingBusiness.class) {
                if (instance == null) {
                    instance = new AveRingBusiness();
                }
            }
        }
        return instance;
    }

    /**
     * Holds one of the RING_ constants; the ring thread reads it after each wake-up.
     */
    private int ringState = -1;
    public static final int RING_IDLE = -1;
    public static final int RING_STOP = 0;
    public static final int RING_WITH_COUNTDOWN_SYSTEM = 1;
    public static final int RING_WITH_COUNTDOWN_ADDITIONAL = 2;

    private boolean isRinging = false;//是否在进行响铃
    /**
     * Together with isRinging, blocks a second start for the same alarm until a stop or reset
     * clears both.
     */
    private boolean isPolled = false;//是否接过第一次状态
    private boolean isNeedCloseLight = false;//是否需要关闭light 指示灯

    /**
     * 1 once this source's ring has started, which makes aveStateDeal skip it; onEvent puts it
     * back to 0 when the source is no longer PRESENT.
     */
    private int isSystemAlarmCancel = 0;
    /**
     * Set by each aveStateDeal pass when that source was checked and found not PRESENT.
     */
    private boolean systemResetFlag;
    private boolean additionalResetFlag;
    private int isAdditionalAlarmCancel = 0;

    //flag：0-未取消 1-已取消
    public void setSystemAlarmCancel(int flag){
        isSystemAlarmCancel = flag;
    }

    public void setAdditionalAlarmCancel(int flag){
        isAdditionalAlarmCancel = flag;
    }


    public boolean isRinging() {
        return isRinging;
    }

    private final Thread thread;

    static class RingRunnable implements Runnable {

        WeakReference<AveRingBusiness> weakReference;

        public RingRunnable(AveRingBusiness business) {
            weakReference = new WeakReference<>(business);
        }

        @Override
        public void run() {
            AveRingBusiness business = weakReference.get();
            // The monitor is held for the whole loop and released only inside wait, so onEvent and
            // this switch never run at the same time.
            synchronized (business.thread) {
                while (true) {
                    try {
                        business.thread.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    switch (business.ringState) {
                        case RING_STOP:

                            if (!business.isRinging && !business.isPolled) {
                                continue;
                            }
                            business.isRinging = false;
                            business.isPolled = false;
                            DefenceBusiness.getInstance().stopAlarmVoiceAve();

                            break;
                        case RING_WITH_COUNTDOWN_SYSTEM:
                            // Starts the system sound only if nothing is marked ringing, and marks
                            // the system source cancelled so repeated PRESENT reports do not
                            // restart it.
                            if(!business.isRinging && !business.isPolled){
                                business.isRinging = true;
                                business.isPolled = true;
                                business.setSystemAlarmCancel(1);
                                DefenceBusiness.getInstance().playAlarmVoiceAve(true);
                            }
                            break;
                        case RING_WITH_COUNTDOWN_ADDITIONAL:
                            if(!business.isRinging && !business.isPolled){
                                business.isRinging = true;
                                business.isPolled = true;
                                business.setAdditionalAlarmCancel(1);
                                // The argument is true for the system alarm and false for the
                                // additional one.
                                DefenceBusiness.getInstance().playAlarmVoiceAve(false);
                            }
                            break;
                        // Reached for RING_IDLE; stops the sound only while something is still
                        // marked ringing or the light flag is set.
                        default:
                            if (!business.isNeedCloseLight && !business.isRinging) {
                                continue;
                            }
                            business.isNeedCloseLight = false;
                            business.isRinging = false;
                            DefenceBusiness.getInstance().stopAlarmVoiceAve();
                            break;
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEvent(AveStateBean event) {

        LogUtil.i(TAG,"AVE ALARM State->"+event.getSystemAlarmState()+" "+event.getAdditionalAlarmState());
        LogUtil.i(TAG,"AVE ALARM isSystemAlarmCancel->"+isSystemAlarmCancel+" isAdditionalAlarmCancel "+isAdditionalAlarmCancel);
        // Runs on the posting thread. aveStateDeal runs first with the old cancel flags, then,
        // unless the first pass already reset, after clearing the flags of sources no longer
        // PRESENT. This lets an alarm that already rang end on this same event.
        synchronized (thread) {
            aveStateDeal(event);
            // Example: the system alarm rang earlier (cancel 1) and now reports NOTECH while
            // additional is not PRESENT; the first pass skips system, sets only
            // additionalResetFlag and does not reset; the system flag is then cleared and the
            // second pass finds both not PRESENT and calls resetState.
            boolean alreadyReset = systemResetFlag && additionalResetFlag;
            if(event.getSystemAlarmState() != AveState.PRESENT.getState()){
                isSystemAlarmCancel = 0;
            }
            if(event.getAdditionalAlarmState() != AveState.PRESENT.getState()){
                isAdditionalAlarmCancel = 0;
            }
            if (!alreadyReset) {
                aveStateDeal(event);
            }
            thread.notify();
        }
    }

    /**
     * A source whose cancel flag is set is skipped and cannot trigger a reset. When both sources
     * are PRESENT and neither is cancelled, the additional check runs second, so
     * RING_WITH_COUNTDOWN_ADDITIONAL wins.
     */
    private void aveStateDeal(AveStateBean event){
        systemResetFlag = false;
        additionalResetFlag = false;
        if(isSystemAlarmCancel == 0) {
            if (event.getSystemAlarmState() == AveState.PRESENT.getState()) {
                // The other source already rang, so the ringing marks are cleared to let the ring
                // thread start a fresh ring for this source.
                if(isAdditionalAlarmCancel!=0){
                    isPolled = false;
                    isRinging = false;
                }
                ringState = RING_WITH_COUNTDOWN_SYSTEM;
            } else{
                systemResetFlag = true;
            }
        }

        if(isAdditionalAlarmCancel == 0) {

            if (event.getAdditionalAlarmState() == AveState.PRESENT.getState()) {
                if(isSystemAlarmCancel!=0){
                    isPolled = false;
                    isRinging = false;
                }
                ringState = RING_WITH_COUNTDOWN_ADDITIONAL;
            } else {
                additionalResetFlag = true;
            }
        }
        if(systemResetFlag&&additionalResetFlag){
            resetState();
        }
    }

    /**
     * After this the ring thread sees RING_IDLE with isRinging false and does nothing more unless
     * the light flag is set.
     */
    private void resetState(){
        ringState = RING_IDLE;
        isRinging = false;
        isPolled = false;
        DefenceBusiness.getInstance().stopAlarmVoiceAve();
        EventBusBean busBean = new EventBusBean("EVENT_AVE_ALARM_END");
        EventBus.getDefault().post(busBean);
    }

    /**
     * After unregistering, onEvent is no longer called, so the ring thread is not notified again.
     */
    public void release() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
