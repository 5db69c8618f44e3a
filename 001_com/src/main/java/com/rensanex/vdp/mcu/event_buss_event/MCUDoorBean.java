/*
 * Holds a lock number and its switch state as plain ints; the no-arg constructor leaves both at 0
 * until their setters run.
 */
package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 门锁开关量状态
 *
 */

public class MCUDoorBean extends BaseMcuModuleBean {

    private int lockNumber;
    private int state;

    /**
     * Takes lockNumber first, then state.
     */
    public MCUDoorBean(int lockNumber, int state) {

        this.lockNumber=lockNumber;
        this.state=state;
    }

    public MCUDoorBean(){


    }

    public int getLockNumber() {

        return lockNumber;
    }

    public void setLockNumber(int lockNumber) {

        this.lockNumber = lockNumber;
    }

    public int getState() {

        return state;
    }

    public void setState(int state) {

        this.state = state;
    }
}
