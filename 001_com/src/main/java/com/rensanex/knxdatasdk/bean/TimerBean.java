/*
 * Holds one timer: its name (exposed as A01), an enable flag, an all flag and a list of
 * TimerWeekBean entries for the days and times it fires. Parcelable support writes the name, the
 * two flags and the list, in that order, then reads them back in the same order. uid and ofun from
 * KNXBaseBean are printed by toString but are not written to the parcel.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TimerBean extends KNXBaseBean implements Parcelable{
    private String timerName;//A01
    private boolean enableSwitch;
    private boolean allSwitch;
    private List<TimerWeekBean> weekBeanList;

    public boolean isEnableSwitch() {
        return enableSwitch;
    }

    public void setEnableSwitch(boolean enableSwitch) {
        this.enableSwitch = enableSwitch;
    }

    public TimerBean() {
    }

    public String getA01() {
        return timerName;
    }

    public void setA01(String timerName) {
        this.timerName = timerName;
    }

    public boolean isAllSwitch() {
        return allSwitch;
    }

    public void setAllSwitch(boolean allSwitch) {
        this.allSwitch = allSwitch;
    }

    public List<TimerWeekBean> getWeekBeanList() {
        return weekBeanList;
    }

    public void setWeekBeanList(List<TimerWeekBean> weekBeanList) {
        this.weekBeanList = weekBeanList;
    }

    @Override
    public String toString() {
        // weekBeanList is printed through each TimerWeekBean.toString, and a null list prints as
        // "null".
        return "TimerBean{" +
                "A01='" + timerName + '\'' +
                ", enableSwitch=" + enableSwitch +
                ", allSwitch=" + allSwitch +
                ", weekBeanList=" + weekBeanList +
                ", uid='" + uid + '\'' +
                ", ofun='" + ofun + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.timerName);
        // Booleans travel as a single byte, 1 or 0, and the constructor turns any nonzero byte
        // back into true.
        dest.writeByte(this.enableSwitch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allSwitch ? (byte) 1 : (byte) 0);
        // writeTypedList stores each element through TimerWeekBean.writeToParcel, and a null list
        // round-trips as null through createTypedArrayList.
        dest.writeTypedList(this.weekBeanList);
    }

    protected TimerBean(Parcel in) {
        this.timerName = in.readString();
        this.enableSwitch = in.readByte() != 0;
        this.allSwitch = in.readByte() != 0;
        // Must use TimerWeekBean.CREATOR so each element is read with the same layout it was
        // written with.
        this.weekBeanList = in.createTypedArrayList(TimerWeekBean.CREATOR);
    }

    public static final Parcelable.Creator<TimerBean> CREATOR = new Parcelable.Creator<TimerBean>() {
        @Override
        public TimerBean createFromParcel(Parcel source) {
            return new TimerBean(source);
        }

        @Override
        public TimerBean[] newArray(int size) {
            return new TimerBean[size];
        }
    };
}
