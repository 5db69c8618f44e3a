/*
 * Binding type for the exist_timer_item layout with no view fields and no variables. It offers
 * only static ways to inflate or bind the layout, all keyed by one layout id, while the runtime
 * builds the concrete subclass.
 */
package com.rensanex.kc1957.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rensanex.kc1957.R;

/**
 * Binding for exist_timer_item. No screen reads its views or sets a variable.
 */
public abstract class ExistTimerItemBinding extends ViewDataBinding {
    protected ExistTimerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // Only the runtime's base state is set, since no view is exposed.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ExistTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, as set through
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExistTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and the new layout is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ExistTimerItemBinding>inflateInternal(inflater, R.layout.exist_timer_item, root, attachToRoot, component);
    }

    @NonNull
    public static ExistTimerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ExistTimerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ExistTimerItemBinding>inflateInternal(inflater, R.layout.exist_timer_item, null, false, component);
    }

    public static ExistTimerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExistTimerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of an inflated exist_timer_item layout.
        return (ExistTimerItemBinding)bind(component, view, R.layout.exist_timer_item);
    }
}
