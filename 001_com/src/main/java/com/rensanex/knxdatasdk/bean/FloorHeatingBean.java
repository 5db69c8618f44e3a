/*
 * Holds uid, ofun and five status strings, a01 to a05, and parcels them in that order. keyControl
 * sends an int under key c01 and setTemperature sends a string under key c02. Both build an
 * "octrl" payload for this uid with the fixed ofun=13. The private getTemp turns a raw int into a
 * half-step string offset by 5.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

/**
 * 地暖
 */
public class FloorHeatingBean extends KNXBaseBean implements Parcelable {

    private String a01;
    private String a02;
    private String a03;
    private String a04;
    private String a05;


    public FloorHeatingBean() {

    }

    /**
     * Mirrors writeToParcel: uid, ofun, then a01 to a05. Any change to one order must be made in
     * the other.
     */
    protected FloorHeatingBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
        a02 = in.readString();
        a03 = in.readString();
        a04 = in.readString();
        a05 = in.readString();
    }

    public static final Creator<FloorHeatingBean> CREATOR = new Creator<FloorHeatingBean>() {
        @Override
        public FloorHeatingBean createFromParcel(Parcel in) {
            return new FloorHeatingBean(in);
        }

        @Override
        public FloorHeatingBean[] newArray(int size) {
            return new FloorHeatingBean[size];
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
    }

    /**
     * Splits temp into tenths and rounds the tenths down to .0 or .5, then adds 5. For 237, x is
     * 23.7 and y is 23; 0.7 is not below 0.5, so the result is 23.5 + 5 = "28.5". For 231 the
     * result is "28.0".
     */
    private String getTemp(int temp) {
        float x = (float) temp / 10.0F;
        int y = temp / 10;
        // For a negative temp, integer division truncates toward zero, so the difference is
        // negative and y is kept; -7 gives 0 + 5 = "5.0".
        float tmp = x - (float) y < 0.5F ? (float) y : (float) y + 0.5F;
        tmp += 5.0F;
        return tmp + "";
    }

    /**
     * 地暖控制类
     */
    public int keyControl(int key) {
        // The key int is written in decimal, so 2 gives "uid=<uid>,ofun=13,c02" is wrong here; it
        // gives "uid=<uid>,ofun=13,c01=2". The method returns 0.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=13,c01="+key);
        return 0;
    }

    public int setTemperature(String temp) {
        // temp is put into the payload as given, without passing through getTemp, so "24.5" sends
        // ",c02=24.5".
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=13,c02="+temp);
        return 0;
    }

    @Override
    public String toString() {
        // Prints oicon, otitle and link too, although this class does not parcel them.
        return "FloorHeatingBean{" +
                "a01='" + a01 + '\'' +
                ", a02='" + a02 + '\'' +
                ", a03='" + a03 + '\'' +
                ", a04='" + a04 + '\'' +
                ", a05='" + a05 + '\'' +
                ", uid='" + uid + '\'' +
                ", ofun='" + ofun + '\'' +
                ", oicon='" + oicon + '\'' +
                ", otitle='" + otitle + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
