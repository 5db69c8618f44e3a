/*
 * Holds one card's fields behind getters and setters. getContentValues converts them into
 * ContentValues keyed by the CARD column names, ready for an insert or update. type is an int;
 * every other field, the dates included, is a String that is stored exactly as the caller set it.
 */
package com.rensanex.general.card.model;

import android.content.ContentValues;

/** One access card, as a row of the CARD table. */
public class CardInfoBean {
    private String id;
    private int type;
    private String name;
    private String owner;
    private String floor;
    private String auth;
    /**
     * No parsing or checking of reg_date or exp_date happens here; the strings are kept and
     * written as given.
     */
    private String reg_date;
    private String exp_date;
    private String ref;

    /** The row's columns, named as the CARD table names them. */
    public ContentValues getContentValues() {
        // All nine columns are put even when a field is null, so a null is written as SQL NULL
        // rather than left out. An update with these values overwrites every column.
        ContentValues values = new ContentValues();
        values.put("ID", id);
        // type defaults to 0 when never set, and that 0 is written like any other value.
        values.put("TYPE", type);
        values.put("NAME", name);
        values.put("OWNER", owner);
        values.put("FLOOR", floor);
        values.put("AUTH", auth);
        values.put("REG_DATE", reg_date);
        values.put("EXP_DATE", exp_date);
        values.put("REF", ref);
        return values;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public String getReg_date() {
        return reg_date;
    }

    public void setReg_date(String reg_date) {
        this.reg_date = reg_date;
    }

    public String getExp_date() {
        return exp_date;
    }

    public void setExp_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }
}
