/*
 * Holds uid, ofun and seven status strings, a01 to a07, and copies them through an Android Parcel.
 * keyControl builds an "octrl" payload for this uid with the fixed ofun=14. The key is a
 * caller-given string, normally FA_CONTROL_FUNC or FA_CONTROL_SPEED, and the value is an int
 * written in decimal. Only the two keys c01 and c02 are defined here, but any key string is
 * accepted.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

//新风
public class FreshAirBean extends KNXBaseBean implements Parcelable {
    private String a01;
    private String a02;
    private String a03;
    private String a04;
    private String a05;
    private String a06;
    private String a07;
    /**
     * Keys for keyControl; they name payload keys, not the fields a01 to a07.
     */
    public static final String FA_CONTROL_FUNC = "c01";
    public static final String FA_CONTROL_SPEED = "c02";

    public FreshAirBean () {

    }

    /**
     * Reads uid, ofun, a01 to a07 in the same order writeToParcel writes them; a mismatch shifts
     * every later field.
     */
    protected FreshAirBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
        a02 = in.readString();
        a03 = in.readString();
        a04 = in.readString();
        a05 = in.readString();
        a06 = in.readString();
        a07 = in.readString();
    }

    /**
     * Parcelable requires this public static CREATOR; each call to createFromParcel builds one
     * object through the Parcel constructor.
     */
    public static final Creator<FreshAirBean> CREATOR = new Creator<FreshAirBean>() {
        @Override
        public FreshAirBean createFromParcel(Parcel in) {
            return new FreshAirBean(in);
        }

        @Override
        public FreshAirBean[] newArray(int size) {
            return new FreshAirBean[size];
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

    public String getA02() {
        return a02;
    }

    public void setA02(String a02) {
        this.a02 = a02;
    }

    public String getA03() {
        return a03;
    }

    public void setA03(String a03) {
        this.a03 = a03;
    }

    public String getA04() {
        return a04;
    }

    public void setA04(String a04) {
        this.a04 = a04;
    }

    public String getA05() {
        return a05;
    }

    public void setA05(String a05) {
        this.a05 = a05;
    }

    public String getA06() {
        return a06;
    }

    public void setA06(String a06) {
        this.a06 = a06;
    }

    public String getA07() {
        return a07;
    }

    public void setA07(String a07) {
        this.a07 = a07;
    }

    @Override
    public String toString() {
        // Includes oicon, otitle and link, which stay null after a Parcel round trip.
        return "FreshAirBean{" +
                "a01='" + a01 + '\'' +
                ", a02='" + a02 + '\'' +
                ", a03='" + a03 + '\'' +
                ", a04='" + a04 + '\'' +
                ", a05='" + a05 + '\'' +
                ", a06='" + a06 + '\'' +
                ", a07='" + a07 + '\'' +
                ", uid='" + uid + '\'' +
                ", ofun='" + ofun + '\'' +
                ", oicon='" + oicon + '\'' +
                ", otitle='" + otitle + '\'' +
                ", link='" + link + '\'' +
                '}';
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
        dest.writeString(a02);
        dest.writeString(a03);
        dest.writeString(a04);
        dest.writeString(a05);
        dest.writeString(a06);
        dest.writeString(a07);
    }
    /**
     * 新风控制类
     */
    public int keyControl(String key,int value) {
        // FA_CONTROL_SPEED with 3 for uid "9" gives "uid=9,ofun=14,c02=3". The key is joined
        // without any check, and the result is always 0.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=14,"+key+"="+value);
        return 0;
    }

}
