/*
 * Mutable holder for one baud rate choice: an index, the rate value, and whether it is the
 * selected one; TestRateListAdapter reads rate and select for display.
 */
package com.rensanex.kc1957.test.bean;

public class TestRateBean {
    private int rateNo;
    private int rate;
    private boolean select;

    public TestRateBean(int rateNo, int rate, boolean select) {
        this.rateNo = rateNo;
        this.rate = rate;
        this.select = select;
    }

    public int getRateNo() {
        return rateNo;
    }

    public void setRateNo(int rateNo) {
        this.rateNo = rateNo;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public String toString() {
        // Prints all three fields, for example TestRateBean{rateNo=0, rate=9600, select=true}.
        return "TestRateBean{" +
                "rateNo=" + rateNo +
                ", rate=" + rate +
                ", select=" + select +
                '}';
    }
}
