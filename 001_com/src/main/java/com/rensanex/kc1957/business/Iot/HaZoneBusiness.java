/*
 * Exposes the fixed zone value "1" as an IoT hub attribute: read serializes it through
 * HaZoneAttrParam, while write accepts no content and always returns false.
 */
package com.rensanex.kc1957.business.Iot;

import com.rensanex.h.bc_iothub.attribute.IAttributeControl;
import com.rensanex.h.bc_iothub.attribute.parameter.HaZoneAttrParam;

public class HaZoneBusiness implements IAttributeControl {
    private static final String TAG = "HaZoneBusiness";
    private static HaZoneBusiness testHaZone;
    private static final String HA_ZONE ="1";
    public static HaZoneBusiness getInstance() {

        if (null == testHaZone) {
            synchronized (HaZoneBusiness.class) {
                if (null == testHaZone) {
                    testHaZone = new HaZoneBusiness();
                }
            }
        }
        return testHaZone;
    }

    @Override
    public String read() {
        HaZoneAttrParam param=new HaZoneAttrParam();
        param.setHaZone(HA_ZONE);
        return HaZoneAttrParam.serialFromParameter(param);
    }
    /**
     * Gives static access to the same constant without going through the singleton.
     */
    public static String getHaZone(){
        return HA_ZONE;
    }

    @Override
    public boolean write(String content) {
        return false;
    }
}
