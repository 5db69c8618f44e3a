/*
 * Stores one hourly reading of a channel. The five-argument constructor builds it from a raw text
 * value and a dash-separated hour string, and the twelve-argument one restores every column as
 * stored.
 */
package com.rensanex.kc1957.bean;

/*
 * 能耗记录表: one stored reading of an energy channel (uid and position) for one hour.
 * type 0 is an instantaneous value (averaged over count + 1 readings), 1 a cumulative one.
 */
public class EnergyRecordBean {

    /**
     * Boxed so it can stay null until a row id is assigned.
     */
    private Long id;
    private String uid;
    private int type;
    private int position;
    private String year;
    private String month;
    private String day;
    private String hour;
    private int value;
    private int valueMax;
    private int count;
    private int isFirst;

    public EnergyRecordBean() {
    }

    /**
     * @param date the reading's hour as yyyy-MM-dd-HH
     */
    public EnergyRecordBean(String uid, int type, int position, String value, String date) {
        this.uid = uid;
        this.type = type;
        this.position = position;
        try {
            // Parsing as float and then casting drops the fraction toward zero: "12.7" gives 12
            // and "-3.9" gives -3, "NaN" becomes 0, and values beyond int range clamp to
            // Integer.MAX_VALUE or MIN_VALUE.
            this.value = (int) Float.parseFloat(value);
        } catch (NumberFormatException e) {
            // Text that is not a number, such as "abc", stores 0 instead of failing.
            this.value = 0;
        }
        // A new record starts with its maximum equal to its only value, while count and isFirst
        // stay 0 and id stays null.
        this.valueMax = this.value;
        String[] parts = date.split("-");
        // Only a four-part string in the yyyy-MM-dd-HH form fills the date; any other part count
        // leaves year, month, day and hour all null.
        if (parts.length == 4) {
            year = parts[0];
            month = parts[1];
            day = parts[2];
            hour = parts[3];
        }
    }

    /**
     * Restores a record field by field, with no parsing or checks.
     */
    public EnergyRecordBean(Long id, String uid, int type, int position, String year, String month,
                            String day, String hour, int value, int valueMax, int count, int isFirst) {
        this.id = id;
        this.uid = uid;
        this.type = type;
        this.position = position;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.value = value;
        this.valueMax = valueMax;
        this.count = count;
        this.isFirst = isFirst;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getValueMax() {
        return valueMax;
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public String toString() {
        // Joins the four date parts with dashes, so a record whose date did not split prints
        // null-null-null-null.
        return "EnergyRecordBean{id=" + id + ", uid='" + uid + "', type=" + type + ", position=" + position
                + ", date=" + year + "-" + month + "-" + day + "-" + hour + ", value=" + value
                + ", valueMax=" + valueMax + ", count=" + count + ", isFirst=" + isFirst + "}";
    }
}
