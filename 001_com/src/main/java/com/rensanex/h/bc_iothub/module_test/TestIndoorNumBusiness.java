/*
 * Answers reads of the indoor-number attribute from a single shared instance. setIndoorNum stores
 * the value, and read copies it into a fresh InDoorNumberAttrParam and returns what
 * serialFromParameter produces. write ignores its data and returns false.
 */
package com.rensanex.h.bc_iothub.module_test;

import android.util.Log;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.InDoorNumberAttrParam;

public class TestIndoorNumBusiness implements IAttributeControl {
    private static final String TAG = "TestIndoorNumBusiness";
    private String indoorNum;
    private static TestIndoorNumBusiness indoorNumBusiness;

    /**
     * The null check repeated inside the class lock keeps concurrent first calls from creating two
     * instances, so values set through one caller are seen by all.
     */
    public static TestIndoorNumBusiness getInstance(){
        if (indoorNumBusiness == null){
            synchronized (TestIndoorNumBusiness.class){
                if (indoorNumBusiness == null){
                    indoorNumBusiness = new TestIndoorNumBusiness();
                }
            }
        }
        return indoorNumBusiness;
    }

    @Override
    public boolean write(String data) {
        return false;
    }

    @Override
    public String read() {
        Log.d(TAG, "read: ");
        // indoorNum stays null until setIndoorNum is called, and that null is what gets passed
        // into the parameter.
        InDoorNumberAttrParam inDoorNumberAttrParam  = new InDoorNumberAttrParam();
        inDoorNumberAttrParam.setIndoorNum(indoorNum);
        return InDoorNumberAttrParam.serialFromParameter(inDoorNumberAttrParam);
    }

    public String getIndoorNum() {
        return indoorNum;
    }

    public void setIndoorNum(String indoorNum) {
        this.indoorNum = indoorNum;
    }
}
