/*
 * Declares the typed binding for the visual-intercom layout: one RecyclerView and a nullable
 * VisualIntercom1Fragment model that subclasses set through setModel. The inflate overloads build
 * the view tree from R.layout.fragment_visual_intercom1 via inflateInternal, while the bind
 * overloads wrap a view tree that already exists. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
 * Binding for fragment_visual_intercom1: the grid of intercom entries.
 */
public abstract class FragmentVisualIntercom1Binding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @Bindable
    protected com.rensanex.kc1957.view.fragment.visualintercom.VisualIntercom1Fragment mModel;

    protected FragmentVisualIntercom1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it is
        // passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable com.rensanex.kc1957.view.fragment.visualintercom.VisualIntercom1Fragment model);

    @Nullable
    public com.rensanex.kc1957.view.fragment.visualintercom.VisualIntercom1Fragment getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentVisualIntercom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVisualIntercom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentVisualIntercom1Binding>inflateInternal(inflater, R.layout.fragment_visual_intercom1, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentVisualIntercom1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentVisualIntercom1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root is inflated without parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentVisualIntercom1Binding>inflateInternal(inflater, R.layout.fragment_visual_intercom1, null, false, component);
    }

    public static FragmentVisualIntercom1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVisualIntercom1Binding bind(@NonNull View view, @Nullable Object component) {
        // bind does not inflate: it maps the views already under view using this layout id.
        return (FragmentVisualIntercom1Binding)bind(component, view, R.layout.fragment_visual_intercom1);
    }
}
