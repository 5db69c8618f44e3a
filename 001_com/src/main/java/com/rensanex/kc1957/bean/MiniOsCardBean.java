package com.rensanex.kc1957.bean;

/**
 * A card number of the MiniOS card list, and whether it is chosen.
 */
public class MiniOsCardBean {

    private String cardNumber;
    private boolean select;

    public MiniOsCardBean(String cardNumber, boolean select) {
        this.cardNumber = cardNumber;
        this.select = select;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
