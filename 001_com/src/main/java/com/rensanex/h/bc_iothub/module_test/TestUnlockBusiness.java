/*
 * Answers reads of the unlock attribute from one shared instance. The stored door number and door
 * state are copied into an UnlockAttrParam, with the door state going to its lock status, and the
 * serialized parameter is returned. write refuses every request by returning false.
 */
package com.rensanex.h.bc_iothub.module_test;

import android.util.Log;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.UnlockAttrParam;

public class TestUnlockBusiness implements IAttributeControl {
    private static final String TAG = "TestUnlockBusiness";

    private String doorNum;
    private int doorState;
    private static TestUnlockBusiness testUnlockBusiness;

    /**
     * Both checks are needed: the outer one skips the lock once the instance exists, and the inner
     * one stops two threads that passed it together from each constructing one.
     */
    public static TestUnlockBusiness getInstance(){
        if (testUnlockBusiness == null){
            synchronized (TestUnlockBusiness.class){
                if (testUnlockBusiness == null){
                    testUnlockBusiness = new TestUnlockBusiness();
                }
            }
        }
        return testUnlockBusiness;
    }

    @Override
    public boolean write(String data) {
        return false;
    }

    @Override
    public String read() {
        Log.d(TAG, "read: ");
        // Fields keep their defaults, a null door number and state 0, until the setters run.
        UnlockAttrParam unlockAttrParam = new UnlockAttrParam();
        unlockAttrParam.setLockStatus(doorState);
        unlockAttrParam.setOutDoorNumber(doorNum);
        return UnlockAttrParam.serialFromParameter(unlockAttrParam);
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public int getDoorState() {
        return doorState;
    }

    public void setDoorState(int doorState) {
        this.doorState = doorState;
    }
}
