/*
 * Restyles the thumb drawable of a Switch or SeekBar from the loaded skin for the "thumb"
 * attribute registered in ThemeManager; other view types are left alone.
 */
package com.rensanex.kc1957.theme.deployer;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Switch;

import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

public class ThumbResDeployer implements ISkinResDeployer {

    @Override
    public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager skinResourceManager) {
        //处理 Switch 与 SeekBar 的 thumb
        if (view instanceof Switch) {
            // For both view types only drawable references are applied, and only on API 23 or
            // newer; otherwise the view keeps its current thumb.
            if (TextUtils.equals("drawable", skinAttr.attrValueTypeName)) {
                Switch swith = (Switch) view;
                Drawable drawable = skinResourceManager.getDrawable(skinAttr.attrValueRefId, true);
                if (Build.VERSION.SDK_INT >= 23) {
                    swith.setThumbDrawable(drawable);
                }
            }
        } else if (view instanceof SeekBar){
            if (TextUtils.equals("drawable", skinAttr.attrValueTypeName)) {
                // Same steps as the Switch branch, ending in SeekBar.setThumb.
                SeekBar swith = (SeekBar) view;
                Drawable drawable = skinResourceManager.getDrawable(skinAttr.attrValueRefId, true);
                if (Build.VERSION.SDK_INT >= 23) {
                    swith.setThumb(drawable);
                }
            }
        }
    }
}
