/*
 * Sets a WheelView's indicator color from the loaded skin for the "wheel_indicatorColor" attribute
 * registered in ThemeManager.
 */
package com.rensanex.kc1957.theme.deployer;

import android.text.TextUtils;
import android.view.View;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

/**
 * 为 WheelView 设置指示器颜色
 */
public class WheelViewIndicatorColor implements ISkinResDeployer {

    @Override
    public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager skinResourceManager) {
        // Only color references are applied; the color comes from the skin by the attribute's
        // resource id.
        if (TextUtils.equals("color", skinAttr.attrValueTypeName)) {
            WheelView lv = (WheelView) view;
            lv.setIndicatorColor(skinResourceManager.getColor(skinAttr.attrValueRefId));
        }
    }
}
