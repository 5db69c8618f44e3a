/*
 * Holds uid, ofun and one status string, a01, and copies them through an Android Parcel. It builds
 * two "octrl" payloads for its uid with the fixed ofun=5: switchControl uses key c01 and
 * locationControl uses key c02.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

/**
 * 百叶帘
 *
 */
public class LeafShadeBean extends KNXBaseBean implements Parcelable {
    private String a01;

    public LeafShadeBean() {

    }

    /**
     * Reads uid, ofun, a01 in writeToParcel's order; oicon, otitle and link stay null.
     */
    protected LeafShadeBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
    }

    public static final Creator<LeafShadeBean> CREATOR = new Creator<LeafShadeBean>() {
        @Override
        public LeafShadeBean createFromParcel(Parcel in) {
            return new LeafShadeBean(in);
        }

        @Override
        public LeafShadeBean[] newArray(int size) {
            return new LeafShadeBean[size];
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

    /**
     * 百叶帘控制类
     */
    public int switchControl(int status) {
        // status is written in decimal, so uid "2" and status 1 give "uid=2,ofun=5,c01=1". The
        // method returns 0 in every case.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=5,c01="+status);
        return 0;
    }

    public int locationControl(int status) {
        // Same as switchControl apart from key c02, so status 30 gives ",c02=30"; the int is
        // written as it is.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=5,c02="+status);
        return 0;
    }
}
