/*
 * Declares the typed view fields and the model slot for the fragment_defense layout, together with
 * static helpers that inflate or bind that layout and return it as this binding type. A concrete
 * subclass supplies setModel and any click wiring, while this constructor only stores the views it
 * receives.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;
import com.rensanex.kc1957.view.fragment.visualintercom.DefenseFragment;

public abstract class FragmentDefenseBinding extends ViewDataBinding {
    @NonNull
    public final View keyboard;
    @NonNull
    public final LinearLayout llInHome;
    @NonNull
    public final LinearLayout llOutHome;
    @NonNull
    public final TextView tvAtHome;
    @NonNull
    public final TextView tvLeaveHome;
    /**
     * Filled by the subclass's setModel. getModel returns null until a model has been set.
     */
    @Bindable
    protected DefenseFragment mModel;

    /**
     * Stores each view exactly as passed, so the subclass decides which mapped slot becomes which
     * field.
     */
    protected FragmentDefenseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View keyboard
        , LinearLayout llInHome
        , LinearLayout llOutHome
        , TextView tvAtHome
        , TextView tvLeaveHome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyboard = keyboard;
        this.llInHome = llInHome;
        this.llOutHome = llOutHome;
        this.tvAtHome = tvAtHome;
        this.tvLeaveHome = tvLeaveHome;
    }
    public abstract void setModel(@Nullable DefenseFragment Model);

    @Nullable
    public DefenseFragment getModel() {
        return mModel;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout parameters
     * and the new view is not added to it.
     */
    @NonNull
    public static FragmentDefenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDefenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDefenseBinding>inflateInternal(inflater, R.layout.fragment_defense, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root element's layout parameters are
     * not applied until the view is added to a parent.
     */
    @NonNull
    public static FragmentDefenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDefenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDefenseBinding>inflateInternal(inflater, R.layout.fragment_defense, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_defense, using the default component.
     */
    @NonNull
    public static FragmentDefenseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDefenseBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDefenseBinding)bind(component, view, R.layout.fragment_defense);
    }
}
