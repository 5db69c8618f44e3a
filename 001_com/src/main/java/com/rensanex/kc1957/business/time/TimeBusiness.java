/*
 * Sets the device clock by writing the "systemTime" item through SystemConfigHelper, using one
 * lazily created shared instance. One overload passes on a string the caller has already
 * formatted. The other builds that string from six separate parts and then makes the same call.
 * Both return the helper's boolean result as is.
 */
package com.rensanex.kc1957.business.time;

import com.rensanex.www.systemservera.SystemConfigHelper;

public class TimeBusiness {

    private final String TAG = TimeBusiness.class.getSimpleName();

    private volatile static TimeBusiness timeBusiness;

    private TimeBusiness() {

    }

    /**
     * Double-checked locking: the volatile field lets the first check, made without the lock, see
     * a fully built object, and the second check inside the lock stops two threads from each
     * creating one.
     */
    public static TimeBusiness getInstance() {
        if (timeBusiness == null) {
            synchronized (TimeBusiness.class) {
                if (timeBusiness == null) {
                    timeBusiness = new TimeBusiness();
                }
            }
        }
        return timeBusiness;
    }

    public boolean setSystemTime(String timeStr) {
        boolean result = SystemConfigHelper.getInstance().setSettingItem("systemTime", timeStr);
        return result;
    }


    // 拼成 "yyyy-MM-dd HH:mm:ss"，一位数前补0
    public boolean setSystemTime(String yearStr, String monStr, String dayStr, String hoursStr, String minutesStr, String secondsStr) {
        // Only parts of length one get a leading zero, so "7" becomes "07" while "12" and "" are
        // kept as they are; the year is appended without padding.
        String timeStr = yearStr
                + "-"
                + (monStr.length() == 1 ? "0" + monStr : monStr)
                + "-"
                + (dayStr.length() == 1 ? "0" + dayStr : dayStr)
                + " "
                + (hoursStr.length() == 1 ? "0" + hoursStr : hoursStr)
                + ":"
                + (minutesStr.length() == 1 ? "0" + minutesStr : minutesStr)
                + ":"
                + (secondsStr.length() == 1 ? "0" + secondsStr : secondsStr);

        boolean result = SystemConfigHelper.getInstance().setSettingItem("systemTime", timeStr);
        return result;
    }


}
