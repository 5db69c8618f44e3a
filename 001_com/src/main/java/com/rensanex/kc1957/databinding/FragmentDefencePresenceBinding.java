/*
 * Gives typed access to the fragment_defence_presence layout: it holds the layout's RecyclerView
 * and a DefencePresenceFragment model reference. Its static methods create a concrete binding
 * either by inflating that layout or by binding a root view that is already inflated. Every path
 * ends in ViewDataBinding with R.layout.fragment_defence_presence, and the short overloads only
 * add DataBindingUtil's default component. The model reference stays null until a subclass's
 * setModel stores one.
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
 * Binding for fragment_defence_presence: the zones armed while at home.
 */
public abstract class FragmentDefencePresenceBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor from the view the subclass found in the inflated
     * tree, so it stays the same object for the binding's life.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Written only through a subclass's setModel; getModel returns it, and it is null before the
     * first call.
     */
    @Bindable
    protected com.rensanex.kc1957.view.fragment.setting.defence.DefencePresenceFragment mModel;

    protected FragmentDefencePresenceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract, so the concrete binding decides what else a new model triggers besides storing it.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.setting.defence.DefencePresenceFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.setting.defence.DefencePresenceFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentDefencePresenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters and may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefencePresenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDefencePresenceBinding>inflateInternal(inflater, R.layout.fragment_defence_presence, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDefencePresenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout parameters declared on the layout's root element are not
        // resolved against any container, and the caller must add the view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDefencePresenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDefencePresenceBinding>inflateInternal(inflater, R.layout.fragment_defence_presence, null, false, component);
    }

    /**
     * Expects view to be the root of an already inflated fragment_defence_presence layout, because
     * the cast at the end assumes that layout's binding class.
     */
    public static FragmentDefencePresenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDefencePresenceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDefencePresenceBinding)bind(component, view, R.layout.fragment_defence_presence);
    }
}
