/*
 * Holds the state of one device as the inherited uid and ofun plus seven status strings, a01 to
 * a07. The status strings are set and read only through the setters and getters, or copied in
 * through an Android Parcel. keyControl is the only method that acts. It pairs a key, normally one
 * of the c01 to c07 constants, with a value, and hands an "octrl" payload for this uid to
 * KNXProtocal.sendCmd, so uid must be set before it is called.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

//空调
public class ACBean extends KNXBaseBean implements Parcelable {
    private String a01;
    private String a02;
    private String a03;
    private String a04;
    private String a05;
    private String a06;
    private String a07;

    /**
     * Keys for keyControl, each placed on the left of the last key=value pair, so AC_CONTROL_SPEED
     * with "2" ends the payload with ",c03=2"; they are not linked to the fields a01 to a07.
     */
    public static final String AC_CONTROL_SWITCH = "c01";
    public static final String AC_CONTROL_TEMPERATURE= "c02";
    public static final String AC_CONTROL_SPEED = "c03";
    public static final String AC_CONTROL_WIND_DIRECTION = "c04";
    public static final String AC_CONTROL_WIND_MODE = "c05";
    public static final String AC_CONTROL_WIND_LEVEL = "c06";
    public static final String AC_CONTROL_SCENE = "c07";


    public ACBean() {
    }


    /**
     * Reads in exactly the order writeToParcel writes (uid, ofun, a01 to a07); adding or moving a
     * field means changing both, or every later field reads the wrong string. oicon, otitle and
     * link are left null.
     */
    protected ACBean(Parcel in) {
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
        // Also prints oicon, otitle and link, which are always null on an object rebuilt from a
        // Parcel.
        return "ACBean{" +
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
     * Parcelable needs this public static CREATOR; createFromParcel goes through the Parcel
     * constructor, and newArray gives an array of nulls of the requested size.
     */
    public static final Creator<ACBean> CREATOR = new Creator<ACBean>() {
        @Override
        public ACBean createFromParcel(Parcel in) {
            return new ACBean(in);
        }

        @Override
        public ACBean[] newArray(int size) {
            return new ACBean[size];
        }
    };
    /**
     * 空调控制类
     */
    public int keyControl(String key,String value) {
        // The payload uses the fixed ofun=9, not the ofun field; with uid "7",
        // AC_CONTROL_TEMPERATURE and "26" it is "uid=7,ofun=9,c02=26". Key and value are joined as
        // given, so a null uid shows as "null". The result is 0 whatever sendCmd does.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=9,"+key+"="+value);
        return 0;
    }

}
