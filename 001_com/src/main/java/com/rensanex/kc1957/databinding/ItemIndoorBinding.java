/*
 * Base type for the indoor unit row. Unlike the other row bases it exposes no view fields, only
 * the DeviceBean behind a getter. Its one bound TextView is held privately by the subclass. The
 * static inflate and bind forms go through ViewDataBinding with the item_indoor layout, and the
 * shorter forms add the default DataBindingComponent.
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
 * Binding for item_indoor: one online indoor unit, shown by its name.
 */
public abstract class ItemIndoorBinding extends ViewDataBinding {
    @Bindable
    protected com.rensanex.kc1957.business.indoor.DeviceBean mBean;

    /**
     * No views are passed up, so a caller reaches the row's widgets only through getRoot.
     */
    protected ItemIndoorBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The subclass both stores the bean and schedules a rebind of the name text.
     */
    public abstract void setBean(@Nullable com.rensanex.kc1957.business.indoor.DeviceBean bean);

    @Nullable
    public com.rensanex.kc1957.business.indoor.DeviceBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A null root returns a detached view, whatever attachToRoot says.
        return ViewDataBinding.<ItemIndoorBinding>inflateInternal(inflater, R.layout.item_indoor, root, attachToRoot, component);
    }

    @NonNull
    public static ItemIndoorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemIndoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view that the caller must add.
        return ViewDataBinding.<ItemIndoorBinding>inflateInternal(inflater, R.layout.item_indoor, null, false, component);
    }

    public static ItemIndoorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemIndoorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the view was inflated from item_indoor.
        return (ItemIndoorBinding)bind(component, view, R.layout.item_indoor);
    }
}
