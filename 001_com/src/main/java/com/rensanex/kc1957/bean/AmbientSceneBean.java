/*
 * Describes one ambient-light scene: an id, a name, an on/off switch, a display mode, a color
 * string and X/Y offsets, and moves it across Android Parcels. The mode constants give the three
 * values the mode field takes, and the other constants give defaults for callers. writeToParcel
 * and the protected Parcel constructor must keep the same field order and types, since the
 * constructor reads blindly by position. The class has no no-arg constructor, so every instance
 * starts from either the full constructor or a Parcel.
 */
package com.rensanex.kc1957.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AmbientSceneBean implements Parcelable {


    /**
     * The three values that mode takes, as noted on the field: 0 steady, 1 breathe, 2 blink.
     */
    public static final int SCENE_MODE_NORMALLY = 0;
    public static final int SCENE_MODE_BREATHE = 1;
    public static final int SCENE_MODE_BLINK = 2;

    public static final int BLINK_FREQUENCY_FAST = 3;
    public static final int DEFAULT_FIX = 3;

    public static final int BREATHE_FREQUENCY_FAST = 10;
    public static final int BREATHE_FREQUENCY_SLOW = 30;
    /**
     * These two are not final, so any code can reassign them, and the new value is then seen by
     * every user of the class.
     */
    public static int DEFAULT_AMBIENT_HEIGHT = 67;
    public static int DEFAULT_AMBIENT_WIDTH = 600;
    /**
     * Kept as a String because rgbColor is a String; it holds a signed decimal integer in text
     * form.
     */
    public static final String SCENE_DEFAULT_COLOR = "-8847361";

    private String uid;
    private String name;
    private boolean ambientSwitch;
    /**
     * setMode stores any int without checking it against the three mode constants.
     */
    private int mode;   //0：默认形式   1：呼吸   2：闪烁
    private String rgbColor;  //氛围灯颜色值
    private int rgbX;  //氛围灯X方向偏移
    private int rgbY;  //氛围灯Y方向偏移

    /**
     * Only non-Parcel constructor, so callers must supply all seven fields; nothing is validated
     * or defaulted here.
     */
    public AmbientSceneBean(String uid, String name, boolean ambientSwitch, int mode, String rgbColor, int rgbX, int rgbY) {
        this.uid = uid;
        this.name = name;
        this.ambientSwitch = ambientSwitch;
        this.mode = mode;
        this.rgbColor = rgbColor;
        this.rgbX = rgbX;
        this.rgbY = rgbY;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAmbientSwitch() {
        return ambientSwitch;
    }

    public void setAmbientSwitch(boolean ambientSwitch) {
        this.ambientSwitch = ambientSwitch;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getRgbColor() {
        return rgbColor;
    }

    public void setRgbColor(String rgbColor) {
        this.rgbColor = rgbColor;
    }

    public int getRgbX() {
        return rgbX;
    }

    public void setRgbX(int rgbX) {
        this.rgbX = rgbX;
    }

    public int getRgbY() {
        return rgbY;
    }

    public void setRgbY(int rgbY) {
        this.rgbY = rgbY;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.name);
        // Parcel has no plain boolean write here, so the switch goes out as byte 1 or 0.
        dest.writeByte(this.ambientSwitch ? (byte) 1 : (byte) 0);
        dest.writeInt(this.mode);
        dest.writeString(this.rgbColor);
        dest.writeInt(this.rgbX);
        dest.writeInt(this.rgbY);
    }

    /**
     * Android uses this static CREATOR to rebuild scenes from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<AmbientSceneBean> CREATOR = new Creator<AmbientSceneBean>() {
        @Override
        public AmbientSceneBean createFromParcel(Parcel source) {
            return new AmbientSceneBean(source);
        }

        @Override
        public AmbientSceneBean[] newArray(int size) {
            return new AmbientSceneBean[size];
        }
    };

    protected AmbientSceneBean(Parcel in) {
        this.uid = in.readString();
        this.name = in.readString();
        // Any non-zero byte reads back as true, matching the 1/0 written in writeToParcel.
        this.ambientSwitch = in.readByte() != 0;
        this.mode = in.readInt();
        this.rgbColor = in.readString();
        this.rgbX = in.readInt();
        this.rgbY = in.readInt();
    }

    @Override
    public String toString() {
        return "AmbientSceneBean{" +
                "uid='" + uid + '\'' +
                ", name='" + name + '\'' +
                ", ambientSwitch=" + ambientSwitch +
                ", mode=" + mode +
                ", rgbColor='" + rgbColor + '\'' +
                ", rgbX=" + rgbX +
                ", rgbY=" + rgbY +
                '}';
    }
}
