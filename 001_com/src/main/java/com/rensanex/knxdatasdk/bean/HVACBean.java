/*
 * Holds uid, ofun and seven status strings, a01 to a07, and copies them through an Android Parcel
 * in that order. keyControl pairs a string key, normally one of the six constants c01 to c06, with
 * a string value. It passes an "octrl" payload for this uid with the fixed ofun=8 to
 * KNXProtocal.sendCmd. The private getTemp turns a raw int into a half-step string offset by 5.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

//中央空调
public class HVACBean extends KNXBaseBean implements Parcelable {
    private String a01;
    private String a02;
    private String a03;
    private String a04;
    private String a05;
    private String a06;
    private String a07;

    /**
     * Payload keys for keyControl; there are six keys for seven status fields, and the two are not
     * mapped to each other.
     */
    public static final String HVAC_CONTROL_MODE = "c01";
    public static final String HVAC_CONTROL_HOTORCOOL = "c02";
    public static final String HVAC_CONTROL_TEMPERATURE = "c03";
    public static final String HVAC_CONTROL_SPEED = "c04";
    public static final String HVAC_CONTROL_SWITCH = "c05";
    public static final String HVAC_CONTROL_SCENE = "c06";

    public HVACBean() {

    }

    /**
     * Order must match writeToParcel field for field: uid, ofun, a01 to a07. oicon, otitle and
     * link are not read.
     */
    protected HVACBean(Parcel in) {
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
     * The required Parcelable CREATOR; newArray gives an array of nulls of the requested size.
     */
    public static final Creator<HVACBean> CREATOR = new Creator<HVACBean>() {
        @Override
        public HVACBean createFromParcel(Parcel in) {
            return new HVACBean(in);
        }

        @Override
        public HVACBean[] newArray(int size) {
            return new HVACBean[size];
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
     * Rounds the tenths part down to a half step and adds 5. For 184, x is 18.4 and y is 18; 0.4
     * is below 0.5, so the result is 18 + 5 = "23.0". For 185 it is 18.5 + 5 = "23.5".
     */
    private String getTemp(int temp) {
        float x = (float) temp / 10.0F;
        int y = temp / 10;
        // y comes from truncating int division, so for negative temp x - y is zero or negative and
        // the .5 step is never added; -15 gives -1 + 5 = "4.0".
        float tmp = x - (float) y < 0.5F ? (float) y : (float) y + 0.5F;
        tmp += 5.0F;
        return tmp + "";
    }

    /**
     * 中央空调控制类
     */
    public int keyControl(String key,String value) {
        // value goes in as given, so HVAC_CONTROL_TEMPERATURE with "24" for uid "4" gives
        // "uid=4,ofun=8,c03=24". A null value appears as "null", and the method always returns 0.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=8,"+key+"="+value);
        return 0;
    }


    @Override
    public String toString() {
        // Lists oicon, otitle and link as well, which this class does not parcel.
        return "HVACBean{" +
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
}
