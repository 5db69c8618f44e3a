/*
 * Carries a timer's scene across Android parcels: writeToParcel writes id, name and trigger, and
 * the Parcel constructor reads them back in that same order.
 */
package com.rensanex.kc1957.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scene that a timer runs: the scene's id (a KNX scene uid or a custom scene id), its name and
 * the state it is set to.
 */
public class TimerSceneBean implements Parcelable {

    private String id;
    private String sceneName;
    private boolean trigger;

    public TimerSceneBean() {
    }

    protected TimerSceneBean(Parcel in) {
        // Reads must match the writeToParcel order exactly, so a field added in one place must go
        // in the same position in the other.
        id = in.readString();
        sceneName = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        trigger = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Creator<TimerSceneBean> CREATOR = new Creator<TimerSceneBean>() {
        @Override
        public TimerSceneBean createFromParcel(Parcel in) {
            return new TimerSceneBean(in);
        }

        @Override
        public TimerSceneBean[] newArray(int size) {
            return new TimerSceneBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(sceneName);
        dest.writeByte((byte) (trigger ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSceneName() {
        return sceneName;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public boolean isTrigger() {
        return trigger;
    }

    public void setTrigger(boolean trigger) {
        this.trigger = trigger;
    }
}
