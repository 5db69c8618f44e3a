// A plain stand-in for GSYVideoPlayer's VideoOptionModel (the native ijk player can't be had), written from the app's calls, as the library isn't served.
package com.shuyu.gsyvideoplayer.model;

/** One player option: its category, name and a text or number value. */
public class VideoOptionModel {
    private final int category;
    private final String name;
    private final String valueString;
    private final long valueLong;

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.valueString = value;
        this.valueLong = 0;
    }

    public VideoOptionModel(int category, String name, long value) {
        this.category = category;
        this.name = name;
        this.valueString = null;
        this.valueLong = value;
    }

    @Override
    public String toString() {
        return category + ":" + name + "=" + (valueString != null ? valueString : String.valueOf(valueLong));
    }
}
