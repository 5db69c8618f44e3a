/*
 * Holds five a-strings on top of the inherited uid, ofun, oicon, otitle and link, parcels all ten,
 * and builds control strings with ofun 10 for KNXProtocal.sendCmd. The MUSIC_CONTROL_ constants
 * hold the key names c01 to c04. The three control methods differ only in which key follows ofun:
 * keyControl(int) fixes c01, SoundControl fixes c02, and keyControl(String, String) takes any key.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.rensanex.knxdatasdk.KNXProtocal;

public class MusicBean extends KNXBaseBean implements Parcelable {

    /**
     * Pass one of these as the first argument of keyControl(String, String); they map to keys c01
     * to c04, and nothing in this class checks that a caller uses them.
     */
    public static final String MUSIC_CONTROL_MODE = "c01";
    public static final String MUSIC_CONTROL_SOUND = "c02";
    public static final String MUSIC_CONTROL_SCENE = "c03";
    public static final String MUSIC_CONTROL_SCENE2 = "c04";

    private String a01;
    private String a02;
    private String a03;
    private String a04;
    private String a05;

    public static final Creator<MusicBean> CREATOR = new Creator<MusicBean>() {
        @Override
        public MusicBean createFromParcel(Parcel in) {
            return new MusicBean(in);
        }

        @Override
        public MusicBean[] newArray(int size) {
            return new MusicBean[size];
        }
    };

    public MusicBean() {
    }

    /**
     * Reads the ten strings in writeToParcel's order. A new field has to go at the same position
     * in both methods.
     */
    protected MusicBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
        a02 = in.readString();
        a03 = in.readString();
        a04 = in.readString();
        a05 = in.readString();
        oicon = in.readString();
        otitle = in.readString();
        link = in.readString();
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
        dest.writeString(oicon);
        dest.writeString(otitle);
        dest.writeString(link);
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
    public String toString() {
        return "MusicBean{" +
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

    /**
     * Sends the same string as keyControl(MUSIC_CONTROL_MODE, String.valueOf(state)); state 1 with
     * uid "9" gives "uid=9,ofun=10,c01=1". Returns 0.
     */
    public int keyControl(int state) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=10" + ",c01=" + state);
        return 0;
    }

    /**
     * Same pattern under key c02, equal to keyControl(MUSIC_CONTROL_SOUND, String.valueOf(v)).
     * Returns 0.
     */
    public int SoundControl(int v) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=10" + ",c02=" + v);
        return 0;
    }

    /**
     * Joins c and mode as ",c=mode" without checks, so keyControl(MUSIC_CONTROL_SCENE, "2") yields
     * "uid=<uid>,ofun=10,c03=2"; a null key or value appears as the text "null", and a value
     * holding a comma or equals sign goes into the string as is. Returns 0.
     */
    public int keyControl(String c, String mode) {
        KNXProtocal.sendCmd("octrl", "uid=" + uid + ",ofun=10" + "," + c + "=" + mode);
        return 0;
    }
}
