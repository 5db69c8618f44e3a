/*
 * Sends commands with ofun 0 through KNXProtocal.sendCmd, each setting under its own key from c01
 * to c13, using a uid taken from KNXDataBusiness.setUid. One instance is shared through
 * getInstance, and the two switch methods choose the value to send from the current
 * KNXDataBusiness.knxState and vibration strings.
 */
package com.rensanex.knxdatasdk.bean;

import com.rensanex.knxdatasdk.KNXDataBusiness;
import com.rensanex.knxdatasdk.KNXProtocal;

public class SetUpBean {

    private String uid;
    private static volatile SetUpBean setUpBean;

    /**
     * Every call takes the class lock, so the first caller creates the instance and later callers
     * get that same one.
     */
    public static SetUpBean getInstance() {
        synchronized (SetUpBean.class) {
            if (setUpBean == null) {
                setUpBean = new SetUpBean();
            }
            return setUpBean;
        }
    }

    /**
     * uid is copied once, when the shared instance is built; a later change to
     * KNXDataBusiness.setUid does not reach it.
     */
    private SetUpBean() {
        uid = KNXDataBusiness.setUid;
    }

    public void knvSwitch() {
        // Only the exact string "0" sends c07=1; any other value, null included, sends c07=0.
        if ("0".equals(KNXDataBusiness.knxState)) {
            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c07=1");
        } else {
            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c07=0");
        }
    }

    public void shockSwitch() {
        // Same rule as knvSwitch under key c10: "0" sends 1, anything else, null included, sends
        // 0.
        if ("0".equals(KNXDataBusiness.vibration)) {
            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c10=1");
        } else {
            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c10=0");
        }
    }

    public void setVolume(int state) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c06=" + state);
    }

    public void setBackgroundImage(int state) {
        // States 1, 2 and 3 send c13 values 0, 1 and 2; any other state sends nothing.
        switch (state) {
            case 1:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c13=0");
                break;
            case 2:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c13=1");
                break;
            case 3:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c13=2");
                break;
        }
    }

    public void setNearState(int state) {
        // States 0 to 3 send the same number after c09=; other states send nothing.
        switch (state) {
            case 0:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c09=0");
                break;
            case 1:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c09=1");
                break;
            case 2:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c09=2");
                break;
            case 3:
                KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c09=3");
                break;
        }
    }

    public void setLuminanceState(int state) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c11=" + state);
    }

    public void setLuminanceValue(int v) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c05=" + v);
    }

    public void setTime(String v) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=0" + ",c01=" + v);
    }
}
