/*
 * Models a device that carries one string value, exposed as A01, plus the inherited uid and ofun.
 * It can send a switch command through KNXProtocal.sendCmd. Parcelable support writes uid, ofun
 * and the value in that order, and the Parcel constructor reads them back in the same order.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class ValueBean extends KNXBaseBean implements Parcelable{
    private String valueText;

    public ValueBean() {
    }

    /**
     * 获取uid
     *
     * @return
     */
    @Override
    public String getUid() {
        return uid;
    }

    /**
     * 设置uid
     *
     * @param uid
     */
    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * 获取类型
     *
     * @return
     */
    @Override
    public String getOfun() {
        return ofun;
    }

    /**
     * 设置类型
     *
     * @param ofun
     */
    @Override
    public void setOfun(String ofun) {
        this.ofun = ofun;
    }

    public String getA01() {
        return valueText;
    }

    public void setA01(String valueText) {
        this.valueText = valueText;
    }

    @Override
    public String toString() {
        return "ValueBean{" +
                "a01='" + valueText + '\'' +
                ", uid='" + uid + '\'' +
                ", ofun='" + ofun + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order uid, ofun, valueText must match the reads in ValueBean(Parcel).
        dest.writeString(this.uid);
        dest.writeString(this.ofun);
        dest.writeString(this.valueText);
    }

    protected ValueBean(Parcel in) {
        this.uid = in.readString();
        this.ofun = in.readString();
        this.valueText = in.readString();
    }

    public static final Parcelable.Creator<ValueBean> CREATOR = new Parcelable.Creator<ValueBean>() {
        @Override
        public ValueBean createFromParcel(Parcel source) {
            return new ValueBean(source);
        }

        @Override
        public ValueBean[] newArray(int size) {
            return new ValueBean[size];
        }
    };

    /**
     * 开关控制
     *
     * @param c01 控制值
     * @return 总是 0
     */
    public int switchControl(int c01) {
        // Uses a fixed ofun of 3 rather than the ofun field, so uid "7" with c01 = 0 sends
        // "uid=7,ofun=3,c01=0". It returns 0 regardless of the send.
        KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=3,c01="+c01);
        return 0;
    }
}
