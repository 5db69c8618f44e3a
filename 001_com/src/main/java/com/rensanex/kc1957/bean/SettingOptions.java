/*
 * Menu item with two ways to build it: icon, title and value, or a numeric uid and value.
 */
package com.rensanex.kc1957.bean;

/**
 * An item of a setting or energy menu: its icon, title and the value shown beside it.
 */
public class SettingOptions {

    private int imageId;
    private int uid;
    private String content;
    private String option;
    private boolean select;

    /**
     * Leaves uid at 0 and select false.
     */
    public SettingOptions(int imageId, String content, String option) {
        this.imageId = imageId;
        this.content = content;
        this.option = option;
    }

    /**
     * Leaves imageId at 0 and content null, so items built this way carry no icon or title.
     */
    public SettingOptions(int uid, String option) {
        this.uid = uid;
        this.option = option;
    }

    public int getImageId() {
        return imageId;
    }

    public int getUid() {
        return uid;
    }

    public String getContent() {
        return content;
    }

    public String getOption() {
        return option;
    }

    /**
     * Only option and select can change after construction.
     */
    public void setOption(String option) {
        this.option = option;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
