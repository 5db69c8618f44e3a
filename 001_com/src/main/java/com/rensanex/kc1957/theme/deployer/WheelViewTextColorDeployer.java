/*
 * Applies one skin color to both the normal and selected text of a WheelView for the
 * "wheel_itemTextColor" attribute registered in ThemeManager.
 */
package com.rensanex.kc1957.theme.deployer;

import android.text.TextUtils;
import android.view.View;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 为 WheelView 设置文字与选中文字颜色
 */
public class WheelViewTextColorDeployer implements ISkinResDeployer {

    @Override
    public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager skinResourceManager) {
        if (TextUtils.equals("color", skinAttr.attrValueTypeName)) {
            WheelView lv = (WheelView) view;
            // The same resource id is resolved twice, so normal and selected items always get the
            // same color.
            lv.setTextColor(skinResourceManager.getColor(skinAttr.attrValueRefId));
            lv.setSelectedTextColor(skinResourceManager.getColor(skinAttr.attrValueRefId));
        }
    }
}
