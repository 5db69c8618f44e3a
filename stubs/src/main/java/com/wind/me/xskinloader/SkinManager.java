// A replacement for the xskinloader skin library's SkinManager, written from the app's calls, as the library isn't served.
package com.wind.me.xskinloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.wind.me.xskinloader.entity.SkinAttr;
import com.wind.me.xskinloader.skinInterface.ISkinResDeployer;
import com.wind.me.xskinloader.skinInterface.ISkinResourceManager;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Holds the loaded skin: an APK of resources whose names match the app's. A colour or drawable is
 * looked up by the app resource's name in the skin, and the app's own value is used where the
 * skin has none or no skin is loaded. Views that SkinInflaterFactory recorded are updated when the
 * skin changes.
 */
public class SkinManager implements ISkinResourceManager {
    private static final String TAG = "SkinManager";
    private static final SkinManager INSTANCE = new SkinManager();

    private Context mContext;
    private Resources mSkinResources;
    private String mSkinPackageName;
    private final Map<View, List<SkinAttr>> mSkinViews = new WeakHashMap<>();

    private SkinManager() {
    }

    public static SkinManager get() {
        return INSTANCE;
    }

    void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Loads the skin APK at skinPath and applies it; false leaves the current skin. */
    public boolean loadSkin(String skinPath) {
        if (mContext == null || skinPath == null || !new File(skinPath).isFile()) {
            Log.e(TAG, "loadSkin: no skin file " + skinPath);
            return false;
        }
        try {
            PackageInfo info = mContext.getPackageManager().getPackageArchiveInfo(skinPath, 0);
            AssetManager assetManager = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getMethod("addAssetPath", String.class);
            if ((Integer) addAssetPath.invoke(assetManager, skinPath) == 0) {
                Log.e(TAG, "loadSkin: can't open " + skinPath);
                return false;
            }
            Resources appResources = mContext.getResources();
            mSkinResources = new Resources(assetManager, appResources.getDisplayMetrics(), appResources.getConfiguration());
            mSkinPackageName = info != null ? info.packageName : mContext.getPackageName();
        } catch (Exception e) {
            Log.e(TAG, "loadSkin: " + skinPath, e);
            return false;
        }
        applyAll();
        return true;
    }

    /** Goes back to the app's own resources. */
    public void restoreToDefaultSkin() {
        mSkinResources = null;
        mSkinPackageName = null;
        applyAll();
    }

    public int getColor(Context context, int resId) {
        int skinId = skinId(context, resId);
        if (skinId != 0) {
            try {
                return mSkinResources.getColor(skinId, null);
            } catch (Resources.NotFoundException ignored) {
                // The app's colour below.
            }
        }
        return context.getResources().getColor(resId, context.getTheme());
    }

    public ColorStateList getColorStateList(Context context, int resId) {
        int skinId = skinId(context, resId);
        if (skinId != 0) {
            try {
                return mSkinResources.getColorStateList(skinId, null);
            } catch (Resources.NotFoundException ignored) {
                // The app's colours below.
            }
        }
        return context.getResources().getColorStateList(resId, context.getTheme());
    }

    /** useSkin false gives the app's own drawable. */
    public Drawable getDrawable(Context context, int resId, boolean useSkin) {
        int skinId = useSkin ? skinId(context, resId) : 0;
        if (skinId != 0) {
            try {
                return mSkinResources.getDrawable(skinId, null);
            } catch (Resources.NotFoundException ignored) {
                // The app's drawable below.
            }
        }
        return context.getResources().getDrawable(resId, context.getTheme());
    }

    @Override
    public int getColor(int resId) {
        return getColor(mContext, resId);
    }

    @Override
    public ColorStateList getColorStateList(int resId) {
        return getColorStateList(mContext, resId);
    }

    @Override
    public Drawable getDrawable(int resId, boolean useSkin) {
        return getDrawable(mContext, resId, useSkin);
    }

    /** The skin's id of the resource that has the app resource's type and name, or 0. */
    private int skinId(Context context, int resId) {
        Resources skin = mSkinResources;
        if (skin == null) {
            return 0;
        }
        try {
            Resources res = context.getResources();
            return skin.getIdentifier(res.getResourceEntryName(resId), res.getResourceTypeName(resId), mSkinPackageName);
        } catch (Resources.NotFoundException e) {
            return 0;
        }
    }

    /** Remembers a view's skinnable attributes and applies the current skin to them. */
    void addSkinView(View view, List<SkinAttr> attrs) {
        mSkinViews.put(view, attrs);
        if (mSkinResources != null) {
            apply(view, attrs);
        }
    }

    private void applyAll() {
        for (Map.Entry<View, List<SkinAttr>> entry : new ArrayList<>(mSkinViews.entrySet())) {
            apply(entry.getKey(), entry.getValue());
        }
    }

    private void apply(View view, List<SkinAttr> attrs) {
        if (view == null) {
            return;
        }
        for (SkinAttr attr : attrs) {
            ISkinResDeployer deployer = SkinResDeployerFactory.of(attr.attrName);
            if (deployer != null) {
                try {
                    deployer.deploy(view, attr, this);
                } catch (RuntimeException e) {
                    Log.e(TAG, "apply " + attr + " to " + view, e);
                }
            }
        }
    }
}
