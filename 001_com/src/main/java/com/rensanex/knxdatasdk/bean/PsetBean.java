/*
 * Holds seven strings and moves them across Android parcels; unlike the command beans it sends
 * nothing to KNXProtocal. The int constants give three type codes, but ptype and playout are
 * strings and nothing in this class compares either with them.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PsetBean implements Parcelable {
    //list样式
    public static final int LIST_TYPE = 1;
    //只显示图标和文字
    public static final int NORMAL_TYPE_ONLY_ICON = 2;
    //显示图标+文字 +控制点
    public static final int NORMAL_TYPE_ALL = 3;


    /**
     * All seven fields are nullable strings; the no-arg constructor leaves them null and the
     * two-argument one sets only ptype and ptitle.
     */
    private String uid;
    private String ptype;
    private String playout;
    private String ptitle;
    private String pofun;
    private String poicon;
    private String penable;


    /**
     * createFromParcel delegates to the protected constructor; newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<PsetBean> CREATOR = new Creator<PsetBean>() {
        @Override
        public PsetBean createFromParcel(Parcel in) {
            return new PsetBean(in);
        }

        @Override
        public PsetBean[] newArray(int size) {
            return new PsetBean[size];
        }
    };

    public PsetBean() {
    }

    /**
     * Only ptype and ptitle are set; uid, playout, pofun, poicon and penable stay null, and those
     * nulls survive a parcel round trip because writeString accepts null and readString returns
     * it.
     */
    public PsetBean(String ptype, String ptitle) {
        this.ptype = ptype;
        this.ptitle = ptitle;
    }

    /**
     * Reads seven strings in writeToParcel's order: uid, ptype, playout, ptitle, pofun, poicon, penable.
     */
    protected PsetBean(Parcel in) {
        uid = in.readString();
        ptype = in.readString();
        playout = in.readString();
        ptitle = in.readString();
        pofun = in.readString();
        poicon = in.readString();
        penable = in.readString();
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    public String getPlayout() {
        return playout;
    }

    public void setPlayout(String playout) {
        this.playout = playout;
    }

    public String getPtitle() {
        return ptitle;
    }

    public void setPtitle(String ptitle) {
        this.ptitle = ptitle;
    }

    public String getPofun() {
        return pofun;
    }

    public void setPofun(String pofun) {
        this.pofun = pofun;
    }

    public String getPoicon() {
        return poicon;
    }

    public void setPoicon(String poicon) {
        this.poicon = poicon;
    }

    /**
     * penable is among the parceled strings, so an instance made by CREATOR keeps its value here.
     */
    public String getPenable() {
        return penable;
    }

    public void setPenable(String penable) {
        this.penable = penable;
    }

    /**
     * Inserting a field here without the matching read at the same position shifts every later
     * field by one on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ptype);
        dest.writeString(playout);
        dest.writeString(ptitle);
        dest.writeString(pofun);
        dest.writeString(poicon);
        dest.writeString(penable);
    }

    /**
     * Returns 0 because no field is a file descriptor, the only case the CONTENTS_FILE_DESCRIPTOR
     * flag marks.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "PsetBean{" +
                "uid='" + uid + '\'' +
                ", ptype='" + ptype + '\'' +
                ", playout='" + playout + '\'' +
                ", ptitle='" + ptitle + '\'' +
                ", pofun='" + pofun + '\'' +
                ", poicon='" + poicon + '\'' +
                '}';
    }
}
