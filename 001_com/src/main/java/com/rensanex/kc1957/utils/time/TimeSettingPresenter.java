package com.rensanex.kc1957.utils.time;

import com.rensanex.kc1957.business.time.TimeBusiness;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Reads the panel clock as "yyyy-MM-dd HH:mm:ss" and hands a new time to the system service.
 */
public class TimeSettingPresenter {

    public static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public String getTime() {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date());
    }

    /**
     * A null time (a failed sync) sets nothing and returns false.
     */
    public boolean setSystemTime(String time) {
        if (time == null) {
            return false;
        }
        return TimeBusiness.getInstance().setSystemTime(time);
    }
}
