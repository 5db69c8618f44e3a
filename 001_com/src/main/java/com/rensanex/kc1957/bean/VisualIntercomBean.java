/*
 * Holds either a single item, as an int ImageRs with a name and a selected flag, or two parallel
 * lists of ints and names, depending on which constructor is used. Nothing ties the two shapes
 * together or checks that the two lists have the same length.
 */
package com.rensanex.kc1957.bean;

import java.util.List;

public class VisualIntercomBean {
    private  int ImageRs;
    private String name;
    private  boolean  isSelect;

    private List<Integer> ImageRsList;
    private List<String> nameList;

    public VisualIntercomBean()
    {

    }

    /**
     * Leaves isSelect false and both lists null.
     */
    public VisualIntercomBean(int imageRs, String name) {
        ImageRs = imageRs;
        this.name = name;
    }

    public VisualIntercomBean(int imageRs, String name,boolean isSelect) {
        ImageRs = imageRs;
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * Keeps the given lists by reference, while ImageRs stays 0 and name stays null.
     */
    public VisualIntercomBean(List<Integer> ImageRsList, List<String> nameList) {
        this.ImageRsList = ImageRsList;
        this.nameList = nameList;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public List<Integer> getImageRsList() {
        return ImageRsList;
    }

    public void setImageRsList(List<Integer> imageRsList) {
        ImageRsList = imageRsList;
    }

    public List<String> getNameList() {
        return nameList;
    }

    public void setNameList(List<String> nameList) {
        this.nameList = nameList;
    }

    public int getImageRs() {
        return ImageRs;
    }

    public void setImageRs(int imageRs) {
        ImageRs = imageRs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
