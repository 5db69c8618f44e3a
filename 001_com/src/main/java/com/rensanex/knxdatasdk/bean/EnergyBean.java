/*
 * A holder of plain String fields: the inherited uid, ofun and otitle, eight readings and three
 * descriptive values. Each has a getter and setter that store and return it as given, with no
 * parsing or checks.
 */
package com.rensanex.knxdatasdk.bean;

/**
 * An energy meter object: a01 to a08 are its readings ("-1" when missing), energyName its title,
 * unit the unit of its readings and numerical a value as text that no KNX frame carries.
 */
public class EnergyBean extends KNXBaseBean {
    /**
     * Each reading is null until its setter runs.
     */
    private String a01;
    private String a02;
    private String a03;
    private String a04;
    private String a05;
    private String a06;
    private String a07;
    private String a08;
    /**
     * energyName, unit and numerical are set separately from the readings; this class derives none
     * of them from a01 to a08.
     */
    private String energyName;
    private String unit;
    private String numerical;

    public String getA01() {
        return a01;
    }

    public void setA01(String a01) {
        this.a01 = a01;
    }

    public String getA02() {
        return a02;
    }

    public void setA02(String a02) {
        this.a02 = a02;
    }

    public String getA03() {
        return a03;
    }

    public void setA03(String a03) {
        this.a03 = a03;
    }

    public String getA04() {
        return a04;
    }

    public void setA04(String a04) {
        this.a04 = a04;
    }

    public String getA05() {
        return a05;
    }

    public void setA05(String a05) {
        this.a05 = a05;
    }

    public String getA06() {
        return a06;
    }

    public void setA06(String a06) {
        this.a06 = a06;
    }

    public String getA07() {
        return a07;
    }

    public void setA07(String a07) {
        this.a07 = a07;
    }

    public String getA08() {
        return a08;
    }

    public void setA08(String a08) {
        this.a08 = a08;
    }

    public String getEnergyName() {
        return energyName;
    }

    public void setEnergyName(String energyName) {
        this.energyName = energyName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Returns numerical as stored; it is null until setNumerical is called.
     */
    public String getNumerical() {
        return numerical;
    }

    public void setNumerical(String numerical) {
        this.numerical = numerical;
    }

    @Override
    public String toString() {
        // Prints the inherited fields, the eight readings, energyName and unit. numerical is not
        // part of the output, so a logged bean does not show it.
        return "EnergyBean{uid='" + uid + "', ofun='" + ofun + "', otitle='" + otitle + "'"
                + ", a01='" + a01 + "'"
                + ", a02='" + a02 + "'"
                + ", a03='" + a03 + "'"
                + ", a04='" + a04 + "'"
                + ", a05='" + a05 + "'"
                + ", a06='" + a06 + "'"
                + ", a07='" + a07 + "'"
                + ", a08='" + a08 + "'"
                + ", energyName='" + energyName + "'"
                + ", unit='" + unit + "'"
                + "}";
    }
}
