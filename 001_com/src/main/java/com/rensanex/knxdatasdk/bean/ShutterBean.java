/*
 * Models a shutter device and sends its control commands. The uid and ofun fields come from
 * KNXBaseBean, and the two local strings are exposed as A01 and A02. Each control method builds an
 * "octrl" command from uid, a fixed ofun of 6 and one cNN value, then passes it to
 * KNXProtocal.sendCmd. Parcelable support writes four strings in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class ShutterBean extends KNXBaseBean implements Parcelable{
    private String controlMode;
    private String statusText;

    public ShutterBean() {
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

    /**
     * A01 maps to controlMode and A02 to statusText, so callers use the protocol field names
     * rather than the field names.
     */
    public String getA01() {
        return controlMode;
    }

    public void setA01(String a01) {
        this.controlMode = a01;
    }

    public String getA02() {
        return statusText;
    }

    public void setA02(String a02) {
        this.statusText = a02;
    }

    /**
     * 窗帘通断电控制
     *
     * @param c01 控制值
     * @return 总是 0
     */
    public int switchControl(int c01) {
        // For uid "12" and c01 = 1 the command body is "uid=12,ofun=6,c01=1". The ofun value is
        // the literal 6, not the ofun field, and 0 is returned whatever sendCmd does.
        KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=6,c01="+c01);
        return 0;
    }

    /**
     * 定位控制
     *
     * @param c02 控制目标位置
     * @return 总是 0
     */
    public int locationControl(int c02) {
        // Same command shape as switchControl with key c02, so a position of 50 sends
        // "...,ofun=6,c02=50".
        KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=6,c02="+c02);
        return 0;
    }

    /**
     * 角度设置
     *
     * @param c03 控制目标角度
     * @return 总是 0
     */
    public int angleControl(int c03) {
        KNXProtocal.sendCmd("octrl","uid="+uid+",ofun=6,c03="+c03);
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order uid, ofun, controlMode, statusText must match the reads in
        // ShutterBean(Parcel), or values land in the wrong fields.
        dest.writeString(this.uid);
        dest.writeString(this.ofun);
        dest.writeString(this.controlMode);
        dest.writeString(this.statusText);
    }

    protected ShutterBean(Parcel in) {
        this.uid = in.readString();
        this.ofun = in.readString();
        this.controlMode = in.readString();
        this.statusText = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel, delegating to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<ShutterBean> CREATOR = new Parcelable.Creator<ShutterBean>() {
        @Override
        public ShutterBean createFromParcel(Parcel source) {
            return new ShutterBean(source);
        }

        @Override
        public ShutterBean[] newArray(int size) {
            return new ShutterBean[size];
        }
    };
}
