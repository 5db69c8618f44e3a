/*
 * Restyles a Switch's track drawable from the loaded skin for the "track" attribute registered in
 * ThemeManager.
 */
package com.rensanex.kc1957.theme.deployer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Switch;

import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

/**
 * @see ThumbResDeployer
 */
public class SwitchTrackResDeployer implements ISkinResDeployer {

    @Override
    public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager skinResourceManager) {
        // Views other than Switch and values that are not drawable references are ignored; below
        // API 23 the drawable is never fetched or applied.
        if (view instanceof Switch) {
            if (TextUtils.equals("drawable", skinAttr.attrValueTypeName)) {
                Switch swith = (Switch) view;
                Drawable drawable = skinResourceManager.getDrawable(skinAttr.attrValueRefId, true);
                if (Build.VERSION.SDK_INT >= 23) {
                    swith.setTrackDrawable(drawable);
                }
            }
        }
    }
}
