/*
 * Carries two ints across the binder for setSystemScreenBrightness. writeToParcel writes the
 * screen id and then the brightness, and the Parcel constructor reads them back in that same order
 * through CREATOR.
 */
package com.rensanex.www.systemservera;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a backlight level: the screen it is for (the app passes 0) and the level.
 */
public class ScreenBrightnessBean implements Parcelable {

    private int mScreenId;
    private int mBrightness;

    public ScreenBrightnessBean(int mScreenId, int mBrightness) {
        this.mScreenId = mScreenId;
        this.mBrightness = mBrightness;
    }

    public ScreenBrightnessBean(Parcel parcel) {
        // The read order must match writeToParcel; reading the brightness first would swap the
        // values, so (0, 80) would arrive as (80, 0).
        mScreenId = parcel.readInt();
        mBrightness = parcel.readInt();
    }

    public int getmScreenId() {
        return mScreenId;
    }

    public int getmBrightness() {
        return mBrightness;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds only two ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(mScreenId);
        parcel.writeInt(mBrightness);
    }

    public static final Parcelable.Creator<ScreenBrightnessBean> CREATOR = new Parcelable.Creator<ScreenBrightnessBean>() {
        public ScreenBrightnessBean createFromParcel(Parcel in) {
            return new ScreenBrightnessBean(in);
        }

        public ScreenBrightnessBean[] newArray(int size) {
            return new ScreenBrightnessBean[size];
        }
    };
}
