package com.rensanex.kc1957.utils.weather;

/**
 * One continent of the weather server's place tree, for example id "EU".
 */
public class Continents {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
