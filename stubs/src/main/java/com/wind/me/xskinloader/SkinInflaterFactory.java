// A replacement for the xskinloader skin library's SkinInflaterFactory, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.wind.me.xskinloader.entity.SkinAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the views that an inflater inflates and hands SkinManager those with attributes that
 * refer to a resource (such as android:background="@color/x") and that a deployer handles.
 */
public class SkinInflaterFactory implements LayoutInflater.Factory2 {
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final LayoutInflater mInflater;

    private SkinInflaterFactory(LayoutInflater inflater) {
        mInflater = inflater;
    }

    /** Puts the factory on the inflater, unless that inflater has one already. */
    public static void setFactory(LayoutInflater inflater) {
        SkinManager.get().init(inflater.getContext());
        if (inflater.getFactory() == null) {
            inflater.setFactory2(new SkinInflaterFactory(inflater));
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = createView(name, context, attrs);
        if (view != null) {
            List<SkinAttr> skinAttrs = skinAttrs(context, attrs);
            if (!skinAttrs.isEmpty()) {
                SkinManager.get().addSkinView(view, skinAttrs);
            }
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        try {
            if (name.indexOf('.') >= 0) {
                return mInflater.createView(context, name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    return mInflater.createView(context, name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                    // The next package.
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            // The inflater makes it the usual way.
        }
        return null;
    }

    private static List<SkinAttr> skinAttrs(Context context, AttributeSet attrs) {
        List<SkinAttr> result = new ArrayList<>();
        Resources res = context.getResources();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            String value = attrs.getAttributeValue(i);
            if (!SkinResDeployerFactory.isSupportedAttr(name) || value == null || !value.startsWith("@")) {
                continue;
            }
            try {
                int id = Integer.parseInt(value.substring(1));
                if (id != 0) {
                    result.add(new SkinAttr(name, id, res.getResourceEntryName(id), res.getResourceTypeName(id)));
                }
            } catch (NumberFormatException | Resources.NotFoundException e) {
                // Not a resource reference.
            }
        }
        return result;
    }
}
