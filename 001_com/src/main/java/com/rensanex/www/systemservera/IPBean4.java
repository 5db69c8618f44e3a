/*
 * Parcelable network configuration like IPBean2, except the DNS servers are held as a list of any
 * length. The write order is ip, mask, DNS list, mac, gateway, and the Parcel constructor reads
 * back in that same order. The DNS list is created at field initialization and never replaced, so
 * the setter, the parcel read and the getter all work on that one list.
 */
package com.rensanex.www.systemservera;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class IPBean4 implements Parcelable {
    public String getmGayWay() {
        return mGayWay;
    }

    public void setmGayWay(String mGayWay) {
        this.mGayWay = mGayWay;
    }

    /**
     * Ip
     */
    private String mIp;

    /**
     * 掩码
     */
    private String mMarks;
    /**
     * DNS
     */
    private List<String> mDnsList = new ArrayList<>();

    public String getmIp() {
        return mIp;
    }

    public void setmIp(String mIp) {
        this.mIp = mIp;
    }

    public String getmMarks() {
        return mMarks;
    }

    public void setmMarks(String mMarks) {
        this.mMarks = mMarks;
    }

    /**
     * Returns the internal list itself, so changes the caller makes to it change this bean.
     */
    public List<String> getmDnsList() {
        return mDnsList;
    }

    /**
     * Appends to the existing list instead of replacing it, and ignores null. For example, with
     * [a] already stored, passing [b] leaves [a, b].
     */
    public void setmDnsList(List<String> mDnsList) {
        if (mDnsList != null)
            this.mDnsList.addAll(mDnsList);

    }

    public String getmMac() {
        return mMac;
    }

    public void setmMac(String mMac) {
        this.mMac = mMac;
    }

    /**
     * MAC
     */
    private String mMac;
    /**
     * 网关
     */
    private String mGayWay;



    public IPBean4(Parcel parcel){
        mIp = parcel.readString();
        mMarks = parcel.readString();
        // Fills the already created field list in place; this relies on the field initializer
        // having run before the constructor body.
        parcel.readStringList(mDnsList);
        mMac = parcel.readString();
        mGayWay = parcel.readString();
    }

    /**
     * The DNS entries are copied through setmDnsList, so a null list leaves the field empty and
     * later changes to the caller's list do not affect this bean.
     */
    public IPBean4(String mIp, String mMarks, List<String> mDnsList, String mMac, String mGayWay) {
        this.mIp = mIp;
        this.mMarks = mMarks;
        this.setmDnsList(mDnsList);
        this.mMac = mMac;
        this.mGayWay = mGayWay;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mIp);
        parcel.writeString(mMarks);
        parcel.writeStringList(mDnsList);
        parcel.writeString(mMac);
        parcel.writeString(mGayWay);
    }

    @Override
    public String toString() {
        String strList = "";
        for(String str : mDnsList){
            strList += str + ",";
        }
        return "IPBean4{" +
                "mIp='" + mIp + '\'' +
                ", mMarks='" + mMarks + '\'' +
                ", mDns='" + strList + '\'' +
                ", mMac='" + mMac + '\'' +
                ", mGayWay='" + mGayWay + '\'' +
                '}';
    }

    /**
     * Rebuilds beans through the Parcel constructor, which expects the order written by
     * writeToParcel.
     */
    public static final Creator<IPBean4> CREATOR = new Creator<IPBean4>() {
        public IPBean4 createFromParcel(Parcel in) {
            return new IPBean4(in);
        }

        public IPBean4[] newArray(int size) {
            return new IPBean4[size];
        }
    };

}
