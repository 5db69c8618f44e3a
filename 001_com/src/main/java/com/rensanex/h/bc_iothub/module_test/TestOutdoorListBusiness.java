/*
 * Answers reads of the outdoor-device list from a shared instance holding one door number and one
 * online flag. read packs those two values into a single OutdoorDevice and places it as the only
 * element of a one-slot array on an OutdoorListAttrParam. It then returns the serialized result.
 * write returns false without using its data.
 */
package com.rensanex.h.bc_iothub.module_test;

import android.util.Log;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.OutdoorListAttrParam;

public class TestOutdoorListBusiness implements IAttributeControl {
    private static final String TAG = "TestOutdoorListImpl";
    private String doorNum;
    private int isOnline;
    private static TestOutdoorListBusiness testOutdoorList;

    /**
     * The locked double check gives concurrent first callers the same instance, so setDoorNum and
     * setIsOnline affect what every later read returns.
     */
    public static TestOutdoorListBusiness getInstance(){
        if (testOutdoorList == null){
            synchronized (TestOutdoorListBusiness.class){
                if (testOutdoorList == null){
                    testOutdoorList = new TestOutdoorListBusiness();
                }
            }
        }
        return testOutdoorList;
    }

    @Override
    public boolean write(String data) {
        return false;
    }

    @Override
    public String read() {
        Log.d(TAG, "read: ");
        OutdoorListAttrParam outdoorListAttrParam = new OutdoorListAttrParam();
        OutdoorListAttrParam.OutdoorDevice outdoorDevice = new OutdoorListAttrParam.OutdoorDevice();
        outdoorDevice.setOnline(isOnline);
        outdoorDevice.setOutDoorNumber(doorNum);
        // The list always has exactly one entry, so after setDoorNum("2") and setIsOnline(1) the
        // array holds one device built from "2" and 1. Before the setters run it holds a null
        // number and flag 0.
        OutdoorListAttrParam.OutdoorDevice[] devices = new OutdoorListAttrParam.OutdoorDevice[1];
        devices[0] = outdoorDevice;
        outdoorListAttrParam.setOutdoorDevices(devices);
        return OutdoorListAttrParam.serialFromParameter(outdoorListAttrParam);
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }
}
