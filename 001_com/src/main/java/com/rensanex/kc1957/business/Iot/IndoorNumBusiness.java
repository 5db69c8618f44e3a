/*
 * Serves the indoor number setting as an IoT hub attribute: each read fetches the "indoorNumber"
 * setting, wraps it in InDoorNumberAttrParam and returns the serialized form, while write accepts
 * no content and always returns false.
 */
package com.rensanex.kc1957.business.Iot;

import android.util.Log;

import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.InDoorNumberAttrParam;

public class IndoorNumBusiness implements IAttributeControl {
    private static final String TAG = "TestIndoorNumBusiness";
    private static IndoorNumBusiness indoorNumBusiness ;

    public static IndoorNumBusiness getInstance() {
        if (null == indoorNumBusiness) {
            synchronized (IndoorNumBusiness.class) {
                if (null == indoorNumBusiness) {
                    indoorNumBusiness = new IndoorNumBusiness();
                }
            }
        }
        return indoorNumBusiness;
    }

    @Override
    public String read() {
        Log.d(TAG, "read: ");
        InDoorNumberAttrParam param=new InDoorNumberAttrParam();
        // Read fresh on each call, so a changed setting shows up in the next read.
        String indoorNumber= SettingBusiness.getInstance().readSettingItem("indoorNumber");
        param.setIndoorNum(indoorNumber);
        return InDoorNumberAttrParam.serialFromParameter(param);
    }

    @Override
    public boolean write(String content) {
        return false;
    }
}
