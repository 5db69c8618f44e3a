// A replacement for the xskinloader skin library's SkinResDeployerFactory, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

import java.util.HashMap;
import java.util.Map;

/** The deployer for each skinnable attribute name: background, textColor and src, and those registered. */
public class SkinResDeployerFactory {
    private static final Map<String, ISkinResDeployer> DEPLOYERS = new HashMap<>();

    static {
        registerDeployer("background", new ISkinResDeployer() {
            @Override
            public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager resourceManager) {
                if (TextUtils.equals("color", skinAttr.attrValueTypeName)) {
                    view.setBackgroundColor(resourceManager.getColor(skinAttr.attrValueRefId));
                } else {
                    view.setBackground(resourceManager.getDrawable(skinAttr.attrValueRefId, true));
                }
            }
        });
        registerDeployer("textColor", new ISkinResDeployer() {
            @Override
            public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager resourceManager) {
                if (view instanceof TextView && TextUtils.equals("color", skinAttr.attrValueTypeName)) {
                    ((TextView) view).setTextColor(resourceManager.getColorStateList(skinAttr.attrValueRefId));
                }
            }
        });
        registerDeployer("src", new ISkinResDeployer() {
            @Override
            public void deploy(View view, SkinAttr skinAttr, ISkinResourceManager resourceManager) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setImageDrawable(resourceManager.getDrawable(skinAttr.attrValueRefId, true));
                }
            }
        });
    }

    public static void registerDeployer(String attrName, ISkinResDeployer deployer) {
        if (!TextUtils.isEmpty(attrName) && deployer != null) {
            DEPLOYERS.put(attrName, deployer);
        }
    }

    public static ISkinResDeployer of(String attrName) {
        return DEPLOYERS.get(attrName);
    }

    public static boolean isSupportedAttr(String attrName) {
        return DEPLOYERS.containsKey(attrName);
    }
}
