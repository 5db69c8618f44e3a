/*
 * Declares the screen-saver binding: nine view references fixed at construction, a model slot
 * typed as ScreenSaverActivity, and static factories that inflate activity_screen_saver or wrap a
 * view already inflated from it. The concrete subclass chooses which mapped view fills each
 * constructor parameter and implements setModel. getModel reads back only what was last stored.
 * Overloads without a component fetch the default binding component and forward to the overloads
 * that take one.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Binding for activity_screen_saver: the picture, the clock texts and the cover shown when the screen goes off.
 */
public abstract class ActivityScreenSaverBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivScreen;

    /**
     * The root of the layout; the subclass fills it from slot 0 of the mapped views.
     */
    @NonNull
    public final android.widget.RelativeLayout rLParent;

    @NonNull
    public final android.widget.TextView tvColon;

    @NonNull
    public final android.widget.TextView tvDate;

    @NonNull
    public final android.widget.TextView tvHour;

    @NonNull
    public final android.widget.TextView tvMin;

    @NonNull
    public final android.widget.TextView tvUnit;

    @NonNull
    public final android.widget.TextView tvWeek;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final android.view.View viewCover;

    /**
     * Written only through setModel, which the subclass implements; getModel returns null until a
     * model is stored.
     */
    @Bindable
    protected com.rensanex.kc1957.view.activity.ScreenSaverActivity mModel;

    /**
     * Views arrive in alphabetical order of field name, not layout order; the subclass takes each
     * one from its mapped slot, so ivScreen comes from slot 1 and tvHour from slot 2.
     */
    protected ActivityScreenSaverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivScreen
        , android.widget.RelativeLayout rLParent
        , android.widget.TextView tvColon
        , android.widget.TextView tvDate
        , android.widget.TextView tvHour
        , android.widget.TextView tvMin
        , android.widget.TextView tvUnit
        , android.widget.TextView tvWeek
        , android.view.View viewCover
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivScreen = ivScreen;
        this.rLParent = rLParent;
        this.tvColon = tvColon;
        this.tvDate = tvDate;
        this.tvHour = tvHour;
        this.tvMin = tvMin;
        this.tvUnit = tvUnit;
        this.tvWeek = tvWeek;
        this.viewCover = viewCover;
    }

    /**
     * Also reached through setVariable with BR.model; the subclass's version only assigns mModel.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.activity.ScreenSaverActivity model);

    @Nullable
    public com.rensanex.kc1957.view.activity.ScreenSaverActivity getModel() {
        return mModel;
    }

    @NonNull
    public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root lends its layout params to the new view; with attachToRoot true the view is also
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityScreenSaverBinding>inflateInternal(inflater, R.layout.activity_screen_saver, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityScreenSaverBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the view is inflated without parent layout params and is
        // not attached.
        return ViewDataBinding.<ActivityScreenSaverBinding>inflateInternal(inflater, R.layout.activity_screen_saver, null, false, component);
    }

    public static ActivityScreenSaverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityScreenSaverBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build; the cast holds only for a
        // view inflated from activity_screen_saver.
        return (ActivityScreenSaverBinding)bind(component, view, R.layout.activity_screen_saver);
    }
}
