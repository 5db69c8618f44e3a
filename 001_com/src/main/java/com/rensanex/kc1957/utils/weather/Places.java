package com.rensanex.kc1957.utils.weather;

/**
 * One place (city) of a country. The id is the city code that forecasts are asked for.
 */
public class Places {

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
