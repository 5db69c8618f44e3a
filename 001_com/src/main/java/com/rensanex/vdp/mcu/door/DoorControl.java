/*
 * Drives door locks on the MCU and keeps an automatic relock timer. openDoor sends the unlock
 * request, records the lock, and starts one background thread that counts down in one-second steps
 * and then sends a close request for each recorded lock. The countdown length comes from the
 * stored UNLOCKTIME preference at construction, and openDoor with a time or setUnlockTime can
 * change it. analyzeData turns 0x04 frames into an unlock of lock 0 and 0x03 frames into lock
 * state updates, which are posted on the EventBus and cached for getDoorState.
 */
package com.rensanex.vdp.mcu.door;

import com.rensanex.general.logutil.LogUtil;
import com.rensanex.vdp.mcu.BaseMCUModule;
import com.rensanex.vdp.mcu.MCUConstants;
import com.rensanex.vdp.mcu.MCULib;
import com.rensanex.vdp.mcu.SharedPreferencesTool;
import com.rensanex.vdp.mcu.event_buss_event.IndoorUnlockBean;
import com.rensanex.vdp.mcu.event_buss_event.MCUDoorBean;
import com.rensanex.vdp.mcu.event_buss_event.McuFrameDataBean;
import com.rensanex.vdp.mcu.protocol.MCU_Protocol;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoorControl extends BaseMCUModule<MCUDoorBean>{
    private String TAG = DoorControl.class.getSimpleName();
    /**
     * TIME_STARP is the default countdown length in seconds, currentCloseTime is the length the
     * next countdown will use, and CLOSE_COUNT is the seconds left in the running one.
     */
    private int TIME_STARP = 30;
    private int CLOSE_COUNT = 30;
    private int currentCloseTime = 0;
    private static DoorControl instance = null;
    private Thread mThread;
    private List<MCUDoorBean> mDoorStateList;
    /** The locks opened while the countdown runs: it closes each of them when it ends. */
    private final List<Integer> mOpenLocks = new ArrayList<Integer>();
    private DoorControl(){
        super();
        mDoorStateList = new ArrayList<MCUDoorBean>();
        MCULib.mContext.getSharedPreferences("", 0);
        String unlockTime = SharedPreferencesTool.getString(MCUConstants.UNLOCKTIME, "30");
        // Integer.parseInt throws NumberFormatException if the stored value is not a whole number,
        // and construction then fails.
        currentCloseTime = TIME_STARP = Integer.parseInt(unlockTime);
    }

    public static DoorControl getInstance(){
        if (instance == null){
            instance = new DoorControl();
        }
        return instance;
    }

    public boolean openDoor(final int lockNumber){
        MCU_Protocol.sendUnlockAsk(lockNumber);
        synchronized (mOpenLocks){
            if(!mOpenLocks.contains(lockNumber)){
                mOpenLocks.add(lockNumber);
            }
        }
        // Only one countdown thread exists at a time, and the thread clears mThread itself once it
        // has closed every recorded lock.
        if(mThread == null){
            CLOSE_COUNT = currentCloseTime;
            mThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    while (CLOSE_COUNT > 0) {
                        --CLOSE_COUNT;
                        LogUtil.i(TAG,"the door time..." + CLOSE_COUNT);
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }

                    synchronized (mOpenLocks){
                        for(int lock : mOpenLocks){
                            closeDoor(lock);
                        }
                        mOpenLocks.clear();
                    }
                    // Restores the default, so a time passed to one openDoor call lasts for that
                    // countdown only.
                    currentCloseTime = TIME_STARP;
                    mThread = null;
                }
            });
            mThread.start();
        }else{
            // While a countdown runs, a custom time (currentCloseTime differs from the default)
            // restarts the count and resends the unlock. With the default time, a second open does
            // not extend the count, and the new lock is closed with the others. Example: with the
            // default at 30, openDoor(1, 10) starts a 10 s count, and openDoor(2, 10) four seconds
            // later resets it to 10.
            if(currentCloseTime!=TIME_STARP){
                CLOSE_COUNT = currentCloseTime;
                MCU_Protocol.sendUnlockAsk(lockNumber);
            }
        }
        return true;
    }

    public boolean openDoor(int lockNumber,int unlockTime){
        currentCloseTime = unlockTime;
        return openDoor(lockNumber);
    }

    public boolean openDDoorDirectly(int lockNumber){
        MCU_Protocol.sendUnlockAsk(lockNumber);
        return true;
    }

    public boolean closeDoor(int lockNumber){
        // Zeroing CLOSE_COUNT also ends a running countdown at its next check, so the thread then
        // closes all recorded locks.
        CLOSE_COUNT = 0;
        MCU_Protocol.sendCloseDoorAsk(lockNumber);
        return  true;
    }

    public void callbackMcuData(MCUDoorBean bean){
        EventBus.getDefault().post(bean);
        if(0x04 == bean.getOpCode()){
            openDoor(0);//室内机开锁
        }
        synchronized (this){
            if(checkExistLockBean(bean)){
                return;
            }
            mDoorStateList.add(bean);
        }

    }

    @Override
    public void analyzeData(McuFrameDataBean frameData) {
        int opCode = frameData.getOperationCode();
        switch (opCode){
            case 0x04:
                openDoor(0);
                EventBus.getDefault().post(new IndoorUnlockBean());
                break;
            case 0x03:
                MCUDoorBean lockBean = new MCUDoorBean();
                byte[] data = frameData.getData();
                lockBean.setLockNumber(data[0] & 0xFF);
                lockBean.setState(data[1] & 0xFF);
                callbackMcuData(lockBean);
                break;
        }
    }

    /**
     * Sends a state query but answers from the cache that 0x03 frames fill, so the result is the
     * last state received for that lock, or 0 if none has arrived.
     */
    public int getDoorState(int lockNumber){
        MCU_Protocol.sendDoorStateAsk(lockNumber);
        synchronized (this){
            for(MCUDoorBean lock : mDoorStateList){
                if(lockNumber == lock.getLockNumber()){
                    return lock.getState();
                }
            }
        }
        return 0;
    }

    public boolean setUnlockTime(int lockNum,int time_count){
        synchronized (this){
            TIME_STARP = time_count;
            currentCloseTime = time_count;
            return true;
        }
    }

    private boolean checkExistLockBean(MCUDoorBean newBean){
        for(int lockIndex =0 ; lockIndex < mDoorStateList.size(); ++ lockIndex){
            MCUDoorBean lockBean = mDoorStateList.get(lockIndex);
            if(newBean.getLockNumber() == lockBean.getLockNumber()){
                lockBean.setState(newBean.getState());
                return  true;
            }
        }
        return false;
    }

}
