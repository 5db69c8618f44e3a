/*
 * Carries uid, ofun, a01, oicon, otitle and link through Android parcels and turns two calls into
 * command strings with ofun 1 for KNXProtocal.sendCmd. switchControl sends a fixed c01 value,
 * while switchControlBrightness chooses a c02 value of either 100 or 0.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class LightBean extends KNXBaseBean implements Parcelable {

    private String a01;

    public static final Creator<LightBean> CREATOR = new Creator<LightBean>() {
        @Override
        public LightBean createFromParcel(Parcel in) {
            return new LightBean(in);
        }

        @Override
        public LightBean[] newArray(int size) {
            return new LightBean[size];
        }
    };

    public LightBean() {
    }

    /**
     * The read order must match writeToParcel: uid, ofun, a01, oicon, otitle, link.
     */
    protected LightBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
        oicon = in.readString();
        otitle = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ofun);
        dest.writeString(a01);
        dest.writeString(oicon);
        dest.writeString(otitle);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String getOfun() {
        return ofun;
    }

    @Override
    public void setOfun(String ofun) {
        this.ofun = ofun;
    }

    public String getA01() {
        return a01;
    }

    public void setA01(String a01) {
        this.a01 = a01;
    }

    /**
     * Takes no argument, so every call sends the same "uid=<uid>,ofun=1,c01=1" string; nothing
     * held here but uid changes the command, and the result is always 0.
     */
    public int switchControl() {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=1" + ",c01=1");
        return 0;
    }

    /**
     * true sends c02=100 and false sends c02=0; for uid "3" and true the string is
     * "uid=3,ofun=1,c02=100". Always returns 0.
     */
    public int switchControlBrightness(boolean toggle) {
        if (toggle) {
            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=1" + ",c02=100");
        } else {
            KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=1" + ",c02=0");
        }
        return 0;
    }
}
