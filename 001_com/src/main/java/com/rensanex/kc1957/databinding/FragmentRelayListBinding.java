/*
 * Gives typed access to fragment_relay_list: one RecyclerView field and a RelayListFragment model
 * reference. The static inflate methods inflate R.layout.fragment_relay_list, and bind wraps a
 * root that is already inflated; every path ends in ViewDataBinding, and the short overloads add
 * DataBindingUtil's default component. The model stays null until a subclass's setModel stores
 * one.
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
 * Binding for fragment_relay_list: the list of relays.
 */
public abstract class FragmentRelayListBinding extends ViewDataBinding {
    /**
     * Final and non-null. This binding sets no adapter or layout manager on it, so the code that
     * uses the list must supply both before any items appear.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.RelayListFragment mModel;

    /**
     * The subclass passes the RecyclerView it found in the inflated tree, and it is stored after
     * the base constructor returns.
     */
    protected FragmentRelayListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Abstract, so the concrete class decides whether storing a model also schedules a rebind.
     */
    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.RelayListFragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.RelayListFragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentRelayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null only when attachToRoot is false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRelayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentRelayListBinding>inflateInternal(inflater, R.layout.fragment_relay_list, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentRelayListBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned view has no parent, and the caller must add it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentRelayListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentRelayListBinding>inflateInternal(inflater, R.layout.fragment_relay_list, null, false, component);
    }

    public static FragmentRelayListBinding bind(@NonNull View view) {
        // view must be the root of a fragment_relay_list layout for the cast to succeed.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRelayListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentRelayListBinding)bind(component, view, R.layout.fragment_relay_list);
    }
}
