/*
 * Answers reads of the ha-zone attribute from one shared instance. A caller stores the value with
 * setHaZone, and read wraps it in a HaZoneAttrParam and returns the serialized form. Writes are
 * refused by returning false.
 */
package com.rensanex.h.bc_iothub.module_test;

import android.util.Log;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.HaZoneAttrParam;

public class TestHaZoneBusiness implements IAttributeControl {
    private static final String TAG = "TestHaZoneImpl";
    private String haZone;
    private static TestHaZoneBusiness testHaZone;

    /**
     * The second null check inside the class lock stops two threads from each building an
     * instance, so every caller shares the haZone set through getInstance.
     */
    public static  TestHaZoneBusiness getInstance(){
        if (testHaZone == null){
            synchronized (TestHaZoneBusiness.class){
                if (testHaZone == null){
                    testHaZone = new TestHaZoneBusiness();
                }
            }
        }
        return testHaZone;
    }

    @Override
    public boolean write(String data) {
        return false;
    }

    @Override
    public String read() {
        Log.d(TAG, "read: ");
        // A new parameter object is built on each read, so it reflects haZone at that moment;
        // before any setter call haZone is null.
        HaZoneAttrParam haZoneAttrParam = new HaZoneAttrParam();
        haZoneAttrParam.setHaZone(haZone);
        return HaZoneAttrParam.serialFromParameter(haZoneAttrParam);
    }

    public String getHaZone() {
        return haZone;
    }

    public void setHaZone(String haZone) {
        this.haZone = haZone;
    }
}
