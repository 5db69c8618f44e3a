/*
 * Holds one a01 string besides the inherited uid and ofun, carries them across Android parcels,
 * and sends one control command with ofun 19. The parcel holds exactly three strings, written and
 * read in the same order.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class LeafShadeBean2 extends KNXBaseBean implements Parcelable {

    private String a01;

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor; newArray only
     * allocates, so each slot of the returned array is null.
     */
    public static final Creator<LeafShadeBean2> CREATOR = new Creator<LeafShadeBean2>() {
        @Override
        public LeafShadeBean2 createFromParcel(Parcel in) {
            return new LeafShadeBean2(in);
        }

        @Override
        public LeafShadeBean2[] newArray(int size) {
            return new LeafShadeBean2[size];
        }
    };

    public LeafShadeBean2() {
    }

    protected LeafShadeBean2(Parcel in) {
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
     * Passes "octrl" and "uid=<uid>,ofun=19,c01=<mode>" to KNXProtocal.sendCmd; uid "4" and mode 2
     * give "uid=4,ofun=19,c01=2", a null uid appears as "uid=null", and the result is always 0.
     */
    public int switchControl(int mode) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=19" + ",c01=" + mode);
        return 0;
    }
}
