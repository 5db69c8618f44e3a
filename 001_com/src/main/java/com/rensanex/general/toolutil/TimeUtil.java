package com.rensanex.general.toolutil;

import android.content.Context;

import com.rensanex.kc1957.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date and time helpers for the clock, the timers and the energy charts. */
public class TimeUtil {
    private static final int[] WEEK_NAMES = {R.string.sun, R.string.mon, R.string.tue, R.string.wed,
            R.string.thu, R.string.fri, R.string.sat};
    /** The form the energy records build their dates in, e.g. "2024-3-7 9". */
    private static final String RECORD_DATE = "yyyy-M-d H";

    /** The current time's field named by a SimpleDateFormat pattern, e.g. "HH" or "yyyy". */
    public static int getTimeInt(String pattern) {
        return Integer.parseInt(new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date()));
    }

    /** The name of a Calendar.DAY_OF_WEEK value (1 is Sunday). */
    public static String getWeek(Context context, int dayOfWeek) {
        return context.getString(WEEK_NAMES[(dayOfWeek - 1 + 7) % 7]);
    }

    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0].trim()) * 60 + Integer.parseInt(parts[1].trim());
    }

    /** True when "HH:mm" start is earlier than "HH:mm" end. */
    public static boolean compareDate(String start, String end) {
        return minutes(start) < minutes(end);
    }

    /** True when the current time of day lies from "HH:mm" start up to "HH:mm" end. */
    public static boolean compareTimeNow(String start, String end) {
        Calendar now = Calendar.getInstance();
        int current = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        return current >= minutes(start) && current <= minutes(end);
    }

    /** This month as "yyyy-MM". */
    public static String getMonth() {
        return getOldMonth(0);
    }

    /** The month count months back as "yyyy-MM". */
    public static String getOldMonth(int count) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -count);
        return new SimpleDateFormat("yyyy-MM", Locale.ENGLISH).format(calendar.getTime());
    }

    /** Now less count days, in the caller's format. */
    public static String getOldDay(int count, SimpleDateFormat format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -count);
        return format.format(calendar.getTime());
    }

    public static int getCurrentMonthLastDay() {
        return Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static Calendar parse(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat(RECORD_DATE, Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /** Whole hours from start to end, both "yyyy-M-d H". */
    public static long calDateDifferent(String start, String end) {
        return (parse(end).getTimeInMillis() - parse(start).getTimeInMillis()) / (60 * 60 * 1000L);
    }

    /** Calendar days from start to end, both "yyyy-M-d H". */
    public static long calDateDifferentDay(String start, String end) {
        Calendar s = parse(start);
        Calendar e = parse(end);
        s.set(Calendar.HOUR_OF_DAY, 0);
        e.set(Calendar.HOUR_OF_DAY, 0);
        return Math.round((e.getTimeInMillis() - s.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    /** Calendar months from start to end, both "yyyy-M-d H". */
    public static long calDateDifferentMonth(String start, String end) {
        Calendar s = parse(start);
        Calendar e = parse(end);
        return (e.get(Calendar.YEAR) - s.get(Calendar.YEAR)) * 12L + e.get(Calendar.MONTH) - s.get(Calendar.MONTH);
    }
}
