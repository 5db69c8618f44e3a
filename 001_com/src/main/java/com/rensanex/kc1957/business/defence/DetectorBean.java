package com.rensanex.kc1957.business.defence;

/**
 * A detector type that a defence area can have: its type id and name.
 */
public class DetectorBean {

    private byte typeId;
    private String name;

    public DetectorBean(byte typeId, String name) {
        this.typeId = typeId;
        this.name = name;
    }

    public byte getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }
}
