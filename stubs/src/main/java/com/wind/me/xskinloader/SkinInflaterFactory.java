// A replacement for the xskinloader skin library's SkinInflaterFactory, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import com.wind.me.xskinloader.entity.SkinAttr;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Creates the views that an inflater inflates and hands SkinManager those with attributes that
 * refer to a resource (such as android:background="@color/x") and that a deployer handles.
 */
public class SkinInflaterFactory implements LayoutInflater.Factory2 {
    private static final String TAG = "SkinInflaterFactory";
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final LayoutInflater mInflater;
    /** The factory the inflater had (AppCompat's): it makes each view first. */
    private final LayoutInflater.Factory2 mDelegate;

    private SkinInflaterFactory(LayoutInflater inflater, LayoutInflater.Factory2 delegate) {
        mInflater = inflater;
        mDelegate = delegate;
    }

    /**
     * Puts the factory on the inflater; given the application's inflater, also on each activity's
     * inflater as the activity is created, as the screens inflate with their activity's inflater.
     */
    public static void setFactory(LayoutInflater inflater) {
        SkinManager.get().init(inflater.getContext());
        if (inflater.getContext() instanceof Application) {
            ((Application) inflater.getContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    install(activity.getLayoutInflater());
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        install(inflater);
    }

    private static void install(LayoutInflater inflater) {
        LayoutInflater.Factory2 previous = inflater.getFactory2();
        if (previous instanceof SkinInflaterFactory) {
            return;
        }
        SkinInflaterFactory factory = new SkinInflaterFactory(inflater, previous);
        if (inflater.getFactory() == null) {
            inflater.setFactory2(factory);
            return;
        }
        // An inflater takes one factory only and AppCompat's is on it already (AppCompatActivity's
        // onCreate puts it there): the skin factory takes its place and hands it each view first.
        try {
            for (String name : new String[]{"mFactory", "mFactory2"}) {
                Field field = LayoutInflater.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(inflater, factory);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "can't put the skin factory on " + inflater, e);
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = mDelegate != null ? mDelegate.onCreateView(parent, name, context, attrs) : null;
        if (view == null) {
            view = createView(name, context, attrs);
        }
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
