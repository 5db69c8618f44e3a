// A replacement for the xskinloader skin library's SkinAttr, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader.entity;

/** One view attribute that a skin can change: its name and the resource it refers to. */
public class SkinAttr {
    /** The attribute's name, e.g. "background". */
    public String attrName;
    /** The app's id of the referenced resource. */
    public int attrValueRefId;
    /** The referenced resource's entry name, e.g. "main_bg". */
    public String attrValueRefName;
    /** The referenced resource's type, e.g. "color" or "drawable". */
    public String attrValueTypeName;

    public SkinAttr(String attrName, int attrValueRefId, String attrValueRefName, String attrValueTypeName) {
        this.attrName = attrName;
        this.attrValueRefId = attrValueRefId;
        this.attrValueRefName = attrValueRefName;
        this.attrValueTypeName = attrValueTypeName;
    }

    @Override
    public String toString() {
        return "SkinAttr{" + attrName + "=@" + attrValueTypeName + "/" + attrValueRefName + "}";
    }
}
