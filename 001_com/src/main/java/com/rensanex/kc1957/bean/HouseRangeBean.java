package com.rensanex.kc1957.bean;

/**
 * A house image of the KNX home: its position, name and the image file's path.
 */
public class HouseRangeBean {

    private int position;
    private String name;
    private String path;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
