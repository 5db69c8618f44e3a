/*
 * Describes one item on the home screen. The item holds either a single image resource id with a
 * name, or parallel lists of image ids and names used for an open-and-scale animation. The
 * constructor chosen decides which form is filled, and the other form stays 0 or null. The
 * selected flag and position are kept alongside for the screen that shows the items.
 */
package com.rensanex.kc1957.bean;

import java.util.List;

/**
 * 动画需要二个类型数据，故单独封装 集合类型
 */

public class HomeItemBean {
    private List<Integer> ImageRsList;  // 灯放开和文 放大缩小动画所需要的数据（所以用 集合 传递更加合理)
    private List<String> nameList;  // 灯放开和文 放大缩小动画所需要的数据（所以用 集合 传递更加合理
    private int ImageRs;
    private String name;
    private boolean isSelect;
    private int itemPosition;
    private int imageClickRes;  //图片点击效果

    /**
     * Leaves both lists and the name null, and the image id, position and selected flag at 0 or
     * false.
     */
    public HomeItemBean() {

    }

    public HomeItemBean(int ImageRs, String name) {
        this.ImageRs = ImageRs;
        this.name = name;
    }

    public HomeItemBean(int ImageRs, String name, int itemPosition) {
        this.ImageRs = ImageRs;
        this.name = name;
        this.itemPosition = itemPosition;
    }

    public HomeItemBean(int ImageRs, String name, boolean isSelect) {
        this.ImageRs = ImageRs;
        this.name = name;
        this.isSelect = isSelect;
    }

    /**
     * Fills only the two lists, stored by reference. ImageRs stays 0 and name stays null.
     */
    public HomeItemBean(List<Integer> ImageRsList, List<String> nameList) {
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

    /**
     * Stores the caller's list reference with no copy.
     */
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

    public void setImageRs(int ImageRs) {
        this.ImageRs = ImageRs;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getItemPosition() {
        return this.itemPosition;
    }

    /**
     * Lists both forms and the selected flag and position. imageClickRes is not printed.
     */
    @Override
    public String toString() {
        return "HomeItemBean{" +
                "ImageRsList=" + ImageRsList +
                ", nameList=" + nameList +
                ", ImageRs=" + ImageRs +
                ", name='" + name + '\'' +
                ", isSelect=" + isSelect +
                ", itemPosition=" + itemPosition +
                '}';
    }
}
