/*
 * Applies a skin color to the center text of a LoopView when the awv_centerTextColor attribute is
 * restyled, as registered in ThemeManager.
 */
package com.rensanex.kc1957.theme.deployer;

import android.text.TextUtils;
import android.view.View;

import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

import view.loopview.LoopView;

/**
 * 为 LoopView 设置中间文字颜色
 */
public class LoopCenterColorDeployer implements ISkinResDeployer {

    @Override
    public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager skinResourceManager) {
        // Values that are not color references are ignored; the color is read from the loaded skin
        // by the attribute's resource id.
        if (TextUtils.equals("color", skinAttr.attrValueTypeName)) {
            LoopView lv = (LoopView) view;
            lv.setCenterTextColor(skinResourceManager.getColor(skinAttr.attrValueRefId));
        }
    }
}
