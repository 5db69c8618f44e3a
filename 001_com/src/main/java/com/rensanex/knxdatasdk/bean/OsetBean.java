/*
 * Holds one settings entry as five strings, two flags and two ints, standing alone rather than
 * built on KNXBaseBean, and moves it across Android parcels. The parcel order is uid, oicon, ofun,
 * otitle, link, then the two flags as single bytes, then the two ints, and the Parcel constructor
 * reads in exactly that order.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OsetBean implements Parcelable {
    private String uid;
    private String oicon;
    private String ofun;
    private String otitle;
    private String link;
    private boolean isSelected;
    /**
     * Starts true, so an instance from the no-arg constructor counts as enabled until setEnable or
     * the boolean constructor says otherwise.
     */
    private boolean isEnable = true;
    private int progress;
    private int progress2;

    public static final Creator<OsetBean> CREATOR = new Creator<OsetBean>() {
        @Override
        public OsetBean createFromParcel(Parcel in) {
            return new OsetBean(in);
        }

        @Override
        public OsetBean[] newArray(int size) {
            return new OsetBean[size];
        }
    };

    public OsetBean() {
    }

    /**
     * A flag byte reads as true for any non-zero value; writeToParcel only ever writes 1 or 0.
     */
    protected OsetBean(Parcel in) {
        uid = in.readString();
        oicon = in.readString();
        ofun = in.readString();
        otitle = in.readString();
        link = in.readString();
        isSelected = in.readByte() != 0;
        isEnable = in.readByte() != 0;
        progress = in.readInt();
        progress2 = in.readInt();
    }

    /**
     * Sets only isEnable; every string stays null, isSelected false and both ints 0.
     */
    public OsetBean(boolean isEnable) {
        this.isEnable = isEnable;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(oicon);
        dest.writeString(ofun);
        dest.writeString(otitle);
        dest.writeString(link);
        // Each flag goes out as one byte, 1 for true and 0 for false, matching the != 0 test on
        // read.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isEnable ? 1 : 0));
        dest.writeInt(progress);
        dest.writeInt(progress2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public String getOicon() {
        return oicon;
    }

    public void setOicon(String oicon) {
        this.oicon = oicon;
    }

    public String getOfun() {
        return ofun;
    }

    public void setOfun(String ofun) {
        this.ofun = ofun;
    }

    public String getOtitle() {
        return otitle;
    }

    public void setOtitle(String otitle) {
        this.otitle = otitle;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getProgress2() {
        return progress2;
    }

    public void setProgress2(int progress2) {
        this.progress2 = progress2;
    }

    /**
     * Lists every field, including both flags and both ints, so it shows the whole state that a
     * parcel round trip carries.
     */
    @Override
    public String toString() {
        return "OsetBean{" +
                "uid='" + uid + '\'' +
                ", oicon='" + oicon + '\'' +
                ", ofun='" + ofun + '\'' +
                ", otitle='" + otitle + '\'' +
                ", link='" + link + '\'' +
                ", isSelected=" + isSelected +
                ", isEnable=" + isEnable +
                ", progress=" + progress +
                ", progress2=" + progress2 +
                '}';
    }
}
