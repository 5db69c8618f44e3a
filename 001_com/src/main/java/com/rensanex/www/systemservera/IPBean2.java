/*
 * Parcelable holder for one network configuration stored as strings: IP, mask, two DNS servers,
 * MAC and gateway. The Parcel constructor must read the fields in the exact order that
 * writeToParcel writes them (ip, mask, dns1, dns2, mac, gateway). Since the parcel carries no
 * field names, changing one order without the other silently swaps values between fields.
 */
package com.rensanex.www.systemservera;

import android.os.Parcel;
import android.os.Parcelable;

public class IPBean2 implements Parcelable {

    /**
     * Ip
     */
    private String mIp;

    public String getmGayWay() {
        return mGayWay;
    }

    public void setmGayWay(String mGayWay) {
        this.mGayWay = mGayWay;
    }

    /**
     * 掩码
     */
    private String mMarks;
    /**
     * DNS
     */
    private String mDns1;
    private String mDns2;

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

    public String getmDns1() {
        return mDns1;
    }

    public void setmDns1(String mDns1) {
        this.mDns1 = mDns1;
    }

    public String getmDns2() {
        return mDns2;
    }

    public void setmDns2(String mDns2) {
        this.mDns2 = mDns2;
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


    /**
     * Used by CREATOR; it reads six strings in write order, and any of them may come back null if
     * null was written.
     */
    public IPBean2(Parcel parcel){
        mIp = parcel.readString();
        mMarks = parcel.readString();
        mDns1 = parcel.readString();
        mDns2 = parcel.readString();
        mMac = parcel.readString();
        mGayWay = parcel.readString();
    }
    /**
     * Stores the arguments as given, without any checking or format validation.
     */
    public IPBean2(String mIp, String mMarks, String mDns1 ,String mDns2, String mMac, String mGayWay) {
        this.mIp = mIp;
        this.mMarks = mMarks;
        this.mDns1 = mDns1;
        this.mDns2 = mDns2;
        this.mMac = mMac;
        this.mGayWay = mGayWay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the same six strings are always written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mIp);
        parcel.writeString(mMarks);
        parcel.writeString(mDns1);
        parcel.writeString(mDns2);
        parcel.writeString(mMac);
        parcel.writeString(mGayWay);
    }

    /**
     * Required by Parcelable so that an IPBean2 can be rebuilt from a Parcel, or an empty array
     * made for typed array reads.
     */
    public static final Parcelable.Creator<IPBean2> CREATOR = new Parcelable.Creator<IPBean2>() {
            public IPBean2 createFromParcel(Parcel in) {
                    return new IPBean2(in);
                }

            public IPBean2[] newArray(int size) {
                    return new IPBean2[size];
                }
        };

}
