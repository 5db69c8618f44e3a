/*
 * Wraps one language string so it can be passed inside an Android Parcel and rebuilt on the
 * receiving side through CREATOR and the Parcel constructor.
 */
package com.rensanex.www.systemservera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a system language, one of the SystemConfigConstants codes such as "_EN".
 */
public class SystemLanguageBean implements Parcelable {

    private String mLanguage;

    public SystemLanguageBean(String mLanguage) {
        this.mLanguage = mLanguage;
    }

    public SystemLanguageBean(Parcel parcel) {
        // Reads back the single string that writeToParcel writes. Any field added later must be
        // written and read in the same order in both places, or the values come out shifted.
        mLanguage = parcel.readString();
    }

    public String getmLanguage() {
        return mLanguage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mLanguage);
    }

    public static final Parcelable.Creator<SystemLanguageBean> CREATOR = new Parcelable.Creator<SystemLanguageBean>() {
        public SystemLanguageBean createFromParcel(Parcel in) {
            return new SystemLanguageBean(in);
        }

        public SystemLanguageBean[] newArray(int size) {
            return new SystemLanguageBean[size];
        }
    };
}
