/*
 * Exposes six views of fragment_defence (three TextViews and three plain Views) as public fields
 * and holds a DefenceFragment as the binding's model variable. setModel is abstract:
 * FragmentDefenceBindingImpl stores the model, marks it dirty, notifies observers and sends clicks
 * on three bound containers to it. getModel returns whatever was last set, which is null before
 * any setModel. Static inflate and bind overloads create the binding from
 * R.layout.fragment_defence, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_defence: the three tabs of the defence settings and the container of their pages.
 */
public abstract class FragmentDefenceBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvDefenceAthome;

    @NonNull
    public final android.widget.TextView tvDefenceLeavehome;

    @NonNull
    public final android.widget.TextView tvDefenceSet;

    /**
     * view1 to view3 are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    @NonNull
    public final android.view.View view1;

    @NonNull
    public final android.view.View view2;

    @NonNull
    public final android.view.View view3;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment mModel;

    /**
     * Parameters are in alphabetical field order, and FragmentDefenceBindingImpl passes its slots
     * to match.
     */
    protected FragmentDefenceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvDefenceAthome
        , android.widget.TextView tvDefenceLeavehome
        , android.widget.TextView tvDefenceSet
        , android.view.View view1
        , android.view.View view2
        , android.view.View view3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDefenceAthome = tvDefenceAthome;
        this.tvDefenceLeavehome = tvDefenceLeavehome;
        this.tvDefenceSet = tvDefenceSet;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    /**
     * Implementations must write mModel, because getModel reads the field directly.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.defence.DefenceFragment getModel() {
        // Null until setModel runs, or after it is called with null.
        return mModel;
    }

    @NonNull
    public static FragmentDefenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true, and returns this layout's
        // binding.
        return ViewDataBinding.<FragmentDefenceBinding>inflateInternal(inflater, R.layout.fragment_defence, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefenceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and no attach, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentDefenceBinding>inflateInternal(inflater, R.layout.fragment_defence, null, false, component);
    }

    public static FragmentDefenceBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_defence.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefenceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding was created for fragment_defence.
        return (FragmentDefenceBinding)bind(component, view, R.layout.fragment_defence);
    }
}
