/*
 * Wraps a Bundle so it can travel through ISystemServerInterface.updateMultipleLanguage.
 * writeToParcel writes the Bundle, and on the receiving side CREATOR calls the Parcel constructor
 * to read it back.
 */
package com.rensanex.www.systemservera;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a language given as a Bundle; SystemConfigHelper puts a Locale under
 * "language".
 */
public class MultipleLanguageBean implements Parcelable {

    private Bundle mBundle;

    public MultipleLanguageBean(Bundle mBundle) {
        this.mBundle = mBundle;
    }

    public MultipleLanguageBean(Parcel parcel) {
        // Reading with this class's loader lets Parcelable or Serializable values in the Bundle,
        // such as a Locale, be unmarshalled.
        mBundle = parcel.readBundle(MultipleLanguageBean.class.getClassLoader());
    }

    public Bundle getmBundle() {
        return mBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeBundle(mBundle);
    }

    public static final Parcelable.Creator<MultipleLanguageBean> CREATOR = new Parcelable.Creator<MultipleLanguageBean>() {
        public MultipleLanguageBean createFromParcel(Parcel in) {
            return new MultipleLanguageBean(in);
        }

        public MultipleLanguageBean[] newArray(int size) {
            return new MultipleLanguageBean[size];
        }
    };
}
