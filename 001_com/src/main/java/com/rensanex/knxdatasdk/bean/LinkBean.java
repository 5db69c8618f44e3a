package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkBean extends KNXBaseBean implements Parcelable {
    private String a01;

    public static final Creator<LinkBean> CREATOR = new Creator<LinkBean>() {
        @Override
        public LinkBean createFromParcel(Parcel in) {
            return new LinkBean(in);
        }

        @Override
        public LinkBean[] newArray(int size) {
            return new LinkBean[size];
        }
    };

    public LinkBean() {
    }

    /**
     * Reads uid, ofun, a01, oicon, otitle and link in the order writeToParcel writes them. Nothing
     * but this order ties the two together.
     */
    protected LinkBean(Parcel in) {
        uid = in.readString();
        ofun = in.readString();
        a01 = in.readString();
        oicon = in.readString();
        otitle = in.readString();
        link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(ofun);
        dest.writeString(a01);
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

    /**
     * This prints uid, ofun, a01, oicon, otitle and link, all of which this class writes to a
     * parcel.
     */
    @Override
    public String toString() {
        return "LinkBean{" +
                "a01='" + a01 + '\'' +
                ", uid='" + uid + '\'' +
                ", ofun='" + ofun + '\'' +
                ", oicon='" + oicon + '\'' +
                ", otitle='" + otitle + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
