/*
 * Pairs an integer image resource with a string icon code; the only constructor requires both
 * values.
 */
package com.rensanex.kc1957.bean;

public class SceneIconBean {
    private int imgRes;
    private String oIcon;
    public SceneIconBean(int imgRes, String oIcon) {
        this.imgRes = imgRes;
        this.oIcon = oIcon;
    }
    public int getImgRes() {
        return imgRes;
    }

    public void setImgRes(int imgRes) {
        this.imgRes = imgRes;
    }

    public String getoIcon() {
        return oIcon;
    }

    public void setoIcon(String oIcon) {
        this.oIcon = oIcon;
    }
}
