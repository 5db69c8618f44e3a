// A replacement for the xskinloader skin library's ISkinResDeployer, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader.skinInterface;

import android.view.View;

import com.wind.me.xskinloader.entity.SkinAttr;

/** Applies the current skin's value of one attribute to a view. */
public interface ISkinResDeployer {
    void deploy(View view, SkinAttr skinAttr, ISkinResourceManager resourceManager);
}
