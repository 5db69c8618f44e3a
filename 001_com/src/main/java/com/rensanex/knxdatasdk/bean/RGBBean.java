/*
 * Holds three a-strings, four ints and an open flag on top of the inherited uid, ofun, oicon,
 * otitle and link, moves them across Android parcels, and builds command strings with ofun 11 for
 * KNXProtocal.sendCmd. Its parcel puts its own fields first and the inherited strings last, unlike
 * the other beans, so the Parcel constructor must mirror that order. The three command methods
 * differ only in key: c01, c02 or c03.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class RGBBean extends KNXBaseBean implements Parcelable {


    private String a01;
    private String a02;
    private String a03;
    /**
     * rgb_x, rgb_y, rgb_progress, rgb_color and isOpen are only stored and parceled here; none of
     * the command methods read them.
     */
    private int rgb_x;
    private int rgb_y;
    private int rgb_progress;
    private int rgb_color;
    private boolean isOpen;

    public RGBBean() {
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

    public int getRgb_x() {
        return rgb_x;
    }

    public void setRgb_x(int rgb_x) {
        this.rgb_x = rgb_x;
    }

    public int getRgb_y() {
        return rgb_y;
    }

    public void setRgb_y(int rgb_y) {
        this.rgb_y = rgb_y;
    }

    public int getRgb_progress() {
        return rgb_progress;
    }

    public void setRgb_progress(int rgb_progress) {
        this.rgb_progress = rgb_progress;
    }

    public int getRgb_color() {
        return rgb_color;
    }

    public void setRgb_color(int rgb_color) {
        this.rgb_color = rgb_color;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(a01);
        dest.writeString(a02);
        dest.writeString(a03);
        dest.writeInt(rgb_x);
        dest.writeInt(rgb_y);
        dest.writeInt(rgb_progress);
        dest.writeInt(rgb_color);
        // The flag travels as one byte, 1 or 0, and is read back as true for any non-zero byte.
        dest.writeByte((byte) (isOpen ? 1 : 0));
        dest.writeString(uid);
        dest.writeString(ofun);
        dest.writeString(oicon);
        dest.writeString(otitle);
        dest.writeString(link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RGBBean> CREATOR = new Creator<RGBBean>() {
        @Override
        public RGBBean createFromParcel(Parcel in) {
            return new RGBBean(in);
        }

        @Override
        public RGBBean[] newArray(int size) {
            return new RGBBean[size];
        }
    };

    /**
     * Reads a01 to a03, four ints, the open flag, then uid, ofun, oicon, otitle and link, in
     * writeToParcel's order.
     */
    protected RGBBean(Parcel in) {
        a01 = in.readString();
        a02 = in.readString();
        a03 = in.readString();
        rgb_x = in.readInt();
        rgb_y = in.readInt();
        rgb_progress = in.readInt();
        rgb_color = in.readInt();
        isOpen = in.readByte() != 0;
        uid = in.readString();
        ofun = in.readString();
        oicon = in.readString();
        otitle = in.readString();
        link = in.readString();
    }

    @Override
    public String toString() {
        return "RGBBean{" +
                "a01='" + a01 + '\'' +
                ", a02='" + a02 + '\'' +
                ", a03='" + a03 + '\'' +
                ", rgb_x=" + rgb_x +
                ", rgb_y=" + rgb_y +
                ", rgb_progress=" + rgb_progress +
                ", rgb_color=" + rgb_color +
                ", isOpen=" + isOpen +
                '}';
    }

    /**
     * c is appended in signed decimal, so uid "7" and 255 give "uid=7,ofun=11,c01=255", and an int
     * with its top bit set, such as 0xFF000000, appears with a minus sign, here -16777216. Returns
     * 0.
     */
    public int setRGB(int c) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11" + ",c01=" + c);
        return 0;
    }

    /**
     * Takes a String, unlike its neighbours, and appends it unchecked after c02=, so a null
     * appears as "null". Returns 0.
     */
    public int setBrightness(String mode) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11" + ",c02=" + mode);
        return 0;
    }

    /**
     * Appends mode after c03=, so mode 0 gives "uid=<uid>,ofun=11,c03=0". Returns 0.
     */
    public int setColorTemperature(int mode) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=11" + ",c03=" + mode);
        return 0;
    }
}
