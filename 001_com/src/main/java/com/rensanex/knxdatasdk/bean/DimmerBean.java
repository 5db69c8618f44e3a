/*
 * Holds uid, ofun and two status strings, a01 and a02, and copies them through an Android Parcel
 * in that order. Three methods build "octrl" payloads for this uid with the fixed ofun=2.
 * switchControl always sends c01=1. brightnessControl and brightnessControl2 send a caller-given
 * int under key c02 or c03.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

/**
 * 灯光（可调光）
 */
public class DimmerBean extends KNXBaseBean implements Parcelable {
    private String a01;
    private String a02;

    public DimmerBean() {

    }

    /**
     * Reads uid, ofun, a01, a02 in the same order writeToParcel writes them; the two must change
     * together.
     */
    protected DimmerBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
        a02 = in.readString();
    }

    public static final Creator<DimmerBean> CREATOR = new Creator<DimmerBean>() {
        @Override
        public DimmerBean createFromParcel(Parcel in) {
            return new DimmerBean(in);
        }

        @Override
        public DimmerBean[] newArray(int size) {
            return new DimmerBean[size];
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

    @Override
    public String toString() {
        return "DimmerBean{" +
                "uid='" + uid + '\'' +
                ", ofun='" + ofun + '\'' +
                ", a01='" + a01 + '\'' +
                ", a02='" + a02 + '\'' +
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
    }

    /**
     * 灯光控制类
     */
    public int switchControl() {
        // Takes no argument, so every call sends the same payload, "uid=<uid>,ofun=2,c01=1", and
        // returns 0.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=2,c01=1");
        return 0;
    }

    public int brightnessControl(int brightness) {
        // The int goes out in decimal under key c02, so 80 gives "uid=<uid>,ofun=2,c02=80".
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=2,c02="+brightness);
        return 0;
    }

    public int brightnessControl2(int brightness) {
        // Differs from brightnessControl only in the key, c03; the int is written as it is.
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=2,c03="+brightness);
        return 0;
    }
}
