/*
 * Sets a TextView's end compound drawable from the loaded skin for the "drawableEnd" attribute
 * registered in ThemeManager.
 */
package com.rensanex.kc1957.theme.deployer;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

public class TextDrawableResDeployer implements ISkinResDeployer {
    // 为 TextView 设置 drawableEnd 图片
    @Override
    public void deploy(View targetView, SkinAttr skinAttr, ISkinResourceManager skinResourceManager) {
        if (targetView instanceof TextView) {
            if (TextUtils.equals("drawable", skinAttr.attrValueTypeName)) {
                TextView textView = (TextView) targetView;
                final Drawable drawable = skinResourceManager.getDrawable(skinAttr.attrValueRefId, true);
                // In the relative form, "end" follows the layout direction; passing null clears
                // any start, top and bottom drawables, and the new one is sized by its intrinsic
                // bounds.
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
            }
        }
    }
}
