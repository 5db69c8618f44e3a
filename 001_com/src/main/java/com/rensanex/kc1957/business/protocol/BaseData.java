/*
 * Base for protocol packets: it carries raw byte arrays for the header and the destination and
 * source addresses.
 */
package com.rensanex.kc1957.business.protocol;

import java.io.Serializable;

public class BaseData implements Serializable {

    /**
     * The setters store the caller's array reference, so later changes to that array show through
     * the getters.
     */
    protected byte[] head;
    protected byte[] des_address;
    protected byte[] sour_address;

    public byte[] getHead() {
        return head;
    }

    public void setHead(byte[] head) {
        this.head = head;
    }

    public byte[] getDes_address() {
        return des_address;
    }

    public void setDes_address(byte[] des_address) {
        this.des_address = des_address;
    }

    public byte[] getSour_address() {
        return sour_address;
    }

    public void setSour_address(byte[] sour_address) {
        this.sour_address = sour_address;
    }
}
