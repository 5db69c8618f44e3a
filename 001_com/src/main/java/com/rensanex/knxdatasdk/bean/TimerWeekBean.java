/*
 * Holds one weekly trigger of a timer: an on/off flag, a day, an hour and a minute, stored as
 * elements of TimerBean's list. The four values are parcelled in the order flag, day, hour,
 * minute, and the Parcel constructor reads them back in that order. uid and ofun are inherited but
 * not parcelled.
 */
package com.rensanex.knxdatasdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class TimerWeekBean extends KNXBaseBean implements Parcelable{
    private boolean weekSwitch;//开关
    private int whatDay;//星期几
    private int hour;//小时
    private int minute;//分钟

    public boolean isWeekSwitch() {
        return weekSwitch;
    }

    public void setWeekSwitch(boolean weekSwitch) {
        this.weekSwitch = weekSwitch;
    }

    public int getWhatDay() {
        return whatDay;
    }

    public void setWhatDay(int whatDay) {
        this.whatDay = whatDay;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    @Override
    public String toString() {
        // The text starts with "TimerBean{" and shows only whatDay and minute plus the base
        // fields. weekSwitch and hour do not appear.
        return "TimerBean{" +
                "whatDay=" + whatDay +
                ", minute=" + minute +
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
        // The flag is one byte, 1 or 0, followed by three ints. Reordering here without changing
        // TimerWeekBean(Parcel) would swap day, hour and minute.
        dest.writeByte(this.weekSwitch ? (byte) 1 : (byte) 0);
        dest.writeInt(this.whatDay);
        dest.writeInt(this.hour);
        dest.writeInt(this.minute);
    }

    public TimerWeekBean() {
    }

    /**
     * minute stays 0 and weekSwitch stays false, so new TimerWeekBean(2, 8) describes day 2 at
     * 8:00 with the switch off.
     */
    public TimerWeekBean(int whatDay, int hour) {
        this.whatDay = whatDay;
        this.hour = hour;
    }

    protected TimerWeekBean(Parcel in) {
        this.weekSwitch = in.readByte() != 0;
        this.whatDay = in.readInt();
        this.hour = in.readInt();
        this.minute = in.readInt();
    }

    public static final Parcelable.Creator<TimerWeekBean> CREATOR = new Parcelable.Creator<TimerWeekBean>() {
        @Override
        public TimerWeekBean createFromParcel(Parcel source) {
            return new TimerWeekBean(source);
        }

        @Override
        public TimerWeekBean[] newArray(int size) {
            return new TimerWeekBean[size];
        }
    };
}
