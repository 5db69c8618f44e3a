// A replacement for the xskinloader skin library's ISkinResourceManager, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader.skinInterface;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

/** Gives the current skin's value of an app resource, found by the resource's name. */
public interface ISkinResourceManager {
    int getColor(int resId);

    ColorStateList getColorStateList(int resId);

    /** useSkin false gives the app's own drawable. */
    Drawable getDrawable(int resId, boolean useSkin);
}
