/*
 * Plain holder for one alarm entry: an id, a number, a read flag, a type, an area and a time
 * string. The full constructor sets all six fields; the no-arg one leaves id and the strings null,
 * number 0 and readed false for the setters to fill.
 */
package com.rensanex.kc1957.bean;

public class AlarmRecordBean {

    /**
     * Boxed Long so it can stay null when built with the no-arg constructor.
     */
    private Long id;
    private int number;
    private boolean readed;
    private String alarm_type;
    private String alarm_area;
    private String time;

    public AlarmRecordBean(Long id, int number, boolean readed, String alarm_type, String alarm_area, String time) {
        this.id = id;
        this.number = number;
        this.readed = readed;
        this.alarm_type = alarm_type;
        this.alarm_area = alarm_area;
        this.time = time;
    }

    public AlarmRecordBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Boolean getter named with "get" rather than "is"; code that looks up accessors by name must
     * use getReaded.
     */
    public boolean getReaded() {
        return this.readed;
    }

    public void setReaded(boolean readed) {
        this.readed = readed;
    }

    public String getAlarm_type() {
        return alarm_type;
    }

    public void setAlarm_type(String alarm_type) {
        this.alarm_type = alarm_type;
    }

    public String getAlarm_area() {
        return alarm_area;
    }

    public void setAlarm_area(String alarm_area) {
        this.alarm_area = alarm_area;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
