/*
 * Plain holder filled only through setters; with no constructor taking values, every field starts
 * null or 0 until set.
 */
package com.rensanex.kc1957.bean;

/**
 * One energy reading on the energy screen, with the largest value stored for it.
 */
public class EnergyListBean {

    private String uid;
    private String name;
    private String unit;
    /**
     * The reading is kept as text exactly as set, while its maximum is an int; nothing here
     * converts or compares the two.
     */
    private String value;
    private int valueMax;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getValueMax() {
        return valueMax;
    }

    public void setValueMax(int valueMax) {
        this.valueMax = valueMax;
    }
}
