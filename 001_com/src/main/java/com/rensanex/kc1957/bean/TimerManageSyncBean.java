package com.rensanex.kc1957.bean;

import java.util.List;

/**
 * An auto-unlock timer as it is synced between panels, with short keys: i id, isOpen, l locks,
 * f frequency (weekdays), t start time, e end time, y timer type, n name.
 */
public class TimerManageSyncBean {

    private Long i;
    private boolean isOpen;
    private List<Integer> l;
    private List<Integer> f;
    private String t;
    private String e;
    private int y;
    private String n;

    public Long getI() {
        return i;
    }

    public void setI(Long i) {
        this.i = i;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public List<Integer> getL() {
        return l;
    }

    public void setL(List<Integer> l) {
        this.l = l;
    }

    public List<Integer> getF() {
        return f;
    }

    public void setF(List<Integer> f) {
        this.f = f;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }
}
