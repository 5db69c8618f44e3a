/*
 * Holds one a01 string besides the inherited uid and ofun, parcels exactly those three strings in
 * a fixed order, and sends one command with ofun 7 through KNXProtocal.sendCmd.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class SceneBean extends KNXBaseBean implements Parcelable {

    private String a01;

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor; newArray only allocates
     * null slots.
     */
    public static final Creator<SceneBean> CREATOR = new Creator<SceneBean>() {
        @Override
        public SceneBean createFromParcel(Parcel in) {
            return new SceneBean(in);
        }

        @Override
        public SceneBean[] newArray(int size) {
            return new SceneBean[size];
        }
    };

    public SceneBean() {
    }

    protected SceneBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ofun);
        dest.writeString(a01);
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
     * Builds "uid=<uid>,ofun=7,c01=<mode>", so uid "12" and mode 3 give "uid=12,ofun=7,c01=3"; it
     * always returns 0.
     */
    public int switchControl(int mode) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=7" + ",c01=" + mode);
        return 0;
    }
}
