/*
 * Holds uid, ofun and one status string, a01, and parcels them in that order. switchControl is its
 * only command, built for this uid with the fixed ofun=18 and key c01.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

/**
 * 窗帘
 */
public class CurtainsBean2 extends KNXBaseBean implements Parcelable {
    private String a01;

    public CurtainsBean2() {

    }

    /**
     * Order must match writeToParcel exactly; oicon, otitle and link are not read and stay null.
     */
    protected CurtainsBean2(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
    }

    public static final Creator<CurtainsBean2> CREATOR = new Creator<CurtainsBean2>() {
        @Override
        public CurtainsBean2 createFromParcel(Parcel in) {
            return new CurtainsBean2(in);
        }

        @Override
        public CurtainsBean2[] newArray(int size) {
            return new CurtainsBean2[size];
        }
    };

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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ofun);
        dest.writeString(a01);
    }

    /*
     窗帘控制类
     */
    public int switchControl(int status) {
        // With uid "5" and status 0 the payload is "uid=5,ofun=18,c01=0". The ofun field is not
        // used, and the method always returns 0.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=18,c01="+status);
        return 0;
    }
}
