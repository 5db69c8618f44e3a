package com.rensanex.kc1957.utils.weather;

/**
 * One country, for example id "IT"; continent holds the id of the continent it belongs to.
 */
public class Countries {

    private String id;
    private String name;
    private String continent;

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

    public String getContinent() {
        return continent;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }
}
